/*
 * Base for MainActivity that registers an ActivityAttachListener when constructed and performs a
 * one-time injection of the activity through the generated component.
 */
package com.dorvitra.hidemedia;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import listeners.ActivityAttachListener;
import resources.ResourcesCallback;

public abstract class Hilt_MainActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new ActivityAttachListener(this));
    }

    @Override
    public void inject() {
        // The injected flag turns later calls into no-ops, so injectMainActivity runs at most once
        // per instance; the cast to MainActivity requires that the concrete subclass is
        // MainActivity.
        if (!injected) {
            injected = true;
            ((ResourcesCallback) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    // MainActivity's toolbar, which its fragments read as getToolbar() and as the toolbar property.
    public abstract androidx.appcompat.widget.Toolbar getToolbar();
}
