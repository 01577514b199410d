// Stand-in for Google Play Billing (not served here): purchase updates.
package g3;

import java.util.List;

public interface j_2 {
    void a(f_2 result, List list);
}
