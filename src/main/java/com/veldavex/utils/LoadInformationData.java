/*
 * Holds one row of load information as four strings with getters and setters. Nothing is parsed or
 * checked, and both load adapters show each value as it is stored.
 */
package com.veldavex.utils;

public class LoadInformationData {

    /**
     * Package-private, so classes in com.veldavex.utils can set these fields directly.
     */
    String circle;
    String loadInKW;
    String loadInHP;
    String loadInKVA;

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getLoadInKW() {
        return loadInKW;
    }

    public void setLoadInKW(String loadInKW) {
        this.loadInKW = loadInKW;
    }

    public String getLoadInHP() {
        return loadInHP;
    }

    public void setLoadInHP(String loadInHP) {
        this.loadInHP = loadInHP;
    }

    public String getLoadInKVA() {
        return loadInKVA;
    }

    public void setLoadInKVA(String loadInKVA) {
        this.loadInKVA = loadInKVA;
    }
}
