/*
 * Holds a nullable Double that the user edits as text, formatted and parsed through a per-thread
 * DecimalFormat from NumberUtil. Partial input such as "-" is kept verbatim in nonParsableValue,
 * so the text field keeps showing it while getValue reports null until the text becomes a number.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.NumberUtil;

import java.text.DecimalFormat;
import java.text.ParseException;

public class DoubleViewModel extends ValueViewModel<Double> {

    /**
     * DecimalFormat is not thread-safe, so each thread gets its own instance instead of sharing
     * one static.
     */
    private static final ThreadLocal<DecimalFormat> numberFormat = new ThreadLocal<>() {
        @Override
        protected DecimalFormat initialValue() {
            return NumberUtil.getViewDecimalFormat();
        }
    };

    private String nonParsableValue;
    private String emptyString = "";

    public DoubleViewModel(Double initialValue) {
        super(initialValue);
    }

    public DoubleViewModel() {
        this(null);
    }

    @Override
    public String getDisplayText() {
        if (nonParsableValue != null) {
            return nonParsableValue;
        }
        Double value = getValue();
        if (value == null) {
            return emptyString;
        }
        return numberFormat.get().format(value);
    }
    
    public void setStringToShowWhenEmpty(String toShowWhenEmpty) {
        this.emptyString = toShowWhenEmpty;
    }

    @Override
    public void setDisplayText(String displayText) {
        if (displayText == null || displayText.trim().isEmpty()) {
            nonParsableValue = null;
            setValue(null);
            return;
        }
        // Commas become dots before parsing, so " 3,5 " reaches the parser as "3.5".
        displayText = displayText.trim().replace(',', '.');

        // These strings are the start of a number still being typed. They are stored without
        // calling setValue, so the superclass keeps the previous number.
        if (displayText.equals(".") || displayText.equals("-.") || displayText.equals("-")) {
            nonParsableValue = displayText;
            return;
        }
        
        nonParsableValue = null;
        try {
            double number = numberFormat.get().parse(displayText).doubleValue();
            setValue(number);
        } catch (ParseException e) {
            // Keep the previous value if the text couldn't be parsed
            setValue(getValue());
        }
    }

    /**
     * Returns null while partial text is held, even though the superclass still keeps the older
     * number.
     */
    @Override
    public Double getValue() {
        if (nonParsableValue != null) {
            return null;
        }
        return super.getValue();
    }
}
