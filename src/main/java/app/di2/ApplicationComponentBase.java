package app.di2;

import hilt.GeneratedComponentManager;

/**
 * Root contract. ApplicationComponentImpl also hands out activity-retained builders.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector, dagger.hilt.android.internal.managers.c_2.a_2, GeneratedComponentManager {}
