// Stand-in for Google Play Billing (not served here): the result of a billing call, its response code (a) and debug message (b).
package g3;

public class f_2 {
    public final int a;
    public final String b;

    public f_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
