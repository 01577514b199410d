// Stand-in for AppLovin's bundled ExoPlayer (not served here): a listener set whose entries are called back.
package com.applovin.exoplayer2.l;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    public final List<b_2> called = new ArrayList<>();

    public static void a(w_2 owner, b_2 entry) {
        owner.called.add(entry);
    }

    public static class b_2 {
    }
}
