/*
 * Wraps a CuraCarePlanFHIR resource and gives it typed, chainable accessors, plus the names used
 * to search for care plans. The constructor makes sure a wrapped resource is there and that its
 * meta lists FHIR_PROFILE, adding the profile when none is listed and rejecting a resource whose
 * profiles leave it out. Each getter reads a field from the shared `fhir` instance and turns it
 * into a plain Java value or a wrapper type; each setter does the reverse and returns this. The
 * static part pairs @SearchParamDefinition names with HAPI client params in a map that is built
 * lazily and shared by every instance.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.CarePlanStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCarePlanFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraPathwayActivityConfigurationDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDelayedReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPathwayActivityConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Everything an instance holds lives in the inherited `fhir` field, which the constructors below
 * never leave null. No accessor caches anything, so reads always show the resource's current
 * contents.
 */
public class CuraCarePlan extends FhirWrapper<CuraCarePlanFHIR> {

    /**
     * Returned by getFhirId(); unlike FHIR_NAME it names the profiled type rather than the base
     * FHIR resource.
     */
    public static final String FHIR_ID = "CuraCarePlan";
    /**
     * Base FHIR resource type, returned by getFhirName(); the Include strings and the
     * search-parameter paths below also start with it.
     */
    public static final String FHIR_NAME = "CarePlan";
    /**
     * Profile URL that registerProfile() writes into, or demands from, the resource's meta profile
     * list.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCarePlan";

    /**
     * Element names of the resource as plain strings, one per top-level field. FIELD_SUBJECT backs
     * getCitizen()/setCitizen(), although those accessors do not share its name.
     */
    public static final String FIELD_ACTIVITYCONFIGURATIONS = "activityConfigurations";
    public static final String FIELD_CASETYPE = "caseType";
    public static final String FIELD_CITIZENFACEDNAME = "citizenFacedName";
    public static final String FIELD_DELAYEDSTART = "delayedStart";
    public static final String FIELD_DELIVERYINSTRUCTIONS2 = "deliveryInstructions2";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_FOLLOWUPDATE = "followUpDate";
    public static final String FIELD_INFORMATIONABOUTTRANSPORTATION = "informationAboutTransportation";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_PARAGRAPH = "paragraph";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_REASONCOMPLETED = "reasonCompleted";
    public static final String FIELD_REFERREDFROM = "referredFrom";
    public static final String FIELD_REMARK = "remark";
    public static final String FIELD_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_SUPPLIER = "supplier";
    public static final String FIELD_TRANSPORTATIONARRANGEMENTDIRECTIONS = "transportationArrangementDirections";
    public static final String FIELD_TRANSPORTATIONCOMMENT = "transportationComment";
    public static final String FIELD_TRANSPORTATIONPICKUP = "transportationPickup";
    public static final String FIELD_TRANSPORTATIONPROVIDER = "transportationProvider";
    public static final String FIELD_TRANSPORTATIONRIGHT = "transportationRight";
    public static final String FIELD_TRANSPORTATIONRIGHTALLOWED = "transportationRightAllowed";

    /**
     * Search parameter declarations: `name` is "CarePlan-" followed by the path with dots turned
     * into dashes, and the constant's value is the key a client uses. Every SP_ value here is also
     * a key in clientParamMap, so for example getClientParam(SP_DELAYEDSTART_EARLIESTSTARTDATE)
     * returns the DateClientParam DELAYEDSTART_EARLIESTSTARTDATE.
     */
    @SearchParamDefinition(name = "CarePlan-activityConfigurations-activityType", path = "CarePlan.activityConfigurations.activityType")
    public static final String SP_ACTIVITYCONFIGURATIONS_ACTIVITYTYPE = "activityConfigurations.activityType";
    @SearchParamDefinition(name = "CarePlan-activityConfigurations-activityType-code", path = "CarePlan.activityConfigurations.activityType.code")
    public static final String SP_ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_CODE = "activityConfigurations.activityType.code";
    @SearchParamDefinition(name = "CarePlan-activityConfigurations-activityType-display", path = "CarePlan.activityConfigurations.activityType.display")
    public static final String SP_ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_DISPLAY = "activityConfigurations.activityType.display";
    @SearchParamDefinition(name = "CarePlan-activityConfigurations-activityType-system", path = "CarePlan.activityConfigurations.activityType.system")
    public static final String SP_ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_SYSTEM = "activityConfigurations.activityType.system";
    @SearchParamDefinition(name = "CarePlan-activityConfigurations-activityType-userSelected", path = "CarePlan.activityConfigurations.activityType.userSelected")
    public static final String SP_ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_USERSELECTED = "activityConfigurations.activityType.userSelected";
    @SearchParamDefinition(name = "CarePlan-activityConfigurations-activityType-version", path = "CarePlan.activityConfigurations.activityType.version")
    public static final String SP_ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_VERSION = "activityConfigurations.activityType.version";
    @SearchParamDefinition(name = "CarePlan-activityConfigurations-variant", path = "CarePlan.activityConfigurations.variant")
    public static final String SP_ACTIVITYCONFIGURATIONS_VARIANT = "activityConfigurations.variant";
    /**
     * Top-level elements have a value equal to their own field name, and nested coded elements get
     * one parameter per Coding part (system, version, code, display, userSelected).
     */
    @SearchParamDefinition(name = "CarePlan-caseType", path = "CarePlan.caseType")
    public static final String SP_CASETYPE = "caseType";
    @SearchParamDefinition(name = "CarePlan-citizenFacedName", path = "CarePlan.citizenFacedName")
    public static final String SP_CITIZENFACEDNAME = "citizenFacedName";
    @SearchParamDefinition(name = "CarePlan-delayedStart-delayedReason", path = "CarePlan.delayedStart.delayedReason")
    public static final String SP_DELAYEDSTART_DELAYEDREASON = "delayedStart.delayedReason";
    @SearchParamDefinition(name = "CarePlan-delayedStart-delayedReason-code", path = "CarePlan.delayedStart.delayedReason.code")
    public static final String SP_DELAYEDSTART_DELAYEDREASON_CODE = "delayedStart.delayedReason.code";
    @SearchParamDefinition(name = "CarePlan-delayedStart-delayedReason-display", path = "CarePlan.delayedStart.delayedReason.display")
    public static final String SP_DELAYEDSTART_DELAYEDREASON_DISPLAY = "delayedStart.delayedReason.display";
    @SearchParamDefinition(name = "CarePlan-delayedStart-delayedReason-system", path = "CarePlan.delayedStart.delayedReason.system")
    public static final String SP_DELAYEDSTART_DELAYEDREASON_SYSTEM = "delayedStart.delayedReason.system";
    @SearchParamDefinition(name = "CarePlan-delayedStart-delayedReason-userSelected", path = "CarePlan.delayedStart.delayedReason.userSelected")
    public static final String SP_DELAYEDSTART_DELAYEDREASON_USERSELECTED = "delayedStart.delayedReason.userSelected";
    @SearchParamDefinition(name = "CarePlan-delayedStart-delayedReason-version", path = "CarePlan.delayedStart.delayedReason.version")
    public static final String SP_DELAYEDSTART_DELAYEDREASON_VERSION = "delayedStart.delayedReason.version";
    @SearchParamDefinition(name = "CarePlan-delayedStart-earliestStartDate", path = "CarePlan.delayedStart.earliestStartDate")
    public static final String SP_DELAYEDSTART_EARLIESTSTARTDATE = "delayedStart.earliestStartDate";
    @SearchParamDefinition(name = "CarePlan-deliveryInstructions2", path = "CarePlan.deliveryInstructions2")
    public static final String SP_DELIVERYINSTRUCTIONS2 = "deliveryInstructions2";
    @SearchParamDefinition(name = "CarePlan-description", path = "CarePlan.description")
    public static final String SP_DESCRIPTION = "description";
    @SearchParamDefinition(name = "CarePlan-followUpDate", path = "CarePlan.followUpDate")
    public static final String SP_FOLLOWUPDATE = "followUpDate";
    @SearchParamDefinition(name = "CarePlan-informationAboutTransportation", path = "CarePlan.informationAboutTransportation")
    public static final String SP_INFORMATIONABOUTTRANSPORTATION = "informationAboutTransportation";
    @SearchParamDefinition(name = "CarePlan-informationAboutTransportation-code", path = "CarePlan.informationAboutTransportation.code")
    public static final String SP_INFORMATIONABOUTTRANSPORTATION_CODE = "informationAboutTransportation.code";
    @SearchParamDefinition(name = "CarePlan-informationAboutTransportation-display", path = "CarePlan.informationAboutTransportation.display")
    public static final String SP_INFORMATIONABOUTTRANSPORTATION_DISPLAY = "informationAboutTransportation.display";
    @SearchParamDefinition(name = "CarePlan-informationAboutTransportation-system", path = "CarePlan.informationAboutTransportation.system")
    public static final String SP_INFORMATIONABOUTTRANSPORTATION_SYSTEM = "informationAboutTransportation.system";
    @SearchParamDefinition(name = "CarePlan-informationAboutTransportation-userSelected", path = "CarePlan.informationAboutTransportation.userSelected")
    public static final String SP_INFORMATIONABOUTTRANSPORTATION_USERSELECTED = "informationAboutTransportation.userSelected";
    @SearchParamDefinition(name = "CarePlan-informationAboutTransportation-version", path = "CarePlan.informationAboutTransportation.version")
    public static final String SP_INFORMATIONABOUTTRANSPORTATION_VERSION = "informationAboutTransportation.version";
    @SearchParamDefinition(name = "CarePlan-name", path = "CarePlan.name")
    public static final String SP_NAME = "name";
    @SearchParamDefinition(name = "CarePlan-paragraph", path = "CarePlan.paragraph")
    public static final String SP_PARAGRAPH = "paragraph";
    @SearchParamDefinition(name = "CarePlan-period", path = "CarePlan.period")
    public static final String SP_PERIOD = "period";
    /**
     * The period's start and end are joined to "period" with a dash instead of a dot, unlike the
     * nested paths elsewhere, so the string is "period-end" rather than "period.end".
     */
    @SearchParamDefinition(name = "CarePlan-period-end", path = "CarePlan.period.end")
    public static final String SP_PERIOD_END = "period-end";
    @SearchParamDefinition(name = "CarePlan-period-start", path = "CarePlan.period.start")
    public static final String SP_PERIOD_START = "period-start";
    @SearchParamDefinition(name = "CarePlan-reasonCompleted", path = "CarePlan.reasonCompleted")
    public static final String SP_REASONCOMPLETED = "reasonCompleted";
    @SearchParamDefinition(name = "CarePlan-reasonCompleted-coding", path = "CarePlan.reasonCompleted.coding")
    public static final String SP_REASONCOMPLETED_CODING = "reasonCompleted.coding";
    @SearchParamDefinition(name = "CarePlan-reasonCompleted-coding-code", path = "CarePlan.reasonCompleted.coding.code")
    public static final String SP_REASONCOMPLETED_CODING_CODE = "reasonCompleted.coding.code";
    @SearchParamDefinition(name = "CarePlan-reasonCompleted-coding-display", path = "CarePlan.reasonCompleted.coding.display")
    public static final String SP_REASONCOMPLETED_CODING_DISPLAY = "reasonCompleted.coding.display";
    @SearchParamDefinition(name = "CarePlan-reasonCompleted-coding-system", path = "CarePlan.reasonCompleted.coding.system")
    public static final String SP_REASONCOMPLETED_CODING_SYSTEM = "reasonCompleted.coding.system";
    @SearchParamDefinition(name = "CarePlan-reasonCompleted-coding-userSelected", path = "CarePlan.reasonCompleted.coding.userSelected")
    public static final String SP_REASONCOMPLETED_CODING_USERSELECTED = "reasonCompleted.coding.userSelected";
    @SearchParamDefinition(name = "CarePlan-reasonCompleted-coding-version", path = "CarePlan.reasonCompleted.coding.version")
    public static final String SP_REASONCOMPLETED_CODING_VERSION = "reasonCompleted.coding.version";
    @SearchParamDefinition(name = "CarePlan-reasonCompleted-text", path = "CarePlan.reasonCompleted.text")
    public static final String SP_REASONCOMPLETED_TEXT = "reasonCompleted.text";
    @SearchParamDefinition(name = "CarePlan-referredFrom", path = "CarePlan.referredFrom")
    public static final String SP_REFERREDFROM = "referredFrom";
    @SearchParamDefinition(name = "CarePlan-remark", path = "CarePlan.remark")
    public static final String SP_REMARK = "remark";
    @SearchParamDefinition(name = "CarePlan-responsibleFollowupOrganization", path = "CarePlan.responsibleFollowupOrganization")
    public static final String SP_RESPONSIBLEFOLLOWUPORGANIZATION = "responsibleFollowupOrganization";
    @SearchParamDefinition(name = "CarePlan-status", path = "CarePlan.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "CarePlan-subject", path = "CarePlan.subject")
    public static final String SP_SUBJECT = "subject";
    @SearchParamDefinition(name = "CarePlan-supplier", path = "CarePlan.supplier")
    public static final String SP_SUPPLIER = "supplier";
    @SearchParamDefinition(name = "CarePlan-transportationArrangementDirections", path = "CarePlan.transportationArrangementDirections")
    public static final String SP_TRANSPORTATIONARRANGEMENTDIRECTIONS = "transportationArrangementDirections";
    @SearchParamDefinition(name = "CarePlan-transportationArrangementDirections-code", path = "CarePlan.transportationArrangementDirections.code")
    public static final String SP_TRANSPORTATIONARRANGEMENTDIRECTIONS_CODE = "transportationArrangementDirections.code";
    @SearchParamDefinition(name = "CarePlan-transportationArrangementDirections-display", path = "CarePlan.transportationArrangementDirections.display")
    public static final String SP_TRANSPORTATIONARRANGEMENTDIRECTIONS_DISPLAY = "transportationArrangementDirections.display";
    @SearchParamDefinition(name = "CarePlan-transportationArrangementDirections-system", path = "CarePlan.transportationArrangementDirections.system")
    public static final String SP_TRANSPORTATIONARRANGEMENTDIRECTIONS_SYSTEM = "transportationArrangementDirections.system";
    @SearchParamDefinition(name = "CarePlan-transportationArrangementDirections-userSelected", path = "CarePlan.transportationArrangementDirections.userSelected")
    public static final String SP_TRANSPORTATIONARRANGEMENTDIRECTIONS_USERSELECTED = "transportationArrangementDirections.userSelected";
    @SearchParamDefinition(name = "CarePlan-transportationArrangementDirections-version", path = "CarePlan.transportationArrangementDirections.version")
    public static final String SP_TRANSPORTATIONARRANGEMENTDIRECTIONS_VERSION = "transportationArrangementDirections.version";
    @SearchParamDefinition(name = "CarePlan-transportationComment", path = "CarePlan.transportationComment")
    public static final String SP_TRANSPORTATIONCOMMENT = "transportationComment";
    @SearchParamDefinition(name = "CarePlan-transportationPickup", path = "CarePlan.transportationPickup")
    public static final String SP_TRANSPORTATIONPICKUP = "transportationPickup";
    @SearchParamDefinition(name = "CarePlan-transportationPickup-code", path = "CarePlan.transportationPickup.code")
    public static final String SP_TRANSPORTATIONPICKUP_CODE = "transportationPickup.code";
    @SearchParamDefinition(name = "CarePlan-transportationPickup-display", path = "CarePlan.transportationPickup.display")
    public static final String SP_TRANSPORTATIONPICKUP_DISPLAY = "transportationPickup.display";
    @SearchParamDefinition(name = "CarePlan-transportationPickup-system", path = "CarePlan.transportationPickup.system")
    public static final String SP_TRANSPORTATIONPICKUP_SYSTEM = "transportationPickup.system";
    @SearchParamDefinition(name = "CarePlan-transportationPickup-userSelected", path = "CarePlan.transportationPickup.userSelected")
    public static final String SP_TRANSPORTATIONPICKUP_USERSELECTED = "transportationPickup.userSelected";
    @SearchParamDefinition(name = "CarePlan-transportationPickup-version", path = "CarePlan.transportationPickup.version")
    public static final String SP_TRANSPORTATIONPICKUP_VERSION = "transportationPickup.version";
    @SearchParamDefinition(name = "CarePlan-transportationProvider", path = "CarePlan.transportationProvider")
    public static final String SP_TRANSPORTATIONPROVIDER = "transportationProvider";
    @SearchParamDefinition(name = "CarePlan-transportationProvider-code", path = "CarePlan.transportationProvider.code")
    public static final String SP_TRANSPORTATIONPROVIDER_CODE = "transportationProvider.code";
    @SearchParamDefinition(name = "CarePlan-transportationProvider-display", path = "CarePlan.transportationProvider.display")
    public static final String SP_TRANSPORTATIONPROVIDER_DISPLAY = "transportationProvider.display";
    @SearchParamDefinition(name = "CarePlan-transportationProvider-system", path = "CarePlan.transportationProvider.system")
    public static final String SP_TRANSPORTATIONPROVIDER_SYSTEM = "transportationProvider.system";
    @SearchParamDefinition(name = "CarePlan-transportationProvider-userSelected", path = "CarePlan.transportationProvider.userSelected")
    public static final String SP_TRANSPORTATIONPROVIDER_USERSELECTED = "transportationProvider.userSelected";
    @SearchParamDefinition(name = "CarePlan-transportationProvider-version", path = "CarePlan.transportationProvider.version")
    public static final String SP_TRANSPORTATIONPROVIDER_VERSION = "transportationProvider.version";
    @SearchParamDefinition(name = "CarePlan-transportationRight", path = "CarePlan.transportationRight")
    public static final String SP_TRANSPORTATIONRIGHT = "transportationRight";
    @SearchParamDefinition(name = "CarePlan-transportationRightAllowed", path = "CarePlan.transportationRightAllowed")
    public static final String SP_TRANSPORTATIONRIGHTALLOWED = "transportationRightAllowed";

    /**
     * HAPI generic-client parameter objects, one per search name. The class chosen sets what
     * criteria a caller can build: StringClientParam gives text matching, DateClientParam date
     * comparisons, TokenClientParam code/boolean tokens, UriClientParam URIs and
     * FhirReferenceClientParam references.
     */
    public static final StringClientParam NAME = new StringClientParam("name");
    public static final StringClientParam PARAGRAPH = new StringClientParam("paragraph");
    public static final StringClientParam REFERREDFROM = new StringClientParam("referredFrom");
    /**
     * Date-typed, so a query can use before/after comparisons on the earliest start date instead
     * of text matching.
     */
    public static final DateClientParam DELAYEDSTART_EARLIESTSTARTDATE = new DateClientParam("delayedStart.earliestStartDate");
    public static final TokenClientParam DELAYEDSTART_DELAYEDREASON = new TokenClientParam("delayedStart.delayedReason");
    /**
     * Every Coding `system` part is a UriClientParam, while version, code and display are searched
     * as strings.
     */
    public static final UriClientParam DELAYEDSTART_DELAYEDREASON_SYSTEM = new UriClientParam("delayedStart.delayedReason.system");
    public static final StringClientParam DELAYEDSTART_DELAYEDREASON_VERSION = new StringClientParam("delayedStart.delayedReason.version");
    public static final StringClientParam DELAYEDSTART_DELAYEDREASON_CODE = new StringClientParam("delayedStart.delayedReason.code");
    public static final StringClientParam DELAYEDSTART_DELAYEDREASON_DISPLAY = new StringClientParam("delayedStart.delayedReason.display");
    /**
     * userSelected holds a boolean in a Coding, so it is searched as a token here and in the other
     * Coding groups.
     */
    public static final TokenClientParam DELAYEDSTART_DELAYEDREASON_USERSELECTED = new TokenClientParam("delayedStart.delayedReason.userSelected");
    /**
     * The supplier, responsibleFollowupOrganization, deliveryInstructions2 and subject params are
     * the reference-typed ones, matching the four INCLUDE_ constants below.
     */
    public static final FhirReferenceClientParam SUPPLIER = new FhirReferenceClientParam("supplier");
    public static final StringClientParam REMARK = new StringClientParam("remark");
    public static final TokenClientParam REASONCOMPLETED = new TokenClientParam("reasonCompleted");
    public static final TokenClientParam REASONCOMPLETED_CODING = new TokenClientParam("reasonCompleted.coding");
    public static final UriClientParam REASONCOMPLETED_CODING_SYSTEM = new UriClientParam("reasonCompleted.coding.system");
    public static final StringClientParam REASONCOMPLETED_CODING_VERSION = new StringClientParam("reasonCompleted.coding.version");
    public static final StringClientParam REASONCOMPLETED_CODING_CODE = new StringClientParam("reasonCompleted.coding.code");
    public static final StringClientParam REASONCOMPLETED_CODING_DISPLAY = new StringClientParam("reasonCompleted.coding.display");
    public static final TokenClientParam REASONCOMPLETED_CODING_USERSELECTED = new TokenClientParam("reasonCompleted.coding.userSelected");
    public static final StringClientParam REASONCOMPLETED_TEXT = new StringClientParam("reasonCompleted.text");
    public static final TokenClientParam ACTIVITYCONFIGURATIONS_ACTIVITYTYPE = new TokenClientParam("activityConfigurations.activityType");
    public static final UriClientParam ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_SYSTEM = new UriClientParam("activityConfigurations.activityType.system");
    public static final StringClientParam ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_VERSION = new StringClientParam("activityConfigurations.activityType.version");
    public static final StringClientParam ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_CODE = new StringClientParam("activityConfigurations.activityType.code");
    public static final StringClientParam ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_DISPLAY = new StringClientParam("activityConfigurations.activityType.display");
    public static final TokenClientParam ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_USERSELECTED = new TokenClientParam("activityConfigurations.activityType.userSelected");
    public static final StringClientParam ACTIVITYCONFIGURATIONS_VARIANT = new StringClientParam("activityConfigurations.variant");
    public static final StringClientParam CASETYPE = new StringClientParam("caseType");
    /**
     * The two Boolean fields (see getTransportationRight*) are searched as tokens.
     */
    public static final TokenClientParam TRANSPORTATIONRIGHTALLOWED = new TokenClientParam("transportationRightAllowed");
    public static final TokenClientParam TRANSPORTATIONRIGHT = new TokenClientParam("transportationRight");
    public static final TokenClientParam TRANSPORTATIONPICKUP = new TokenClientParam("transportationPickup");
    public static final UriClientParam TRANSPORTATIONPICKUP_SYSTEM = new UriClientParam("transportationPickup.system");
    public static final StringClientParam TRANSPORTATIONPICKUP_VERSION = new StringClientParam("transportationPickup.version");
    public static final StringClientParam TRANSPORTATIONPICKUP_CODE = new StringClientParam("transportationPickup.code");
    public static final StringClientParam TRANSPORTATIONPICKUP_DISPLAY = new StringClientParam("transportationPickup.display");
    public static final TokenClientParam TRANSPORTATIONPICKUP_USERSELECTED = new TokenClientParam("transportationPickup.userSelected");
    public static final TokenClientParam TRANSPORTATIONPROVIDER = new TokenClientParam("transportationProvider");
    public static final UriClientParam TRANSPORTATIONPROVIDER_SYSTEM = new UriClientParam("transportationProvider.system");
    public static final StringClientParam TRANSPORTATIONPROVIDER_VERSION = new StringClientParam("transportationProvider.version");
    public static final StringClientParam TRANSPORTATIONPROVIDER_CODE = new StringClientParam("transportationProvider.code");
    public static final StringClientParam TRANSPORTATIONPROVIDER_DISPLAY = new StringClientParam("transportationProvider.display");
    public static final TokenClientParam TRANSPORTATIONPROVIDER_USERSELECTED = new TokenClientParam("transportationProvider.userSelected");
    public static final TokenClientParam TRANSPORTATIONARRANGEMENTDIRECTIONS = new TokenClientParam("transportationArrangementDirections");
    public static final UriClientParam TRANSPORTATIONARRANGEMENTDIRECTIONS_SYSTEM = new UriClientParam("transportationArrangementDirections.system");
    public static final StringClientParam TRANSPORTATIONARRANGEMENTDIRECTIONS_VERSION = new StringClientParam("transportationArrangementDirections.version");
    public static final StringClientParam TRANSPORTATIONARRANGEMENTDIRECTIONS_CODE = new StringClientParam("transportationArrangementDirections.code");
    public static final StringClientParam TRANSPORTATIONARRANGEMENTDIRECTIONS_DISPLAY = new StringClientParam("transportationArrangementDirections.display");
    public static final TokenClientParam TRANSPORTATIONARRANGEMENTDIRECTIONS_USERSELECTED = new TokenClientParam("transportationArrangementDirections.userSelected");
    public static final TokenClientParam INFORMATIONABOUTTRANSPORTATION = new TokenClientParam("informationAboutTransportation");
    public static final UriClientParam INFORMATIONABOUTTRANSPORTATION_SYSTEM = new UriClientParam("informationAboutTransportation.system");
    public static final StringClientParam INFORMATIONABOUTTRANSPORTATION_VERSION = new StringClientParam("informationAboutTransportation.version");
    public static final StringClientParam INFORMATIONABOUTTRANSPORTATION_CODE = new StringClientParam("informationAboutTransportation.code");
    public static final StringClientParam INFORMATIONABOUTTRANSPORTATION_DISPLAY = new StringClientParam("informationAboutTransportation.display");
    public static final TokenClientParam INFORMATIONABOUTTRANSPORTATION_USERSELECTED = new TokenClientParam("informationAboutTransportation.userSelected");
    public static final StringClientParam TRANSPORTATIONCOMMENT = new StringClientParam("transportationComment");
    public static final DateClientParam FOLLOWUPDATE = new DateClientParam("followUpDate");
    public static final FhirReferenceClientParam RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam("responsibleFollowupOrganization");
    public static final FhirReferenceClientParam DELIVERYINSTRUCTIONS2 = new FhirReferenceClientParam("deliveryInstructions2");
    public static final StringClientParam CITIZENFACEDNAME = new StringClientParam("citizenFacedName");
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
    public static final StringClientParam STATUS = new StringClientParam("status");
    /**
     * "period" compares against the whole Period, while "period-start" and "period-end" target one
     * bound each.
     */
    public static final DateClientParam PERIOD = new DateClientParam("period");
    public static final DateClientParam PERIOD_START = new DateClientParam("period-start");
    public static final DateClientParam PERIOD_END = new DateClientParam("period-end");
    public static final StringClientParam DESCRIPTION = new StringClientParam("description");

  /**
   * _include specs of the form "CarePlan:<reference field>", asking a search to return the
   * referenced resource as well; there is one for each reference-typed field of this class.
   */
  public static final Include INCLUDE_SUPPLIER = new Include("CarePlan:supplier") ;
  public static final Include INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("CarePlan:responsibleFollowupOrganization") ;
  public static final Include INCLUDE_DELIVERYINSTRUCTIONS2 = new Include("CarePlan:deliveryInstructions2") ;
  public static final Include INCLUDE_SUBJECT = new Include("CarePlan:subject") ;


  	/**
  	 * Passes a typed null so the one-argument constructor picks the overload unambiguously and
  	 * creates a fresh, empty CuraCarePlanFHIR.
  	 */
  	public CuraCarePlan() {
        this((CuraCarePlanFHIR) null);
    }

    /**
     * Wraps an existing resource, or a new empty one when given null, then checks or sets its
     * profile. This throws IllegalStateException when the resource already lists profiles without
     * FHIR_PROFILE, so callers must not wrap resources of another profile.
     */
    public CuraCarePlan(CuraCarePlanFHIR curaCarePlanFHIR) {
        // The null check has to go inline inside super(...), since nothing may run before the
        // superclass constructor.
        super(curaCarePlanFHIR == null ? new CuraCarePlanFHIR() : curaCarePlanFHIR);
        // Runs after super() so that `fhir` is already assigned when its meta is read.
        registerProfile();
    }

    private void registerProfile() {
        List<String> profiles = fhir.getMeta()
          .getProfile()
          .stream()
          .map(profile -> profile.getValue())
          .collect(Collectors.toList());
        // Only an empty list is modified; a resource that already carries FHIR_PROFILE is left as
        // is, so wrapping the same resource twice does not add the profile twice.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
              throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Builds a reference pointing at this wrapper; a new Reference object is created on each call.
     */
    @Override
    public Reference<CuraCarePlan> getReference() {
        return new Reference<CuraCarePlan>(this);
    }

	/**
	 * Reports the base FHIR resource type, as opposed to getFhirId().
	 */
	@Override
    public String getFhirName() {
       return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * Read by registerProfile() during construction, so an override here changes which profile the
     * constructor requires or adds.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * String getters return the value held by the StringDt that the resource returns for the
     * field.
     */
    public String getName() {
      return fhir._getName().getValue();
    }

    /**
     * Setters wrap a non-null value in a new StringDt and pass null straight through, which clears
     * the field; each returns this, so calls can be chained, e.g. new
     * CuraCarePlan().setName("a").setRemark("b").
     */
    public CuraCarePlan setName(String theValue) {
      fhir._setName(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    public String getParagraph() {
      return fhir._getParagraph().getValue();
    }

    public CuraCarePlan setParagraph(String theValue) {
      fhir._setParagraph(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    public String getReferredFrom() {
      return fhir._getReferredFrom().getValue();
    }

    public CuraCarePlan setReferredFrom(String theValue) {
      fhir._setReferredFrom(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * Each call builds a new CuraDelayedReason around the element the resource returns, so two
     * calls yield two distinct wrapper objects.
     */
    public CuraDelayedReason getDelayedStart() {
      return new CuraDelayedReason(fhir._getDelayedStart());
    }

    /**
     * Stores the DT behind the given wrapper (from getBaseDt()), or null to clear the delayed
     * start.
     */
    public CuraCarePlan setDelayedStart(CuraDelayedReason theValue) {
      fhir._setDelayedStart(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    /**
     * Wraps the supplier reference element in a new Reference typed to CuraOrganization; the type
     * parameter exists only on the Java side and is not checked against the stored reference.
     */
    public Reference<CuraOrganization> getSupplier() {
      return new Reference<CuraOrganization>(fhir._getSupplier());
    }

    public CuraCarePlan setSupplier(Reference<CuraOrganization> theValue) {
      fhir._setSupplier(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    public String getRemark() {
      return fhir._getRemark().getValue();
    }

    public CuraCarePlan setRemark(String theValue) {
      fhir._setRemark(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * Unlike the other complex fields, the codeable concept is handed out as the HAPI type itself
     * with no wrapper, so callers work with CodeableConceptDt directly.
     */
    public CodeableConceptDt getReasonCompleted() {
      return fhir._getReasonCompleted();
    }

    /**
     * The given CodeableConceptDt, null included, is passed to the resource unchanged.
     */
    public CuraCarePlan setReasonCompleted(CodeableConceptDt theValue) {
      fhir._setReasonCompleted(theValue);
      return this;
    }

    /**
     * Builds a new list with one wrapper per stored DT, in the same order, and keeps null entries
     * as null.
     */
    public List<CuraPathwayActivityConfiguration> getActivityConfigurationses() {

      // Not mutable directly - use add/set
      List<CuraPathwayActivityConfigurationDt> fhirList = fhir._getActivityConfigurations();
      // A fresh list is filled on every call, so edits made through the stored list afterwards are
      // not seen in a list returned earlier.
      List<CuraPathwayActivityConfiguration> curaList = new ArrayList<>();

      for (CuraPathwayActivityConfigurationDt fhirObj : fhirList) {
        curaList.add( fhirObj == null ? null : new CuraPathwayActivityConfiguration(fhirObj));
      }
      // The view rejects add, remove and set with UnsupportedOperationException; a caller who
      // needs to change the entries goes through the add/set methods below.
      return Collections.unmodifiableList(curaList);
    }

    /**
     * Replaces the whole list of configurations, keeping order and carrying null elements over as
     * null entries.
     */
    public CuraCarePlan setActivityConfigurationses(List<CuraPathwayActivityConfiguration> curaList) {

      // Null means set list to null
      if (curaList == null) {
        fhir._setActivityConfigurations(null);
      	return this;
      }

  	  // The DT list is built separately from curaList, so adding or removing items in the caller's
  	  // list afterwards does not change what was stored.
  	  List<CuraPathwayActivityConfigurationDt> fhirList = new ArrayList<>();
      
      for (CuraPathwayActivityConfiguration curaObj : curaList) {
        // getBaseDt() is read from each wrapper at this point; a wrapper added to curaList later
        // has no effect.
        fhirList.add( curaObj==null ? null : curaObj.getBaseDt());
      }
      fhir._setActivityConfigurations(fhirList);
      return this;
    }

    /**
     * Appends to the list the resource returns from _getActivityConfigurations(); a null argument
     * appends a null entry rather than being ignored.
     */
    public CuraCarePlan addActivityConfigurations(CuraPathwayActivityConfiguration curaObj) {
      fhir._getActivityConfigurations().add( curaObj==null ? null : curaObj.getBaseDt());
      return this;
    }

    /**
     * Creates an empty configuration, appends it through the one-argument overload and hands it
     * back so the caller can fill it in.
     */
    public CuraPathwayActivityConfiguration addActivityConfigurations() {
      CuraPathwayActivityConfiguration newType = new CuraPathwayActivityConfiguration();
      this.addActivityConfigurations(newType);
      return newType;
    }

    public String getCaseType() {
      return fhir._getCaseType().getValue();
    }

    public CuraCarePlan setCaseType(String theValue) {
      fhir._setCaseType(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * Boolean fields hold boxed Boolean values; setters wrap non-null values in BooleanDt and
     * clear the field on null.
     */
    public Boolean getTransportationRightAllowed() {
      return fhir._getTransportationRightAllowed().getValue();
    }

    public CuraCarePlan setTransportationRightAllowed(Boolean theValue) {
      fhir._setTransportationRightAllowed(theValue == null ? null : new BooleanDt(theValue));
      return this;
    }

    public Boolean getTransportationRight() {
      return fhir._getTransportationRight().getValue();
    }

    public CuraCarePlan setTransportationRight(Boolean theValue) {
      fhir._setTransportationRight(theValue == null ? null : new BooleanDt(theValue));
      return this;
    }

    /**
     * Coding getters wrap the stored Coding element in a new Coding object on each call; the
     * matching setters store getBaseDt() of the argument, or null.
     */
    public Coding getTransportationPickup() {
      return new Coding(fhir._getTransportationPickup());
    }

    public CuraCarePlan setTransportationPickup(Coding theValue) {
      fhir._setTransportationPickup(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    public Coding getTransportationProvider() {
      return new Coding(fhir._getTransportationProvider());
    }

    public CuraCarePlan setTransportationProvider(Coding theValue) {
      fhir._setTransportationProvider(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    public Coding getTransportationArrangementDirections() {
      return new Coding(fhir._getTransportationArrangementDirections());
    }

    public CuraCarePlan setTransportationArrangementDirections(Coding theValue) {
      fhir._setTransportationArrangementDirections(theValue == null ? null : theValue.getBaseDt());
      return this;
    }
    
    public Coding getInformationAboutTransportation() {
      return new Coding(fhir._getInformationAboutTransportation());
    }

    public CuraCarePlan setInformationAboutTransportation(Coding theValue) {
      fhir._setInformationAboutTransportation(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    public String getTransportationComment() {
      return fhir._getTransportationComment().getValue();
    }

    public CuraCarePlan setTransportationComment(String theValue) {
      fhir._setTransportationComment(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * The date is read from the DateTimeDt the resource returns for the field.
     */
    public Date getFollowUpDate() {
      return fhir._getFollowUpDate().getValue();
    }

    /**
     * Wraps the Date in a new DateTimeDt using that constructor's default precision and time zone;
     * null clears the field.
     */
    public CuraCarePlan setFollowUpDate(Date theValue) {
      fhir._setFollowUpDate(theValue == null ? null : new DateTimeDt(theValue));
      return this;
    }

    public Reference<CuraOrganization> getResponsibleFollowupOrganization() {
      return new Reference<CuraOrganization>(fhir._getResponsibleFollowupOrganization());
    }

    public CuraCarePlan setResponsibleFollowupOrganization(Reference<CuraOrganization> theValue) {
      fhir._setResponsibleFollowupOrganization(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    /**
     * The reference is typed to DeliveryInstructions2 on the Java side only; the stored element is
     * a plain reference, like the other reference fields.
     */
    public Reference<DeliveryInstructions2> getDeliveryInstructions2() {
       return new Reference<DeliveryInstructions2>(fhir._getDeliveryInstructions2());
    }

    public CuraCarePlan setDeliveryInstructions2(Reference<DeliveryInstructions2> theValue) {
      fhir._setDeliveryInstructions2(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    public String getCitizenFacedName() {
      return fhir._getCitizenFacedName().getValue();
    }

    public CuraCarePlan setCitizenFacedName(String theValue) {
      fhir._setCitizenFacedName(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * Reads the resource's `subject` element: the Java name is citizen, while searches and
     * includes use "subject" (SUBJECT, INCLUDE_SUBJECT).
     */
    public Reference<CuraCitizen> getCitizen() {
      return new Reference<CuraCitizen>(fhir._getSubject());
    }

    /**
     * Writes the `subject` element; null clears it.
     */
    public CuraCarePlan setCitizen(Reference<CuraCitizen> theValue) {
      fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    /**
     * Returns the status as a CarePlanStatusEnum, or null when no status is set.
     */
    public CarePlanStatusEnum getStatus() {
       // The empty check comes first so an unset status yields null instead of an enum lookup on a
       // missing code.
       if (fhir._getStatus().isEmpty()) {
    	   return null;
       }
      // getValueAsEnum() gives back the enum's common supertype, so the cast restores the concrete
      // CarePlanStatusEnum.
      return (CarePlanStatusEnum) fhir._getStatus().getValueAsEnum();
    }

    public CuraCarePlan setStatus(CarePlanStatusEnum theValue) {
      // The BoundCodeDt is created with CarePlanStatusEnum.VALUESET_BINDER so the code and the
      // enum constant can be converted back and forth; getStatus() depends on this when it calls
      // getValueAsEnum().
      fhir._setStatus(theValue == null ? null : new BoundCodeDt<CarePlanStatusEnum>(CarePlanStatusEnum.VALUESET_BINDER, theValue));
      return this;
    }

    /**
     * Wraps the stored period in a new Period object on each call.
     */
    public Period getPeriod() {
      return new Period(fhir._getPeriod());
    }

    public CuraCarePlan setPeriod(Period theValue) {
      fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    public String getDescription() {
      return fhir._getDescription().getValue();
    }

    public CuraCarePlan setDescription(String theValue) {
      fhir._setDescription(theValue == null ? null : new StringDt(theValue));
      return this;
    }


    /**
     * Passes the lookup straight to the wrapped resource, which decides what values each search
     * name gives for this plan.
     */
    @Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam) ;
	}	

    // === FHIR Searching (GenericClient) =================
    private static Map<String, IParam> clientParamMap ;

    /**
     * Fills the static clientParamMap with an entry for each client-param constant declared above,
     * plus "_id" mapped to FhirWrapper.RES_ID. Each key is the same string the constant was built
     * with, so each SP_ value also works as a key. It is only called from the synchronized
     * getClientParamMap(), which stops two threads from building the map at the same time.
     */
    private static void initClientParamMap () {
        // A new HashMap is created on each call, so a second call would replace the whole map
        // instead of adding to it.
        clientParamMap = new HashMap<String, IParam>() ;        
        // "_id" is the one key that does not come from a field of this resource; it shares the
        // inherited resource-id param.
        clientParamMap.put("_id", FhirWrapper.RES_ID) ;
        clientParamMap.put("name", NAME) ;
        clientParamMap.put("paragraph", PARAGRAPH) ;
        clientParamMap.put("referredFrom", REFERREDFROM) ;
        clientParamMap.put("delayedStart.earliestStartDate", DELAYEDSTART_EARLIESTSTARTDATE) ;
        clientParamMap.put("delayedStart.delayedReason", DELAYEDSTART_DELAYEDREASON) ;
        clientParamMap.put("delayedStart.delayedReason.system", DELAYEDSTART_DELAYEDREASON_SYSTEM) ;
        clientParamMap.put("delayedStart.delayedReason.version", DELAYEDSTART_DELAYEDREASON_VERSION) ;
        clientParamMap.put("delayedStart.delayedReason.code", DELAYEDSTART_DELAYEDREASON_CODE) ;
        clientParamMap.put("delayedStart.delayedReason.display", DELAYEDSTART_DELAYEDREASON_DISPLAY) ;
        clientParamMap.put("delayedStart.delayedReason.userSelected", DELAYEDSTART_DELAYEDREASON_USERSELECTED) ;
        clientParamMap.put("supplier", SUPPLIER) ;
        clientParamMap.put("remark", REMARK) ;
        clientParamMap.put("reasonCompleted", REASONCOMPLETED) ;
        clientParamMap.put("reasonCompleted.coding", REASONCOMPLETED_CODING) ;
        clientParamMap.put("reasonCompleted.coding.system", REASONCOMPLETED_CODING_SYSTEM) ;
        clientParamMap.put("reasonCompleted.coding.version", REASONCOMPLETED_CODING_VERSION) ;
        clientParamMap.put("reasonCompleted.coding.code", REASONCOMPLETED_CODING_CODE) ;
        clientParamMap.put("reasonCompleted.coding.display", REASONCOMPLETED_CODING_DISPLAY) ;
        clientParamMap.put("reasonCompleted.coding.userSelected", REASONCOMPLETED_CODING_USERSELECTED) ;
        clientParamMap.put("reasonCompleted.text", REASONCOMPLETED_TEXT) ;
        clientParamMap.put("activityConfigurations.activityType", ACTIVITYCONFIGURATIONS_ACTIVITYTYPE) ;
        clientParamMap.put("activityConfigurations.activityType.system", ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_SYSTEM) ;
        clientParamMap.put("activityConfigurations.activityType.version", ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_VERSION) ;
        clientParamMap.put("activityConfigurations.activityType.code", ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_CODE) ;
        clientParamMap.put("activityConfigurations.activityType.display", ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_DISPLAY) ;
        clientParamMap.put("activityConfigurations.activityType.userSelected", ACTIVITYCONFIGURATIONS_ACTIVITYTYPE_USERSELECTED) ;
        clientParamMap.put("activityConfigurations.variant", ACTIVITYCONFIGURATIONS_VARIANT) ;
        clientParamMap.put("caseType", CASETYPE) ;
        clientParamMap.put("transportationRightAllowed", TRANSPORTATIONRIGHTALLOWED) ;
        clientParamMap.put("transportationRight", TRANSPORTATIONRIGHT) ;
        clientParamMap.put("transportationPickup", TRANSPORTATIONPICKUP) ;
        clientParamMap.put("transportationPickup.system", TRANSPORTATIONPICKUP_SYSTEM) ;
        clientParamMap.put("transportationPickup.version", TRANSPORTATIONPICKUP_VERSION) ;
        clientParamMap.put("transportationPickup.code", TRANSPORTATIONPICKUP_CODE) ;
        clientParamMap.put("transportationPickup.display", TRANSPORTATIONPICKUP_DISPLAY) ;
        clientParamMap.put("transportationPickup.userSelected", TRANSPORTATIONPICKUP_USERSELECTED) ;
        clientParamMap.put("transportationProvider", TRANSPORTATIONPROVIDER) ;
        clientParamMap.put("transportationProvider.system", TRANSPORTATIONPROVIDER_SYSTEM) ;
        clientParamMap.put("transportationProvider.version", TRANSPORTATIONPROVIDER_VERSION) ;
        clientParamMap.put("transportationProvider.code", TRANSPORTATIONPROVIDER_CODE) ;
        clientParamMap.put("transportationProvider.display", TRANSPORTATIONPROVIDER_DISPLAY) ;
        clientParamMap.put("transportationProvider.userSelected", TRANSPORTATIONPROVIDER_USERSELECTED) ;
        clientParamMap.put("transportationArrangementDirections", TRANSPORTATIONARRANGEMENTDIRECTIONS) ;
        clientParamMap.put("transportationArrangementDirections.system", TRANSPORTATIONARRANGEMENTDIRECTIONS_SYSTEM) ;
        clientParamMap.put("transportationArrangementDirections.version", TRANSPORTATIONARRANGEMENTDIRECTIONS_VERSION) ;
        clientParamMap.put("transportationArrangementDirections.code", TRANSPORTATIONARRANGEMENTDIRECTIONS_CODE) ;
        clientParamMap.put("transportationArrangementDirections.display", TRANSPORTATIONARRANGEMENTDIRECTIONS_DISPLAY) ;
        clientParamMap.put("transportationArrangementDirections.userSelected", TRANSPORTATIONARRANGEMENTDIRECTIONS_USERSELECTED) ;
        clientParamMap.put("informationAboutTransportation", INFORMATIONABOUTTRANSPORTATION) ;
        clientParamMap.put("informationAboutTransportation.system", INFORMATIONABOUTTRANSPORTATION_SYSTEM) ;
        clientParamMap.put("informationAboutTransportation.version", INFORMATIONABOUTTRANSPORTATION_VERSION) ;
        clientParamMap.put("informationAboutTransportation.code", INFORMATIONABOUTTRANSPORTATION_CODE) ;
        clientParamMap.put("informationAboutTransportation.display", INFORMATIONABOUTTRANSPORTATION_DISPLAY) ;
        clientParamMap.put("informationAboutTransportation.userSelected", INFORMATIONABOUTTRANSPORTATION_USERSELECTED) ;
        clientParamMap.put("transportationComment", TRANSPORTATIONCOMMENT) ;
        clientParamMap.put("followUpDate", FOLLOWUPDATE) ;
        clientParamMap.put("responsibleFollowupOrganization", RESPONSIBLEFOLLOWUPORGANIZATION) ;
        clientParamMap.put("deliveryInstructions2", DELIVERYINSTRUCTIONS2) ;
        clientParamMap.put("citizenFacedName", CITIZENFACEDNAME) ;
        clientParamMap.put("subject", SUBJECT) ;
        clientParamMap.put("status", STATUS) ;
        clientParamMap.put("period", PERIOD) ;
        clientParamMap.put("period-start", PERIOD_START) ;
        clientParamMap.put("period-end", PERIOD_END) ;
        clientParamMap.put("description", DESCRIPTION) ;
      }

    /**
     * Builds the map on first use and then returns a read-only view of it. Because the method is
     * synchronized, the null check and the build happen together, so concurrent first callers
     * cannot see a half-filled map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap==null) {
            initClientParamMap();
        }
        // Callers get a view they cannot change, so the shared static map stays fixed once it is
        // built.
        return Collections.unmodifiableMap(clientParamMap) ;
    }

    /**
     * Looks up the client param for a search name such as "period-start" or SP_CASETYPE; an
     * unknown name yields null, following Map.get.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam) ;
	}

	/**
	 * URL of the standard HL7 care plan status value set, the set of codes allowed for `status`.
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/care-plan-status";
  
  
  
}
