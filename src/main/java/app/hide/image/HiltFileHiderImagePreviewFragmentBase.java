/*
 * Connects the image preview fragment to Hilt: it creates the fragment's component manager on
 * demand, wraps the host context for it, and injects the fragment one time when it attaches. Both
 * onAttach overloads prepare the wrapper and then call inject. inject casts the generated
 * component to FileHiderImagePreviewInjector and hands it this fragment, cast to
 * FileHiderImagePreviewFragment, through injectFragment; a subclass of any other type fails that
 * cast.
 */
package app.hide.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.ui.PromptFragment;
import viewmodel.ViewModelFactoryHelper;

import com.dorvitra.hidemedia.image.fragment.FileHiderImagePreviewFragment;


public abstract class HiltFileHiderImagePreviewFragmentBase extends PromptFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a manager created by one thread under the lock is visible to others reading
     * it on the unlocked fast path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting, so whichever onAttach overload runs second, or any repeat call,
     * does nothing.
     */
    public boolean injected = false;

    public HiltFileHiderImagePreviewFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // With neither a host context nor a cached wrapper there is nothing to wrap, so the result
        // is null; otherwise the wrapper is built on first use and kept.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrap(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // Built once and cached; later calls keep the first wrapper even if the host context
            // has changed.
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            FileHiderImagePreviewInjector fileHiderImagePreviewInject = (FileHiderImagePreviewInjector) generatedComponent();
            fileHiderImagePreviewInject.injectFragment((FileHiderImagePreviewFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated from this fragment see a context tied to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A null wrapper means this is the first attach; otherwise the activity behind the cached
        // wrapper must be this one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }
}
