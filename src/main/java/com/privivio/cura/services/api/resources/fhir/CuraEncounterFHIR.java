/*
 * Adapts the library's DSTU2 Encounter resource to a narrower profile, where the citizen, status
 * and appointment replace the parent's children and five local extensions are added. The parent
 * children the profile leaves out are declared with a maximum of zero, and the parent accessors
 * for them throw. Values come in through setValuesFromMap, which reads a map of plain objects
 * whose extensions sit in a MultiValuedMap keyed by URL. They are stored through the
 * underscore-prefixed setters. They are read back through the lazy underscore getters, the patient
 * reference methods and getFieldValuesForSearchParam. Equality and hashing depend only on the
 * resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.DurationDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Encounter;
import ca.uhn.fhir.model.dstu2.valueset.EncounterClassEnum;
import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI/FHIR <b>Encounter</b> Resource (An interaction between a patient and healthcare provider(s) for the purpose of providing healthcare service(s) or assessing the health status of a patient.)
 *
 * <p>
 * <b>Definition:</b>
 * An interaction between a patient and healthcare provider(s) for the purpose of providing healthcare service(s) or assessing the health status of a patient.
 * </p>
 */
@ResourceDef(name = CuraEncounterFHIR.FHIR_NAME, profile = CuraEncounterFHIR.FHIR_PROFILE, id = CuraEncounterFHIR.FHIR_ID)
@Description(
    value =
        "An interaction between a patient and healthcare provider(s) for the purpose of providing healthcare service(s) "
        + "or assessing the health status of a patient."
)
public class CuraEncounterFHIR extends Encounter
    implements CuraFhirResource, PatientAware {

    /**
     * Constants
     */
    public static final String FHIR_NAME = "Encounter";
    /**
     * The id is reused to build the profile URL and every extension URL below, so changing it
     * changes all of them together.
     */
    public static final String FHIR_ID = "CuraEncounter";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/"+FHIR_ID;
    /**
     * These names do three jobs: the child element names in the annotations, the keys read from
     * the value map in setValuesFromMap, and the search parameter names matched in
     * getFieldValuesForSearchParam. A rename must keep all three in step.
     */
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_ATTENDANCESTATUS = "attendanceStatus";
    public static final String FIELD_APPOINTMENT = "appointment";
    public static final String FIELD_DEVIATIONREASON = "deviationReason";
    public static final String FIELD_DRIVINGARRANGEMENTS = "drivingArrangements";
    public static final String FIELD_DRIVINGARRANGEMENTNOTES = "drivingArrangementNotes";
    public static final String FIELD_REMARKS = "remarks";

    public static final String EXTURL_ATTENDANCESTATUS = "http://curafhir.dk/x/"+FHIR_ID+"/attendanceStatus";
    public static final String EXTURL_DEVIATIONREASON = "http://curafhir.dk/x/"+FHIR_ID+"/deviationReason";
    public static final String EXTURL_REMARKS = "http://curafhir.dk/x/"+FHIR_ID+"/remarks";
    public static final String EXTURL_DRIVINGARRANGEMENTS = "http://curafhir.dk/x/"+FHIR_ID+"/drivingArrangements";
    public static final String EXTURL_DRIVINGARRANGEMENTNOTES = "http://curafhir.dk/x/"+FHIR_ID+"/drivingArrangementNotes";

    /**
     * The citizen present at the encounter.
     */
    @Child(name = FIELD_PATIENT, type = {CuraCitizenFHIR.class}, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "who.focus", value = "The citizen present at the encounter.")
    protected ResourceReferenceDt ourPatient;

    /**
     * Codes: in-progress | finished | cancelled
     */
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, type = CodeDt.class, min = 1, max = 1, summary = true,
        modifier = true)
    @Description(shortDefinition = "status", value = "Codes: in-progress | finished | cancelled")
    protected BoundCodeDt<EncounterStateEnum> ourStatus;

    /**
     * Codes: SHOW | NO_SHOW | CANCELLED | UNKNOWN
     */
    @Child(name = FIELD_ATTENDANCESTATUS, type = CodeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Appointment participation attendance status for the encounter. Codes: SHOW | NO_SHOW | CANCELLED | UNKNOWN")
    @Extension(url = EXTURL_ATTENDANCESTATUS, definedLocally = false, isModifier = false)
    protected BoundCodeDt<AttendanceStatusType> ourAttendanceStatus;

    /**
     * The appointment that scheduled this encounter.
     */
    @Child(name = FIELD_APPOINTMENT, order = Child.REPLACE_PARENT, type = {CuraAppointmentFHIR.class}, min = 0, max = 1, summary = true)
    @Description(shortDefinition = "", value = "The appointment that scheduled this encounter.")
    protected ResourceReferenceDt ourAppointment;

    /**
     * Reason for encounter deviation.
     */
    @Child(name = FIELD_DEVIATIONREASON, type = CodeableConceptDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Reason for encounter deviation.")
    @Extension(url = EXTURL_DEVIATIONREASON, definedLocally = false, isModifier = false)
    protected CodeableConceptDt ourDeviationReason;

    /**
     * Remarks of clinical relevance to the encounter
     */
    @Child(name = FIELD_REMARKS, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Remarks of clinical relevance to the encounter")
    @Extension(url = EXTURL_REMARKS, definedLocally = false, isModifier = false)
    protected StringDt ourRemarks;

    /**
     * Driving arrangements for encounter
     */
    @Child(name = FIELD_DRIVINGARRANGEMENTS, type = BooleanDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Has driving arrangements for this encounter been made")
    @Extension(url = EXTURL_DRIVINGARRANGEMENTS, definedLocally = false, isModifier = false)
    protected BooleanDt ourDrivingArrangements;

    /**
     * Remarks on driving arrangements
     */
    @Child(name = FIELD_DRIVINGARRANGEMENTNOTES, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Notes concerning the driving arrangements for this encounter")
    @Extension(url = EXTURL_DRIVINGARRANGEMENTNOTES, definedLocally = false, isModifier = false)
    protected StringDt ourDrivingArrangementNotes;

    /*
     * Parent elements that are not part of this profile (max = 0)
     */
    @Deprecated @Child(name = "class", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourClass;
    /**
     * Together with the class entry just above, these redeclare parent children with order
     * REPLACE_PARENT and max = 0, so the profile's model allows none of them. The matching parent
     * accessors at the end of the class throw instead of reaching these fields.
     */
    @Deprecated @Child(name = "episodeOfCare", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourEpisodeOfCare;
    @Deprecated @Child(name = "hospitalization", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourHospitalization;
    @Deprecated @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourIdentifier;
    @Deprecated @Child(name = "incomingReferral", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourIncomingReferral;
    @Deprecated @Child(name = "indication", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourIndication;
    @Deprecated @Child(name = "length", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourLength;
    @Deprecated @Child(name = "location", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourLocation;
    @Deprecated @Child(name = "partOf", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourPartOf;
    @Deprecated @Child(name = "participant", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourParticipant;
    @Deprecated @Child(name = "period", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourPeriod;
    @Deprecated @Child(name = "priority", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourPriority;
    @Deprecated @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourReason;
    @Deprecated @Child(name = "serviceProvider", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourServiceProvider;
    @Deprecated @Child(name = "statusHistory", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourStatusHistory;
    @Deprecated @Child(name = "type", order = Child.REPLACE_PARENT, min = 0, max = 0) protected IElement ourType;

    /* ######################################################## */
    /* ########################  LOGIC  ####################### */
    /* ######################################################## */
    @Override
    public boolean isEmpty() {
        // The parent check covers the elements the base resource holds. The ElementUtil list adds
        // the eight profile fields declared here, so the resource counts as empty only when both
        // are empty. A field added to the profile must be added to this list and to the one in
        // getAllPopulatedChildElementsOfType.
        return super.isEmpty() && ElementUtil.isEmpty(ourDeviationReason, ourRemarks, ourDrivingArrangements,
            ourDrivingArrangementNotes, ourAttendanceStatus, ourStatus, ourPatient, ourAppointment);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Unlike isEmpty, this does not combine with the parent's result. Only the eight profile
        // fields declared in this class are searched for populated children of the requested type.
        return ElementUtil.allPopulatedChildElements(theType, ourDeviationReason, ourRemarks, ourDrivingArrangements,
            ourDrivingArrangementNotes, ourAttendanceStatus, ourStatus, ourPatient, ourAppointment);
    }

    /* ######################################################### */
    /* ##################  GETTERS AND SETTERS  ################ */
    /* ######################################################### */
    public CodeableConceptDt _getDeviationReason() {
        // The getters create an empty element on first call and never return null, so callers can
        // chain into them directly. After such a call the field is non-null even though it holds
        // no value. That is why getFieldValuesForSearchParam filters empty strings and "null" from
        // its result.
        if (ourDeviationReason == null) {
            ourDeviationReason = new CodeableConceptDt();
        }
        return ourDeviationReason;
    }
    
    /**
     * Setters store the argument as given, including null, and return this so calls can be
     * chained. A field set to null is recreated as an empty element by the next getter call.
     */
    public CuraEncounterFHIR _setDeviationReason(CodeableConceptDt theValue) {
        ourDeviationReason = theValue;
        return this;
    }

    /**
     * Same lazy creation as the other getters: a StringDt with no value is stored and returned on
     * the first call.
     */
    public StringDt _getRemarks() {
        if (ourRemarks == null) {
            ourRemarks = new StringDt();
        }
        return ourRemarks;
    }

    /**
     * Used by setValuesFromMap with the value read from the remarks extension.
     */
    public CuraEncounterFHIR _setRemarks(StringDt theValue) {
        ourRemarks = theValue;
        return this;
    }

    /**
     * The lazily created BooleanDt holds no value, so getValueAsString on it gives null, which
     * getFieldValuesForSearchParam drops.
     */
    public BooleanDt _getDrivingArrangements() {
        if (ourDrivingArrangements == null) {
            ourDrivingArrangements = new BooleanDt();
        }
        return ourDrivingArrangements;
    }
    
    /**
     * Used by setValuesFromMap with the value read from the drivingArrangements extension.
     */
    public CuraEncounterFHIR _setDrivingArrangements(BooleanDt theValue) {
        ourDrivingArrangements = theValue;
        return this;
    }

    /**
     * Lazy creation, as for remarks.
     */
    public StringDt _getDrivingArrangementNotes() {
        if (ourDrivingArrangementNotes == null) {
            ourDrivingArrangementNotes = new StringDt();
        }
        return ourDrivingArrangementNotes;
    }
    
    /**
     * Used by setValuesFromMap with the value read from the drivingArrangementNotes extension.
     */
    public CuraEncounterFHIR _setDrivingArrangementNotes(StringDt theValue) {
        ourDrivingArrangementNotes = theValue;
        return this;
    }

    /**
     * The new code is bound to AttendanceStatusType's binder, so a code set later maps to that
     * value set rather than to a library enum.
     */
    public BoundCodeDt<AttendanceStatusType> _getAttendanceStatus() {
        if (ourAttendanceStatus == null) {
            ourAttendanceStatus = new BoundCodeDt<>(AttendanceStatusType.VALUESET_BINDER);
        }
        return ourAttendanceStatus;
    }

    /**
     * setValuesFromMap passes the BoundCodeDt built by getValueFromObjectInBoundCode with the same
     * binder.
     */
    public CuraEncounterFHIR _setAttendanceStatus(BoundCodeDt<AttendanceStatusType> theValue) {
        ourAttendanceStatus = theValue;
        return this;
    }

    /**
     * Bound to the library's EncounterStateEnum binder. This local field replaces the parent's
     * status, whose accessors throw.
     */
    public BoundCodeDt<EncounterStateEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(EncounterStateEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }
    
    /**
     * Replaces the parent's setStatus, which throws in this class.
     */
    public CuraEncounterFHIR _setStatus(BoundCodeDt<EncounterStateEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Backs getPatientReference and setPatientReference, so those methods also create the
     * reference on first use.
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }
    
    /**
     * Replaces the parent's setPatient, which throws in this class.
     */
    public CuraEncounterFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    /**
     * Replaces the parent's getAppointment, which throws in this class.
     */
    public ResourceReferenceDt _getAppointment() {
        if (ourAppointment == null) {
            ourAppointment = new ResourceReferenceDt();
        }
        return ourAppointment;
    }

    /**
     * Used by setValuesFromMap with the value found under the appointment key.
     */
    public CuraEncounterFHIR _setAppointment(ResourceReferenceDt theValue) {
        ourAppointment = theValue;
        return this;
    }


    /* ######################################################## */
    /* ####################### Convenience ################### */
    /* ######################################################## */
    /**
     * Set values on the resource based on the valueMap
     * @param valueMap values to be set
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // The steps run in a fixed order: id, contained resources, the five extensions, then
        // status, patient and appointment, and last the leftover extensions. The last step is
        // given the list of extension URLs this class reads. Each set call replaces the existing
        // field value rather than merging with it.
        final CuraEncounterFHIR self = this;

        //id
        self.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        //Contained
        self.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Checked once. Every extension read below still fetches valueMap.get("extension") again
        // and casts it to MultiValuedMap. A non-null value of another type therefore fails with
        // ClassCastException at the first cast.
        final boolean extExists = valueMap.get("extension") != null;
        //deviationReason
        ValueFromObjectUtil.validateMaxSizeOfList(extExists ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DEVIATIONREASON) : null, EXTURL_DEVIATIONREASON, 1);
        // For each extension, the size check with limit 1 runs before the read, and the read takes
        // only the first value under the URL. The containsKey test keeps iterator().next() from
        // running on a missing key. For example, with two deviationReason values the check sees a
        // collection of size 2, while the read would see only the first. With no extension map, or
        // no entry for the URL, null is passed as the raw value.
        self._setDeviationReason(ValueFromObjectUtil.getValueFromObject(valueMap, extExists && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_DEVIATIONREASON) ?
            ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DEVIATIONREASON)).iterator().next() : null, CodeableConceptDt.class, self));
        //remarks
        ValueFromObjectUtil.validateMaxSizeOfList(extExists ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_REMARKS) : null, EXTURL_REMARKS, 1);
        // Same pattern as deviationReason, converting the first value under EXTURL_REMARKS to a
        // StringDt.
        self._setRemarks(ValueFromObjectUtil.getValueFromObject(valueMap, extExists && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_REMARKS) ?
            ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_REMARKS)).iterator().next() : null, StringDt.class, self));
        //drivingArrangements
        ValueFromObjectUtil.validateMaxSizeOfList(extExists ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DRIVINGARRANGEMENTS) : null, EXTURL_DRIVINGARRANGEMENTS, 1);
        // Same pattern, converting to a BooleanDt.
        self._setDrivingArrangements(ValueFromObjectUtil.getValueFromObject(valueMap, extExists && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_DRIVINGARRANGEMENTS) ?
            ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DRIVINGARRANGEMENTS)).iterator().next() : null, BooleanDt.class, self));
        //drivingArrangementsNotes
        ValueFromObjectUtil.validateMaxSizeOfList(extExists ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DRIVINGARRANGEMENTNOTES) : null, EXTURL_DRIVINGARRANGEMENTNOTES, 1);
        // Same pattern, converting the first value under EXTURL_DRIVINGARRANGEMENTNOTES to a
        // StringDt.
        self._setDrivingArrangementNotes(ValueFromObjectUtil.getValueFromObject(valueMap, extExists && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_DRIVINGARRANGEMENTNOTES) ?
            ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DRIVINGARRANGEMENTNOTES)).iterator().next() : null, StringDt.class, self));
        //attendanceStatus
        ValueFromObjectUtil.validateMaxSizeOfList(extExists ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ATTENDANCESTATUS) : null, EXTURL_ATTENDANCESTATUS, 1);
        // Attendance status goes through getValueFromObjectInBoundCode with AttendanceStatusType's
        // binder instead of getValueFromObject. The value map itself is not passed here.
        self._setAttendanceStatus(ValueFromObjectUtil.getValueFromObjectInBoundCode(extExists && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_ATTENDANCESTATUS) ?
            ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ATTENDANCESTATUS)).iterator().next() : null, AttendanceStatusType.VALUESET_BINDER));

        //Status
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Core fields are read straight from the top-level map, not from the extension map. A
        // value may arrive as a List or as a single object. For a List only index 0 is used, so an
        // empty list reaching get(0) throws IndexOutOfBoundsException.
        self._setStatus(ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? 
            ((List)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), EncounterStateEnum.VALUESET_BINDER));
        //patient
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
        // The same List-or-single handling as status, converted to a ResourceReferenceDt.
        self._setPatient(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PATIENT) instanceof List ?
                                                      ((List)valueMap.get(FIELD_PATIENT)).get(0)
                                                      : valueMap.get(FIELD_PATIENT),ResourceReferenceDt.class, self));
        //appointment
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_APPOINTMENT), FIELD_APPOINTMENT, 1);
        // Same handling as patient. Appointment is optional in the profile (min = 0).
        self._setAppointment(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_APPOINTMENT) instanceof List ?
            ((List)valueMap.get(FIELD_APPOINTMENT)).get(0)
            : valueMap.get(FIELD_APPOINTMENT),ResourceReferenceDt.class, self));

        // The URL list must match the extensions read above. It tells handleUnknownExtensions
        // which extensions are already handled by this class.
        ValueFromObjectUtil.handleUnknownExtensions(self, self, Arrays.asList(EXTURL_DEVIATIONREASON, EXTURL_REMARKS, EXTURL_DRIVINGARRANGEMENTS,
            EXTURL_DRIVINGARRANGEMENTNOTES, EXTURL_ATTENDANCESTATUS), valueMap);
        
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getPatient, so calling this on a resource with no patient creates an empty
        // reference as a side effect. It then returns that reference's IdDt.
        return _getPatient().getReference();
    }

    @Override
    public void setPatientReference(final IdDt id) {
        // Writes into the existing or newly created patient reference instead of replacing the
        // ResourceReferenceDt.
        _getPatient().setReference(id);
    }

    /**
     * Method used to find the values for a particular search param. There is not a 1-1 connection between a search param
     * and the fields/extensions.
     * <br>
     * For some search params this will simply return a single value. But sometimes the search param contain multiple fields/extensions.
     * In this case the search param whill map to the different field/extensions and add these as a concatenated list
     *
     * @param searchParam The search param to look for.
     * @return  List with values that are found on the element for a particular search param. If no value exists the list is empty
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        // Every branch only appends to this list. An unmatched parameter falls through to the
        // empty default, so the result is an empty list.
        final List<String> values = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                // getId() is not null-checked here, only tested for emptiness. The raw id value is
                // added as it stands.
                if (!getId().isEmpty()) {
                    values.add(getId().getValue());
                }
                break;

            // Each coding yields "system|code". For example, system "S" and code "C" give "S|C".
            // When the system is null, a second "|C" entry is added as well, so a search on just
            // the bar-prefixed code can match.
            case FIELD_DEVIATIONREASON:
                if (ourDeviationReason != null) {
                    ourDeviationReason.getCoding().forEach(examCoding -> {
                        final String codeSystem = examCoding.getSystem();
                        values.add(codeSystem + "|" + examCoding.getCode());
                        if (codeSystem == null) {
                            values.add("|" + examCoding.getCode());
                        }
                    });
                }
                break;
            // toString on the StringDt provides the text. An unset value is removed by the filter
            // at the end.
            case FIELD_REMARKS:
                if (ourRemarks != null) {
                    values.add(ourRemarks.toString());
                }
                break;
            // getValueAsString gives the boolean as text, for example "true". An unset BooleanDt
            // yields null, which the final filter drops.
            case FIELD_DRIVINGARRANGEMENTS:
                if (ourDrivingArrangements != null) {
                    values.add(ourDrivingArrangements.getValueAsString());
                }
                break;
            case FIELD_DRIVINGARRANGEMENTNOTES:
                if (ourDrivingArrangementNotes != null) {
                    values.add(ourDrivingArrangementNotes.toString());
                }
                break;
            // The raw code string from the bound code, for example a code from
            // AttendanceStatusType.
            case FIELD_ATTENDANCESTATUS:
                if (ourAttendanceStatus != null) {
                    values.add(ourAttendanceStatus.getValue());
                }
                break;
            // The raw code of the local status field, not the parent's status, whose getter throws
            // here.
            case FIELD_STATUS:
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;
            // Reads the reference's IdDt value. A lazily created, empty reference contributes
            // nothing once the filter runs.
            case FIELD_APPOINTMENT:
                if (ourAppointment != null) {
                    values.add(ourAppointment.getReference().getValue());
                }
                break;
            // Both "patient" and "subject" resolve to the same patient reference. This is one of
            // the places where a search parameter name differs from the field name.
            case FIELD_PATIENT:
            case "subject":
                if (ourPatient != null) {
                    values.add(ourPatient.getReference().getValue());
                }
                break;
            // Unknown parameters add nothing.
            default:
        }
        // Removes every occurrence of null, the literal "null" and the empty string. For example,
        // ["S|C", null, ""] becomes ["S|C"]. Composite entries that merely contain "null" are
        // kept.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }

    /**
     * Every parent accessor for children removed by this profile, and those for the replaced
     * patient, status and appointment, throws UnsupportedOperationException. Callers must use the
     * underscore-prefixed accessors instead.
     */
    @Deprecated @Override public CodeableConceptDt addReason() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public CodeableConceptDt addType() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public CodeableConceptDt getPriority() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public CodeableConceptDt getReasonFirstRep() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public CodeableConceptDt getTypeFirstRep() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public DurationDt getLength() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public IdentifierDt addIdentifier() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public IdentifierDt getIdentifierFirstRep() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public PeriodDt getPeriod() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public ResourceReferenceDt addEpisodeOfCare() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public ResourceReferenceDt addIncomingReferral() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public ResourceReferenceDt addIndication() {throw new UnsupportedOperationException("Deprecated method");}
    /**
     * Throws because appointment lives in the local field; use _getAppointment.
     */
    @Deprecated @Override public ResourceReferenceDt getAppointment() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public ResourceReferenceDt getPartOf() {throw new UnsupportedOperationException("Deprecated method");}
    /**
     * Throws because the patient lives in the local field; use _getPatient or getPatientReference.
     */
    @Deprecated @Override public ResourceReferenceDt getPatient() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public ResourceReferenceDt getServiceProvider() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter addIdentifier(IdentifierDt theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter addLocation(Encounter.Location theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter addParticipant(Encounter.Participant theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter addReason(CodeableConceptDt theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter addStatusHistory(Encounter.StatusHistory theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter addType(CodeableConceptDt theValue) {throw new UnsupportedOperationException("Deprecated method");}
    /**
     * Use _setAppointment instead.
     */
    @Deprecated @Override public Encounter setAppointment(ResourceReferenceDt theAppointment) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setClassElement(EncounterClassEnum theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setClassElement(BoundCodeDt<EncounterClassEnum> theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setEpisodeOfCare(List<ResourceReferenceDt> theEpisodeOfCare) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setHospitalization(Encounter.Hospitalization theHospitalization) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setIdentifier(List<IdentifierDt> theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setIncomingReferral(List<ResourceReferenceDt> theIncomingReferral) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setIndication(List<ResourceReferenceDt> theIndication) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setLength(DurationDt theLength) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setLocation(List<Encounter.Location> theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setPartOf(ResourceReferenceDt thePartOf) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setParticipant(List<Encounter.Participant> theValue) {throw new UnsupportedOperationException("Deprecated method");}
    /**
     * Use _setPatient or setPatientReference instead.
     */
    @Deprecated @Override public Encounter setPatient(ResourceReferenceDt thePatient) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setPeriod(PeriodDt thePeriod) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setPriority(CodeableConceptDt thePriority) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setReason(List<CodeableConceptDt> theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setServiceProvider(ResourceReferenceDt theServiceProvider) {throw new UnsupportedOperationException("Deprecated method");}
    /**
     * Both status setters throw; _setStatus stores into the local bound code instead.
     */
    @Deprecated @Override public Encounter setStatus(EncounterStateEnum theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setStatus(BoundCodeDt<EncounterStateEnum> theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setStatusHistory(List<Encounter.StatusHistory> theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter setType(List<CodeableConceptDt> theValue) {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter.Hospitalization getHospitalization() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter.Location addLocation() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter.Location getLocationFirstRep() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter.Participant addParticipant() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter.Participant getParticipantFirstRep() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter.StatusHistory addStatusHistory() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public Encounter.StatusHistory getStatusHistoryFirstRep() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public BoundCodeDt<EncounterClassEnum> getClassElementElement() {throw new UnsupportedOperationException("Deprecated method");}
    /**
     * Status reads also throw; use _getStatus, or _getStatus().getValue() for the code string.
     */
    @Deprecated @Override public BoundCodeDt<EncounterStateEnum> getStatusElement() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public String getClassElement() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public String getStatus() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public List<ResourceReferenceDt> getEpisodeOfCare() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public List<IdentifierDt> getIdentifier() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public List<ResourceReferenceDt> getIncomingReferral() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public List<ResourceReferenceDt> getIndication() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public List<Encounter.Location> getLocation() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public List<Encounter.Participant> getParticipant() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public List<CodeableConceptDt> getReason() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public List<Encounter.StatusHistory> getStatusHistory() {throw new UnsupportedOperationException("Deprecated method");}
    @Deprecated @Override public List<CodeableConceptDt> getType() {throw new UnsupportedOperationException("Deprecated method");}

    @Override
    public CuraEncounter wrap() {
        // Each call builds a new CuraEncounter around this instance.
        return new CuraEncounter(this);
    }

    /**
     * Equality requires the exact same runtime class and a non-empty id on this instance. Two
     * resources of this class with equal ids are equal, whatever their other fields hold.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // getClass comparison rather than instanceof, so a subclass instance never equals a plain
        // instance.
        if (o == null || (getClass() != o.getClass())) {
            return false;
        }
        // Without an id, an instance equals only itself, through the identity check above. Two
        // distinct id-less resources are never equal.
        if (getId().isEmpty()) {
            return false;
        }
        final CuraEncounterFHIR fhir = (CuraEncounterFHIR) o;
        // Compares the whole IdDt objects through Objects.equals.
        return Objects.equals(getId(), fhir.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the same IdDt that equals compares, so equal resources share a hash. Id-less
        // instances share a hash while staying unequal.
        return Objects.hashCode(getId());
    }

}
