/*
 * Reads and writes terminal-status flags for citizens through FhirServiceWrapper and turns them
 * into TerminalCitizenDTO values, with TimestampService attaching client timestamps. Reads select
 * flags by subject id and by status code, and several methods pick the flag whose period starts
 * latest via findLatestTerminalFlag. Writes first re-read each matching flag by id with
 * vReadWithId, apply the DTO and then save. saveOrUpdate ends by reading again through
 * getTerminalInformation, so the DTO it returns reflects the stored state.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.terminalcitizen.TerminalCitizenDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenTerminalFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class TerminalCitizenService {
	private final FhirServiceWrapper fhirServiceWrapper;
	private final TimestampService timestampService;

	@Inject
	public TerminalCitizenService(final FhirServiceWrapper fhirServiceWrapper,
			final TimestampService timestampService) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.timestampService = timestampService;
	}

	/**
	 * Returns null when the search gives null or no active flags. With exactly one flag it maps
	 * that flag; with two or more it maps only the one whose period starts latest.
	 */
	public TerminalCitizenDTO getTerminalInformation(final IdDt citizenId) throws ServiceException {
		final List<CuraCitizenTerminalFlag> terminalFlags = fhirServiceWrapper.searchForType(CuraCitizenTerminalFlag.class,
				CuraCitizenTerminalFlag.SUBJECT.hasId(citizenId),
				CuraCitizenTerminalFlag.STATUS.matches().values(FlagStatusEnum.ACTIVE.getCode()));

		if (terminalFlags != null && terminalFlags.size() > 1) {
			CuraCitizenTerminalFlag latestTerminalFlag = findLatestTerminalFlag(terminalFlags);
			ClientTimestampsDTO clientTimestampsDTO = timestampService.getClientTimestamps(latestTerminalFlag);
			return TerminalCitizenDTO.map(latestTerminalFlag, clientTimestampsDTO);
		} else if (terminalFlags != null && terminalFlags.size() > 0) {
			
			// At this point the list has exactly one element, so getOnlyElement returns it.
			ClientTimestampsDTO clientTimestampsDTO = timestampService.getClientTimestamps(Iterables.getOnlyElement(terminalFlags));
			return TerminalCitizenDTO.map(Iterables.getOnlyElement(terminalFlags), clientTimestampsDTO);
		}
		return null;
	}

	/**
	 * Picks the flag with the greatest period start. Collections.max throws NoSuchElementException
	 * on an empty list, so callers check for emptiness first; a flag with a missing period or
	 * start breaks the comparison.
	 */
	public CuraCitizenTerminalFlag findLatestTerminalFlag(List<CuraCitizenTerminalFlag> terminalFlags) {
		return Collections.max(terminalFlags, Comparator.comparing(terminalFlag -> terminalFlag.getPeriod().getStart()));
	}

	public TerminalCitizenDTO saveOrUpdate(final TerminalCitizenDTO terminalCitizenDTO,
			final Reference<CuraCitizen> citizenReference) throws ServiceException {
		// Matches both active and inactive flags, so an existing flag of either status is updated
		// in place and no second flag is created. With two existing flags, both are rewritten from
		// the same DTO.
		final List<CuraCitizenTerminalFlag> existingTerminalFlags = fhirServiceWrapper.searchForType(
				CuraCitizenTerminalFlag.class,
				CuraCitizenTerminalFlag.SUBJECT.hasId(citizenReference.getId()),
				CuraCitizenTerminalFlag.STATUS.matches().values(FlagStatusEnum.ACTIVE.getCode(),
						FlagStatusEnum.INACTIVE.getCode()));
		if (existingTerminalFlags != null && existingTerminalFlags.size() > 0) {
			for (CuraCitizenTerminalFlag terminalFlag : existingTerminalFlags) {
				// Reading the current version by id before mapping makes the save build on the
				// version vReadWithId returns rather than on the search result.
				final CuraCitizenTerminalFlag latestVersion = fhirServiceWrapper
						.vReadWithId(CuraCitizenTerminalFlag.class, terminalFlag.getId());
				final CuraCitizenTerminalFlag terminalFlagFromDTO = TerminalCitizenDTO.map(latestVersion, terminalCitizenDTO);
				fhirServiceWrapper.saveResource(terminalFlagFromDTO);
			}
		} else {
			// No flag exists yet for this citizen, so a new one is built from the DTO and the
			// citizen reference.
			final CuraCitizenTerminalFlag terminalFlag = TerminalCitizenDTO.map(terminalCitizenDTO, citizenReference);
			fhirServiceWrapper.saveResource(terminalFlag);
		}
		return getTerminalInformation(citizenReference.getId());
	}

	public void markTerminalInformationAsInactive(final IdDt citizenId,
			final TerminalCitizenDTO terminalCitizenDTO) throws ServiceException {
		final List<CuraCitizenTerminalFlag> existingTerminalFlags = fhirServiceWrapper.searchForType(
				CuraCitizenTerminalFlag.class,
				CuraCitizenTerminalFlag.SUBJECT.hasId(citizenId),
				CuraCitizenTerminalFlag.STATUS.matches().values(FlagStatusEnum.ACTIVE.getCode()));
		if (existingTerminalFlags != null && existingTerminalFlags.size() > 0) {
			for (CuraCitizenTerminalFlag terminalFlag : existingTerminalFlags) {
				final CuraCitizenTerminalFlag latestVersion = fhirServiceWrapper
						.vReadWithId(CuraCitizenTerminalFlag.class, terminalFlag.getId());
				TerminalCitizenDTO.map(latestVersion, terminalCitizenDTO);
				// Set after mapping, so the saved status is INACTIVE whatever the DTO carried.
				latestVersion.setStatus(FlagStatusEnum.INACTIVE);
				fhirServiceWrapper.saveResource(latestVersion);
			}
		}
	}

	public List<String> getCitizensHasTerminalInformation(List<IdDt> citizenIds) throws ServiceException {

		final List<CuraCitizenTerminalFlag> existingTerminalFlags = fhirServiceWrapper.searchForType(
				CuraCitizenTerminalFlag.class,
				CuraCitizenTerminalFlag.SUBJECT.hasAnyOfIds(Iterables.map(citizenIds, IdDt::getIdPart)),
				CuraCitizenTerminalFlag.STATUS.matches().values(FlagStatusEnum.ACTIVE.getCode()));

		// One search covers every id. The result has one entry per active flag, so a citizen with
		// two active flags appears twice and a citizen with none is absent.
		return Iterables.map(existingTerminalFlags, terminalInfo ->  terminalInfo.getCitizen().getId().getIdPart());
	}


    public List<TerminalCitizenDTO> getActiveAndHistoricalTerminalFlags(IdDt citizenId) throws ServiceException {
	List<CuraCitizenTerminalFlag> terminalFlags = new ArrayList<>();
		final List<CuraCitizenTerminalFlag> terminalFlagList = fhirServiceWrapper.searchForType(
				CuraCitizenTerminalFlag.class,
				CuraCitizenTerminalFlag.SUBJECT.hasId(citizenId),
				CuraCitizenTerminalFlag.STATUS.matches().values(FlagStatusEnum.ACTIVE.getCode(),
						FlagStatusEnum.INACTIVE.getCode()));


		// Only the newest active flag is listed, and it is placed first; other active flags are
		// left out.
		List<CuraCitizenTerminalFlag> activeTerminalFlags = terminalFlagList.stream()
				.filter(cctf -> FlagStatusEnum.ACTIVE.equals(cctf.getStatus())).collect(Collectors.toList());
		if (!activeTerminalFlags.isEmpty()) {
			terminalFlags.add(findLatestTerminalFlag(activeTerminalFlags));
		}

		// The search results themselves are added only through their history, keeping versions
		// whose status is INACTIVE. For example, an active flag whose history holds one inactive
		// version plus an inactive flag whose history holds two yields 1 + 1 + 2 = 4 DTOs, the
		// active one first.
		for (CuraCitizenTerminalFlag terminalFlag: terminalFlagList) {
			List<CuraCitizenTerminalFlag> terminalFlagHistory = fhirServiceWrapper.getResourceHistory(CuraCitizenTerminalFlag.class, terminalFlag.getId());
			terminalFlags.addAll(terminalFlagHistory.stream()
					.filter(cctf -> FlagStatusEnum.INACTIVE.equals(cctf.getStatus()))
					.collect(Collectors.toList()));
		}
		// Timestamps are fetched in one call for the whole list and then looked up per flag during
		// mapping.
		Map<CuraCitizenTerminalFlag, ClientTimestampsDTO> timestamps = timestampService.getClientTimestamps(terminalFlags);

		return terminalFlags.stream()
				.map(terminalFlag -> TerminalCitizenDTO.map(terminalFlag, timestamps.get(terminalFlag)))
				.collect(Collectors.toList());
    }
}
