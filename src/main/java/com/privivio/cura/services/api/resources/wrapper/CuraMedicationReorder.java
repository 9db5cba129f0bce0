/*
 * Wraps a CuraMedicationReorderFHIR resource, exposed under the FHIR type name MedicationOrder,
 * behind typed getters and fluent setters. These convert between plain Java values or Cura wrapper
 * objects and the HAPI datatypes held in the resource. All accessors read and write through the
 * fhir field set up by the base constructor. The medication field is stored as a reference to a
 * snapshot kept among the resource's contained resources, and its getter and setter keep that
 * reference and the contained list in step. The nested DispenseRequest wraps its element the same
 * way. The search names and client parameters of both are gathered into a lazily built map that
 * getClientParam looks up by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.DurationDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationReorderFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraReorderSnapshotMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.FmkCodeSourceAndValidity;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Quantity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.PrescriptionRequestStatusValueSet;
import com.privivio.cura.services.api.valuesets.ReorderRequestStatusValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Every setter returns this, so calls can be chained, and every wrapped value lives in the fhir
 * resource rather than in fields of this class.
 */
public class CuraMedicationReorder extends FhirWrapper<CuraMedicationReorderFHIR> {

    // FHIR
    public static final String FHIR_ID = "CuraMedicationReorder";
    /**
     * Resource type name returned by getFhirName; all SearchParamDefinition paths below are
     * prefixed with it.
     */
    public static final String FHIR_NAME = "MedicationOrder";
    /**
     * Profile URL that registerProfile requires in the resource's meta; it is added when the meta
     * has no profiles and is checked for when it has some.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationReorder";

    // Creates a new empty CuraMedicationReorder
    public CuraMedicationReorder() {
        // Passing null makes the other constructor create a fresh, empty resource, so a new
        // wrapper always has something to write into.
        this(null);
    }

    // Creates a CuraMedicationReorder wrapper for the given CuraMedicationReorderFHIR (Base FHIR Resource).
    public CuraMedicationReorder(CuraMedicationReorderFHIR fhir) {
        // A null argument is replaced before the base constructor runs, so the base class never
        // receives null from either constructor.
        super(fhir == null ? new CuraMedicationReorderFHIR() : fhir);

        // Runs on every construction, including when wrapping a resource read from elsewhere, so
        // such a resource must either carry no profile or list this one.
        this.registerProfile();
    }

    /**
     * Enforces the profile rule for the wrapped resource. An empty profile list gets FHIR_PROFILE
     * added. A non-empty list that lacks it makes construction fail, and a list that already holds
     * it is left unchanged, so wrapping the same resource twice adds no duplicate.
     */
    private void registerProfile() {
        // Profiles are compared as plain URI strings, so the check is an exact, case-sensitive
        // string match against FHIR_PROFILE.
        List<String> profiles = this.fhir.getMeta().getProfile().stream().map(uri -> uri.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            // No profile registered - add main profile.
            this.fhir.getMeta().addProfile(this.getFhirProfile());
        }
        else {
            // Profiles exist - verify main profile exist.
            if (!profiles.contains(this.getFhirProfile())) {
                // Thrown from the constructor, so no wrapper is created for a resource whose
                // profiles exclude the main one; the message lists the profiles that were found.
                throw new IllegalStateException("Main profile not among profiles " + profiles);
            }
        }
    }

    @Override
    public Reference<CuraMedicationReorder> getReference() {
        // Builds a typed Reference that points at this wrapper, for use in fields of other
        // resources that refer to this reorder.
        return new Reference<>(this);
    }

    // ValueSetEnums
    public static final String VS_PRESCRIPTIONREQUESTSTATUS = "http://curafhir.dk/vs/prescription-request-status";
    public static final String VS_REORDERREQUESTSTATUS = "http://curafhir.dk/vs/reorder-request-status";
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/medication-order-status";

    // Typesafe Fields
    public static final String FIELD_PRESCRIPTIONREQUESTSTATUS = "prescriptionRequestStatus";
    public static final String FIELD_PRESCRIPTIONREQUESTSTATUSTEXT = "prescriptionRequestStatusText";
    public static final String FIELD_REORDERREQUESTSTATUS = "reorderRequestStatus";
    public static final String FIELD_REORDERREQUESTSTATUSTEXT = "reorderRequestStatusText";
    public static final String FIELD_CANCELLATIONREQUESTSTATUSTEXT = "cancellationRequestStatusText";
    /**
     * FIELD_ names are the element names in the resource. Several SP_ constants and client
     * parameters reuse them, and the same strings appear again as keys in initClientParamMap, so
     * renaming one means renaming all of them.
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_MEDICATION = "medication";
    public static final String FIELD_DISPENSEREQUEST = "dispenseRequest";

    // SearchParams
    @SearchParamDefinition(name="MedicationOrder-prescriptionRequestStatus", path="MedicationOrder.prescriptionRequestStatus" )
    public static final String SP_PRESCRIPTIONREQUESTSTATUS = FIELD_PRESCRIPTIONREQUESTSTATUS;
    @SearchParamDefinition(name="MedicationOrder-prescriptionRequestStatusText", path="MedicationOrder.prescriptionRequestStatusText" )
    public static final String SP_PRESCRIPTIONREQUESTSTATUSTEXT = FIELD_PRESCRIPTIONREQUESTSTATUSTEXT;
    @SearchParamDefinition(name="MedicationOrder-reorderRequestStatus", path="MedicationOrder.reorderRequestStatus" )
    public static final String SP_REORDERREQUESTSTATUS = FIELD_REORDERREQUESTSTATUS;
    @SearchParamDefinition(name="MedicationOrder-reorderRequestStatusText", path="MedicationOrder.reorderRequestStatusText" )
    public static final String SP_REORDERREQUESTSTATUSTEXT = FIELD_REORDERREQUESTSTATUSTEXT;
    @SearchParamDefinition(name="MedicationOrder-cancellationRequestStatusText", path="MedicationOrder.cancellationRequestStatusText" )
    public static final String SP_CANCELLATIONREQUESTSTATUSTEXT = FIELD_CANCELLATIONREQUESTSTATUSTEXT;
    @SearchParamDefinition(name="MedicationOrder-identifier", path="MedicationOrder.identifier" )
    public static final String SP_IDENTIFIER = FIELD_IDENTIFIER;
    /**
     * Nested identifier search names are dotted paths. The two period start and end names below
     * use hyphens instead, and each must match the key used for it in initClientParamMap.
     */
    @SearchParamDefinition(name="MedicationOrder-identifier-assigner", path="MedicationOrder.identifier.assigner" )
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name="MedicationOrder-identifier-period", path="MedicationOrder.identifier.period" )
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    @SearchParamDefinition(name="MedicationOrder-identifier-period-start", path="MedicationOrder.identifier.period.start" )
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name="MedicationOrder-identifier-period-end", path="MedicationOrder.identifier.period.end" )
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name="MedicationOrder-identifier-system", path="MedicationOrder.identifier.system" )
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name="MedicationOrder-identifier-type", path="MedicationOrder.identifier.type" )
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name="MedicationOrder-identifier-type-coding", path="MedicationOrder.identifier.type.coding" )
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name="MedicationOrder-identifier-type-coding-code", path="MedicationOrder.identifier.type.coding.code" )
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name="MedicationOrder-identifier-type-coding-display", path="MedicationOrder.identifier.type.coding.display" )
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name="MedicationOrder-identifier-type-coding-system", path="MedicationOrder.identifier.type.coding.system" )
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name="MedicationOrder-identifier-type-coding-userSelected", path="MedicationOrder.identifier.type.coding.userSelected" )
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name="MedicationOrder-identifier-type-coding-version", path="MedicationOrder.identifier.type.coding.version" )
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name="MedicationOrder-identifier-type-text", path="MedicationOrder.identifier.type.text" )
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name="MedicationOrder-identifier-use", path="MedicationOrder.identifier.use" )
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name="MedicationOrder-identifier-value", path="MedicationOrder.identifier.value" )
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name="MedicationOrder-status", path="MedicationOrder.status" )
    public static final String SP_STATUS = FIELD_STATUS;
    @SearchParamDefinition(name="MedicationOrder-note", path="MedicationOrder.note" )
    public static final String SP_NOTE = FIELD_NOTE;
    @SearchParamDefinition(name="MedicationOrder-medication", path="MedicationOrder.medication" )
    public static final String SP_MEDICATION = FIELD_MEDICATION;

    // Accessors for prescriptionRequestStatus
    public PrescriptionRequestStatusValueSet getPrescriptionRequestStatus() {
    	// An empty code element is reported as null rather than passed to getValueAsEnum, so
    	// callers can test for an unset status with a null check.
    	if (fhir._getPrescriptionRequestStatus().isEmpty()) {
    		return null;
    	}
    	return fhir._getPrescriptionRequestStatus().getValueAsEnum();
    }

    public CuraMedicationReorder setPrescriptionRequestStatus(PrescriptionRequestStatusValueSet theValue) {
        // A null argument is passed on as null. Any other value is wrapped in a BoundCodeDt with
        // the value set's binder, which keeps the stored code tied to that value set.
        fhir._setPrescriptionRequestStatus(theValue == null ? null : new BoundCodeDt<>(PrescriptionRequestStatusValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Searches on this status use a string parameter even though the element holds a bound code.
     */
    public static final StringClientParam PRESCRIPTIONREQUESTSTATUS = new StringClientParam(FIELD_PRESCRIPTIONREQUESTSTATUS);

    // Accessors for prescriptionRequestStatusText
    public String getPrescriptionRequestStatusText() {
    	// Unlike the enum getters there is no isEmpty check here; the result is whatever the
    	// StringDt's getValue returns.
    	return fhir._getPrescriptionRequestStatusText().getValue();
    }

    public CuraMedicationReorder setPrescriptionRequestStatusText(String theValue) {
    	// Null is passed through as null instead of being wrapped, so clearing the text means
    	// calling with null.
    	this.fhir._setPrescriptionRequestStatusText(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public static final StringClientParam PRESCRIPTIONREQUESTSTATUSTEXT = new StringClientParam(FIELD_PRESCRIPTIONREQUESTSTATUSTEXT);

    // Accessors for reorderRequestStatus
    public ReorderRequestStatusValueSet getReorderRequestStatus() {
    	// Same empty-means-null rule as getPrescriptionRequestStatus, applied to the reorder
    	// request status code.
    	if (fhir._getReorderRequestStatus().isEmpty()) {
    		return null;
    	}
    	return fhir._getReorderRequestStatus().getValueAsEnum();
    }

    public CuraMedicationReorder setReorderRequestStatus(ReorderRequestStatusValueSet theValue) {
        // Uses the ReorderRequestStatusValueSet binder, so this code is bound to a different value
        // set than the prescription request status.
        fhir._setReorderRequestStatus(theValue == null ? null : new BoundCodeDt<>(ReorderRequestStatusValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    public static final StringClientParam REORDERREQUESTSTATUS = new StringClientParam(FIELD_REORDERREQUESTSTATUS);

    // Accessors for reorderRequestStatusText
    public String getReorderRequestStatusText() {
    	return fhir._getReorderRequestStatusText().getValue();
    }

    public CuraMedicationReorder setReorderRequestStatusText(String theValue) {
    	this.fhir._setReorderRequestStatusText(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public static final StringClientParam REORDERREQUESTSTATUSTEXT = new StringClientParam(FIELD_REORDERREQUESTSTATUSTEXT);

    // Accessors for cancellationRequestStatusText
    public String getCancellationRequestStatusText() {
    	// Reads the cancellation text the same way as the other text getters, with no empty check.
    	return fhir._getCancellationRequestStatusText().getValue();
    }

    public CuraMedicationReorder setCancellationRequestStatusText(String theValue) {
    	this.fhir._setCancellationRequestStatusText(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public static final StringClientParam CANCELLATIONREQUESTSTATUSTEXT = new StringClientParam(FIELD_CANCELLATIONREQUESTSTATUSTEXT);

    // Accessors for identifier (CuraList)
    public List<Identifier> getIdentifiers() {
        // Builds a new list on each call, wrapping every IdentifierDt in an Identifier and keeping
        // null entries as null, so positions match the underlying list one to one.
        List<IdentifierDt> fhirList = fhir._getIdentifier();
        List<Identifier> curaList = new ArrayList<>();
        for (IdentifierDt fhirVal : fhirList) {
            curaList.add(fhirVal == null ? null : new Identifier(fhirVal));
        }
        // The returned list cannot be changed; adding or removing identifiers must go through
        // setIdentifiers or addIdentifier.
        return Collections.unmodifiableList(curaList);
    }

    public CuraMedicationReorder setIdentifiers(List<Identifier> curaList) {
        // A null list is handed on as null rather than as an empty list.
        if (curaList == null) {
            this.fhir._setIdentifier(null);
            return this;
        }

        List<IdentifierDt> fhirList = new ArrayList<>();

        for (Identifier curaVal : curaList) {
            // Each wrapper contributes its base datatype and null entries stay null, so a list of
            // three with one null in the middle is stored as three entries with the same null
            // position.
            fhirList.add(curaVal == null ? null : curaVal.getBaseDt());
        }
        this.fhir._setIdentifier(fhirList);
        return this;
    }

    public CuraMedicationReorder addIdentifier(Identifier curaObj) {
        // Appends to the list returned by _getIdentifier, which relies on that list being the one
        // held in the resource; null is appended as a null entry.
        fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Identifier, attaches its datatype to the resource and returns it, so the
     * caller fills in system, value and so on after it has already been added.
     */
    public Identifier addIdentifier() {
        Identifier curaObj = new Identifier();
        this.addIdentifier(curaObj);
        return curaObj;
    }

    /**
     * Token search on the whole identifier; the parameters that follow target its sub-elements one
     * by one.
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(FIELD_IDENTIFIER);

    public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");

    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");

    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");

    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");

    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");

    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");

    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");

    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");

    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");

    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");

    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");

    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");

    /**
     * Hyphenated, unlike the dotted names around it, matching SP_IDENTIFIER_PERIOD_START and its
     * key in the client parameter map.
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");

    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");

    /**
     * Reference-type parameter for searching identifiers by the organization or entity that
     * assigned them.
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

    // Accessors for status
    public MedicationOrderStatusEnum getStatus() {
    	// Empty code reads as null, as with the other coded fields.
    	if (fhir._getStatus().isEmpty()) {
    		return null;
    	}
    	// The cast narrows the BoundCodeDt's enum to MedicationOrderStatusEnum.
    	return (MedicationOrderStatusEnum) fhir._getStatus().getValueAsEnum();
    }

    public CuraMedicationReorder setStatus(MedicationOrderStatusEnum theValue) {
        // Binds the code to MedicationOrderStatusEnum's binder, which is the value set named by
        // VS_STATUS.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(MedicationOrderStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);

    // Accessors for note
    public String getNote() {
    	// Returns the note's string value with no empty check.
    	return fhir._getNote().getValue();
    }

    public CuraMedicationReorder setNote(String theValue) {
    	this.fhir._setNote(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public static final StringClientParam NOTE = new StringClientParam(FIELD_NOTE);

    // Accessors for medication (ResourceReference)
    public CuraReorderSnapshotMedication getMedication() {
        // Resolves the medication reference against the contained resources. The stored reference
        // holds only an id, so the first CuraReorderSnapshotMedicationFHIR whose non-empty id has
        // the same id part is attached to the reference with setResource. This getter therefore
        // also changes the reference held in the resource.
        ResourceReferenceDt inline = fhir._getMedication();
        // An empty reference skips the search, and the method then returns null below.
        if (!inline.isEmpty()) {
            for (IResource resource : fhir.getContained().getContainedResources()) {
                if (resource instanceof CuraReorderSnapshotMedicationFHIR
                    && !resource.getId().isEmpty()
                    && resource.getId().getIdPart().equals(inline.getReference().getIdPart())) {
                    inline.setResource(resource);
                    // Only the first match is attached; later contained resources with the same id
                    // part are ignored.
                    break;
                }
            }
        }
        // Returns null when there is no reference, or when the reference has no resource because
        // nothing in the contained list matched its id.
        if (!inline.isEmpty() && inline.getResource() != null) {
            CuraReorderSnapshotMedicationFHIR inline2 = (CuraReorderSnapshotMedicationFHIR) inline.getResource();
            // Records whether the inlined resource had an id before wrapping, so the id can be
            // cleared again afterwards.
            boolean noRef = inline2.getId().isEmpty();
            CuraReorderSnapshotMedication inlineCura = new CuraReorderSnapshotMedication(inline2);
            if (noRef) {
                // Resets the id to null after the wrapper has been built, so a snapshot that had
                // no id is still returned without one.
                inlineCura.getFhirResource().setId((IdDt) null);
            }
            return inlineCura;
        }
        return null;
    }

    /**
     * Stores the snapshot as a contained resource and points the medication reference at it.
     * Passing null clears the reference only and leaves the contained list as it was.
     */
    public CuraMedicationReorder setMedication(CuraReorderSnapshotMedication theValue) {
        if (theValue != null) {
            // Ids not starting with '#' are replaced. A snapshot with id part "abc" gets "#"
            // followed by a random UUID, while one already at "#med1" keeps it. The new id is set
            // on the caller's own resource object.
            if (theValue.getFhirResource().getId().getIdPart() == null || !theValue.getFhirResource().getId().getIdPart().startsWith("#")) {
                theValue.getFhirResource().setId(new IdDt("#" + UUID.randomUUID().toString()));
            }

            // Track previous value
            ResourceReferenceDt prevRef = fhir._getMedication();

            // Set inlined
            this.fhir._setMedication(new ResourceReferenceDt(theValue.getFhirResource()));

            // Build new containedList
            List<IResource> containedList = this.fhir.getContained().getContainedResources().stream()
                    .filter(c -> !theValue.getFhirResource().getId().getIdPart().equals(c.getId().getIdPart()))
                    .filter(c -> prevRef.isEmpty() ? true : (!prevRef.getReference().getIdPart().equals(c.getId().getIdPart())))
                    .collect(Collectors.toList());

            // The contained list is rebuilt from the old one minus any entry with the new
            // snapshot's id part, and minus the entry the previous reference pointed to. The
            // previous reference is read before the new one is set, which keeps its id available
            // for that second filter. Calling setMedication twice therefore leaves one snapshot,
            // not two.
            containedList.add(theValue.getFhirResource());

            // Overwrite any existing containedList
            this.fhir.getContained().setContainedResources(containedList);
        }
        else {
            // Leaves any earlier snapshot in the contained list; only the reference is cleared.
            this.fhir._setMedication(null);
        }
        return this;
    }

    /**
     * Include for fetching the medication named by the reference together with the order in one
     * search.
     */
    public static final Include INCLUDE_MEDICATION = new Include("MedicationOrder:medication");
    public static final FhirReferenceClientParam MEDICATION = new FhirReferenceClientParam(FIELD_MEDICATION);

    // Accessors for dispenseRequest
    public DispenseRequest getDispenseRequest() {
        // Returns a new wrapper on each call around whatever _getDispenseRequest returns; it is
        // never null, so callers cannot use null to tell whether a dispense request was set.
        return new DispenseRequest(fhir._getDispenseRequest());
    }

    public CuraMedicationReorder setDispenseRequest(DispenseRequest theValue) {
        // Stores the wrapper's base datatype, so later changes made through that same
        // DispenseRequest wrapper act on the stored element.
        this.fhir._setDispenseRequest(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Include that brings in the organization referenced by dispenseRequest.prescriptionRenewer.
     */
    public static final Include INCLUDE_DISPENSEREQUEST_PRESCRIPTIONRENEWER = new Include("MedicationOrder:dispenseRequest.prescriptionRenewer");

    /**
     * Wraps the dispense request element the same way the outer class wraps the resource: typed
     * getters, fluent setters returning the DispenseRequest, and the dotted search names under the
     * dispenseRequest prefix.
     */
    public static class DispenseRequest extends DtWrapper<CuraMedicationReorderFHIR._DispenseRequest> {

        // Creates a new empty DispenseRequest
        public DispenseRequest() {
            this(null);
        }

        // Creates a DispenseRequest wrapper for the given _DispenseRequest (Base FHIR Resource).
        public DispenseRequest(CuraMedicationReorderFHIR._DispenseRequest fhir) {
            // A null argument is replaced by a new element, so the no-argument constructor yields
            // a usable, empty dispense request.
            super(fhir == null ? new CuraMedicationReorderFHIR._DispenseRequest() : fhir);
        }

        // Typesafe Fields
        public static final String FIELD_MEDICATIONVERSION = "medicationVersion";
        public static final String FIELD_PRESCRIPTIONRENEWER = "prescriptionRenewer";
        public static final String FIELD_MEDICATION = "medication";
        public static final String FIELD_NUMBEROFREPEATSALLOWED = "numberOfRepeatsAllowed";
        public static final String FIELD_QUANTITY = "quantity";
        public static final String FIELD_EXPECTEDSUPPLYDURATION = "expectedSupplyDuration";

        // SearchParams
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-prescriptionRenewer", path="MedicationOrder.dispenseRequest.prescriptionRenewer" )
        public static final String SP_PRESCRIPTIONRENEWER = "dispenseRequest.prescriptionRenewer";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-medication", path="MedicationOrder.dispenseRequest.medication" )
        public static final String SP_MEDICATION = "dispenseRequest.medication";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-medicationVersion-date", path="MedicationOrder.dispenseRequest.medicationVersion.date" )
        public static final String SP_MEDICATIONVERSION_DATE = "dispenseRequest.medicationVersion.date";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-medicationVersion-source", path="MedicationOrder.dispenseRequest.medicationVersion.source" )
        public static final String SP_MEDICATIONVERSION_SOURCE = "dispenseRequest.medicationVersion.source";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-medicationVersion-yearAndWeek", path="MedicationOrder.dispenseRequest.medicationVersion.yearAndWeek" )
        public static final String SP_MEDICATIONVERSION_YEARANDWEEK = "dispenseRequest.medicationVersion.yearAndWeek";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-medication-coding", path="MedicationOrder.dispenseRequest.medication.coding" )
        public static final String SP_MEDICATION_CODING = "dispenseRequest.medication.coding";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-medication-coding-code", path="MedicationOrder.dispenseRequest.medication.coding.code" )
        public static final String SP_MEDICATION_CODING_CODE = "dispenseRequest.medication.coding.code";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-medication-coding-display", path="MedicationOrder.dispenseRequest.medication.coding.display" )
        public static final String SP_MEDICATION_CODING_DISPLAY = "dispenseRequest.medication.coding.display";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-medication-coding-system", path="MedicationOrder.dispenseRequest.medication.coding.system" )
        public static final String SP_MEDICATION_CODING_SYSTEM = "dispenseRequest.medication.coding.system";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-medication-coding-userSelected", path="MedicationOrder.dispenseRequest.medication.coding.userSelected" )
        public static final String SP_MEDICATION_CODING_USERSELECTED = "dispenseRequest.medication.coding.userSelected";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-medication-coding-version", path="MedicationOrder.dispenseRequest.medication.coding.version" )
        public static final String SP_MEDICATION_CODING_VERSION = "dispenseRequest.medication.coding.version";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-medication-text", path="MedicationOrder.dispenseRequest.medication.text" )
        public static final String SP_MEDICATION_TEXT = "dispenseRequest.medication.text";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-numberOfRepeatsAllowed", path="MedicationOrder.dispenseRequest.numberOfRepeatsAllowed" )
        public static final String SP_NUMBEROFREPEATSALLOWED = "dispenseRequest.numberOfRepeatsAllowed";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-quantity", path="MedicationOrder.dispenseRequest.quantity" )
        public static final String SP_QUANTITY = "dispenseRequest.quantity";
        @SearchParamDefinition(name="MedicationOrder-dispenseRequest-expectedSupplyDuration", path="MedicationOrder.dispenseRequest.expectedSupplyDuration" )
        public static final String SP_EXPECTEDSUPPLYDURATION = "dispenseRequest.expectedSupplyDuration";

        // Accessors for medicationVersion
        public FmkCodeSourceAndValidity getMedicationVersion() {
            // Wraps the version element in a new FmkCodeSourceAndValidity on each call; its date,
            // yearAndWeek and source are searchable through the three parameters below.
            return new FmkCodeSourceAndValidity(fhir._getMedicationVersion());
        }

        public DispenseRequest setMedicationVersion(FmkCodeSourceAndValidity theValue) {
            // Null clears the element; otherwise the wrapper's base datatype is stored.
            fhir._setMedicationVersion(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        public static final StringClientParam MEDICATIONVERSION_DATE = new StringClientParam("dispenseRequest.medicationVersion.date");

        public static final StringClientParam MEDICATIONVERSION_YEARANDWEEK = new StringClientParam("dispenseRequest.medicationVersion.yearAndWeek");

        public static final StringClientParam MEDICATIONVERSION_SOURCE = new StringClientParam("dispenseRequest.medicationVersion.source");

        // Accessors for prescriptionRenewer
        public Reference<CuraExternalOrganization> getPrescriptionRenewer() {
        	// Wraps the stored reference datatype in a typed Reference that targets
        	// CuraExternalOrganization.
        	return new Reference<>(fhir._getPrescriptionRenewer());
        }

        public DispenseRequest setPrescriptionRenewer(Reference<CuraExternalOrganization> theValue) {
        	this.fhir._setPrescriptionRenewer(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        /**
         * Built from SP_PRESCRIPTIONRENEWER, so its name carries the dispenseRequest prefix,
         * unlike the outer class's FIELD_-based parameters.
         */
        public static final FhirReferenceClientParam PRESCRIPTIONRENEWER = new FhirReferenceClientParam(SP_PRESCRIPTIONRENEWER);

        // Accessors for medication
        public CodeableConceptDt getMedication() {
        	// Returns the HAPI CodeableConceptDt itself, not a Cura wrapper, so callers work with
        	// the datatype directly.
        	return fhir._getMedication();
        }

        public DispenseRequest setMedication(CodeableConceptDt theValue) {
        	// Stores the given datatype as is, null included, without the null check used by the
        	// wrapper-based setters.
        	this.fhir._setMedication(theValue);
            return this;
        }

        /**
         * Token search on the medication concept, built from SP_MEDICATION; the parameters after
         * it target the coding and text sub-elements.
         */
        public static final TokenClientParam MEDICATION = new TokenClientParam(SP_MEDICATION);

        public static final TokenClientParam MEDICATION_CODING = new TokenClientParam("dispenseRequest.medication.coding");

        public static final UriClientParam MEDICATION_CODING_SYSTEM = new UriClientParam("dispenseRequest.medication.coding.system");

        public static final StringClientParam MEDICATION_CODING_VERSION = new StringClientParam("dispenseRequest.medication.coding.version");

        public static final StringClientParam MEDICATION_CODING_CODE = new StringClientParam("dispenseRequest.medication.coding.code");

        public static final StringClientParam MEDICATION_CODING_DISPLAY = new StringClientParam("dispenseRequest.medication.coding.display");

        public static final TokenClientParam MEDICATION_CODING_USERSELECTED = new TokenClientParam("dispenseRequest.medication.coding.userSelected");

        public static final StringClientParam MEDICATION_TEXT = new StringClientParam("dispenseRequest.medication.text");

        // Accessors for numberOfRepeatsAllowed
        public Integer getNumberOfRepeatsAllowed() {
        	// Returns the PositiveIntDt's value with no empty check.
        	return fhir._getNumberOfRepeatsAllowed().getValue();
        }

        public DispenseRequest setNumberOfRepeatsAllowed(Integer theValue) {
        	// Wraps the number in a PositiveIntDt, the FHIR type for whole numbers of at least
        	// one; null clears the element.
        	this.fhir._setNumberOfRepeatsAllowed(theValue == null ? null : new PositiveIntDt(theValue));
            return this;
        }

        public static final TokenClientParam NUMBEROFREPEATSALLOWED = new TokenClientParam("dispenseRequest.numberOfRepeatsAllowed");

        // Accessors for quantity
        public Quantity getQuantity() {
        	// Wraps the stored quantity in a new Quantity wrapper on each call.
        	return new Quantity(fhir._getQuantity());
        }

        public DispenseRequest setQuantity(Quantity theValue) {
        	this.fhir._setQuantity(theValue == null ? null : theValue.getBaseDt());
            return this;
        }

        public static final TokenClientParam QUANTITY = new TokenClientParam("dispenseRequest.quantity");

        // Accessors for expectedSupplyDuration
        public DurationDt getExpectedSupplyDuration() {
        	// Returns the HAPI DurationDt directly, as getMedication does for its concept.
        	return fhir._getExpectedSupplyDuration();
        }

        public DispenseRequest setExpectedSupplyDuration(DurationDt theValue) {
        	this.fhir._setExpectedSupplyDuration(theValue);
            return this;
        }

        public static final TokenClientParam EXPECTEDSUPPLYDURATION = new TokenClientParam("dispenseRequest.expectedSupplyDuration");

    }
    @Override
    public String getFhirName() {
        // Resource type name, shared by all instances.
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        // Logical name of this wrapper type, distinct from the MedicationOrder type name.
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        // Used by registerProfile, so the constant returned here is the profile that construction
        // checks for.
        return FHIR_PROFILE;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        // Delegates to the resource, which finds the values stored under the given search name.
        return fhir.getFieldValuesForSearchParam(param);
    }

    /**
     * Built on first use by getClientParamMap and never replaced; it is only read and written
     * while that synchronized method holds the class lock.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Maps each search name to its client parameter, starting with the inherited RES_ID under
     * "_id". The keys are string literals that must equal the parameters' own names, including the
     * hyphenated identifier period entries and the dispenseRequest-prefixed ones from the nested
     * class.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put("prescriptionRequestStatus", PRESCRIPTIONREQUESTSTATUS);
        clientParamMap.put("prescriptionRequestStatusText", PRESCRIPTIONREQUESTSTATUSTEXT);
        clientParamMap.put("reorderRequestStatus", REORDERREQUESTSTATUS);
        clientParamMap.put("reorderRequestStatusText", REORDERREQUESTSTATUSTEXT);
        clientParamMap.put("cancellationRequestStatusText", CANCELLATIONREQUESTSTATUSTEXT);
        clientParamMap.put("identifier", IDENTIFIER);
        clientParamMap.put("identifier.use", IDENTIFIER_USE);
        clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
        clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
        clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
        clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
        clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
        clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
        clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
        clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
        clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
        clientParamMap.put("status", STATUS);
        clientParamMap.put("note", NOTE);
        clientParamMap.put("medication", MEDICATION);
        clientParamMap.put("dispenseRequest.medicationVersion.date", DispenseRequest.MEDICATIONVERSION_DATE);
        clientParamMap.put("dispenseRequest.medicationVersion.yearAndWeek", DispenseRequest.MEDICATIONVERSION_YEARANDWEEK);
        clientParamMap.put("dispenseRequest.medicationVersion.source", DispenseRequest.MEDICATIONVERSION_SOURCE);
        clientParamMap.put("dispenseRequest.prescriptionRenewer", DispenseRequest.PRESCRIPTIONRENEWER);
        clientParamMap.put("dispenseRequest.medication", DispenseRequest.MEDICATION);
        clientParamMap.put("dispenseRequest.medication.coding", DispenseRequest.MEDICATION_CODING);
        clientParamMap.put("dispenseRequest.medication.coding.system", DispenseRequest.MEDICATION_CODING_SYSTEM);
        clientParamMap.put("dispenseRequest.medication.coding.version", DispenseRequest.MEDICATION_CODING_VERSION);
        clientParamMap.put("dispenseRequest.medication.coding.code", DispenseRequest.MEDICATION_CODING_CODE);
        clientParamMap.put("dispenseRequest.medication.coding.display", DispenseRequest.MEDICATION_CODING_DISPLAY);
        clientParamMap.put("dispenseRequest.medication.coding.userSelected", DispenseRequest.MEDICATION_CODING_USERSELECTED);
        clientParamMap.put("dispenseRequest.medication.text", DispenseRequest.MEDICATION_TEXT);
        clientParamMap.put("dispenseRequest.numberOfRepeatsAllowed", DispenseRequest.NUMBEROFREPEATSALLOWED);
        clientParamMap.put("dispenseRequest.quantity", DispenseRequest.QUANTITY);
        clientParamMap.put("dispenseRequest.expectedSupplyDuration", DispenseRequest.EXPECTEDSUPPLYDURATION);
    }

    /**
     * Static and synchronized, so concurrent first calls build the map only once; each call
     * returns a read-only view of the shared map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // The view stops callers from adding or removing entries, so every caller sees the same
        // mapping.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String param) {
        // Returns null for a name that is not a key, for example a misspelled name or a dotted
        // spelling of one of the hyphenated period parameters.
        return getClientParamMap().get(param);
    }
}
