/*
 * Supplies BaseActivity's dependency graph. The constructor registers a listener for when a
 * context becomes available, and generatedComponent builds this activity's component from the
 * application's component on first use. inject hands the activity to that component a single time,
 * and view models come from the default factory wrapped with this activity.
 */
package com.dorvitra.hidemedia.main.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ApplicationComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import listeners.ActivityAttachListener;
import listeners.ActivityCallback;
import viewmodel.ViewModelFactoryHelper;

/**
 * Hilt base of BaseActivity: builds this activity's component from the application component,
 * injects once when a context is available, and makes view models through the components.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked lock in generatedComponent sees a fully built component, and
     * later calls skip the lock.
     */
    public volatile Object component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_BaseActivity() {
        addOnContextAvailableListener(new ActivityAttachListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    ApplicationComponentImpl application = (ApplicationComponentImpl)
                            ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
                    component = application.retainedComponentBuilder().build()
                            .activityComponentBuilder().activity(this).build();
                }
            }
        }
        return component;
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so any later call does nothing.
            injected = true;
            ((ActivityCallback) generatedComponent()).onActivity((BaseActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
