/*
 * Models an inbound medication prescription order as a HAPI FHIR DSTU2 MedicationOrder whose
 * children are limited to four of its own: a required prescription request carried as an
 * extension, identifiers, a patient reference and a medication reference. Data arrives through
 * setValuesFromMap, which fills those four fields from a parsed map. The underscore-prefixed
 * accessors read and write them, creating empty values on demand. getFieldValuesForSearchParam
 * turns the same fields back into strings for search matching, and the inherited accessors for
 * excluded or retyped children throw. Equality and hashing depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.MedicationOrder;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraPrescriptionRequestDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationPrescriptionOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is the standard MedicationOrder, while the id and profile constants identify
 * this profile. Every child below that uses order = -2 (HAPI's replace-parent value) takes the
 * place of the same-named MedicationOrder child instead of adding a second one.
 */
@ResourceDef(name = CuraIntMedicationPrescriptionOrderFHIR.FHIR_NAME, id = CuraIntMedicationPrescriptionOrderFHIR.FHIR_ID, profile = CuraIntMedicationPrescriptionOrderFHIR.FHIR_PROFILE)
@Description("An external medication prescription order transfered from FMK.")
public class CuraIntMedicationPrescriptionOrderFHIR extends MedicationOrder implements CuraFhirResource, PatientAware {

    /**
     * Also forms the tail of FHIR_PROFILE, so changing it changes the profile URL as well.
     */
    public static final String FHIR_ID = "CuraIntMedicationPrescriptionOrder";
    /**
     * Search parameter name matched in getFieldValuesForSearchParam, together with the alias
     * "subject".
     */
    public static final String FIELD_PATIENT = "patient";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    public static final String FHIR_NAME = "MedicationOrder";
    public static final String FIELD_PRESCRIPTIONREQUEST = "prescriptionRequest";
    public static final String FIELD_MEDICATION = "medication";
    public static final String FIELD_IDENTIFIER = "identifier";

    // ***********************
    // Own fields
    // ***********************
    @Child(name = "prescriptionRequest", type = CuraPrescriptionRequestDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The prescription request contained in the exernal prescription order.")
    @Extension(url = EXTURL_PRESCRIPTIONREQUEST, definedLocally = false, isModifier = false)
    protected CuraPrescriptionRequestDt ourPrescriptionRequest;
    /**
     * Key looked up in the map's extension multimap to find the prescription request. It is also
     * passed to handleUnknownExtensions as a known URL. As a compile-time constant, it can be
     * referenced by the annotation above even though it is declared after it.
     */
    public static final String EXTURL_PRESCRIPTIONREQUEST = "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest";

    //**********************
    // Common fields
    //**********************
    @Child(name = "identifier", type = IdentifierDt.class, min = 0, max = Child.MAX_UNLIMITED, order = -2)
    @Description(shortDefinition = "id", value = "External identifier - one that would be used by another non-FHIR system - for example a re-imbursement system might issue its own id for each prescription that is created.  This is particularly important where FHIR only provides part of an entire workflow process where records have to be tracked through an entire system.")
    protected List<IdentifierDt> ourIdentifier;
    /**
     * The annotation names the citizen resource type as the target, but the field holds only a
     * reference to it, which getPatientReference and setPatientReference read and write.
     */
    @Child(name = "patient", type = CuraCitizenFHIR.class, order = -2, min = 1, max = 1)
    @Description(shortDefinition = "who.focus", value = "A link to a resource representing the person to whom the medication will be given.")
    protected ResourceReferenceDt ourPatient;
    /**
     * Declared as IDatatype to match the base child, but every assignment in this class stores a
     * ResourceReferenceDt. The casts in _getMedication and getFieldValuesForSearchParam depend on
     * this.
     */
    @Child(name = "medication", type = CuraIntMedicationFHIR.class, order = -2, min = 1, max = 1)
    @Description(shortDefinition = "what", value = "Identifies the medication being administered. This is a link to a resource that represents the medication which may be the details of the medication or simply an attribute carrying a code that identifies the medication from a known list of medications.")
    protected IDatatype ourMedication;
    //**********************
    // Unused fields
    //**********************
    @Child(name = "status", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourStatus;
    /**
     * Like status above, each max = 0 child replaces the MedicationOrder child of the same name
     * and allows no values. The inherited accessors for these children throw further down.
     */
    @Child(name = "dateWritten", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourDateWritten;
    @Child(name = "dateEnded", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourDateEnded;
    @Child(name = "substitution", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubstitution;
    @Child(name = "prescriber", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourPrescriber;
    @Child(name = "encounter", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;
    @Child(name = "note", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourNote;
    @Child(name = "dosageInstruction", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourDosageInstruction;
    @Child(name = "dispenseRequest", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourDispenseRequest;
    @Child(name = "reasonEnded", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourReasonEnded;
    @Child(name = "priorPrescription", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourPriorPrescription;
    @Child(name = "reason", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourReason;

    /**
     * Only the four own fields are checked here, alongside the base-class checks. The max = 0
     * fields are never consulted.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourPrescriptionRequest, ourIdentifier, ourPatient, ourMedication);
    }

    /**
     * Walks only the four own fields, so populated elements from replaced base children are not
     * reported.
     */
    @Override
    public <T extends IElement> java.util.List<T> getAllPopulatedChildElementsOfType(java.lang.Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourPrescriptionRequest, ourIdentifier, ourPatient, ourMedication);
    }

    /**
     * Gets the value(s) for prescriptionRequest (Prescription Request). creating
     * it if it does not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b> The prescription request contained in the exernal
     * prescription order.
     * </p>
     *
     */
    public CuraPrescriptionRequestDt _getPrescriptionRequest() {
        // Creates the element on first access, so even a read leaves the field non-null.
        // getFieldValuesForSearchParam then passes its null check and relies on the final filter
        // to drop empty values.
        if (ourPrescriptionRequest == null) {
            ourPrescriptionRequest = new CuraPrescriptionRequestDt();
        }

        return ourPrescriptionRequest;
    }

    /**
     * Sets the value(s) for prescriptionRequest (Prescription Request)
     *
     * <p>
     * <b>Definition:</b> The prescription request contained in the exernal
     * prescription order.
     * </p>
     *
     */
    public CuraIntMedicationPrescriptionOrderFHIR _setPrescriptionRequest(CuraPrescriptionRequestDt value) {
        // Accepts null; the next _getPrescriptionRequest call then creates a fresh empty element.
        ourPrescriptionRequest = value;
        return this;
    }

    /**
     * Gets the value(s) for identifier (id). creating it if it does
     * not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b> External identifier - one that would be used by another
     * non-FHIR system - for example a re-imbursement system might issue its own
     * id for each prescription that is created. This is particularly important
     * where FHIR only provides part of an entire workflow process where records
     * have to be tracked through an entire system.
     * </p>
     *
     */
    public List<IdentifierDt> _getIdentifier() {
        // Returns the live list, which is how callers add identifiers, since the inherited
        // addIdentifier and setIdentifier throw.
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<IdentifierDt>();
        }
        return ourIdentifier;
    }

    /**
     * Sets the value(s) for identifier (id)
     *
     * <p>
     * <b>Definition:</b> External identifier - one that would be used by another
     * non-FHIR system - for example a re-imbursement system might issue its own
     * id for each prescription that is created. This is particularly important
     * where FHIR only provides part of an entire workflow process where records
     * have to be tracked through an entire system.
     * </p>
     *
     */
    public CuraIntMedicationPrescriptionOrderFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Gets the value(s) for patient (Patient). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b> A link to a resource representing the person to whom
     * the medication will be given.
     * </p>
     *
     */
    public ResourceReferenceDt _getPatient() {
        // Lazily created like the other fields. getPatientReference and setPatientReference go
        // through here, so either one makes the reference exist.
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    /**
     * Sets the value(s) for patient (Patient)
     *
     * <p>
     * <b>Definition:</b> A link to a resource representing the person to whom
     * the medication will be given.
     * </p>
     *
     */
    public CuraIntMedicationPrescriptionOrderFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    /**
     * Gets the value(s) for medication[x] (what). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     * <p>
     * <b>Definition:</b> Identifies the medication being administered. This is a
     * link to a resource that represents the medication which may be the
     * details of the medication or simply an attribute carrying a code that
     * identifies the medication from a known list of medications.
     * </p>
     *
     */
    public ResourceReferenceDt _getMedication() {
        // A new ResourceReferenceDt is stored when the field is empty, so the cast below always
        // receives that type for values set in this class.
        if (ourMedication == null) {
            ourMedication = new ResourceReferenceDt();
        }
        return (ResourceReferenceDt) ourMedication;
    }

    /**
     * Sets the value(s) for medication[x] (what)
     *
     * <p>
     * <b>Definition:</b> Identifies the medication being administered. This is a
     * link to a resource that represents the medication which may be the
     * details of the medication or simply an attribute carrying a code that
     * identifies the medication from a known list of medications.
     * </p>
     *
     */
    public CuraIntMedicationPrescriptionOrderFHIR _setMedication(ResourceReferenceDt theValue) {
        ourMedication = theValue;
        return this;
    }

    /**
     * Fills the resource from a map produced by parsing. The id and contained resources are set
     * first. The prescription request is read from the extension multimap, then identifier,
     * patient and medication are read from plain keys, and finally any remaining extensions are
     * handed to the unknown-extension handler.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setValuesFromMap(Map<String, Object> map) {

        this.setId(ValueFromObjectUtil.getIdFromObject(map));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));

        // The extension entry may be absent. This flag keeps the lines below from calling methods
        // on a null multimap.
        boolean hasExtensions = map.get("extension") != null;
        MultiValuedMap<String, Object> extensions = (MultiValuedMap<String, Object>) map.get("extension");
        Object objPrescriptionRequest = null;

        // Enforces at most one prescription request value under its URL. Null is passed when there
        // are no extensions at all.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_PRESCRIPTIONREQUEST) : null, EXTURL_PRESCRIPTIONREQUEST, 1);
        // The containsKey check matters because MultiValuedMap.get returns an empty collection for
        // a missing key, and calling next() on its iterator would throw NoSuchElementException.
        // Only the first value is used, which the size check above makes the only one.
        objPrescriptionRequest = hasExtensions && extensions.containsKey(EXTURL_PRESCRIPTIONREQUEST) ? extensions.get(EXTURL_PRESCRIPTIONREQUEST).iterator().next() : null;
        ourPrescriptionRequest = ValueFromObjectUtil.getValueFromObject(map, objPrescriptionRequest, CuraPrescriptionRequestDt.class, this);

        this.ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(map, map.get("identifier"), IdentifierDt.class, this);
        // Patient may arrive either as a single object or as a list. The list is limited to one
        // entry, and its element 0 is then unwrapped.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get("patient"), "patient", 1);
        this.ourPatient = ValueFromObjectUtil.getValueFromObject(map, map.get("patient") instanceof List ? ((List) map.get("patient")).get(0) : map.get("patient"), ResourceReferenceDt.class, this);
        // medicationReference is tried first. The plain "medication" key below is read only if
        // this step still leaves the field null. Because of the same null check, a medication
        // already present before this call is kept.
        if (ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(map.get("medicationReference"), "medicationReference", 1);
            this.ourMedication = ValueFromObjectUtil.getValueFromObject(map, map.get("medicationReference") instanceof List ? ((List) map.get("medicationReference")).get(0) : map.get("medicationReference"), ResourceReferenceDt.class, this);
        }
        if (ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(map.get("medication"), "medication", 1);
            this.ourMedication = ValueFromObjectUtil.getValueFromObject(map, map.get("medication") instanceof List ? ((List) map.get("medication")).get(0) : map.get("medication"), ResourceReferenceDt.class, this);
        }
        // Lists the prescription request URL as known, so that extension is not treated again as
        // an unknown one.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(new String[]{
            EXTURL_PRESCRIPTIONREQUEST
        }), map);
    }

    /**
     * Reads through _getPatient, so calling this on a resource without a patient creates an empty
     * reference.
     */
    @Override
    public IdDt getPatientReference() {
        return _getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        this._getPatient().setReference(id);
    }

    /**
     * Returns the string forms of a field for a search parameter. Parameter names not listed in
     * the switch fall through with no default and yield an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        ArrayList<String> list = new ArrayList();

        switch (param) {
            case "_id":
                if (!getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;
            case FIELD_PATIENT:
            case "subject":
                // Null only if neither setValuesFromMap nor _getPatient has populated it. An
                // existing reference with no value adds null, which the filter at the end removes.
                if (ourPatient != null) {
                    list.add(ourPatient.getReference().getValue());
                }
                break;
            case FIELD_MEDICATION:
                if (ourMedication != null) {
                    list.add(((ResourceReferenceDt) ourMedication).getReference().getValue());
                }
                break;
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    for (IdentifierDt i : ourIdentifier) {
                        // Each identifier becomes "system|value", for example system "urn:a" with
                        // value "42" gives "urn:a|42".
                        list.add(i.getSystem() + "|" + i.getValue());
                    }
                }
                break;
            // Nested parameters are delegated to the prescription request. substring(20) strips
            // the 20-character prefix "prescriptionRequest.", so "prescriptionRequest.postCode" is
            // passed on as "postCode".
            case "prescriptionRequest.packageRedispensationIntervalUnit":
            case "prescriptionRequest.deliveryInstructions":
            case "prescriptionRequest.packageSizeText":
            case "prescriptionRequest.packageRedispensationInterval":
            case "prescriptionRequest.contactName":
            case "prescriptionRequest.pseudoAddress":
            case "prescriptionRequest.packageNumber":
            case "prescriptionRequest.deliveryPriority":
            case "prescriptionRequest.packageQuantity":
            case "prescriptionRequest.effectuatingOrganization":
            case "prescriptionRequest.packageRedispensations":
            case "prescriptionRequest.postCode":
            case "prescriptionRequest.orderInstructions":
            case "prescriptionRequest.prescribingOrganizations":
            case "prescriptionRequest.streetName":
                if (ourPrescriptionRequest != null) {
                    list.addAll(ourPrescriptionRequest.getFieldValuesForSearchParam(param.substring(20)));
                }
                break;
        }
        // Drops null entries, the literal string "null" and empty strings, so callers receive only
        // real values.
        list.removeAll(Arrays.asList(new String[]{null, "null", ""}));

        return list;
    }

    /**
     * Each inherited accessor from here on throws, so base MedicationOrder code cannot read or
     * write the replaced or excluded children. Use _getMedication and _setMedication for the
     * reference-only medication.
     */
    @Deprecated
    @Override
    public IDatatype getMedication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IDatatype getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getReasonEnded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifiers must go through the list returned by _getIdentifier, since this and the other
     * base identifier accessors throw.
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Patient access goes through _getPatient, _setPatient or the PatientAware methods instead.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getPrescriber() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getPriorPrescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder addDosageInstruction(MedicationOrder.DosageInstruction theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setDateEnded(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setDateEnded(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setDateEndedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setDateWritten(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setDateWritten(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setDateWrittenWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setDispenseRequest(MedicationOrder.DispenseRequest theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setDosageInstruction(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setMedication(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setNote(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setNote(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setPatient(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setPrescriber(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setPriorPrescription(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setReason(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setReasonEnded(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setStatus(MedicationOrderStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder setSubstitution(MedicationOrder.Substitution theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The dispense request, substitution, dosage, status, date and note accessors below also
     * throw, matching their max = 0 children.
     */
    @Deprecated
    @Override
    public MedicationOrder.DispenseRequest getDispenseRequest(
            ) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder.DosageInstruction addDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder.DosageInstruction getDosageInstructionFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public MedicationOrder.Substitution getSubstitution(
            ) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt<MedicationOrderStatusEnum> getStatusElement(
            ) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getDateEndedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getDateWrittenElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getNoteElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getDateEnded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getDateWritten() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public java.util.List getDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Unlike the others, this throws for a field that is populated; _getIdentifier returns it.
     */
    @Deprecated
    @Override
    public java.util.List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this instance in the matching wrapper type, passing itself to the wrapper's
     * constructor.
     */
    @Override
    public CuraIntMedicationPrescriptionOrder wrap() {
        return new CuraIntMedicationPrescriptionOrder(this);
    }

    /**
     * Equality depends only on the resource id. An instance with an empty id equals nothing but
     * itself, even another instance with an equally empty id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }

        CuraIntMedicationPrescriptionOrderFHIR that = (CuraIntMedicationPrescriptionOrderFHIR) o;

        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Consistent with equals: equal instances share an id and therefore a hash. Instances without
     * an id hash by that empty id but still compare unequal.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

}
