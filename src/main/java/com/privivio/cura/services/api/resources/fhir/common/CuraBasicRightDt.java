/*
 * Holds one basic right (a profile URI plus one to four operation codes) as a HAPI FHIR block
 * whose fields travel as extensions keyed by the EXTURL_* URLs. setValuesFromMap fills the fields
 * from a parsed map: it sets the element id, checks the profile count and reads each known
 * extension, then hands the remaining extensions to ValueFromObjectUtil.handleUnknownExtensions.
 * getFieldValuesForSearchParam turns a field, chosen by its FIELD_* name, into plain strings.
 * wrap() puts the element inside a CuraBasicRight wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraBasicRight;
import com.privivio.cura.services.api.valuesets.BasicRightOperationValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraBasicRightDt extends BaseIdentifiableElement implements CuraFhirDataType{

		
	/**
	 * Each operation is a BoundCodeDt bound to BasicRightOperationValueSet, and the child
	 * annotation allows between one and four of them.
	 */
	@Description(shortDefinition="", value="The operation on which this right applies")
	@Child(name = "operation", min=1, max=4, type = {CodeDt.class })
	@Extension(url = "http://curafhir.dk/x/CuraSecurityRole/basicRight/operation" , isModifier = false, definedLocally = false)
	protected java.util.List<ca.uhn.fhir.model.primitive.BoundCodeDt<BasicRightOperationValueSet>> ourOperation;
	
	@Description(shortDefinition="", value="Either the profile on which this right applies (if it's a fhir resource) or the name identifier of the platform entity like system setting or code system (e.g. platform:SystemSetting). The platform: namespace was introduced on Cura 23")
	@Child(name = "profile", min=1, max=1, type = {UriDt.class })
	@Extension(url = "http://curafhir.dk/x/CuraSecurityRole/basicRight/profile" , isModifier = false, definedLocally = false)
	protected UriDt ourProfile;
	
	/**
	 * The EXTURL_* values are the map keys that setValuesFromMap reads and they repeat the
	 * annotation URLs, so a change must be made in both places; the FIELD_* values are the names
	 * that getFieldValuesForSearchParam matches.
	 */
	public static final String EXTURL_OPERATION = "http://curafhir.dk/x/CuraSecurityRole/basicRight/operation";
	public static final String FIELD_OPERATION = "operation";
	public static final String EXTURL_PROFILE = "http://curafhir.dk/x/CuraSecurityRole/basicRight/profile";
	public static final String FIELD_PROFILE = "profile";
	
	
	
	/**
	 * Gives a new element a random UUID as its element id so that its id differs from every other
	 * new element's id.
	 */
	public CuraBasicRightDt() {
		super();
		//If existing element id has not been set we set it to a random value. It means that this is a new element.
		if(getElementSpecificId() == null)
			setElementSpecificId(UUID.randomUUID().toString());
	}


	/**
	 * Keeps a known id as it is, with no random UUID, for an element that already exists.
	 */
	public CuraBasicRightDt(String theId) {
		super();
		setElementSpecificId(theId);
	}


	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourProfile,ourOperation);
	}


	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType,ourProfile,ourOperation);
	}

	/**
	 * Creates and stores an empty UriDt on first use, so after any call ourProfile is non-null
	 * even if it holds no value.
	 */
	public UriDt _getProfile(){
		if(ourProfile == null)
			ourProfile = new UriDt();
		return ourProfile;
	}
	
	
	public CuraBasicRightDt _setProfile(UriDt theValue){
		ourProfile = theValue;
		return this;
	}
	
	
	
	/**
	 * Returns the stored list itself, not a copy, so callers can add operations to the element
	 * directly through it.
	 */
	public List<BoundCodeDt<BasicRightOperationValueSet>> _getOperation(){
		if(ourOperation == null)
			ourOperation = new ArrayList<>();
		return ourOperation;
	}
	
	
	public CuraBasicRightDt _setOperation(List<BoundCodeDt<BasicRightOperationValueSet>> theValue){
		ourOperation = theValue;
		return this;
	}
	
	
/**
 * The id is set first, and the profile count is checked before its first entry is read.
 * "extension" is cast to a MultiValuedMap keyed by URL, and each known URL is also read as a
 * top-level key.
 */
@Override
public void setValuesFromMap(Map<String, Object> map, BaseResource baseResource) {
	
	setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
	
	
	// Without this guard the cast would run on a missing "extension" entry, so the size check gets
	// null instead.
	boolean hasExtension = map.get("extension") != null;
	
	ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Map<String, Object>>)map.get("extension")).get(EXTURL_PROFILE) : null, EXTURL_PROFILE, 1);
	// Only the first profile entry is taken; if the key maps to an empty list, iterator().next()
	// throws NoSuchElementException.
	ourProfile = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_PROFILE) ? ((List<Map<String, Object>>)map.get(EXTURL_PROFILE)).iterator().next():null, UriDt.class, baseResource);
	
	// The value set's binder is passed in so that each parsed code is bound to
	// BasicRightOperationValueSet.
	ourOperation = ValueFromObjectUtil.getValueFromObjectInListBoundCode(map.containsKey(EXTURL_OPERATION) ? map.get(EXTURL_OPERATION) : null, BasicRightOperationValueSet.VALUESET_BINDER);
	
	
	// Both known URLs must be listed here, or their extensions would also be handled as unknown.
	ValueFromObjectUtil.handleUnknownExtensions(this,baseResource, Arrays.asList(EXTURL_PROFILE,EXTURL_OPERATION), map);

}


	/**
	 * An unmatched param gives an empty list, and a null param throws NullPointerException from
	 * the String switch. For example, operations holding "read" and a null value give ["read"],
	 * because the last step removes null, "null" and "".
	 */
	public List<String> getFieldValuesForSearchParam(String param) {
		List<String> resultList = new ArrayList<>();

		switch(param){
		case FIELD_OPERATION:
			if(ourOperation != null){
				for(BoundCodeDt<BasicRightOperationValueSet> val : ourOperation){
					resultList.add(val.getValue());
				}
			}
			
			break;
		case FIELD_PROFILE:
			if(ourProfile != null)
				resultList.add(ourProfile.getValue());
			break;
			
		
		}
		
		//Removes null, "null" and empty values
		resultList.removeAll(Arrays.asList(null, "null", ""));
		return resultList;
	}
	
	
	/**
	 * Builds a new wrapper on every call around this same instance.
	 */
	public CuraBasicRight wrap(){
    	return new CuraBasicRight(this);
    }

}
