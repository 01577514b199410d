// Stand-in for AppLovin's bundled ExoPlayer (not served here): a second subtitle decoder that takes its output buffers back.
package com.applovin.exoplayer2.i;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<k_2> released = new ArrayList<>();

    public void a(k_2 buffer) {
        released.add(buffer);
    }
}
