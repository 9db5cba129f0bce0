/*
 * Shared base for searches of aid kind names. A subclass fixes the FHIR wrapper type and calls
 * getServerRequest with a field to match, the text to look for, a base criterion and a mapper that
 * takes one string from each result. The criteria are assembled by createSearchParams and sent
 * through the online FHIR wrapper, and the mapped strings come back without duplicates.
 */
package com.privivio.cura.client.core.domain.aid.aidkindsearch;

import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.util.CriterionUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AidKindByNameSearchAbstractService<T extends FhirWrapper<?>> implements AidKindByNameSearchService {

	private Logger LOGGER = LoggerFactory.getLogger(AidKindByNameSearchAbstractService.class);
	private static final String ERROR_COMMON = "An error occured while retrieving data from AidKindByNameSearchService#";
	/**
	 * Sent with every search as a CountCriterion.
	 */
	private static final int EXPECTED_MAX_ISO_NAMES_COUNT = 500;

	/**
	 * Parameter name offered to subclasses; this class does not use it itself.
	 */
	protected static final String TYPE_CODING_DISPLAY_PARAM = "type-coding-display";
	private FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	private Class<T> wrapperClass;

	public AidKindByNameSearchAbstractService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, Class<T> wrapperClass) {
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
		this.wrapperClass = wrapperClass;
	}

	/**
	 * Matches searchedDep against searchString through CriterionUtil contains criteria. The
	 * server's result order is not kept. A ServiceException is logged and becomes an empty list,
	 * so callers can't tell a failure from no matches.
	 */
	protected final List<String> getServerRequest(String searchString, String searchedDep, Function<? super T, ? extends String> mapper, ICriterion<? extends IParam> param) {
		List<ICriterion<? extends IParam>> searchParams = createSearchParams(param, CriterionUtil.getContainsCriteria(new StringClientParam(searchedDep), searchString));
		try {
			// Collect into a set first to drop duplicate values
			return fhirServiceOnlineWrapper.searchForType(wrapperClass, Collections.emptyList(), searchParams).stream().map(mapper).collect(Collectors.toSet()).stream().collect(Collectors.toList());
		} catch (ServiceException e) {
			LOGGER.error(ERROR_COMMON, e);
			return Collections.emptyList();
		}
	}

	protected final List<ICriterion<? extends IParam>> createSearchParams(ICriterion<? extends IParam> searchParam, List<ICriterion<? extends IParam>> containsCriteria) {
		List<ICriterion<? extends IParam>> searchParams = new ArrayList<>();
		// The order is fixed: base criterion, then the count, then the contains criteria.
		searchParams.add(searchParam);
		searchParams.add(new CountCriterion(EXPECTED_MAX_ISO_NAMES_COUNT));
		searchParams.addAll(containsCriteria);
		return searchParams;
	}
}
