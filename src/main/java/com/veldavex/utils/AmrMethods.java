package com.veldavex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AmrMethods {

    /**
     * Rounds half up to the given number of decimal places, so 2.345 gives 2.35.
     */
    public static double doubRound(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Today's date as yyyy-MM-dd, the same text all day. DBBillingInformation stores it as the
     * download date and compares against it.
     */
    public static String getCurrentTimeStamp2() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
