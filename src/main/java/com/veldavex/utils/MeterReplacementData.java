/*
 * Holds a circle and an installation count as two unchecked strings; both meter replacement
 * adapters show them as stored.
 */
package com.veldavex.utils;

public class MeterReplacementData {
    String circle;
    String noOfInstallation;

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getNoOfInstallation() {
        return noOfInstallation;
    }

    public void setNoOfInstallation(String noOfInstallation) {
        this.noOfInstallation = noOfInstallation;
    }
}
