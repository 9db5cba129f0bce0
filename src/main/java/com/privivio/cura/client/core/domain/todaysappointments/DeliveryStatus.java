package com.privivio.cura.client.core.domain.todaysappointments;

/**
 * Delivery status of an appointment
 */
public enum DeliveryStatus {

    /**
     * Planned status
     */
    PLANNED,

    /**
     * Delivered status
     */
    DELIVERED,

    /**
     * Delivered with deviation status
     */
    DELIVERED_WITH_DEVIATION,

    /**
     * Citizen wasn't present status
     */
    NO_SHOW,

    /**
     * Appointment cancelled status
     */
    CANCELLED,

    /**
     * Citizen was present status
     */
    ATTENDED,

}
