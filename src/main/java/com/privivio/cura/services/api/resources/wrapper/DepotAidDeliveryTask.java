/*
 * Wraps a FHIR Basic resource object of type DepotAidDeliveryTaskFHIR behind typed accessors, and
 * supplies the names and client parameter objects used to search for such resources. Each getter
 * reads the wrapped object through its underscore _get method and turns the result into a project
 * wrapper, an enum or a plain Java value. Each setter converts the other way, passes null through
 * to clear the element, and returns this so that calls can chain. Both constructors end in a
 * profile check, so when construction returns the resource's meta lists FHIR_PROFILE. On the
 * search side, each SP_ name is paired with a client parameter constant of a matching kind, and a
 * lazily built static map shared by all instances lets code look a parameter up by its name
 * string.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidDeliveryTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;
import com.privivio.cura.services.api.valuesets.SupplyRequestReason;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The inherited fhir field is the object that every accessor below reads and writes; the generic
 * argument lets those calls reach its underscore methods without casts.
 */
public class DepotAidDeliveryTask extends FhirWrapper<DepotAidDeliveryTaskFHIR> {
	/**
	 * Static, so one map serves every instance of the class; it stays null until getClientParamMap
	 * first runs, and it is only assigned on that synchronized path.
	 */
	private static Map<String, IParam> clientParamMap;

	/** Code: DepotAidDeliveryTask */
	public static final String FHIR_ID = "DepotAidDeliveryTask";

	/** Profile: http://curafhir.dk/p/DepotAidDeliveryTask */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidDeliveryTask";

	/** Name: Basic */
	public static final String FHIR_NAME = "Basic";

	/** Fieldname: status */
	public static final String FIELD_STATUS = "status";

	/** Fieldname: orderedItem */
	public static final String FIELD_ORDEREDITEM = "orderedItem";

	/** Fieldname: reason */
	public static final String FIELD_REASON = "reason";

	/** Fieldname: basedOn */
	public static final String FIELD_BASEDON = "basedOn";

	/** Fieldname: deviceEntity */
	public static final String FIELD_DEVICEENTITY = "deviceEntity";

	/** Fieldname: requiresPurchase */
	public static final String FIELD_REQUIRESPURCHASE = "requiresPurchase";

	/** Fieldname: taggingOnly */
	public static final String FIELD_TAGGINGONLY = "taggingOnly";

	/** Fieldname: ownership */
	public static final String FIELD_OWNERSHIP = "ownership";

	/** Fieldname: shouldReturnToOwnerAfterUse */
	public static final String FIELD_SHOULDRETURNTOOWNERAFTERUSE = "shouldReturnToOwnerAfterUse";

	/** Fieldname: comment */
	public static final String FIELD_COMMENT = "comment";

	/** Fieldname: requiresAdjustment */
	public static final String FIELD_REQUIRESADJUSTMENT = "requiresAdjustment";

	/** Fieldname: adjustmentDescription */
	public static final String FIELD_ADJUSTMENTDESCRIPTION = "adjustmentDescription";

	/** Fieldname: worksheet */
	public static final String FIELD_WORKSHEET = "worksheet";

	/** Fieldname: orderedEntity */
	public static final String FIELD_ORDEREDENTITY = "orderedEntity";

	/** Fieldname: code */
	public static final String FIELD_CODE = "code";

	/**
	 * Neither value-set URI is read by the methods here; setStatus and setReason take their
	 * bindings from the enum classes' VALUESET_BINDER instead.
	 */
	public static final String VS_STATUS = "http://curafhir.dk/vs/aidRequisitionTaskStatus-valueSet";

	public static final String VS_REASON = "http://curafhir.dk/vs/supplyRequestReason";

	/**
	 * Each SearchParamDefinition names a search parameter as Basic followed by its path, and
	 * records the element path on the Basic resource. The constant's own value is the shorter name
	 * used as the key in the client parameter map and as the name of the matching client
	 * parameter. Dotted names such as reason.coding.code address parts nested inside a complex
	 * element.
	 */
	@SearchParamDefinition(name = "Basic-status", path = "Basic.status")
	public static final String SP_STATUS = "status";

	@SearchParamDefinition(name = "Basic-orderedItem", path = "Basic.orderedItem")
	public static final String SP_ORDEREDITEM = "orderedItem";

	@SearchParamDefinition(name = "Basic-reason", path = "Basic.reason")
	public static final String SP_REASON = "reason";

	@SearchParamDefinition(name = "Basic-reason-coding", path = "Basic.reason.coding")
	public static final String SP_REASON_CODING = "reason.coding";

	@SearchParamDefinition(name = "Basic-reason-coding-system", path = "Basic.reason.coding.system")
	public static final String SP_REASON_CODING_SYSTEM = "reason.coding.system";

	@SearchParamDefinition(name = "Basic-reason-coding-version", path = "Basic.reason.coding.version")
	public static final String SP_REASON_CODING_VERSION = "reason.coding.version";

	@SearchParamDefinition(name = "Basic-reason-coding-code", path = "Basic.reason.coding.code")
	public static final String SP_REASON_CODING_CODE = "reason.coding.code";

	@SearchParamDefinition(name = "Basic-reason-coding-display", path = "Basic.reason.coding.display")
	public static final String SP_REASON_CODING_DISPLAY = "reason.coding.display";

	@SearchParamDefinition(name = "Basic-reason-coding-userSelected", path = "Basic.reason.coding.userSelected")
	public static final String SP_REASON_CODING_USERSELECTED = "reason.coding.userSelected";

	@SearchParamDefinition(name = "Basic-reason-text", path = "Basic.reason.text")
	public static final String SP_REASON_TEXT = "reason.text";

	@SearchParamDefinition(name = "Basic-basedOn", path = "Basic.basedOn")
	public static final String SP_BASEDON = "basedOn";

	@SearchParamDefinition(name = "Basic-basedOn-use", path = "Basic.basedOn.use")
	public static final String SP_BASEDON_USE = "basedOn.use";

	@SearchParamDefinition(name = "Basic-basedOn-type", path = "Basic.basedOn.type")
	public static final String SP_BASEDON_TYPE = "basedOn.type";

	@SearchParamDefinition(name = "Basic-basedOn-type-coding", path = "Basic.basedOn.type.coding")
	public static final String SP_BASEDON_TYPE_CODING = "basedOn.type.coding";

	@SearchParamDefinition(name = "Basic-basedOn-type-coding-system", path = "Basic.basedOn.type.coding.system")
	public static final String SP_BASEDON_TYPE_CODING_SYSTEM = "basedOn.type.coding.system";

	@SearchParamDefinition(name = "Basic-basedOn-type-coding-version", path = "Basic.basedOn.type.coding.version")
	public static final String SP_BASEDON_TYPE_CODING_VERSION = "basedOn.type.coding.version";

	@SearchParamDefinition(name = "Basic-basedOn-type-coding-code", path = "Basic.basedOn.type.coding.code")
	public static final String SP_BASEDON_TYPE_CODING_CODE = "basedOn.type.coding.code";

	@SearchParamDefinition(name = "Basic-basedOn-type-coding-display", path = "Basic.basedOn.type.coding.display")
	public static final String SP_BASEDON_TYPE_CODING_DISPLAY = "basedOn.type.coding.display";

	@SearchParamDefinition(name = "Basic-basedOn-type-coding-userSelected", path = "Basic.basedOn.type.coding.userSelected")
	public static final String SP_BASEDON_TYPE_CODING_USERSELECTED = "basedOn.type.coding.userSelected";

	@SearchParamDefinition(name = "Basic-basedOn-type-text", path = "Basic.basedOn.type.text")
	public static final String SP_BASEDON_TYPE_TEXT = "basedOn.type.text";

	@SearchParamDefinition(name = "Basic-basedOn-system", path = "Basic.basedOn.system")
	public static final String SP_BASEDON_SYSTEM = "basedOn.system";

	@SearchParamDefinition(name = "Basic-basedOn-value", path = "Basic.basedOn.value")
	public static final String SP_BASEDON_VALUE = "basedOn.value";

	@SearchParamDefinition(name = "Basic-basedOn-period", path = "Basic.basedOn.period")
	public static final String SP_BASEDON_PERIOD = "basedOn.period";

	@SearchParamDefinition(name = "Basic-basedOn-period-start", path = "Basic.basedOn.period.start")
	public static final String SP_BASEDON_PERIOD_START = "basedOn-period-start";

	@SearchParamDefinition(name = "Basic-basedOn-period-end", path = "Basic.basedOn.period.end")
	public static final String SP_BASEDON_PERIOD_END = "basedOn-period-end";

	@SearchParamDefinition(name = "Basic-basedOn-assigner", path = "Basic.basedOn.assigner")
	public static final String SP_BASEDON_ASSIGNER = "basedOn.assigner";

	@SearchParamDefinition(name = "Basic-deviceEntity", path = "Basic.deviceEntity")
	public static final String SP_DEVICEENTITY = "deviceEntity";

	@SearchParamDefinition(name = "Basic-requiresPurchase", path = "Basic.requiresPurchase")
	public static final String SP_REQUIRESPURCHASE = "requiresPurchase";

	@SearchParamDefinition(name = "Basic-taggingOnly", path = "Basic.taggingOnly")
	public static final String SP_TAGGINGONLY = "taggingOnly";

	@SearchParamDefinition(name = "Basic-ownership", path = "Basic.ownership")
	public static final String SP_OWNERSHIP = "ownership";

	@SearchParamDefinition(name = "Basic-ownership-system", path = "Basic.ownership.system")
	public static final String SP_OWNERSHIP_SYSTEM = "ownership.system";

	@SearchParamDefinition(name = "Basic-ownership-version", path = "Basic.ownership.version")
	public static final String SP_OWNERSHIP_VERSION = "ownership.version";

	@SearchParamDefinition(name = "Basic-ownership-code", path = "Basic.ownership.code")
	public static final String SP_OWNERSHIP_CODE = "ownership.code";

	@SearchParamDefinition(name = "Basic-ownership-display", path = "Basic.ownership.display")
	public static final String SP_OWNERSHIP_DISPLAY = "ownership.display";

	@SearchParamDefinition(name = "Basic-ownership-userSelected", path = "Basic.ownership.userSelected")
	public static final String SP_OWNERSHIP_USERSELECTED = "ownership.userSelected";

	@SearchParamDefinition(name = "Basic-shouldReturnToOwnerAfterUse", path = "Basic.shouldReturnToOwnerAfterUse")
	public static final String SP_SHOULDRETURNTOOWNERAFTERUSE = "shouldReturnToOwnerAfterUse";

	@SearchParamDefinition(name = "Basic-comment", path = "Basic.comment")
	public static final String SP_COMMENT = "comment";

	@SearchParamDefinition(name = "Basic-requiresAdjustment", path = "Basic.requiresAdjustment")
	public static final String SP_REQUIRESADJUSTMENT = "requiresAdjustment";

	@SearchParamDefinition(name = "Basic-adjustmentDescription", path = "Basic.adjustmentDescription")
	public static final String SP_ADJUSTMENTDESCRIPTION = "adjustmentDescription";

	@SearchParamDefinition(name = "Basic-worksheet", path = "Basic.worksheet")
	public static final String SP_WORKSHEET = "worksheet";

	@SearchParamDefinition(name = "Basic-orderedEntity", path = "Basic.orderedEntity")
	public static final String SP_ORDEREDENTITY = "orderedEntity";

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

	/**
	 * Each client parameter below is built from the SP_ constant with the same suffix. Its class
	 * decides which query operations a caller gets; for example, STATUS is matched as a string,
	 * while REASON is a token parameter that takes a system and a code.
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

	/**
	 * The reference-valued elements (orderedItem, basedOn.assigner, deviceEntity, worksheet and
	 * orderedEntity) use FhirReferenceClientParam rather than a library parameter type.
	 */
	public static final FhirReferenceClientParam ORDEREDITEM = new FhirReferenceClientParam(SP_ORDEREDITEM);

	public static final TokenClientParam REASON = new TokenClientParam(SP_REASON);

	public static final TokenClientParam REASON_CODING = new TokenClientParam(SP_REASON_CODING);

	public static final UriClientParam REASON_CODING_SYSTEM = new UriClientParam(SP_REASON_CODING_SYSTEM);

	public static final StringClientParam REASON_CODING_VERSION = new StringClientParam(SP_REASON_CODING_VERSION);

	public static final StringClientParam REASON_CODING_CODE = new StringClientParam(SP_REASON_CODING_CODE);

	public static final StringClientParam REASON_CODING_DISPLAY = new StringClientParam(SP_REASON_CODING_DISPLAY);

	public static final TokenClientParam REASON_CODING_USERSELECTED = new TokenClientParam(
			SP_REASON_CODING_USERSELECTED);

	public static final StringClientParam REASON_TEXT = new StringClientParam(SP_REASON_TEXT);

	public static final TokenClientParam BASEDON = new TokenClientParam(SP_BASEDON);

	public static final StringClientParam BASEDON_USE = new StringClientParam(SP_BASEDON_USE);

	public static final TokenClientParam BASEDON_TYPE = new TokenClientParam(SP_BASEDON_TYPE);

	public static final TokenClientParam BASEDON_TYPE_CODING = new TokenClientParam(SP_BASEDON_TYPE_CODING);

	public static final UriClientParam BASEDON_TYPE_CODING_SYSTEM = new UriClientParam(SP_BASEDON_TYPE_CODING_SYSTEM);

	public static final StringClientParam BASEDON_TYPE_CODING_VERSION = new StringClientParam(
			SP_BASEDON_TYPE_CODING_VERSION);

	public static final StringClientParam BASEDON_TYPE_CODING_CODE = new StringClientParam(SP_BASEDON_TYPE_CODING_CODE);

	public static final StringClientParam BASEDON_TYPE_CODING_DISPLAY = new StringClientParam(
			SP_BASEDON_TYPE_CODING_DISPLAY);

	public static final TokenClientParam BASEDON_TYPE_CODING_USERSELECTED = new TokenClientParam(
			SP_BASEDON_TYPE_CODING_USERSELECTED);

	public static final StringClientParam BASEDON_TYPE_TEXT = new StringClientParam(SP_BASEDON_TYPE_TEXT);

	public static final UriClientParam BASEDON_SYSTEM = new UriClientParam(SP_BASEDON_SYSTEM);

	public static final StringClientParam BASEDON_VALUE = new StringClientParam(SP_BASEDON_VALUE);

	/**
	 * The period, start and end parameters are date parameters, so a query can compare them
	 * against dates instead of matching text.
	 */
	public static final DateClientParam BASEDON_PERIOD = new DateClientParam(SP_BASEDON_PERIOD);

	public static final DateClientParam BASEDON_PERIOD_START = new DateClientParam(SP_BASEDON_PERIOD_START);

	public static final DateClientParam BASEDON_PERIOD_END = new DateClientParam(SP_BASEDON_PERIOD_END);

	public static final FhirReferenceClientParam BASEDON_ASSIGNER = new FhirReferenceClientParam(SP_BASEDON_ASSIGNER);

	public static final FhirReferenceClientParam DEVICEENTITY = new FhirReferenceClientParam(SP_DEVICEENTITY);

	/**
	 * Boolean elements are searched as tokens, so a query passes true or false as the token code.
	 */
	public static final TokenClientParam REQUIRESPURCHASE = new TokenClientParam(SP_REQUIRESPURCHASE);

	public static final TokenClientParam TAGGINGONLY = new TokenClientParam(SP_TAGGINGONLY);

	public static final TokenClientParam OWNERSHIP = new TokenClientParam(SP_OWNERSHIP);

	public static final UriClientParam OWNERSHIP_SYSTEM = new UriClientParam(SP_OWNERSHIP_SYSTEM);

	public static final StringClientParam OWNERSHIP_VERSION = new StringClientParam(SP_OWNERSHIP_VERSION);

	public static final StringClientParam OWNERSHIP_CODE = new StringClientParam(SP_OWNERSHIP_CODE);

	public static final StringClientParam OWNERSHIP_DISPLAY = new StringClientParam(SP_OWNERSHIP_DISPLAY);

	public static final TokenClientParam OWNERSHIP_USERSELECTED = new TokenClientParam(SP_OWNERSHIP_USERSELECTED);

	public static final TokenClientParam SHOULDRETURNTOOWNERAFTERUSE = new TokenClientParam(
			SP_SHOULDRETURNTOOWNERAFTERUSE);

	public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);

	public static final TokenClientParam REQUIRESADJUSTMENT = new TokenClientParam(SP_REQUIRESADJUSTMENT);

	public static final StringClientParam ADJUSTMENTDESCRIPTION = new StringClientParam(SP_ADJUSTMENTDESCRIPTION);

	public static final FhirReferenceClientParam WORKSHEET = new FhirReferenceClientParam(SP_WORKSHEET);

	public static final FhirReferenceClientParam ORDEREDENTITY = new FhirReferenceClientParam(SP_ORDEREDENTITY);

	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	/**
	 * @see #SP_ORDEREDITEM
	 */
	public static final Include INCLUDE_ORDEREDITEM = new Include("Basic:orderedItem");

	/**
	 * @see #SP_DEVICEENTITY
	 */
	public static final Include INCLUDE_DEVICEENTITY = new Include("Basic:deviceEntity");

	/**
	 * @see #SP_WORKSHEET
	 */
	public static final Include INCLUDE_WORKSHEET = new Include("Basic:worksheet");

	/**
	 * @see #SP_ORDEREDENTITY
	 */
	public static final Include INCLUDE_ORDEREDENTITY = new Include("Basic:orderedEntity");

	/**
	 * Delegates with null, which makes the other constructor create an empty FHIR object; a fresh
	 * instance therefore gets the profile added rather than checked.
	 */
	public DepotAidDeliveryTask() {
		this(null);
	}

	/**
	 * Takes an existing FHIR object to wrap, or null for a new one. It throws
	 * IllegalStateException when the given object already lists profiles and FHIR_PROFILE is not
	 * among them.
	 */
	public DepotAidDeliveryTask(DepotAidDeliveryTaskFHIR fhir) {
		// The null substitution has to sit inside the super argument, because no statement may run
		// before the super call.
		super(fhir != null ? fhir : new DepotAidDeliveryTaskFHIR());
		// Runs only after super has received the FHIR object, because registerProfile reads it
		// through the fhir field.
		registerProfile();
	}

	/**
	 * Three outcomes: an empty profile list gets FHIR_PROFILE added, a list that contains it is
	 * left unchanged, and any other list throws. Example: [p/Other] throws with a message ending
	 * in [p/Other], while [p/Other, FHIR_PROFILE] passes untouched.
	 */
	private void registerProfile() {
		// Profiles are compared by their string value, so only an exact match of the URI text
		// counts; a different case or a trailing slash fails the check.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue())
				.collect(Collectors.toList());
		if (profiles.isEmpty()) {
			// Calls getFhirProfile rather than the constant, so a subclass that overrides it would
			// have its own profile added and checked.
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			if (!profiles.contains(getFhirProfile())) {
				// The message lists every profile found, which shows which profiles a rejected
				// resource carried.
				throw new IllegalStateException("Main profile not among profiles " + profiles);
			}
		}
	}

	@Override
	public com.privivio.cura.services.api.resources.wrapper.common.Reference<DepotAidDeliveryTask> getReference() {
		// A new Reference is built around this wrapper on every call, so two calls never return
		// the same object.
		return new com.privivio.cura.services.api.resources.wrapper.common.Reference<DepotAidDeliveryTask>(this);
	}

	@Override
	public String getFhirName() {
		// "Basic" is the resource type, and it matches the prefix of every search parameter path
		// and include name declared above.
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	@Override
	public String getFhirProfile() {
		// This is the value that registerProfile adds to the meta or requires to be present there.
		return FHIR_PROFILE;
	}

	/**
	 * kind of status FHIR-field: {@value #FIELD_STATUS} (Basic.status)
	 */
	public AidRequisitionTaskStatus getStatus() {
		// isEmpty is checked first, so an unset status returns null instead of reaching
		// getValueAsEnum; the cast relies on the holder's binder producing
		// AidRequisitionTaskStatus values.
		if (fhir._getStatus().isEmpty())
			{ return null; }
		else
			{ return (AidRequisitionTaskStatus) fhir._getStatus().getValueAsEnum(); }
	}

	/**
	 * kind of status FHIR-field: {@value #FIELD_STATUS} (Basic.status)
	 */
	public DepotAidDeliveryTask setStatus(AidRequisitionTaskStatus theValue) {
		// Null clears the element. Otherwise a new BoundCodeDt ties the value to
		// AidRequisitionTaskStatus.VALUESET_BINDER, which converts between the enum and its code
		// string.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(AidRequisitionTaskStatus.VALUESET_BINDER, theValue));
		// Returning this lets setters chain, for example new
		// DepotAidDeliveryTask().setStatus(s).setComment("x"); every setter below follows the same
		// pattern.
		return this;
	}

	/**
	 * kind of orderedItem FHIR-field: {@value #FIELD_ORDEREDITEM}
	 * (Basic.orderedItem)
	 */
	public Reference<DepotAidKind> getOrderedItem() {
		// A new Reference is built around the FHIR reference on each call; the type argument
		// DepotAidKind only fixes the target wrapper type at compile time.
		return new Reference<>(fhir._getOrderedItem());
	}

	/**
	 * kind of orderedItem FHIR-field: {@value #FIELD_ORDEREDITEM}
	 * (Basic.orderedItem)
	 */
	public DepotAidDeliveryTask setOrderedItem(Reference<DepotAidKind> theValue) {
		// Stores the underlying datatype taken from the wrapper with getBaseDt; null clears the
		// element.
		fhir._setOrderedItem(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * kind of reason FHIR-field: {@value #FIELD_REASON} (Basic.reason)
	 */
	public SupplyRequestReason getReason() {
		// getValueAsEnum maps each coding through the SupplyRequestReason binder, and codings the
		// binder does not recognize add no entry. A reason whose codings are all unknown therefore
		// also returns null here.
		if (fhir._getReason().getValueAsEnum().isEmpty())
			{ return null; }
		else
			{
			// The enum set is built a second time here. Only the first element its iterator yields
			// is returned, so when several codings map to values, the rest are left out of the
			// result.
			return (SupplyRequestReason) fhir._getReason().getValueAsEnum().iterator().next();
			}
	}

	/**
	 * kind of reason FHIR-field: {@value #FIELD_REASON} (Basic.reason)
	 */
	public DepotAidDeliveryTask setReason(SupplyRequestReason theValue) {
		// Collections.singleton hands the binder exactly one value, so the new concept carries a
		// single coding, and getReason reads that same value back; null removes the reason.
		fhir._setReason(
				theValue == null ? null : new BoundCodeableConceptDt<>(SupplyRequestReason.VALUESET_BINDER,
						Collections.singleton(theValue)));
		return this;
	}

	/**
	 * kind of basedOn FHIR-field: {@value #FIELD_BASEDON} (Basic.basedOn)
	 */
	public Identifier getBasedOn() {
		// The Identifier wrapper is built fresh around the FHIR identifier on each call, the same
		// way the reference getters work.
		return new Identifier(fhir._getBasedOn());
	}

	/**
	 * kind of basedOn FHIR-field: {@value #FIELD_BASEDON} (Basic.basedOn)
	 */
	public DepotAidDeliveryTask setBasedOn(Identifier theValue) {
		// Passes the identifier's base datatype to the FHIR object; null clears basedOn.
		fhir._setBasedOn(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * kind of deviceEntity FHIR-field: {@value #FIELD_DEVICEENTITY}
	 * (Basic.deviceEntity)
	 */
	public Reference<DepotAidEntity> getDeviceEntity() {
		// Shares the DepotAidEntity target type with getOrderedEntity, but reads a separate
		// element.
		return new Reference<>(fhir._getDeviceEntity());
	}

	/**
	 * kind of deviceEntity FHIR-field: {@value #FIELD_DEVICEENTITY}
	 * (Basic.deviceEntity)
	 */
	public DepotAidDeliveryTask setDeviceEntity(Reference<DepotAidEntity> theValue) {
		// Null clears deviceEntity; any other value stores its base datatype.
		fhir._setDeviceEntity(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * kind of requiresPurchase FHIR-field: {@value #FIELD_REQUIRESPURCHASE}
	 * (Basic.requiresPurchase)
	 */
	public Boolean getRequiresPurchase() {
		// BooleanDt.getValue returns a Boolean object, so a flag held without a value yields null.
		// Callers that unbox it into a boolean must check for null first.
		return fhir._getRequiresPurchase().getValue();
	}

	/**
	 * kind of requiresPurchase FHIR-field: {@value #FIELD_REQUIRESPURCHASE}
	 * (Basic.requiresPurchase)
	 */
	public DepotAidDeliveryTask setRequiresPurchase(Boolean theValue) {
		// Null clears the flag instead of storing false, so an unset flag and false stay distinct.
		fhir._setRequiresPurchase(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * kind of taggingOnly FHIR-field: {@value #FIELD_TAGGINGONLY}
	 * (Basic.taggingOnly)
	 */
	public Boolean getTaggingOnly() {
		// Same null behavior as getRequiresPurchase: a missing value comes back as null, not
		// false.
		return fhir._getTaggingOnly().getValue();
	}

	/**
	 * kind of taggingOnly FHIR-field: {@value #FIELD_TAGGINGONLY}
	 * (Basic.taggingOnly)
	 */
	public DepotAidDeliveryTask setTaggingOnly(Boolean theValue) {
		fhir._setTaggingOnly(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * kind of ownership FHIR-field: {@value #FIELD_OWNERSHIP} (Basic.ownership)
	 */
	public Coding getOwnership() {
		// The ownership Coding is wrapped fresh on each call; its system, code and display are the
		// parts the OWNERSHIP_ parameters search.
		return new Coding(fhir._getOwnership());
	}

	/**
	 * kind of ownership FHIR-field: {@value #FIELD_OWNERSHIP} (Basic.ownership)
	 */
	public DepotAidDeliveryTask setOwnership(Coding theValue) {
		// Stores the Coding's base datatype; null clears ownership.
		fhir._setOwnership(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * kind of shouldReturnToOwnerAfterUse FHIR-field:
	 * {@value #FIELD_SHOULDRETURNTOOWNERAFTERUSE}
	 * (Basic.shouldReturnToOwnerAfterUse)
	 */
	public Boolean getShouldReturnToOwnerAfterUse() {
		// Like the other Boolean getters, this may return null, which is not the same as false.
		return fhir._getShouldReturnToOwnerAfterUse().getValue();
	}

	/**
	 * kind of shouldReturnToOwnerAfterUse FHIR-field:
	 * {@value #FIELD_SHOULDRETURNTOOWNERAFTERUSE}
	 * (Basic.shouldReturnToOwnerAfterUse)
	 */
	public DepotAidDeliveryTask setShouldReturnToOwnerAfterUse(Boolean theValue) {
		// Null clears the element; Boolean.FALSE is stored as an explicit false.
		fhir._setShouldReturnToOwnerAfterUse(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * kind of comment FHIR-field: {@value #FIELD_COMMENT} (Basic.comment)
	 */
	public String getComment() {
		// StringDt.getValue returns null when no text is held.
		return fhir._getComment().getValue();
	}

	/**
	 * kind of comment FHIR-field: {@value #FIELD_COMMENT} (Basic.comment)
	 */
	public DepotAidDeliveryTask setComment(String theValue) {
		// Only null clears the comment; an empty string is still wrapped in a StringDt and passed
		// on.
		fhir._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * kind of requiresAdjustment FHIR-field: {@value #FIELD_REQUIRESADJUSTMENT}
	 * (Basic.requiresAdjustment)
	 */
	public Boolean getRequiresAdjustment() {
		// May return null when the flag carries no value.
		return fhir._getRequiresAdjustment().getValue();
	}

	/**
	 * kind of requiresAdjustment FHIR-field: {@value #FIELD_REQUIRESADJUSTMENT}
	 * (Basic.requiresAdjustment)
	 */
	public DepotAidDeliveryTask setRequiresAdjustment(Boolean theValue) {
		// Null clears the flag; any Boolean is wrapped in a new BooleanDt.
		fhir._setRequiresAdjustment(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * kind of adjustmentDescription FHIR-field:
	 * {@value #FIELD_ADJUSTMENTDESCRIPTION} (Basic.adjustmentDescription)
	 */
	public String getAdjustmentDescription() {
		// Returns the raw text, or null when none is held.
		return fhir._getAdjustmentDescription().getValue();
	}

	/**
	 * kind of adjustmentDescription FHIR-field:
	 * {@value #FIELD_ADJUSTMENTDESCRIPTION} (Basic.adjustmentDescription)
	 */
	public DepotAidDeliveryTask setAdjustmentDescription(String theValue) {
		// Only null clears the description; an empty string is passed on as a StringDt.
		fhir._setAdjustmentDescription(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * kind of worksheet FHIR-field: {@value #FIELD_WORKSHEET} (Basic.worksheet)
	 */
	public Reference<DepotAidWorksheet> getWorksheet() {
		// A new Reference to a DepotAidWorksheet target is built around the FHIR reference on each
		// call.
		return new Reference<>(fhir._getWorksheet());
	}

	/**
	 * kind of worksheet FHIR-field: {@value #FIELD_WORKSHEET} (Basic.worksheet)
	 */
	public DepotAidDeliveryTask setWorksheet(Reference<DepotAidWorksheet> theValue) {
		// Null clears the worksheet reference.
		fhir._setWorksheet(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * kind of orderedEntity FHIR-field: {@value #FIELD_ORDEREDENTITY}
	 * (Basic.orderedEntity)
	 */
	public Reference<DepotAidEntity> getOrderedEntity() {
		// Reads the orderedEntity element, which is separate from deviceEntity even though both
		// point at DepotAidEntity.
		return new Reference<>(fhir._getOrderedEntity());
	}

	/**
	 * kind of orderedEntity FHIR-field: {@value #FIELD_ORDEREDENTITY}
	 * (Basic.orderedEntity)
	 */
	public DepotAidDeliveryTask setOrderedEntity(Reference<DepotAidEntity> theValue) {
		// Null clears orderedEntity; any other value stores its base datatype.
		fhir._setOrderedEntity(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * kind of code FHIR-field: {@value #FIELD_CODE} (Basic.code)
	 */
	public CodeableConceptDt getCode() {
		// Unlike the other getters, this returns the library type as it is, with no project
		// wrapper and no enum mapping.
		return fhir._getCode();
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// The FHIR object decides which search parameter names it accepts and how the field values
		// are formatted as strings.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Runs only from getClientParamMap, whose class lock also covers this method. Calling it from
	 * anywhere else would replace the shared map with a new one.
	 */
	private static void initClientParamMap() {
		// The new map is assigned to the static field before it is filled, so readers rely on the
		// caller's lock never to see it half built.
		clientParamMap = new HashMap<>();
		// The standard FHIR _id parameter maps to the inherited RES_ID parameter rather than to a
		// constant declared in this class.
		clientParamMap.put("_id", RES_ID);
		// Each entry keys a client parameter by its SP_ name. A new search parameter needs an SP_
		// constant, a client parameter and an entry here; otherwise getClientParam returns null
		// for it.
		clientParamMap.put(SP_STATUS, STATUS);

		clientParamMap.put(SP_ORDEREDITEM, ORDEREDITEM);

		clientParamMap.put(SP_REASON, REASON);
		clientParamMap.put(SP_REASON_CODING, REASON_CODING);
		clientParamMap.put(SP_REASON_CODING_SYSTEM, REASON_CODING_SYSTEM);
		clientParamMap.put(SP_REASON_CODING_VERSION, REASON_CODING_VERSION);
		clientParamMap.put(SP_REASON_CODING_CODE, REASON_CODING_CODE);
		clientParamMap.put(SP_REASON_CODING_DISPLAY, REASON_CODING_DISPLAY);
		clientParamMap.put(SP_REASON_CODING_USERSELECTED, REASON_CODING_USERSELECTED);
		clientParamMap.put(SP_REASON_TEXT, REASON_TEXT);

		clientParamMap.put(SP_BASEDON, BASEDON);
		clientParamMap.put(SP_BASEDON_USE, BASEDON_USE);
		clientParamMap.put(SP_BASEDON_TYPE, BASEDON_TYPE);
		clientParamMap.put(SP_BASEDON_TYPE_CODING, BASEDON_TYPE_CODING);
		clientParamMap.put(SP_BASEDON_TYPE_CODING_SYSTEM, BASEDON_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_BASEDON_TYPE_CODING_VERSION, BASEDON_TYPE_CODING_VERSION);
		clientParamMap.put(SP_BASEDON_TYPE_CODING_CODE, BASEDON_TYPE_CODING_CODE);
		clientParamMap.put(SP_BASEDON_TYPE_CODING_DISPLAY, BASEDON_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_BASEDON_TYPE_CODING_USERSELECTED, BASEDON_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_BASEDON_TYPE_TEXT, BASEDON_TYPE_TEXT);
		clientParamMap.put(SP_BASEDON_SYSTEM, BASEDON_SYSTEM);
		clientParamMap.put(SP_BASEDON_VALUE, BASEDON_VALUE);
		clientParamMap.put(SP_BASEDON_PERIOD, BASEDON_PERIOD);
		clientParamMap.put(SP_BASEDON_PERIOD_START, BASEDON_PERIOD_START);
		clientParamMap.put(SP_BASEDON_PERIOD_END, BASEDON_PERIOD_END);
		clientParamMap.put(SP_BASEDON_ASSIGNER, BASEDON_ASSIGNER);

		clientParamMap.put(SP_DEVICEENTITY, DEVICEENTITY);

		clientParamMap.put(SP_REQUIRESPURCHASE, REQUIRESPURCHASE);

		clientParamMap.put(SP_TAGGINGONLY, TAGGINGONLY);

		clientParamMap.put(SP_OWNERSHIP, OWNERSHIP);
		clientParamMap.put(SP_OWNERSHIP_SYSTEM, OWNERSHIP_SYSTEM);
		clientParamMap.put(SP_OWNERSHIP_VERSION, OWNERSHIP_VERSION);
		clientParamMap.put(SP_OWNERSHIP_CODE, OWNERSHIP_CODE);
		clientParamMap.put(SP_OWNERSHIP_DISPLAY, OWNERSHIP_DISPLAY);
		clientParamMap.put(SP_OWNERSHIP_USERSELECTED, OWNERSHIP_USERSELECTED);

		clientParamMap.put(SP_SHOULDRETURNTOOWNERAFTERUSE, SHOULDRETURNTOOWNERAFTERUSE);

		clientParamMap.put(SP_COMMENT, COMMENT);

		clientParamMap.put(SP_REQUIRESADJUSTMENT, REQUIRESADJUSTMENT);

		clientParamMap.put(SP_ADJUSTMENTDESCRIPTION, ADJUSTMENTDESCRIPTION);

		clientParamMap.put(SP_WORKSHEET, WORKSHEET);

		clientParamMap.put(SP_ORDEREDENTITY, ORDEREDENTITY);

		clientParamMap.put(SP_CODE, CODE);
		clientParamMap.put(SP_CODE_CODING, CODE_CODING);
		clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
		clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
		clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
		clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
		clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
		clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
	}

	/**
	 * Builds the map on first use and returns a read-only view, so callers cannot add or remove
	 * search parameters. Each call wraps the same backing map, so the lookups stay consistent
	 * after the first call. The method is synchronized, so the map is built once and seen only
	 * when filled.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// Only the first call finds the field null and builds the map; every later call reuses it.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// Unknown names, and null, return null rather than throwing. Every lookup passes through
		// the synchronized getter, so concurrent lookups take turns on the class lock.
		return getClientParamMap().get(searchParam);
	}
}
