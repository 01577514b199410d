/*
 * Declares the injection hook that HiltApplicationBase calls on the application object during
 * onCreate.
 */
package app.di2;

import com.galrifen.hidemedia.main.AppMainApplication;

public interface ApplicationInjector {
    void inject(AppMainApplication application);
}
