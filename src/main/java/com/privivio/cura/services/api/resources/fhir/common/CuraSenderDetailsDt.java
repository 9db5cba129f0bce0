/*
 * Holds the sender of a correspondence as a HAPI FHIR block with an optional name and any number
 * of identifiers, each written as an extension. The no-argument constructor assigns a random
 * element id, and setValuesFromMap rebuilds the id and both fields from a parsed map through
 * ValueFromObjectUtil. For searching, the name is turned into a string and each identifier into a
 * system|value string.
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
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()	
public class CuraSenderDetailsDt      
	 extends BaseIdentifiableElement
    implements CuraFhirDataType
{

	public static final String FIELD_NAME = "name";
	public static final String EXTURL_NAME = "http://curafhir.dk/x/senderDetails/name";
	
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String EXTURL_IDENTIFIER = "http://curafhir.dk/x/senderDetails/identifier";

	/**
	 * A min of 0 makes both fields optional. The name may appear once, while the identifier list
	 * has no upper limit.
	 */
	@Child(name = "name", type = StringDt.class, min = 0, max = 1)    
    @Description(shortDefinition = "", value = "Organizational details (name, address etc.) who sends the correspondence")
	@Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    protected StringDt ourName;
	
	@Child(name = "identifier", type = IdentifierDt.class, min = 0, max = Child.MAX_UNLIMITED)    
    @Description(shortDefinition = "", value = "The organization (SOR code and ean no.) who sends the correspondence")
	@Extension(url = EXTURL_IDENTIFIER, definedLocally = false, isModifier = false)
    protected List<IdentifierDt> ourIdentifier;
	
	public CuraSenderDetailsDt() {
		super();
		
		// A random UUID string is assigned only when no element id is present after the super
		// constructor.
		String specifiedId = getElementSpecificId();
		if (specifiedId == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}
	
	/**
	 * This constructor keeps the given id and generates no UUID.
	 */
	public CuraSenderDetailsDt(String elementSpecificId)
    {
        super();
        setElementSpecificId(elementSpecificId);
    }

	@Override
    public boolean isEmpty()
    {
        // True only when the base element, the name and the identifier list are all empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourName, ourIdentifier);
    }

	    @Override
	    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
	    {
		    return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourName, ourIdentifier);		    
	    }

		/**
		 * Never returns null: an empty StringDt is created and stored when the name is unset.
		 */
		public StringDt _getName() {
			if (ourName == null) { 
				ourName = new StringDt();
			}
			return ourName;
		}

		
		public CuraSenderDetailsDt _setName(StringDt theValue) {
			ourName = theValue;
			return this;
		}


		/**
		 * Returns the live list, creating and storing an empty one when unset, so identifiers can
		 * be added straight to it.
		 */
		public List<IdentifierDt> _getIdentifier() {
			if (ourIdentifier == null) {
				ourIdentifier = new ArrayList<IdentifierDt>();
			}
			return ourIdentifier;
		}


		public CuraSenderDetailsDt _setIdentifier(List<IdentifierDt> theValue) {
			ourIdentifier = theValue;
			return this;
		}
		
		@Override
		public void setValuesFromMap(Map<String, Object> map, BaseResource theResource) {
			// The id is read first. The name's extension entries are then limited to one, matching
			// its max of 1.
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
	        MultiValuedMap<String, Object> extensions = map.get("extension") != null ? ((MultiValuedMap<String, Object>) map.get("extension")) : null;
	        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_NAME) : null, EXTURL_NAME, 1);
	        // Only the first entry of the list stored under the name URL is used; without that key
	        // the helper receives null.
	        ourName = ValueFromObjectUtil.getValueFromObject(map, map.containsKey(EXTURL_NAME) ? (((List<Object>) map.get(EXTURL_NAME)).iterator().next()): null, StringDt.class, theResource);
	        // The identifiers are read as a whole list from their URL's entry, with no size check
	        // since any count is allowed.
	        ourIdentifier = (List<IdentifierDt>) ValueFromObjectUtil.getValueFromObjectInList(map, map.containsKey(EXTURL_IDENTIFIER) ?  map.get(EXTURL_IDENTIFIER) : null, IdentifierDt.class, theResource);
			
			// This list names each URL this element reads itself; a new field needs its URL added
			// here as well.
			ValueFromObjectUtil.handleUnknownExtensions(this, theResource, Arrays.asList(EXTURL_NAME, EXTURL_IDENTIFIER), map);
		}
		
		public List<String> getFieldValuesForSearchParam(String param) {
        	List<String> paramValues = new ArrayList<>();
			switch (param)
    	    {
    	    case FIELD_NAME:
    	        if (ourName != null) {
    	        	paramValues.add(ourName.toString());
    	        }
    	        break;
    	    case FIELD_IDENTIFIER:
    	        if (ourIdentifier != null) {
    	    		for (IdentifierDt identifier : ourIdentifier) {
    	    			// Each identifier becomes system, a bar, then value, e.g. system "sys" and
    	    			// value "42" give "sys|42". Entries are added in list order.
    	    			paramValues.add(identifier.getSystem() + "|" + identifier.getValue());
    	        	}
    	        }
    	        break;
    	    }
	        // Drops every null, literal "null" and empty entry, so an unknown param or an absent
	        // field yields an empty list.
	        paramValues.removeAll(Arrays.asList(null, "null", ""));
	        return paramValues;
		}
		
		/**
		 * Each call builds a new wrapper around this element.
		 */
		public CuraSenderDetails wrap() {
			return new CuraSenderDetails(this);
		}
}
