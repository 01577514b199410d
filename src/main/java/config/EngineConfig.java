package config;

/** The engine's launch constants. */
public final class EngineConfig {
    /** What one launch adds to the launch count. */
    public static final int LAUNCH_VALUE = 1;

    private EngineConfig() {
    }
}
