package com.privivio.cura.client.component.medication;

import com.privivio.cura.client.core.util.NumberUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class QuantityFormatter {

    private final DecimalFormat decimalFormat = NumberUtil.getViewDecimalFormat();

    /**
     * Formats the value and unit as a quantity displayed to the user.
     *
     * @param decimal the decimal value to format
     * @param unit    the unit to concat to the value
     * @return formatted quantity
     */
    public String formatQuantity(BigDecimal decimal, String unit) {
        // Trim removes the trailing space when the unit is empty.
        return (formatValue(decimal) + " " + unit).trim();
    }

    /**
     * @param decimal the BigDecimal to be formatted
     * @return the BigDecimal as a String formatted with the view decimal format
     */
    private String formatValue(BigDecimal decimal) {
        // Goes through double, so values beyond double precision are rounded before formatting.
        return decimalFormat.format(decimal.doubleValue());
    }


}
