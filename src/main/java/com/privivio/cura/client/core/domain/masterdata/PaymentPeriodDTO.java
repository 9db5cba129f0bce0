/*
 * Serializable payment period: a municipality code with start and end dates, mapped by
 * PaymentPeriodMapper and checked by PaymentPeriodService.
 */
package com.privivio.cura.client.core.domain.masterdata;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.Municipalities;

import java.io.Serializable;
import java.util.Date;

public class PaymentPeriodDTO implements Serializable
{
	public CodeDTO<Municipalities> municipality;
	public Date                    startDate;
	public Date                    endDate;
}
