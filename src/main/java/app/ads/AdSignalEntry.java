/*
 * Record for one ad unit id, carrying the generated query info or an error message once either is
 * set.
 */
package app.ads;

import com.google.android.gms.ads.query.QueryInfo;

public class AdSignalEntry {
   public String adId;
   public QueryInfo queryInfo;
   public String errorMessage;

   public AdSignalEntry(String str) {
      this.adId = str;
   }
}
