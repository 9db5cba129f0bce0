package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ListResource;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListOrderCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraPlanSynchronizationList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * This class represents a snapshot of a list of items fetched from Cura Plan.
 */
@ResourceDef(name = CuraPlanSynchronizationListFHIR.FHIR_NAME, id = CuraPlanSynchronizationListFHIR.FHIR_ID, profile = CuraPlanSynchronizationListFHIR.FHIR_PROFILE)
@Description(value = "A bundle of items fetched from Cura Plan to be synchronized in Cura.")
public class CuraPlanSynchronizationListFHIR extends ListResource implements CuraFhirResource {

    // Extension urls
    public static final String FIELD_ACTIVITYPAUSEID = "activityPauseId";
    public static final String EXTURL_ACTIVITYPAUSEID = "http://curafhir.dk/x/CuraPlanSynchronizationList/activityPauseId";
    public static final String FIELD_APPOINTMENTID = "appointmentId";
    public static final String EXTURL_APPOINTMENTID = "http://curafhir.dk/x/CuraPlanSynchronizationList/appointmentId";
    public static final String FIELD_BANDID = "bandId";
    public static final String EXTURL_BANDID = "http://curafhir.dk/x/CuraPlanSynchronizationList/bandId";
    public static final String FIELD_GRANTEDPROCEDUREREQUESTID = "grantedProcedureRequestId";
    public static final String EXTURL_GRANTEDPROCEDUREREQUESTID = "http://curafhir.dk/x/CuraPlanSynchronizationList/grantedProcedureRequestId";
    public static final String FIELD_PLANNEDPROCEDUREREQUESTID = "plannedProcedureRequestId";
    public static final String EXTURL_PLANNEDPROCEDUREREQUESTID = "http://curafhir.dk/x/CuraPlanSynchronizationList/plannedProcedureRequestId";
    public static final String FIELD_PRACTITIONERID = "practitionerId";
    public static final String EXTURL_PRACTITIONERID = "http://curafhir.dk/x/CuraPlanSynchronizationList/practitionerId";
    public static final String FIELD_ENCOUNTERID = "encounterId";
    public static final String EXTURL_ENCOUNTERID = "http://curafhir.dk/x/CuraPlanSynchronizationList/encounterId";
    public static final String FIELD_PROCEDUREID = "procedureId";
    public static final String EXTURL_PROCEDUREID = "http://curafhir.dk/x/CuraPlanSynchronizationList/procedureId";
    public static final String FIELD_ORGANIZATIONID = "organizationId";
    public static final String EXTURL_ORGANIZATIONID = "http://curafhir.dk/x/CuraPlanSynchronizationList/organizationId";
    public static final String FIELD_DUTYROSTERSLOTID = "dutyRosterSlotId";
    public static final String EXTURL_DUTYROSTERSLOTID = "http://curafhir.dk/x/CuraPlanSynchronizationList/dutyRosterSlotId";

    public static final String FIELD_MODE = "mode";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_CITIZENID = "citizenId";
    public static final String EXTURL_CITIZENID = "http://curafhir.dk/x/CuraPlanSynchronizationList/citizenId";
    public static final String FIELD_INTERNALCONTACTID = "internalContactId";
    public static final String EXTURL_INTERNALCONTACTID = "http://curafhir.dk/x/CuraPlanSynchronizationList/internalContactId";
    public static final String FIELD_TRIAGEPLANID = "triagePlanId";
    public static final String EXTURL_TRIAGEPLANID = "http://curafhir.dk/x/CuraPlanSynchronizationList/triagePlanId";
    public static final String FIELD_NEGATIVECONSENTAGAINSTUSERID = "negativeConsentAgainstUserId";
    public static final String EXTURL_NEGATIVECONSENTAGAINSTUSERID = "http://curafhir.dk/x/CuraPlanSynchronizationList/negativeConsentAgainstUserId";
    public static final String FIELD_CAREPROVIDERID = "careProviderId";
    public static final String EXTURL_CAREPROVIDERID = "http://curafhir.dk/x/CuraPlanSynchronizationList/careProviderId";
    public static final String FIELD_SYNCHRONIZATIONDATETIME = "synchronizationDateTime";
    public static final String EXTURL_SYNCHRONIZATIONDATETIME = "http://curafhir.dk/x/CuraPlanSynchronizationList/synchronizationDateTime";

    /**
     * The resource keeps the standard List type name, and FHIR_PROFILE marks it as this profile.
     */
    public static final String FHIR_NAME = "List";
    public static final String FHIR_ID = "CuraPlanSynchronizationList";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraPlanSynchronizationList";

    /**
     * Replaces the mode element of the base List. The default is snapshot, matching the meaning of
     * this profile.
     */
    @Child(name = FIELD_MODE, min = 1, max = 1, order = Child.REPLACE_PARENT, type = {
        CodeDt.class}, modifier = true, summary = true)
    @Description(shortDefinition = "class", value = "The synchronization list represents a snapshot of a list of items from another source")
    protected BoundCodeDt<ListModeEnum> ourMode = new BoundCodeDt<>(ListModeEnum.VALUESET_BINDER, ListModeEnum.SNAPSHOT_LIST);

    /**
     * Replaces the status element of the base List. Each new instance starts as current.
     */
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, min = 1, max = 1, type = CodeDt.class, modifier = true, summary = true)
    @Description(shortDefinition = "status", value = "Indicates the current state of this list")
    protected BoundCodeDt<ListStatusEnum> ourStatus = new BoundCodeDt<>(ListStatusEnum.VALUESET_BINDER, ListStatusEnum.CURRENT);

    /**
     * The repeating id fields are written as extensions under their own URLs. A field stays null
     * until it is read through its getter or filled by setValuesFromMap.
     */
    @Child(name = FIELD_CITIZENID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The citizen id the synchronization is made for.")
    @Extension(url = EXTURL_CITIZENID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourCitizenId;

    @Child(name = FIELD_INTERNALCONTACTID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The internal contact of the citizen.")
    @Extension(url = EXTURL_INTERNALCONTACTID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourInternalContactId;

    @Child(name = FIELD_TRIAGEPLANID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The triage plan on the citizen.")
    @Extension(url = EXTURL_TRIAGEPLANID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourTriagePlanId;

    @Child(name = FIELD_NEGATIVECONSENTAGAINSTUSERID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The negative consent against a user for the citizen.")
    @Extension(url = EXTURL_NEGATIVECONSENTAGAINSTUSERID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourNegativeConsentAgainstUserId;

    @Child(name = FIELD_CAREPROVIDERID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The care provider for the citizen.")
    @Extension(url = EXTURL_CAREPROVIDERID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourCareProviderId;

    @Child(name = FIELD_ACTIVITYPAUSEID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "A set id of activities that should be paused, i.e. not delivered.")
    @Extension(url = EXTURL_ACTIVITYPAUSEID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourActivityPauseId;

    @Child(name = FIELD_APPOINTMENTID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The appointment id for the citizen")
    @Extension(url = EXTURL_APPOINTMENTID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourAppointmentId;

    @Child(name = FIELD_BANDID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The id of the time slot containing a list of activity plans (PlannedProcedureRequest) to be performed in that time slot, and a description of how to best deliver those activities.")
    @Extension(url = EXTURL_BANDID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourBandId;

    @Child(name = FIELD_GRANTEDPROCEDUREREQUESTID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The granted procedure request id for the appointment.")
    @Extension(url = EXTURL_GRANTEDPROCEDUREREQUESTID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourGrantedProcedureRequestId;

    @Child(name = FIELD_PLANNEDPROCEDUREREQUESTID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The planned procedure request id for the appointment.")
    @Extension(url = EXTURL_PLANNEDPROCEDUREREQUESTID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourPlannedProcedureRequestId;

    @Child(name = FIELD_PRACTITIONERID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The practitioner id assigned to the appointment.")
    @Extension(url = EXTURL_PRACTITIONERID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourPractitionerId;

    @Child(name = FIELD_ENCOUNTERID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The encounter id following the appointment.")
    @Extension(url = EXTURL_ENCOUNTERID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourEncounterId;

    @Child(name = FIELD_PROCEDUREID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The procedure id applied to the appointment.")
    @Extension(url = EXTURL_PROCEDUREID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourProcedureId;

    @Child(name = FIELD_ORGANIZATIONID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The organization id responsible for the appointment.")
    @Extension(url = EXTURL_ORGANIZATIONID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourOrganizationId;

    @Child(name = FIELD_DUTYROSTERSLOTID, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The slot id in the calendar to be booked.")
    @Extension(url = EXTURL_DUTYROSTERSLOTID, isModifier = false, definedLocally = false)
    protected List<StringDt> ourDutyRosterSlotId;

    /**
     * Exactly one value is expected. setValuesFromMap refuses more than one
     * synchronizationDateTime extension.
     */
    @Child(name = FIELD_SYNCHRONIZATIONDATETIME, min = 1, max = 1, type = DateTimeDt.class)
    @Description(value = "Date and time of synchronization.")
    @Extension(url = EXTURL_SYNCHRONIZATIONDATETIME, isModifier = false, definedLocally = false)
    protected DateTimeDt ourSynchronizationDateTime;

    // Inherited List elements that are hidden in this profile
    @Child(name = "code", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCode;

    @Child(name = "date", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourDate;

    @Child(name = "emptyReason", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEmptyReason;

    @Child(name = "encounter", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "entry", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEntry;

    @Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "note", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourNote;

    @Child(name = "orderedBy", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourOrderedBy;

    @Child(name = "source", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourSource;

    @Child(name = "subject", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourSubject;

    @Child(name = "title", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourTitle;

    @Override
    public boolean isEmpty() {
        if (super.isEmpty()) {
            // Empty only when the base List parts and every field declared here are empty. Mode
            // and status start with default values, so they are checked like the other fields.
            Object[] allParentParent = new Object[]{ourSynchronizationDateTime, ourCitizenId, ourInternalContactId, ourTriagePlanId, ourNegativeConsentAgainstUserId, ourCareProviderId,
                                                    ourActivityPauseId, ourAppointmentId, ourBandId, ourGrantedProcedureRequestId, ourPlannedProcedureRequestId,
                                                    ourPractitionerId, ourEncounterId, ourProcedureId, ourOrganizationId, ourDutyRosterSlotId, ourStatus, ourMode};
            // This array must name the same fields as getAllPopulatedChildElementsOfType. A field
            // added to the class but left out here is ignored when deciding emptiness.
            if (ElementUtil.isEmpty(allParentParent)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Keep this argument list in step with the array in isEmpty and with the @Child fields.
        // Any field left out here is never reported as a populated child.
        return ElementUtil.allPopulatedChildElements(theType, ourSynchronizationDateTime, ourCitizenId, ourInternalContactId, ourTriagePlanId, ourNegativeConsentAgainstUserId, ourCareProviderId,
                                                     ourActivityPauseId, ourAppointmentId, ourBandId, ourGrantedProcedureRequestId, ourPlannedProcedureRequestId,
                                                     ourPractitionerId, ourEncounterId, ourProcedureId, ourOrganizationId, ourDutyRosterSlotId, ourStatus, ourMode);
    }

    /**
     * Gets the value(s) for </b> (When did the synchronization list with CuraPlan elements happen? [dateTime]
     * Date and time of synchronization.
     * </p>
     *
     * @return <b>synchronizationDateTime</b>
     */
    public DateTimeDt _getSynchronizationDateTime() {
        // A null field is replaced by an empty value on first read, so the getter never returns
        // null.
        if (ourSynchronizationDateTime == null) {
            ourSynchronizationDateTime = new DateTimeDt();
        }
        return ourSynchronizationDateTime;
    }

    /**
     * Sets the value for <b> synchronizationDateTime</b> (When did the synchronization list with CuraPlan elements happen? [dateTime])
     * Date and time of synchronization.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setSynchronizationDateTime(DateTimeDt theValue) {
        // The given instance is kept itself. Passing null clears the field until the next get.
        ourSynchronizationDateTime = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the citizen id? [string]
     * The citizen id the synchronization is made for.
     * </p>
     *
     * @return <b>citizenId</b>
     */
    public List<StringDt> _getCitizenId() {
        // A null list is replaced by an empty list the first time it is read. The returned list is
        // the stored one, so adding to it changes this resource.
        if (ourCitizenId == null) {
            ourCitizenId = new ArrayList<>();
        }
        return ourCitizenId;
    }

    /**
     * Sets the value for <b> citizenId</b> (What is the citizen id? [string])
     * The citizen id the synchronization is made for.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setCitizenId(List<StringDt> theValue) {
        // The given list itself is kept, so later changes to it by the caller show up in this
        // resource. Passing null clears the field, and the next get creates a fresh empty list.
        ourCitizenId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (Who is the internal contact of the citizen id? [string]
     * The internal contact of the citizen.
     * </p>
     *
     * @return <b>internalContactId</b>
     */
    public List<StringDt> _getInternalContactId() {
        if (ourInternalContactId == null) {
            ourInternalContactId = new ArrayList<>();
        }
        return ourInternalContactId;
    }

    /**
     * Sets the value for <b> internalContactId</b> (Who is the internal contact of the citizen id? [string])
     * The internal contact of the citizen.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setInternalContactId(List<StringDt> theValue) {
        ourInternalContactId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the triage plan id? [string]
     * The triage plan on the citizen.
     * </p>
     *
     * @return <b>triagePlanId</b>
     */
    public List<StringDt> _getTriagePlanId() {
        if (ourTriagePlanId == null) {
            ourTriagePlanId = new ArrayList<>();
        }
        return ourTriagePlanId;
    }

    /**
     * Sets the value for <b> triagePlanId</b> (What is the triage plan id? [string])
     * The triage plan on the citizen.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setTriagePlanId(List<StringDt> theValue) {
        ourTriagePlanId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the negative consent against user id? [string]
     * The negative consent against a user for the citizen.
     * </p>
     *
     * @return <b>negativeConsentAgainstUserId</b>
     */
    public List<StringDt> _getNegativeConsentAgainstUserId() {
        if (ourNegativeConsentAgainstUserId == null) {
            ourNegativeConsentAgainstUserId = new ArrayList<>();
        }
        return ourNegativeConsentAgainstUserId;
    }

    /**
     * Sets the value for <b> negativeConsentAgainstUserId</b> (What is the negative consent against user id? [string])
     * The negative consent against a user for the citizen.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setNegativeConsentAgainstUserId(List<StringDt> theValue) {
        ourNegativeConsentAgainstUserId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the care provider id? [string]
     * The care provider for the citizen.
     * </p>
     *
     * @return <b>careProviderId</b>
     */
    public List<StringDt> _getCareProviderId() {
        if (ourCareProviderId == null) {
            ourCareProviderId = new ArrayList<>();
        }
        return ourCareProviderId;
    }

    /**
     * Sets the value for <b> careProviderId</b> (What is the care provider id? [string])
     * The care provider for the citizen.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setCareProviderId(List<StringDt> theValue) {
        ourCareProviderId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What are the paused activities? [string]
     * A set id of activities that should be paused, i.e. not delivered.
     * </p>
     *
     * @return <b>activityPauseId</b>
     */
    public List<StringDt> _getActivityPauseId() {
        if (ourActivityPauseId == null) {
            ourActivityPauseId = new ArrayList<>();
        }
        return ourActivityPauseId;
    }

    /**
     * Sets the value for <b> activityPauseId</b> (What are the paused activities? [string])
     * A set id of activities that should be paused, i.e. not delivered.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setActivityPauseId(List<StringDt> theValue) {
        ourActivityPauseId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the appointment id? [string]
     * The appointment id for the citizen
     * </p>
     *
     * @return <b>appointmentId</b>
     */
    public List<StringDt> _getAppointmentId() {
        if (ourAppointmentId == null) {
            ourAppointmentId = new ArrayList<>();
        }
        return ourAppointmentId;
    }

    /**
     * Sets the value for <b> appointmentId</b> (What is the appointment id? [string])
     * The appointment id for the citizen
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setAppointmentId(List<StringDt> theValue) {
        ourAppointmentId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the band? [string]
     * The id of the time slot containing a list of activity plans (PlannedProcedureRequest) to be performed in that time slot, and a description of how to best deliver those activities.
     * </p>
     *
     * @return <b>bandId</b>
     */
    public List<StringDt> _getBandId() {
        if (ourBandId == null) {
            ourBandId = new ArrayList<>();
        }
        return ourBandId;
    }

    /**
     * Sets the value for <b> bandId</b> (What is the band? [string])
     * The id of the time slot containing a list of activity plans (PlannedProcedureRequest) to be performed in that time slot, and a description of how to best deliver those activities.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setBandId(List<StringDt> theValue) {
        ourBandId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the granted procedure request id? [string]
     * The granted procedure request id for the appointment.
     * </p>
     *
     * @return <b>grantedProcedureRequestId</b>
     */
    public List<StringDt> _getGrantedProcedureRequestId() {
        if (ourGrantedProcedureRequestId == null) {
            ourGrantedProcedureRequestId = new ArrayList<>();
        }
        return ourGrantedProcedureRequestId;
    }

    /**
     * Sets the value for <b> grantedProcedureRequestId</b> (What is the granted procedure request id? [string])
     * The granted procedure request id for the appointment.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setGrantedProcedureRequestId(List<StringDt> theValue) {
        ourGrantedProcedureRequestId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the planned procedure request id? [string]
     * The planned procedure request id for the appointment.
     * </p>
     *
     * @return <b>plannedProcedureRequestId</b>
     */
    public List<StringDt> _getPlannedProcedureRequestId() {
        if (ourPlannedProcedureRequestId == null) {
            ourPlannedProcedureRequestId = new ArrayList<>();
        }
        return ourPlannedProcedureRequestId;
    }

    /**
     * Sets the value for <b> plannedProcedureRequestId</b> (What is the planned procedure request id? [string])
     * The planned procedure request id for the appointment.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setPlannedProcedureRequestId(List<StringDt> theValue) {
        ourPlannedProcedureRequestId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the practitioner? [string]
     * The practitioner id assigned to the appointment.
     * </p>
     *
     * @return <b>practitionerId</b>
     */
    public List<StringDt> _getPractitionerId() {
        if (ourPractitionerId == null) {
            ourPractitionerId = new ArrayList<>();
        }
        return ourPractitionerId;
    }

    /**
     * Sets the value for <b> practitionerId</b> (What is the practitioner? [string])
     * The practitioner id assigned to the appointment.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setPractitionerId(List<StringDt> theValue) {
        ourPractitionerId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the encounter? [string]
     * The encounter id following the appointment.
     * </p>
     *
     * @return <b>encounterId</b>
     */
    public List<StringDt> _getEncounterId() {
        if (ourEncounterId == null) {
            ourEncounterId = new ArrayList<>();
        }
        return ourEncounterId;
    }

    /**
     * Sets the value for <b> encounterId</b> (What is the encounter? [string])
     * The encounter id following the appointment.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setEncounterId(List<StringDt> theValue) {
        ourEncounterId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the procedure id? [string]
     * The procedure id applied to the appointment.
     * </p>
     *
     * @return <b>procedureId</b>
     */
    public List<StringDt> _getProcedureId() {
        if (ourProcedureId == null) {
            ourProcedureId = new ArrayList<>();
        }
        return ourProcedureId;
    }

    /**
     * Sets the value for <b> procedureId</b> (What is the procedure id? [string])
     * The procedure id applied to the appointment.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setProcedureId(List<StringDt> theValue) {
        ourProcedureId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the organization id? [string]
     * The organization id responsible for the appointment.
     * </p>
     *
     * @return <b>organizationId</b>
     */
    public List<StringDt> _getOrganizationId() {
        if (ourOrganizationId == null) {
            ourOrganizationId = new ArrayList<>();
        }
        return ourOrganizationId;
    }

    /**
     * Sets the value for <b> organizationId</b> (What is the organization id? [string])
     * The organization id responsible for the appointment.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setOrganizationId(List<StringDt> theValue) {
        ourOrganizationId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the duty roster slot id? [string]
     * The slot id in the calendar to be booked.
     * </p>
     *
     * @return <b>dutyRosterSlotId</b>
     */
    public List<StringDt> _getDutyRosterSlotId() {
        if (ourDutyRosterSlotId == null) {
            ourDutyRosterSlotId = new ArrayList<>();
        }
        return ourDutyRosterSlotId;
    }

    /**
     * Sets the value for <b> dutyRosterSlotId</b> (What is the duty roster slot id? [string])
     * The slot id in the calendar to be booked.
     * </p>
     *
     * @return this resource
     */
    public CuraPlanSynchronizationListFHIR _setDutyRosterSlotId(List<StringDt> theValue) {
        ourDutyRosterSlotId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for </b> (What is the synchronization list status? [code]
     * Indicates the current state of this list
     * </p>
     *
     * @return <b>status</b>
     */
    public BoundCodeDt<ListStatusEnum> _getStatus() {
        // This path is reached only when the field was set to null, for example by
        // setValuesFromMap. The recreated value has no code, unlike the CURRENT default set at
        // construction.
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ListStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Gets the value(s) for </b> (Name of the synchronization list? [code]
     * The synchronization list represents a snapshot of a list of items from another source
     * </p>
     *
     * @return <b>mode</b>
     */
    public BoundCodeDt<ListModeEnum> _getMode() {
        // As with status, a recreated mode has no code, unlike the SNAPSHOT default set at
        // construction.
        if (ourMode == null) {
            ourMode = new BoundCodeDt<>(ListModeEnum.VALUESET_BINDER);
        }
        return ourMode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {

        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // The id and contained resources are set before the extensions are read, and this is
        // passed along to each extraction.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Check that the extensions exists in the map
        boolean extensionMapExists = valueMap.get("extension") != null;
        // The size check comes before the read. A second synchronizationDateTime extension is
        // refused here rather than being dropped silently by the iterator().next() below, which
        // only takes the first value.
        ValueFromObjectUtil.validateMaxSizeOfList(
                extensionMapExists ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_SYNCHRONIZATIONDATETIME) : null, EXTURL_SYNCHRONIZATIONDATETIME, 1);
        // The single value is taken as the first element of the collection stored under the
        // extension URL. The containsKey guard stops next() from running on a key that has no
        // entry.
        ourSynchronizationDateTime = ValueFromObjectUtil
                .getValueFromObject(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_SYNCHRONIZATIONDATETIME)
                                             ? ((List<?>)((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_SYNCHRONIZATIONDATETIME)).iterator().next() : null,
                        DateTimeDt.class, this);
        // Every repeating id field follows the same pattern. All values under its extension URL
        // are passed on, or null when the URL is absent. The result replaces the current list, and
        // nothing is merged with it.
        ourCitizenId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_CITIZENID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_CITIZENID) : null, StringDt.class, this);
        ourInternalContactId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_INTERNALCONTACTID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_INTERNALCONTACTID) : null, StringDt.class, this);
        ourTriagePlanId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_TRIAGEPLANID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_TRIAGEPLANID) : null, StringDt.class, this);
        ourNegativeConsentAgainstUserId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_NEGATIVECONSENTAGAINSTUSERID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_NEGATIVECONSENTAGAINSTUSERID) : null, StringDt.class, this);
        ourCareProviderId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_CAREPROVIDERID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_CAREPROVIDERID) : null, StringDt.class, this);
        ourActivityPauseId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_ACTIVITYPAUSEID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_ACTIVITYPAUSEID) : null, StringDt.class, this);
        ourAppointmentId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_APPOINTMENTID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_APPOINTMENTID) : null, StringDt.class, this);
        ourBandId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_BANDID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_BANDID) : null, StringDt.class, this);
        ourGrantedProcedureRequestId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_GRANTEDPROCEDUREREQUESTID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_GRANTEDPROCEDUREREQUESTID) : null, StringDt.class, this);
        ourPlannedProcedureRequestId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_PLANNEDPROCEDUREREQUESTID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_PLANNEDPROCEDUREREQUESTID) : null, StringDt.class, this);
        ourPractitionerId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_PRACTITIONERID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_PRACTITIONERID) : null, StringDt.class, this);
        ourEncounterId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_ENCOUNTERID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_ENCOUNTERID) : null, StringDt.class, this);
        ourProcedureId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_PROCEDUREID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_PROCEDUREID) : null, StringDt.class, this);
        ourOrganizationId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_ORGANIZATIONID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_ORGANIZATIONID) : null, StringDt.class, this);
        ourDutyRosterSlotId = ValueFromObjectUtil
                .getValueFromObjectInList(valueMap, extensionMapExists && ((MultiValuedMap<String, ?>)valueMap.get("extension")).containsKey(EXTURL_DUTYROSTERSLOTID)
                                                   ? ((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_DUTYROSTERSLOTID) : null, StringDt.class, this);
        // Status may arrive as a single value or as a list. A list is limited to one element, and
        // only that first element is used.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        ourStatus = ValueFromObjectUtil
                .getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List<?>)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), ListStatusEnum.VALUESET_BINDER);
        // Mode follows the same rule as status: at most one value, and the first element is used
        // when a list is given.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_MODE), FIELD_MODE, 1);
        ourMode = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_MODE) instanceof List ? ((List<?>)valueMap.get(FIELD_MODE)).get(0) : valueMap.get(FIELD_MODE),
                                                                    ListModeEnum.VALUESET_BINDER);

        // This list must name every extension URL read above. A URL missing from it is handled as
        // unknown even though it was already mapped to a field.
        ValueFromObjectUtil.handleUnknownExtensions(this, this,
                Arrays.asList(EXTURL_SYNCHRONIZATIONDATETIME, EXTURL_CITIZENID, EXTURL_INTERNALCONTACTID, EXTURL_TRIAGEPLANID, EXTURL_NEGATIVECONSENTAGAINSTUSERID, EXTURL_CAREPROVIDERID,
                              EXTURL_ACTIVITYPAUSEID, EXTURL_APPOINTMENTID, EXTURL_BANDID, EXTURL_GRANTEDPROCEDUREREQUESTID, EXTURL_PLANNEDPROCEDUREREQUESTID, EXTURL_PRACTITIONERID,
                              EXTURL_ENCOUNTERID, EXTURL_PROCEDUREID, EXTURL_ORGANIZATIONID, EXTURL_DUTYROSTERSLOTID),
                valueMap);
    }

    /**
     * Returns the string values for one search parameter name. An unknown name, or a field that
     * was never set, gives an empty list. The result has no nulls, no "null" strings and no empty
     * strings.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> returnValue = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                // An instance with no id adds nothing for "_id".
                if (!getId().isEmpty()) {
                    returnValue.add(getId().getValue());
                }
                break;
            case "citizenId":
                // The field is checked directly instead of through the lazy getter, so a search
                // never creates an empty list as a side effect.
                if (ourCitizenId != null) {
                    for (StringDt value : ourCitizenId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "internalContactId":
                if (ourInternalContactId != null) {
                    for (StringDt value : ourInternalContactId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "triagePlanId":
                if (ourTriagePlanId != null) {
                    for (StringDt value : ourTriagePlanId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "negativeConsentAgainstUserId":
                if (ourNegativeConsentAgainstUserId != null) {
                    for (StringDt value : ourNegativeConsentAgainstUserId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "careProviderId":
                if (ourCareProviderId != null) {
                    for (StringDt value : ourCareProviderId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "activityPauseId":
                if (ourActivityPauseId != null) {
                    for (StringDt value : ourActivityPauseId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "appointmentId":
                if (ourAppointmentId != null) {
                    for (StringDt value : ourAppointmentId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "bandId":
                if (ourBandId != null) {
                    for (StringDt value : ourBandId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "grantedProcedureRequestId":
                if (ourGrantedProcedureRequestId != null) {
                    for (StringDt value : ourGrantedProcedureRequestId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "plannedProcedureRequestId":
                if (ourPlannedProcedureRequestId != null) {
                    for (StringDt value : ourPlannedProcedureRequestId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "practitionerId":
                if (ourPractitionerId != null) {
                    for (StringDt value : ourPractitionerId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "encounterId":
                if (ourEncounterId != null) {
                    for (StringDt value : ourEncounterId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "procedureId":
                if (ourProcedureId != null) {
                    for (StringDt value : ourProcedureId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "organizationId":
                if (ourOrganizationId != null) {
                    for (StringDt value : ourOrganizationId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "dutyRosterSlotId":
                if (ourDutyRosterSlotId != null) {
                    for (StringDt value : ourDutyRosterSlotId) {
                        returnValue.add(value.toString());
                    }
                }
                break;
            case "synchronizationDateTime":
                if (ourSynchronizationDateTime != null) {
                    // Uses the string form of the date, as it would be written out, for matching.
                    returnValue.add(ourSynchronizationDateTime.getValueAsString());
                }
                break;
            case "status":
                if (ourStatus != null) {
                    // The raw code string of the status is used, for example "current" for the
                    // default.
                    returnValue.add(ourStatus.getValue());
                }
                break;
            case "mode":
                if (ourMode != null) {
                    // The raw code string of the mode is used, for example "snapshot" for the
                    // default.
                    returnValue.add(ourMode.getValue());
                }
                break;
            default:
                break;
        }
        // Remove nulls, textual null and the empty string.
        returnValue.removeAll(Arrays.asList(null, "null", ""));
        // removeAll deletes every occurrence of the three values, not just the first. A list
        // holding "", "a", "" therefore returns only "a".
        return returnValue;
    }

    /**************************************************************
     * Deprecated methods
     ***************************************************************/
    /**
     * Gets the value(s) for </b>[This field is not used]
     * </p>
     *
     * @return <b>orderedBy</b>
     */
    @Deprecated
    @Override
    public BoundCodeableConceptDt getOrderedBy() {
        // Inherited List accessors for elements hidden by this profile always throw. The _get
        // methods for this class are used instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the value(s) for </b>[This field is not used]
     * </p>
     *
     * @return <b>code</b>
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the value(s) for </b>[This field is not used]
     * </p>
     *
     * @return <b>emptyReason</b>
     */
    @Deprecated
    @Override
    public CodeableConceptDt getEmptyReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add a value for <b>identifier</b> [This field is not used]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the first repetition for <b>identifier</b> (What is the synchronization list id? [string],
     * [This field is not used]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the value(s) for </b>[This field is not used]
     * </p>
     *
     * @return <b>encounter</b>
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the value(s) for </b>[This field is not used]
     * </p>
     *
     * @return <b>source</b>
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSource() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the value(s) for </b>[This field is not used]
     * </p>
     *
     * @return <b>subject</b>
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add a value for <b>entry</b> [This field is not used]
     * </p>
     *
     * @param theValue The entry to add
     */
    @Deprecated
    @Override
    public ListResource addEntry(ListResource.Entry theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Add a value for <b>identifier</b> [This field is not used]
     * </p>
     *
     * @param theValue The identifier to add
     */
    @Deprecated
    @Override
    public ListResource addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>code</b> [This field is not used]
     * </p>
     *
     * @param theValue The code
     */
    @Deprecated
    @Override
    public ListResource setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value(s) for </b> [This field is not used]
     * </p>
     *
     * @param theValue The date
     */
    @Deprecated
    @Override
    public ListResource setDate(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>date</b> [This field is not used]
     * </p>
     *
     * @param theDate The date
     * @param thePrecision The precision
     */
    @Deprecated
    @Override
    public ListResource setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>date</b> [This field is not used]
     * </p>
     *
     * @param theDate The date
     */
    @Deprecated
    @Override
    public ListResource setDateWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>emptyReason</b> [This field is not used]
     * </p>
     *
     * @param theValue The emptyReason
     */
    @Deprecated
    @Override
    public ListResource setEmptyReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>encounter</b> [This field is not used]
     * </p>
     *
     * @param theValue The encounter
     */
    @Deprecated
    @Override
    public ListResource setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>entry</b> [This field is not used]
     * </p>
     *
     * @param theValue The entry
     */
    @Deprecated
    @Override
    public ListResource setEntry(List<ListResource.Entry> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value(s) for </b> (What is the synchronization list id? [string]
     * [This field is not used]
     *
     * @param theIdentifier The identifier
     */
    @Deprecated
    @Override
    public ListResource setIdentifier(List<IdentifierDt> theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value(s) for </b> (Name of the synchronization list? [code]
     * [This field is not used]
     * </p>
     *
     * @param theValue The mode
     */
    @Deprecated
    @Override
    public ListResource setMode(ListModeEnum theValue) {
        // Mode and status can only be changed through _getMode and _getStatus. The inherited
        // setters always throw.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value(s) for </b>[This field is not used]
     * </p>
     *
     * @param theValue The mode
     */
    @Deprecated
    @Override
    public ListResource setMode(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>note</b> [This field is not used]
     * </p>
     *
     * @param theValue The note
     */
    @Deprecated
    @Override
    public ListResource setNote(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>note</b> [This field is not used]
     * </p>
     *
     * @param theString The note
     */
    @Deprecated
    @Override
    public ListResource setNote(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>orderedBy</b> [This field is not used]
     * </p>
     *
     * @param theValue The orderedBy
     */
    @Deprecated
    @Override
    public ListResource setOrderedBy(BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>orderedBy</b> [This field is not used]
     * </p>
     *
     * @param theValue The orderedBy
     */
    @Deprecated
    @Override
    public ListResource setOrderedBy(ListOrderCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>source</b> [This field is not used]
     * </p>
     *
     * @param theValue The source
     */
    @Deprecated
    @Override
    public ListResource setSource(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>status</b> [This field is not used]
     * </p>
     *
     * @param theValue The status
     */
    @Deprecated
    @Override
    public ListResource setStatus(ListStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>status</b> [This field is not used]
     * </p>
     *
     * @param theValue The status
     */
    @Deprecated
    @Override
    public ListResource setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>subject</b> [This field is not used]
     * </p>
     *
     * @param theValue The subject
     */
    @Deprecated
    @Override
    public ListResource setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>title</b> [This field is not used]
     * </p>
     *
     * @param theValue The title
     */
    @Deprecated
    @Override
    public ListResource setTitle(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Sets the value for <b>title</b> [This field is not used]
     * </p>
     *
     * @param theString The title
     */
    @Deprecated
    @Override
    public ListResource setTitle(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Adds a new value for <b>entry</b> [This field is not used]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public ListResource.Entry addEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the first repetition for <b>entry</b> [This field is not used]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public ListResource.Entry getEntryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the element for <b>mode</b> [This field is not used] (Name of the synchronization list id? [code]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public BoundCodeDt getModeElement() {
        // The inherited element getters for mode and status always throw. Use _getMode and
        // _getStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the element for <b>status</b> [This field is not used] (Is this CuraPlanSynchronizationList an active synchronization list? [code]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the element for <b>date</b> [This field is not used]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public DateTimeDt getDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the element for <b>note</b> [This field is not used]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public StringDt getNoteElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the element for <b>title</b> [This field is not used]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public StringDt getTitleElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the value for <b>mode</b> [This field is not used] (Name of the synchronization list id? [code])
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public String getMode() {
        // Throws even though mode is part of this profile. The string form can be read with
        // _getMode().getValue().
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the value for <b>note</b> [This field is not used]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public String getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the value for <b>status</b> [This field is not used]  (Is this CuraPlanSynchronizationList an active synchronization list? [code])
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public String getStatus() {
        // Throws even though status is part of this profile. The string form can be read with
        // _getStatus().getValue().
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the value for <b>title</b> [This field is not used]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public String getTitle() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the values for <b>date</b> [This field is not used]
     * </p>
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public Date getDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the value(s) for </b>[This field is not used]
     * </p>
     *
     * @return <b>entry</b>
     */
    @Deprecated
    @Override
    public List getEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Gets the value(s) for </b> (What is the synchronization list id? [string]
     * [This field is not used]
     * </p>
     *
     * @return <b>identifier</b>
     */
    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraPlanSynchronizationList wrap() {
        // Each call returns a new wrapper around this same instance. Changes made through the
        // wrapper affect this resource.
        return new CuraPlanSynchronizationList(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A resource without an id is equal only to itself, so two unsaved instances never count
        // as equal even when their content is the same.
        if ((o == null) || (getClass() != o.getClass()) || this.getId().isEmpty()) {
            return false;
        }
        CuraPlanSynchronizationListFHIR curaPlanSynchronizationList = (CuraPlanSynchronizationListFHIR)o;
        // Equality depends only on the id. Two instances with the same id but different content
        // are equal.
        return Objects.equals(this.getId(), curaPlanSynchronizationList.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, which keeps the hash consistent with equality
        // for instances that have an id.
        return Objects.hashCode(this.getId());
    }
}
