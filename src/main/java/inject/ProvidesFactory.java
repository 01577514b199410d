package inject;

/**
 * Marks a class whose static methods provide dependencies to the components.
 */
public interface ProvidesFactory {
}
