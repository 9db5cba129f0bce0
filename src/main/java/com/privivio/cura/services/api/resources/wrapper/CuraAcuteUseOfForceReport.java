/*
 * Wraps a HAPI FHIR DSTU2 Basic resource object (CuraAcuteUseOfForceReportFHIR) and exposes typed
 * getters and setters that convert between project wrapper types such as Coding, Reference and the
 * incident wrapper and the HAPI datatypes held in the wrapped object. Both constructors guarantee
 * a backing object and then run profile registration, which stamps FHIR_PROFILE into the resource
 * meta or rejects a meta whose profiles leave it out. Static client parameters and matching SP_
 * name strings describe the searchable elements, and a lazily built static map joins each name to
 * its parameter for getClientParam. List getters return fresh unmodifiable snapshots, while
 * setters and add methods write into the backing object and return this or the new element.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraAcuteUseOfForceReportFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraAcuteUseOfForceReport_IncidentDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAcuteUseOfForceReport_Incident;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AcuteUseOfForceReportStatusEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Binding the superclass type parameter to CuraAcuteUseOfForceReportFHIR lets every accessor below
 * call that type's underscore-prefixed methods on fhir without casting.
 */
public class CuraAcuteUseOfForceReport extends FhirWrapper<CuraAcuteUseOfForceReportFHIR> {

    /**
     * getFhirName returns this value, so the report travels as a generic Basic resource and is
     * told apart by its profile rather than by resource type.
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "CuraAcuteUseOfForceReport";
    /**
     * registerProfile adds this URL to an empty profile list and throws when a non-empty list
     * lacks it, so any loaded resource must already carry it.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraAcuteUseOfForceReport";

    /**
     * Element names of the resource as plain strings; several share their text with the SP_
     * constants further down, for example "incident" as the prefix of "incident.start".
     */
    public static final String FIELD_ACUTEREPORTACTIVE = "acuteReportActive";
    public static final String FIELD_ACUTEUSEOFFORCEACTIVITY = "acuteUseOfForceActivity";
    public static final String FIELD_ACUTEUSEOFFORCEPARAGRAPH = "acuteUseOfForceParagraph";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_INCIDENT = "incident";
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_REVIEWSTATUS = "reviewStatus";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_VALIDEND = "validEnd";
    public static final String FIELD_VALIDSTART = "validStart";

    /**
     * URL of the value set that reviewStatus codes come from; setReviewStatus binds its code
     * through the enum's VALUESET_BINDER rather than through this string.
     */
    public static final String VS_REVIEWSTATUS = "http://curafhir.dk/vs/acuteUseOfForceReportStatus-valueSet";

    /**
     * Search parameters for the single paragraph coding: the bare name and userSelected are token
     * searches, system is a URI search and version, code and display are string searches on the
     * dotted sub-element path.
     */
    public static final TokenClientParam ACUTEUSEOFFORCEPARAGRAPH = new TokenClientParam("acuteUseOfForceParagraph");
    public static final UriClientParam ACUTEUSEOFFORCEPARAGRAPH_SYSTEM = new UriClientParam("acuteUseOfForceParagraph.system");
    public static final StringClientParam ACUTEUSEOFFORCEPARAGRAPH_VERSION = new StringClientParam("acuteUseOfForceParagraph.version");
    public static final StringClientParam ACUTEUSEOFFORCEPARAGRAPH_CODE = new StringClientParam("acuteUseOfForceParagraph.code");
    public static final StringClientParam ACUTEUSEOFFORCEPARAGRAPH_DISPLAY = new StringClientParam("acuteUseOfForceParagraph.display");
    public static final TokenClientParam ACUTEUSEOFFORCEPARAGRAPH_USERSELECTED = new TokenClientParam("acuteUseOfForceParagraph.userSelected");

    /**
     * Same split of parameter kinds as the paragraph, applied to the repeating activity codings.
     */
    public static final TokenClientParam ACUTEUSEOFFORCEACTIVITY = new TokenClientParam("acuteUseOfForceActivity");
    public static final UriClientParam ACUTEUSEOFFORCEACTIVITY_SYSTEM = new UriClientParam("acuteUseOfForceActivity.system");
    public static final StringClientParam ACUTEUSEOFFORCEACTIVITY_VERSION = new StringClientParam("acuteUseOfForceActivity.version");
    public static final StringClientParam ACUTEUSEOFFORCEACTIVITY_CODE = new StringClientParam("acuteUseOfForceActivity.code");
    public static final StringClientParam ACUTEUSEOFFORCEACTIVITY_DISPLAY = new StringClientParam("acuteUseOfForceActivity.display");
    public static final TokenClientParam ACUTEUSEOFFORCEACTIVITY_USERSELECTED = new TokenClientParam("acuteUseOfForceActivity.userSelected");

    /**
     * Review status is searched as a string here even though the setter stores it as a bound code.
     */
    public static final StringClientParam REVIEWSTATUS = new StringClientParam("reviewStatus");

    /**
     * Date searches on the report's validity window; the start and end are independent parameters.
     */
    public static final DateClientParam VALIDSTART = new DateClientParam("validStart");

    public static final DateClientParam VALIDEND = new DateClientParam("validEnd");

    public static final StringClientParam DESCRIPTION = new StringClientParam("description");

    /**
     * Reference search on the organization, using the project's own reference client parameter
     * type.
     */
    public static final FhirReferenceClientParam ORGANIZATION = new FhirReferenceClientParam("organization");

    /**
     * Attachment sub-elements each get their own parameter, with creation searchable as a date and
     * url as a URI.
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
     * The boolean active flag is searched as a token.
     */
    public static final TokenClientParam ACUTEREPORTACTIVE = new TokenClientParam("acuteReportActive");

    /**
     * Incident sub-elements; practitioner is a reference search and is also the target of
     * INCLUDE_INCIDENT_PRACTITIONER.
     */
    public static final DateClientParam INCIDENT_START = new DateClientParam("incident.start");
    public static final DateClientParam INCIDENT_END = new DateClientParam("incident.end");
    public static final FhirReferenceClientParam INCIDENT_PRACTITIONER = new FhirReferenceClientParam("incident.practitioner");
    public static final StringClientParam INCIDENT_COMMENT = new StringClientParam("incident.comment");

    /**
     * Code is searchable as a whole token, per coding, per coding sub-element and by its free
     * text.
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
     * The subject search parameter matches the reference that getCitizen and setCitizen read and
     * write.
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");

    /**
     * HAPI Include values naming the three reference paths whose targets can be pulled into search
     * results alongside the reports.
     */
    public static final Include INCLUDE_ORGANIZATION = new Include("Basic:organization");
    public static final Include INCLUDE_INCIDENT_PRACTITIONER = new Include("Basic:incident.practitioner");
    public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");

    /**
     * Filled once by initClientParamMap on the first getClientParamMap call; all access goes
     * through that synchronized method.
     */
    private static Map<String,IParam> clientParamMap;

    /**
     * Each SP_ string equals the name given to the matching client parameter above, which is what
     * lets initClientParamMap key the map by these constants and still find the right parameter by
     * its wire name.
     */
    @SearchParamDefinition(name="Basic-acuteUseOfForceParagraph", path="Basic.acuteUseOfForceParagraph")
    public static final String SP_ACUTEUSEOFFORCEPARAGRAPH = "acuteUseOfForceParagraph";
    @SearchParamDefinition(name="Basic-acuteUseOfForceParagraph-system", path="Basic.acuteUseOfForceParagraph.system")
    public static final String SP_ACUTEUSEOFFORCEPARAGRAPH_SYSTEM = "acuteUseOfForceParagraph.system";
    @SearchParamDefinition(name="Basic-acuteUseOfForceParagraph-version", path="Basic.acuteUseOfForceParagraph.version")
    public static final String SP_ACUTEUSEOFFORCEPARAGRAPH_VERSION = "acuteUseOfForceParagraph.version";
    @SearchParamDefinition(name="Basic-acuteUseOfForceParagraph-code", path="Basic.acuteUseOfForceParagraph.code")
    public static final String SP_ACUTEUSEOFFORCEPARAGRAPH_CODE = "acuteUseOfForceParagraph.code";
    @SearchParamDefinition(name="Basic-acuteUseOfForceParagraph-display", path="Basic.acuteUseOfForceParagraph.display")
    public static final String SP_ACUTEUSEOFFORCEPARAGRAPH_DISPLAY = "acuteUseOfForceParagraph.display";
    @SearchParamDefinition(name="Basic-acuteUseOfForceParagraph-userSelected", path="Basic.acuteUseOfForceParagraph.userSelected")
    public static final String SP_ACUTEUSEOFFORCEPARAGRAPH_USERSELECTED = "acuteUseOfForceParagraph.userSelected";
    @SearchParamDefinition(name="Basic-acuteUseOfForceActivity", path="Basic.acuteUseOfForceActivity")
    public static final String SP_ACUTEUSEOFFORCEACTIVITY = "acuteUseOfForceActivity";
    @SearchParamDefinition(name="Basic-acuteUseOfForceActivity-system", path="Basic.acuteUseOfForceActivity.system")
    public static final String SP_ACUTEUSEOFFORCEACTIVITY_SYSTEM = "acuteUseOfForceActivity.system";
    @SearchParamDefinition(name="Basic-acuteUseOfForceActivity-version", path="Basic.acuteUseOfForceActivity.version")
    public static final String SP_ACUTEUSEOFFORCEACTIVITY_VERSION = "acuteUseOfForceActivity.version";
    @SearchParamDefinition(name="Basic-acuteUseOfForceActivity-code", path="Basic.acuteUseOfForceActivity.code")
    public static final String SP_ACUTEUSEOFFORCEACTIVITY_CODE = "acuteUseOfForceActivity.code";
    @SearchParamDefinition(name="Basic-acuteUseOfForceActivity-display", path="Basic.acuteUseOfForceActivity.display")
    public static final String SP_ACUTEUSEOFFORCEACTIVITY_DISPLAY = "acuteUseOfForceActivity.display";
    @SearchParamDefinition(name="Basic-acuteUseOfForceActivity-userSelected", path="Basic.acuteUseOfForceActivity.userSelected")
    public static final String SP_ACUTEUSEOFFORCEACTIVITY_USERSELECTED = "acuteUseOfForceActivity.userSelected";
    @SearchParamDefinition(name="Basic-reviewStatus", path="Basic.reviewStatus")
    public static final String SP_REVIEWSTATUS = "reviewStatus";
    @SearchParamDefinition(name="Basic-validStart", path="Basic.validStart")
    public static final String SP_VALIDSTART = "validStart";
    @SearchParamDefinition(name="Basic-validEnd", path="Basic.validEnd")
    public static final String SP_VALIDEND = "validEnd";
    @SearchParamDefinition(name="Basic-description", path="Basic.description")
    public static final String SP_DESCRIPTION = "description";
    @SearchParamDefinition(name="Basic-organization", path="Basic.organization")
    public static final String SP_ORGANIZATION = "organization";
    @SearchParamDefinition(name="Basic-attachment", path="Basic.attachment")
    public static final String SP_ATTACHMENT = "attachment";
    @SearchParamDefinition(name="Basic-attachment-contentType", path="Basic.attachment.contentType")
    public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
    @SearchParamDefinition(name="Basic-attachment-language", path="Basic.attachment.language")
    public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
    @SearchParamDefinition(name="Basic-attachment-data", path="Basic.attachment.data")
    public static final String SP_ATTACHMENT_DATA = "attachment.data";
    @SearchParamDefinition(name="Basic-attachment-url", path="Basic.attachment.url")
    public static final String SP_ATTACHMENT_URL = "attachment.url";
    @SearchParamDefinition(name="Basic-attachment-size", path="Basic.attachment.size")
    public static final String SP_ATTACHMENT_SIZE = "attachment.size";
    @SearchParamDefinition(name="Basic-attachment-hash", path="Basic.attachment.hash")
    public static final String SP_ATTACHMENT_HASH = "attachment.hash";
    @SearchParamDefinition(name="Basic-attachment-title", path="Basic.attachment.title")
    public static final String SP_ATTACHMENT_TITLE = "attachment.title";
    @SearchParamDefinition(name="Basic-attachment-creation", path="Basic.attachment.creation")
    public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
    @SearchParamDefinition(name="Basic-acuteReportActive", path="Basic.acuteReportActive")
    public static final String SP_ACUTEREPORTACTIVE = "acuteReportActive";
    @SearchParamDefinition(name="Basic-incident-start", path="Basic.incident.start")
    public static final String SP_INCIDENT_START = "incident.start";
    @SearchParamDefinition(name="Basic-incident-end", path="Basic.incident.end")
    public static final String SP_INCIDENT_END = "incident.end";
    @SearchParamDefinition(name="Basic-incident-practitioner", path="Basic.incident.practitioner")
    public static final String SP_INCIDENT_PRACTITIONER = "incident.practitioner";
    @SearchParamDefinition(name="Basic-incident-comment", path="Basic.incident.comment")
    public static final String SP_INCIDENT_COMMENT = "incident.comment";
    @SearchParamDefinition(name="Basic-code", path="Basic.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name="Basic-code-coding", path="Basic.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name="Basic-code-coding-system", path="Basic.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name="Basic-code-coding-version", path="Basic.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name="Basic-code-coding-code", path="Basic.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name="Basic-code-coding-display", path="Basic.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name="Basic-code-coding-userSelected", path="Basic.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name="Basic-code-text", path="Basic.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name="Basic-subject", path="Basic.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * Passing null makes the other constructor build an empty backing resource, which then
     * receives FHIR_PROFILE.
     */
    public CuraAcuteUseOfForceReport() {
        this(null);
    }
    
    /**
     * A null argument is replaced before calling super, so fhir is never null once registerProfile
     * runs after it.
     */
    public CuraAcuteUseOfForceReport(CuraAcuteUseOfForceReportFHIR fhir) {
        super(fhir != null ? fhir : new CuraAcuteUseOfForceReportFHIR());
        registerProfile();
    }

    // Adds the main profile when none is set; otherwise the main profile must already be present.
    private void registerProfile() {
        // Reads the current profile URLs as plain strings so they can be compared with the String
        // returned by getFhirProfile.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(e -> e.getValue()).collect(Collectors.toList());

        // Example: a new backing object has no profiles and gets FHIR_PROFILE; a loaded one with
        // only some other profile fails below; one listing that other profile plus FHIR_PROFILE
        // passes untouched.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        }
        else if (!profiles.contains(getFhirProfile())) {
            // Thrown from the constructor, so a resource of the wrong profile cannot be wrapped at
            // all.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Builds a reference that points at this report through the Reference wrapper.
     */
    @Override
    public Reference<CuraAcuteUseOfForceReport> getReference() {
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
     * Builds a new Coding wrapper on each call around the value the backing object returns.
     */
    public Coding getAcuteUseOfForceParagraph() {
        return new Coding<>(fhir._getAcuteUseOfForceParagraph());
    }

    /**
     * Unwraps to the HAPI datatype before storing; a null argument stores null and so clears the
     * element.
     */
    public CuraAcuteUseOfForceReport setAcuteUseOfForceParagraph(Coding theValue) {
        fhir._setAcuteUseOfForceParagraph(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * Rebuilt on every call from the backing list, keeping null entries as null; the result cannot
     * be modified, so changes go through setAcuteUseOfForceActivities or
     * addAcuteUseOfForceActivity.
     */
    public java.util.List<Coding> getAcuteUseOfForceActivities() {
        java.util.List<ca.uhn.fhir.model.dstu2.composite.CodingDt> curaList = fhir._getAcuteUseOfForceActivity();

        java.util.List<Coding> tmpList = new java.util.ArrayList<>();
        for (ca.uhn.fhir.model.dstu2.composite.CodingDt element : curaList) {
            tmpList.add(element == null ? null : new Coding(element));
        }

        return java.util.Collections.unmodifiableList(tmpList);
    }

    /**
     * Null clears the whole list in the backing object; otherwise each wrapper is unwrapped in
     * order, null entries stay null, and the new list replaces the old one instead of being merged
     * into it.
     */
    public CuraAcuteUseOfForceReport setAcuteUseOfForceActivities(java.util.List<Coding> curaList) {
        if (curaList == null) {
            fhir._setAcuteUseOfForceActivity(null);
            return this;
        }

        java.util.List<ca.uhn.fhir.model.dstu2.composite.CodingDt> tmpList = new java.util.ArrayList<>();

        // Repack the cura elements from the input list
        for (Coding element : curaList) {
            tmpList.add(element == null ? null : element.getBaseDt());
        }

        fhir._setAcuteUseOfForceActivity(tmpList);

        return this;
    }

    /**
     * Appends through the list returned by the backing getter instead of replacing it, so entries
     * already present stay in place; a null argument appends a null entry.
     */
    public CuraAcuteUseOfForceReport addAcuteUseOfForceActivity(Coding curaObj) {
        fhir._getAcuteUseOfForceActivity().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Coding, appends its base datatype, and returns the wrapper so the caller
     * can fill in system, code and display afterwards.
     */
    public Coding addAcuteUseOfForceActivity() {
        Coding newCura = new Coding<>();
        addAcuteUseOfForceActivity(newCura);
        return newCura;
    }

    /**
     * An empty code returns null before the cast, so an unset status never reaches getValueAsEnum.
     */
    public AcuteUseOfForceReportStatusEnum getReviewStatus() {
        if (fhir._getReviewStatus().isEmpty()) return null;
        return (AcuteUseOfForceReportStatusEnum) fhir._getReviewStatus().getValueAsEnum();
    }

    public CuraAcuteUseOfForceReport setReviewStatus(AcuteUseOfForceReportStatusEnum theValue) {
        // Wraps the enum in a BoundCodeDt tied to the enum's binder so the stored code stays
        // linked to its value set; null clears the status.
        fhir._setReviewStatus(theValue == null ? null : new BoundCodeDt<>(AcuteUseOfForceReportStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Returns the Date held by the backing date-time, as given by getValue.
     */
    public java.util.Date getValidStart() {
        return fhir._getValidStart().getValue();
    }

    public CuraAcuteUseOfForceReport setValidStart(java.util.Date theValue) {
        // Wraps the Date in a DateTimeDt; null clears the start.
        fhir._setValidStart(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public java.util.Date getValidEnd() {
        return fhir._getValidEnd().getValue();
    }

    public CuraAcuteUseOfForceReport setValidEnd(java.util.Date theValue) {
        // Same conversion as setValidStart, applied to the end of the validity window.
        fhir._setValidEnd(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public String getDescription() {
        // Unwraps the StringDt to its plain text.
        return fhir._getDescription().getValue();
    }

    public CuraAcuteUseOfForceReport setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public Reference<CuraOrganization> getOrganization() {
        // Wraps whatever reference the backing object holds in a typed Reference to an
        // organization.
        return new Reference<>(fhir._getOrganization());
    }

    public CuraAcuteUseOfForceReport setOrganization(Reference<CuraOrganization> theValue) {
        // Stores the reference's base datatype, or null to clear it.
        fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * There is no wrapper type for attachments, so the snapshot holds the same AttachmentDt
     * objects as the backing list; the list itself cannot be modified but changes made to an
     * element reach the resource.
     */
    public java.util.List<AttachmentDt> getAttachments() {
        java.util.List<ca.uhn.fhir.model.dstu2.composite.AttachmentDt> curaList = fhir._getAttachment();

        java.util.List<AttachmentDt> tmpList = new java.util.ArrayList<>();
        for (ca.uhn.fhir.model.dstu2.composite.AttachmentDt element : curaList) {
            tmpList.add(element == null ? null : element);
        }

        return java.util.Collections.unmodifiableList(tmpList);
    }

    /**
     * Null clears the attachments; otherwise the given elements are copied into a new list in
     * order, including any null entries, and that list replaces the stored one.
     */
    public CuraAcuteUseOfForceReport setAttachments(java.util.List<AttachmentDt> curaList) {
        if (curaList == null) {
            fhir._setAttachment(null);
            return this;
        }

        java.util.List<ca.uhn.fhir.model.dstu2.composite.AttachmentDt> tmpList = new java.util.ArrayList<>();

        // Repack the cura elements from the input list
        for (AttachmentDt element : curaList) {
            tmpList.add(element == null ? null : element);
        }

        fhir._setAttachment(tmpList);

        return this;
    }

    /**
     * Appends the given AttachmentDt object itself, or a null entry when the argument is null.
     */
    public CuraAcuteUseOfForceReport addAttachment(AttachmentDt curaObj) {
        fhir._getAttachment().add(curaObj == null ? null : curaObj);
        return this;
    }

    /**
     * Appends a new empty attachment and returns that same object for the caller to fill in.
     */
    public AttachmentDt addAttachment() {
        AttachmentDt newCura = new AttachmentDt();
        addAttachment(newCura);
        return newCura;
    }

    public Boolean getAcuteReportActive() {
        // Returns the Boolean held by the backing BooleanDt.
        return fhir._getAcuteReportActive().getValue();
    }

    public CuraAcuteUseOfForceReport setAcuteReportActive(Boolean theValue) {
        // Null clears the flag rather than storing false.
        fhir._setAcuteReportActive(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Wraps each incident datatype in a new incident wrapper, keeping null entries, and returns
     * the snapshot as an unmodifiable list.
     */
    public java.util.List<CuraAcuteUseOfForceReport_Incident> getIncidents() {
        java.util.List<CuraAcuteUseOfForceReport_IncidentDt> curaList = fhir._getIncident();

        java.util.List<CuraAcuteUseOfForceReport_Incident> tmpList = new java.util.ArrayList<>();
        for (CuraAcuteUseOfForceReport_IncidentDt element : curaList) {
            tmpList.add(element == null ? null : new CuraAcuteUseOfForceReport_Incident(element));
        }

        return java.util.Collections.unmodifiableList(tmpList);
    }

    /**
     * Null clears all incidents; otherwise each wrapper is unwrapped with getBaseDt in order and
     * the result replaces the stored list.
     */
    public CuraAcuteUseOfForceReport setIncidents(java.util.List<CuraAcuteUseOfForceReport_Incident> curaList) {
        if (curaList == null) {
            fhir._setIncident(null);
            return this;
        }

        java.util.List<CuraAcuteUseOfForceReport_IncidentDt> tmpList = new java.util.ArrayList<>();

        // Repack the cura elements from the input list
        for (CuraAcuteUseOfForceReport_Incident element : curaList) {
            tmpList.add(element == null ? null : element.getBaseDt());
        }

        fhir._setIncident(tmpList);

        return this;
    }

    /**
     * Appends the incident's base datatype through the backing getter's list, or a null entry when
     * the argument is null.
     */
    public CuraAcuteUseOfForceReport addIncident(CuraAcuteUseOfForceReport_Incident curaObj) {
        fhir._getIncident().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty incident wrapper, appends its base datatype, and returns the wrapper so
     * start, end, practitioner and comment can be set on it.
     */
    public CuraAcuteUseOfForceReport_Incident addIncident() {
        CuraAcuteUseOfForceReport_Incident newCura = new CuraAcuteUseOfForceReport_Incident();
        addIncident(newCura);
        return newCura;
    }

    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getCode() {
        // Returns the HAPI CodeableConceptDt from the backing object directly rather than a
        // project wrapper.
        return fhir._getCode();
    }

    /**
     * The citizen ('Subject' in FHIR)
     */
    public Reference<CuraCitizen> getCitizen() {
        // Reads the backing subject element and types it as a reference to a citizen.
        return new Reference<>(fhir._getSubject());
    }

    /**
     * The citizen ('Subject' in FHIR)
     */
    public CuraAcuteUseOfForceReport setCitizen(Reference<CuraCitizen> theValue) {
        // Stores the reference's base datatype as the subject; null clears it.
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Resolving field values for a search name is left entirely to the backing object.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Keys are the SP_ names plus "_id", which maps to RES_ID from the superclass; each value is
     * the client parameter built with that same name.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_ACUTEUSEOFFORCEPARAGRAPH, ACUTEUSEOFFORCEPARAGRAPH);
        clientParamMap.put(SP_ACUTEUSEOFFORCEPARAGRAPH_SYSTEM, ACUTEUSEOFFORCEPARAGRAPH_SYSTEM);
        clientParamMap.put(SP_ACUTEUSEOFFORCEPARAGRAPH_VERSION, ACUTEUSEOFFORCEPARAGRAPH_VERSION);
        clientParamMap.put(SP_ACUTEUSEOFFORCEPARAGRAPH_CODE, ACUTEUSEOFFORCEPARAGRAPH_CODE);
        clientParamMap.put(SP_ACUTEUSEOFFORCEPARAGRAPH_DISPLAY, ACUTEUSEOFFORCEPARAGRAPH_DISPLAY);
        clientParamMap.put(SP_ACUTEUSEOFFORCEPARAGRAPH_USERSELECTED, ACUTEUSEOFFORCEPARAGRAPH_USERSELECTED);
        clientParamMap.put(SP_ACUTEUSEOFFORCEACTIVITY, ACUTEUSEOFFORCEACTIVITY);
        clientParamMap.put(SP_ACUTEUSEOFFORCEACTIVITY_SYSTEM, ACUTEUSEOFFORCEACTIVITY_SYSTEM);
        clientParamMap.put(SP_ACUTEUSEOFFORCEACTIVITY_VERSION, ACUTEUSEOFFORCEACTIVITY_VERSION);
        clientParamMap.put(SP_ACUTEUSEOFFORCEACTIVITY_CODE, ACUTEUSEOFFORCEACTIVITY_CODE);
        clientParamMap.put(SP_ACUTEUSEOFFORCEACTIVITY_DISPLAY, ACUTEUSEOFFORCEACTIVITY_DISPLAY);
        clientParamMap.put(SP_ACUTEUSEOFFORCEACTIVITY_USERSELECTED, ACUTEUSEOFFORCEACTIVITY_USERSELECTED);
        clientParamMap.put(SP_REVIEWSTATUS, REVIEWSTATUS);
        clientParamMap.put(SP_VALIDSTART, VALIDSTART);
        clientParamMap.put(SP_VALIDEND, VALIDEND);
        clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
        clientParamMap.put(SP_ORGANIZATION, ORGANIZATION);
        clientParamMap.put(SP_ATTACHMENT, ATTACHMENT);
        clientParamMap.put(SP_ATTACHMENT_CONTENTTYPE, ATTACHMENT_CONTENTTYPE);
        clientParamMap.put(SP_ATTACHMENT_LANGUAGE, ATTACHMENT_LANGUAGE);
        clientParamMap.put(SP_ATTACHMENT_DATA, ATTACHMENT_DATA);
        clientParamMap.put(SP_ATTACHMENT_URL, ATTACHMENT_URL);
        clientParamMap.put(SP_ATTACHMENT_SIZE, ATTACHMENT_SIZE);
        clientParamMap.put(SP_ATTACHMENT_HASH, ATTACHMENT_HASH);
        clientParamMap.put(SP_ATTACHMENT_TITLE, ATTACHMENT_TITLE);
        clientParamMap.put(SP_ATTACHMENT_CREATION, ATTACHMENT_CREATION);
        clientParamMap.put(SP_ACUTEREPORTACTIVE, ACUTEREPORTACTIVE);
        clientParamMap.put(SP_INCIDENT_START, INCIDENT_START);
        clientParamMap.put(SP_INCIDENT_END, INCIDENT_END);
        clientParamMap.put(SP_INCIDENT_PRACTITIONER, INCIDENT_PRACTITIONER);
        clientParamMap.put(SP_INCIDENT_COMMENT, INCIDENT_COMMENT);
        clientParamMap.put(SP_CODE, CODE);
        clientParamMap.put(SP_CODE_CODING, CODE_CODING);
        clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
        clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
        clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
        clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
        clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
        clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
    }

    /**
     * Synchronized so that concurrent first calls build the map only once; each call returns a new
     * unmodifiable view of the same map, so callers cannot change the shared contents.
     */
    public static synchronized Map<String,IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }

        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Looks up by exact name: "incident.start" yields INCIDENT_START, while a name missing from
     * the map, such as "incident", yields null.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }
}
