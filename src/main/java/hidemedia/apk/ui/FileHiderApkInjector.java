/*
 * Injection hook that Hilt's fragment component implements for FileHiderApkFragment.
 */
package hidemedia.apk.ui;

import com.dorvitra.hidemedia.apk.fragment.FileHiderApkFragment;

public interface FileHiderApkInjector {
    void inject(FileHiderApkFragment fileHiderApkFragment);
}
