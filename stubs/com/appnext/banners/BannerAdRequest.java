// Stand-in for the Appnext SDK (not served here): a banner request.
package com.appnext.banners;

public class BannerAdRequest {
    public String categories;
    public String postback;

    public BannerAdRequest setCategories(String categories) {
        this.categories = categories;
        return this;
    }

    public BannerAdRequest setPostback(String postback) {
        this.postback = postback;
        return this;
    }
}
