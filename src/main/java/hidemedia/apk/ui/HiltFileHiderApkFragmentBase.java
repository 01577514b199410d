/*
 * Base fragment that connects FileHiderApkFragment to Hilt's fragment component. The component
 * manager is created lazily under a lock. Whichever onAttach runs first wraps the host context and
 * then has the component, cast to FileHiderApkInjector, inject into this fragment, which works
 * only when the concrete class is FileHiderApkFragment. getContext and onGetLayoutInflater hand
 * out the wrapped context, and getDefaultViewModelProviderFactory passes the default factory
 * through ViewModelFactoryHelper.wrap. An onAttach(Activity) call with a different activity than
 * the one already wrapped fails the state check.
 */
package hidemedia.apk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.PromptFragment;
import viewmodel.ViewModelFactoryHelper;
import com.dorvitra.hidemedia.apk.fragment.FileHiderApkFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFileHiderApkFragmentBase extends PromptFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * once another thread has set it.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    public HiltFileHiderApkFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void injectIfNeeded() {
        // The flag is set before inject is called, so a second onAttach, or a re-entrant call
        // during injection, does not inject the fields again.
        if (!this.injected) {
            this.injected = true;
            ((FileHiderApkInjector) generatedComponent()).inject((FileHiderApkFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment that is attached again to a new activity would keep a wrapper around
        // the old one, so this check fails in that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The view-model factory is wrapped so that view models created for this fragment can be
        // built by Hilt.
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach there is neither a host context nor a wrapper, so null is returned instead
        // of creating a wrapper around a null context.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Layouts inflated for this fragment use the Hilt context wrapper, so lookups made from
        // their views reach the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once, from the host context available at the first attach, and
        // reused on every later call.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
}
