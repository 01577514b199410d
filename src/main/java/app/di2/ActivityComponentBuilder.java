package app.di2;

import android.app.Activity;

import builders.ActivityComponentBuilderBase;

/**
 * Holds the parent components for a new activity component.
 */
public final class ActivityComponentBuilder implements ActivityComponentBuilderBase {

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public Activity activity;

    public final ApplicationComponentImpl applicationCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public ActivityComponentBuilder(
            ApplicationComponentImpl applicationCImpl,
            ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.applicationCImpl = applicationCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }
}
