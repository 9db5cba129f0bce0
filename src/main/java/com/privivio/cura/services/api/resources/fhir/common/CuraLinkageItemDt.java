/*
 * Holds one linkage item as a FHIR block element: a type code bound to LinkageTypeValueSet and a
 * reference to the linked resource. Both children are declared required and single-valued, and
 * each is also mapped to a fixed extension url. setValuesFromMap checks each extension occurs at
 * most once, reads the type through the bound-code helper and the reference through the generic
 * reader, then hands the remaining extensions to handleUnknownExtensions.
 * getFieldValuesForSearchParam exposes either child as search strings, and wrap puts the element
 * inside a new CuraLinkageItem.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResource;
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
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLinkageItem;
import com.privivio.cura.services.api.valuesets.LinkageTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraLinkageItemDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/*
	 * Fields
	 */
	public static final String FIELD_TYPE = "type";
	public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/type";
	public static final String FIELD_RESOURCE = "resource";
	public static final String EXTURL_RESOURCE = "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/resource";

	/**
	 * The model type is CodeDt, but the field holds a BoundCodeDt so that its value is tied to the
	 * linkage value set through its binder.
	 */
	@Child(name = FIELD_TYPE, min = 1, max = 1, type = CodeDt.class)
	@Description(shortDefinition="", value="source | historical")
	@Extension(url = EXTURL_TYPE, isModifier = false, definedLocally = false)
	protected BoundCodeDt<LinkageTypeValueSet> ourType;
	
	/**
	 * Declared type is any IResource, so the reference may point at a resource of any kind.
	 */
	@Child(name = FIELD_RESOURCE, min = 1, max = 1, type = IResource.class)
	@Description(shortDefinition="", value="Resource being linked")
	@Extension(url = EXTURL_RESOURCE, isModifier = false, definedLocally = false)
	protected ResourceReferenceDt ourResource;
	
    public CuraLinkageItemDt() {
		super();
	    // Assigns a random UUID id only when the base constructor left none, so each new item has
	    // a distinct id until setValuesFromMap replaces it.
	    if(getElementSpecificId() == null)
	    {
	      setElementSpecificId(UUID.randomUUID().toString());
	    }
	}

    public CuraLinkageItemDt(String id) {
		super();
		setElementSpecificId(id);
	}

	@Override
	public boolean isEmpty() {
		// True only when the base part, the type and the reference are all without content.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourType, ourResource);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(
			Class<T> theType) {
		return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourType, ourResource);
	}

	/*
	 * Getters and setters
	 */
	public BoundCodeDt<LinkageTypeValueSet> _getType() {
  	if (ourType == null) {
  		// The binder is passed so the lazily created code is bound to the same value set as codes
  		// read from a map.
  		ourType = new BoundCodeDt<LinkageTypeValueSet>(LinkageTypeValueSet.VALUESET_BINDER);
  	}
  	return ourType;
  }

	public CuraLinkageItemDt  _setType(BoundCodeDt<LinkageTypeValueSet> theValue) {
	  ourType = theValue;
	  return this;
  }
	 
	public ResourceReferenceDt _getResource() {
    if (ourResource == null) {
      ourResource = new ResourceReferenceDt();
    }
    return ourResource;
  }

  public CuraLinkageItemDt  _setResource(ResourceReferenceDt theResources) {
    ourResource = theResources;
    return this;
  }
  	 
	/*
	 * Read methods
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
	{
		// The map's id replaces the constructor's UUID.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		boolean isExtension = valueMap.get("extension") != null;
		/* Type */
		ValueFromObjectUtil.validateMaxSizeOfList(isExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TYPE) : null, EXTURL_TYPE, 1);
        // Unlike the reference, the type is read without the value map or parent resource, only
        // from the first entry under its extension url plus the binder. A missing key passes null.
        ourType = ValueFromObjectUtil.getValueFromObjectInBoundCode( valueMap.containsKey(EXTURL_TYPE) ? ((List) valueMap.get(EXTURL_TYPE)).iterator().next() : null, LinkageTypeValueSet.VALUESET_BINDER);
        /* RESOURCES */
        ValueFromObjectUtil.validateMaxSizeOfList(isExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RESOURCE) : null, EXTURL_RESOURCE, 1);
        // Reads only the first list entry under the resource extension url, so that list must not
        // be empty.
        ourResource = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_RESOURCE) ? ((List) valueMap.get(EXTURL_RESOURCE)).iterator().next() : null, ResourceReferenceDt.class, parentResource);
        
		/* extensions other than the ones read above */
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_TYPE, EXTURL_RESOURCE), valueMap);
	}

	/**
	 * An unrecognised param gives an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String param)
	{
		List<String> values = new ArrayList<String>();
		switch (param)
		{
			case FIELD_TYPE:
				if(ourType != null) values.add(ourType.getValue());
				break;
			case FIELD_RESOURCE:
				// Yields the reference string held by the reference's id, not a resource content
				// value.
				if(ourResource != null) values.add(ourResource.getReference().getValue());
				break;
		}
		// Removes null, "null" and empty strings, so an unset code or reference produces no entry.
		values.removeAll(Arrays.asList((String)null, "null", ""));
		return values;
	}

	/**
	 * Builds a new wrapper on each call.
	 */
	public CuraLinkageItem wrap() {
		return new CuraLinkageItem(this);
	}
}
