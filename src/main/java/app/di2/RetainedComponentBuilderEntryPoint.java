package app.di2;

/** Hands out the builder of the activity-retained component (Hilt's retained-component entry point). */
public interface RetainedComponentBuilderEntryPoint {
    ActivityRetainedComponentBuilder retainedComponentBuilder();
}
