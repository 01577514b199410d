/*
 * Builder for the retained component; it needs only the application component, and each build()
 * call returns a new ActivityRetainedComponentImpl with its own cached lifecycle.
 */
package app.di2;


public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    public final ApplicationComponentImpl applicationCImpl;

    public ActivityRetainedComponentBuilder(
            ApplicationComponentImpl applicationCImpl) {
        this.applicationCImpl = applicationCImpl;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(applicationCImpl);
    }
}
