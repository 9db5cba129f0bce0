/*
 * Locale-aware number formatting plus small helpers to detect common fractions and check
 * parsability.
 */
package com.privivio.cura.client.core.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtil {

    /**
     * Pads to at least two digits, so 7 becomes 07 and 123 stays 123.
     */
    public static final DecimalFormat twoDigitIntegerFormat = new DecimalFormat("00");

    /**
     * Holder class: the locale is captured the first time format(long) runs, and later changes to
     * the default locale are not picked up.
     */
    private static class IntegerFormatter {
        private static final java.text.NumberFormat numberFormat;

        static {
            numberFormat = java.text.NumberFormat.getNumberInstance(Locale.getDefault());
            numberFormat.setMinimumFractionDigits(0);
            numberFormat.setMaximumFractionDigits(0);
        }

        public static String format(long input) {
            return numberFormat.format(input);
        }
    }

    private static class DoubleFormatter {
        private static final java.text.NumberFormat numberFormat;

        static {
            numberFormat = java.text.NumberFormat.getNumberInstance(Locale.getDefault());
            numberFormat.setMinimumFractionDigits(0); // Minimum of 0 fraction digits
            // For example, 2.5 gives 2.5 and 1.23456 gives 1.235, with grouping taken from the
            // default locale.
            numberFormat.setMaximumFractionDigits(3); // And a maximum of 3
        }

        public static String format(double input) {
            return numberFormat.format(input);
        }
    }

    public static String format(long input) {
        return IntegerFormatter.format(input);
    }

    public static String format(double input) {
        return DoubleFormatter.format(input);
    }

    public static boolean isHalf(double input) {
        // Tests the value itself against 0.5 within 0.01, so 0.495 passes but 1.5 does not; pass
        // getFraction's result for whole-plus-fraction values.
        return Math.abs(input - .5) < 0.01;
    }

    public static boolean isQuarter(double input) {
        return Math.abs(input - .25) < 0.01;
    }

    public static boolean isThreeQuarters(double input) {
        return Math.abs(input - .75) < 0.01;
    }

    public static double getFraction(double input) {
        // Subtracting the floor gives a value in [0, 1) even for negatives: -1.25 has floor -2 and
        // gives 0.75.
        return Math.abs(input - Math.floor(input));
    }

    public static DecimalFormat getViewDecimalFormat() {
        // Returns a new instance on each call. It takes the default locale's symbols but forces a
        // '.' decimal separator, turns off grouping, and keeps up to 10 fraction digits.
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance();
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        decimalFormat.setGroupingUsed(false);
        decimalFormat.setMaximumFractionDigits(10);
        return decimalFormat;
    }

    /**
     * Never returns false: valid input gives true and invalid input throws NumberFormatException,
     * so callers must catch it.
     */
    public static boolean tryParseDouble(String str) throws NumberFormatException {
        Double.parseDouble(str);
        return true;
    }
}
