package com.dorvitra.hidemedia.lockscreen.activity

import p7.ActionCallback

/**
 * No-op ActionCallback for callers that ignore both actions.
 */
class EmptyCallback : ActionCallback {
    override fun onAction1() {
    }

    override fun onAction2() {
    }
}
