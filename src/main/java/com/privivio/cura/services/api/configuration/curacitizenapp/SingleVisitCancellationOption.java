/*
 * Cancellation deadline for one single-visit type, identified by its CodingKey.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp;

public class SingleVisitCancellationOption {
    public Deadline cancellationDeadline;
    public CodingKey singleVisit;
}
