package com.galrifen.hidemedia.main

import androidx.appcompat.app.AppCompatDelegate
import app.di2.HiltApplicationBase

class AppMainApplication : HiltApplicationBase() {

    override fun onCreate() {
        // Switch to mode 1 (MODE_NIGHT_NO); AppCompat re-applies it on every live activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate()
    }
}
