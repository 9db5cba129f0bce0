/*
 * Booking permissions and booking deadline for one single-visit type, identified by its CodingKey.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp;

public class SingleVisitBookingOption {
    public boolean bookAllowed;
    public boolean rebookAllowed;
    public boolean requestBookAllowed;
    public boolean requestRebookAllowed;
    public Deadline bookingDeadline;
    public CodingKey singleVisit;
}
