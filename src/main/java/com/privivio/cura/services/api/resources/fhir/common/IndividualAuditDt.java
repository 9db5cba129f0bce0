/*
 * Models a FHIR block element whose five values (two booleans, three strings) travel as
 * extensions, each with a field name used for search and an extension URL used for annotation and
 * parsing. A new instance gets an element id at construction. setValuesFromMap later replaces that
 * id and every field from a parsed map keyed by extension URL. isEmpty and
 * getAllPopulatedChildElementsOfType both consult all five fields, getFieldValuesForSearchParam
 * turns one field into search strings, and wrap hands the element to IndividualAudit. The
 * underscore getters create an empty value on first read, so reading a field makes it non-null.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.IndividualAudit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class IndividualAuditDt extends BaseIdentifiableElement implements CuraFhirDataType{

	/**
	 * Each FIELD_ name is a key that getFieldValuesForSearchParam switches on, and each EXTURL_ is
	 * both the annotation URL and the map key read in setValuesFromMap.
	 */
	public static final String FIELD_CITIZENDOINGFINE = "citizenDoingFine";
	/**
	 * min = 1 marks the child as required in the model, but setValuesFromMap still passes a null
	 * source when its URL key is missing from the map.
	 */
	@Child(name = FIELD_CITIZENDOINGFINE, min = 1, max = 1, type = BooleanDt.class)
	@Extension(url = IndividualAuditDt.EXTURL_CITIZENDOINGFINE, definedLocally = false, isModifier = false)	
	@Description(shortDefinition = "", value = "Is citizen doing fine")
	protected BooleanDt ourCitizenDoingFine; 
	public static final String EXTURL_CITIZENDOINGFINE = "http://curafhir.dk/x/FollowUpNote/individualAudit/citizenDoingFine";

	
	public static final String FIELD_FORCEUSED = "forceUsed";
	@Child(name = FIELD_FORCEUSED, min = 1, max = 1, type = BooleanDt.class)
	@Extension(url = IndividualAuditDt.EXTURL_FORCEUSED, definedLocally = false, isModifier = false)	
	@Description(shortDefinition = "", value = "Has use of force been necessary")
	protected BooleanDt ourForceUsed;
	public static final String EXTURL_FORCEUSED = "http://curafhir.dk/x/FollowUpNote/individualAudit/forceUsed";

	public static final String FIELD_CONCLUSION = "conclusion";
	@Child(name = FIELD_CONCLUSION, min = 1, max = 1, type = StringDt.class)
	@Extension(url = IndividualAuditDt.EXTURL_CONCLUSION, definedLocally = false, isModifier = false)	
	@Description(shortDefinition = "", value = "The conclusion of an individual audit. Is used as input from order.")	
	protected StringDt ourConclusion;
	public static final String EXTURL_CONCLUSION = "http://curafhir.dk/x/FollowUpNote/individualAudit/conclusion";

	public static final String FIELD_CITIZENWELLBEINGCOMMENT = "citizenWellBeingComment";
	/**
	 * min = 0 makes this comment optional, unlike the three fields above it.
	 */
	@Child(name = FIELD_CITIZENWELLBEINGCOMMENT, min = 0, max = 1, type = StringDt.class)
	@Extension(url = IndividualAuditDt.EXTURL_CITIZENWELLBEINGCOMMENT, definedLocally = false, isModifier = false)	
	@Description(shortDefinition = "", value = "A comment about the citizen wellbeing")	
	protected StringDt ourCitizenWellBeingComment;
	public static final String EXTURL_CITIZENWELLBEINGCOMMENT = "http://curafhir.dk/x/FollowUpNote/individualAudit/citizenWellBeingComment";
	
	public static final String FIELD_FOLLOWUPONUSEOFFORCE = "followUpOnUseOfForce";
	@Child(name = FIELD_FOLLOWUPONUSEOFFORCE, min = 0, max = 1, type = StringDt.class)
	@Extension(url = IndividualAuditDt.EXTURL_FOLLOWUPONUSEOFFORCE, definedLocally = false, isModifier = false)	
	@Description(shortDefinition = "", value = "Follow up on use of force")	
	protected StringDt ourFollowUpOnUseOfForce;
	public static final String EXTURL_FOLLOWUPONUSEOFFORCE = "http://curafhir.dk/x/FollowUpNote/individualAudit/followUpOnUseOfForce";

	/**
	 * A random UUID is assigned only while the inherited element id is still null, so a freshly
	 * built block has an id before it is filled or serialized.
	 */
	public IndividualAuditDt(){
		if(getElementSpecificId() == null){
    		this.setElementSpecificId(UUID.randomUUID().toString());
    	}
	}
	
	/**
	 * The caller's id is stored as given, with no UUID fallback, so passing null leaves the
	 * element without an id.
	 */
	public IndividualAuditDt(String elementId){
    	this.setElementSpecificId(elementId);
    }

	@Override
	public boolean isEmpty() {
		// The element counts as empty only when the inherited base content and all five fields are
		// null or empty together.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourCitizenDoingFine, ourForceUsed, ourConclusion, ourCitizenWellBeingComment,ourFollowUpOnUseOfForce);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Children of the requested type are collected from the same five fields that isEmpty
		// checks, so both must change together when a field is added.
		return ElementUtil.allPopulatedChildElements(theType,  ourCitizenDoingFine, ourForceUsed, ourConclusion, ourCitizenWellBeingComment,ourFollowUpOnUseOfForce);
	}
	
    /**
     * The field is filled with an empty BooleanDt on first read; afterwards it is non-null even
     * though it holds no value.
     */
    public BooleanDt _getCitizenDoingFine() {  
        if (ourCitizenDoingFine == null) {
            ourCitizenDoingFine = new BooleanDt();
        }
        return ourCitizenDoingFine;
    }
    
    /**
     * The reference is stored as given, and null clears the field; returning this allows chained
     * setters.
     */
    public IndividualAuditDt _setCitizenDoingFine(BooleanDt theValue) {
        this.ourCitizenDoingFine = theValue;
        return this;
    }
    
    public BooleanDt _getForceUsed() {  
        if (ourForceUsed == null) {
            ourForceUsed = new BooleanDt();
        }
        return ourForceUsed;
    }
    
    public IndividualAuditDt _setForceUsed(BooleanDt theValue) {
        this.ourForceUsed = theValue;
        return this;
    }
    
    /**
     * Like the other getters, this lazily stores an empty StringDt, so a later search lookup sees
     * a non-null field whose empty text is filtered out.
     */
    public StringDt _getConclusion() {  
        if (ourConclusion == null) {
            ourConclusion = new StringDt();
        }
        return ourConclusion;
    }
    
    public IndividualAuditDt _setConclusion(StringDt theValue) {
        this.ourConclusion = theValue;
        return this;
    }
    
    public StringDt _getCitizenWellBeingComment() {  
        if (ourCitizenWellBeingComment == null) {
            ourCitizenWellBeingComment = new StringDt();
        }
        return ourCitizenWellBeingComment;
    }
    
    public IndividualAuditDt _setCitizenWellBeingComment(StringDt theValue) {
        this.ourCitizenWellBeingComment = theValue;
        return this;
    }

    public StringDt _getFollowUpOnUseOfForce() {  
        if (ourFollowUpOnUseOfForce == null) {
            ourFollowUpOnUseOfForce = new StringDt();
        }
        return ourFollowUpOnUseOfForce;
    }
    
    public IndividualAuditDt _setFollowUpOnUseOfForce(StringDt theValue) {
        this.ourFollowUpOnUseOfForce = theValue;
        return this;
    }
    
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// The map's id replaces the UUID assigned by the default constructor.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		// This flag guards the MultiValuedMap casts below: with no "extension" entry, null is
		// passed to validateMaxSizeOfList instead.
		Boolean hasExtension = valueMap.get("extension") != null  ? true : false;
		
		// Each URL is validated in the "extension" multimap to occur at most once, while the value
		// itself is read from the top-level list under the same URL, taking only its first
		// element, or null when the key is absent.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(IndividualAuditDt.EXTURL_CITIZENDOINGFINE) : null, IndividualAuditDt.EXTURL_CITIZENDOINGFINE, 1);
		ourCitizenDoingFine = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(IndividualAuditDt.EXTURL_CITIZENDOINGFINE) ? ((List<Object>)valueMap.get(IndividualAuditDt.EXTURL_CITIZENDOINGFINE)).iterator().next() : null, BooleanDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(IndividualAuditDt.EXTURL_FORCEUSED) : null, IndividualAuditDt.EXTURL_FORCEUSED, 1);
		ourForceUsed = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(IndividualAuditDt.EXTURL_FORCEUSED) ? ((List<Object>)valueMap.get(IndividualAuditDt.EXTURL_FORCEUSED)).iterator().next() : null, BooleanDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(IndividualAuditDt.EXTURL_CONCLUSION) : null, IndividualAuditDt.EXTURL_CONCLUSION, 1);
		ourConclusion = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(IndividualAuditDt.EXTURL_CONCLUSION) ? ((List<Object>)valueMap.get(IndividualAuditDt.EXTURL_CONCLUSION)).iterator().next() : null, StringDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(IndividualAuditDt.EXTURL_CITIZENWELLBEINGCOMMENT) : null, IndividualAuditDt.EXTURL_CITIZENWELLBEINGCOMMENT, 1);
		ourCitizenWellBeingComment = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(IndividualAuditDt.EXTURL_CITIZENWELLBEINGCOMMENT) ? ((List<Object>)valueMap.get(IndividualAuditDt.EXTURL_CITIZENWELLBEINGCOMMENT)).iterator().next() : null, StringDt.class, parentResource);

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(IndividualAuditDt.EXTURL_FOLLOWUPONUSEOFFORCE) : null, IndividualAuditDt.EXTURL_FOLLOWUPONUSEOFFORCE, 1);
		ourFollowUpOnUseOfForce = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(IndividualAuditDt.EXTURL_FOLLOWUPONUSEOFFORCE) ? ((List<Object>)valueMap.get(IndividualAuditDt.EXTURL_FOLLOWUPONUSEOFFORCE)).iterator().next() : null, StringDt.class, parentResource);

		// The five known URLs are passed so that handleUnknownExtensions can separate them from
		// any other extensions in the map; it runs after all fields are assigned.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(IndividualAuditDt.EXTURL_CITIZENDOINGFINE, IndividualAuditDt.EXTURL_FORCEUSED,  IndividualAuditDt.EXTURL_CONCLUSION,  IndividualAuditDt.EXTURL_CITIZENWELLBEINGCOMMENT,  IndividualAuditDt.EXTURL_FOLLOWUPONUSEOFFORCE), valueMap);

	}

	/**
	 * Yields at most one string for a known field name and an empty list for any other name;
	 * searchParam must not be null, because a switch on a null String throws NullPointerException.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> values = new ArrayList<String>();
		
		switch(searchParam){
			case IndividualAuditDt.FIELD_CITIZENDOINGFINE:
				// Booleans use getValueAsString, so an unset BooleanDt (for example one created by
				// _getCitizenDoingFine) contributes null, which is dropped below.
				if(ourCitizenDoingFine != null )values.add(ourCitizenDoingFine.getValueAsString());
				break;
				
			case IndividualAuditDt.FIELD_FORCEUSED:
				if(ourForceUsed != null )values.add(ourForceUsed.getValueAsString());
				break;

			case IndividualAuditDt.FIELD_CONCLUSION:
				// String fields go through toString rather than getValueAsString.
				if(ourConclusion != null )values.add(ourConclusion.toString());
				break;

			case IndividualAuditDt.FIELD_CITIZENWELLBEINGCOMMENT:
				if(ourCitizenWellBeingComment != null )values.add(ourCitizenWellBeingComment.toString());
				break;

			case IndividualAuditDt.FIELD_FOLLOWUPONUSEOFFORCE:
				if(ourFollowUpOnUseOfForce != null )values.add(ourFollowUpOnUseOfForce.toString());
				break;

		}
		// Removes null, the literal text "null" and "" so that unset fields never become search
		// tokens; an unset value therefore leaves the list empty.
		values.removeAll(Arrays.asList(null,"null",""));
		return values;									
	}
	
	/**
	 * Each call builds a new IndividualAudit around this same instance.
	 */
	public IndividualAudit wrap() {
		
		return new IndividualAudit(this);
	}
}
