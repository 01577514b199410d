/*
 * Holds one shared instance, created when the class first loads.
 */
package app.ads.config;

import java.util.ArrayList;

public class ConfigListHolder {
    public static final ConfigListHolder instance = new ConfigListHolder();

    public ConfigListHolder() {
        new ArrayList<>();
    }
}
