// Stand-in for the strict mode of newer androidx.fragment versions (not in the served 1.3.6): a
// policy hands each violation to its listener.
package androidx.fragment.app.strictmode;

public final class FragmentStrictMode {
    public static final FragmentStrictMode INSTANCE = new FragmentStrictMode();

    public interface OnViolationListener {
        void a(Violation violation);
    }

    public static final class b_2 {
        public final OnViolationListener b;

        public b_2(OnViolationListener listener) {
            this.b = listener;
        }
    }
}
