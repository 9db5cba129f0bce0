package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.OrganizationalTaskTemplateFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.TaskTiming;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wraps an OrganizationalTaskTemplateFHIR and exposes its fields as plain Java values with chained
 * setters. The resource travels as the FHIR type named by FHIR_NAME, and FHIR_PROFILE tells it
 * apart from other resources of that type.
 */
public class OrganizationalTaskTemplate extends FhirWrapper<OrganizationalTaskTemplateFHIR> {
    /**
     * Wrapper identifier returned by getFhirId; it differs from the FHIR type name in FHIR_NAME.
     */
    public static final String FHIR_ID = "OrganizationalTaskTemplate";
    /**
     * Underlying FHIR resource type. The "Basic-" prefixes and "Basic." paths in the search
     * parameter definitions below depend on it, so they must change together.
     */
    public static final String FHIR_NAME = "Basic";
    /**
     * Profile that registerProfile adds to an unprofiled resource and requires on a profiled one.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/OrganizationalTaskTemplate";

    /**
     * Field names used with getFieldValuesForSearchParam. They share their spelling with the SP_
     * constants and the clientParamMap keys.
     */
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_FOR = "for";
    public static final String FIELD_TASKTIMING = "taskTiming";
    public static final String FIELD_CODE = "code";

    /**
     * Search parameter name. Name
     * <p>
     * Description: Search parameter name. Name<br>
     * Type: string<br>
     * Path: Basic.title<br>
     */
    @SearchParamDefinition(name = "Basic-title", path = "Basic.title")
    public static final String SP_TITLE = "title";

    /**
     * Description Search parameter description. Description
     * <p>
     * Description: Description Search parameter description. Description<br>
     * Type: string<br>
     * Path: Basic.description<br>
     */
    @SearchParamDefinition(name = "Basic-description", path = "Basic.description")
    public static final String SP_DESCRIPTION = "description";

    /**
     * Date of start date Search parameter date of start date
     * <p>
     * Description: Date of start date Search parameter date of start date<br>
     * Type: date<br>
     * Path: Basic.startDate<br>
     */
    @SearchParamDefinition(name = "Basic-startDate", path = "Basic.startDate")
    public static final String SP_STARTDATE = "startDate";


    /**
     * Date of end date Search parameter date of end date
     * <p>
     * Description: Date of end date Search parameter date of end date<br>
     * Type: date<br>
     * Path: Basic.endDate<br>
     */
    @SearchParamDefinition(name = "Basic-endDate", path = "Basic.endDate")
    public static final String SP_ENDDATE = "endDate";

    /**
     * Requester of Task Search parameter requester of proposed task
     * <p>
     * Description: Requester of Task Search parameter requester of proposed task<br>
     * Type: reference<br>
     * Path: Basic.requester<br>
     */
    @SearchParamDefinition(name = "Basic-requester", path = "Basic.requester")
    public static final String SP_REQUESTER = "requester";

    /**
     * Target Organization of Task Search parameter target organization of the task
     * <p>
     * Description: Target Organization of Task Search parameter target organization of the task<br>
     * Type: reference<br>
     * Path: Basic.for<br>
     */
    @SearchParamDefinition(name = "Basic-for", path = "Basic.for")
    public static final String SP_FOR = "for";

    /**
     * Search parameter start time of task Search parameter start time of task
     * <p>
     * Description: Search parameter start time of task Search parameter start time of task<br>
     * Type: token<br>
     * Path: Basic.taskTiming.startTime<br>
     */
    @SearchParamDefinition(name = "Basic-taskTiming-startTime", path = "Basic.taskTiming.startTime")
    public static final String SP_TASKTIMING_STARTTIME = "taskTiming.startTime";

    /**
     * Search parameter end time of task Search parameter end time of task
     * <p>
     * Description: Search parameter end time of task Search parameter end time of task<br>
     * Type: token<br>
     * Path: Basic.taskTiming.endTime<br>
     */
    @SearchParamDefinition(name = "Basic-taskTiming-endTime", path = "Basic.taskTiming.endTime")
    public static final String SP_TASKTIMING_ENDTIME = "taskTiming.endTime";

    /**
     * Search parameter if task is repeated or not Search parameter if task is repeated or not
     * <p>
     * Description: Search parameter if task is repeated or not Search parameter if task is repeated or not<br>
     * Type: token<br>
     * Path: Basic.taskTiming.repeat<br>
     */
    @SearchParamDefinition(name = "Basic-taskTiming-repeat", path = "Basic.taskTiming.repeat")
    public static final String SP_TASKTIMING_REPEAT = "taskTiming.repeat";

    /**
     * Search parameter If repeated according to periodUnit Search parameter If repeated according to periodUnit
     * <p>
     * Description: Search parameter If repeated according to periodUnit Search parameter If repeated according to periodUnit<br>
     * Type: string<br>
     * Path: Basic.taskTiming.repeatUnit<br>
     */
    @SearchParamDefinition(name = "Basic-taskTiming-repeatUnit", path = "Basic.taskTiming.repeatUnit")
    public static final String SP_TASKTIMING_REPEATUNIT = "taskTiming.repeatUnit";

    /**
     * Search parameter If repeated in on specific weekdays by number Search parameter If repeated in on specific weekdays by number
     * <p>
     * Description: Search parameter If repeated in on specific weekdays by number Search parameter If repeated in on specific weekdays by number<br>
     * Type: string<br>
     * Path: Basic.taskTiming.weekDays<br>
     */
    @SearchParamDefinition(name = "Basic-taskTiming-weekDays", path = "Basic.taskTiming.weekDays")
    public static final String SP_TASKTIMING_WEEKDAYS = "taskTiming.weekDays";

    /**
     * Search parameter code Search parameter code
     * <p>
     * Description: Search parameter code Search parameter code<br>
     * Type: token<br>
     * Path: Basic.code<br>
     */
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
    public static final String SP_CODE = "code";

    /**
     * Search parameter code.coding Search parameter code.coding
     * <p>
     * Description: Search parameter code.coding Search parameter code.coding<br>
     * Type: token<br>
     * Path: Basic.code.coding<br>
     */
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

    /**
     * Search parameter identity of the terminology system. Search parameter identity of the terminology system.
     * <p>
     * Description: Search parameter identity of the terminology system. Search parameter identity of the terminology system.<br>
     * Type: uri<br>
     * Path: Basic.code.coding.system<br>
     */
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

    /**
     * Search parameter version of the system - if relevant. Search parameter version of the system - if relevant
     * <p>
     * Description: Search parameter version of the system - if relevant. Search parameter version of the system - if relevant<br>
     * Type: string<br>
     * Path: Basic.code.coding.version<br>
     */
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

    /**
     * Search parameter symbol in syntax defined by the system. Search parameter symbol in syntax defined by the system
     * <p>
     * Description: Search parameter symbol in syntax defined by the system. Search parameter symbol in syntax defined by the system<br>
     * Type: string<br>
     * Path: Basic.code.coding.code<br>
     */
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

    /**
     * Search parameter representation defined by the system. Search parameter representation defined by the system
     * <p>
     * Description: Search parameter representation defined by the system. Search parameter representation defined by the system<br>
     * Type: string<br>
     * Path: Basic.code.coding.display<br>
     */
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

    /**
     * Search parameter if this coding was chosen directly by the user. Search parameter if this coding was chosen directly by the user
     * <p>
     * Description: Search parameter if this coding was chosen directly by the user. Search parameter if this coding was chosen directly by the user<br>
     * Type: token<br>
     * Path: Basic.code.coding.userSelected<br>
     */
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

    /**
     * Search parameter plain text representation of the concept. Search parameter plain text representation of the concept
     * <p>
     * Description: Search parameter plain text representation of the concept. Search parameter plain text representation of the concept<br>
     * Type: string<br>
     * Path: Basic.code.text<br>
     */
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";

    /**
     * Fluent Client search parameter constant for title Name
     * <p>
     * Description: Name Search parameter name<br>
     * Type: string<br>
     * Path: Basic.title<br>
     */
    public static final StringClientParam TITLE = new StringClientParam("title");

    /**
     * Fluent Client search parameter constant for description Description
     * <p>
     * Description: Search parameter description Search parameter Description<br>
     * Type: string<br>
     * Path: Basic.description<br>
     */
    public static final StringClientParam DESCRIPTION = new StringClientParam("description");

    /**
     * Fluent Client search parameter constant for startDate Date of start date
     * <p>
     * Description: Search parameter date of start date Date of start date<br>
     * Type: date<br>
     * Path: Basic.startDate<br>
     */
    public static final DateClientParam STARTDATE = new DateClientParam("startDate");

    /**
     * Fluent Client search parameter constant for endDate Date of end date
     * <p>
     * Description: Search parameter date of end date Date of end date<br>
     * Type: date<br>
     * Path: Basic.endDate<br>
     */
    public static final DateClientParam ENDDATE = new DateClientParam("endDate");

    /**
     * Fluent Client search parameter constant for requester Requester of Task
     * <p>
     * Description: Search parameter requester of proposed task Requester of Task<br>
     * Type: reference<br>
     * Path: Basic.requester<br>
     */
    public static final FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam("requester");

    /**
     * Fluent Client search parameter constant for for Target Organization of Task
     * <p>
     * Description: Search parameter target organization of the task Target Organization of Task<br>
     * Type: reference<br>
     * Path: Basic.for<br>
     */
    public static final FhirReferenceClientParam FOR = new FhirReferenceClientParam("for");

    /**
     * Fluent Client search parameter constant for taskTiming-startTime fluent client variable
     * <p>
     * Description: Search parameter start time of task Search parameter start time of task<br>
     * Type: token<br>
     * Path: Basic.taskTiming.startTime<br>
     */
    public static final TokenClientParam TASKTIMING_STARTTIME = new TokenClientParam("taskTiming.startTime");

    /**
     * Fluent Client search parameter constant for taskTiming-endTime fluent client variable
     * <p>
     * Description: Search parameter end time of task Search parameter end time of task<br>
     * Type: token<br>
     * Path: Basic.taskTiming.endTime<br>
     */
    public static final TokenClientParam TASKTIMING_ENDTIME = new TokenClientParam("taskTiming.endTime");

    /**
     * Fluent Client search parameter constant for taskTiming-repeat fluent client variable
     * <p>
     * Description: Search parameter if task is repeated or not Search parameter if task is repeated or not<br>
     * Type: token<br>
     * Path: Basic.taskTiming.repeat<br>
     */
    public static final TokenClientParam TASKTIMING_REPEAT = new TokenClientParam("taskTiming.repeat");

    /**
     * Fluent Client search parameter constant for taskTiming-repeatUnit fluent client variable
     * <p>
     * Description: Search parameter If repeated according to periodUnit Search parameter If repeated according to periodUnit<br>
     * Type: string<br>
     * Path: Basic.taskTiming.repeatUnit<br>
     */
    public static final StringClientParam TASKTIMING_REPEATUNIT = new StringClientParam("taskTiming.repeatUnit");

    /**
     * Fluent Client search parameter constant for taskTiming-weekDays fluent client variable
     * <p>
     * Description: Search parameter If repeated in on specific weekdays by number Search parameter If repeated in on specific weekdays by number<br>
     * Type: string<br>
     * Path: Basic.taskTiming.weekDays<br>
     */
    public static final StringClientParam TASKTIMING_WEEKDAYS = new StringClientParam("taskTiming.weekDays");

    /**
     * Fluent Client search parameter constant for code fluent client variable
     * <p>
     * Description: Search parameter code Search parameter code<br>
     * Type: token<br>
     * Path: Basic.code<br>
     */
    public static final TokenClientParam CODE = new TokenClientParam("code");

    /**
     * Fluent Client search parameter constant for code-coding fluent client variable
     * <p>
     * Description: Search parameter code.coding Search parameter code.coding<br>
     * Type: token<br>
     * Path: Basic.code.coding<br>
     */
    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");

    /**
     * Fluent Client search parameter constant for code-coding-system fluent client variable
     * <p>
     * Description: Search parameter identity of the terminology system. Search parameter identity of the terminology system.<br>
     * Type: uri<br>
     * Path: Basic.code.coding.system<br>
     */
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");

    /**
     * Fluent Client search parameter constant for code-coding-version fluent client variable
     * <p>
     * Description: Search parameter version of the system - if relevant. Search parameter version of the system - if relevant<br>
     * Type: string<br>
     * Path: Basic.code.coding.version<br>
     */
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");

    /**
     * Fluent Client search parameter constant for code-coding-code fluent client variable
     * <p>
     * Description: Search parameter symbol in syntax defined by the system. Search parameter symbol in syntax defined by the system<br>
     * Type: string<br>
     * Path: Basic.code.coding.code<br>
     */
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");

    /**
     * Fluent Client search parameter constant for code-coding-display fluent client variable
     * <p>
     * Description: Search parameter representation defined by the system. Search parameter representation defined by the system<br>
     * Type: string<br>
     * Path: Basic.code.coding.display<br>
     */
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");

    /**
     * Fluent Client search parameter constant for code-coding-userSelected fluent client variable
     * <p>
     * Description: Search parameter if this coding was chosen directly by the user. Search parameter if this coding was chosen directly by the user<br>
     * Type: token<br>
     * Path: Basic.code.coding.userSelected<br>
     */
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");

    /**
     * Fluent Client search parameter constant for code-text fluent client variable
     * <p>
     * Description: Search parameter plain text representation of the concept. Search parameter plain text representation of the concept<br>
     * Type: string<br>
     * Path: Basic.code.text<br>
     */
    public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

    /**
     * Constant for fluent queries to be used to add include statements. Specifies the target type to include, or
     * "*" to include all possible target types.
     */
    public static final ca.uhn.fhir.model.api.Include INCLUDE_REQUESTER = new Include("Basic:requester");

    /**
     * Constant for fluent queries to be used to add include statements. Specifies the target type to include, or
     * "*" to include all possible target types.
     */
    public static final Include INCLUDE_FOR = new Include("Basic:for");


    /**
     * Starts from a new empty resource, which then receives FHIR_PROFILE.
     */
    public OrganizationalTaskTemplate() {
        // A null argument makes the other constructor create the resource, so both constructors
        // end in the same profile check.
        this(null);
    }

    /**
     * Wraps an existing resource, or a new empty one when given null. Throws IllegalStateException
     * when the resource already lists profiles and none of them is FHIR_PROFILE.
     */
    public OrganizationalTaskTemplate(OrganizationalTaskTemplateFHIR organizationalTaskTemplate) {
        // The null check must happen here, inside the super call, because the base class receives
        // the resource before any other statement can run.
        super(organizationalTaskTemplate == null ? new OrganizationalTaskTemplateFHIR() : organizationalTaskTemplate);
        // Runs after super so that the inherited fhir field is already set when the profile is
        // read.
        registerProfile();
    }


    /**
     * Makes sure the resource's meta lists FHIR_PROFILE. An empty profile list gets FHIR_PROFILE
     * added. A list that already holds it is left unchanged, so wrapping the same resource twice
     * adds no duplicate. Any other non-empty list is rejected.
     */
    private void registerProfile() {
        // Compares by string value, so a profile entry counts as a match only when its text equals
        // FHIR_PROFILE exactly.
        List<String> profileValues = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        // Only an unprofiled resource is stamped. Adding the profile next to foreign ones would
        // hide that the resource was made for a different profile.
        if (profileValues.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profileValues.contains(getFhirProfile())) {
            // Fails while the object is being constructed. No wrapper ever exists for a resource
            // with a foreign profile.
            throw new IllegalStateException("Main profile not among profiles " + profileValues);
        }
    }


    /**
     * Builds a new reference that points at this wrapper on each call.
     */
    @Override
    public Reference<OrganizationalTaskTemplate> getReference() {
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

    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * Returns the title's value from the wrapped resource. setTitle(null) clears the element
     * rather than storing an empty string.
     */
    public String getTitle() {
        return fhir._getTitle().getValue();
    }

    /**
     * Passing null removes the title. Any other value is wrapped in a new StringDt. Returns this
     * so that setters can be chained.
     */
    public OrganizationalTaskTemplate setTitle(String theValue) {
        fhir._setTitle((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    /**
     * Null removes the description. Otherwise the same as setTitle.
     */
    public OrganizationalTaskTemplate setDescription(String theValue) {
        fhir._setDescription((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    /**
     * The start date is stored as a DateDt, which has date precision in FHIR.
     */
    public Date getStartDate() {
        return fhir._getStartDate().getValue();
    }

    /**
     * Null removes the start date. Otherwise the Date is wrapped in a new DateDt.
     */
    public OrganizationalTaskTemplate setStartDate(Date theValue) {
        fhir._setStartDate((theValue == null ? null : new DateDt(theValue)));
        return this;
    }

    public Date getEndDate() {
        return fhir._getEndDate().getValue();
    }

    /**
     * Null removes the end date. This class does not check the end date against the start date.
     */
    public OrganizationalTaskTemplate setEndDate(Date theValue) {
        fhir._setEndDate((theValue == null ? null : new DateDt(theValue)));
        return this;
    }

    /**
     * Wraps the requester element in a new Reference on each call. The wrapper is typed to
     * CuraPractitioner.
     */
    public Reference<CuraPractitioner> getRequester() {
        return new Reference<>(fhir._getRequester());
    }

    /**
     * Null removes the requester. Otherwise the reference's underlying element is stored.
     */
    public OrganizationalTaskTemplate setRequester(Reference<CuraPractitioner> theValue) {
        fhir._setRequester((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    /**
     * Same as getRequester, but for the "for" element, typed to CuraOrganization.
     */
    public Reference<CuraOrganization> getFor() {
        return new Reference<>(fhir._getFor());
    }

    /**
     * Null removes the "for" reference.
     */
    public OrganizationalTaskTemplate setFor(Reference<CuraOrganization> theValue) {
        fhir._setFor((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    /**
     * Wraps the stored timing element in a new TaskTiming on each call.
     */
    public TaskTiming getTaskTiming() {
        return new TaskTiming(fhir._getTaskTiming());
    }

    /**
     * Null removes the timing. Otherwise the TaskTiming's underlying element is stored.
     */
    public OrganizationalTaskTemplate setTaskTiming(TaskTiming theValue) {
        fhir._setTaskTiming((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    /**
     * Returns the FHIR CodeableConceptDt as is, without a wrapper. No setter exists for code in
     * this class.
     */
    public CodeableConceptDt getCode() {
        return fhir._getCode();
    }

    /**
     * Delegates to the wrapped resource, which decides which values a field name yields.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return fhir.getFieldValuesForSearchParam(fieldName);
    }

    /**
     * Built lazily on the first call to getClientParamMap and kept for all instances afterwards.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Maps each search parameter name to its fluent client parameter. Keys must match the strings
     * given to the client param constants, because getClientParam looks them up by name.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // The resource id parameter comes from the base class, so "_id" resolves here too.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put("title", TITLE);
        clientParamMap.put("description", DESCRIPTION);
        clientParamMap.put("startDate", STARTDATE);
        clientParamMap.put("endDate", ENDDATE);
        clientParamMap.put("requester", REQUESTER);
        clientParamMap.put("for", FOR);
        clientParamMap.put("taskTiming.startTime", TASKTIMING_STARTTIME);
        clientParamMap.put("taskTiming.endTime", TASKTIMING_ENDTIME);
        clientParamMap.put("taskTiming.repeat", TASKTIMING_REPEAT);
        clientParamMap.put("taskTiming.repeatUnit", TASKTIMING_REPEATUNIT);
        clientParamMap.put("taskTiming.weekDays", TASKTIMING_WEEKDAYS);
        clientParamMap.put("code", CODE);
        clientParamMap.put("code.coding", CODE_CODING);
        clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
        clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
        clientParamMap.put("code.coding.code", CODE_CODING_CODE);
        clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
        clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
        clientParamMap.put("code.text", CODE_TEXT);
    }

    /**
     * Builds the map on first use and then reuses it. Callers get a read-only view, so put or
     * remove on the returned map throws UnsupportedOperationException and the shared static map
     * stays as built.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) initClientParamMap();
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String fieldName) {
        // Returns null for a field name that has no entry, for example "foo". This also holds for
        // the FIELD_ constants that have no map key of the same name, such as "taskTiming".
        return getClientParamMap().get(fieldName);
    }
}
