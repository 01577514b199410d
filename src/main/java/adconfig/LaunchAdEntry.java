package adconfig;

/**
 * A launch count on which the launch full-screen ad is due.
 */
public class LaunchAdEntry {
    public String launchCount;

    public LaunchAdEntry(String launchCount) {
        this.launchCount = launchCount;
    }
}
