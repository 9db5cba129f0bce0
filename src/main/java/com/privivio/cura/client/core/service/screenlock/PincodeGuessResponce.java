/*
 * Result of one pincode check, as set by ScreenlockService.
 */
package com.privivio.cura.client.core.service.screenlock;

public enum PincodeGuessResponce {
    VALID,
    INVALID_X_GUESSES_LEFT,
    INVALID_NO_GUESSES_LEFT;
}
