package app.di2;

import hilt.GeneratedComponentManager;
import viewmodel.ViewModelModule;

/**
 * Supplies the view-model provider map keyed by class name.
 */
public abstract class ViewModelComponentBase implements ViewModelModule.ViewModelInjector, GeneratedComponentManager {}
