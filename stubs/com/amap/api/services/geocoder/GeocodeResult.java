/*
 * Stand-in for the AMap services SDK (com.amap.api.services.geocoder.GeocodeResult): the vendor's
 * geocoding web service cannot be reached from here. Only named in the listener; forward
 * geocoding is never asked for.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
