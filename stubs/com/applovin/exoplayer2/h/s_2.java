// Stand-in for AppLovin's bundled ExoPlayer (not served here): a progressive media extractor.
package com.applovin.exoplayer2.h;

public class s_2 {
    public interface a_2 {
        s_2 createProgressiveMediaExtractor();
    }
}
