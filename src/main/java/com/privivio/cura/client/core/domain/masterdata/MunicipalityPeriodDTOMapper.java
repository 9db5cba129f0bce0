/*
 * Translates municipality periods between CuraMunicipalityPeriod and MunicipalityPeriodDTO, either
 * one at a time or as lists. A missing start date becomes DateUtil.minDate() on the way in, and
 * any start at or before that date comes out as minDate. The mapAndMaintain pair and
 * maintainMunicipality derive a period list from a single municipality coding, and the current
 * municipality from a period list.
 */
package com.privivio.cura.client.core.domain.masterdata;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.MunicipalityPeriodUtil;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityPeriod;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MunicipalityPeriodDTOMapper
{

	/**
	 * A null DTO yields an empty period rather than null; otherwise municipality must be set,
	 * since getCoding is called on it.
	 */
	public static CuraMunicipalityPeriod map(final MunicipalityPeriodDTO municipalityPeriod)
	{
		CuraMunicipalityPeriod mappedPeriod = new CuraMunicipalityPeriod();
		if (municipalityPeriod != null)
		{
			mappedPeriod.setMunicipality(municipalityPeriod.municipality.getCoding());
			mappedPeriod.setEndDate(municipalityPeriod.endDate);
			mappedPeriod.setStartDate(municipalityPeriod.startDate == null ? DateUtil.minDate() : municipalityPeriod.startDate);
		}
		return mappedPeriod;
	}

	public static List<CuraMunicipalityPeriod> mapToCura(List<MunicipalityPeriodDTO> municipalityPeriods)
	{
		List<CuraMunicipalityPeriod> periods = new ArrayList<>();
		for (MunicipalityPeriodDTO period : municipalityPeriods)
		{
			periods.add(map(period));
		}
		return periods;
	}

	/**
	 * A period with no municipality maps to a DTO whose fields are all null; otherwise its start
	 * date must be non-null. Example: a stored start earlier than minDate comes back as minDate.
	 */
	public static MunicipalityPeriodDTO map(final CuraMunicipalityPeriod curaMunicipalityPeriod)
	{
		MunicipalityPeriodDTO mappedPeriod = new MunicipalityPeriodDTO();
		if (curaMunicipalityPeriod.getMunicipality() != null)
		{
			mappedPeriod.municipality = CodeDTO.mapDTO(curaMunicipalityPeriod.getMunicipality().codingDt);
			mappedPeriod.startDate = DateUtil.minDate();
			if (curaMunicipalityPeriod.getStartDate().getTime() > DateUtil.minDate().getTime())
			{
				mappedPeriod.startDate = curaMunicipalityPeriod.getStartDate();
			}
			mappedPeriod.endDate = curaMunicipalityPeriod.getEndDate();
		}
		return mappedPeriod;
	}

	public static List<MunicipalityPeriodDTO> mapToWeb(List<CuraMunicipalityPeriod> curaMunicipalityPeriods)
	{
		List<MunicipalityPeriodDTO> periods = new ArrayList<>();
		for (CuraMunicipalityPeriod period : curaMunicipalityPeriods)
		{
			periods.add(map(period));
		}
		return periods;
	}

	/**
	 * Stored periods win, and the coding is ignored when the list has any. Otherwise a non-empty
	 * coding becomes one period with null dates, and an empty coding gives an empty list. The
	 * coding itself must not be null.
	 */
	public static List<MunicipalityPeriodDTO> mapAndMaintain(Coding<?> municipality, List<CuraMunicipalityPeriod> municipalityPeriods)
	{
		List<MunicipalityPeriodDTO> maintainedMunicipalityPeriods = new ArrayList<>();
		if (!CollectionUtils.isEmpty(municipalityPeriods))
		{
			maintainedMunicipalityPeriods.addAll(mapToWeb(municipalityPeriods));
			return maintainedMunicipalityPeriods;
		}

		if (!municipality.isEmpty())
		{
			MunicipalityPeriodDTO periodDTO = new MunicipalityPeriodDTO();
			periodDTO.municipality = CodeDTO.mapDTO(municipality);
			maintainedMunicipalityPeriods.add(periodDTO);
		}
		return maintainedMunicipalityPeriods;
	}

	/**
	 * Null and empty input both give an empty list, never null.
	 */
	public static List<CuraMunicipalityPeriod> mapAndMaintain(List<MunicipalityPeriodDTO> municipalityPeriods)
	{
		List<CuraMunicipalityPeriod> maintainedMunicipalityPeriods = new ArrayList<>();
		if (!CollectionUtils.isEmpty(municipalityPeriods))
		{
			maintainedMunicipalityPeriods.addAll(mapToCura(municipalityPeriods));
		}
		return maintainedMunicipalityPeriods;
	}

	/**
	 * With no active period, as decided by MunicipalityPeriodUtil, an empty Coding is returned
	 * instead of null.
	 */
	public static Coding<?> maintainMunicipality(List<CuraMunicipalityPeriod> municipalityPeriods)
	{
		Coding<?> maintainedMunicipality = new Coding<>();
		CuraMunicipalityPeriod activePeriod = MunicipalityPeriodUtil.getActivePeriod(municipalityPeriods);
		if (activePeriod != null)
		{
			maintainedMunicipality = activePeriod.getMunicipality();
		}
		return maintainedMunicipality;
	}
}
