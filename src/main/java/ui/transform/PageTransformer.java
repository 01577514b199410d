package ui.transform;

import android.view.View;

public interface PageTransformer {


    /**
     * Applies the transformation to a single page.
     * @param page view
     * @param position position of the page
     */
    void transformPage(View page, float position);
}
