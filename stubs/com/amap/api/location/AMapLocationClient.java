package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's AMapLocationClient (a device location service): startLocation reports, on the
 * main thread, the location last given to setCurrentLocation, or error 12 while there is none.
 */
public class AMapLocationClient {
    private static volatile AMapLocation currentLocation;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** Sets the location the device is at, as a run or a test decides. */
    public static void setCurrentLocation(AMapLocation location) {
        currentLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored here; the real client applies it.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        // Reports a single time per start; by default the real client keeps reporting at an
        // interval.
        mainHandler.post(() -> {
            if (!started || listener == null) {
                return;
            }
            AMapLocation location = currentLocation;
            if (location == null) {
                location = new AMapLocation("");
                location.setErrorCode(12);
                location.setErrorInfo("no location");
            }
            listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
