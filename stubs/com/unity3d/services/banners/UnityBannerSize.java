// Stand-in for Unity Ads banners: a banner's size in dp, which the stand-in banner does not use.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
