/*
 * Base fragment that gives its subclass dependency injection. It lazily builds one
 * FragmentComponentManager and returns a component-aware ContextWrapper in place of the plain
 * context. On attach it injects exactly once: it casts the generated component to
 * AudioFragmentListener and passes itself, cast to FileHiderAudioFragment, to attach. Both
 * onAttach overloads build the wrapper before injecting, and the Activity overload also rejects
 * reattachment to a different activity.
 */
package app.audio.hidden;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioFragment;

import app.ui.PromptFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import viewmodel.ViewModelFactoryHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFileHiderAudioFragment extends PromptFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   /**
    * Volatile so the double-checked creation in generatedComponent publishes a fully constructed
    * manager to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   public HiltFileHiderAudioFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.lock) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating a manager.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null only when neither the framework context nor a cached wrapper exists; once built, the
      // wrapper keeps being returned.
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

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context baseContext = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      }

   }

   public void injectOnce() {
      // The flag is set before attach runs, so a reentrant or repeated onAttach call cannot inject
      // twice.
      if (!this.injected) {
         this.injected = true;
         ((AudioFragmentListener)this.generatedComponent()).attach((FileHiderAudioFragment)this);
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
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // Only a wrapper from an earlier attach whose activity differs from this one fails the
      // check; a first attach has no wrapper yet, so it passes.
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
