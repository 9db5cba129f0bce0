/*
 * Service error raised by PaymentPeriodService when a submitted period lacks a start date.
 */
package com.privivio.cura.client.core.domain.masterdata;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

public class PaymentPeriodNullStartDateException extends ServiceException
{
	public PaymentPeriodNullStartDateException(String message)
	{
		super(message);
	}
}
