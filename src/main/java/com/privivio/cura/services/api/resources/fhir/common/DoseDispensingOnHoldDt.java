/*
 * Models an on-hold record for dose dispensing as a HAPI FHIR DSTU2 block element whose four
 * children are carried as extensions: a period, a required on-hold flag, a creation time and a
 * creator string. setValuesFromMap fills these children from a parsed field map. It checks each
 * extension URL against a limit of one and passes the known URLs on to handleUnknownExtensions.
 * The lazy getters and fluent setters share the same four fields, and getFieldValuesForSearchParam
 * turns whichever fields are set into strings for search. wrap hands the element to its
 * DoseDispensingOnHold wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.DoseDispensingOnHold;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Each child is declared with max = 1, which matches the limit of one that setValuesFromMap passes
 * for each extension URL. The FIELD_ constants double as the search parameter names accepted by
 * getFieldValuesForSearchParam.
 */
@Block
public class DoseDispensingOnHoldDt extends BaseIdentifiableElement implements CuraFhirDataType {

    // ******************************************************************************
    // *                           FIELD NAMES
    // ******************************************************************************
    public static final String FIELD_DOSEDISPENSINGPERIOD = "doseDispensingPeriod";
    public static final String FIELD_ISDOSEDISPENSINGONHOLD = "isDoseDispensingOnHold";
    public static final String FIELD_CREATEDTIME = "createdTime";
    public static final String FIELD_CREATEDBY = "createdBy";

    // ******************************************************************************
    // *                           EXTENSION URLS
    // ******************************************************************************
    public static final String EXTURL_DOSEDISPENSINGPERIOD = "http://curafhir.dk/x/DoseDispensingOnHold/doseDispensingPeriod";
    public static final String EXTURL_ISDOSEDISPENSINGONHOLD = "http://curafhir.dk/x/DoseDispensingOnHold/isDoseDispensingOnHold";
    public static final String EXTURL_CREATEDTIME = "http://curafhir.dk/x/DoseDispensingOnHold/createdTime";
    public static final String EXTURL_CREATEDBY = "http://curafhir.dk/x/DoseDispensingOnHold/createdBy";

    // ******************************************************************************
    // *                           PROPERTIES
    // ******************************************************************************

    @Child(name = FIELD_DOSEDISPENSINGPERIOD, type = PeriodDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The period in which a dose dispensing is waived.")
    @Extension(url = EXTURL_DOSEDISPENSINGPERIOD, definedLocally = false, isModifier = false)
    protected PeriodDt ourDoseDispensingPeriod;

    /**
     * The only child with min = 1; the period, created time and created by children may all be
     * absent.
     */
    @Child(name = FIELD_ISDOSEDISPENSINGONHOLD, type = BooleanDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Indicate if a dose dispensing is on hold.")
    @Extension(url = EXTURL_ISDOSEDISPENSINGONHOLD, definedLocally = false, isModifier = false)
    protected BooleanDt ourIsDoseDispensingOnHold;

    @Child(name = FIELD_CREATEDTIME, type = DateTimeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The time when the dose dispense card was put on hold.")
    @Extension(url = EXTURL_CREATEDTIME, definedLocally = false, isModifier = false)
    protected DateTimeDt ourCreatedTime;

    @Child(name = FIELD_CREATEDBY, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The person/organization that put the dose dispense card on hold.")
    @Extension(url = EXTURL_CREATEDBY, definedLocally = false, isModifier = false)
    protected StringDt ourCreatedBy;
    // ******************************************************************************
    // *                           METHODS
    // ******************************************************************************

    /**
     * Constructor for the <b>DoseDispensingOnHold</b> element.
     */
    public DoseDispensingOnHoldDt() {
        // A random UUID gives each new element a distinct id when none is set yet. If
        // setValuesFromMap is called later, it replaces this with the id from the map.
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }

    }

    /**
     * Constructor for the <b>DoseDispensingOnHold</b> element.
     */
    public DoseDispensingOnHoldDt(String theElementId) {
        // Takes the caller's id as given; unlike the no-argument constructor, it does not generate
        // a UUID.
        this.setElementSpecificId(theElementId);
    }

    /**
     * Indicates whether this resource or element is empty.
     */
    @Override
    public boolean isEmpty() {
        // True only when the base-class state and all four children are empty. A child that a lazy
        // getter created but never filled still counts as empty here.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourDoseDispensingPeriod, ourIsDoseDispensingOnHold, ourCreatedTime, ourCreatedBy);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Gathers populated children of theType from the same four fields that isEmpty checks, so
        // a new child has to be added to both lists.
        return (List) ElementUtil.allPopulatedChildElements(theType, new Object[]{this.ourDoseDispensingPeriod, this.ourIsDoseDispensingOnHold, this.ourCreatedTime, this.ourCreatedBy});
    }

    /**
     * Returns the <b>doseDispensingPeriod</b> property.
     */
    public PeriodDt _getDoseDispensingPeriod() {
        // Creates an empty PeriodDt on first access so callers can fill it in place. After that
        // first call the field is non-null, which changes the outcome of the null checks in
        // getFieldValuesForSearchParam.
        if (ourDoseDispensingPeriod == null) {
            ourDoseDispensingPeriod = new PeriodDt();
        }
        return this.ourDoseDispensingPeriod;
    }

    /**
     * Sets the <b>doseDispensingPeriod</b> property.
     *
     * @param theValue A reference to the <b>doseDispensingPeriod</b> property.
     */
    public DoseDispensingOnHoldDt _setDoseDispensingPeriod(PeriodDt theValue) {
        // Stores the given reference without copying it, so a later edit through either reference
        // affects this element. Passing null clears the child; the method returns this for
        // chaining.
        this.ourDoseDispensingPeriod = theValue;
        return this;
    }

    /**
     * Returns the <b>isDoseDispensingOnHold</b> property.
     */
    public BooleanDt _getIsDoseDispensingOnHold() {
        // Same lazy creation as the period getter; the empty BooleanDt holds no value until one is
        // set on it.
        if (ourIsDoseDispensingOnHold == null) {
            ourIsDoseDispensingOnHold = new BooleanDt();
        }
        return this.ourIsDoseDispensingOnHold;
    }

    /**
     * Sets the <b>isDoseDispensingOnHold</b> property.
     *
     * @param theValue A reference to the <b>isDoseDispensingOnHold</b> property.
     */
    public DoseDispensingOnHoldDt _setIsDoseDispensingOnHold(BooleanDt theValue) {
        this.ourIsDoseDispensingOnHold = theValue;
        return this;
    }

    /**
     * Returns the <b>createdTime</b> property.
     */
    public DateTimeDt _getCreatedTime() {
        if (ourCreatedTime == null) {
            ourCreatedTime = new DateTimeDt();
        }
        return this.ourCreatedTime;
    }

    /**
     * Sets the <b>createdTime</b> property.
     *
     * @param theValue A reference to the <b>createdTime</b> property.
     */
    public DoseDispensingOnHoldDt _setCreatedTime(DateTimeDt theValue) {
        this.ourCreatedTime = theValue;
        return this;
    }

    /**
     * Returns the <b>createdBy</b> property.
     */
    public StringDt _getCreatedBy() {
        if (ourCreatedBy == null) {
            ourCreatedBy = new StringDt();
        }
        return this.ourCreatedBy;
    }

    /**
     * Sets the <b>createdBy</b> property.
     *
     * @param theValue A reference to the <b>createdBy</b> property.
     */
    public DoseDispensingOnHoldDt _setCreatedBy(StringDt theValue) {
        this.ourCreatedBy = theValue;
        return this;
    }

    /**
     * Set resource values from map
     *
     * @param theFields         Resource fields
     * @param theParentResource Hapi parent resource
     */
    @Override
    public void setValuesFromMap(Map<String, Object> theFields, BaseResource theParentResource) {
        // Runs unconditionally, so the id from the map replaces the UUID set by the no-argument
        // constructor.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theFields).getIdPart());

        // Extensions arrive under the "extension" key as a MultiValuedMap keyed by URL. When that
        // key is missing, null is passed to each size check instead.
        boolean extensionsExists = theFields.get("extension") != null;

        // DoseDispensingPeriod
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsExists ? ((MultiValuedMap) theFields.get("extension")).get(EXTURL_DOSEDISPENSINGPERIOD) : null, EXTURL_DOSEDISPENSINGPERIOD, 1);
        // The size check reads the extension multimap, but the value is read from a top-level
        // entry keyed by the same URL. Only the first element of that list is used, and a key
        // present with an empty list makes iterator().next() throw NoSuchElementException.
        ourDoseDispensingPeriod = ValueFromObjectUtil.getValueFromObject(theFields, theFields.containsKey(EXTURL_DOSEDISPENSINGPERIOD) ? ((List<Object>) theFields.get(EXTURL_DOSEDISPENSINGPERIOD)).iterator().next() : null, PeriodDt.class, theParentResource);

        // IsDoseDispensingOnHold
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsExists ? ((MultiValuedMap) theFields.get("extension")).get(EXTURL_ISDOSEDISPENSINGONHOLD) : null, EXTURL_ISDOSEDISPENSINGONHOLD, 1);
        // Same two steps as the period, converting to BooleanDt instead.
        ourIsDoseDispensingOnHold = ValueFromObjectUtil.getValueFromObject(theFields, theFields.containsKey(EXTURL_ISDOSEDISPENSINGONHOLD) ? ((List<Object>) theFields.get(EXTURL_ISDOSEDISPENSINGONHOLD)).iterator().next() : null, BooleanDt.class, theParentResource);

        // CreatedTime
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsExists ? ((MultiValuedMap) theFields.get("extension")).get(EXTURL_CREATEDTIME) : null, EXTURL_CREATEDTIME, 1);
        ourCreatedTime = ValueFromObjectUtil.getValueFromObject(theFields, theFields.containsKey(EXTURL_CREATEDTIME) ? ((List<Object>) theFields.get(EXTURL_CREATEDTIME)).iterator().next() : null, DateTimeDt.class, theParentResource);

        // CreatedBy
        ValueFromObjectUtil.validateMaxSizeOfList(extensionsExists ? ((MultiValuedMap) theFields.get("extension")).get(EXTURL_CREATEDBY) : null, EXTURL_CREATEDBY, 1);
        ourCreatedBy = ValueFromObjectUtil.getValueFromObject(theFields, theFields.containsKey(EXTURL_CREATEDBY) ? ((List<Object>) theFields.get(EXTURL_CREATEDBY)).iterator().next() : null, StringDt.class, theParentResource);

        // Runs after all four known children are read, passing handleUnknownExtensions the URLs
        // already consumed together with this element, the parent and the full field map.
        ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Arrays.asList(new String[]
                {EXTURL_DOSEDISPENSINGPERIOD, EXTURL_ISDOSEDISPENSINGONHOLD, EXTURL_CREATEDTIME, EXTURL_CREATEDBY}), theFields);

    }

    /**
     * Returns the set child values for one search parameter name. An unmatched name yields an
     * empty list, and a null name throws NullPointerException from the String switch.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        List<String> returnValue = new ArrayList<String>();
        switch (theSearchParam) {

            // The whole period is encoded as start|end, so a period with start S and end E gives
            // "S|E". The .start and .end cases below give each bound alone.
            case (FIELD_DOSEDISPENSINGPERIOD):
                if (ourDoseDispensingPeriod != null) {
                    returnValue.add(ourDoseDispensingPeriod.getStartElement().getValueAsString() + "|" + ourDoseDispensingPeriod.getEndElement().getValueAsString());
                }
                break;
            case (FIELD_DOSEDISPENSINGPERIOD + ".start"):
                if (ourDoseDispensingPeriod != null) {
                    returnValue.add(ourDoseDispensingPeriod.getStartElement().getValueAsString());
                }
                break;
            case (FIELD_DOSEDISPENSINGPERIOD + ".end"):
                if (ourDoseDispensingPeriod != null) {
                    returnValue.add(ourDoseDispensingPeriod.getEndElement().getValueAsString());
                }
                break;
            case (FIELD_ISDOSEDISPENSINGONHOLD):
                if (ourIsDoseDispensingOnHold != null) {
                    // Uses getValueAsString, like createdTime.
                    returnValue.add(ourIsDoseDispensingOnHold.getValueAsString());
                }
                break;
            case (FIELD_CREATEDTIME):
                if (ourCreatedTime != null) {
                    returnValue.add(ourCreatedTime.getValueAsString());
                }
                break;
            case (FIELD_CREATEDBY):
                if (ourCreatedBy != null) {
                    // createdBy is rendered with toString(), whereas the other fields use
                    // getValueAsString().
                    returnValue.add(ourCreatedBy.toString());
                }
                break;

        }

        // Drops entries equal to null, "null" or "". For example, a createdTime object that holds
        // no value returns null from getValueAsString, so that entry is removed here.
        returnValue.removeAll(Arrays.asList(null, "null", ""));
        return returnValue;
    }

    /**
     * Each call builds a new DoseDispensingOnHold wrapper from this element.
     */
    public DoseDispensingOnHold wrap() {
        return new DoseDispensingOnHold(this);
    }
}
