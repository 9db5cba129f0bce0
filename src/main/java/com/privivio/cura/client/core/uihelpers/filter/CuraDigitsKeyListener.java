package com.privivio.cura.client.core.uihelpers.filter;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key listener for numbers that accepts both "," and "." as the decimal mark, so a value can be
 * typed the same way whatever the keyboard offers.
 */
public class CuraDigitsKeyListener extends NumberKeyListener {

    private final char[] acceptedChars;
    private final int inputType;

    private CuraDigitsKeyListener(boolean sign, boolean decimal) {
        // With decimal set both marks are accepted; e.g. sign and decimal give "0123456789-.,".
        // Only single characters are filtered; how many marks are typed is not checked here.
        String chars = "0123456789" + (sign ? "-" : "") + (decimal ? ".," : "");
        this.acceptedChars = chars.toCharArray();
        int type = InputType.TYPE_CLASS_NUMBER;
        if (sign) {
            type |= InputType.TYPE_NUMBER_FLAG_SIGNED;
        }
        if (decimal) {
            type |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        this.inputType = type;
    }

    public static CuraDigitsKeyListener getInstance(boolean sign, boolean decimal) {
        // A new instance on every call; nothing is shared.
        return new CuraDigitsKeyListener(sign, decimal);
    }

    @Override
    protected char[] getAcceptedChars() {
        return acceptedChars;
    }

    @Override
    public int getInputType() {
        return inputType;
    }
}
