package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionVerificationStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FSIIIHealthConditionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionFollowup;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * This wraps an FSIIIHealthConditionFHIR resource, a Condition under FHIR_PROFILE, and exposes
 * typed getters and setters that read and write the wrapped resource directly. Construction either
 * claims the profile or rejects a resource tagged with other profiles.
 */
public class FSIIIHealthCondition extends FhirWrapper<FSIIIHealthConditionFHIR> implements SupportsCuraUnfinished, AssessmentCondition,
        AssessmentConditionFollowup {

    // --------------------------------------------------------------
    // Constants
    // --------------------------------------------------------------

    public final static String FHIR_ID = "FSIIIHealthCondition";

    /**
     * This is the FHIR resource type, shared with every other Condition profile.
     */
    public final static String FHIR_NAME = "Condition";

    /**
     * The profile URL is checked and stamped in registerProfile. It must match exactly, because
     * the comparison is plain string equality.
     */
    public final static String FHIR_PROFILE = "http://curafhir.dk/p/FSIIIHealthCondition";

    // --------------------------------------------------------------
    // Search params
    // --------------------------------------------------------------

    /**
     * <b>Fluent Client</b> search parameter constant for <b>unfinished.practitioner</b>
     * <p>
     * Description: <b>Indicates who has completed the assessment</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Condition.unfinished.practitioner</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-unfinished-practitioner", path = "Condition.unfinished.practitioner")
    public final static String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>unfinished.practitioner</b>
     * <p>
     * Description: <b>Indicates who has completed the assessment</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Condition.unfinished.practitioner</b><br>
     * </p>
     */
    public final static FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);

    /**
     * Constant for fluent queries to be used to add include statements. Specifies
     * the path value of "<b>Condition:unfinished.practitioner</b>".
     */
    public final static Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("Condition:unfinished.practitioner");

    /**
     * <b>Fluent Client</b> search parameter constant for <b>unfinished.date</b>
     * <p>
     * Description: <b>Date the assessment was completed.</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Condition.unfinished.date</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-unfinished-date", path = "Condition.unfinished.date")
    public final static String SP_UNFINISHED_DATE = "unfinished.date";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>unfinished.date</b>
     * <p>
     * Description: <b>Date the assessment was completed.</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Condition.unfinished.date</b><br>
     * </p>
     */
    public final static DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>lastAssertedDate</b>
     * <p>
     * Description: <b>Date record was believed accurate</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Condition.lastAssertedDate</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-lastAssertedDate", path = "Condition.lastAssertedDate")
    public final static String SP_LASTASSERTEDDATE = "lastAssertedDate";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>lastAssertedDate</b>
     * <p>
     * Description: <b>Date record was believed accurate</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Condition.lastAssertedDate</b><br>
     * </p>
     */
    public final static DateClientParam LASTASSERTEDDATE = new DateClientParam(SP_LASTASSERTEDDATE);

    /**
     * <b>Fluent Client</b> search parameter constant for
     * <b>followUp.responsibleFollowupOrganization</b>
     * <p>
     * Description: <b>Organization responsible for the Followup</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Condition.followUp.responsibleFollowupOrganization</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-followUp-responsibleFollowupOrganization", path = "Condition.followUp.responsibleFollowupOrganization")
    public final static String SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = "followUp.responsibleFollowupOrganization";

    /**
     * <b>Fluent Client</b> search parameter constant for
     * <b>followUp.responsibleFollowupOrganization</b>
     * <p>
     * Description: <b>Organization responsible for the Followup</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Condition.followUp.responsibleFollowupOrganization</b><br>
     * </p>
     */
    public final static FhirReferenceClientParam FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);

    /**
     * Constant for fluent queries to be used to add include statements. Specifies
     * the path value of "<b>Condition:followUp.responsibleFollowupOrganization</b>".
     */
    public final static Include INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("Condition:followUp.responsibleFollowupOrganization");

    /**
     * <b>Fluent Client</b> search parameter constant for <b>followUp.followupDate</b>
     * <p>
     * Description: <b>Date the followup is expected to occur - display</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Condition.followUp.followupDate</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-followUp-followupDate", path = "Condition.followUp.followupDate")
    public final static String SP_FOLLOWUP_FOLLOWUPDATE = "followUp.followupDate";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>followUp.followupDate</b>
     * <p>
     * Description: <b>Date the followup is expected to occur - display</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Condition.followUp.followupDate</b><br>
     * </p>
     */
    public final static DateClientParam FOLLOWUP_FOLLOWUPDATE = new DateClientParam(SP_FOLLOWUP_FOLLOWUPDATE);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area</b>
     * <p>
     * Description: <b>Area of concern or default area</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Condition.area</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-area", path = "Condition.area")
    public final static String SP_AREA = "area";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area</b>
     * <p>
     * Description: <b>Area of concern or default area</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Condition.area</b><br>
     * </p>
     */
    public final static TokenClientParam AREA = new TokenClientParam(SP_AREA);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area.system</b>
     * <p>
     * Description: <b>Identity of the terminology system</b><br>
     * Type: <b>uri</b><br>
     * Path: <b>Condition.area.system</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-area-system", path = "Condition.area.system")
    public final static String SP_AREA_SYSTEM = "area.system";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area.system</b>
     * <p>
     * Description: <b>Identity of the terminology system</b><br>
     * Type: <b>uri</b><br>
     * Path: <b>Condition.area.system</b><br>
     * </p>
     */
    public final static UriClientParam AREA_SYSTEM = new UriClientParam(SP_AREA_SYSTEM);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area.version</b>
     * <p>
     * Description: <b>Version of the system - if relevant</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.area.version</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-area-version", path = "Condition.area.version")
    public final static String SP_AREA_VERSION = "area.version";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area.version</b>
     * <p>
     * Description: <b>Version of the system - if relevant</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.area.version</b><br>
     * </p>
     */
    public final static StringClientParam AREA_VERSION = new StringClientParam(SP_AREA_VERSION);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area.code</b>
     * <p>
     * Description: <b>Symbol in syntax defined by the system</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.area.code</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-area-code", path = "Condition.area.code")
    public final static String SP_AREA_CODE = "area.code";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area.code</b>
     * <p>
     * Description: <b>Symbol in syntax defined by the system</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.area.code</b><br>
     * </p>
     */
    public final static StringClientParam AREA_CODE = new StringClientParam(SP_AREA_CODE);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area.display</b>
     * <p>
     * Description: <b>Representation defined by the system</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.area.display</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-area-display", path = "Condition.area.display")
    public final static String SP_AREA_DISPLAY = "area.display";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area.display</b>
     * <p>
     * Description: <b>Representation defined by the system</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.area.display</b><br>
     * </p>
     */
    public final static StringClientParam AREA_DISPLAY = new StringClientParam(SP_AREA_DISPLAY);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area.userSelected</b>
     * <p>
     * Description: <b>If this coding was chosen directly by the user</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Condition.area.userSelected</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-area-userSelected", path = "Condition.area.userSelected")
    public final static String SP_AREA_USERSELECTED = "area.userSelected";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>area.userSelected</b>
     * <p>
     * Description: <b>If this coding was chosen directly by the user</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Condition.area.userSelected</b><br>
     * </p>
     */
    public final static TokenClientParam AREA_USERSELECTED = new TokenClientParam(SP_AREA_USERSELECTED);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>patient</b>
     * <p>
     * Description: <b>Who has the assessment</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Condition.patient</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-patient", path = "Condition.patient")
    public final static String SP_PATIENT = "patient";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>patient</b>
     * <p>
     * Description: <b>Who has the assessment</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Condition.patient</b><br>
     * </p>
     */
    public final static FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);

    /**
     * Constant for fluent queries to be used to add include statements. Specifies
     * the path value of "<b>Condition:patient</b>".
     */
    public final static Include INCLUDE_PATIENT = new Include("Condition:patient");

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code</b>
     * <p>
     * Description: <b>Effect on/impact on health</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Condition.code</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code", path = "Condition.code")
    public final static String SP_CODE = "code";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code</b>
     * <p>
     * Description: <b>Effect on/impact on health</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Condition.code</b><br>
     * </p>
     */
    public final static TokenClientParam CODE = new TokenClientParam(SP_CODE);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding</b>
     * <p>
     * Description: <b>Task code as defined in a terminology system</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Condition.code.coding</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding", path = "Condition.code.coding")
    public final static String SP_CODE_CODING = "code.coding";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding</b>
     * <p>
     * Description: <b>Task code as defined in a terminology system</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Condition.code.coding</b><br>
     * </p>
     */
    public final static TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding.system</b>
     * <p>
     * Description: <b>Identity of the terminology system</b><br>
     * Type: <b>uri</b><br>
     * Path: <b>Condition.code.coding.system</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding-system", path = "Condition.code.coding.system")
    public final static String SP_CODE_CODING_SYSTEM = "code.coding.system";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding.system</b>
     * <p>
     * Description: <b>Identity of the terminology system</b><br>
     * Type: <b>uri</b><br>
     * Path: <b>Condition.code.coding.system</b><br>
     * </p>
     */
    public final static UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding.version</b>
     * <p>
     * Description: <b>Version of the system - if relevant</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.code.coding.version</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding-version", path = "Condition.code.coding.version")
    public final static String SP_CODE_CODING_VERSION = "code.coding.version";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding.version</b>
     * <p>
     * Description: <b>Version of the system - if relevant</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.code.coding.version</b><br>
     * </p>
     */
    public final static StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding.code</b>
     * <p>
     * Description: <b>Symbol in syntax defined by the system</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.code.coding.code</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding-code", path = "Condition.code.coding.code")
    public final static String SP_CODE_CODING_CODE = "code.coding.code";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding.code</b>
     * <p>
     * Description: <b>Symbol in syntax defined by the system</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.code.coding.code</b><br>
     * </p>
     */
    public final static StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding.display</b>
     * <p>
     * Description: <b>Representation defined by the system</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.code.coding.display</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding-display", path = "Condition.code.coding.display")
    public final static String SP_CODE_CODING_DISPLAY = "code.coding.display";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding.display</b>
     * <p>
     * Description: <b>Representation defined by the system</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.code.coding.display</b><br>
     * </p>
     */
    public final static StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding.userSelected</b>
     * <p>
     * Description: <b>If this coding was chosen directly by the user</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Condition.code.coding.userSelected</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-coding-userSelected", path = "Condition.code.coding.userSelected")
    public final static String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.coding.userSelected</b>
     * <p>
     * Description: <b>If this coding was chosen directly by the user</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Condition.code.coding.userSelected</b><br>
     * </p>
     */
    public final static TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.text</b>
     * <p>
     * Description: <b>Effect on/impact on health - description for display</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.code.text</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-code-text", path = "Condition.code.text")
    public final static String SP_CODE_TEXT = "code.text";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>code.text</b>
     * <p>
     * Description: <b>Effect on/impact on health - description for display</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.code.text</b><br>
     * </p>
     */
    public final static StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

    /**
     * This value set URL is declared for verification status, but the class itself never reads it.
     */
    public final static String VS_VERIFICATIONSTATUS = "http://hl7.org/fhir/ValueSet/condition-ver-status";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>verificationStatus</b>
     * <p>
     * Description: <b>Status of the record in relation to the assessment</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.verificationStatus</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-verificationStatus", path = "Condition.verificationStatus")
    public final static String SP_VERIFICATIONSTATUS = "verificationStatus";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>verificationStatus</b>
     * <p>
     * Description: <b>Status of the record in relation to the assessment</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.verificationStatus</b><br>
     * </p>
     */
    public final static StringClientParam VERIFICATIONSTATUS = new StringClientParam(SP_VERIFICATIONSTATUS);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>abatement</b>
     * <p>
     * Description: <b>Date the effect of the state of health has ceased</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Condition.abatement</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-abatement", path = "Condition.abatement")
    public final static String SP_ABATEMENT = "abatement";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>abatement</b>
     * <p>
     * Description: <b>Date the effect of the state of health has ceased</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Condition.abatement</b><br>
     * </p>
     */
    public final static DateClientParam ABATEMENT = new DateClientParam(SP_ABATEMENT);

    /**
     * <b>Fluent Client</b> search parameter constant for <b>notes</b>
     * <p>
     * Description: <b>Notes about the condition eg follow up plan or other observations</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.notes</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Condition-notes", path = "Condition.notes")
    public final static String SP_NOTES = "notes";

    /**
     * <b>Fluent Client</b> search parameter constant for <b>notes</b>
     * <p>
     * Description: <b>Notes about the condition eg follow up plan or other observations</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Condition.notes</b><br>
     * </p>
     */
    public final static StringClientParam NOTES = new StringClientParam(SP_NOTES);

    // --------------------------------------------------------------
    // MAP
    // --------------------------------------------------------------

    /**
     * This map has a key that is the name of the search parameter, and a value that
     * is an IParam describing the parameter
     */
    private static Map<String, IParam> clientParamMap;

    // --------------------------------------------------------------
    // Json Fields
    // --------------------------------------------------------------
    public final static String FIELD_UNFINISHED = "unfinished";
    /**
     * FIELD_ constants give the JSON element names. Some of them share text with the SP_ names,
     * but they are a separate namespace and are not used as map keys.
     */
    public final static String FIELD_LASTASSERTEDDATE = "lastAssertedDate";
    /**
     * The JSON element name is "followUp"; its nested search parameters use the "followUp."
     * prefix.
     */
    public final static String FIELD_FOLLOWUP = "followUp";
    public final static String FIELD_AREA = "area";
    /**
     * The JSON field is "patient", even though the accessors are named getCitizen and setCitizen.
     */
    public final static String FIELD_PATIENT = "patient";
    /**
     * "code" is both a JSON field and a search parameter name, and the SP_ constant is the one the
     * map uses.
     */
    public final static String FIELD_CODE = "code";
    public final static String FIELD_VERIFICATIONSTATUS = "verificationStatus";
    public final static String FIELD_ABATEMENT = "abatement";
    public final static String FIELD_NOTES = "notes";

    // --------------------------------------------------------------
    // Constructors
    // --------------------------------------------------------------
    public FSIIIHealthCondition() {
        // This delegates so that the null case is handled in one place, which creates an empty
        // resource.
        this(null);
    }

    /**
     * An existing resource is wrapped rather than copied, so changes made through this wrapper
     * alter the caller's object.
     */
    public FSIIIHealthCondition(FSIIIHealthConditionFHIR condition) {
        // A null argument gets a fresh, empty resource, so the wrapper always has something to
        // read and write through. Every getter below depends on this: none of them checks whether
        // the wrapped resource exists.
        super(condition == null ? new FSIIIHealthConditionFHIR() : condition);

        // This runs after super() so the wrapped resource is already set. For a new resource it
        // stamps FHIR_PROFILE into meta. For a resource passed in that carries other profiles but
        // not this one, it throws IllegalStateException, so construction fails rather than
        // wrapping the wrong kind of Condition.
        registerProfile();
    }

    /**
     * Method that is concerned with updating the 'meta' field provided to this
     * FhirWrapper. If the wrapped resource contains no profile identifiers, this
     * wrapper's own profile is added to the profile field. If profiles are present
     * but do not include the value of {@link #getFhirProfile()}, an
     * {@linkplain IllegalStateException exception} is thrown. Otherwise nothing is
     * added to the Meta field.
     */
    private void registerProfile() {
        // 1 - Make a list of the profiles currently provided
        List<String> profiles = fhir.getMeta().getProfile().stream().map(c -> c.getValue()).collect(Collectors.toList());

        // An empty profile list counts as "not yet claimed", and only then is the profile added. A
        // list that already contains the profile is left alone, so wrapping the same resource
        // twice does not add a duplicate entry.
        if (profiles.isEmpty()) {
            // 2 - If the list is empty, add the local profile
            fhir.getMeta().addProfile(getFhirProfile());

        } else if (!profiles.contains(getFhirProfile())) {
            // 3 - If the list does not directly contain the local profile, stop
            // execution because the profiles are then either incorrect or unknown
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }

    }

    // --------------------------------------------------------------
    // Methods
    // --------------------------------------------------------------

    @Override
    public Reference<FSIIIHealthCondition> getReference() {
        // The reference is built from this wrapper, so it points at the wrapped resource under
        // this wrapper's type.
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        // This returns the base resource type name, so the server treats this as a Condition.
        // FHIR_ID and FHIR_PROFILE are what distinguish it from other Condition profiles.
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        // FHIR_ID differs from the resource type returned by getFhirName and is the name used for
        // this specific wrapper.
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        // registerProfile compares against this value during construction. Changing it makes every
        // stored resource that carries the old profile fail to wrap.
        return FHIR_PROFILE;
    }

    // --------------------------------------------------------------
    // Getters and setters specific for type FSIIIHealthCondition
    // --------------------------------------------------------------

    // +++++++++++++++++++
    // unfinished: CuraUnfinished
    // +++++++++++++++++++
    /**
     * Gets the value of unfinished. Contains the practitioner and date for the
     * assessment.<br/>
     */
    @Override
    public CuraUnfinished getUnfinished() {
        // A new wrapper is made on every call around the element held by the resource. Edits made
        // through the returned CuraUnfinished write into this condition, but two calls do not
        // return the same wrapper object.
        return new CuraUnfinished(fhir._getUnfinished());
    }

    /**
     * Sets a new value for unfinished. Contains the practitioner and date for the
     * assessment.<br/>
     *
     * @param value The new value for the field representing unfinished.
     * @return Returns the modified object, allowing for method chaining.
     */
    @Override
    public FSIIIHealthCondition setUnfinished(CuraUnfinished value) {
        // Passing null clears the element. Otherwise the wrapper's underlying element is stored,
        // not a copy of it, so later changes through the same CuraUnfinished are visible here.
        this.fhir._setUnfinished(value == null ? null : value.getBaseDt());
        // Each setter returns this so that calls can be chained.
        return this;
    }

    // +++++++++++++++++++
    // lastAssertedDate: DateTimeDt
    // +++++++++++++++++++
    /**
     * Gets the value of lastAssertedDate. Reflects the date when who ever had done
     * the respective assessments believes it to be an accurate assessment.<br/>
     */
    public Date getLastAssertedDate() {
        // This returns the date held in the element. If no date has been set, the value is null
        // rather than an exception.
        return fhir._getLastAssertedDate().getValue();
    }

    /**
     * Sets a new value for lastAssertedDate. Reflects the date when who ever had
     * done the respective assessments believes it to be an accurate
     * assessment.<br/>
     *
     * @param value The new value for the field representing lastAssertedDate.
     * @return Returns the modified object, allowing for method chaining.
     */
    public FSIIIHealthCondition setLastAssertedDate(Date value) {
        // A null Date clears the field. Otherwise the date is wrapped as a DateTimeDt, which keeps
        // the full time of day, not only the calendar date.
        this.fhir._setLastAssertedDate(value == null ? null : new DateTimeDt(value));
        return this;
    }

    // +++++++++++++++++++
    // followUp: FollowUp (follow-up)
    // +++++++++++++++++++
    /**
     * Gets the value of followUp. Contains the follow-up information for the
     * FSIIIHealthCondition<br/>
     */
    @Override
    public FollowUp getFollowUp() {
        // Like getUnfinished, this wraps the live element, so changes made through the returned
        // FollowUp are stored in this condition.
        return new FollowUp(fhir._getFollowUp());
    }

    /**
     * Sets a new value for followUp. Contains the follow-up information for the
     * FSIIIHealthCondition<br/>
     *
     * @param value The new value for the field representing followUp.
     * @return Returns the modified object, allowing for method chaining.
     */
    public FSIIIHealthCondition setFollowUp(FollowUp value) {
        // A null value clears the follow-up. Otherwise the FollowUp's own element is stored, not a
        // copy.
        this.fhir._setFollowUp(value == null ? null : value.getBaseDt());
        return this;
    }

    // +++++++++++++++++++
    // area: Coding (area)
    // +++++++++++++++++++
    /**
     * Gets the value of area. Contains the area of concern or default area for the
     * FSIIIHealthCondition<br/>
     */
    @Override
    public Coding getArea() {
        // This is a raw Coding built around the stored area element. Each call creates a new
        // wrapper over the same data.
        return new Coding<>(fhir._getArea());
    }

    /**
     * Sets a new value for area. Contains the area of concern or default area for
     * the FSIIIHealthCondition<br/>
     *
     * @param value The new value for the field representing area.
     * @return Returns the modified object, allowing for method chaining.
     */
    public FSIIIHealthCondition setArea(Coding value) {
        // A null value clears area. Otherwise the Coding's element becomes the area, so later
        // edits to that Coding show up here.
        this.fhir._setArea(value == null ? null : value.getBaseDt());
        return this;
    }

    // +++++++++++++++++++
    // patient: Reference[CuraCitizen] (patient)
    // +++++++++++++++++++
    /**
     * Gets the value of patient. Contains the patient for the
     * FSIIIHealthCondition<br/>
     */
    @Override
    public Reference<CuraCitizen> getCitizen() {
        // The patient is exposed under the interface name "citizen", but the element read is the
        // resource's patient field, which is what the "patient" search parameter targets.
        return new Reference<>(fhir._getPatient());
    }

    /**
     * Sets a new value for patient. Contains the patient for the
     * FSIIIHealthCondition<br/>
     *
     * @param value The new value for the field representing patient.
     * @return Returns the modified object, allowing for method chaining.
     */
    @Override
    public FSIIIHealthCondition setCitizen(Reference<CuraCitizen> value) {
        // A null value removes the patient reference. Otherwise the reference element itself is
        // stored.
        this.fhir._setPatient(value == null ? null : value.getBaseDt());
        return this;
    }

    // +++++++++++++++++++
    // code: CodeableConceptDt (code)
    // +++++++++++++++++++
    /**
     * Gets the value of code. Contains the condition for the FSIIIHealthCondition<br/>
     */
    @Override
    public CodeableConceptDt getCode() {
        // The library type is returned directly without a wrapper, so callers edit the stored
        // CodeableConceptDt in place.
        return fhir._getCode();
    }

    /**
     * Sets a new value for code. Contains the condition for the
     * FSIIIHealthCondition<br/>
     *
     * @param value The new value for the field representing code.
     * @return Returns the modified object, allowing for method chaining.
     */
    @Override
    public FSIIIHealthCondition setCode(CodeableConceptDt value) {
        // Unlike the other setters, the value is passed through unchanged, including null. There
        // is no translation step.
        this.fhir._setCode(value);
        return this;
    }

    // +++++++++++++++++++
    // verificationStatus: ConditionVerificationStatusEnum
    // +++++++++++++++++++
    /**
     * Gets the value of verificationStatus. Contains a status for the
     * FSIIIHealthCondition in relation to a particular assessment<br/>
     * Returns null if no status is set.
     */
    public ConditionVerificationStatusEnum getVerificationStatus() {
        // An unset status is reported as null, not as whatever getValueAsEnum would give for an
        // empty code. Callers can therefore test for null to mean "no status".
        if(fhir._getVerificationStatus().isEmpty()){
            return null;
        }
        // The element was just shown to be non-empty, so the raw code is converted to the enum
        // here. There is no matching setter in this class.
        return fhir._getVerificationStatus().getValueAsEnum();
    }


    // +++++++++++++++++++
    // abatement: DateTimeDt (abatement)
    // +++++++++++++++++++
    /**
     * Gets the value of abatement. Contains date for the FSIIIHealthCondition to be
     * considered no longer of concern<br/>
     */
    public Date getAbatement() {
        // This returns the abatement as a date and time. If none is set, the value is null.
        return fhir._getAbatement().getValue();
    }

    /**
     * Sets a new value for abatement. Contains date for the FSIIIHealthCondition to
     * be considered no longer of concern<br/>
     *
     * @param value The new value for the field representing abatement.
     * @return Returns the modified object, allowing for method chaining.
     */
    public FSIIIHealthCondition setAbatement(Date value) {
        // A null value clears abatement. Otherwise the date is stored as a DateTimeDt with its
        // time of day.
        this.fhir._setAbatement(value == null ? null : new DateTimeDt(value));
        return this;
    }

    // +++++++++++++++++++
    // notes: StringDt (notes)
    // +++++++++++++++++++
    /**
     * Gets the value of notes. Notes about the FSIIIHealthCondition<br/>
     */
    public String getNotes() {
        // This returns the plain string of the notes element. If no notes are set, the value is
        // null.
        return fhir._getNotes().getValue();
    }

    /**
     * Sets a new value for notes. Notes about the FSIIIHealthCondition<br/>
     *
     * @param value The new value for the field representing notes.
     * @return Returns the modified object, allowing for method chaining.
     */
    public FSIIIHealthCondition setNotes(String value) {
        // A null value clears notes. Otherwise the text is wrapped in a StringDt before it is
        // stored.
        this.fhir._setNotes(value == null ? null : new StringDt(value));
        return this;
    }

    // --------------------------------------------------------------
    // Utility
    // --------------------------------------------------------------

    @Override
    public List<String> getFieldValuesForSearchParam(String sp) {
        // Value extraction for a search parameter is delegated to the resource class. Names this
        // wrapper registers must also be understood there, or that class decides what unknown
        // names produce.
        return fhir.getFieldValuesForSearchParam(sp);
    }

    // --------------------------------------------------------------
    // Search param map
    // --------------------------------------------------------------

    /**
     * Creates a map that has a key that is the name of the search parameter, and a value that is an IParam
     * describing the parameter, making it so the method {@link #getClientParam(String)} can be implemented.
     */
    private static void initClientParamMap() {
        // Only the names put in below can be looked up through getClientParam. A new SP_ constant
        // must also be added here, or lookups for it return null.
        clientParamMap = new HashMap<>();
        //++++++++++++++++++++
        // Put in the system's _id
        //++++++++++++++++++++
        clientParamMap.put("_id", FhirWrapper.RES_ID);

        // Each key is the SP_ string value as it stands, not the FIELD_ name or the
        // @SearchParamDefinition name. Lookups must use exactly these strings, for example
        // "unfinished-practitioner" or "code.coding.system".
        clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
        clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
        clientParamMap.put(SP_LASTASSERTEDDATE, LASTASSERTEDDATE);
        clientParamMap.put(SP_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION, FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
        clientParamMap.put(SP_FOLLOWUP_FOLLOWUPDATE, FOLLOWUP_FOLLOWUPDATE);
        clientParamMap.put(SP_AREA, AREA);
        clientParamMap.put(SP_AREA_SYSTEM, AREA_SYSTEM);
        clientParamMap.put(SP_AREA_VERSION, AREA_VERSION);
        clientParamMap.put(SP_AREA_CODE, AREA_CODE);
        clientParamMap.put(SP_AREA_DISPLAY, AREA_DISPLAY);
        clientParamMap.put(SP_AREA_USERSELECTED, AREA_USERSELECTED);
        clientParamMap.put(SP_PATIENT, PATIENT);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        // verificationStatus is registered as a StringClientParam, matching its declared constant.
        // Any query built from this entry uses string-parameter semantics.
        clientParamMap.put(SP_VERIFICATIONSTATUS, VERIFICATIONSTATUS);
        clientParamMap.put(SP_ABATEMENT, ABATEMENT);
        clientParamMap.put(SP_NOTES, NOTES);

    }

    /**
     * Returns value of the search param map, creating it if it is null. Note that this map can never be edited as it is returned as unmodifiable.
     * @return FSIIIHealthCondition client param map
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // The map is built on the first call and reused after that. Calls from getClientParam
        // trigger the same lazy build, so no static initializer is needed.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // The wrapper is rebuilt on every call, but it is a view of the same backing map. Callers
        // cannot add or remove entries through it, and every call sees the same contents.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Returns IParam for the given key, in this case FSIIIHealthCondition's IParam
     * @param key The searchparam
     * @return FSIIIHealthCondition's IParam or null if the param was unknown
     */
    @Override
    public IParam getClientParam(String key) {
        // The lookup is exact and case-sensitive on the search parameter name. A key that is not
        // registered, including a JSON field name that has no search parameter of its own, returns
        // null rather than throwing.
        return getClientParamMap().get(key);
    }
}
