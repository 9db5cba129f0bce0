/*
 * Defines a Procedure resource for the HAPI DSTU2 model. It replaces the standard children with
 * its own typed fields, adds two fields stored as extensions, and forbids the other standard
 * children by giving them a maximum of zero. setValuesFromMap fills the fields from a nested map
 * through ValueFromObjectUtil: a single-valued field given as a list yields its first entry, and
 * extensions are read from a multi-valued map keyed by URL. The fields are reached only through
 * underscore-prefixed getters and setters, while the overridden inherited accessors for those
 * children throw UnsupportedOperationException. getFieldValuesForSearchParam turns field values
 * into strings for a named search parameter and hands performer.actor to the nested _Performer
 * block.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Procedure;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class under the standard resource name with its own id and profile, so the model
 * builds this resource's children from the fields declared below rather than from the base
 * Procedure.
 */
@ResourceDef(
        name = CuraProcedureFHIR.FHIR_NAME,
        id = CuraProcedureFHIR.FHIR_ID,
        profile = CuraProcedureFHIR.FHIR_PROFILE
)
@Description(
        value = "An action that is or was performed on a patient")
public class CuraProcedureFHIR extends Procedure implements CuraFhirResource, PatientAware {

    /**
     * Matches the base resource type name, so the resource keeps the standard Procedure name while
     * ResourceDef gives it its own id and profile.
     */
    public static final String FHIR_NAME = "Procedure";

    /**
     * Id given to the resource definition in ResourceDef.
     */
    public static final String FHIR_ID = "CuraProcedure";

    /**
     * Profile declared by ResourceDef for this resource.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraProcedure";

    /**
     * Extension URL under which the delivered date is held. setValuesFromMap reads it from the
     * extension map and lists it as known when it calls handleUnknownExtensions.
     */
    public static final String EXTURL_DELIVERED = "http://curafhir.dk/x/CuraProcedure/delivered";
    /**
     * Extension URL for the report codes. Like the delivered URL, it is read from the extension
     * map and passed to handleUnknownExtensions as known.
     */
    public static final String EXTURL_REPORTCODE = "http://curafhir.dk/x/CuraProcedure/reportCode";

    public static final String FIELD_DELIVERED = "delivered";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_NOTPERFORMED = "notPerformed";
    public static final String FIELD_REASONNOTPERFORMED = "reasonNotPerformed";
    public static final String FIELD_PERFORMER = "performer";
    public static final String FIELD_PERFORMED = "performed";
    public static final String FIELD_ENCOUNTER = "encounter";
    public static final String FIELD_REQUEST = "request";
    public static final String FIELD_REPORTCODE = "reportCode";

    /**
     * Optional single date held as an extension instead of a standard child, which is why this
     * child has no REPLACE_PARENT order.
     */
    @Child(name = FIELD_DELIVERED, type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_DELIVERED, definedLocally = false, isModifier = false)
    @Description(
            value = "The date(time)/period over which the procedure was delivered. " +
                    "For Group Session Appointments it will contain the end date of the appointment.  " +
                    "It will be empty for the other appointment types.")
    protected DateTimeDt ourDelivered;

    /**
     * Required reference to the citizen, replacing the inherited subject child.
     * getPatientReference and setPatientReference read and write this field.
     */
    @Child(name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(
            shortDefinition = "who.focus",
            value = "The citizen on which the procedure was performed")
    protected ResourceReferenceDt ourSubject;

    /**
     * Status code bound to ProcedureStatusEnum and marked as a modifier. _getStatus and
     * setValuesFromMap both build it with ProcedureStatusEnum.VALUESET_BINDER.
     */
    @Child(name = FIELD_STATUS, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, summary = true)
    @Description(
            value = "A code specifying the state of the procedure. " +
                    "Generally this will be in-progress or completed state. " +
                    "Codes: IN_PROGRESS | COMPLETED")
    protected BoundCodeDt<ProcedureStatusEnum> ourStatus;

    /**
     * Required procedure code. Its search values pair each coding's system and code as
     * system|code.
     */
    @Child(name = FIELD_CODE, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(
            shortDefinition = "class",
            value = "The specific procedure that is performed. " +
                    "Use text if the exact nature of the procedure cannot be coded (e.g. \"Laparoscopic Appendectomy\")")
    protected CodeableConceptDt ourCode;

    /**
     * Modifier flag. Its search value is the string form of the boolean.
     */
    @Child(name = FIELD_NOTPERFORMED, type = BooleanDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, modifier = true)
    @Description(
            value = "Set this to true if the record is saying that the procedure was NOT performed")
    protected BooleanDt ourNotPerformed;

    /**
     * Holds a single reason code, while the inherited child is a list. The inherited list
     * accessors for it throw.
     */
    @Child(name = FIELD_REASONNOTPERFORMED, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class, min = 0, max = 1)
    @Description(
            value = "A code indicating why the procedure was not performed.")
    protected CodeableConceptDt ourReasonNotPerformed;

    /**
     * Exactly one performer block of the nested _Performer type, replacing the inherited repeating
     * performer list.
     */
    @Child(name = FIELD_PERFORMER, order = Child.REPLACE_PARENT, type = _Performer.class, min = 1, max = 1, summary = true)
    @Description(
            value = "The practitioner who was involved in the procedure")
    protected _Performer ourPerformer;

    /**
     * Held only as a date-time. The inherited choice-type accessors getPerformed and setPerformed
     * throw, and setValuesFromMap accepts the value under either performedDateTime or performed.
     */
    @Child(name = FIELD_PERFORMED, type = DateTimeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(
            shortDefinition = "when.done",
            value = "The date(time)/period over which the procedure was performed. " +
                    "Allows a period to support complex procedures that span more than one date, and also allows for the length of the procedure to be captured.  " +
                    "For Group Session Appointments this field holds the time when the user performed the action of marking the appointment as delivered.")
    protected DateTimeDt ourPerformed;

    /**
     * Required reference to the encounter.
     */
    @Child(name = FIELD_ENCOUNTER, order = Child.REPLACE_PARENT, type = CuraEncounterFHIR.class, min = 1, max = 1, summary = true)
    @Description(
            shortDefinition = "context",
            value = "The encounter during which the procedure was performed")
    protected ResourceReferenceDt ourEncounter;

    /**
     * Optional reference whose target may be either of the two request resource types listed.
     */
    @Child(name = FIELD_REQUEST, order = Child.REPLACE_PARENT, type = {CuraPlannedProcedureRequestFHIR.class, CuraGrantedProcedureRequestFHIR.class}, min = 0, max = 1)
    @Description(
            value = "A reference to a resource that contains details of the request for this procedure.")
    protected ResourceReferenceDt ourRequest;

    /**
     * List with no upper bound (max -1), held as repeated extensions under EXTURL_REPORTCODE.
     */
    @Child(name = FIELD_REPORTCODE, type = CodingDt.class, min = 0, max = -1)
    @Description(
            value = "Health classification codes to be reported for statistics or accounting purposes when delivering the procedure.")
    @Extension(url = EXTURL_REPORTCODE, definedLocally = false, isModifier = false)
    protected List<CodingDt> ourReportCode;

    /**
     * Declared with max 0 so the model forbids this standard child; the same applies to each
     * deprecated IElement field below. None of these fields is read or written in this class.
     */
    @Deprecated
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourIdentifier;

    @Deprecated
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourCategory;

    @Deprecated
    @Child(name = "bodySite", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourBodySite;

    @Deprecated
    @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourReason;

    @Deprecated
    @Child(name = "outcome", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourOutcome;

    @Deprecated
    @Child(name = "report", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourReport;

    @Deprecated
    @Child(name = "complication", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourComplication;

    @Deprecated
    @Child(name = "followUp", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourFollowUp;

    @Deprecated
    @Child(name = "notes", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourNotes;

    @Deprecated
    @Child(name = "focalDevice", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourFocalDevice;

    @Deprecated
    @Child(name = "used", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourUsed;

    @Deprecated
    @Child(name = "location", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourLocation;

    @Override
    public boolean isEmpty() {
        // Empty only when the inherited content and every field listed here are empty. The
        // forbidden IElement fields are not checked, so a new field must be added to this list and
        // to the one below.
        return super.isEmpty() && ElementUtil.isEmpty(
                ourDelivered,
                ourReportCode,
                ourSubject,
                ourStatus,
                ourCode,
                ourNotPerformed,
                ourReasonNotPerformed,
                ourPerformer,
                ourPerformed,
                ourEncounter,
                ourRequest
        );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects populated elements of the requested type from the same fields isEmpty checks.
        // Unlike isEmpty, it does not consult the inherited content.
        return ElementUtil.allPopulatedChildElements(
                theType,
                ourDelivered,
                ourReportCode,
                ourSubject,
                ourStatus,
                ourCode,
                ourNotPerformed,
                ourReasonNotPerformed,
                ourPerformer,
                ourPerformed,
                ourEncounter,
                ourRequest
        );
    }

    /**
     * Creates and stores an empty DateTimeDt on first call, so callers can set a value on the
     * result. Afterwards the field is no longer null, so getFieldValuesForSearchParam takes its
     * non-null branch; there an unset value gives null, which its final removeAll drops.
     */
    public DateTimeDt _getDelivered() {
        if (ourDelivered == null) {
            ourDelivered = new DateTimeDt();
        }
        return ourDelivered;
    }

    /**
     * Stores the value as given, null included, and returns this for chaining, like every
     * underscore setter in this class.
     */
    public CuraProcedureFHIR _setDelivered(DateTimeDt theValue) {
        ourDelivered = theValue;
        return this;
    }

    /**
     * Creates an empty ArrayList on first call. The stored list itself is returned, so adding to
     * it changes this resource.
     */
    public List<CodingDt> _getReportCode() {
        if (ourReportCode == null) {
            ourReportCode = new ArrayList<>();
        }
        return ourReportCode;
    }

    /**
     * Stores the passed list reference itself, so later changes to that list show up in this
     * resource.
     */
    public CuraProcedureFHIR _setReportCode(List<CodingDt> theValue) {
        ourReportCode = theValue;
        return this;
    }

    /**
     * Created lazily like the other getters. getPatientReference and setPatientReference both go
     * through this getter, so either call leaves a subject reference in place.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraProcedureFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * A new code is bound with ProcedureStatusEnum.VALUESET_BINDER, the same binder
     * setValuesFromMap uses, so codes created here and codes read from a map share one binding.
     */
    public BoundCodeDt<ProcedureStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ProcedureStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraProcedureFHIR _setStatus(BoundCodeDt<ProcedureStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Returns the stored code, creating an empty one on first call. The inherited getCode throws
     * instead.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public CuraProcedureFHIR _setCode(CodeableConceptDt theValue) {
        ourCode = theValue;
        return this;
    }

    /**
     * Returns the stored flag, creating an unset BooleanDt on first call. Its search value then
     * becomes null and is dropped.
     */
    public BooleanDt _getNotPerformed() {
        if (ourNotPerformed == null) {
            ourNotPerformed = new BooleanDt();
        }
        return ourNotPerformed;
    }

    public CuraProcedureFHIR _setNotPerformed(BooleanDt theValue) {
        ourNotPerformed = theValue;
        return this;
    }

    /**
     * Returns the single reason code, creating an empty one on first call.
     */
    public CodeableConceptDt _getReasonNotPerformed() {
        if (ourReasonNotPerformed == null) {
            ourReasonNotPerformed = new CodeableConceptDt();
        }
        return ourReasonNotPerformed;
    }

    public CuraProcedureFHIR _setReasonNotPerformed(CodeableConceptDt theValue) {
        ourReasonNotPerformed = theValue;
        return this;
    }

    /**
     * Creates an empty _Performer block on first call. Its actor is in turn created lazily by
     * _getActor.
     */
    public _Performer _getPerformer() {
        if (ourPerformer == null) {
            ourPerformer = new _Performer();
        }
        return ourPerformer;
    }

    public CuraProcedureFHIR _setPerformer(_Performer theValue) {
        ourPerformer = theValue;
        return this;
    }

    /**
     * Returns the date-time behind performed, creating it on first call. The inherited
     * getPerformed throws instead.
     */
    public DateTimeDt _getPerformed() {
        if (ourPerformed == null) {
            ourPerformed = new DateTimeDt();
        }
        return ourPerformed;
    }

    public CuraProcedureFHIR _setPerformed(DateTimeDt theValue) {
        ourPerformed = theValue;
        return this;
    }

    /**
     * Returns the encounter reference, creating an empty one on first call.
     */
    public ResourceReferenceDt _getEncounter() {
        if (ourEncounter == null) {
            ourEncounter = new ResourceReferenceDt();
        }
        return ourEncounter;
    }

    public CuraProcedureFHIR _setEncounter(ResourceReferenceDt theValue) {
        ourEncounter = theValue;
        return this;
    }

    /**
     * Returns the request reference, creating an empty one on first call. An empty reference
     * yields no search value.
     */
    public ResourceReferenceDt _getRequest() {
        if (ourRequest == null) {
            ourRequest = new ResourceReferenceDt();
        }
        return ourRequest;
    }

    public CuraProcedureFHIR _setRequest(ResourceReferenceDt theValue) {
        ourRequest = theValue;
        return this;
    }

    /**
     * Overwrites the fields from a map whose values may be single objects or lists. Each
     * single-valued field is first passed to validateMaxSizeOfList with a limit of 1, then built
     * from the first list entry or from the object itself. An absent key passes null to
     * ValueFromObjectUtil. Performed is the exception, as explained below.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {

        // Generic fields
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Contained resources come from the "contained" key and are set after the id and before
        // any field is read.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // Extensions arrive as a MultiValuedMap keyed by extension URL. This flag guards every
        // extension lookup below, so a map without an extension key passes null rather than
        // calling get on a missing map.
        final boolean isExtensionPresentInMap = valueMap.get("extension") != null;

        // Fields
        ValueFromObjectUtil.validateMaxSizeOfList(isExtensionPresentInMap ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELIVERED) : null, EXTURL_DELIVERED, 1);
        // Only the first value under EXTURL_DELIVERED is used, after the call just above with a
        // limit of 1 for that key. A missing key passes null.
        ourDelivered = ValueFromObjectUtil.getValueFromObject(
                valueMap, isExtensionPresentInMap && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DELIVERED) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELIVERED).iterator()
                        .next() : null,
                DateTimeDt.class,
                this
        );
        // Every value under EXTURL_REPORTCODE is passed as one collection and becomes a CodingDt
        // entry in a single list; no size limit is applied here.
        ourReportCode = ValueFromObjectUtil.getValueFromObjectInList(valueMap, isExtensionPresentInMap && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_REPORTCODE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REPORTCODE) : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("subject"), "subject", 1);
        // Example: a subject given as a list holding one reference map and a subject given as that
        // map alone yield the same reference.
        ourSubject = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.get("subject") instanceof List ? ((List<?>) valueMap.get("subject")).get(0) : valueMap.get("subject"),
                ResourceReferenceDt.class,
                this
        );
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // Built as a bound code through its own helper instead of getValueFromObject, and no
        // parent resource is passed.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                valueMap.get("status") instanceof List ? ((List<?>) valueMap.get("status")).get(0) : valueMap.get("status"),
                ProcedureStatusEnum.VALUESET_BINDER
        );
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.get("code") instanceof List ? ((List<?>) valueMap.get("code")).get(0) : valueMap.get("code"),
                CodeableConceptDt.class,
                this
        );
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("notPerformed"), "notPerformed", 1);
        ourNotPerformed = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.get("notPerformed") instanceof List ? ((List<?>) valueMap.get("notPerformed")).get(0) : valueMap.get("notPerformed"),
                BooleanDt.class,
                this
        );
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("reasonNotPerformed"), "reasonNotPerformed", 1);
        ourReasonNotPerformed = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.get("reasonNotPerformed") instanceof List ? ((List<?>) valueMap.get("reasonNotPerformed")).get(0) : valueMap.get("reasonNotPerformed"),
                CodeableConceptDt.class,
                this
        );
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("performer"), "performer", 1);
        // Built as the nested _Performer type, with this resource passed as the parent argument.
        ourPerformer = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.get("performer") instanceof List ? ((List<?>) valueMap.get("performer")).get(0) : valueMap.get("performer"),
                _Performer.class,
                this
        );
        // Performed may be given either as performedDateTime or as performed
        if (ourPerformed == null) {
            // Reached only when performed held no value before this method ran, for example after
            // an earlier _setPerformed. performedDateTime is read before the plain key.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("performedDateTime"), "performedDateTime", 1);
            ourPerformed = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    valueMap.get("performedDateTime") instanceof List ? ((List<?>) valueMap.get("performedDateTime")).get(0) : valueMap.get("performedDateTime"),
                    DateTimeDt.class,
                    this
            );
        }
        if (ourPerformed == null) {
            // Read only when the performedDateTime lookup produced null. Example: a map holding
            // both keys takes its value from performedDateTime, and its performed entry is neither
            // validated nor read.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("performed"), "performed", 1);
            ourPerformed = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    valueMap.get("performed") instanceof List ? ((List<?>) valueMap.get("performed")).get(0) : valueMap.get("performed"),
                    DateTimeDt.class,
                    this
            );
        }
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("encounter"), "encounter", 1);
        // Only the first encounter entry is kept, after the limit of 1 is checked.
        ourEncounter = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.get("encounter") instanceof List ? ((List<?>) valueMap.get("encounter")).get(0) : valueMap.get("encounter"),
                ResourceReferenceDt.class,
                this
        );
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("request"), "request", 1);
        ourRequest = ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.get("request") instanceof List ? ((List<?>) valueMap.get("request")).get(0) : valueMap.get("request"),
                ResourceReferenceDt.class,
                this
        );

        // Runs after all known fields are read. Extensions under the two known URLs are excluded,
        // and the rest go to ValueFromObjectUtil with this resource as both target and parent.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_DELIVERED, EXTURL_REPORTCODE), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so on a resource without a subject this creates an empty
        // reference and returns its reference id.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the existing subject reference or a newly created one, leaving any other
        // data already on that reference as it is.
        _getSubject().setReference(id);
    }

    /**
     * Returns the string forms of the field named by a search parameter, and an empty list for any
     * name not handled. Fields are read directly rather than through the lazy getters, so a null
     * field adds nothing and the call creates no elements.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        final List<String> list = new ArrayList<>();

        switch (searchParam) {
            case "_id":
                // A resource without an id yields no _id value.
                if (!getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;
            case "reasonNotPerformed":
                if (ourReasonNotPerformed != null) {
                    // Each coding gives a token of the form system|code. Example: system S with
                    // code C adds "S|C". A coding with no system and code C adds "null|C", because
                    // string concatenation renders a null system as null, and also adds "|C".
                    for (final CodingDt coding : ourReasonNotPerformed.getCoding()) {
                        final String system = coding.getSystem();
                        list.add(system + "|" + coding.getCode());
                        if (system == null) {
                            list.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case "subject":
                // The subject and patient parameters both yield the subject's reference value.
                if (ourSubject != null) {
                    list.add(ourSubject.getReference().getValue());
                }
                break;
            case "patient":
                if (ourSubject != null) {
                    list.add(ourSubject.getReference().getValue());
                }
                break;
            case "code":
                if (ourCode != null) {
                    // Same token rule as for reasonNotPerformed, applied to the codings of the
                    // procedure code.
                    for (final CodingDt coding : ourCode.getCoding()) {
                        final String system = coding.getSystem();
                        list.add(system + "|" + coding.getCode());
                        if (system == null) {
                            list.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case "encounter":
                if (ourEncounter != null) {
                    list.add(ourEncounter.getReference().getValue());
                }
                break;
            case "performed":
                // Dates are given in string form. An unset DateTimeDt gives null, which the final
                // removeAll drops.
                if (ourPerformed != null) {
                    list.add(ourPerformed.getValueAsString());
                }
                break;
            case "notPerformed":
                if (ourNotPerformed != null) {
                    list.add(ourNotPerformed.getValueAsString());
                }
                break;
            case "delivered":
                if (ourDelivered != null) {
                    list.add(ourDelivered.getValueAsString());
                }
                break;
            case "reportCode":
                if (ourReportCode != null) {
                    // Same token rule as the code fields, applied to every report code in the
                    // list.
                    for (final CodingDt coding : ourReportCode) {
                        final String system = coding.getSystem();
                        list.add(system + "|" + coding.getCode());
                        if (system == null) {
                            list.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case "performer.actor":
                if (ourPerformer != null) {
                    // Handed to the performer block, which answers only this same parameter name.
                    list.addAll(ourPerformer.getFieldValuesForSearchParam(searchParam));
                }
                break;
            case "request":
                if (ourRequest != null) {
                    list.add(ourRequest.getReference().getValue());
                }
                break;
            case "status":
                if (ourStatus != null) {
                    // The status code string as held by the bound code.
                    list.add(ourStatus.getValue());
                }
                break;
            default:
                break;
        }

        // Avoid null values, "null" and empty strings
        list.removeAll(Arrays.asList(null, "null", ""));
        // Only the three listed values are removed. Other duplicates stay, so a coding listed
        // twice yields its token twice.
        return list;
    }

    /*
    =================================
        Unsupported methods
    =================================
     */

    @Override
    @Deprecated
    public IDatatype getPerformed() {
        // Each overridden inherited accessor from here on throws, so callers must use the
        // underscore-prefixed accessors. The inherited getPerformed returns a choice type, while
        // _getPerformed returns a DateTimeDt.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AnnotationDt addNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AnnotationDt getNotesFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addComplication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addFollowUp() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addReasonNotPerformed() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getBodySiteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // Throws even when the code field is populated; _getCode returns it.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getComplicationFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getFollowUpFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getOutcome() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonNotPerformedFirstRep() {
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
    public ResourceReferenceDt addReport() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addUsed() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getLocation() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getRequest() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // The subject is read through _getSubject or getPatientReference.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure addBodySite(CodeableConceptDt theBodySite) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure addComplication(CodeableConceptDt theComplication) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure addFocalDevice(FocalDevice theFocalDevice) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure addFollowUp(CodeableConceptDt theFollowUp) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure addNotes(AnnotationDt theNotes) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure addPerformer(Performer thePerformer) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure addReasonNotPerformed(CodeableConceptDt theReasonNotPerformed) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setBodySite(List theBodySite) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setCategory(CodeableConceptDt theCategory) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setCode(CodeableConceptDt theCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setComplication(List theComplication) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setEncounter(ResourceReferenceDt theEncounter) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setFocalDevice(List theFocalDevice) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setFollowUp(List theFollowUp) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setLocation(ResourceReferenceDt theLocation) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setNotPerformed(boolean theNotPerformed) {
        // Both the boolean and the BooleanDt setter throw; the flag is set through
        // _setNotPerformed or on the object returned by _getNotPerformed.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setNotPerformed(BooleanDt theNotPerformed) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setNotes(List theNotes) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setOutcome(CodeableConceptDt theOutcome) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setPerformed(IDatatype thePerformed) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setPerformer(List thePerformer) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setReason(IDatatype theReason) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setReasonNotPerformed(List theReasonNotPerformed) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setReport(List theReport) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setRequest(ResourceReferenceDt theRequest) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setStatus(ProcedureStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setStatus(BoundCodeDt theStatus) {
        // Status is set through _setStatus with a code bound to ProcedureStatusEnum.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Procedure setUsed(List theUsed) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public FocalDevice addFocalDevice() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public FocalDevice getFocalDeviceFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Performer addPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Performer getPerformerFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BooleanDt getNotPerformedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Boolean getNotPerformed() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getComplication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getFocalDevice() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getFollowUp() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getReasonNotPerformed() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getReport() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getUsed() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraProcedure wrap() {
        // Builds a new CuraProcedure around this instance on every call.
        return new CuraProcedure(this);
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A resource with an empty id equals only itself, because the identity check above is the
        // only path that returns true for it.
        if (getId().isEmpty()) return false;

        CuraProcedureFHIR that = (CuraProcedureFHIR) o;
        // Otherwise two resources of exactly this class are equal when their ids are equal.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, so equal resources hash alike.
        return Objects.hashCode(getId());
    }

    /**
     * Performer block that keeps only the actor child and forbids role. It is filled from its own
     * map with the enclosing resource passed as parent.
     */
    @Block
    public static class _Performer extends Performer implements CuraFhirDataType {

        public static final String FIELD_ACTOR = "actor";

        /**
         * Required practitioner reference, replacing the inherited actor child.
         */
        @Child(name = FIELD_ACTOR, type = CuraPractitionerFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
        @Description(
                shortDefinition = "who.actor",
                value = "The practitioner who was involved in the procedure")
        protected ResourceReferenceDt ourActor;

        /**
         * Forbidden through max 0, like the forbidden children of the resource.
         */
        @Deprecated
        @Child(name = "role", order = Child.REPLACE_PARENT, min = 0, max = 0)
        protected IElement ourRole;

        @Override
        public boolean isEmpty() {
            // Empty only when the inherited content and the actor are both empty.
            return super.isEmpty() && ElementUtil.isEmpty(
                    ourActor
            );
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Collects populated elements of the requested type from the actor alone.
            return ElementUtil.allPopulatedChildElements(theType, ourActor);
        }

        /**
         * Creates the actor reference on first call. The inherited getActor throws instead.
         */
        public ResourceReferenceDt _getActor() {
            if (ourActor == null) {
                ourActor = new ResourceReferenceDt();
            }
            return ourActor;
        }

        public _Performer _setActor(ResourceReferenceDt theValue) {
            ourActor = theValue;
            return this;
        }

        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

            // The block's element id is the id part of the id read from the map.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("actor"), "actor", 1);
            // The enclosing resource, not this block, is passed as the parent argument. A list
            // value yields its first entry after the limit of 1 is checked.
            ourActor = ValueFromObjectUtil.getValueFromObject(
                    valueMap,
                    valueMap.get("actor") instanceof List ? ((List<?>) valueMap.get("actor")).get(0) : valueMap.get("actor"),
                    ResourceReferenceDt.class,
                    parentResource
            );

            // No extension URL is known for the block, so every extension in the map goes to
            // handleUnknownExtensions, with this block as target and the enclosing resource as
            // parent.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
        }

        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Only performer.actor is answered, and any other name gives an empty list. The
            // enclosing resource forwards that same name, so changing it means changing both
            // switches.
            final List<String> list = new ArrayList<>();

            switch (searchParam) {
                case "performer.actor":
                    if (ourActor != null) {
                        // Adds the actor's reference value; null, "null" and "" are removed below.
                        list.add(ourActor.getReference().getValue());
                    }
                    break;
                default:
                    break;
            }

            // Avoid null values, "null" and empty strings
            list.removeAll(Arrays.asList(null, "null", ""));
            return list;
        }

        @Override
        @Deprecated
        public CodeableConceptDt getRole() {
            // Role is forbidden, and the actor is reachable only through _getActor and _setActor,
            // so each inherited accessor here throws.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt getActor() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Performer setActor(ResourceReferenceDt theActor) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Performer setRole(CodeableConceptDt theRole) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
