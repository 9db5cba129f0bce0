package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.LetterGenerationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * HAPI block holding the user-entered letter template fields as a repeating extension.
 */
@Block()
public class LetterGenerationContextDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    @SuppressWarnings("unused") // used by HAPI API
    public LetterGenerationContextDt()
    {
        // Give each element a UUID, to align with HAPI's element id management.
        if (this.getElementSpecificId() == null)
        {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Keeps the caller's id as given; no UUID is generated here.
     */
    public LetterGenerationContextDt(String id)
    {
        this.setElementSpecificId(id);
    }

    @Override
    public boolean isEmpty()
    {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourField);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        return ElementUtil.allPopulatedChildElements(theType, ourField);
    }

    /**
     * Gets the value(s) for <b>field</b> (Field)
     *
     * <p>
     * <b>Definition:</b>
     * Letter templates both allow for fetching data form resources and from text-inputs form the user.
     * If such fields has been filled out by users, they're stored in this list of (key,value) pairs
     * </p>
     */
    public List<FieldDt> _getField()
    {
        // Lazily creates an empty list, so the getter never returns null and additions go straight
        // into the element.
        if (ourField == null)
        {
            ourField = new ArrayList<FieldDt>();
        }
        return ourField;
    }

    /**
     * Sets the value(s) for <b>field</b> (Field)
     *
     * <p>
     * <b>Definition:</b>
     * Letter templates both allow for fetching data form resources and from text-inputs form the user.
     * If such fields has been filled out by users, they're stored in this list of (key,value) pairs
     * </p>
     */
    public LetterGenerationContextDt _setField(List<FieldDt> theValue)
    {
        ourField = theValue;
        return this;
    }


    public static final String EXTURL_FIELD = "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field";
    public static final String FIELD_FIELD = "field";

    @Child(name = FIELD_FIELD, min = 0, max = Child.MAX_UNLIMITED, type = { FieldDt.class })
    @Description(shortDefinition = "", value = "Letter templates both allow for fetching data form resources and from text-inputs form the user.\n" +
                                                          "                        If such fields has been filled out by users, they're stored in this list of (key,value) pairs")
    @Extension (url = EXTURL_FIELD, definedLocally = false, isModifier = false)
    protected List<FieldDt> ourField;

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
    {
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // The field is repeating, so all entries under the URL are read as a list with no size
        // check, unlike the single-valued children in sibling types.
        ourField = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.containsKey(EXTURL_FIELD) ? valueMap.get(EXTURL_FIELD) : null, FieldDt.class, parentResource);
        // Must name every URL consumed above, or the field entries would also be treated as
        // unknown extensions.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_FIELD), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String theSearchParam)
    {
        List<String> listToReturn = new ArrayList<>();
        switch (theSearchParam)
        {
            // Both paths go to each FieldDt, which picks the key or value itself; a null list
            // yields nothing.
            case "field.value":
            case "field.key":
                if (ourField != null)
                {
                    for (FieldDt dt: ourField)
                    {
                        listToReturn.addAll(dt.getFieldValuesForSearchParam(theSearchParam));
                    }
                }
                break;
        }

        // Drops null, "null" and empty strings before returning.
        listToReturn.removeAll(Arrays.asList(null,"null",""));
        return listToReturn;
    }

    public LetterGenerationContext wrap()
    {
        return new LetterGenerationContext(this);
    }
}
