package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.services.api.resources.wrapper.CuraConditionActivityMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Reads and writes the mappings that link a functioning or health condition to granted activities.
 */
public class ConditionActivitiesMappingService
{
	private final FhirServiceWrapper fhirService;

	@Inject
	public ConditionActivitiesMappingService(FhirServiceWrapper fhirService)
	{
		this.fhirService = fhirService;
	}

	public void saveMapping(ConditionActivitiesMappingModel mappingModel) throws ServiceException
	{
		fhirService.saveResource(mappingModel.getResource());
	}

	public ConditionActivitiesMappingModel getFunctionalAbilityActivitiesMapping(Reference<CuraFunctioningCondition> functionalAbilityRef) throws ServiceException
	{
		List<CuraConditionActivityMapping> mappings = fhirService.searchForType(CuraConditionActivityMapping.class,
				Arrays.asList(CuraConditionActivityMapping.INCLUDE_ACTIVITY),
				CuraConditionActivityMapping.FUNCTIONALABILITYCONDITION.hasId(functionalAbilityRef.getId()));

		// Several mappings may exist for one condition; the newest by last update time is taken,
		// and ties keep the earliest in the search result.
		if (mappings.size() > 0)
		{
			// NOTE: Pick the mapping that was last updated.

			CuraConditionActivityMapping mapping = mappings.get(0);

			for (int i = 1; i < mappings.size(); i++)
			{
				if (mappings.get(i).getLastUpdateTime().after(mapping.getLastUpdateTime()))
				{
					mapping = mappings.get(i);
				}
			}

			return wrapResource(mapping);
		}

		// The empty model is not saved here; it exists only so callers can fill and save it.
		return ConditionActivitiesMappingModel.createEmptyFunctionalAbilityMappingModel(functionalAbilityRef);
	}

	/**
	 * @param conditionRefs
	 * @param returnEmptyResource - set to true to return an empty mapping model when no mapping could be found, false - to omit any models else
	 * @return a map of conditions to their condition <-> activities mappings
	 * @throws ServiceException
	 */
	public Map<Reference<CuraFunctioningCondition>, ConditionActivitiesMappingModel> getFunctionalAbilityActivitiesMappings(Set<Reference<CuraFunctioningCondition>> conditionRefs, boolean returnEmptyResource)
			throws ServiceException
	{
		if (conditionRefs.isEmpty())
		{
			return Collections.emptyMap();
		}

		Set<String> ids = new HashSet<>();
		for (Reference<CuraFunctioningCondition> ref : conditionRefs)
		{
			// Ids are made versionless so that any version of a condition matches its mappings.
			ids.add(ref.getId().toVersionless().getValue());
		}

		List<CuraConditionActivityMapping> mappings = fhirService.searchForType(CuraConditionActivityMapping.class,
				Arrays.asList(CuraConditionActivityMapping.INCLUDE_ACTIVITY), CuraConditionActivityMapping.FUNCTIONALABILITYCONDITION.hasAnyOfIds(ids));

		Map<Reference<CuraFunctioningCondition>, ConditionActivitiesMappingModel> ret = new HashMap<>();

		// NOTE: Keep only one mapping for each condition, preferring the one that was last updated.
		for (CuraConditionActivityMapping mapping : mappings)
		{
			ConditionActivitiesMappingModel modelInMap = ret.get(mapping.getFunctionalAbilityCondition());
			
			// Keeps the stored model only when it is strictly newer; on equal times the later
			// mapping in the list replaces it.
			boolean needsUpdate = modelInMap != null && modelInMap.getResource().getLastUpdateTime().after(mapping.getLastUpdateTime());
			
			// Keys come from the mapping's own reference, so lookups by the caller's references
			// work only if the two compare equal.
			ret.put(mapping.getFunctionalAbilityCondition(), needsUpdate  ? modelInMap : wrapResource(mapping));
		}

		// Fill-in runs for every requested condition that is still without a mapping, even when
		// duplicates occur.
		if (returnEmptyResource)
		{
			for (Reference<CuraFunctioningCondition> conditionRef : conditionRefs)
			{
				if (!ret.containsKey(conditionRef))
				{
					ret.put(conditionRef, ConditionActivitiesMappingModel.createEmptyFunctionalAbilityMappingModel(conditionRef));
				}
			}
		}

		return ret;
	}

	public ConditionActivitiesMappingModel getHealthConditionActivitiesMapping(Reference<CuraHealthCondition> healthConditionRef) throws ServiceException
	{
		List<CuraConditionActivityMapping> mappings = fhirService.searchForType(CuraConditionActivityMapping.class,
				Arrays.asList(CuraConditionActivityMapping.INCLUDE_ACTIVITY),
				CuraConditionActivityMapping.HEALTHCONDITION.hasId(healthConditionRef.getId()));
		// Unlike the functional-ability lookup, this takes the first result with no ordering by
		// update time.
		if (mappings.size() > 0)
		{
			return wrapResource(mappings.get(0));
		}
		else
		{
			return ConditionActivitiesMappingModel.createEmptyHealthConditionMappingModel(healthConditionRef);
		}
	}

	/**
	 * @param conditionRefs
	 * @param returnEmptyResource - set to true to return an empty mapping model when no mapping could be found, false - to omit any models else
	 * @return a map of conditions to their condition <-> activities mappings
	 * @throws ServiceException
	 */
	public Map<Reference<CuraHealthCondition>, ConditionActivitiesMappingModel> getHealthConditionActivitiesMappings(Set<Reference<CuraHealthCondition>> conditionRefs, boolean returnEmptyResource)
			throws ServiceException
	{
		if (conditionRefs.isEmpty())
		{
			return Collections.emptyMap();
		}

		Set<String> ids = new HashSet<>();
		for (Reference<CuraHealthCondition> ref : conditionRefs)
		{
			ids.add(ref.getId().toVersionless().getValue());
		}

		List<CuraConditionActivityMapping> mappings = fhirService.searchForType(CuraConditionActivityMapping.class, Arrays.asList(CuraConditionActivityMapping.INCLUDE_ACTIVITY), CuraConditionActivityMapping.HEALTHCONDITION.hasAnyOfIds(ids));

		Map<Reference<CuraHealthCondition>, ConditionActivitiesMappingModel> ret = new HashMap<>();

		// NOTE: Only one mapping is kept for each condition.
		for (CuraConditionActivityMapping mapping : mappings)
		{
			// Duplicates for one condition are resolved by search order, and the last one wins.
			ret.put(mapping.getHealthCondition(), wrapResource(mapping));
		}

		// Same fill-in as the functional-ability variant, also applied when duplicates
		// occur.
		if (returnEmptyResource)
		{
			for (Reference<CuraHealthCondition> conditionRef : conditionRefs)
			{
				if (!ret.containsKey(conditionRef))
				{
					ret.put(conditionRef, ConditionActivitiesMappingModel.createEmptyHealthConditionMappingModel(conditionRef));
				}
			}
		}

		return ret;
	}

	public Collection<ConditionActivitiesMappingModel> getConditionMappingsForActivity(Reference<CuraGrantedProcedureRequest> activityRef) throws ServiceException
	{
		List<CuraConditionActivityMapping> mappings = fhirService.searchForType(CuraConditionActivityMapping.class,
				CuraConditionActivityMapping.ACTIVITY.hasId(activityRef.getId().toVersionless().getValue()));

		return wrapAll(mappings);
	}

	public Collection<ConditionActivitiesMappingModel> getConditionMappingsForActivities(List<Reference<CuraGrantedProcedureRequest>> activityRefs) throws ServiceException
	{
		List<CuraConditionActivityMapping> mappings = fhirService.searchForType(CuraConditionActivityMapping.class,
				CuraConditionActivityMapping.ACTIVITY.hasAnyOfIds(activityRefs.stream().map(f -> f.getId().toVersionless().getValue()).collect(Collectors.toList())));

		return wrapAll(mappings);
	}

	private List<ConditionActivitiesMappingModel> wrapAll(List<CuraConditionActivityMapping> mappings)
	{
		List<ConditionActivitiesMappingModel> ret = new ArrayList<>();
		for (CuraConditionActivityMapping mapping : mappings)
		{
			ret.add(wrapResource(mapping));
		}
		return ret;
	}

	private ConditionActivitiesMappingModel wrapResource(CuraConditionActivityMapping resource)
	{
		return new ConditionActivitiesMappingModel(resource);
	}

	/**
	 * Creates, saves and returns a mapping between the given functional ability and activity of the given citizen
	 * 
	 * @param currentCitizenId
	 * @param functionalAbilityId
	 * @param activityId
	 * @return a mapping between the given functional ability and activity of the given citizen
	 * @throws ServiceException
	 */
	public ConditionActivitiesMappingModel addFunctionalAbilityActivityMapping(FHIRId currentCitizenId, IdDt functionalAbilityId, IdDt activityId)
			throws ServiceException
	{
		// Reuses the existing mapping, or an unsaved empty one, so activities gather on a single
		// resource per condition.
		ConditionActivitiesMappingModel mappingModel = getFunctionalAbilityActivitiesMapping(new Reference<>(functionalAbilityId));

		mappingModel.setCitizenReference(new Reference<>(currentCitizenId.getIdDt()));
		mappingModel.addActivity(new Reference<CuraGrantedProcedureRequest>(activityId));

		saveMapping(mappingModel);

		// Read again after saving so the result carries the server's stored state and update time.
		return getFunctionalAbilityActivitiesMapping(new Reference<>(functionalAbilityId));
	}

	/**
	 * Creates, saves and returns a mapping between the given health condition and activity of the given citizen
	 *
	 * @param currentCitizenId
	 * @param healthConditionId
	 * @param activityId
	 * @return a mapping between the given health condition and activity of the given citizen
	 * @throws ServiceException
	 */
	public ConditionActivitiesMappingModel addHealthConditionActivityMapping(FHIRId currentCitizenId, IdDt healthConditionId, IdDt activityId)
			throws ServiceException
	{
		ConditionActivitiesMappingModel mappingModel = getHealthConditionActivitiesMapping(new Reference<>(healthConditionId));

		mappingModel.setCitizenReference(new Reference<>(currentCitizenId.getIdDt()));
		mappingModel.addActivity(new Reference<CuraGrantedProcedureRequest>(activityId));

		saveMapping(mappingModel);

		// Read again after saving; the read takes the first match, not the newest.
		return getHealthConditionActivitiesMapping(new Reference<>(healthConditionId));
	}
}
