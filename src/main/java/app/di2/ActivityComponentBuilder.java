/*
 * Builder for the activity component: it holds the application and retained components given at
 * construction, takes the activity through activity(), and build() passes all three to a new
 * ActivityComponentImpl.
 */
package app.di2;

import android.app.Activity;


public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    public Activity activity;

    public final ApplicationComponentImpl applicationCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public ActivityComponentBuilder(
            ApplicationComponentImpl applicationCImpl,
            ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.applicationCImpl = applicationCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Returns this so calls can chain; if build() runs before this call, the activity passed
        // on is null.
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        return new ActivityComponentImpl(applicationCImpl, activityRetainedCImpl, activity);
    }
}
