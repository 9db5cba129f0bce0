/*
 * Holds one call-log entry, a call timestamp and a contact point, as a FHIR block whose two
 * children are carried as extensions under the URLs below. setValuesFromMap fills both fields from
 * a parsed value map, checking that each extension URL occurs at most once and then passing the
 * known URLs to handleUnknownExtensions. The getters create empty values on first access.
 * getFieldValuesForSearchParam turns a field into strings for search, and wrap hands the element
 * to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionCallLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class DepotAidRequisitionCallLogDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String FIELD_CALLTIME = "callTime";
    public static final String FIELD_TELECOM = "telecom";

    public static final String EXTURL_CALLTIME = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/callTime";
    public static final String EXTURL_TELECOM = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/telecom";

    /**
     * Both children are annotated with cardinality exactly one, yet isEmpty and the getters still
     * accept a null field.
     */
    @Child(name = FIELD_CALLTIME,  min = 1, max = 1, type = { DateTimeDt.class })
    @Extension(url = EXTURL_CALLTIME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Timestamp of call") protected DateTimeDt ourCallTime;

    @Child(name = FIELD_TELECOM, min = 1, max = 1, type = { CuraContactPointDt.class })
    @Extension(url = EXTURL_TELECOM, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "E.g. a phone number and/or email address for the recipient.") protected CuraContactPointDt ourTelecom;

    /**
     * Gives each new element a random UUID as its element id when none is already set, so separate
     * instances do not share an id.
     */
    public DepotAidRequisitionCallLogDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as is and generates none.
     */
    public DepotAidRequisitionCallLogDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        // True only when the base part is empty and both children are null or empty.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourCallTime, ourTelecom);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCallTime, ourTelecom);
    }

    /**
     * Gets the value/content of the <b>ourCallTime</b> -Extension child.
     *
     * @return The value of <b>the callTime</b> extension.
     *
     * <b>Definition (Copied from Data Types.DateTimeDt.value):</b> Timestamp of call
     */
    public DateTimeDt _getCallTime() {
        // Creating the value here makes the field non-null after any read, so later calls see an
        // empty DateTimeDt instead of null.
        if (ourCallTime == null) {
            ourCallTime = new DateTimeDt();
        }
        return ourCallTime;
    }

    /**
     * Sets the value/content of the <b>ourCallTime</b> -Extension child.
     *
     * @param theValue The new value for <b>the callTime</b> extension.
     *
     * <b>Definition (Copied from Data Types.DateTimeDt.value):</b> Timestamp of call
     */
    public DepotAidRequisitionCallLogDt _setCallTime(DateTimeDt theValue) {
        ourCallTime = theValue;
        return this;
    }

    /**
     * Gets the value/content of the <b>ourTelecom</b> -Extension child.
     *
     * @return The value of <b>the telecom</b> extension.
     *
     * <b>Definition (Copied from Data Types.CuraContactPointDt.value):</b> E.g. a phone number and/or email address for the recipient.
     */
    public CuraContactPointDt _getTelecom() {
        if (ourTelecom == null) {
            ourTelecom = new CuraContactPointDt();
        }
        return ourTelecom;
    }

    /**
     * Sets the value/content of the <b>ourTelecom</b> -Extension child.
     *
     * @param theValue The new value for <b>the telecom</b> extension.
     *
     * <b>Definition (Copied from Data Types.CuraContactPointDt.value):</b> E.g. a phone number and/or email address for the recipient.
     */
    public DepotAidRequisitionCallLogDt _setTelecom(CuraContactPointDt theValue) {
        ourTelecom = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // Runs first and replaces any UUID set by the no-argument constructor with the id found in
        // the map.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        boolean hasExtension = valueMap.get("extension") != null;

        //extractor callTime extension
        MultiValuedMap<String, Object> tmpMap = hasExtension ? (MultiValuedMap<String,Object>)valueMap.get("extension") : null;
        // The count limit of 1 is checked against the "extension" multimap, while the value itself
        // is read from the top-level map entry under the same URL.
        ValueFromObjectUtil.validateMaxSizeOfList(tmpMap != null ? tmpMap.get(EXTURL_CALLTIME) : null,EXTURL_CALLTIME, 1);
        // Only the first element of that list is used. If the key is absent, null is passed on and
        // the result of getValueFromObject is stored as is.
        Object tmpObj = valueMap.containsKey(EXTURL_CALLTIME) ? ((List)valueMap.get(EXTURL_CALLTIME)).iterator().next(): null;
        ourCallTime = ValueFromObjectUtil.getValueFromObject(valueMap, tmpObj, DateTimeDt.class,parentResource);

        //extractor telecom extension
        tmpMap = hasExtension ? (MultiValuedMap<String,Object>)valueMap.get("extension") : null;
        ValueFromObjectUtil.validateMaxSizeOfList(tmpMap != null ? tmpMap.get(EXTURL_TELECOM) : null,EXTURL_TELECOM, 1);
        tmpObj = valueMap.containsKey(EXTURL_TELECOM) ? ((List)valueMap.get(EXTURL_TELECOM)).iterator().next(): null;
        ourTelecom = ValueFromObjectUtil.getValueFromObject(valueMap, tmpObj, CuraContactPointDt.class,parentResource);

    // Must name every URL read above; a new child needs its URL added here as well.
    ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_CALLTIME,EXTURL_TELECOM), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> ret = new ArrayList<>();
        switch (searchParam) {
            case FIELD_CALLTIME:
                if (ourCallTime != null) {
                    // getValueAsString gives the stored date-time text, while the telecom branch
                    // below relies on the contact point's toString.
                    ret.add(ourCallTime.getValueAsString());
                }
                break;
            case FIELD_TELECOM:
                if (ourTelecom != null) {
                    ret.add(ourTelecom.toString());
                }
                break;
        }
        // Drops null, the literal text "null" and empty strings. For example, an unset callTime
        // created only by its getter adds null here and leaves the list empty. A searchParam
        // matching no case also returns an empty list.
        ret.removeAll(Arrays.asList(null, "null", ""));
        return ret;
    }

    /**
     * Builds a new wrapper around this element on every call.
     */
    public DepotAidRequisitionCallLog wrap() {
        return new DepotAidRequisitionCallLog(this);
    }
}
