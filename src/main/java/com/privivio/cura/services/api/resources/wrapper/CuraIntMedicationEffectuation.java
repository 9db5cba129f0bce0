/*
 * Wraps a HAPI FHIR DSTU2 MedicationDispense resource that carries its own profile, and exposes
 * its fields as plain Java values through typed getters and chainable setters that convert to and
 * from HAPI datatypes. Every accessor reads or writes the inherited fhir resource, so the wrapper
 * and the resource always share one state. The constructor stamps or checks the profile before the
 * object can be used. A table of search parameter names and typed client parameters, built lazily
 * into one shared map, lets callers look up a query parameter by name. The medication is kept as a
 * reference whose target is found among the resource's contained resources by matching id parts.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationEffectuationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Quantity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FMKEffectuationMethodValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The type argument is the FHIR resource class held in the inherited fhir field. Apart from static
 * search tables, the wrapper holds no data of its own: each getter unwraps a value from that
 * resource and each setter writes into it.
 */
public class CuraIntMedicationEffectuation extends FhirWrapper<CuraIntMedicationEffectuationFHIR> {

    //
    // Constants
    //

    public final static String FHIR_ID = "CuraIntMedicationEffectuation";
    /**
     * Resource type name used as the prefix of every search parameter definition and include
     * below; FHIR_ID is the wrapper's own name and is kept distinct from it.
     */
    public final static String FHIR_NAME = "MedicationDispense";
    public final static String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedicationEffectuation";
    /**
     * Field names of the resource, one per element; the methods shown here don't refer to them.
     */
    public final static String FIELD_AUTHORIZINGINLINEPRESCRIPTION = "authorizingInlinePrescription";
    public final static String FIELD_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";
    public final static String FIELD_CREATED = "created";
    public final static String FIELD_CREATEDBY = "createdBy";
    public final static String FIELD_DELETABLE = "deletable";
    public final static String FIELD_IDENTIFIER = "identifier";
    public final static String FIELD_MEDICATION = "medication";
    public final static String FIELD_PACKAGENUMBER = "packageNumber";
    public final static String FIELD_PACKAGEQUANTITY = "packageQuantity";
    public final static String FIELD_PACKAGESIZE = "packageSize";
    public final static String FIELD_PACKAGESIZETEXT = "packageSizeText";
    public final static String FIELD_PATIENT = "patient";
    public final static String FIELD_PAYLOAD = "payload";
    public final static String FIELD_QUANTITY = "quantity";
    public final static String FIELD_SUBSTITUTIONFLAG = "substitutionFlag";
    public final static String FIELD_TYPE = "type";
    public final static String FIELD_WHENHANDEDOVER = "whenHandedOver";
    /**
     * Each SP_ string is both the name given to a client parameter below and its key in
     * clientParamMap, so lookups must use it exactly as spelled. Most nested names are dotted, but
     * the two identifier period start and end names are hyphenated; callers must match that form.
     */
    @SearchParamDefinition(name = "MedicationDispense-authorizingInlinePrescription", path = "MedicationDispense.authorizingInlinePrescription")
    public final static String SP_AUTHORIZINGINLINEPRESCRIPTION = "authorizingInlinePrescription";
    @SearchParamDefinition(name = "MedicationDispense-authorizingPrescription", path = "MedicationDispense.authorizingPrescription")
    public final static String SP_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";
    @SearchParamDefinition(name = "MedicationDispense-created", path = "MedicationDispense.created")
    public final static String SP_CREATED = "created";
    @SearchParamDefinition(name = "MedicationDispense-createdBy", path = "MedicationDispense.createdBy")
    public final static String SP_CREATEDBY = "createdBy";
    @SearchParamDefinition(name = "MedicationDispense-deletable", path = "MedicationDispense.deletable")
    public final static String SP_DELETABLE = "deletable";
    @SearchParamDefinition(name = "MedicationDispense-identifier", path = "MedicationDispense.identifier")
    public final static String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "MedicationDispense-identifier-assigner", path = "MedicationDispense.identifier.assigner")
    public final static String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name = "MedicationDispense-identifier-period", path = "MedicationDispense.identifier.period")
    public final static String SP_IDENTIFIER_PERIOD = "identifier.period";
    @SearchParamDefinition(name = "MedicationDispense-identifier-period-end", path = "MedicationDispense.identifier.period.end")
    public final static String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "MedicationDispense-identifier-period-start", path = "MedicationDispense.identifier.period.start")
    public final static String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "MedicationDispense-identifier-system", path = "MedicationDispense.identifier.system")
    public final static String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "MedicationDispense-identifier-type", path = "MedicationDispense.identifier.type")
    public final static String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "MedicationDispense-identifier-type-coding", path = "MedicationDispense.identifier.type.coding")
    public final static String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "MedicationDispense-identifier-type-coding-code", path = "MedicationDispense.identifier.type.coding.code")
    public final static String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "MedicationDispense-identifier-type-coding-display", path = "MedicationDispense.identifier.type.coding.display")
    public final static String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "MedicationDispense-identifier-type-coding-system", path = "MedicationDispense.identifier.type.coding.system")
    public final static String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "MedicationDispense-identifier-type-coding-userSelected", path = "MedicationDispense.identifier.type.coding.userSelected")
    public final static String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "MedicationDispense-identifier-type-coding-version", path = "MedicationDispense.identifier.type.coding.version")
    public final static String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "MedicationDispense-identifier-type-text", path = "MedicationDispense.identifier.type.text")
    public final static String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "MedicationDispense-identifier-use", path = "MedicationDispense.identifier.use")
    public final static String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "MedicationDispense-identifier-value", path = "MedicationDispense.identifier.value")
    public final static String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name = "MedicationDispense-medication", path = "MedicationDispense.medication")
    public final static String SP_MEDICATION = "medication";
    @SearchParamDefinition(name = "MedicationDispense-packageNumber", path = "MedicationDispense.packageNumber")
    public final static String SP_PACKAGENUMBER = "packageNumber";
    @SearchParamDefinition(name = "MedicationDispense-packageQuantity", path = "MedicationDispense.packageQuantity")
    public final static String SP_PACKAGEQUANTITY = "packageQuantity";
    @SearchParamDefinition(name = "MedicationDispense-packageSize", path = "MedicationDispense.packageSize")
    public final static String SP_PACKAGESIZE = "packageSize";
    @SearchParamDefinition(name = "MedicationDispense-packageSizeText", path = "MedicationDispense.packageSizeText")
    public final static String SP_PACKAGESIZETEXT = "packageSizeText";
    @SearchParamDefinition(name = "MedicationDispense-packageSize-code", path = "MedicationDispense.packageSize.code")
    public final static String SP_PACKAGESIZE_CODE = "packageSize.code";
    @SearchParamDefinition(name = "MedicationDispense-packageSize-comparator", path = "MedicationDispense.packageSize.comparator")
    public final static String SP_PACKAGESIZE_COMPARATOR = "packageSize.comparator";
    @SearchParamDefinition(name = "MedicationDispense-packageSize-system", path = "MedicationDispense.packageSize.system")
    public final static String SP_PACKAGESIZE_SYSTEM = "packageSize.system";
    @SearchParamDefinition(name = "MedicationDispense-packageSize-unit", path = "MedicationDispense.packageSize.unit")
    public final static String SP_PACKAGESIZE_UNIT = "packageSize.unit";
    @SearchParamDefinition(name = "MedicationDispense-packageSize-value", path = "MedicationDispense.packageSize.value")
    public final static String SP_PACKAGESIZE_VALUE = "packageSize.value";
    @SearchParamDefinition(name = "MedicationDispense-patient", path = "MedicationDispense.patient")
    public final static String SP_PATIENT = "patient";
    @SearchParamDefinition(name = "MedicationDispense-payload", path = "MedicationDispense.payload")
    public final static String SP_PAYLOAD = "payload";
    @SearchParamDefinition(name = "MedicationDispense-quantity", path = "MedicationDispense.quantity")
    public final static String SP_QUANTITY = "quantity";
    @SearchParamDefinition(name = "MedicationDispense-substitutionFlag", path = "MedicationDispense.substitutionFlag")
    public final static String SP_SUBSTITUTIONFLAG = "substitutionFlag";
    @SearchParamDefinition(name = "MedicationDispense-type", path = "MedicationDispense.type")
    public final static String SP_TYPE = "type";
    @SearchParamDefinition(name = "MedicationDispense-type-coding", path = "MedicationDispense.type.coding")
    public final static String SP_TYPE_CODING = "type.coding";
    @SearchParamDefinition(name = "MedicationDispense-type-coding-code", path = "MedicationDispense.type.coding.code")
    public final static String SP_TYPE_CODING_CODE = "type.coding.code";
    @SearchParamDefinition(name = "MedicationDispense-type-coding-display", path = "MedicationDispense.type.coding.display")
    public final static String SP_TYPE_CODING_DISPLAY = "type.coding.display";
    @SearchParamDefinition(name = "MedicationDispense-type-coding-system", path = "MedicationDispense.type.coding.system")
    public final static String SP_TYPE_CODING_SYSTEM = "type.coding.system";
    @SearchParamDefinition(name = "MedicationDispense-type-coding-userSelected", path = "MedicationDispense.type.coding.userSelected")
    public final static String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";
    @SearchParamDefinition(name = "MedicationDispense-type-coding-version", path = "MedicationDispense.type.coding.version")
    public final static String SP_TYPE_CODING_VERSION = "type.coding.version";
    @SearchParamDefinition(name = "MedicationDispense-type-text", path = "MedicationDispense.type.text")
    public final static String SP_TYPE_TEXT = "type.text";
    @SearchParamDefinition(name = "MedicationDispense-whenHandedOver", path = "MedicationDispense.whenHandedOver")
    public final static String SP_WHENHANDEDOVER = "whenHandedOver";
    /**
     * Value set binding for the type element; setType binds through
     * FMKEffectuationMethodValueSet.VALUESET_BINDER rather than through this string.
     */
    public final static String VS_TYPE = "http://curafhir.dk/vs/fmk-effectuation-method";
    //
    // Fields
    //

    private static Map<String, IParam> clientParamMap;
    /**
     * The client parameter class follows each element's kind: StringClientParam for text,
     * TokenClientParam for codes, booleans and numbers, DateClientParam for dates, UriClientParam
     * for systems, and FhirReferenceClientParam for references. These static finals are set during
     * class initialization, before any lazy call can put them into the map, so the map never holds
     * nulls for them.
     */
    public final static StringClientParam AUTHORIZINGINLINEPRESCRIPTION = new StringClientParam(SP_AUTHORIZINGINLINEPRESCRIPTION);
    public final static TokenClientParam SUBSTITUTIONFLAG = new TokenClientParam(SP_SUBSTITUTIONFLAG);
    public final static TokenClientParam PACKAGEQUANTITY = new TokenClientParam(SP_PACKAGEQUANTITY);
    public final static TokenClientParam PACKAGESIZE = new TokenClientParam(SP_PACKAGESIZE);
    public final static TokenClientParam PACKAGESIZE_VALUE = new TokenClientParam(SP_PACKAGESIZE_VALUE);
    public final static StringClientParam PACKAGESIZE_COMPARATOR = new StringClientParam(SP_PACKAGESIZE_COMPARATOR);
    public final static StringClientParam PACKAGESIZE_UNIT = new StringClientParam(SP_PACKAGESIZE_UNIT);
    public final static UriClientParam PACKAGESIZE_SYSTEM = new UriClientParam(SP_PACKAGESIZE_SYSTEM);
    public final static StringClientParam PACKAGESIZE_CODE = new StringClientParam(SP_PACKAGESIZE_CODE);
    public final static StringClientParam PACKAGESIZETEXT = new StringClientParam(SP_PACKAGESIZETEXT);
    public final static TokenClientParam PACKAGENUMBER = new TokenClientParam(SP_PACKAGENUMBER);
    public final static StringClientParam CREATEDBY = new StringClientParam(SP_CREATEDBY);
    public final static DateClientParam CREATED = new DateClientParam(SP_CREATED);
    public final static StringClientParam PAYLOAD = new StringClientParam(SP_PAYLOAD);
    public final static TokenClientParam DELETABLE = new TokenClientParam(SP_DELETABLE);
    public final static TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    public final static StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    public final static TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    public final static TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    public final static UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public final static StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    public final static StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    public final static StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public final static TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public final static StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    public final static UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    public final static StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    public final static DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    public final static DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public final static DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public final static FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    public final static FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
    public final static FhirReferenceClientParam AUTHORIZINGPRESCRIPTION = new FhirReferenceClientParam(SP_AUTHORIZINGPRESCRIPTION);
    public final static TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
    public final static TokenClientParam TYPE_CODING = new TokenClientParam(SP_TYPE_CODING);
    public final static UriClientParam TYPE_CODING_SYSTEM = new UriClientParam(SP_TYPE_CODING_SYSTEM);
    public final static StringClientParam TYPE_CODING_VERSION = new StringClientParam(SP_TYPE_CODING_VERSION);
    public final static StringClientParam TYPE_CODING_CODE = new StringClientParam(SP_TYPE_CODING_CODE);
    public final static StringClientParam TYPE_CODING_DISPLAY = new StringClientParam(SP_TYPE_CODING_DISPLAY);
    public final static TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam(SP_TYPE_CODING_USERSELECTED);
    public final static StringClientParam TYPE_TEXT = new StringClientParam(SP_TYPE_TEXT);
    public final static TokenClientParam QUANTITY = new TokenClientParam(SP_QUANTITY);
    public final static FhirReferenceClientParam MEDICATION = new FhirReferenceClientParam(SP_MEDICATION);
    public final static DateClientParam WHENHANDEDOVER = new DateClientParam(SP_WHENHANDEDOVER);
    /**
     * Include values in HAPI's resource:searchParam form, so a search can also fetch the patient,
     * prescription or medication resources that matching records reference.
     */
    public static final Include INCLUDE_PATIENT = new Include("MedicationDispense:patient");
    public static final Include INCLUDE_AUTHORIZINGPRESCRIPTION = new Include("MedicationDispense:authorizingPrescription");
    public static final Include INCLUDE_MEDICATION = new Include("MedicationDispense:medication");

    /**
     * Passing null makes the other constructor create a new empty resource.
     */
    public CuraIntMedicationEffectuation() {
        this(null);
    }

    /**
     * A null argument is replaced by a new empty resource, so fhir is never null. registerProfile
     * then runs and can throw, so a resource carrying foreign profiles can't be wrapped.
     */
    public CuraIntMedicationEffectuation(CuraIntMedicationEffectuationFHIR fhir) {
        super(fhir == null ? new CuraIntMedicationEffectuationFHIR() : fhir);
        registerProfile();
    }

    /**
     * Collects the resource's profile URIs as strings and compares them with getFhirProfile. With
     * no profiles, the main profile is added. A list such as [main, other] passes unchanged. A
     * list with only [other] throws IllegalStateException naming the list. Because the profile is
     * added only when the list is empty, repeated wrapping never adds it twice. This runs inside
     * the constructor, so getFhirProfile is called before any subclass constructor body.
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream().map(uri -> uri.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraIntMedicationEffectuation> getReference() {
        // A new Reference to this wrapper is built on each call.
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * registerProfile checks every wrapped resource against this value.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * Getters like this one fetch the HAPI primitive through the resource's underscore accessor
     * and return its getValue result, so an unset element gives whatever that primitive holds when
     * empty.
     */
    public String getAuthorizingInlinePrescription() {
        return fhir._getAuthorizingInlinePrescription().getValue();
    }

    /**
     * Setters like this one wrap a non-null value in the matching HAPI datatype and pass null
     * straight through to clear the element. Each returns this so calls can be chained, for
     * example setPackageQuantity(3).setPackageNumber(1).
     */
    public CuraIntMedicationEffectuation setAuthorizingInlinePrescription(String value) {
        fhir._setAuthorizingInlinePrescription(value == null ? null : new StringDt(value));
        return this;
    }

    public Boolean getSubstitutionFlag() {
        return fhir._getSubstitutionFlag().getValue();
    }

    /**
     * Both the substitution flag and the deletable flag are stored as BooleanDt, so the getters
     * may yield TRUE, FALSE or whatever an unset BooleanDt returns.
     */
    public CuraIntMedicationEffectuation setSubstitutionFlag(Boolean value) {
        fhir._setSubstitutionFlag(value == null ? null : new BooleanDt(value));
        return this;
    }

    public Integer getPackageQuantity() {
        return fhir._getPackageQuantity().getValue();
    }

    /**
     * Stored as IntegerDt: setPackageQuantity(3) stores IntegerDt(3), and getPackageQuantity then
     * returns 3.
     */
    public CuraIntMedicationEffectuation setPackageQuantity(Integer value) {
        fhir._setPackageQuantity(value == null ? null : new IntegerDt(value));
        return this;
    }

    /**
     * Hands the HAPI QuantityDt straight to the resource, null included. The Quantity overload
     * further down instead builds a new QuantityDt from three fields.
     */
    public CuraIntMedicationEffectuation setPackageSize(ca.uhn.fhir.model.dstu2.composite.QuantityDt value) {
        fhir._setPackageSize(value);
        return this;
    }

    public String getPackageSizeText() {
        return fhir._getPackageSizeText().getValue();
    }

    public CuraIntMedicationEffectuation setPackageSizeText(String value) {
        fhir._setPackageSizeText(value == null ? null : new StringDt(value));
        return this;
    }

    public Integer getPackageNumber() {
        return fhir._getPackageNumber().getValue();
    }

    public CuraIntMedicationEffectuation setPackageNumber(Integer value) {
        fhir._setPackageNumber(value == null ? null : new IntegerDt(value));
        return this;
    }

    public String getCreatedBy() {
        return fhir._getCreatedBy().getValue();
    }

    public CuraIntMedicationEffectuation setCreatedBy(String value) {
        fhir._setCreatedBy(value == null ? null : new StringDt(value));
        return this;
    }

    public Date getCreated() {
        return fhir._getCreated().getValue();
    }

    /**
     * Dates are stored as DateTimeDt, so getCreated returns the Date the DateTimeDt holds.
     */
    public CuraIntMedicationEffectuation setCreated(Date value) {
        fhir._setCreated(value == null ? null : new DateTimeDt(value));
        return this;
    }

    public String getPayload() {
        return fhir._getPayload().getValue();
    }

    public CuraIntMedicationEffectuation setPayload(String value) {
        fhir._setPayload(value == null ? null : new StringDt(value));
        return this;
    }

    public Boolean getDeletable() {
        return fhir._getDeletable().getValue();
    }

    public CuraIntMedicationEffectuation setDeletable(Boolean value) {
        fhir._setDeletable(value == null ? null : new BooleanDt(value));
        return this;
    }

    public Identifier getIdentifier() {
        // Builds a new Identifier around the resource's identifier datatype on each call.
        // setIdentifier stores the datatype that the given Identifier wraps.
        return new Identifier(fhir._getIdentifier());
    }

    public CuraIntMedicationEffectuation setIdentifier(Identifier value) {
        fhir._setIdentifier(value == null ? null : value.getBaseDt());
        return this;
    }

    /**
     * The citizen is kept in the FHIR patient element, so it is searched with SP_PATIENT and
     * fetched with INCLUDE_PATIENT.
     */
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(fhir._getPatient());
    }

    public CuraIntMedicationEffectuation setCitizen(Reference<CuraCitizen> value) {
        fhir._setPatient(value == null ? null : value.getBaseDt());
        return this;
    }

    /**
     * Wraps the stored reference as a reference to a CuraIntMedicationOrder;
     * INCLUDE_AUTHORIZINGPRESCRIPTION fetches its target.
     */
    public Reference<CuraIntMedicationOrder> getAuthorizingPrescription() {
        return new Reference<CuraIntMedicationOrder>(fhir._getAuthorizingPrescription());
    }

    public CuraIntMedicationEffectuation setAuthorizingPrescription(Reference<CuraIntMedicationOrder> value) {
        fhir._setAuthorizingPrescription(value == null ? null : value.getBaseDt());
        return this;
    }

    public FMKEffectuationMethodValueSet getType() {
        // Reads the bound concept's codes as enum values. An empty set gives null; otherwise the
        // first value in the set's iteration order is returned. If several codes map, which one
        // comes back depends on that order.
        return fhir._getType().getValueAsEnum().isEmpty() ? null : fhir._getType().getValueAsEnum().iterator().next();
    }

    public CuraIntMedicationEffectuation setType(FMKEffectuationMethodValueSet value) {
        // Builds a bound concept with exactly one value through the value set binder, so any
        // earlier codes are replaced rather than merged.
        fhir._setType(value == null ? null : new BoundCodeableConceptDt<>(FMKEffectuationMethodValueSet.VALUESET_BINDER, Collections.singleton(value)));
        return this;
    }

    public Quantity getQuantity() {
        // A new Quantity wraps the stored quantity datatype on each call.
        return new Quantity(fhir._getQuantity());
    }

    public CuraIntMedicationEffectuation setQuantity(Quantity value) {
        fhir._setQuantity(value == null ? null : value.getBaseDt());
        return this;
    }

    /**
     * Resolves the medication reference against the contained resources. A contained entry matches
     * when it is a CuraIntMedicationFHIR with a non-empty id whose id part equals the reference's
     * id part. For example, a reference with id part m1 matches a contained medication with id
     * part m1. The first match is attached to the reference and stays attached after the call
     * returns.
     */
    public CuraIntMedication getMedication() {
        ResourceReferenceDt containedRef = fhir._getMedication();
        if (!containedRef.isEmpty()) {
            for (IResource res : fhir.getContained().getContainedResources()) {
                if ((res instanceof CuraIntMedicationFHIR) && (!res.getId().isEmpty()) && (res.getId().getIdPart().equals(containedRef.getReference().getIdPart()))) {
                    containedRef.setResource(res);
                    break;
                }
            }
        }
        // This also succeeds when no contained entry matched but a resource was already attached,
        // as setMedication does. When the reference is empty, or nothing is attached, the method
        // returns null.
        if (!containedRef.isEmpty() && containedRef.getResource() != null) {
            CuraIntMedicationFHIR resource = (CuraIntMedicationFHIR) containedRef.getResource();
            // Records whether the resource had an id before it is wrapped. If it had none, the id
            // is reset on the wrapped resource afterwards, so the returned wrapper carries no id
            // when the stored resource had none.
            boolean hasId = !resource.getId().isEmpty();
            CuraIntMedication ret = new CuraIntMedication(resource);
            if (!hasId) {
                ret.getFhirResource().setId((IdDt) null);
            }
            return ret;
        }
        return null;
    }

    /**
     * The hand-over time is stored as DateTimeDt and is searched through the WHENHANDEDOVER date
     * parameter.
     */
    public Date getWhenHandedOver() {
        return fhir._getWhenHandedOver().getValue();
    }

    public CuraIntMedicationEffectuation setWhenHandedOver(Date value) {
        fhir._setWhenHandedOver(value == null ? null : new DateTimeDt(value));
        return this;
    }


    /**
     * Field values for a search parameter come from the resource itself; this wrapper adds no
     * mapping of its own.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Maps "_id" and each SP_ name to its client parameter. A search parameter left out of this
     * map makes getClientParam return null for it, so each new SP_ constant needs a line here.
     * Keys are distinct, so the order of the puts doesn't matter.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_AUTHORIZINGINLINEPRESCRIPTION, AUTHORIZINGINLINEPRESCRIPTION);
        clientParamMap.put(SP_SUBSTITUTIONFLAG, SUBSTITUTIONFLAG);
        clientParamMap.put(SP_PACKAGEQUANTITY, PACKAGEQUANTITY);
        clientParamMap.put(SP_PACKAGESIZE, PACKAGESIZE);
        clientParamMap.put(SP_PACKAGESIZE_VALUE, PACKAGESIZE_VALUE);
        clientParamMap.put(SP_PACKAGESIZE_COMPARATOR, PACKAGESIZE_COMPARATOR);
        clientParamMap.put(SP_PACKAGESIZE_UNIT, PACKAGESIZE_UNIT);
        clientParamMap.put(SP_PACKAGESIZE_SYSTEM, PACKAGESIZE_SYSTEM);
        clientParamMap.put(SP_PACKAGESIZE_CODE, PACKAGESIZE_CODE);
        clientParamMap.put(SP_PACKAGESIZETEXT, PACKAGESIZETEXT);
        clientParamMap.put(SP_PACKAGENUMBER, PACKAGENUMBER);
        clientParamMap.put(SP_CREATEDBY, CREATEDBY);
        clientParamMap.put(SP_CREATED, CREATED);
        clientParamMap.put(SP_PAYLOAD, PAYLOAD);
        clientParamMap.put(SP_DELETABLE, DELETABLE);
        clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
        clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
        clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
        clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_AUTHORIZINGPRESCRIPTION, AUTHORIZINGPRESCRIPTION);
        clientParamMap.put(SP_TYPE, TYPE);
        clientParamMap.put(SP_TYPE_CODING, TYPE_CODING);
        clientParamMap.put(SP_TYPE_CODING_SYSTEM, TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_TYPE_CODING_VERSION, TYPE_CODING_VERSION);
        clientParamMap.put(SP_TYPE_CODING_CODE, TYPE_CODING_CODE);
        clientParamMap.put(SP_TYPE_CODING_DISPLAY, TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_TYPE_CODING_USERSELECTED, TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_TYPE_TEXT, TYPE_TEXT);
        clientParamMap.put(SP_QUANTITY, QUANTITY);
        clientParamMap.put(SP_MEDICATION, MEDICATION);
        clientParamMap.put(SP_WHENHANDEDOVER, WHENHANDEDOVER);
    }

    /**
     * Built lazily on first use. The method is synchronized, so the map is built once and seen
     * only when filled.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call returns a new unmodifiable view of the one shared map, so callers can't add or
        // remove entries.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Gives null for unknown names. For example, "patient" yields PATIENT, while "subject"
        // yields null.
        return getClientParamMap().get(searchParam);
    }

    /**
     * Copies only the value, unit and system into a new QuantityDt, so no other quantity part is
     * set by this path. The value argument is dereferenced at once, so null throws
     * NullPointerException here instead of clearing the element.
     */
    public CuraIntMedicationEffectuation setPackageSize(Quantity value) {
        QuantityDt qun = new QuantityDt();
        qun.setValue(value.getValue());
        qun.setUnit(value.getUnit());
        qun.setSystem(value.getSystem());
        fhir._setPackageSize(qun);
        return this;
    }

    /**
     * Copies value, system and unit from the stored QuantityDt into a new SimpleQuantityDt and
     * wraps that copy. The result is a snapshot rather than a view, so changes made through it
     * don't reach the resource's packageSize.
     */
    public Quantity getPackageSize() {
        QuantityDt qun = fhir._getPackageSize();
        SimpleQuantityDt result = new SimpleQuantityDt();
        result.setValue(qun.getValue());
        result.setSystem(qun.getSystem());
        result.setUnit(qun.getUnit());
        return new Quantity(result);
    }

    /**
     * Clears the id of the given medication's resource, which changes the caller's object too, and
     * then stores a reference built directly from that resource. getMedication can therefore
     * return it through the attached resource even without a matching contained id. Null clears
     * the element.
     */
    public CuraIntMedicationEffectuation setMedication(CuraIntMedication value) {
        if (value != null) {
            value.getFhirResource().setId((IdDt) null);
            fhir._setMedication(new ResourceReferenceDt(value.getFhirResource()));
        } else {
            fhir._setMedication(null);
        }
        return this;
    }

}
