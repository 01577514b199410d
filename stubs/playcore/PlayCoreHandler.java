// Stand-in for the Play Core update handler (not served here) that a failure listener is bound to.
package playcore;

public class PlayCoreHandler {
}
