/*
 * Wraps a FHIR MedicationOrder resource held by the superclass as fhir, and offers typed getters
 * and setters that convert between project wrapper objects (Identifier, Reference,
 * CuraPrescriptionRequest, CuraIntMedication) and the underlying FHIR datatypes. Construction
 * always ends in a profile check, so every instance carries this class's profile in its meta or
 * the constructor throws. The medication is kept as a contained resource: its id is forced to a
 * "#"-prefixed local id, the reference points at it, and the getter finds it again by matching id
 * parts. Static search-parameter names, client parameter objects and include paths describe how to
 * query this resource. A lazily built, shared map ties each parameter name to its client parameter
 * for lookup by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationPrescriptionOrderFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPrescriptionRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * 
 * 
 * CURA type: Model
 *
 */
public class CuraIntMedicationPrescriptionOrder extends FhirWrapper<CuraIntMedicationPrescriptionOrderFHIR> {
    /**
     * Search Field (type=token, paths=identifier)
     */
    public static final String                            FIELD_IDENTIFIER              = "identifier";
    /**
     * Search Field (type=reference, paths=patient)
     */
    public static final String                            FIELD_PATIENT                 = "patient";
    /**
     * Search Field (type=reference, paths=medication)
     */
    public static final String                            FIELD_MEDICATION              = "medication";
    /**
     * Search Field (type=none, paths=MedicationOrder.prescriptionRequest)
     */
    public static final String                            FIELD_PRESCRIPTIONREQUEST     = "prescriptionRequest";
    /**
     * FHIR Structure Definition id
     */
    public static final String                            FHIR_ID                       = "CuraIntMedicationPrescriptionOrder";
    /**
     * FHIR Structure Definition profile (without version)
     */
    public static final String                            FHIR_PROFILE                  = "http://curafhir.dk/p/CuraIntMedicationPrescriptionOrder";
    /**
     * FHIR Resource name
     */
    public static final String                            FHIR_NAME                     = "MedicationOrder";

    /**
     * FHIR Search Parameter (type=token, paths=MedicationOrder.identifier)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier", path = "MedicationOrder.identifier")
    public static final String                            SP_IDENTIFIER                 = "identifier";
    /**
     * FHIR Search Parameter (type=reference, paths=MedicationOrder.patient)
     */
    @SearchParamDefinition(name = "MedicationOrder-patient", path = "MedicationOrder.patient")
    public static final String                            SP_PATIENT                    = "patient";
    /**
     * FHIR Search Parameter (type=reference, paths=MedicationOrder.medication)
     */
    @SearchParamDefinition(name = "MedicationOrder-medication", path = "MedicationOrder.medication")
    public static final String                            SP_MEDICATION                 = "medication";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.prescriptionRequest.deliveryInstructions)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-deliveryInstructions", path = "MedicationOrder.prescriptionRequest.deliveryInstructions")
    public static final String                            SP_PRESCRIPTIONREQUEST_DELIVERYINSTRUCTIONS = "prescriptionRequest.deliveryInstructions";
    /**
     * FHIR Search Parameter (type=reference, paths=MedicationOrder.prescriptionRequest.effectuatingOrganization)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-effectuatingOrganization", path = "MedicationOrder.prescriptionRequest.effectuatingOrganization")
    public static final String                            SP_PRESCRIPTIONREQUEST_EFFECTUATINGORGANIZATION = "prescriptionRequest.effectuatingOrganization";
    /**
     * FHIR Search Parameter (type=reference, paths=MedicationOrder.prescriptionRequest.prescribingOrganizations)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-prescribingOrganizations", path = "MedicationOrder.prescriptionRequest.prescribingOrganizations")
    public static final String                            SP_PRESCRIPTIONREQUEST_PRESCRIBINGORGANIZATIONS = "prescriptionRequest.prescribingOrganizations";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.prescriptionRequest.deliveryPriority)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-deliveryPriority", path = "MedicationOrder.prescriptionRequest.deliveryPriority")
    public static final String                            SP_PRESCRIPTIONREQUEST_DELIVERYPRIORITY = "prescriptionRequest.deliveryPriority";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.prescriptionRequest.streetName)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-streetName", path = "MedicationOrder.prescriptionRequest.streetName")
    public static final String                            SP_PRESCRIPTIONREQUEST_STREETNAME = "prescriptionRequest.streetName";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.prescriptionRequest.pseudoAddress)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-pseudoAddress", path = "MedicationOrder.prescriptionRequest.pseudoAddress")
    public static final String                            SP_PRESCRIPTIONREQUEST_PSEUDOADDRESS = "prescriptionRequest.pseudoAddress";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.prescriptionRequest.postCode)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-postCode", path = "MedicationOrder.prescriptionRequest.postCode")
    public static final String                            SP_PRESCRIPTIONREQUEST_POSTCODE = "prescriptionRequest.postCode";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.prescriptionRequest.contactName)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-contactName", path = "MedicationOrder.prescriptionRequest.contactName")
    public static final String                            SP_PRESCRIPTIONREQUEST_CONTACTNAME = "prescriptionRequest.contactName";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.prescriptionRequest.orderInstructions)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-orderInstructions", path = "MedicationOrder.prescriptionRequest.orderInstructions")
    public static final String                            SP_PRESCRIPTIONREQUEST_ORDERINSTRUCTIONS = "prescriptionRequest.orderInstructions";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.prescriptionRequest.packageNumber)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-packageNumber", path = "MedicationOrder.prescriptionRequest.packageNumber")
    public static final String                            SP_PRESCRIPTIONREQUEST_PACKAGENUMBER = "prescriptionRequest.packageNumber";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.prescriptionRequest.packageSizeText)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-packageSizeText", path = "MedicationOrder.prescriptionRequest.packageSizeText")
    public static final String                            SP_PRESCRIPTIONREQUEST_PACKAGESIZETEXT = "prescriptionRequest.packageSizeText";
    /**
     * FHIR Search Parameter (type=token, paths=MedicationOrder.prescriptionRequest.packageQuantity)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-packageQuantity", path = "MedicationOrder.prescriptionRequest.packageQuantity")
    public static final String                            SP_PRESCRIPTIONREQUEST_PACKAGEQUANTITY = "prescriptionRequest.packageQuantity";
    /**
     * FHIR Search Parameter (type=token, paths=MedicationOrder.prescriptionRequest.packageRedispensations)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-packageRedispensations", path = "MedicationOrder.prescriptionRequest.packageRedispensations")
    public static final String                            SP_PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONS = "prescriptionRequest.packageRedispensations";
    /**
     * FHIR Search Parameter (type=token, paths=MedicationOrder.prescriptionRequest.packageRedispensationInterval)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-packageRedispensationInterval", path = "MedicationOrder.prescriptionRequest.packageRedispensationInterval")
    public static final String                            SP_PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONINTERVAL = "prescriptionRequest.packageRedispensationInterval";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.prescriptionRequest.packageRedispensationIntervalUnit)
     */
    @SearchParamDefinition(name = "MedicationOrder-prescriptionRequest-packageRedispensationIntervalUnit", path = "MedicationOrder.prescriptionRequest.packageRedispensationIntervalUnit")
    public static final String                            SP_PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONINTERVALUNIT = "prescriptionRequest.packageRedispensationIntervalUnit";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.identifier.use)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-use", path = "MedicationOrder.identifier.use")
    public static final String                            SP_IDENTIFIER_USE             = "identifier.use";
    /**
     * FHIR Search Parameter (type=token, paths=MedicationOrder.identifier.type)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-type", path = "MedicationOrder.identifier.type")
    public static final String                            SP_IDENTIFIER_TYPE            = "identifier.type";
    /**
     * FHIR Search Parameter (type=token, paths=MedicationOrder.identifier.type.coding)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-type-coding", path = "MedicationOrder.identifier.type.coding")
    public static final String                            SP_IDENTIFIER_TYPE_CODING     = "identifier.type.coding";
    /**
     * FHIR Search Parameter (type=uri, paths=MedicationOrder.identifier.type.coding.system)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-type-coding-system", path = "MedicationOrder.identifier.type.coding.system")
    public static final String                            SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.identifier.type.coding.version)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-type-coding-version", path = "MedicationOrder.identifier.type.coding.version")
    public static final String                            SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.identifier.type.coding.code)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-type-coding-code", path = "MedicationOrder.identifier.type.coding.code")
    public static final String                            SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.identifier.type.coding.display)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-type-coding-display", path = "MedicationOrder.identifier.type.coding.display")
    public static final String                            SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    /**
     * FHIR Search Parameter (type=token, paths=MedicationOrder.identifier.type.coding.userSelected)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-type-coding-userSelected", path = "MedicationOrder.identifier.type.coding.userSelected")
    public static final String                            SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.identifier.type.text)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-type-text", path = "MedicationOrder.identifier.type.text")
    public static final String                            SP_IDENTIFIER_TYPE_TEXT       = "identifier.type.text";
    /**
     * FHIR Search Parameter (type=uri, paths=MedicationOrder.identifier.system)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-system", path = "MedicationOrder.identifier.system")
    public static final String                            SP_IDENTIFIER_SYSTEM          = "identifier.system";
    /**
     * FHIR Search Parameter (type=string, paths=MedicationOrder.identifier.value)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-value", path = "MedicationOrder.identifier.value")
    public static final String                            SP_IDENTIFIER_VALUE           = "identifier.value";
    /**
     * FHIR Search Parameter (type=date, paths=MedicationOrder.identifier.period)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-period", path = "MedicationOrder.identifier.period")
    public static final String                            SP_IDENTIFIER_PERIOD          = "identifier.period";
    /**
     * FHIR Search Parameter (type=date, paths=MedicationOrder.identifier.period.start)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-period-start", path = "MedicationOrder.identifier.period.start")
    public static final String                            SP_IDENTIFIER_PERIOD_START    = "identifier-period-start";
    /**
     * FHIR Search Parameter (type=date, paths=MedicationOrder.identifier.period.end)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-period-end", path = "MedicationOrder.identifier.period.end")
    public static final String                            SP_IDENTIFIER_PERIOD_END      = "identifier-period-end";
    /**
     * FHIR Search Parameter (type=reference, paths=MedicationOrder.identifier.assigner)
     */
    @SearchParamDefinition(name = "MedicationOrder-identifier-assigner", path = "MedicationOrder.identifier.assigner")
    public static final String                            SP_IDENTIFIER_ASSIGNER        = "identifier.assigner";

    /**
     * Each client parameter is built from the SP_ string of the same suffix, so its name is
     * exactly the key later used in the client parameter map; the string-typed prescriptionRequest
     * paths start here.
     */
    public static final StringClientParam                 PRESCRIPTIONREQUEST_DELIVERYINSTRUCTIONS = new StringClientParam(
            SP_PRESCRIPTIONREQUEST_DELIVERYINSTRUCTIONS);
    public static final StringClientParam                 PRESCRIPTIONREQUEST_ORDERINSTRUCTIONS    = new StringClientParam(
            SP_PRESCRIPTIONREQUEST_ORDERINSTRUCTIONS);
    /**
     * The two organization paths of the prescription request, documented as reference-typed, use
     * the project's own reference parameter class with the same SP_ names.
     */
    public static final FhirReferenceClientParam          PRESCRIPTIONREQUEST_EFFECTUATINGORGANIZATION = new FhirReferenceClientParam(
            SP_PRESCRIPTIONREQUEST_EFFECTUATINGORGANIZATION);
    public static final FhirReferenceClientParam          PRESCRIPTIONREQUEST_PRESCRIBINGORGANIZATIONS = new FhirReferenceClientParam(
            SP_PRESCRIPTIONREQUEST_PRESCRIBINGORGANIZATIONS);
    public static final StringClientParam                 PRESCRIPTIONREQUEST_DELIVERYPRIORITY     = new StringClientParam(
            SP_PRESCRIPTIONREQUEST_DELIVERYPRIORITY);
    public static final StringClientParam                 PRESCRIPTIONREQUEST_STREETNAME           = new StringClientParam(
            SP_PRESCRIPTIONREQUEST_STREETNAME);
    public static final StringClientParam                 PRESCRIPTIONREQUEST_PSEUDOADDRESS        = new StringClientParam(
            SP_PRESCRIPTIONREQUEST_PSEUDOADDRESS);
    public static final StringClientParam                 PRESCRIPTIONREQUEST_POSTCODE             = new StringClientParam(
            SP_PRESCRIPTIONREQUEST_POSTCODE);
    public static final StringClientParam                 PRESCRIPTIONREQUEST_CONTACTNAME          = new StringClientParam(
            SP_PRESCRIPTIONREQUEST_CONTACTNAME);
    public static final StringClientParam                 PRESCRIPTIONREQUEST_PACKAGENUMBER        = new StringClientParam(
            SP_PRESCRIPTIONREQUEST_PACKAGENUMBER);
    public static final StringClientParam                 PRESCRIPTIONREQUEST_PACKAGESIZETEXT      = new StringClientParam(
            SP_PRESCRIPTIONREQUEST_PACKAGESIZETEXT);
    /**
     * Quantity, redispensation count and redispensation interval are documented as token-typed and
     * so use TokenClientParam, while the interval unit on the next pair stays a string parameter.
     */
    public static final TokenClientParam                  PRESCRIPTIONREQUEST_PACKAGEQUANTITY      = new TokenClientParam(
            SP_PRESCRIPTIONREQUEST_PACKAGEQUANTITY);
    public static final TokenClientParam                  PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONS = new TokenClientParam(
            SP_PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONS);
    public static final TokenClientParam                  PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONINTERVAL = new TokenClientParam(
            SP_PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONINTERVAL);
    public static final StringClientParam                 PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONINTERVALUNIT = new StringClientParam(
            SP_PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONINTERVALUNIT);
    /**
     * Identifier parameters mirror the SP_IDENTIFIER_* names one to one, choosing token, string,
     * uri, date or reference classes to match the type in each constant's documentation.
     */
    public static final TokenClientParam                  IDENTIFIER                    = new TokenClientParam(SP_IDENTIFIER);
    public static final StringClientParam                 IDENTIFIER_USE                = new StringClientParam(SP_IDENTIFIER_USE);
    public static final TokenClientParam                  IDENTIFIER_TYPE               = new TokenClientParam(SP_IDENTIFIER_TYPE);
    public static final TokenClientParam                  IDENTIFIER_TYPE_CODING        = new TokenClientParam(
            SP_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam                    IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(
            SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam                 IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(
            SP_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam                 IDENTIFIER_TYPE_CODING_CODE   = new StringClientParam(
            SP_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam                 IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(
            SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam                  IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(
            SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam                 IDENTIFIER_TYPE_TEXT          = new StringClientParam(
            SP_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam                    IDENTIFIER_SYSTEM             = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    public static final StringClientParam                 IDENTIFIER_VALUE              = new StringClientParam(SP_IDENTIFIER_VALUE);
    public static final DateClientParam                   IDENTIFIER_PERIOD             = new DateClientParam(SP_IDENTIFIER_PERIOD);
    /**
     * The start and end names are hyphenated ("identifier-period-start") while the other
     * identifier names are dotted, so searches and map lookups must use the hyphenated form for
     * these two.
     */
    public static final DateClientParam                   IDENTIFIER_PERIOD_START       = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam                   IDENTIFIER_PERIOD_END         = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam          IDENTIFIER_ASSIGNER           = new FhirReferenceClientParam(
            SP_IDENTIFIER_ASSIGNER);
    /**
     * Patient and medication are the top-level reference searches; their names are the same
     * strings as FIELD_PATIENT and FIELD_MEDICATION.
     */
    public static final FhirReferenceClientParam          PATIENT                       = new FhirReferenceClientParam(SP_PATIENT);
    public static final FhirReferenceClientParam          MEDICATION                    = new FhirReferenceClientParam(SP_MEDICATION);

    /**
     * Include values use the "ResourceName:path" form, naming the referenced organizations,
     * patient or medication to return alongside matched orders.
     */
    public static final Include                           INCLUDE_PRESCRIPTIONREQUEST_EFFECTUATINGORGANIZATION = new Include(
            "MedicationOrder:prescriptionRequest.effectuatingOrganization");
    public static final Include                           INCLUDE_PRESCRIPTIONREQUEST_PRESCRIBINGORGANIZATIONS = new Include(
            "MedicationOrder:prescriptionRequest.prescribingOrganizations");
    public static final Include                           INCLUDE_PATIENT               = new Include("MedicationOrder:patient");
    public static final Include                           INCLUDE_MEDICATION            = new Include("MedicationOrder:medication");

    /**
     * Shared by all instances and null until the first call to getClientParamMap fills it; it is
     * written only inside that synchronized method.
     */
    private static Map<String, IParam>                    clientParamMap;

    /**
     * Passing null makes the other constructor create a fresh, empty FHIR resource, which then
     * gets this class's profile added to its meta.
     */
    public CuraIntMedicationPrescriptionOrder() {
        this(null);
    }

    /**
     * A null argument is replaced by a new resource before the superclass stores it, so fhir is
     * never null afterwards. registerProfile runs on every construction, which means wrapping an
     * existing resource whose meta lists only other profiles throws instead of returning a
     * wrapper.
     */
    public CuraIntMedicationPrescriptionOrder(CuraIntMedicationPrescriptionOrderFHIR fhir) {
        super(fhir == null ? new CuraIntMedicationPrescriptionOrderFHIR() : fhir);
        registerProfile();
    }

    /**
     * Reads the profile URIs from the resource meta as plain strings. With no profiles, this
     * class's profile is added. With some, one of them must equal FHIR_PROFILE. For example,
     * profiles [FHIR_PROFILE, X] leave the meta unchanged, while [X] alone throws
     * IllegalStateException listing [X].
     */
    private void registerProfile() {
        // Guard Profile
        List<String> curaProfiles = (fhir.getMeta().getProfile().stream().map(t -> t.getValue()).collect(Collectors.toList()));
        if (curaProfiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!curaProfiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + curaProfiles);
        }
    }

    @Override
    public Reference<CuraIntMedicationPrescriptionOrder> getReference() {
        // Builds a new Reference around this wrapper on each call, so two calls give two distinct
        // Reference objects.
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        // FHIR_NAME is the base resource type "MedicationOrder", whereas getFhirId returns the
        // structure definition id and getFhirProfile returns the profile URI checked by
        // registerProfile.
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * Cardinal 0..1
     */
    public CuraPrescriptionRequest getPrescriptionRequest() {
        // Wraps whatever _getPrescriptionRequest returns in a new CuraPrescriptionRequest on each
        // call; this method itself never returns null.
        return new CuraPrescriptionRequest(fhir._getPrescriptionRequest());
    }

    /**
     * Cardinal 0..1
     */
    public CuraIntMedicationPrescriptionOrder setPrescriptionRequest(CuraPrescriptionRequest theValue) {
        // A null value is passed through as null, clearing the prescription request; otherwise the
        // wrapper's underlying datatype is stored.
        fhir._setPrescriptionRequest(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Cardinal 0..*
     */
    public List<Identifier> getIdentifiers() {
        // Each entry becomes a new Identifier around its base datatype, and null entries stay null
        // in the same positions. The result is an unmodifiable list, so callers that try to add to
        // it get UnsupportedOperationException; use addIdentifier or setIdentifiers to change the
        // identifiers.
        List<IdentifierDt> base = fhir._getIdentifier();
        List<Identifier> result = new ArrayList<>();
        for (IdentifierDt c : base) {
            result.add(c == null ? null : new Identifier(c));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Cardinal 0..*
     */
    public CuraIntMedicationPrescriptionOrder setIdentifiers(List<Identifier> curaList) {
        // A null list clears the identifiers on the resource. An empty list is instead stored as a
        // new empty list.
        if (curaList == null) {
            fhir._setIdentifier(null);
            return this;
        }
        // Builds a new list of base datatypes, keeping order and null entries, and hands it to the
        // resource in one call; later changes to the caller's list are not mirrored.
        List<IdentifierDt> base = new ArrayList<>();
        for (Identifier c : curaList) {
            base.add(c == null ? null : c.getBaseDt());
        }
        fhir._setIdentifier(base);
        return this;
    }

    /**
     * Cardinal 0..*
     */
    public CuraIntMedicationPrescriptionOrder addIdentifier(Identifier curaObj) {
        // Appends straight to the list _getIdentifier returns rather than building a new list. A
        // null argument appends a null entry, which getIdentifiers later reports as null.
        fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Cardinal 0..*
     */
    public Identifier addIdentifier() {
        // Creates an empty Identifier, attaches it through the overload above and returns it, so
        // the caller fills in fields on an identifier that is already part of the order.
        Identifier curaObj = new Identifier();
        addIdentifier(curaObj);
        return curaObj;
    }

    /**
     * Cardinal 0..1
     */
    public Reference<CuraCitizen> getCitizen() {
        // The patient element of MedicationOrder is exposed as the citizen; a new Reference is
        // built around the stored patient reference on each call.
        return new Reference<>(fhir._getPatient());
    }

    /**
     * Cardinal 0..1
     */
    public CuraIntMedicationPrescriptionOrder setCitizen(Reference<CuraCitizen> theValue) {
        // Null clears the patient reference; otherwise the Reference's underlying datatype becomes
        // the patient element.
        fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Cardinal 0..1.
     * <p>
     * Handled as a contained resource.
     */
    public CuraIntMedication getMedication() {
        // Process references
        ResourceReferenceDt reference = fhir._getMedication();
        // Process contained resources
        if (!reference.isEmpty()) {
            // When the order has a medication reference, this scans the contained resources for
            // the one it points to. For example, a reference to "#abc" matches a contained
            // CuraIntMedicationFHIR whose id part is "#abc", and that resource is attached to the
            // reference object.
            for (IResource containedResource : fhir.getContained().getContainedResources()) {
                // A contained resource is skipped if it is another type, has an empty id, or has
                // an id part that differs from the reference's id part.
                if (!(containedResource instanceof CuraIntMedicationFHIR)
                        || containedResource.getId().isEmpty()
                        || !containedResource.getId().getIdPart().equals(reference.getReference().getIdPart())) {
                    continue;
                }
                reference.setResource(containedResource);
                // The first match wins, so any later contained resource with the same id part is
                // ignored.
                break;
            }
        }
        // Look for result
        if (!reference.isEmpty() && reference.getResource() != null) {
            // The resource may come from the scan above or may already be set on the reference
            // object, as happens when setMedication builds the reference directly from the
            // resource.
            CuraIntMedicationFHIR relatedFhirResource = (CuraIntMedicationFHIR) reference.getResource();
            // Whether the id was empty is recorded before the wrapper is built. If it was, the id
            // is set back to null afterwards, so an id-less resource stays id-less whatever the
            // wrapper constructor does.
            boolean noId = relatedFhirResource.getId().isEmpty();
            CuraIntMedication related = new CuraIntMedication(relatedFhirResource);
            if (noId) {
                related.getFhirResource().setId((IdDt) null);
            }
            return related;
        }
        // Null when there is no medication reference or when no matching contained resource was
        // found.
        return null;
    }

    /**
     * Cardinal 0..1.
     * <p>
     * Handled as a contained resource.
     */
    public CuraIntMedicationPrescriptionOrder setMedication(CuraIntMedication theValue) {
        // Non-null values are stored as contained resources; null only clears the reference,
        // further down.
        if (theValue != null) {
            // Ids that are missing or lack the "#" prefix are replaced with "#" plus a random
            // UUID, which changes the id on the caller's own resource object. An id such as "med1"
            // is replaced, while "#med1" is kept.
            if (theValue.getFhirResource().getId().getIdPart() == null
                    || !theValue.getFhirResource().getId().getIdPart().startsWith("#")) {
                theValue.getFhirResource().setId(new IdDt("#" + UUID.randomUUID().toString()));
            }
            // Remove old
            ResourceReferenceDt oldReference = fhir._getMedication();
            // The old reference was read just before this replacement, so its id part is still
            // available for the cleanup filter below.
            fhir._setMedication(new ResourceReferenceDt(theValue.getFhirResource()));
            // Keeps every contained resource except one whose id part equals the new medication's
            // and one matching the previous medication reference. For example, contained [#a, #b]
            // with old reference #a and new medication #c becomes [#b], and then [#b, #c].
            List<IResource> containedResources = fhir.getContained().getContainedResources().stream()
                    .filter(c -> !theValue.getFhirResource().getId().getIdPart().equals(c.getId().getIdPart()))
                    .filter(c -> oldReference.isEmpty()
                            || !oldReference.getReference().getIdPart().equals(c.getId().getIdPart()))
                    .collect(Collectors.toList());
            // The new medication is appended last and the whole list is written back, so the
            // resource referenced by medication is always present among the contained resources.
            containedResources.add(theValue.getFhirResource());
            fhir.getContained().setContainedResources(containedResources);
            return this;
        }
        // Clearing only removes the reference; the contained list is left untouched, so a
        // previously contained medication stays in it, and getMedication returns null because the
        // reference is empty.
        fhir._setMedication(null);
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Search-parameter field values come from the wrapped resource, so results follow its data
        // rather than any state in this wrapper.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    private static void initClientParamMap() {
        // Maps "_id" to RES_ID and every SP_ constant declared above to its client parameter. Keys
        // are the exact SP_ strings, including the hyphenated period start and end names.
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_DELIVERYINSTRUCTIONS, PRESCRIPTIONREQUEST_DELIVERYINSTRUCTIONS);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_ORDERINSTRUCTIONS, PRESCRIPTIONREQUEST_ORDERINSTRUCTIONS);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_EFFECTUATINGORGANIZATION, PRESCRIPTIONREQUEST_EFFECTUATINGORGANIZATION);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_PRESCRIBINGORGANIZATIONS, PRESCRIPTIONREQUEST_PRESCRIBINGORGANIZATIONS);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_DELIVERYPRIORITY, PRESCRIPTIONREQUEST_DELIVERYPRIORITY);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_STREETNAME, PRESCRIPTIONREQUEST_STREETNAME);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_PSEUDOADDRESS, PRESCRIPTIONREQUEST_PSEUDOADDRESS);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_POSTCODE, PRESCRIPTIONREQUEST_POSTCODE);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_CONTACTNAME, PRESCRIPTIONREQUEST_CONTACTNAME);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_PACKAGENUMBER, PRESCRIPTIONREQUEST_PACKAGENUMBER);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_PACKAGESIZETEXT, PRESCRIPTIONREQUEST_PACKAGESIZETEXT);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_PACKAGEQUANTITY, PRESCRIPTIONREQUEST_PACKAGEQUANTITY);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONS, PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONS);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONINTERVAL, PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONINTERVAL);
        clientParamMap.put(SP_PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONINTERVALUNIT, PRESCRIPTIONREQUEST_PACKAGEREDISPENSATIONINTERVALUNIT);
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
        clientParamMap.put(SP_MEDICATION, MEDICATION);
    }

    /**
     * Synchronized so that the first caller builds the map exactly once even when threads race.
     * Every later call returns a fresh unmodifiable view over the same shared map, so callers can
     * read it but not change it.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // Returns null for any name without an entry. For example, "prescriptionRequest"
        // (FIELD_PRESCRIPTIONREQUEST) and the dotted "identifier.period.start" both give null,
        // while "identifier-period-start" gives IDENTIFIER_PERIOD_START.
        return getClientParamMap().get(searchParam);
    }

}
