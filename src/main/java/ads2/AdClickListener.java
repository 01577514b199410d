/*
 * Handles a tap on an in-house ad by reading the click state that the AdController holds. A deep
 * link is opened only when both the campaign type and the click value are non-empty; otherwise the
 * stored click link is opened in an external viewer.
 */
package ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdClickListener implements View.OnClickListener {
    public final AdController owner;
    public final Context context;

    public AdClickListener(AdController owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (owner.campType != null && !owner.campType.isEmpty() && owner.clickValue != null && !owner.clickValue.isEmpty()) {
            AdController.openDeepLink(owner, context, owner.campType, owner.clickValue);
        } else {
            // When neither the deep-link pair nor a link is set, the tap does nothing.
            if (owner.clickLink != null && !owner.clickLink.isEmpty()) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.clickLink));
                // The context need not be an Activity, and starting an activity from a
                // non-Activity context requires the new-task flag.
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(viewIntent);
            }
        }
    }
}
