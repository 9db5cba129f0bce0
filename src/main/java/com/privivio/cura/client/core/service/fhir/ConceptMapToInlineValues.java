/*
 * Pairs one concept map with an enum class so that source codes translate to enum constants, and
 * constants translate back to the map elements that target them. All lookups run in memory against
 * the map held here.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.valuesets.ValueSetEnum;

import java.util.ArrayList;
import java.util.List;

public class ConceptMapToInlineValues<V extends ValueSetEnum>
{
	private final CuraConceptMap map;
	private final Class<V> targetInlineValueSet;

	public ConceptMapToInlineValues(CuraConceptMap map, Class<V> targetInlineValueSet)
	{
		this.map = map;
		this.targetInlineValueSet = targetInlineValueSet;
	}

	/**
	 * @param sourceCode the key in the concept map
	 * @return the corresponding {@link ValueSetEnum} of type V
	 */
	public V get(String sourceCode)
	{
		// A null result means that no element of the map has this source code.
		CuraConceptMap.ElementTarget mappingValue = ConceptMapHelper.getMappingValue(map, sourceCode);

		if (mappingValue == null)
		{
			return null;
		}

		String code = mappingValue.getCode();

		// A null result is treated as meaning that no constant of the enum matches the mapped
		// code.
		ValueSetEnum vse = InlineValueSetHelper.codeToEnum(targetInlineValueSet, code, null);

		if (vse == null)
		{
			// A mapped code that is missing from the enum means the map and the enum disagree, so
			// this fails rather than return null, which callers read as an unmapped source code.
			throw new IllegalStateException("Found " + sourceCode + " => " + code + " in concept map " + map.getUrl() + ", but " + code + " matches none of the codes in enum " + targetInlineValueSet.getCanonicalName());
		}
		return (V) vse;
	}

	public List<CuraConceptMap.Element> getCodesForValue(V codeToFind)
	{
		List<CuraConceptMap.Element> ret = new ArrayList<>();
		// The match is on the target code only, ignoring its code system. An element is listed
		// once for each of its targets that matches.
		List<CuraConceptMap.Element> keysForValue = ConceptMapHelper.getKeysForValue(map, codeToFind.getCode());

		for (CuraConceptMap.Element element : keysForValue)
		{
			ret.add(element);
		}
		return ret;
	}
}
