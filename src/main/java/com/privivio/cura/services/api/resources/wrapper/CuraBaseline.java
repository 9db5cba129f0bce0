/*
 * Wraps a generated CuraBaselineFHIR object, a FHIR List, in typed getters and fluent setters that
 * convert between wrapper values (Reference, Date, String, list enums) and FHIR datatypes stored
 * on the wrapped object. Each constructor path ends in registerProfile, which stamps the
 * CuraBaseline profile onto a fresh resource or rejects one that lists other profiles but not this
 * one. The nested Entry wrapper does the same for each list entry: getEntries wraps stored
 * entries, while setEntries and addEntry unwrap them back. Static search-parameter names, fluent
 * client params and include constants describe how to query the resource, and getClientParamMap
 * indexes the client params by name in one lazily built map shared by all instances.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraBaselineFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * <b>CuraBaseline</b>, wrapper for a FHIR List resource
 */
public class CuraBaseline extends FhirWrapper<CuraBaselineFHIR> {

	/**
	 * getFhirId, getFhirName and getFhirProfile return these three values, and registerProfile
	 * compares the resource's meta profiles against FHIR_PROFILE.
	 */
	public static final String FHIR_ID = "CuraBaseline";
	public static final String FHIR_NAME = "List";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraBaseline";

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/list-status";
	public static final String FIELD_STATUS = "status";
	/**
	 * Each SP_ name doubles as a key in the client param map, so renaming one changes which name
	 * getClientParam answers to.
	 */
	@SearchParamDefinition(name = "List-status", path = "List.status")
	public static final String SP_STATUS = "status";

	public static final String FIELD_MODE = "mode";
	@SearchParamDefinition(name = "List-mode", path = "List.mode")
	public static final String SP_MODE = "mode";

	public static final String VS_MODE = "http://hl7.org/fhir/ValueSet/list-mode";
	public static final String FIELD_ENTRY = "entry";
	public static final String FIELD_DATE = "date";
	@SearchParamDefinition(name = "List-date", path = "List.date")
	public static final String SP_DATE = "date";
	public static final String FIELD_SUBJECT = "subject";
	@SearchParamDefinition(name = "List-subject", path = "List.subject")
	public static final String SP_SUBJECT = "subject";
	
	public static final String FIELD_CONTEXT = "context";
	@SearchParamDefinition(name = "List-context", path = "List.context")
	public static final String SP_CONTEXT = "context";

	public static final String FIELD_NOTE = "note";
	@SearchParamDefinition(name = "List-note", path = "List.note")
	public static final String SP_NOTE = "note";
	/** Fluent Client search parameter constant for <b>context</b> */
	public static final FhirReferenceClientParam CONTEXT = new FhirReferenceClientParam(SP_CONTEXT);

	/** Fluent Client search parameter constant for <b>subject</b> */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
	/** Fluent Client search parameter constant for <b>status</b> */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	/** Fluent Client search parameter constant for <b>date</b> */
	public static final DateClientParam DATE = new DateClientParam(SP_DATE);
	/** Fluent Client search parameter constant for <b>mode</b> */
	public static final StringClientParam MODE = new StringClientParam(SP_MODE);
	/** Fluent Client search parameter constant for <b>note</b> */
	public static final StringClientParam NOTE = new StringClientParam(SP_NOTE);
	/** Constant for fluent queries to be used to add include statements. Specifies the context of this list. */
	public static final Include INCLUDE_CONTEXT = new Include("List:context");
	/** Constant for fluent queries to be used to add include statements. Specifies the subject of this list. */
	public static final Include INCLUDE_SUBJECT = new Include("List:subject");
	/** Constant for fluent queries to be used to add include statements. Specifies the items referenced by the list. */
	public static final Include INCLUDE_ENTRY_ITEM = new Include("List:entry.item");
	/**
	 * Built lazily on the first call to getClientParamMap and shared by every instance; that
	 * method is synchronized, so the map is built once and seen only when filled.
	 */
	private static Map<String, IParam> clientParamMap;
	/**
	 * Passing null makes the main constructor create an empty CuraBaselineFHIR, which then
	 * receives the profile.
	 */
	public CuraBaseline() {
		this(null);
	}

	/**
	 * Wraps an existing resource as is, or a new empty one when given null.
	 */
	public CuraBaseline(final CuraBaselineFHIR curabaselineFHIR) {
		super(curabaselineFHIR == null ? new CuraBaselineFHIR() : curabaselineFHIR);
		// Must run after super so that the wrapped fhir object is set; it can throw for a resource
		// read with a foreign profile.
		registerProfile();
	}
	
	/**
	 * Collects the profile URIs from meta. With none, FHIR_PROFILE is added. With some,
	 * FHIR_PROFILE must be among them: a resource listing only "X" throws IllegalStateException
	 * with the message "... profiles [X]", while one listing both "X" and FHIR_PROFILE passes
	 * unchanged.
	 */
	private void registerProfile() {
		List<String> profiles = fhir.getMeta()
				.getProfile()
				.stream()
				.map(p -> p.getValue())
				.collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}
	
	/**
	 * The reference is built from this wrapper, so it names a CuraBaseline rather than a bare
	 * List.
	 */
	public Reference<CuraBaseline> getReference() {
		return new Reference<CuraBaseline>(this);
	}

	public String getFhirName() {
		return FHIR_NAME;
	}

	public String getFhirId() {
		return FHIR_ID;
	}

	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String valKey) {
		// Resolution of the key is left entirely to the wrapped FHIR object.
		return fhir.getFieldValuesForSearchParam(valKey);
	}
	
	// Fields
	
	/**
	 * Baseline context reference
	 */
	public Reference getContext() {
		// A new Reference is built on every call around whatever context the resource holds; the
		// raw type reflects that the context can point at several resource kinds.
		return new Reference<>(fhir._getContext());
	}

	/**
	 * Baseline context reference
	 */
	public CuraBaseline setContextAsRequestOrder(Reference<CuraRequestOrder> theValue) {
		// Null clears the context. This and the other setContextAs methods store a value in the
		// same way, so their type parameter only limits what callers may pass.
		fhir._setContext(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Baseline context reference
	 */
	public CuraBaseline setContextAsProfessionalAssessment(Reference<CuraProfessionalAssessment> theValue) {
		fhir._setContext(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Baseline context reference
	 */
	public CuraBaseline setContextAsChildAssessment(Reference<ChildAssessment> theValue) {
		fhir._setContext(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Baseline context reference
	 */
	public CuraBaseline setContextAsRequest(Reference<CuraRequest> theValue) {
		fhir._setContext(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Baseline context reference
	 */
	public CuraBaseline setContext(Reference theValue) {
		// Untyped fallback that accepts a reference to any resource kind.
		fhir._setContext(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Baseline subject reference
	 */
	public Reference<CuraCitizen> getCitizen() {
		// The subject is exposed as a citizen reference, though it is stored in the generic
		// subject field.
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	/**
	 * Baseline subject citizen
	 */
	public CuraBaseline setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Status of the Baseline
	 */
	public ListStatusEnum getStatus() {
		// An unset status gives null instead of an enum lookup on an empty code, so callers can
		// tell "not set" from a real status.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		return fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Status of the Baseline
	 */
	public CuraBaseline setStatus(ListStatusEnum theValue) {
		// The enum is wrapped in a BoundCodeDt bound to the list-status binder; null clears the
		// status.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<ListStatusEnum>(ListStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Baseline date
	 */
	public java.util.Date getDate() {
		// Unlike getStatus, there is no emptiness check here; the value comes straight from the
		// stored DateTimeDt.
		return fhir._getDate().getValue();
	}

	/**
	 * Baseline date
	 */
	public CuraBaseline setDate(java.util.Date theValue) {
		// The Date becomes a DateTimeDt; null clears the date.
		fhir._setDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * Mode of the Baseline, a term from the value set list-mode.
	 */
	public ListModeEnum getMode() {
		// Same null-on-empty rule as getStatus, using the list-mode enum.
		if (fhir._getMode().isEmpty()) {
			return null;
		}
		return fhir._getMode().getValueAsEnum();
	}

	/**
	 * Additional information about the Baseline.
	 */
	public String getNote() {
		return fhir._getNote().getValue();
	}

	/**
	 * Additional information about the Baseline.
	 */
	public CuraBaseline setNote(String theValue) {
		// The string is wrapped in a StringDt; null clears the note.
		fhir._setNote(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Baseline entry.
	 */
	public List<Entry> getEntries() {
		// Each stored entry gets a fresh Entry wrapper, and null elements stay null, so list
		// positions match the resource.
		List<CuraBaselineFHIR._Entry> valList = fhir._getEntry();
		List<Entry> retList = new ArrayList<Entry>();
		for (CuraBaselineFHIR._Entry val : valList) {
			retList.add(val == null ? null : new Entry(val));
		}
		// The returned list is read-only, so adding to it throws UnsupportedOperationException;
		// use addEntry or setEntries to change entries.
		return Collections.unmodifiableList(retList);
	}

	/**
	 * Baseline entry.
	 */
	public CuraBaseline setEntries(List<Entry> curaObjList) {
		// Null clears all entries instead of storing an empty list.
		if (curaObjList == null) {
			fhir._setEntry(null);
			return this;
		}
		// Entries are unwrapped in order, and null elements are kept as nulls, mirroring
		// getEntries.
		List<CuraBaselineFHIR._Entry> valList = new ArrayList<CuraBaselineFHIR._Entry>();
		for(Entry curaObj : curaObjList) {
			valList.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setEntry(valList);
		return this;
	}

	/**
	 * Baseline entry.
	 */
	public CuraBaseline addEntry(Entry curaObj) {
		// Appends to the list returned by _getEntry; a null argument appends a null element.
		fhir._getEntry().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Baseline entry.
	 */
	public Entry addEntry() {
		// Creates an empty Entry, appends it, and returns it so the caller can set its item
		// fluently, as in baseline.addEntry().setItem(ref).
		Entry retObj = new Entry();
		addEntry(retObj);
		return retObj;
	}
	
	@Override
	public IParam getClientParam(String name) {
		// Looks the name up in the shared map, so an unknown name such as "foo" yields null.
		return getClientParamMap().get(name);
	}

	/**
	 * Fills the shared map with eight keys: "_id" mapped to the shared FhirWrapper.RES_ID, six
	 * top-level search names, and the nested Entry key "entry.item". It is called only from the
	 * synchronized getter.
	 */
	private static void initClientParamMap() {

		clientParamMap = new HashMap<String, IParam>();
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(SP_CONTEXT, CONTEXT);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_DATE, DATE);
		clientParamMap.put(SP_MODE, MODE);
		clientParamMap.put(SP_NOTE, NOTE);
		clientParamMap.put(Entry.SP_ITEM, Entry.ITEM);
	}

	/**
	 * Get client param map.
	 * @return Map from field paths to client param.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// The first caller builds the map; later callers reuse it.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Each call returns a read-only view, so callers cannot change the shared map.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Block for CuraBaseline
	 */
	public static class Entry extends DtWrapper<CuraBaselineFHIR._Entry> {
		

		/**
		 * The item field of an entry, searched through the dotted name "entry.item".
		 */
		public static final String FIELD_ITEM = "item";
		/** Search parameter constant for <b>item</b> */
		@SearchParamDefinition(name = "List-entry-item", path = "List.entry.item")
		public static final String SP_ITEM = "entry.item";
		/** Fluent Client search parameter constant for <b>item</b> */
		public static final FhirReferenceClientParam ITEM = new FhirReferenceClientParam(SP_ITEM);

		/**
		 * Null makes the main constructor create an empty entry element.
		 */
		public Entry () {
			this(null);
		}

		/**
		 * Wraps the given entry element, or a new one when given null.
		 */
		public Entry(final CuraBaselineFHIR._Entry curabaselineFHIR) {
			super(curabaselineFHIR == null ? new CuraBaselineFHIR._Entry() : curabaselineFHIR);
		}

		
		// Fields
		

		/**
		 * Baseline entry
		 */
		public Reference getItem() {  
			// A new Reference is built on every call; it is raw because an item may point at many
			// resource kinds.
			return new Reference<>(fhir._getItem());
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsChildAssessment(Reference<ChildAssessment> theValue) {
			// Null clears the item. This and every other setItemAs method store a value in the
			// same way, and the type parameter only limits what callers may pass.
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsActivitiesParticipationCondition(Reference<CuraActivitiesParticipationCondition> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsActivityPayments(Reference<CuraActivityPayments> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsActivityRate(Reference<CuraActivityRate> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsBodySocialCondition(Reference<CuraBodySocialCondition> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsDiagnosisCondition(Reference<CuraDiagnosisCondition> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsDynamicObservation(Reference<CuraDynamicObservation> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsEnvironmentalFactorsCondition(Reference<CuraEnvironmentalFactorsCondition> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsGrantedProcedureRequest(Reference<CuraGrantedProcedureRequest> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsInitiativeGoal(Reference<CuraInitiativeGoal> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsInitiativePurpose(Reference<CuraInitiativePurpose> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsOrganization(Reference<CuraOrganization> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsOtherAllergyIntolerance(Reference<CuraOtherAllergyIntolerance> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsPeriodRate(Reference<CuraPeriodRate> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsProfessionalAssessment(Reference<CuraProfessionalAssessment> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsRequest(Reference<CuraRequest> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsSocialAssessmentTotalScore(Reference<CuraSocialAssessmentTotalScore> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsFFBCategory(Reference<FFBCategory> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsFFBTheme(Reference<FFBTheme> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsICSCondition(Reference<ICSCondition> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItemAsICSConditionArea(Reference<ICSConditionArea> theValue) {
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		/**
		 * Baseline entry
		 */
		public Entry setItem(Reference theValue) {
			// Untyped fallback for item references of any kind.
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

	}

}
