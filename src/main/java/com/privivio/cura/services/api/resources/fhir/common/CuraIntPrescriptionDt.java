/*
 * Defines a HAPI FHIR DSTU2 block datatype for one prescription, with sixteen fields, each
 * declared as an extension with its own fixed URL. setValuesFromMap fills it from a parsed map:
 * for each URL it checks that at most one extension is present, converts the first matching value
 * into the field's FHIR type, and then passes the list of known URLs to handleUnknownExtensions.
 * The lazy getters create an empty element on first access, and the fluent setters return this so
 * calls can be chained. getFieldValuesForSearchParam turns one field into strings for search
 * matching, and wrap hands the element to its wrapper class.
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
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntPrescription;
import com.privivio.cura.services.api.valuesets.PrescriptionStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraIntPrescriptionDt extends BaseIdentifiableElement implements CuraFhirDataType {

    // Extensions
    public static final String EXTURL_PRESCRIPTIONREASON = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionReason";
    public static final String EXTURL_DATEWRITTEN = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateWritten";
    public static final String EXTURL_MEDICATION = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/medication";
    /**
     * Unlike its neighbours, this URL does not sit under the prescription path, so the same dosage
     * extension URL can appear on other types too.
     */
    public static final String EXTURL_DOSAGE = "http://curafhir.dk/x/dosageString";
    public static final String EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/isDosageDispensedPrescription";
    public static final String EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionStart";
    public static final String EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dosageDispensedPrescriptionEnd";
    public static final String EXTURL_NUMBEROFREPEATS = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/numberOfRepeats";
    public static final String EXTURL_PRESCRIPTIONSTATUS = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionStatus";
    public static final String EXTURL_CREATEDBY = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/createdBy";
    public static final String EXTURL_CREATED = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/created";
    public static final String EXTURL_PAYLOAD = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/payload";
    public static final String EXTURL_IDENTIFIER = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/identifier";
    public static final String EXTURL_DATETERMINATED = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateTerminated";
    public static final String EXTURL_VALIDPERIOD = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/validPeriod";
    public static final String EXTURL_INVALIDATIONREASONTEXT = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/invalidationReasonText";

    //Field names (searchParams)
    public static final String FIELD_CREATED = "created";
    /**
     * FIELD constants are the names that getFieldValuesForSearchParam switches on, so each value
     * must stay unique and match the search parameter name sent by callers.
     */
    public static final String FIELD_CREATEDBY = "createdBy";
    public static final String FIELD_DATETERMINATED = "dateTerminated";
    public static final String FIELD_DATEWRITTEN = "dateWritten";
    public static final String FIELD_DOSAGE = "dosage";
    public static final String FIELD_DOSAGEDISPENSEDPRESCRIPTIONEND = "dosageDispensedPrescriptionEnd";
    public static final String FIELD_DOSAGEDISPENSEDPRESCRIPTIONSTART = "dosageDispensedPrescriptionStart";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_INVALIDATIONREASONTEXT = "invalidationReasonText";
    public static final String FIELD_ISDOSAGEDISPENSEDPRESCRIPTION = "isDosageDispensedPrescription";
    public static final String FIELD_MEDICATION = "medication";
    public static final String FIELD_NUMBEROFREPEATS = "numberOfRepeats";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_PRESCRIPTIONREASON = "prescriptionReason";
    public static final String FIELD_PRESCRIPTIONSTATUS = "prescriptionStatus";
    /**
     * validPeriod also has two sub-field names, "validPeriod.start" and "validPeriod.end", which
     * the search switch matches as literals rather than constants.
     */
    public static final String FIELD_VALIDPERIOD = "validPeriod";

    /**
     * Optional (min 0). Search renders each of its codings as a system|code token.
     */
    @Child(max = 1, min = 0, name = "prescriptionReason", type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Reason for prescription")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_PRESCRIPTIONREASON)
    protected CodeableConceptDt ourPrescriptionReason;

    /**
     * Required (min 1) by the annotation. Search renders it with getValueAsString.
     */
    @Child(max = 1, min = 1, name = "dateWritten", type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "Date of the prescription")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DATEWRITTEN)
    protected DateTimeDt ourDateWritten;

    /**
     * The annotation names the target resource type, while the field holds a ResourceReferenceDt
     * that points at that medication. Search uses the reference's string value.
     */
    @Child(max = 1, min = 1, name = "medication", type = CuraIntMedicationFHIR.class)
    @Description(shortDefinition = "", value = "Prescription")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_MEDICATION)
    protected ResourceReferenceDt ourMedication;

    /**
     * A free-text dosage, stored under the shared dosage URL rather than a prescription-specific
     * one.
     */
    @Child(max = 1, min = 1, name = "dosage", type = StringDt.class)
    @Description(shortDefinition = "", value = "Dosage of the medication order")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DOSAGE)
    protected StringDt ourDosage;

    /**
     * Required flag. The start and end fields below are optional, and nothing in this class makes
     * them depend on this flag.
     */
    @Child(max = 1, min = 1, name = "isDosageDispensedPrescription", type = BooleanDt.class)
    @Description(shortDefinition = "", value = "Prescription for dosage dispensed mediciation")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION)
    protected BooleanDt ourIsDosageDispensedPrescription;

    /**
     * Optional. Search renders it with getValueAsString, and an unset value is dropped by the
     * final filter.
     */
    @Child(max = 1, min = 0, name = "dosageDispensedPrescriptionStart", type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "Start date of the prescription for dosage dispensed mediciation")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART)
    protected DateTimeDt ourDosageDispensedPrescriptionStart;

    /**
     * Optional end of the dosage-dispensed period, handled the same way as the start field.
     */
    @Child(max = 1, min = 0, name = "dosageDispensedPrescriptionEnd", type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "End date of the prescription for dosage dispensed mediciation")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND)
    protected DateTimeDt ourDosageDispensedPrescriptionEnd;

    /**
     * PositiveIntDt holds the repeat count. The "|" style used for codes does not apply here;
     * getValueAsString gives the search value.
     */
    @Child(max = 1, min = 0, name = "numberOfRepeats", type = PositiveIntDt.class)
    @Description(shortDefinition = "", value = "Number of allowed repeats on prescription")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_NUMBEROFREPEATS)
    protected PositiveIntDt ourNumberOfRepeats;

    /**
     * The annotation declares a plain CodeDt, but the field is a BoundCodeDt tied to
     * PrescriptionStatusValueSet's binder. The getter and setValuesFromMap both build it with that
     * binder.
     */
    @Child(max = 1, min = 1, name = "prescriptionStatus", type = CodeDt.class)
    @Description(shortDefinition = "", value = "Prescription status")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_PRESCRIPTIONSTATUS)
    protected BoundCodeDt<PrescriptionStatusValueSet> ourPrescriptionStatus;

    /**
     * Required creator text. Search emits it through toString rather than getValueAsString.
     */
    @Child(max = 1, min = 1, name = "createdBy", type = StringDt.class)
    @Description(shortDefinition = "", value = "Prescription create by")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_CREATEDBY)
    protected StringDt ourCreatedBy;

    /**
     * Required creation time. Search renders it with getValueAsString.
     */
    @Child(max = 1, min = 1, name = "created", type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "Prescription created time")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_CREATED)
    protected DateTimeDt ourCreated;

    /**
     * Optional content string, searchable through toString like the other StringDt fields.
     */
    @Child(max = 1, min = 0, name = "payload", type = StringDt.class)
    @Description(shortDefinition = "", value = "Content of the prescription")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_PAYLOAD)
    protected StringDt ourPayload;

    /**
     * Required identifier. Search renders it as system|value, so a missing system appears as the
     * text null before the bar.
     */
    @Child(max = 1, min = 1, name = "identifier", type = IdentifierDt.class)
    @Description(shortDefinition = "", value = "Prescription id")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_IDENTIFIER)
    protected IdentifierDt ourIdentifier;

    /**
     * Optional end of validity. It has no link to validPeriod in this class, so the two can be set
     * on their own.
     */
    @Child(max = 1, min = 0, name = "dateTerminated", type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The date where the prescription is no longer valid")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_DATETERMINATED)
    protected DateTimeDt ourDateTerminated;

    /**
     * Optional period. Search exposes its start, its end, or both joined as start|end.
     */
    @Child(max = 1, min = 0, name = "validPeriod", type = PeriodDt.class)
    @Description(shortDefinition = "", value = "The period in which a prescription is valid.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_VALIDPERIOD)
    protected PeriodDt ourValidPeriod;

    /**
     * Optional text that search emits through toString.
     */
    @Child(max = 1, min = 0, name = "invalidationReasonText", type = StringDt.class)
    @Description(shortDefinition = "", value = "Reason text for invalid prescriptions. If a prescription is invalid this text must be shown.")
    @Extension(definedLocally = false, isModifier = false, url = EXTURL_INVALIDATIONREASONTEXT)
    protected StringDt ourInvalidationReasonText;

    /**
     * Gives every element built without arguments a random UUID as its element id, unless the
     * superclass has already set one. Without it, a new element would have no id of its own.
     */
    public CuraIntPrescriptionDt() {
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Uses the caller's id as given, with no UUID fallback, so passing null leaves the element
     * without an id.
     */
    public CuraIntPrescriptionDt(String elementId) {
        this.setElementSpecificId(elementId);
    }

    /**
     * True only when the base part and all sixteen fields are empty. ElementUtil counts a null
     * field, or a field whose own isEmpty is true, as empty, so calling a lazy getter alone does
     * not make the element non-empty. A field added to the class must be added here and in the
     * next method too.
     */
    @Override
    public boolean isEmpty() {
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourPrescriptionReason, ourDateWritten, ourMedication, ourDosage, ourIsDosageDispensedPrescription, ourDosageDispensedPrescriptionStart, ourDosageDispensedPrescriptionEnd, ourNumberOfRepeats, ourPrescriptionStatus, ourCreatedBy, ourCreated, ourPayload, ourIdentifier, ourDateTerminated, ourValidPeriod, ourInvalidationReasonText);
    }

    /**
     * Collects populated children of the requested type from the same sixteen fields, in the same
     * order as isEmpty. HAPI uses this to walk nested elements such as references and codings.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourPrescriptionReason, ourDateWritten, ourMedication, ourDosage, ourIsDosageDispensedPrescription, ourDosageDispensedPrescriptionStart, ourDosageDispensedPrescriptionEnd, ourNumberOfRepeats, ourPrescriptionStatus, ourCreatedBy, ourCreated, ourPayload, ourIdentifier, ourDateTerminated, ourValidPeriod, ourInvalidationReasonText);
    }

    /**
     * Lazy getter: it creates and stores an empty CodeableConceptDt on first call, so it never
     * returns null and callers can add codings to the result directly.
     */
    public CodeableConceptDt _getPrescriptionReason() {
        if (ourPrescriptionReason == null) {
            ourPrescriptionReason = new CodeableConceptDt();
        }
        return ourPrescriptionReason;
    }

    /**
     * Replaces the field outright and returns this for chaining. Passing null clears it, and the
     * next getter call creates a fresh empty concept.
     */
    public CuraIntPrescriptionDt _setPrescriptionReason(CodeableConceptDt value) {
        ourPrescriptionReason = value;
        return this;
    }

    /**
     * Never returns null. An empty DateTimeDt created here has no value, so search will drop it.
     */
    public DateTimeDt _getDateWritten() {
        if (ourDateWritten == null) {
            ourDateWritten = new DateTimeDt();
        }
        return ourDateWritten;
    }

    public CuraIntPrescriptionDt _setDateWritten(DateTimeDt value) {
        ourDateWritten = value;
        return this;
    }

    /**
     * Returns the live reference object. Setting its reference value here changes what search
     * returns for the medication field.
     */
    public ResourceReferenceDt _getMedication() {
        if (ourMedication == null) {
            ourMedication = new ResourceReferenceDt();
        }
        return ourMedication;
    }

    /**
     * Replaces the reference and returns this. A null reference is created again as an empty
     * reference by the getter.
     */
    public CuraIntPrescriptionDt _setMedication(ResourceReferenceDt value) {
        ourMedication = value;
        return this;
    }

    public StringDt _getDosage() {
        if (ourDosage == null) {
            ourDosage = new StringDt();
        }
        return ourDosage;
    }

    public CuraIntPrescriptionDt _setDosage(StringDt value) {
        ourDosage = value;
        return this;
    }

    /**
     * The BooleanDt created here holds no value until one is set, so it is neither true nor false
     * at first.
     */
    public BooleanDt _getIsDosageDispensedPrescription() {
        if (ourIsDosageDispensedPrescription == null) {
            ourIsDosageDispensedPrescription = new BooleanDt();
        }
        return ourIsDosageDispensedPrescription;
    }

    public CuraIntPrescriptionDt _setIsDosageDispensedPrescription(BooleanDt value) {
        ourIsDosageDispensedPrescription = value;
        return this;
    }

    /**
     * Creates an empty start time on demand. The end field uses the same pattern.
     */
    public DateTimeDt _getDosageDispensedPrescriptionStart() {
        if (ourDosageDispensedPrescriptionStart == null) {
            ourDosageDispensedPrescriptionStart = new DateTimeDt();
        }
        return ourDosageDispensedPrescriptionStart;
    }

    public CuraIntPrescriptionDt _setDosageDispensedPrescriptionStart(DateTimeDt value) {
        ourDosageDispensedPrescriptionStart = value;
        return this;
    }

    public DateTimeDt _getDosageDispensedPrescriptionEnd() {
        if (ourDosageDispensedPrescriptionEnd == null) {
            ourDosageDispensedPrescriptionEnd = new DateTimeDt();
        }
        return ourDosageDispensedPrescriptionEnd;
    }

    public CuraIntPrescriptionDt _setDosageDispensedPrescriptionEnd(DateTimeDt value) {
        ourDosageDispensedPrescriptionEnd = value;
        return this;
    }

    /**
     * Creates an empty PositiveIntDt on demand. Its value stays unset until one is assigned, so
     * search emits nothing for it.
     */
    public PositiveIntDt _getNumberOfRepeats() {
        if (ourNumberOfRepeats == null) {
            ourNumberOfRepeats = new PositiveIntDt();
        }
        return ourNumberOfRepeats;
    }

    public CuraIntPrescriptionDt _setNumberOfRepeats(PositiveIntDt value) {
        ourNumberOfRepeats = value;
        return this;
    }

    /**
     * The created BoundCodeDt carries VALUESET_BINDER, so codes set through it can be resolved
     * against PrescriptionStatusValueSet.
     */
    public BoundCodeDt<PrescriptionStatusValueSet> _getPrescriptionStatus() {
        if (ourPrescriptionStatus == null) {
            ourPrescriptionStatus = new BoundCodeDt<>(PrescriptionStatusValueSet.VALUESET_BINDER);
        }
        return ourPrescriptionStatus;
    }

    /**
     * Takes any BoundCodeDt of the right generic type as is. It is not checked against the binder
     * here.
     */
    public CuraIntPrescriptionDt _setPrescriptionStatus(BoundCodeDt<PrescriptionStatusValueSet> value) {
        ourPrescriptionStatus = value;
        return this;
    }

    /**
     * Creates an empty StringDt on demand, so chained calls on the result never hit null.
     */
    public StringDt _getCreatedBy() {
        if (ourCreatedBy == null) {
            ourCreatedBy = new StringDt();
        }
        return ourCreatedBy;
    }

    public CuraIntPrescriptionDt _setCreatedBy(StringDt value) {
        ourCreatedBy = value;
        return this;
    }

    public DateTimeDt _getCreated() {
        if (ourCreated == null) {
            ourCreated = new DateTimeDt();
        }
        return ourCreated;
    }

    public CuraIntPrescriptionDt _setCreated(DateTimeDt value) {
        ourCreated = value;
        return this;
    }

    public StringDt _getPayload() {
        if (ourPayload == null) {
            ourPayload = new StringDt();
        }
        return ourPayload;
    }

    public CuraIntPrescriptionDt _setPayload(StringDt value) {
        ourPayload = value;
        return this;
    }

    /**
     * Lazy getter. Fill in the system and the value on the returned object so the identifier
     * search token is complete.
     */
    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public CuraIntPrescriptionDt _setIdentifier(IdentifierDt value) {
        ourIdentifier = value;
        return this;
    }

    /**
     * Creates an empty termination time on demand, with no value until one is set.
     */
    public DateTimeDt _getDateTerminated() {
        if (ourDateTerminated == null) {
            ourDateTerminated = new DateTimeDt();
        }
        return ourDateTerminated;
    }

    public CuraIntPrescriptionDt _setDateTerminated(DateTimeDt value) {
        ourDateTerminated = value;
        return this;
    }

    /**
     * Creates an empty PeriodDt on demand. Its start and end elements come from PeriodDt itself.
     */
    public PeriodDt _getValidPeriod() {
        if (ourValidPeriod == null) {
            ourValidPeriod = new PeriodDt();
        }
        return ourValidPeriod;
    }

    public CuraIntPrescriptionDt _setValidPeriod(PeriodDt value) {
        ourValidPeriod = value;
        return this;
    }

    /**
     * Lazy getter with the same create-on-first-call rule as the other StringDt fields.
     */
    public StringDt _getInvalidationReasonText() {
        if (ourInvalidationReasonText == null) {
            ourInvalidationReasonText = new StringDt();
        }
        return ourInvalidationReasonText;
    }

    /**
     * Replaces the text and returns this, so it can be chained with the other setters.
     */
    public CuraIntPrescriptionDt _setInvalidationReasonText(StringDt value) {
        ourInvalidationReasonText = value;
        return this;
    }

    // Override methods
    @Override
    public void setValuesFromMap(Map<String, Object> map, BaseResource ourParent) {

        // Fills every field from a parsed map. The element id is taken first from the map's id.
        // Each field is then assigned whatever the converter returns, so a URL missing from the
        // map replaces the old value instead of keeping it.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());
        // The "extension" entry is a MultiValuedMap of extension values keyed by URL. When it is
        // absent, every size check below receives null.
        boolean ourContainsExtension = (map.get("extension") != null);

        // Checks that at most one prescriptionReason extension is present before reading it. This
        // is the limit of 1 that matches the annotation's max = 1.
        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_PRESCRIPTIONREASON) : null, EXTURL_PRESCRIPTIONREASON, 1);
        // The value comes from the map entry keyed directly by the URL, which is a separate lookup
        // from the extension multimap checked above. Only the first list element is taken, and
        // null is passed when the key is absent.
        ourPrescriptionReason = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_PRESCRIPTIONREASON) ? ((List) map.get(EXTURL_PRESCRIPTIONREASON)).iterator().next() : null), CodeableConceptDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_DATEWRITTEN) : null, EXTURL_DATEWRITTEN, 1);
        // Same check-then-read pair as above, converting to DateTimeDt. Every later field follows
        // this pattern with its own URL and target class.
        ourDateWritten = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_DATEWRITTEN) ? ((List) map.get(EXTURL_DATEWRITTEN)).iterator().next() : null), DateTimeDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_MEDICATION) : null, EXTURL_MEDICATION, 1);
        // Converted as a ResourceReferenceDt, with ourParent passed so the converter has the
        // enclosing resource for context.
        ourMedication = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_MEDICATION) ? ((List) map.get(EXTURL_MEDICATION)).iterator().next() : null), ResourceReferenceDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_DOSAGE) : null, EXTURL_DOSAGE, 1);
        ourDosage = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_DOSAGE) ? ((List) map.get(EXTURL_DOSAGE)).iterator().next() : null), StringDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION) : null, EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION, 1);
        ourIsDosageDispensedPrescription = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION) ? ((List) map.get(EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION)).iterator().next() : null), BooleanDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART) : null, EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART, 1);
        ourDosageDispensedPrescriptionStart = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART) ? ((List) map.get(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART)).iterator().next() : null), DateTimeDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND) : null, EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND, 1);
        ourDosageDispensedPrescriptionEnd = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND) ? ((List) map.get(EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND)).iterator().next() : null), DateTimeDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_NUMBEROFREPEATS) : null, EXTURL_NUMBEROFREPEATS, 1);
        // Converted to PositiveIntDt. The size check still allows only one repeat-count entry.
        ourNumberOfRepeats = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_NUMBEROFREPEATS) ? ((List) map.get(EXTURL_NUMBEROFREPEATS)).iterator().next() : null), PositiveIntDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_PRESCRIPTIONSTATUS) : null, EXTURL_PRESCRIPTIONSTATUS, 1);
        // Status goes through the bound-code converter with the value set binder instead of
        // getValueFromObject, and it takes neither the map nor the parent.
        ourPrescriptionStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((map.containsKey(EXTURL_PRESCRIPTIONSTATUS) ? ((List) map.get(EXTURL_PRESCRIPTIONSTATUS)).iterator().next() : null), PrescriptionStatusValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_CREATEDBY) : null, EXTURL_CREATEDBY, 1);
        ourCreatedBy = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_CREATEDBY) ? ((List) map.get(EXTURL_CREATEDBY)).iterator().next() : null), StringDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_CREATED) : null, EXTURL_CREATED, 1);
        ourCreated = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_CREATED) ? ((List) map.get(EXTURL_CREATED)).iterator().next() : null), DateTimeDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_PAYLOAD) : null, EXTURL_PAYLOAD, 1);
        ourPayload = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_PAYLOAD) ? ((List) map.get(EXTURL_PAYLOAD)).iterator().next() : null), StringDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_IDENTIFIER) : null, EXTURL_IDENTIFIER, 1);
        // Converted to IdentifierDt. The size check limits it to one identifier.
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_IDENTIFIER) ? ((List) map.get(EXTURL_IDENTIFIER)).iterator().next() : null), IdentifierDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_DATETERMINATED) : null, EXTURL_DATETERMINATED, 1);
        ourDateTerminated = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_DATETERMINATED) ? ((List) map.get(EXTURL_DATETERMINATED)).iterator().next() : null), DateTimeDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_VALIDPERIOD) : null, EXTURL_VALIDPERIOD, 1);
        // Converted to PeriodDt. Both bounds of the period arrive inside this single value.
        ourValidPeriod = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_VALIDPERIOD) ? ((List) map.get(EXTURL_VALIDPERIOD)).iterator().next() : null), PeriodDt.class, ourParent);

        ValueFromObjectUtil.validateMaxSizeOfList(ourContainsExtension ? ((MultiValuedMap) map.get("extension")).get(EXTURL_INVALIDATIONREASONTEXT) : null, EXTURL_INVALIDATIONREASONTEXT, 1);
        ourInvalidationReasonText = ValueFromObjectUtil.getValueFromObject(map, (map.containsKey(EXTURL_INVALIDATIONREASONTEXT) ? ((List) map.get(EXTURL_INVALIDATIONREASONTEXT)).iterator().next() : null), StringDt.class, ourParent);

        // Lists all sixteen URLs handled above, so that only extensions outside this list are
        // treated as unknown. A URL left off this list would be handled both as a field and as an
        // unknown extension.
        ValueFromObjectUtil.handleUnknownExtensions(this, ourParent, Arrays.asList(EXTURL_PRESCRIPTIONREASON, EXTURL_DATEWRITTEN, EXTURL_MEDICATION, EXTURL_DOSAGE, EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION, EXTURL_DOSAGEDISPENSEDPRESCRIPTIONSTART, EXTURL_DOSAGEDISPENSEDPRESCRIPTIONEND, EXTURL_NUMBEROFREPEATS, EXTURL_PRESCRIPTIONSTATUS, EXTURL_CREATEDBY, EXTURL_CREATED, EXTURL_PAYLOAD, EXTURL_IDENTIFIER, EXTURL_DATETERMINATED, EXTURL_VALIDPERIOD, EXTURL_INVALIDATIONREASONTEXT), map);
    }

    /**
     * Returns the string forms of one field for search matching. It returns an empty list for an
     * unknown name or an unset field, and at most one entry except for prescriptionReason, which
     * yields one or two per coding.
     */
    public List<String> getFieldValuesForSearchParam(String fieldname) {
        List<String> values = new ArrayList<>();
        switch (fieldname) {
            case FIELD_PRESCRIPTIONREASON:
                if (ourPrescriptionReason != null) {
                    // Each coding becomes system|code. For example, system S with code C gives
                    // "S|C". With no system and code C, concatenation gives "null|C", and the
                    // extra "|C" entry lets a search with an empty system match it.
                    for (CodingDt coding : ourPrescriptionReason.getCoding()) {
                        String system = coding.getSystem();
                        values.add(system + "|" + coding.getCode());
                        if (system == null) {
                            values.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case FIELD_DATEWRITTEN:
                if (ourDateWritten != null) {
                    values.add(ourDateWritten.getValueAsString());
                }
                break;
            case FIELD_MEDICATION:
                if (ourMedication != null) {
                    // Assumes the reference object is non-null whenever ourMedication is set, and
                    // emits the raw reference string.
                    values.add(ourMedication.getReference().getValue());
                }
                break;
            case FIELD_DOSAGE:
                if (ourDosage != null) {
                    values.add(ourDosage.toString());
                }
                break;
            case FIELD_ISDOSAGEDISPENSEDPRESCRIPTION:
                if (ourIsDosageDispensedPrescription != null) {
                    values.add(ourIsDosageDispensedPrescription.getValueAsString());
                }
                break;
            case FIELD_DOSAGEDISPENSEDPRESCRIPTIONSTART:
                if (ourDosageDispensedPrescriptionStart != null) {
                    values.add(ourDosageDispensedPrescriptionStart.getValueAsString());
                }
                break;
            case FIELD_DOSAGEDISPENSEDPRESCRIPTIONEND:
                if (ourDosageDispensedPrescriptionEnd != null) {
                    values.add(ourDosageDispensedPrescriptionEnd.getValueAsString());
                }
                break;
            case FIELD_NUMBEROFREPEATS:
                if (ourNumberOfRepeats != null) {
                    values.add(ourNumberOfRepeats.getValueAsString());
                }
                break;
            case FIELD_PRESCRIPTIONSTATUS:
                if (ourPrescriptionStatus != null) {
                    // Emits the bare code string, without a system prefix.
                    values.add(ourPrescriptionStatus.getValue());
                }
                break;
            case FIELD_CREATEDBY:
                if (ourCreatedBy != null) {
                    values.add(ourCreatedBy.toString());
                }
                break;
            case FIELD_CREATED:
                if (ourCreated != null) {
                    values.add(ourCreated.getValueAsString());
                }
                break;
            case FIELD_PAYLOAD:
                if (ourPayload != null) {
                    values.add(ourPayload.toString());
                }
                break;
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    // Joins system and value with a bar, so a null part appears as the text
                    // "null". That whole string is not removed by the final filter.
                    values.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;
            case FIELD_DATETERMINATED:
                if (ourDateTerminated != null) {
                    values.add(ourDateTerminated.getValueAsString());
                }
                break;
            case "validPeriod.start":
                if (ourValidPeriod != null) {
                    // Only the start bound, as a string. A period with no start yields null here,
                    // and the filter below removes it.
                    values.add(ourValidPeriod.getStartElement().getValueAsString());
                }
                break;
            case "validPeriod.end":
                if (ourValidPeriod != null) {
                    values.add(ourValidPeriod.getEndElement().getValueAsString());
                }
                break;
            case FIELD_VALIDPERIOD:
                if (ourValidPeriod != null) {
                    // Both bounds joined as start|end. If one side has no string value,
                    // concatenation writes "null" there, so a period with only end E gives
                    // "null|E" and it stays in the list.
                    values.add(ourValidPeriod.getStartElement().getValueAsString() + "|" + ourValidPeriod.getEndElement().getValueAsString());
                }
                break;
            case FIELD_INVALIDATIONREASONTEXT:
                if (ourInvalidationReasonText != null) {
                    values.add(ourInvalidationReasonText.toString());
                }
                break;
            default:
                // Any unrecognised name, including a misspelled one, falls through here and ends
                // with an empty list rather than an error.
                break;
        }
        // filter values from null Strings and empty Strings
        values.removeAll(Arrays.asList(null, "null", ""));
        // The list may be empty but is never null, and the filter above has already dropped null,
        // "null" and empty entries.
        return values;
    }

    /**
     * Returns a new wrapper around this instance itself, so changes made through the wrapper reach
     * these fields.
     */
    public CuraIntPrescription wrap() {
        return new CuraIntPrescription(this);
    }
}
