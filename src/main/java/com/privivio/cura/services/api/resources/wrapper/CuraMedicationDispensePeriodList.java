/*
 * Wraps a FHIR List resource, held as its generated FHIR class, as a typed list of a citizen's
 * medication dispenses over a period. Each getter and setter converts between wrapper types
 * (Period, CuraUnfinished, Reference, the nested Entry) and the underlying FHIR datatypes, and a
 * null argument clears the field. The constructor puts the profile into the resource meta before
 * any other call can run. The search-parameter name constants feed a lazily built static map,
 * which getClientParam uses to turn a name into a client parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationDispensePeriodListFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraMedicationDispensePeriodList extends FhirWrapper<CuraMedicationDispensePeriodListFHIR> implements SupportsCuraUnfinished {
	public static final String FHIR_NAME = "List";
	public static final String FHIR_ID = "CuraMedicationDispensePeriodList";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationDispensePeriodList";

	@SearchParamDefinition(name="List-period", path="List.period")
	public static final String SP_PERIOD = "period";
	@SearchParamDefinition(name="List-period-start", path="List.period.start")
	public static final String SP_PERIOD_START = "period-start";
	@SearchParamDefinition(name="List-period-end", path="List.period.end")
	public static final String SP_PERIOD_END = "period-end";
	@SearchParamDefinition(name="List-unfinished-practitioner", path="List.unfinished.practitioner")
	public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
	@SearchParamDefinition(name="List-unfinished-date", path="List.unfinished.date")
	public static final String SP_UNFINISHED_DATE = "unfinished.date";
	@SearchParamDefinition(name="List-subject", path="List.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name="List-status", path="List.status")
	public static final String SP_STATUS = "status";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/list-status";
	@SearchParamDefinition(name="List-mode", path="List.mode")
	public static final String SP_MODE = "mode";
	public static final String VS_MODE = "http://hl7.org/fhir/ValueSet/list-mode";
	
	public static final DateClientParam PERIOD =  new DateClientParam(SP_PERIOD);
	public static final DateClientParam PERIOD_START =  new DateClientParam(SP_PERIOD_START);
	public static final DateClientParam PERIOD_END =  new DateClientParam(SP_PERIOD_END);
	public static final FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam (SP_UNFINISHED_PRACTITIONER);
	public static final DateClientParam UNFINISHED_DATE =  new DateClientParam(SP_UNFINISHED_DATE);
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam (SP_SUBJECT);
	public static final StringClientParam STATUS =  new StringClientParam(SP_STATUS);
	public static final StringClientParam MODE =  new StringClientParam(SP_MODE);	

	public static final Include INCLUDE_UNFINISHED_PRACTITIONER = new Include(FHIR_NAME + ":unfinished.practitioner");
	public static final Include INCLUDE_SUBJECT = new Include(FHIR_NAME + ":" + SP_SUBJECT);
	/**
	 * Entry.SP_ITEM is "entry.item", so this include reads "List:entry.item".
	 */
	public static final Include INCLUDE_ENTRY_ITEM = new Include(FHIR_NAME + ":" + Entry.SP_ITEM);
	
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_UNFINISHED = "unfinished";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_MODE = "mode";
	public static final String FIELD_ENTRY = "entry";

	/**
	 * Wraps one list entry, which holds a reference to a single dispense.
	 */
	public static class Entry extends DtWrapper<CuraMedicationDispensePeriodListFHIR._Entry> {
		public static final String FIELD_ITEM = "item";
		@SearchParamDefinition(name="List-entry-item", path="List.entry.item")
		public static final String SP_ITEM = "entry.item";
		public static final FhirReferenceClientParam ITEM = new FhirReferenceClientParam(SP_ITEM);

		public Entry() {
			this(null);
		}
		
		public Entry(CuraMedicationDispensePeriodListFHIR._Entry fhir) {
			// A null argument gets a fresh empty _Entry, so the wrapped object is never null and
			// the accessors below can call it directly.
			super(fhir == null ? new CuraMedicationDispensePeriodListFHIR._Entry() : fhir );
		}
		
		/**
		 * Each call builds a new Reference around the item currently stored.
		 */
		public Reference<CuraMedicationDispense> getItem() { return new Reference<CuraMedicationDispense>(fhir._getItem()); }
		public Entry setItem(Reference<CuraMedicationDispense> theValue) { 
			fhir._setItem(theValue == null ? null : theValue.getBaseDt());
			return this;
		}
		
	}
	public CuraMedicationDispensePeriodList() {
		this(null);
	}
	public CuraMedicationDispensePeriodList(CuraMedicationDispensePeriodListFHIR theFhir) {
		// A null resource is replaced by a new empty one, which then gets the profile from
		// registerProfile.
		super(theFhir == null ? new CuraMedicationDispensePeriodListFHIR() : theFhir);
		// The profile check runs here, so the constructor rejects a resource with the wrong
		// profile. For example, profiles [] gets FHIR_PROFILE added, while profiles ["x"] throws
		// IllegalStateException.
		registerProfile();
	}

	// Adds the main profile when none is set; otherwise it must already be present.
	private void registerProfile() {
		// Flattens the meta profile entries to their string values so that the emptiness and
		// containment checks can compare plain strings.
		List<String> profiles = fhir.getMeta().getProfile().stream().map((p) -> p.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

	@Override
	public Reference<CuraMedicationDispensePeriodList> getReference() {
		return new Reference<CuraMedicationDispensePeriodList>(this);
	}
	@Override
	public String getFhirName() { return FHIR_NAME; }
	@Override
	public String getFhirId() { return FHIR_ID; }
	@Override
	public String getFhirProfile() { return FHIR_PROFILE; }

	public Period getPeriod() { return new Period(fhir._getPeriod()); }
	public CuraMedicationDispensePeriodList setPeriod(Period theValue) { 
		fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	@Override
	public CuraUnfinished getUnfinished() { return new CuraUnfinished(fhir._getUnfinished()); }
	@Override
	public CuraMedicationDispensePeriodList setUnfinished(CuraUnfinished theValue) { 
		fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	/**
	 * The citizen is stored in the FHIR subject field, which the SUBJECT search parameter and
	 * INCLUDE_SUBJECT also target.
	 */
	public Reference<CuraCitizen> getCitizen() { return new Reference<CuraCitizen>(fhir._getSubject()); }
	public CuraMedicationDispensePeriodList setCitizen(Reference<CuraCitizen> theValue) { 
		fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	public ListStatusEnum getStatus() { 
		// An empty status code returns null here and never reaches getValueAsEnum.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		return fhir._getStatus().getValueAsEnum();
	}
	public CuraMedicationDispensePeriodList setStatus(ListStatusEnum theValue) { 
		// Binds the enum to the ListStatusEnum value set. A null argument clears the status.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<ListStatusEnum>(ListStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}
	public ListModeEnum getMode() { 
		// An empty mode code returns null, the same way as getStatus.
		if (fhir._getMode().isEmpty()) {
			return null;
		}
		return fhir._getMode().getValueAsEnum();
	}
	/**
	 * Builds new Entry wrappers on every call and keeps null elements as null. The returned list
	 * is unmodifiable, so adding to it throws UnsupportedOperationException and callers must use
	 * addEntry instead.
	 */
	public List<Entry> getEntries() { 
		List<CuraMedicationDispensePeriodListFHIR._Entry> list = fhir._getEntry();
		List<Entry> result = new ArrayList<CuraMedicationDispensePeriodList.Entry>();
		for (CuraMedicationDispensePeriodListFHIR._Entry fhirEntry : list) {
			result.add(fhirEntry == null ? null : new Entry(fhirEntry));
		}
		return Collections.unmodifiableList(result);
	}
	/**
	 * A null list clears all entries. Otherwise the entries are replaced by the underlying
	 * datatypes in the same order, and null elements stay null.
	 */
	public CuraMedicationDispensePeriodList setEntries(List<Entry> curaList) { 
		if (curaList == null) {
			fhir._setEntry(null);
			return this;
		}
		List<CuraMedicationDispensePeriodListFHIR._Entry> list = new ArrayList<>();
		for (Entry curaEntry : curaList) {
			list.add(curaEntry == null ? null : curaEntry.getBaseDt());
		}
		fhir._setEntry(list);
		return this;
	}
	public CuraMedicationDispensePeriodList addEntry(Entry curaObj) {
		// Appends the entry's underlying datatype. A null argument appends a null element instead
		// of being ignored.
		fhir._getEntry().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	/**
	 * Creates an empty Entry, appends it and returns it so the caller can set its item.
	 */
	public Entry addEntry() {
		Entry result = new Entry();
		addEntry(result);
		return result;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Resolves the values by delegating to the FHIR class.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
	/**
	 * Maps each supported search-parameter name to its client parameter, with "_id" mapped to the
	 * inherited RES_ID. It stays null until the first call to getClientParamMap.
	 */
	private static Map<String, IParam> clientParamMap;
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_PERIOD, PERIOD);
		clientParamMap.put(SP_PERIOD_START, PERIOD_START);
		clientParamMap.put(SP_PERIOD_END, PERIOD_END);
		clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
		clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
		clientParamMap.put(SP_SUBJECT, SUBJECT);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_MODE, MODE);
		clientParamMap.put(Entry.SP_ITEM, Entry.ITEM);
	}
	
	/**
	 * The method is synchronized so that concurrent first calls build the map only once and never
	 * see it half filled. Callers get a read-only view, so the shared map cannot be changed from
	 * outside.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);		
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Names missing from the map return null. For example, "subject" gives SUBJECT,
		// "entry.item" gives Entry.ITEM, and "foo" gives null.
		return getClientParamMap().get(searchParam);
	}

}
