/*
 * Defines a custom FHIR SupplyRequest profile for buying new units of an aid from a supplier, as a
 * HAPI FHIR model class. Nine profile-specific values, including a dedicated purchase order status
 * and the purchased and received quantities, are carried as extensions. Five base elements are
 * redeclared to replace the parent's, and five more are removed. Values enter either through the
 * underscore-prefixed accessors or in bulk through setValuesFromMap, which reads a generic map
 * whose "extension" entry is keyed by extension URL. They are read back by
 * getFieldValuesForSearchParam for search indexing, while the inherited SupplyRequest accessors
 * throw so that callers use this class's fields.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.SupplyRequest;
import ca.uhn.fhir.model.dstu2.valueset.SupplyRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DepotAidPurchaseRequest;
import com.privivio.cura.services.api.valuesets.AidPurchaseOrderStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource serializes under the standard SupplyRequest type name and is told apart from plain
 * SupplyRequests by its id and profile URL.
 */
@ResourceDef(name = DepotAidPurchaseRequestFHIR.FHIR_NAME, id = DepotAidPurchaseRequestFHIR.FHIR_ID, profile = DepotAidPurchaseRequestFHIR.FHIR_PROFILE)
@Description("The aid purchase request is created automatically or by a user and describes the purchase of new entities of a given aid")
public class DepotAidPurchaseRequestFHIR extends SupplyRequest implements CuraFhirResource {

	public static final String FHIR_NAME = "SupplyRequest";
	public static final String FHIR_ID = "DepotAidPurchaseRequest";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidPurchaseRequest";

	public static final String EXTURL_PURCHASEORDERSTATUS = "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseOrderStatus";
	public static final String EXTURL_EXPECTEDDELIVERYDATE = "http://curafhir.dk/x/DepotAidPurchaseRequest/expectedDeliveryDate";
	public static final String EXTURL_COMMENT = "http://curafhir.dk/x/DepotAidPurchaseRequest/comment";
	public static final String EXTURL_PURCHASEQUANTITY = "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseQuantity";
	public static final String EXTURL_RECEIVEDQUANTITY = "http://curafhir.dk/x/DepotAidPurchaseRequest/receivedQuantity";
	public static final String EXTURL_ADJUSTMENTDESCRIPTION = "http://curafhir.dk/x/DepotAidPurchaseRequest/adjustmentDescription";
	public static final String EXTURL_PURCHASEFOR = "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseFor";
	public static final String EXTURL_STOCKDATE = "http://curafhir.dk/x/DepotAidPurchaseRequest/stockDate";
	public static final String EXTURL_RECEPTIONDATE = "http://curafhir.dk/x/DepotAidPurchaseRequest/receptionDate";


	public static final String FIELD_PURCHASEORDERSTATUS = "purchaseOrderStatus";
	public static final String FIELD_EXPECTEDDELIVERYDATE = "expectedDeliveryDate";
	public static final String FIELD_COMMENT = "comment";
	public static final String FIELD_PURCHASEQUANTITY = "purchaseQuantity";
	public static final String FIELD_RECEIVEDQUANTITY = "receivedQuantity";
	public static final String FIELD_ADJUSTMENTDESCRIPTION = "adjustmentDescription";
	public static final String FIELD_PURCHASEFOR = "purchaseFor";
	public static final String FIELD_STOCKDATE = "stockDate";
	public static final String FIELD_RECEPTIONDATE = "receptionDate";
	public static final String FIELD_DATE = "date";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_ORDEREDITEM = "orderedItem";
	public static final String FIELD_SUPPLIER = "supplier";

	/**
	 * Required (min 1) and bound to the AidPurchaseOrderStatus value set through its binder, so
	 * its code is checked against that set rather than the base status codes.
	 */
	@Child(name = "purchaseOrderStatus", type = CodeDt.class, min = 1, max = 1)
	@Extension(url = EXTURL_PURCHASEORDERSTATUS, isModifier = false, definedLocally = false)
	@Description(value = "SupplyRequestStatusEnum does not contain the statuses we need. Therefore we add this one.", shortDefinition = "")
	protected BoundCodeDt<AidPurchaseOrderStatus> ourPurchaseOrderStatus;

	@Child(name = "expectedDeliveryDate", type = DateDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_EXPECTEDDELIVERYDATE, isModifier = false, definedLocally = false)
	@Description(value = "The date of expected delivery", shortDefinition = "")
	protected DateDt ourExpectedDeliveryDate;

	@Child(name = "comment", type = StringDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_COMMENT, isModifier = false, definedLocally = false)
	@Description(value = "An optional user-specified comment", shortDefinition = "")
	protected StringDt ourComment;

	/**
	 * Both quantity extensions are required with exactly one value; they hold integers with no
	 * range enforced in this class.
	 */
	@Child(name = "purchaseQuantity", type = IntegerDt.class, min = 1, max = 1)
	@Extension(url = EXTURL_PURCHASEQUANTITY, isModifier = false, definedLocally = false)
	@Description(value = "The number of devices purchased", shortDefinition = "")
	protected IntegerDt ourPurchaseQuantity;

	@Child(name = "receivedQuantity", type = IntegerDt.class, min = 1, max = 1)
	@Extension(url = EXTURL_RECEIVEDQUANTITY, isModifier = false, definedLocally = false)
	@Description(value = "The number of devices received", shortDefinition = "")
	protected IntegerDt ourReceivedQuantity;

	@Child(name = "adjustmentDescription", type = StringDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_ADJUSTMENTDESCRIPTION, isModifier = false, definedLocally = false)
	@Description(value = "description of the requested adjustment", shortDefinition = "")
	protected StringDt ourAdjustmentDescription;

	/**
	 * The declared type restricts what this reference may point to: a DepotAidDeliveryTaskFHIR
	 * resource.
	 */
	@Child(name = "purchaseFor", type = DepotAidDeliveryTaskFHIR.class, min = 0, max = 1)
	@Extension(url = EXTURL_PURCHASEFOR, isModifier = false, definedLocally = false)
	@Description(value = "The Aid delivery task this purchase is intended for.", shortDefinition = "")
	protected ResourceReferenceDt ourPurchaseFor;

	@Child(name = "stockDate", type = DateDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_STOCKDATE, isModifier = false, definedLocally = false)
	@Description(value = "The date the delivery is in stock?", shortDefinition = "")
	protected DateDt ourStockDate;

	@Child(name = "receptionDate", type = DateDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_RECEPTIONDATE, isModifier = false, definedLocally = false)
	@Description(value = "The date delivery is received", shortDefinition = "")
	protected DateDt ourReceptionDate;

	/**
	 * An order of -2 (HAPI's replace-parent marker) makes this field take the place of the
	 * inherited element with the same name, here the base date.
	 */
	@Child(name = "date", type = DateTimeDt.class, order = -2, min = 0, max = 1)
	@Description(value = "The date and time the purchase request was created", shortDefinition = "")
	protected DateTimeDt ourDate;

	/**
	 * Narrowed to exactly one identifier, where the base resource allows several; it is reached
	 * through _getIdentifier because the inherited getIdentifier throws.
	 */
	@Child(name = "identifier", type = IdentifierDt.class, order = -2, min = 1, max = 1)
	@Description(value = "Contains our generated order reference of the purchase request. This number should be part of the delivery note", shortDefinition = "")
	protected IdentifierDt ourIdentifier;

	/**
	 * Kept only as the base status element, still flagged as a modifier; the profile's own
	 * lifecycle lives in ourPurchaseOrderStatus.
	 */
	@Child(name = "status", order = -2, min = 0, max = 1, modifier = true, type = CodeDt.class)
	@Description(value = "Use the purchaseOrderStatus for the status", shortDefinition = "")
	protected BoundCodeDt<SupplyRequestStatusEnum> ourStatus;

	/**
	 * Required reference restricted to DepotAidKindFHIR targets, replacing the parent's
	 * orderedItem.
	 */
	@Child(name = "orderedItem", order = -2, min = 1, max = 1, type = DepotAidKindFHIR.class)
	@Description(value = "The kind of aid that is purchased", shortDefinition = "")
	protected ResourceReferenceDt ourOrderedItem;

	/**
	 * A single required reference to a DepotAidSupplierFHIR, replacing the parent's supplier list;
	 * the list-based inherited supplier accessors throw.
	 */
	@Child(name = "supplier", order = -2, min = 1, max = 1, type = DepotAidSupplierFHIR.class)
	@Description(value = "A reference to the supplier from whom the aid has been purchased", shortDefinition = "")
	protected ResourceReferenceDt ourSupplier;

	/**
	 * This and the next four declarations replace parent elements with a maximum cardinality of
	 * zero, so the profile allows none of when, kind, reason, source or patient.
	 */
	@Child(name = "when", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourWhen;

	@Child(name = "kind", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourKind;

	@Child(name = "reason", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourReason;

	@Child(name = "source", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourSource;

	@Child(name = "patient", order = -2, min = 0, max = 0)
	@Deprecated
	protected IElement ourPatient;

	/**
	 * The resource counts as empty only when the inherited content and all fourteen profile fields
	 * are empty. For example, a resource whose only content is a purchaseQuantity of 5 returns
	 * false. A field that a getter created lazily but never filled still counts as empty.
	 */
	@Override
	// @formatter:off
	public boolean isEmpty() {
		return super.isEmpty()
				&& ElementUtil.isEmpty(ourPurchaseOrderStatus,
									   ourExpectedDeliveryDate,
									   ourComment,
									   ourPurchaseQuantity,
									   ourReceivedQuantity,
									   ourAdjustmentDescription,
									   ourPurchaseFor,
									   ourReceptionDate,
									   ourStockDate,
									   ourDate,
									   ourIdentifier,
									   ourStatus,
									   ourOrderedItem,
									   ourSupplier);
	}
	// @formatter:on


	@Override
	// @formatter:off
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		// Lists every populated profile field that is an instance of theType, using the same
		// fourteen fields as isEmpty. For example, passing StringDt.class returns the comment and
		// adjustmentDescription when they have text.
		return ElementUtil.allPopulatedChildElements(theType, ourPurchaseOrderStatus,
														ourExpectedDeliveryDate,
														ourComment,
														ourPurchaseQuantity,
														ourReceivedQuantity,
														ourAdjustmentDescription,
														ourPurchaseFor,
														ourReceptionDate,
														ourStockDate,
														ourDate,
														ourIdentifier,
														ourStatus,
														ourOrderedItem,
														ourSupplier);
	}
	// @formatter:on

	/**
	 * Gets the value(s) for <b>purchaseOrderStatus</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * SupplyRequestStatusEnum does not contain the statuses we need. Therefore we add this one.
	 * <p/>
	 * </p>
	 */
	public BoundCodeDt<AidPurchaseOrderStatus> _getPurchaseOrderStatus() {
		// Lazy creation: the getter never returns null, but the first call leaves an empty element
		// in the field, which turns the null checks in getFieldValuesForSearchParam true for that
		// field.
		if (ourPurchaseOrderStatus == null) {
			// The binder ties the new code element to the AidPurchaseOrderStatus value set,
			// matching the binding used when reading from a map.
			ourPurchaseOrderStatus = new BoundCodeDt<AidPurchaseOrderStatus>(AidPurchaseOrderStatus.VALUESET_BINDER);
		}
		return ourPurchaseOrderStatus;

	}

	/**
	 * Sets the value(s) for <b>purchaseOrderStatus</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * SupplyRequestStatusEnum does not contain the statuses we need. Therefore we add this one.
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setPurchaseOrderStatus(BoundCodeDt<AidPurchaseOrderStatus> theValue) {
		// Each setter stores the given element as is, null included, and returns this so calls can
		// be chained; a null makes the field count as absent for isEmpty and search.
		ourPurchaseOrderStatus = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>expectedDeliveryDate</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * The date of expected delivery
	 * <p/>
	 * </p>
	 */
	public DateDt _getExpectedDeliveryDate() {
		if (ourExpectedDeliveryDate == null) {
			ourExpectedDeliveryDate = new DateDt();
		}
		return ourExpectedDeliveryDate;
	}

	/**
	 * Sets the value(s) for <b>expectedDeliveryDate</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * The date of expected delivery
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setExpectedDeliveryDate(DateDt theValue) {
		ourExpectedDeliveryDate = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>comment</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * An optional user-specified comment
	 * <p/>
	 * </p>
	 */
	public StringDt _getComment() {
		if (ourComment == null) {
			ourComment = new StringDt();
		}
		return ourComment;
	}

	/**
	 * Sets the value(s) for <b>comment</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * An optional user-specified comment
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setComment(StringDt theValue) {
		ourComment = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>purchaseQuantity</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * The number of devices purchased
	 * <p/>
	 * </p>
	 */
	public IntegerDt _getPurchaseQuantity() {
		if (ourPurchaseQuantity == null) {
			ourPurchaseQuantity = new IntegerDt();
		}
		return ourPurchaseQuantity;
	}

	/**
	 * Sets the value(s) for <b>purchaseQuantity</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * The number of devices purchased
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setPurchaseQuantity(IntegerDt theValue) {
		ourPurchaseQuantity = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>receivedQuantity</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * The number of devices received
	 * <p/>
	 * </p>
	 */
	public IntegerDt _getReceivedQuantity() {
		if (ourReceivedQuantity == null) {
			ourReceivedQuantity = new IntegerDt();
		}
		return ourReceivedQuantity;
	}

	/**
	 * Sets the value(s) for <b>receivedQuantity</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * The number of devices received
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setReceivedQuantity(IntegerDt theValue) {
		ourReceivedQuantity = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>adjustmentDescription</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * description of the requested adjustment
	 * <p/>
	 * </p>
	 */
	public StringDt _getAdjustmentDescription() {
		if (ourAdjustmentDescription == null) {
			ourAdjustmentDescription = new StringDt();
		}
		return ourAdjustmentDescription;
	}

	/**
	 * Sets the value(s) for <b>adjustmentDescription</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * description of the requested adjustment
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setAdjustmentDescription(StringDt theValue) {
		ourAdjustmentDescription = theValue;
		return this;
	}


	/**
	 * Gets the value(s) for <b>purchaseFor</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * The Aid delivery task this purchase is intended for.
	 * <p/>
	 * </p>
	 */
	public ResourceReferenceDt _getPurchaseFor() {
		if (ourPurchaseFor == null) {
			ourPurchaseFor = new ResourceReferenceDt();
		}
		return ourPurchaseFor;
	}

	/**
	 * Sets the value(s) for <b>purchaseFor</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * The Aid delivery task this purchase is intended for.
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setPurchaseFor(ResourceReferenceDt theValue) {
		ourPurchaseFor = theValue;
		return this;
	}


	/**
	 * Gets the value(s) for <b>receptionDate</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * The date delivery is received
	 * <p/>
	 * </p>
	 */
	public DateDt _getReceptionDate() {
		if (ourReceptionDate == null) {
			ourReceptionDate = new DateDt();
		}
		return ourReceptionDate;
	}

	/**
	 * Sets the value(s) for <b>receptionDate</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * The date delivery is received
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setReceptionDate(DateDt theValue) {
		ourReceptionDate = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>stockDate</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * The date the delivery is in stock?
	 * <p/>
	 * </p>
	 */
	public DateDt _getStockDate() {
		if (ourStockDate == null) {
			ourStockDate = new DateDt();
		}
		return ourStockDate;
	}

	/**
	 * Sets the value(s) for <b>stockDate</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * The date the delivery is in stock?
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setStockDate(DateDt theValue) {
		ourStockDate = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>date</b> (date).
	 * <p/>
	 * <b>Definition:</b>
	 * The date and time the purchase request was created
	 * <p/>
	 * </p>
	 */
	public DateTimeDt _getDate() {
		if (ourDate == null) {
			// Unlike the DateDt extension fields, this creation timestamp is a DateTimeDt and can
			// carry a time of day.
			ourDate = new DateTimeDt();
		}
		return ourDate;

	}

	/**
	 * Sets the value(s) for <b>date</b> (date)
	 * <p/>
	 * <b>Definition:</b>
	 * The date and time the purchase request was created
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setDate(DateTimeDt theValue) {
		ourDate = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>identifier</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * Contains our generated order reference of the purchase request. This number should be part of the delivery note
	 * <p/>
	 * </p>
	 */
	public IdentifierDt _getIdentifier() {
		if (ourIdentifier == null) {
			// An empty IdentifierDt is created here when none exists, so callers can fill in
			// system and value directly on the returned object.
			ourIdentifier = new IdentifierDt();
		}
		return ourIdentifier;

	}

	/**
	 * Sets the value(s) for <b>identifier</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * Contains our generated order reference of the purchase request. This number should be part of the delivery note
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setIdentifier(IdentifierDt theValue) {
		ourIdentifier = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>status</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * Use the purchaseOrderStatus for the status
	 * <p/>
	 * </p>
	 */
	public BoundCodeDt<SupplyRequestStatusEnum> _getStatus() {
		if (ourStatus == null) {
			// Bound to the standard SupplyRequestStatusEnum codes, the same binder used for
			// "status" in setValuesFromMap.
			ourStatus = new BoundCodeDt<SupplyRequestStatusEnum>(SupplyRequestStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;

	}

	/**
	 * Sets the value(s) for <b>status</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * Use the purchaseOrderStatus for the status
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setStatus(BoundCodeDt<SupplyRequestStatusEnum> theValue) {
		ourStatus = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>orderedItem</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * The kind of aid that is purchased
	 * <p/>
	 * </p>
	 */
	public ResourceReferenceDt _getOrderedItem() {
		if (ourOrderedItem == null) {
			ourOrderedItem = new ResourceReferenceDt();
		}
		return ourOrderedItem;
	}

	/**
	 * Sets the value(s) for <b>orderedItem</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * The kind of aid that is purchased
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setOrderedItem(ResourceReferenceDt theValue) {
		ourOrderedItem = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>supplier</b> ().
	 * <p/>
	 * <b>Definition:</b>
	 * A reference to the supplier from whom the aid has been purchased
	 * <p/>
	 * </p>
	 */
	public ResourceReferenceDt _getSupplier() {
		if (ourSupplier == null) {
			// A fresh reference starts with no target; getFieldValuesForSearchParam then yields no
			// value for supplier because the null reference value is filtered out.
			ourSupplier = new ResourceReferenceDt();
		}
		return ourSupplier;

	}

	/**
	 * Sets the value(s) for <b>supplier</b> ()
	 * <p/>
	 * <b>Definition:</b>
	 * A reference to the supplier from whom the aid has been purchased
	 * <p/>
	 * </p>
	 */
	public DepotAidPurchaseRequestFHIR _setSupplier(ResourceReferenceDt theValue) {
		ourSupplier = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(final Map<String, Object> valueMap) {
		// The id and contained resources are set before any field is read, since every field read
		// below is also handed this resource.
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// When the map has no "extension" entry, every extension lookup below passes null instead
		// of casting a missing map.
		boolean extensionsMapExists = valueMap.get("extension") != null;

		// Each extension URL is checked against a bound of one before its value is read, matching
		// the max=1 cardinality of every profile extension.
		ValueFromObjectUtil.validateMaxSizeOfList(extensionsMapExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PURCHASEORDERSTATUS) : null, EXTURL_PURCHASEORDERSTATUS, 1);
		// Only the first value under the URL is taken, via iterator().next(). The status goes
		// through the bound-code helper with the AidPurchaseOrderStatus binder rather than the
		// generic typed read.
		ourPurchaseOrderStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensionsMapExists && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_PURCHASEORDERSTATUS)
						? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PURCHASEORDERSTATUS).iterator().next() : null,
				AidPurchaseOrderStatus.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionsMapExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_EXPECTEDDELIVERYDATE) : null, EXTURL_EXPECTEDDELIVERYDATE, 1);
		// The same pattern repeats for each remaining extension: check the count, take the first
		// value stored under the URL or null, and convert it to the field's HAPI type, here
		// DateDt.
		ourExpectedDeliveryDate = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMapExists && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_EXPECTEDDELIVERYDATE)
						? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_EXPECTEDDELIVERYDATE).iterator().next() : null, DateDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionsMapExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_COMMENT) : null, EXTURL_COMMENT, 1);
		ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMapExists && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_COMMENT)
						? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_COMMENT).iterator().next() : null, StringDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionsMapExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PURCHASEQUANTITY) : null, EXTURL_PURCHASEQUANTITY, 1);
		ourPurchaseQuantity = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMapExists && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_PURCHASEQUANTITY)
						? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PURCHASEQUANTITY).iterator().next() : null, IntegerDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionsMapExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RECEIVEDQUANTITY) : null, EXTURL_RECEIVEDQUANTITY, 1);
		ourReceivedQuantity = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMapExists && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_RECEIVEDQUANTITY)
						? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RECEIVEDQUANTITY).iterator().next() : null, IntegerDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionsMapExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ADJUSTMENTDESCRIPTION) : null, EXTURL_ADJUSTMENTDESCRIPTION, 1);
		ourAdjustmentDescription = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMapExists && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_ADJUSTMENTDESCRIPTION)
						? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ADJUSTMENTDESCRIPTION).iterator().next() : null, StringDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionsMapExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PURCHASEFOR) : null, EXTURL_PURCHASEFOR, 1);
		ourPurchaseFor = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMapExists && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_PURCHASEFOR)
						? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PURCHASEFOR).iterator().next() : null, ResourceReferenceDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionsMapExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RECEPTIONDATE) : null, EXTURL_RECEPTIONDATE, 1);
		ourReceptionDate = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMapExists && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_RECEPTIONDATE)
						? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RECEPTIONDATE).iterator().next() : null, DateDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(extensionsMapExists ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STOCKDATE) : null, EXTURL_STOCKDATE, 1);
		ourStockDate = ValueFromObjectUtil.getValueFromObject(valueMap, extensionsMapExists && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(EXTURL_STOCKDATE)
						? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STOCKDATE).iterator().next() : null, DateDt.class,
				this);

		// Base elements are plain keys in the map. Each may be a List or a single object, so a
		// list contributes its first element and a single object is used as is, as for "date".
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("date"), FIELD_DATE, 1);
		ourDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("date") instanceof List
				? ((List<?>) valueMap.get("date")).get(0) : valueMap.get("date"), DateTimeDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("identifier"), FIELD_IDENTIFIER, 1);
		// The identifier arrives under the "identifier" key, with the same list-or-single
		// handling, and becomes exactly one IdentifierDt.
		ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("identifier") instanceof List
				? ((List<?>) valueMap.get("identifier")).get(0) : valueMap.get("identifier"), IdentifierDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), FIELD_STATUS, 1);
		// Status uses the bound-code helper with the SupplyRequestStatusEnum binder, the same
		// binding that _getStatus creates.
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("status") instanceof List
						? ((List<?>) valueMap.get("status")).get(0) : valueMap.get("status"),
				SupplyRequestStatusEnum.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("orderedItem"), FIELD_ORDEREDITEM, 1);
		ourOrderedItem = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("orderedItem") instanceof List
				? ((List<?>) valueMap.get("orderedItem")).get(0) : valueMap.get("orderedItem"), ResourceReferenceDt.class,
				this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("supplier"), FIELD_SUPPLIER, 1);
		ourSupplier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("supplier") instanceof List
				? ((List<?>) valueMap.get("supplier")).get(0) : valueMap.get("supplier"), ResourceReferenceDt.class,
				this);

		// The nine URLs mapped above are passed so the helper can tell them apart from any other
		// extensions in the map; it runs last, after all known fields are set.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_PURCHASEORDERSTATUS, EXTURL_EXPECTEDDELIVERYDATE, EXTURL_COMMENT,
				EXTURL_PURCHASEQUANTITY, EXTURL_RECEIVEDQUANTITY, EXTURL_ADJUSTMENTDESCRIPTION, EXTURL_PURCHASEFOR, EXTURL_RECEPTIONDATE,
				EXTURL_STOCKDATE), valueMap);
	}

	// @formatter:off
	public List<String> getFieldValuesForSearchParam(final String searchParamName) {
		// Returns the values a search parameter should match for this resource. An unknown name
		// matches no case and yields an empty list, while a null name fails in the String switch.
		final List<String> result = new ArrayList<>();
		switch (searchParamName) {
			case "_id":
				// The id is added only when present, as its string value.
				if (!getId().isEmpty()) {
					result.add(getId().getValue());
				}
				break;
			case "purchaseOrderStatus":
				// Each field case adds a value only when the field is non-null; a field left null,
				// or emptied with a setter, contributes nothing.
				if (ourPurchaseOrderStatus != null) { result.add(ourPurchaseOrderStatus.getValue()); }
				break;
			case "expectedDeliveryDate":
				if (ourExpectedDeliveryDate != null) { result.add(ourExpectedDeliveryDate.getValueAsString()); }
				break;
			case "comment":
				// Text fields are added through toString(), while dates and integers use
				// getValueAsString(); an expectedDeliveryDate of 5 March 2024 at day precision
				// gives "2024-03-05".
				if (ourComment != null) { result.add(ourComment.toString()); }
				break;
			case "purchaseQuantity":
				if (ourPurchaseQuantity != null) { result.add(ourPurchaseQuantity.getValueAsString()); }
				break;
			case "receivedQuantity":
				if (ourReceivedQuantity != null) { result.add(ourReceivedQuantity.getValueAsString()); }
				break;
			case "adjustmentDescription":
				if (ourAdjustmentDescription != null) { result.add(ourAdjustmentDescription.toString()); }
				break;
			case "purchaseFor":
				// References contribute their reference string, such as a resource type and id,
				// not the referenced resource's contents.
				if (ourPurchaseFor != null) { result.add(ourPurchaseFor.getReference().getValue()); }
				break;
			case "receptionDate":
				if (ourReceptionDate != null) { result.add(ourReceptionDate.getValueAsString()); }
				break;
			case "stockDate":
				if (ourStockDate != null) { result.add(ourStockDate.getValueAsString()); }
				break;
			case "date":
				if (ourDate != null) { result.add(ourDate.getValueAsString()); }
				break;
			case "identifier":
				// Identifiers are indexed as "system|value"; system "urn:x" with value "42" gives
				// "urn:x|42".
				if (ourIdentifier != null) { result.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue()); }
				break;
			case "status":
				if (ourStatus != null) { result.add(ourStatus.getValue()); }
				break;
			case "orderedItem":
				if (ourOrderedItem != null) { result.add(ourOrderedItem.getReference().getValue()); }
				break;
			case "supplier":
				if (ourSupplier != null) { result.add(ourSupplier.getReference().getValue()); }
				break;
		}
		// Strips every entry that is null, the literal "null" or the empty string, so an empty
		// lazily created field yields an empty list rather than a blank token.
		result.removeAll(Arrays.asList(null, "null", ""));
		return result;
	}
	// @formatter:on

	// Deprecated overrides
	@Override
	@Deprecated
	public IDatatype getReason() {
		// Each inherited SupplyRequest accessor from here on throws UnsupportedOperationException,
		// so the base fields can't be read or written behind the profile's replacements; callers
		// use the underscore-prefixed methods instead.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public CodeableConceptDt getKind() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifier() {
		// The single identifier is reached through _getIdentifier and _setIdentifier.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt addSupplier() {
		// Supplier is a single reference here, so the list-style add from the parent is blocked;
		// use _setSupplier or _getSupplier.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getOrderedItem() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getPatient() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSource() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setDate(final DateTimeDt theValue) {
		// All three date setters throw; the creation time is set with _setDate.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setDate(final Date theDate, final TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setDateWithSecondsPrecision(final Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setIdentifier(final IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setKind(final CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setOrderedItem(final ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setPatient(final ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setReason(final IDatatype theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setSource(final ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setStatus(final SupplyRequestStatusEnum theValue) {
		// Both status setters throw; the base status goes through _setStatus and the profile's
		// lifecycle through _setPurchaseOrderStatus.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setStatus(final BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setSupplier(final List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest setWhen(final SupplyRequest.When theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public SupplyRequest.When getWhen() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateTimeDt getDateElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public String getStatus() {
		// The read side of status and date throws as well, so even existing values must be read
		// with _getStatus and _getDate.
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getDate() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getSupplier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public DepotAidPurchaseRequest wrap() {
		// Wraps this resource in a DepotAidPurchaseRequest, passing this instance to the wrapper's
		// constructor.
		return new DepotAidPurchaseRequest(this);
	}

	@Override
	public boolean equals(final Object o) {
		// Equality rests on resource id alone, so two instances with the same id are equal even
		// when their fields differ.
		if (this == o) return true;
		// An instance with an empty id is equal only to itself, so unsaved resources never match
		// each other.
		if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
		final DepotAidPurchaseRequestFHIR that = (DepotAidPurchaseRequestFHIR) o;
		// For example, two purchase requests with id "SupplyRequest/7" are equal, and hashCode
		// gives both the same value.
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// The hash uses the same id as equals, keeping the two consistent for hash-based
		// collections.
		return Objects.hashCode(getId());
	}
}
