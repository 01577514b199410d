/*
 * Activity-level component that hands out view-model factories and fragment component builders.
 * viewModelFactory() looks up the Application from the app context module, builds the set of view
 * model keys and a ViewModelComponentBuilder that shares this component's application and retained
 * parents, and wraps all three in a ViewModelFactory. fragmentComponentBuilder() passes the same
 * parents plus this component down, so fragments create view models through the same path.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

import app.di.ContextModule;
import dagger.hilt.android.internal.Contexts;
import viewmodel.ViewModelFactoryHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ActivityComponentImpl extends ActivityComponentBase {

    public final ApplicationComponentImpl applicationCImpl;

    /**
     * Self reference set by a field initializer, so it is already non-null when the constructor
     * body runs and when builders later receive it.
     */
    public final ActivityComponentImpl activityCImpl = this;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public ActivityComponentImpl(
            ApplicationComponentImpl applicationCImpl,
            ActivityRetainedComponentImpl activityRetainedCImpl,
            Activity activity) {
        this.applicationCImpl = applicationCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {

    }

    @Override
    public void onActivity(BaseActivity baseActivity) {

    }

    @Override
    public ViewModelFactoryHelper.ViewModelFactory viewModelFactory() {
        Application application = Contexts.getApplication(ContextModule.provideContext(applicationCImpl.appContextModule));
        // Throws NullPointerException with this message when no Application is found, so a factory
        // is never built around a null application.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        // Keys of the view models that the factory may create
        ArrayList<String> viewModelNames = new ArrayList<>(10);
        viewModelNames.add("com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel");
        viewModelNames.add("com.dorvitra.hidemedia.apk.viewmodel.FileHiderApkViewModel");
        viewModelNames.add("com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel");
        viewModelNames.add("com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioViewModel");
        viewModelNames.add("com.galrifen.hidemedia.doc.viewmodel.FileHiderDocViewModel");
        viewModelNames.add("com.dorvitra.hidemedia.image.viewmodel.FileHiderImagePreviewViewModel");
        viewModelNames.add("com.dorvitra.hidemedia.image.viewmodel.FileHiderImageViewModel");
        viewModelNames.add("com.galrifen.hidemedia.video.viewmodel.FileHiderVideoPreviewViewModel");
        viewModelNames.add("com.dorvitra.hidemedia.video.viewmodel.FileHiderVideoViewModel");
        viewModelNames.add("com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel");
        // Picks the smallest set for the size: with the ten names above the last branch is taken,
        // giving an unmodifiable HashSet, and a repeated name would collapse to one key. These
        // strings are the same ten keys used in ViewModelComponentImpl.viewModelMap, so a view
        // model added in one place must be added in the other.
        Set<String> viewModelKeys = viewModelNames.isEmpty() ? Collections.emptySet()
                : viewModelNames.size() == 1 ? Collections.singleton(viewModelNames.get(0))
                : Collections.unmodifiableSet(new HashSet<>(viewModelNames));
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(applicationCImpl, activityRetainedCImpl);
        return new ViewModelFactoryHelper.ViewModelFactory(application, viewModelKeys, viewModelComponentBuilder);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(applicationCImpl, activityRetainedCImpl, activityCImpl);
    }

}
