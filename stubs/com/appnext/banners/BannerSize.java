// Stand-in for the Appnext SDK (not served here): banner sizes.
package com.appnext.banners;

public enum BannerSize {
    BANNER, LARGE_BANNER, MEDIUM_RECTANGLE
}
