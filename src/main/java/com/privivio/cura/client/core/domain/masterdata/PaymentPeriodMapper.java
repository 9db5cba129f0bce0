/*
 * Copies payment periods between PaymentPeriodDTO and CuraMunicipalityPeriod field for field, with
 * dates unchanged; unlike MunicipalityPeriodDTOMapper, it does not replace a null start date.
 */
package com.privivio.cura.client.core.domain.masterdata;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityPeriod;

import java.util.ArrayList;
import java.util.List;

public class PaymentPeriodMapper
{
	/**
	 * Output order matches input order, and an empty list gives an empty list.
	 */
	public List<CuraMunicipalityPeriod> mapPayments(List<PaymentPeriodDTO> paymentPeriodDTOs)
	{
		List<CuraMunicipalityPeriod> curaMunicipalityPeriods = new ArrayList<>();
		for (PaymentPeriodDTO paymentPeriodDTO : paymentPeriodDTOs)
		{
			curaMunicipalityPeriods.add(mapPayment(paymentPeriodDTO));
		}
		return curaMunicipalityPeriods;
	}

	public CuraMunicipalityPeriod mapPayment(PaymentPeriodDTO paymentPeriodDTO)
	{
		CuraMunicipalityPeriod period = new CuraMunicipalityPeriod();
		period.setStartDate(paymentPeriodDTO.startDate);
		period.setEndDate(paymentPeriodDTO.endDate);
		// Each DTO needs a municipality, since getCoding is called on it.
		period.setMunicipality(paymentPeriodDTO.municipality.getCoding());
		return period;
	}

	/**
	 * Inverse of mapPayment: dates and municipality are read straight from the stored period.
	 */
	public PaymentPeriodDTO reverseMap(CuraMunicipalityPeriod paymentPeriod)
	{
		PaymentPeriodDTO period = new PaymentPeriodDTO();
		period.startDate = paymentPeriod.getStartDate();
		period.endDate = paymentPeriod.getEndDate();
		period.municipality = CodeDTO.mapDTO(paymentPeriod.getMunicipality());
		return period;
	}
}
