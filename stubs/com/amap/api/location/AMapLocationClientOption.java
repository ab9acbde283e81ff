package com.amap.api.location;

/** Stand-in for AMap's AMapLocationClientOption; the stand-in client has one mode. */
public class AMapLocationClientOption {
    /**
     * Only Hight_Accuracy exists here; the real enum has other modes too.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
