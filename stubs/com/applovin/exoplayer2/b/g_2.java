// Stand-in for AppLovin's bundled ExoPlayer (not served here): the audio renderer's event dispatcher.
package com.applovin.exoplayer2.b;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public static class a_2 {
        public final List<String> events = new ArrayList<>();

        public static void g(a_2 dispatcher, String name) {
            dispatcher.events.add(name);
        }
    }
}
