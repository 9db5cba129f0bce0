package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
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
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOrderedPrescription;
import com.privivio.cura.services.api.valuesets.DeliveryPriorityValueSet;
import com.privivio.cura.services.api.valuesets.FmkOrderStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The type Cura ordered prescription dt.
 */
@Block
public class CuraOrderedPrescriptionDt extends BaseIdentifiableElement implements CuraFhirDataType {
    /**
     * The constant EXTURL_MEDICATIONORDERIDENTIFIER.
     */
    public static final String EXTURL_MEDICATIONORDERIDENTIFIER = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/medicationOrderIdentifier";
    /**
     * The constant EXTURL_IDENTIFIER.
     */
    public static final String EXTURL_IDENTIFIER = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/identifier";
    /**
     * The constant EXTURL_ORDEREDBY.
     */
    public static final String EXTURL_ORDEREDBY = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedBy";
    /**
     * The constant EXTURL_STATUS.
     */
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/status";
    /**
     * The constant EXTURL_ORDEREDDATETIME.
     */
    public static final String EXTURL_ORDEREDDATETIME = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedDateTime";
    /**
     * The constant EXTURL_DELIVERYTYPE.
     */
    public static final String EXTURL_DELIVERYTYPE = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/deliveryType";
    /**
     * The constant EXTURL_DISPLAYADDRESS.
     */
    public static final String EXTURL_DISPLAYADDRESS = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/displayAddress";
    /**
     * The constant EXTURL_CANCELLEDBY.
     */
    public static final String EXTURL_CANCELLEDBY = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancelledBy";
    /**
     * The constant EXTURL_CANCELLATIONREASON.
     */
    public static final String EXTURL_CANCELLATIONREASON = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancellationReason";
    /**
     * The constant FIELD_MEDICATIONORDERIDENTIFIER.
     */
    public static final String FIELD_MEDICATIONORDERIDENTIFIER = "medicationOrderIdentifier";
    /**
     * The constant FIELD_IDENTIFIER.
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    /**
     * The constant FIELD_ORDEREDBY.
     */
    public static final String FIELD_ORDEREDBY = "orderedBy";
    /**
     * The constant FIELD_STATUS.
     */
    public static final String FIELD_STATUS = "status";
    /**
     * The constant FIELD_ORDEREDDATETIME.
     */
    public static final String FIELD_ORDEREDDATETIME = "orderedDateTime";
    /**
     * The constant FIELD_DELIVERYTYPE.
     */
    public static final String FIELD_DELIVERYTYPE = "deliveryType";
    /**
     * The constant FIELD_DISPLAYADDRESS.
     */
    public static final String FIELD_DISPLAYADDRESS = "displayAddress";
    /**
     * The constant FIELD_CANCELLEDBY.
     */
    public static final String FIELD_CANCELLEDBY = "cancelledBy";
    /**
     * The constant FIELD_CANCELLATIONREASON.
     */
    public static final String FIELD_CANCELLATIONREASON = "cancellationReason";
    /**
     * Prescription ID from FMK
     */
    @Child(name = FIELD_IDENTIFIER, min = 1, max = 1, type = IdentifierDt.class)
    @Description(shortDefinition = "", value = "Prescription ID from FMK")
    @Extension(url = EXTURL_IDENTIFIER, definedLocally = false, isModifier = false)
    protected IdentifierDt ourIdentifier;
    /**
     * Medication order ID from FMK
     */
    @Child(name = FIELD_MEDICATIONORDERIDENTIFIER, min = 1, max = 1, type = IdentifierDt.class)
    @Description(shortDefinition = "", value = "Medication order ID from FMK")
    @Extension(url = EXTURL_MEDICATIONORDERIDENTIFIER, definedLocally = false, isModifier = false)
    protected IdentifierDt ourMedicationOrderIdentifier;
    /**
     * Who ordered the prescription
     */
    @Child(name = FIELD_ORDEREDBY, min = 1, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Who ordered the prescription")
    @Extension(url = EXTURL_ORDEREDBY, definedLocally = false, isModifier = false)
    protected StringDt ourOrderedBy;
    /**
     * What the status is for ordered prescriptions
     */
    @Child(name = FIELD_STATUS, min = 1, max = 1, type = CodeDt.class)
    @Description(shortDefinition = "", value = "What the status is for ordered prescriptions")
    @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
    protected BoundCodeDt<FmkOrderStatusValueSet> ourStatus;
    /**
     * The ordered date and time for prescriptions
     */
    @Child(name = FIELD_ORDEREDDATETIME, min = 1, max = 1, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The ordered date and time for prescriptions")
    @Extension(url = EXTURL_ORDEREDDATETIME, definedLocally = false, isModifier = false)
    protected DateTimeDt ourOrderedDateTime;
    /**
     * The type of delivery
     */
    @Child(name = FIELD_DELIVERYTYPE, min = 0, max = 1, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The type of delivery")
    @Extension(url = EXTURL_DELIVERYTYPE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<DeliveryPriorityValueSet> ourDeliveryType;
    /**
     * Contains a formatted version of the address to which the prescription was ordered.
     */
    @Child(name = FIELD_DISPLAYADDRESS, min = 0, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Contains a formatted version of the address to which the prescription was ordered.")
    @Extension(url = EXTURL_DISPLAYADDRESS, definedLocally = false, isModifier = false)
    protected StringDt ourDisplayAddress;
    /**
     * Contains a string describing who cancelled this prescription request (healthcare professional, organization or the patient). Only set if status == FmkOrderStatusValueSet.CANCELLED
     */
    @Child(name = FIELD_CANCELLEDBY, min = 0, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Contains a string describing who cancelled this prescription request (healthcare professional, organization og the patient). Only set if status == FmkOrderStatusValueSet.CANCELLED")
    @Extension(url = EXTURL_CANCELLEDBY, definedLocally = false, isModifier = false)
    protected StringDt ourCancelledBy;
    /**
     * Contains a string describing why the prescription request was cancelled. Only set if status == FmkOrderStatusValueSet.CANCELLED
     */
    @Child(name = FIELD_CANCELLATIONREASON, min = 0, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Contains a string describing why the prescription request was cancelled. Only set if status == FmkOrderStatusValueSet.CANCELLED")
    @Extension(url = EXTURL_CANCELLATIONREASON, definedLocally = false, isModifier = false)
    protected StringDt ourCancellationReason;

    /**
     * Instantiates a new Cura ordered prescription dt.
     *
     * @param elementId the element id
     */
    public CuraOrderedPrescriptionDt(String elementId) {
        // The given id is used as it stands. Nothing here supplies a random UUID when it is null.
        this.setElementSpecificId(elementId);
    }

    /**
     * Instantiates a new Cura ordered prescription dt.
     */
    public CuraOrderedPrescriptionDt() {
        // A newly built element has no id yet, so a random UUID is assigned. Each instance built
        // this way gets a distinct element id until setValuesFromMap or a setter replaces it.
        if (this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    @Override
    public boolean isEmpty() {
        // Emptiness counts both the base id/extension state and all nine children. An element
        // whose only content is an element id still depends on isBaseEmpty for the result.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourMedicationOrderIdentifier, ourIdentifier, ourOrderedBy, ourStatus, ourOrderedDateTime, ourDeliveryType, ourDisplayAddress, ourCancelledBy, ourCancellationReason);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // This lists the same nine children as isEmpty. A new field has to be added to both, or it
        // is ignored when checking emptiness or collecting children.
        return ElementUtil.allPopulatedChildElements(theType, ourMedicationOrderIdentifier, ourIdentifier, ourOrderedBy, ourStatus, ourOrderedDateTime, ourDeliveryType, ourDisplayAddress, ourCancelledBy, ourCancellationReason);
    }

    /**
     * Returns the value of {@code medicationOrderIdentifier}
     */
    public IdentifierDt _getMedicationOrderIdentifier() {
        // The getter creates and stores an empty IdentifierDt when the field is unset. Calling it
        // therefore leaves the field non-null, and getFieldValuesForSearchParam then sees a
        // present but empty identifier.
        if (ourMedicationOrderIdentifier == null) {
            ourMedicationOrderIdentifier = new IdentifierDt();
        }
        return ourMedicationOrderIdentifier;
    }

    /**
     * Sets the value of {@code medicationOrderIdentifier}
     *
     * @param theValue the value of medication order identifier
     * @return the Cura ordered prescription dt
     */
    public CuraOrderedPrescriptionDt _setMedicationOrderIdentifier(IdentifierDt theValue) {
        // The setters accept null and store it as given. That unsets the field for isEmpty and for
        // search values, until the matching getter creates an empty one again.
        ourMedicationOrderIdentifier = theValue;
        return this;
    }

    /**
     * Returns the value of {@code identifier}
     */
    public IdentifierDt _getIdentifier() {
        // As with the medication order identifier, reading this field through the getter installs
        // an empty IdentifierDt in place of null.
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    /**
     * Sets the value of {@code identifier}
     *
     * @param theValue the value of identifier
     * @return the Cura ordered prescription dt
     */
    public CuraOrderedPrescriptionDt _setIdentifier(IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Returns the value of {@code orderedBy}
     */
    public StringDt _getOrderedBy() {
        if (ourOrderedBy == null) {
            ourOrderedBy = new StringDt();
        }
        return ourOrderedBy;
    }

    /**
     * Sets the value of {@code orderedBy}
     *
     * @param theValue the value of orderedBy
     * @return the Cura ordered prescription dt
     */
    public CuraOrderedPrescriptionDt _setOrderedBy(StringDt theValue) {
        ourOrderedBy = theValue;
        return this;
    }

    /**
     * Returns the value of {@code status}
     */
    public BoundCodeDt<FmkOrderStatusValueSet> _getStatus() {
        // A fresh status is bound to FmkOrderStatusValueSet.VALUESET_BINDER, so codes set on it
        // later are interpreted against that value set.
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(FmkOrderStatusValueSet.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Sets the value of {@code status}
     *
     * @param theValue the value of status
     * @return the Cura ordered prescription dt
     */
    public CuraOrderedPrescriptionDt _setStatus(BoundCodeDt<FmkOrderStatusValueSet> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Returns the value of {@code orderedDateTime}
     */
    public DateTimeDt _getOrderedDateTime() {
        if (ourOrderedDateTime == null) {
            ourOrderedDateTime = new DateTimeDt();
        }
        return ourOrderedDateTime;
    }

    /**
     * Sets the value of {@code orderedDateTime}
     *
     * @param theValue the value of ordered date time
     * @return the Cura ordered prescription dt
     */
    public CuraOrderedPrescriptionDt _setOrderedDateTime(DateTimeDt theValue) {
        ourOrderedDateTime = theValue;
        return this;
    }

    /**
     * Returns the value of {@code deliveryType}
     */
    public BoundCodeDt<DeliveryPriorityValueSet> _getDeliveryType() {
        // A fresh delivery type is bound to DeliveryPriorityValueSet.VALUESET_BINDER, following
        // the same pattern as status.
        if (ourDeliveryType == null) {
            ourDeliveryType = new BoundCodeDt<>(DeliveryPriorityValueSet.VALUESET_BINDER);
        }
        return ourDeliveryType;
    }

    /**
     * Sets the value of {@code deliveryType}
     *
     * @param theValue the value of delivery type
     * @return the Cura ordered prescription dt
     */
    public CuraOrderedPrescriptionDt _setDeliveryType(BoundCodeDt<DeliveryPriorityValueSet> theValue) {
        ourDeliveryType = theValue;
        return this;
    }

    /**
     * Returns the value of {@code displayAddress}
     */
    public StringDt _getDisplayAddress() {
        if (ourDisplayAddress == null) {
            ourDisplayAddress = new StringDt();
        }
        return ourDisplayAddress;
    }

    /**
     * Sets the value of {@code displayAddress}
     *
     * @param theValue the value of display address
     * @return the Cura ordered prescription dt
     */
    public CuraOrderedPrescriptionDt _setDisplayAddress(StringDt theValue) {
        ourDisplayAddress = theValue;
        return this;
    }

    /**
     * Returns the value of {@code cancelledBy}
     *
     * @return the cancelledBy
     */
    public StringDt _getCancelledBy() {
        // Although cancelledBy is described as only set for cancelled orders, this getter creates
        // an empty value whatever the status is.
        if (ourCancelledBy == null) {
            ourCancelledBy = new StringDt();
        }
        return ourCancelledBy;
    }

    /**
     * Sets the value of {@code cancelledBy}
     *
     * @param theValue the value of cancelledBy
     * @return the Cura ordered prescription dt
     */
    public CuraOrderedPrescriptionDt _setCancelledBy(StringDt theValue) {
        ourCancelledBy = theValue;
        return this;
    }

    /**
     * Returns the value of {@code cancellationReason}
     *
     * @return the cancellationReason
     */
    public StringDt _getCancellationReason() {
        if (ourCancellationReason == null) {
            ourCancellationReason = new StringDt();
        }
        return ourCancellationReason;
    }

    /**
     * Sets the value of {@code cancellationReason}
     *
     * @param theValue the value of cancellation reason
     * @return the Cura ordered prescription dt
     */
    public CuraOrderedPrescriptionDt _setCancellationReason(StringDt theValue) {
        ourCancellationReason = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
        // The element id is replaced with the id part taken from the map, overwriting the random
        // UUID that the no-argument constructor assigned.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // Every validate call below casts the "extension" entry to MultiValuedMap, so any other
        // type stored under that key fails with a ClassCastException.
        boolean hasExtension = valueMap.get("extension") != null;
        // Each extension URL is checked against the "extension" multimap before its value is read,
        // so a payload carrying the same URL twice fails here instead of silently keeping only the
        // first entry. Without "extension" the check receives null, and a missing field passes it.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_MEDICATIONORDERIDENTIFIER) : null, EXTURL_MEDICATIONORDERIDENTIFIER, 1);
        // The value is read from the top-level key named by the extension URL, not from the
        // "extension" multimap that was just size-checked, and only the first list element is
        // used. A missing key passes null, and getValueFromObject decides what a missing value
        // becomes.
        ourMedicationOrderIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_MEDICATIONORDERIDENTIFIER) ? ((List<Object>)valueMap.get(EXTURL_MEDICATIONORDERIDENTIFIER)).iterator().next() : null, IdentifierDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_IDENTIFIER) : null, EXTURL_IDENTIFIER, 1);
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_IDENTIFIER) ? ((List<Object>)valueMap.get(EXTURL_IDENTIFIER)).iterator().next() : null, IdentifierDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ORDEREDBY) : null, EXTURL_ORDEREDBY, 1);
        ourOrderedBy = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_ORDEREDBY) ? ((List<Object>)valueMap.get(EXTURL_ORDEREDBY)).iterator().next() : null, StringDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_STATUS) : null, EXTURL_STATUS, 1);
        // Coded fields go through getValueFromObjectInBoundCode with the field's own binder
        // instead of getValueFromObject. A status code is therefore bound to
        // FmkOrderStatusValueSet, as _getStatus does.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.containsKey(EXTURL_STATUS) ? ((List<Object>)valueMap.get(EXTURL_STATUS)).iterator().next() : null, FmkOrderStatusValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ORDEREDDATETIME) : null, EXTURL_ORDEREDDATETIME, 1);
        ourOrderedDateTime = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_ORDEREDDATETIME) ? ((List<Object>)valueMap.get(EXTURL_ORDEREDDATETIME)).iterator().next() : null, DateTimeDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DELIVERYTYPE) : null, EXTURL_DELIVERYTYPE, 1);
        // Delivery type is bound to DeliveryPriorityValueSet in the same way as status, keeping
        // the field's BoundCodeDt type parameter consistent with _getDeliveryType.
        ourDeliveryType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.containsKey(EXTURL_DELIVERYTYPE) ? ((List<Object>)valueMap.get(EXTURL_DELIVERYTYPE)).iterator().next() : null, DeliveryPriorityValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DISPLAYADDRESS) : null, EXTURL_DISPLAYADDRESS, 1);
        ourDisplayAddress = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DISPLAYADDRESS) ? ((List<Object>)valueMap.get(EXTURL_DISPLAYADDRESS)).iterator().next() : null, StringDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_CANCELLEDBY) : null, EXTURL_CANCELLEDBY, 1);
        ourCancelledBy = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_CANCELLEDBY) ? ((List<Object>)valueMap.get(EXTURL_CANCELLEDBY)).iterator().next() : null, StringDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_CANCELLATIONREASON) : null, EXTURL_CANCELLATIONREASON, 1);
        ourCancellationReason = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_CANCELLATIONREASON) ? ((List<Object>)valueMap.get(EXTURL_CANCELLATIONREASON)).iterator().next() : null, StringDt.class, parentResource);

        // This runs after every known field has been read and is given the full list of known
        // URLs, so only extensions outside that list are passed on as unknown. A new field needs
        // its URL added both here and to the validate and read steps above, or it will be treated
        // as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_MEDICATIONORDERIDENTIFIER, EXTURL_IDENTIFIER, EXTURL_ORDEREDBY, EXTURL_STATUS, EXTURL_ORDEREDDATETIME, EXTURL_DELIVERYTYPE, EXTURL_DISPLAYADDRESS, EXTURL_CANCELLEDBY, EXTURL_CANCELLATIONREASON), valueMap);

    }

    /**
     * Returns the string forms of one field for search matching. The list holds at most one entry
     * because every field is single-valued.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        List<String> result = new ArrayList<>();

        // Only the FIELD_* names are recognised. Any other search parameter name falls through the
        // switch and yields an empty list.
        switch (searchParamName) {
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    // Identifiers are rendered as "system|value" in the FHIR token format. For
                    // example, system "urn:x" with value "42" gives "urn:x|42".
                    result.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;
            case FIELD_CANCELLEDBY:
                if (ourCancelledBy != null) {
                    result.add(ourCancelledBy.toString());
                }
                break;
            case FIELD_ORDEREDDATETIME:
                if (ourOrderedDateTime != null) {
                    result.add(ourOrderedDateTime.getValueAsString());
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    // The raw code string is used here, not the display text. An unset code gives
                    // null, which the removal below drops.
                    result.add(ourStatus.getValue());
                }
                break;
            case FIELD_ORDEREDBY:
                if (ourOrderedBy != null) {
                    result.add(ourOrderedBy.toString());
                }
                break;
            case FIELD_DISPLAYADDRESS:
                if (ourDisplayAddress != null) {
                    result.add(ourDisplayAddress.toString());
                }
                break;
            case FIELD_MEDICATIONORDERIDENTIFIER:
                if (ourMedicationOrderIdentifier != null) {
                    result.add(ourMedicationOrderIdentifier.getSystem() + "|" + ourMedicationOrderIdentifier.getValue());
                }
                break;
            case FIELD_DELIVERYTYPE:
                if (ourDeliveryType != null) {
                    result.add(ourDeliveryType.getValue());
                }
                break;
            case FIELD_CANCELLATIONREASON:
                if (ourCancellationReason != null) {
                    result.add(ourCancellationReason.toString());
                }
                break;

        }

        // Nulls, the literal text "null" and empty strings are dropped after the switch. A field
        // with no value, or an identifier with neither system nor value, then adds nothing instead
        // of an empty or placeholder entry. A half-filled identifier still yields "null|123" or
        // "sys|null", because only whole entries are compared.
        result.removeAll(Arrays.asList(null, "null", ""));

        return result;
    }

    /**
     * Each call returns a new wrapper around this same element.
     */
    public CuraOrderedPrescription wrap() {
        return new CuraOrderedPrescription(this);
    }
}
