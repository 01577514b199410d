/*
 * Application-level component holding the context module and two lazily created shared objects.
 * initialize() puts a manager provider and an audio provider behind DoubleCheck; view-model
 * providers downstream read storeProvider and helperProvider through applicationCImpl, so every
 * view model shares the same two objects. retainedComponentBuilder() starts each retained
 * component with this component as its parent.
 */
package app.di2;

import modules.AppContextModule;
import app.hide.MediaHideManager;
import app.di.ContextModule;
import player.AudioManager;
import app.prefs.PrefsManager;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.galrifen.hidemedia.main.AppMainApplication;

public final class ApplicationComponentImpl extends ApplicationComponentBase {

    public final AppContextModule appContextModule;

    public final ApplicationComponentImpl applicationCImpl = this;

    public Provider<MediaHideManager> storeProvider;

    public Provider<AudioManager> helperProvider;

    public ApplicationComponentImpl(AppContextModule appContextModule) {
        this.appContextModule = appContextModule;

        // Must run after appContextModule is assigned, since the providers read that module when
        // they are first asked for an object.
        initialize();

    }

    @SuppressWarnings("unchecked")
    public void initialize() {
        // Both providers are wrapped so each instance is created only once
        Provider managerProvider = new ApplicationSwitchingProvider<>(applicationCImpl, 0);
        storeProvider = !(managerProvider instanceof DoubleCheck) ? DoubleCheck.provider(managerProvider) : managerProvider;

        Provider audioProvider = new ApplicationSwitchingProvider<>(applicationCImpl, 1);
        helperProvider = !(audioProvider instanceof DoubleCheck) ? DoubleCheck.provider(audioProvider) : audioProvider;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(applicationCImpl);
    }

    @Override
    public void inject(AppMainApplication application) {

    }

    /**
     * Chooses what to build by id: 0 gives a MediaHideManager with the app context and a new
     * PrefsManager, 1 gives an AudioManager, and any other id throws AssertionError. For example,
     * storeProvider was created with id 0, so its first get() takes case 0.
     */
    public static final class ApplicationSwitchingProvider<T> implements Provider<T> {

        public final ApplicationComponentImpl applicationCImpl;

        public final int id;

        public ApplicationSwitchingProvider(ApplicationComponentImpl applicationCImpl, int id) {
            this.applicationCImpl = applicationCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    return (T) new MediaHideManager(
                            ContextModule.provideContext(applicationCImpl.appContextModule),
                            new PrefsManager(ContextModule.provideContext(applicationCImpl.appContextModule)));
                case 1: {
                    return (T) new AudioManager();
                }
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
