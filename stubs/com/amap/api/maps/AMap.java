package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.MyLocationStyle;

/**
 * Stand-in for AMap's AMap (the map of a MapView; the real one renders with native code): while
 * "my location" is on it activates the location source, when enabled and on each resume, and keeps
 * the last location the source reports.
 */
public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Does nothing here; the real map moves its camera.
     */
    public void moveCamera(CameraUpdate update) {
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        } else if (locationSource != null) {
            locationSource.deactivate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public Location getMyLocation() {
        return myLocation;
    }

    void activateLocation() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(location -> myLocation = location);
        }
    }
}
