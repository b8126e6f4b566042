// Stands in for Google Maps (com.google.android.gms.maps): a camera move, applied at once.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final float zoomBy;

    CameraUpdate(LatLng target, float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    CameraPosition apply(CameraPosition from) {
        // Target zoom stays unclamped here; the real map clamps every zoom.
        if (target != null) return new CameraPosition(target, zoom);
        return new CameraPosition(from.target, Math.max(2f, Math.min(21f, from.zoom + zoomBy)));
    }
}
