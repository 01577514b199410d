/*
 * Builder for view-model components, created by ActivityComponentImpl with the application and
 * retained components fixed; savedStateHandle() sets the state and build() passes all three to a
 * new ViewModelComponentImpl.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

    public final ApplicationComponentImpl applicationCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public SavedStateHandle state;

    public ViewModelComponentBuilder(
            ApplicationComponentImpl applicationCImpl,
            ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.applicationCImpl = applicationCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle state) {
        // Returns this for chaining; without this call build() passes a null state.
        this.state = state;
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(applicationCImpl, activityRetainedCImpl, state);
    }
}
