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

/**
 * Wraps a FHIR ProcedureRequest that carries the CuraGrantedProcedureRequest profile and exposes
 * typed search parameters, include paths and date accessors for it. Each constant's class decides
 * which criteria the HAPI fluent client offers for it: string parameters give matches and exact
 * text, token parameters give exact code or system and code, date parameters give before and after
 * comparisons. The names inside the constants are sent to the server verbatim, so renaming a
 * string changes the query and not just the Java name.
 */
public class CuraGrantedProcedureRequest extends FhirWrapper<CuraGrantedProcedureRequestFHIR> {
    /**
     * Parameters under CuraGrantedDraftValues address the draft copy of values, kept apart from
     * the same-named top-level fields further down, such as performer and notes, so a search on
     * one never matches the other.
     */
    public static final StringClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_REMARK = new StringClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.remark");
    public static final StringClientParam CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_COMPETENCE = new StringClientParam("CuraGrantedDraftValues.CuraSupplierDistribution.competence");
    public static final FhirReferenceClientParam CURAGRANTEDDRAFTVALUES_PERFORMER = new FhirReferenceClientParam("CuraGrantedDraftValues.performer");
    public static final TokenClientParam CURAGRANTEDDRAFTVALUES_NOTES = new TokenClientParam("CuraGrantedDraftValues.notes");
    public static final TokenClientParam CURAGRANTEDDRAFTVALUES_NOTES_AUTHOR = new TokenClientParam("CuraGrantedDraftValues.notes.author");
    public static final DateClientParam CURAGRANTEDDRAFTVALUES_NOTES_TIME = new DateClientParam("CuraGrantedDraftValues.notes.time");
    public static final StringClientParam CURAGRANTEDDRAFTVALUES_NOTES_TEXT = new StringClientParam("CuraGrantedDraftValues.notes.text");
    public static final TokenClientParam CURAGRANTEDDRAFTVALUES_TRANSPORTATIONRIGHT = new TokenClientParam("CuraGrantedDraftValues.transportationRight");
    /**
     * The transportation fields follow one pattern: a token parameter for the whole coded value,
     * then separate system, version, code, display and userSelected parameters for its parts. The
     * municipality, debtor, rate level and reporting value groups below repeat the same layout.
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
    public static final TokenClientParam ACTIVITYPACKAGECONTENTS_CODE = new TokenClientParam("activityPackageContents.code");
    public static final UriClientParam ACTIVITYPACKAGECONTENTS_CODE_SYSTEM = new UriClientParam("activityPackageContents.code.system");
    public static final StringClientParam ACTIVITYPACKAGECONTENTS_CODE_VERSION = new StringClientParam("activityPackageContents.code.version");
    public static final StringClientParam ACTIVITYPACKAGECONTENTS_CODE_CODE = new StringClientParam("activityPackageContents.code.code");
    public static final StringClientParam ACTIVITYPACKAGECONTENTS_CODE_DISPLAY = new StringClientParam("activityPackageContents.code.display");
    public static final TokenClientParam ACTIVITYPACKAGECONTENTS_CODE_USERSELECTED = new TokenClientParam("activityPackageContents.code.userSelected");
    public static final TokenClientParam ACTIVITYPACKAGECONTENTS_PERCENTAGE = new TokenClientParam("activityPackageContents.percentage");
    public static final StringClientParam WAITINGLISTCOMMENT = new StringClientParam("waitingListComment");
    public static final TokenClientParam ONWAITINGLIST = new TokenClientParam("onWaitingList");
    /**
     * A reference parameter, so criteria match on the id of the linked resource, while RATEUNIT
     * and RATE search the rate values stored on this request itself.
     */
    public static final FhirReferenceClientParam ACTIVITYRATE = new FhirReferenceClientParam("activityRate");
    public static final StringClientParam RATEUNIT = new StringClientParam("rateUnit");
    public static final TokenClientParam RATE = new TokenClientParam("rate");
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
    public static final TokenClientParam SHOWRATELEVEL = new TokenClientParam("showRateLevel");
    public static final TokenClientParam NEEDSCONSENT = new TokenClientParam("needsConsent");
    public static final TokenClientParam PRICE = new TokenClientParam("price");
    public static final TokenClientParam ATTACHMENT = new TokenClientParam("attachment");
    public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam("attachment.contentType");
    public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam("attachment.language");
    public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam("attachment.data");
    public static final UriClientParam ATTACHMENT_URL = new UriClientParam("attachment.url");
    public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam("attachment.size");
    public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam("attachment.hash");
    public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam("attachment.title");
    public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam("attachment.creation");
    public static final StringClientParam CITIZENFACEDNAME = new StringClientParam("citizenFacedName");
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
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
    /**
     * Period start and end are searched through their own parameters, alongside IDENTIFIER_PERIOD
     * for the period as a whole.
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");
    public static final TokenClientParam CODE = new TokenClientParam("code");
    public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");
    public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");
    public static final FhirReferenceClientParam PERFORMER = new FhirReferenceClientParam("performer");
    public static final StringClientParam STATUS = new StringClientParam("status");
    public static final TokenClientParam NOTES = new TokenClientParam("notes");
    public static final TokenClientParam NOTES_AUTHOR = new TokenClientParam("notes.author");
    public static final DateClientParam NOTES_TIME = new DateClientParam("notes.time");
    public static final StringClientParam NOTES_TEXT = new StringClientParam("notes.text");
    public static final DateClientParam ORDEREDON = new DateClientParam("orderedOn");
    /**
     * Include paths begin with the resource type used on the wire, "ProcedureRequest", and not the
     * wrapper's name. That prefix must stay equal to getFhirName or the server will not resolve
     * the include.
     */
    public static final Include INCLUDE_CURADELIVERYINSTRUCTIONS_MODIFIEDBY = new Include("ProcedureRequest:CuraDeliveryInstructions.modifiedBy");
    public static final Include INCLUDE_CURADELIVERYINSTRUCTIONS_MODIFIEDLOGINORGANIZATION = new Include("ProcedureRequest:CuraDeliveryInstructions.modifiedLoginOrganization");
    public static final Include INCLUDE_CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONER = new Include("ProcedureRequest:CuraDeliveryInstructions.createdTimestamp.practitioner");
    public static final Include INCLUDE_CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_USER = new Include("ProcedureRequest:CuraDeliveryInstructions.createdTimestamp.user");
    public static final Include INCLUDE_CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_ORGANIZATION = new Include("ProcedureRequest:CuraDeliveryInstructions.createdTimestamp.organization");
    public static final Include INCLUDE_CURASUPPLIERDISTRIBUTION_SUPPLIER = new Include("ProcedureRequest:CuraSupplierDistribution.supplier");
    public static final Include INCLUDE_PATHWAY = new Include("ProcedureRequest:pathway");
    public static final Include INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION = new Include("ProcedureRequest:responsibleFollowupOrganization");
    public static final Include INCLUDE_CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_SUPPLIER = new Include("ProcedureRequest:CuraGrantedDraftValues.CuraSupplierDistribution.supplier");
    public static final Include INCLUDE_CURAGRANTEDDRAFTVALUES_PERFORMER = new Include("ProcedureRequest:CuraGrantedDraftValues.performer");
    public static final Include INCLUDE_ACTIVITYRATE = new Include("ProcedureRequest:activityRate");
    public static final Include INCLUDE_SUBJECT = new Include("ProcedureRequest:subject");
    public static final Include INCLUDE_PERFORMER = new Include("ProcedureRequest:performer");

    /**
     * Starts from a new, empty resource. The one-argument constructor then stamps the main profile
     * onto it.
     */
    public CuraGrantedProcedureRequest() {
        this(null);
    }

    /**
     * A null argument is replaced with a fresh resource, so fhir is never null once construction
     * ends. registerProfile runs after super because it reads and writes that field.
     */
    public CuraGrantedProcedureRequest(CuraGrantedProcedureRequestFHIR curaGrantedProcedureRequestFHIR) {
        super(curaGrantedProcedureRequestFHIR == null ? new CuraGrantedProcedureRequestFHIR()
                : curaGrantedProcedureRequestFHIR);
        registerProfile();
    }

    /**
     * Enforces the rule that the wrapped resource carries this wrapper's profile. With no profiles
     * at all, the main profile is added so new resources are tagged before they are sent. If there
     * are profiles but the main one is not among them, construction fails rather than wrapping a
     * resource of another kind. Extra profiles next to the main one are allowed. Only the string
     * values are compared, so the check is an exact, case-sensitive match on the profile URL.
     */
    private void registerProfile() {
        List list = fhir.getMeta().getProfile().stream().map(profile -> profile.getValue()).collect(Collectors.toList());
        // An empty list means nothing has claimed the resource yet, so it is safe to tag it here.
        // A resource with a single unrelated profile falls through to the throw below.
        if (list.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
            return;
        }
        // The message lists every profile found, so a wrongly routed resource can be identified
        // from the exception alone.
        if (!list.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + list);
        }
    }

    /**
     * The reference is built around this wrapper and so points at the current resource.
     */
    @Override
    public Reference<CuraGrantedProcedureRequest> getReference() {
        return new Reference<>(this);
    }

    /**
     * The base FHIR resource type name. It is used as the prefix for every include path declared
     * above.
     */
    @Override
    public String getFhirName() {
        return "ProcedureRequest";
    }

    /**
     * The logical type id of this wrapper, which is different from the FHIR resource name returned
     * above.
     */
    @Override
    public String getFhirId() {
        return "CuraGrantedProcedureRequest";
    }

    /**
     * The profile URL that registerProfile checks for and adds. Changing it makes resources stored
     * under the old URL fail in the constructor, because they would carry only the previous
     * profile.
     */
    @Override
    public String getFhirProfile() {
        return "http://curafhir.dk/p/CuraGrantedProcedureRequest";
    }

    /**
     * Returns the follow-up date held by the underlying resource as a plain java.util.Date.
     */
    public Date getFollowUpDate() {
        return fhir._getFollowUpDate().getValue();
    }

    /**
     * A null value clears the field by passing null, instead of storing an empty DateTimeDt.
     * Returns this so calls can be chained.
     */
    public CuraGrantedProcedureRequest setFollowUpDate(Date theValue) {
        // DateTimeDt(Date) keeps the full time and zone precision of the given instant, not just
        // the calendar day.
        this.fhir._setFollowUpDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Returns the recorded date held by the underlying resource as a plain java.util.Date.
     */
    public Date getDateRecorded() {
        return fhir._getDateRecorded().getValue();
    }

    /**
     * Follows the same null-clears and chaining rules as setFollowUpDate.
     */
    public CuraGrantedProcedureRequest setDateRecorded(Date theValue) {
        this.fhir._setDateRecorded(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }
}
