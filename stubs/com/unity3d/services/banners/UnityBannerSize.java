// Stand-in for Unity Ads banners: a banner's size in dp, which the stand-in BannerView measures to.
package com.unity3d.services.banners;

public class UnityBannerSize {
    final int width;
    final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
