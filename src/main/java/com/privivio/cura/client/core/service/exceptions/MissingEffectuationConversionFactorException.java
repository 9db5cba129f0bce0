package com.privivio.cura.client.core.service.exceptions;

import com.privivio.cura.client.core.resource.ResourceManager;

/**
 * Use this exception when trying to effectuate an order without providing enough information for the system to
 * calculate how to match the order with administered units.
 * <p>
 * This situation occurs when the amount, unit pair used when effectuation does not match with the amount unit pair used when
 * the order was created and where a conversion factor from the effectuation pair to the ordered pair
 * had not been added.
 */
public class MissingEffectuationConversionFactorException extends Exception {

    String orderId;
    String orderName;
    String orderStart;
    String orderEnd;
    String effectuationDate;

    /**
     * The parameter order differs from the field order: the name comes first and the id second.
     */
    public MissingEffectuationConversionFactorException(String orderName, String orderId, String orderStart, String orderEnd, String effectuationDate) {
        this.orderId = orderId;
        this.orderName = orderName;
        this.orderStart = orderStart;
        this.orderEnd = orderEnd;
        this.effectuationDate = effectuationDate;
    }

    /**
     * Arguments are passed positionally as name, effectuation date, start, end and id, so the
     * resource string must use that order.
     */
    public String getErrorMessage(ResourceManager resManager) {
        // A null end date is shown as "-" so an open-ended order still formats; other null fields
        // are passed through unchanged.
        return resManager.getResource("medication_exception_missing_data",
        	orderName,
        	effectuationDate,
        	orderStart,
        	orderEnd != null ? orderEnd : "-",
        	orderId);
    }
}
