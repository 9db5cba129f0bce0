/*
 * Reads, saves, deletes and searches housing-unit locations, and the residence and daycare-center
 * locations placed under them, through FHIR DSTU2 wrapper calls. Single reads, searches, saves and
 * deletes go through fhirServiceWrapper. Lookups by a list of ids and the two server-side
 * expansion operations go through onlineWrapper. Saving a unit first asks ResidenceUpdateManager
 * which of the unit's current residences must change, writes them with the unit in one transaction
 * call, then reads the unit back with its includes. Deletion goes ahead only when no residence,
 * daycare center or child unit still points to the unit through partOf.
 */
package com.privivio.cura.client.core.service.fhir.housingunit;

import ca.uhn.fhir.model.api.ExtensionDt;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ListResource;
import ca.uhn.fhir.model.dstu2.resource.Location;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.CriterionUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDaycareCenterLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingUnitLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceLocation;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.CuraHousingLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class HousingUnitLocationService
{
	/**
	 * Name of the date search parameter that filters child locations by end date in
	 * getLocationChildrenCountsByUnits.
	 */
	private static final String END_DATE = "endDate-date";
	/**
	 * Captured once when the class loads.
	 */
	private static final Date TODAY = new Date();

	private final FhirServiceWrapper fhirServiceWrapper;
	private final FhirServiceOnlineWrapper onlineWrapper;

	@Inject
	public HousingUnitLocationService(final FhirServiceWrapper fhirServiceWrapper, final FhirServiceOnlineWrapper onlineWrapper)
	{
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.onlineWrapper = onlineWrapper;
	}

	/**
	 * oldStartDate and oldEndDate are the unit's dates before the edit. Together with the unit's
	 * stored residences, they let ResidenceUpdateManager pick the residences that must be saved
	 * along with the unit.
	 */
	public CuraHousingUnitLocation saveHousingUnitLocation(final CuraHousingUnitLocation unit, final Date oldStartDate, final Date oldEndDate) throws ServiceException
	{
		// Residences are fetched by the unit's id before anything is written, so they reflect
		// stored state. The returned list must accept add, because the unit is appended to it
		// next.
		final List<FhirWrapper> list = ResidenceUpdateManager.collectResidencesToUpdate(unit, oldStartDate, oldEndDate, getResidencesByUnit(unit.getId()));
		list.add(unit);
		fhirServiceWrapper.saveResourceBundleInTransaction(list);
		// The unit is re-read rather than returning the caller's object, so the result carries the
		// included partOf parent and supplier organization.
		return getHousingUnitLocation(unit.getId());
	}

	/**
	 * Reads one unit by id and pulls in its partOf parent and its supplier organization as
	 * included resources.
	 */
	public CuraHousingUnitLocation getHousingUnitLocation(final IdDt id) throws ServiceException
	{
		return fhirServiceWrapper.readWithId(CuraHousingUnitLocation.class, id, Arrays.<Include>asList(CuraHousingUnitLocation.INCLUDE_PARTOF, CuraHousingUnitLocation.INCLUDE_SUPPLIERORGANIZATION));
	}

	public void deleteHousingUnitLocation(final CuraHousingUnitLocation unit) throws ServiceException
	{
		// When any residence, daycare center or child unit still refers to this unit, a
		// ServiceException is thrown and nothing is deleted.
		if (isReferencedElsewhere(unit))
		{
			throw new ServiceException("Unit is in use and can not be deleted");
		}
		fhirServiceWrapper.deleteResource(unit);
	}

	public List<CuraHousingUnitLocation> getHousingUnitsByReference(final List<String> ids) throws ServiceException
	{
		// An empty id list returns at once without a server call. Otherwise one exact-match search
		// covers all ids and includes the supplier organizations.
		if (ids.isEmpty())
		{
			return Collections.emptyList();
		}
		return onlineWrapper.searchForType(CuraHousingUnitLocation.class, Arrays.<Include>asList(CuraHousingUnitLocation.INCLUDE_SUPPLIERORGANIZATION), CuraHousingUnitLocation.RES_ID.matchesExactly().values(ids));
	}

	/**
	 * Count how many other units that has the same identifier
	 * 
	 * @param unitId
	 * @param externalOrganisationReference
	 * @return number of other units with the same identifier
	 * @throws ServiceException
	 */
	public int countOtherHousingUnitsByExternalOrganisationReference(final String unitId, final String externalOrganisationReference) throws ServiceException
	{
		int count = 0;
		// The exact identifier search can return the unit being edited, so the loop skips it.
		// Example: three matches, one of which is unitId, give 2.
		for (final CuraHousingUnitLocation location : fhirServiceWrapper.searchForType(CuraHousingUnitLocation.class, CuraHousingUnitLocation.IDENTIFIER.exactly().identifier(externalOrganisationReference)))
		{
			// Only the id part is compared, ignoring case, so a versioned id of the same unit is
			// still treated as itself.
			if (!unitId.equalsIgnoreCase(location.getId().getIdPart()))
			{
				count++;
			}
		}
		return count;
	}

	public List<CuraHousingUnitLocation> searchHousingUnitByName(final String name, final int maxCount) throws ServiceException
	{
		// Passes no municipality and false for the right-to-assignment filter, so only the name
		// criteria and the count apply.
		return getHousingUnitLocationsByNameAndMunicipality(name, null, false, maxCount);
	}

	public List<CuraHousingUnitLocation> getHousingUnitLocationsByNameAndMunicipality(final String name, final Coding municipality, final Boolean onlyRightToAssignment, final int maxCount) throws ServiceException
	{
		// All criteria in one search must hold together: an optional municipality, the
		// name-contains criteria from CriterionUtil, an optional rightToAssignment=true code, and
		// a count criterion built from maxCount.
		final List<ICriterion<? extends IParam>> searchParams = new ArrayList<ICriterion<? extends IParam>>();
		addMunicipalityCriterion(searchParams, municipality);
		searchParams.addAll(CriterionUtil.getContainsCriteria(CuraHousingUnitLocation.NAME, name));
		if (onlyRightToAssignment)
		{
			searchParams.add(CuraHousingUnitLocation.RIGHTTOASSIGNMENT.exactly().code("true"));
		}
		searchParams.add(new CountCriterion(maxCount));
		return fhirServiceWrapper.searchForType(CuraHousingUnitLocation.class, Collections.<Include>emptyList(), searchParams);
	}

	/**
	 * Searches by name alone, then keeps only units whose supplier organization id part is in
	 * organizationIds. maxCount limits the server search before this filter, so fewer than
	 * maxCount units can come back even when more exist. A null or empty organizationIds gives an
	 * empty list, not an unfiltered one.
	 */
	public List<CuraHousingUnitLocation> getHousingUnitLocationsByNameAndOrganization(final String name, final List<String> organizationIds, final Boolean onlyRightToAssingment, final int maxCount) throws ServiceException
	{
		final List<CuraHousingUnitLocation> unitsByName = getHousingUnitLocationsByNameAndMunicipality(name, null, onlyRightToAssingment, maxCount);
		final List<CuraHousingUnitLocation> locations = new ArrayList<>();
		if (organizationIds != null && !organizationIds.isEmpty())
		{
			for (final CuraHousingUnitLocation housingUnitLocation : unitsByName)
			{
				// Units without a supplier organization are skipped before getId is called on it.
				if (!housingUnitLocation.getSupplierOrganization().isEmpty() && organizationIds.contains(housingUnitLocation.getSupplierOrganization().getId().getIdPart()))
				{
					locations.add(housingUnitLocation);
				}
			}
		}
		return locations;
	}

	public List<CuraHousingUnitLocation> getHousingUnitLocationChildren(final IdDt id) throws ServiceException
	{
		// Finds direct children only, meaning units whose partOf is the given id. Deeper
		// descendants are not followed.
		return fhirServiceWrapper.searchForType(CuraHousingUnitLocation.class, CuraHousingUnitLocation.PARTOF.hasId(id));
	}

	public List<CuraHousingUnitLocation> getMunicipalityChildren(final String municipality) throws ServiceException
	{
		// municipality is matched as a code value within a fixed NUTS code system, not as free
		// text.
		return fhirServiceWrapper.searchForType(CuraHousingUnitLocation.class, CuraHousingUnitLocation.MUNICIPALITY.exactly().systemAndValues("http://www.dst.dk/da/Statistik/dokumentation/Nomenklaturer/NUTS", Collections.singletonList(municipality)));
	}

	/**
	 * Sends every id, joined by commas into one partOf parameter, to the server expansion
	 * operation. For example, ids 1 and 2 are sent as "1,2". Each idVersionList extension on the
	 * returned list becomes one reference, in the order the server gives them.
	 */
	public List<Reference<CuraHousingUnitLocation>> getExpandedUnitList(final List<String> unitList) throws ServiceException
	{
		final List<Reference<CuraHousingUnitLocation>> items = new ArrayList<>();
		final Parameters parameters = new Parameters();
		parameters.addParameter().setName("partOf").setValue(new StringDt(StringUtils.join(unitList, ",")));
		final ListResource listResource = onlineWrapper.executeCommandGetResult("$housingGetExpandedUnitList", parameters);
		for (final ExtensionDt extension : listResource.getUndeclaredExtensionsByUrl("http://curafhir.dk/x/idVersionList/"))
		{
			// The extension value is cast to IdDt, so the reference carries only that id and no
			// display text.
			final ResourceReferenceDt resourceRef = new ResourceReferenceDt((IdDt) extension.getValue());
			items.add(new Reference<>(resourceRef));
		}
		return items;
	}

	public List<Reference<CuraHousingUnitLocation>> getReverseExpandedUnitList(final List<String> unitList) throws ServiceException
	{
		final List<Reference<CuraHousingUnitLocation>> items = new ArrayList<>();
		final Parameters parameters = new Parameters();
		// Same flow as getExpandedUnitList, but the joined ids go to the reverse operation as _id
		// instead of partOf.
		parameters.addParameter().setName("_id").setValue(new StringDt(StringUtils.join(unitList, ",")));
		final ListResource listResource = onlineWrapper.executeCommandGetResult("$housingGetReverseExpandedUnitList", parameters);
		for (final ExtensionDt extension : listResource.getUndeclaredExtensionsByUrl("http://curafhir.dk/x/idVersionList/"))
		{
			final ResourceReferenceDt resourceRef = new ResourceReferenceDt((IdDt) extension.getValue());
			items.add(new Reference<>(resourceRef));
		}
		return items;
	}

	public List<CuraResidenceLocation> getResidencesByUnit(final IdDt unitId) throws ServiceException
	{
		// Direct residences of the unit, with no included resources.
		return fhirServiceWrapper.searchForType(CuraResidenceLocation.class, CuraResidenceLocation.PARTOF.hasId(unitId));
	}

	/**
	 * A residence matches when either its primary or its alternative type of place is in
	 * typeOfPlaces. Criteria in one search must all hold, so two searches run and their results
	 * are merged. With useExpandedUnitList, residences under any unit returned by the expansion
	 * match. Otherwise only direct residences of unitId match.
	 */
	public List<CuraResidenceLocation> getResidencesByUnitAndTypeOfPlaces(final IdDt unitId, final List<String> typeOfPlaces, final boolean useExpandedUnitList) throws ServiceException
	{
		final List<ICriterion<? extends IParam>> criteria1 = new ArrayList<ICriterion<? extends IParam>>();
		final List<String> unitIds = new ArrayList<>();
		if (useExpandedUnitList)
		{
			// Only the id part goes to the expansion, so any version on unitId is dropped.
			for (final Reference<CuraHousingUnitLocation> unit : getExpandedUnitList(Arrays.asList(unitId.getIdPart())))
			{
				unitIds.add(unit.getId().getIdPart());
			}
		}
		if (useExpandedUnitList)
		{
			criteria1.add(CuraResidenceLocation.PARTOF.hasAnyOfIds(unitIds));
		}
		else
		{
			criteria1.add(CuraResidenceLocation.PARTOF.hasId(unitId));
		}
		criteria1.add(CuraResidenceLocation.PRIMARYTYPEOFPLACE.exactly().systemAndValues("http://curafhir.dk/cs/TypeOfPlace", typeOfPlaces));
		final List<ICriterion<? extends IParam>> criteria2 = new ArrayList<ICriterion<? extends IParam>>();
		if (useExpandedUnitList)
		{
			criteria2.add(CuraResidenceLocation.PARTOF.hasAnyOfIds(unitIds));
		}
		else
		{
			criteria2.add(CuraResidenceLocation.PARTOF.hasId(unitId));
		}
		criteria2.add(CuraResidenceLocation.ALTERNATIVETYPEOFPLACE.exactly().systemAndValues("http://curafhir.dk/cs/TypeOfPlace", typeOfPlaces));
		final List<CuraResidenceLocation> locations = fhirServiceWrapper.searchForType(CuraResidenceLocation.class, Collections.<Include>singletonList(CuraResidenceLocation.INCLUDE_PARTOF), criteria1.toArray(new ICriterion[criteria1.size()]));
		final List<CuraResidenceLocation> list = fhirServiceWrapper.searchForType(CuraResidenceLocation.class, Collections.<Include>singletonList(CuraResidenceLocation.INCLUDE_PARTOF), criteria2.toArray(new ICriterion[criteria2.size()]));
		// The first search's results come first, in their order. A second-search result is added
		// only when List.contains, through the wrapper's equals, finds no equal entry already
		// present.
		for (final CuraResidenceLocation residenceLocation : list)
		{
			if (!locations.contains(residenceLocation))
			{
				locations.add(residenceLocation);
			}
		}
		return locations;
	}

	public List<CuraDaycareCenterLocation> getDaycareCentersByUnit(final IdDt unitId) throws ServiceException
	{
		// Includes each center's partOf so that the parent unit comes back with the result.
		return fhirServiceWrapper.searchForType(CuraDaycareCenterLocation.class, Collections.<Include>singletonList(CuraDaycareCenterLocation.INCLUDE_PARTOF), CuraDaycareCenterLocation.PARTOF.hasId(unitId));
	}

	/**
	 * Unlike residences, daycare centers are matched on a single type-of-place field, and only
	 * direct children of unitId.
	 */
	public List<CuraDaycareCenterLocation> getDaycareCentersByUnitAndTypeOfPlaces(final IdDt unitId, final List<String> typeOfPlaces) throws ServiceException
	{
		final List<ICriterion<? extends IParam>> criteria = new ArrayList<ICriterion<? extends IParam>>();
		criteria.add(CuraDaycareCenterLocation.PARTOF.hasId(unitId));
		criteria.add(CuraDaycareCenterLocation.TYPEOFPLACE.exactly().systemAndValues("http://curafhir.dk/cs/TypeOfPlace", typeOfPlaces));
		return fhirServiceWrapper.searchForType(CuraDaycareCenterLocation.class, Collections.<Include>singletonList(CuraDaycareCenterLocation.INCLUDE_PARTOF), criteria.toArray(new ICriterion[criteria.size()]));
	}

	/**
	 * Builds references to the direct child units, with each unit's name set as the display text.
	 */
	public List<Reference<CuraHousingUnitLocation>> getHousingUnitLocationChildrenReferences(final IdDt id) throws ServiceException
	{
		final List<CuraHousingUnitLocation> children = getHousingUnitLocationChildren(id);
		final List<Reference<CuraHousingUnitLocation>> references = new ArrayList<Reference<CuraHousingUnitLocation>>();
		for (final CuraHousingUnitLocation unit : children)
		{
			final ResourceReferenceDt resourceRef = new ResourceReferenceDt(unit.getId());
			resourceRef.setDisplay(unit.getName());
			references.add(new Reference<CuraHousingUnitLocation>(resourceRef));
		}
		return references;
	}

	/**
	 * Collects the units' id parts, runs the two active-child searches, then tallies each result
	 * under its own partOf reference. Units with no active child get no entry, so a missing key
	 * means zero. Lookups by a caller's reference depend on Reference equals and hashCode.
	 */
	public <T extends FhirWrapper<? extends Location>> Map<Reference<CuraHousingUnitLocation>, Integer> getLocationChildrenCountsByUnits(final List<Reference<CuraHousingUnitLocation>> units, final Class<T> searchClass) throws ServiceException
	{
		final List<String> unitIds = new ArrayList<String>();
		for (final Reference<CuraHousingUnitLocation> unit : units)
		{
			unitIds.add(unit.getId().getIdPart());
		}
		// Two searches count the active children: those with an end date after today, and those
		// with no end date at all.
		final List<T> locations = fhirServiceWrapper.searchForType(searchClass, CuraHousingUnitLocation.PARTOF.hasAnyOfIds(unitIds), new DateClientParam(END_DATE).after().day(new Date()));
		// A location ending exactly on today matches neither search and is not counted.
		locations.addAll(fhirServiceWrapper.searchForType(searchClass, CuraHousingUnitLocation.PARTOF.hasAnyOfIds(unitIds), new DateClientParam(END_DATE).isMissing(true)));

		final Map<Reference<CuraHousingUnitLocation>, Integer> childCountByUnit = new HashMap<>();

		for (final FhirWrapper wrapper : locations)
		{
			// Every result is cast to CuraHousingLocation to read partOf, so searchClass must
			// yield wrappers implementing that interface.
			final Reference reference = ((CuraHousingLocation) wrapper).getPartOf();
			if (childCountByUnit.containsKey(reference))
			{
				// Example: two children under unit A and one under unit B give {A=2, B=1}.
				childCountByUnit.put(reference, childCountByUnit.get(reference) + 1);
			}
			else
			{
				childCountByUnit.put(reference, 1);
			}

		}
		return childCountByUnit;
	}

	private void addMunicipalityCriterion(final List<ICriterion<? extends IParam>> criterions, final Coding municipality)
	{
		// A null municipality adds no criterion.
		if (municipality == null)
		{
			return;
		}
		// Without a system the code matches in any code system. With one, system and code must
		// both match.
		if (municipality.getSystem() == null)
		{
			criterions.add(CuraHousingUnitLocation.MUNICIPALITY.exactly().code(municipality.getCode()));
		}
		else
		{
			criterions.add(CuraHousingUnitLocation.MUNICIPALITY.exactly().systemAndCode(municipality.getSystem(), municipality.getCode()));
		}
	}

	private boolean isReferencedElsewhere(final CuraHousingUnitLocation unit) throws ServiceException
	{
		// Can't delete units with residence locations, daycare centers or child units.
		if (getResidencesByUnit(unit.getId()).size() > 0 || getDaycareCentersByUnit(unit.getId()).size() > 0)
		{
			return true;
		}
		// Child units are searched only when no residence or daycare center was found.
		return getHousingUnitLocationChildren(unit.getId()).size() > 0;
	}
}
