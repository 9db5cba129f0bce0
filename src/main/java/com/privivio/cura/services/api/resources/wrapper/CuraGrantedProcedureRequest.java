/*
 * Wraps a ProcedureRequest resource behind typed, chainable accessors, converting between plain
 * Java values or the wrapper types from the common package and the datatypes stored in the
 * resource. Both constructors go through the one that takes a resource, which puts a fresh
 * resource in place of null and then checks or adds the profile URI in the resource meta before
 * any accessor can run. Most getters build new values or wrapper objects from the resource on each
 * call, and list getters return read-only snapshots. Setters and the value-taking add methods
 * write back through the resource's own accessors and return this. A large set of static client
 * parameter and include constants names the searchable paths, and a lazily built, synchronized
 * static map lets callers look those parameters up by name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountTypeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDeliveryInstructionsDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSksCodeConfigDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSupplierDistributionDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDelayedReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDeliveryInstructions;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSksCodeConfig;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;
import java.util.ArrayList;
import java.util.Collections;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityPackageContentsDt;
import com.privivio.cura.services.api.resources.wrapper.common.Aid;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityPackageContents;
import com.privivio.cura.services.api.resources.wrapper.common.CuraGrantedDraftValues;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import ca.uhn.fhir.rest.gclient.IParam;
import java.util.HashMap;
import java.util.Map;

public class CuraGrantedProcedureRequest extends FhirWrapper<CuraGrantedProcedureRequestFHIR> {
    /**
     * The client parameter constants name the search paths this wrapper understands, and the Java
     * type of each one sets how a query on it is phrased: TokenClientParam for booleans, codes and
     * composite values, StringClientParam for text and plain code strings, DateClientParam for
     * instants, UriClientParam for URI parts, and FhirReferenceClientParam for links to other
     * resources. Dots step into nested elements, so this path reaches the remark inside a supplier
     * distribution that is held in the draft values.
     */
    public static final StringClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_REMARK = new StringClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.remark");
    public static final StringClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_COMPETENCE = new StringClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.competence");
    /**
     * The draft values carry their own performer reference, separate from the top-level performer
     * path further down, so a query can target either one.
     */
    public static final FhirReferenceClientParam CURAGRANTEDDRAFTVALUES_PERFORMER = new FhirReferenceClientParam("CuraGrantedDraftValues.performer");
    /**
     * The notes path is a token parameter, while its text part is a string parameter and its time
     * part a date parameter. Each part of the annotation is therefore matched by the matcher that
     * fits its datatype, rather than the whole note being matched as one value.
     */
    public static final TokenClientParam CURAGRANTEDDRAFTVALUES_NOTES = new TokenClientParam("CuraGrantedDraftValues.notes");
    public static final TokenClientParam CURAGRANTEDDRAFTVALUES_NOTES_AUTHOR = new TokenClientParam("CuraGrantedDraftValues.notes.author");
    public static final DateClientParam CURAGRANTEDDRAFTVALUES_NOTES_TIME = new DateClientParam("CuraGrantedDraftValues.notes.time");
    public static final StringClientParam CURAGRANTEDDRAFTVALUES_NOTES_TEXT = new StringClientParam("CuraGrantedDraftValues.notes.text");
    public static final TokenClientParam CURAGRANTEDDRAFTVALUES_TRANSPORTATIONRIGHT = new TokenClientParam("CuraGrantedDraftValues.transportationRight");
    /**
     * The transportation group has two shapes. The allowed and right flags are single booleans, so
     * each takes one token parameter. Pickup, provider, arrangement directions and information are
     * codings, so each is exposed both as a whole token and through its system, version, code,
     * display and userSelected parts.
     */
    public static final TokenClientParam TRANSPORTATIONRIGHTALLOWED = new TokenClientParam("transportationRightAllowed");
    public static final TokenClientParam TRANSPORTATIONRIGHT = new TokenClientParam("transportationRight");
    public static final TokenClientParam TRANSPORTATIONPICKUP = new TokenClientParam("transportationPickup");
    /**
     * Within a coding, the system part is a URI parameter and version, code and display are string
     * parameters. A query can therefore match only the display text of the pickup coding, for
     * example, without knowing its system.
     */
    public static final UriClientParam TRANSPORTATIONPICKUP_SYSTEM = new UriClientParam("transportationPickup.system");
    public static final StringClientParam TRANSPORTATIONPICKUP_VERSION = new StringClientParam("transportationPickup.version");
    public static final StringClientParam TRANSPORTATIONPICKUP_CODE = new StringClientParam("transportationPickup.code");
    public static final StringClientParam TRANSPORTATIONPICKUP_DISPLAY = new StringClientParam("transportationPickup.display");
    /**
     * userSelected is a boolean inside the coding, so it is searched as a token, like the
     * top-level boolean flags.
     */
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
    /**
     * The transportation comment is free text and is searched with a string parameter, which
     * matches the String accessor pair.
     */
    public static final StringClientParam TRANSPORTATIONCOMMENT = new StringClientParam("transportationComment");
    /**
     * activityPackageContents is a list of entries. Its code is a coding one level deeper than the
     * transport codings, which is why each path has the extra code segment. The percentage is
     * searched as a token.
     */
    public static final TokenClientParam ACTIVITYPACKAGECONTENTS_CODE = new TokenClientParam("activityPackageContents.code");
    public static final UriClientParam ACTIVITYPACKAGECONTENTS_CODE_SYSTEM = new UriClientParam("activityPackageContents.code.system");
    public static final StringClientParam ACTIVITYPACKAGECONTENTS_CODE_VERSION = new StringClientParam("activityPackageContents.code.version");
    public static final StringClientParam ACTIVITYPACKAGECONTENTS_CODE_CODE = new StringClientParam("activityPackageContents.code.code");
    public static final StringClientParam ACTIVITYPACKAGECONTENTS_CODE_DISPLAY = new StringClientParam("activityPackageContents.code.display");
    public static final TokenClientParam ACTIVITYPACKAGECONTENTS_CODE_USERSELECTED = new TokenClientParam("activityPackageContents.code.userSelected");
    public static final TokenClientParam ACTIVITYPACKAGECONTENTS_PERCENTAGE = new TokenClientParam("activityPackageContents.percentage");
    /**
     * The waiting-list comment is a string parameter, while onWaitingList is a boolean and
     * therefore a token.
     */
    public static final StringClientParam WAITINGLISTCOMMENT = new StringClientParam("waitingListComment");
    public static final TokenClientParam ONWAITINGLIST = new TokenClientParam("onWaitingList");
    /**
     * activityRate points to another resource, which matches the Reference<CuraActivityRate>
     * accessor. rateUnit is a string parameter even though its accessor exposes an enum bound to a
     * value set.
     */
    public static final FhirReferenceClientParam ACTIVITYRATE = new FhirReferenceClientParam("activityRate");
    public static final StringClientParam RATEUNIT = new StringClientParam("rateUnit");
    /**
     * rate is a decimal in the resource but is searched as a token. price makes the same choice
     * further down.
     */
    public static final TokenClientParam RATE = new TokenClientParam("rate");
    /**
     * The aid paths step into the single Aid element. Most of its parts are strings,
     * hmiProductNumber is a token, and the delivery and return dates are date parameters.
     * orderedEntity can be searched as a whole token or through its three string parts.
     */
    public static final StringClientParam AID_STATUS = new StringClientParam("aid.status");
    public static final StringClientParam AID_HMINUMBER = new StringClientParam("aid.hmiNumber");
    public static final StringClientParam AID_ENTITYIDENTIFIERDISPLAY = new StringClientParam("aid.entityIdentifierDisplay");
    public static final StringClientParam AID_HMINAME = new StringClientParam("aid.hmiName");
    public static final TokenClientParam AID_HMIPRODUCTNUMBER = new TokenClientParam("aid.hmiProductNumber");
    public static final StringClientParam AID_ISOGROUP = new StringClientParam("aid.isoGroup");
    public static final StringClientParam AID_ISOGROUPDESCRIPTION = new StringClientParam("aid.isoGroupDescription");
    public static final StringClientParam AID_LASTREQUISITIONID = new StringClientParam("aid.lastRequisitionId");
    public static final StringClientParam AID_AIDENTITYID = new StringClientParam("aid.aidEntityId");
    public static final TokenClientParam AID_ORDEREDENTITY = new TokenClientParam("aid.orderedEntity");
    public static final StringClientParam AID_ORDEREDENTITY_DISPLAYSTRING = new StringClientParam("aid.orderedEntity.displayString");
    public static final StringClientParam AID_ORDEREDENTITY_IDSTRING = new StringClientParam("aid.orderedEntity.idString");
    public static final StringClientParam AID_ORDEREDENTITY_ORDEREDENTITYADJUSTMENTDESCRIPTION = new StringClientParam("aid.orderedEntity.orderedEntityAdjustmentDescription");
    public static final DateClientParam AID_DELIVERYDATE = new DateClientParam("aid.deliveryDate");
    public static final DateClientParam AID_RETURNDATE = new DateClientParam("aid.returnDate");
    /**
     * paymentMunicipality, executiveMunicipality, debtor, groupSessionDSTReportingValue and
     * rateLevel all follow the coding pattern: a whole token plus its system, version, code,
     * display and userSelected parts.
     */
    public static final TokenClientParam PAYMENTMUNICIPALITY = new TokenClientParam("paymentMunicipality");
    public static final UriClientParam PAYMENTMUNICIPALITY_SYSTEM = new UriClientParam("paymentMunicipality.system");
    public static final StringClientParam PAYMENTMUNICIPALITY_VERSION = new StringClientParam("paymentMunicipality.version");
    public static final StringClientParam PAYMENTMUNICIPALITY_CODE = new StringClientParam("paymentMunicipality.code");
    public static final StringClientParam PAYMENTMUNICIPALITY_DISPLAY = new StringClientParam("paymentMunicipality.display");
    public static final TokenClientParam PAYMENTMUNICIPALITY_USERSELECTED = new TokenClientParam("paymentMunicipality.userSelected");
    public static final TokenClientParam EXECUTIVEMUNICIPALITY = new TokenClientParam("executiveMunicipality");
    public static final UriClientParam EXECUTIVEMUNICIPALITY_SYSTEM = new UriClientParam("executiveMunicipality.system");
    public static final StringClientParam EXECUTIVEMUNICIPALITY_VERSION = new StringClientParam("executiveMunicipality.version");
    public static final StringClientParam EXECUTIVEMUNICIPALITY_CODE = new StringClientParam("executiveMunicipality.code");
    public static final StringClientParam EXECUTIVEMUNICIPALITY_DISPLAY = new StringClientParam("executiveMunicipality.display");
    public static final TokenClientParam EXECUTIVEMUNICIPALITY_USERSELECTED = new TokenClientParam("executiveMunicipality.userSelected");
    public static final TokenClientParam DEBTOR = new TokenClientParam("debtor");
    public static final UriClientParam DEBTOR_SYSTEM = new UriClientParam("debtor.system");
    public static final StringClientParam DEBTOR_VERSION = new StringClientParam("debtor.version");
    public static final StringClientParam DEBTOR_CODE = new StringClientParam("debtor.code");
    public static final StringClientParam DEBTOR_DISPLAY = new StringClientParam("debtor.display");
    public static final TokenClientParam DEBTOR_USERSELECTED = new TokenClientParam("debtor.userSelected");
    public static final TokenClientParam GROUPSESSIONDSTREPORTINGVALUE = new TokenClientParam("groupSessionDSTReportingValue");
    public static final UriClientParam GROUPSESSIONDSTREPORTINGVALUE_SYSTEM = new UriClientParam("groupSessionDSTReportingValue.system");
    public static final StringClientParam GROUPSESSIONDSTREPORTINGVALUE_VERSION = new StringClientParam("groupSessionDSTReportingValue.version");
    public static final StringClientParam GROUPSESSIONDSTREPORTINGVALUE_CODE = new StringClientParam("groupSessionDSTReportingValue.code");
    public static final StringClientParam GROUPSESSIONDSTREPORTINGVALUE_DISPLAY = new StringClientParam("groupSessionDSTReportingValue.display");
    public static final TokenClientParam GROUPSESSIONDSTREPORTINGVALUE_USERSELECTED = new TokenClientParam("groupSessionDSTReportingValue.userSelected");
    public static final TokenClientParam RATELEVEL = new TokenClientParam("rateLevel");
    public static final UriClientParam RATELEVEL_SYSTEM = new UriClientParam("rateLevel.system");
    public static final StringClientParam RATELEVEL_VERSION = new StringClientParam("rateLevel.version");
    public static final StringClientParam RATELEVEL_CODE = new StringClientParam("rateLevel.code");
    public static final StringClientParam RATELEVEL_DISPLAY = new StringClientParam("rateLevel.display");
    public static final TokenClientParam RATELEVEL_USERSELECTED = new TokenClientParam("rateLevel.userSelected");
    /**
     * showRateLevel and needsConsent are boolean flags and take token parameters.
     */
    public static final TokenClientParam SHOWRATELEVEL = new TokenClientParam("showRateLevel");
    public static final TokenClientParam NEEDSCONSENT = new TokenClientParam("needsConsent");
    public static final TokenClientParam PRICE = new TokenClientParam("price");
    /**
     * attachment is a single attachment datatype. Its url is a URI parameter, creation is a date,
     * data, size and hash are tokens, and contentType, language and title are strings.
     */
    public static final TokenClientParam ATTACHMENT = new TokenClientParam("attachment");
    public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam("attachment.contentType");
    public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam("attachment.language");
    public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam("attachment.data");
    public static final UriClientParam ATTACHMENT_URL = new UriClientParam("attachment.url");
    public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam("attachment.size");
    public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam("attachment.hash");
    public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam("attachment.title");
    public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam("attachment.creation");
    /**
     * citizenFacedName is a plain string field, with a matching String accessor pair.
     */
    public static final StringClientParam CITIZENFACEDNAME = new StringClientParam("citizenFacedName");
    /**
     * identifier follows the identifier datatype. Its type is a codeable concept, so the type can
     * be reached as a whole, through its coding and that coding's parts, and through its text.
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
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
    /**
     * The whole identifier period uses a dotted path, but its start and end bounds are joined with
     * hyphens. The same hyphen form is used for period and for the draft period, so a new bound
     * parameter must copy that spelling to match its map key.
     */
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
    /**
     * The assigner points to another resource, so it is a reference parameter. The subject path
     * below is the field read and written by getCitizen and setCitizen.
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
    /**
     * code is a codeable concept on the base resource. It can be searched as a whole, through its
     * coding and that coding's parts, and through its text.
     */
    public static final TokenClientParam CODE = new TokenClientParam("code");
    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
    public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");
    /**
     * performer is a reference parameter. status is a plain string parameter, even though
     * getStatus exposes an enum.
     */
    public static final FhirReferenceClientParam PERFORMER = new FhirReferenceClientParam("performer");
    public static final StringClientParam STATUS = new StringClientParam("status");
    public static final TokenClientParam NOTES = new TokenClientParam("notes");
    public static final TokenClientParam NOTES_AUTHOR = new TokenClientParam("notes.author");
    public static final DateClientParam NOTES_TIME = new DateClientParam("notes.time");
    public static final StringClientParam NOTES_TEXT = new StringClientParam("notes.text");
    /**
     * orderedOn is the date searched for the value that getOrderedOn and setOrderedOn convert
     * between Date and DateTimeDt.
     */
    public static final DateClientParam ORDEREDON = new DateClientParam("orderedOn");
    /**
     * Include constants name reference fields whose targets are pulled into search results
     * together with the matched resources. Each value is the resource type returned by
     * getFhirName, a colon, and a reference path. Changing getFhirName without changing these
     * strings would make the two disagree.
     */
    public static final Include INCLUDE_CURADELIVERYINSTRUCTIONS_MODIFIEDBY = new Include("ProcedureRequest:CuraDeliveryInstructions.modifiedBy");
    public static final Include INCLUDE_CURADELIVERYINSTRUCTIONS_MODIFIEDLOGINORGANIZATION = new Include("ProcedureRequest:CuraDeliveryInstructions.modifiedLoginOrganization");
    public static final Include INCLUDE_CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONER = new Include("ProcedureRequest:CuraDeliveryInstructions.createdTimestamp.practitioner");
    public static final Include INCLUDE_CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_USER = new Include("ProcedureRequest:CuraDeliveryInstructions.createdTimestamp.user");
    public static final Include INCLUDE_CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_ORGANIZATION = new Include("ProcedureRequest:CuraDeliveryInstructions.createdTimestamp.organization");
    /**
     * The supplier inside a supplier distribution can be included from the live distribution and,
     * separately, from the distribution held in the draft values, because they are distinct paths.
     */
    public static final Include INCLUDE_CURASUPPLIERDISTRIBUTION_SUPPLIER = new Include("ProcedureRequest:CuraSupplierDistribution.supplier");
    public static final Include INCLUDE_PATHWAY = new Include("ProcedureRequest:pathway");
    public static final Include INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("ProcedureRequest:responsibleFollowupOrganization");
    public static final Include INCLUDE_CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_SUPPLIER = new Include("ProcedureRequest:CuraGrantedDraftValues.CuraSupplierDistribution.supplier");
    public static final Include INCLUDE_CURAGRANTEDDRAFTVALUES_PERFORMER = new Include("ProcedureRequest:CuraGrantedDraftValues.performer");
    /**
     * The activityRate, subject and performer includes correspond to the reference accessors
     * getActivityRate, getCitizen and getPerformer.
     */
    public static final Include INCLUDE_ACTIVITYRATE = new Include("ProcedureRequest:activityRate");
    public static final Include INCLUDE_SUBJECT = new Include("ProcedureRequest:subject");
    public static final Include INCLUDE_PERFORMER = new Include("ProcedureRequest:performer");

    /**
     * Starts from an empty resource by passing null to the other constructor, which puts a new
     * resource in its place and adds the profile.
     */
    public CuraGrantedProcedureRequest() {
        this(null);
    }

    /**
     * Wraps the given resource, or a new empty one when null is passed, and then runs the profile
     * check. The check must come after the super call because it reads the fhir field, which holds
     * the resource handed to super. A resource whose meta lists profiles but not this one makes
     * the constructor throw, so no wrapper is created for it.
     */
    public CuraGrantedProcedureRequest(CuraGrantedProcedureRequestFHIR curaGrantedProcedureRequestFHIR) {
        super(curaGrantedProcedureRequestFHIR == null ? new CuraGrantedProcedureRequestFHIR()
                : curaGrantedProcedureRequestFHIR);
        registerProfile();
    }

    /**
     * Ensures the resource declares the URI returned by getFhirProfile. An empty profile list is
     * treated as an untouched resource: the profile is added and the method returns. A non-empty
     * list must already contain that exact string. For example, a resource whose meta lists only
     * some other profile URI gets an IllegalStateException whose message shows that list, while
     * one listing both URIs passes unchanged.
     */
    private void registerProfile() {
        // The raw list holds the string value of each profile entry. Comparing strings rather than
        // datatype objects means contains tests for equal URI text.
        List list = fhir.getMeta().getProfile().stream().map(profile -> profile.getValue()).collect(Collectors.toList());
        if (list.isEmpty()) {
            // Only resources with no profiles at all are changed here. This is the path taken by
            // both constructors when they build a new resource.
            fhir.getMeta().addProfile(getFhirProfile());
            return;
        }
        // Extra or duplicate profiles are accepted. Only the absence of this profile is rejected,
        // and nothing is added in that case.
        if (!list.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + list);
        }
    }

    /**
     * Builds a new reference wrapper around this object on each call, so two calls return
     * different Reference instances for the same wrapper.
     */
    @Override
    public Reference<CuraGrantedProcedureRequest> getReference() {
        return new Reference<>(this);
    }

    /**
     * The resource type name. It is also the prefix of every Include string declared above.
     */
    @Override
    public String getFhirName() {
        return "ProcedureRequest";
    }

    /**
     * Returns a fixed string equal to the class's simple name, so every instance returns the same
     * value. It is not the id of a stored resource.
     */
    @Override
    public String getFhirId() {
        return "CuraGrantedProcedureRequest";
    }

    /**
     * The profile URI that registerProfile adds to new resources and requires on existing ones.
     * Changing it makes existing resources that list only the old URI fail construction.
     */
    @Override
    public String getFhirProfile() {
        return "http://curafhir.dk/p/CuraGrantedProcedureRequest";
    }

    /**
     * Reads the follow-up date through the resource's DateTimeDt. A datatype holding no value
     * gives null.
     */
    public Date getFollowUpDate() {
        return fhir._getFollowUpDate().getValue();
    }

    /**
     * Wraps the date in a new DateTimeDt, or passes null to the resource setter to clear the
     * field. It returns this, so calls can be chained, as in
     * setFollowUpDate(d).setDateRecorded(d2).
     */
    public CuraGrantedProcedureRequest setFollowUpDate(Date theValue) {
        this.fhir._setFollowUpDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Uses the same read path as getFollowUpDate, for the recorded date. No copy of the Date is
     * made here, so the caller gets whatever object the datatype returns.
     */
    public Date getDateRecorded() {
        return fhir._getDateRecorded().getValue();
    }

    public CuraGrantedProcedureRequest setDateRecorded(Date theValue) {
        this.fhir._setDateRecorded(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Returns the resource's own CodeableConceptDt rather than a copy, so edits to it go straight
     * into the wrapped resource.
     */
    public CodeableConceptDt getServiceVariant() {
        return fhir._getServiceVariant();
    }

    /**
     * Stores the given concept object as is. Passing null hands null to the resource setter.
     */
    public CuraGrantedProcedureRequest setServiceVariant(CodeableConceptDt theValue) {
        fhir._setServiceVariant(theValue);
        return this;
    }

    public String getReferredBy() {
        return fhir._getReferredBy().getValue();
    }

    public CuraGrantedProcedureRequest setReferredBy(String theValue) {
        fhir._setReferredBy((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns a Boolean object, so there are three states: true, false, and null when the stored
     * BooleanDt has no value. Callers should check for null before unboxing.
     */
    public Boolean getHouseholdService() {
        return fhir._getHouseholdService().getValue();
    }

    /**
     * Null clears the flag rather than storing false, so a cleared flag later reads back as null.
     */
    public CuraGrantedProcedureRequest setHouseholdService(Boolean theValue) {
        fhir._setHouseholdService((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }

    public CodeableConceptDt getReasonCompleted() {
        return fhir._getReasonCompleted();
    }

    public CuraGrantedProcedureRequest setReasonCompleted(CodeableConceptDt theValue) {
        fhir._setReasonCompleted(theValue);
        return this;
    }

    /**
     * Copies the subservice concepts into a new list and returns it read-only. Adding or removing
     * through the result throws UnsupportedOperationException and cannot change the resource. Each
     * element, though, is the same CodeableConceptDt the resource holds, so editing one does
     * change the resource. Null entries stay null, and an empty resource list gives an empty
     * result.
     */
    public List<CodeableConceptDt> getSubservices() {
        List<CodeableConceptDt> list = fhir._getSubservice();
        List<CodeableConceptDt> result = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt item : list) {
            // Both branches of the conditional give the same reference, so the element is carried
            // over unchanged, including nulls.
            result.add(((item == null) ? null : item));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Replaces the whole subservice list with a copy of the argument, so later changes to the
     * caller's list do not reach the resource, although the elements are shared. A null argument
     * clears the field through the resource setter. An empty list instead stores a new empty list.
     */
    public CuraGrantedProcedureRequest setSubservices(List<CodeableConceptDt> curaList) {
        if (curaList == null) {
            fhir._setSubservice(null);
            return this;
        }
        // The copy is made before handing the list over, so the resource never keeps a reference
        // to the caller's list object.
        List<CodeableConceptDt> list = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt item : curaList) {
            list.add(item);
        }
        fhir._setSubservice(list);
        return this;
    }

    /**
     * Appends to the list returned by the resource accessor. This changes the resource only when
     * that accessor returns its live list. A null argument is appended as is.
     */
    public CuraGrantedProcedureRequest addSubservice(CodeableConceptDt curaObj) {
        fhir._getSubservice().add(curaObj);
        return this;
    }

    /**
     * Creates an empty concept, appends it, and returns it so the caller can fill it in
     * afterwards. Because the list holds the same object, later edits to it show in the resource.
     */
    public CodeableConceptDt addSubservice() {
        CodeableConceptDt newObj = new CodeableConceptDt();
        addSubservice(newObj);
        return newObj;
    }

    /**
     * Works like getSubservices for the group session activity concepts: a fresh read-only list
     * whose elements are shared with the resource.
     */
    public List<CodeableConceptDt> getGroupSessionActivities() {
        List<CodeableConceptDt> list = fhir._getGroupSessionActivities();
        List<CodeableConceptDt> result = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt item : list) {
            result.add(((item == null) ? null : item));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Mirrors setSubservices. Null clears the field; otherwise the elements are copied into a new
     * list, so the caller's list stays separate from the resource.
     */
    public CuraGrantedProcedureRequest setGroupSessionActivities(List<CodeableConceptDt> curaList) {
        if (curaList == null) {
            fhir._setGroupSessionActivities(null);
            return this;
        }
        List<CodeableConceptDt> list = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt item : curaList) {
            list.add(item);
        }
        fhir._setGroupSessionActivities(list);
        return this;
    }

    /**
     * Appends one concept to the accessor's list, as addSubservice does.
     */
    public CuraGrantedProcedureRequest addGroupSessionActivities(CodeableConceptDt curaObj) {
        fhir._getGroupSessionActivities().add(curaObj);
        return this;
    }

    /**
     * Returns the new empty concept after adding it, so the caller fills it in place.
     */
    public CodeableConceptDt addGroupSessionActivities() {
        CodeableConceptDt newObj = new CodeableConceptDt();
        addGroupSessionActivities(newObj);
        return newObj;
    }

    /**
     * Unwraps each StringDt to its String. A null element and a StringDt with no value both come
     * out as null, so the two cannot be told apart in the result. For example, the stored elements
     * StringDt("a") and null give the read-only list "a", null.
     */
    public List<String> getConfiguredGroupSessionActivities() {
        List<StringDt> list = fhir._getConfiguredGroupSessionActivities();
        List<String> result = new ArrayList<String>();
        for (StringDt item : list) {
            result.add(((item == null) ? null : item.getValue()));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Wraps each string in a new StringDt and keeps null elements as null. A list of "x" and null
     * is therefore stored as two entries, the second one null.
     */
    public CuraGrantedProcedureRequest setConfiguredGroupSessionActivities(List<String> curaList) {
        if (curaList == null) {
            fhir._setConfiguredGroupSessionActivities(null);
            return this;
        }
        List<StringDt> list = new ArrayList<StringDt>();
        for (String item : curaList) {
            list.add(((item == null) ? null : new StringDt(item)));
        }
        fhir._setConfiguredGroupSessionActivities(list);
        return this;
    }

    /**
     * Appends one string, wrapped in a new StringDt unless it is null, to the accessor's list.
     */
    public CuraGrantedProcedureRequest addConfiguredGroupSessionActivities(String curaObj) {
        fhir._getConfiguredGroupSessionActivities().add(((curaObj == null) ? null : new StringDt(curaObj)));
        return this;
    }

    /**
     * Unwraps each UriDt to its string. The values are not checked as URIs here, so the result
     * holds whatever text was stored.
     */
    public List<String> getSelectedObservationURIs() {
        List<UriDt> list = fhir._getSelectedObservationURI();
        List<String> result = new ArrayList<String>();
        for (UriDt item : list) {
            result.add(((item == null) ? null : item.getValue()));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Wraps each string in a new UriDt. This method does no URI validation, so any text is
     * accepted.
     */
    public CuraGrantedProcedureRequest setSelectedObservationURIs(List<String> curaList) {
        if (curaList == null) {
            fhir._setSelectedObservationURI(null);
            return this;
        }
        List<UriDt> list = new ArrayList<UriDt>();
        for (String item : curaList) {
            list.add(((item == null) ? null : new UriDt(item)));
        }
        fhir._setSelectedObservationURI(list);
        return this;
    }

    /**
     * Appends one URI string, wrapped unless null, to the selected observation list.
     */
    public CuraGrantedProcedureRequest addSelectedObservationURI(String curaObj) {
        fhir._getSelectedObservationURI().add(((curaObj == null) ? null : new UriDt(curaObj)));
        return this;
    }

    /**
     * Wraps each stored datatype in a new CuraSksCodeConfig on every call. Two calls therefore
     * return different wrapper objects over the same stored datatypes, inside a read-only list.
     */
    public List<CuraSksCodeConfig> getSksCodeConfigses() {
        List<CuraSksCodeConfigDt> list = fhir._getSksCodeConfigs();
        List<CuraSksCodeConfig> result = new ArrayList<CuraSksCodeConfig>();
        for (CuraSksCodeConfigDt item : list) {
            result.add(((item == null) ? null : new CuraSksCodeConfig(item)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Unwraps each wrapper to its base datatype with getBaseDt and stores those. The resource
     * keeps the datatype behind each wrapper, not the wrapper itself. Null elements stay null, and
     * a null list clears the field.
     */
    public CuraGrantedProcedureRequest setSksCodeConfigses(List<CuraSksCodeConfig> curaList) {
        if (curaList == null) {
            fhir._setSksCodeConfigs(null);
            return this;
        }
        List<CuraSksCodeConfigDt> list = new ArrayList<CuraSksCodeConfigDt>();
        for (CuraSksCodeConfig item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setSksCodeConfigs(list);
        return this;
    }

    /**
     * Stores the base datatype of the wrapper, or null, at the end of the accessor's list.
     */
    public CuraGrantedProcedureRequest addSksCodeConfigs(CuraSksCodeConfig curaObj) {
        fhir._getSksCodeConfigs().add(((curaObj == null) ? null : curaObj.getBaseDt()));
        return this;
    }

    /**
     * Creates a wrapper with its no-argument constructor, stores its base datatype and returns the
     * wrapper. Later edits through the wrapper show in the resource only if the wrapper writes to
     * that same datatype.
     */
    public CuraSksCodeConfig addSksCodeConfigs() {
        CuraSksCodeConfig newObj = new CuraSksCodeConfig();
        addSksCodeConfigs(newObj);
        return newObj;
    }

    public String getLegalParagraph() {
        return fhir._getLegalParagraph().getValue();
    }

    public CuraGrantedProcedureRequest setLegalParagraph(String theValue) {
        fhir._setLegalParagraph((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Uses the same wrap-per-call pattern as the SKS code configs, for the amount type datatypes.
     */
    public List<CuraAmountType> getAmountTypes() {
        List<CuraAmountTypeDt> list = fhir._getAmountType();
        List<CuraAmountType> result = new ArrayList<CuraAmountType>();
        for (CuraAmountTypeDt item : list) {
            result.add(((item == null) ? null : new CuraAmountType(item)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Stores the base datatype of each amount type in a new list. Null entries stay null, and a
     * null list clears the field.
     */
    public CuraGrantedProcedureRequest setAmountTypes(List<CuraAmountType> curaList) {
        if (curaList == null) {
            fhir._setAmountType(null);
            return this;
        }
        List<CuraAmountTypeDt> list = new ArrayList<CuraAmountTypeDt>();
        for (CuraAmountType item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setAmountType(list);
        return this;
    }

    public CuraGrantedProcedureRequest addAmountType(CuraAmountType curaObj) {
        fhir._getAmountType().add(((curaObj == null) ? null : curaObj.getBaseDt()));
        return this;
    }

    /**
     * Creates an amount type wrapper, appends its base datatype, and hands the wrapper back for
     * filling in.
     */
    public CuraAmountType addAmountType() {
        CuraAmountType newObj = new CuraAmountType();
        addAmountType(newObj);
        return newObj;
    }

    /**
     * Returns null when the bound code is empty, so getValueAsEnum is called only when a code is
     * present.
     */
    public PlanningSystemValueSet getPlanningSystem() {
        if (fhir._getPlanningSystem().isEmpty()) return null;
        return fhir._getPlanningSystem().getValueAsEnum();
    }

    /**
     * Builds a BoundCodeDt from the enum and its VALUESET_BINDER, which lets the datatype convert
     * between the enum constant and its code. Null clears the field.
     */
    public CuraGrantedProcedureRequest setPlanningSystem(PlanningSystemValueSet theValue) {
        fhir._setPlanningSystem((theValue == null) ? null : new BoundCodeDt<PlanningSystemValueSet>(PlanningSystemValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Uses the same empty check and conversion as getPlanningSystem, for the activity category
     * value set.
     */
    public ActivityCategoryValueSet getActivityCategory() {
        if (fhir._getActivityCategory().isEmpty()) return null;
        return fhir._getActivityCategory().getValueAsEnum();
    }

    /**
     * Binds the category enum with its own value set binder. A null argument clears the field.
     */
    public CuraGrantedProcedureRequest setActivityCategory(ActivityCategoryValueSet theValue) {
        fhir._setActivityCategory((theValue == null) ? null : new BoundCodeDt<ActivityCategoryValueSet>(ActivityCategoryValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Each call gives new CuraDeliveryInstructions wrappers around the stored datatypes, in a
     * read-only list.
     */
    public List<CuraDeliveryInstructions> getCuraDeliveryInstructionses() {
        List<CuraDeliveryInstructionsDt> list = fhir._getCuraDeliveryInstructions();
        List<CuraDeliveryInstructions> result = new ArrayList<CuraDeliveryInstructions>();
        for (CuraDeliveryInstructionsDt item : list) {
            result.add(((item == null) ? null : new CuraDeliveryInstructions(item)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Stores each instruction's base datatype in a new list. A null argument clears the field.
     */
    public CuraGrantedProcedureRequest setCuraDeliveryInstructionses(List<CuraDeliveryInstructions> curaList) {
        if (curaList == null) {
            fhir._setCuraDeliveryInstructions(null);
            return this;
        }
        List<CuraDeliveryInstructionsDt> list = new ArrayList<CuraDeliveryInstructionsDt>();
        for (CuraDeliveryInstructions item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setCuraDeliveryInstructions(list);
        return this;
    }

    public CuraGrantedProcedureRequest addCuraDeliveryInstructions(CuraDeliveryInstructions curaObj) {
        fhir._getCuraDeliveryInstructions().add(((curaObj == null) ? null : curaObj.getBaseDt()));
        return this;
    }

    /**
     * Creates a wrapper, appends its base datatype and returns the wrapper.
     */
    public CuraDeliveryInstructions addCuraDeliveryInstructions() {
        CuraDeliveryInstructions newObj = new CuraDeliveryInstructions();
        addCuraDeliveryInstructions(newObj);
        return newObj;
    }

    /**
     * Never returns null, because a new wrapper is always built around whatever the accessor gives
     * back. Absence must therefore be detected inside the wrapper, not with a null check on the
     * result.
     */
    public CuraDelayedReason getCuraDelayedReason() {
        return new CuraDelayedReason(fhir._getCuraDelayedReason());
    }

    /**
     * Stores the wrapper's base datatype, or null to clear the field.
     */
    public CuraGrantedProcedureRequest setCuraDelayedReason(CuraDelayedReason theValue) {
        fhir._setCuraDelayedReason((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    public String getRemark() {
        return fhir._getRemark().getValue();
    }

    public CuraGrantedProcedureRequest setRemark(String theValue) {
        fhir._setRemark((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Like getCuraDelayedReason, this never returns null. It wraps the resource's period datatype
     * anew on each call.
     */
    public Period getPeriod() {
        return new Period(fhir._getPeriod());
    }

    /**
     * Stores the period's base datatype. Null clears the field.
     */
    public CuraGrantedProcedureRequest setPeriod(Period theValue) {
        fhir._setPeriod((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Wraps each supplier distribution datatype in a new wrapper per call and returns them
     * read-only.
     */
    public List<CuraSupplierDistribution> getCuraSupplierDistributions() {
        List<CuraSupplierDistributionDt> list = fhir._getCuraSupplierDistribution();
        List<CuraSupplierDistribution> result = new ArrayList<CuraSupplierDistribution>();
        for (CuraSupplierDistributionDt item : list) {
            result.add(((item == null) ? null : new CuraSupplierDistribution(item)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Replaces the distributions with the base datatypes of the given wrappers. Null clears the
     * field.
     */
    public CuraGrantedProcedureRequest setCuraSupplierDistributions(List<CuraSupplierDistribution> curaList) {
        if (curaList == null) {
            fhir._setCuraSupplierDistribution(null);
            return this;
        }
        List<CuraSupplierDistributionDt> list = new ArrayList<CuraSupplierDistributionDt>();
        for (CuraSupplierDistribution item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setCuraSupplierDistribution(list);
        return this;
    }

    public CuraGrantedProcedureRequest addCuraSupplierDistribution(CuraSupplierDistribution curaObj) {
        fhir._getCuraSupplierDistribution().add(((curaObj == null) ? null : curaObj.getBaseDt()));
        return this;
    }

    /**
     * Creates an empty distribution wrapper, appends its datatype, and returns the wrapper for
     * filling in.
     */
    public CuraSupplierDistribution addCuraSupplierDistribution() {
        CuraSupplierDistribution newObj = new CuraSupplierDistribution();
        addCuraSupplierDistribution(newObj);
        return newObj;
    }

    /**
     * Reads the delegation flag. Null means the stored BooleanDt has no value.
     */
    public Boolean getDelegationAllowed() {
        return fhir._getDelegationAllowed().getValue();
    }

    public CuraGrantedProcedureRequest setDelegationAllowed(Boolean theValue) {
        fhir._setDelegationAllowed((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * The empty check guards the enum conversion. The minimum competency shares its value set and
     * binder with getCompetency.
     */
    public ActivityCompetenceLevelValueSet getMinimumCompetency() {
        if (fhir._getMinimumCompetency().isEmpty()) return null;
        return fhir._getMinimumCompetency().getValueAsEnum();
    }

    /**
     * Binds the enum with the competence value set binder. Null clears the field.
     */
    public CuraGrantedProcedureRequest setMinimumCompetency(ActivityCompetenceLevelValueSet theValue) {
        fhir._setMinimumCompetency((theValue == null) ? null : new BoundCodeDt<ActivityCompetenceLevelValueSet>(ActivityCompetenceLevelValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Same empty check as getMinimumCompetency, for the separate competency field.
     */
    public ActivityCompetenceLevelValueSet getCompetency() {
        if (fhir._getCompetency().isEmpty()) return null;
        return fhir._getCompetency().getValueAsEnum();
    }

    public CuraGrantedProcedureRequest setCompetency(ActivityCompetenceLevelValueSet theValue) {
        fhir._setCompetency((theValue == null) ? null : new BoundCodeDt<ActivityCompetenceLevelValueSet>(ActivityCompetenceLevelValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Never null: builds a Coding wrapper around the primary target group datatype on each call.
     */
    public Coding getPrimaryTargetGroup() {
        return new Coding(fhir._getPrimaryTargetGroup());
    }

    /**
     * Stores the Coding's base datatype. Null clears the primary target group.
     */
    public CuraGrantedProcedureRequest setPrimaryTargetGroup(Coding theValue) {
        fhir._setPrimaryTargetGroup((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * The target groups are plain CodingDt values, each wrapped in a new Coding to build a
     * read-only list.
     */
    public List<Coding> getTargetGroups() {
        List<CodingDt> list = fhir._getTargetGroup();
        List<Coding> result = new ArrayList<Coding>();
        for (CodingDt item : list) {
            result.add(((item == null) ? null : new Coding(item)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Unwraps each Coding to its CodingDt and stores the new list. Null elements stay null, and a
     * null list clears the field.
     */
    public CuraGrantedProcedureRequest setTargetGroups(List<Coding> curaList) {
        if (curaList == null) {
            fhir._setTargetGroup(null);
            return this;
        }
        List<CodingDt> list = new ArrayList<CodingDt>();
        for (Coding item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setTargetGroup(list);
        return this;
    }

    public CuraGrantedProcedureRequest addTargetGroup(Coding curaObj) {
        fhir._getTargetGroup().add(((curaObj == null) ? null : curaObj.getBaseDt()));
        return this;
    }

    /**
     * Creates an empty Coding, appends its datatype and returns it.
     */
    public Coding addTargetGroup() {
        Coding newObj = new Coding();
        addTargetGroup(newObj);
        return newObj;
    }

    /**
     * A display flag read as a Boolean that may be null.
     */
    public Boolean getShowTargetGroup() {
        return fhir._getShowTargetGroup().getValue();
    }

    public CuraGrantedProcedureRequest setShowTargetGroup(Boolean theValue) {
        fhir._setShowTargetGroup((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Wraps each decisive factor CodingDt in a new Coding and returns a read-only list.
     */
    public List<Coding> getDecisiveFactors() {
        List<CodingDt> list = fhir._getDecisiveFactor();
        List<Coding> result = new ArrayList<Coding>();
        for (CodingDt item : list) {
            result.add(((item == null) ? null : new Coding(item)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Unwraps each Coding to its CodingDt. Null clears the whole list.
     */
    public CuraGrantedProcedureRequest setDecisiveFactors(List<Coding> curaList) {
        if (curaList == null) {
            fhir._setDecisiveFactor(null);
            return this;
        }
        List<CodingDt> list = new ArrayList<CodingDt>();
        for (Coding item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setDecisiveFactor(list);
        return this;
    }

	/**
	 * Appends the Coding's base datatype, or null, to the accessor's list.
	 */
	public CuraGrantedProcedureRequest addDecisiveFactor(Coding curaObj) {
		this.fhir._getDecisiveFactor().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Creates a Coding, appends it through addDecisiveFactor, and returns it so the caller fills
	 * it in.
	 */
	public Coding addDecisiveFactor() {
		Coding curaObj = new Coding<>();
		this.addDecisiveFactor(curaObj);
		return curaObj;
	}

	/**
	 * A display flag for the decisive factor, returned as a Boolean that may be null.
	 */
	public Boolean getShowDecisiveFactor() {
		return this.fhir._getShowDecisiveFactor().getValue();
	}

	public CuraGrantedProcedureRequest setShowDecisiveFactor(Boolean theValue) {
		this.fhir._setShowDecisiveFactor(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * A display flag for prices, returned as a Boolean that may be null.
	 */
	public Boolean getShowPrices() {
		return this.fhir._getShowPrices().getValue();
	}

	public CuraGrantedProcedureRequest setShowPrices(Boolean theValue) {
		this.fhir._setShowPrices(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Unboxes each IntegerDt. For example, the stored values IntegerDt(3), null and IntegerDt(5)
	 * give the read-only list 3, null, 5. The cast to Integer only restates the datatype's value
	 * type.
	 */
	public List<Integer> getPreviousOrderedVersionses() {
		List<IntegerDt> fhirObj = this.fhir._getPreviousOrderedVersions();
		List<Integer> curaObj = new ArrayList<>();
		for (IntegerDt datatype : fhirObj) {
			curaObj.add((datatype == null ? null : (Integer) datatype.getValue()));
		}
		return Collections.unmodifiableList(curaObj);
	}

	/**
	 * Boxes each Integer into a new IntegerDt. Null elements stay null, and a null list clears the
	 * field.
	 */
	public CuraGrantedProcedureRequest setPreviousOrderedVersionses(List<Integer> curaObj) {
		if (curaObj == null) {
			this.fhir._setPreviousOrderedVersions(null);
			return this;
		}
		List<IntegerDt> fhirObj = new ArrayList<>();
		for (Integer value : curaObj) {
			fhirObj.add((value == null ? null : new IntegerDt(value)));
		}
		this.fhir._setPreviousOrderedVersions(fhirObj);
		return this;
	}

	/**
	 * Appends one version number, wrapped unless null.
	 */
	public CuraGrantedProcedureRequest addPreviousOrderedVersions(Integer curaObj) {
		this.fhir._getPreviousOrderedVersions().add((curaObj == null ? null : new IntegerDt(curaObj)));
		return this;
	}

	/**
	 * Never null. It wraps the resource's pathway reference in a Reference typed to CuraCarePlan,
	 * and this method does not check the reference against that type.
	 */
	public Reference<CuraCarePlan> getPathway() {
		return new Reference<CuraCarePlan>(this.fhir._getPathway());
	}

	/**
	 * Stores the reference's base datatype. Null clears the pathway.
	 */
	public CuraGrantedProcedureRequest setPathway(Reference<CuraCarePlan> theValue) {
		this.fhir._setPathway(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Never null; a new typed reference is built over the follow-up organization on each call.
	 */
	public Reference<CuraOrganization> getResponsibleFollowupOrganization() {
		return new Reference<CuraOrganization>(this.fhir._getResponsibleFollowupOrganization());
	}

	public CuraGrantedProcedureRequest setResponsibleFollowupOrganization(Reference<CuraOrganization> theValue) {
		this.fhir._setResponsibleFollowupOrganization(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Never null; a new Coding is built over the supplier type on each call.
	 */
	public Coding getSupplierType() {
		return new Coding<>(this.fhir._getSupplierType());
	}

	public CuraGrantedProcedureRequest setSupplierType(Coding theValue) {
		this.fhir._setSupplierType(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Reads the case type string. Null means the StringDt has no value.
	 */
	public String getCaseType() {
		return this.fhir._getCaseType().getValue();
	}

	public CuraGrantedProcedureRequest setCaseType(String theValue) {
		this.fhir._setCaseType(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Returns the household-service-allowed flag. It is a separate field from the householdService
	 * flag above.
	 */
	public Boolean getHouseholdServiceAllowed() {
		return this.fhir._getHouseholdServiceAllowed().getValue();
	}

	public CuraGrantedProcedureRequest setHouseholdServiceAllowed(Boolean theValue) {
		this.fhir._setHouseholdServiceAllowed(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Follows the same unwrap pattern as getConfiguredGroupSessionActivities, for the configured
	 * subservice strings.
	 */
	public List<String> getConfiguredSubservices() {
		List<StringDt> fhirObj = this.fhir._getConfiguredSubservices();
		List<String> curaObj = new ArrayList<>();
		for (StringDt datatype : fhirObj) {
			curaObj.add((datatype == null ? null : (String) datatype.getValue()));
		}
		return Collections.unmodifiableList(curaObj);
	}

	/**
	 * Wraps each string in a StringDt. Null elements stay null, and a null list clears the field.
	 */
	public CuraGrantedProcedureRequest setConfiguredSubservices(List<String> curaObj) {
		if (curaObj == null) {
			this.fhir._setConfiguredSubservices(null);
			return this;
		}
		List<StringDt> fhirObj = new ArrayList<>();
		for (String value : curaObj) {
			fhirObj.add((value == null ? null : new StringDt(value)));
		}
		this.fhir._setConfiguredSubservices(fhirObj);
		return this;
	}

	public CuraGrantedProcedureRequest addConfiguredSubservices(String curaObj) {
		this.fhir._getConfiguredSubservices().add((curaObj == null ? null : new StringDt(curaObj)));
		return this;
	}

	/**
	 * Unwraps the desired observation URIs to strings. They are kept apart from the selected ones
	 * read by getSelectedObservationURIs.
	 */
	public List<String> getDesiredObservationURIs() {
		List<UriDt> fhirObj = this.fhir._getDesiredObservationURI();
		List<String> curaObj = new ArrayList<>();
		for (UriDt datatype : fhirObj) {
			curaObj.add((datatype == null ? null : (String) datatype.getValue()));
		}
		return Collections.unmodifiableList(curaObj);
	}

	/**
	 * Stores each string as a UriDt without validation. A null argument clears the field.
	 */
	public CuraGrantedProcedureRequest setDesiredObservationURIs(List<String> curaObj) {
		if (curaObj == null) {
			this.fhir._setDesiredObservationURI(null);
			return this;
		}
		List<UriDt> fhirObj = new ArrayList<>();
		for (String value : curaObj) {
			fhirObj.add((value == null ? null : new UriDt(value)));
		}
		this.fhir._setDesiredObservationURI(fhirObj);
		return this;
	}

	public CuraGrantedProcedureRequest addDesiredObservationURI(String curaObj) {
		this.fhir._getDesiredObservationURI().add((curaObj == null ? null : new UriDt(curaObj)));
		return this;
	}

	/**
	 * Reads the provider group name string.
	 */
	public String getProviderGroupName() {
		return this.fhir._getProviderGroupName().getValue();
	}

	public CuraGrantedProcedureRequest setProviderGroupName(String theValue) {
		this.fhir._setProviderGroupName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Never null; it wraps the draft values datatype on each call. The parameter constants carry a
	 * second set of paths under the CuraGrantedDraftValues prefix, such as its remark, period and
	 * supplier distributions, for searching inside this element.
	 */
	public CuraGrantedDraftValues getCuraGrantedDraftValues() {
		return new CuraGrantedDraftValues(this.fhir._getCuraGrantedDraftValues());
	}

	/**
	 * Stores the draft wrapper's base datatype. Null clears the draft values.
	 */
	public CuraGrantedProcedureRequest setCuraGrantedDraftValues(CuraGrantedDraftValues theValue) {
		this.fhir._setCuraGrantedDraftValues(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * transportationRightAllowed and transportationRight are separate Boolean fields, each of
	 * which can be null.
	 */
	public Boolean getTransportationRightAllowed() {
		return this.fhir._getTransportationRightAllowed().getValue();
	}

	public CuraGrantedProcedureRequest setTransportationRightAllowed(Boolean theValue) {
		this.fhir._setTransportationRightAllowed(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public Boolean getTransportationRight() {
		return this.fhir._getTransportationRight().getValue();
	}

	public CuraGrantedProcedureRequest setTransportationRight(Boolean theValue) {
		this.fhir._setTransportationRight(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Never null; a new Coding is built over the pickup datatype on each call. The provider,
	 * arrangement directions and information accessors that follow use the same pattern.
	 */
	public Coding getTransportationPickup() {
		return new Coding<>(this.fhir._getTransportationPickup());
	}

	public CuraGrantedProcedureRequest setTransportationPickup(Coding theValue) {
		this.fhir._setTransportationPickup(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getTransportationProvider() {
		return new Coding<>(this.fhir._getTransportationProvider());
	}

	public CuraGrantedProcedureRequest setTransportationProvider(Coding theValue) {
		this.fhir._setTransportationProvider(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getTransportationArrangementDirections() {
		return new Coding<>(this.fhir._getTransportationArrangementDirections());
	}

	public CuraGrantedProcedureRequest setTransportationArrangementDirections(Coding theValue) {
		this.fhir._setTransportationArrangementDirections(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getInformationAboutTransportation() {
		return new Coding<>(this.fhir._getInformationAboutTransportation());
	}

	public CuraGrantedProcedureRequest setInformationAboutTransportation(Coding theValue) {
		this.fhir._setInformationAboutTransportation(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Reads the free-text transportation comment.
	 */
	public String getTransportationComment() {
		return this.fhir._getTransportationComment().getValue();
	}

	public CuraGrantedProcedureRequest setTransportationComment(String theValue) {
		this.fhir._setTransportationComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Wraps each package contents datatype in a new wrapper and returns a read-only list.
	 */
	public List<CuraActivityPackageContents> getActivityPackageContentses() {
		List<CuraActivityPackageContentsDt> fhirObj = this.fhir._getActivityPackageContents();
		List<CuraActivityPackageContents> curaObj = new ArrayList<>();
		for (CuraActivityPackageContentsDt datatype : fhirObj) {
			curaObj.add((datatype == null ? null : new CuraActivityPackageContents(datatype)));
		}
		return Collections.unmodifiableList(curaObj);
	}

	/**
	 * Unwraps each contents wrapper to its datatype. Null clears the list.
	 */
	public CuraGrantedProcedureRequest setActivityPackageContentses(List<CuraActivityPackageContents> curaObj) {
		if (curaObj == null) {
			this.fhir._setActivityPackageContents(null);
			return this;
		}
		List<CuraActivityPackageContentsDt> fhirObj = new ArrayList<>();
		for (CuraActivityPackageContents value : curaObj) {
			fhirObj.add((value == null ? null : value.getBaseDt()));
		}
		this.fhir._setActivityPackageContents(fhirObj);
		return this;
	}

	public CuraGrantedProcedureRequest addActivityPackageContents(CuraActivityPackageContents curaObj) {
		this.fhir._getActivityPackageContents().add((curaObj == null ? null : curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Creates a contents wrapper, appends its datatype and returns it.
	 */
	public CuraActivityPackageContents addActivityPackageContents() {
		CuraActivityPackageContents curaObj = new CuraActivityPackageContents();
		this.addActivityPackageContents(curaObj);
		return curaObj;
	}

	public String getWaitingListComment() {
		return this.fhir._getWaitingListComment().getValue();
	}

	public CuraGrantedProcedureRequest setWaitingListComment(String theValue) {
		this.fhir._setWaitingListComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Reads the waiting-list flag as a Boolean that may be null.
	 */
	public Boolean getOnWaitingList() {
		return this.fhir._getOnWaitingList().getValue();
	}

	public CuraGrantedProcedureRequest setOnWaitingList(Boolean theValue) {
		this.fhir._setOnWaitingList(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Never null; a typed reference to the activity rate is built on each call.
	 */
	public Reference<CuraActivityRate> getActivityRate() {
		return new Reference<CuraActivityRate>(this.fhir._getActivityRate());
	}

	public CuraGrantedProcedureRequest setActivityRate(Reference<CuraActivityRate> theValue) {
		this.fhir._setActivityRate(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns null for an empty code before any conversion is attempted. The cast restates the
	 * enum type of the bound code.
	 */
	public ActivityRateUnitEnum getRateUnit() {
		if (this.fhir._getRateUnit().isEmpty()) { return null; }
		return (ActivityRateUnitEnum) this.fhir._getRateUnit().getValueAsEnum();
	}

	/**
	 * The diamond infers BoundCodeDt of ActivityRateUnitEnum from the binder. Null clears the
	 * unit.
	 */
	public CuraGrantedProcedureRequest setRateUnit(ActivityRateUnitEnum theValue) {
		this.fhir._setRateUnit(theValue == null ? null : new BoundCodeDt<>(ActivityRateUnitEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Returns the resource's own DecimalDt, not a copy, so calling setValue on it changes the
	 * stored rate.
	 */
	public DecimalDt getRate() {
		return this.fhir._getRate();
	}

	/**
	 * Stores the given DecimalDt object directly, so the caller and the resource share it
	 * afterwards.
	 */
	public CuraGrantedProcedureRequest setRate(DecimalDt theValue) {
		this.fhir._setRate(theValue);
		return this;
	}

	/**
	 * Never null; the aid datatype is wrapped anew on each call.
	 */
	public Aid getAid() {
		return new Aid(this.fhir._getAid());
	}

	public CuraGrantedProcedureRequest setAid(Aid theValue) {
		this.fhir._setAid(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * The payment municipality, executive municipality, debtor, group session reporting value and
	 * rate level getters all build a new Coding over their stored datatype on each call.
	 */
	public Coding getPaymentMunicipality() {
		return new Coding<>(this.fhir._getPaymentMunicipality());
	}

	public CuraGrantedProcedureRequest setPaymentMunicipality(Coding theValue) {
		this.fhir._setPaymentMunicipality(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getExecutiveMunicipality() {
		return new Coding<>(this.fhir._getExecutiveMunicipality());
	}

	public CuraGrantedProcedureRequest setExecutiveMunicipality(Coding theValue) {
		this.fhir._setExecutiveMunicipality(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getDebtor() {
		return new Coding<>(this.fhir._getDebtor());
	}

	public CuraGrantedProcedureRequest setDebtor(Coding theValue) {
		this.fhir._setDebtor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getGroupSessionDSTReportingValue() {
		return new Coding<>(this.fhir._getGroupSessionDSTReportingValue());
	}

	public CuraGrantedProcedureRequest setGroupSessionDSTReportingValue(Coding theValue) {
		this.fhir._setGroupSessionDSTReportingValue(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getRateLevel() {
		return new Coding<>(this.fhir._getRateLevel());
	}

	public CuraGrantedProcedureRequest setRateLevel(Coding theValue) {
		this.fhir._setRateLevel(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Reads the rate level display flag as a Boolean that may be null.
	 */
	public Boolean getShowRateLevel() {
		return this.fhir._getShowRateLevel().getValue();
	}

	public CuraGrantedProcedureRequest setShowRateLevel(Boolean theValue) {
		this.fhir._setShowRateLevel(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Reads the consent flag as a Boolean that may be null.
	 */
	public Boolean getNeedsConsent() {
		return this.fhir._getNeedsConsent().getValue();
	}

	public CuraGrantedProcedureRequest setNeedsConsent(Boolean theValue) {
		this.fhir._setNeedsConsent(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Like getRate, this hands out the stored DecimalDt itself.
	 */
	public DecimalDt getPrice() {
		return this.fhir._getPrice();
	}

	/**
	 * Stores the DecimalDt object given. Null is passed on unchanged.
	 */
	public CuraGrantedProcedureRequest setPrice(DecimalDt theValue) {
		this.fhir._setPrice(theValue);
		return this;
	}

	/**
	 * Returns the stored attachment datatype directly, so edits to it reach the resource.
	 */
	public AttachmentDt getAttachment() {
		return this.fhir._getAttachment();
	}

	public CuraGrantedProcedureRequest setAttachment(AttachmentDt theValue) {
		this.fhir._setAttachment(theValue);
		return this;
	}

	/**
	 * Reads the citizen-facing name string.
	 */
	public String getCitizenFacedName() {
		return this.fhir._getCitizenFacedName().getValue();
	}

	public CuraGrantedProcedureRequest setCitizenFacedName(String theValue) {
		this.fhir._setCitizenFacedName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Wraps each IdentifierDt in a new Identifier and returns a read-only list.
	 */
	public List<Identifier> getIdentifiers() {
		List<IdentifierDt> fhirObj = this.fhir._getIdentifier();
		List<Identifier> curaObj = new ArrayList<>();
		for (IdentifierDt datatype : fhirObj) {
			curaObj.add((datatype == null ? null : new Identifier(datatype)));
		}
		return Collections.unmodifiableList(curaObj);
	}

	/**
	 * Unwraps each Identifier to its datatype and stores a new list. Null clears the identifiers.
	 */
	public CuraGrantedProcedureRequest setIdentifiers(List<Identifier> curaObj) {
		if (curaObj == null) {
			this.fhir._setIdentifier(null);
			return this;
		}
		List<IdentifierDt> fhirObj = new ArrayList<>();
		for (Identifier value : curaObj) {
			fhirObj.add((value == null ? null : value.getBaseDt()));
		}
		this.fhir._setIdentifier(fhirObj);
		return this;
	}

	public CuraGrantedProcedureRequest addIdentifier(Identifier curaObj) {
		this.fhir._getIdentifier().add((curaObj == null ? null : curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Creates an Identifier, appends its datatype and returns it for filling in.
	 */
	public Identifier addIdentifier() {
		Identifier curaObj = new Identifier();
		this.addIdentifier(curaObj);
		return curaObj;
	}

	/**
	 * The citizen is stored in the resource's subject element, which is why SUBJECT and
	 * INCLUDE_SUBJECT are the parameters for this field. A new typed reference is built on each
	 * call.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<CuraCitizen>(this.fhir._getSubject());
	}

	/**
	 * Writes the citizen reference into subject. Null clears it.
	 */
	public CuraGrantedProcedureRequest setCitizen(Reference<CuraCitizen> theValue) {
		this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the stored code concept itself, not a copy.
	 */
	public CodeableConceptDt getCode() {
		return this.fhir._getCode();
	}

	public CuraGrantedProcedureRequest setCode(CodeableConceptDt theValue) {
		this.fhir._setCode(theValue);
		return this;
	}

	/**
	 * Never null; a typed reference over the performer is built on each call.
	 */
	public Reference<CuraOrganization> getPerformer() {
		return new Reference<CuraOrganization>(this.fhir._getPerformer());
	}

	public CuraGrantedProcedureRequest setPerformer(Reference<CuraOrganization> theValue) {
		this.fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns null when the status is empty. Otherwise the bound code is converted to
	 * ProcedureRequestStatusEnum.
	 */
	public ProcedureRequestStatusEnum getStatus() {
		if (this.fhir._getStatus().isEmpty()) { return null; }
		return (ProcedureRequestStatusEnum) this.fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Binds the status with the ProcedureRequestStatusEnum binder. Null clears the status.
	 */
	public CuraGrantedProcedureRequest setStatus(ProcedureRequestStatusEnum theValue) {
		this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<ProcedureRequestStatusEnum>(ProcedureRequestStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Notes are a single AnnotationDt here, returned as stored.
	 */
	public AnnotationDt getNotes() {
		return this.fhir._getNotes();
	}

	public CuraGrantedProcedureRequest setNotes(AnnotationDt theValue) {
		this.fhir._setNotes(theValue);
		return this;
	}

	/**
	 * Reads the ordered-on instant through its DateTimeDt.
	 */
	public Date getOrderedOn() {
		return this.fhir._getOrderedOn().getValue();
	}

	/**
	 * Wraps the Date in a new DateTimeDt. Null clears the field.
	 */
	public CuraGrantedProcedureRequest setOrderedOn(Date theValue) {
		this.fhir._setOrderedOn(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Delegates to the resource, which decides how to collect the stored values for a search
	 * parameter name.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return this.fhir.getFieldValuesForSearchParam(searchParam);
	}

  /**
   * Lazy lookup from search parameter name to client parameter. It is null until the first
   * getClientParamMap call and is then shared by all instances.
   */
  private static Map<String, IParam> clientParamMap;
  /**
   * These constants continue the list above. FOLLOWUPDATE and DATERECORDED are date parameters for
   * the two Date accessors.
   */
  public static final DateClientParam FOLLOWUPDATE = new DateClientParam("followUpDate");
  public static final DateClientParam DATERECORDED = new DateClientParam("dateRecorded");
  /**
   * serviceVariant, reasonCompleted, subservice and groupSessionActivities are codeable concepts.
   * Each is searchable whole, through its coding and that coding's parts, and through its text.
   */
  public static final TokenClientParam SERVICEVARIANT = new TokenClientParam("serviceVariant");
  public static final TokenClientParam SERVICEVARIANT_CODING = new TokenClientParam("serviceVariant.coding");
  public static final UriClientParam SERVICEVARIANT_CODING_SYSTEM = new UriClientParam("serviceVariant.coding.system");
  public static final StringClientParam SERVICEVARIANT_CODING_VERSION = new StringClientParam("serviceVariant.coding.version");
  public static final StringClientParam SERVICEVARIANT_CODING_CODE = new StringClientParam("serviceVariant.coding.code");
  public static final StringClientParam SERVICEVARIANT_CODING_DISPLAY = new StringClientParam("serviceVariant.coding.display");
  public static final TokenClientParam SERVICEVARIANT_CODING_USERSELECTED = new TokenClientParam("serviceVariant.coding.userSelected");
  public static final StringClientParam SERVICEVARIANT_TEXT = new StringClientParam("serviceVariant.text");
  public static final StringClientParam REFERREDBY = new StringClientParam("referredBy");
  public static final TokenClientParam HOUSEHOLDSERVICE = new TokenClientParam("householdService");
  public static final TokenClientParam REASONCOMPLETED = new TokenClientParam("reasonCompleted");
  public static final TokenClientParam REASONCOMPLETED_CODING = new TokenClientParam("reasonCompleted.coding");
  public static final UriClientParam REASONCOMPLETED_CODING_SYSTEM = new UriClientParam("reasonCompleted.coding.system");
  public static final StringClientParam REASONCOMPLETED_CODING_VERSION = new StringClientParam("reasonCompleted.coding.version");
  public static final StringClientParam REASONCOMPLETED_CODING_CODE = new StringClientParam("reasonCompleted.coding.code");
  public static final StringClientParam REASONCOMPLETED_CODING_DISPLAY = new StringClientParam("reasonCompleted.coding.display");
  public static final TokenClientParam REASONCOMPLETED_CODING_USERSELECTED = new TokenClientParam("reasonCompleted.coding.userSelected");
  public static final StringClientParam REASONCOMPLETED_TEXT = new StringClientParam("reasonCompleted.text");
  public static final TokenClientParam SUBSERVICE = new TokenClientParam("subservice");
  public static final TokenClientParam SUBSERVICE_CODING = new TokenClientParam("subservice.coding");
  public static final UriClientParam SUBSERVICE_CODING_SYSTEM = new UriClientParam("subservice.coding.system");
  public static final StringClientParam SUBSERVICE_CODING_VERSION = new StringClientParam("subservice.coding.version");
  public static final StringClientParam SUBSERVICE_CODING_CODE = new StringClientParam("subservice.coding.code");
  public static final StringClientParam SUBSERVICE_CODING_DISPLAY = new StringClientParam("subservice.coding.display");
  public static final TokenClientParam SUBSERVICE_CODING_USERSELECTED = new TokenClientParam("subservice.coding.userSelected");
  public static final StringClientParam SUBSERVICE_TEXT = new StringClientParam("subservice.text");
  public static final TokenClientParam GROUPSESSIONACTIVITIES = new TokenClientParam("groupSessionActivities");
  public static final TokenClientParam GROUPSESSIONACTIVITIES_CODING = new TokenClientParam("groupSessionActivities.coding");
  public static final UriClientParam GROUPSESSIONACTIVITIES_CODING_SYSTEM = new UriClientParam("groupSessionActivities.coding.system");
  public static final StringClientParam GROUPSESSIONACTIVITIES_CODING_VERSION = new StringClientParam("groupSessionActivities.coding.version");
  public static final StringClientParam GROUPSESSIONACTIVITIES_CODING_CODE = new StringClientParam("groupSessionActivities.coding.code");
  public static final StringClientParam GROUPSESSIONACTIVITIES_CODING_DISPLAY = new StringClientParam("groupSessionActivities.coding.display");
  public static final TokenClientParam GROUPSESSIONACTIVITIES_CODING_USERSELECTED = new TokenClientParam("groupSessionActivities.coding.userSelected");
  public static final StringClientParam GROUPSESSIONACTIVITIES_TEXT = new StringClientParam("groupSessionActivities.text");
  /**
   * The configured lists hold plain strings and the observation lists hold URIs, so their
   * parameters are string and URI types rather than tokens.
   */
  public static final StringClientParam CONFIGUREDGROUPSESSIONACTIVITIES = new StringClientParam("configuredGroupSessionActivities");
  public static final UriClientParam SELECTEDOBSERVATIONURI = new UriClientParam("selectedObservationURI");
  /**
   * sksCodeConfigs has no parameter for the whole element, only for its code parts and the
   * defaultOn token. amountType below likewise exposes only its parts.
   */
  public static final TokenClientParam SKSCODECONFIGS_CODE = new TokenClientParam("sksCodeConfigs.code");
  public static final UriClientParam SKSCODECONFIGS_CODE_SYSTEM = new UriClientParam("sksCodeConfigs.code.system");
  public static final StringClientParam SKSCODECONFIGS_CODE_VERSION = new StringClientParam("sksCodeConfigs.code.version");
  public static final StringClientParam SKSCODECONFIGS_CODE_CODE = new StringClientParam("sksCodeConfigs.code.code");
  public static final StringClientParam SKSCODECONFIGS_CODE_DISPLAY = new StringClientParam("sksCodeConfigs.code.display");
  public static final TokenClientParam SKSCODECONFIGS_CODE_USERSELECTED = new TokenClientParam("sksCodeConfigs.code.userSelected");
  public static final TokenClientParam SKSCODECONFIGS_DEFAULTON = new TokenClientParam("sksCodeConfigs.defaultOn");
  public static final StringClientParam LEGALPARAGRAPH = new StringClientParam("legalParagraph");
  public static final TokenClientParam AMOUNTTYPE_FREQUENCY = new TokenClientParam("amountType.frequency");
  public static final StringClientParam AMOUNTTYPE_FREQUENCYUNIT = new StringClientParam("amountType.frequencyUnit");
  public static final TokenClientParam AMOUNTTYPE_AMOUNT = new TokenClientParam("amountType.amount");
  public static final StringClientParam AMOUNTTYPE_TYPE = new StringClientParam("amountType.type");
  public static final TokenClientParam AMOUNTTYPE_DURATION = new TokenClientParam("amountType.duration");
  /**
   * planningSystem, activityCategory, minimumCompetency and competency are string parameters even
   * though their accessors use enums bound to value sets.
   */
  public static final StringClientParam PLANNINGSYSTEM = new StringClientParam("planningSystem");
  public static final StringClientParam ACTIVITYCATEGORY = new StringClientParam("activityCategory");
  /**
   * The delivery instruction paths reach description, links with title and uri, goal, and
   * modification and creation details. modifiedBy, modifiedLoginOrganization and the
   * createdTimestamp practitioner, user and organization are references, which is why matching
   * Include constants exist for them.
   */
  public static final StringClientParam CURADELIVERYINSTRUCTIONS_DESCRIPTION = new StringClientParam("CuraDeliveryInstructions.description");
  public static final UriClientParam CURADELIVERYINSTRUCTIONS_LINK = new UriClientParam("CuraDeliveryInstructions.link");
  public static final TokenClientParam CURADELIVERYINSTRUCTIONS_LINKS = new TokenClientParam("CuraDeliveryInstructions.links");
  public static final StringClientParam CURADELIVERYINSTRUCTIONS_LINKS_TITLE = new StringClientParam("CuraDeliveryInstructions.links.title");
  public static final UriClientParam CURADELIVERYINSTRUCTIONS_LINKS_URI = new UriClientParam("CuraDeliveryInstructions.links.uri");
  public static final StringClientParam CURADELIVERYINSTRUCTIONS_GOAL = new StringClientParam("CuraDeliveryInstructions.goal");
  public static final FhirReferenceClientParam CURADELIVERYINSTRUCTIONS_MODIFIEDBY = new FhirReferenceClientParam("CuraDeliveryInstructions.modifiedBy");
  public static final TokenClientParam CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE = new TokenClientParam("CuraDeliveryInstructions.modifiedPractitionerRole");
  public static final UriClientParam CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_SYSTEM = new UriClientParam("CuraDeliveryInstructions.modifiedPractitionerRole.system");
  public static final StringClientParam CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_VERSION = new StringClientParam("CuraDeliveryInstructions.modifiedPractitionerRole.version");
  public static final StringClientParam CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_CODE = new StringClientParam("CuraDeliveryInstructions.modifiedPractitionerRole.code");
  public static final StringClientParam CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_DISPLAY = new StringClientParam("CuraDeliveryInstructions.modifiedPractitionerRole.display");
  public static final TokenClientParam CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_USERSELECTED = new TokenClientParam("CuraDeliveryInstructions.modifiedPractitionerRole.userSelected");
  public static final DateClientParam CURADELIVERYINSTRUCTIONS_MODIFIEDDATETIME = new DateClientParam("CuraDeliveryInstructions.modifiedDateTime");
  public static final FhirReferenceClientParam CURADELIVERYINSTRUCTIONS_MODIFIEDLOGINORGANIZATION = new FhirReferenceClientParam("CuraDeliveryInstructions.modifiedLoginOrganization");
  public static final TokenClientParam CURADELIVERYINSTRUCTIONS_CONSENTGIVEN = new TokenClientParam("CuraDeliveryInstructions.consentGiven");
  public static final StringClientParam CURADELIVERYINSTRUCTIONS_PROXYNAME = new StringClientParam("CuraDeliveryInstructions.proxyName");
  public static final TokenClientParam CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP = new TokenClientParam("CuraDeliveryInstructions.createdTimestamp");
  public static final DateClientParam CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_INSTANT = new DateClientParam("CuraDeliveryInstructions.createdTimestamp.instant");
  public static final FhirReferenceClientParam CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONER = new FhirReferenceClientParam("CuraDeliveryInstructions.createdTimestamp.practitioner");
  public static final FhirReferenceClientParam CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_USER = new FhirReferenceClientParam("CuraDeliveryInstructions.createdTimestamp.user");
  public static final TokenClientParam CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE = new TokenClientParam("CuraDeliveryInstructions.createdTimestamp.practitionerRole");
  public static final UriClientParam CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_SYSTEM = new UriClientParam("CuraDeliveryInstructions.createdTimestamp.practitionerRole.system");
  public static final StringClientParam CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_VERSION = new StringClientParam("CuraDeliveryInstructions.createdTimestamp.practitionerRole.version");
  public static final StringClientParam CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_CODE = new StringClientParam("CuraDeliveryInstructions.createdTimestamp.practitionerRole.code");
  public static final StringClientParam CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_DISPLAY = new StringClientParam("CuraDeliveryInstructions.createdTimestamp.practitionerRole.display");
  public static final TokenClientParam CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_USERSELECTED = new TokenClientParam("CuraDeliveryInstructions.createdTimestamp.practitionerRole.userSelected");
  public static final FhirReferenceClientParam CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_ORGANIZATION = new FhirReferenceClientParam("CuraDeliveryInstructions.createdTimestamp.organization");
  /**
   * The delayed reason has an earliest start date and a coding-valued reason, split into the usual
   * coding parts.
   */
  public static final DateClientParam CURADELAYEDREASON_EARLIESTSTARTDATE = new DateClientParam("CuraDelayedReason.earliestStartDate");
  public static final TokenClientParam CURADELAYEDREASON_DELAYEDREASON = new TokenClientParam("CuraDelayedReason.delayedReason");
  public static final UriClientParam CURADELAYEDREASON_DELAYEDREASON_SYSTEM = new UriClientParam("CuraDelayedReason.delayedReason.system");
  public static final StringClientParam CURADELAYEDREASON_DELAYEDREASON_VERSION = new StringClientParam("CuraDelayedReason.delayedReason.version");
  public static final StringClientParam CURADELAYEDREASON_DELAYEDREASON_CODE = new StringClientParam("CuraDelayedReason.delayedReason.code");
  public static final StringClientParam CURADELAYEDREASON_DELAYEDREASON_DISPLAY = new StringClientParam("CuraDelayedReason.delayedReason.display");
  public static final TokenClientParam CURADELAYEDREASON_DELAYEDREASON_USERSELECTED = new TokenClientParam("CuraDelayedReason.delayedReason.userSelected");
  public static final StringClientParam REMARK = new StringClientParam("remark");
  /**
   * period itself takes a dotted-style plain name, while its bounds use period-start and
   * period-end.
   */
  public static final DateClientParam PERIOD = new DateClientParam("period");
  public static final DateClientParam PERIOD_START = new DateClientParam("period-start");
  public static final DateClientParam PERIOD_END = new DateClientParam("period-end");
  /**
   * The supplier distribution parameters include supplier as a reference, whose target
   * INCLUDE_CURASUPPLIERDISTRIBUTION_SUPPLIER can pull into results.
   */
  public static final TokenClientParam CURASUPPLIERDISTRIBUTION_AMOUNTTYPE = new TokenClientParam("CuraSupplierDistribution.amountType");
  public static final TokenClientParam CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCY = new TokenClientParam("CuraSupplierDistribution.amountType.frequency");
  public static final StringClientParam CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCYUNIT = new StringClientParam("CuraSupplierDistribution.amountType.frequencyUnit");
  public static final TokenClientParam CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_AMOUNT = new TokenClientParam("CuraSupplierDistribution.amountType.amount");
  public static final StringClientParam CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_TYPE = new StringClientParam("CuraSupplierDistribution.amountType.type");
  public static final TokenClientParam CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_DURATION = new TokenClientParam("CuraSupplierDistribution.amountType.duration");
  public static final FhirReferenceClientParam CURASUPPLIERDISTRIBUTION_SUPPLIER = new FhirReferenceClientParam("CuraSupplierDistribution.supplier");
  public static final StringClientParam CURASUPPLIERDISTRIBUTION_DISTRIBUTIONID = new StringClientParam("CuraSupplierDistribution.distributionId");
  public static final TokenClientParam CURASUPPLIERDISTRIBUTION_DELEGATED = new TokenClientParam("CuraSupplierDistribution.delegated");
  public static final StringClientParam CURASUPPLIERDISTRIBUTION_REMARK = new StringClientParam("CuraSupplierDistribution.remark");
  public static final StringClientParam CURASUPPLIERDISTRIBUTION_COMPETENCE = new StringClientParam("CuraSupplierDistribution.competence");
  public static final TokenClientParam DELEGATIONALLOWED = new TokenClientParam("delegationAllowed");
  public static final StringClientParam MINIMUMCOMPETENCY = new StringClientParam("minimumCompetency");
  public static final StringClientParam COMPETENCY = new StringClientParam("competency");
  public static final TokenClientParam PRIMARYTARGETGROUP = new TokenClientParam("primaryTargetGroup");
  public static final UriClientParam PRIMARYTARGETGROUP_SYSTEM = new UriClientParam("primaryTargetGroup.system");
  public static final StringClientParam PRIMARYTARGETGROUP_VERSION = new StringClientParam("primaryTargetGroup.version");
  public static final StringClientParam PRIMARYTARGETGROUP_CODE = new StringClientParam("primaryTargetGroup.code");
  public static final StringClientParam PRIMARYTARGETGROUP_DISPLAY = new StringClientParam("primaryTargetGroup.display");
  public static final TokenClientParam PRIMARYTARGETGROUP_USERSELECTED = new TokenClientParam("primaryTargetGroup.userSelected");
  public static final TokenClientParam TARGETGROUP = new TokenClientParam("targetGroup");
  public static final UriClientParam TARGETGROUP_SYSTEM = new UriClientParam("targetGroup.system");
  public static final StringClientParam TARGETGROUP_VERSION = new StringClientParam("targetGroup.version");
  public static final StringClientParam TARGETGROUP_CODE = new StringClientParam("targetGroup.code");
  public static final StringClientParam TARGETGROUP_DISPLAY = new StringClientParam("targetGroup.display");
  public static final TokenClientParam TARGETGROUP_USERSELECTED = new TokenClientParam("targetGroup.userSelected");
  public static final TokenClientParam SHOWTARGETGROUP = new TokenClientParam("showTargetGroup");
  public static final TokenClientParam DECISIVEFACTOR = new TokenClientParam("decisiveFactor");
  public static final UriClientParam DECISIVEFACTOR_SYSTEM = new UriClientParam("decisiveFactor.system");
  public static final StringClientParam DECISIVEFACTOR_VERSION = new StringClientParam("decisiveFactor.version");
  public static final StringClientParam DECISIVEFACTOR_CODE = new StringClientParam("decisiveFactor.code");
  public static final StringClientParam DECISIVEFACTOR_DISPLAY = new StringClientParam("decisiveFactor.display");
  public static final TokenClientParam DECISIVEFACTOR_USERSELECTED = new TokenClientParam("decisiveFactor.userSelected");
  public static final TokenClientParam SHOWDECISIVEFACTOR = new TokenClientParam("showDecisiveFactor");
  public static final TokenClientParam SHOWPRICES = new TokenClientParam("showPrices");
  /**
   * previousOrderedVersions matches the list of integers held by the resource and is searched as a
   * token.
   */
  public static final TokenClientParam PREVIOUSORDEREDVERSIONS = new TokenClientParam("previousOrderedVersions");
  public static final FhirReferenceClientParam PATHWAY = new FhirReferenceClientParam("pathway");
  public static final FhirReferenceClientParam RESPONSIBLEFOLLOWUPORGANIZATION = new FhirReferenceClientParam("responsibleFollowupOrganization");
  public static final TokenClientParam SUPPLIERTYPE = new TokenClientParam("supplierType");
  public static final UriClientParam SUPPLIERTYPE_SYSTEM = new UriClientParam("supplierType.system");
  public static final StringClientParam SUPPLIERTYPE_VERSION = new StringClientParam("supplierType.version");
  public static final StringClientParam SUPPLIERTYPE_CODE = new StringClientParam("supplierType.code");
  public static final StringClientParam SUPPLIERTYPE_DISPLAY = new StringClientParam("supplierType.display");
  public static final TokenClientParam SUPPLIERTYPE_USERSELECTED = new TokenClientParam("supplierType.userSelected");
  public static final StringClientParam CASETYPE = new StringClientParam("caseType");
  public static final TokenClientParam HOUSEHOLDSERVICEALLOWED = new TokenClientParam("householdServiceAllowed");
  public static final StringClientParam CONFIGUREDSUBSERVICES = new StringClientParam("configuredSubservices");
  public static final UriClientParam DESIREDOBSERVATIONURI = new UriClientParam("desiredObservationURI");
  public static final StringClientParam PROVIDERGROUPNAME = new StringClientParam("providerGroupName");
  /**
   * The draft values parameters repeat many live-field paths under the CuraGrantedDraftValues
   * prefix, so a query can target the draft separately from the current values.
   */
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_DRAFTAPPROVED = new TokenClientParam("CuraGrantedDraftValues.draftApproved");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_REFERREDBY = new StringClientParam("CuraGrantedDraftValues.referredBy");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_HOUSEHOLDSERVICE = new TokenClientParam("CuraGrantedDraftValues.householdService");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_REASONCOMPLETED = new TokenClientParam("CuraGrantedDraftValues.reasonCompleted");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING = new TokenClientParam("CuraGrantedDraftValues.reasonCompleted.coding");
  public static final UriClientParam CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_SYSTEM = new UriClientParam("CuraGrantedDraftValues.reasonCompleted.coding.system");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_VERSION = new StringClientParam("CuraGrantedDraftValues.reasonCompleted.coding.version");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_CODE = new StringClientParam("CuraGrantedDraftValues.reasonCompleted.coding.code");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_DISPLAY = new StringClientParam("CuraGrantedDraftValues.reasonCompleted.coding.display");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_USERSELECTED = new TokenClientParam("CuraGrantedDraftValues.reasonCompleted.coding.userSelected");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_TEXT = new StringClientParam("CuraGrantedDraftValues.reasonCompleted.text");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_SUBSERVICE = new TokenClientParam("CuraGrantedDraftValues.subservice");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING = new TokenClientParam("CuraGrantedDraftValues.subservice.coding");
  public static final UriClientParam CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_SYSTEM = new UriClientParam("CuraGrantedDraftValues.subservice.coding.system");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_VERSION = new StringClientParam("CuraGrantedDraftValues.subservice.coding.version");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_CODE = new StringClientParam("CuraGrantedDraftValues.subservice.coding.code");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_DISPLAY = new StringClientParam("CuraGrantedDraftValues.subservice.coding.display");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_USERSELECTED = new TokenClientParam("CuraGrantedDraftValues.subservice.coding.userSelected");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_SUBSERVICE_TEXT = new StringClientParam("CuraGrantedDraftValues.subservice.text");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_AMOUNTTYPE = new TokenClientParam("CuraGrantedDraftValues.amountType");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_FREQUENCY = new TokenClientParam("CuraGrantedDraftValues.amountType.frequency");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_FREQUENCYUNIT = new StringClientParam("CuraGrantedDraftValues.amountType.frequencyUnit");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_AMOUNT = new TokenClientParam("CuraGrantedDraftValues.amountType.amount");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_TYPE = new StringClientParam("CuraGrantedDraftValues.amountType.type");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_DURATION = new TokenClientParam("CuraGrantedDraftValues.amountType.duration");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON = new TokenClientParam("CuraGrantedDraftValues.CuraDelayedReason");
  public static final DateClientParam CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_EARLIESTSTARTDATE = new DateClientParam("CuraGrantedDraftValues.CuraDelayedReason.earliestStartDate");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON = new TokenClientParam("CuraGrantedDraftValues.CuraDelayedReason.delayedReason");
  public static final UriClientParam CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_SYSTEM = new UriClientParam("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.system");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_VERSION = new StringClientParam("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.version");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_CODE = new StringClientParam("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.code");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_DISPLAY = new StringClientParam("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.display");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_USERSELECTED = new TokenClientParam("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.userSelected");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_REMARK = new StringClientParam("CuraGrantedDraftValues.remark");
  public static final DateClientParam CURAGRANTEDDRAFTVALUES_PERIOD = new DateClientParam("CuraGrantedDraftValues.period");
  /**
   * The draft period bounds are joined with a hyphen, as in CuraGrantedDraftValues-period-start,
   * unlike the dotted CuraGrantedDraftValues.period.
   */
  public static final DateClientParam CURAGRANTEDDRAFTVALUES_PERIOD_START = new DateClientParam("CuraGrantedDraftValues-period-start");
  public static final DateClientParam CURAGRANTEDDRAFTVALUES_PERIOD_END = new DateClientParam("CuraGrantedDraftValues-period-end");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION = new TokenClientParam("CuraGrantedDraftValues.CuraSupplierDistribution");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE = new TokenClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.amountType");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCY = new TokenClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.frequency");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCYUNIT = new StringClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.frequencyUnit");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_AMOUNT = new TokenClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.amount");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_TYPE = new StringClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.type");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_DURATION = new TokenClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.duration");
  public static final FhirReferenceClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_SUPPLIER = new FhirReferenceClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.supplier");
  public static final StringClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_DISTRIBUTIONID = new StringClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.distributionId");
  public static final TokenClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_DELEGATED = new TokenClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.delegated");

  /**
   * Fills the map with one entry per parameter, keyed by the string the constant was built with,
   * so a name read from a request resolves to the matching typed parameter. It replaces any
   * existing map and is called only from the synchronized getClientParamMap. A constant declared
   * above but not put here cannot be found through getClientParam.
   */
  private static void initClientParamMap() {
      clientParamMap = new HashMap<>();
      // RES_ID comes from a supertype, since this class does not declare it.
      clientParamMap.put("_id", RES_ID);
      clientParamMap.put("followUpDate", FOLLOWUPDATE);
      clientParamMap.put("dateRecorded", DATERECORDED);
      clientParamMap.put("serviceVariant", SERVICEVARIANT);
      clientParamMap.put("serviceVariant.coding", SERVICEVARIANT_CODING);
      clientParamMap.put("serviceVariant.coding.system", SERVICEVARIANT_CODING_SYSTEM);
      clientParamMap.put("serviceVariant.coding.version", SERVICEVARIANT_CODING_VERSION);
      clientParamMap.put("serviceVariant.coding.code", SERVICEVARIANT_CODING_CODE);
      clientParamMap.put("serviceVariant.coding.display", SERVICEVARIANT_CODING_DISPLAY);
      clientParamMap.put("serviceVariant.coding.userSelected", SERVICEVARIANT_CODING_USERSELECTED);
      clientParamMap.put("serviceVariant.text", SERVICEVARIANT_TEXT);
      clientParamMap.put("referredBy", REFERREDBY);
      clientParamMap.put("householdService", HOUSEHOLDSERVICE);
      clientParamMap.put("reasonCompleted", REASONCOMPLETED);
      clientParamMap.put("reasonCompleted.coding", REASONCOMPLETED_CODING);
      clientParamMap.put("reasonCompleted.coding.system", REASONCOMPLETED_CODING_SYSTEM);
      clientParamMap.put("reasonCompleted.coding.version", REASONCOMPLETED_CODING_VERSION);
      clientParamMap.put("reasonCompleted.coding.code", REASONCOMPLETED_CODING_CODE);
      clientParamMap.put("reasonCompleted.coding.display", REASONCOMPLETED_CODING_DISPLAY);
      clientParamMap.put("reasonCompleted.coding.userSelected", REASONCOMPLETED_CODING_USERSELECTED);
      clientParamMap.put("reasonCompleted.text", REASONCOMPLETED_TEXT);
      clientParamMap.put("subservice", SUBSERVICE);
      clientParamMap.put("subservice.coding", SUBSERVICE_CODING);
      clientParamMap.put("subservice.coding.system", SUBSERVICE_CODING_SYSTEM);
      clientParamMap.put("subservice.coding.version", SUBSERVICE_CODING_VERSION);
      clientParamMap.put("subservice.coding.code", SUBSERVICE_CODING_CODE);
      clientParamMap.put("subservice.coding.display", SUBSERVICE_CODING_DISPLAY);
      clientParamMap.put("subservice.coding.userSelected", SUBSERVICE_CODING_USERSELECTED);
      clientParamMap.put("subservice.text", SUBSERVICE_TEXT);
      clientParamMap.put("groupSessionActivities", GROUPSESSIONACTIVITIES);
      clientParamMap.put("groupSessionActivities.coding", GROUPSESSIONACTIVITIES_CODING);
      clientParamMap.put("groupSessionActivities.coding.system", GROUPSESSIONACTIVITIES_CODING_SYSTEM);
      clientParamMap.put("groupSessionActivities.coding.version", GROUPSESSIONACTIVITIES_CODING_VERSION);
      clientParamMap.put("groupSessionActivities.coding.code", GROUPSESSIONACTIVITIES_CODING_CODE);
      clientParamMap.put("groupSessionActivities.coding.display", GROUPSESSIONACTIVITIES_CODING_DISPLAY);
      clientParamMap.put("groupSessionActivities.coding.userSelected", GROUPSESSIONACTIVITIES_CODING_USERSELECTED);
      clientParamMap.put("groupSessionActivities.text", GROUPSESSIONACTIVITIES_TEXT);
      clientParamMap.put("configuredGroupSessionActivities", CONFIGUREDGROUPSESSIONACTIVITIES);
      clientParamMap.put("selectedObservationURI", SELECTEDOBSERVATIONURI);
      clientParamMap.put("sksCodeConfigs.code", SKSCODECONFIGS_CODE);
      clientParamMap.put("sksCodeConfigs.code.system", SKSCODECONFIGS_CODE_SYSTEM);
      clientParamMap.put("sksCodeConfigs.code.version", SKSCODECONFIGS_CODE_VERSION);
      clientParamMap.put("sksCodeConfigs.code.code", SKSCODECONFIGS_CODE_CODE);
      clientParamMap.put("sksCodeConfigs.code.display", SKSCODECONFIGS_CODE_DISPLAY);
      clientParamMap.put("sksCodeConfigs.code.userSelected", SKSCODECONFIGS_CODE_USERSELECTED);
      clientParamMap.put("sksCodeConfigs.defaultOn", SKSCODECONFIGS_DEFAULTON);
      clientParamMap.put("legalParagraph", LEGALPARAGRAPH);
      clientParamMap.put("amountType.frequency", AMOUNTTYPE_FREQUENCY);
      clientParamMap.put("amountType.frequencyUnit", AMOUNTTYPE_FREQUENCYUNIT);
      clientParamMap.put("amountType.amount", AMOUNTTYPE_AMOUNT);
      clientParamMap.put("amountType.type", AMOUNTTYPE_TYPE);
      clientParamMap.put("amountType.duration", AMOUNTTYPE_DURATION);
      clientParamMap.put("planningSystem", PLANNINGSYSTEM);
      clientParamMap.put("activityCategory", ACTIVITYCATEGORY);
      clientParamMap.put("CuraDeliveryInstructions.description", CURADELIVERYINSTRUCTIONS_DESCRIPTION);
      clientParamMap.put("CuraDeliveryInstructions.link", CURADELIVERYINSTRUCTIONS_LINK);
      clientParamMap.put("CuraDeliveryInstructions.links", CURADELIVERYINSTRUCTIONS_LINKS);
      clientParamMap.put("CuraDeliveryInstructions.links.title", CURADELIVERYINSTRUCTIONS_LINKS_TITLE);
      clientParamMap.put("CuraDeliveryInstructions.links.uri", CURADELIVERYINSTRUCTIONS_LINKS_URI);
      clientParamMap.put("CuraDeliveryInstructions.goal", CURADELIVERYINSTRUCTIONS_GOAL);
      clientParamMap.put("CuraDeliveryInstructions.modifiedBy", CURADELIVERYINSTRUCTIONS_MODIFIEDBY);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole.system", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_SYSTEM);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole.version", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_VERSION);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole.code", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_CODE);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole.display", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_DISPLAY);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole.userSelected", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_USERSELECTED);
      clientParamMap.put("CuraDeliveryInstructions.modifiedDateTime", CURADELIVERYINSTRUCTIONS_MODIFIEDDATETIME);
      clientParamMap.put("CuraDeliveryInstructions.modifiedLoginOrganization", CURADELIVERYINSTRUCTIONS_MODIFIEDLOGINORGANIZATION);
      clientParamMap.put("CuraDeliveryInstructions.consentGiven", CURADELIVERYINSTRUCTIONS_CONSENTGIVEN);
      clientParamMap.put("CuraDeliveryInstructions.proxyName", CURADELIVERYINSTRUCTIONS_PROXYNAME);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.instant", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_INSTANT);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitioner", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONER);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.user", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_USER);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole.system", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_SYSTEM);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole.version", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_VERSION);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole.code", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_CODE);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole.display", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_DISPLAY);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole.userSelected", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_USERSELECTED);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.organization", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_ORGANIZATION);
      clientParamMap.put("CuraDelayedReason.earliestStartDate", CURADELAYEDREASON_EARLIESTSTARTDATE);
      clientParamMap.put("CuraDelayedReason.delayedReason", CURADELAYEDREASON_DELAYEDREASON);
      clientParamMap.put("CuraDelayedReason.delayedReason.system", CURADELAYEDREASON_DELAYEDREASON_SYSTEM);
      clientParamMap.put("CuraDelayedReason.delayedReason.version", CURADELAYEDREASON_DELAYEDREASON_VERSION);
      clientParamMap.put("CuraDelayedReason.delayedReason.code", CURADELAYEDREASON_DELAYEDREASON_CODE);
      clientParamMap.put("CuraDelayedReason.delayedReason.display", CURADELAYEDREASON_DELAYEDREASON_DISPLAY);
      clientParamMap.put("CuraDelayedReason.delayedReason.userSelected", CURADELAYEDREASON_DELAYEDREASON_USERSELECTED);
      clientParamMap.put("remark", REMARK);
      clientParamMap.put("period", PERIOD);
      clientParamMap.put("period-start", PERIOD_START);
      clientParamMap.put("period-end", PERIOD_END);
      clientParamMap.put("CuraSupplierDistribution.amountType", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE);
      clientParamMap.put("CuraSupplierDistribution.amountType.frequency", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCY);
      clientParamMap.put("CuraSupplierDistribution.amountType.frequencyUnit", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCYUNIT);
      clientParamMap.put("CuraSupplierDistribution.amountType.amount", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_AMOUNT);
      clientParamMap.put("CuraSupplierDistribution.amountType.type", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_TYPE);
      clientParamMap.put("CuraSupplierDistribution.amountType.duration", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_DURATION);
      clientParamMap.put("CuraSupplierDistribution.supplier", CURASUPPLIERDISTRIBUTION_SUPPLIER);
      clientParamMap.put("CuraSupplierDistribution.distributionId", CURASUPPLIERDISTRIBUTION_DISTRIBUTIONID);
      clientParamMap.put("CuraSupplierDistribution.delegated", CURASUPPLIERDISTRIBUTION_DELEGATED);
      clientParamMap.put("CuraSupplierDistribution.remark", CURASUPPLIERDISTRIBUTION_REMARK);
      clientParamMap.put("CuraSupplierDistribution.competence", CURASUPPLIERDISTRIBUTION_COMPETENCE);
      clientParamMap.put("delegationAllowed", DELEGATIONALLOWED);
      clientParamMap.put("minimumCompetency", MINIMUMCOMPETENCY);
      clientParamMap.put("competency", COMPETENCY);
      clientParamMap.put("primaryTargetGroup", PRIMARYTARGETGROUP);
      clientParamMap.put("primaryTargetGroup.system", PRIMARYTARGETGROUP_SYSTEM);
      clientParamMap.put("primaryTargetGroup.version", PRIMARYTARGETGROUP_VERSION);
      clientParamMap.put("primaryTargetGroup.code", PRIMARYTARGETGROUP_CODE);
      clientParamMap.put("primaryTargetGroup.display", PRIMARYTARGETGROUP_DISPLAY);
      clientParamMap.put("primaryTargetGroup.userSelected", PRIMARYTARGETGROUP_USERSELECTED);
      clientParamMap.put("targetGroup", TARGETGROUP);
      clientParamMap.put("targetGroup.system", TARGETGROUP_SYSTEM);
      clientParamMap.put("targetGroup.version", TARGETGROUP_VERSION);
      clientParamMap.put("targetGroup.code", TARGETGROUP_CODE);
      clientParamMap.put("targetGroup.display", TARGETGROUP_DISPLAY);
      clientParamMap.put("targetGroup.userSelected", TARGETGROUP_USERSELECTED);
      clientParamMap.put("showTargetGroup", SHOWTARGETGROUP);
      clientParamMap.put("decisiveFactor", DECISIVEFACTOR);
      clientParamMap.put("decisiveFactor.system", DECISIVEFACTOR_SYSTEM);
      clientParamMap.put("decisiveFactor.version", DECISIVEFACTOR_VERSION);
      clientParamMap.put("decisiveFactor.code", DECISIVEFACTOR_CODE);
      clientParamMap.put("decisiveFactor.display", DECISIVEFACTOR_DISPLAY);
      clientParamMap.put("decisiveFactor.userSelected", DECISIVEFACTOR_USERSELECTED);
      clientParamMap.put("showDecisiveFactor", SHOWDECISIVEFACTOR);
      clientParamMap.put("showPrices", SHOWPRICES);
      clientParamMap.put("previousOrderedVersions", PREVIOUSORDEREDVERSIONS);
      clientParamMap.put("pathway", PATHWAY);
      clientParamMap.put("responsibleFollowupOrganization", RESPONSIBLEFOLLOWUPORGANIZATION);
      clientParamMap.put("supplierType", SUPPLIERTYPE);
      clientParamMap.put("supplierType.system", SUPPLIERTYPE_SYSTEM);
      clientParamMap.put("supplierType.version", SUPPLIERTYPE_VERSION);
      clientParamMap.put("supplierType.code", SUPPLIERTYPE_CODE);
      clientParamMap.put("supplierType.display", SUPPLIERTYPE_DISPLAY);
      clientParamMap.put("supplierType.userSelected", SUPPLIERTYPE_USERSELECTED);
      clientParamMap.put("caseType", CASETYPE);
      clientParamMap.put("householdServiceAllowed", HOUSEHOLDSERVICEALLOWED);
      clientParamMap.put("configuredSubservices", CONFIGUREDSUBSERVICES);
      clientParamMap.put("desiredObservationURI", DESIREDOBSERVATIONURI);
      clientParamMap.put("providerGroupName", PROVIDERGROUPNAME);
      clientParamMap.put("CuraGrantedDraftValues.draftApproved", CURAGRANTEDDRAFTVALUES_DRAFTAPPROVED);
      clientParamMap.put("CuraGrantedDraftValues.referredBy", CURAGRANTEDDRAFTVALUES_REFERREDBY);
      clientParamMap.put("CuraGrantedDraftValues.householdService", CURAGRANTEDDRAFTVALUES_HOUSEHOLDSERVICE);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding.system", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_SYSTEM);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding.version", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_VERSION);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding.code", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_CODE);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding.display", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_DISPLAY);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding.userSelected", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_USERSELECTED);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.text", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_TEXT);
      clientParamMap.put("CuraGrantedDraftValues.subservice", CURAGRANTEDDRAFTVALUES_SUBSERVICE);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding.system", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_SYSTEM);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding.version", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_VERSION);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding.code", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_CODE);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding.display", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_DISPLAY);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding.userSelected", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_USERSELECTED);
      clientParamMap.put("CuraGrantedDraftValues.subservice.text", CURAGRANTEDDRAFTVALUES_SUBSERVICE_TEXT);
      clientParamMap.put("CuraGrantedDraftValues.amountType", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE);
      clientParamMap.put("CuraGrantedDraftValues.amountType.frequency", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_FREQUENCY);
      clientParamMap.put("CuraGrantedDraftValues.amountType.frequencyUnit", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_FREQUENCYUNIT);
      clientParamMap.put("CuraGrantedDraftValues.amountType.amount", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_AMOUNT);
      clientParamMap.put("CuraGrantedDraftValues.amountType.type", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_TYPE);
      clientParamMap.put("CuraGrantedDraftValues.amountType.duration", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_DURATION);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.earliestStartDate", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_EARLIESTSTARTDATE);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.system", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_SYSTEM);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.version", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_VERSION);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.code", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_CODE);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.display", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_DISPLAY);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.userSelected", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_USERSELECTED);
      clientParamMap.put("CuraGrantedDraftValues.remark", CURAGRANTEDDRAFTVALUES_REMARK);
      clientParamMap.put("CuraGrantedDraftValues.period", CURAGRANTEDDRAFTVALUES_PERIOD);
      // Hyphenated keys must be spelled exactly as their constants name them. A lookup of
      // CuraGrantedDraftValues.period-start, with a dot, returns null.
      clientParamMap.put("CuraGrantedDraftValues-period-start", CURAGRANTEDDRAFTVALUES_PERIOD_START);
      clientParamMap.put("CuraGrantedDraftValues-period-end", CURAGRANTEDDRAFTVALUES_PERIOD_END);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.frequency", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCY);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.frequencyUnit", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCYUNIT);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.amount", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_AMOUNT);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.type", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_TYPE);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.duration", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_DURATION);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.supplier", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_SUPPLIER);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.distributionId", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_DISTRIBUTIONID);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.delegated", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_DELEGATED);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.remark", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_REMARK);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.competence", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_COMPETENCE);
      clientParamMap.put("CuraGrantedDraftValues.performer", CURAGRANTEDDRAFTVALUES_PERFORMER);
      clientParamMap.put("CuraGrantedDraftValues.notes", CURAGRANTEDDRAFTVALUES_NOTES);
      clientParamMap.put("CuraGrantedDraftValues.notes.author", CURAGRANTEDDRAFTVALUES_NOTES_AUTHOR);
      clientParamMap.put("CuraGrantedDraftValues.notes.time", CURAGRANTEDDRAFTVALUES_NOTES_TIME);
      clientParamMap.put("CuraGrantedDraftValues.notes.text", CURAGRANTEDDRAFTVALUES_NOTES_TEXT);
      clientParamMap.put("CuraGrantedDraftValues.transportationRight", CURAGRANTEDDRAFTVALUES_TRANSPORTATIONRIGHT);
      clientParamMap.put("transportationRightAllowed", TRANSPORTATIONRIGHTALLOWED);
      clientParamMap.put("transportationRight", TRANSPORTATIONRIGHT);
      clientParamMap.put("transportationPickup", TRANSPORTATIONPICKUP);
      clientParamMap.put("transportationPickup.system", TRANSPORTATIONPICKUP_SYSTEM);
      clientParamMap.put("transportationPickup.version", TRANSPORTATIONPICKUP_VERSION);
      clientParamMap.put("transportationPickup.code", TRANSPORTATIONPICKUP_CODE);
      clientParamMap.put("transportationPickup.display", TRANSPORTATIONPICKUP_DISPLAY);
      clientParamMap.put("transportationPickup.userSelected", TRANSPORTATIONPICKUP_USERSELECTED);
      clientParamMap.put("transportationProvider", TRANSPORTATIONPROVIDER);
      clientParamMap.put("transportationProvider.system", TRANSPORTATIONPROVIDER_SYSTEM);
      clientParamMap.put("transportationProvider.version", TRANSPORTATIONPROVIDER_VERSION);
      clientParamMap.put("transportationProvider.code", TRANSPORTATIONPROVIDER_CODE);
      clientParamMap.put("transportationProvider.display", TRANSPORTATIONPROVIDER_DISPLAY);
      clientParamMap.put("transportationProvider.userSelected", TRANSPORTATIONPROVIDER_USERSELECTED);
      clientParamMap.put("transportationArrangementDirections", TRANSPORTATIONARRANGEMENTDIRECTIONS);
      clientParamMap.put("transportationArrangementDirections.system", TRANSPORTATIONARRANGEMENTDIRECTIONS_SYSTEM);
      clientParamMap.put("transportationArrangementDirections.version", TRANSPORTATIONARRANGEMENTDIRECTIONS_VERSION);
      clientParamMap.put("transportationArrangementDirections.code", TRANSPORTATIONARRANGEMENTDIRECTIONS_CODE);
      clientParamMap.put("transportationArrangementDirections.display", TRANSPORTATIONARRANGEMENTDIRECTIONS_DISPLAY);
      clientParamMap.put("transportationArrangementDirections.userSelected", TRANSPORTATIONARRANGEMENTDIRECTIONS_USERSELECTED);
      clientParamMap.put("informationAboutTransportation", INFORMATIONABOUTTRANSPORTATION);
      clientParamMap.put("informationAboutTransportation.system", INFORMATIONABOUTTRANSPORTATION_SYSTEM);
      clientParamMap.put("informationAboutTransportation.version", INFORMATIONABOUTTRANSPORTATION_VERSION);
      clientParamMap.put("informationAboutTransportation.code", INFORMATIONABOUTTRANSPORTATION_CODE);
      clientParamMap.put("informationAboutTransportation.display", INFORMATIONABOUTTRANSPORTATION_DISPLAY);
      clientParamMap.put("informationAboutTransportation.userSelected", INFORMATIONABOUTTRANSPORTATION_USERSELECTED);
      clientParamMap.put("transportationComment", TRANSPORTATIONCOMMENT);
      clientParamMap.put("activityPackageContents.code", ACTIVITYPACKAGECONTENTS_CODE);
      clientParamMap.put("activityPackageContents.code.system", ACTIVITYPACKAGECONTENTS_CODE_SYSTEM);
      clientParamMap.put("activityPackageContents.code.version", ACTIVITYPACKAGECONTENTS_CODE_VERSION);
      clientParamMap.put("activityPackageContents.code.code", ACTIVITYPACKAGECONTENTS_CODE_CODE);
      clientParamMap.put("activityPackageContents.code.display", ACTIVITYPACKAGECONTENTS_CODE_DISPLAY);
      clientParamMap.put("activityPackageContents.code.userSelected", ACTIVITYPACKAGECONTENTS_CODE_USERSELECTED);
      clientParamMap.put("activityPackageContents.percentage", ACTIVITYPACKAGECONTENTS_PERCENTAGE);
      clientParamMap.put("waitingListComment", WAITINGLISTCOMMENT);
      clientParamMap.put("onWaitingList", ONWAITINGLIST);
      clientParamMap.put("activityRate", ACTIVITYRATE);
      clientParamMap.put("rateUnit", RATEUNIT);
      clientParamMap.put("rate", RATE);
      clientParamMap.put("aid.status", AID_STATUS);
      clientParamMap.put("aid.hmiNumber", AID_HMINUMBER);
      clientParamMap.put("aid.entityIdentifierDisplay", AID_ENTITYIDENTIFIERDISPLAY);
      clientParamMap.put("aid.hmiName", AID_HMINAME);
      clientParamMap.put("aid.hmiProductNumber", AID_HMIPRODUCTNUMBER);
      clientParamMap.put("aid.isoGroup", AID_ISOGROUP);
      clientParamMap.put("aid.isoGroupDescription", AID_ISOGROUPDESCRIPTION);
      clientParamMap.put("aid.lastRequisitionId", AID_LASTREQUISITIONID);
      clientParamMap.put("aid.aidEntityId", AID_AIDENTITYID);
      clientParamMap.put("aid.orderedEntity", AID_ORDEREDENTITY);
      clientParamMap.put("aid.orderedEntity.displayString", AID_ORDEREDENTITY_DISPLAYSTRING);
      clientParamMap.put("aid.orderedEntity.idString", AID_ORDEREDENTITY_IDSTRING);
      clientParamMap.put("aid.orderedEntity.orderedEntityAdjustmentDescription", AID_ORDEREDENTITY_ORDEREDENTITYADJUSTMENTDESCRIPTION);
      clientParamMap.put("aid.deliveryDate", AID_DELIVERYDATE);
      clientParamMap.put("aid.returnDate", AID_RETURNDATE);
      clientParamMap.put("paymentMunicipality", PAYMENTMUNICIPALITY);
      clientParamMap.put("paymentMunicipality.system", PAYMENTMUNICIPALITY_SYSTEM);
      clientParamMap.put("paymentMunicipality.version", PAYMENTMUNICIPALITY_VERSION);
      clientParamMap.put("paymentMunicipality.code", PAYMENTMUNICIPALITY_CODE);
      clientParamMap.put("paymentMunicipality.display", PAYMENTMUNICIPALITY_DISPLAY);
      clientParamMap.put("paymentMunicipality.userSelected", PAYMENTMUNICIPALITY_USERSELECTED);
      clientParamMap.put("executiveMunicipality", EXECUTIVEMUNICIPALITY);
      clientParamMap.put("executiveMunicipality.system", EXECUTIVEMUNICIPALITY_SYSTEM);
      clientParamMap.put("executiveMunicipality.version", EXECUTIVEMUNICIPALITY_VERSION);
      clientParamMap.put("executiveMunicipality.code", EXECUTIVEMUNICIPALITY_CODE);
      clientParamMap.put("executiveMunicipality.display", EXECUTIVEMUNICIPALITY_DISPLAY);
      clientParamMap.put("executiveMunicipality.userSelected", EXECUTIVEMUNICIPALITY_USERSELECTED);
      clientParamMap.put("debtor", DEBTOR);
      clientParamMap.put("debtor.system", DEBTOR_SYSTEM);
      clientParamMap.put("debtor.version", DEBTOR_VERSION);
      clientParamMap.put("debtor.code", DEBTOR_CODE);
      clientParamMap.put("debtor.display", DEBTOR_DISPLAY);
      clientParamMap.put("debtor.userSelected", DEBTOR_USERSELECTED);
      clientParamMap.put("groupSessionDSTReportingValue", GROUPSESSIONDSTREPORTINGVALUE);
      clientParamMap.put("groupSessionDSTReportingValue.system", GROUPSESSIONDSTREPORTINGVALUE_SYSTEM);
      clientParamMap.put("groupSessionDSTReportingValue.version", GROUPSESSIONDSTREPORTINGVALUE_VERSION);
      clientParamMap.put("groupSessionDSTReportingValue.code", GROUPSESSIONDSTREPORTINGVALUE_CODE);
      clientParamMap.put("groupSessionDSTReportingValue.display", GROUPSESSIONDSTREPORTINGVALUE_DISPLAY);
      clientParamMap.put("groupSessionDSTReportingValue.userSelected", GROUPSESSIONDSTREPORTINGVALUE_USERSELECTED);
      clientParamMap.put("rateLevel", RATELEVEL);
      clientParamMap.put("rateLevel.system", RATELEVEL_SYSTEM);
      clientParamMap.put("rateLevel.version", RATELEVEL_VERSION);
      clientParamMap.put("rateLevel.code", RATELEVEL_CODE);
      clientParamMap.put("rateLevel.display", RATELEVEL_DISPLAY);
      clientParamMap.put("rateLevel.userSelected", RATELEVEL_USERSELECTED);
      clientParamMap.put("showRateLevel", SHOWRATELEVEL);
      clientParamMap.put("needsConsent", NEEDSCONSENT);
      clientParamMap.put("price", PRICE);
      clientParamMap.put("attachment", ATTACHMENT);
      clientParamMap.put("attachment.contentType", ATTACHMENT_CONTENTTYPE);
      clientParamMap.put("attachment.language", ATTACHMENT_LANGUAGE);
      clientParamMap.put("attachment.data", ATTACHMENT_DATA);
      clientParamMap.put("attachment.url", ATTACHMENT_URL);
      clientParamMap.put("attachment.size", ATTACHMENT_SIZE);
      clientParamMap.put("attachment.hash", ATTACHMENT_HASH);
      clientParamMap.put("attachment.title", ATTACHMENT_TITLE);
      clientParamMap.put("attachment.creation", ATTACHMENT_CREATION);
      clientParamMap.put("citizenFacedName", CITIZENFACEDNAME);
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
      // The identifier period bounds use the same hyphen form as the period bounds.
      clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
      clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
      clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
      clientParamMap.put("subject", SUBJECT);
      clientParamMap.put("code", CODE);
      clientParamMap.put("code.coding", CODE_CODING);
      clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
      clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
      clientParamMap.put("code.coding.code", CODE_CODING_CODE);
      clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
      clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
      clientParamMap.put("code.text", CODE_TEXT);
      clientParamMap.put("performer", PERFORMER);
      clientParamMap.put("status", STATUS);
      clientParamMap.put("notes", NOTES);
      clientParamMap.put("notes.author", NOTES_AUTHOR);
      clientParamMap.put("notes.time", NOTES_TIME);
      clientParamMap.put("notes.text", NOTES_TEXT);
      clientParamMap.put("orderedOn", ORDEREDON);
  }

  /**
   * Builds the map on the first call and returns a read-only view on every call. The method is
   * synchronized, so the null check and the build happen under one lock and two threads cannot
   * both build the map. Because initClientParamMap runs only while the map is null, later calls
   * reuse the same map.
   */
  public static synchronized Map<String, IParam> getClientParamMap()  {
      if (clientParamMap == null) {
          initClientParamMap();
      }
      // A new unmodifiable view is made on each call, but every view reads the same shared map,
      // and callers cannot change the map through it.
      return Collections.unmodifiableMap(clientParamMap);
  }

  /**
   * Looks up a search parameter name in the shared map, building the map first if needed. Unknown
   * names return null, and so do include paths such as ProcedureRequest:pathway, because include
   * strings are not keys in the map.
   */
  @Override
  public IParam getClientParam(String searchParam) {
       return getClientParamMap().get(searchParam);
  }
}
