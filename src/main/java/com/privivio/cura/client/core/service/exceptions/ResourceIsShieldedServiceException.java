package com.privivio.cura.client.core.service.exceptions;

/**
 * Exception used to convey that an FHIR resource is protected behind a shield.
 * <p/>
 * This is to be distinct from ServiceSecurityException as this does not convey that the user has no access.
 */
public class ResourceIsShieldedServiceException extends ServiceException {

    public ResourceIsShieldedServiceException(String msg, Throwable cause) {
        // Kept separate from ServiceSecurityException, although translation to the platform still
        // maps it to PlatformSecurityServiceException.
        super(msg, cause);
    }

    public ResourceIsShieldedServiceException(String msg) {
        super(msg);
    }
}
