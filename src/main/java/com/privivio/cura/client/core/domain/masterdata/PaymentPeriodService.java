/*
 * Saves a citizen's payment or executive municipality periods. savePaymentPeriods maps the DTOs,
 * reads the citizen and clears the matching single municipality when the list is empty. It then
 * rejects null start dates, then overlaps, and only after both checks writes the periods and saves
 * the citizen. The type string picks which pair of citizen fields is used: "executive" selects the
 * executive ones and any other value the payment ones.
 */
package com.privivio.cura.client.core.domain.masterdata;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityPeriod;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class PaymentPeriodService
{
	private final String EXECUTIVE = "executive";
	private final FhirServiceWrapper fhirServiceWrapper;
	private final PaymentPeriodMapper paymentPeriodMapper;

	@Inject
	public PaymentPeriodService(FhirServiceWrapper fhirServiceWrapper)
	{
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.paymentPeriodMapper = new PaymentPeriodMapper();
	}

	public List<PaymentPeriodDTO> savePaymentPeriods(FHIRId citizenId, List<PaymentPeriodDTO> paymentPeriods, String municipalityPeriodType) throws ServiceException
	{
		// Mapping happens before the sort in hasOverlappingDates, so the stored periods keep the
		// caller's order while the returned DTO list ends up sorted by start date.
		List<CuraMunicipalityPeriod> municipalityPeriods = paymentPeriodMapper.mapPayments(paymentPeriods);
		CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, citizenId.getIdDt());

		if (EXECUTIVE.equals(municipalityPeriodType))
		{
			// Example: saving an empty list for a citizen who has an executive municipality sets
			// it to null, and the empty period list is stored below.
			if (paymentPeriods.size() == 0 && !citizen.getExecutiveMunicipality().isEmpty())
			{
				citizen.setExecutiveMunicipality(null);
			}
		}
		else
		{
			if (paymentPeriods.size() == 0 && !citizen.getPaymentMunicipality().isEmpty())
			{
				citizen.setPaymentMunicipality(null);
			}
		}

		// Must run before the overlap check, whose sort compares start dates and would fail on
		// null; failing here leaves the citizen unsaved.
		if (hasNullStartDates(paymentPeriods))
		{
			throw new PaymentPeriodNullStartDateException("Cannot save municipality periods without start date. Citizen Id with no start date on period: " + citizen.getId().getIdPart());
		}

		List<CuraMunicipalityPeriod> municipalityPeriodsFromCitizen = getMunicipalityPeriods(citizen, municipalityPeriodType);
		// Overlap is checked regardless of how many periods are currently stored.
		if (hasOverlappingDates(paymentPeriods))
		{
			throw new PaymentPeriodOverlappingException("Please remove overlapping periods.");
		}

		setMunicipalityPeriods(citizen, municipalityPeriodType, municipalityPeriods);
		// Reached only when both checks pass, so a rejected request writes nothing.
		fhirServiceWrapper.saveResource(citizen);

		return paymentPeriods;
	}

	private void setMunicipalityPeriods(CuraCitizen citizen, String municipalityPeriodType, List<CuraMunicipalityPeriod> municipalityPeriods)
	{
		if (municipalityPeriodType.equals(EXECUTIVE))
		{
			citizen.setExecutiveMunicipalityPeriods(municipalityPeriods);
			return;
		}
		citizen.setPaymentMunicipalityPeriods(municipalityPeriods);
	}

	private List<CuraMunicipalityPeriod> getMunicipalityPeriods(CuraCitizen citizen, String municipalityPeriodType)
	{
		if (municipalityPeriodType.equals(EXECUTIVE))
		{
			return citizen.getExecutiveMunicipalityPeriods();
		}
		return citizen.getPaymentMunicipalityPeriods();
	}

	/**
	 * Sorts the given list in place, so the returned list of savePaymentPeriods comes back ordered
	 * by start date. Touching ends count as overlap; a null endDate on an earlier period counts as overlap.
	 */
	private boolean hasOverlappingDates(List<PaymentPeriodDTO> municipalityPeriods)
	{
		municipalityPeriods.sort(Comparator.comparing(paymentPeriodDTO -> paymentPeriodDTO.startDate));
		// Example, with day numbers: periods starting on days 1 and 10 overlap when the first ends
		// on day 10, and do not when it ends on day 9.
		for (int i = 1; i < municipalityPeriods.size(); i++)
		{
			if (municipalityPeriods.get(i - 1).endDate == null || municipalityPeriods.get(i).startDate.compareTo(municipalityPeriods.get(i - 1).endDate) <= 0)
			{
				return true;
			}
		}
		return false;
	}

	private boolean hasNullStartDates(List<PaymentPeriodDTO> municipalityPeriods)
	{
		return municipalityPeriods.stream().anyMatch(paymentPeriodDTO -> paymentPeriodDTO.startDate == null);
	}
}
