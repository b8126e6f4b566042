// Stands in for Google Maps (com.google.android.gms.maps): the camera moves the code asks for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) { return new CameraUpdate(latLng, zoom, 0f); }

    public static CameraUpdate zoomIn() { return new CameraUpdate(null, 0f, 1f); }

    public static CameraUpdate zoomOut() { return new CameraUpdate(null, 0f, -1f); }
}
