package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.DeviceStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDeviceFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraDevice extends FhirWrapper<CuraDeviceFHIR> {

    public static final String FHIR_ID = "CuraDevice";

    public static final String FHIR_NAME = "Device";

    @Override
    public Reference<CuraDevice> getReference() {
        // The reference is built from this wrapper instance.
        return new Reference<>(this);
    }

    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraDevice";

    public CuraDevice() {
        // Delegates to the main constructor so a new empty device also gets its profile stamped.
        this(null);
    }

    /**
     * Constructor
     */
    public CuraDevice(CuraDeviceFHIR fhir) {
        // A null argument is replaced by a fresh resource, so the fhir field is never null after
        // construction. registerProfile must run after super because it reads that field.
        super(fhir == null ? new CuraDeviceFHIR() : fhir);
        registerProfile();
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

    /**
     * Enforces one rule on the resource's meta profiles. If none are listed, this class's profile
     * is added. If some are listed, this profile must be among them. A resource that carries only
     * other profiles is therefore rejected rather than silently given a second one.
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream()
                .map(p -> p.getValue())
                .collect(Collectors.toList());
        if(profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if(!profiles.contains(getFhirProfile())) {
            // The message lists the profiles that were found, so the failing input can be
            // identified from the exception alone.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    

    /**
     * Getter for 'Name'.
     */
    public String getName() {
        return fhir._getName().getValue();
    }

    /**
     * Setter for 'Name'.
     */
    public CuraDevice setName(String theValue) {
        // Non-null strings are wrapped in StringDt. A null argument clears the name.
        this.fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Getter for 'Type'.
     */
    public CodeableConceptDt getType() {
        return fhir._getType();
    }

    /**
     * Setter for 'Type'.
     */
    public CuraDevice setType(CodeableConceptDt theValue) {
        fhir._setType(theValue);
        return this;
    }

    /**
     * Getter list for 'Notes'.
     */
    public List<AnnotationDt> getNotes() {
        // Builds a snapshot each call. Notes added later through addNote do not appear in a list
        // already returned. The elements are the same AnnotationDt objects the resource holds, so
        // editing one changes the resource.
        List<AnnotationDt> bases = fhir._getNote();
        List<AnnotationDt> Notes = new ArrayList<>();
        for (AnnotationDt base : bases) {
            Notes.add(base == null ? null : base);
        }
        // The snapshot is read-only, so adding or removing notes has to go through addNote or
        // setNotes.
        return Collections.unmodifiableList(Notes);
    }

    /**
     * Setter for 'Notes'.
     */
    public CuraDevice setNotes(List<AnnotationDt> theValue) {
        // A null list is passed straight through as null, as distinct from an empty list.
        if (theValue == null) {
            fhir._setNote(null);
            return this;
        }

        // Copies the caller's list, so later changes to that list do not reach the resource. Null
        // elements are kept as they are.
        List<AnnotationDt> bases = new ArrayList<>();
        for (AnnotationDt base : theValue) {
            bases.add(base);
        }
        fhir._setNote(bases);
        return this;
    }
    public CuraDevice addNote(AnnotationDt theValue) {
        // Appends to the resource's live note list. A null argument is appended as it is.
        fhir._getNote().add(theValue);
        return this;
    }

    /**
     * Creates an empty annotation, appends it, and returns it for the caller to fill in. Because
     * the same object sits in the list, those edits show up on the device.
     */
    public AnnotationDt addNote() {
        AnnotationDt res = new AnnotationDt();
        addNote(res);
        return res;
    }

    /**
     * Getter for 'Status'.
     */
    public DeviceStatusEnum getStatus() {
        // An empty status is reported as null instead of being converted to an enum.
        if (this.fhir._getStatus().isEmpty()) {
            return null;
        }
        return this.fhir._getStatus().getValueAsEnum();
    }

    /**
     * Setter for 'Status'.
     */
    public CuraDevice setStatus(DeviceStatusEnum theValue) {
        // A non-null status is stored bound to the DeviceStatusEnum value set. A null status
        // clears the field.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(DeviceStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Getter for 'Manufacturer'.
     */
    public String getManufacturer() {
        return fhir._getManufacturer().getValue();
    }

    /**
     * Setter for 'Manufacturer'.
     */
    public CuraDevice setManufacturer(String theValue) {
        // Same null handling as the other string setters: a null argument clears the field.
        this.fhir._setManufacturer(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Getter for 'Model'.
     */
    public String getModel() {
        return fhir._getModel().getValue();
    }

    /**
     * Setter for 'Model'.
     */
    public CuraDevice setModel(String theValue) {
        this.fhir._setModel(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Getter for 'Version'.
     */
    public String getVersion() {
        return fhir._getVersion().getValue();
    }

    /**
     * Setter for 'Version'.
     */
    public CuraDevice setVersion(String theValue) {
        this.fhir._setVersion(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Getter for 'ManufactureDate'.
     */
    public Date getManufactureDate() {
        return fhir._getManufactureDate().getValue();
    }

    /**
     * Setter for 'ManufactureDate'.
     */
    public CuraDevice setManufactureDate(Date theValue) {
        // A Date is stored as a DateTimeDt. A null argument clears the field.
        this.fhir._setManufactureDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Getter for 'Expiry'.
     */
    public Date getExpiry() {
        return fhir._getExpiry().getValue();
    }

    /**
     * Setter for 'Expiry'.
     */
    public CuraDevice setExpiry(Date theValue) {
        // Same null handling as setManufactureDate.
        this.fhir._setExpiry(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Getter for 'Udi'.
     */
    public String getUdi() {
        return fhir._getUdi().getValue();
    }

    /**
     * Setter for 'Udi'.
     */
    public CuraDevice setUdi(String theValue) {
        this.fhir._setUdi(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Getter for 'LotNumber'.
     */
    public String getLotNumber() {
        return fhir._getLotNumber().getValue();
    }

    /**
     * Setter for 'LotNumber'.
     */
    public CuraDevice setLotNumber(String theValue) {
        this.fhir._setLotNumber(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Getter for 'Owner'.
     */
    public Reference<CuraOrganization> getOwner() {
        // Always returns a new Reference wrapper, even when no owner is set. The return value is
        // therefore not null; check the reference contents to see whether an owner exists.
        return new Reference<>(fhir._getOwner());
    }

    /**
     * Setter for 'Owner'.
     */
    public CuraDevice setOwner(Reference<CuraOrganization> theValue) {
        // Stores the wrapper's underlying element rather than the wrapper itself. A null argument
        // clears the owner.
        fhir._setOwner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Getter for 'Location'.
     */
    public Reference<CuraLocation> getLocation() {
        // Like getOwner, this always returns a new wrapper around whatever location element is
        // present.
        return new Reference<>(fhir._getLocation());
    }

    /**
     * Setter for 'Location'.
     */
    public CuraDevice setLocation(Reference<CuraLocation> theValue) {
        // Same null handling as setOwner.
        fhir._setLocation(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Getter list for 'Contacts'. {@link CuraContactPoint}
     */
    public List<CuraContactPoint> getContacts() {
        // Wraps each stored element in a new CuraContactPoint on every call. A null element stays
        // null in the result, and the list itself is read-only.
        List<CuraContactPointDt> bases = fhir._getContact();
        List<CuraContactPoint> Contacts = new ArrayList<>();
        for (CuraContactPointDt base : bases) {
            Contacts.add(base == null ? null : new CuraContactPoint(base));
        }
        return Collections.unmodifiableList(Contacts);
    }

    /**
     * Setter for 'Contacts'. {@link CuraContactPoint}
     */
    public CuraDevice setContacts(List<CuraContactPoint> theValue) {
        if (theValue == null) {
            fhir._setContact(null);
            return this;
        }

        // Unwraps each contact to its base element into a new list, so the caller's list is not
        // retained. Null entries are kept as null.
        List<CuraContactPointDt> bases = new ArrayList<>();
        for (CuraContactPoint Contact : theValue) {
            bases.add(Contact == null ? null : Contact.getBaseDt());
        }
        fhir._setContact(bases);
        return this;
    }
    /**
     * Appends the unwrapped element to the live contact list. A null argument adds a null entry.
     */
    public CuraDevice addContact(CuraContactPoint theValue) {
        fhir._getContact().add(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Creates an empty contact, appends it, and returns its wrapper so the caller can fill it in.
     */
    public CuraContactPoint addContact() {
        CuraContactPoint res = new CuraContactPoint();
        addContact(res);
        return res;
    }

    /**
     * Getter for 'Url'.
     * A network address on which the device may be contacted directly.
     */
    public String getUrl() {
        return fhir._getUrl().getValue();
    }

    /**
     * Setter for 'Url'.
     */
    public CuraDevice setUrl(String theValue) {
        // The URL is held as a UriDt, not a StringDt, which matches the uri type of the url search
        // parameter.
        this.fhir._setUrl(theValue == null ? null : new UriDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Search field extraction is delegated to the underlying resource.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

// === Search parameter constants ==========================================

    /**
     * <b>string</b><br>
     * Description: <b>A name of the device</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.name</b><br>
     */
    public static final String FIELD_NAME = "name";

    /**
     * Fluent Client search parameter constant."name"
     */
    public static final StringClientParam NAME = new StringClientParam(FIELD_NAME);

    /**
     * <b>token</b><br>
     * Description: <b>The type of the device</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Device.type</b><br>
     */
    public static final String FIELD_TYPE = "type";

    /**
     * Fluent Client search parameter constant."type"
     */
    public static final TokenClientParam TYPE = new TokenClientParam(FIELD_TYPE);

    /**
     * Fluent Client search parameter constant."type.coding"
     */
    public static final TokenClientParam TYPE_CODING = new TokenClientParam("type.coding");

    /**
     * Fluent Client search parameter constant."type.coding.system"
     */
    public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam("type.coding.system");

    /**
     * Fluent Client search parameter constant."type.coding.version"
     */
    public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam("type.coding.version");

    /**
     * Fluent Client search parameter constant."type.coding.code"
     */
    public static final StringClientParam TYPE_CODING_CODE = new StringClientParam("type.coding.code");

    /**
     * Fluent Client search parameter constant."type.coding.display"
     */
    public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam("type.coding.display");

    /**
     * Fluent Client search parameter constant."type.coding.userSelected"
     */
    public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam("type.coding.userSelected");

    /**
     * Fluent Client search parameter constant."type.text"
     */
    public static final StringClientParam TYPE_TEXT = new StringClientParam("type.text");

    /**
     * <b>token</b><br>
     * Description: <b>The annotation  - text content</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Device.note</b><br>
     */
    public static final String FIELD_NOTE = "note";

    /**
     * Fluent Client search parameter constant."note"
     */
    public static final TokenClientParam NOTE = new TokenClientParam(FIELD_NOTE);

    /**
     * Fluent Client search parameter constant."note.author"
     */
    public static final TokenClientParam NOTE_AUTHOR = new TokenClientParam("note.author");

    /**
     * Fluent Client search parameter constant."note.time"
     */
    public static final DateClientParam NOTE_TIME = new DateClientParam("note.time");

    /**
     * Fluent Client search parameter constant."note.text"
     */
    public static final StringClientParam NOTE_TEXT = new StringClientParam("note.text");

    /**
     * <b>string</b><br>
     * Description: <b>Active | inactive | entered-in-error | unknown</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.status</b><br>
     * For more information/documentation see ValueSet <a href="http://hl7.org/fhir/ValueSet/devicestatus">DeviceStatus</a>.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/devicestatus";

    /**
     * <b>Search parameter constant {@link #FIELD_STATUS} with {@link CuraDevice#getStatus}</b><br>
     * <p>
     * Description: <b>Active | inactive | entered-in-error | unknown</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.status</b><br>
     * </p>
     */
    public static final String FIELD_STATUS = "status";

    /**
     * Fluent Client search parameter constant {@link #FIELD_STATUS} with {@link CuraDevice#getStatus}.
     */
    public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);

    /**
     * <b>string</b><br>
     * Description: <b>A name of the manufacturer</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.manufacturer</b><br>
     */
    public static final String FIELD_MANUFACTURER = "manufacturer";

    /**
     * Fluent Client search parameter constant."manufacturer"
     */
    public static final StringClientParam MANUFACTURER = new StringClientParam(FIELD_MANUFACTURER);

    /**
     * <b>string</b><br>
     * Description: <b>The model of the device</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.model</b><br>
     */
    public static final String FIELD_MODEL = "model";

    /**
     * Fluent Client search parameter constant."model"
     */
    public static final StringClientParam MODEL = new StringClientParam(FIELD_MODEL);

    /**
     * <b>string</b><br>
     * Description: <b>The version of the device or software</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.version</b><br>
     */
    public static final String FIELD_VERSION = "version";

    /**
     * Fluent Client search parameter constant."version"
     */
    public static final StringClientParam VERSION = new StringClientParam(FIELD_VERSION);

    /**
     * <b>date</b><br>
     * Description: <b>Manufacture date of the device</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Device.manufactureDate</b><br>
     */
    public static final String FIELD_MANUFACTUREDATE = "manufactureDate";

    /**
     * Fluent Client search parameter constant."manufactureDate"
     */
    public static final DateClientParam MANUFACTUREDATE = new DateClientParam(FIELD_MANUFACTUREDATE);

    /**
     * <b>date</b><br>
     * Description: <b>Date and time of expiry of this device (if applicable)</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Device.expiry</b><br>
     */
    public static final String FIELD_EXPIRY = "expiry";

    /**
     * Fluent Client search parameter constant."expiry"
     */
    public static final DateClientParam EXPIRY = new DateClientParam(FIELD_EXPIRY);

    /**
     * <b>string</b><br>
     * Description: <b>The Unique Device Identifier (UDI) Barcode string</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.udi</b><br>
     */
    public static final String FIELD_UDI = "udi";

    /**
     * Fluent Client search parameter constant."udi"
     */
    public static final StringClientParam UDI = new StringClientParam(FIELD_UDI);

    /**
     * <b>string</b><br>
     * Description: <b>Lot number of manufacture</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.lotNumber</b><br>
     */
    public static final String FIELD_LOTNUMBER = "lotNumber";

    /**
     * Fluent Client search parameter constant."lotNumber"
     */
    public static final StringClientParam LOTNUMBER = new StringClientParam(FIELD_LOTNUMBER);

    /**
     * <b>reference</b><br>
     * Description: <b>The organization responsible for the device</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Device.owner</b><br>
     */
    public static final String FIELD_OWNER = "owner";

    /**
     * Fluent Client search parameter constant."owner"
     */
    public static final FhirReferenceClientParam OWNER = new FhirReferenceClientParam(FIELD_OWNER);

    /**
     * <b>reference</b><br>
     * Description: <b>A location, where the resource is found</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Device.location</b><br>
     */
    public static final String FIELD_LOCATION = "location";

    /**
     * Fluent Client search parameter constant."location"
     */
    public static final FhirReferenceClientParam LOCATION = new FhirReferenceClientParam(FIELD_LOCATION);

    /**
     * <b>token</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Device.contact</b><br>
     */
    public static final String FIELD_CONTACT = "contact";

    /**
     * Fluent Client search parameter constant."contact"
     */
    public static final TokenClientParam CONTACT = new TokenClientParam(FIELD_CONTACT);

    /**
     * Fluent Client search parameter constant."contact.system"
     */
    public static final StringClientParam CONTACT_SYSTEM = new StringClientParam("contact.system");

    /**
     * Fluent Client search parameter constant."contact.value"
     */
    public static final StringClientParam CONTACT_VALUE = new StringClientParam("contact.value");

    /**
     * Fluent Client search parameter constant."contact.use"
     */
    public static final StringClientParam CONTACT_USE = new StringClientParam("contact.use");

    /**
     * Fluent Client search parameter constant."contact.rank"
     */
    public static final TokenClientParam CONTACT_RANK = new TokenClientParam("contact.rank");

    /**
     * Fluent Client search parameter constant."contact.period"
     */
    public static final DateClientParam CONTACT_PERIOD = new DateClientParam("contact.period");

    /**
     * Fluent Client search parameter constant."contact-period-start"
     */
    public static final DateClientParam CONTACT_PERIOD_START = new DateClientParam("contact-period-start");

    /**
     * Fluent Client search parameter constant."contact-period-end"
     */
    public static final DateClientParam CONTACT_PERIOD_END = new DateClientParam("contact-period-end");

    /**
     * <b>uri</b><br>
     * Description: <b>Network address to contact device</b><br>
     * Type: <b>uri</b><br>
     * Path: <b>Device.url</b><br>
     */
    public static final String FIELD_URL = "url";

    /**
     * Fluent Client search parameter constant."url"
     */
    public static final UriClientParam URL = new UriClientParam(FIELD_URL);

    /**
     * Constant for fluent queries to be used to add include statements. Specifies
     * the path value of "<b>Device:owner</b>".
     */
    public static final Include INCLUDE_OWNER = new Include("Device:owner");

    /**
     * Constant for fluent queries to be used to add include statements. Specifies
     * the path value of "<b>Device:location</b>".
     */
    public static final Include INCLUDE_LOCATION = new Include("Device:location");


    /**
     * Built lazily on the first call to getClientParamMap and shared by all instances.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Keys must match the search parameter strings exactly, including the dotted sub-paths, so
     * that getClientParam can find them.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // Maps "_id" to the inherited RES_ID, so the resource id can be searched like any other
        // field.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(FIELD_NAME, NAME);
        clientParamMap.put(FIELD_TYPE, TYPE);
        clientParamMap.put("type.coding", TYPE_CODING);
        clientParamMap.put("type.coding.system", TYPE_CODING_SYSTEM);
        clientParamMap.put("type.coding.version", TYPE_CODING_VERSION);
        clientParamMap.put("type.coding.code", TYPE_CODING_CODE);
        clientParamMap.put("type.coding.display", TYPE_CODING_DISPLAY);
        clientParamMap.put("type.coding.userSelected", TYPE_CODING_USERSELECTED);
        clientParamMap.put("type.text", TYPE_TEXT);
        clientParamMap.put(FIELD_NOTE, NOTE);
        clientParamMap.put("note.author", NOTE_AUTHOR);
        clientParamMap.put("note.time", NOTE_TIME);
        clientParamMap.put("note.text", NOTE_TEXT);
        clientParamMap.put(FIELD_STATUS, STATUS);
        clientParamMap.put(FIELD_MANUFACTURER, MANUFACTURER);
        clientParamMap.put(FIELD_MODEL, MODEL);
        clientParamMap.put(FIELD_VERSION, VERSION);
        clientParamMap.put(FIELD_MANUFACTUREDATE, MANUFACTUREDATE);
        clientParamMap.put(FIELD_EXPIRY, EXPIRY);
        clientParamMap.put(FIELD_UDI, UDI);
        clientParamMap.put(FIELD_LOTNUMBER, LOTNUMBER);
        clientParamMap.put(FIELD_OWNER, OWNER);
        clientParamMap.put(FIELD_LOCATION, LOCATION);
        clientParamMap.put(FIELD_CONTACT, CONTACT);
        clientParamMap.put("contact.system", CONTACT_SYSTEM);
        clientParamMap.put("contact.value", CONTACT_VALUE);
        clientParamMap.put("contact.use", CONTACT_USE);
        clientParamMap.put("contact.rank", CONTACT_RANK);
        clientParamMap.put("contact.period", CONTACT_PERIOD);
        // These two keys use hyphens rather than dots, matching SP_CONTACT_PERIOD_START and
        // SP_CONTACT_PERIOD_END. Changing the style here would break lookups.
        clientParamMap.put("contact-period-start", CONTACT_PERIOD_START);
        clientParamMap.put("contact-period-end", CONTACT_PERIOD_END);
        clientParamMap.put(FIELD_URL, URL);

    }

    /**
     * Gets map of all search parameter paths that allow a fluent param
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // The map is filled only once, on the first call while it is still null.
        if(clientParamMap == null) {
            initClientParamMap();
        }
        // Callers get a read-only view, so they cannot add or remove parameters.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String searchParam) {
        // A search parameter with no entry in the map yields null.
        return getClientParamMap().get(searchParam);
    }

// === Search parameters codes (SP_) ==========================================

    /**
     * Search parameter: <b>name</b>
     * <p>
     * Description: <b>A name of the device</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.name</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-name", path = "Device.name")
    public static final String SP_NAME = "name";

    /**
     * Search parameter: <b>type</b>
     * <p>
     * Description: <b>The type of the device</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Device.type</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-type", path = "Device.type")
    public static final String SP_TYPE = "type";

    /**
     * Search parameter: <b>type.coding</b>
     * <p>
     * Description: <b>Coded representation for the device type</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Device.type.coding</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-type-coding", path = "Device.type.coding")
    public static final String SP_TYPE_CODING = "type.coding";

    /**
     * Search parameter: <b>type.coding.system</b>
     * <p>
     * Description: <b>The system which assigned the code value, expressed as a URI</b><br>
     * Type: <b>uri</b><br>
     * Path: <b>Device.type.coding.system</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-type-coding-system", path = "Device.type.coding.system")
    public static final String SP_TYPE_CODING_SYSTEM = "type.coding.system";

    /**
     * Search parameter: <b>type.coding.version</b>
     * <p>
     * Description: <b>The version of the system which issues the code</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.type.coding.version</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-type-coding-version", path = "Device.type.coding.version")
    public static final String SP_TYPE_CODING_VERSION = "type.coding.version";

    /**
     * Search parameter: <b>type.coding.code</b>
     * <p>
     * Description: <b>The code associated with the concept</b><br>
     * Type: <b>code</b><br>
     * Path: <b>Device.type.coding.code</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-type-coding-code", path = "Device.type.coding.code")
    public static final String SP_TYPE_CODING_CODE = "type.coding.code";

    /**
     * Search parameter: <b>type.coding.display</b>
     * <p>
     * Description: <b>The human intended formatting of the system</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.type.coding.display</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-type-coding-display", path = "Device.type.coding.display")
    public static final String SP_TYPE_CODING_DISPLAY = "type.coding.display";

    /**
     * Search parameter: <b>type.coding.userSelected</b>
     * <p>
     * Description: <b>If this coding was chosen directly by the user</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Device.type.coding.userSelected</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-type-coding-userSelected", path = "Device.type.coding.userSelected")
    public static final String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";

    /**
     * Search parameter: <b>type.text</b>
     * <p>
     * Description: <b>Plain text representation of the concept</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.type.text</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-type-text", path = "Device.type.text")
    public static final String SP_TYPE_TEXT = "type.text";

    /**
     * Search parameter: <b>note</b>
     * <p>
     * Description: <b>The annotation  - text content</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Device.note</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-note", path = "Device.note")
    public static final String SP_NOTE = "note";

    /**
     * Search parameter: <b>note.author</b>
     * <p>
     * Description: <b>Individual responsible for the annotation</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Device.note.author</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-note-author", path = "Device.note.author")
    public static final String SP_NOTE_AUTHOR = "note.author";

    /**
     * Search parameter: <b>note.time</b>
     * <p>
     * Description: <b>When the annotation was made</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Device.note.time</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-note-time", path = "Device.note.time")
    public static final String SP_NOTE_TIME = "note.time";

    /**
     * Search parameter: <b>note.text</b>
     * <p>
     * Description: <b>The annotation  - text content</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.note.text</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-note-text", path = "Device.note.text")
    public static final String SP_NOTE_TEXT = "note.text";

    /**
     * Search parameter: <b>status</b>
     * <p>
     * Description: <b>Active | inactive | entered-in-error | unknown</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.status</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-status", path = "Device.status")
    public static final String SP_STATUS = "status";

    /**
     * Search parameter: <b>manufacturer</b>
     * <p>
     * Description: <b>A name of the manufacturer</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.manufacturer</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-manufacturer", path = "Device.manufacturer")
    public static final String SP_MANUFACTURER = "manufacturer";

    /**
     * Search parameter: <b>model</b>
     * <p>
     * Description: <b>The model of the device</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.model</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-model", path = "Device.model")
    public static final String SP_MODEL = "model";

    /**
     * Search parameter: <b>version</b>
     * <p>
     * Description: <b>The version of the device or software</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.version</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-version", path = "Device.version")
    public static final String SP_VERSION = "version";

    /**
     * Search parameter: <b>manufactureDate</b>
     * <p>
     * Description: <b>Manufacture date of the device</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Device.manufactureDate</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-manufactureDate", path = "Device.manufactureDate")
    public static final String SP_MANUFACTUREDATE = "manufactureDate";

    /**
     * Search parameter: <b>expiry</b>
     * <p>
     * Description: <b>Date and time of expiry of this device (if applicable)</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Device.expiry</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-expiry", path = "Device.expiry")
    public static final String SP_EXPIRY = "expiry";

    /**
     * Search parameter: <b>udi</b>
     * <p>
     * Description: <b>The Unique Device Identifier (UDI) Barcode string</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.udi</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-udi", path = "Device.udi")
    public static final String SP_UDI = "udi";

    /**
     * Search parameter: <b>lotNumber</b>
     * <p>
     * Description: <b>Lot number of manufacture</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.lotNumber</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-lotNumber", path = "Device.lotNumber")
    public static final String SP_LOTNUMBER = "lotNumber";

    /**
     * Search parameter: <b>owner</b>
     * <p>
     * Description: <b>The organization responsible for the device</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Device.owner</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-owner", path = "Device.owner")
    public static final String SP_OWNER = "owner";

    /**
     * Search parameter: <b>location</b>
     * <p>
     * Description: <b>A location, where the resource is found</b><br>
     * Type: <b>reference</b><br>
     * Path: <b>Device.location</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-location", path = "Device.location")
    public static final String SP_LOCATION = "location";

    /**
     * Search parameter: <b>contact</b>
     * <p>
     * Type: <b>token</b><br>
     * Path: <b>Device.contact</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-contact", path = "Device.contact")
    public static final String SP_CONTACT = "contact";

    /**
     * Search parameter: <b>contact.system</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Device.contact.system</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-contact-system", path = "Device.contact.system")
    public static final String SP_CONTACT_SYSTEM = "contact.system";

    /**
     * Search parameter: <b>contact.value</b>
     * <p>
     * Description: <b>The value of the contact</b><br>
     * Type: <b>string</b><br>
     * Path: <b>Device.contact.value</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-contact-value", path = "Device.contact.value")
    public static final String SP_CONTACT_VALUE = "contact.value";

    /**
     * Search parameter: <b>contact.use</b>
     * <p>
     * Type: <b>string</b><br>
     * Path: <b>Device.contact.use</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-contact-use", path = "Device.contact.use")
    public static final String SP_CONTACT_USE = "contact.use";

    /**
     * Search parameter: <b>contact.rank</b>
     * <p>
     * Description: <b>The rank of the contact</b><br>
     * Type: <b>token</b><br>
     * Path: <b>Device.contact.rank</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-contact-rank", path = "Device.contact.rank")
    public static final String SP_CONTACT_RANK = "contact.rank";

    /**
     * Search parameter: <b>contact.period</b>
     * <p>
     * Description: <b>If the contact period is active at the date</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Device.contact.period</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-contact-period", path = "Device.contact.period")
    public static final String SP_CONTACT_PERIOD = "contact.period";

    /**
     * Search parameter: <b>contact-period-start</b>
     * <p>
     * Description: <b>If the contact period  contains a date after the start</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Device.contact.period.start</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-contact-period-start", path = "Device.contact.period.start")
    public static final String SP_CONTACT_PERIOD_START = "contact-period-start";

    /**
     * Search parameter: <b>contact-period-end</b>
     * <p>
     * Description: <b>If the contact period is before the end</b><br>
     * Type: <b>date</b><br>
     * Path: <b>Device.contact.period.end</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-contact-period-end", path = "Device.contact.period.end")
    public static final String SP_CONTACT_PERIOD_END = "contact-period-end";

    /**
     * Search parameter: <b>url</b>
     * <p>
     * Description: <b>Network address to contact device</b><br>
     * Type: <b>uri</b><br>
     * Path: <b>Device.url</b><br>
     * </p>
     */
    @SearchParamDefinition(name = "Device-url", path = "Device.url")
    public static final String SP_URL = "url";
}
