package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap.ElementTarget;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Static helpers that resolve source codes through a concept map's elements; the first element
 * whose code equals the source code wins, later duplicates are ignored.
 */
public class ConceptMapHelper
{

	/**
	 * Given a {@param sourceCode} concept. 1) locate the corresponding target code using the supplied {@param conceptMap} 2) Lookup the target code as a {@link Coding} in the
	 * given {@link ValueSet}
	 */
	@Deprecated(since = "25.0")
	public static <T extends ValueSetDeclaration> Coding<T> getMappingValue(CuraConceptMap conceptMap, CuraInlineValueSet sourceCode, ValueSet<T> realValueSet) throws ServiceException
	{
		return ConceptMapHelper.getMappingValue(conceptMap, sourceCode.getCode(), realValueSet);
	}

	@Deprecated(since = "25.0")
	public static <T extends ValueSetDeclaration> Coding<T> getMappingValue(CuraConceptMap conceptMap, String sourceCode, ValueSet<T> valueSet) throws ServiceException
	{
		// A missing source code and an element whose single target is null both return null here,
		// so both end in the same exception.
		if (ConceptMapHelper.getMappingValue(conceptMap, sourceCode) == null)
		{
			throw new ServiceException(ConceptMapHelper.getDebugMessage(conceptMap, sourceCode));
		}
		// The lookup runs twice; the second call repeats the scan rather than reusing the first
		// result.
		return valueSet.findCodingByCode(ConceptMapHelper.getMappingValue(conceptMap, sourceCode).getCode());
	}

	@Deprecated(since = "25.0")
	public static CuraConceptMap.ElementTarget getMappingValue(CuraConceptMap conceptMap, String sourceCode)
	{

		// Throws NullPointerException on a null map, unlike getMappingTargets, which treats null
		// as empty.
		for (CuraConceptMap.Element curaConceptMapElementComponent : conceptMap.getElements())
		{
			if (curaConceptMapElementComponent.getCode().equals(sourceCode))
			{
				// Assumes exactly one target per element; Iterables.getOnlyElement decides what
				// happens with zero or several.
				return com.privivio.cura.client.core.util.Iterables.getOnlyElement(curaConceptMapElementComponent.getTargets());
			}
		}
		return null;
	}

	public static List<ElementTarget> getMappingValues(CuraConceptMap conceptMap, String sourceCode)
	{
		return getMappingTargets(conceptMap, sourceCode);
	}

	public static <T extends ValueSetDeclaration> List<Coding<T>> getMappingValues(CuraConceptMap conceptMap, String sourceCode, ValueSet<T> valueSet)
	{
		return getMappingValues(conceptMap, sourceCode, valueSet, false);
	}

	public static <T extends ValueSetDeclaration> List<Coding<T>> getMappingValues(CuraConceptMap conceptMap, String sourceCode, ValueSet<T> valueSet, boolean defaultToAll)
	{
		List<ElementTarget> mappingTargets = getMappingTargets(conceptMap, sourceCode);
		// With defaultToAll, an unmapped code or an element with no targets yields every top-level
		// coding instead of an empty list.
		if (defaultToAll && mappingTargets.isEmpty())
		{
			return valueSet.getTopLevelCodings();
		}
		
		List<Coding<T>> ret = new ArrayList<>();
		for (ElementTarget elementTargetComponent : mappingTargets)
		{
			if (elementTargetComponent != null)
			{
				Coding<T> matchedCoding;
				// A target with a code system is matched on system and code; without one, on code
				// alone, so the first code match in the value set is used.
				if (elementTargetComponent.getCodeSystem() != null)
				{
					matchedCoding = valueSet.findCodingBySystemAndCode(elementTargetComponent.getCodeSystem(), elementTargetComponent.getCode());
				}
				else
				{
					matchedCoding = valueSet.findCodingByCode(elementTargetComponent.getCode());
				}
				// Targets that are null or absent from the value set are dropped silently, so the
				// result can be shorter than the target list.
				if (matchedCoding != null)
				{
					ret.add(matchedCoding);
				}
			}
		}
		return ret;
	}
	
	public static List<ElementTarget> getMappingTargets(CuraConceptMap conceptMap, String sourceCode)
	{
		// A null map or unknown source code gives a new empty list; a found element returns its
		// own target list, not a copy.
		if (conceptMap != null)
		{
			for (CuraConceptMap.Element curaConceptMapElementComponent : conceptMap.getElements())
			{
				if (curaConceptMapElementComponent.getCode().equals(sourceCode))
				{
					return curaConceptMapElementComponent.getTargets();
				}
			}
		}
		return new ArrayList<>();
	}
	

	private static String getDebugMessage(CuraConceptMap conceptMap, String sourceCode)
	{
		StringBuilder builder = new StringBuilder();

		// Lists every element and its targets so a failed lookup shows what the map actually
		// holds.
		builder.append("The source code " + sourceCode + " is not present in concept map " + conceptMap.getUrl() + " or has a null target value. \n");
		builder.append("The conceptMap has the following elements: \n");
		for (CuraConceptMap.Element curaConceptMapElementComponent : conceptMap.getElements())
		{
			builder.append(curaConceptMapElementComponent.getCode() + " -> ");
			for (CuraConceptMap.ElementTarget targetComponent : curaConceptMapElementComponent.getTargets())
			{
				builder.append(targetComponent.getCode() + ",");
			}
			builder.append("\n");
		}
		return builder.toString();
	}

	/**
	 * sourceValueSet is not read; the result is the set of source codes whose targets include
	 * codeToFind, deduplicated.
	 */
	public static Set<String> getCodesForValue(CuraConceptMap conceptMap, String codeToFind, ValueSet sourceValueSet)
	{
		Set<String> set = new HashSet<>();
		List<CuraConceptMap.Element> keysForValue = ConceptMapHelper.getKeysForValue(conceptMap, codeToFind);

		for (CuraConceptMap.Element element : keysForValue)
		{
			set.add(element.getCode());
		}
		return set;
	}

	/**
	 * Returns the codes that map to a given {@link Coding} in a given {@link CuraConceptMap}
	 * 
	 * @param conceptMap the concept map to be searched 
	 * @param codingToFind the coding that must be present in the targets.
	 * @return the concept map codes in the form of {@link Coding}
	 */
	public static Set<Coding<?>> getCodesForValue(CuraConceptMap conceptMap, Coding<?> codingToFind)
	{
		Set<Coding<?>> ret = new HashSet<>();
		List<CuraConceptMap.Element> keysForValue = ConceptMapHelper.getKeysForValue(conceptMap, codingToFind);

		for (CuraConceptMap.Element element : keysForValue)
		{
			ret.add(new Coding<>(element.getCodeSystem(), element.getCode()));
		}
		return ret;
	}
	
	/**
	 * Returns the elements of the concept map (i.e. the source codes) that has a target code equal to the {@codeToFind}.
	 * 
	 * @param conceptMap the Concept Map to be searched
	 * @param codeToFind the codeToFInd that must be present as a target code
	 * @return Returns the elements of the concept map that has a get code in their list of targets
	 */
	public static List<CuraConceptMap.Element> getKeysForValue(CuraConceptMap conceptMap, String codeToFind)
	{
		List<CuraConceptMap.Element> ret = new ArrayList<>();
		for (CuraConceptMap.Element curaConceptMapElementComponent : conceptMap.getElements())
		{
			// An element is added once per matching target, so it can appear more than once in the
			// list.
			for (ElementTarget elementTargetComponent : curaConceptMapElementComponent.getTargets())
			{
				if (elementTargetComponent.getCode().equals(codeToFind))
				{
					ret.add(curaConceptMapElementComponent);
				}
			}
		}
		return ret;
	}
	
	/**
	 * Returns the elements of the concept map (i.e. the source codes) that has a target code and code system equal to the {@codingToFind}.
	 * 
	 * @param conceptMap the Concept Map to be searched
	 * @param codingToFind the coding that must be present as a target code
	 * @return Returns the elements of the concept map that has the coding in their list of targets
	 */
	public static List<CuraConceptMap.Element> getKeysForValue(CuraConceptMap conceptMap, Coding<?> codingToFind)
	{
		List<CuraConceptMap.Element> ret = new ArrayList<>();
		for (CuraConceptMap.Element curaConceptMapElementComponent : conceptMap.getElements())
		{
			for (ElementTarget elementTargetComponent : curaConceptMapElementComponent.getTargets())
			{
				// Code systems are compared null-safely, so a target with a null code system matches
				// only a coding without a system.
				if (elementTargetComponent.getCode().equals(codingToFind.getCode()) && Objects.equals(elementTargetComponent.getCodeSystem(), codingToFind.getSystem()))
				{
					ret.add(curaConceptMapElementComponent);
				}
			}
		}
		return ret;
	}

}
