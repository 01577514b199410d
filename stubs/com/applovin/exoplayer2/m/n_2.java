// Stand-in for AppLovin's bundled ExoPlayer (not served here): the video renderer's event dispatcher.
package com.applovin.exoplayer2.m;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
    public static class a_2 {
        public final List<Object> events = new ArrayList<>();

        public static void h(a_2 dispatcher, o_2 size) {
            dispatcher.events.add(size);
        }

        public static void a(a_2 dispatcher, Exception error) {
            dispatcher.events.add(error);
        }

        public static void f(a_2 dispatcher, String name) {
            dispatcher.events.add(name);
        }
    }
}
