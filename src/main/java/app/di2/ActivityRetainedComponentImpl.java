/*
 * Retained component that sits between the application and activity components. Its constructor
 * builds one caching provider for a RetainedLifecycle, so getActivityRetainedLifecycle() returns
 * the same object for the life of this component. activityComponentBuilder() hands this component
 * and its application parent to each new activity builder.
 */
package app.di2;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import lifecycle.RetainedLifecycle;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

    public final ApplicationComponentImpl applicationCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public Provider cachedProvider;

    public ActivityRetainedComponentImpl(
            ApplicationComponentImpl applicationCImpl) {
        this.applicationCImpl = applicationCImpl;

        // Runs after applicationCImpl is assigned, and activityRetainedCImpl is already set by its
        // field initializer, so the provider receives both non-null.
        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        Provider helperProvider = new ActivityRetainedSwitchingProvider<>(applicationCImpl, activityRetainedCImpl, 0);
        // Wrap in a caching provider unless it already is one
        this.cachedProvider = !(helperProvider instanceof DoubleCheck) ? DoubleCheck.provider(helperProvider) : helperProvider;
    }

    @Override
    public RetainedLifecycle getActivityRetainedLifecycle() {
        return (RetainedLifecycle) cachedProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(applicationCImpl, activityRetainedCImpl);
    }

    /**
     * Its get() creates a new RetainedLifecycle on every call whatever arguments it was built
     * with; the DoubleCheck wrapper in initialize() limits that to a single creation.
     */
    public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {

        public ActivityRetainedSwitchingProvider(ApplicationComponentImpl applicationCImpl,
                                          ActivityRetainedComponentImpl activityRetainedCImpl,
                                          int id) {
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) (new RetainedLifecycle());
        }
    }

}
