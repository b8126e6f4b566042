// Stands in for Google Maps (com.google.android.gms.maps.model): what a marker is made from.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng latLng) { position = latLng; return this; }

    public MarkerOptions icon(BitmapDescriptor descriptor) { return this; }

    public MarkerOptions title(String text) { title = text; return this; }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }
}
