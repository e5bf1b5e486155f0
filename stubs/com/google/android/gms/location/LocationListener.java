// Stand-in for Play Services' location LocationListener: receives the fixes LocationServices
// forwards from the platform LocationManager.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
