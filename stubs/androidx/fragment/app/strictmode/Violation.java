// Stand-in for the strict-mode violation of newer androidx.fragment versions (not in the served
// 1.3.6).
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
