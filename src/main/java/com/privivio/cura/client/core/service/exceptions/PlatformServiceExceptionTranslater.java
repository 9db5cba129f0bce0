/*
 * Maps exceptions in both directions between the Platform exception family and the
 * ServiceException family, matching each concrete type to its counterpart. Both methods are
 * declared to return an exception but always throw the translated one, so callers only ever see
 * them exit by throwing. Each method tests the input against an ordered chain of instanceof
 * checks, and the first match wins. Any type not named in a chain falls through to the base
 * exception of the other family.
 */
package com.privivio.cura.client.core.service.exceptions;

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformBadRequestServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformConcurrentModificationServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformConnectionException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformLockedResourceServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformSecurityServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceUnavailableException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformUnprocessableEntityException;

/**
 * Translates between PlatformServiceException and it's subclasses to ServiceException and it's subclasses and
 * vice versa.
 */
public class PlatformServiceExceptionTranslater {

    /**
     * Every branch throws, so the declared ServiceException return value is never produced. Most
     * branches wrap the platform exception as the cause of the service exception.
     */
    public static ServiceException translateException(PlatformServiceException ex) throws ServiceException {
        if (ex instanceof PlatformConnectionException) {
            throw new ServiceNoConnectionException(ex);
        } else if (ex instanceof PlatformLockedResourceServiceException) {
            throw new ServiceLockedResourceException(ex);
        } else if (ex instanceof PlatformConcurrentModificationServiceException) {
            throw new ServiceConcurrentModificationException(ex);
        } else if (ex instanceof PlatformUnprocessableEntityException) {
            throw new ServiceUnprocessableEntityException(ex);
        } else if (ex instanceof PlatformSecurityServiceException) {
            // Only the message is carried over here, so the platform exception is not attached as
            // the cause.
            throw new ServiceSecurityException(ex.getMessage());
        } else if(ex.getCause() instanceof PlatformSecurityServiceException) {
            throw new ServiceSecurityException(ex.getMessage());
        } else if (ex instanceof PlatformBadRequestServiceException) {
            throw new ServiceBadRequestException(ex);
        } else if (ex instanceof PlatformServiceUnavailableException) {
            throw new ServiceUnavailableException(ex);
        } else {
            throw new ServiceException(ex);
        }
    }

    /**
     * Each branch builds the platform exception from the service exception's message and keeps the
     * service exception as its cause. A caller can therefore reach the original service type
     * through getCause.
     */
    public static PlatformServiceException translateException(ServiceException ex) throws PlatformServiceException {
        if (ex instanceof ServiceNoConnectionException) {
            throw new PlatformConnectionException(ex.getMessage(), ex);
        } else if (ex instanceof ServiceLockedResourceException) {
            throw new PlatformLockedResourceServiceException(ex.getMessage(), ex);
        } else if (ex instanceof ServiceConcurrentModificationException) {
            throw new PlatformConcurrentModificationServiceException(ex.getMessage(), ex);
        } else if (ex instanceof ServiceUnprocessableEntityException) {
            throw new PlatformUnprocessableEntityException(ex.getMessage(), ex);
        } else if (ex instanceof ServiceSecurityException || ex instanceof ResourceIsShieldedServiceException) {
            throw new PlatformSecurityServiceException(ex.getMessage(), ex);
        } else if (ex instanceof ServiceBadRequestException) {
            throw new PlatformBadRequestServiceException(ex.getMessage(), ex);
        } else if (ex instanceof ServiceUnavailableException) {
            throw new PlatformServiceUnavailableException(ex.getMessage(), ex);
        } else {
            // Covers the base ServiceException and any subclass not listed above, such as
            // ServerNotAvailableException.
            throw new PlatformServiceException(ex.getMessage(), ex);
        }
    }
}
