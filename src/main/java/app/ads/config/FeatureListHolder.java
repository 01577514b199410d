/*
 * Holds one shared instance, created once when the class first loads.
 */
package app.ads.config;

import java.util.ArrayList;

public class FeatureListHolder {
    public static final FeatureListHolder instance = new FeatureListHolder();

    public FeatureListHolder() {
        new ArrayList<>();
    }
}
