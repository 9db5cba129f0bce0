/*
 * Wraps a FHIR SupplyRequest model object (DepotAidPurchaseRequestFHIR) behind typed getters and
 * chainable setters. The setters turn plain Java values (Date, Integer, String, enums, Reference,
 * Identifier) into HAPI datatypes, and the getters unwrap them again. Construction makes sure the
 * wrapped resource carries FHIR_PROFILE in its meta, and creates an empty resource when none is
 * given. Static constants name the fields and search parameters. A lazily built map turns a search
 * parameter name into a HAPI client parameter for building queries, and include constants name the
 * reference paths whose targets can be fetched with the results.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.SupplyRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidPurchaseRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AidPurchaseOrderStatus;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** 
 * Wrapper for the DepotAidPurchaseRequest profile of <a href=
 * "http://hl7.org/fhir/StructureDefinition/SupplyRequest">SupplyRequest</a>.
 */
public class DepotAidPurchaseRequest extends FhirWrapper<DepotAidPurchaseRequestFHIR> {

	/**
	 * Passes null to the one-argument constructor, so a new empty model is created and stamped
	 * with the profile.
	 */
	public DepotAidPurchaseRequest() {
		this(null);
	}

	public DepotAidPurchaseRequest(DepotAidPurchaseRequestFHIR depotAidPurchaseRequestFHIR) {
		// Null is replaced by a new empty model before it reaches the superclass, so
		// registerProfile and every accessor always have a resource to work on.
		super(depotAidPurchaseRequestFHIR == null ? new DepotAidPurchaseRequestFHIR() : depotAidPurchaseRequestFHIR);
		// Must run after super, because it reads and may change the wrapped resource's meta. A
		// resource whose profiles leave out FHIR_PROFILE makes the constructor throw, so no
		// wrapper is created for it.
		registerProfile();
	}

	/**
	 * Adds the main profile if no profile is set, otherwise checks that it is among the profiles.
	 */
	private void registerProfile() {
		// Profiles are compared as plain strings, so a URI that differs from FHIR_PROFILE in any
		// character counts as missing.
		List<String> supported = fhir.getMeta().getProfile().stream().map(x -> x.getValue())
				.collect(Collectors.toList());
		// Example: a resource with no profiles gets FHIR_PROFILE added and ends up with exactly
		// one profile.
		if (supported.isEmpty()) {
			fhir.getMeta().addProfile(this.getFhirProfile());
		} else if (!supported.contains(this.getFhirProfile())) {
			// Example: profiles [X] without FHIR_PROFILE throw, and the message names the list.
			// Profiles [X, FHIR_PROFILE] pass untouched, so extra profiles are allowed as long as
			// FHIR_PROFILE is one of them.
			throw new IllegalStateException("Main profile not among profiles " + supported);
		}
	}

	@Override
	public Reference<DepotAidPurchaseRequest> getReference() {
		// Wraps this instance in a Reference typed to this wrapper class.
		return new Reference<>(this);
	}

	
	/**
	 * Base resource type that the profile constrains; every search param name and include path
	 * below starts with it.
	 */
	public static final String FHIR_NAME = "SupplyRequest";

	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * Name of the profile itself, separate from the base resource type that getFhirName returns.
	 */
	public static final String FHIR_ID = "DepotAidPurchaseRequest";

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * URI that registerProfile checks for and adds to an untagged resource.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidPurchaseRequest";

	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/******************** BEGIN FIELD AND FIELD GETTERS ********************/


	public static final String VS_PURCHASEORDERSTATUS = "http://curafhir.dk/vs/AidPurchaseOrderStatus-valueSet";
	/**
	 * Each FIELD_ constant is also a key in initClientParamMap, so renaming one changes which
	 * search name finds its client param.
	 */
	public static final String FIELD_PURCHASEORDERSTATUS = "purchaseOrderStatus";

	public AidPurchaseOrderStatus getPurchaseOrderStatus() {
		// An empty coded value returns null without an enum lookup, so an unset status reads as
		// null.
		if( this.fhir._getPurchaseOrderStatus().isEmpty() ) {
			return null;
		}
		// The stored code is turned into an AidPurchaseOrderStatus through the binder that
		// setPurchaseOrderStatus attached.
		return this.fhir._getPurchaseOrderStatus().getValueAsEnum();
	}


	public DepotAidPurchaseRequest setPurchaseOrderStatus(AidPurchaseOrderStatus theValue) {
		// Null is passed to the model setter as is. Otherwise the enum goes into a BoundCodeDt
		// tied to the AidPurchaseOrderStatus binder, which getPurchaseOrderStatus uses to read it
		// back.
		this.fhir._setPurchaseOrderStatus((theValue == null ? null : 
				new BoundCodeDt<AidPurchaseOrderStatus>(AidPurchaseOrderStatus.VALUESET_BINDER, theValue)));
		// Returning this lets calls be chained, e.g. setComment("x").setPurchaseQuantity(3) on one
		// wrapper.
		return this;
	}

	public static final String FIELD_EXPECTEDDELIVERYDATE = "expectedDeliveryDate";

	public Date getExpectedDeliveryDate() {
		// Unlike the coded getters there is no empty check; the value comes straight from the
		// model's DateDt.
		return fhir._getExpectedDeliveryDate().getValue();
	}


	public DepotAidPurchaseRequest setExpectedDeliveryDate(Date theValue) {
		// DateDt made from a Date has day precision, so any time of day in theValue is dropped
		// when the resource is serialized. Only setDate keeps a timestamp.
		this.fhir._setExpectedDeliveryDate((theValue == null ? null : 
				new DateDt(theValue)));
		return this;
	}

	public static final String FIELD_COMMENT = "comment";

	public String getComment() {
		// Returns the string held in the model's StringDt with no trimming or defaulting.
		return fhir._getComment().getValue();
	}


	public DepotAidPurchaseRequest setComment(String theValue) {
		// Null is handed to the model setter rather than wrapped, as in every setter here.
		this.fhir._setComment((theValue == null ? null : 
				new StringDt(theValue)));
		return this;
	}

	public static final String FIELD_PURCHASEQUANTITY = "purchaseQuantity";

	public Integer getPurchaseQuantity() {
		// The value is an Integer, so an unset quantity comes back as null, not zero; unboxing it
		// into an int would throw.
		return fhir._getPurchaseQuantity().getValue();
	}


	public DepotAidPurchaseRequest setPurchaseQuantity(Integer theValue) {
		// No range check: zero or negative quantities are stored as given.
		this.fhir._setPurchaseQuantity((theValue == null ? null : 
				new IntegerDt(theValue)));
		return this;
	}

	public static final String FIELD_RECEIVEDQUANTITY = "receivedQuantity";

	public Integer getReceivedQuantity() {
		// Read on its own, separate from purchaseQuantity; nothing in this class relates the two
		// counts.
		return fhir._getReceivedQuantity().getValue();
	}


	public DepotAidPurchaseRequest setReceivedQuantity(Integer theValue) {
		// Like setPurchaseQuantity, any Integer is stored, including one larger than the purchase
		// quantity.
		this.fhir._setReceivedQuantity((theValue == null ? null : 
				new IntegerDt(theValue)));
		return this;
	}

	public static final String FIELD_ADJUSTMENTDESCRIPTION = "adjustmentDescription";

	public String getAdjustmentDescription() {
		// Returns the free-text value held in the model's StringDt as is.
		return fhir._getAdjustmentDescription().getValue();
	}


	public DepotAidPurchaseRequest setAdjustmentDescription(String theValue) {
		// A non-null value is wrapped in StringDt; null is passed through to the model setter.
		this.fhir._setAdjustmentDescription((theValue == null ? null : 
				new StringDt(theValue)));
		return this;
	}

	public static final String FIELD_PURCHASEFOR = "purchaseFor";

	public Reference<DepotAidDeliveryTask> getPurchaseFor() {
		// A new Reference is built around whatever the model returns on each call, typed to
		// DepotAidDeliveryTask.
		return new Reference<>(fhir._getPurchaseFor());
	}


	public DepotAidPurchaseRequest setPurchaseFor(Reference<DepotAidDeliveryTask> theValue) {
		// Only the underlying datatype from getBaseDt is stored, not the Reference wrapper passed
		// in.
		this.fhir._setPurchaseFor((theValue == null ? null : 
				theValue.getBaseDt()));
		return this;
	}

	public static final String FIELD_RECEPTIONDATE = "receptionDate";

	public Date getReceptionDate() {
		// Day-precision value like expectedDeliveryDate, read from the model's DateDt.
		return fhir._getReceptionDate().getValue();
	}


	public DepotAidPurchaseRequest setReceptionDate(Date theValue) {
		// Stored as DateDt, so only the day part of theValue survives serialization.
		this.fhir._setReceptionDate((theValue == null ? null : 
				new DateDt(theValue)));
		return this;
	}

	public static final String FIELD_STOCKDATE = "stockDate";

	public Date getStockDate() {
		// Day-precision value like the other DateDt fields.
		return fhir._getStockDate().getValue();
	}


	public DepotAidPurchaseRequest setStockDate(Date theValue) {
		// Same day-precision conversion as setReceptionDate.
		this.fhir._setStockDate((theValue == null ? null : 
				new DateDt(theValue)));
		return this;
	}

	public static final String FIELD_DATE = "date";

	public Date getDate() {
		// Read from a DateTimeDt, so unlike the other dates here it can carry a time of day.
		return fhir._getDate().getValue();
	}


	public DepotAidPurchaseRequest setDate(Date theValue) {
		// DateTimeDt keeps the time part of theValue.
		this.fhir._setDate((theValue == null ? null : 
				new DateTimeDt(theValue)));
		return this;
	}

	public static final String FIELD_IDENTIFIER = "identifier";

	public Identifier getIdentifier() {
		// A new Identifier wrapper is made around the model's identifier on each call.
		return new Identifier(fhir._getIdentifier());
	}


	public DepotAidPurchaseRequest setIdentifier(Identifier theValue) {
		// Stores the datatype from getBaseDt; null is passed through to the model setter.
		this.fhir._setIdentifier((theValue == null ? null : 
				theValue.getBaseDt()));
		return this;
	}

	/**
	 * Standard SupplyRequest status value set, unlike the profile's own purchase order status set
	 * above.
	 */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/supplyrequest-status";
	public static final String FIELD_STATUS = "status";

	public SupplyRequestStatusEnum getStatus() {
		// Same empty check as getPurchaseOrderStatus, so an unset status is null.
		if( this.fhir._getStatus().isEmpty() ) {
			return null;
		}
		return this.fhir._getStatus().getValueAsEnum();
	}


	public DepotAidPurchaseRequest setStatus(SupplyRequestStatusEnum theValue) {
		// Bound to SupplyRequestStatusEnum's binder, which getStatus uses to turn the code back
		// into the enum.
		this.fhir._setStatus((theValue == null ? null : 
				new BoundCodeDt<SupplyRequestStatusEnum>(SupplyRequestStatusEnum.VALUESET_BINDER, theValue)));
		return this;
	}

	public static final String FIELD_ORDEREDITEM = "orderedItem";

	public Reference<DepotAidKind> getOrderedItem() {
		// Typed to DepotAidKind; the Reference is built anew around the model's value on each
		// call.
		return new Reference<>(fhir._getOrderedItem());
	}


	public DepotAidPurchaseRequest setOrderedItem(Reference<DepotAidKind> theValue) {
		this.fhir._setOrderedItem((theValue == null ? null : 
				theValue.getBaseDt()));
		return this;
	}

	public static final String FIELD_SUPPLIER = "supplier";

	public Reference<DepotAidSupplier> getSupplier() {
		// Typed to DepotAidSupplier; built the same way as the other reference getters.
		return new Reference<>(fhir._getSupplier());
	}


	public DepotAidPurchaseRequest setSupplier(Reference<DepotAidSupplier> theValue) {
		// As with the other reference setters, only the base datatype is kept.
		this.fhir._setSupplier((theValue == null ? null : 
				theValue.getBaseDt()));
		return this;
	}

	/******************** END FIELD AND FIELD GETTERS ********************/

	/******************** BEGIN SEARCH PARAM NAMES AND PATHS ********************/

    // @formatter:off
	@SearchParamDefinition(name="SupplyRequest-adjustmentDescription", path="SupplyRequest.adjustmentDescription")	public static final String SP_ADJUSTMENTDESCRIPTION = "adjustmentDescription";

	/**
	 * Each annotation joins a search name of the form SupplyRequest-field to its element path. The
	 * constant holds the short name used as a client param name and map key. For identifier period
	 * start and end that short name uses hyphens, and the later declarations follow it.
	 */
	@SearchParamDefinition(name="SupplyRequest-comment", path="SupplyRequest.comment")	public static final String SP_COMMENT = "comment";

	@SearchParamDefinition(name="SupplyRequest-date", path="SupplyRequest.date")	public static final String SP_DATE = "date";

	@SearchParamDefinition(name="SupplyRequest-expectedDeliveryDate", path="SupplyRequest.expectedDeliveryDate")	public static final String SP_EXPECTEDDELIVERYDATE = "expectedDeliveryDate";

	@SearchParamDefinition(name="SupplyRequest-identifier", path="SupplyRequest.identifier")	public static final String SP_IDENTIFIER = "identifier";

	@SearchParamDefinition(name="SupplyRequest-identifier-assigner", path="SupplyRequest.identifier.assigner")	public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

	@SearchParamDefinition(name="SupplyRequest-identifier-period", path="SupplyRequest.identifier.period")	public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

	@SearchParamDefinition(name="SupplyRequest-identifier-period-end", path="SupplyRequest.identifier.period.end")	public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

	@SearchParamDefinition(name="SupplyRequest-identifier-period-start", path="SupplyRequest.identifier.period.start")	public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

	@SearchParamDefinition(name="SupplyRequest-identifier-system", path="SupplyRequest.identifier.system")	public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

	@SearchParamDefinition(name="SupplyRequest-identifier-type", path="SupplyRequest.identifier.type")	public static final String SP_IDENTIFIER_TYPE = "identifier.type";

	@SearchParamDefinition(name="SupplyRequest-identifier-type-coding", path="SupplyRequest.identifier.type.coding")	public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

	@SearchParamDefinition(name="SupplyRequest-identifier-type-coding-code", path="SupplyRequest.identifier.type.coding.code")	public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

	@SearchParamDefinition(name="SupplyRequest-identifier-type-coding-display", path="SupplyRequest.identifier.type.coding.display")	public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

	@SearchParamDefinition(name="SupplyRequest-identifier-type-coding-system", path="SupplyRequest.identifier.type.coding.system")	public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

	@SearchParamDefinition(name="SupplyRequest-identifier-type-coding-userSelected", path="SupplyRequest.identifier.type.coding.userSelected")	public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

	@SearchParamDefinition(name="SupplyRequest-identifier-type-coding-version", path="SupplyRequest.identifier.type.coding.version")	public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

	@SearchParamDefinition(name="SupplyRequest-identifier-type-text", path="SupplyRequest.identifier.type.text")	public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

	@SearchParamDefinition(name="SupplyRequest-identifier-use", path="SupplyRequest.identifier.use")	public static final String SP_IDENTIFIER_USE = "identifier.use";

	@SearchParamDefinition(name="SupplyRequest-identifier-value", path="SupplyRequest.identifier.value")	public static final String SP_IDENTIFIER_VALUE = "identifier.value";

	@SearchParamDefinition(name="SupplyRequest-orderedItem", path="SupplyRequest.orderedItem")	public static final String SP_ORDEREDITEM = "orderedItem";

	@SearchParamDefinition(name="SupplyRequest-purchaseFor", path="SupplyRequest.purchaseFor")	public static final String SP_PURCHASEFOR = "purchaseFor";

	@SearchParamDefinition(name="SupplyRequest-purchaseOrderStatus", path="SupplyRequest.purchaseOrderStatus")	public static final String SP_PURCHASEORDERSTATUS = "purchaseOrderStatus";

	@SearchParamDefinition(name="SupplyRequest-purchaseQuantity", path="SupplyRequest.purchaseQuantity")	public static final String SP_PURCHASEQUANTITY = "purchaseQuantity";

	@SearchParamDefinition(name="SupplyRequest-receivedQuantity", path="SupplyRequest.receivedQuantity")	public static final String SP_RECEIVEDQUANTITY = "receivedQuantity";

	@SearchParamDefinition(name="SupplyRequest-receptionDate", path="SupplyRequest.receptionDate")	public static final String SP_RECEPTIONDATE = "receptionDate";

	@SearchParamDefinition(name="SupplyRequest-status", path="SupplyRequest.status")	public static final String SP_STATUS = "status";

	@SearchParamDefinition(name="SupplyRequest-stockDate", path="SupplyRequest.stockDate")	public static final String SP_STOCKDATE = "stockDate";

	@SearchParamDefinition(name="SupplyRequest-supplier", path="SupplyRequest.supplier")	public static final String SP_SUPPLIER = "supplier";


    // @formatter:on

	/******************** END SEARCH PARAM NAMES AND PATHS ********************/

	/******************** BEGIN CLIENT PARAM DECLARATIONS ********************/
	public static final StringClientParam PURCHASEORDERSTATUS = new StringClientParam("purchaseOrderStatus");
	/**
	 * The client param class chosen for each name decides which query operators HAPI's fluent
	 * client offers. Date params give before and after comparisons; string params give matches and
	 * exact text.
	 */
	public static final DateClientParam EXPECTEDDELIVERYDATE = new DateClientParam("expectedDeliveryDate");
	public static final StringClientParam COMMENT = new StringClientParam("comment");
	/**
	 * Quantities are declared as token params, so queries built from them compare whole values as
	 * tokens rather than numeric ranges.
	 */
	public static final TokenClientParam PURCHASEQUANTITY = new TokenClientParam("purchaseQuantity");
	public static final TokenClientParam RECEIVEDQUANTITY = new TokenClientParam("receivedQuantity");
	public static final StringClientParam ADJUSTMENTDESCRIPTION = new StringClientParam("adjustmentDescription");
	/**
	 * Purchase for, ordered item and supplier also have include constants below; the identifier
	 * assigner reference has none.
	 */
	public static final FhirReferenceClientParam PURCHASEFOR = new FhirReferenceClientParam("purchaseFor");
	public static final DateClientParam RECEPTIONDATE = new DateClientParam("receptionDate");
	public static final DateClientParam STOCKDATE = new DateClientParam("stockDate");
	public static final DateClientParam DATE = new DateClientParam("date");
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
	 * The hyphenated names match SP_IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_END and the
	 * map keys, so all three must change together.
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
	public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
	public static final StringClientParam STATUS = new StringClientParam("status");
	public static final FhirReferenceClientParam ORDEREDITEM = new FhirReferenceClientParam("orderedItem");
	public static final FhirReferenceClientParam SUPPLIER = new FhirReferenceClientParam("supplier");
	
	

	/******************** BEGIN CLIENT PARAM MAP ********************/

	private static Map<String, IParam> clientParamMap;

	private static void initClientParamMap() {
		// Builds a new map each time it runs; getClientParamMap runs it only once. Keys are FIELD_
		// constants for top-level fields and literal dotted paths for identifier parts, e.g.
		// "stockDate" maps to STOCKDATE.
		clientParamMap = new HashMap<>();
        // Lets a search by resource id go through the same lookup, using the id param shared by
        // all wrappers.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(FIELD_PURCHASEORDERSTATUS, PURCHASEORDERSTATUS);
        clientParamMap.put(FIELD_EXPECTEDDELIVERYDATE, EXPECTEDDELIVERYDATE);
        clientParamMap.put(FIELD_COMMENT, COMMENT);
        clientParamMap.put(FIELD_PURCHASEQUANTITY, PURCHASEQUANTITY);
        clientParamMap.put(FIELD_RECEIVEDQUANTITY, RECEIVEDQUANTITY);
        clientParamMap.put(FIELD_ADJUSTMENTDESCRIPTION, ADJUSTMENTDESCRIPTION);
        clientParamMap.put(FIELD_PURCHASEFOR, PURCHASEFOR);
        clientParamMap.put(FIELD_RECEPTIONDATE, RECEPTIONDATE);
        clientParamMap.put(FIELD_STOCKDATE, STOCKDATE);
        clientParamMap.put(FIELD_DATE, DATE);
        clientParamMap.put(FIELD_IDENTIFIER, IDENTIFIER);
        // Literal keys repeat the client params' own names; changing one without the other breaks
        // the lookup.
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
        clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
        clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
        clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
        clientParamMap.put(FIELD_STATUS, STATUS);
        clientParamMap.put(FIELD_ORDEREDITEM, ORDEREDITEM);
        clientParamMap.put(FIELD_SUPPLIER, SUPPLIER);
        }
	
	/**
	 * Static and synchronized, so every wrapper instance shares one map and concurrent first calls
	 * build it only once.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// Lazy initialisation under the class lock: the map is built once and seen only when
		// filled.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Each call returns a new read-only view over the same map, so callers can read but any
		// put throws UnsupportedOperationException.
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {
		// A name not in the map gives null, e.g. getClientParam("unknown"), so callers must check
		// the result. Each call goes through the synchronized getter.
		return getClientParamMap().get(searchParam);
	}
	/******************** BEGIN CLIENT INCLUDE DECLARATIONS ********************/
	
	public static final ca.uhn.fhir.model.api.Include INCLUDE_PURCHASEFOR = new ca.uhn.fhir.model.api.Include("SupplyRequest:purchaseFor");
	/**
	 * Include strings take the form ResourceType:field and ask the server to return the referenced
	 * resources with the results.
	 */
	public static final ca.uhn.fhir.model.api.Include INCLUDE_ORDEREDITEM = new ca.uhn.fhir.model.api.Include("SupplyRequest:orderedItem");
	public static final ca.uhn.fhir.model.api.Include INCLUDE_SUPPLIER = new ca.uhn.fhir.model.api.Include("SupplyRequest:supplier");
	

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// The cast lets this class call the model type's own lookup; the field values for
		// searchParam come wholly from that model class.
		return ((DepotAidPurchaseRequestFHIR) fhir).getFieldValuesForSearchParam(searchParam);
	}

}
