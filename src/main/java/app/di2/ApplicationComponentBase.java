/*
 * Abstract root component type joining the application injector, the retained builder entry point
 * and Hilt's marker.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase implements ApplicationInjector, RetainedComponentBuilderEntryPoint, GeneratedComponent {}
