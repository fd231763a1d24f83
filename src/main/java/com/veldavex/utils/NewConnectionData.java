/*
 * One row of new-connection figures, a circle and its installation count, both kept as text for
 * NewConnectionAdapter's list.
 */
package com.veldavex.utils;

public class NewConnectionData {
    String circle;
    /**
     * Held as a string, so nothing here checks that the count is numeric.
     */
    String noOfInstallations;

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getNoOfInstallations() {
        return noOfInstallations;
    }

    public void setNoOfInstallations(String noOfInstallations) {
        this.noOfInstallations = noOfInstallations;
    }
}
