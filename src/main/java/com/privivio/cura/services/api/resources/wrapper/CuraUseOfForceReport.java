/*
 * Wraps a FHIR "Basic" resource model (CuraUseOfForceReportFHIR) behind typed getters and fluent
 * setters that convert between plain Java values and the HAPI datatypes stored in the wrapped
 * object. The constructor makes sure the wrapped resource carries this report's profile URL in its
 * meta, and creates an empty resource when none is given. Static constants declare the search
 * parameter names, matching client-param objects and include specs. A lazily built static map
 * links each name to its client param, so callers can look one up by string. Setters write into
 * the single wrapped object, while list getters hand back unmodifiable copies, so list changes
 * must go through the set and add methods.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraUseOfForceReportFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraUseOfForceReport_UseOfForceIncidentDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUseOfForceReport_UseOfForceIncident;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraUseOfForceReport extends FhirWrapper<CuraUseOfForceReportFHIR> {

	/**
	 * Stays null until the first call to getClientParamMap(), which fills it once; after that the
	 * same map is reused for every lookup.
	 */
	private static Map<String, IParam> clientParamMap;
	
	/**
	 * Resource type name; the include specs below prefix their search names with "Basic:" to match
	 * it.
	 */
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "CuraUseOfForceReport";	
	/**
	 * Profile URL that registerProfile() adds to a new resource's meta, or requires to be present
	 * in an existing one.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraUseOfForceReport";	
	
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_START = "start";
	public static final String FIELD_END = "end";
	public static final String FIELD_USEOFFORCEAPPLICATION = "useOfForceApplication";
	public static final String FIELD_ATTACHMENT = "attachment";
	public static final String FIELD_REPORTACTIVE = "reportActive";
	public static final String FIELD_INCIDENT = "incident";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_SUBJECT = "subject";
	
	
	/**
	 * Each definition pairs a search name with a path under Basic, and the SP_ string is the key
	 * used in clientParamMap and in getFieldValuesForSearchParam; dotted names such as
	 * "incident.start" reach into nested elements of the report.
	 */
	@SearchParamDefinition(name = "Basic-description", path = "Basic.description")
	public static final String SP_DESCRIPTION = "description";
	@SearchParamDefinition(name = "Basic-start", path = "Basic.start")
	public static final String SP_START = "start";
	@SearchParamDefinition(name = "Basic-end", path = "Basic.end")
	public static final String SP_END = "end";
	@SearchParamDefinition(name = "Basic-useOfForceApplication", path = "Basic.useOfForceApplication")
	public static final String SP_USEOFFORCEAPPLICATION = "useOfForceApplication";
	@SearchParamDefinition(name = "Basic-attachment", path = "Basic.attachment")
	public static final String SP_ATTACHMENT = "attachment";
	@SearchParamDefinition(name = "Basic-attachment-contentType", path = "Basic.attachment.contentType")
	public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";
	@SearchParamDefinition(name = "Basic-attachment-language", path = "Basic.attachment.language")
	public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";
	@SearchParamDefinition(name = "Basic-attachment-data", path = "Basic.attachment.data")
	public static final String SP_ATTACHMENT_DATA = "attachment.data";
	@SearchParamDefinition(name = "Basic-attachment-url", path = "Basic.attachment.url")
	public static final String SP_ATTACHMENT_URL = "attachment.url";
	@SearchParamDefinition(name = "Basic-attachment-size", path = "Basic.attachment.size")
	public static final String SP_ATTACHMENT_SIZE = "attachment.size";
	@SearchParamDefinition(name = "Basic-attachment-hash", path = "Basic.attachment.hash")
	public static final String SP_ATTACHMENT_HASH = "attachment.hash";
	@SearchParamDefinition(name = "Basic-attachment-title", path = "Basic.attachment.title")
	public static final String SP_ATTACHMENT_TITLE = "attachment.title";
	@SearchParamDefinition(name = "Basic-attachment-creation", path = "Basic.attachment.creation")
	public static final String SP_ATTACHMENT_CREATION = "attachment.creation";
	@SearchParamDefinition(name = "Basic-reportActive", path = "Basic.reportActive")
	public static final String SP_REPORTACTIVE = "reportActive";
	@SearchParamDefinition(name = "Basic-incident-start", path = "Basic.incident.start")
	public static final String SP_INCIDENT_START = "incident.start";
	@SearchParamDefinition(name = "Basic-incident-end", path = "Basic.incident.end")
	public static final String SP_INCIDENT_END = "incident.end";
	@SearchParamDefinition(name = "Basic-incident-practitioner", path = "Basic.incident.practitioner")
	public static final String SP_INCIDENT_PRACTITIONER = "incident.practitioner";
	@SearchParamDefinition(name = "Basic-incident-comment", path = "Basic.incident.comment")
	public static final String SP_INCIDENT_COMMENT = "incident.comment";
	@SearchParamDefinition(name = "Basic-code", path = "Basic.code")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";
	@SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
	@SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";
	@SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";
	@SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
	@SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
	@SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";
	@SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
	public static final String SP_SUBJECT = "subject";
	

		
	/**
	 * Client param type follows the kind of value searched: StringClientParam for text,
	 * DateClientParam for date-times, TokenClientParam for codes, flags and raw values,
	 * UriClientParam for URLs, FhirReferenceClientParam for references to other resources.
	 */
	public static final StringClientParam DESCRIPTION = new StringClientParam(SP_DESCRIPTION);
	public static final DateClientParam START = new DateClientParam(SP_START);
	public static final DateClientParam END = new DateClientParam(SP_END);
	public static final FhirReferenceClientParam USEOFFORCEAPPLICATION = new FhirReferenceClientParam(SP_USEOFFORCEAPPLICATION);
	public static final TokenClientParam ATTACHMENT = new TokenClientParam(SP_ATTACHMENT);
	public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam(SP_ATTACHMENT_CONTENTTYPE);
	public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam(SP_ATTACHMENT_LANGUAGE);
	public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam(SP_ATTACHMENT_DATA);
	public static final UriClientParam ATTACHMENT_URL = new UriClientParam(SP_ATTACHMENT_URL);
	public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam(SP_ATTACHMENT_SIZE);
	public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam(SP_ATTACHMENT_HASH);
	public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam(SP_ATTACHMENT_TITLE);
	public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam(SP_ATTACHMENT_CREATION);
	public static final TokenClientParam REPORTACTIVE = new TokenClientParam(SP_REPORTACTIVE);
	public static final DateClientParam INCIDENT_START = new DateClientParam(SP_INCIDENT_START);
	public static final DateClientParam INCIDENT_END = new DateClientParam(SP_INCIDENT_END);
	public static final FhirReferenceClientParam INCIDENT_PRACTITIONER = new FhirReferenceClientParam(SP_INCIDENT_PRACTITIONER);
	public static final StringClientParam INCIDENT_COMMENT = new StringClientParam(SP_INCIDENT_COMMENT);
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

	/**
	 * Built as "Basic:" plus the search name, for example "Basic:subject", so a query can bring
	 * back the resources behind the three reference-valued parameters along with the report.
	 */
	public static final Include INCLUDE_USEOFFORCEAPPLICATION = new Include("Basic:"+SP_USEOFFORCEAPPLICATION);
	public static final Include INCLUDE_INCIDENT_PRACTITIONER = new Include("Basic:"+SP_INCIDENT_PRACTITIONER);
	public static final Include INCLUDE_SUBJECT = new Include("Basic:"+SP_SUBJECT);
	

	public CuraUseOfForceReport() {
		// Passing null makes the one-argument constructor create a fresh, empty resource model.
		this(null);
	}

	public CuraUseOfForceReport(CuraUseOfForceReportFHIR fhir) {
		// The superclass must store the model before registerProfile() runs, because that method
		// reads this.fhir's meta.
		super(fhir == null ? new CuraUseOfForceReportFHIR() : fhir);
		registerProfile();
	}
	
	/**
	 * Collects the profile URIs already in meta as strings. With none, this report's profile is
	 * added. With some that lack it, an IllegalStateException lists them; for example, a meta
	 * holding only some other profile X fails with "[X]". If the profile is already present,
	 * nothing changes.
	 */
	private void registerProfile() {
		List<String> profiles = this.fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty())
			this.fhir.getMeta().addProfile(getFhirProfile());
		else if (!profiles.contains(getFhirProfile()))
			throw new IllegalStateException("Main profile not among profiles " + profiles);
	}
	
	@Override
	public Reference<CuraUseOfForceReport> getReference() {
		// Builds a new Reference around this wrapper on each call.
		return new Reference<CuraUseOfForceReport>(this);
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


	public String getDescription() {
		// Returns the plain String held in the stored StringDt.
		return this.fhir._getDescription().getValue();
	}

	public CuraUseOfForceReport setDescription(java.lang.String theValue) {
		// A null argument clears the element instead of storing an empty StringDt; the same null
		// handling is used by every single-value setter below.
		this.fhir._setDescription(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

	public java.util.Date getStart() {
		// Unwraps the stored DateTimeDt into a java.util.Date; setStart and setEnd wrap the given
		// Date back into a DateTimeDt.
		return this.fhir._getStart().getValue();
	}

	public CuraUseOfForceReport setStart(java.util.Date theValue) {
		this.fhir._setStart(theValue == null ? null : new ca.uhn.fhir.model.primitive.DateTimeDt(theValue));
		return this;
	}

	public java.util.Date getEnd() {
		return this.fhir._getEnd().getValue();
	}

	public CuraUseOfForceReport setEnd(java.util.Date theValue) {
		this.fhir._setEnd(theValue == null ? null : new ca.uhn.fhir.model.primitive.DateTimeDt(theValue));
		return this;
	}

	public Reference<CuraUseOfForceApplication> getUseOfForceApplication() {
		// Creates a new Reference object on each call, wrapping whatever reference datatype the
		// model holds.
		return new Reference<CuraUseOfForceApplication>(this.fhir._getUseOfForceApplication());
	}

	public CuraUseOfForceReport setUseOfForceApplication(Reference<CuraUseOfForceApplication> theValue) {
		// Only the underlying datatype from getBaseDt() is stored, not the Reference wrapper
		// itself.
		this.fhir._setUseOfForceApplication(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	//Attachments
	public List<AttachmentDt> getAttachments() {
		// Copies the stored list into a new ArrayList and returns it read-only. The AttachmentDt
		// elements are the same objects, so editing one alters the resource, but adding or
		// removing entries must go through setAttachments or addAttachment. Null entries are
		// copied as null.
		List<AttachmentDt> incidentFhirList = this.fhir._getAttachment();
		List<AttachmentDt> incidentCuraList = new ArrayList<>();
		for(AttachmentDt dt : incidentFhirList) {
			incidentCuraList.add(dt == null ? null : dt);
		}
		return Collections.unmodifiableList(incidentCuraList);
	}

	public CuraUseOfForceReport setAttachments(List<AttachmentDt> children) {

		// A null list clears the attachments. Otherwise the entries are copied into a new list, so
		// later changes to the caller's list do not reach the resource.
		if(children == null) {
			this.fhir._setAttachment(null);
		} else {
			List<AttachmentDt> incidentFhirList = new ArrayList<>();
			for(AttachmentDt dt : children) {
				incidentFhirList.add(dt);
			}
			this.fhir._setAttachment(incidentFhirList);
		}
		return this;
	}

	public CuraUseOfForceReport addAttachment(AttachmentDt incident) {
		// Appends to the list that _getAttachment() returns; a null argument is appended as is.
		this.fhir._getAttachment().add(incident);
		return this;
	}

	public AttachmentDt addAttachment() {
		// Creates an empty attachment, appends it, and returns it so the caller can fill in its
		// fields afterwards.
		AttachmentDt incident = new AttachmentDt();
		addAttachment(incident);
		return incident;
	}

	
	//End attachments

	public java.lang.Boolean getReportActive() {
		// Unwraps the stored BooleanDt into a java.lang.Boolean.
		return this.fhir._getReportActive().getValue();
	}

	public CuraUseOfForceReport setReportActive(java.lang.Boolean theValue) {
		this.fhir._setReportActive(theValue == null ? null : new ca.uhn.fhir.model.primitive.BooleanDt(theValue));
		return this;
	}

	//UseOfForceIncidentCollection
	public List<CuraUseOfForceReport_UseOfForceIncident> getIncidents() {
		// Wraps each stored incident datatype in a new CuraUseOfForceReport_UseOfForceIncident,
		// keeping null entries as null, and returns the result read-only. Each call builds fresh
		// wrapper objects around the same datatypes.
		List<CuraUseOfForceReport_UseOfForceIncidentDt> incidentFhirList = this.fhir._getIncident();
		List<CuraUseOfForceReport_UseOfForceIncident> incidentCuraList = new ArrayList<>();
		for(CuraUseOfForceReport_UseOfForceIncidentDt dt : incidentFhirList) {
			incidentCuraList.add(dt == null ? null : new CuraUseOfForceReport_UseOfForceIncident(dt));
		}
		return Collections.unmodifiableList(incidentCuraList);
	}

	public CuraUseOfForceReport setIncidents(List<CuraUseOfForceReport_UseOfForceIncident> children) {

		// A null list clears the incidents; otherwise each wrapper is unwrapped with getBaseDt()
		// into a new list, with null entries kept as null.
		if(children == null) {
			this.fhir._setIncident(null);
		} else {
			List<CuraUseOfForceReport_UseOfForceIncidentDt> incidentFhirList = new ArrayList<>();
			for(CuraUseOfForceReport_UseOfForceIncident dt : children) {
				incidentFhirList.add(dt == null ? null : dt.getBaseDt());
			}
			this.fhir._setIncident(incidentFhirList);
		}
		return this;
	}

	public CuraUseOfForceReport addIncident(CuraUseOfForceReport_UseOfForceIncident incident) {
		// Stores the wrapper's underlying datatype, or null when given null.
		this.fhir._getIncident().add(incident == null ? null : incident.getBaseDt());
		return this;
	}

	public CuraUseOfForceReport_UseOfForceIncident addIncident() {
		// Creates an empty incident wrapper and stores its datatype through addIncident, so fields
		// set later on the returned wrapper go to that datatype.
		CuraUseOfForceReport_UseOfForceIncident incident = new CuraUseOfForceReport_UseOfForceIncident();
		addIncident(incident);
		return incident;
	}
	//End UseOfForceIncidentCollection

	public CodeableConceptDt getCode() {
		// Returns the stored CodeableConceptDt itself; with no setter, callers change the code by
		// editing this object.
		return this.fhir._getCode();
	}


	public Reference<CuraCitizen> getCitizen() {
		// The citizen is held in the FHIR subject element, which SP_SUBJECT, SUBJECT and
		// INCLUDE_SUBJECT search and include.
		return new Reference<CuraCitizen>(this.fhir._getSubject());
	}

	public CuraUseOfForceReport setCitizen(Reference<CuraCitizen> theValue) {
		this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}


	@Override
	public List<String> getFieldValuesForSearchParam(String param) {
		// Hands the search name to the model, which produces the field values for that parameter.
		return this.fhir.getFieldValuesForSearchParam(param);
	}	

	/**
	 * Builds the map from search parameter names to client params.
	 */
	private static void initClientParamMap() {
		// Starts from a new HashMap and maps "_id" to RES_ID before the report's own parameters.
		clientParamMap = new HashMap<String, IParam>();
		clientParamMap.put("_id", RES_ID);

		// Keys are the SP_ strings, so for example getClientParam("incident.start") yields
		// INCIDENT_START.
		clientParamMap.put(SP_DESCRIPTION, DESCRIPTION);
		clientParamMap.put(SP_START, START);
		clientParamMap.put(SP_END, END);
		clientParamMap.put(SP_USEOFFORCEAPPLICATION, USEOFFORCEAPPLICATION);
		clientParamMap.put(SP_ATTACHMENT, ATTACHMENT);
		clientParamMap.put(SP_ATTACHMENT_CONTENTTYPE, ATTACHMENT_CONTENTTYPE);
		clientParamMap.put(SP_ATTACHMENT_LANGUAGE, ATTACHMENT_LANGUAGE);
		clientParamMap.put(SP_ATTACHMENT_DATA, ATTACHMENT_DATA);
		clientParamMap.put(SP_ATTACHMENT_URL, ATTACHMENT_URL);
		clientParamMap.put(SP_ATTACHMENT_SIZE, ATTACHMENT_SIZE);
		clientParamMap.put(SP_ATTACHMENT_HASH, ATTACHMENT_HASH);
		clientParamMap.put(SP_ATTACHMENT_TITLE, ATTACHMENT_TITLE);
		clientParamMap.put(SP_ATTACHMENT_CREATION, ATTACHMENT_CREATION);
		clientParamMap.put(SP_REPORTACTIVE, REPORTACTIVE);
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
	 * Synchronized on the class, so concurrent first calls cannot both build the map. Each call
	 * returns a new unmodifiable view of the same map.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null)
			initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}
	
	@Override
	public IParam getClientParam(String param) {
		// HashMap.get yields null for a name with no entry, so an unknown name such as "foo"
		// returns null instead of throwing.
		return getClientParamMap().get(param);
	}	
	
}
