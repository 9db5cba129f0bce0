/*
 * Holds the length, in days, of a repetition period as a HAPI FHIR block with a single
 * positive-integer field written as an extension. An instance is either created with a random
 * element id or rebuilt by setValuesFromMap. That method reads the id, checks that the length
 * occurs at most once, then reads its value. The search helper and wrap expose the stored length.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraScheduleRepetition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()	
public class CuraScheduleRepetitionDt        extends BaseIdentifiableElement  
	implements CuraFhirDataType

{
	public static final String FIELD_LENGTH = "length";
	public static final String EXTURL_LENGTH = "http://curafhir.dk/x/DosageInstruction/repetition/length";
	
	@Child(name = "length", type = PositiveIntDt.class, min = 1, max = 1)  //NOSONAR
    @Description(shortDefinition = "",value = "The length, in days, of the repetition period.")
	@Extension(url = EXTURL_LENGTH, definedLocally = false, isModifier = false)
	protected PositiveIntDt ourLength;
	
	public CuraScheduleRepetitionDt() {
		super();
		
		String repeatSpecifiedId = getElementSpecificId();
		if (repeatSpecifiedId == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}
	
	/**
	 * Unlike the no-argument constructor, this one generates no UUID, even when the given id is
	 * null.
	 */
	public CuraScheduleRepetitionDt(String elementSpecificId)
    {
        super();
        setElementSpecificId(elementSpecificId);
    }


	@Override
    public boolean isEmpty() {
		    // True only when the base element and the length are both empty.
		    return super.isBaseEmpty() && ElementUtil.isEmpty(ourLength);
    }

	    @Override
	    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
	    {
		    return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourLength);
	    }
	    
		/**
		 * Never returns null: an empty PositiveIntDt is created and stored when the length is
		 * unset.
		 */
		public PositiveIntDt _getLength() {
			if (ourLength == null) {
				ourLength = new PositiveIntDt();
			}
			return ourLength;
		}

		public CuraScheduleRepetitionDt _setLength(PositiveIntDt theValue) {
			ourLength = theValue;
			return this;
		}
		@Override
		public void setValuesFromMap(Map<String, Object> map, BaseResource theResource) {
			// The id is taken from the map before any field is read. If the map has an "extension"
			// multimap, its entries under the length URL are checked so that more than one length
			// is rejected.
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
	        MultiValuedMap<String, Object> extensions = map.get("extension") != null ? ((MultiValuedMap<String, Object>) map.get("extension")) : null;
	        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_LENGTH) : null, EXTURL_LENGTH, 1);
	        // The value comes from the list stored directly in the map under the length URL, using
	        // only its first entry; without that key the helper receives null as the source.
	        ourLength = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_LENGTH) ? (((List<Object>) map.get(EXTURL_LENGTH)).iterator().next()): null, PositiveIntDt.class, theResource);
			
			// This list names each extension URL the element reads itself, so a new field needs
			// its URL added here as well.
			ValueFromObjectUtil.handleUnknownExtensions(this, theResource, Arrays.asList(EXTURL_LENGTH), map);
		}
		
		public List<String> getFieldValuesForSearchParam(String param) {
        	List<String> paramValues = new ArrayList<String>();
			switch (param)
    	    {
    	    case FIELD_LENGTH:
    	        if (ourLength != null) {
    	        	// getValueAsString gives the plain number, e.g. a length of 7 yields "7". Any
    	        	// other param name leaves the list empty.
    	        	paramValues.add(ourLength.getValueAsString());
    	        }
    	        break;
    	    }
	        paramValues.removeAll(Arrays.asList(null, "null", ""));
	        return paramValues;   
		}
		
		public CuraScheduleRepetition wrap() {
			return new CuraScheduleRepetition(this);
		}	    
}
