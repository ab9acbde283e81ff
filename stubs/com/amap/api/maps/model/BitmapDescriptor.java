package com.amap.api.maps.model;

/** Stand-in for AMap's BitmapDescriptor: a marker image; the stand-in map draws none. */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
