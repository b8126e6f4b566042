// Stands in for Google Maps (com.google.android.gms.maps.model): a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    BitmapDescriptor(Bitmap bitmap) { }
}
