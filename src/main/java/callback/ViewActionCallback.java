package callback;

/**
 * Carries out a view action with its value.
 */
public interface ViewActionCallback {
    void perform(String value);
}
