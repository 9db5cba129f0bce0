/*
 * Wraps a ChargeItemFHIR resource, held in the inherited fhir field, in typed getters and
 * chainable setters that read and write straight through to it. The constructors create or accept
 * that resource and then make sure its meta lists FHIR_PROFILE, failing if other profiles are
 * present without it. The static constants name each searchable field three ways: as a FIELD base
 * name, as a SearchParamDefinition string, and as a HAPI client param. A lazily built static map
 * joins the bare search names to the client params, and getClientParam looks names up in it.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.ChargeItemFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.api.valuesets.ChargeItemStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Presents the charge item as a Basic resource with logical id ChargeItem. The class declares no
 * instance fields of its own, so all per-item state lives in the wrapped resource, and the only
 * static state is the shared parameter map.
 */
public class ChargeItem extends FhirWrapper<ChargeItemFHIR> {
	/**
	 * FIELD constants are the base names of the client params below, and derived names append a
	 * suffix. For example, FIELD_QUANTITY + ".unit" gives "quantity.unit", the same string as
	 * SP_QUANTITY_UNIT, which initClientParamMap uses as the key.
	 */
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_QUANTITY = "quantity";
	public static final String FIELD_OCCURENCE = "occurence";
	public static final String FIELD_ACCOUNTINGCODES = "accountingCodes";
	public static final String FIELD_RATEUNIT = "rateUnit";
	public static final String FIELD_RATE = "rate";
	public static final String FIELD_ACTIVITYPERIOD = "activityPeriod";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_SUBJECT = "subject";

	public static final String VS_STATUS = "http://curafhir.dk/vs/charge-item-status";
	public static final String VS_RATEUNIT = "http://curafhir.dk/vs/activityRateUnit-valueSet";
	/**
	 * registerProfile adds this profile when the resource has none and otherwise requires it among
	 * the existing ones, and getFhirProfile returns it.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/ChargeItem";

	/**
	 * Returned by getFhirName, and also the resource type prefix in every SearchParamDefinition
	 * path and in INCLUDE_SUBJECT.
	 */
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "ChargeItem";

	/**
	 * Each annotation names the parameter "Basic-" plus the field path, while the constant's value
	 * is the bare dotted path. Only the bare value is used as a map key, so it must keep matching
	 * the name of the corresponding client param below.
	 */
	@SearchParamDefinition(name = "Basic-accountingCodes", path = "Basic.accountingCodes")
	public static final String SP_ACCOUNTINGCODES = "accountingCodes";
	@SearchParamDefinition(name = "Basic-status", path = "Basic.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "Basic-quantity", path = "Basic.quantity")
	public static final String SP_QUANTITY = "quantity";
	@SearchParamDefinition(name = "Basic-quantity-value", path = "Basic.quantity.value")
	public static final String SP_QUANTITY_VALUE = "quantity.value";
	@SearchParamDefinition(name = "Basic-quantity-comparator", path = "Basic.quantity.comparator")
	public static final String SP_QUANTITY_COMPARATOR = "quantity.comparator";
	@SearchParamDefinition(name = "Basic-quantity-unit", path = "Basic.quantity.unit")
	public static final String SP_QUANTITY_UNIT = "quantity.unit";
	@SearchParamDefinition(name = "Basic-quantity-system", path = "Basic.quantity.system")
	public static final String SP_QUANTITY_SYSTEM = "quantity.system";
	@SearchParamDefinition(name = "Basic-quantity-code", path = "Basic.quantity.code")
	public static final String SP_QUANTITY_CODE = "quantity.code";
	@SearchParamDefinition(name = "Basic-occurence", path = "Basic.occurence")
	public static final String SP_OCCURENCE = "occurence";
	@SearchParamDefinition(name = "Basic-occurence-start", path = "Basic.occurence.start")
	public static final String SP_OCCURENCE_START = "occurence.start";
	@SearchParamDefinition(name = "Basic-occurence-end", path = "Basic.occurence.end")
	public static final String SP_OCCURENCE_END = "occurence.end";
	@SearchParamDefinition(name = "Basic-accountingCodes-coding", path = "Basic.accountingCodes.coding")
	public static final String SP_ACCOUNTINGCODES_CODING = "accountingCodes.coding";
	@SearchParamDefinition(name = "Basic-accountingCodes-coding-system", path = "Basic.accountingCodes.coding.system")
	public static final String SP_ACCOUNTINGCODES_CODING_SYSTEM = "accountingCodes.coding.system";
	@SearchParamDefinition(name = "Basic-accountingCodes-coding-version", path = "Basic.accountingCodes.coding.version")
	public static final String SP_ACCOUNTINGCODES_CODING_VERSION = "accountingCodes.coding.version";
	@SearchParamDefinition(name = "Basic-accountingCodes-coding-code", path = "Basic.accountingCodes.coding.code")
	public static final String SP_ACCOUNTINGCODES_CODING_CODE = "accountingCodes.coding.code";
	@SearchParamDefinition(name = "Basic-accountingCodes-coding-display", path = "Basic.accountingCodes.coding.display")
	public static final String SP_ACCOUNTINGCODES_CODING_DISPLAY = "accountingCodes.coding.display";
	@SearchParamDefinition(name = "Basic-accountingCodes-coding-userSelected", path = "Basic.accountingCodes.coding.userSelected")
	public static final String SP_ACCOUNTINGCODES_CODING_USERSELECTED = "accountingCodes.coding.userSelected";
	@SearchParamDefinition(name = "Basic-accountingCodes-text", path = "Basic.accountingCodes.text")
	public static final String SP_ACCOUNTINGCODES_TEXT = "accountingCodes.text";
	@SearchParamDefinition(name = "Basic-rateUnit", path = "Basic.rateUnit")
	public static final String SP_RATEUNIT = "rateUnit";
	@SearchParamDefinition(name = "Basic-rate", path = "Basic.rate")
	public static final String SP_RATE = "rate";
	@SearchParamDefinition(name = "Basic-activityPeriod", path = "Basic.activityPeriod")
	public static final String SP_ACTIVITYPERIOD = "activityPeriod";
	@SearchParamDefinition(name = "Basic-activityPeriod-start", path = "Basic.activityPeriod.start")
	public static final String SP_ACTIVITYPERIOD_START = "activityPeriod.start";
	@SearchParamDefinition(name = "Basic-activityPeriod-end", path = "Basic.activityPeriod.end")
	public static final String SP_ACTIVITYPERIOD_END = "activityPeriod.end";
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
	 * The param class is chosen per value kind: StringClientParam for text-like fields (including
	 * status and rateUnit), TokenClientParam for quantity, quantity value, codings and rate,
	 * UriClientParam for system fields, DateClientParam for period bounds, and
	 * FhirReferenceClientParam for the subject.
	 */
	public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);
	public static final TokenClientParam QUANTITY = new TokenClientParam(FIELD_QUANTITY);
	public static final TokenClientParam QUANTITY_VALUE = new TokenClientParam(FIELD_QUANTITY + ".value");
	public static final StringClientParam QUANTITY_COMPARATOR = new StringClientParam(FIELD_QUANTITY + ".comparator");
	public static final StringClientParam QUANTITY_UNIT = new StringClientParam(FIELD_QUANTITY + ".unit");
	public static final UriClientParam QUANTITY_SYSTEM = new UriClientParam(FIELD_QUANTITY + ".system");
	public static final StringClientParam QUANTITY_CODE = new StringClientParam(FIELD_QUANTITY + ".code");
	public static final DateClientParam OCCURENCE = new DateClientParam(FIELD_OCCURENCE);
	public static final DateClientParam OCCURENCE_START = new DateClientParam(FIELD_OCCURENCE + ".start");
	public static final DateClientParam OCCURENCE_END = new DateClientParam(FIELD_OCCURENCE + ".end");
	public static final TokenClientParam ACCOUNTINGCODES = new TokenClientParam(FIELD_ACCOUNTINGCODES);
	public static final TokenClientParam ACCOUNTINGCODES_CODING = new TokenClientParam(FIELD_ACCOUNTINGCODES + ".coding");
	public static final UriClientParam ACCOUNTINGCODES_CODING_SYSTEM = new UriClientParam(FIELD_ACCOUNTINGCODES + ".coding.system");
	public static final StringClientParam ACCOUNTINGCODES_CODING_VERSION = new StringClientParam(FIELD_ACCOUNTINGCODES + ".coding.version");
	public static final StringClientParam ACCOUNTINGCODES_CODING_CODE = new StringClientParam(FIELD_ACCOUNTINGCODES + ".coding.code");
	public static final StringClientParam ACCOUNTINGCODES_CODING_DISPLAY = new StringClientParam(FIELD_ACCOUNTINGCODES + ".coding.display");
	public static final TokenClientParam ACCOUNTINGCODES_CODING_USERSELECTED = new TokenClientParam(FIELD_ACCOUNTINGCODES + ".coding.userSelected");
	public static final StringClientParam ACCOUNTINGCODES_TEXT = new StringClientParam(FIELD_ACCOUNTINGCODES + ".text");
	public static final StringClientParam RATEUNIT = new StringClientParam(FIELD_RATEUNIT);
	public static final TokenClientParam RATE = new TokenClientParam(FIELD_RATE);
	public static final DateClientParam ACTIVITYPERIOD = new DateClientParam(FIELD_ACTIVITYPERIOD);
	public static final DateClientParam ACTIVITYPERIOD_START = new DateClientParam(FIELD_ACTIVITYPERIOD + ".start");
	public static final DateClientParam ACTIVITYPERIOD_END = new DateClientParam(FIELD_ACTIVITYPERIOD + ".end");
	public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(FIELD_CODE + ".coding");
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(FIELD_CODE + ".coding.system");
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(FIELD_CODE + ".coding.version");
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(FIELD_CODE + ".coding.code");
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(FIELD_CODE + ".coding.display");
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(FIELD_CODE + ".coding.userSelected");
	public static final StringClientParam CODE_TEXT = new StringClientParam(FIELD_CODE + ".text");
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(FIELD_SUBJECT);

	/**
	 * HAPI include spec for fetching the resource referenced by subject together with search
	 * results.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");

	/**
	 * Passing null makes the other constructor create a fresh, empty ChargeItemFHIR.
	 */
	public ChargeItem() {
		this(null);
	}

	/**
	 * The null check must come before super so the inherited field is never null. registerProfile
	 * then runs on every construction, so wrapping a resource whose profiles are non-empty but
	 * lack FHIR_PROFILE throws IllegalStateException.
	 */
	public ChargeItem(ChargeItemFHIR basic) {
		super(basic == null ? new ChargeItemFHIR() : basic);

		registerProfile();
	}

	/**
	 * Collects the string values of the meta profiles and handles three cases. With an empty list,
	 * FHIR_PROFILE is added, which tags new resources. With a non-empty list that contains it,
	 * nothing changes. Otherwise construction fails, for example profiles [X] gives "Main profile
	 * not among profiles [X]".
	 */
	private void registerProfile() {
		List<String> profiles = this.fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if (profiles.isEmpty()) {
			this.fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	@Override
	public Reference<ChargeItem> getReference() {
		return new Reference<ChargeItem>(this);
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

	// Fields
	/**
	 * Status of the charge item, or null if unset.
	 * */
	public ChargeItemStatus getStatus() {
		return this.fhir._getStatus().isEmpty() ? null : this.fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Null is passed through to clear the status. Otherwise the enum is wrapped in a BoundCodeDt
	 * tied to ChargeItemStatus.VALUESET_BINDER, and the wrapper is returned for chaining.
	 */
	public ChargeItem setStatus(ChargeItemStatus value) {
		this.fhir._setStatus(value == null ? null : new BoundCodeDt<ChargeItemStatus>(ChargeItemStatus.VALUESET_BINDER, value));
		return this;
	}

	/**
	 * quantity: The quantity of the charge item.
	 * */
	public QuantityDt getQuantity() {
		return this.fhir._getQuantity();
	}

	public ChargeItem setQuantity(QuantityDt value) {
		this.fhir._setQuantity(value);
		return this;
	}

	/**
	 * occurence: Cura Period about when this Charge Item occured.
	 * */
	public Period getOccurence() {
		return new Period(this.fhir._getOccurence());
	}

	/**
	 * Stores the Period's base element, and null is passed through to clear the field.
	 */
	public ChargeItem setOccurence(Period value) {
		this.fhir._setOccurence(value == null ? null : value.getBaseDt());
		return this;
	}

	/**
	 * accountingCodes: Read-only view of the accounting codes.
	 * */
	public List<CodeableConceptDt> getAccountingCodes() {
		List<CodeableConceptDt> fhirValue = this.fhir._getAccountingCodes();
		List<CodeableConceptDt> result = new ArrayList<>();
		for (CodeableConceptDt item : fhirValue) {
			result.add((item == null ? null : item));
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * Null is passed through to the underlying setter. Otherwise the caller's list is copied
	 * element by element, so later changes to that list do not reach the resource, and null
	 * elements are copied as they are.
	 */
	public ChargeItem setAccountingCodes(List<CodeableConceptDt> curaObj) {
		if (curaObj == null) {
			this.fhir._setAccountingCodes(null);
		} else {
			List<CodeableConceptDt> list = new ArrayList<>();
			for (CodeableConceptDt item : curaObj) {
				list.add(item);
			}

			this.fhir._setAccountingCodes(list);
		}
		return this;

	}

	/**
	 * Appends to the list returned by _getAccountingCodes, with no null check on the value, so the
	 * addition only sticks if that list is the one the resource keeps.
	 */
	public ChargeItem addAccountingCodes(CodeableConceptDt value) {
		this.fhir._getAccountingCodes().add(value);
		return this;
	}

	/**
	 * Creates an empty concept, appends it through the overload above, and returns it so the
	 * caller can fill it in place.
	 */
	public CodeableConceptDt addAccountingCodes() {
		CodeableConceptDt newType = new CodeableConceptDt();
		this.addAccountingCodes(newType);
		return newType;
	}

	/**
	 * rateUnit: The unit the rate applies to, or null if unset.
	 * */
	public ActivityRateUnitEnum getRateUnit() {
		return this.fhir._getRateUnit().isEmpty() ? null : this.fhir._getRateUnit().getValueAsEnum();
	}

	/**
	 * Same null handling as setStatus, but the code is bound with
	 * ActivityRateUnitEnum.VALUESET_BINDER.
	 */
	public ChargeItem setRateUnit(ActivityRateUnitEnum value) {
		this.fhir._setRateUnit(value == null ? null : new BoundCodeDt<ActivityRateUnitEnum>(ActivityRateUnitEnum.VALUESET_BINDER, value));
		return this;
	}

	/**
	 *  rate: The rate of the charge item.
	 */
	public DecimalDt getRate() {
		return this.fhir._getRate();
	}

	/**
	 * The DecimalDt is stored as given, and null is handed on unchanged.
	 */
	public ChargeItem setRate(DecimalDt value) {
		this.fhir._setRate(value);
		return this;
	}

	/**
	 * activityPeriod: The period of the activity this charge item pertains to.
	 * */
	public Period getActivityPeriod() {
		return new Period(this.fhir._getActivityPeriod());
	}

	public ChargeItem setActivityPeriod(Period value) {
		this.fhir._setActivityPeriod(value == null ? null : value.getBaseDt());
		return this;
	}

	/**
	 * code: The code of the charge item.
	 * */
	public CodeableConceptDt getCode() {
		return this.fhir._getCode();
	}

	/**
	 * citizen: The subject of the ChargeItem.
	 * */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>(this.fhir._getSubject());
	}

	/**
	 * Null clears the subject. Otherwise the reference's base element is stored.
	 */
	public ChargeItem setCitizen(Reference<CuraCitizen> value) {
		this.fhir._setSubject(value == null ? null : value.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return this.fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Cache from bare search name to client param, shared by all instances. It is created only
	 * inside the synchronized getClientParamMap.
	 */
	private static Map<String, IParam> clientParamMap;

	/**
	 * Puts one entry per SP constant and maps "_id" to RES_ID. For example, "quantity.unit" maps
	 * to QUANTITY_UNIT, whose own name is also "quantity.unit". It must run only under the class
	 * lock taken by getClientParamMap, because it assigns the field before filling it.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();

		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_QUANTITY, QUANTITY);
		clientParamMap.put(SP_QUANTITY_VALUE, QUANTITY_VALUE);
		clientParamMap.put(SP_QUANTITY_COMPARATOR, QUANTITY_COMPARATOR);
		clientParamMap.put(SP_QUANTITY_UNIT, QUANTITY_UNIT);
		clientParamMap.put(SP_QUANTITY_SYSTEM, QUANTITY_SYSTEM);
		clientParamMap.put(SP_QUANTITY_CODE, QUANTITY_CODE);
		clientParamMap.put(SP_OCCURENCE, OCCURENCE);
		clientParamMap.put(SP_OCCURENCE_START, OCCURENCE_START);
		clientParamMap.put(SP_OCCURENCE_END, OCCURENCE_END);
		clientParamMap.put(SP_ACCOUNTINGCODES, ACCOUNTINGCODES);
		clientParamMap.put(SP_ACCOUNTINGCODES_CODING, ACCOUNTINGCODES_CODING);
		clientParamMap.put(SP_ACCOUNTINGCODES_CODING_SYSTEM, ACCOUNTINGCODES_CODING_SYSTEM);
		clientParamMap.put(SP_ACCOUNTINGCODES_CODING_VERSION, ACCOUNTINGCODES_CODING_VERSION);
		clientParamMap.put(SP_ACCOUNTINGCODES_CODING_CODE, ACCOUNTINGCODES_CODING_CODE);
		clientParamMap.put(SP_ACCOUNTINGCODES_CODING_DISPLAY, ACCOUNTINGCODES_CODING_DISPLAY);
		clientParamMap.put(SP_ACCOUNTINGCODES_CODING_USERSELECTED, ACCOUNTINGCODES_CODING_USERSELECTED);
		clientParamMap.put(SP_ACCOUNTINGCODES_TEXT, ACCOUNTINGCODES_TEXT);
		clientParamMap.put(SP_RATEUNIT, RATEUNIT);
		clientParamMap.put(SP_RATE, RATE);
		clientParamMap.put(SP_ACTIVITYPERIOD, ACTIVITYPERIOD);
		clientParamMap.put(SP_ACTIVITYPERIOD_START, ACTIVITYPERIOD_START);
		clientParamMap.put(SP_ACTIVITYPERIOD_END, ACTIVITYPERIOD_END);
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
	 * Builds the map on the first call, and synchronizing on the class keeps concurrent first
	 * calls from building it twice. Each call returns a new unmodifiable view of the same map, so
	 * callers cannot change the entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}

}
