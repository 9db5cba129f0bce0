/*
 * Defines a HAPI FHIR DSTU2 MedicationOrder subtype for a medication reorder or prescription
 * request. It adds status and status-text extensions, hides most standard elements and nests its
 * own dispense-request block. Data comes in through setValuesFromMap, which reads a map of parsed
 * values (extensions grouped by URL in a MultiValuedMap), checks that single-valued entries hold
 * at most one value, converts each through ValueFromObjectUtil and passes leftover extensions on.
 * Searches read values back through getFieldValuesForSearchParam, which forwards dispense-request
 * keys to the nested block. Fields are reached through the underscore-prefixed accessors, because
 * the inherited MedicationOrder accessors overridden here throw UnsupportedOperationException.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.DurationDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.MedicationOrder;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.FmkCodeSourceAndValidityDt;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorder;
import com.privivio.cura.services.api.valuesets.PrescriptionRequestStatusValueSet;
import com.privivio.cura.services.api.valuesets.ReorderRequestStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource keeps the standard MedicationOrder resource name but carries its own id and
 * profile, so parsers and encoders can tell it apart from a plain MedicationOrder. The annotation
 * reads the constants below, so they must stay compile-time constants.
 */
@ResourceDef(name = CuraMedicationReorderFHIR.FHIR_NAME, id = CuraMedicationReorderFHIR.FHIR_ID, profile = CuraMedicationReorderFHIR.FHIR_PROFILE)
@Description(value = "A reorder or prescription request to be sent to the doctor/pharmacy")
public class CuraMedicationReorderFHIR extends MedicationOrder implements CuraFhirResource {

    public static final String FHIR_ID = "CuraMedicationReorder";
    public static final String FHIR_NAME = "MedicationOrder";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationReorder";
    public static final String FIELD_PRESCRIPTIONREQUESTSTATUS = "prescriptionRequestStatus";
    public static final String FIELD_PRESCRIPTIONREQUESTSTATUSTEXT = "prescriptionRequestStatusText";
    public static final String FIELD_REORDERREQUESTSTATUS = "reorderRequestStatus";
    public static final String FIELD_REORDERREQUESTSTATUSTEXT = "reorderRequestStatusText";
    public static final String FIELD_CANCELLATIONREQUESTSTATUSTEXT = "cancellationRequestStatusText";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_MEDICATION = "medication";
    public static final String FIELD_DISPENSEREQUEST = "dispenseRequest";
    /**
     * Each EXTURL_ value is the key used to find that extension in the "extension" MultiValuedMap
     * during setValuesFromMap. The five URLs also appear in the list passed to
     * handleUnknownExtensions, which is how bound extensions are told apart from unknown ones.
     */
    public static final String EXTURL_PRESCRIPTIONREQUESTSTATUS = "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatus";
    public static final String EXTURL_PRESCRIPTIONREQUESTSTATUSTEXT = "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatusText";
    public static final String EXTURL_REORDERREQUESTSTATUS = "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatus";
    public static final String EXTURL_REORDERREQUESTSTATUSTEXT = "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatusText";
    public static final String EXTURL_CANCELLATIONREQUESTSTATUSTEXT = "http://curafhir.dk/x/CuraMedicationReorder/cancellationRequestStatusText";

    /**
     * Carried as an extension, so it is serialized under its URL rather than as a core element.
     * Its BoundCodeDt is tied to PrescriptionRequestStatusValueSet through that value set's
     * binder, both in the lazy getter and in setValuesFromMap.
     */
    @Child(name = FIELD_PRESCRIPTIONREQUESTSTATUS, min = 0, max = 1, type = {CodeDt.class})
    @Extension(url = EXTURL_PRESCRIPTIONREQUESTSTATUS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "If a prescription has not been selected by the user this has the status of the prescription request." +
            "\nNew: The prescription request has been sent to the doctor." +
            "\nCompleted: The prescription has been received and a prescription identifier has been added." +
            "\nFailed: The prescription request failed. See prescriptionRequestStatusText for more information." +
            "\nCancelled: The prescription request has been successfully cancelled.")

    protected BoundCodeDt<PrescriptionRequestStatusValueSet> ourPrescriptionRequestStatus;
    /**
     * Free text paired with the prescription request status; at most one value, read from its own
     * extension URL.
     */
    @Child(name = FIELD_PRESCRIPTIONREQUESTSTATUSTEXT, min = 0, max = 1, type = {StringDt.class})
    @Extension(url = EXTURL_PRESCRIPTIONREQUESTSTATUSTEXT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "If prescriptionRequestStatus == Failed, this will contain the reason")
    protected StringDt ourPrescriptionRequestStatusText;
    /**
     * Bound to ReorderRequestStatusValueSet in the same way as the prescription request status; at
     * most one value is accepted from the extension map.
     */
    @Child(name = FIELD_REORDERREQUESTSTATUS, min = 0, max = 1, type = {CodeDt.class})
    @Extension(url = EXTURL_REORDERREQUESTSTATUS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "When the re-order is sent to the pharmacy this field will be filled with the status of the re-order.\n" +
            "Ready: The re-order is ready to be sent to the pharmacy.\n" +
            "Sent: The re-order has been sent to the pharmacy.\n" +
            "Failed: The re-order failed. See reorderRequestStatusText for more information.\n" +
            "Cancelled: The reorder request has been successfully cancelled.")
    protected BoundCodeDt<ReorderRequestStatusValueSet> ourReorderRequestStatus;
    @Child(name = FIELD_REORDERREQUESTSTATUSTEXT, min = 0, max = 1, type = {StringDt.class})
    @Extension(url = EXTURL_REORDERREQUESTSTATUSTEXT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "If prescriptionRequestStatus == Failed, this will contain the reason")
    protected StringDt ourReorderRequestStatusText;
    /**
     * Single-valued text extension. The identifier systems present decide which kind of
     * cancellation the text refers to, as the description explains; the code here stores and
     * searches it as plain text.
     */
    @Child(name = FIELD_CANCELLATIONREQUESTSTATUSTEXT, min = 0, max = 1, type = {StringDt.class})
    @Extension(url = EXTURL_CANCELLATIONREQUESTSTATUSTEXT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Contains the error message from FMK if a cancellation of a prescription request or a pharmacy reorder failed.\n" +
        "If the identifier field contains a prescription identifier, then the status text will contain the message from a cancellation of a pharmacy reorder.\n" +
            "If the identifier field does not contain a prescription identifier, but contains a prescription request identifier, then the status text will contain the message from a cancellation of a prescription request.")
    protected StringDt ourCancellationRequestStatusText;

    /**
     * Unlimited list, so setValuesFromMap reads it without the one-value size check used for the
     * other elements. Search turns each entry into "system|value".
     */
    @Child(name = FIELD_IDENTIFIER, min = 0, max = Child.MAX_UNLIMITED, order = -2, type = {IdentifierDt.class})
    @Description(shortDefinition = "id", value = "Contains identifiers related to this order. Different systems will be used to identify the usage.\n" +
            "Identifier for the ordered drug medication.\n" +
            "Identifier for the prescription request made (if a prescription request has been made).\n" +
            "Identifier for the prescription selected by the user. Or if a prescription request is made, it will be empty until we get a prescription notification back.\n" +
            "Identifier for the re-order made to the pharmacy. Will only be here when all prescription request on the entire order is handled")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Marked as a modifier element and bound to MedicationOrderStatusEnum through its binder.
     * setValuesFromMap accepts either a single value or a one-element list.
     */
    @Child(name = FIELD_STATUS, min = 0, max = 1, order = -2, modifier = true, type = {CodeDt.class})
    @Description(shortDefinition = "status", value = "Contains an overall status for the re-order.\n" +
            "Active: The re-order has just been created or is in-progress.\n" +
            "Stopped: The re-order should be cancelled.\n" +
            "Completed: The re-order has been successfully carried out.")
    protected BoundCodeDt<MedicationOrderStatusEnum> ourStatus;

    /**
     * Stored as a single StringDt; the three-by-seventy-character limit in the description is not
     * checked anywhere in this class.
     */
    @Child(name = FIELD_NOTE, min = 0, max = 1, order = -2, type = {StringDt.class})
    @Description(shortDefinition = "", value = "Note for the GP for this specific drug order (3*70 chars)")
    protected StringDt ourNote;

    /**
     * Declared as IDatatype so it can replace the inherited medication element, but the accessors,
     * setValuesFromMap and the medication search case all treat it as a ResourceReferenceDt. The
     * casts in _getMedication and getFieldValuesForSearchParam rely on that type.
     */
    @Child(name = FIELD_MEDICATION, min = 1, max = 1, order = -2, type = {CuraReorderSnapshotMedicationFHIR.class})
    @Description(shortDefinition = "what", value = "Identifies the medication being requested and contains details used for local storage")
    protected IDatatype ourMedication;

    @Child(name = FIELD_DISPENSEREQUEST, min = 0, max = 1, order = -2, type = {_DispenseRequest.class})
    @Description(shortDefinition = "", value = "The dispense request contains the information that needs to be part of the prescription request sent to the doctor")
    protected _DispenseRequest ourDispenseRequest;

    /**
     * Like the other max = 0 children that follow, this redeclares an inherited MedicationOrder
     * element with a maximum of zero, so the resource definition does not allow it. The matching
     * inherited accessors further down throw instead of reading or writing it.
     */
    @Child(name = "dateEnded", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourDateEnded;

    @Child(name = "dateWritten", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourDateWritten;

    @Child(name = "dosageInstruction", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourDosageInstruction;

    @Child(name = "encounter", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "patient", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourPatient;

    @Child(name = "prescriber", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourPrescriber;

    @Child(name = "priorPrescription", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourPriorPrescription;

    @Child(name = "reason", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourReason;

    @Child(name = "reasonEnded", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourReasonEnded;

    @Child(name = "substitution", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourSubstitution;

    /**
     * The resource counts as empty only when the inherited content and every custom field are
     * empty. A new field must be added to this list and to getAllPopulatedChildElementsOfType;
     * otherwise a resource holding only that field is treated as empty or its children are
     * skipped.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourPrescriptionRequestStatus,
                ourPrescriptionRequestStatusText,
                ourReorderRequestStatus,
                ourReorderRequestStatusText,
                ourCancellationRequestStatusText,
                ourIdentifier,
                ourStatus,
                ourNote,
                ourMedication,
                ourDispenseRequest);
    }

    /**
     * Collects populated children of the requested type from the custom fields only; the inherited
     * element fields are not passed in here. The field list must match the one in isEmpty.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType,
                ourPrescriptionRequestStatus,
                ourPrescriptionRequestStatusText,
                ourReorderRequestStatus,
                ourReorderRequestStatusText,
                ourCancellationRequestStatusText,
                ourIdentifier,
                ourStatus,
                ourNote,
                ourMedication,
                ourDispenseRequest);
    }


    /**
     * No fields are set up here; each field stays null until a getter, setter or setValuesFromMap
     * fills it.
     */
    public CuraMedicationReorderFHIR() {
        super();
    }

    /**
     * The getter creates an empty, binder-bound code on first access and keeps it. After that, the
     * field is non-null, so the null check in getFieldValuesForSearchParam no longer skips it; an
     * empty code's value is then removed by the final filter.
     */
    public BoundCodeDt<PrescriptionRequestStatusValueSet> _getPrescriptionRequestStatus() {
        if (ourPrescriptionRequestStatus == null) {
            // The binder lets the BoundCodeDt map codes to and from the value set's entries.
            ourPrescriptionRequestStatus = new BoundCodeDt<PrescriptionRequestStatusValueSet>(PrescriptionRequestStatusValueSet.VALUESET_BINDER);
        }
        return ourPrescriptionRequestStatus;
    }

    /**
     * Setters store the given object as is and return this for chaining. Passing null clears the
     * field, and the next getter call recreates an empty value.
     */
    public CuraMedicationReorderFHIR _setPrescriptionRequestStatus(BoundCodeDt<PrescriptionRequestStatusValueSet> theValue) {
        ourPrescriptionRequestStatus = theValue;
        return this;
    }

    /**
     * Lazily creates an empty StringDt, which is kept on the resource; later text changes made
     * through the returned object go straight into this field.
     */
    public StringDt _getPrescriptionRequestStatusText() {
        if (ourPrescriptionRequestStatusText == null) {
            ourPrescriptionRequestStatusText = new StringDt();
        }
        return ourPrescriptionRequestStatusText;
    }

    public CuraMedicationReorderFHIR _setPrescriptionRequestStatusText(StringDt theValue) {
        ourPrescriptionRequestStatusText = theValue;
        return this;
    }

    /**
     * Same lazy pattern as the prescription request status, but bound to
     * ReorderRequestStatusValueSet.
     */
    public BoundCodeDt<ReorderRequestStatusValueSet> _getReorderRequestStatus() {
        if (ourReorderRequestStatus == null) {
            ourReorderRequestStatus = new BoundCodeDt<ReorderRequestStatusValueSet>(ReorderRequestStatusValueSet.VALUESET_BINDER);
        }
        return ourReorderRequestStatus;
    }

    public CuraMedicationReorderFHIR _setReorderRequestStatus(BoundCodeDt<ReorderRequestStatusValueSet> theValue) {
        ourReorderRequestStatus = theValue;
        return this;
    }

    public StringDt _getReorderRequestStatusText() {
        if (ourReorderRequestStatusText == null) {
            ourReorderRequestStatusText = new StringDt();
        }
        return ourReorderRequestStatusText;
    }

    public CuraMedicationReorderFHIR _setReorderRequestStatusText(StringDt theValue) {
        ourReorderRequestStatusText = theValue;
        return this;
    }

    /**
     * Lazily creates and keeps an empty StringDt for the cancellation text.
     */
    public StringDt _getCancellationRequestStatusText() {
        if (ourCancellationRequestStatusText == null) {
            ourCancellationRequestStatusText = new StringDt();
        }
        return ourCancellationRequestStatusText;
    }

    public CuraMedicationReorderFHIR _setCancellationRequestStatusText(StringDt theValue) {
        ourCancellationRequestStatusText = theValue;
        return this;
    }

    /**
     * Returns the live list, created empty on first use. Adding or removing entries on it changes
     * this resource directly; the inherited identifier methods cannot be used instead because they
     * throw.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<IdentifierDt>();
        }
        return ourIdentifier;
    }

    public CuraMedicationReorderFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Lazily creates a status code bound to MedicationOrderStatusEnum; the inherited getStatus and
     * setStatus overloads throw.
     */
    public BoundCodeDt<MedicationOrderStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<MedicationOrderStatusEnum>(MedicationOrderStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraMedicationReorderFHIR _setStatus(BoundCodeDt<MedicationOrderStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Lazily creates and keeps an empty note.
     */
    public StringDt _getNote() {
        if (ourNote == null) {
            ourNote = new StringDt();
        }
        return ourNote;
    }

    public CuraMedicationReorderFHIR _setNote(StringDt theValue) {
        ourNote = theValue;
        return this;
    }

    /**
     * Creates an empty ResourceReferenceDt when no medication is set, then casts the stored value.
     * A medication of any other IDatatype here would cause a ClassCastException.
     */
    public ResourceReferenceDt _getMedication() {
        if (ourMedication == null) {
            ourMedication = new ResourceReferenceDt();
        }
        return (ResourceReferenceDt) ourMedication;
    }

    /**
     * Only ResourceReferenceDt values are accepted, which keeps the cast in _getMedication valid.
     */
    public CuraMedicationReorderFHIR _setMedication(ResourceReferenceDt theValue) {
        ourMedication = theValue;
        return this;
    }

    /**
     * Lazily creates an empty nested block; its own fields are reached through its
     * underscore-prefixed accessors.
     */
    public _DispenseRequest _getDispenseRequest() {
        if (ourDispenseRequest == null) {
            ourDispenseRequest = new _DispenseRequest();
        }
        return ourDispenseRequest;
    }

    public CuraMedicationReorderFHIR _setDispenseRequest(_DispenseRequest theValue) {
        ourDispenseRequest = theValue;
        return this;
    }

    /**
     * Sets values into decorated fields and moves all still unknown extensions and set again
     *
     * @param valueMap
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Id and contained resources are set first, before any field is read from the map.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // When present, the "extension" entry is cast to a MultiValuedMap keyed by extension URL.
        // When absent, every extension-backed field below receives null as its source value.
        boolean hasExtension = valueMap.get("extension") != null;
        // For each single-valued extension the pattern is the same: validate that the URL's values
        // number at most one, then take the first value only if the URL key is present. Example: a
        // map holding one value under this URL passes the check and that value is converted
        // through the binder; with no such key, null is passed and the field becomes whatever the
        // converter returns for null.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRESCRIPTIONREQUESTSTATUS) : null, EXTURL_PRESCRIPTIONREQUESTSTATUS, 1);
        // The collection for the URL is cast to List before taking its first value, so this relies
        // on the map keeping its values in Lists.
        this.ourPrescriptionRequestStatus = (BoundCodeDt<PrescriptionRequestStatusValueSet>) ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PRESCRIPTIONREQUESTSTATUS) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRESCRIPTIONREQUESTSTATUS)).iterator().next() : null : null, PrescriptionRequestStatusValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRESCRIPTIONREQUESTSTATUSTEXT) : null, EXTURL_PRESCRIPTIONREQUESTSTATUSTEXT, 1);
        // Non-code fields go through getValueFromObject with the target class and this resource as
        // parent, unlike bound codes, which only need the binder.
        this.ourPrescriptionRequestStatusText = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PRESCRIPTIONREQUESTSTATUSTEXT) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRESCRIPTIONREQUESTSTATUSTEXT)).iterator().next() : null : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REORDERREQUESTSTATUS) : null, EXTURL_REORDERREQUESTSTATUS, 1);
        // The reorder status uses the same validate-then-first-value sequence, with
        // ReorderRequestStatusValueSet's binder.
        this.ourReorderRequestStatus = (BoundCodeDt<ReorderRequestStatusValueSet>) ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REORDERREQUESTSTATUS) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REORDERREQUESTSTATUS)).iterator().next() : null : null, ReorderRequestStatusValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REORDERREQUESTSTATUSTEXT) : null, EXTURL_REORDERREQUESTSTATUSTEXT, 1);
        this.ourReorderRequestStatusText = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REORDERREQUESTSTATUSTEXT) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REORDERREQUESTSTATUSTEXT)).iterator().next() : null : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CANCELLATIONREQUESTSTATUSTEXT) : null, EXTURL_CANCELLATIONREQUESTSTATUSTEXT, 1);
        this.ourCancellationRequestStatusText = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CANCELLATIONREQUESTSTATUSTEXT) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CANCELLATIONREQUESTSTATUSTEXT)).iterator().next() : null : null, StringDt.class, this);
        // The identifier list is converted without a size check, matching its unlimited
        // cardinality.
        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("identifier"), IdentifierDt.class, this);
        // Core elements are looked up by plain key. A list value is checked to hold at most one
        // item and its first item is used; a non-list value is used directly. Example: a one-item
        // list ["active"] gives "active", and a two-item list is rejected by the size check before
        // get(0) is reached.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        this.ourStatus = (BoundCodeDt<MedicationOrderStatusEnum>) ValueFromObjectUtil.getValueFromObjectInBoundCode((valueMap.get("status") instanceof List) ? ((List) valueMap.get("status")).get(0) : valueMap.get("status"), MedicationOrderStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("note"), "note", 1);
        // Note follows the same single-or-list rule as status.
        this.ourNote = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("note") instanceof List) ? ((List) valueMap.get("note")).get(0) : valueMap.get("note"), StringDt.class, this);

        // Medication is read from "medicationReference" first. The null check means that on an
        // instance that already holds a medication, neither key is read and the earlier value
        // stays.
        if (ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medicationReference"), "medicationReference", 1);
            this.ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("medicationReference") instanceof List) ? ((List) valueMap.get("medicationReference")).get(0) : valueMap.get("medicationReference"), ResourceReferenceDt.class, this);
        }
        // Falls back to the plain "medication" key only when "medicationReference" yielded
        // nothing; both paths build a ResourceReferenceDt.
        if (ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medication"), "medication", 1);
            this.ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("medication") instanceof List) ? ((List) valueMap.get("medication")).get(0) : valueMap.get("medication"), ResourceReferenceDt.class, this);
        }

        // The dispense request is converted into the nested _DispenseRequest type with this
        // resource as parent, using the same single-or-list rule.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("dispenseRequest"), "dispenseRequest", 1);
        this.ourDispenseRequest = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("dispenseRequest") instanceof List) ? ((List) valueMap.get("dispenseRequest")).get(0) : valueMap.get("dispenseRequest"), _DispenseRequest.class, this);

        // Save remaining extension that haven't been bound to any fields
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_PRESCRIPTIONREQUESTSTATUS,
                EXTURL_PRESCRIPTIONREQUESTSTATUSTEXT,
                EXTURL_REORDERREQUESTSTATUS,
                EXTURL_REORDERREQUESTSTATUSTEXT, EXTURL_CANCELLATIONREQUESTSTATUSTEXT), valueMap);
    }

    /**
     * Turns one field into the strings a search value is compared against. An unknown key falls
     * through the switch and gives an empty list; a field that is null adds nothing. Multi-valued
     * fields such as identifiers can add several strings.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> list = new ArrayList<>();
        switch (searchParam) {
            // The resource id is matched through its value and is only added when the id is not
            // empty.
            case "_id":
                if (!this.getId().isEmpty()) {
                    list.add(this.getId().getValue());
                }
                break;
            // Bound codes contribute their code string via getValue; an unset code yields null,
            // which the final filter removes.
            case FIELD_PRESCRIPTIONREQUESTSTATUS:
                if (ourPrescriptionRequestStatus != null) {
                    list.add(ourPrescriptionRequestStatus.getValue());
                }
                break;
            // Text fields contribute their toString form rather than a coded value.
            case FIELD_PRESCRIPTIONREQUESTSTATUSTEXT:
                if (ourPrescriptionRequestStatusText != null) {
                    list.add(ourPrescriptionRequestStatusText.toString());
                }
                break;
            case FIELD_REORDERREQUESTSTATUS:
                if (ourReorderRequestStatus != null) {
                    list.add(ourReorderRequestStatus.getValue());
                }
                break;
            case FIELD_REORDERREQUESTSTATUSTEXT:
                if (ourReorderRequestStatusText != null) {
                    list.add(ourReorderRequestStatusText.toString());
                }
                break;
            case FIELD_CANCELLATIONREQUESTSTATUSTEXT:
                if (ourCancellationRequestStatusText != null) {
                    list.add(ourCancellationRequestStatusText.toString());
                }
                break;

            case FIELD_STATUS:
                if (ourStatus != null) {
                    list.add(ourStatus.getValue());
                }
                break;
            case FIELD_NOTE:
                if (ourNote != null) {
                    list.add(ourNote.toString());
                }
                break;
            // Medication is matched through the reference string of the stored
            // ResourceReferenceDt.
            case FIELD_MEDICATION:
                if (ourMedication != null) {
                    list.add(((ResourceReferenceDt) ourMedication).getReference().getValue());
                }
                break;

            // Each identifier gives "system|value". Example: system "s" and value "42" give
            // "s|42". A missing system is concatenated as "null", and the filter below removes
            // only the exact string "null", so "null|42" stays.
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    for (IdentifierDt identifierDt : ourIdentifier) {
                        list.add(identifierDt.getSystem() + "|" + identifierDt.getValue());
                    }
                }
                break;

            // All dispense-request keys are handed to the nested block with the full
            // "dispenseRequest." prefix still attached, and the nested switch matches on those
            // prefixed names.
            case FIELD_DISPENSEREQUEST + "." + _DispenseRequest.FIELD_NUMBEROFREPEATSALLOWED:
            // These keys include the "dispenseRequest." prefix, and the nested switch matches the
            // same prefixed strings, so both switches must change together if a key is renamed.
            case FIELD_DISPENSEREQUEST + "." + _DispenseRequest.FIELD_QUANTITY:
            case FIELD_DISPENSEREQUEST + "." + _DispenseRequest.FIELD_EXPECTEDSUPPLYDURATION:
            case FIELD_DISPENSEREQUEST + "." + _DispenseRequest.FIELD_MEDICATION:
            case FIELD_DISPENSEREQUEST + "." + _DispenseRequest.FIELD_PRESCRIPTIONRENEWER:
                if (ourDispenseRequest != null) {
                    list.addAll(ourDispenseRequest.getFieldValuesForSearchParam(searchParam));
                }
                break;
        }
        // Removes every occurrence of null, the literal "null" and the empty string. Example:
        // ["a", null, "", "null"] becomes ["a"].
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }


    /**
     * Nested block that replaces the inherited dispense request with its own fields and two
     * extensions. It is filled through setValuesFromMap with the enclosing resource passed in as
     * parent, and searched through its own getFieldValuesForSearchParam. The inherited accessors
     * it overrides throw.
     */
    @Block
    public static class _DispenseRequest extends MedicationOrder.DispenseRequest implements CuraFhirDataType {

        public static final String FIELD_MEDICATION = "medication";
        public static final String FIELD_PRESCRIPTIONRENEWER = "prescriptionRenewer";
        public static final String FIELD_MEDICATIONVERSION = "medicationVersion";
        public static final String FIELD_NUMBEROFREPEATSALLOWED = "numberOfRepeatsAllowed";
        public static final String FIELD_QUANTITY = "quantity";
        public static final String FIELD_EXPECTEDSUPPLYDURATION = "expectedSupplyDuration";
        // Extensions
        public static final String EXTURL_MEDICATIONVERSION = "http://curafhir.dk/x/fmkCodeSourceAndValidity";
        /**
         * Extension URLs looked up in the extension map and passed to handleUnknownExtensions so
         * they are not treated as unknown.
         */
        public static final String EXTURL_PRESCRIPTIONRENEWER = "http://curafhir.dk/x/DispenseRequest/prescriptionRenewer";

        /**
         * Medication is carried as a CodeableConcept. Search emits "system|code" for each of its
         * codings.
         */
        @Child(name = FIELD_MEDICATION, min = 0, max = 1, order = -2, type = {CodeableConceptDt.class})
        @Description(shortDefinition = "", value = "Information about the drug package")
        protected CodeableConceptDt ourMedication;

        /**
         * Declared with min = 1, but setValuesFromMap does not enforce presence; a missing
         * extension still reaches the converter as null.
         */
        @Child(name = FIELD_PRESCRIPTIONRENEWER, min = 1, max = 1, type = {CuraExternalOrganizationFHIR.class})
        @Extension(url = EXTURL_PRESCRIPTIONRENEWER, definedLocally = false, isModifier = false)
        @Description(shortDefinition = "", value = "A reference to the CuraExternalOrganization that is the receiver of this prescriptionRequest")
        protected ResourceReferenceDt ourPrescriptionRenewer;

        /**
         * Extension whose value is a FmkCodeSourceAndValidityDt. Searches on it use keys with a
         * "medicationVersion." prefix, which is stripped before delegating.
         */
        @Child(name = FIELD_MEDICATIONVERSION, min = 0, max = 1, type = {FmkCodeSourceAndValidityDt.class})
        @Extension(url = EXTURL_MEDICATIONVERSION, definedLocally = false, isModifier = false)
        @Description(shortDefinition = "", value = "The version of the DKMA catalog at the time of when the drug information is fetched")
        protected FmkCodeSourceAndValidityDt ourMedicationVersion;

        /**
         * Stored as a PositiveIntDt and searched through its plain value string.
         */
        @Child(name = FIELD_NUMBEROFREPEATSALLOWED, min = 0, max = 1, order = -2, type = {PositiveIntDt.class})
        @Description(shortDefinition = "", value = "Reiteration number type (Contains the number of reiterations)")
        protected PositiveIntDt ourNumberOfRepeatsAllowed;

        @Child(name = FIELD_QUANTITY, min = 0, max = 1, order = -2, type = {SimpleQuantityDt.class})
        @Description(shortDefinition = "", value = "Information about how many drug packages should be delivered")
        protected SimpleQuantityDt ourQuantity;

        @Child(name = FIELD_EXPECTEDSUPPLYDURATION, min = 0, max = 1, order = -2, type = {DurationDt.class})
        @Description(shortDefinition = "", value = "Reiteration interval and type (Contains the number of days/weeks etc. between reiterations and type of the reiteration. E.g. every 25 days or every 2 month)")
        protected DurationDt ourExpectedSupplyDuration;

        /**
         * Hides the inherited validity period by allowing zero occurrences; the matching inherited
         * getter and setter throw.
         */
        @Child(name = "validityPeriod", order = -2, min = 0, max = 0)
        @Deprecated
        protected IElement ourValidityPeriod;

        /**
         * Empty only when the inherited block content and all six custom fields are empty; keep
         * this list in step with getAllPopulatedChildElementsOfType.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourMedicationVersion,
                    ourPrescriptionRenewer,
                    ourMedication,
                    ourNumberOfRepeatsAllowed,
                    ourQuantity,
                    ourExpectedSupplyDuration);
        }

        /**
         * Collects populated children of the requested type from the six custom fields only.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType,
                    ourMedicationVersion,
                    ourPrescriptionRenewer,
                    ourMedication,
                    ourNumberOfRepeatsAllowed,
                    ourQuantity,
                    ourExpectedSupplyDuration);
        }

        /**
         * Like the outer resource's getters, each getter here creates an empty value on first use
         * and keeps it, so later null checks in search see a non-null field.
         */
        public FmkCodeSourceAndValidityDt _getMedicationVersion() {
            if (ourMedicationVersion == null) {
                ourMedicationVersion = new FmkCodeSourceAndValidityDt();
            }
            return ourMedicationVersion;
        }

        public _DispenseRequest _setMedicationVersion(FmkCodeSourceAndValidityDt theValue) {
            ourMedicationVersion = theValue;
            return this;
        }

        public ResourceReferenceDt _getPrescriptionRenewer() {
            if (ourPrescriptionRenewer == null) {
                ourPrescriptionRenewer = new ResourceReferenceDt();
            }
            return ourPrescriptionRenewer;
        }

        /**
         * Setters store the value as given, accept null and return this block for chaining.
         */
        public _DispenseRequest _setPrescriptionRenewer(ResourceReferenceDt theValue) {
            ourPrescriptionRenewer = theValue;
            return this;
        }

        public CodeableConceptDt _getMedication() {
            if (ourMedication == null) {
                ourMedication = new CodeableConceptDt();
            }
            return ourMedication;
        }

        public _DispenseRequest _setMedication(CodeableConceptDt theValue) {
            ourMedication = theValue;
            return this;
        }

        public PositiveIntDt _getNumberOfRepeatsAllowed() {
            if (ourNumberOfRepeatsAllowed == null) {
                ourNumberOfRepeatsAllowed = new PositiveIntDt();
            }
            return ourNumberOfRepeatsAllowed;
        }

        public _DispenseRequest _setNumberOfRepeatsAllowed(PositiveIntDt theValue) {
            ourNumberOfRepeatsAllowed = theValue;
            return this;
        }

        public SimpleQuantityDt _getQuantity() {
            if (ourQuantity == null) {
                ourQuantity = new SimpleQuantityDt();
            }
            return ourQuantity;
        }

        public _DispenseRequest _setQuantity(SimpleQuantityDt theValue) {
            ourQuantity = theValue;
            return this;
        }

        public DurationDt _getExpectedSupplyDuration() {
            if (ourExpectedSupplyDuration == null) {
                ourExpectedSupplyDuration = new DurationDt();
            }
            return ourExpectedSupplyDuration;
        }

        public _DispenseRequest _setExpectedSupplyDuration(DurationDt theValue) {
            ourExpectedSupplyDuration = theValue;
            return this;
        }

        /**
         * Sets values into decorated fields and moves all still unknown extensions and set again
         *
         * @param valueMap
         * @param parentResource
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // A block carries an element id rather than a resource id, so only the id part of the
            // parsed id is kept.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            // Same extension-map handling as the outer resource, but every conversion receives
            // parentResource instead of this, since the block itself is not a resource.
            boolean hasExtension = valueMap.get("extension") != null;
            ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MEDICATIONVERSION) : null, EXTURL_MEDICATIONVERSION, 1);
            // The medication version goes through the validate-then-first-value sequence and is
            // converted into FmkCodeSourceAndValidityDt.
            this.ourMedicationVersion = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_MEDICATIONVERSION) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MEDICATIONVERSION)).iterator().next() : null : null, FmkCodeSourceAndValidityDt.class, parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRESCRIPTIONRENEWER) : null, EXTURL_PRESCRIPTIONRENEWER, 1);
            // The prescription renewer reference is read from its extension URL and converted into
            // a ResourceReferenceDt.
            this.ourPrescriptionRenewer = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PRESCRIPTIONRENEWER) ? ((List) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRESCRIPTIONRENEWER)).iterator().next() : null : null, ResourceReferenceDt.class, parentResource);

            // "medicationCodeableConcept" is tried first and "medication" only if that yields
            // nothing. The null check also means an already set medication is kept on a repeated
            // call.
            if (ourMedication == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medicationCodeableConcept"), "medicationCodeableConcept", 1);
                this.ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("medicationCodeableConcept") instanceof List) ? ((List) valueMap.get("medicationCodeableConcept")).get(0) : valueMap.get("medicationCodeableConcept"), CodeableConceptDt.class, parentResource);
            }
            if (ourMedication == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medication"), "medication", 1);
                this.ourMedication = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("medication") instanceof List) ? ((List) valueMap.get("medication")).get(0) : valueMap.get("medication"), CodeableConceptDt.class, parentResource);
            }

            // Remaining core elements each accept a single value or a one-item list, checked
            // before the first item is taken.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("numberOfRepeatsAllowed"), "numberOfRepeatsAllowed", 1);
            this.ourNumberOfRepeatsAllowed = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("numberOfRepeatsAllowed") instanceof List) ? ((List) valueMap.get("numberOfRepeatsAllowed")).get(0) : valueMap.get("numberOfRepeatsAllowed"), PositiveIntDt.class, parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("quantity"), "quantity", 1);
            this.ourQuantity = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("quantity") instanceof List) ? ((List) valueMap.get("quantity")).get(0) : valueMap.get("quantity"), SimpleQuantityDt.class, parentResource);
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("expectedSupplyDuration"), "expectedSupplyDuration", 1);
            this.ourExpectedSupplyDuration = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("expectedSupplyDuration") instanceof List) ? ((List) valueMap.get("expectedSupplyDuration")).get(0) : valueMap.get("expectedSupplyDuration"), DurationDt.class, parentResource);

            // Save remaining extension that haven't been bound to any fields
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_MEDICATIONVERSION, EXTURL_PRESCRIPTIONRENEWER), valueMap);
        }

        /**
         * Matches prefixed keys and returns string forms of one field; unknown keys give an empty
         * list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> list = new ArrayList<>();
            switch (searchParam) {
                // The prefix is stripped before delegating. Example: "medicationVersion.date"
                // loses "medicationVersion." (18 characters) and "date" is passed to
                // FmkCodeSourceAndValidityDt.
                case FIELD_MEDICATIONVERSION + ".source":
                case FIELD_MEDICATIONVERSION + ".yearAndWeek":
                case FIELD_MEDICATIONVERSION + ".date":
                    if (ourMedicationVersion != null) {
                        list.addAll(ourMedicationVersion.getFieldValuesForSearchParam(searchParam.substring((FIELD_MEDICATIONVERSION + ".").length())));
                    }
                    break;

                // The renewer is matched through its reference string.
                case "dispenseRequest." + FIELD_PRESCRIPTIONRENEWER:
                    if (ourPrescriptionRenewer != null) {
                        list.add(ourPrescriptionRenewer.getReference().getValue());
                    }
                    break;

                // Each coding adds "system|code". When the system is null it also adds "|code", so
                // a search without a system can match. Example: code "123" without a system gives
                // "null|123" and "|123"; the final filter removes neither, since neither is
                // exactly "null".
                case "dispenseRequest." + FIELD_MEDICATION:
                    if (ourMedication != null) {
                        // Search code part of Codeable concept
                        for (CodingDt codingDt : ourMedication.getCoding()) {
                            String system = codingDt.getSystem();
                            list.add(system + "|" + codingDt.getCode());
                            if (system == null) {
                                list.add("|" + codingDt.getCode());
                            }
                        }
                    }
                    break;

                // Repeats, quantity and duration keys carry the "dispenseRequest." prefix and
                // match the keys forwarded from the outer switch.
                case FIELD_DISPENSEREQUEST + "." + _DispenseRequest.FIELD_NUMBEROFREPEATSALLOWED:
                    if (ourNumberOfRepeatsAllowed != null) {
                        // Numbers are matched through their plain value string; quantities and
                        // durations through their toString form, so a search value must be written
                        // in exactly that form.
                        list.add(ourNumberOfRepeatsAllowed.getValueAsString());
                    }
                    break;
                // Quantity is matched through its toString form.
                case FIELD_DISPENSEREQUEST + "." + _DispenseRequest.FIELD_QUANTITY:
                    if (ourQuantity != null) {
                        list.add(ourQuantity.toString());
                    }
                    break;
                // Duration is matched through its toString form.
                case FIELD_DISPENSEREQUEST + "." + _DispenseRequest.FIELD_EXPECTEDSUPPLYDURATION:
                    if (ourExpectedSupplyDuration != null) {
                        list.add(ourExpectedSupplyDuration.toString());
                    }
                    break;


            }
            // Drops null, the literal "null" and empty strings before returning.
            list.removeAll(Arrays.asList(null, "null", ""));
            return list;
        }

        /**
         * Inherited accessors from here to the end of the block throw
         * UnsupportedOperationException, so code treating this block as a plain DispenseRequest
         * fails at call time. Use the underscore-prefixed accessors instead.
         */
        @Override
        @Deprecated
        public IDatatype getMedication() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public DurationDt getExpectedSupplyDuration() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public PeriodDt getValidityPeriod() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public SimpleQuantityDt getQuantity() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DispenseRequest setExpectedSupplyDuration(DurationDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DispenseRequest setMedication(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DispenseRequest setNumberOfRepeatsAllowed(PositiveIntDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Both setNumberOfRepeatsAllowed overloads throw, the int one included; set the value
         * through _setNumberOfRepeatsAllowed or the lazy getter.
         */
        @Override
        @Deprecated
        public MedicationOrder.DispenseRequest setNumberOfRepeatsAllowed(int theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DispenseRequest setQuantity(SimpleQuantityDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DispenseRequest setValidityPeriod(PeriodDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public PositiveIntDt getNumberOfRepeatsAllowedElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The inherited repeat-count getters throw as well; read the count through
         * _getNumberOfRepeatsAllowed.
         */
        @Override
        @Deprecated
        public Integer getNumberOfRepeatsAllowed() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * Inherited MedicationOrder accessors from here on throw UnsupportedOperationException.
     * Generic HAPI code that reaches these methods fails at call time; this resource's fields are
     * reached only through the underscore-prefixed methods.
     */
    @Override
    @Deprecated
    public IDatatype getMedication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonEnded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both addIdentifier overloads and getIdentifierFirstRep throw; add identifiers to the list
     * from _getIdentifier.
     */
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
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPrescriber() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPriorPrescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder addDosageInstruction(MedicationOrder.DosageInstruction theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateEnded(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateEnded(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateEndedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateWritten(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateWritten(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateWrittenWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The inherited setter is blocked because the block type here is _DispenseRequest; use
     * _setDispenseRequest.
     */
    @Override
    @Deprecated
    public MedicationOrder setDispenseRequest(MedicationOrder.DispenseRequest theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDosageInstruction(java.util.List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setIdentifier(java.util.List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setMedication(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setNote(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setNote(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setPatient(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setPrescriber(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setPriorPrescription(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setReason(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setReasonEnded(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setStatus overloads throw; the status lives in the field returned by _getStatus.
     */
    @Override
    @Deprecated
    public MedicationOrder setStatus(MedicationOrderStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setSubstitution(MedicationOrder.Substitution theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Blocked in favour of _getDispenseRequest, which returns the custom block type.
     */
    @Override
    @Deprecated
    public MedicationOrder.DispenseRequest getDispenseRequest() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder.DosageInstruction addDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder.DosageInstruction getDosageInstructionFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder.Substitution getSubstitution() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getDateEndedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getDateWrittenElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getNoteElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getNote and getNoteElement throw; read the note through _getNote.
     */
    @Override
    @Deprecated
    public String getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getDateEnded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getDateWritten() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public java.util.List getDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The raw-list identifier getter throws too; _getIdentifier returns the typed live list.
     */
    @Override
    @Deprecated
    public java.util.List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Creates a new CuraMedicationReorder around this resource on each call.
     */
    @Override
    public CuraMedicationReorder wrap() {
        return new CuraMedicationReorder(this);
    }

    /**
     * Equality rests on the resource id alone, and only for objects of exactly the same class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A resource without an id equals only itself, even if all of its fields match another
        // one.
        if (o == null || getClass() != o.getClass() || this.getId().isEmpty()) return false;
        CuraMedicationReorderFHIR that = (CuraMedicationReorderFHIR) o;
        // Two resources with the same id are equal whatever their field contents are.
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Hashes the id so objects equal under equals share a hash. Changing the id after putting the
     * object into a hash-based collection makes it unfindable there.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.getId());
    }
}
