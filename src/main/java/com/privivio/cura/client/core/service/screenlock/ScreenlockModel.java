/*
 * Carries one screen lock attempt between callers and ScreenlockService: the entered guess, the
 * practitioner, the last check's result and the number of guesses left. The constructor is
 * private, so the three static factories are the only way to build one. The guess is the only
 * field that can change afterwards.
 */
package com.privivio.cura.client.core.service.screenlock;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;

import java.io.Serializable;

public class ScreenlockModel implements Serializable {

    private String pincodeGuess;
    private Practitioner practitioner;
    private PincodeGuessResponce guessResponce;
    private int guessRemaining;

    /**
     * The guess and the response start as null; the count is the number passed in, which
     * ScreenlockService.lockTablet reads from stored attempts.
     */
    public static ScreenlockModel createFromNew(Practitioner aPractitioner, int remainingGuessAtStartup) {
        return new ScreenlockModel(null, aPractitioner, null, remainingGuessAtStartup);
    }

    public static ScreenlockModel createAfterGuess(String aPincodeGuess, Practitioner aPractitioner, PincodeGuessResponce aGuessResponce, int remainingGuessAfterFailed) {
        return new ScreenlockModel(aPincodeGuess, aPractitioner, aGuessResponce, remainingGuessAfterFailed);
    }

    /**
     * Forces the count to 0 and the response to INVALID_NO_GUESSES_LEFT, whatever was left before.
     */
    public static ScreenlockModel createWithNoGuessesRemaining(String aPincodeGuess, Practitioner aPractitioner) {
        return new ScreenlockModel(aPincodeGuess, aPractitioner, PincodeGuessResponce.INVALID_NO_GUESSES_LEFT, 0);
    }

    private ScreenlockModel(String pincodeGuess, Practitioner practitioner, PincodeGuessResponce guessResponce, int guessLeft) {
        this.pincodeGuess = pincodeGuess;
        this.practitioner = practitioner;
        this.guessResponce = guessResponce;
        this.guessRemaining = guessLeft;
    }

    public String getPincodeGuess() {
        return pincodeGuess;
    }

    /**
     * The only setter; it fills in the guess on an existing model.
     */
    public void setPincodeGuess(String aPincodeGuess) {
        this.pincodeGuess = aPincodeGuess;
    }

    public Practitioner getPractitioner() {
        return this.practitioner;
    }

    public int getGuessRemaining() {
        return this.guessRemaining;
    }

    public PincodeGuessResponce getGuessResponce() {
        return guessResponce;
    }
}
