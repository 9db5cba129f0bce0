/*
 * Defines a HAPI FHIR DSTU2 resource that reuses the Basic resource type under its own profile to
 * hold an order of activities for a patient, keeping most of its data in typed extension elements
 * and its subject and code in place of Basic's own elements. Values come in either through the
 * chained _set methods or through setValuesFromMap, which reads a parsed map, passes each
 * single-valued extension's values to a size check with a limit of 1, and overwrites every field
 * in turn. The lazy _get methods give callers a non-null element they can fill in.
 * getFieldValuesForSearchParam turns one element into plain strings for a named search parameter.
 * Every overridden Basic accessor for code, subject, author, created and identifier throws instead
 * of touching Basic's hidden elements.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * An object holding an order of one or more activities on a citizen to be performed by a supplier
 * 
 */
@ResourceDef(name="Basic", id="CuraRequestOrder", profile="http://curafhir.dk/p/CuraRequestOrder")
@Description(value="An object holding an order of one or more activities on a citizen to be performed by a supplier")
public class CuraRequestOrderFHIR extends Basic implements PatientAware, CuraFhirResource {

	/**
	 * Keys for getFieldValuesForSearchParam, one per element; being compile-time constants is what
	 * lets them serve as case labels in its switch. Only FIELD_CODE and FIELD_SUBJECT are also
	 * read as top-level keys by setValuesFromMap; every other element reaches that method through
	 * its extension URL instead.
	 */
	public static final String FIELD_ACTIVITIES = "activities";
	public static final String FIELD_AGREEMENTS = "agreements";
	public static final String FIELD_AGREEMENTSFORACTIVITY = "agreementsForActivity";
	public static final String FIELD_ATTACHEDDOCUMENTSDESCRIPTION = "attachedDocumentsDescription";
	public static final String FIELD_AUTHORITYCOORDINATION = "authorityCoordination";
	public static final String FIELD_CASE = "case";
	public static final String FIELD_CITIZENCONTACTS = "citizenContacts";
	public static final String FIELD_CITIZENSPECIALINFORMATION = "citizenSpecialInformation";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_FREQUENCYOFFOLLOWUP = "frequencyOfFollowup";
	public static final String FIELD_ISCOORDINATIONREQUIRED = "isCoordinationRequired";
	public static final String FIELD_MUNICIPALRESPONSIBLEFORCOORDINATION = "municipalResponsibleForCoordination";
	public static final String FIELD_NOTESFORFOLLOWUP = "notesForFollowup";
	public static final String FIELD_ORDERINGDATE = "orderingDate";
	public static final String FIELD_OTHERACTIVITIES = "otherActivities";
	public static final String FIELD_PROVIDERCOORDINATION = "providerCoordination";
	public static final String FIELD_RESPONSIBLECASEWORKER = "responsibleCaseWorker";
	public static final String FIELD_RESPONSIBLEFORCOORDINATION = "responsibleForCoordination";
	public static final String FIELD_RESPONSIBLEFORFOLLOWUP = "responsibleForFollowup";
	public static final String FIELD_RESPONSIBLEORGANIZATION = "responsibleOrganization";
	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_SUPPLIER = "supplier";
	public static final String FIELD_WITHLETTER = "withLetter";
	
	public static final String FHIR_ID = "CuraRequestOrder";
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraRequestOrder";
	
	public static final String EXTURL_ACTIVITIES = "http://curafhir.dk/x/CuraRequestOrder/activities";
	public static final String EXTURL_AGREEMENTS = "http://curafhir.dk/x/CuraRequestOrder/agreements";
	public static final String EXTURL_AGREEMENTSFORACTIVITY = "http://curafhir.dk/x/CuraRequestOrder/agreementsForActivity";
	public static final String EXTURL_ATTACHEDDOCUMENTSDESCRIPTION = "http://curafhir.dk/x/CuraRequestOrder/attachedDocumentsDescription";
	public static final String EXTURL_AUTHORITYCOORDINATION = "http://curafhir.dk/x/CuraRequestOrder/authorityCoordination";
	public static final String EXTURL_CASE = "http://curafhir.dk/x/CuraRequestOrder/case";
	public static final String EXTURL_CITIZENCONTACTS = "http://curafhir.dk/x/CuraRequestOrder/citizenContacts";
	public static final String EXTURL_CITIZENSPECIALINFORMATION = "http://curafhir.dk/x/CuraRequestOrder/citizenSpecialInformation";
	public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/CuraRequestOrder/description";
	public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraRequestOrder/endDate";
	public static final String EXTURL_FREQUENCYOFFOLLOWUP = "http://curafhir.dk/x/CuraRequestOrder/frequencyOfFollowup";
	public static final String EXTURL_ISCOORDINATIONREQUIRED = "http://curafhir.dk/x/CuraRequestOrder/isCoordinationRequired";
	public static final String EXTURL_MUNICIPALRESPONSIBLEFORCOORDINATION = "http://curafhir.dk/x/CuraRequestOrder/municipalResponsibleForCoordination";
	public static final String EXTURL_NOTESFORFOLLOWUP = "http://curafhir.dk/x/CuraRequestOrder/notesForFollowup";
	public static final String EXTURL_ORDERINGDATE = "http://curafhir.dk/x/CuraRequestOrder/orderingDate";
	public static final String EXTURL_OTHERACTIVITIES = "http://curafhir.dk/x/CuraRequestOrder/otherActivities";
	public static final String EXTURL_PROVIDERCOORDINATION = "http://curafhir.dk/x/CuraRequestOrder/providerCoordination";
	public static final String EXTURL_RESPONSIBLECASEWORKER = "http://curafhir.dk/x/CuraRequestOrder/responsibleCaseWorker";
	public static final String EXTURL_RESPONSIBLEFORCOORDINATION = "http://curafhir.dk/x/CuraRequestOrder/responsibleForCoordination";
	public static final String EXTURL_RESPONSIBLEFORFOLLOWUP = "http://curafhir.dk/x/CuraRequestOrder/responsibleForFollowup";
	public static final String EXTURL_RESPONSIBLEORGANIZATION = "http://curafhir.dk/x/CuraRequestOrder/responsibleOrganization";
	public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraRequestOrder/startDate";
	public static final String EXTURL_STATUS = "http://curafhir.dk/x/CuraRequestOrder/status";
	public static final String EXTURL_SUPPLIER = "http://curafhir.dk/x/CuraRequestOrder/supplier";
	public static final String EXTURL_WITHLETTER = "http://curafhir.dk/x/CuraRequestOrder/withLetter";
	

	/**
	 * The only repeating extension: at least one entry and no upper bound, each a reference typed
	 * to the granted procedure request resource. setValuesFromMap hands over its whole value
	 * collection without a size check, and search emits one string per entry.
	 */
	@Child(name = "activities", min = 1, max = Child.MAX_UNLIMITED, type = {CuraGrantedProcedureRequestFHIR.class})
	@Description(shortDefinition = "", value = "The activities that are going to be ordered")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/activities", definedLocally = false, isModifier = false)
	protected List<ResourceReferenceDt> ourActivities;

	/**
	 * Optional single free-text element; like every StringDt field here, search output takes it
	 * through toString.
	 */
	@Child(name = "agreements", min = 0, max = 1, type = {StringDt.class}) 
	@Description(shortDefinition = "", value = "Human-readable Authority - provider agreements for the order.")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/agreements", definedLocally = false, isModifier = false)
	protected StringDt ourAgreements;
	
	/**
	 * Optional single text element; its extension values get the same limit of 1 as the other
	 * single-valued fields on load.
	 */
	@Child(name = "agreementsForActivity", min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition = "", value = "The agreements between the citizen, their next of kin with responsible for the activity")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/agreementsForActivity", definedLocally = false, isModifier = false)
	protected StringDt ourAgreementsForActivity;

	/**
	 * Optional single text element; only a description is stored, no attachment data.
	 */
	@Child(name = "attachedDocumentsDescription", min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition = "", value = "The description about the attached documents")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/attachedDocumentsDescription", definedLocally = false, isModifier = false)
	protected StringDt ourAttachedDocumentsDescription;

	// Hides the inherited Basic element
	@Child(name = "author", min = 0, max = 0, order = -2)
	@Deprecated
	protected IElement ourAuthor;
	
	/**
	 * Optional text for the authority side of coordination, the counterpart of
	 * providerCoordination.
	 */
	@Child(name = "authorityCoordination", min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition = "", value = "Human-readable authority coordination for the order.")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/authorityCoordination", definedLocally = false, isModifier = false)
	protected StringDt ourAuthorityCoordination;
	
	/**
	 * Required reference (min 1) to the case resource; setValuesFromMap reads it first, and search
	 * under the key case gives its reference value.
	 */
	@Child(name = "case", min = 1, max = 1, type = {CuraCaseFHIR.class})
	@Description(shortDefinition = "", value = "The case that this order is issued for.")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/case", definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourCase;

	/**
	 * Contacts are held as a single free-text string, not as structured references, so search
	 * returns the whole text as one entry.
	 */
	@Child(name = "citizenContacts", min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition = "", value = "The citizen contacts listed as string")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/citizenContacts", definedLocally = false, isModifier = false)
	protected StringDt ourCitizenContacts;

	/**
	 * Optional single text element; unset it stays null and adds nothing to search output.
	 */
	@Child(name = "citizenSpecialInformation", min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition = "", value = "The special information about the citizen")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/citizenSpecialInformation", definedLocally = false, isModifier = false)
	protected StringDt ourCitizenSpecialInformation;

	// Hides the inherited Basic element
	@Child(name = "created", min = 0, max = 0, order = -2)
	@Deprecated
	protected IElement ourCreated;

	/**
	 * Optional description held as an extension rather than a native Basic element.
	 */
	@Child(name = "description", min = 0, max = 1, type = {StringDt.class}) 
	@Description(shortDefinition = "", value = "Human-readable description of the order.")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/description", definedLocally = false, isModifier = false)
	protected StringDt ourDescription;

	/**
	 * Required end of the order as a date without time, unlike orderingDate, which is a
	 * DateTimeDt.
	 */
	@Child(name = "endDate", min = 1, max = 1, type = {DateDt.class})
	@Description(shortDefinition = "", value = "End date of this order.") 
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/endDate", definedLocally = false, isModifier = false)
	protected DateDt ourEndDate;
	
	/**
	 * Optional free text, not a parsed period or number, so nothing here computes with it.
	 */
	@Child(name = "frequencyOfFollowup", min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition = "", value = "The expected frequency of the initiative follow-up")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/frequencyOfFollowup", definedLocally = false, isModifier = false)
	protected StringDt ourFrequencyOfFollowup;

	// Hides the inherited Basic element
	@Child(name = "identifier", min = 0, max = 0, order = -2)
	@Deprecated
	protected IElement ourIdentifier;
	
	/**
	 * Optional flag; while the field is null, search output skips it, and isEmpty counts it as
	 * empty.
	 */
	@Child(name = "isCoordinationRequired", min = 0, max = 1, type = {BooleanDt.class})
	@Description(shortDefinition = "", value = "Indicates whether coordination is required")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/isCoordinationRequired", definedLocally = false, isModifier = false)
	protected BooleanDt ourIsCoordinationRequired;

	/**
	 * Optional reference typed to the practitioner resource.
	 */
	@Child(name = "municipalResponsibleForCoordination", min = 0, max = 1, type = {CuraPractitionerFHIR.class})
	@Description(shortDefinition = "", value = "The municipal responsible for the coordination")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/municipalResponsibleForCoordination", definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourMunicipalResponsibleForCoordination;

	/**
	 * Optional single text element for follow-up notes.
	 */
	@Child(name = "notesForFollowup", min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition = "", value = "The notes for the follow-up")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/notesForFollowup", definedLocally = false, isModifier = false)
	protected StringDt ourNotesForFollowup;

	/**
	 * Optional date-time; search output gives it through getValueAsString.
	 */
	@Child(name = "orderingDate", min = 0, max = 1, type = {DateTimeDt.class}) 
	@Description(shortDefinition = "", value = "The time at which all considered data regarding this order was valid.")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/orderingDate", definedLocally = false, isModifier = false)
	protected DateTimeDt ourOrderingDate;

	/**
	 * Optional single text element.
	 */
	@Child(name = "otherActivities", min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition = "", value = "What efforts does the citizen receive from other authorities")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/otherActivities", definedLocally = false, isModifier = false)
	protected StringDt ourOtherActivities;
	
	/**
	 * Optional text for the provider side of coordination.
	 */
	@Child(name = "providerCoordination", min = 0, max = 1, type = {StringDt.class})
	@Description(shortDefinition = "", value = "Human-readable provider coordination for the order.")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/providerCoordination", definedLocally = false, isModifier = false)
	protected StringDt ourProviderCoordination;
	
	/**
	 * Optional reference typed to the practitioner resource.
	 */
	@Child(name = "responsibleCaseWorker", min = 0, max = 1, type = {CuraPractitionerFHIR.class})
	@Description(shortDefinition = "", value = "The case worker responsible for this order")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/responsibleCaseWorker", definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourResponsibleCaseWorker;

	/**
	 * Optional reference typed to the practitioner resource, separate from
	 * municipalResponsibleForCoordination.
	 */
	@Child(name = "responsibleForCoordination", min = 0, max = 1, type = {CuraPractitionerFHIR.class})
	@Description(shortDefinition = "", value = "The responsible for the coordination")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/responsibleForCoordination", definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourResponsibleForCoordination;

	/**
	 * Optional reference typed to the organization resource, not a practitioner.
	 */
	@Child(name = "responsibleForFollowup", min = 0, max = 1, type = {CuraOrganizationFHIR.class})
	@Description(shortDefinition = "", value = "The organization responsible for the follow-up")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/responsibleForFollowup", definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourResponsibleForFollowup;
			
	/**
	 * Optional reference typed to the organization resource.
	 */
	@Child(name = "responsibleOrganization", min = 0, max = 1, type = {CuraOrganizationFHIR.class})
	@Description(shortDefinition = "", value = "The organisation responsible for this order")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/responsibleOrganization", definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourResponsibleOrganization;
	
	/**
	 * Required start of the order as a date without time.
	 */
	@Child(name = "startDate", min = 1, max = 1, type = { DateDt.class })
	@Description(shortDefinition = "", value = "Start date of this order.")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/startDate", definedLocally = false, isModifier = false)
	protected DateDt ourStartDate;

	/**
	 * Declared as a CodeDt child but held as a BoundCodeDt tied to RequestOrderStatusValueSet
	 * through its binder, so the raw code can also be read as that value set's enum; required, min
	 * 1.
	 */
	@Child(name = "status", min = 1, max = 1, type = {CodeDt.class})
	@Description(shortDefinition = "", value = "The status of the request order.") 
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/status", definedLocally = false, isModifier = false)
	protected BoundCodeDt<com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet> ourStatus;

	/**
	 * Order -2 is HAPI's Child.REPLACE_PARENT, so this field stands in for Basic's own subject
	 * element instead of becoming an extension. It is typed to the citizen resource and backs
	 * getPatientReference and setPatientReference.
	 */
	@Child(name = "subject", min = 1, max = 1, order=-2, type = { CuraCitizenFHIR.class })
	@Description(shortDefinition = "", value = "Identifies the patient for whom the order is created.")
	protected ResourceReferenceDt ourSubject;
	
	/**
	 * Required reference (min 1) typed to the organization resource.
	 */
	@Child(name = "supplier", min = 1, max = 1, type = {CuraOrganizationFHIR.class})
	@Description(shortDefinition = "", value = "What organisation is the supplier of this request order")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/supplier", definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourSupplier;
	
	/**
	 * Optional flag; a new BooleanDt from the getter holds no value rather than false.
	 */
	@Child(name = "withLetter", min = 0, max = 1, type = { BooleanDt.class })
	@Description(shortDefinition = "", value = "Whether the order should have a letter for the provider or not.")
	@Extension(url = "http://curafhir.dk/x/CuraRequestOrder/withLetter", definedLocally = false, isModifier = false)
	protected BooleanDt ourWithLetter;

	/**
	 * Replaces Basic's code element (order -2) and is marked as a modifier. It starts with one
	 * coding whose code is FHIR_ID, so a new instance already carries a code and is never empty;
	 * there is no setter, so it changes only through _getCode or setValuesFromMap.
	 */
	@Child(name = "code", min = 1, max = 1, order=-2, type = {CodeableConceptDt.class},modifier=true)
	@Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
	protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

	
	/**
	 * True only when Basic's own content and every field listed here are empty. Because ourCode
	 * starts with a coding, a newly constructed order returns false until that coding is cleared
	 * or ourCode is replaced by an empty value. Empty elements created by the lazy getters still
	 * count as empty.
	 */
	@Override
	public boolean isEmpty() {
		// The list must name every child field; a field left out would be ignored here even when
		// filled. The same list is repeated in getAllPopulatedChildElementsOfType, so a new field
		// has to go into both.
		return super.isEmpty() && ElementUtil.isEmpty(ourCase, ourStatus, ourDescription, ourAgreements, ourAuthorityCoordination, ourProviderCoordination, ourActivities, 
				ourOrderingDate, ourSupplier, ourWithLetter, ourStartDate, ourEndDate, ourResponsibleOrganization, ourResponsibleCaseWorker, ourCitizenContacts, ourCitizenSpecialInformation, 
				ourAttachedDocumentsDescription, ourMunicipalResponsibleForCoordination, ourOtherActivities, ourIsCoordinationRequired, ourResponsibleForCoordination, ourAgreementsForActivity, 
				ourFrequencyOfFollowup, ourResponsibleForFollowup, ourNotesForFollowup, ourCode, ourSubject);
	}

	/**
	 * Gathers every populated element assignable to theType from the same fields isEmpty checks.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {

		// Basic's own children and the hidden author, created and identifier fields are not in
		// this list, so they never show up as populated children of this order.
		return ElementUtil.allPopulatedChildElements(theType, ourCase, ourStatus, ourDescription, ourAgreements, ourAuthorityCoordination, ourProviderCoordination, ourActivities, 
				ourOrderingDate, ourSupplier, ourWithLetter, ourStartDate, ourEndDate, ourResponsibleOrganization, ourResponsibleCaseWorker, ourCitizenContacts, ourCitizenSpecialInformation, 
				ourAttachedDocumentsDescription, ourMunicipalResponsibleForCoordination, ourOtherActivities, ourIsCoordinationRequired, ourResponsibleForCoordination, ourAgreementsForActivity, 
				ourFrequencyOfFollowup, ourResponsibleForFollowup, ourNotesForFollowup, ourCode, ourSubject);
	}
	
	/**
	 * Gets the value for the {@code case} element for the case this order is issued for.
	 */
	public ResourceReferenceDt _getCase() {
		// Creates an empty reference on first use so callers can write into it directly, e.g.
		// _getCase().setReference(id); later calls return that same instance.
		if (ourCase == null) {
			ourCase = new ResourceReferenceDt();
		}
		return ourCase;
	}

	/**
	 * Sets the value for the {@code case} element for the case this order is issued for.
	 */
	public CuraRequestOrderFHIR _setCase(ResourceReferenceDt theValue) {
		// Stores the value as given, null included; a later _getCase then replaces a null with a
		// new empty reference. Returns this so setters can be chained.
		ourCase = theValue;
		return this;
	}

	/**
	 * Gets the value for the {@code status} element for the status of this request Order.
	 * 
	 */
	public BoundCodeDt<com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet> _getStatus() {
		if (ourStatus == null) {
			// A new BoundCodeDt needs the value set's binder so that its code can be turned into
			// the RequestOrderStatusValueSet enum and back.
			ourStatus = new BoundCodeDt<>(com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * Sets the value for the {@code status} element for the status of this request Order.
	 * 
	 */
	public CuraRequestOrderFHIR _setStatus(BoundCodeDt<com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet> theValue) {
		// Takes whatever BoundCodeDt the caller gives, including null; the binder is the one that
		// value carries.
		ourStatus = theValue;
		return this;
	}

	/**
	 * Gets the value for the {@code description} element for the description of this request Order.
	 * 
	 */
	public StringDt _getDescription() {
		// The first call creates an empty StringDt and every later call returns that same
		// instance, so text set on the returned element stays on the order.
		if (ourDescription == null) {
			ourDescription = new StringDt();
		}
		return ourDescription;
	}

	/**
	 * Sets the value for the {@code description} element for the description of this request Order.
	 * 
	 */
	public CuraRequestOrderFHIR _setDescription(StringDt theValue) {
		// Replaces the element outright; a null here makes search skip description.
		ourDescription = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code agreements} element for the agreements between the authority and the provider for the request order.
	 * 
	 */
	public StringDt _getAgreements() {
		// Same lazy creation as the other text getters.
		if (ourAgreements == null) {
			ourAgreements = new StringDt();
		}
		return ourAgreements;
	}

	/**
	 * Sets the value for the {@code agreements} element for the agreements between the authority and the provider for the request order.
	 * 
	 */
	public CuraRequestOrderFHIR _setAgreements(StringDt theValue) {
		// Stores the element as given and returns this for chaining.
		ourAgreements = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code authorityCoordination} element for the coordination details for the authority of the request order.
	 * 
	 */
	public StringDt _getAuthorityCoordination() {
		// Lazily creates an empty element so the caller can set its value in place.
		if (ourAuthorityCoordination == null) {
			ourAuthorityCoordination = new StringDt();
		}
		return ourAuthorityCoordination;
	}

	/**
	 * Sets the value for the {@code authorityCoordination} element for the coordination details for the authority of the request order.
	 * 
	 */
	public CuraRequestOrderFHIR _setAuthorityCoordination(StringDt theValue) {
		// Stores the element as given, null included.
		ourAuthorityCoordination = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code providerCoordination} element for the coordination details for the provider of the request order.
	 * 
	 */
	public StringDt _getProviderCoordination() {
		// Lazily creates an empty element so the caller can set its value in place.
		if (ourProviderCoordination == null) {
			ourProviderCoordination = new StringDt();
		}
		return ourProviderCoordination;
	}

	/**
	 * Sets the value for the {@code providerCoordination} element for the coordination details for the provider of the request order.
	 * 
	 */
	public CuraRequestOrderFHIR _setProviderCoordination(StringDt theValue) {
		// Stores the element as given, null included.
		ourProviderCoordination = theValue;
		return this;
	}

	/**
	 * Gets the value for the {@code activities} element for the activities that are going to be ordered
	 * 
	 */
	public List<ResourceReferenceDt> _getActivities() {
		// Creates and keeps an empty ArrayList on first use, so adding to the returned list adds
		// activities to this order.
		if (ourActivities == null) {
			ourActivities = new ArrayList<>();
		}
		return ourActivities;
	}

	/**
	 * Sets the value for the {@code activities} element for the activities that are going to be ordered
	 * 
	 */
	public CuraRequestOrderFHIR _setActivities(List<ResourceReferenceDt> theValue) {
		// The list itself is stored, not copied, so later changes the caller makes through its own
		// reference show up in this order; a null list is stored as null.
		ourActivities = theValue;
		return this;
	}

	/**
	 * Gets the value for the {@code orderingDate} element for the time at which all considered data regarding this order was valid.
	 * 
	 */
	public DateTimeDt _getOrderingDate() {
		// A new DateTimeDt holds no instant, so search gives nothing for it until a value is set.
		if (ourOrderingDate == null) {
			ourOrderingDate = new DateTimeDt();
		}
		return ourOrderingDate;
	}

	/**
	 * Sets the value for the {@code orderingDate} element for the time at which all considered data regarding this order was valid.
	 * 
	 */
	public CuraRequestOrderFHIR _setOrderingDate(DateTimeDt theValue) {
		// Stores the element as given, null included.
		ourOrderingDate = theValue;
		return this;
	}

	/**
	 * Gets the value for the {@code supplier} element for the Supplier
	 * 
	 */
	public ResourceReferenceDt _getSupplier() {
		// Lazily creates an empty reference; it still counts as empty for isEmpty.
		if (ourSupplier == null) {
			ourSupplier = new ResourceReferenceDt();
		}
		return ourSupplier;
	}

	/**
	 * Sets the value for the {@code supplier} element for the Supplier
	 * 
	 */
	public CuraRequestOrderFHIR _setSupplier(ResourceReferenceDt theValue) {
		// Stores the reference as given and returns this for chaining.
		ourSupplier = theValue;
		return this;
	}

	/**
	 * Gets the value for the {@code withLetter} element for the Whether the order should have a letter for the provider or not.
	 * 
	 */
	public BooleanDt _getWithLetter() {
		// The new BooleanDt has no value, which is not the same as false.
		if (ourWithLetter == null) {
			ourWithLetter = new BooleanDt();
		}
		return ourWithLetter;
	}

	/**
	 * Sets the value for the {@code withLetter} element for the Whether the order should have a letter for the provider or not.
	 * 
	 */
	public CuraRequestOrderFHIR _setWithLetter(BooleanDt theValue) {
		// Stores the flag element as given, null included.
		ourWithLetter = theValue;
		return this;
	}

	/**
	 * Gets the value for the {@code startDate} element for the start date of this request Order.
	 * 
	 */
	public DateDt _getStartDate() {
		// A new DateDt holds no date until the caller sets one.
		if (ourStartDate == null) {
			ourStartDate = new DateDt();
		}
		return ourStartDate;
	}

	/**
	 * Sets the value for the {@code startDate} element for the start date of this request Order.
	 * 
	 */
	public CuraRequestOrderFHIR _setStartDate(DateDt theValue) {
		// Stores the date element as given; no check against endDate is made here.
		ourStartDate = theValue;
		return this;
	}

	/**
	 * Gets the value for the {@code endDate} element for the end date date of this request Order.
	 * 
	 */
	public DateDt _getEndDate() {
		// A new DateDt holds no date until the caller sets one.
		if (ourEndDate == null) {
			ourEndDate = new DateDt();
		}
		return ourEndDate;
	}

	/**
	 * Sets the value for the {@code endDate} element for the end date date of this request Order.
	 * 
	 */
	public CuraRequestOrderFHIR _setEndDate( DateDt theValue ) {
		// Stores the date element as given; no check against startDate is made here.
		ourEndDate = theValue;
		return this;
	}

	/**
	 * Gets the value for the {@code responsibleOrganization} element for the responsible organisation for this order 
	 * 
	 */
	public ResourceReferenceDt _getResponsibleOrganization() {
		// Lazily creates an empty reference for the caller to fill in.
		if (ourResponsibleOrganization == null) {
			ourResponsibleOrganization = new ResourceReferenceDt();
		}
		return ourResponsibleOrganization;
	}

	/**
	 * Sets the value for the {@code responsibleOrganization} element for the responsible organisation for this order 
	 * 
	 */
	public CuraRequestOrderFHIR _setResponsibleOrganization(ResourceReferenceDt theValue) {
		// Stores the reference as given, null included.
		ourResponsibleOrganization = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code responsibleCaseWorker} element for the responsible casework for this order 
	 * 
	 */
	public ResourceReferenceDt _getResponsibleCaseWorker() {
		// Lazily creates an empty reference for the caller to fill in.
		if (ourResponsibleCaseWorker == null) {
			ourResponsibleCaseWorker = new ResourceReferenceDt();
		}
		return ourResponsibleCaseWorker;
	}

	/**
	 * Sets the value for the {@code responsibleCaseWorker} element for the responsible casework for this order 
	 * 
	 */
	public CuraRequestOrderFHIR _setResponsibleCaseWorker(ResourceReferenceDt theValue) {
		// Stores the reference as given, null included.
		ourResponsibleCaseWorker = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code citizenContacts} element for the citizen contacts
	 * 
	 */
	public StringDt _getCitizenContacts() {
		// Lazily creates an empty text element.
		if (ourCitizenContacts == null) {
			ourCitizenContacts = new StringDt();
		}
		return ourCitizenContacts;
	}

	/**
	 * Sets the value for the {@code citizenContacts} element for the citizen contacts
	 * 
	 */
	public CuraRequestOrderFHIR _setCitizenContacts(StringDt theValue) {
		// Stores the element as given, null included.
		ourCitizenContacts = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code citizenSpecialInformation} element for the special information about the citizen
	 * 
	 */
	public StringDt _getCitizenSpecialInformation() {
		// Lazily creates an empty text element.
		if (ourCitizenSpecialInformation == null) {
			ourCitizenSpecialInformation = new StringDt();
		}
		return ourCitizenSpecialInformation;
	}

	/**
	 * Sets the value for the {@code citizenSpecialInformation} element for the special information about the citizen
	 * 
	 */
	public CuraRequestOrderFHIR _setCitizenSpecialInformation(StringDt theValue) {
		// Stores the element as given, null included.
		ourCitizenSpecialInformation = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code attachedDocumentsDescription} element for the description about the attached documents
	 * 
	 */
	public StringDt _getAttachedDocumentsDescription() {
		// Lazily creates an empty text element.
		if (ourAttachedDocumentsDescription == null) {
			ourAttachedDocumentsDescription = new StringDt();
		}
		return ourAttachedDocumentsDescription;
	}

	/**
	 * Sets the value for the {@code attachedDocumentsDescription} element for the description about the attached documents
	 * 
	 */
	public CuraRequestOrderFHIR _setAttachedDocumentsDescription(StringDt theValue) {
		// Stores the element as given, null included.
		ourAttachedDocumentsDescription = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code municipalResponsibleForCoordination} element for the municipal responsible for the coordination
	 * 
	 */
	public ResourceReferenceDt _getMunicipalResponsibleForCoordination() {
		// Lazily creates an empty reference for the caller to fill in.
		if (ourMunicipalResponsibleForCoordination == null) {
			ourMunicipalResponsibleForCoordination = new ResourceReferenceDt();
		}
		return ourMunicipalResponsibleForCoordination;
	}

	/**
	 * Sets the value for the {@code municipalResponsibleForCoordination} element for the municipal responsible for the coordination
	 * 
	 */
	public CuraRequestOrderFHIR _setMunicipalResponsibleForCoordination(ResourceReferenceDt theValue) {
		// Stores the reference as given, null included.
		ourMunicipalResponsibleForCoordination = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code otherActivities} element for the what efforts does the citizen receive from other authorities
	 * 
	 */
	public StringDt _getOtherActivities() {
		// Lazily creates an empty text element.
		if (ourOtherActivities == null) {
			ourOtherActivities = new StringDt();
		}
		return ourOtherActivities;
	}

	/**
	 * Sets the value for the {@code otherActivities} element for the what efforts does the citizen receive from other authorities
	 * 
	 */
	public CuraRequestOrderFHIR _setOtherActivities(StringDt theValue) {
		// Stores the element as given, null included.
		ourOtherActivities = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code isCoordinationRequired} element for the whether coordination is required for this Request Order
	 * 
	 */
	public BooleanDt _getIsCoordinationRequired() {
		// The new BooleanDt has no value, which is not the same as false.
		if (ourIsCoordinationRequired == null) {
			ourIsCoordinationRequired = new BooleanDt();
		}
		return ourIsCoordinationRequired;
	}

	/**
	 * Sets the value for the {@code isCoordinationRequired} element for the whether coordination is required for this Request Order
	 * 
	 */
	public CuraRequestOrderFHIR _setIsCoordinationRequired(BooleanDt theValue) {
		// Stores the flag element as given, null included.
		ourIsCoordinationRequired = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code responsibleForCoordination} element for the responsible for the coordination of the Request Order
	 * 
	 */
	public ResourceReferenceDt _getResponsibleForCoordination() {
		// Lazily creates an empty reference for the caller to fill in.
		if (ourResponsibleForCoordination == null) {
			ourResponsibleForCoordination = new ResourceReferenceDt();
		}
		return ourResponsibleForCoordination;
	}

	/**
	 * Sets the value for the {@code responsibleForCoordination} element for the responsible for the coordination of the Request Order
	 * 
	 */
	public CuraRequestOrderFHIR _setResponsibleForCoordination(ResourceReferenceDt theValue) {
		// Stores the reference as given, null included.
		ourResponsibleForCoordination = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code agreementsForActivity} element for the agreements for the activity
	 * 
	 */
	public StringDt _getAgreementsForActivity() {
		// Lazily creates an empty text element.
		if (ourAgreementsForActivity == null) {
			ourAgreementsForActivity = new StringDt();
		}
		return ourAgreementsForActivity;
	}

	/**
	 * Sets the value for the {@code agreementsForActivity} element for the agreements for the activity
	 * 
	 */
	public CuraRequestOrderFHIR _setAgreementsForActivity(StringDt theValue) {
		// Stores the element as given, null included.
		ourAgreementsForActivity = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code frequencyOfFollowup} element for the expected frequency of the item follow-up
	 * 
	 */
	public StringDt _getFrequencyOfFollowup() {
		// Lazily creates an empty text element.
		if (ourFrequencyOfFollowup == null) {
			ourFrequencyOfFollowup = new StringDt();
		}
		return ourFrequencyOfFollowup;
	}

	/**
	 * Sets the value for the {@code frequencyOfFollowup} element for the expected frequency of the item follow-up
	 * 
	 */
	public CuraRequestOrderFHIR _setFrequencyOfFollowup(StringDt theValue) {
		// Stores the element as given, null included.
		ourFrequencyOfFollowup = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code responsibleForFollowup} element for the responsible organisation for the item follow-up 
	 * 
	 */
	public ResourceReferenceDt _getResponsibleForFollowup() {
		// Lazily creates an empty reference for the caller to fill in.
		if (ourResponsibleForFollowup == null) {
			ourResponsibleForFollowup = new ResourceReferenceDt();
		}
		return ourResponsibleForFollowup;
	}

	/**
	 * Sets the value for the {@code responsibleForFollowup} element for the responsible organisation for the item follow-up 
	 * 
	 */
	public CuraRequestOrderFHIR _setResponsibleForFollowup(ResourceReferenceDt theValue) {
		// Stores the reference as given, null included.
		ourResponsibleForFollowup = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code notesForFollowup} element for the information about the expected follow-up
	 * 
	 */
	public StringDt _getNotesForFollowup() {
		// Lazily creates an empty text element.
		if (ourNotesForFollowup == null) {
			ourNotesForFollowup = new StringDt();
		}
		return ourNotesForFollowup;
	}

	/**
	 * Sets the value for the {@code notesForFollowup} element for the information about the expected follow-up
	 * 
	 */
	public CuraRequestOrderFHIR _setNotesForFollowup(StringDt theValue) {
		// Stores the element as given, null included.
		ourNotesForFollowup = theValue;
		return this;
	}
	
	/**
	 * Gets the value for the {@code code} element for the code identifying the 'type' of resource - equivalent to the resource name for other resources.
	 * 
	 */
	public CodeableConceptDt _getCode() {
		// Only rebuilds the concept if the field has become null; the rebuilt concept is empty and
		// lacks the initial FHIR_ID coding the field starts with.
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}

	/**
	 * Gets the value for the {@code subject} element for the reference to the citizen for whom the order is created.
	 * 
	 */
	public ResourceReferenceDt _getSubject() {
		// getPatientReference and setPatientReference go through this getter too, so either call
		// creates an empty subject reference when none is set.
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}

	/**
	 * Sets the value for the {@code subject} element for the reference to the citizen for whom the order is created.
	 * 
	 */
	public CuraRequestOrderFHIR _setSubject(ResourceReferenceDt theValue) {
		// Stores the reference as given; since this is the patient reference, a null here leaves
		// the order without one until the getter recreates an empty reference.
		ourSubject = theValue;
		return this;
	}

	/**
	 * Fills this order from a parsed map in a fixed order: the id and contained resources, then
	 * each extension-backed field from the MultiValuedMap under the key extension, then code and
	 * subject from their own top-level keys, and last the unknown-extension handling. Every field
	 * is assigned whatever the helper returns, so values set earlier through setters are
	 * overwritten.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// When the map has no extension entry, each field below is read from a null argument and
		// the cast to MultiValuedMap is never reached.
		boolean hasExtension = valueMap.get("extension")!=null;
		
		// For each single-valued extension the value collection is first passed to
		// validateMaxSizeOfList with a limit of 1, and only its first value is read. The
		// containsKey guard is needed because a commons-collections4 MultiValuedMap returns an
		// empty collection for a missing key, and iterator().next() on it would throw
		// NoSuchElementException. The extension entry must be a MultiValuedMap, or the cast throws
		// ClassCastException.
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_CASE) : null, EXTURL_CASE, 1);
		this.ourCase = ValueFromObjectUtil.getValueFromObject(valueMap, 
				(hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_CASE)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_CASE).iterator().next() : null, 
						ResourceReferenceDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_STATUS) : null, EXTURL_STATUS, 1);
		// Status goes through the bound-code helper with the value set's binder rather than
		// through getValueFromObject, and unlike the other fields it is given neither valueMap nor
		// this.
		this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_STATUS)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_STATUS).iterator().next() : null, RequestOrderStatusValueSet.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DESCRIPTION) : null, EXTURL_DESCRIPTION, 1);
		// Text extensions are read as StringDt with the same first-value-only rule.
		this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_DESCRIPTION)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DESCRIPTION).iterator().next() : null, StringDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_AGREEMENTS) : null, EXTURL_AGREEMENTS, 1);
		this.ourAgreements = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_AGREEMENTS)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_AGREEMENTS).iterator().next() : null, StringDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_AUTHORITYCOORDINATION) : null, EXTURL_AUTHORITYCOORDINATION, 1);
		this.ourAuthorityCoordination = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_AUTHORITYCOORDINATION)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_AUTHORITYCOORDINATION).iterator().next() : null, StringDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_PROVIDERCOORDINATION) : null, EXTURL_PROVIDERCOORDINATION, 1);
		this.ourProviderCoordination = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_PROVIDERCOORDINATION)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_PROVIDERCOORDINATION).iterator().next() : null, StringDt.class, this);
		
		// Activities has no size check and passes the whole value collection, matching its
		// unbounded cardinality; with no matching key the helper gets null.
		this.ourActivities = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_ACTIVITIES)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ACTIVITIES) : null, ResourceReferenceDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ORDERINGDATE) : null, EXTURL_ORDERINGDATE, 1);
		// orderingDate is read as a DateTimeDt, while startDate and endDate below are read as
		// DateDt, each matching its field type.
		this.ourOrderingDate = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_ORDERINGDATE)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ORDERINGDATE).iterator().next() : null, DateTimeDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_SUPPLIER) : null, EXTURL_SUPPLIER, 1);
		// References such as supplier are read as ResourceReferenceDt with the same
		// first-value-only rule.
		this.ourSupplier = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_SUPPLIER)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_SUPPLIER).iterator().next() : null, ResourceReferenceDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_WITHLETTER) : null, EXTURL_WITHLETTER, 1);
		// Flags are read as BooleanDt.
		this.ourWithLetter = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_WITHLETTER)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_WITHLETTER).iterator().next() : null, BooleanDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_STARTDATE) : null, EXTURL_STARTDATE, 1);
		this.ourStartDate = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_STARTDATE)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_STARTDATE).iterator().next() : null, DateDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ENDDATE) : null, EXTURL_ENDDATE, 1);
		this.ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_ENDDATE)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ENDDATE).iterator().next() : null, DateDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_RESPONSIBLEORGANIZATION) : null, EXTURL_RESPONSIBLEORGANIZATION, 1);
		this.ourResponsibleOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_RESPONSIBLEORGANIZATION)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_RESPONSIBLEORGANIZATION).iterator().next() : null, ResourceReferenceDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_RESPONSIBLECASEWORKER) : null, EXTURL_RESPONSIBLECASEWORKER, 1);
		this.ourResponsibleCaseWorker = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_RESPONSIBLECASEWORKER)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_RESPONSIBLECASEWORKER).iterator().next() : null, ResourceReferenceDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_CITIZENCONTACTS) : null, EXTURL_CITIZENCONTACTS, 1);
		this.ourCitizenContacts = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_CITIZENCONTACTS)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_CITIZENCONTACTS).iterator().next() : null, StringDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_CITIZENSPECIALINFORMATION) : null, EXTURL_CITIZENSPECIALINFORMATION, 1);
		this.ourCitizenSpecialInformation = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_CITIZENSPECIALINFORMATION)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_CITIZENSPECIALINFORMATION).iterator().next() : null, StringDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ATTACHEDDOCUMENTSDESCRIPTION) : null, EXTURL_ATTACHEDDOCUMENTSDESCRIPTION, 1);
		this.ourAttachedDocumentsDescription = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_ATTACHEDDOCUMENTSDESCRIPTION)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ATTACHEDDOCUMENTSDESCRIPTION).iterator().next() : null, StringDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_MUNICIPALRESPONSIBLEFORCOORDINATION) : null, EXTURL_MUNICIPALRESPONSIBLEFORCOORDINATION, 1);
		this.ourMunicipalResponsibleForCoordination = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_MUNICIPALRESPONSIBLEFORCOORDINATION)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_MUNICIPALRESPONSIBLEFORCOORDINATION).iterator().next() : null, ResourceReferenceDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_OTHERACTIVITIES) : null, EXTURL_OTHERACTIVITIES, 1);
		this.ourOtherActivities = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_OTHERACTIVITIES)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_OTHERACTIVITIES).iterator().next() : null, StringDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ISCOORDINATIONREQUIRED) : null, EXTURL_ISCOORDINATIONREQUIRED, 1);
		this.ourIsCoordinationRequired = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_ISCOORDINATIONREQUIRED)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ISCOORDINATIONREQUIRED).iterator().next() : null, BooleanDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_RESPONSIBLEFORCOORDINATION) : null, EXTURL_RESPONSIBLEFORCOORDINATION, 1);
		this.ourResponsibleForCoordination = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_RESPONSIBLEFORCOORDINATION)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_RESPONSIBLEFORCOORDINATION).iterator().next() : null, ResourceReferenceDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_AGREEMENTSFORACTIVITY) : null, EXTURL_AGREEMENTSFORACTIVITY, 1);
		this.ourAgreementsForActivity = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_AGREEMENTSFORACTIVITY)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_AGREEMENTSFORACTIVITY).iterator().next() : null, StringDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_FREQUENCYOFFOLLOWUP) : null, EXTURL_FREQUENCYOFFOLLOWUP, 1);
		this.ourFrequencyOfFollowup = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_FREQUENCYOFFOLLOWUP)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_FREQUENCYOFFOLLOWUP).iterator().next() : null, StringDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_RESPONSIBLEFORFOLLOWUP) : null, EXTURL_RESPONSIBLEFORFOLLOWUP, 1);
		this.ourResponsibleForFollowup = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_RESPONSIBLEFORFOLLOWUP)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_RESPONSIBLEFORFOLLOWUP).iterator().next() : null, ResourceReferenceDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_NOTESFORFOLLOWUP) : null, EXTURL_NOTESFORFOLLOWUP, 1);
		this.ourNotesForFollowup = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_NOTESFORFOLLOWUP)) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_NOTESFORFOLLOWUP).iterator().next() : null, StringDt.class, this);
		
		// Code and subject are not extensions, so they come straight from the map's code and
		// subject keys. The value may be a single object or a List; for a List only element 0 is
		// read, so the list form must hold at least one entry.
		ValueFromObjectUtil.validateMaxSizeOfList( valueMap.get(FIELD_CODE), FIELD_CODE, 1);
		this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CODE) instanceof List) ? ((List<Object>)valueMap.get(FIELD_CODE)).get(0) : (valueMap.get(FIELD_CODE)), CodeableConceptDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList( valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
		// Subject follows the same single-object-or-list rule as code.
		this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_SUBJECT) instanceof List) ? ((List<Object>)valueMap.get(FIELD_SUBJECT)).get(0) : (valueMap.get(FIELD_SUBJECT)), ResourceReferenceDt.class, this);
		
		// Runs last, after every known extension has been read, and receives every EXTURL constant
		// of this class, 25 in all; a new extension needs adding both to this list and to the
		// reads above.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CASE, EXTURL_STATUS, EXTURL_DESCRIPTION, EXTURL_AGREEMENTS, EXTURL_AUTHORITYCOORDINATION, EXTURL_PROVIDERCOORDINATION, EXTURL_ACTIVITIES, 
				EXTURL_ORDERINGDATE, EXTURL_SUPPLIER, EXTURL_WITHLETTER, EXTURL_STARTDATE, EXTURL_ENDDATE, EXTURL_RESPONSIBLEORGANIZATION, EXTURL_RESPONSIBLECASEWORKER, EXTURL_CITIZENCONTACTS, EXTURL_CITIZENSPECIALINFORMATION, 
				EXTURL_ATTACHEDDOCUMENTSDESCRIPTION, EXTURL_MUNICIPALRESPONSIBLEFORCOORDINATION, EXTURL_OTHERACTIVITIES, EXTURL_ISCOORDINATIONREQUIRED, EXTURL_RESPONSIBLEFORCOORDINATION, EXTURL_AGREEMENTSFORACTIVITY, 
				EXTURL_FREQUENCYOFFOLLOWUP, EXTURL_RESPONSIBLEFORFOLLOWUP, EXTURL_NOTESFORFOLLOWUP), valueMap);
	}

	/**
	 * Takes the patient reference from the subject element; going through _getSubject means an
	 * order with no subject gains an empty subject reference as a side effect.
	 */
	@Override
	public IdDt getPatientReference() {
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt id) {
		// Writes the id into the subject reference, creating the subject element first if it is
		// null.
		_getSubject().setReference(id);
	}

	/**
	 * Returns the string values of one element for the named search parameter, which is a FIELD_
	 * name, _id or patient; any other name gives an empty list. Each branch checks its field for
	 * null first, so an element that was never set and never fetched through a getter adds
	 * nothing. searchParam must not be null, since a switch on a null String throws
	 * NullPointerException.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> list = new ArrayList<>();

		switch (searchParam) {
			case "_id":
				// _id is taken from the resource id; an empty id adds nothing.
				if(!getId().isEmpty()) {
					list.add(getId().getValue());
				}
				break;
			case FIELD_CASE:
				// Reference fields add their reference value; a lazily created empty reference
				// passes the null check but adds null, which the removeAll at the end strips.
				if (ourCase !=null) {
					list.add(ourCase.getReference().getValue());
				}
				break;
			case FIELD_STATUS:
				// Status adds its raw code string, not the enum.
				if (ourStatus !=null) {
					list.add(ourStatus.getValue());
				}
				break;
			case FIELD_DESCRIPTION:
				// Text fields are added through toString of their StringDt element.
				if (ourDescription !=null) {
					list.add(ourDescription.toString());
				}
				break;
			case FIELD_AGREEMENTS:
				if(ourAgreements != null) {
					list.add(ourAgreements.toString());
				}
				break;
			case FIELD_AUTHORITYCOORDINATION:
				if(ourAuthorityCoordination != null) {
					list.add(ourAuthorityCoordination.toString());
				}
				break;
			case FIELD_PROVIDERCOORDINATION:
				if(ourProviderCoordination != null) {
					list.add(ourProviderCoordination.toString());
				}
				break;
			case FIELD_ACTIVITIES:
				// Each activity adds one entry in list order, so an order with three activity
				// references gives three strings; references with no value are dropped at the end.
				if (ourActivities !=null) {
					for (ResourceReferenceDt mc : ourActivities) {
						list.add(mc.getReference().getValue());
					}
				}
				break;
			case FIELD_ORDERINGDATE:
				if (ourOrderingDate !=null) {
					// Dates and flags are added through getValueAsString.
					list.add(ourOrderingDate.getValueAsString());
				}
				break;
			case FIELD_SUPPLIER:
				if (ourSupplier !=null) {
					// Adds the supplier's reference value, or null when the reference is empty.
					list.add(ourSupplier.getReference().getValue());
				}
				break;
			case FIELD_WITHLETTER:
				if (ourWithLetter !=null) {
					list.add(ourWithLetter.getValueAsString());
				}
				break;
			case FIELD_STARTDATE:
				if (ourStartDate !=null) {
					list.add(ourStartDate.getValueAsString());
				}
				break;
			case FIELD_ENDDATE:
				if (ourEndDate !=null) {
					list.add(ourEndDate.getValueAsString());
				}
				break;
			case FIELD_RESPONSIBLEORGANIZATION:
				if (ourResponsibleOrganization !=null) {
					list.add(ourResponsibleOrganization.getReference().getValue());
				}
				break;
			case FIELD_RESPONSIBLECASEWORKER:
				if (ourResponsibleCaseWorker !=null) {
					list.add(ourResponsibleCaseWorker.getReference().getValue());
				}
				break;
			case FIELD_CITIZENCONTACTS:
				if(ourCitizenContacts != null) {
					list.add(ourCitizenContacts.toString());
				}
				break;
			case FIELD_CITIZENSPECIALINFORMATION:
				if(ourCitizenSpecialInformation != null) {
					list.add(ourCitizenSpecialInformation.toString());
				}
				break;
			case FIELD_ATTACHEDDOCUMENTSDESCRIPTION:
				if(ourAttachedDocumentsDescription != null) {
					list.add(ourAttachedDocumentsDescription.toString());
				}
				break;
			case FIELD_MUNICIPALRESPONSIBLEFORCOORDINATION:
				if(ourMunicipalResponsibleForCoordination != null) {
					list.add(ourMunicipalResponsibleForCoordination.getReference().getValue());
				}
				break;
			case FIELD_OTHERACTIVITIES:
				if(ourOtherActivities != null) {
					list.add(ourOtherActivities.toString());
				}
				break;
			case FIELD_ISCOORDINATIONREQUIRED:
				if(ourIsCoordinationRequired != null) {
					list.add(ourIsCoordinationRequired.getValueAsString());
				}
				break;
			case FIELD_RESPONSIBLEFORCOORDINATION:
				if(ourResponsibleForCoordination != null) {
					list.add(ourResponsibleForCoordination.getReference().getValue());
				}
				break;
			case FIELD_AGREEMENTSFORACTIVITY:
				if(ourAgreementsForActivity != null) {
					list.add(ourAgreementsForActivity.toString());
				}
				break;
			case FIELD_FREQUENCYOFFOLLOWUP:
				if(ourFrequencyOfFollowup != null) {
					list.add(ourFrequencyOfFollowup.toString());
				}
				break;
			case FIELD_RESPONSIBLEFORFOLLOWUP:
				if(ourResponsibleForFollowup != null) {
					list.add(ourResponsibleForFollowup.getReference().getValue());
				}
				break;
			case FIELD_NOTESFORFOLLOWUP:
				if(ourNotesForFollowup != null) {
					list.add(ourNotesForFollowup.toString());
				}
				break;
			case FIELD_CODE:
				if (ourCode!=null) {
					// Each coding gives the token system|code. With system S and code C that is
					// S|C; when the system is null, string concatenation gives null|C and a second
					// token |C is added as well, so that coding gives two entries.
					for (CodingDt coding : ourCode.getCoding()) {
						String system = coding.getSystem();

						String theToken = system + "|" + coding.getCode();
						list.add(theToken);
						if (system == null) {
							theToken = "|" + coding.getCode();
							list.add(theToken);
						}
					}
				}
				break;
			case FIELD_SUBJECT:
			// patient is an alias for subject, so both names return the same subject reference.
			case "patient":
				if ( ourSubject !=null) {
					list.add(ourSubject.getReference().getValue());
				}
				break;
		default :
			break;
		}
		
		// Removes every null, every literal "null" and every empty string, so an empty case
		// reference leaves the list empty. Only exact matches go; a token such as null|C from the
		// code branch stays.
		list.removeAll(Arrays.asList(new String[] {null, "null", ""}));
		return list;
	}
	
	/**
	 * Basic's own code is replaced by ourCode, reached through _getCode; this and every deprecated
	 * override below throws UnsupportedOperationException instead of touching the hidden Basic
	 * element.
	 */
	@Override
	@Deprecated
	public CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * The identifier child is declared with max 0, so both add methods, the first-rep getter, the
	 * list getter and the setter all throw.
	 */
	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The author child is declared with max 0, so its getter and setter both throw.
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt getAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The subject lives in ourSubject and is reached through _getSubject or the patient reference
	 * methods.
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic addIdentifier(IdentifierDt piIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setAuthor(ResourceReferenceDt theAuthor) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * There is no public setter for the code; it changes only through _getCode or
	 * setValuesFromMap.
	 */
	@Override
	@Deprecated
	public Basic setCode(CodeableConceptDt thePI) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * The created child is declared with max 0, so all three created setters and both created
	 * getters throw.
	 */
	@Override
	@Deprecated
	public Basic setCreated(DateDt theCreated) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreatedWithDayPrecision(Date theCreated) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setIdentifier(List<IdentifierDt> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setSubject(ResourceReferenceDt theSubject) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Throws like the other created accessors.
	 */
	@Override
	@Deprecated
	public DateDt getCreatedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getCreated() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	/**
	 * Throws like the other identifier accessors.
	 */
	@Override
	@Deprecated
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * Each call creates a new CuraRequestOrder around this instance, so two calls give two
	 * distinct wrapper objects.
	 */
	@Override
	public CuraRequestOrder wrap() {
		return new CuraRequestOrder(this);
	}
	
	/**
	 * Equality by resource id: two distinct orders are equal only when both are of exactly the
	 * same class and have equal ids. Because getClass is compared, a subclass instance never
	 * equals a plain instance of this class.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		// An order whose own id is empty equals nothing but itself; only this side's id is tested
		// here, and a set id against an empty one is left to Objects.equals.
		if (getId().isEmpty())
			return false;
		CuraRequestOrderFHIR that = (CuraRequestOrderFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	/**
	 * Consistent with equals because both use getId; changing the id after the order is put in a
	 * hash set or used as a map key changes its hash, so the id should be set before then.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}
}
