/*
 * Application subclass that, after the base class's startup, registers a process-wide lifecycle
 * observer whose onCreate only writes a debug log line and whose onDestroy does nothing.
 */
package com.dorvitra.hidemedia

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.push.MainApplication2

open class MainApplication : MainApplication2() {
    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
    }

    class AppLifecycleListener : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            Log.d("password page","MainApplication >><<")
        }

        override fun onDestroy(owner: LifecycleOwner) {
        }
    }
}
