/*
 * An ActionCallback whose completion and error handlers both do nothing.
 */
package com.dorvitra.hidemedia.lockscreen.activity

import app.callbacks.ActionCallback

class EmptyCallback : ActionCallback {
    override fun onComplete() {
    }

    override fun onError() {
    }
}
