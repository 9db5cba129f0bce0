/*
 * Models a rate that holds over a date period as a HAPI FHIR DSTU2 Basic resource. The value,
 * start date and end date are carried as extensions under fixed URLs, and the resource also has a
 * fixed code. setValuesFromMap fills these fields from a parsed map of raw values,
 * getFieldValuesForSearchParam turns the same fields into search strings, and wrap hands the
 * resource to the CuraPeriodRate wrapper. Basic's identifier, subject, author and created elements
 * are blocked twice: in the model by zero-cardinality child declarations, and at runtime by
 * overrides that throw. Equality and hashing rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraPeriodRate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The FHIR_NAME, FHIR_ID and FHIR_PROFILE constants feed the resource definition, so the resource
 * is defined as a Basic carrying this profile.
 */
@Description(value = "An object used for holding a rate at a period of time linked to an activity rate.")
@ResourceDef(name = CuraPeriodRateFHIR.FHIR_NAME, id = CuraPeriodRateFHIR.FHIR_ID, profile = CuraPeriodRateFHIR.FHIR_PROFILE)
public class CuraPeriodRateFHIR extends Basic implements CuraFhirResource {
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraPeriodRate";
    public static final String FHIR_ID = "CuraPeriodRate";
    public static final String FHIR_NAME = "Basic";
    /**
     * Field names double as the search parameter names matched in getFieldValuesForSearchParam.
     */
    public static final String FIELD_VALUE = "value";
    public static final String FIELD_STARTDATE= "startDate";
    public static final String FIELD_ENDDATE= "endDate";
    public static final String FIELD_CODE = "code";

    /**
     * Extension URLs under which setValuesFromMap reads each field; they are also the known URLs
     * passed to handleUnknownExtensions.
     */
    public static final String EXTURL_VALUE = "http://curafhir.dk/x/CuraPeriodRate/value";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraPeriodRate/startDate";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraPeriodRate/endDate";

    /**
     * Redeclares an inherited Basic child with zero cardinality so the element cannot be carried;
     * these four fields are not assigned anywhere in this class.
     */
    @Child(order = -2, name = "identifier", max = 0, min = 0)
    @Deprecated
    protected IElement ourIdentifier;
    @Child(order = -2, name = "subject", max = 0, min = 0)
    @Deprecated
    protected IElement ourSubject;
    @Child(order = -2, name = "author", max = 0, min = 0)
    @Deprecated
    protected IElement ourAuthor;
    @Child(order = -2, name = "created", max = 0, min = 0)
    @Deprecated
    protected IElement ourCreated;

    /**
     * Code starts as a coding that names this resource type, so a freshly built instance already
     * carries its type; setValuesFromMap replaces it with whatever the map holds.
     */
    @Child(order = -2, name = FIELD_CODE, max = 1, min = 1, modifier = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraPeriodRate");

    @Child(name = FIELD_VALUE, type = DecimalDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The rate value")
    @Extension(url = EXTURL_VALUE, definedLocally = false, isModifier = false)
    protected DecimalDt ourValue;

    @Child(name = FIELD_STARTDATE, type = DateDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The start of the validity period for this rate")
    @Extension(url = EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    protected DateDt ourStartDate;

    @Child(name = FIELD_ENDDATE, type = DateDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The end of the validity period for this rate")
    @Extension(url = EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    protected DateDt ourEndDate;

    @Override
    public boolean isEmpty() {
        // Empty only when both Basic's own elements and all four fields here are empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourValue, ourStartDate, ourEndDate, ourCode);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Only the four fields of this class are collected; elements inherited from Basic are not
        // included.
        return ElementUtil.allPopulatedChildElements(theType, ourValue, ourStartDate, ourEndDate, ourCode);
    }

    /**
     * Lazy getter: it creates an empty element on first call, so it never returns null, but the
     * field stays set from then on. After such a call the null checks in
     * getFieldValuesForSearchParam pass, and its string output then goes through the null and
     * empty filtering there.
     */
    public DecimalDt _getValue() {
        if (ourValue == null)
            ourValue = new DecimalDt();
        return ourValue;
    }
    /**
     * Setters return this for chaining and accept null, which clears the field.
     */
    public CuraPeriodRateFHIR _setValue(DecimalDt value) {
        ourValue = value;
        return this;
    }
    public DateDt _getStartDate() {
        if (ourStartDate == null)
            ourStartDate = new DateDt();
        return ourStartDate;
    }
    public CuraPeriodRateFHIR _setStartDate(DateDt startDate) {
        ourStartDate = startDate;
        return this;
    }
    public DateDt _getEndDate() {
        if (ourEndDate == null)
            ourEndDate = new DateDt();
        return ourEndDate;
    }
    public CuraPeriodRateFHIR _setEndDate(DateDt endDate) {
        ourEndDate = endDate;
        return this;
    }
    /**
     * No matching setter exists here and setCode is overridden to throw, so code is set only by
     * its initializer or by setValuesFromMap.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null)
            ourCode = new CodeableConceptDt();
        return ourCode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> rawMap) {
        // Replaces the id, contained resources and all four fields from the map. A field absent
        // from the map is still overwritten with getValueFromObject's result for a null source, so
        // earlier values are not merged.
        setId(ValueFromObjectUtil.getIdFromObject(rawMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(rawMap.get("contained")));
        // The cast is unchecked: the extension entry must be a MultiValuedMap keyed by extension
        // URL, or a ClassCastException follows.
        MultiValuedMap<String, Object> extensionMap = rawMap.get("extension") != null ? (MultiValuedMap<String, Object>) rawMap.get("extension") : null;
        // Each extension URL may hold at most one entry, and its count is checked against 1 before
        // the first entry is taken. containsKey guards the read so next() is only called for a
        // present key; a missing key passes null instead.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_VALUE) : null, EXTURL_VALUE, 1);
        ourValue = ValueFromObjectUtil.getValueFromObject(rawMap, extensionMap != null && extensionMap.containsKey(EXTURL_VALUE) ? ((List) extensionMap.get(EXTURL_VALUE)).iterator().next() : null, DecimalDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_STARTDATE) : null, EXTURL_STARTDATE, 1);
        ourStartDate = ValueFromObjectUtil.getValueFromObject(rawMap, extensionMap != null && extensionMap.containsKey(EXTURL_STARTDATE) ? ((List) extensionMap.get(EXTURL_STARTDATE)).iterator().next() : null, DateDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionMap != null ? extensionMap.get(EXTURL_ENDDATE) : null, EXTURL_ENDDATE, 1);
        ourEndDate = ValueFromObjectUtil.getValueFromObject(rawMap, extensionMap != null && extensionMap.containsKey(EXTURL_ENDDATE) ? ((List) extensionMap.get(EXTURL_ENDDATE)).iterator().next() : null, DateDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(rawMap.get(FIELD_CODE), FIELD_CODE, 1);
        // Code may arrive as a single object or as a list; for a list, only element 0 is used,
        // after the size check against 1.
        ourCode = ValueFromObjectUtil.getValueFromObject(rawMap, rawMap.get(FIELD_CODE) instanceof List ? ((List) rawMap.get(FIELD_CODE)).get(0) : rawMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        // Runs last, after the three known URLs have been consumed, and receives them so they are
        // not treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_VALUE, EXTURL_STARTDATE, EXTURL_ENDDATE), rawMap);
    }

    /**
     * Returns the string forms of one field for search matching; an unrecognised param yields an
     * empty list. For example, a value of 12.5 gives ["12.5"] and an unset end date gives [].
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        List<String> fieldValues = new ArrayList<>();
        switch (param) {
            case(FIELD_VALUE):
                if (ourValue != null)
                    fieldValues.add(ourValue.getValueAsString());
                break;

            case(FIELD_STARTDATE):
                if (ourStartDate != null)
                    fieldValues.add(ourStartDate.getValueAsString());
                break;

            case(FIELD_ENDDATE):
                if (ourEndDate != null)
                    fieldValues.add(ourEndDate.getValueAsString());
                break;

            case ("_id"):
                if (! getId().isEmpty())
                    fieldValues.add(getId().getValue());
                break;

            case ("code"):
                // Each coding yields system|code, so system s and code c give "s|c". A coding
                // without a system also yields "|c", so a search with an empty system part still
                // matches.
                if (ourCode != null) {
                    for (CodingDt coding: ourCode.getCoding()) {
                        fieldValues.add(coding.getSystem() + "|" + coding.getCode());
                        if (coding.getSystem() == null)
                            fieldValues.add("|" + coding.getCode());
                    }
                }
                break;
        }

        // Remove null, "null" and empty values.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));

        return fieldValues;
    }

    /**
     * Basic's accessors for the blocked elements, and for code, all throw so callers cannot reach
     * them; _getCode gives access to the code instead.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt value) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Basic setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraPeriodRate wrap () {
        return new CuraPeriodRate(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (getId().isEmpty()) return false;
        CuraPeriodRateFHIR that = (CuraPeriodRateFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
