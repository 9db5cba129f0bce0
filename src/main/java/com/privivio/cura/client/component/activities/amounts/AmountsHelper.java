/*
 * Static helpers that test whether an amount counts as empty and swap an amount for a configured
 * default of the same type.
 */
package com.privivio.cura.client.component.activities.amounts;

import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;

import java.util.List;

public class AmountsHelper
{
	public static boolean isAmountTypeEmpty(CuraAmountType amountType)
	{
		// Empty if the healthcare-related check says so, or if the amount is non-null and its int
		// value is 0; a null amount does not count under the second clause.
		return ActivityService.isHealthcareRelatedAmountEmpty(amountType) || (amountType.getAmount() != null && amountType.getAmount().intValue() == 0);
	}

	public static CuraAmountType findAmountTypeFromConfigIfExistOrUseEmpty(List<DurationDTO> details, CuraAmountType amountType)
	{
		// Types are compared with ==, so the first detail with the same type wins. An empty list
		// or no match returns the input unchanged.
		for (DurationDTO detail : details)
		{
			if (detail.getType() == amountType.getType())
			{
				return DurationDTO.getCuraAmountType(detail);
			}
		}
		return amountType;
	}

}
