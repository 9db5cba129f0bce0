/*
 * Reads and saves concept map resources through the injected FhirServiceWrapper, which does all of
 * the server access. Maps can be fetched all at once, by id, or by the URL declared on a
 * definition class. The definition-based lookup also feeds two callers: a wrapper that translates
 * codes into enum constants, and a single-coding lookup that goes through ConceptMapHelper.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.conceptmaps.ConceptMapDefinition;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.ValueSetEnum;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.inject.Inject;

public class ConceptMapService
{
	private final FhirServiceWrapper fhirServiceWrapper;
	public static final String conceptMapPrefix = "http://curafhir.dk/cm/";

	@Inject
	public ConceptMapService(FhirServiceWrapper fhirServiceWrapper)
	{
		this.fhirServiceWrapper = fhirServiceWrapper;
	}

	public List<CuraConceptMap> getConceptMaps() throws ServiceException
	{
		return fhirServiceWrapper.searchForAllResourcesOfType(CuraConceptMap.class);
	}

	public void updateConceptMaps(CuraConceptMap curaConceptMap) throws ServiceException
	{
		fhirServiceWrapper.saveResource(curaConceptMap);
	}

	public CuraConceptMap getConceptMapById(String id) throws ServiceException
	{
		// The id is qualified with the "ConceptMap" resource type before it is read.
		return fhirServiceWrapper.readWithId(CuraConceptMap.class, new IdDt("ConceptMap", id));
	}

	public CuraConceptMap getConceptMapByDefinition(Class<? extends ConceptMapDefinition> definition) throws ServiceException
	{
		try
		{
			// The definition class must have a public no-argument constructor; the instance is
			// used only to read its URL.
			final ConceptMapDefinition instance = definition.getConstructor().newInstance();
			// Reflection failures and any IllegalStateException are rethrown as a ServiceException
			// naming the definition class; other runtime exceptions propagate unchanged.
			return com.privivio.cura.client.core.util.Iterables.getOnlyElement(fhirServiceWrapper.searchForType(CuraConceptMap.class, CuraConceptMap.URL.matches().value(instance.getURL())));
		}
		catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException | IllegalStateException e)
		{
			throw new ServiceException("Could not load ConceptMap definition: " + definition, e);
		}
	}

	/**
	 * The map is fetched once here; later lookups on the returned wrapper run in memory against
	 * that map.
	 */
	public <V extends ValueSetEnum> ConceptMapToInlineValues<V> getConceptMapToInlineValueSet(Class<? extends ConceptMapDefinition> definition, Class<V> target) throws ServiceException
	{
		CuraConceptMap conceptMapByDefinition = getConceptMapByDefinition(definition);
		ConceptMapToInlineValues<V> conceptMapToInlineValues = new ConceptMapToInlineValues<V>(conceptMapByDefinition, target);
		return conceptMapToInlineValues;
	}

	public <T extends ValueSetDeclaration> Coding<T> lookupMappingValue(Class<? extends ConceptMapDefinition> definition, CuraInlineValueSet inlineValueSet, ValueSet<T> targetValueSet) throws ServiceException
	{
		// Throws a ServiceException listing the map's elements when the inline value's code has no
		// element in the map.
		return ConceptMapHelper.getMappingValue(getConceptMapByDefinition(definition), inlineValueSet, targetValueSet);
	}

}
