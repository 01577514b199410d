package app.di2;

import builders.ActivityRetainedComponentBuilderBase;

/**
 * Carries the application component into a new retained component.
 */
public final class ActivityRetainedComponentBuilder implements ActivityRetainedComponentBuilderBase {

    public final ApplicationComponentImpl applicationCImpl;

    public ActivityRetainedComponentBuilder(
            ApplicationComponentImpl applicationCImpl) {
        this.applicationCImpl = applicationCImpl;
    }
}
