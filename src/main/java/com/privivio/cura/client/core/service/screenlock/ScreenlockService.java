/*
 * Checks a screen lock pincode and keeps the count of guesses left in a device app preference, so
 * the count carries over from one lock to the next. lockTablet builds a model from the stored
 * count, or from NUMBER_OF_GUESSES when none is stored. unlockDevice checks the model's guess
 * against the practitioner's stored hash, writes back the lowered count or clears it, and returns
 * a new model.
 */
package com.privivio.cura.client.core.service.screenlock;

import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.security.PincodeValidation;

import java.util.Optional;

import javax.inject.Inject;

public class ScreenlockService {

    private final DeviceConfigurationProvider deviceConfigurationProvider;
    private final LoginInfoDBService loginInfoDBService;
    private final PincodeValidation pincodeValidation;
    public static final int NUMBER_OF_GUESSES = 5;
    /**
     * Preference key whose value is the remaining count as a decimal string.
     */
    public static final String PINCODE_ATTEMPTS = "pincode_attempts";

    @Inject
    public ScreenlockService(DeviceConfigurationProvider deviceConfigurationProvider, LoginInfoDBService loginInfoDBService, PincodeValidation pincodeValidation) {
        this.deviceConfigurationProvider = deviceConfigurationProvider;
        this.loginInfoDBService = loginInfoDBService;
        this.pincodeValidation = pincodeValidation;
    }

    public ScreenlockModel unlockDevice(ScreenlockModel screenlockModel) {
        // The hash is looked up by the practitioner's id part on every call.
        if (!pincodeValidation.isValid(screenlockModel.getPincodeGuess(), loginInfoDBService.getLoginInfoWithPincodeForUser(screenlockModel.getPractitioner().getIdPart()).getPasswordHash())) {
            deviceConfigurationProvider.setAppPreference(PINCODE_ATTEMPTS, String.valueOf(screenlockModel.getGuessRemaining() - 1));
            // Example: with 1 left, a wrong guess stores "0" and returns INVALID_NO_GUESSES_LEFT;
            // with 3 left, it stores "2" and returns INVALID_X_GUESSES_LEFT with 2.
            return screenlockModel.getGuessRemaining() - 1 == 0 ? ScreenlockModel.createWithNoGuessesRemaining(screenlockModel.getPincodeGuess(), screenlockModel.getPractitioner())
                    : ScreenlockModel.createAfterGuess(screenlockModel.getPincodeGuess(), screenlockModel.getPractitioner(), PincodeGuessResponce.INVALID_X_GUESSES_LEFT, screenlockModel.getGuessRemaining() - 1);
        }
        // A correct pincode clears the stored count with null; the returned model keeps the count
        // the guess was made with.
        deviceConfigurationProvider.setAppPreference(PINCODE_ATTEMPTS, null);
        return ScreenlockModel.createAfterGuess(screenlockModel.getPincodeGuess(), screenlockModel.getPractitioner(), PincodeGuessResponce.VALID, screenlockModel.getGuessRemaining());
    }

    public ScreenlockModel lockTablet(Practitioner practitioner) {
        // A stored value that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        return ScreenlockModel.createFromNew(practitioner, Optional.ofNullable(deviceConfigurationProvider.getAppPreference(PINCODE_ATTEMPTS)).map(s -> Integer.parseInt(s)).orElse(NUMBER_OF_GUESSES));
    }

}
