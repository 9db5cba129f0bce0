package com.privivio.cura.services.shared.fmk.prescription;

/**
 * The response to the cancellation of one prescription.
 */
public class CancellationResponse {
}
