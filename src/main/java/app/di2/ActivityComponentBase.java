/*
 * Abstract type for the activity-level component, joining the injector, view-model factory,
 * fragment-builder and Hilt marker interfaces that ActivityComponentImpl implements in one class.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import listeners.ActivityCallback;
import resources.ResourcesCallback;
import viewmodel.ViewModelFactoryHelper;

public abstract class ActivityComponentBase implements ResourcesCallback, ActivityCallback, ViewModelFactoryHelper.ActivityViewModelBuilder, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {}
