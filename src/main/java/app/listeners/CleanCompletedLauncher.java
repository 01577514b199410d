/*
 * Runnable posted after duplicate deletion finishes; it opens DPCleanCompletedActivity, using the
 * task's fragment to start it and that fragment's current activity as the Intent context.
 */
package app.listeners;

import android.content.Intent;

import com.dorvitra.hidemedia.duplicatephoto.activity.DPCleanCompletedActivity;

public class CleanCompletedLauncher implements Runnable {
    public final DuplicatePhotoFragment.DeleteDuplicatesTask task;

    public CleanCompletedLauncher(DuplicatePhotoFragment.DeleteDuplicatesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.startActivity(new Intent(task.fragment.getActivity(), DPCleanCompletedActivity.class));
    }
}
