// Stand-in for AppLovin's bundled ExoPlayer (not served here): an extractors factory.
package com.applovin.exoplayer2.e;

public class l_2 {
}
