/*
 * Defines a HAPI FHIR DSTU2 block element for an ordered effectuation: eight child values, each
 * carried as an extension and each held in one of the protected fields. Callers fill the fields
 * through the chained _set methods, through the lazy _get methods (which create empty values), or
 * in bulk through setValuesFromMap, which reads a map keyed by extension URL. isEmpty,
 * getAllPopulatedChildElementsOfType, getFieldValuesForSearchParam and setValuesFromMap all read
 * or write the same eight fields. wrap hands the element to a CuraOrderedEffectuation wrapper.
 * Adding a child means updating the field list in each of these methods, plus the EXTURL_ and
 * FIELD_ constants.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOrderedEffectuation;
import com.privivio.cura.services.api.valuesets.DeliveryPriorityValueSet;
import com.privivio.cura.services.api.valuesets.FmkOrderStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block()
public class CuraOrderedEffectuationDt extends BaseIdentifiableElement implements IResourceBlock {

	@Description(formalDefinition = "", shortDefinition = "")
	@Child(name = "medicationOrderIdentifier", min = 1, max = 1, type = IdentifierDt.class)
	@Extension(url = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/medicationOrderIdentifier", definedLocally = false, isModifier = false)
	protected IdentifierDt ourMedicationOrderIdentifier;

	@Description(formalDefinition = "", shortDefinition = "")
	@Child(name = "identifier", min = 1, max = 1, type = IdentifierDt.class)
	@Extension(url = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/identifier", definedLocally = false, isModifier = false)
	protected IdentifierDt ourIdentifier;

	@Description(formalDefinition = "", shortDefinition = "")
	@Child(name = "orderedBy", min = 1, max = 1, type = StringDt.class)
	@Extension(url = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/orderedBy", definedLocally = false, isModifier = false)
	protected StringDt ourOrderedBy;

	@Description(formalDefinition = "", shortDefinition = "")
	@Child(name = "status", min = 1, max = 1, type = CodeDt.class)
	@Extension(url = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/status", definedLocally = false, isModifier = false)
	protected BoundCodeDt<FmkOrderStatusValueSet> ourStatus;

	@Description(formalDefinition = "", shortDefinition = "")
	@Child(name = "orderedDateTime", min = 1, max = 1, type = DateTimeDt.class)
	@Extension(url = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/orderedDateTime", definedLocally = false, isModifier = false)
	protected DateTimeDt ourOrderedDateTime;

	@Description(formalDefinition = "", shortDefinition = "")
	@Child(name = "prescriptionIdentifier", min = 1, max = 1, type = IdentifierDt.class)
	@Extension(url = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/prescriptionIdentifier", definedLocally = false, isModifier = false)
	protected IdentifierDt ourPrescriptionIdentifier;

	/**
	 * Unlike the six children above it (min = 1), deliveryType and displayAddress are optional
	 * (min = 0).
	 */
	@Description(formalDefinition = "The type of delivery", shortDefinition = "")
	@Child(name = "deliveryType", min = 0, max = 1, type = CodeDt.class)
	@Extension(url = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/deliveryType", definedLocally = false, isModifier = false)
	protected BoundCodeDt<DeliveryPriorityValueSet> ourDeliveryType;

	@Description(formalDefinition = "Contains a formatted version of the address to which the effectuation was ordered.", shortDefinition = "")
	@Child(name = "displayAddress", min = 0, max = 1, type = StringDt.class)
	@Extension(url = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/displayAddress", definedLocally = false, isModifier = false)
	protected StringDt ourDisplayAddress;

	/**
	 * Gives every new instance a random UUID as its element id, so each block is distinguishable
	 * before any id is read from data; setValuesFromMap later replaces it with the id found in the
	 * map.
	 */
	public CuraOrderedEffectuationDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Null fields and fields holding empty values both count as empty here, so calling a lazy
	 * getter alone does not make the block non-empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourMedicationOrderIdentifier, ourIdentifier, ourOrderedBy, ourStatus, ourOrderedDateTime,
				ourPrescriptionIdentifier, ourDeliveryType, ourDisplayAddress);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Uses the same eight fields, in the same order, as isEmpty; a new child must be added to
		// both lists or it will be skipped during traversal.
		return ElementUtil.allPopulatedChildElements(theType, ourMedicationOrderIdentifier, ourIdentifier, ourOrderedBy, ourStatus, ourOrderedDateTime,
				ourPrescriptionIdentifier, ourDeliveryType, ourDisplayAddress);

	}

	/**
	 * Gets the value(s) for medicationOrderIdentifier (). creating it if it does not exist. Will not return <code>null</code>.
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public IdentifierDt _getMedicationOrderIdentifier() {
		// Calling this getter has a side effect: the field becomes non-null, so
		// getFieldValuesForSearchParam will afterwards treat it as present.
		if (ourMedicationOrderIdentifier == null) {
			ourMedicationOrderIdentifier = new IdentifierDt();
		}
		return ourMedicationOrderIdentifier;
	}

	/**
	 * Sets the value(s) for medicationOrderIdentifier ()
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public CuraOrderedEffectuationDt _setMedicationOrderIdentifier(IdentifierDt theValue) {
		// Accepts null, which clears the child; returns this so setters can be chained.
		ourMedicationOrderIdentifier = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for identifier (). creating it if it does not exist. Will not return <code>null</code>.
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public IdentifierDt _getIdentifier() {
		if (ourIdentifier == null) {
			ourIdentifier = new IdentifierDt();
		}
		return ourIdentifier;
	}

	/**
	 * Sets the value(s) for identifier ()
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public CuraOrderedEffectuationDt _setIdentifier(IdentifierDt theValue) {
		ourIdentifier = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for orderedBy (). creating it if it does not exist.
	 * Will not return <code>null</code>.
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public StringDt _getOrderedBy() {
		if (ourOrderedBy == null) {
			ourOrderedBy = new StringDt();
		}
		return ourOrderedBy;
	}

	/**
	 * Sets the value(s) for orderedBy ()
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public CuraOrderedEffectuationDt _setOrderedBy(StringDt theValue) {
		ourOrderedBy = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for status (). creating it if it does not exist.
	 * Will not return <code>null</code>.
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public BoundCodeDt<FmkOrderStatusValueSet> _getStatus() {
		if (ourStatus == null) {
			// The binder passed here links the code to FmkOrderStatusValueSet, so the created
			// value can later be set or read through that value set.
			ourStatus = new BoundCodeDt<FmkOrderStatusValueSet>(FmkOrderStatusValueSet.VALUESET_BINDER);
		}
		return ourStatus;
	}

	/**
	 * Sets the value(s) for status ()
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public CuraOrderedEffectuationDt _setStatus(BoundCodeDt<FmkOrderStatusValueSet> theValue) {
		ourStatus = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for orderedDateTime (). creating it if it does not exist.
	 * Will not return <code>null</code>.
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public DateTimeDt _getOrderedDateTime() {
		if (ourOrderedDateTime == null) {
			ourOrderedDateTime = new DateTimeDt();
		}
		return ourOrderedDateTime;
	}

	/**
	 * Sets the value(s) for orderedDateTime ()
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public CuraOrderedEffectuationDt _setOrderedDateTime(DateTimeDt theValue) {
		ourOrderedDateTime = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for prescriptionIdentifier (). creating it if it does not exist.
	 * Will not return <code>null</code>.
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public IdentifierDt _getPrescriptionIdentifier() {
		if (ourPrescriptionIdentifier == null) {
			ourPrescriptionIdentifier = new IdentifierDt();
		}
		return ourPrescriptionIdentifier;
	}

	/**
	 * Sets the value(s) for prescriptionIdentifier ()
	 * <p>
	 * <b>Multiplicity:</b> 1..1
	 * </p>
	 */
	public CuraOrderedEffectuationDt _setPrescriptionIdentifier(IdentifierDt theValue) {
		ourPrescriptionIdentifier = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for deliveryType ().
	 * creating it if it does not exist. Will not return <code>null</code>.
	 * <p>
	 * <b>Definition:</b>
	 * The type of delivery
	 * </p>
	 * <p>
	 * <b>Multiplicity:</b> 0..1
	 * </p>
	 */
	public BoundCodeDt<DeliveryPriorityValueSet> _getDeliveryType() {
		if (ourDeliveryType == null) {
			// Same lazy creation as _getStatus, but bound to DeliveryPriorityValueSet; the child
			// is optional, yet after this call the field is no longer null.
			ourDeliveryType = new BoundCodeDt<DeliveryPriorityValueSet>(DeliveryPriorityValueSet.VALUESET_BINDER);
		}
		return ourDeliveryType;
	}

	/**
	 * Sets the value(s) for deliveryType ()
	 * <p>
	 * <b>Definition:</b>
	 * The type of delivery
	 * </p>
	 * <p>
	 * <b>Multiplicity:</b> 0..1
	 * </p>
	 */
	public CuraOrderedEffectuationDt _setDeliveryType(BoundCodeDt<DeliveryPriorityValueSet> theValue) {
		ourDeliveryType = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for displayAddress (). creating it if it does not exist.
	 * Will not return <code>null</code>.
	 * <p>
	 * <b>Multiplicity:</b> 0..1
	 * </p>
	 */
	public StringDt _getDisplayAddress() {
		if (ourDisplayAddress == null) {
			ourDisplayAddress = new StringDt();
		}
		return ourDisplayAddress;
	}

	/**
	 * Sets the value(s) for displayAddress ()
	 * <p>
	 * <b>Multiplicity:</b> 0..1
	 * </p>
	 */
	public CuraOrderedEffectuationDt _setDisplayAddress(StringDt theValue) {
		ourDisplayAddress = theValue;
		return this;
	}

	/**
	 * Populates every field from a map keyed by extension URL. For each child, if the map contains
	 * the URL, its value is cast to a List and only its first element is passed on; otherwise null
	 * is passed. A present key whose list is empty throws NoSuchElementException, and a value that
	 * is not a List throws ClassCastException. Every field is reassigned, so any earlier value is
	 * overwritten with whatever the helper returns.
	 */
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// Replaces the random UUID set by the constructor with the id part read from the map.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		Object nestedExtensionObject = valueMap.get("extension");
		ourMedicationOrderIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_MEDICATIONORDERIDENTIFIER) ? ((List) valueMap.get(EXTURL_MEDICATIONORDERIDENTIFIER)).iterator().next() : null,
						IdentifierDt.class, parentResource);
		ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_IDENTIFIER) ? ((List) valueMap.get(EXTURL_IDENTIFIER)).iterator().next() : null, IdentifierDt.class, parentResource);
		ourOrderedBy = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_ORDEREDBY) ? ((List) valueMap.get(EXTURL_ORDEREDBY)).iterator().next() : null, StringDt.class, parentResource);
		// Coded children use the bound-code helper with the value set binder and, unlike the other
		// children, pass neither the map nor the parent resource.
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.containsKey(EXTURL_STATUS) ? ((List) valueMap.get(EXTURL_STATUS)).iterator().next() : null, FmkOrderStatusValueSet.VALUESET_BINDER);
		ourOrderedDateTime = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_ORDEREDDATETIME) ? ((List) valueMap.get(EXTURL_ORDEREDDATETIME)).iterator().next() : null, DateTimeDt.class, parentResource);
		ourPrescriptionIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_PRESCRIPTIONIDENTIFIER) ? ((List) valueMap.get(EXTURL_PRESCRIPTIONIDENTIFIER)).iterator().next() : null, IdentifierDt.class, parentResource);
		ourDeliveryType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.containsKey(EXTURL_DELIVERYTYPE) ? ((List) valueMap.get(EXTURL_DELIVERYTYPE)).iterator().next() : null, DeliveryPriorityValueSet.VALUESET_BINDER);
		ourDisplayAddress = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.containsKey(EXTURL_DISPLAYADDRESS) ? ((List) valueMap.get(EXTURL_DISPLAYADDRESS)).iterator().next() : null, StringDt.class, parentResource);
		// Passes the eight known URLs so the helper can tell them apart from any other extensions
		// in the map; this list must match the EXTURL_ constants read above.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource,
				Arrays.asList(EXTURL_MEDICATIONORDERIDENTIFIER, EXTURL_IDENTIFIER, EXTURL_ORDEREDBY, EXTURL_STATUS, EXTURL_ORDEREDDATETIME, EXTURL_PRESCRIPTIONIDENTIFIER,
						EXTURL_DELIVERYTYPE, EXTURL_DISPLAYADDRESS), valueMap);
	}

	/**
	 * Returns the string form of one child for search matching: identifiers as system and value
	 * joined by a bar (system "urn:a", value "42" gives "urn:a|42"), codes by their code value,
	 * the date by its string form and strings by toString. An unknown parameter name or a null
	 * field gives an empty list, so the list holds at most one entry.
	 */
	public List<String> getFieldValuesForSearchParam(String theParam) {
		List list = new ArrayList();
		switch (theParam) {
		case FIELD_MEDICATIONORDERIDENTIFIER:
			if (ourMedicationOrderIdentifier != null) {
				list.add(ourMedicationOrderIdentifier.getSystem() + "|" + ourMedicationOrderIdentifier.getValue());
			}
			break;
		case FIELD_IDENTIFIER:
			if (ourIdentifier != null) {
				list.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
			}
			break;
		case FIELD_ORDEREDBY:
			if (ourOrderedBy != null) {
				list.add(ourOrderedBy.toString());
			}
			break;
		case FIELD_STATUS:
			if (ourStatus != null) {
				list.add(ourStatus.getValue());
			}
			break;
		case FIELD_ORDEREDDATETIME:
			if (ourOrderedDateTime != null) {
				list.add(ourOrderedDateTime.getValueAsString());
			}
			break;
		case FIELD_PRESCRIPTIONIDENTIFIER:
			if (ourPrescriptionIdentifier != null) {
				list.add(ourPrescriptionIdentifier.getSystem() + "|" + ourPrescriptionIdentifier.getValue());
			}
			break;
		case FIELD_DELIVERYTYPE:
			if (ourDeliveryType != null) {
				list.add(ourDeliveryType.getValue());
			}
			break;
		case FIELD_DISPLAYADDRESS:
			if (ourDisplayAddress != null) {
				list.add(ourDisplayAddress.toString());
			}
			break;
		default:
			break;
		}
		// Drops entries that are null, the text "null" or empty; a status field that exists but
		// holds no code therefore yields an empty list instead of a null entry.
		list.removeAll(Arrays.asList(null, "null", ""));
		return list;
	}

	/**
	 * Creates a new wrapper on each call, passing this instance to it.
	 */
	public CuraOrderedEffectuation wrap() {
		return new CuraOrderedEffectuation(this);
	}

	public static final String EXTURL_MEDICATIONORDERIDENTIFIER = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/medicationOrderIdentifier";
	public static final String EXTURL_IDENTIFIER = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/identifier";
	public static final String EXTURL_ORDEREDBY = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/orderedBy";
	public static final String EXTURL_STATUS = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/status";
	public static final String EXTURL_ORDEREDDATETIME = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/orderedDateTime";
	public static final String EXTURL_PRESCRIPTIONIDENTIFIER = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/prescriptionIdentifier";
	public static final String EXTURL_DELIVERYTYPE = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/deliveryType";
	public static final String EXTURL_DISPLAYADDRESS = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedEffectuation/displayAddress";

	public static final String FIELD_MEDICATIONORDERIDENTIFIER = "medicationOrderIdentifier";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_ORDEREDBY = "orderedBy";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_ORDEREDDATETIME = "orderedDateTime";
	public static final String FIELD_PRESCRIPTIONIDENTIFIER = "prescriptionIdentifier";
	public static final String FIELD_DELIVERYTYPE = "deliveryType";
	public static final String FIELD_DISPLAYADDRESS = "displayAddress";
}
