package com.amap.api.maps.model;

/** Stand-in for AMap's BitmapDescriptorFactory. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // The resource id is ignored, unlike AMap, which loads that drawable as the image.
        return new BitmapDescriptor();
    }
}
