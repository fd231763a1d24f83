/*
 * Holds one consumption row as three strings: a circle and its metered and unmetered consumption.
 * All three are null until set, and ConsumptionTransactionAdapter reads them.
 */
package com.veldavex.utils;

public class ConsumptionData {
    String circle, metered_Consumption, unMetered_Consumption;

    public ConsumptionData() {
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getMetered_Consumption() {
        return metered_Consumption;
    }

    public void setMetered_Consumption(String metered_Consumption) {
        this.metered_Consumption = metered_Consumption;
    }

    public String getUnMetered_Consumption() {
        return unMetered_Consumption;
    }

    public void setUnMetered_Consumption(String unMetered_Consumption) {
        this.unMetered_Consumption = unMetered_Consumption;
    }
}
