/*
 * Holds a diagnosis reason made of a codeable code, a source string, a status code bound to a
 * value set, and recorded and end dates, each optional and each under its own extension URL.
 * setValuesFromMap sets the element id first and then handles the five children in a fixed order.
 * For each child it checks the size of that URL's list in the map's "extension" MultiValuedMap and
 * then reads the first value stored under the same URL. Any other extensions are then passed to
 * handleUnknownExtensions. getFieldValuesForSearchParam turns the stored values into search
 * strings, and the lazy getters, chaining setters and HAPI's emptiness checks share the same five
 * fields.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;
import com.privivio.cura.services.api.valuesets.DiagnosisReasonStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraDiagnosisReasonDt extends BaseIdentifiableElement implements CuraFhirDataType {

    public static final String EXTURL_CODE = "http://curafhir.dk/x/CuraDiagnosisReason/code";
    public static final String EXTURL_DATERECORDED = "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraDiagnosisReason/endDate";
    public static final String EXTURL_SOURCE = "http://curafhir.dk/x/CuraDiagnosisReason/source";
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/CuraDiagnosisReason/status";

    public static final String FIELD_CODE = "code";
    public static final String FIELD_SOURCE = "source";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DATERECORDED = "dateRecorded";
    public static final String FIELD_ENDDATE = "endDate";

    /**
     * A CodeableConcept, so one diagnosis can carry several codings, and each of them adds entries
     * to the code search values.
     */
    @Child(name = FIELD_CODE, min = 0, max = 1, type = CodeableConceptDt.class)
    @Extension(url = "http://curafhir.dk/x/CuraDiagnosisReason/code", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Diagnosis code")
    protected CodeableConceptDt ourCode;

    @Child(name = FIELD_SOURCE, min = 0, max = 1, type = StringDt.class)
    @Extension(url = "http://curafhir.dk/x/CuraDiagnosisReason/source", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Diagnosis source, example ICD-10, ICPC-2, free text")
    protected StringDt ourSource;

    @Child(name = FIELD_STATUS, min = 0, max = 1, type = CodeDt.class)
    @Extension(url = "http://curafhir.dk/x/CuraDiagnosisReason/status", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Status of the diagnosis")
    protected BoundCodeDt<DiagnosisReasonStatusValueSet> ourStatus;

    @Child(name = FIELD_DATERECORDED, min = 0, max = 1, type = DateTimeDt.class)
    @Extension(url = "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Start date of the diagnosis")
    protected DateTimeDt ourDateRecorded;

    @Child(name = FIELD_ENDDATE, min = 0, max = 1, type = DateTimeDt.class)
    @Extension(url = "http://curafhir.dk/x/CuraDiagnosisReason/endDate", definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "End date of the diagnosis")
    protected DateTimeDt ourEndDate;

    /**
     * Gives each new block a random UUID element id when none is set; setValuesFromMap later
     * overwrites it with the id from the map.
     */
    public CuraDiagnosisReasonDt() {
        if (getElementSpecificId() == null) {
            setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the given id as is, with no UUID fallback, so a null argument leaves the block without
     * an element id.
     */
    public CuraDiagnosisReasonDt(String elementId) {
        setElementSpecificId(elementId);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when the base state and all five children are empty or null; children created
        // by lazy getters but never filled do not change that.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourCode, ourSource, ourStatus, ourDateRecorded, ourEndDate);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourCode, ourSource, ourStatus, ourDateRecorded, ourEndDate);
    }

    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public CuraDiagnosisReasonDt _setCode(CodeableConceptDt ourCode) {
        this.ourCode = ourCode;
        return this;
    }

    public StringDt _getSource() {
        if (ourSource == null) {
            ourSource = new StringDt();
        }
        return ourSource;
    }

    public CuraDiagnosisReasonDt _setSource(StringDt ourSource) {
        this.ourSource = ourSource;
        return this;
    }

    /**
     * Builds the bound code with the value-set binder on first access, so a status set through
     * this getter is tied to DiagnosisReasonStatusValueSet.
     */
    public BoundCodeDt<DiagnosisReasonStatusValueSet> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(DiagnosisReasonStatusValueSet.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraDiagnosisReasonDt _setStatus(BoundCodeDt<DiagnosisReasonStatusValueSet> ourStatus) {
        this.ourStatus = ourStatus;
        return this;
    }

    /**
     * Creates and stores an empty date on first access; the same lazy pattern applies to the other
     * getters here.
     */
    public DateTimeDt _getDateRecorded() {
        if (ourDateRecorded == null) {
            ourDateRecorded = new DateTimeDt();
        }
        return ourDateRecorded;
    }

    public CuraDiagnosisReasonDt _setDateRecorded(DateTimeDt ourDateRecorded) {
        this.ourDateRecorded = ourDateRecorded;
        return this;
    }

    public DateTimeDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateTimeDt();
        }
        return ourEndDate;
    }

    public CuraDiagnosisReasonDt _setEndDate(DateTimeDt ourEndDate) {
        this.ourEndDate = ourEndDate;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        // The "extension" entry, when present, must be a MultiValuedMap keyed by URL; when it is
        // absent, each size check below receives null.
        MultiValuedMap tis_listofvalues = (MultiValuedMap) valueMap.get("extension");
        // A limit of 1 matches max = 1 on each child, and the check runs before the read of that
        // child; the same pair of steps repeats for source, status, dateRecorded and endDate.
        ValueFromObjectUtil.validateMaxSizeOfList(tis_listofvalues == null
                ? null
                : tis_listofvalues.get("http://curafhir.dk/x/CuraDiagnosisReason/code"), "http://curafhir.dk/x/CuraDiagnosisReason/code", 1);
        // The value under the URL must be a List, and only its first element is read; an empty
        // list makes next() throw NoSuchElementException, while an absent key passes null.
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey("http://curafhir.dk/x/CuraDiagnosisReason/code") ? ((List) valueMap.get("http://curafhir.dk/x/CuraDiagnosisReason/code")).iterator().next() : null), CodeableConceptDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(tis_listofvalues == null
                ? null
                : tis_listofvalues.get("http://curafhir.dk/x/CuraDiagnosisReason/source"), "http://curafhir.dk/x/CuraDiagnosisReason/source", 1);
        this.ourSource = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey("http://curafhir.dk/x/CuraDiagnosisReason/source") ? ((List) valueMap.get("http://curafhir.dk/x/CuraDiagnosisReason/source")).iterator().next() : null), StringDt.class, parentResource);

        ValueFromObjectUtil.validateMaxSizeOfList(tis_listofvalues == null
                ? null
                : tis_listofvalues.get("http://curafhir.dk/x/CuraDiagnosisReason/status"), "http://curafhir.dk/x/CuraDiagnosisReason/status", 1);
        // Status goes through the bound-code reader with the value-set binder instead of the
        // generic reader, so the result is a BoundCodeDt tied to that set; parentResource is not
        // passed for this child.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.containsKey("http://curafhir.dk/x/CuraDiagnosisReason/status") ? ((List) valueMap.get("http://curafhir.dk/x/CuraDiagnosisReason/status")).iterator().next() : null), DiagnosisReasonStatusValueSet.VALUESET_BINDER);
        
        ValueFromObjectUtil.validateMaxSizeOfList(tis_listofvalues == null
                ? null
                : tis_listofvalues.get("http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded"), "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded", 1);
        this.ourDateRecorded = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey("http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded") ? ((List) valueMap.get("http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded")).iterator().next() : null), DateTimeDt.class, parentResource);
        
        ValueFromObjectUtil.validateMaxSizeOfList(tis_listofvalues == null
                ? null
                : tis_listofvalues.get("http://curafhir.dk/x/CuraDiagnosisReason/endDate"), "http://curafhir.dk/x/CuraDiagnosisReason/endDate", 1);
        this.ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.containsKey("http://curafhir.dk/x/CuraDiagnosisReason/endDate") ? ((List) valueMap.get("http://curafhir.dk/x/CuraDiagnosisReason/endDate")).iterator().next() : null), DateTimeDt.class, parentResource);

        // The five known URLs are listed so that handleUnknownExtensions can set them apart from
        // other extensions in the map; a new child needs its URL added here as well as its own
        // read above.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList("http://curafhir.dk/x/CuraDiagnosisReason/code", "http://curafhir.dk/x/CuraDiagnosisReason/source", "http://curafhir.dk/x/CuraDiagnosisReason/status", "http://curafhir.dk/x/CuraDiagnosisReason/dateRecorded", "http://curafhir.dk/x/CuraDiagnosisReason/endDate"), valueMap);

    }

    /**
     * Maps a search-parameter name to the values stored here; an unknown name or an unset child
     * gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> result = new ArrayList<String>();
        switch (searchParam) {
            case FIELD_CODE:
                if (ourCode != null) {
                    List<CodingDt> codingDts = ourCode.getCoding();
                    for (CodingDt codingDt : codingDts) {
                        // Each coding yields "system|code", so system S and code A1 give "S|A1";
                        // when the system is null, "|A1" is also added for searches that use an
                        // empty system part.
                        String codingDtString = codingDt.getSystem();
                        result.add(codingDtString + "|" + codingDt.getCode());
                        if (codingDtString == null) {
                            result.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            case FIELD_SOURCE:
                if (ourSource != null) {
                    result.add(ourSource.toString());
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    // getValue gives the raw status code string, or null when none is set, which
                    // the cleanup below removes.
                    result.add(ourStatus.getValue());
                }
                break;
            case FIELD_DATERECORDED:
                if (ourDateRecorded != null) {
                    // Dates are returned in their stored text form; an unset date yields null,
                    // which the cleanup below removes.
                    result.add(ourDateRecorded.getValueAsString());
                }
                break;
            case FIELD_ENDDATE:
                if (ourEndDate != null) {
                    result.add(ourEndDate.getValueAsString());
                }
                break;
        }
        // Drops every entry equal to null, "null" or "", so unset values never reach the caller as
        // placeholder strings.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    public CuraDiagnosisReason wrap() {
        return new CuraDiagnosisReason(this);
    }
}
