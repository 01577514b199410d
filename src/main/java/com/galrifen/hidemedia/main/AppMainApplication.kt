package com.galrifen.hidemedia.main

import registry.ComponentRegistry
import app.di2.HiltApplicationBase

class AppMainApplication : HiltApplicationBase() {

    override fun onCreate() {
        // Switch to mode 1 and re-apply it on every live registered component
        if (ComponentRegistry.mode != 1) {
            ComponentRegistry.mode = 1
            // The loop holds instancesLock so the list stays unchanged while iterating, and
            // references already cleared are skipped.
            synchronized(ComponentRegistry.instancesLock) {
                for (reference in ComponentRegistry.instances) {
                    val component = reference.get()
                    if (component != null) {
                        component.applyMode()
                    }
                }
            }
        }
        super.onCreate()
    }
}
