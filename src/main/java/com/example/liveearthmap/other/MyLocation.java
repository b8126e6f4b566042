/*
 * Each provider that is on, GPS first and then network, is asked for a fix at most once a second
 * with no minimum distance. The fixes are delivered on the main looper to this listener, which
 * passes each one on through locationChange. One listener object is registered for both providers,
 * so a single removeUpdates in stop() ends them all. Only locationChange is ever called by this
 * class; the other two callback methods are never invoked here.
 */
package com.example.liveearthmap.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;

/**
 * Location fixes from the device's LocationManager (GPS and network), handed to OnLocationUpdate
 * until stop(). With both providers off, start() opens the location settings under
 * REQUEST_CHECK_SETTINGS, so the caller can start again on its result.
 */
public class MyLocation implements LocationListener {

    public interface OnLocationUpdate {
        void locationChange(Location location);

        void connectionSuspended(int i);

        void connectionFailed(ConnectionResult connectionResult);
    }

    private final LocationManager locationManager;
    private final Activity activity;
    private final OnLocationUpdate onLocationUpdate;

    /**
     * context supplies the LocationManager; activity is used only to open the settings screen for
     * a result.
     */
    public MyLocation(Context context, Activity activity, OnLocationUpdate onLocationUpdate) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.activity = activity;
        this.onLocationUpdate = onLocationUpdate;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        // started stays false only when neither provider is on; then nothing is registered and the
        // settings screen opens instead.
        boolean started = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // The interval is 1000 ms and the distance 0 m, so updates are limited by time
                // alone. Because MissingPermission is suppressed, the caller must hold a location
                // permission before start(); without one the platform throws SecurityException.
                locationManager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
                started = true;
            }
        }
        if (!started) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    Constants.INSTANCE.getREQUEST_CHECK_SETTINGS());
        }
    }

    public void stop() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        onLocationUpdate.locationChange(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
