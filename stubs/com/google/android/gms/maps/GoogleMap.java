// Stands in for Google Maps (com.google.android.gms.maps): no tiles are drawn; the map keeps its type,
// style, markers, camera and click listener so that the code's effect on it can be read.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private OnMapClickListener onMapClickListener;

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; }

    /**
     * Always reports success here; the real map returns false when it cannot parse the style.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public MapStyleOptions getMapStyle() { return mapStyle; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() { return markers; }

    public void clear() { markers.clear(); }

    /**
     * The camera jumps at once here; the real map moves it over time.
     */
    public void animateCamera(CameraUpdate update) { cameraPosition = update.apply(cameraPosition); }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }

    public OnMapClickListener getOnMapClickListener() { return onMapClickListener; }
}
