// Stand-in for AppLovin's bundled ExoPlayer (not served here): a seekable stream's time mapping.
package com.applovin.exoplayer2.e;

public interface a_2 {
    interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
