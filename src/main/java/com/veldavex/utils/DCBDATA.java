/*
 * Carries one row of circle, ob, demand, collection and cb values. They are filled through setters
 * and read through getters, with no parsing or checks, and a field never set reads back as null.
 */
package com.veldavex.utils;

/**
 * One row of DCB figures; every value is a string, as read from the database.
 */
public class DCBDATA {
    String circle, ob, demand, collection, cb;

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getOb() {
        return ob;
    }

    public void setOb(String ob) {
        this.ob = ob;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getCb() {
        return cb;
    }

    public void setCb(String cb) {
        this.cb = cb;
    }
}
