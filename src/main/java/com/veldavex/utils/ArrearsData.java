/*
 * Carries seven string values for one row of the arrears adapters, with a getter and setter for
 * each. The values are stored as given and are not parsed, and they stay null until set. Both
 * adapters read every getter for each row.
 */
package com.veldavex.utils;

public class ArrearsData {

    /**
     * Shown underlined in the row; in ArearsTransactionAdapter it is the text that reports taps.
     */
    String circle;
    /**
     * Each installation field pairs with the arrears field of the same bracket, and the adapters
     * display them side by side.
     */
    String instalatin5k;
    String arrears5k;
    String instalatin25k;
    String arears25k;
    String insta50k;
    String arrears50k;

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getInstalatin5k() {
        return instalatin5k;
    }

    public void setInstalatin5k(String instalatin5k) {
        this.instalatin5k = instalatin5k;
    }

    public String getArrears5k() {
        return arrears5k;
    }

    public void setArrears5k(String arrears5k) {
        this.arrears5k = arrears5k;
    }

    public String getInstalatin25k() {
        return instalatin25k;
    }

    public void setInstalatin25k(String instalatin25k) {
        this.instalatin25k = instalatin25k;
    }

    public String getArears25k() {
        return arears25k;
    }

    public void setArears25k(String arears25k) {
        this.arears25k = arears25k;
    }

    public String getInsta50k() {
        return insta50k;
    }

    public void setInsta50k(String insta50k) {
        this.insta50k = insta50k;
    }

    public String getArrears50k() {
        return arrears50k;
    }

    public void setArrears50k(String arrears50k) {
        this.arrears50k = arrears50k;
    }
}
