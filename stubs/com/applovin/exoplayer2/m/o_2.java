// Stand-in for AppLovin's bundled ExoPlayer (not served here): a video size.
package com.applovin.exoplayer2.m;

public class o_2 {
}
