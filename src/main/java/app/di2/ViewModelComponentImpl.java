/*
 * Per-view-model component that maps view model class names to providers that construct them. The
 * constructor fills ten ViewModelSwitchingProvider fields, each given a fixed id from 0 to 9, and
 * viewModelMap() files them under their class names. A provider's get() then builds its view model
 * from the application component's shared MediaHideManager, a fresh PromptHelper from
 * provideHelper(), and for some types the app context or the shared AudioManager. These providers
 * are not wrapped in DoubleCheck, so each get() returns a new view model.
 */
package app.di2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import collect.MapHolder;
import app.di.ContextModule;
import app.prefs.PrefsManager;
import prompt.PromptHelper;
import javax.inject.Provider;

import com.galrifen.hidemedia.doc.viewmodel.FileHiderDocViewModel;
import com.galrifen.hidemedia.video.viewmodel.FileHiderVideoPreviewViewModel;
import com.dorvitra.hidemedia.apk.viewmodel.FileHiderApkViewModel;
import com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel;
import com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioViewModel;
import com.dorvitra.hidemedia.image.viewmodel.FileHiderImagePreviewViewModel;
import com.dorvitra.hidemedia.image.viewmodel.FileHiderImageViewModel;
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;
import com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel;
import com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel;
import com.dorvitra.hidemedia.video.viewmodel.FileHiderVideoViewModel;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {

    public final ApplicationComponentImpl applicationCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Self reference set by its field initializer before the constructor body, so initialize() can
     * hand it to each provider.
     */
    public final ViewModelComponentImpl viewModelCImpl = this;

    /**
     * Each provider field here holds the provider whose id matches its order in initialize(), from
     * 0 for the dashboard to 9 for the gallery picker.
     */
    public Provider<DashboardViewModel> dashboardViewModelProvider;

    public Provider<FileHiderApkViewModel> apkViewModelProvider;

    public Provider<FileHiderAudioPreviewViewModel> audioPreviewViewModelProvider;

    public Provider<FileHiderAudioViewModel> audioViewModelProvider;

    public Provider<FileHiderDocViewModel> docViewModelProvider;

    public Provider<FileHiderImagePreviewViewModel> imagePreviewViewModelProvider;

    public Provider<FileHiderImageViewModel> imageViewModelProvider;

    public Provider<FileHiderVideoPreviewViewModel> videoPreviewViewModelProvider;

    public Provider<FileHiderVideoViewModel> videoViewModelProvider;

    public Provider<GalleryPickerViewModel> galleryPickerViewModelProvider;

    public ViewModelComponentImpl(
            ApplicationComponentImpl applicationCImpl,
            ActivityRetainedComponentImpl activityRetainedCImpl,
            SavedStateHandle state) {
        this.applicationCImpl = applicationCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;

        // Must run in the constructor: viewModelMap() reads these fields and would store nulls if
        // they were unset.
        initialize(state);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle state) {
        // The id given to each provider selects its case in ViewModelSwitchingProvider.get();
        // changing a number here without changing the switch would build the wrong type behind the
        // unchecked cast. For example, apkViewModelProvider uses id 1, whose case constructs a
        // FileHiderApkViewModel.
        this.dashboardViewModelProvider = new ViewModelSwitchingProvider<DashboardViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 0);
        this.apkViewModelProvider = new ViewModelSwitchingProvider<FileHiderApkViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        this.audioPreviewViewModelProvider = new ViewModelSwitchingProvider<FileHiderAudioPreviewViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 2);
        this.audioViewModelProvider = new ViewModelSwitchingProvider<FileHiderAudioViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 3);
        this.docViewModelProvider = new ViewModelSwitchingProvider<FileHiderDocViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 4);
        this.imagePreviewViewModelProvider = new ViewModelSwitchingProvider<FileHiderImagePreviewViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 5);
        this.imageViewModelProvider = new ViewModelSwitchingProvider<FileHiderImageViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 6);
        this.videoPreviewViewModelProvider = new ViewModelSwitchingProvider<FileHiderVideoPreviewViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 7);
        this.videoViewModelProvider = new ViewModelSwitchingProvider<FileHiderVideoViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 8);
        this.galleryPickerViewModelProvider = new ViewModelSwitchingProvider<GalleryPickerViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 9);
    }

    /**
     * Builds a fresh map on every call, keyed by the same fully qualified names that
     * ActivityComponentImpl lists as view model keys, so each key in that set has an entry here.
     * The providers stored are the fields set in initialize() and are shared between calls.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Provider<ViewModel>> viewModelMap() {
        // Raw Map casts let each typed provider be stored where a Provider<ViewModel> is
        // expected.
        MapHolder mapHolder = new MapHolder(10);
        ((Map) mapHolder.map).put("com.dorvitra.hidemedia.main.viewmodel.DashboardViewModel", dashboardViewModelProvider);
        ((Map) mapHolder.map).put("com.dorvitra.hidemedia.apk.viewmodel.FileHiderApkViewModel", apkViewModelProvider);
        ((Map) mapHolder.map).put("com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioPreviewViewModel", audioPreviewViewModelProvider);
        ((Map) mapHolder.map).put("com.dorvitra.hidemedia.audio.viewmodel.FileHiderAudioViewModel", audioViewModelProvider);
        ((Map) mapHolder.map).put("com.galrifen.hidemedia.doc.viewmodel.FileHiderDocViewModel", docViewModelProvider);
        ((Map) mapHolder.map).put("com.dorvitra.hidemedia.image.viewmodel.FileHiderImagePreviewViewModel", imagePreviewViewModelProvider);
        ((Map) mapHolder.map).put("com.dorvitra.hidemedia.image.viewmodel.FileHiderImageViewModel", imageViewModelProvider);
        ((Map) mapHolder.map).put("com.galrifen.hidemedia.video.viewmodel.FileHiderVideoPreviewViewModel", videoPreviewViewModelProvider);
        ((Map) mapHolder.map).put("com.dorvitra.hidemedia.video.viewmodel.FileHiderVideoViewModel", videoViewModelProvider);
        ((Map) mapHolder.map).put("com.dorvitra.hidemedia.main.viewmodel.GalleryPickerViewModel", galleryPickerViewModelProvider);
        // With ten entries the map is never empty here, so the unmodifiable view is returned and
        // callers cannot add or remove providers through it.
        return mapHolder.map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapHolder.map);
    }

    /**
     * Builds a new PrefsManager from the app context and wraps it in a new PromptHelper on each
     * call, so every view model created below gets its own helper and preferences object.
     */
    public static PromptHelper provideHelper(final ViewModelComponentImpl viewModelCImpl) {
        final PrefsManager prefsManager = new PrefsManager(ContextModule.provideContext(viewModelCImpl.applicationCImpl.appContextModule));
        return new PromptHelper(prefsManager);
    }

    /**
     * Creates one view model type per instance, picked by id; it keeps the application component
     * to reach the context module and the shared objects, and this component to pass to
     * provideHelper.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {

        public final ApplicationComponentImpl applicationCImpl;

        public final ViewModelComponentImpl viewModelCImpl;

        public final int id;

        public ViewModelSwitchingProvider(ApplicationComponentImpl applicationCImpl,
                                          ActivityRetainedComponentImpl activityRetainedCImpl,
                                          ViewModelComponentImpl viewModelCImpl,
                                          int id) {
            this.applicationCImpl = applicationCImpl;
            this.viewModelCImpl = viewModelCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Each case calls storeProvider.get(), which returns the one MediaHideManager cached
            // by DoubleCheck in the application component, so all view models share it. Ids
            // outside 0 to 9 reach the default and throw AssertionError.
            switch (id) {
                case 0:
                    // The dashboard and the gallery picker in case 9 are the only cases given the
                    // app context, and they take no BaseActivity.
                    return (T) (new DashboardViewModel(ContextModule.provideContext(applicationCImpl.appContextModule),
                            applicationCImpl.storeProvider.get(),
                            provideHelper(viewModelCImpl)));

                case 1:
                    return (T) (new FileHiderApkViewModel(applicationCImpl.storeProvider.get(),
                            provideHelper(viewModelCImpl), new BaseActivity()));

                case 2:
                    // The audio preview is the only case that also receives the shared
                    // AudioManager from helperProvider.
                    return (T) (new FileHiderAudioPreviewViewModel(applicationCImpl.storeProvider.get(),
                            provideHelper(viewModelCImpl), applicationCImpl.helperProvider.get(), new BaseActivity()));

                // Cases 3 through 8 take the same three arguments as case 1: the shared manager, a
                // new helper and a new BaseActivity.
                case 3:
                    return (T) (new FileHiderAudioViewModel(applicationCImpl.storeProvider.get(),
                            provideHelper(viewModelCImpl), new BaseActivity()));

                case 4:
                    return (T) (new FileHiderDocViewModel(applicationCImpl.storeProvider.get(),
                            provideHelper(viewModelCImpl), new BaseActivity()));

                case 5:
                    return (T) (new FileHiderImagePreviewViewModel(applicationCImpl.storeProvider.get(),
                            provideHelper(viewModelCImpl), new BaseActivity()));

                case 6:
                    return (T) (new FileHiderImageViewModel(applicationCImpl.storeProvider.get(),
                            provideHelper(viewModelCImpl), new BaseActivity()));

                case 7:
                    return (T) (new FileHiderVideoPreviewViewModel(applicationCImpl.storeProvider.get(),
                            provideHelper(viewModelCImpl), new BaseActivity()));

                case 8:
                    return (T) (new FileHiderVideoViewModel(applicationCImpl.storeProvider.get(),
                            provideHelper(viewModelCImpl), new BaseActivity()));

                case 9:
                    return (T) (new GalleryPickerViewModel(ContextModule.provideContext(applicationCImpl.appContextModule),
                            applicationCImpl.storeProvider.get(),
                            provideHelper(viewModelCImpl)));

                default:
                    throw new AssertionError(id);
            }
        }
    }
}
