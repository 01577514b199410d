package resources;

import com.dorvitra.hidemedia.MainActivity;

/**
 * Injects the members of MainActivity.
 */
public interface ResourcesCallback {
    void injectMainActivity(MainActivity mainActivity);
}
