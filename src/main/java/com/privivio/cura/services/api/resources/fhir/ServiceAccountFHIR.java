/*
 * Models a service account as a HAPI FHIR DSTU2 Device that serialises under its own profile, with
 * a narrower set of children than Device. Inherited Device children it does not allow are
 * redeclared with max 0, and identifier, type and status are redeclared as single required
 * children, all through order -2 (the HAPI value for replacing the parent's child of the same
 * name). Display name, compartments, roles and the external flag travel as extensions.
 * setValuesFromMap fills every child from a parsed map, getFieldValuesForSearchParam turns a child
 * into strings for search matching, and the base Device accessors throw so callers use the
 * underscore accessors instead.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Device;
import ca.uhn.fhir.model.dstu2.valueset.DeviceStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Resource definition registered under the Device resource name with its own id and profile, so it
 * encodes with the Device resource type while keeping its own model of children.
 */
@Description(value = "An account used by systems interacting with Cura.")
@ResourceDef(name = ServiceAccountFHIR.FHIR_NAME, id = ServiceAccountFHIR.FHIR_ID, profile = ServiceAccountFHIR.FHIR_PROFILE)
public class ServiceAccountFHIR extends Device implements CuraFhirResource {

    // FHIR data start
    public static final String FHIR_NAME = "Device";
    /**
     * Profile declared in the resource definition; FHIR_NAME supplies the resource type and
     * FHIR_ID the definition id.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/ServiceAccount";
    public static final String FHIR_ID = "ServiceAccount";


    // Field names
    public static final String FIELD_STATUS = "status";
    /**
     * These names serve as child names, as keys read from the value map in setValuesFromMap and as
     * the cases in getFieldValuesForSearchParam, where most are spelled as literals, so renaming a
     * constant means renaming the matching literal there too.
     */
    public static final String FIELD_SECURITYROLE = "securityRole";
    public static final String FIELD_EXTERNAL = "external";
    public static final String FIELD_SECURITYCOMPARTMENT = "securityCompartment";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_DISPLAYNAME = "displayName";

    // Inherited Device fields that are not allowed on a service account
    @Child(name = "contact", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourContact;

    /**
     * Each placeholder here has max 0 and replaces the Device child of the same name, which takes
     * that element out of this resource's model; none of these fields is assigned anywhere in this
     * class.
     */
    @Child(name = "expiry", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourExpiry;

    @Child(name = "location", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourLocation;

    @Child(name = "lotNumber", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourLotNumber;

    @Child(name = "manufactureDate", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourManufactureDate;

    @Child(name = "manufacturer", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourManufacturer;

    @Child(name = "model", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourModel;

    @Child(name = "note", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourNote;

    @Child(name = "owner", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourOwner;

    @Child(name = "patient", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourPatient;

    @Child(name = "udi", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourUdi;

    @Child(name = "url", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourUrl;

    @Child(name = "version", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourVersion;

    // FIELDEXTENTIONS start
    public static final String EXTURL_DISPLAYNAME = "http://curafhir.dk/x/ServiceAccount/displayName";
    /**
     * Required exactly once and carried as an extension rather than a core Device element;
     * setValuesFromMap takes it from the extension map under EXTURL_DISPLAYNAME.
     */
    @Description(shortDefinition = "", value = "A name associated with the service account")
    @Child(name = FIELD_DISPLAYNAME, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_DISPLAYNAME, definedLocally = false, isModifier = false)
    protected StringDt ourDisplayName;


    public static final String EXTURL_SECURITYCOMPARTMENT = "http://curafhir.dk/x/ServiceAccount/securityCompartment";
    /**
     * Any number of codings, each searched as a system|code string.
     */
    @Description(shortDefinition = "", value = "The compartments of which the service account is part. When the Organizational Shielding is enabled, the same security policies are applied to all organizations in the same compartment.")
    @Child(name = FIELD_SECURITYCOMPARTMENT, min = 0, max = Child.MAX_UNLIMITED, type = CodingDt.class)
    @Extension(url = EXTURL_SECURITYCOMPARTMENT, definedLocally = false, isModifier = false)
    protected List<CodingDt> ourSecurityCompartment;


    public static final String EXTURL_SECURITYROLE = "http://curafhir.dk/x/ServiceAccount/securityRole";
    /**
     * The declared type names the resource these references may point to, while the field stores
     * the references themselves; search matches on each reference string.
     */
    @Description(shortDefinition = "", value = "A role that provides security access (read, write) to a domain in the solution.")
    @Child(name = FIELD_SECURITYROLE, min = 0, max = Child.MAX_UNLIMITED, type = CuraSecurityRoleFHIR.class)
    @Extension(url = EXTURL_SECURITYROLE, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourSecurityRole;



    public static final String EXTURL_EXTERNAL = "http://curafhir.dk/x/ServiceAccount/external";
    /**
     * Exactly one boolean is required; search matches on its string form.
     */
    @Description(shortDefinition = "", value = "Indicates if the service account is externally or internally owned. If the service account is external it can be managed by the customer.")
    @Child(name = FIELD_EXTERNAL, min = 1, max = 1, type = BooleanDt.class)
    @Extension(url = EXTURL_EXTERNAL, definedLocally = false, isModifier = false)
    protected BooleanDt ourExternal;

    /**
     * A single identifier replaces Device's identifier list, which is why the list-based
     * identifier accessors further down throw.
     */
    @Description(shortDefinition = "", value = "Identifier for a service account. Requires system http://curafhir.dk/s/keycloak-realm-client-id containing the keycloak client id")
    @Child(name = FIELD_IDENTIFIER, min = 1, max = 1,type = IdentifierDt.class, order = -2)
    protected IdentifierDt ourIdentifier;

    /**
     * Preset to one coding when the object is built, so a new instance already has a type;
     * setValuesFromMap replaces it with whatever the map yields.
     */
    @Description(shortDefinition = "", value = "Type of device")
    @Child(name = FIELD_TYPE, min = 1, max = 1,type = CodeableConceptDt.class, order = -2)
    protected CodeableConceptDt ourType = new CodeableConceptDt("http://curafhir.dk/vs/cura-software-device", "1");

    /**
     * A code bound to the Device status value set, marked as modifier and summary; it replaces
     * Device's own status child.
     */
    @Description(shortDefinition = "", value = "If service account is enabled or not")
    @Child(name = FIELD_STATUS, type = CodeDt.class, min = 1, max = 1, modifier = true, summary = true, order = -2)
    protected BoundCodeDt<DeviceStatusEnum> ourStatus;

    // FHIR data end

    @Override
    public boolean isEmpty() {
        // True only when the base Device children and all seven children declared here are empty;
        // because of the preset type, a newly built account is not empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourDisplayName, ourSecurityCompartment, ourSecurityRole, ourExternal, ourIdentifier, ourType, ourStatus);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Walks only the seven children declared here and does not include the base Device
        // children.
        return ElementUtil.allPopulatedChildElements(theType, ourDisplayName, ourSecurityCompartment, ourSecurityRole, ourExternal, ourIdentifier, ourType, ourStatus);
    }

    // Properties start
    public StringDt _getDisplayName() {
        // Lazily creates and stores an empty element, so after any read the field is no longer
        // null; the null checks in getFieldValuesForSearchParam then pass, and empty values are
        // left for its final cleanup to drop.
        if (ourDisplayName == null) {
            ourDisplayName = new StringDt();
        }
        return ourDisplayName;
    }

    /**
     * Stores the given object as is, null included, and returns this so calls can be chained.
     */
    public ServiceAccountFHIR _setDisplayName(StringDt theValue) {
        this.ourDisplayName = theValue;
        return this;
    }

    /**
     * Returns the live list, so adding to it changes the resource directly.
     */
    public List<CodingDt> _getSecurityCompartment() {
        if (ourSecurityCompartment == null) {
            ourSecurityCompartment = new ArrayList<>();
        }
        return ourSecurityCompartment;
    }

    /**
     * A null list is allowed here; the getter swaps it for an empty list on the next read.
     */
    public ServiceAccountFHIR _setSecurityCompartment(List<CodingDt> theValue) {
        this.ourSecurityCompartment = theValue;
        return this;
    }

    /**
     * Live list of role references, created empty on first read.
     */
    public List<ResourceReferenceDt> _getSecurityRole() {
        if (ourSecurityRole == null) {
            ourSecurityRole = new ArrayList<>();
        }
        return ourSecurityRole;
    }

    public ServiceAccountFHIR _setSecurityRole(List<ResourceReferenceDt> theValue) {
        this.ourSecurityRole = theValue;
        return this;
    }

    /**
     * A BooleanDt created here holds no value until one is set on it.
     */
    public BooleanDt _getExternal() {
        if (ourExternal == null) {
            ourExternal = new BooleanDt();
        }
        return ourExternal;
    }

    public ServiceAccountFHIR _setExternal(BooleanDt theValue) {
        this.ourExternal = theValue;
        return this;
    }

    /**
     * Single identifier; the base identifier list methods throw, so this is the way to read or
     * edit it.
     */
    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }

    public ServiceAccountFHIR _setIdentifier(IdentifierDt theValue) {
        this.ourIdentifier = theValue;
        return this;
    }

    /**
     * No setter exists for type and the base setType throws, so type changes only through the
     * object returned here or through setValuesFromMap.
     */
    public CodeableConceptDt _getType() {
        if (ourType == null) {
            ourType = new CodeableConceptDt();
        }
        return ourType;
    }

    /**
     * A status created here is bound to the DeviceStatusEnum binder, so its code can be set or
     * read as that enum.
     */
    public BoundCodeDt<DeviceStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(DeviceStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * The base setStatus overloads throw, so status is replaced only through this method.
     */
    public ServiceAccountFHIR _setStatus(BoundCodeDt<DeviceStatusEnum> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    // Properties end

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Expects core fields under their field names, either as one object or as a list, and
        // extensions under "extension" as a MultiValuedMap keyed by extension URL; id and
        // contained resources are read first.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Guards every later cast of the extension entry, since calling a method on a missing
        // entry would throw a NullPointerException.
        boolean hasExtensions = valueMap.get("extension") != null;

        // Handling of each field that must be handled manually - Max size first
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DISPLAYNAME) : null, EXTURL_DISPLAYNAME, 1);
        // After the max-one check, only the first value is taken; containsKey comes first because
        // a MultiValuedMap returns an empty collection for a missing key, and next() on it would
        // throw NoSuchElementException.
        ourDisplayName = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_DISPLAYNAME) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DISPLAYNAME).iterator().next() : null, StringDt.class, this);


        // List extensions pass every value under their URL and skip the size check, since their
        // max is unlimited; with no extensions the helper receives null.
        ourSecurityCompartment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_SECURITYCOMPARTMENT) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_SECURITYCOMPARTMENT) : null, CodingDt.class, this);
        ourSecurityRole = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_SECURITYROLE) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_SECURITYROLE) : null, ResourceReferenceDt.class, this);


        // Same pattern as display name: at most one value is allowed, and only the first is read.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_EXTERNAL) : null, EXTURL_EXTERNAL, 1);
        ourExternal = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_EXTERNAL) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_EXTERNAL).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        // A single object is used as is and a list contributes its first element, so [{system,
        // value}] and {system, value} load the same identifier once the max-one check has passed.
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_IDENTIFIER) instanceof List ? ((List) valueMap.get(FIELD_IDENTIFIER)).get(0) : valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TYPE), FIELD_TYPE, 1);
        // Like identifier, type may arrive as an object or a one-element list; when the key is
        // missing, null goes to the helper and its result replaces the preset coding.
        ourType = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_TYPE) instanceof List ? ((List) valueMap.get(FIELD_TYPE)).get(0) : valueMap.get(FIELD_TYPE), CodeableConceptDt.class, this);

        // Status is a required field
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // Status goes through the bound-code helper with the enum binder instead of the generic
        // helper, so the code is tied to the Device status value set.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), DeviceStatusEnum.VALUESET_BINDER);

        // The four extension URLs read above are passed as the known set; an extension field added
        // to this class belongs both in that list and in the reads above.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_DISPLAYNAME, EXTURL_SECURITYCOMPARTMENT, EXTURL_SECURITYROLE, EXTURL_EXTERNAL), valueMap);

    }

    // Collects the string values of a field to be matched by a search parameter
    public List<String> getFieldValuesForSearchParam(String fieldName) {

        // Filled by the matching case below; any field name not covered returns an empty list.
        List<String> stringValuesToSearchIn = new ArrayList<>();

        switch (fieldName) {


            case "_id":
                // Added only when the resource has an id, using the id's full string value.
                if (!this.getId().isEmpty()) {
                    stringValuesToSearchIn.add(this.getId().getValue());
                }
                break;
            // The status code string, for example the code held by the bound enum value.
            case "status":
                if (this.ourStatus != null) {
                    stringValuesToSearchIn.add(this.ourStatus.getValue());
                }
                break;
            case "securityRole":
                if (this.ourSecurityRole != null) {
                    // One entry per role reference; references without a value add null, which the
                    // final cleanup removes.
                    for (ResourceReferenceDt nDt : this.ourSecurityRole) {
                        stringValuesToSearchIn.add(nDt.getReference().getValue());
                    }
                }
                break;

            case "external":
                if (this.ourExternal != null) {
                    // Adds the boolean's string form, so a search compares against "true" or
                    // "false".
                    stringValuesToSearchIn.add(this.ourExternal.getValueAsString());
                }
                break;

            case "securityCompartment":
                if (this.ourSecurityCompartment != null) {
                    for (CodingDt coding : this.ourSecurityCompartment) {
                        String systemUsed = coding.getSystem();
                        // String concatenation turns a null system into "null", so a coding with
                        // no system and code x adds "null|x"; the extra "|x" entry lets a search
                        // that gives an empty system match it.
                        stringValuesToSearchIn.add(systemUsed + "|" + coding.getCode());

                        if (systemUsed == null) {
                            stringValuesToSearchIn.add("|" + coding.getCode());
                        }
                    }
                }
                break;

            case "identifier":
                if (this.ourIdentifier != null) {
                    // One "system|value" string; a missing part shows up as "null" within the
                    // string.
                    stringValuesToSearchIn.add(this.ourIdentifier.getSystem() + "|" + this.ourIdentifier.getValue());
                }
                break;
            case "type":
                if (this.ourType != null) {
                    // Same pattern as compartments, applied to each coding of the type concept.
                    for (CodingDt coding : this.ourType.getCoding()) {
                        String systemUsed = coding.getSystem();
                        stringValuesToSearchIn.add(systemUsed + "|" + coding.getCode());

                        if (systemUsed == null) {
                            stringValuesToSearchIn.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case FIELD_DISPLAYNAME:
                if (this.ourDisplayName != null) {
                    // Adds the display name's string form; an empty name is dropped by the cleanup
                    // below.
                    stringValuesToSearchIn.add(this.ourDisplayName.toString());
                }
                break;
            // Unknown field names fall through and return an empty list.
            default:
        }

        // Removes entries that are null, exactly "null" or empty, so with code x and no system,
        // "|x" and "null|x" both stay because neither equals those values.
        stringValuesToSearchIn.removeAll(Arrays.asList(null, "null", ""));

        return stringValuesToSearchIn;
    }





    // FHIR default override section start

    @Deprecated
    @Override
    public AnnotationDt addNote() {
        // Each inherited Device accessor below throws UnsupportedOperationException, so code built
        // for plain Device fails as soon as it touches a child this resource replaces or forbids;
        // use the underscore accessors above.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AnnotationDt getNoteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getType() {
        // Type is still a child here; it is read through _getType instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ContactPointDt addContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ContactPointDt getContactFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        // Identifier is single in this resource, so adding to a list has no meaning; use
        // _getIdentifier or _setIdentifier.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getLocation() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getOwner() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device addContact(ContactPointDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device addNote(AnnotationDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setContact(List<ContactPointDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Expiry, manufacture date, lot number, manufacturer, model, udi, url and version are
     * forbidden children, so their setters throw.
     */
    @Deprecated
    @Override
    public Device setExpiry(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setExpiry(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setExpiryWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setLocation(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setLotNumber(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setLotNumber(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setManufactureDate(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setManufactureDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setManufactureDateWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setManufacturer(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setManufacturer(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setModel(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setModel(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setNote(List<AnnotationDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setOwner(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setPatient(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setStatus(DeviceStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setStatus(BoundCodeDt<DeviceStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setType(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setUdi(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setUdi(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setUrl(UriDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setUrl(String theUri) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setVersion(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Device setVersion(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        // Element getters for replaced or forbidden children throw as well; _getStatus returns the
        // status element.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getExpiryElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getManufactureDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getLotNumberElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getManufacturerElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getModelElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getUdiElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getVersionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public UriDt getUrlElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getLotNumber() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getManufacturer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getModel() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus() {
        // The plain string getters throw too, so the status code is read from _getStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getUdi() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getUrl() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getVersion() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // Date deprecated values
    @Override
    @Deprecated
    public Date getExpiry() {
        // Date getters for forbidden children throw instead of returning null.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getManufactureDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // List deprecated values
    @Override
    @Deprecated
    public List<ContactPointDt> getContact() {
        // List getters throw instead of returning an empty list, so iterating them on a service
        // account fails.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<AnnotationDt> getNote() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // FHIR default override section end

    //Wrap implementation
    @Override
    public ServiceAccount wrap() {
        // Builds a new wrapper around this same instance on every call.
        return new ServiceAccount(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An account with no id equals only itself, and the exact-class check means a subclass
        // instance never equals this class.
        if (o == null || getClass() != o.getClass() || this.getId().isEmpty()) return false;
        ServiceAccountFHIR that = (ServiceAccountFHIR) o;
        // Two accounts with equal ids count as equal whatever their other children hold.
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals; changing the id after the object is placed in a
        // hash-based collection stops it being found there.
        return Objects.hashCode(this.getId());
    }


}
