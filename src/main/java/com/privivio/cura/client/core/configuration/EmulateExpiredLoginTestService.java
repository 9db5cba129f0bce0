/*
 * Lets a tester turn on, for two minutes at a time, either an emulated expired login or an
 * emulated invalid security token. Each activate method stores a deadline in epoch milliseconds as
 * an app preference under its own key. The matching check reads that deadline back and answers
 * true while it is still ahead of the clock; once it has passed, the check clears the preference.
 * getInvalidToken supplies the replacement token, carrying the claims of the given token under a
 * new HS256 signature. All state lives in the preferences held by the injected provider.
 */
package com.privivio.cura.client.core.configuration;

import com.privivio.cura.services.api.security.JwtTokenParserUtil;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Base64;

import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * test service to emulate expired login
 */
public class EmulateExpiredLoginTestService {
    /**
     * Preference keys for the two deadlines; they are independent, so both emulations can be
     * active at once.
     */
    private final static String key = "emulateExpiredLoginUntil";
    private final static String keyinValidSecurityToken = "emulateInvalidSecurityTokenUntil";
    private static final Logger log = LoggerFactory.getLogger(EmulateExpiredLoginTestService.class);
    private final DeviceConfigurationProvider deviceConfigurationProvider;

    @Inject
    public EmulateExpiredLoginTestService(DeviceConfigurationProvider deviceConfigurationProvider) {
        this.deviceConfigurationProvider = deviceConfigurationProvider;
    }

    public void activateForTwoMinutes() {
        log.warn("Emulation of expired login activated for two minutes!");
        deviceConfigurationProvider.setAppPreference(key, String.valueOf(twoMinutesFromNow()));
    }

    public void activateInvalidSecurityTokenForTwoMinutes() {
        log.warn("Emulation of invalid security token activated for two minutes!");
        deviceConfigurationProvider.setAppPreference(keyinValidSecurityToken, String.valueOf(twoMinutesFromNow()));
    }

    private long twoMinutesFromNow() {
        // The deadline is now plus 120000 ms, which is two minutes; a call at 1,000,000 ms stores
        // 1,120,000.
        return System.currentTimeMillis() + 120000L;
    }

    public boolean isActive() {
        String emulateUntil = deviceConfigurationProvider.getAppPreference(key);
        if (emulateUntil == null) {
            return false;
        }

        // Only a deadline strictly later than now counts as active, so at the deadline millisecond
        // itself the emulation has already expired.
        if (Long.parseLong(emulateUntil) > System.currentTimeMillis()) {
            return true;
        }

        // Clearing the expired deadline lets later calls stop at the null check without parsing.
        deviceConfigurationProvider.setAppPreference(key, null);

        log.info("Emulation of expired login has worn off");
        return false;
    }

    public boolean isInvalidSecurityTokenActive() {
        String emulateUntil = deviceConfigurationProvider.getAppPreference(keyinValidSecurityToken);
        if (emulateUntil == null) {
            return false;
        }

        if (Long.parseLong(emulateUntil) > System.currentTimeMillis()) {
            return true;
        }

        deviceConfigurationProvider.setAppPreference(keyinValidSecurityToken, null);

        log.info("Emulation of invalid security token has worn off");
        return false;
    }

    public String getInvalidToken(String originalSecurityToken) {
        // We do this by making it signed by an invalid signature
        final String invalidKeyBase64 = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=";
        final SecretKeySpec newSecretKeySpec = new SecretKeySpec(Base64.getDecoder().decode(invalidKeyBase64), SignatureAlgorithm.HS256.getJcaName());

        // Build the new token
        Claims tokenClaims = JwtTokenParserUtil.parseTokenClaims(originalSecurityToken);
        // Only the parsed claims are copied; the builder creates a fresh header, and the signature
        // comes from the key built above.
        return Jwts.builder()
                .setClaims(tokenClaims)
                .signWith(SignatureAlgorithm.HS256, newSecretKeySpec).compact();
    }
}
