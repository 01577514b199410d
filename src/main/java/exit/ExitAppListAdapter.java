package exit;

import android.view.View;

/** The exit page's app list: a tapped row hands its link to clickListener. */
public class ExitAppListAdapter {
    public interface OnItemClickListener {
        void onItemClick(View view, String link);
    }

    public OnItemClickListener clickListener;
}
