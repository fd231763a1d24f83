/*
 * Carries four string values for one row of AbnormalTransactionAdapter, with a getter and setter
 * for each. Values are stored as given and are not parsed or checked, and each stays null until
 * its setter is called.
 */
package com.veldavex.utils;

public class AbnormalData {
    /**
     * The adapter shows this value underlined, and it is the only text in the row that responds to
     * a tap.
     */
    String AbnormalCircle;
    String abnormal_Consumption;
    String sub_Abnormal_Consumption;
    String zero_Consumption;

    public String getAbnormalCircle() {
        return AbnormalCircle;
    }

    public void setAbnormalCircle(String abnormalCircle) {
        AbnormalCircle = abnormalCircle;
    }

    public String getAbnormal_Consumption() {
        return abnormal_Consumption;
    }

    public void setAbnormal_Consumption(String abnormal_Consumption) {
        this.abnormal_Consumption = abnormal_Consumption;
    }

    public String getSub_Abnormal_Consumption() {
        return sub_Abnormal_Consumption;
    }

    public void setSub_Abnormal_Consumption(String sub_Abnormal_Consumption) {
        this.sub_Abnormal_Consumption = sub_Abnormal_Consumption;
    }

    public String getZero_Consumption() {
        return zero_Consumption;
    }

    public void setZero_Consumption(String zero_Consumption) {
        this.zero_Consumption = zero_Consumption;
    }
}
