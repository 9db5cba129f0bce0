/*
 * Holds a nullable Integer edited as text, formatted and parsed with a per-thread integer
 * NumberFormat; blank text clears the value.
 */
package com.privivio.cura.client.core.util.viewmodel;

import java.text.NumberFormat;
import java.text.ParseException;

public class IntegerViewModel extends ValueViewModel<Integer> {

    private static final ThreadLocal<NumberFormat> numberFormat = new ThreadLocal<>() {
        @Override
        protected NumberFormat initialValue() {
            NumberFormat nf = NumberFormat.getIntegerInstance();
            // Grouping is off, so 12345 is shown as "12345" without separators.
            nf.setGroupingUsed(false);
            return nf;
        }
    };

    public IntegerViewModel() {
        this((Integer) null);
    }
    
    public IntegerViewModel(int initialValue){
        this((Integer)initialValue);
    }

    public IntegerViewModel(Integer initialValue) {
        super(initialValue);
    }

    @Override
    public String getDisplayText() {
        Integer value = getValue();
        if (value == null) {
            return "";
        }
        return numberFormat.get().format(value);
    }

    @Override
    public void setDisplayText(String displayText) {
        if (displayText == null || displayText.trim().isEmpty()) {
            setValue(null);
            return;
        }
        try {
            // The integer instance parses only a leading integer prefix: "3.7" gives 3 and "12abc"
            // gives 12, while text with no leading digit, such as "abc", throws ParseException. A
            // value beyond int range, such as "3000000000", is truncated by intValue to
            // -1294967296.
            int number = numberFormat.get().parse(displayText.trim()).intValue();
            setValue(number);
        } catch (ParseException e) {
            // Reset to the old number if the new one couldn't be parsed
            setValue(getValue());
        }
    }

}
