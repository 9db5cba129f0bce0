/*
 * Service error raised by PaymentPeriodService when submitted periods overlap or touch.
 */
package com.privivio.cura.client.core.domain.masterdata;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

public class PaymentPeriodOverlappingException extends ServiceException
{
	public PaymentPeriodOverlappingException(String message)
	{
		super(message);
	}
}
