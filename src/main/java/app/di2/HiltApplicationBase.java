/*
 * Application base that owns the root component and injects the application once at startup; the
 * component manager builds an ApplicationComponentImpl through the supplier on first request and
 * returns that instance afterwards.
 */
package app.di2;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import modules.AppContextModule;

import com.galrifen.hidemedia.main.AppMainApplication;
import com.dorvitra.hidemedia.MainApplication;

public abstract class HiltApplicationBase extends MainApplication implements GeneratedComponentManager<Object> {

    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new ApplicationComponentImpl(new AppContextModule(HiltApplicationBase.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Guards against a second injection; injection runs before super.onCreate() and casts this
        // to AppMainApplication, so the runtime class must be one.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject((AppMainApplication) this);
        }
        super.onCreate();
    }
}
