package com.dorvitra.hidemedia;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import resources.ActivityComponent;
import resources.ContextListener;

public abstract class Hilt_MainActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_MainActivity() {
        // Registered in the constructor so the listener is in place before a context becomes
        // available.
        addOnContextAvailableListener(new ContextListener(this));
    }

    @Override
    public void inject() {
        // The flag makes injection happen at most once per instance; later calls do nothing.
        if (!injected) {
            injected = true;
            ((ActivityComponent) generatedComponent()).injectInto((MainActivity) this);
        }
    }
}
