/*
 * Abstract type for the retained component, joining the retained-lifecycle entry point, the
 * activity builder entry point and Hilt's marker interfaces.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, RetainedLifecycleEntryPoint, GeneratedComponent {}
