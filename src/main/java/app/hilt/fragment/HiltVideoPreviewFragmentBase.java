/*
 * Hilt base for FileHiderVideoPreviewFragment, built the same way as the other video fragment base
 * but tied to its own component callback. The component is created lazily under a lock, and the
 * context and inflater are wrapped through FragmentComponentManager. Attaching builds the context
 * wrapper and then injects once, guarded by the injected flag.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.ui.PromptFragment;
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoPreviewFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import viewmodel.ViewModelFactoryHelper;

public abstract class HiltVideoPreviewFragmentBase
extends PromptFragment
implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked null test in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltVideoPreviewFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                // Second check under the lock keeps concurrent callers from each creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Null is returned only before the fragment has any context and before a wrapper was built;
     * after that, the cached wrapper is always returned.
     */
    public Context getContext() {
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapper = fragmentContextWrapper;
        }
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must implement PreviewFragmentCallback and this must be a
        // FileHiderVideoPreviewFragment, otherwise the casts throw ClassCastException.
        PreviewFragmentCallback previewFragmentCallback = (PreviewFragmentCallback)this.generatedComponent();
        FileHiderVideoPreviewFragment fileHiderVideoPreviewFragment = (FileHiderVideoPreviewFragment)this;
        previewFragmentCallback.accept(fileHiderVideoPreviewFragment);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A new Hilt context wraps each inflater the superclass returns, so views inflated through
        // it see injected bindings.
        ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return LayoutInflater.from(fragmentContextWrapper);
    }

    public void onAttach(Activity activity) {
        boolean sameContext;
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Reattaching to a different activity with an existing wrapper makes checkState throw
        // IllegalStateException; the first attach or the same activity passes.
        if (contextWrapper2 != null && FragmentComponentManager.findActivity(contextWrapper2) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }
}
