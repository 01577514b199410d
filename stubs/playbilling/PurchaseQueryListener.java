// Stand-in for Google Play Billing (not served here): gets purchase updates and the answers to purchase queries.
package playbilling;

import java.util.List;

public interface PurchaseQueryListener extends g3.j_2, g3.k_2 {
    default void onQueryPurchasesResponse(g3.f_2 result, List list) {
        b(result, list);
    }
}
