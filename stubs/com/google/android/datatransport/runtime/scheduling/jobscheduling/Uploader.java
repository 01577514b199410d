// Stand-in for Firebase's datatransport runtime (not served here): uploads pending events; the stand-in has nothing to upload.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    public static Object i(Uploader uploader) {
        return null;
    }
}
