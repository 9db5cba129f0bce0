/*
 * Models a medication reorder request as a custom DSTU2 List resource for the HAPI FHIR library.
 * Its own status, subject, date, mode, note and entry fields take the place of the parent's
 * children, and five more values are carried as extensions. Fields are filled either through the
 * lazy underscore accessors or in one pass by setValuesFromMap. That method reads a parsed map
 * whose "extension" key holds a MultiValuedMap keyed by extension URL and whose other keys hold a
 * single value or a list. The inherited List accessors all throw UnsupportedOperationException, so
 * callers must go through the underscore methods. getFieldValuesForSearchParam turns field values
 * into strings for search matching, while equality and hashing use only the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.ListResource;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListOrderCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorderList;
import com.privivio.cura.services.api.valuesets.DeliveryPriorityValueSet;
import com.privivio.cura.services.api.valuesets.MedicationReorderStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource is registered under the standard name "List" with its own id and profile. Every
 * child marked Child.REPLACE_PARENT takes the place of the parent child of the same name rather
 * than being added beside it.
 */
@ResourceDef(
    name = CuraMedicationReorderListFHIR.FHIR_NAME,
    id = CuraMedicationReorderListFHIR.FHIR_ID,
    profile = CuraMedicationReorderListFHIR.FHIR_PROFILE
)
@Description(
        value = "A list of reorders/prescription requests to be made for a citizen, with some of them having to be renewed by the doctor first.")
public class CuraMedicationReorderListFHIR extends ListResource implements CuraFhirResource, PatientAware {
    public static final String FHIR_NAME = "List";
    public static final String FHIR_ID = "CuraMedicationReorderList";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationReorderList";

    /**
     * Element names, also used as the keys accepted by getFieldValuesForSearchParam.
     */
    public static final String FIELD_ENTRY = "entry";
    public static final String FIELD_MODE = "mode";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DATE = "date";

    public static final String EXTURL_PHARMACY = "http://curafhir.dk/x/CuraMedicationReorderList/pharmacy";
    public static final String FIELD_PHARMACY = "pharmacy";
    public static final String EXTURL_ORDERSTATUS = "http://curafhir.dk/x/CuraMedicationReorderList/orderStatus";
    public static final String FIELD_ORDERSTATUS = "orderStatus";
    public static final String EXTURL_DELIVERYMETHOD = "http://curafhir.dk/x/CuraMedicationReorderList/deliveryMethod";
    public static final String FIELD_DELIVERYMETHOD = "deliveryMethod";
    public static final String EXTURL_DELIVERYADDRESS = "http://curafhir.dk/x/CuraMedicationReorderList/deliveryAddress";
    public static final String FIELD_DELIVERYADDRESS = "deliveryAddress";
    public static final String EXTURL_ORDERDATETIME = "http://curafhir.dk/x/CuraMedicationReorderList/orderDateTime";
    public static final String FIELD_ORDERDATETIME = "orderDateTime";
    public static final String FIELD_SUBJECT = "subject";

    /**
     * Required list status, bound to ListStatusEnum by the binder in _getStatus. The description
     * ties it to orderStatus, but nothing in this class derives one from the other, so code that
     * changes ourOrderStatus must set this too.
     */
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, summary = true, type = CodeDt.class)
    @Description(
            shortDefinition = "status",
            value = "The overall status of the re-order. Status \"current\" when its active and not yet ordered. Status \"retired\" when it has been sent to the pharmacy. \"Current\" when oderStatus in new, in-progress or ready. \"Retired\" when orderStatus in completed or failed"
    )
    protected BoundCodeDt<ListStatusEnum> ourStatus;

    /**
     * Required reference to the citizen, declared with CuraCitizenFHIR as its target type.
     * getPatientReference and setPatientReference read and write its reference, and the "patient"
     * search key resolves to it.
     */
    @Child(name = FIELD_SUBJECT, min = 1, max = 1, order = Child.REPLACE_PARENT, type = CuraCitizenFHIR.class, summary = true)
    @Description(
            shortDefinition = "who.focus",
            value = "The citizen for which this order is made"
    )
    protected ResourceReferenceDt ourSubject;

    /**
     * Required creation date; searches on "date" return its string form.
     */
    @Child(name = FIELD_DATE, order = Child.REPLACE_PARENT, min = 1, max = 1, type = DateTimeDt.class, summary = true)
    @Description(
            shortDefinition = "when.recorded",
            value = "Filled with the date when the order is first created. (Shown in the history search)"
    )
    protected DateTimeDt ourDate;

    /**
     * Required list mode, bound to ListModeEnum.
     */
    @Child(name = FIELD_MODE, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, summary = true, type = CodeDt.class)
    @Description(
            shortDefinition = "class",
            value = "Mode set to \"Working\" (unused from Cura)"
    )
    protected BoundCodeDt<ListModeEnum> ourMode;

    /**
     * Optional single note. Searches return its toString output rather than a value getter's.
     */
    @Child(name = FIELD_NOTE, order = Child.REPLACE_PARENT, min = 0, max = 1, type = StringDt.class)
    @Description(
        shortDefinition = "",
        value = "Note for the pharmacy (A maximum of 3*70 characters)"
    )
    protected StringDt ourNote;

    /**
     * Entries of type _Entry, each holding one reorder reference. The list stays null until
     * _getEntry or setValuesFromMap assigns it.
     */
    @Child(name = FIELD_ENTRY, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, type = _Entry.class)
    @Description(
            shortDefinition = "",
            value = "The number of re-orders/prescription request in the order"
    )
    protected List<_Entry> ourEntry;

    /**
     * Optional pharmacy reference, carried as an extension. It has no min, so it may be absent.
     */
    @Child(name = FIELD_PHARMACY, type = CuraExternalOrganizationFHIR.class)
    @Extension(url = EXTURL_PHARMACY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",
            value = "The pharmacy, a reference to a CuraExternalOrganization, who is going to receive this re-order.\n" +
                    "If the deliveryMethod is set to PICK_UP_AT_PHARMACY, the pharmacy might not be set. If its not set\n" +
                    "there will not be placed any reorders to FMK. If it is set, a reorder will be sent to the pharmacy including\n" +
                    "the order note. But the pharmacy will not package any medication.\n" +
                    "DeliveryMethod set to anythign else then PICK_UP_AT_PHARMACY, would suggest a mandatory pharmacy."
    )
    protected ResourceReferenceDt ourPharmacy;

    /**
     * Required order status, carried as an extension and bound to MedicationReorderStatusValueSet.
     */
    @Child(name = FIELD_ORDERSTATUS, min = 1, max = 1, type = CodeDt.class)
    @Extension(url = EXTURL_ORDERSTATUS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",
            value = "Status of the re-order. New: When the client creates the order. In-progress: Prescription request have been sent to the doctor." +
                    " (Skip this and ready if we send directly to the pharmacy. Ready: All prescription request have been processed. (Back to in-progress if new prescription request are added)." +
                    " Completed: when the re-order to the pharmacy has been sent. " +
                    "Failed: if the re-order to the pharmacy somehow failed")
    protected BoundCodeDt<MedicationReorderStatusValueSet> ourOrderStatus;

    /**
     * Required delivery method, carried as an extension and bound to DeliveryPriorityValueSet.
     */
    @Child(name = FIELD_DELIVERYMETHOD, min = 1, max = 1, type = CodeDt.class)
    @Extension(url = EXTURL_DELIVERYMETHOD, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",
            value = "Which delivery method should be used. Using DeliveryPriorityValueSet to define which type of delivery is to be used")
    protected BoundCodeDt<DeliveryPriorityValueSet> ourDeliveryMethod;

    /**
     * Optional delivery address, carried as an extension.
     */
    @Child(name = FIELD_DELIVERYADDRESS, type = CuraAddressDt.class)
    @Extension(url = EXTURL_DELIVERYADDRESS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",
            value = "The delivery address of this order. Only set if delivery method is SEND_TO_ANOTHER_ADDRESS_ON_THE_SAME_DAY or SEND_TO_ANOTHER_ADDRESS_BY_POST")
    protected CuraAddressDt ourDeliveryAddress;

    /**
     * Required order time, carried as an extension and stored as a DateTimeDt.
     */
    @Child(name = FIELD_ORDERDATETIME, min = 1, max = 1, type = DateTimeDt.class)
    @Extension(url = EXTURL_ORDERDATETIME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "",
            value = "The orders contained in the List should be sent if orderDateTime is passed")
    protected DateTimeDt ourOrderDateTime;

    /**
     * The resource counts as empty only when the parent's own check and every field declared here
     * are empty. A single populated field, such as a note, makes it non-empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(
                ourPharmacy,
                ourOrderStatus,
                ourDeliveryMethod,
                ourDeliveryAddress,
                ourOrderDateTime,

                ourSubject,
                ourStatus,
                ourDate,
                ourMode,
                ourNote,
                ourEntry);
    }

    /**
     * Gathers populated elements of the requested type from the fields declared here only, in the
     * order listed. Parent-level children are not searched, so a field added to the class must
     * also be added here to be found.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType,
                ourPharmacy,
                ourOrderStatus,
                ourDeliveryMethod,
                ourDeliveryAddress,
                ourOrderDateTime,
                ourSubject,
                ourStatus,
                ourDate,
                ourMode,
                ourNote,
                ourEntry);
    }

    /**
     * Each _get accessor creates an empty element on first read and keeps it. Reading a field
     * therefore makes it non-null, which changes later null checks. For example, after
     * _getPharmacy() on a fresh instance, searching "pharmacy" reaches getReference().getValue()
     * instead of skipping, and the result is still empty only because the null is stripped at the
     * end.
     */
    public ResourceReferenceDt _getPharmacy() {
        if (ourPharmacy == null) {
            ourPharmacy = new ResourceReferenceDt();
        }
        return ourPharmacy;
    }

    /**
     * Each _set accessor stores the given object as is, including null, which clears the field. It
     * returns this so calls can be chained.
     */
    public CuraMedicationReorderListFHIR _setPharmacy(ResourceReferenceDt thePharmacy) {
        ourPharmacy = thePharmacy;
        return this;
    }

    /**
     * The binder gives the created code its value set, so the code maps to
     * MedicationReorderStatusValueSet values.
     */
    public BoundCodeDt<MedicationReorderStatusValueSet> _getOrderStatus() {
        if (ourOrderStatus == null) {
            ourOrderStatus = new BoundCodeDt<MedicationReorderStatusValueSet>(MedicationReorderStatusValueSet.VALUESET_BINDER);
        }
        return ourOrderStatus;
    }

    public CuraMedicationReorderListFHIR _setOrderStatus(BoundCodeDt<MedicationReorderStatusValueSet> theOrderStatus) {
        ourOrderStatus = theOrderStatus;
        return this;
    }

    /**
     * Lazily creates a delivery-method code bound to DeliveryPriorityValueSet.
     */
    public BoundCodeDt<DeliveryPriorityValueSet> _getDeliveryMethod() {
        if (ourDeliveryMethod == null) {
            ourDeliveryMethod = new BoundCodeDt<DeliveryPriorityValueSet>(DeliveryPriorityValueSet.VALUESET_BINDER);
        }
        return ourDeliveryMethod;
    }

    public CuraMedicationReorderListFHIR _setDeliveryMethod(BoundCodeDt<DeliveryPriorityValueSet> theDeliveryMethod) {
        ourDeliveryMethod = theDeliveryMethod;
        return this;
    }

    /**
     * Lazily creates an empty address; callers fill it in place.
     */
    public CuraAddressDt _getDeliveryAddress() {
        if (ourDeliveryAddress == null) {
            ourDeliveryAddress = new CuraAddressDt();
        }
        return ourDeliveryAddress;
    }

    public CuraMedicationReorderListFHIR _setDeliveryAddress(CuraAddressDt theDeliveryAddress) {
        ourDeliveryAddress = theDeliveryAddress;
        return this;
    }

    /**
     * Lazily creates an empty DateTimeDt whose value stays unset until the caller sets it.
     */
    public DateTimeDt _getOrderDateTime() {
        if (ourOrderDateTime == null) {
            ourOrderDateTime = new DateTimeDt();
        }
        return ourOrderDateTime;
    }

    public CuraMedicationReorderListFHIR _setOrderDateTime(DateTimeDt theOrderDateTime) {
        ourOrderDateTime = theOrderDateTime;
        return this;
    }

    /**
     * Creates an empty subject reference when none exists, which lets getPatientReference and
     * setPatientReference work on a fresh instance.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraMedicationReorderListFHIR _setSubject(ResourceReferenceDt theSubject) {
        ourSubject = theSubject;
        return this;
    }

    /**
     * Lazily creates a status code bound to ListStatusEnum.
     */
    public BoundCodeDt<ListStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<ListStatusEnum>(ListStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraMedicationReorderListFHIR _setStatus(BoundCodeDt<ListStatusEnum> theStatus) {
        ourStatus = theStatus;
        return this;
    }

    public DateTimeDt _getDate() {
        if (ourDate == null) {
            ourDate = new DateTimeDt();
        }
        return ourDate;
    }

    public CuraMedicationReorderListFHIR _setDate(DateTimeDt theDate) {
        ourDate = theDate;
        return this;
    }

    /**
     * Lazily creates a mode code bound to ListModeEnum.
     */
    public BoundCodeDt<ListModeEnum> _getMode() {
        if (ourMode == null) {
            ourMode = new BoundCodeDt<ListModeEnum>(ListModeEnum.VALUESET_BINDER);
        }
        return ourMode;
    }

    public CuraMedicationReorderListFHIR _setMode(BoundCodeDt<ListModeEnum> theMode) {
        ourMode = theMode;
        return this;
    }

    public StringDt _getNote() {
        if (ourNote == null) {
            ourNote = new StringDt();
        }
        return ourNote;
    }

    public CuraMedicationReorderListFHIR _setNote(StringDt theNote) {
        ourNote = theNote;
        return this;
    }

    /**
     * Returns the live list, creating an empty ArrayList when the field is null. Entries added to
     * the returned list become part of the resource.
     */
    public List<_Entry> _getEntry() {
        if (ourEntry == null) {
            ourEntry = new ArrayList<_Entry>();
        }
        return ourEntry;
    }

    public CuraMedicationReorderListFHIR _setEntry(List<_Entry> theEntry) {
        ourEntry = theEntry;
        return this;
    }

    /**
     * Rebuilds the resource from a parsed map and reassigns every field on each call, so values
     * from an earlier call are replaced by whatever the map yields now. Id and contained resources
     * are set first, then the five extensions, then the plain fields, then entries. Last, any
     * extension not in the handled list is passed on.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> map) {
        this.setId(ValueFromObjectUtil.getIdFromObject(map));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));

        // Without an "extension" key, each extension lookup below yields null instead of casting a
        // missing map.
        boolean hasExtension = map.get("extension") != null;

        // The MultiValuedMap.get result is cast to List, so the map must hold lists for each key.
        // The size check then rejects more than one value for this URL.
        List<Object> pharmacyList = hasExtension ? (List<Object>) ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_PHARMACY) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(pharmacyList, EXTURL_PHARMACY, 1);
        // The containsKey test comes first because the collections4 get returns an empty
        // collection for a missing key, and calling iterator().next() on it would throw
        // NoSuchElementException. When the key is present, only the first value is converted.
        this.ourPharmacy = (ValueFromObjectUtil.getValueFromObject(map, hasExtension && ((MultiValuedMap<String, Object>) map.get("extension")).containsKey(EXTURL_PHARMACY) ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_PHARMACY).iterator().next() : null, ResourceReferenceDt.class, this));

        List<Object> orderStatusList = hasExtension ? (List<Object>) ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_ORDERSTATUS) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(orderStatusList, EXTURL_ORDERSTATUS, 1);
        // Coded extensions go through getValueFromObjectInBoundCode with the field's binder, not
        // getValueFromObject. The unchecked cast fixes the value-set type.
        this.ourOrderStatus = (BoundCodeDt<MedicationReorderStatusValueSet>) ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap<String, Object>) map.get("extension")).containsKey(EXTURL_ORDERSTATUS) ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_ORDERSTATUS).iterator().next() : null, MedicationReorderStatusValueSet.VALUESET_BINDER);

        List<Object> deliveryMethodList = hasExtension ? (List<Object>) ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_DELIVERYMETHOD) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(deliveryMethodList, EXTURL_DELIVERYMETHOD, 1);
        // Same pattern as orderStatus, bound to the delivery value set.
        this.ourDeliveryMethod = (BoundCodeDt<DeliveryPriorityValueSet>) ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap<String, Object>) map.get("extension")).containsKey(EXTURL_DELIVERYMETHOD) ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_DELIVERYMETHOD).iterator().next() : null, DeliveryPriorityValueSet.VALUESET_BINDER);

        List<Object> deliveryAddressList = hasExtension ? (List<Object>) ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_DELIVERYADDRESS) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(deliveryAddressList, EXTURL_DELIVERYADDRESS, 1);
        // Same lookup pattern, converting the single value into the address type.
        this.ourDeliveryAddress = (ValueFromObjectUtil.getValueFromObject(map, hasExtension && ((MultiValuedMap<String, Object>) map.get("extension")).containsKey(EXTURL_DELIVERYADDRESS) ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_DELIVERYADDRESS).iterator().next() : null, CuraAddressDt.class, this));

        List<Object> orderDateTimeList = hasExtension ? (List<Object>) ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_ORDERDATETIME) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(orderDateTimeList, EXTURL_ORDERDATETIME, 1);
        // Same lookup pattern, converting the single value into a DateTimeDt.
        this.ourOrderDateTime = (ValueFromObjectUtil.getValueFromObject(map, hasExtension && ((MultiValuedMap<String, Object>) map.get("extension")).containsKey(EXTURL_ORDERDATETIME) ? ((MultiValuedMap<String, Object>) map.get("extension")).get(EXTURL_ORDERDATETIME).iterator().next() : null, DateTimeDt.class, this));

        // Plain fields may arrive as a bare value or as a list. A list is first limited to one
        // element, and then only its first element is converted.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get("subject"), "subject", 1);
        List<Object> subjectList = map.get("subject") instanceof List ? (List) map.get("subject") : null;
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(map, subjectList != null ? subjectList.get(0) : map.get("subject"), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(map.get("status"), "status", 1);
        List<Object> statusList = map.get("status") instanceof List ? (List) map.get("status") : null;
        // Status is converted with the ListStatusEnum binder, in the same way as the coded
        // extensions.
        this.ourStatus = (BoundCodeDt<ListStatusEnum>) ValueFromObjectUtil.getValueFromObjectInBoundCode(statusList != null ? statusList.get(0) : map.get("status"), ListStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(map.get("date"), "date", 1);
        List<Object> dateList = map.get("date") instanceof List ? (List) map.get("date") : null;
        this.ourDate = ValueFromObjectUtil.getValueFromObject(map, dateList != null ? dateList.get(0) : map.get("date"), DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(map.get("mode"), "mode", 1);
        List<Object> modeList = map.get("mode") instanceof List ? (List) map.get("mode") : null;
        // Mode is converted with the ListModeEnum binder.
        this.ourMode = (BoundCodeDt<ListModeEnum>) ValueFromObjectUtil.getValueFromObjectInBoundCode(modeList != null ? modeList.get(0) : map.get("mode"), ListModeEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(map.get("note"), "note", 1);
        List<Object> noteList = map.get("note") instanceof List ? (List) map.get("note") : null;
        this.ourNote = ValueFromObjectUtil.getValueFromObject(map, noteList != null ? noteList.get(0) : map.get("note"), StringDt.class, this);

        // Entries are converted as a whole list, with this resource passed as the owner of each
        // new _Entry.
        this.ourEntry = (List<_Entry>) ValueFromObjectUtil.getValueFromObjectInList(map, map.get("entry"), _Entry.class, this);

        // Extension URLs already consumed above. A new extension field must have its URL added
        // here, or handleUnknownExtensions will also treat it as unknown.
        List<String> handledExtensions = Arrays.asList(
                EXTURL_PHARMACY,
                EXTURL_ORDERSTATUS,
                EXTURL_DELIVERYMETHOD,
                EXTURL_DELIVERYADDRESS,
                EXTURL_ORDERDATETIME
        );
        ValueFromObjectUtil.handleUnknownExtensions(this, this, handledExtensions, map);
    }

    /**
     * Goes through _getSubject, so it never meets a null subject. As a side effect, it leaves an
     * empty subject on an instance that had none.
     */
    @Override
    public IdDt getPatientReference() {
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt patientId) {
        // Writes the id into the subject's reference, creating the subject first when absent.
        this._getSubject().setReference(patientId);
    }

    /**
     * Returns the string values this resource holds for one search key. An unknown key gives an
     * empty list. Each field case adds at most one value, while "entry.item" adds one per entry.
     * For example, a date field with no value yields null from getValueAsString, which the cleanup
     * at the end removes, so the result is empty.
     */
    @SuppressWarnings("unchecked")
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> result = new ArrayList<>();
        switch(searchParam) {
            // "patient" is an alias that shares the subject branch.
            case "patient":
                // fall through
            case FIELD_SUBJECT:
                if (ourSubject != null) {
                    result.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_DATE:
                if (ourDate != null) {
                    result.add(ourDate.getValueAsString());
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    result.add(ourStatus.getValue());
                }
                break;
            case FIELD_MODE:
                if (ourMode != null) {
                    result.add(ourMode.getValue());
                }
                break;
            case FIELD_NOTE:
                if (ourNote != null) {
                    // Note and delivery address add their toString output, so the match string is
                    // whatever those types print.
                    result.add(ourNote.toString());
                }
                break;

            case FIELD_PHARMACY:
                if (ourPharmacy != null) {
                    result.add(ourPharmacy.getReference().getValue());
                }
                break;
            case FIELD_ORDERSTATUS:
                if (ourOrderStatus != null) {
                    result.add(ourOrderStatus.getValue());
                }
                break;
            case FIELD_DELIVERYMETHOD:
                if (ourDeliveryMethod != null) {
                    result.add(ourDeliveryMethod.getValue());
                }
                break;
            case FIELD_DELIVERYADDRESS:
                if (ourDeliveryAddress != null) {
                    result.add(ourDeliveryAddress.toString());
                }
                break;
            case FIELD_ORDERDATETIME:
                if (ourOrderDateTime != null) {
                    result.add(ourOrderDateTime.getValueAsString());
                }
                break;
            case "_id":
                // The id is added only when it is non-empty.
                if (!this.getId().isEmpty()) {
                    result.add(this.getId().getValue());
                }
                break;

            // The key is passed unchanged to each _Entry, which answers only to "entry.item".
            case "entry.item":
                if (ourEntry != null) {
                    for (_Entry theEntry : ourEntry) {
                        result.addAll(theEntry.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;

            default:
                break;
        }

        // Strips real nulls, the literal text "null" and empty strings. Callers therefore never
        // see blanks from unset fields or from lazily created empty elements.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Inherited ListResource accessors throw from here on, so code written against the plain List
     * API fails at once. Use the underscore accessors instead.
     */
    @Override
    @Deprecated
    public BoundCodeableConceptDt<ListOrderCodesEnum> getOrderedBy() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * A child with max 0 under REPLACE_PARENT removes the parent's element of that name from this
     * profile. The same applies to emptyReason, encounter, identifier, orderedBy, source and title
     * below.
     */
    @Child(name = "code", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCode;
    @Override
    @Deprecated
    public CodeableConceptDt getEmptyReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Child(name = "emptyReason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEmptyReason;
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
    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;
    @Override
    @Deprecated
    public ResourceReferenceDt getSource() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Child(name = "orderedBy", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourOrderedBy;
    @Child(name = "source", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSource;
    @Child(name = "title", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourTitle;
    /**
     * Throws even though subject is populated; use _getSubject or getPatientReference.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource addEntry(ListResource.Entry theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * All parent date setters throw; the date is set only through _setDate or setValuesFromMap.
     */
    @Override
    @Deprecated
    public ListResource setDate(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setDate( Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setDateWithSecondsPrecision( Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setEmptyReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * Entries can only be replaced with _setEntry, which takes a list of _Entry rather than parent
     * entries.
     */
    @Override
    @Deprecated
    public ListResource setEntry(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setMode(ListModeEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setMode(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setNote(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setNote( String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setOrderedBy(BoundCodeableConceptDt<ListOrderCodesEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setOrderedBy(ListOrderCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setSource(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setStatus(ListStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setTitle(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource setTitle( String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource.Entry addEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ListResource.Entry getEntryFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public BoundCodeDt getModeElement() {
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
    public StringDt getNoteElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public StringDt getTitleElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * The String-returning getters throw as well, so mode, note and status must be read through
     * their _get element accessors.
     */
    @Override
    @Deprecated
    public String getMode() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public String getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public String getTitle() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public Date getDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public List getEntry() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * Entry block of the list. Each entry carries one required reference to a reorder resource and
     * hides the parent entry's flag, deleted and date children.
     */
    @Block()
    public static class _Entry
            extends ListResource.Entry
            implements CuraFhirDataType {
        public static final String FIELD_ITEM = "item";

        /**
         * Required single reference, declared with CuraMedicationReorderFHIR as its target type.
         */
        @Child(name=FIELD_ITEM, order=Child.REPLACE_PARENT, min=1, max=1, type=CuraMedicationReorderFHIR.class, modifier = false)
        @Description(
                shortDefinition="",
                value="A reference to a CuraMedicationReorder"
        )
        protected ResourceReferenceDt ourItem;

        @Override
        public boolean isEmpty() {
            // The entry is empty only when the parent check passes and the item is empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourItem);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Only the item is searched for populated elements of the requested type.
            return ElementUtil.allPopulatedChildElements(theType, ourItem);
        }

        /**
         * Creates an empty reference on first read, so callers can set its value in place.
         */
        public ResourceReferenceDt _getItem() {
            if (ourItem == null) {
                ourItem = new ResourceReferenceDt();
            }
            return ourItem;
        }

        public _Entry _setItem(ResourceReferenceDt theItem) {
            ourItem = theItem;
            return this;
        }

        /**
         * Fills the entry from its parsed map. The id part of the map's id becomes the
         * element-specific id. The item may be a bare value or a one-element list. baseResource,
         * the owning list, is passed so conversions and extension handling refer to that resource
         * rather than to the entry.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> map, BaseResource baseResource) {

            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(map).getIdPart());

            ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_ITEM), FIELD_ITEM, 1);
            List<Object> itemList = (map.get(FIELD_ITEM) instanceof java.util.List) ? (java.util.List) map.get(FIELD_ITEM) : null;
            this.ourItem = ValueFromObjectUtil.getValueFromObject(map, (itemList != null) ? itemList.get(0) : map.get(FIELD_ITEM), ResourceReferenceDt.class, baseResource);

            // No extensions are consumed here, so every extension on an entry goes to
            // handleUnknownExtensions.
            List<String> handledExtensions = Collections.emptyList();
            ValueFromObjectUtil.handleUnknownExtensions(this, baseResource, handledExtensions, map);
        }

        /**
         * Answers only the key "entry.item", adding the item's reference value. Other keys give an
         * empty list, and blanks are stripped the same way as in the owning list.
         */
        @SuppressWarnings("unchecked")
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> result = new ArrayList<>();
            switch(searchParam) {
                case "entry.item":
                    if (ourItem != null) {
                        result.add(ourItem.getReference().getValue());
                    }
                    break;

                default:
                    break;
            }

            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }

        @Override
        @Deprecated
        public CodeableConceptDt getFlag() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
         * Hides the parent entry's flag child, in the same way as the list-level max-0 fields.
         */
        @Child(name = "flag", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourFlag;
        /**
         * Throws; the item is read through _getItem.
         */
        @Override
        @Deprecated
        public ResourceReferenceDt getItem() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ListResource.Entry setDate(DateTimeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ListResource.Entry setDate( Date theDate, TemporalPrecisionEnum thePrecision) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ListResource.Entry setDateWithSecondsPrecision( Date theDate) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ListResource.Entry setDeleted(boolean theBoolean) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ListResource.Entry setDeleted(BooleanDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ListResource.Entry setFlag(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ListResource.Entry setItem(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public BooleanDt getDeletedElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public DateTimeDt getDateElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Boolean getDeleted() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Date getDate() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Child(name = "deleted", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDeleted;
        @Child(name = "date", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDate;
    }

    /**
     * Builds a new wrapper around this same instance on each call, not around a copy.
     */
    @Override
    public CuraMedicationReorderList wrap() {
        return new CuraMedicationReorderList(this);
    }

    /**
     * Compare based on the resource id.
     */
    @Override
    public boolean equals(final Object o) {
        // The getClass comparison means an instance of a subclass is never equal to one of this
        // class.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Without an id, distinct instances are never equal, even when every field matches. Only
        // the same reference compares true.
        if (getId().isEmpty()) return false;

        final CuraMedicationReorderListFHIR that = (CuraMedicationReorderListFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hash based on the resource id.
     */
    @Override
    public int hashCode() {
        // Uses the same id as equals, so equal objects hash alike. Changing the id after adding
        // the object to a hash-based collection leaves it under the old hash, where lookups no
        // longer find it.
        return Objects.hashCode(getId());
    }

}
