/*
 * Builder for fragment components: ActivityComponentImpl creates it with the application, retained
 * and activity components, it receives the fragment through fragment(), and build() hands all four
 * to a new FragmentComponentImpl.
 */
package app.di2;

import androidx.fragment.app.Fragment;


public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    public Fragment fragment;

    public final ApplicationComponentImpl applicationCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityComponentImpl activityCImpl;

    public FragmentComponentBuilder(
            ApplicationComponentImpl applicationCImpl,
            ActivityRetainedComponentImpl activityRetainedCImpl,
            ActivityComponentImpl activityCImpl) {
        this.applicationCImpl = applicationCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // Returns this for chaining; calling build() without it passes a null fragment.
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        return new FragmentComponentImpl(applicationCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
}
