/*
 * A FHIR DSTU2 Basic resource for an ad hoc repair task on one aid. Status, description and
 * worksheet travel as extensions, and a fixed code marks the resource type. setValuesFromMap fills
 * the resource from a parsed map, getFieldValuesForSearchParam turns fields into search strings,
 * and wrap hands the resource to its wrapper type. Inherited Basic accessors for author, created,
 * identifier, subject and code throw, so callers must use the underscore-prefixed accessors.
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
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DepotAidAdhocTask;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource keeps the base name Basic, and the profile constant is what tells it apart from
 * other Basic resources.
 */
@ResourceDef(name = DepotAidAdhocTaskFHIR.FHIR_NAME, id = DepotAidAdhocTaskFHIR.FHIR_ID, profile = DepotAidAdhocTaskFHIR.FHIR_PROFILE)
@Description(value = "An object used when creating a requisition for a repair of a single aid")
public class DepotAidAdhocTaskFHIR extends Basic implements CuraFhirResource {
    public static final String FHIR_ID = "DepotAidAdhocTask";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidAdhocTask";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/DepotAidAdhocTask/description";
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/DepotAidAdhocTask/status";
    public static final String EXTURL_WORKSHEET = "http://curafhir.dk/x/DepotAidAdhocTask/worksheet";

    /**
     * These strings double as search parameter names, matched by the switch in
     * getFieldValuesForSearchParam.
     */
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_WORKSHEET = "worksheet";

    public static final String FIELD_CODE = "code";
    /**
     * A max of 0 on this and the other deprecated children hides the inherited Basic element so it
     * never appears in this profile.
     */
    @Deprecated
    @Child(name = "author", order = -2, min = 0, max = 0)
    protected IElement ourAuthor;
    @Deprecated
    @Child(name = "created", order = -2, min = 0, max = 0)
    protected IElement ourCreated;
    @Extension(url = DepotAidAdhocTaskFHIR.EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    @Child(name = "description", min = 0, type = StringDt.class)
    @Description(shortDefinition = "", value = "Description of the problem and the required repair")
    protected StringDt ourDescription;
    @Deprecated
    @Child(name = "identifier", order = -2, min = 0, max = 0)
    protected IElement ourIdentifier;
    /**
     * The min of 1 makes status mandatory in the profile, although nothing here rejects a null
     * status.
     */
    @Extension(url = DepotAidAdhocTaskFHIR.EXTURL_STATUS, definedLocally = false, isModifier = false)
    @Child(name = "status", min = 1, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The status of the adhoc task.")
    protected BoundCodeDt<AidRequisitionTaskStatus> ourStatus;
    @Deprecated
    @Child(name = "subject", order = -2, min = 0, max = 0)
    protected IElement ourSubject;
    /**
     * The annotation types the target as a worksheet resource, while the field itself holds only
     * the reference.
     */
    @Extension(url = DepotAidAdhocTaskFHIR.EXTURL_WORKSHEET, definedLocally = false, isModifier = false)
    @Child(name = "worksheet", min = 0, type = DepotAidWorksheetFHIR.class)
    @Description(shortDefinition = "", value = "A worksheet related to the execution of this task. The worksheet is used to e.g. describe unexpected use of extra time.")
    protected ResourceReferenceDt ourWorksheet;
    /**
     * The code is a modifier element with order -2, like the hidden inherited children.
     */
    @Child(name = "code", min = 1, order = -2, modifier = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Always \"DepotAidAdhocTask\"")
    protected CodeableConceptDt ourCode;

    {
        // Every new instance starts with the fixed system and code, so the code needs no setter;
        // setValuesFromMap may still replace it from input.
        ourCode = new CodeableConceptDt("http://curafhir.dk/p", "DepotAidAdhocTask");
    }

    /**
     * The resource is empty only if the Basic part and all four own elements are empty; the preset
     * code counts toward this check.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty()
                && ElementUtil.isEmpty(ourStatus, ourDescription, ourWorksheet, ourCode);
    }

    /**
     * Only the four own elements are searched, not the inherited Basic children.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourDescription, ourWorksheet, ourCode);
    }

    /**
     * Lazily creates an empty status bound to the task status value set, so after any call to this
     * getter the field is non-null and a later null check in getFieldValuesForSearchParam no
     * longer skips it.
     */
    public BoundCodeDt<AidRequisitionTaskStatus> _getStatus() {
        if (this.ourStatus == null) {
            this.ourStatus = new BoundCodeDt<AidRequisitionTaskStatus>(AidRequisitionTaskStatus.VALUESET_BINDER);
        }

        return this.ourStatus;
    }

    /**
     * Setters accept null and return this so calls can be chained.
     */
    public DepotAidAdhocTaskFHIR _setStatus(BoundCodeDt<AidRequisitionTaskStatus> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    /**
     * Same lazy pattern as _getStatus: the first call stores an empty StringDt in the field.
     */
    public StringDt _getDescription() {
        if (this.ourDescription == null) {
            this.ourDescription = new StringDt();
        }

        return this.ourDescription;
    }

    public DepotAidAdhocTaskFHIR _setDescription(StringDt theValue) {
        this.ourDescription = theValue;
        return this;
    }

    /**
     * Creates an empty reference on first access; its reference value stays null until set.
     */
    public ResourceReferenceDt _getWorksheet() {
        if (this.ourWorksheet == null) {
            this.ourWorksheet = new ResourceReferenceDt();
        }

        return this.ourWorksheet;
    }

    public DepotAidAdhocTaskFHIR _setWorksheet(ResourceReferenceDt theValue) {
        this.ourWorksheet = theValue;
        return this;
    }

    /**
     * Normally returns the code set by the initializer; an empty concept is created only if the
     * field was set to null, for example by setValuesFromMap.
     */
    public CodeableConceptDt _getCode() {
        if (this.ourCode == null) {
            this.ourCode = new CodeableConceptDt();
        }

        return this.ourCode;
    }

    /**
     * Id and contained resources are read first, then each extension in turn, then the code, and
     * finally any extensions this class does not read itself.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // When the map has no "extension" entry, every extension lookup below yields null instead
        // of casting a missing value.
        boolean extInMap = valueMap.get("extension") != null;
        // At most one status extension is allowed; the check runs before the first value is taken,
        // so surplus values are not silently dropped after validation.
        ValueFromObjectUtil.validateMaxSizeOfList(
                extInMap ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(DepotAidAdhocTaskFHIR.EXTURL_STATUS)
                        : null, DepotAidAdhocTaskFHIR.EXTURL_STATUS, 1);
        // Only the first value under the status URL is used, converted through the value-set
        // binder; an absent key passes null.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                extInMap && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(DepotAidAdhocTaskFHIR.EXTURL_STATUS)
                        ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(DepotAidAdhocTaskFHIR.EXTURL_STATUS).iterator().next()
                        : null, AidRequisitionTaskStatus.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(
                extInMap ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(DepotAidAdhocTaskFHIR.EXTURL_DESCRIPTION)
                        : null, DepotAidAdhocTaskFHIR.EXTURL_DESCRIPTION, 1);
        // The description and worksheet follow the same pattern as status, but they are converted
        // with the general converter, which also gets the whole map and this resource.
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap,
                extInMap && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(DepotAidAdhocTaskFHIR.EXTURL_DESCRIPTION)
                        ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(DepotAidAdhocTaskFHIR.EXTURL_DESCRIPTION).iterator().next() : null,
                StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                extInMap ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(DepotAidAdhocTaskFHIR.EXTURL_WORKSHEET)
                        : null, DepotAidAdhocTaskFHIR.EXTURL_WORKSHEET, 1);
        this.ourWorksheet = ValueFromObjectUtil.getValueFromObject(valueMap,
                extInMap && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(DepotAidAdhocTaskFHIR.EXTURL_WORKSHEET)
                        ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(DepotAidAdhocTaskFHIR.EXTURL_WORKSHEET).iterator().next() : null,
                ResourceReferenceDt.class, this);
        // The code may arrive as a single object or as a list; either way it is checked to hold at
        // most one entry.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(DepotAidAdhocTaskFHIR.FIELD_CODE), DepotAidAdhocTaskFHIR.FIELD_CODE, 1);
        // A list contributes its element at index 0, and a bare object is passed on as it is.
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(
                        DepotAidAdhocTaskFHIR.FIELD_CODE) instanceof List
                        ? ((List) valueMap.get(DepotAidAdhocTaskFHIR.FIELD_CODE)).get(0) : valueMap.get(DepotAidAdhocTaskFHIR.FIELD_CODE),
                CodeableConceptDt.class, this);

        // The three URLs read above are passed as the known set, so only the other extensions in
        // the map are left for this call.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(DepotAidAdhocTaskFHIR.EXTURL_STATUS, DepotAidAdhocTaskFHIR.EXTURL_DESCRIPTION, DepotAidAdhocTaskFHIR.EXTURL_WORKSHEET), valueMap);
    }

    /**
     * Returns the values a search parameter should index for this resource; an unknown name gives
     * an empty list.
     */
    public List<String> getFieldValuesForSearchParam(final String name) {
        List<String> values = new ArrayList<>();
        switch (name) {
            // The resource id is included only when it is set, as its raw string value.
            case Basic.SP_RES_ID:
                if (!this.getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            case DepotAidAdhocTaskFHIR.FIELD_STATUS:
                if (this.ourStatus != null) {
                    values.add(this.ourStatus.getValue());
                }
                break;
            case DepotAidAdhocTaskFHIR.FIELD_DESCRIPTION:
                if (this.ourDescription != null) {
                    values.add(this.ourDescription.toString());
                }
                break;
            // The indexed value is the reference string, for example "DepotAidWorksheet/7"; an
            // unset reference gives null, which is removed at the end.
            case DepotAidAdhocTaskFHIR.FIELD_WORKSHEET:
                if (this.ourWorksheet != null) {
                    values.add(this.ourWorksheet.getReference().getValue());
                }
                break;
            // Each coding yields "system|code", so the initializer's code gives its system, a bar,
            // then "DepotAidAdhocTask".
            case DepotAidAdhocTaskFHIR.FIELD_CODE:
                if (this.ourCode != null) {
                    for (CodingDt coding : this.ourCode.getCoding()) {
                        String theSystem = coding.getSystem();
                        values.add(theSystem + "|" + coding.getCode());
                        // When the system is null, the concatenation above writes the text null
                        // before the bar, and a second value with an empty system, such as "|X",
                        // is also added.
                        if (theSystem == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Removes every null, literal "null" and empty string, which covers fields created empty
        // by the lazy getters.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Each inherited Basic accessor below throws UnsupportedOperationException, matching the max 0
     * children declared above.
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
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theAuthor) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(final List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theSubject) {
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
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a new wrapper around this same instance.
     */
    @Override
    public DepotAidAdhocTask wrap() {
        return new DepotAidAdhocTask(this);
    }

    /**
     * Equality rests on the resource id alone; an instance without an id equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class must match, so a subclass never equals this type.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }

        DepotAidAdhocTaskFHIR that = (DepotAidAdhocTaskFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * The hash comes from the id, matching equals; it changes if the id is set after the resource
     * is put in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
