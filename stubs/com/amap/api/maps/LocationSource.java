package com.amap.api.maps;

import android.location.Location;

/** Stand-in for AMap's LocationSource: the map asks it for locations to show as "my location". */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
