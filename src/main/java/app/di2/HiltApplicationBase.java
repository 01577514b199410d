package app.di2;

import hilt.GeneratedComponentHolder;

import com.galrifen.hidemedia.main.AppMainApplication;
import com.dorvitra.hidemedia.MainApplication;

public abstract class HiltApplicationBase extends MainApplication implements GeneratedComponentHolder {

    /**
     * Guards against injecting twice if onCreate runs again.
     */
    public boolean injected = false;

    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.b();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so that code sees members already injected.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject((AppMainApplication) this);
        }
        super.onCreate();
    }
}
