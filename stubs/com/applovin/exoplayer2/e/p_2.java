// Stand-in for AppLovin's bundled ExoPlayer (not served here): a seek map.
package com.applovin.exoplayer2.e;

public class p_2 {
    public long a(long timeUs) {
        return timeUs;
    }
}
