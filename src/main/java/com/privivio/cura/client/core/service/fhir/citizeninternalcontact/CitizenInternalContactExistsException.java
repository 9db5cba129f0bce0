/*
 * Signals a service failure for a citizen internal contact, passing only a message on to
 * ServiceException.
 */
package com.privivio.cura.client.core.service.fhir.citizeninternalcontact;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

public class CitizenInternalContactExistsException extends ServiceException {
    public CitizenInternalContactExistsException(String message) {
        super(message);
    }
}
