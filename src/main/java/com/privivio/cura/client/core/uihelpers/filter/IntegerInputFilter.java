/*
 * Accepts an edit only when the whole text it would produce is empty, is a lone minus sign
 * (treated as -1), or parses to an int inside an inclusive range, which is 0 to Integer.MAX_VALUE
 * by default.
 */
package com.privivio.cura.client.core.uihelpers.filter;

import android.text.InputFilter;
import android.text.Spanned;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntegerInputFilter implements InputFilter {
    private static final Logger LOGGER = LoggerFactory.getLogger(IntegerInputFilter.class);

    private int min;
    private int max;

    public IntegerInputFilter() {
        this.min = 0;
        this.max = Integer.MAX_VALUE;
    }

    public IntegerInputFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Build the resulting text by replacing the affected range of destination with the new input
            String newVal = source.subSequence(start, end).toString();
            // The proposed text is the destination with dstart..dend replaced by the source slice;
            // for example, dest "12" with source "3" at dstart = dend = 2 gives "123".
            newVal = dest.subSequence(0, dstart).toString() + newVal
                    + dest.subSequence(dend, dest.length()).toString();

            if (StringUtils.isEmpty(newVal)) {
                // Returning null keeps the edit as typed. Returning "" below drops it, which
                // undoes any out-of-range or unparseable edit, such as letters or a value beyond
                // int range.
                return null;
            }
            int input;
            if (newVal.length() == 1 && newVal.charAt(0) == '-') {
                input = -1;
            } else {
                input = Integer.parseInt(newVal);
            }

            if (isInRange(min, max, input)) {
                return null;
            }
        } catch (NumberFormatException nfe) {
            LOGGER.info("Could not parse", nfe);
        }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // The bounds may come in either order and both ends count: with a = 10 and b = 1, the
        // second branch checks 1 <= c <= 10.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
