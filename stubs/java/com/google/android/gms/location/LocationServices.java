// Stands in for Google Play services' com.google.android.gms.location.LocationServices, the entry
// to the fused location provider.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
