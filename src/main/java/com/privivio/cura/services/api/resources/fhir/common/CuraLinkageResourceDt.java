/*
 * Holds one citizen linkage entry as a FHIR block element: a type code bound to
 * LinkageTypeValueSet and a reference declared as pointing to a CuraCitizenFHIR resource. Both
 * children are required and single-valued, and each is mapped to its own extension url.
 * setValuesFromMap reads them from a parsed value map after checking each extension appears at
 * most once, then passes every other extension to handleUnknownExtensions.
 * getFieldValuesForSearchParam turns the type or the reference into search strings, and wrap puts
 * the element inside a new CuraLinkageResource.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLinkageResource;
import com.privivio.cura.services.api.valuesets.LinkageTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraLinkageResourceDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/*
	 * Fields
	 */
	public static final String FIELD_TYPE = "type";
	/**
	 * These extension urls sit under the citizen linkage path, so the keys differ from those of
	 * the linkage item even where the field names match.
	 */
	public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/type";
	public static final String FIELD_REFERENCE = "reference";
	public static final String EXTURL_REFERENCE = "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource/reference";

	@Child(name = FIELD_TYPE, min = 1, max = 1, type = CodeDt.class)
	@Description(shortDefinition="", value="source | historical as described by FHIR specification.")
	@Extension(url = EXTURL_TYPE, isModifier = false, definedLocally = false)
	protected BoundCodeDt<LinkageTypeValueSet> ourType;
	
	/**
	 * The declared child type restricts the reference target to the citizen resource class.
	 */
	@Child(name = FIELD_REFERENCE, min = 1, max = 1, type = CuraCitizenFHIR.class)
	@Description(shortDefinition="", value="Citizen resource reference being linked.")
	@Extension(url = EXTURL_REFERENCE, isModifier = false, definedLocally = false)
	protected ResourceReferenceDt ourReference;
	
    public CuraLinkageResourceDt() {
		super();
	    // Only fills in a random UUID when no id is present after the base constructor, so each
	    // new entry starts with a distinct id.
	    if(getElementSpecificId() == null)
	    {
	      setElementSpecificId(UUID.randomUUID().toString());
	    }
	}

    /**
     * Takes the caller's id unchanged.
     */
    public CuraLinkageResourceDt(String id) {
		super();
		setElementSpecificId(id);
	}

	@Override
	public boolean isEmpty() {
		// Empty only when the base part, the type and the reference all lack content.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourType, ourReference);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(
			Class<T> theType) {
		return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourType, ourReference);
	}

	/*
	 * Getters and setters
	 */
	public BoundCodeDt<LinkageTypeValueSet> _getType() {
  	// Never returns null; the bound code created here stays in the field and carries the value-set
  	// binder.
  	if (ourType == null) {
  		ourType = new BoundCodeDt<LinkageTypeValueSet>(LinkageTypeValueSet.VALUESET_BINDER);
  	}
  	return ourType;
  }

	public CuraLinkageResourceDt  _setType(BoundCodeDt<LinkageTypeValueSet> theValue) {
	  ourType = theValue;
	  return this;
  }
	 
	public ResourceReferenceDt _getReference() {
    // Lazily stores an empty reference, after which the null check in getFieldValuesForSearchParam
    // no longer skips this field.
    if (ourReference == null) {
      ourReference = new ResourceReferenceDt();
    }
    return ourReference;
  }

  public CuraLinkageResourceDt  _setReference(ResourceReferenceDt theReferences) {
    ourReference = theReferences;
    return this;
  }
  	 
	/*
	 * Read methods
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
	{
		// Replaces the constructor's id with the one found in the map.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		// Decides whether the size checks get the extension multimap entries or null.
		boolean isExtension = valueMap.get("extension") != null;
		/* Type */
		ValueFromObjectUtil.validateMaxSizeOfList(isExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        // The type comes from the first entry under its extension url, converted with the binder.
        // An absent key passes null.
        ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode( valueMap.containsKey(EXTURL_TYPE) ? ((List) valueMap.get(EXTURL_TYPE)).iterator().next() : null, LinkageTypeValueSet.VALUESET_BINDER);
        /* Reference */
        ValueFromObjectUtil.validateMaxSizeOfList(isExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REFERENCE) : null, EXTURL_REFERENCE, 1);
        // Only the first entry of the reference list is read, so the list stored under that key
        // must have at least one element.
        ourReference = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_REFERENCE) ? ((List) valueMap.get(EXTURL_REFERENCE)).iterator().next() : null, ResourceReferenceDt.class, parentResource);

		/* extensions other than the ones read above */
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_TYPE, EXTURL_REFERENCE), valueMap);
	}

	/**
	 * Accepts "type" or "reference"; any other param returns an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String param)
	{
		List<String> values = new ArrayList<String>();
		switch (param)
		{
			case FIELD_TYPE:
				if(ourType != null) values.add(ourType.getValue());
				break;
			case FIELD_REFERENCE:
				// Adds the string value of the reference's id, such as a relative resource path,
				// when the reference field is set.
				if(ourReference != null) values.add(ourReference.getReference().getValue());
				break;
		}
		// Strips null, "null" and empty values, so a set but valueless child contributes nothing.
		values.removeAll(Arrays.asList((String)null, "null", ""));
		return values;
	}

	/**
	 * Creates a new wrapper on every call.
	 */
	public CuraLinkageResource wrap() {
		return new CuraLinkageResource(this);
	}
}
