/*
 * Wraps a ViewModelProvider.Factory. The Hilt-generated component of an activity or fragment
 * supplies a ViewModelFactory that holds the class names it can build and a view-model component
 * builder. create checks the requested class name against that set: a listed name gets a new
 * component, whose map provider makes the instance; any other class goes to the delegate. The
 * static wrap methods need the activity or fragment to be a GeneratedComponentManager whose
 * component implements the matching builder interface, or the casts throw ClassCastException.
 */
package viewmodel;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Set;

/**
 * Builds the view models that the components know through a fresh view-model component, and
 * leaves every other view model to the default factory.
 */
public final class ViewModelFactoryHelper {

    public interface ActivityViewModelBuilder {
        ViewModelFactory viewModelFactory();
    }

    public interface FragmentViewModelBuilder {
        ViewModelFactory viewModelFactory();
    }

    public static final class ViewModelFactory {
        public final Application application;
        public final Set<String> keys;
        public final ViewModelComponentBuilder builder;

        public ViewModelFactory(Application application, Set<String> keys, ViewModelComponentBuilder builder) {
            this.application = application;
            this.keys = keys;
            this.builder = builder;
        }

        public ViewModelProvider.Factory wrap(final ViewModelProvider.Factory delegate) {
            return new ViewModelProvider.Factory() {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    // Keys are full class names as returned by Class.getName.
                    if (!keys.contains(modelClass.getName())) {
                        return delegate.create(modelClass);
                    }
                    // A new component is built on every create call, each with an empty
                    // SavedStateHandle, so no view model gets state restored from a saved
                    // instance.
                    ViewModelModule.ViewModelInjector component =
                            (ViewModelModule.ViewModelInjector) builder.savedStateHandle(new SavedStateHandle()).build();
                    // If a listed name is missing from the map, get returns null and calling get
                    // on it throws NullPointerException.
                    return (T) component.viewModelMap().get(modelClass.getName()).get();
                }
            };
        }
    }

    public static ViewModelProvider.Factory wrap(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        Object component = ((GeneratedComponentManager<?>) activity).generatedComponent();
        return ((ActivityViewModelBuilder) component).viewModelFactory().wrap(delegate);
    }

    public static ViewModelProvider.Factory wrap(Fragment fragment, ViewModelProvider.Factory delegate) {
        Object component = ((GeneratedComponentManager<?>) fragment).generatedComponent();
        return ((FragmentViewModelBuilder) component).viewModelFactory().wrap(delegate);
    }
}
