/*
 * Holds the display text, external id and optional adjustment description of an ordered entity as
 * a HAPI FHIR block. Each of its three string children travels as an extension under a fixed URL.
 * setValuesFromMap fills the fields from a parsed map: for each URL it checks the extension count,
 * then takes the value. It then hands the map to the shared unknown-extension handling. Lazy
 * getters, chained setters, the search-value lookup and wrap all read or write the same three
 * fields, so a value set by one path is seen by the others.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.OrderedEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class OrderedEntityDt extends BaseIdentifiableElement implements CuraFhirDataType {
   
    /**
     * Required child (min 1, max 1), filled from the displayString extension and returned for the
     * displayString search parameter.
     */
    @Child(name = FIELD_DISPLAYSTRING, type= StringDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_DISPLAYSTRING, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The ordered AidEntity's identifier, consisting of HMI-number + sequence number.")
    protected StringDt ourDisplayString;

    @Child(name = FIELD_IDSTRING, type= StringDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_IDSTRING, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "External Fhir Id of the ordered AidEntity linked to this activity")
    protected StringDt ourIdString;

    /**
     * Optional child (min 0); it stays null unless it is set, or is created by its lazy getter.
     */
    @Child(name = FIELD_ORDEREDENTITYADJUSTMENTDESCRIPTION, type= StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_ORDEREDENTITYADJUSTMENTDESCRIPTION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The adjustment description of the ordered AidEntity")
    protected StringDt ourOrderedEntityAdjustmentDescription;
    
    /**
     * These URLs are the keys looked up in the parsed map, and together they form the known set
     * passed to handleUnknownExtensions, so renaming one changes which incoming extension fills
     * its field.
     */
    public static final String EXTURL_DISPLAYSTRING = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/displayString";
    public static final String EXTURL_IDSTRING = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/idString";
    public static final String EXTURL_ORDEREDENTITYADJUSTMENTDESCRIPTION = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/orderedEntityAdjustmentDescription";
    
    public static final String FIELD_DISPLAYSTRING = "displayString";
    public static final String FIELD_IDSTRING = "idString";
    public static final String FIELD_ORDEREDENTITYADJUSTMENTDESCRIPTION = "orderedEntityAdjustmentDescription";
    
    /**
     * Assigns a random UUID as element id only when none is present yet, so a block built without
     * an id still gets a distinct one.
     */
    public OrderedEntityDt() {
        if(getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }
    
    /**
     * Uses the caller's id as given, with no UUID fallback.
     */
    public OrderedEntityDt(String theId) {
        this.setElementSpecificId(theId);;
    }
    
    /**
     * True only when both the base parts and all three children pass ElementUtil's emptiness test.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDisplayString, ourIdString, ourOrderedEntityAdjustmentDescription);
    }

    @Override
    public <T  extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourDisplayString, ourIdString, ourOrderedEntityAdjustmentDescription);
    }
    
    /**
     * Creates and stores an empty StringDt on the first call, so the field is non-null afterwards
     * even if nothing is written into it.
     */
    public StringDt _getDisplayString(){
        if (ourDisplayString == null) {
            ourDisplayString = new StringDt();
        }
        return ourDisplayString;
    }
    
    /**
     * Accepts null, which clears the field; returns this for chaining, as do the other setters.
     */
    public OrderedEntityDt _setDisplayString(StringDt theValue) {
        ourDisplayString = theValue;
        return this;
    }
    
    public StringDt _getIdString(){
        if (ourIdString == null) {
            ourIdString = new StringDt();
        }
        return ourIdString;
    }
    
    public OrderedEntityDt _setIdString(StringDt theValue) {
        ourIdString = theValue;
        return this;
    }
    public StringDt _getOrderedEntityAdjustmentDescription(){
        if (ourOrderedEntityAdjustmentDescription == null) {
            ourOrderedEntityAdjustmentDescription = new StringDt();
        }
        return ourOrderedEntityAdjustmentDescription;
    }
    
    public OrderedEntityDt _setOrderedEntityAdjustmentDescription(StringDt theValue) {
        ourOrderedEntityAdjustmentDescription = theValue;
        return this;
    }
    

    @Override
    public void setValuesFromMap(Map<String, Object> wrapper, BaseResource parent) {
        // The id part read from the map replaces whatever id the constructor assigned.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(wrapper).getIdPart());
        // When present, the extension entry is treated as a MultiValuedMap keyed by extension URL;
        // without it, each count check receives null.
        boolean useExtension = (wrapper.get("extension") != null);

        // Each field takes the same two steps: its URL's entries in the extension map are checked
        // against a limit of 1, then only the first element of the list stored directly under that
        // URL is passed on. An empty list there makes iterator().next() throw
        // NoSuchElementException, and a missing key passes null.
        ValueFromObjectUtil.validateMaxSizeOfList(useExtension ? ((MultiValuedMap<String, Object>) wrapper.get("extension")).get(EXTURL_DISPLAYSTRING) : null,
                EXTURL_DISPLAYSTRING, 1); //Validating to avoid users ignoring max:1 rule
        ourDisplayString = ValueFromObjectUtil.getValueFromObject(wrapper,
              wrapper.containsKey(EXTURL_DISPLAYSTRING) ? ((List) wrapper.get(EXTURL_DISPLAYSTRING)).iterator().next() : null,
                StringDt.class, parent);

        ValueFromObjectUtil.validateMaxSizeOfList(useExtension ? ((MultiValuedMap<String, Object>) wrapper.get("extension")).get(EXTURL_IDSTRING) : null,
                EXTURL_IDSTRING, 1); //Validating to avoid users ignoring max:1 rule
        ourIdString = ValueFromObjectUtil.getValueFromObject(wrapper,
              wrapper.containsKey(EXTURL_IDSTRING) ? ((List) wrapper.get(EXTURL_IDSTRING)).iterator().next() : null,
                StringDt.class, parent);

        ValueFromObjectUtil.validateMaxSizeOfList(useExtension ? ((MultiValuedMap<String, Object>) wrapper.get("extension")).get(EXTURL_ORDEREDENTITYADJUSTMENTDESCRIPTION) : null,
                EXTURL_ORDEREDENTITYADJUSTMENTDESCRIPTION, 1); //Validating to avoid users ignoring max:1 rule
        ourOrderedEntityAdjustmentDescription = ValueFromObjectUtil.getValueFromObject(wrapper,
              wrapper.containsKey(EXTURL_ORDEREDENTITYADJUSTMENTDESCRIPTION) ? ((List) wrapper.get(EXTURL_ORDEREDENTITYADJUSTMENTDESCRIPTION)).iterator().next() : null,
                StringDt.class, parent);

        // Runs after the three known fields, with their URLs listed so they are kept apart from
        // any other extensions in the map.
        ValueFromObjectUtil.handleUnknownExtensions(this, parent, Arrays.asList(EXTURL_DISPLAYSTRING, EXTURL_IDSTRING, EXTURL_ORDEREDENTITYADJUSTMENTDESCRIPTION), wrapper);
    }

    /**
     * A searchParam that matches no case gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> values = new ArrayList<>();
        switch (searchParam) {
            case FIELD_DISPLAYSTRING:
                if(ourDisplayString != null ) {
                    values.add(ourDisplayString.toString());
                }
                break;
            case FIELD_IDSTRING:
                if(ourIdString != null ) {
                    values.add(ourIdString.toString());
                }
                break;
            case FIELD_ORDEREDENTITYADJUSTMENTDESCRIPTION:
                if(ourOrderedEntityAdjustmentDescription != null ) {
                    values.add(ourOrderedEntityAdjustmentDescription.toString());
                }
                break;
        }
        // Drops null, the text "null" and empty strings, so a field whose string form is one of
        // these yields no entry rather than a blank value.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Builds a new OrderedEntity around this instance on every call.
     */
    public OrderedEntity wrap() {
        return new OrderedEntity(this);
    }
    

}
