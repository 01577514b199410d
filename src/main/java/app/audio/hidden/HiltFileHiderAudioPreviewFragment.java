/*
 * Base fragment that gives its subclass injected dependencies. A single FragmentComponentManager
 * is created on demand, and getContext returns a component-aware ContextWrapper. On attach the
 * wrapper is built and injection runs once: the generated component is cast to
 * AudioPreviewListener and onFragmentReady is called with this fragment cast to
 * FileHiderAudioPreviewFragment. A subclass that is not a FileHiderAudioPreviewFragment fails that
 * cast at attach time.
 */
package app.audio.hidden;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioPreviewFragment;

import app.ui.PromptFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import viewmodel.ViewModelFactoryHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFileHiderAudioPreviewFragment extends PromptFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   /**
    * Volatile pairs with the locked double check in generatedComponent so no other thread sees a
    * half-built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   public HiltFileHiderAudioPreviewFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Before the first attach both are null and null is returned; afterwards the cached wrapper
      // is returned even when the base context is null.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Idempotent: the wrapper is created from the base context on the first call only, and later
    * calls keep it.
    */
   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context baseContext = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      }

   }

   public void injectOnce() {
      // Marking injected before the call means onFragmentReady runs at most once per instance.
      if (!this.injected) {
         this.injected = true;
         ((AudioPreviewListener)this.generatedComponent()).onFragmentReady((FileHiderAudioPreviewFragment)this);
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is wrapped too, so the returned LayoutInflater is built from the
      // component-aware context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectOnce();
   }
}
