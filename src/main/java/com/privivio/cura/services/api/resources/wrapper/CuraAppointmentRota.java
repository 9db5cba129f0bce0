package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentRotaFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraTentativeAppointmentDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTentativeAppointment;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraAppointmentRota extends FhirWrapper<CuraAppointmentRotaFHIR> {

	/**
	 * This name identifies the wrapper. The underlying FHIR resource type is FHIR_NAME, which is
	 * why search paths and includes start with "Basic".
	 */
	public static final String FHIR_ID = "CuraAppointmentRota";
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraAppointmentRota";

	/**
	 * These field names are also the keys of clientParamMap, so renaming one changes which name
	 * getClientParam answers to.
	 */
	public static final String FIELD_FIRSTSTARTDATE = "firstStartDate";
	public static final String FIELD_LASTENDDATE = "lastEndDate";
	public static final String FIELD_PLANNEDPROCEDUREREQUEST = "plannedProcedureRequest";
	public static final String FIELD_TENTATIVEAPPOINTMENT = "tentativeAppointment";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_SUBJECT = "subject";


	public CuraAppointmentRota() {
		// Builds a new empty resource that is stamped with FHIR_PROFILE by the constructor below.
		this(null);
	}

	public CuraAppointmentRota(CuraAppointmentRotaFHIR theFhir) {
		// A null argument gives a fresh empty resource, so every instance wraps a resource and
		// registerProfile always adds or checks the profile.
		super(theFhir == null ? new CuraAppointmentRotaFHIR() : theFhir);
		registerProfile();
	}

	private void registerProfile() {
		// Profiles are compared as plain string values, so the check is an exact, case-sensitive
		// match against FHIR_PROFILE.
		List<String> profiles = fhir.getMeta()
				.getProfile()
				.stream()
				.map(p -> p.getValue())
				.collect(Collectors.toList());
		// A wrapped resource with no profiles gets this class's profile added. One that already
		// lists profiles must include this one, or construction fails with IllegalStateException.
		// So a resource carrying only other profiles can never be wrapped here.
		if (profiles.isEmpty()) fhir.getMeta().addProfile(getFhirProfile());
		else if (!profiles.contains(getFhirProfile()))
			throw new IllegalStateException("Main profile not among profiles "+profiles);
	}

	/**
	 * Each call makes a new Reference pointing at this wrapper.
	 */
	@Override
	public Reference<CuraAppointmentRota> getReference() {
		return new Reference<CuraAppointmentRota>(this);
	}

	/* wraps Basic */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}


	/**
	 * registerProfile checks against this value during construction.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}


	/**
	 * Reads the value out of the resource's DateDt element.
	 */
	public Date getFirstStartDate() {
		return fhir._getFirstStartDate().getValue();
	}

	/**
	 * Null clears the stored date. Otherwise the Date is put into a DateDt before being stored on
	 * the resource.
	 */
	public CuraAppointmentRota setFirstStartDate(Date theValue) {
		fhir._setFirstStartDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	public Date getLastEndDate() {
		return fhir._getLastEndDate().getValue();
	}

	public CuraAppointmentRota setLastEndDate(Date theValue) {
		fhir._setLastEndDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	/**
	 * Returns a new read-only list of fresh wrappers on every call. Changes to the resource after
	 * the call do not show up in it, and adding to it throws. Null elements in the resource stay
	 * as null entries.
	 */
	public List<Reference<CuraPlannedProcedureRequest>> getPlannedProcedureRequests() {
		List<ResourceReferenceDt> theValues = fhir._getPlannedProcedureRequest();
		List<Reference<CuraPlannedProcedureRequest>> resultValues = new ArrayList<>();
		for(ResourceReferenceDt theValue : theValues) {
				resultValues.add(theValue == null ? null : new Reference<CuraPlannedProcedureRequest>(theValue));
		}
		// The list is unmodifiable, so callers must use the set and add methods to change planned
		// procedure requests.
		return Collections.unmodifiableList(resultValues);
	}

	/**
	 * A null list clears the field. Otherwise the resource's list is replaced wholesale, not
	 * merged, and null entries are carried over as nulls.
	 */
	public CuraAppointmentRota setPlannedProcedureRequests(List<Reference<CuraPlannedProcedureRequest>> curaList) {
		if (curaList == null) {
			fhir._setPlannedProcedureRequest(null);
			return this;
		}
		List<ResourceReferenceDt> theValues = new ArrayList<>();
		for (Reference<CuraPlannedProcedureRequest> cRef : curaList) {
			theValues.add(cRef == null ? null : cRef.getBaseDt());
		}
		fhir._setPlannedProcedureRequest(theValues);
		return this;
	}

	public CuraAppointmentRota addPlannedProcedureRequest(Reference<CuraPlannedProcedureRequest> curaObj) {
		// This mutates the resource's own list directly, unlike the getter, which hands out a
		// read-only copy. A null argument appends a null element rather than being ignored.
		List<ResourceReferenceDt> curaList = fhir._getPlannedProcedureRequest();
		curaList.add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}


	/**
	 * Returns a snapshot like getPlannedProcedureRequests. Each call builds new
	 * CuraTentativeAppointment wrappers, so the wrappers are not the same objects across calls.
	 */
	public List<CuraTentativeAppointment> getTentativeAppointments() {
		List<CuraTentativeAppointmentDt> fhirList =  fhir._getTentativeAppointment();
		List<CuraTentativeAppointment> wrapList = new ArrayList<>();
		for (CuraTentativeAppointmentDt dt : fhirList) {
			wrapList.add(dt == null ? null : new CuraTentativeAppointment(dt));
		}
		return Collections.unmodifiableList(wrapList);
	}

	/**
	 * A null argument clears all tentative appointments. A list replaces the existing ones in the
	 * given order, keeping null entries.
	 */
	public CuraAppointmentRota setTentativeAppointments(List<CuraTentativeAppointment> curaList) {
		if (curaList == null) {
			fhir._setTentativeAppointment(null);
			return this;
		}
		List<CuraTentativeAppointmentDt> fhirList = new ArrayList<>();
		for (CuraTentativeAppointment curaObj : curaList) {
			fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setTentativeAppointment(fhirList);
		return this;
	}

	public CuraAppointmentRota addTentativeAppointment(CuraTentativeAppointment curaObj) {
		// Appends straight onto the resource's list. Null input adds a null element.
		List<CuraTentativeAppointmentDt> curaList =  fhir._getTentativeAppointment();
		curaList.add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	// convenience method to add and return an empty new one
	public CuraTentativeAppointment addTentativeAppointment() {
		// The returned object is the one whose base element was appended, so the caller fills it
		// in after adding it.
		CuraTentativeAppointment theValue = new CuraTentativeAppointment();
		addTentativeAppointment(theValue);
		return theValue;
	}


	/**
	 * Each call wraps the current identifier element in a new Identifier.
	 */
	public Identifier getIdentifier() {
		return new Identifier(fhir._getIdentifier());
	}

	/**
	 * Null clears the identifier on the resource.
	 */
	public CuraAppointmentRota setIdentifier(Identifier theValue) {
		fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the resource's own CodeableConceptDt, not a copy, so changes made to it change the
	 * resource.
	 */
	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}

	public Reference<CuraCitizen> getCitizen() {
		// Each call wraps the current subject element in a new Reference. The setter below takes
		// null to clear the subject.
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	public CuraAppointmentRota setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}



	/**
	 * Uses the resource's own lookup for field values, so this wrapper adds no mapping of its own.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String theSpName) {
		return fhir.getFieldValuesForSearchParam(theSpName);
	}


		/* ************ Search stuff ****************** */


	/**
	 * Search parameter constant for firstStartDate
	 */
	@SearchParamDefinition(name = "Basic-firstStartDate", path = "Basic.firstStartDate")
	public static final String SP_FIRSTSTARTDATE = "firstStartDate";

	/**
	 * Fluent Client search parameter constant for firstStartDate
	 */
	public static final DateClientParam FIRSTSTARTDATE = new DateClientParam(FIELD_FIRSTSTARTDATE);

	/**
	 * Search parameter constant for lastEndDate
	 */
	@SearchParamDefinition(name = "Basic-lastEndDate", path = "Basic.lastEndDate")
	public static final String SP_LASTENDDATE = "lastEndDate";

	/**
	 * Fluent Client search parameter constant for lastEndDate
	 */
	public static final DateClientParam LASTENDDATE = new DateClientParam(FIELD_LASTENDDATE);

	/**
	 * Search parameter constant for plannedProcedureRequest
	 */
	@SearchParamDefinition(name = "Basic-plannedProcedureRequest", path = "Basic.plannedProcedureRequest")
	public static final String SP_PLANNEDPROCEDUREREQUEST = "plannedProcedureRequest";

	/**
	 * Fluent Client search parameter constant for plannedProcedureRequest
	 */
	public static final FhirReferenceClientParam PLANNEDPROCEDUREREQUEST = new FhirReferenceClientParam(FIELD_PLANNEDPROCEDUREREQUEST);

	/**
	 * Constant for fluent queries to be used to add include statements. Specifies
	 * the path value of "<b>Basic:plannedProcedureRequest</b>".
	 */
	public static final Include INCLUDE_PLANNEDPROCEDUREREQUEST = new Include("Basic:plannedProcedureRequest");

	/**
	 * Search parameter constant for tentativeAppointment-end
	 */
	@SearchParamDefinition(name = "Basic-tentativeAppointment-end", path = "Basic.tentativeAppointment.end")
	public static final String SP_TENTATIVEAPPOINTMENT_END = "tentativeAppointment.end";

	/**
	 * Fluent Client search parameter constant for tentativeAppointment-end
	 */
	public static final DateClientParam TENTATIVEAPPOINTMENT_END = new DateClientParam("tentativeAppointment.end");

	/**
	 * Search parameter constant for tentativeAppointment-location
	 */
	@SearchParamDefinition(name = "Basic-tentativeAppointment-location", path = "Basic.tentativeAppointment.location")
	public static final String SP_TENTATIVEAPPOINTMENT_LOCATION = "tentativeAppointment.location";

	/**
	 * Fluent Client search parameter constant for tentativeAppointment-location
	 */
	public static final FhirReferenceClientParam TENTATIVEAPPOINTMENT_LOCATION = new FhirReferenceClientParam(FIELD_TENTATIVEAPPOINTMENT+"."+"location");

	/**
	 * Constant for fluent queries to be used to add include statements. Specifies
	 * the path value of "<b>Basic:tentativeAppointment.location</b>".
	 */
	public static final Include INCLUDE_TENTATIVEAPPOINTMENT_LOCATION = new Include(FHIR_NAME+":"+"tentativeAppointment.location");

	/**
	 * Search parameter constant for tentativeAppointment-orderDuration
	 */
	@SearchParamDefinition(name = "Basic-tentativeAppointment-orderDuration", path = "Basic.tentativeAppointment.orderDuration")
	public static final String SP_TENTATIVEAPPOINTMENT_ORDERDURATION = "tentativeAppointment.orderDuration";

	/**
	 * Fluent Client search parameter constant for tentativeAppointment-orderDuration
	 */
	public static final TokenClientParam TENTATIVEAPPOINTMENT_ORDERDURATION = new TokenClientParam(FIELD_TENTATIVEAPPOINTMENT+"."+"orderDuration");

	/**
	 * Search parameter constant for tentativeAppointment-responsibleOrganisation
	 */
	@SearchParamDefinition(name = "Basic-tentativeAppointment-responsibleOrganisation", path = "Basic.tentativeAppointment.responsibleOrganisation")
	public static final String SP_TENTATIVEAPPOINTMENT_RESPONSIBLEORGANISATION = "tentativeAppointment.responsibleOrganisation";

	/**
	 * Fluent Client search parameter constant for tentativeAppointment-responsibleOrganisation
	 */
	public static final FhirReferenceClientParam TENTATIVEAPPOINTMENT_RESPONSIBLEORGANISATION = new FhirReferenceClientParam(FIELD_TENTATIVEAPPOINTMENT+"."+"responsibleOrganisation");

	/**
	 * Constant for fluent queries to be used to add include statements. Specifies
	 * the path value of "<b>Basic:tentativeAppointment.responsibleOrganisation</b>".
	 */
	public static final Include INCLUDE_TENTATIVEAPPOINTMENT_RESPONSIBLEORGANISATION = new Include(FHIR_NAME+":"+FIELD_TENTATIVEAPPOINTMENT+"."+"responsibleOrganisation");

	/**
	 * Search parameter constant for tentativeAppointment-start
	 */
	@SearchParamDefinition(name = "Basic-tentativeAppointment-start", path = "Basic.tentativeAppointment.start")
	public static final String SP_TENTATIVEAPPOINTMENT_START = "tentativeAppointment.start";

	/**
	 * Fluent Client search parameter constant for tentativeAppointment-start
	 */
	public static final DateClientParam TENTATIVEAPPOINTMENT_START = new DateClientParam("tentativeAppointment.start");

	/**
	 * Search parameter constant for tentativeAppointment-tentativeAppointmentId
	 */
	@SearchParamDefinition(name = "Basic-tentativeAppointment-tentativeAppointmentId", path = "Basic.tentativeAppointment.tentativeAppointmentId")
	public static final String SP_TENTATIVEAPPOINTMENT_TENTATIVEAPPOINTMENTID = "tentativeAppointment.tentativeAppointmentId";

	/**
	 * Fluent Client search parameter constant for tentativeAppointment-tentativeAppointmentId
	 */
	public static final StringClientParam TENTATIVEAPPOINTMENT_TENTATIVEAPPOINTMENTID = new StringClientParam("tentativeAppointment.tentativeAppointmentId");

	/**
	 * Search parameter constant for identifier
	 */
	@SearchParamDefinition(name = "Basic-identifier", path = "Basic.identifier")
	public static final String SP_IDENTIFIER = "identifier";

	/**
	 * Fluent Client search parameter constant for identifier
	 */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");

	/**
	 * Search parameter constant for identifier-assigner
	 */
	@SearchParamDefinition(name = "Basic-identifier-assigner", path = "Basic.identifier.assigner")
	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

	/**
	 * Fluent Client search parameter constant for identifier-assigner
	 */
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

	/**
	 * Search parameter constant for identifier-period
	 */
	@SearchParamDefinition(name = "Basic-identifier-period", path = "Basic.identifier.period")
	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

	/**
	 * Fluent Client search parameter constant for identifier-period
	 */
	public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");

	/**
	 * Search parameter constant for identifier-period-end
	 */
	@SearchParamDefinition(name = "Basic-identifier-period-end", path = "Basic.identifier.period.end")
	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

	/**
	 * Fluent Client search parameter constant for identifier-period-end
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");

	/**
	 * Search parameter constant for identifier-period-start
	 */
	@SearchParamDefinition(name = "Basic-identifier-period-start", path = "Basic.identifier.period.start")
	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

	/**
	 * Fluent Client search parameter constant for identifier-period-start
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");

	/**
	 * Search parameter constant for identifier-system
	 */
	@SearchParamDefinition(name = "Basic-identifier-system", path = "Basic.identifier.system")
	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

	/**
	 * Fluent Client search parameter constant for identifier-system
	 */
	public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");

	/**
	 * Search parameter constant for identifier-type
	 */
	@SearchParamDefinition(name = "Basic-identifier-type", path = "Basic.identifier.type")
	public static final String SP_IDENTIFIER_TYPE = "identifier.type";

	/**
	 * Fluent Client search parameter constant for identifier-type
	 */
	public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");

	/**
	 * Search parameter constant for identifier-type-coding
	 */
	@SearchParamDefinition(name = "Basic-identifier-type-coding", path = "Basic.identifier.type.coding")
	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

	/**
	 * Fluent Client search parameter constant for identifier-type-coding
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");

	/**
	 * Search parameter constant for identifier-type-coding-code
	 */
	@SearchParamDefinition(name = "Basic-identifier-type-coding-code", path = "Basic.identifier.type.coding.code")
	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

	/**
	 * Fluent Client search parameter constant for identifier-type-coding-code
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");

	/**
	 * Search parameter constant for identifier-type-coding-display
	 */
	@SearchParamDefinition(name = "Basic-identifier-type-coding-display", path = "Basic.identifier.type.coding.display")
	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

	/**
	 * Fluent Client search parameter constant for identifier-type-coding-display
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");

	/**
	 * Search parameter constant for identifier-type-coding-system
	 */
	@SearchParamDefinition(name = "Basic-identifier-type-coding-system", path = "Basic.identifier.type.coding.system")
	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

	/**
	 * Fluent Client search parameter constant for identifier-type-coding-system
	 */
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");

	/**
	 * Search parameter constant for identifier-type-coding-userSelected
	 */
	@SearchParamDefinition(name = "Basic-identifier-type-coding-userSelected", path = "Basic.identifier.type.coding.userSelected")
	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

	/**
	 * Fluent Client search parameter constant for identifier-type-coding-userSelected
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");

	/**
	 * Search parameter constant for identifier-type-coding-version
	 */
	@SearchParamDefinition(name = "Basic-identifier-type-coding-version", path = "Basic.identifier.type.coding.version")
	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

	/**
	 * Fluent Client search parameter constant for identifier-type-coding-version
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");

	/**
	 * Search parameter constant for identifier-type-text
	 */
	@SearchParamDefinition(name = "Basic-identifier-type-text", path = "Basic.identifier.type.text")
	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

	/**
	 * Fluent Client search parameter constant for identifier-type-text
	 */
	public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");

	/**
	 * Search parameter constant for identifier-use
	 */
	@SearchParamDefinition(name = "Basic-identifier-use", path = "Basic.identifier.use")
	public static final String SP_IDENTIFIER_USE = "identifier.use";

	/**
	 * Fluent Client search parameter constant for identifier-use
	 */
	public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");

	/**
	 * Search parameter constant for identifier-value
	 */
	@SearchParamDefinition(name = "Basic-identifier-value", path = "Basic.identifier.value")
	public static final String SP_IDENTIFIER_VALUE = "identifier.value";

	/**
	 * Fluent Client search parameter constant for identifier-value
	 */
	public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");

	/**
	 * Search parameter constant for code
	 */
	@SearchParamDefinition(name = "Basic-code", path = "Basic.code")
	public static final String SP_CODE = "code";

	/**
	 * Fluent Client search parameter constant for code
	 */
	public static final TokenClientParam CODE = new TokenClientParam("code");

	/**
	 * Search parameter constant for code-coding
	 */
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
	public static final String SP_CODE_CODING = "code.coding";

	/**
	 * Fluent Client search parameter constant for code-coding
	 */
	public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");

	/**
	 * Search parameter constant for code-coding-code
	 */
	@SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";

	/**
	 * Fluent Client search parameter constant for code-coding-code
	 */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");

	/**
	 * Search parameter constant for code-coding-display
	 */
	@SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

	/**
	 * Fluent Client search parameter constant for code-coding-display
	 */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");

	/**
	 * Search parameter constant for code-coding-system
	 */
	@SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

	/**
	 * Fluent Client search parameter constant for code-coding-system
	 */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");

	/**
	 * Search parameter constant for code-coding-userSelected
	 */
	@SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

	/**
	 * Fluent Client search parameter constant for code-coding-userSelected
	 */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");

	/**
	 * Search parameter constant for code-coding-version
	 */
	@SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";

	/**
	 * Fluent Client search parameter constant for code-coding-version
	 */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");

	/**
	 * Search parameter constant for code-text
	 */
	@SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	/**
	 * Fluent Client search parameter constant for code-text
	 */
	public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

	/**
	 * Search parameter constant for subject
	 */
	@SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
	public static final String SP_SUBJECT = "subject";

	/**
	 * Fluent Client search parameter constant for subject
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam("subject");

	/**
	 * Constant for fluent queries to be used to add include statements. Specifies
	 * the path value of "<b>Basic:subject</b>".
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");


	/**
	 * Built lazily on first use by getClientParamMap and never rebuilt afterwards.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * The keys must match the names passed to getClientParam. Concatenated keys such as
	 * "tentativeAppointment" + "." + "start" give "tentativeAppointment.start", the same string as
	 * the matching SP_ constant.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// "_id" maps to RES_ID, which is inherited from FhirWrapper.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(FIELD_FIRSTSTARTDATE, FIRSTSTARTDATE);
		clientParamMap.put(FIELD_LASTENDDATE, LASTENDDATE);
		clientParamMap.put(FIELD_PLANNEDPROCEDUREREQUEST, PLANNEDPROCEDUREREQUEST);

		clientParamMap.put(FIELD_TENTATIVEAPPOINTMENT+ "."+ "tentativeAppointmentId", TENTATIVEAPPOINTMENT_TENTATIVEAPPOINTMENTID);
		clientParamMap.put(FIELD_TENTATIVEAPPOINTMENT+ "."+ "start", TENTATIVEAPPOINTMENT_START);
		clientParamMap.put(FIELD_TENTATIVEAPPOINTMENT+ "."+ "end", TENTATIVEAPPOINTMENT_END);
		clientParamMap.put(FIELD_TENTATIVEAPPOINTMENT+ "."+ "orderDuration", TENTATIVEAPPOINTMENT_ORDERDURATION);
		clientParamMap.put(FIELD_TENTATIVEAPPOINTMENT+ "."+ "location", TENTATIVEAPPOINTMENT_LOCATION);
		clientParamMap.put(FIELD_TENTATIVEAPPOINTMENT+ "."+ "responsibleOrganisation", TENTATIVEAPPOINTMENT_RESPONSIBLEORGANISATION);

		clientParamMap.put(FIELD_IDENTIFIER, IDENTIFIER);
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
		// These two keys use hyphens rather than dots, matching the strings used by
		// IDENTIFIER_PERIOD_START and IDENTIFIER_PERIOD_END.
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);

		clientParamMap.put(FIELD_CODE, CODE);
		clientParamMap.put("code.coding", CODE_CODING);
		clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
		clientParamMap.put("code.coding.code", CODE_CODING_CODE);
		clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put("code.text", CODE_TEXT);
		clientParamMap.put(FIELD_SUBJECT, SUBJECT);
	}

	/**
	 * Every call returns a read-only view of the same shared map, so callers cannot add or remove
	 * entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Returns null for any field name that has no entry in the map.
	 */
	@Override
	public IParam getClientParam(String theFieldName) {
		return getClientParamMap().get(theFieldName);
	}


}
