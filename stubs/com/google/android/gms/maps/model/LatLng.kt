// Stands in for play-services-maps' LatLng (com.google.android.gms:play-services-maps 18.0.2,
// served but not yet in pom.xml): the same public fields. Delete this file when pom.xml has the library.
package com.google.android.gms.maps.model

class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
