/*
 * Callback type that hands a BaseActivity to its implementer through onActivity.
 */
package listeners;

import com.dorvitra.hidemedia.main.ui.activities.BaseActivity;

public interface ActivityCallback {
    public void onActivity(BaseActivity activity);
}
