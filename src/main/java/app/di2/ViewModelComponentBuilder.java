package app.di2;

import androidx.lifecycle.d0_2;

import builders.ViewModelComponentBuilderBase;

/**
 * Carries the parent components for a view-model component.
 */
public final class ViewModelComponentBuilder implements ViewModelComponentBuilderBase {

    public final ApplicationComponentImpl applicationCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Saved-state slot; not set by the constructor.
     */
    public d0_2 state;

    public ViewModelComponentBuilder(
            ApplicationComponentImpl applicationCImpl,
            ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.applicationCImpl = applicationCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }
}
