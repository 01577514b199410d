package com.dorvitra.hidemedia.lockscreen.activity

import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

class UpdateDisplayTask
(private val text: String,
 private val activity: PasswordPageActivity,
 private val index: Int?,
 private val display: Ref.ObjectRef<String>,
 private val fromEnd: Boolean,
 private val oldText: String,
 private val newText: String?) {
    // Runs UpdateDisplayAction inside withContext on the main dispatcher and suspends until it finishes.
    public suspend fun run() {
        withContext(Dispatchers.Main, {
            UpdateDisplayAction(text, activity, index, display, fromEnd, oldText, newText).run()
        })
    }
}
