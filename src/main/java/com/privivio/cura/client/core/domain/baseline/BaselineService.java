/*
 * Finds and prepares baseline resources for the client. Lookups by context, citizen or entry
 * search through fhirServiceWrapper and keep only the first hit. Bulk loading runs a named search
 * through fhirServiceOnlineWrapper, timed by a perf token, and returns one bundle per context. For
 * reading, readBaselineDataToDto fetches that bundle and passes it to a feature-specific
 * BundleBaselineMapper to fill a DTO. For saving, getBaselineForSaving does the reverse: the
 * feature mapper turns its DTO into a BaselineDTO, and BaselineMapper writes that onto an existing
 * or new CuraBaseline.
 */
package com.privivio.cura.client.core.domain.baseline;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.resource.Bundle;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.BundleBaselineMapper;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.services.api.resources.CuraSearches;
import com.privivio.cura.services.api.resources.fhir.CuraBaselineFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraBaseline;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class BaselineService {
	
	private final BaselineMapper baselineMapper = new BaselineMapper();
	private final FhirServiceWrapper fhirServiceWrapper;
	private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	private final CuraLogger logger;

	@Inject
	public BaselineService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, CuraLogger logger) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
		this.logger = logger;
	}

	/**
	 * The DTO's own id is used as the context id for the lookup, so the mapper receives the bundle
	 * of the baseline whose context is this DTO.
	 */
	public <T extends DTO> void readBaselineDataToDto(T dto, BundleBaselineMapper<T> mapper, Include ...includes) throws ServiceException {
		mapper.mapBaselineBundleToDto(getBaselineData(dto.id, includes), dto);
	}

	/**
	 * A null baseline is replaced by a fresh CuraBaseline, so one call works for both creating and
	 * updating.
	 */
	public <T extends DTO> CuraBaseline getBaselineForSaving(T dto, CuraBaseline baseline, BundleBaselineMapper<T> mapper) {
		return baselineMapper.map(mapper.mapDtoToBaseline(dto), Objects.requireNonNullElseGet(baseline, CuraBaseline::new));
	}

	/**
	 * Matches by subject and context first, then keeps the first result whose date equals the
	 * given one exactly, to the millisecond; returns null if none match.
	 */
	public CuraBaseline getBaselineAtDate(FHIRId context, FHIRId citizen, Date date) throws ServiceException {
		return fhirServiceWrapper.searchForType(CuraBaseline.class, 
				CuraBaseline.SUBJECT.hasId(citizen.typeAndId()),
				CuraBaseline.CONTEXT.hasId(context.typeAndId()))
				.stream().filter(c -> c.getDate().equals(date)).findFirst().orElse(null);
	}

	/**
	 * Returns whichever baseline the search lists first for this citizen and context, or null when
	 * there is none.
	 */
	public CuraBaseline getBaseline(FHIRId context, FHIRId citizen) throws ServiceException {
		return fhirServiceWrapper.searchForType(CuraBaseline.class, 
				CuraBaseline.SUBJECT.hasId(citizen.typeAndId()),
				CuraBaseline.CONTEXT.hasId(context.typeAndId()))
				.stream().findFirst().orElse(null);
	}

	/**
	 * Finds a baseline that lists the given resource as an entry item; returns null if no baseline
	 * refers to it.
	 */
	public CuraBaseline getBaselineByEntry(FHIRId entry) throws ServiceException {
		return fhirServiceWrapper.searchForType(CuraBaseline.class,
				CuraBaseline.Entry.ITEM.hasAnyOfIds(entry.typeAndId()))
				.stream().findFirst().orElse(null);
	}

	public Map<String, Bundle> getBaselineData(List<FHIRId> contextIds, Include ...includes) throws ServiceException {
		// The perf sub-key includes the id list's string form, for example
		// "getBaselineData_[...]", so each timing can be traced to its contexts.
		PerfToken token = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CuraPerfKey.LOAD_BASELINE).auditLog(true).subKey("getBaselineData_" + contextIds));
		try {
			Bundle searchBundle = fhirServiceOnlineWrapper.performCuraSearchForBundle(
					Bundle.class, CuraSearches.SEARCH_BASELINES_BY_CONTEXT, CuraSearches.ID_LIST.matches().values(contextIds.stream().map(FHIRId::getIdPart).collect(Collectors.toList())), includes);
			Map<String, Bundle> contextIdAndBundle = new HashMap<>();
			// Each top-level entry is itself a bundle for one context. It must contain a
			// CuraBaselineFHIR resource, otherwise get() throws.
			searchBundle.getEntry().forEach((e) -> {
				Bundle b = (Bundle) e.getResource();
				CuraBaseline baseline = b.getEntry().stream()
						.filter(r -> r.getResource() instanceof CuraBaselineFHIR)
						.map(r -> ((CuraBaselineFHIR)r.getResource()).wrap()).findFirst().get();
				// The map is keyed by the context id part taken from the baseline inside the
				// bundle; if two bundles share a context, the later one replaces the earlier.
				contextIdAndBundle.put(baseline.getContext().getId().getIdPart(), b);
			});
			return contextIdAndBundle;
		} finally {
			// Ending the measurement in finally closes the token even when the search throws.
			logger.endPerfMeasurement(token);
		}
	}

	/**
	 * Returns null when the search produced no bundle for this context, because the map then has
	 * no entry under its id part.
	 */
	public Bundle getBaselineData(FHIRId contextId, Include ...includes) throws ServiceException {
		return getBaselineData(Collections.singletonList(contextId), includes).get(contextId.getIdPart());
	}
}
