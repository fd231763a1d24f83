/*
 * Stand-in for Google Maps' Marker, which is not served here: its position, and whether its info
 * window was asked to show.
 */
package com.google.android.gms.maps.model;

public class Marker {
    private final LatLng position;
    private boolean infoWindowShown;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
