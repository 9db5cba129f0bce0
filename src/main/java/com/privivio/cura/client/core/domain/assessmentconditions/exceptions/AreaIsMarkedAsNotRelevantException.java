/*
 * Service error built from a message alone; callers catch it as a ServiceException or by this
 * type.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.exceptions;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

public class AreaIsMarkedAsNotRelevantException extends ServiceException {

	

	public AreaIsMarkedAsNotRelevantException(String message) {
		super(message);		
	}

}
