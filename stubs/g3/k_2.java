// Stand-in for Google Play Billing (not served here): the answer to a query for owned purchases.
package g3;

import java.util.List;

public interface k_2 {
    void b(f_2 result, List list);
}
