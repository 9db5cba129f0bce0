/*
 * Holds one variable of a dynamic observation formula as a HAPI FHIR DSTU2 block with two string
 * children, display and path, each bound to its own extension URL. setValuesFromMap fills the
 * element from a parsed key-value map. getFieldValuesForSearchParam gives the text of one child
 * for search parameters, and wrap hands the element to a Variables wrapper. The getters create
 * empty children on demand, so reading a child never returns null.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.common.Variables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Both children are declared as required and single-valued. They stay null until a setter,
 * setValuesFromMap or a getter assigns them.
 */
@Block
public class VariablesDt extends BaseIdentifiableElement implements IResourceBlock {


    /**
     * These names are also the keys that getFieldValuesForSearchParam switches on, so callers must
     * pass these exact strings.
     */
    public static final String FIELD_DISPLAY = "display";
    public static final String FIELD_PATH = "path";


    /**
     * setValuesFromMap repeats both URLs as literals, in its lookups and in the list it passes to
     * handleUnknownExtensions, so a change here must be made there too.
     */
    public static final String EXTURL_DISPLAY = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/variables/display";
    public static final String EXTURL_PATH = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/variables/path";



    @Child(name = FIELD_DISPLAY, type = StringDt.class, min = 1, max = 1)
    @Extension(url = EXTURL_DISPLAY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", formalDefinition = "Local name of the variable (as used in the formula)")
    protected StringDt ourDisplay;


    @Child(name = FIELD_PATH, type = StringDt.class,
            max = 1, min = 1)
    @Extension(url = EXTURL_PATH, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", formalDefinition = "Path to observation element that is the value of the variable")
    protected StringDt ourPath;

    /**
     * The check runs after the superclass constructor, so a new element gets a random UUID unless
     * an id is already set; setValuesFromMap later replaces it with the id taken from the map.
     */
    public VariablesDt(){
        if (getElementSpecificId()==null){
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    @Override
    public boolean isEmpty() {
        // True only when the superclass's base check passes and neither child has content; an
        // unset child and a StringDt holding no value both count as empty.
        return super.isBaseEmpty()&&ElementUtil.isEmpty(
                ourPath,
                ourDisplay
        );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType (Class<T> theType) {
        // Children are checked in the order path, then display, and null or empty ones are
        // skipped.
        return ElementUtil.allPopulatedChildElements(theType,
                ourPath,
                ourDisplay);
    }

    /**
     * Creates and stores an empty StringDt on the first call, so callers can set a value on the
     * result; doing so alone does not make isEmpty false.
     */
    public StringDt _getPath() {
        if (ourPath==null){
            ourPath=new StringDt();
        }
        return ourPath;
    }

    /**
     * Stores the argument as given, null included, and returns this for chaining.
     */
    public VariablesDt _setPath(StringDt theValue) {
        ourPath=theValue;
        return this;
    }

    public StringDt _getDisplay() {
        if (ourDisplay==null){
            ourDisplay=new StringDt();
        }
        return ourDisplay;
    }

    public VariablesDt _setDisplay(StringDt theValue) {
        ourDisplay=theValue;
        return this;
    }

    /**
     * Each child is looked up under its extension URL as a top-level key, and the value there must
     * be a List. Only its first element is used, and a missing key passes null to
     * getValueFromObject. An empty list makes iterator().next() throw NoSuchElementException.
     */
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // This overwrites the UUID set by the constructor with the id part of what getIdFromObject
        // finds in the map.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        valueMap.get("extension");
        this.ourPath=ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.containsKey("http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/variables/path")?
                        ((List)valueMap.get("http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/variables/path")).iterator().next():null),
                StringDt.class,parentResource);
        this.ourDisplay=ValueFromObjectUtil.getValueFromObject(valueMap,
                (valueMap.containsKey("http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/variables/display")?
                        ((List)valueMap.get("http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/variables/display")).iterator().next():null),
                StringDt.class,parentResource);
        // This call gets the URLs already read above, so keep the list in step with the keys used
        // for path and display.
        ValueFromObjectUtil.handleUnknownExtensions(this,parentResource,
                Arrays.asList("http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/variables/path",
                        "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/variables/display"),valueMap);
    }

    /**
     * Returns at most one string; a field name other than display or path falls through the switch
     * and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName){
        List<String> elementList=new ArrayList<>();
        switch (fieldName){
            case FIELD_DISPLAY:
                if(ourDisplay!=null){
                    elementList.add(ourDisplay.toString());
                }
                break;
            case FIELD_PATH:
                if(ourPath!=null){
                    elementList.add(ourPath.toString());
                }
                break;
        }
        // This removal strips values that would index nothing: a child whose text form is null,
        // the text "null" or an empty string gives [].
        elementList.removeAll(Arrays.asList(null,"null",""));
        return elementList;
    }

    public Variables wrap(){
        return new Variables(this);
    }

}
