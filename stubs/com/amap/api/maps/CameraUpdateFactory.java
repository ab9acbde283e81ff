package com.amap.api.maps;

/** Stand-in for AMap's CameraUpdateFactory. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        // The zoom is dropped, unlike AMap, where the update sets that zoom level.
        return new CameraUpdate();
    }
}
