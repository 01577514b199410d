/*
 * Stateless click listener shared through INSTANCE; its onClick reads
 * DashboardFragment.DEFAULT_INDEX into a local and changes nothing else.
 */
package app.ui;

import android.view.View;

import com.dorvitra.hidemedia.main.ui.fragments.DashboardFragment;

public final class DashboardClickListener implements View.OnClickListener {
    public static final DashboardClickListener INSTANCE = new DashboardClickListener();

    // Consumes the click without acting on it.
    @Override
    public final void onClick(View it) {
        int intValue = DashboardFragment.DEFAULT_INDEX;
    }
}
