package app.di2;

import hilt.GeneratedComponentManager;
import listeners.ActivityCallback;
import resources.ResourcesCallback;
import viewmodel.ViewModelFactoryHelper;

/**
 * Joins the interfaces that ActivityComponentImpl serves for one activity.
 */
public abstract class ActivityComponentBase implements ResourcesCallback, ActivityCallback, ViewModelFactoryHelper.ActivityViewModelBuilder, dagger.hilt.android.internal.managers.f_2.a_2, GeneratedComponentManager {}
