/*
 * Holds three extension children, a template reference and an original start and end date-time, as
 * one HAPI FHIR DSTU2 block element. Both constructors give the block an element id, the lazy
 * getters create empty children on demand, and the fluent setters replace children outright.
 * setValuesFromMap fills all three children from a parsed map keyed by extension URL. It checks
 * each URL against the "extension" multimap before reading it and hands the known URLs to
 * handleUnknownExtensions last. getFieldValuesForSearchParam turns a child name into search
 * strings, and wrap passes this block to the PartOfTemplate wrapper.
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
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.OrganizationalTaskTemplateFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.PartOfTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
@SuppressWarnings("serial")
public class PartOfTemplateDt extends BaseIdentifiableElement implements CuraFhirDataType {
    public final static String EXTURL_ORIGINALENDDATETIME = "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalEndDateTime";
    public final static String EXTURL_ORIGINALSTARTDATETIME = "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalStartDateTime";
    public final static String EXTURL_TEMPLATEREFERENCE = "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/templateReference";

    /**
     * These names are the only cases getFieldValuesForSearchParam matches; any other child name
     * gives an empty list.
     */
    public final static String FIELD_ORIGINALENDDATETIME = "originalEndDateTime";
    public final static String FIELD_ORIGINALSTARTDATETIME = "originalStartDateTime";
    public final static String FIELD_TEMPLATEREFERENCE = "templateReference";

    /**
     * The annotation declares a required single value (min and max are both 1) to HAPI, but
     * setValuesFromMap still leaves the field null when its URL key is absent.
     */
    @Child(name = FIELD_ORIGINALENDDATETIME, min = 1, max = 1, type = { DateTimeDt.class })
    @Extension(url = EXTURL_ORIGINALENDDATETIME, definedLocally = false, isModifier = false)
    @Description(value = "The end date time of the organizational task when it got rolled out. Used to locate task in recurring schedule, in case end-user moved it.", shortDefinition = "")
    protected DateTimeDt ourOriginalEndDateTime;

    @Child(name = FIELD_ORIGINALSTARTDATETIME, min = 1, max = 1, type = { DateTimeDt.class })
    @Extension(url = EXTURL_ORIGINALSTARTDATETIME, definedLocally = false, isModifier = false)
    @Description(value = "The start date time of the organizational task when it got rolled out. Used to locate task in recurring schedule, in case end-user moved it.", shortDefinition = "")
    protected DateTimeDt ourOriginalStartDateTime;

    /**
     * The declared target type is OrganizationalTaskTemplateFHIR, but the field is a plain
     * ResourceReferenceDt, and search indexing reads only its reference string.
     */
    @Child(name = FIELD_TEMPLATEREFERENCE, min = 1, max = 1, type = { OrganizationalTaskTemplateFHIR.class })
    @Extension(url = EXTURL_TEMPLATEREFERENCE, definedLocally = false, isModifier = false)
    @Description(value = "The actual reference to the organizational task template resource, from which the task got created.", shortDefinition = "")
    protected ResourceReferenceDt ourTemplateReference;

    /**
     * A random UUID becomes the element id when none is set after super(), so each block built
     * this way has its own id.
     */
    public PartOfTemplateDt() {
        super();
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the caller's id instead of generating a random one.
     */
    public PartOfTemplateDt(String theUniqueIdentifier) {
        super();
        this.setElementSpecificId(theUniqueIdentifier);
    }

    /**
     * True only when the base element state is empty and all three children are null or empty; a
     * child created by a lazy getter but never filled still counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourTemplateReference, ourOriginalStartDateTime, ourOriginalEndDateTime);
    }

    /**
     * The cast is unchecked: HAPI collects the populated children of the given type from the three
     * fields, so T must match theType.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourTemplateReference, ourOriginalStartDateTime, ourOriginalEndDateTime);
    }

    /**
     * Creates and stores an empty reference on first use, so the field is non-null after this call
     * even if nothing is ever set on it.
     */
    public ResourceReferenceDt _getTemplateReference() {
        if (this.ourTemplateReference == null) {
            this.ourTemplateReference = new ResourceReferenceDt();
        }
        return this.ourTemplateReference;
    }

    /**
     * Returns this for chaining; passing null clears the child.
     */
    public PartOfTemplateDt _setTemplateReference(ResourceReferenceDt theValue) {
        this.ourTemplateReference = theValue;
        return this;
    }

    public DateTimeDt _getOriginalStartDateTime() {
        if (this.ourOriginalStartDateTime == null) {
            this.ourOriginalStartDateTime = new DateTimeDt();
        }
        return this.ourOriginalStartDateTime;
    }

    public PartOfTemplateDt _setOriginalStartDateTime(DateTimeDt theValue) {
        this.ourOriginalStartDateTime = theValue;
        return this;
    }

    public DateTimeDt _getOriginalEndDateTime() {
        if (this.ourOriginalEndDateTime == null) {
            this.ourOriginalEndDateTime = new DateTimeDt();
        }
        return this.ourOriginalEndDateTime;
    }

    public PartOfTemplateDt _setOriginalEndDateTime(DateTimeDt theValue) {
        this.ourOriginalEndDateTime = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> theValues, BaseResource theResource) {
        // The element id is taken from the id part of the map before any child is read.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValues).getIdPart());
        boolean hasExtension = (theValues.get("extension") != null);
        // Each child first checks its URL's entries in the "extension" multimap against a limit of
        // 1. If "extension" is present it must be a MultiValuedMap, or the cast throws.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) theValues.get("extension")).get(EXTURL_TEMPLATEREFERENCE) : null, EXTURL_TEMPLATEREFERENCE, 1);
        // Only the first element of the list stored under the URL is converted; an absent key
        // passes null to the converter. A key holding an empty list makes iterator().next() throw
        // NoSuchElementException.
        ourTemplateReference = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_TEMPLATEREFERENCE) ? ((List<Object>) theValues.get(EXTURL_TEMPLATEREFERENCE)).iterator().next() : null, ResourceReferenceDt.class, theResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) theValues.get("extension")).get(EXTURL_ORIGINALSTARTDATETIME) : null,
            EXTURL_ORIGINALSTARTDATETIME, 1);
        ourOriginalStartDateTime = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_ORIGINALSTARTDATETIME) ? ((List<Object>) theValues.get(EXTURL_ORIGINALSTARTDATETIME)).iterator().next() : null, DateTimeDt.class, theResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) theValues.get("extension")).get(EXTURL_ORIGINALENDDATETIME) : null, EXTURL_ORIGINALENDDATETIME, 1);
        ourOriginalEndDateTime = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_ORIGINALENDDATETIME) ? ((List<Object>) theValues.get(EXTURL_ORIGINALENDDATETIME)).iterator().next() : null, DateTimeDt.class, theResource);
        // Runs after the three known children are set, and is given their URLs together with the
        // whole map.
        ValueFromObjectUtil.handleUnknownExtensions(this, theResource, Arrays.asList(EXTURL_TEMPLATEREFERENCE, EXTURL_ORIGINALSTARTDATETIME, EXTURL_ORIGINALENDDATETIME), theValues);
    }

    /**
     * Gives at most one string for a known child: the reference value or the date-time as text. A
     * null theChildName throws NullPointerException, because switch on a null String does.
     */
    public List<String> getFieldValuesForSearchParam(String theChildName) {
        List<String> resultValues = new ArrayList<String>();
        switch (theChildName) {
            case FIELD_TEMPLATEREFERENCE: {
                if (ourTemplateReference != null) {
                    resultValues.add(ourTemplateReference.getReference().getValue());
                }
                break;
            }
            case FIELD_ORIGINALSTARTDATETIME: {
                if (ourOriginalStartDateTime != null) {
                    resultValues.add(ourOriginalStartDateTime.getValueAsString());
                }
                break;
            }
            case FIELD_ORIGINALENDDATETIME: {
                if (ourOriginalEndDateTime != null) {
                    resultValues.add(ourOriginalEndDateTime.getValueAsString());
                }
                break;
            }
        }
        // Strips null, the literal "null" and "". For example, after _getTemplateReference() on a
        // fresh block, the case adds the empty reference's null value, which is removed here, so
        // the result is an empty list.
        resultValues.removeAll(Arrays.asList(new Object[] { null, "null", "" }));
        return resultValues;
    }

    /**
     * Builds a new PartOfTemplate around this instance on every call.
     */
    public PartOfTemplate wrap() {
        return new PartOfTemplate(this);
    }
}
