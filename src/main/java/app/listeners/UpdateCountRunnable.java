/*
 * Captures a progress pair and, when run, shows it as two labels: current 3 and total 10 become
 * "3" and "/10". Because it calls setText on the fragment's views, it has to run on the UI thread.
 */
package app.listeners;

public final class UpdateCountRunnable implements Runnable {
    public final int current;
    public final int total;
    public final DuplicatePhotoFragment owner;

    public UpdateCountRunnable(DuplicatePhotoFragment duplicatePhotoFragment, int current, int total) {
        this.owner = duplicatePhotoFragment;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        DuplicatePhotoFragment fragment = this.owner;
        int current = this.current;
        int total = this.total;
        fragment.updateSizeText.setText("" + current);
        fragment.totalSizeText.setText("/" + total);
    }
}
