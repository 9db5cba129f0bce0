/*
 * Holds a citizen's unofficial death record (an optional date-time, an optional note and any
 * number of external episode-of-care identifiers) as a HAPI FHIR block whose fields are extensions
 * at the EXTURL_* URLs. setValuesFromMap fills the fields from a parsed map: it sets the element
 * id, checks that dateTime and note each appear at most once, reads each field, then hands the
 * remaining extensions to ValueFromObjectUtil.handleUnknownExtensions.
 * getFieldValuesForSearchParam turns a named field into strings for search matching, and wrap()
 * puts the element inside a CuraCitizenDecease wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCitizenDecease;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraCitizenDeceaseDt extends BaseIdentifiableElement implements CuraFhirDataType{

	
	@Description(shortDefinition="", value="Unofficial time of death specified by Cura practitioner")
	@Child(name = "dateTime", min=0, max=1, type = {DateTimeDt.class })
	@Extension(url = "http://curafhir.dk/x/CuraCitizenDecease/dateTime" , isModifier = false, definedLocally = false)
	protected DateTimeDt ourDateTime;
	
		
	@Description(shortDefinition="", value="Note to unofficial time of death specified by Cura practitioner")
	@Child(name = "note", min=0, max=1, type = {StringDt.class})
	@Extension(url = "http://curafhir.dk/x/CuraCitizenDecease/note" , isModifier = false, definedLocally = false)
	protected StringDt ourNote;
	
	
	/**
	 * Unlike the other two fields, this one has no upper count, so setValuesFromMap reads it as a
	 * whole list with no size check.
	 */
	@Description(shortDefinition="", value="Episode of care identifiers from external admission and discharge notifications.")
	@Child(name = "externalEpisodeOfCareIdentifiers", min=0, max=Child.MAX_UNLIMITED, type = {IdentifierDt.class})
	@Extension(url = "http://curafhir.dk/x/CuraCitizenDecease/externalEpisodeOfCareIdentifiers" , isModifier = false, definedLocally = false)
	protected java.util.List<ca.uhn.fhir.model.dstu2.composite.IdentifierDt> ourExternalEpisodeOfCareIdentifiers;
	
	/**
	 * The EXTURL_* values are both the annotation URLs and the map keys in setValuesFromMap, so
	 * they must stay equal; the FIELD_* values are matched in getFieldValuesForSearchParam.
	 */
	public static final String EXTURL_EXTERNALEPISODEOFCAREIDENTIFIERS = "http://curafhir.dk/x/CuraCitizenDecease/externalEpisodeOfCareIdentifiers";
	public static final String FIELD_EXTERNALEPISODEOFCAREIDENTIFIERS = "externalEpisodeOfCareIdentifiers";
	public static final String EXTURL_DATETIME = "http://curafhir.dk/x/CuraCitizenDecease/dateTime";
	public static final String FIELD_DATETIME = "dateTime";
	public static final String EXTURL_NOTE = "http://curafhir.dk/x/CuraCitizenDecease/note";
	public static final String FIELD_NOTE = "note";
	
	
	/**
	 * A new element gets a random UUID as its element id, so that its id differs from every other
	 * new element's id.
	 */
	public CuraCitizenDeceaseDt() {
		super();
		//If existing element id has not been set we set it to a random value. It means that this is a new element.
		if(getElementSpecificId() == null)
			setElementSpecificId(UUID.randomUUID().toString());
	}


	/**
	 * Keeps the given id as it is, for rebuilding an element whose id is already known.
	 */
	public CuraCitizenDeceaseDt(String theId) {
		super();
		setElementSpecificId(theId);
	}


	/**
	 * The element counts as empty only when the base parts and all three fields are empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourDateTime,ourNote,ourExternalEpisodeOfCareIdentifiers);
	}


	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType,ourDateTime,ourNote,ourExternalEpisodeOfCareIdentifiers);
	}

	/**
	 * Stores an empty DateTimeDt on first use, so after a call ourDateTime is non-null, and a
	 * search on it yields nothing until a value is set.
	 */
	public DateTimeDt _getDateTime(){
		if(ourDateTime == null)
			ourDateTime = new DateTimeDt();
		return ourDateTime;
	}
	
	
	public CuraCitizenDeceaseDt _setDateTime(DateTimeDt theValue){
		ourDateTime = theValue;
		return this;
	}
	
	
	/**
	 * Stores an empty StringDt on first use, in the same way as _getDateTime.
	 */
	public StringDt _getNote(){
		if(ourNote == null)
			ourNote = new StringDt();
		return ourNote;
	}
	
	
	public CuraCitizenDeceaseDt _setNote(StringDt theValue){
		ourNote = theValue;
		return this;
	}
	
	
	/**
	 * Returns the stored list itself, so identifiers added to it belong to the element.
	 */
	public List<IdentifierDt> _getExternalEpisodeOfCareIdentifiers(){
		if(ourExternalEpisodeOfCareIdentifiers == null)
			ourExternalEpisodeOfCareIdentifiers = new ArrayList<>();
			
		return ourExternalEpisodeOfCareIdentifiers;
	}
	
	
	public CuraCitizenDeceaseDt _setExternalEpisodeOfCareIdentifiers(List<IdentifierDt> theValue){
		ourExternalEpisodeOfCareIdentifiers = theValue;
		return this;
	}
	
    
	/**
	 * An unmatched param gives an empty list, and a null param throws NullPointerException. The
	 * removeAll at the end drops every null, "null" and "" entry, such as a date with no value.
	 */
	public List<String> getFieldValuesForSearchParam(String param) {
		List<String> resultList = new ArrayList<>();

		switch(param){
		case FIELD_EXTERNALEPISODEOFCAREIDENTIFIERS:
			if(ourExternalEpisodeOfCareIdentifiers != null){
				for(IdentifierDt val : ourExternalEpisodeOfCareIdentifiers){
					// An identifier with system "sys" and value "42" becomes the token "sys|42".
					resultList.add(val.getSystem()+"|"+val.getValue());
				}
			}
			break;
		case FIELD_DATETIME:
			if(ourDateTime != null)
				resultList.add(ourDateTime.getValueAsString());
			break;
			
		case FIELD_NOTE:
			// The note is turned to text with toString(), while the date-time uses
			// getValueAsString().
			if(ourNote!= null)
				resultList.add(ourNote.toString());
			break;
		}
		
		
		//Removes null, "null" and empty values
		resultList.removeAll(Arrays.asList(null, "null", ""));
		return resultList;
	}
	
	
	/**
	 * The steps run in this order: id, then dateTime, note and the identifiers, then unknown
	 * extensions. Each single-valued field is size-checked against the MultiValuedMap under
	 * "extension" before its first top-level entry is read.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> map, BaseResource baseResource) {
		
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
		
		// Without this guard the cast would run on a missing "extension" entry, so the size check
		// gets null instead.
		boolean hasExtension = map.get("extension") != null;
		
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Map<String, Object>>)map.get("extension")).get(EXTURL_DATETIME) : null, EXTURL_DATETIME, 1);
		// Only the first entry is read; a key mapped to an empty list would make iterator().next()
		// throw NoSuchElementException.
		ourDateTime = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_DATETIME) ? ((List<Map<String, Object>>)map.get(EXTURL_DATETIME)).iterator().next():null, DateTimeDt.class, baseResource);
		
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Map<String, Object>>)map.get("extension")).get(EXTURL_NOTE) : null, EXTURL_NOTE, 1);
		ourNote = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_NOTE) ? ((List<Map<String, Object>>)map.get(EXTURL_NOTE)).iterator().next():null, StringDt.class, baseResource);
		
		// Every identifier entry is parsed into IdentifierDt; an absent key passes null to the
		// helper.
		ourExternalEpisodeOfCareIdentifiers = ValueFromObjectUtil.getValueFromObjectInList(map,
				map.containsKey(EXTURL_EXTERNALEPISODEOFCAREIDENTIFIERS) ? map.get(EXTURL_EXTERNALEPISODEOFCAREIDENTIFIERS) : null, IdentifierDt.class,
				baseResource);
		
		
		// All three known URLs are listed so that their extensions are not handled again as
		// unknown; a new field needs its URL added here.
		ValueFromObjectUtil.handleUnknownExtensions(this,baseResource, Arrays.asList(EXTURL_DATETIME,EXTURL_NOTE, EXTURL_EXTERNALEPISODEOFCAREIDENTIFIERS), map);

	}
    
    /**
     * Builds a new wrapper on every call around this same instance.
     */
    public CuraCitizenDecease wrap(){
    	return new CuraCitizenDecease(this);
    }
    

}
