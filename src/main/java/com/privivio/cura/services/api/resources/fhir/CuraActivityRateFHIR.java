/*
 * Models an activity rate as a HAPI FHIR DSTU2 Basic resource, holding a title, one or more
 * period-rate references, a supplier reference, a unit bound to a value set, an activity code, an
 * optional variant and a fixed type code. The @Child and @Extension annotations let the HAPI model
 * read and write each field as an extension under its URL. setValuesFromMap fills the fields from
 * a parsed map whose "extension" entry is a MultiValuedMap keyed by extension URL.
 * getFieldValuesForSearchParam turns the fields back into strings for search matching. Equality
 * and hashing use the resource id.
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
import com.privivio.cura.services.api.resources.wrapper.CuraActivityRate;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource registers under the FHIR name "Basic", with FHIR_ID as its id and the profile URL
 * as its profile; the profile string here repeats FHIR_PROFILE as a literal.
 */
@ResourceDef(name = "Basic", id = CuraActivityRateFHIR.FHIR_ID, profile = "http://curafhir.dk/p/CuraActivityRate")
@Description(value = "An object used for holding an activity rate set for an activity performed in a unit of time by a supplier.")
public class CuraActivityRateFHIR extends Basic implements CuraFhirResource {

    /**
     * FHIR_ID is also the code value the constructor puts into ourCode.
     */
    public static final String FHIR_ID = "CuraActivityRate";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraActivityRate";

    /**
     * Each EXTURL_ constant is the key of that field's extension. setValuesFromMap repeats these
     * URLs as string literals instead of using the constants, so a changed URL has to be changed
     * there as well.
     */
    public static final String EXTURL_TITLE = "http://curafhir.dk/x/CuraActivityRate/title";
    public static final String FIELD_TITLE = "title";

    public static final String EXTURL_PERIODRATE = "http://curafhir.dk/x/CuraActivityRate/periodRate";
    public static final String FIELD_PERIODRATE = "periodRate";

    public static final String EXTURL_SUPPLIER = "http://curafhir.dk/x/CuraActivityRate/supplier";
    public static final String FIELD_SUPPLIER = "supplier";

    public static final String EXTURL_UNIT = "http://curafhir.dk/x/CuraActivityRate/unit";
    public static final String FIELD_UNIT = "unit";

    public static final String EXTURL_ACTIVITYCODE = "http://curafhir.dk/x/CuraActivityRate/activityCode";
    public static final String FIELD_ACTIVITYCODE = "activityCode";

    public static final String EXTURL_ACTIVITYVARIANT = "http://curafhir.dk/x/CuraActivityRate/activityVariant";
    public static final String FIELD_ACTIVITYVARIANT = "activityVariant";

    /**
     * code has no extension URL because it replaces Basic's own code element rather than adding an
     * extension.
     */
    public static final String FIELD_CODE = "code";

    /**
     * min = 1, max = 1 declares exactly one title; setValuesFromMap checks the upper bound with a
     * limit of 1.
     */
    @Child(name = FIELD_TITLE, type = StringDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The activity rate label")
    @Extension(url = EXTURL_TITLE, definedLocally = false, isModifier = false)
    protected StringDt ourTitle;

    /**
     * The declared child type is CuraPeriodRateFHIR, but the field holds references to those
     * resources, and max is unlimited, so any number of entries may appear.
     */
    @Child(name = FIELD_PERIODRATE, type = CuraPeriodRateFHIR.class, min = 1, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value = "The activity period rate")
    @Extension(url = EXTURL_PERIODRATE, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourPeriodRate;

    /**
     * The supplier reference may point to either of the two listed organization resource types.
     */
    @Child(name = FIELD_SUPPLIER, type = {CuraOrganizationFHIR.class, CuraExternalOrganizationFHIR.class}, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The supplier of the activity type")
    @Extension(url = EXTURL_SUPPLIER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourSupplier;

    @Child(name = FIELD_UNIT, type = CodeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The activity rate unit.")
    @Extension(url = EXTURL_UNIT, definedLocally = false, isModifier = false)
    protected BoundCodeDt<ActivityRateUnitEnum> ourUnit;

    @Child(name = FIELD_ACTIVITYCODE, type = CodeableConceptDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The activity code.")
    @Extension(url = EXTURL_ACTIVITYCODE, definedLocally = false, isModifier = false)
    protected CodeableConceptDt ourActivityCode;

    /**
     * activityVariant is the only field here with min = 0, so it alone may be absent.
     */
    @Child(name = FIELD_ACTIVITYVARIANT, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The possible variant of the service that may be delivered or performed.")
    @Extension(url = EXTURL_ACTIVITYVARIANT, definedLocally = false, isModifier = false)
    protected StringDt ourActivityVariant;

    /**
     * REPLACE_PARENT puts this field in place of Basic's own code child, and modifier = true marks
     * it as a modifier element.
     */
    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class, min = 1, max = 1, modifier = true)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode;

    // Inherited Basic elements that are not allowed on this resource
    @Deprecated
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourIdentifier;

    @Deprecated
    @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourCreated;

    @Deprecated
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourAuthor;

    @Deprecated
    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourSubject;

    /**
     * Presets the type coding so a new instance carries its code before any data is set;
     * setValuesFromMap later overwrites ourCode with whatever the map holds.
     */
    public CuraActivityRateFHIR() {
        this.ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);
    }

    /**
     * Returns true only when Basic's inherited elements and all seven fields here are empty.
     * ourCode counts toward this, and the constructor fills it.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(this.ourTitle, this.ourPeriodRate, this.ourSupplier, this.ourUnit, this.ourActivityCode, this.ourActivityVariant, this.ourCode);
    }

    /**
     * Collects populated children of the requested type from the same seven fields; unlike
     * isEmpty, it does not consult Basic's inherited elements.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, this.ourTitle, this.ourPeriodRate, this.ourSupplier, this.ourUnit, this.ourActivityCode, this.ourActivityVariant, this.ourCode);
    }

    /**
     * The _get accessors create an empty element on first access and store it. Once a getter has
     * been called, the field is no longer null, and the null checks in
     * getFieldValuesForSearchParam let it through.
     */
    public StringDt _getTitle() {
        if (this.ourTitle == null) {
            this.ourTitle = new StringDt();
        }
        return this.ourTitle;
    }

    /**
     * The _set methods store the argument as given, including null, which clears the field, and
     * return this so calls can be chained.
     */
    public CuraActivityRateFHIR _setTitle(StringDt theValue) {
        this.ourTitle = theValue;
        return this;
    }

    /**
     * Returns the live list held in the field, so entries added through it become part of the
     * resource.
     */
    public List<ResourceReferenceDt> _getPeriodRate() {
        if (this.ourPeriodRate == null) {
            this.ourPeriodRate = new ArrayList<>();
        }
        return this.ourPeriodRate;
    }

    /**
     * Keeps the caller's list object itself as the field, so later changes to that list show up in
     * the resource.
     */
    public CuraActivityRateFHIR _setPeriodRate(List<ResourceReferenceDt> theValue) {
        this.ourPeriodRate = theValue;
        return this;
    }

    public ResourceReferenceDt _getSupplier() {
        if (this.ourSupplier == null) {
            this.ourSupplier = new ResourceReferenceDt();
        }

        return this.ourSupplier;
    }

    public CuraActivityRateFHIR _setSupplier(ResourceReferenceDt theValue) {
        this.ourSupplier = theValue;
        return this;
    }

    /**
     * A lazily created unit is bound to the same value-set binder that setValuesFromMap uses.
     */
    public BoundCodeDt<ActivityRateUnitEnum> _getUnit() {
        if (this.ourUnit == null) {
            this.ourUnit = new BoundCodeDt<>(ActivityRateUnitEnum.VALUESET_BINDER);
        }

        return this.ourUnit;
    }

    public CuraActivityRateFHIR _setUnit(BoundCodeDt<ActivityRateUnitEnum> theValue) {
        this.ourUnit = theValue;
        return this;
    }

    public CodeableConceptDt _getActivityCode() {
        if (this.ourActivityCode == null) {
            this.ourActivityCode = new CodeableConceptDt();
        }

        return this.ourActivityCode;
    }

    public CuraActivityRateFHIR _setActivityCode(CodeableConceptDt theValue) {
        this.ourActivityCode = theValue;
        return this;
    }

    public StringDt _getActivityVariant() {
        if (this.ourActivityVariant == null) {
            this.ourActivityVariant = new StringDt();
        }

        return this.ourActivityVariant;
    }

    public CuraActivityRateFHIR _setActivityVariant(StringDt theValue) {
        this.ourActivityVariant = theValue;
        return this;
    }

    /**
     * _getCode is the way to read the type code, because the inherited getCode is overridden below
     * to throw.
     */
    public CodeableConceptDt _getCode() {
        if (this.ourCode == null) {
            this.ourCode = new CodeableConceptDt();
        }

        return this.ourCode;
    }

    /**
     * The id and contained resources come first. Each single-valued extension is then checked
     * against a limit of 1 before its first entry is read, and unknown extensions are handled
     * last. When the map lacks an extension key, null is passed instead, so the field is set from
     * a null value.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // The hasExtension guard keeps every later expression from casting or querying a missing
        // extension map.
        boolean hasExtension = valueMap.get("extension") != null;
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraActivityRate/title") : null, "http://curafhir.dk/x/CuraActivityRate/title", 1);
        // The extension's values are cast to a List and iterator().next() takes the first, which
        // is the only one once the size check above has passed.
        this.ourTitle = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/CuraActivityRate/title") ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraActivityRate/title")).iterator().next() : null, StringDt.class, this);
        // periodRate has no size check because its cardinality is unbounded; the whole collection
        // of values is converted into a list of references.
        this.ourPeriodRate = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/CuraActivityRate/periodRate") ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraActivityRate/periodRate") : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraActivityRate/supplier") : null, "http://curafhir.dk/x/CuraActivityRate/supplier", 1);
        this.ourSupplier = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/CuraActivityRate/supplier") ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraActivityRate/supplier")).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraActivityRate/unit") : null, "http://curafhir.dk/x/CuraActivityRate/unit", 1);
        // The unit is built through the bound-code helper with the enum's binder, so it stays tied
        // to ActivityRateUnitEnum like the field declaration.
        this.ourUnit = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/CuraActivityRate/unit") ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraActivityRate/unit")).iterator().next() : null, ActivityRateUnitEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraActivityRate/activityCode") : null, "http://curafhir.dk/x/CuraActivityRate/activityCode", 1);
        this.ourActivityCode = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/CuraActivityRate/activityCode") ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraActivityRate/activityCode")).iterator().next() : null, CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraActivityRate/activityVariant") : null, "http://curafhir.dk/x/CuraActivityRate/activityVariant", 1);
        this.ourActivityVariant = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey("http://curafhir.dk/x/CuraActivityRate/activityVariant") ? ((List) ((MultiValuedMap) valueMap.get("extension")).get("http://curafhir.dk/x/CuraActivityRate/activityVariant")).iterator().next() : null, StringDt.class, this);
        // code is read from the top-level "code" key rather than from the extensions, and it may
        // arrive either as a list or as a single object.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
        // For a list the first element is used, so ["x"] and "x" give the same result.
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("code") instanceof List ? ((List) valueMap.get("code")).get(0) : valueMap.get("code"), CodeableConceptDt.class, this);
        // Only the six known extension URLs are passed in, and this runs after every known field
        // is set, so the helper can tell the remaining extensions apart from the known ones.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList("http://curafhir.dk/x/CuraActivityRate/title", "http://curafhir.dk/x/CuraActivityRate/periodRate", "http://curafhir.dk/x/CuraActivityRate/supplier", "http://curafhir.dk/x/CuraActivityRate/unit", "http://curafhir.dk/x/CuraActivityRate/activityCode", "http://curafhir.dk/x/CuraActivityRate/activityVariant"), valueMap);
    }

    /**
     * Maps a search parameter name to the string forms of the matching field; an unrecognized name
     * falls through to default and yields an empty list. A field that is null contributes nothing.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List foundValues = new ArrayList();

        String sd;
        switch (searchParam) {
            case "supplier":
                if (this.ourSupplier != null) {
                    // Adds the raw reference value of the supplier.
                    foundValues.add(this.ourSupplier.getReference().getValue());
                }
                break;
            case "_id":
                // _id contributes the id value only when the id is not empty.
                if (!this.getId().isEmpty()) {
                    foundValues.add(this.getId().getValue());
                }
                break;
            case "code":
                if (this.ourCode != null) {
                    // Each coding adds a "system|code" token. For a coding with no system and code
                    // "A", the loop adds "null|A" and then "|A"; with system "s" it adds only
                    // "s|A".
                    for (CodingDt coding : this.ourCode.getCoding()) {
                        sd = coding.getSystem();
                        foundValues.add(sd + "|" + coding.getCode());
                        if (sd == null) {
                            foundValues.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case "unit":
                if (this.ourUnit != null) {
                    // The unit contributes its plain code string.
                    foundValues.add(this.ourUnit.getValue());
                }
                break;
            case "title":
                if (this.ourTitle != null) {
                    // Title and variant contribute their toString form.
                    foundValues.add(this.ourTitle.toString());
                }
                break;
            case "periodRate":
                if (this.ourPeriodRate != null) {
                    // Adds one reference value per period-rate entry, in list order.
                    for (ResourceReferenceDt periodRate : this.ourPeriodRate) {
                        foundValues.add(periodRate.getReference().getValue());
                    }
                }
                break;
            case "activityVariant":
                if (this.ourActivityVariant != null) {
                    foundValues.add(this.ourActivityVariant.toString());
                }
                break;
            case "activityCode":
                if (this.ourActivityCode != null) {
                    // Activity codes build tokens the same way as code: "s|A" for a system "s", or
                    // both "null|A" and "|A" when the system is missing.
                    for (CodingDt coding : this.ourActivityCode.getCoding()) {
                        sd = coding.getSystem();
                        foundValues.add(sd + "|" + coding.getCode());
                        if (sd == null) {
                            foundValues.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Drop missing and placeholder values
        foundValues.removeAll(Arrays.asList(null, "null", ""));
        // removeAll drops every occurrence of each listed value, so a supplier whose reference
        // value is null yields an empty list. A token such as "null|A" is not equal to "null", so
        // it stays in the list.
        return foundValues;
    }

    /**
     * This override and those below throw UnsupportedOperationException. That blocks Basic's
     * accessors for the identifier, created, author and subject elements, whose children are
     * declared with max = 0, and for code, which is read through _getCode instead.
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
    public Basic setIdentifier(List theValue) {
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
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Each call builds a new CuraActivityRate wrapper around this same instance.
     */
    @Override
    public CuraActivityRate wrap() {
        return new CuraActivityRate(this);
    }

    /**
     * Two instances are equal when they have the same class and the same non-empty id. An instance
     * without an id equals only itself, even when its content matches another one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass() && !this.getId().isEmpty()) {
            CuraActivityRateFHIR  that = (CuraActivityRateFHIR) o;
            return Objects.equals(this.getId(), that.getId());
        } else {
            return false;
        }
    }

    /**
     * The hash comes from the id, so objects that are equal by id always get the same hash;
     * changing the id after the object is stored in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
