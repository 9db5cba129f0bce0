/*
 * Represents an additional diagnosis on an emergency municipal referral as a FHIR DSTU2 block with
 * two required, single-valued children. One child is a coding for the diagnosis and the other a
 * code bound to a description-type value set, and each is carried as an extension under a fixed
 * URL. setValuesFromMap builds both children from a parsed map, getFieldValuesForSearchParam
 * converts them to search tokens, and wrap hands this element to its wrapper type. The underscore
 * getters create empty children on demand, so calling them makes the field non-null.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.EmergencyMunicipalityReferralAdditionalDiagnose;
import com.privivio.cura.services.api.valuesets.EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class EmergencyMunicipalityReferralAdditionalDiagnoseDt
	extends BaseIdentifiableElement
	implements CuraFhirDataType
{
	/**
	 * These URLs serve as extension identifiers and also as the keys used to read values in
	 * setValuesFromMap.
	 */
	public static final String EXTURL_DIAGNOSE = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose/diagnose";
	public static final String EXTURL_DIAGNOSEDESCTYPE = "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose/diagnoseDescType";
	
	/**
	 * Parameter names that getFieldValuesForSearchParam matches; any other name yields an empty
	 * list.
	 */
	public static final String FIELD_DIAGNOSE = "diagnose";
	public static final String FIELD_DIAGNOSEDESCTYPE = "diagnoseDescType";

	@Child(name = "diagnose", min = 1, max = 1, type = CodingDt.class)
	@Description(shortDefinition = "", value = "Additional referral diagnose.")
	@Extension(url = EXTURL_DIAGNOSE, isModifier = false, definedLocally = false)
	protected CodingDt ourDiagnose;
	
	/**
	 * The annotation names CodeDt, and the field holds the BoundCodeDt form of it, tied to the
	 * description-type value set binder.
	 */
	@Child(name = "diagnoseDescType", min = 1, max = 1, type = CodeDt.class)
	@Description(shortDefinition = "", value = "Additional diagnose description type (referral diagnosis, primary diagnosis, additional diagnosis, etc.).")
	@Extension(url = EXTURL_DIAGNOSEDESCTYPE, isModifier = false, definedLocally = false)
	protected BoundCodeDt<EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType> ourDiagnoseDescType;

	/**
	 * Assigns a random UUID as the element id when none is set yet.
	 */
	public EmergencyMunicipalityReferralAdditionalDiagnoseDt()
	{
		super();
		if(getElementSpecificId() == null)
			setElementSpecificId(UUID.randomUUID().toString());
	}
	
	/**
	 * Keeps the supplied id, with no UUID fallback.
	 */
	public EmergencyMunicipalityReferralAdditionalDiagnoseDt(String elementId)
	{
		super();
		setElementSpecificId(elementId);
	}
	
	@Override
	public boolean isEmpty()
	{
		// True only when the inherited base data and both children are all empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourDiagnoseDescType, ourDiagnose);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
	{
		return ElementUtil.allPopulatedChildElements(theType, ourDiagnoseDescType, ourDiagnose);
	}
	
	/**
	 * On first access, creates an empty code bound to the value set binder and stores it, so the
	 * field stays non-null afterwards.
	 */
	public BoundCodeDt<EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType> _getDiagnoseDescType()
	{
		if(ourDiagnoseDescType == null)
			ourDiagnoseDescType = new BoundCodeDt<>(EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType.VALUESET_BINDER);
		return ourDiagnoseDescType;
	}
	
	public EmergencyMunicipalityReferralAdditionalDiagnoseDt _setDiagnoseDescType(BoundCodeDt<EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType> theValue)
	{
		ourDiagnoseDescType = theValue;
		return this;
	}
	
	/**
	 * Lazily creates and keeps an empty coding, which getFieldValuesForSearchParam then treats as
	 * present.
	 */
	public CodingDt _getDiagnose()
	{
		if(ourDiagnose == null)
			ourDiagnose = new CodingDt();
		return ourDiagnose;
	}
	
	public EmergencyMunicipalityReferralAdditionalDiagnoseDt _setDiagnose(CodingDt theValue)
	{
		ourDiagnose = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
	{		
		// The id from the map replaces any UUID that the no-argument constructor set.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

		final boolean hasExtension = valueMap.get("extension") != null;
		
		// The extension multimap entries for this URL are checked against a limit of 1. Then the
		// first element of the map's own list for the URL is converted into a bound code through
		// the value set binder; an absent key gives null.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_DIAGNOSEDESCTYPE) : null, EXTURL_DIAGNOSEDESCTYPE, 1);
		ourDiagnoseDescType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.containsKey(EXTURL_DIAGNOSEDESCTYPE) ? ((List<Object>)valueMap.get(EXTURL_DIAGNOSEDESCTYPE)).iterator().next() : null, EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType.VALUESET_BINDER);
		
		// Same steps for the diagnosis, converted as a CodingDt with the parent resource passed
		// along.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_DIAGNOSE) : null, EXTURL_DIAGNOSE, 1);
		ourDiagnose = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DIAGNOSE) ? ((List<Object>)valueMap.get(EXTURL_DIAGNOSE)).iterator().next() : null, CodingDt.class, parentResource);
		
		// Both known URLs are passed so that other extensions in the map are handled separately.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_DIAGNOSEDESCTYPE, EXTURL_DIAGNOSE), valueMap);
	}

	public List<String> getFieldValuesForSearchParam(String paramName)
	{
		List<String> resultList = new ArrayList<>();
		
		switch(paramName)
		{
			case FIELD_DIAGNOSEDESCTYPE:
				// getValue can return null when no code is set; the filter at the end drops it.
				if(ourDiagnoseDescType != null)	resultList.add(ourDiagnoseDescType.getValue());
				break;
			
			case FIELD_DIAGNOSE:
				// Builds a system|code token, so system S and code A give S|A. With a null system,
				// concatenation gives null|A, and a second token |A is also added so that searches
				// naming no system can match.
				if(ourDiagnose != null)
				{
					String system = ourDiagnose.getSystem();
					resultList.add(system + "|" + ourDiagnose.getCode());
					if(system == null)	resultList.add("|" + ourDiagnose.getCode());
				}
				break;
		}

		// Removes null, the literal text null and empty strings from the tokens.
		resultList.removeAll(Arrays.asList(null, "null", ""));
		
		return resultList;
	}
	
	/**
	 * Passes this element itself to the wrapper constructor.
	 */
	public EmergencyMunicipalityReferralAdditionalDiagnose wrap()
	{
		return new EmergencyMunicipalityReferralAdditionalDiagnose(this);
	}
}
