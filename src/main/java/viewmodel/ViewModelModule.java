package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelModule {
    /**
     * Gives each view model's provider under its class name.
     */
    public interface ViewModelInjector {
        Map<String, Provider<ViewModel>> viewModelMap();
    }
}
