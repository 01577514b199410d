/*
 * Abstract view-model component, joining the view-model map injector with Hilt's component and
 * marker interfaces.
 */
package app.di2;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import viewmodel.ViewModelModule;

public abstract class ViewModelComponentBase implements ViewModelModule.ViewModelInjector, ViewModelComponent, GeneratedComponent {}
