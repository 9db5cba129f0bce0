package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.OperationOutcome;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum;
import ca.uhn.fhir.model.dstu2.valueset.HTTPVerbEnum;
import ca.uhn.fhir.model.dstu2.valueset.IssueSeverityEnum;
import ca.uhn.fhir.model.dstu2.valueset.SearchEntryModeEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.api.MethodOutcome;
import ca.uhn.fhir.rest.api.SummaryEnum;
import ca.uhn.fhir.rest.client.api.IGenericClient;
import ca.uhn.fhir.rest.client.exceptions.NonFhirResponseException;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.IHistoryUntyped;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.IQuery;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.param.DateRangeParam;
import ca.uhn.fhir.rest.server.exceptions.BaseServerResponseException;
import ca.uhn.fhir.rest.server.exceptions.ForbiddenOperationException;

import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.database.LocalFHIRDBResource;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityTokenExpiredException;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.CuraSearches;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraValueSetFHIR;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.FHIRParserHelper;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.hl7.fhir.instance.model.api.IBaseResource;

@SuppressWarnings("squid:S134")
public class FhirServiceOnlineWrapper implements FhirSearchService {

	private final CuraFhirContext curaFhirContext;
	private final CuraFhirService curaFhirService;
	private final CuraFhirServerBase serverBase;
	private volatile IGenericClient clientMaybeNull;
	private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;
	private final CuraLogger logger;
	private final EmulateExpiredLoginTestService emulateExpiredLoginTestService;

	@Inject
	public FhirServiceOnlineWrapper(CuraFhirContext curaFhirContext, CuraFhirService curaFhirService, FHIRServiceResourceWrapper fhirServiceResourceWrapper,
									CuraLogger logger,

									EmulateExpiredLoginTestService emulateExpiredLoginTestService) {
		this.curaFhirContext = curaFhirContext;
		this.curaFhirService = curaFhirService;
		this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
		this.logger = logger;
		this.emulateExpiredLoginTestService = emulateExpiredLoginTestService;
		this.serverBase = CuraFhirServerBase.FHIR_SERVER;
	}

	public FhirServiceOnlineWrapper(CuraFhirContext curaFhirContext, CuraFhirService curaFhirService, FHIRServiceResourceWrapper fhirServiceResourceWrapper,
									CuraFhirServerBase curaFhirServerBase,
									CuraLogger logger,
									EmulateExpiredLoginTestService emulateExpiredLoginTestService) {
		this.curaFhirContext = curaFhirContext;
		this.curaFhirService = curaFhirService;
		this.logger = logger;
		this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
		this.serverBase = curaFhirServerBase;
		this.emulateExpiredLoginTestService = emulateExpiredLoginTestService;
	}

	/**
	 * Every FHIR call in this class goes through here, so an active expired-login emulation blocks
	 * all of them with the same exception that a real token expiry produces.
	 */
	private IGenericClient getClient() throws ServiceSecurityTokenExpiredException {
		// This is the ultimate call used by all our methods in this class to perform fhir operations
		// so we can block expired sessions in one spot by using the emulateExpiredLogin flag.
		if (emulateExpiredLoginTestService.isActive())
			throw new ServiceSecurityTokenExpiredException("Emulating expired login", new ForbiddenOperationException("HTTP 403 : SECURITY_TOKEN_EXPIRED_IDENTIFIER"));

		// The client is created once and then cached. Two threads can race on the first call and
		// each fetch a client; the last write wins, and volatile makes the stored reference
		// visible to every thread.
		if (clientMaybeNull != null)
			return clientMaybeNull;

		clientMaybeNull = curaFhirService.getClient(this.serverBase);
		return clientMaybeNull;
	}

	/**
	 * Returns true if the where-criteria is either a named-search or a custom search which must never returns an empty bundle
	 *
	 * @param searchParameters to search
	 * @return true if query is an actual query
	 */
	private boolean isNamedOrCustomSearch(ICriterion<? extends IParam>... searchParameters) {
		for (ICriterion where : searchParameters) {
			if (where instanceof ICriterionInternal) {
				final ICriterionInternal internal = (ICriterionInternal) where;
				// Normally this case for named searches, but custom-searches might also contain this where
				if (internal.getParameterName().equals(FhirServiceWrapper.QUERY_PARAM.getParamName())) {
					return true;
				}
			}
		}
		return false;
	}


	@SuppressWarnings({"rawtypes", "unchecked", "squid:MethodCyclomaticComplexity"})
	private Bundle executeQuery(final Class typeToFind, Set<String> andProfiles, Set<String> orProfiles,
								List<Include> includeParameters, final ICriterion<? extends IParam>... searchParameters) throws ServiceException {
		List<ICriterion> executionCriteria = new ArrayList<>();
		List<CountCriterion> countCriterion = new ArrayList<>();
		List<SummaryCriterion> summaryCriterion = new ArrayList<>();
		List<PageCriterion> pageCriterion = new ArrayList<>();
		final boolean namedOrCustomSearch = isNamedOrCustomSearch(searchParameters);
		SortCriterion sortCriterion = null;

		for (ICriterion criterion : searchParameters) {
			if (criterion instanceof CountCriterion) {
				countCriterion.add(((CountCriterion) criterion));
			}
			else if (criterion instanceof SummaryCriterion) {
				summaryCriterion.add((SummaryCriterion) criterion);
			}
			else if (criterion instanceof PageCriterion) {
				pageCriterion.add((PageCriterion) criterion);
				executionCriteria.add(criterion);
				// A page criterion also adds a count of its page size, so a page criterion
				// combined with an explicit count criterion fails the "at most once" check below.
				countCriterion.add(new CountCriterion(((PageCriterion) criterion).getPageSize()));    // In case we're looking for more pages, make sure we're actually looking for more pages with the count modifier
			}
			else if (criterion instanceof SortCriterion) {
				sortCriterion = (SortCriterion) criterion;
			}
			else {
				executionCriteria.add(criterion);
			}

			// If the criteria is formed like "fieldInFhirQuery != (empty set)" then search is obviously empty
			// Except for named (_query) or custom queries
			if (criterion instanceof ICriterionInternal && !namedOrCustomSearch) {
				if (((ICriterionInternal) criterion).getParameterValue(curaFhirContext.getContext()).isEmpty())
					return new Bundle();
			}
		}


		// Duplicates are rejected before any request is built, because only the first count and
		// the first summary would otherwise be applied.
		if (pageCriterion.size() > 1 || countCriterion.size() > 1 || summaryCriterion.size() > 1) {
			throw new IllegalArgumentException("page, count and summary can be defined at most once (paging uses count too)");
		}

		final IQuery<?> query;
		if (executionCriteria.size() > 0 && executionCriteria.get(0) != null) {
			query = this.getClient().search().forResource(typeToFind);
			for (int i = 0; i < executionCriteria.size(); i++) {
				query.and(executionCriteria.get(i));
			}
		}
		else {
			query = this.getClient().search().forResource(typeToFind);
		}


		if (includeParameters != null)
			for (Include i : includeParameters)
				query.include(i);

		if (andProfiles != null) {
			for (String profile : andProfiles)
				query.withProfile(profile);
		}
		if (orProfiles != null && !orProfiles.isEmpty()) {
			query.withAnyProfile(orProfiles);
		}

		if (countCriterion.size() > 0) {
			int c = countCriterion.get(0).getCount();
			// A count of zero or less is not sent, which leaves the server's default page size in
			// effect.
			if (c > 0)
				query.count(c);
		}
		if (summaryCriterion.size() > 0) {
			query.summaryMode(summaryCriterion.get(0).getSummary());
		}
		if (sortCriterion != null) {
			query.sort(sortCriterion.getSortSpec());
		}

		// When the requested type is itself a Bundle subtype, that type is used for the returned
		// bundle; otherwise a plain Bundle is requested.
		return (Bundle) (Bundle.class.isAssignableFrom(typeToFind) ? query.returnBundle(typeToFind).execute() : query.returnBundle(Bundle.class).execute());
	}

	public <T extends BaseResource> List<FhirWrapper> performTaldaVanForBaseType(
			final Class<T> typeToFind, final List<Class<? extends FhirWrapper>> possibleWrappers, List<Include> includeParameters,
			final ICriterion<? extends IParam>... whereParameters) throws ServiceException {
		PerfToken token = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.ONLINE_SEARCH).subKey(FHIRServiceUtil.generatePerfEntrySubkey2(possibleWrappers, whereParameters)).auditLogAtThresshold(true));
		try {
			// Only named or custom searches can target a base type, because the server resolves
			// the concrete resource types.
			if (!isNamedOrCustomSearch(whereParameters))
				throw new UnsupportedOperationException("search for type " + typeToFind.getName() + " is not supported - query is not named search");

			Bundle bundle = executeQuery(typeToFind, null, null, includeParameters, whereParameters);
			// Resources pulled in only through an include are dropped here, and what is left is
			// wrapped only where a matching wrapper exists.
			List<T> resources = getResourcesOfTypeFromBundleNotOfModeInclude(typeToFind, bundle);
			List<FhirWrapper> result = fhirServiceResourceWrapper.wrapResourcesIfWrapperIsPresent(resources, possibleWrappers);
			token.setSize1(result.size());
			token.setSuccess();

			return result;
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		} finally {
			logger.endPerfMeasurement(token);
		}
	}


	@SuppressWarnings({"rawtypes"})
	protected <T extends BaseResource, W extends FhirWrapper> Bundle searchForBundleResource(final Class<W> wrapper,final Class<T> typeToFind,
																							 AdditionalProfileList additionalProfiles, List<Include> includeParameters, final ICriterion<? extends IParam>... whereParameters) throws ServiceException {
		PerfToken token = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.ONLINE_SEARCH).subKey(FHIRServiceUtil.generatePerfEntrySubkey(wrapper, whereParameters)).auditLogAtThresshold(true));
		try {
			// The resource type's own profile is always required, while the additional profiles
			// are passed as alternatives, so any one of them is enough.
			final String profile = FhirProfileMap.get(typeToFind);
			Set<String> allProfiles = new HashSet<>();
			if (additionalProfiles != null && !additionalProfiles.isEmpty()) {
				allProfiles.addAll(additionalProfiles.getVersionLessProfiles());
			}

			Set<String> profiles = new HashSet<>();
			profiles.add(profile);


			Bundle bundle = executeQuery(typeToFind, profiles, allProfiles, includeParameters, whereParameters);
			token.setSize1(bundle != null ? bundle.getEntry().size() : 0);
			token.setSuccess();
			return bundle;
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}
		finally {
			logger.endPerfMeasurement(token);
		}
	}

	/**
	 *
	 * @param wrapperClass to search for - will be used to determine resource type to find when searching
	 * @param whereParameters used in the fhir query
	 * @param includeParameters for fetching with the searched bundle
	 * @param <W> type to search through
	 * @return the matching FHIR resource count
	 * @throws ServiceException when fhir call failed
	 * @deprecated use {@link #count(Class, ICriterion[])} that does not have a List<Include> parameter
	 */
	@SuppressWarnings("WeakerAccess")
	@Deprecated (since = "22.4")
	public <W extends FhirWrapper> int count(final Class<W> wrapperClass, List<Include> includeParameters, final ICriterion<? extends IParam>... whereParameters)
			throws ServiceException {
		return count(wrapperClass,null,includeParameters,whereParameters);
	}

	/**
	 * @param whereParameters used in the fhir query
	 * @param wrapperClass    to search for - will be used to determine resource type to find when searching
	 * @param <W>             type to search through
	 * @return the matching FHIR resource count
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings("WeakerAccess")
	public <W extends FhirWrapper> int count(final Class<W> wrapperClass, final ICriterion<? extends IParam>... whereParameters)
			throws ServiceException {
		return count(wrapperClass, (AdditionalProfileList) null, whereParameters);
	}
	/**
	 * @param whereParameters used in the fhir query
	 * @param wrapperClass    to search for - will be used to determine resource type to find when searching
	 * @param <W>             type to search through
	 * @return the matching FHIR resource count
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings("WeakerAccess")
	public <W extends FhirWrapper> int count(final Class<W> wrapperClass, final List<? extends ICriterion> whereParameters)
			throws ServiceException {
		return count(wrapperClass, (AdditionalProfileList) null, whereParameters.toArray(new ICriterion[whereParameters.size()]));
	}

	/**
	 *
	 * @param wrapperClass       to search for - will be used to determine resource type to find when searching
	 * @param includeParameters for fetching with the searched bundle
	 * @param whereParameters    used in the fhir query
	 * @param <W>                type to search through
	 * @return List of FhirWrapper objects
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
	public <W extends FhirWrapper> List<W> searchForType(final Class<W> wrapperClass, List<Include> includeParameters,
			                                                  final List<? extends ICriterion> whereParameters) throws ServiceException {
		return searchForType(wrapperClass, null, includeParameters, whereParameters.toArray(new ICriterion[whereParameters.size()]));
	}


	/**
	 * @param wrapperClass       to search for - will be used to determine resource type to find when searching
	 * @param includeParameters  for fetching with the searched bundle
	 * @param whereParameters    used in the fhir query
	 * @param <W>                type to search through
	 * @return List of FhirWrapper objects
	 * @throws ServiceException when fhir call failed
	 */
	@Override
	@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unchecked"})
	public <W extends FhirWrapper> List<W> searchForType(final Class<W> wrapperClass, List<Include> includeParameters,
														      final ICriterion<? extends IParam>... whereParameters) throws ServiceException {
		return searchForType(wrapperClass, null, includeParameters, whereParameters);
	}

	/**
	 *
	 * @param wrapperClass       to search for - will be used to determine resource type to find when searching
	 * @param includeParameters for fetching with the searched bundle
	 * @param whereParameters    used in the fhir query - MUST contain a page-criterion when using this method
	 * @param <W>                type to search through
	 * @return List of resources of the requested page with information about whether there is a next page
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unchecked"})
	public <W extends FhirWrapper> PageResult<W> pagedSearchForType(final Class<W> wrapperClass, List<Include> includeParameters,
																	 ArrayList<ICriterion<? extends IParam>> whereParameters) throws ServiceException {
		return pagedSearchForType(wrapperClass,includeParameters,whereParameters.toArray(new ICriterion[whereParameters.size()]));

	}
	/**
	 *
	 * @param wrapperClass       to search for - will be used to determine resource type to find when searching
	 * @param includeParameters for fetching with the searched bundle
	 * @param whereParameters    used in the fhir query - MUST contain a page-criterion when using this method
	 * @param <W>                type to search through
	 * @return List of resources of the requested page with information about whether there is a next page
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unchecked"})
	public <W extends FhirWrapper> PageResult<W> pagedSearchForType(final Class<W> wrapperClass, List<Include> includeParameters,
																	 final ICriterion<? extends IParam>... whereParameters) throws ServiceException {
		List<ICriterion<? extends IParam>> filtered = new ArrayList<>();
		PageCriterion pageCriterion = null;
		int remainingPages = 0;
		for (ICriterion<? extends IParam>criterion: whereParameters) {
			if (criterion instanceof PageCriterion) {
				pageCriterion = (PageCriterion) criterion;
			} else {
				filtered.add(criterion);
			}
		}

		// A paged search needs a page criterion, because the page size and page number drive the
		// next-page check below.
		if (pageCriterion == null)
			throw new IllegalArgumentException("the search criteria must contain a PageCriterion in order to perform a paged search!");

		// The original criteria, page criterion included, are passed on here so executeQuery sets
		// both the page and its matching count.
		List<W> result = searchForType(wrapperClass, includeParameters, whereParameters);

		// More results than the page size is only logged; the full result list is still returned
		// and remainingPages stays 0.
		if (result.size() > pageCriterion.getPageSize())
			logger.logInfo("Paged search returned more results than the page-size specified");
		else if (result.size() == pageCriterion.getPageSize()){
			// We have a full set of resources - but there might be more
			// Instead of querying for the entire set of resources again, we just query the count
			int totalPages = (count(wrapperClass,filtered.toArray(new ICriterion[filtered.size()])) - (result.size() * (pageCriterion.getPageNumber()+1)) );
			// Any positive remainder means at least one more page exists; remainingPages is only
			// ever 0 or 1 and says nothing about how many pages follow.
			int fullyPopulatedPages = totalPages/pageCriterion.getPageSize();
			if (fullyPopulatedPages + (totalPages % (int)pageCriterion.getPageSize()) > 0)
				remainingPages = 1;
		}
		return new PageResult(result,remainingPages);
	}

	/**
	 *
	 * @param wrapperClass       to search for - will be used to determine resource type to find when searching
	 * @param profiles           the additional profiles (other than natural fhir profile for wrapper-type)
	 * @param includeParameters for fetching with the searched bundle
	 * @param whereParameters    used in the fhir query
	 * @param <T> a fhir resource type to search For
	 * @param <W> type to search through
	 * @return the matching FHIR resource count
	 * @throws ServiceException when fhir call failed
	 * @deprecated use {@link #count(Class, AdditionalProfileList, ICriterion[])} that does not have any List<Include> parameter
	 */
	@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unchecked"})
	@Deprecated(since = "22.4")
	public <T extends BaseResource, W extends FhirWrapper> int count(final Class<W> wrapperClass, AdditionalProfileList profiles, List<Include> includeParameters,
																			final ICriterion<? extends IParam>... whereParameters) throws ServiceException {
		return count(wrapperClass,profiles,whereParameters);
	}

	/**
	 * @param wrapperClass       to search for - will be used to determine resource type to find when searching
	 * @param profiles           the additional profiles (other than natural fhir profile for wrapper-type)
	 * @param whereParameters    used in the fhir query
	 * @param <T> a fhir resource type to search For
	 * @param <W> type to search through
	 * @return the matching FHIR resource count
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unchecked"})
	public <T extends BaseResource, W extends FhirWrapper> int count(final Class<W> wrapperClass, AdditionalProfileList profiles,
																			final ICriterion<? extends IParam>... whereParameters) throws ServiceException {
		// A summary count criterion is appended so the server returns only the total. Adding it to
		// criteria that already hold a summary or page criterion makes executeQuery throw.
		ArrayList<ICriterion<? extends IParam>> criterions = new ArrayList<>(Arrays.asList(whereParameters));
		criterions.add(new SummaryCriterion(SummaryEnum.COUNT));
		ICriterion<? extends IParam> [] arr = new ICriterion[criterions.size()];
		criterions.toArray(arr);
		Bundle bundle = searchForBundleResource(wrapperClass, FHIRServiceResourceWrapper.getFHIRClass(wrapperClass), profiles, Collections.emptyList(), arr);
		// A missing total is reported as 0.
		if (bundle.getTotal() != null)
			return bundle.getTotal();
		return 0;
	}

	/**
	 * @param wrapperClass       to search for - will be used to determine resource type to find when searching
	 * @param profiles           the additional profiles (other than natural fhir profile for wrapper-type)
	 * @param includeParameters for fetching with the searched bundle
	 * @param whereParameters    used in the fhir query
	 * @param <T> a fhir resource type to search For
	 * @param <W> type to search through
	 * @return List of FhirWrapper objects
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unchecked"})
	public <T extends BaseResource, W extends FhirWrapper> List<W> searchForType(final Class<W> wrapperClass, AdditionalProfileList profiles,
																							 List<Include> includeParameters, final ICriterion<? extends IParam>... whereParameters) throws ServiceException {
		final Class fhirTypeClass = FHIRServiceResourceWrapper.getFHIRClass(wrapperClass);

		// The value-set expansion is detected only when there is exactly one criterion and it is
		// named "url". It runs as the $expand operation over HTTP GET instead of a search.
		if (wrapperClass.isAssignableFrom(CuraValueSet.class) && isExpandOperation(whereParameters)) {
			// getOnlyElement is safe here because isExpandOperation has already confirmed there is
			// exactly one criterion.
			ICriterionInternal firstCriteria = (ICriterionInternal) Iterables.getOnlyElement(Arrays.asList(whereParameters));    // Only one parameter for a value-set expansions - the $expand-url
			Parameters params = new Parameters();
			params.addParameter().setName("url").setValue(new StringDt(firstCriteria.getParameterValue(getClient().getFhirContext())));
			// TODO: Need to implement some logging en error handling on this call
			BaseResource result = (BaseResource) getClient().operation().onType(CuraValueSetFHIR.class).named("$expand").withParameters(params).useHttpGet().execute().getParameterFirstRep().getResource();
			return fhirServiceResourceWrapper.wrapResources(Collections.singletonList(result), fhirTypeClass, wrapperClass);
		}

		else {
			final Bundle bundle = searchForBundleResource(wrapperClass, fhirTypeClass, profiles,includeParameters, whereParameters);
			List<? extends BaseResource> resources = getResourcesOfTypeFromBundleNotOfModeInclude(fhirTypeClass, bundle);
			return fhirServiceResourceWrapper.wrapResources(resources, fhirTypeClass, wrapperClass);
		}
	}

	private boolean isExpandOperation(ICriterion<? extends IParam>... whereParameters) {
		// Every criterion here must be an ICriterionInternal; any other criterion type makes the
		// cast fail.
		return whereParameters.length == 1 && ((ICriterionInternal) Iterables.getOnlyElement(Arrays.asList(whereParameters))).getParameterName().equals("url");    // Only one parameter for a valueset expansions - the $expand-url
	}

	@SuppressWarnings("unchecked")
	private <T extends BaseResource> List<T> getResourcesOfTypeFromBundleNotOfModeInclude(Class<T> typeToFind, Bundle bundleResource) {

		List<T> resources = new ArrayList<>();
		for (Bundle.Entry entry : bundleResource.getEntry()) {
			if (typeToFind.isAssignableFrom(entry.getResource().getClass()) &&
					(entry.getSearch().getModeElement().isEmpty() || entry.getSearch().getModeElement().getValueAsEnum()==SearchEntryModeEnum.MATCH)) {
				resources.add((T) entry.getResource());
			}
		}
		return resources;
	}

	/**
	 * @param wrapperClass       to search for - will be used to determine resource type to find when searching
	 * @param includeParameters for fetching with the searched bundle
	 * @param whereParameters    used in the fhir query
	 * @param <W> type to search through
	 * @return a FhirWrapper object
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unchecked"})
	public <T extends Bundle, W extends FhirWrapper<? extends Bundle>> W searchForBundleType(final Class<W> wrapperClass, List<Include> includeParameters, final ICriterion<? extends IParam>... whereParameters) throws ServiceException {
		Class<T> clazz = (Class<T>) (Class<?>) FHIRServiceResourceWrapper.getFHIRClass(wrapperClass);
		final Bundle bundle = searchForBundleResource(wrapperClass, clazz, null, includeParameters, whereParameters);
		return fhirServiceResourceWrapper.wrapResource(bundle, wrapperClass);
	}

	/**
	 * @param query The query to perform
	 * @param searchParameters The parameters of the query
	 * @return All resources in the response
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unchecked"})
	public List<FhirWrapper<?>> performCuraSearch(final ICriterion<StringClientParam> query, final ICriterion<StringClientParam> searchParameters) throws ServiceException {

		try {
			//TODO: get this design sorted out to allow these search to be performed by type instead of through bundle resource
			Bundle bundle = getClient().search().forAllResources().where(query).where(searchParameters).returnBundle(Bundle.class).execute();
			List<BaseResource> lst = bundle.getAllPopulatedChildElementsOfType(BaseResource.class);
			return fhirServiceResourceWrapper.wrapAllResources(lst);
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}

	}

	@SuppressWarnings({"ConstantConditions", "unchecked"})
	public Bundle performTaldaVan(Class<? extends IResource> wrapperClass, DateRangeParam dateRangeParam, ICriterion... searchParameters) throws ServiceException {
		try {
			IQuery query = getClient().search().forResource(wrapperClass);
			if (dateRangeParam != null) {
				query.lastUpdated(dateRangeParam);
			}
			for (ICriterion criterion : searchParameters) {
				query.where(criterion);
			}
			Bundle bundle = (Bundle) query.returnBundle(Bundle.class).execute();
			return bundle;
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}
	}


	/**
	 * @param query The query to perform
	 * @param searchParameters The parameters of the query
	 * @return All resources in the response
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unchecked"})
	public Bundle performCuraSearchForBundle(Class<? extends IResource> wrapperClass, final ICriterion<StringClientParam> query, final ICriterion<StringClientParam> searchParameters, Include... includes) throws ServiceException {
		try {
			IQuery bundle = getClient().search().forResource(wrapperClass);
			for (Include include : includes) {
				bundle.include(include);
			}

			bundle = bundle.where(query).where(searchParameters);

			return (Bundle) bundle.returnBundle(Bundle.class).execute();
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}

	}

	/**
	 *
	 * @param wrapperClass to search for
	 * @param queryName to search with
	 * @param searchParameters to search on
	 * @param includes to perform include with
	 * @param <TWrapper> type to convert resource to
	 * @return a bundle of all resources returned by the named search
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unchecked"})
	public <TWrapper extends IResource>  Bundle performCuraTaldaVanForBundle(Class<TWrapper> wrapperClass, final String queryName, final List<ICriterion<? extends IParam>> searchParameters, Include... includes) throws ServiceException {
		try {
			IQuery query = getClient().search().forResource(wrapperClass);
			query.where(new StringClientParam("_query").matches().value(queryName));
			for (ICriterion<? extends IParam> criterion: searchParameters) {
				if (criterion instanceof CountCriterion)
					query.count(((CountCriterion) criterion).getCount());
				else
					query.where(criterion);
			}

			for (Include include : includes) {
				query.include(include);
			}

			return (Bundle) query.returnBundle(Bundle.class).execute();
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}

	}

	@SuppressWarnings({"unchecked"})
	public List<IBaseResource> transactionalResourceBundle(List<? extends FhirWrapper> fhirWrappers) throws ServiceException {
		try {
			Bundle bundle = new Bundle();
			bundle.setType(BundleTypeEnum.TRANSACTION);

			for (FhirWrapper wrapper: fhirWrappers) {
					Bundle.Entry entry = bundle.addEntry();
					entry.setResource(wrapper.getFhirResource());
					if (wrapper.isMarkedForDeletion() || wrapper.isDeletedVersion()) {
						entry.getRequest().setMethod(HTTPVerbEnum.DELETE);
					} else if (Reference.isNewId(entry.getResource().getId())) {
						entry.getRequest().setMethod(HTTPVerbEnum.POST);
					} else {
						entry.getRequest().setMethod(HTTPVerbEnum.PUT);

					}
			}

			Bundle result = getClient().transaction().withBundle(bundle).execute();

			// The total only presizes the list; the entries themselves are what fill it.
			List<IBaseResource> lst = new ArrayList<>(result.getTotal() != null ? result.getTotal() : 0);

			for (Bundle.Entry entry : result.getEntry()) {
				lst.add(entry.getResource());
			}

			return lst;
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}
	}

	@SuppressWarnings({"unchecked"})
	public void transactionalResourceBundleHandleId(List<LocalFHIRDBResource> resourcesInTransaction, String bundleTransactionId) throws ServiceException {
		try {

			Bundle bundle = new Bundle();
			bundle.setType(BundleTypeEnum.TRANSACTION);

			if (bundleTransactionId != null) {
				bundle.getId().setValue(bundleTransactionId);
			}

			for (LocalFHIRDBResource resource : resourcesInTransaction) {
				FhirWrapper wrapper = resource.getWrapper();
				Bundle.Entry entry = bundle.addEntry();
				entry.setResource(wrapper.getFhirResource());
				if (wrapper.isMarkedForDeletion() || wrapper.isDeletedVersion()) {
					entry.getRequest().setMethod(HTTPVerbEnum.DELETE);
				} else if (resource.isCreateCommand()) {
					entry.getRequest().setMethod(HTTPVerbEnum.POST);
				} else {
					// A new id that is sent with PUT gets version 1
					if (Reference.isNewId(entry.getResource().getId())) {
						IdDt oldId = entry.getResource().getId();
						IdDt newId = new IdDt(oldId.getResourceType(), oldId.getIdPart(), "1");
						entry.getResource().setId(newId);
					}

					entry.getRequest().setMethod(HTTPVerbEnum.PUT);
				}
			}

			getClient().transaction().withBundle(bundle).execute();
		} catch (BaseServerResponseException ex) {
			// A 204 reply carries no FHIR body, so the client throws NonFhirResponseException;
			// that case is treated as success and nothing is returned.
			if (ex instanceof NonFhirResponseException && ((NonFhirResponseException) ex).getStatusCode() == HttpURLConnection.HTTP_NO_CONTENT) {
				// 204 is an empty response
			} else throw ServiceExceptionTranslater.translateException(ex);
		}
	}

	/**
	 * Creates a new resource as a transaction
	 *
	 * @param resourceToCreate the resource to save
	 * @return {@link MethodOutcome} outcome of created resource
	 */
	public MethodOutcome saveResource(FhirWrapper resourceToCreate) throws ServiceException {
		try {
			List<IBaseResource> list = transactionalResourceBundle(Collections.singletonList(resourceToCreate));
			// Only the first resource from the transaction reply is used, so the reply must
			// contain at least one entry.
			MethodOutcome outcome = new MethodOutcome(list.get(0).getIdElement());
			// The server can assign a different id, so the resource is updated to match the one it
			// returned.
			resourceToCreate.getFhirResource().setId(outcome.getId());        // The id could have changed - update resource to reflect this
			return outcome;
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}
	}

	/**
	 * Creates a new resource as a transaction
	 *
	 * @param resourceToCreate the resource to save
	 * @return {@link MethodOutcome} outcome of created resource
	 */
	public MethodOutcome createResource(FhirWrapper resourceToCreate) throws ServiceException {
		try {
			// We use transactions for everything
			return saveResource(resourceToCreate);
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}
	}

	/**
	 * Updates an existing resource
	 *
	 * @param resourceToUpdate the resource
	 * @return {@link MethodOutcome} outcome of update request resource
	 */
	public MethodOutcome updateResource(FhirWrapper resourceToUpdate) throws ServiceException {
		return this.saveResource(resourceToUpdate);
	}

	public List<IBaseResource> deleteResources(List<? extends FhirWrapper<?>> resourceToDelete) throws ServiceException {
		try {
			// Every wrapper is marked for deletion first, so the transaction builder sends each
			// one as DELETE.
			for (FhirWrapper<?> wrapper : resourceToDelete) {
				wrapper.markForDeletion();
			}
			return transactionalResourceBundle(resourceToDelete);
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}
	}


	/**
	 * Deletes an existing resource
	 *
	 * @param resourceToDelete the resource
	 */
	@SuppressWarnings("unused")
	public void deleteResource(FhirWrapper resourceToDelete) throws ServiceException {
		try {
			getClient().delete().resource(resourceToDelete.getFhirResource()).execute();
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}
	}



	/**
	 * @param wrapperClass to search for - will be used to determine resource type to find when searching
	 * @param id the id to search for
	 * @param includes to perform when search executes
	 * @return the result of the search
	 * @throws ServiceException when fhir call fails
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends BaseResource, W extends FhirWrapper> W readWithId(final Class<W> wrapperClass, IdDt id, List<Include> includes) throws ServiceException {

		try {
			// The search can return other matches, for example included resources, so the id parts
			// are compared afterwards and ServiceResourceNotFoundException is thrown if none is
			// equal.
			List<W> resources = searchForType(wrapperClass, includes,BaseResource.RES_ID.matches().value(id.getIdPart()));

			for (FhirWrapper w: resources) {
				if (w.getId().getIdPart().equals(id.getIdPart()))
					return (W) w;
			}

			throw new ServiceResourceNotFoundException(wrapperClass, id);
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}


	}

	/**
	 * @param wrapperClass  to search for - will be used to determine resource type to find when searching
	 * @param id associated with the resource that should be found
	 * @return the result of the read
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends BaseResource, W extends FhirWrapper> W readWithId(final Class<W> wrapperClass, IdDt id) throws ServiceException {

		try {
			Class<? extends IBaseResource> fhirTypeClass = FHIRServiceResourceWrapper.getFHIRClass(wrapperClass);
			BaseResource result = (BaseResource) getClient().read().resource(fhirTypeClass).withId(id.toVersionless()).execute();
			return fhirServiceResourceWrapper.wrapResource(result, wrapperClass);
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}
	}

	/**
	 * @param wrapperClass  to search for - will be used to determine resource type to find when searching
	 * @param ids associated with the resource that should be found
	 * @return the result of the read
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends BaseResource, W extends FhirWrapper> List<W> readWithIds(final Class<W> wrapperClass, Collection<IdDt> ids) throws ServiceException {
		// An empty id list returns at once rather than sending a search without an id value.
		if (ids.isEmpty())
			return Collections.emptyList();

		try {
			// Ids are reduced to their id parts and de-duplicated, so versions are ignored and
			// each resource appears at most once.
			return searchForType(wrapperClass,Collections.emptyList(), FhirWrapper.RES_ID.matchesExactly().values(new ArrayList<>(ids.stream().map(IdDt::getIdPart).collect(Collectors.toSet()))));
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}
	}


	/**
	 * @param wrapperClass to search for - will be used to determine resource type to find when searching
	 * @param id the id to search for
	 * @param <T> the fhir type to read
	 * @param <W> the wrapper to use
	 * @return the result of the vread
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends BaseResource, W extends FhirWrapper> W vReadWithId(final Class<W> wrapperClass, IdDt id) throws ServiceException {
		try {
			Class<T> fhirTypeClass = (Class<T>) FHIRServiceResourceWrapper.getFHIRClass(wrapperClass);
			T result = (T) getClient().vread(fhirTypeClass, id.toUnqualified());
			return fhirServiceResourceWrapper.wrapResource(result, wrapperClass);
		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}

	}

	/**
	 *
	 * @param wrapperClass to search for - will be used to determine resource type to find when searching
	 * @param ids to do versioned read on
	 * @param <T> fhir type of resource
	 * @param <W> wrapper-type to convert fhir resource to
	 * @return a list of wrappers perfectly matching the input ids (no more is returned by the implementation, fewer means the object has been removed (deleted))
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings("unchecked")
	public <T extends BaseResource, W extends FhirWrapper<T>> List<W> vReadWithIds(final Class<W> wrapperClass, Collection<IdDt> ids) throws ServiceException {
		return vReadWithIds(wrapperClass, ids, Collections.emptyList());
	}

	@SuppressWarnings("unchecked")
	public <T extends BaseResource, W extends FhirWrapper<T>> W vReadWithId(final Class<W> wrapperClass, IdDt id, Collection<Include> includes) throws ServiceException {
		// get(0) fails with an exception when the server returns nothing for this id.
		return vReadWithIds(wrapperClass, Collections.singletonList(id), includes).get(0);
	}

	/**
	 *
	 * @param wrapperClass to search for - will be used to determine resource type to find when searching
	 * @param ids to do versioned read on
	 * @param includes to bring along with the searched for resource
	 * @param <T> fhir type of resource
	 * @param <W> wrapper-type to convert fhir resource to
	 * @return a list of wrappers perfectly matching the input ids (no more is
	 * 					returned by the implementation, fewer means the object has been removed (deleted))
	 * @throws ServiceException when fhir call failed
	 */
	@SuppressWarnings("unchecked")
	public <T extends BaseResource, W extends FhirWrapper<T>> List<W> vReadWithIds(final Class<W> wrapperClass, Collection<IdDt> ids, Collection<Include> includes) throws ServiceException {
		Class<T> fhirTypeClass = (Class<T>) FHIRServiceResourceWrapper.getFHIRClass(wrapperClass);

		Parameters params = new Parameters();
		// The ids are sent in their full form, versions included, as a single comma-separated
		// string.
		params.addParameter().setName("ids").setValue(new StringDt(StringUtils.join(Iterables.map(ids, IdDt::getValue), ",")));
		addIncludesToParameters(params, includes);

		final Bundle bundle = executeCommandGetResult("$searchByVersionIds", params);
		List<T> resources = getResourcesOfTypeFromBundleNotOfModeInclude(fhirTypeClass, bundle);
		return fhirServiceResourceWrapper.wrapResources(resources, fhirTypeClass, wrapperClass);
	}

	/**
	 * @param params to add the include parameters to
	 * @param includes to add to params
	 */
	public void addIncludesToParameters(Parameters params, Collection<Include> includes) {
		// Recursive and non-recursive includes go into separate parameters, and each one is added
		// only when it has at least one value.
		if (!includes.isEmpty()) {
			// Add non-recursive includes
			String joinedIncludes = includes.stream().filter(include -> !include.isRecurse()).map(Include::getValue).collect(Collectors.joining(", "));
			if (!joinedIncludes.isEmpty())
				params.addParameter().setName("_include").setValue(new StringDt(joinedIncludes));

			// Add recursive includes
			String joinedRecIncludes = includes.stream().filter(Include::isRecurse).map(Include::getValue).collect(Collectors.joining(", "));
			if (!joinedRecIncludes.isEmpty())
				params.addParameter().setName("_include:recurse").setValue(new StringDt(joinedRecIncludes));
		}
	}


	public <T extends BaseResource> FhirWrapper readWithIdForBaseType(final Class<T> typeToFind, List<Class<? extends FhirWrapper>> possibleWrappers, IdDt id) throws ServiceException {

		try {
			@SuppressWarnings({"unchecked", "ConstantConditions"})
					BaseResource result = getClient().read().resource(typeToFind).withId(id.toVersionless()).execute();
			return fhirServiceResourceWrapper.possiblyWrapResource(possibleWrappers, result);

		} catch (BaseServerResponseException ex) {
			throw ServiceExceptionTranslater.translateException(ex);
		}
	}

	public <T extends BaseResource, W extends FhirWrapper> List<W> getResourceHistory(final Class<W> wrapperClass, IdDt id) throws ServiceException {
		return getResourceHistory(wrapperClass, id, null);
	}

	@SuppressWarnings({"unchecked", "SameParameterValue"})
	public <T extends BaseResource, W extends FhirWrapper> List<W> getResourceHistory(final Class<W> wrapperClass, IdDt id, Date since) throws ServiceException {
		Class<T> fhirTypeClass = (Class<T>) FHIRServiceResourceWrapper.getFHIRClass(wrapperClass);

		// Only instance history is read; entries whose type is not the wrapper's FHIR type are
		// dropped.
		final IHistoryUntyped history = getClient().history().onInstance(id);
		final Bundle bundle = history.andReturnBundle(Bundle.class).since(since).execute();
		List<T> resources = getResourcesOfTypeFromBundleNotOfModeInclude(fhirTypeClass, bundle);

		return fhirServiceResourceWrapper.wrapResources(resources, fhirTypeClass, wrapperClass);
	}

	public Parameters executeCommandRaw(String commandName, Parameters inParemeters) throws ServiceException {
		try {
			return getClient().operation().onServer().named(commandName).withParameters(inParemeters).execute();
		} catch (BaseServerResponseException e) {
			throw ServiceExceptionTranslater.translateException(e);
		}
	}
	public Bundle executeCommandRawExpectingBundle(String commandName, Parameters inParemeters) throws ServiceException {
		try {
			return getClient().operation().onServer().named(commandName).withParameters(inParemeters).returnResourceType(Bundle.class).execute();
		} catch (BaseServerResponseException e) {
			throw ServiceExceptionTranslater.translateException(e);
		}
	}

	/**
	 * The reply must hold an OperationOutcome as its first parameter, with at least one issue. The
	 * result is true only when the first issue has severity INFORMATION.
	 */
	public boolean executeCommand(String commandName, Parameters inParemeters) throws ServiceException {
		try {
			// This kind of method should have a return of type Parameters and the first parameter in it should have a valueElement of a resource of type Issue
			Parameters parameters = getClient().operation().onServer().named(commandName).withParameters(inParemeters).execute();
			OperationOutcome outcome = (OperationOutcome) parameters.getParameter().get(0).getResource();
			OperationOutcome.Issue issueResult = outcome.getIssue().get(0);
			return issueResult.getSeverityElement().getValueAsEnum() == IssueSeverityEnum.INFORMATION;
		} catch (BaseServerResponseException e) {
			throw ServiceExceptionTranslater.translateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IResource> T executeCommandGetResult(String commandName, Parameters inParemeters) throws ServiceException {
		try {
			Parameters params = getClient().operation().onServer().named(commandName).withParameters(inParemeters).execute();
			// Only the first output parameter's resource is returned, cast to whatever type the
			// caller expects; a wrong type fails at the caller's use site.
			return (T) params.getParameter().get(0).getResource();
		} catch (BaseServerResponseException e) {
			throw ServiceExceptionTranslater.translateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IResource> T executeCommandGetResult(String commandName, Parameters inParemeters, Class<? extends IBaseResource> onType) throws ServiceException {
		try {
			Parameters params = getClient().operation().onType(onType).named(commandName).withParameters(inParemeters).execute();
			return (T) params.getParameter().get(0).getResource();
		} catch (BaseServerResponseException e) {
			throw ServiceExceptionTranslater.translateException(e);
		}
	}

	public <TWrapper extends FhirWrapper> List<TWrapper> taldaVan(Class<TWrapper> wrapperClass, String query, List<Include> includes, ICriterion<? extends IParam>... criteria) throws ServiceException {
		StringClientParam queryParam = new StringClientParam("_query");

		// _query goes first so that isNamedOrCustomSearch sees it and executeQuery does not
		// short-circuit on empty values.
		List<ICriterion<? extends IParam>> list = new ArrayList<>(criteria.length + 1);
		list.add(queryParam.matches().value(query));
		list.addAll(Arrays.asList(criteria));

		// _query is one of the query params so take it as a criterion
		return this.searchForType(wrapperClass, includes, list);
	}

	/**
	 * @param idParts a list of ids without the resource name or version nr - perfect match for id with exact string match is performed
	 * @return all of the mixed types that overlap with the given ids
	 * @throws ServiceException when operation fails
	 */
	public List<FhirWrapper<?>> readMixedTypesWithIds(List<String> idParts) throws ServiceException {
		if (idParts.isEmpty()) return Collections.emptyList();

		return performCuraSearch(CuraSearches.READ_BY_IDS, CuraSearches.ID_LIST.matches().values(new ArrayList<>(idParts)));
	}

	@SuppressWarnings({"unchecked", "SpellCheckingInspection"})
	public <W extends BaseResource> W readDepot(Class<W> resourceClass, IdDt id) throws ServiceException {
		String fhirProfile = getFhirProfile(resourceClass);

		Parameters parameters = new Parameters();
		parameters.addParameter().setName("aidDepotResourceId").setValue(id);
		parameters.addParameter().setName("_profile").setValue(new StringDt(fhirProfile));

		Bundle bundle = executeCommandGetResult("$readAidDepotResourceById", parameters);
		// An empty depot reply returns null rather than throwing an exception.
		Bundle.Entry entry = Iterables.getOnlyElement(bundle.getEntry(), null);
		if (entry == null) {
			return null;
		}

		return resourceClass.cast(FHIRParserHelper.toCuraResource(entry.getResource()));
	}

	public <W extends FhirWrapper> W readDepot(Class<W> theClass, IdDt id, Include... includes) throws ServiceException {
		return readDepot(theClass, id, Arrays.asList(includes));
	}

	@SuppressWarnings("unchecked")    // Ignore cast to W - it's correct
	private <W extends FhirWrapper> W readDepot(final Class<W> resourceClass, IdDt id, List<Include> includes) throws ServiceException {
		List<W> resources = taldaVan(resourceClass, "searchDepotById", includes, BaseResource.RES_ID.matches().value(id.getIdPart()));

		for (FhirWrapper w : resources) {
			// The id parts are compared again because the named search can return more than the
			// requested resource.
			if (w.getId().getIdPart().equals(id.getIdPart()))
				return (W) w;
		}

		throw new ServiceResourceNotFoundException(resourceClass, id);
	}

	private <W extends BaseResource> String getFhirProfile(Class<W> resourceClass) throws ServiceException {
		try {
			// Reads the static FHIR_PROFILE field by reflection
			return (String) resourceClass.getField("FHIR_PROFILE").get(null);
		} catch (Exception e) {
			throw new ServiceException("Unresolvable fhir profile", e);
		}
	}
}
