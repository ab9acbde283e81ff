/*
 * Runs as a started service: the first start builds a high-accuracy client and begins locating,
 * the first result ends in a broadcast and stopSelf, and onDestroy stops and releases the client.
 */
package com.pelsafen.zbj.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Asks the location client for one fix, broadcasts the address (null on failure) with action
 * ACTION under the extra ADDRESS, then stops itself.
 */
public class LocationService extends Service implements AMapLocationListener {
    public static final String ACTION = "com.pelsafen.service.LOCATION_ACTION";
    public static final String ADDRESS = "address";

    private AMapLocationClient mLocationClient;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts made while a request is already running reuse the existing client, so a second
        // start does not begin a second request.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationListener(this);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        }
        // If the system kills the service before a fix arrives, it is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        String address = null;
        // An error code of 0 means the fix succeeded; any other code, or a null location, leaves
        // the address null.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            address = aMapLocation.getAddress();
        }
        Intent intent = new Intent(ACTION);
        // Limiting the broadcast to this app's package keeps receivers in other apps from getting
        // the address.
        intent.setPackage(getPackageName());
        intent.putExtra(ADDRESS, address);
        sendBroadcast(intent);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Stopping and releasing the client here also ends a request still pending when the
        // service is stopped from outside.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
