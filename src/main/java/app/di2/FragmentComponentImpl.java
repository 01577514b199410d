/*
 * Fragment-level component that serves the injection calls for the file-hiding fragments and their
 * view-model factory. It keeps only its activity component and routes viewModelFactory() there, so
 * fragments and their activity draw view models from the same set of keys and the same retained
 * component.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import com.dorvitra.hidemedia.apk.fragment.FileHiderApkFragment;
import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioFragment;
import com.dorvitra.hidemedia.audio.fragment.FileHiderAudioPreviewFragment;
import com.dorvitra.hidemedia.doc.FileHIderDocExtensionFragment;
import com.dorvitra.hidemedia.image.fragment.FileHiderImageFragment;
import com.dorvitra.hidemedia.image.fragment.FileHiderImagePreviewFragment;
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoFragment;
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoPreviewFragment;

import viewmodel.ViewModelFactoryHelper;

public final class FragmentComponentImpl extends FragmentComponentBase {

    public final ActivityComponentImpl activityCImpl;

    public FragmentComponentImpl(
            ApplicationComponentImpl applicationCImpl,
            ActivityRetainedComponentImpl activityRetainedCImpl,
            ActivityComponentImpl activityCImpl,
            Fragment fragment) {
        this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewModelFactoryHelper.ViewModelFactory viewModelFactory() {
        // Each call goes through ActivityComponentImpl.viewModelFactory(), which builds a new
        // factory, key set and ViewModelComponentBuilder; nothing is cached here.
        return activityCImpl.viewModelFactory();
    }

    @Override
    public void bindFragment(FileHiderImageFragment fileHiderImageFragment) {

    }

    @Override
    public void injectFragment(FileHiderImagePreviewFragment fileHiderImageFragment) {

    }

    @Override
    public void inject(FileHiderApkFragment fileHiderApkFragment) {

    }

    @Override
    public void attachDocFragment(FileHIderDocExtensionFragment fileHIderDocExtensionFragment) {

    }

    @Override
    public void attach(FileHiderAudioFragment fileHiderAudioFragment) {

    }

    @Override
    public void onFragmentReady(FileHiderAudioPreviewFragment fileHiderAudioPreviewFragment) {

    }

    /**
     * The two accept overloads are told apart by parameter type, one for the video list fragment
     * and one for the video preview fragment.
     */
    @Override
    public void accept(FileHiderVideoFragment fileHiderAudioPreviewFragment) {

    }

    @Override
    public void accept(FileHiderVideoPreviewFragment fileHiderAudioPreviewFragment) {

    }

}
