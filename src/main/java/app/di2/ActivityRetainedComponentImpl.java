package app.di2;

import builders.ActivityComponentBuilderBase;
import lifecycle.RetainedLifecycle;
import provider.DaggerProvider;
import scoped.DoubleCheckProvider;

/**
 * Holds one cached lifecycle object and creates activity builders.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

    public final ApplicationComponentImpl applicationCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public DaggerProvider cachedProvider;

    public ActivityRetainedComponentImpl(
            ApplicationComponentImpl applicationCImpl) {
        this.applicationCImpl = applicationCImpl;

        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // This provider ignores its id and arguments and returns a new instance on every get.
        DaggerProvider helperProvider = new ActivityRetainedSwitchingProvider<>(applicationCImpl, activityRetainedCImpl, 0);
        // Wrap in a caching provider unless it already is one
        this.cachedProvider = !(helperProvider instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(helperProvider) : helperProvider;
    }

    @Override
    public RetainedLifecycle a() {
        // Returns the same instance on every call, because cachedProvider keeps the first result.
        return (RetainedLifecycle) cachedProvider.get();
    }

    @Override
    public ActivityComponentBuilderBase b() {
        // Returns a new builder on each call; all of them share this retained component.
        return new ActivityComponentBuilder(applicationCImpl, activityRetainedCImpl);
    }

    public static final class ActivityRetainedSwitchingProvider<T> implements DaggerProvider<T> {

        public ActivityRetainedSwitchingProvider(ApplicationComponentImpl applicationCImpl,
                                          ActivityRetainedComponentImpl activityRetainedCImpl,
                                          int id) {
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) (new dagger.hilt.android.internal.managers.c_2.d_2());
        }
    }

}
