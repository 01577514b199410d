/*
 * Abstract fragment-level component, bringing together the per-fragment injector interfaces, the
 * fragment view-model builder and Hilt's marker interfaces so FragmentComponentImpl can serve
 * every fragment type through one object.
 */
package app.di2;

import hidemedia.apk.ui.FileHiderApkInjector;
import app.audio.hidden.AudioFragmentListener;
import app.audio.hidden.AudioPreviewListener;
import doc.FragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.hide.image.FileHiderImageCallback;
import app.hide.image.FileHiderImagePreviewInjector;
import app.hilt.fragment.FragmentCallback;
import app.hilt.fragment.PreviewFragmentCallback;
import viewmodel.ViewModelFactoryHelper;

public abstract class FragmentComponentBase implements
        FileHiderApkInjector, AudioFragmentListener, AudioPreviewListener, FragmentInjector,
        FileHiderImageCallback, FileHiderImagePreviewInjector,
       FragmentCallback, PreviewFragmentCallback, ViewModelFactoryHelper.FragmentViewModelBuilder, FragmentComponent, GeneratedComponent {}
