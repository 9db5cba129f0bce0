package com.privivio.cura.client.core.domain.masterdata;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;
import java.util.Date;

/**
 * Municipality for a date span; a null endDate leaves the period open.
 */
public class MunicipalityPeriodDTO implements Serializable
{
	public CodeDTO<?> municipality;
	public Date       startDate;
	public Date       endDate;
}
