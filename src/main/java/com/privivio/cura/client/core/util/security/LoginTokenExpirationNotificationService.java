/*
 * Contract for installing and removing a login-token expiration timer.
 */
package com.privivio.cura.client.core.util.security;

public interface LoginTokenExpirationNotificationService {

    void setupLoginTokenExpirationTimer();

    void removeLoginTokenExpirationTimer();

}
