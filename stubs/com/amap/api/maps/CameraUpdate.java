package com.amap.api.maps;

/** Stand-in for AMap's CameraUpdate: a camera change; the stand-in map draws nothing to move. */
public final class CameraUpdate {
    CameraUpdate() {
    }
}
