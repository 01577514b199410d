package app.di2;

import hilt.GeneratedComponentManager;
import retained.ActivityRetainedComponentProvider;

/**
 * Joins the interfaces served by ActivityRetainedComponentImpl, which builds activity components.
 */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponentProvider, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponentManager {}
