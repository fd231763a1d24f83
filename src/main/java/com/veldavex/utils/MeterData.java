package com.veldavex.utils;

/**
 * Holds one row of strings. The fields are package-private, so classes in com.veldavex.utils can set
 * them without the setters. No value is checked.
 */
public class MeterData {
    String circle;
     String dl;
     String dc;
     String mnr;
     String idle;

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getDl() {
        return dl;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public String getDc() {
        return dc;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    public String getMnr() {
        return mnr;
    }

    public void setMnr(String mnr) {
        this.mnr = mnr;
    }

    public String getIdle() {
        return idle;
    }

    public void setIdle(String idle) {
        this.idle = idle;
    }
}
