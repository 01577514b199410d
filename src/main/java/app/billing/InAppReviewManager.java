/*
 * Holds the Activity given at construction, plus public ReviewManager and ReviewInfo references
 * that start out null.
 */
package app.billing;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public class InAppReviewManager {

    public final Activity activity;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    public InAppReviewManager(Activity activity) {
        this.activity = activity;
    }
}
