/*
 * Defines a HAPI FHIR DSTU2 Organization resource with its own profile. Six base elements are
 * replaced by typed fields, and nineteen extension-backed fields are added, each bound to an
 * extension URL. Data enters through setValuesFromMap, which reads core elements by field name and
 * extensions by URL from a parsed map, or through the underscore-prefixed setters. It leaves
 * through the underscore getters, HAPI's isEmpty and child traversal, and
 * getFieldValuesForSearchParam, which flattens one field into search strings. The inherited
 * Organization accessors for the replaced elements throw, so all access goes through the
 * underscore methods, and equality rests solely on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Organization;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraExternalContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.FollowUpRolesConfigurationDt;
import com.privivio.cura.services.api.resources.fhir.common.GeolocationDt;
import com.privivio.cura.services.api.resources.fhir.common.LetterAddressingConfigDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A formally or informally recognized grouping of people or organizations formed for the purpose of achieving
 * some form of collective action.
 *
 */
@ResourceDef(name = CuraOrganizationFHIR.FHIR_NAME, id = CuraOrganizationFHIR.FHIR_ID,
             profile = CuraOrganizationFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "A formally or informally recognized grouping of people or organizations formed for the purpose of achieving\n"
        + "some form of collective action.")
public class CuraOrganizationFHIR extends Organization implements CuraFhirResource {

    /**
     * Constants
     */
    public static final String FHIR_ID = "CuraOrganization";
    public static final String FHIR_NAME = "Organization";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraOrganization";

    public static final String EXTURL_ACTIVITYCATALOGUE = "http://curafhir.dk/x/CuraOrganization/activityCatalogue";
    public static final String EXTURL_ALLOWANSWER = "http://curafhir.dk/x/CuraOrganization/allowAnswer";
    /**
     * The capital letter in this URL tail, and in EXTURL_PAYMENTTYPE, differs from the other names
     * and must be kept, because URLs are looked up as exact, case-sensitive keys in the extension
     * map.
     */
    public static final String EXTURL_AREANUMBER = "http://curafhir.dk/x/CuraOrganization/Areanumber";
    public static final String EXTURL_EXTERNALCONTACTPOINT = "http://curafhir.dk/x/CuraOrganization/externalContactPoint";
    public static final String EXTURL_FUNCTIONALPROFILE = "http://curafhir.dk/x/CuraOrganization/functionalProfile";
    /**
     * Unlike most URLs here, this one and the next two have no resource segment in their path, yet
     * they are still matched verbatim like the others.
     */
    public static final String EXTURL_FOLLOWUPROLESCONFIGURATION = "http://curafhir.dk/x/followUpRolesConfiguration";
    public static final String EXTURL_LETTERADDRESSINGCONFIG = "http://curafhir.dk/x/letterAddressingConfig";
    public static final String EXTURL_GEOLOCATION = "http://curafhir.dk/x/Geolocation";
    /**
     * One flag stored under this URL is read through _getInheritParentOfferPortalUuidAndPNumber
     * and is also a search key in getFieldValuesForSearchParam.
     */
    public static final String EXTURL_INHERITPARENTOFFERPORTALUUIDANDPNUMBER = "http://curafhir.dk/x/CuraOrganization/inheritParentOfferPortalUuidAndPNumber";
    public static final String EXTURL_KOMBITMOUNTINGPOINT = "http://curafhir.dk/x/CuraOrganization/kombitMountingPoint";
    public static final String EXTURL_OFFICEHOURS = "http://curafhir.dk/x/CuraOrganization/officeHours";
    public static final String EXTURL_OWNACTIVITYCATALOGUES = "http://curafhir.dk/x/CuraOrganization/ownActivityCatalogues";
    public static final String EXTURL_OVERWRITEINHERITEDFUNCTIONALPROFILES = "http://curafhir.dk/x/CuraOrganization/overwriteInheritedFunctionalProfiles";
    public static final String EXTURL_PARKINGINSTRUCTIONS = "http://curafhir.dk/x/CuraOrganization/parkingInstructions";
    public static final String EXTURL_PAYMENTTYPE = "http://curafhir.dk/x/CuraOrganization/Paymenttype";
    /**
     * Values under this URL are parsed with the binder of OrganizationPropertyValueSet, unlike
     * every other extension here, which goes through the generic object helpers.
     */
    public static final String EXTURL_PROPERTY = "http://curafhir.dk/x/CuraOrganization/property";
    public static final String EXTURL_SECURITYCOMPARTMENT = "http://curafhir.dk/x/CuraOrganization/securityCompartment";
    public static final String EXTURL_SENSITIVE = "http://curafhir.dk/x/CuraOrganization/sensitive";
    public static final String EXTURL_SUPPLIERTYPE = "http://curafhir.dk/x/CuraOrganization/supplierType";

    public static final String FIELD_ACTIVITYCATALOGUE = "activityCatalogue";
    public static final String FIELD_ALLOWANSWER = "allowAnswer";
    /**
     * Capitalised to match the extension name; a search key of "areanumber" in lower case falls to
     * the default branch and returns nothing.
     */
    public static final String FIELD_AREANUMBER = "Areanumber";
    public static final String FIELD_EXTERNALCONTACTPOINT = "externalContactPoint";
    /**
     * Search keys for this configuration are this name, a dot and a nested path;
     * getFieldValuesForSearchParam strips the prefix and delegates the rest to the nested
     * datatype.
     */
    public static final String FIELD_FOLLOWUPROLESCONFIGURATION = "followUpRolesConfiguration";
    public static final String FIELD_LETTERADDRESSINGCONFIG = "letterAddressingConfig";
    public static final String FIELD_FUNCTIONALPROFILE = "functionalProfile";
    /**
     * Searchable only through the dotted sub-keys ".latitude" and ".longitude"; the bare name
     * "geolocation" is not a case in the switch and yields an empty list.
     */
    public static final String FIELD_GEOLOCATION = "geolocation";
    public static final String FIELD_INHERITPARENTOFFERPORTALUUIDANDPNUMBER = "inheritParentOfferPortalUuidAndPNumber";
    public static final String FIELD_KOMBITMOUNTINGPOINT = "kombitMountingPoint";
    public static final String FIELD_OFFICEHOURS = "officeHours";
    public static final String FIELD_OWNACTIVITYCATALOGUES = "ownActivityCatalogues";
    public static final String FIELD_OVERWRITEINHERITEDFUNCTIONALPROFILES = "overwriteInheritedFunctionalProfiles";
    public static final String FIELD_PARKINGINSTRUCTIONS = "parkingInstructions";
    /**
     * Same case rule as FIELD_AREANUMBER: the switch matches "Paymenttype" exactly.
     */
    public static final String FIELD_PAYMENTTYPE = "Paymenttype";
    public static final String FIELD_PROPERTY = "property";
    public static final String FIELD_SECURITYCOMPARTMENT = "securityCompartment";
    public static final String FIELD_SENSITIVE = "sensitive";
    public static final String FIELD_SUPPLIERTYPE = "supplierType";

    /**
     * Names of base Organization elements that this class redeclares; setValuesFromMap reads these
     * as top-level keys of the value map, not from the extension map.
     */
    public static final String FIELD_ACTIVE = "active";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_NAME = "name";
    /**
     * partOf is searched by its reference string; the inherited getPartOf and setPartOf throw, so
     * _getPartOf is the only accessor.
     */
    public static final String FIELD_PARTOF = "partOf";
    public static final String FIELD_TELECOM = "telecom";

    /**
     * Actual stored fields
     */
    @Child(name = FIELD_ACTIVITYCATALOGUE, type = CodingDt.class, min = 0, max = Child.MAX_UNLIMITED, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Catalogue of activities available to this organization")
    @Extension(url = EXTURL_ACTIVITYCATALOGUE, definedLocally = false, isModifier = false)
    protected List<CodingDt> ourActivityCatalogue;

    /**
     * Single-valued extension (max = 1). setValuesFromMap hands its value collection and a limit
     * of 1 to validateMaxSizeOfList, then reads only the first entry. The field stays null until
     * it is set, parsed or created by its getter.
     */
    @Child(name = FIELD_ALLOWANSWER, type = BooleanDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Should communication answers be allowed by the organization")
    @Extension(url = EXTURL_ALLOWANSWER, definedLocally = false, isModifier = false)
    protected BooleanDt ourAllowAnswer;

    /**
     * Held as free text in a StringDt, so no numeric format is enforced by this class; searches
     * emit it through toString.
     */
    @Child(name = FIELD_AREANUMBER, type = StringDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "The area number that should be used when making invoices for the organization")
    @Extension(url = EXTURL_AREANUMBER, definedLocally = false, isModifier = false)
    protected StringDt ourAreanumber;

    /**
     * Nested datatype with its own getFieldValuesForSearchParam, which answers the officeHours and
     * telephoneNumber sub-keys forwarded from this class.
     */
    @Child(name = FIELD_EXTERNALCONTACTPOINT, type = CuraExternalContactPointDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "An external contact point for the organization")
    @Extension(url = EXTURL_EXTERNALCONTACTPOINT, definedLocally = false, isModifier = false)
    protected CuraExternalContactPointDt ourExternalContactPoint;

    /**
     * This class only stores, parses and searches the value; any fallback to a parent organization
     * described above is not performed here.
     */
    @Child(name = FIELD_FOLLOWUPROLESCONFIGURATION, type = FollowUpRolesConfigurationDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Configuration to determine whether user allowed to be associated with the follow-up task or not "
        + "based on User/Practitioner roles setup. If it is empty, the configuration "
        + "will be inherited from parent organization")
    @Extension(url = EXTURL_FOLLOWUPROLESCONFIGURATION, definedLocally = false, isModifier = false)
    protected FollowUpRolesConfigurationDt ourFollowUpRolesConfiguration;

    /**
     * Searchable through the five dotted sub-keys listed under its case in
     * getFieldValuesForSearchParam; all of them are forwarded to the nested datatype.
     */
    @Child(name = FIELD_LETTERADDRESSINGCONFIG, type = LetterAddressingConfigDt.class, max = 1, min = 0, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Decides sender and response options for Doc2Mail letters. If it is empty, the configuration "
        + "will be inherited from parent organization. Usage of these settings depends on a feature toggle.")
    @Extension(url = EXTURL_LETTERADDRESSINGCONFIG, definedLocally = false, isModifier = false)
    protected LetterAddressingConfigDt ourLetterAddressingConfig;

    /**
     * Multi-valued. setValuesFromMap passes the whole extension collection to
     * getValueFromObjectInList without a size check, and search emits each code's raw value in
     * list order.
     */
    @Child(name = FIELD_FUNCTIONALPROFILE, type = CodeDt.class, min = 0, max = Child.MAX_UNLIMITED, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "The functional areas to which the organization has access. "
        + "E.g. a specific portion of Cura could be for Social only. "
        + "Then the organization would have to be marked as FunctionalProfile.SOCIAL.")
    @Extension(url = EXTURL_FUNCTIONALPROFILE, definedLocally = false, isModifier = false)
    protected List<CodeDt> ourFunctionalProfile;

    /**
     * Single nested datatype; latitude and longitude are searched through it and not through this
     * class.
     */
    @Child(name = FIELD_GEOLOCATION, type = GeolocationDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Geolocation: The absolute geographic location of the Location, expressed using the WGS84\n"
        + "datum(This is the same co-ordinate system used in KML).")
    @Extension(url = EXTURL_GEOLOCATION, definedLocally = false, isModifier = false)
    protected GeolocationDt ourGeolocation;

    /**
     * Boolean flag whose search value is the string form of the boolean; an unset value yields
     * null, which is stripped before returning.
     */
    @Child(name = FIELD_INHERITPARENTOFFERPORTALUUIDANDPNUMBER, type = BooleanDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Get UUID and P-number from parent organization")
    @Extension(url = EXTURL_INHERITPARENTOFFERPORTALUUIDANDPNUMBER, definedLocally = false, isModifier = false)
    protected BooleanDt ourInheritParentOfferPortalUuidAndPNumber;

    /**
     * Boolean flag handled exactly like the other single-valued boolean extensions: size check of
     * 1 on parse, getValueAsString on search.
     */
    @Child(name = FIELD_KOMBITMOUNTINGPOINT, type = BooleanDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Whether the organization is the mounting point for importing organizational units from KOMBIT")
    @Extension(url = EXTURL_KOMBITMOUNTINGPOINT, definedLocally = false, isModifier = false)
    protected BooleanDt ourKombitMountingPoint;

    /**
     * Free-text hours in a StringDt; the example formats in the description are not parsed or
     * validated anywhere in this class.
     */
    @Child(name = FIELD_OFFICEHOURS, type = StringDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "The period of time when organization is opened for business.\n"
            +
        "E.g. Monday-Friday 10-18, Monday 10-14 Tuesday 12-18, Functioning hours: 09:00 - 18:00, 09 - 12  13 - 18")
    @Extension(url = EXTURL_OFFICEHOURS, definedLocally = false, isModifier = false)
    protected StringDt ourOfficeHours;

    /**
     * Only the flag is held here; the inheritance rules in the description are not applied by any
     * method of this class.
     */
    @Child(name = FIELD_OVERWRITEINHERITEDFUNCTIONALPROFILES, type = BooleanDt.class, min = 0,
            max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "If not set or false, the organization will inherit the functional profiles from the parent organization. "
        + "If false, the values defined in the functionalProfile field will be ignored, if present. "
        + "If true, the organization will only use the functional profiles defined in its own functionalProfile field.")
    @Extension(url = EXTURL_OVERWRITEINHERITEDFUNCTIONALPROFILES, definedLocally = false, isModifier = false)
    protected BooleanDt ourOverwriteInheritedFunctionalProfiles;

    /**
     * Stored and searched like the other boolean flags; recursion to parent organizations is not
     * performed in this class.
     */
    @Child(name = FIELD_OWNACTIVITYCATALOGUES, type = BooleanDt.class, min = 0,
            max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "If unset or false inherit activityCatalogues from parent organization. - If parent does not own activity catalogues either keep inheriting recursively")
    @Extension(url = EXTURL_OWNACTIVITYCATALOGUES, definedLocally = false, isModifier = false)
    protected BooleanDt ourOwnActivityCatalogues;

    /**
     * Free text emitted through toString for searches; at most one value is taken from the
     * extension map.
     */
    @Child(name = FIELD_PARKINGINSTRUCTIONS, type = StringDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Representation of parking instructions.\n"
            +
        "E.g. No parking for visitors, Parking behind the building, Parking at 400m away of the entrance")
    @Extension(url = EXTURL_PARKINGINSTRUCTIONS, definedLocally = false, isModifier = false)
    protected StringDt ourParkingInstructions;

    /**
     * Kept as a string even though it holds a number, so no numeric range or format check happens
     * here.
     */
    @Child(name = FIELD_PAYMENTTYPE, type = StringDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "The payment type number that should be used when making invoices for the organization")
    @Extension(url = EXTURL_PAYMENTTYPE, definedLocally = false, isModifier = false)
    protected StringDt ourPaymenttype;

    @Child(name = FIELD_PROPERTY, type = CodeDt.class, min = 0, max = Child.MAX_UNLIMITED, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Properties for the organization")
    @Extension(url = EXTURL_PROPERTY, definedLocally = false, isModifier = false)
    protected List<BoundCodeDt<OrganizationPropertyValueSet>> ourProperty;

    /**
     * One Coding (max = 1). Search emits it as "system|code", plus a "|code" variant when the
     * system is null.
     */
    @Child(name = FIELD_SECURITYCOMPARTMENT, type = CodingDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "The compartment of which the organization is part. "
        + "When the Organizational Shielding is enabled, the same security policies are applied to all organizations in the same compartment.")
    @Extension(url = EXTURL_SECURITYCOMPARTMENT, definedLocally = false, isModifier = false)
    protected CodingDt ourSecurityCompartment;

    /**
     * Boolean flag with the usual single-value parse; searches return "true", "false" or nothing.
     */
    @Child(name = FIELD_SENSITIVE, type = BooleanDt.class, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Whether the organization is sensitive or not. "
        + "Depending on this information, the organization might be hidden to users in the context of a citizen journal.")
    @Extension(url = EXTURL_SENSITIVE, definedLocally = false, isModifier = false)
    protected BooleanDt ourSensitive;

    /**
     * Multi-valued Codings; each one produces its own "system|code" search string, so one
     * organization can match several supplier types.
     */
    @Child(name = FIELD_SUPPLIERTYPE, type = CodingDt.class, min = 0, max = Child.MAX_UNLIMITED, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "Supplier types assigned to an organization")
    @Extension(url = EXTURL_SUPPLIERTYPE, definedLocally = false, isModifier = false)
    protected List<CodingDt> ourSupplierType;

    /**
     * order = -2 is HAPI's Child.REPLACE_PARENT: this field takes the place of the same-named
     * element inherited from Organization instead of adding a second one. The same holds for every
     * core field below.
     */
    @Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, order = -2, min = 0, max = Child.MAX_UNLIMITED, modifier = false, summary = true)
    @Description(shortDefinition = "id", value = "Identifier for the organization that is used to identify the organization across multiple disparate systems")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * modifier = true marks active as a modifier element, and summary = true keeps it in summary
     * output along with identifier, name and partOf.
     */
    @Child(name = FIELD_ACTIVE, type = BooleanDt.class, order = -2, min = 0, max = 1, modifier = true, summary = true)
    @Description(shortDefinition = "status", value = "Whether the organization's record is still in active use")
    protected BooleanDt ourActive;

    /**
     * min = 1 declares name as required in the profile definition; setValuesFromMap reads it from
     * the "name" key, accepting a plain value or a one-item list.
     */
    @Child(name = FIELD_NAME, type = StringDt.class, order = -2, min = 1, max = 1, modifier = false, summary = true)
    @Description(shortDefinition = "", value = "A name associated with the organization")
    protected StringDt ourName;

    /**
     * Replaces the base ContactPointDt list with CuraContactPointDt entries; the inherited telecom
     * accessors throw, so only _getTelecom and _setTelecom reach it.
     */
    @Child(name = FIELD_TELECOM, type = CuraContactPointDt.class, order = -2, min = 0, max = Child.MAX_UNLIMITED, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "A contact detail for the organization")
    protected List<CuraContactPointDt> ourTelecom;

    /**
     * A single CuraAddressDt (max = 1) stands where the base resource holds a list; the
     * list-shaped inherited address methods throw.
     */
    @Child(name = FIELD_ADDRESS, type = CuraAddressDt.class, order = -2, min = 0, max = 1, modifier = false, summary = false)
    @Description(shortDefinition = "", value = "An address for the organization")
    protected CuraAddressDt ourAddress;

    /**
     * The type list limits reference targets to this profile; the value is a plain
     * ResourceReferenceDt, and search emits its reference string.
     */
    @Child(name = FIELD_PARTOF, type = { CuraOrganizationFHIR.class }, order = -2, min = 0, max = 1, modifier = false, summary = true)
    @Description(shortDefinition = "", value = "The organization of which this organization forms a part")
    protected ResourceReferenceDt ourPartOf;

    /**
     * Override properties that exists in Organization
     */
    @Child(name = "contact", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourContact;

    /**
     * max = 0 on contact (above) and on type forbids these inherited elements in the profile.
     * Neither field is read or written anywhere in this class, and the matching base accessors
     * throw.
     */
    @Child(name = "type", order = -2, min = 0, max = 0)
    @Deprecated
    protected IElement ourType;

    /** Empty constructor */
    public CuraOrganizationFHIR() {
        // Every field starts null; the underscore getters create elements on first use.
        super();
    }

    /**
     * Empty only if the base part is empty and every field declared here is null or empty by
     * ElementUtil's rules. An element created empty by a getter therefore still counts as empty.
     */
    @Override
    public boolean isEmpty() {
        // This field list must stay in step with getAllPopulatedChildElementsOfType; both name the
        // same 25 fields in the same order, and a new field left out of either is skipped by HAPI.
        return super.isEmpty() && ElementUtil.isEmpty(ourExternalContactPoint, ourProperty, ourSecurityCompartment,
                ourSensitive, ourOverwriteInheritedFunctionalProfiles, ourFunctionalProfile, ourActivityCatalogue,
                ourOwnActivityCatalogues, ourAreanumber, ourPaymenttype, ourFollowUpRolesConfiguration,
                ourLetterAddressingConfig, ourParkingInstructions, ourGeolocation, ourOfficeHours,
                ourKombitMountingPoint, ourSupplierType, ourAllowAnswer, ourInheritParentOfferPortalUuidAndPNumber,
                ourIdentifier, ourActive, ourName, ourTelecom, ourAddress, ourPartOf);
    }

    /**
     * Used by HAPI to get all populated child elements of the given type
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Only the 25 fields declared here are searched, and super is not called. The raw cast is
        // unchecked, so the element types rest on ElementUtil filtering by theType.
        return (List) ElementUtil.allPopulatedChildElements(theType, ourExternalContactPoint, ourProperty,
                ourSecurityCompartment, ourSensitive, ourOverwriteInheritedFunctionalProfiles, ourFunctionalProfile,
                ourActivityCatalogue, ourOwnActivityCatalogues, ourAreanumber, ourPaymenttype,
                ourFollowUpRolesConfiguration, ourLetterAddressingConfig, ourParkingInstructions, ourGeolocation,
                ourOfficeHours, ourKombitMountingPoint, ourSupplierType, ourAllowAnswer,
                ourInheritParentOfferPortalUuidAndPNumber, ourIdentifier, ourActive, ourName, ourTelecom, ourAddress,
                ourPartOf);
    }

    /** Gets the value(s) for external contact point */
    public CuraExternalContactPointDt _getExternalContactPoint() {
        // Lazy creation pattern shared by every underscore getter: the first call stores a new
        // empty element, so after any getter the field is no longer null. isEmpty still treats it
        // as empty, but the null checks in getFieldValuesForSearchParam then pass.
        if (ourExternalContactPoint == null) {
            ourExternalContactPoint = new CuraExternalContactPointDt();
        }
        // The stored instance itself is returned, so changes the caller makes to it change this
        // resource directly.
        return ourExternalContactPoint;
    }

    /** Sets the value(s) for external contact point */
    public CuraOrganizationFHIR _setExternalContactPoint(CuraExternalContactPointDt theValue) {
        // Replaces the element outright; passing null clears it, and the next getter call creates
        // a fresh empty one. The resource is returned so calls can be chained.
        ourExternalContactPoint = theValue;
        return this;
    }

    /** Gets the value(s) for property */
    public List<BoundCodeDt<OrganizationPropertyValueSet>> _getProperty() {
        // List getters return the live stored list, so callers add or remove entries on it
        // directly. The new list is an ArrayList, while a list given to the setter is stored as
        // passed.
        if (ourProperty == null) {
            ourProperty = new ArrayList<>();
        }
        return ourProperty;
    }

    /** Sets the value(s) for property */
    public CuraOrganizationFHIR _setProperty(List<BoundCodeDt<OrganizationPropertyValueSet>> theValue) {
        // The given list is assigned without copying, so later changes the caller makes to that
        // list show up in this resource.
        ourProperty = theValue;
        return this;
    }

    /** Gets the value(s) for security compartment */
    public CodingDt _getSecurityCompartment() {
        // A CodingDt created here has neither system nor code, and it is then non-null for the
        // security compartment search branch.
        if (ourSecurityCompartment == null) {
            ourSecurityCompartment = new CodingDt();
        }
        return ourSecurityCompartment;
    }

    /** Sets the value(s) for security compartment */
    public CuraOrganizationFHIR _setSecurityCompartment(CodingDt theValue) {
        // Null clears the compartment; search on this key then returns an empty list.
        ourSecurityCompartment = theValue;
        return this;
    }

    /** Gets the value(s) for sensitive */
    public BooleanDt _getSensitive() {
        if (ourSensitive == null) {
            ourSensitive = new BooleanDt();
        }
        return ourSensitive;
    }

    /** Sets the value(s) for sensitive */
    public CuraOrganizationFHIR _setSensitive(BooleanDt theValue) {
        ourSensitive = theValue;
        return this;
    }

    /** Gets the value(s) for overwrite inherited functional profiles */
    public BooleanDt _getOverwriteInheritedFunctionalProfiles() {
        // A BooleanDt created here has a null value, so getValueAsString gives null and a search
        // on this key still returns nothing after the final filter.
        if (ourOverwriteInheritedFunctionalProfiles == null) {
            ourOverwriteInheritedFunctionalProfiles = new BooleanDt();
        }
        return ourOverwriteInheritedFunctionalProfiles;
    }

    /** Sets the value(s) for overwrite inherited functional profiles */
    public CuraOrganizationFHIR _setOverwriteInheritedFunctionalProfiles(BooleanDt theValue) {
        ourOverwriteInheritedFunctionalProfiles = theValue;
        return this;
    }

    /** Gets the value(s) for functional profile */
    public List<CodeDt> _getFunctionalProfile() {
        // The returned list holds raw CodeDt values; search emits each getValue, and null codes
        // are removed at the end.
        if (ourFunctionalProfile == null) {
            ourFunctionalProfile = new ArrayList<>();
        }
        return ourFunctionalProfile;
    }

    /** Sets the value(s) for functional profile */
    public CuraOrganizationFHIR _setFunctionalProfile(List<CodeDt> theValue) {
        ourFunctionalProfile = theValue;
        return this;
    }

    /** Gets the value(s) for activity catalogue */
    public List<CodingDt> _getActivityCatalogue() {
        // Activity catalogue entries are Codings, searched as "system|code" like the supplier
        // types.
        if (ourActivityCatalogue == null) {
            ourActivityCatalogue = new ArrayList<>();
        }
        return ourActivityCatalogue;
    }

    /** Sets the value(s) for activity catalogue */
    public CuraOrganizationFHIR _setActivityCatalogue(List<CodingDt> theValue) {
        ourActivityCatalogue = theValue;
        return this;
    }

    /** Gets the value(s) for own activity catalogues */
    public BooleanDt _getOwnActivityCatalogues() {
        // Like the other boolean getters, this creates an unset flag; callers reading it must
        // treat a null value as unset.
        if (ourOwnActivityCatalogues == null) {
            ourOwnActivityCatalogues = new BooleanDt();
        }
        return ourOwnActivityCatalogues;
    }

    /** Sets the value(s) for own activity catalogues */
    public CuraOrganizationFHIR _setOwnActivityCatalogues(BooleanDt theValue) {
        ourOwnActivityCatalogues = theValue;
        return this;
    }

    /** Gets the value(s) for areanumber */
    public StringDt _getAreanumber() {
        // Creating an empty StringDt here leaves the resource empty by isEmpty but makes the field
        // non-null for the area number search branch.
        if (ourAreanumber == null) {
            ourAreanumber = new StringDt();
        }
        return ourAreanumber;
    }

    /** Sets the value(s) for areanumber */
    public CuraOrganizationFHIR _setAreanumber(StringDt theValue) {
        ourAreanumber = theValue;
        return this;
    }

    /** Gets the value(s) for paymenttype */
    public StringDt _getPaymenttype() {
        if (ourPaymenttype == null) {
            ourPaymenttype = new StringDt();
        }
        return ourPaymenttype;
    }

    /** Sets the value(s) for paymenttype */
    public CuraOrganizationFHIR _setPaymenttype(StringDt theValue) {
        ourPaymenttype = theValue;
        return this;
    }

    /** Gets the value(s) for follow-up roles configuration */
    public FollowUpRolesConfigurationDt _getFollowUpRolesConfiguration() {
        // The configuration object returned here is the one consulted by the
        // followUpRolesConfiguration sub-key searches.
        if (ourFollowUpRolesConfiguration == null) {
            ourFollowUpRolesConfiguration = new FollowUpRolesConfigurationDt();
        }
        return ourFollowUpRolesConfiguration;
    }

    /** Sets the value(s) for follow-up roles configuration */
    public CuraOrganizationFHIR _setFollowUpRolesConfiguration(FollowUpRolesConfigurationDt theValue) {
        ourFollowUpRolesConfiguration = theValue;
        return this;
    }

    /** Gets the value(s) for letter addressing config */
    public LetterAddressingConfigDt _getLetterAddressingConfig() {
        // The returned object answers the five letterAddressingConfig sub-key searches once it is
        // non-null.
        if (ourLetterAddressingConfig == null) {
            ourLetterAddressingConfig = new LetterAddressingConfigDt();
        }
        return ourLetterAddressingConfig;
    }

    /** Sets the value(s) for letter addressing config */
    public CuraOrganizationFHIR _setLetterAddressingConfig(LetterAddressingConfigDt theValue) {
        ourLetterAddressingConfig = theValue;
        return this;
    }

    /** Gets the value(s) for parking instructions */
    public StringDt _getParkingInstructions() {
        if (ourParkingInstructions == null) {
            ourParkingInstructions = new StringDt();
        }
        return ourParkingInstructions;
    }

    /** Sets the value(s) for parking instructions */
    public CuraOrganizationFHIR _setParkingInstructions(StringDt theValue) {
        ourParkingInstructions = theValue;
        return this;
    }

    /** Gets the value(s) for geolocation */
    public GeolocationDt _getGeolocation() {
        // After this call the geolocation search branch delegates to the empty datatype instead of
        // skipping it.
        if (ourGeolocation == null) {
            ourGeolocation = new GeolocationDt();
        }
        return ourGeolocation;
    }

    /** Sets the value(s) for geolocation */
    public CuraOrganizationFHIR _setGeolocation(GeolocationDt theValue) {
        ourGeolocation = theValue;
        return this;
    }

    /** Gets the value(s) for office hours */
    public StringDt _getOfficeHours() {
        if (ourOfficeHours == null) {
            ourOfficeHours = new StringDt();
        }
        return ourOfficeHours;
    }

    /** Sets the value(s) for office hours */
    public CuraOrganizationFHIR _setOfficeHours(StringDt theValue) {
        ourOfficeHours = theValue;
        return this;
    }

    /** Gets the value(s) for kombit mounting point */
    public BooleanDt _getKombitMountingPoint() {
        // Returns the stored flag object; setting its value through the returned reference updates
        // this resource.
        if (ourKombitMountingPoint == null) {
            ourKombitMountingPoint = new BooleanDt();
        }
        return ourKombitMountingPoint;
    }

    /** Sets the value(s) for kombit mounting point */
    public CuraOrganizationFHIR _setKombitMountingPoint(BooleanDt theValue) {
        ourKombitMountingPoint = theValue;
        return this;
    }

    /** Gets the value(s) for supplier type */
    public List<CodingDt> _getSupplierType() {
        // The live supplier-type list; appending a Coding to it makes that Coding searchable right
        // away.
        if (ourSupplierType == null) {
            ourSupplierType = new ArrayList<>();
        }
        return ourSupplierType;
    }

    /** Sets the value(s) for supplier type */
    public CuraOrganizationFHIR _setSupplierType(List<CodingDt> theValue) {
        ourSupplierType = theValue;
        return this;
    }

    /** Gets the value(s) for allow answer */
    public BooleanDt _getAllowAnswer() {
        if (ourAllowAnswer == null) {
            ourAllowAnswer = new BooleanDt();
        }
        return ourAllowAnswer;
    }

    /** Sets the value(s) for allow answer */
    public CuraOrganizationFHIR _setAllowAnswer(BooleanDt theValue) {
        ourAllowAnswer = theValue;
        return this;
    }

    /** Gets the value(s) for inherit parent OfferPortal uuid and number */
    public BooleanDt _getInheritParentOfferPortalUuidAndPNumber() {
        if (ourInheritParentOfferPortalUuidAndPNumber == null) {
            ourInheritParentOfferPortalUuidAndPNumber = new BooleanDt();
        }
        return ourInheritParentOfferPortalUuidAndPNumber;
    }

    /** Sets the value(s) for inherit parent OfferPortal uuid and number */
    public CuraOrganizationFHIR _setInheritParentOfferPortalUuidAndPNumber(BooleanDt theValue) {
        ourInheritParentOfferPortalUuidAndPNumber = theValue;
        return this;
    }

    /** Gets the value(s) for identifier */
    public List<IdentifierDt> _getIdentifier() {
        // The only way to reach identifiers, because the inherited addIdentifier, setIdentifier,
        // getIdentifier and getIdentifierFirstRep all throw.
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    /** Sets the value(s) for identifier */
    public CuraOrganizationFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /** Gets the value(s) for active */
    public BooleanDt _getActive() {
        // Replaces the inherited getActive and getActiveElement, which throw.
        if (ourActive == null) {
            ourActive = new BooleanDt();
        }
        return ourActive;
    }

    /** Sets the value(s) for active */
    public CuraOrganizationFHIR _setActive(BooleanDt theValue) {
        ourActive = theValue;
        return this;
    }

    /** Gets the value(s) for name */
    public StringDt _getName() {
        // Replaces the inherited getName and getNameElement, which throw; an element created here
        // starts with no value.
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    /** Sets the value(s) for name */
    public CuraOrganizationFHIR _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }

    /** Gets the value(s) for telecom */
    public List<CuraContactPointDt> _getTelecom() {
        // The live list of contact points, searched one entry per element in list order.
        if (ourTelecom == null) {
            ourTelecom = new ArrayList<>();
        }
        return ourTelecom;
    }

    /** Sets the value(s) for telecom */
    public CuraOrganizationFHIR _setTelecom(List<CuraContactPointDt> theValue) {
        ourTelecom = theValue;
        return this;
    }

    /** Gets the value(s) for address */
    public CuraAddressDt _getAddress() {
        // One address only; the inherited list-based address methods throw.
        if (ourAddress == null) {
            ourAddress = new CuraAddressDt();
        }
        return ourAddress;
    }

    /** Sets the value(s) for address */
    public CuraOrganizationFHIR _setAddress(CuraAddressDt theValue) {
        ourAddress = theValue;
        return this;
    }

    /** Gets the value(s) for part of */
    public ResourceReferenceDt _getPartOf() {
        // A reference created empty here has no reference value, so the partOf search adds null,
        // which the final filter removes.
        if (ourPartOf == null) {
            ourPartOf = new ResourceReferenceDt();
        }
        return ourPartOf;
    }

    /** Sets the value(s) for partOf (The organization of which this organization forms a part) */
    public CuraOrganizationFHIR _setPartOf(ResourceReferenceDt theValue) {
        // Stored as given; the reference target is not checked against the profile type in this
        // method.
        ourPartOf = theValue;
        return this;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void setValuesFromMap(Map<String, Object> theValueMap) {
        // Id and contained resources are set first, from the whole map and from its "contained"
        // entry, through inherited setters that this class leaves in place.
        setId(ValueFromObjectUtil.getIdFromObject(theValueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(theValueMap.get("contained")));

        // The "extension" entry must be a MultiValuedMap keyed by extension URL. hasExtension is
        // computed once and guards every lookup below; when it is false each extension lookup
        // receives null.
        boolean hasExtension = theValueMap.get("extension") != null;

        // Single-valued extensions share one pattern: the URL's value collection and a limit of 1
        // go to validateMaxSizeOfList, then only the first value is read. MultiValuedMap.get
        // returns an empty collection for an absent URL, and the containsKey test keeps
        // iterator().next() from running on it.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_EXTERNALCONTACTPOINT)
                : null, EXTURL_EXTERNALCONTACTPOINT, 1);
        // The cast to List means the extension map must be list-valued; the map and this resource
        // are passed along with the extracted value and the target type.
        ourExternalContactPoint = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_EXTERNALCONTACTPOINT)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_EXTERNALCONTACTPOINT)).iterator().next()
                : null, CuraExternalContactPointDt.class, this);
        // Property alone uses the bound-code helper, which receives the raw collection and the
        // value set binder but neither the map nor this resource.
        ourProperty = ValueFromObjectUtil
                .getValueFromObjectInListBoundCode(hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_PROPERTY)
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_PROPERTY)
                : null, OrganizationPropertyValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_SECURITYCOMPARTMENT)
                : null, EXTURL_SECURITYCOMPARTMENT, 1);
        ourSecurityCompartment = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_SECURITYCOMPARTMENT)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_SECURITYCOMPARTMENT)).iterator().next()
                : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_SENSITIVE)
                : null, EXTURL_SENSITIVE, 1);
        ourSensitive = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_SENSITIVE)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_SENSITIVE)).iterator().next()
                : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_OVERWRITEINHERITEDFUNCTIONALPROFILES)
                : null, EXTURL_OVERWRITEINHERITEDFUNCTIONALPROFILES, 1);
        ourOverwriteInheritedFunctionalProfiles = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_OVERWRITEINHERITEDFUNCTIONALPROFILES)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_OVERWRITEINHERITEDFUNCTIONALPROFILES)).iterator().next()
                : null, BooleanDt.class, this);
        // Multi-valued extensions skip the size check and pass the whole collection, or null when
        // the URL is absent.
        ourFunctionalProfile = ValueFromObjectUtil.getValueFromObjectInList(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_FUNCTIONALPROFILE)
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_FUNCTIONALPROFILE)
                : null, CodeDt.class, this);
        ourActivityCatalogue = ValueFromObjectUtil.getValueFromObjectInList(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_ACTIVITYCATALOGUE)
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_ACTIVITYCATALOGUE)
                : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_OWNACTIVITYCATALOGUES)
                : null, EXTURL_OWNACTIVITYCATALOGUES, 1);
        ourOwnActivityCatalogues = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_OWNACTIVITYCATALOGUES)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_OWNACTIVITYCATALOGUES)).iterator().next()
                : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_AREANUMBER)
                : null, EXTURL_AREANUMBER, 1);
        ourAreanumber = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_AREANUMBER)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_AREANUMBER)).iterator().next()
                : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_PAYMENTTYPE)
                : null, EXTURL_PAYMENTTYPE, 1);
        ourPaymenttype = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_PAYMENTTYPE)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_PAYMENTTYPE)).iterator().next()
                : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_FOLLOWUPROLESCONFIGURATION)
                : null, EXTURL_FOLLOWUPROLESCONFIGURATION, 1);
        // Same single-value pattern, with the configuration datatype as target type.
        ourFollowUpRolesConfiguration = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_FOLLOWUPROLESCONFIGURATION)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_FOLLOWUPROLESCONFIGURATION)).iterator().next()
                : null, FollowUpRolesConfigurationDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
            ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_LETTERADDRESSINGCONFIG)
            : null, EXTURL_LETTERADDRESSINGCONFIG, 1);
        ourLetterAddressingConfig = ValueFromObjectUtil.getValueFromObject(theValueMap,
            hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_LETTERADDRESSINGCONFIG)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_LETTERADDRESSINGCONFIG)).iterator().next()
                : null, LetterAddressingConfigDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_PARKINGINSTRUCTIONS)
                : null, EXTURL_PARKINGINSTRUCTIONS, 1);
        ourParkingInstructions = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_PARKINGINSTRUCTIONS)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_PARKINGINSTRUCTIONS)).iterator().next()
                : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_GEOLOCATION)
                : null, EXTURL_GEOLOCATION, 1);
        ourGeolocation = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_GEOLOCATION)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_GEOLOCATION)).iterator().next()
                : null, GeolocationDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_OFFICEHOURS)
                : null, EXTURL_OFFICEHOURS, 1);
        ourOfficeHours = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_OFFICEHOURS)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_OFFICEHOURS)).iterator().next()
                : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_KOMBITMOUNTINGPOINT)
                : null, EXTURL_KOMBITMOUNTINGPOINT, 1);
        ourKombitMountingPoint = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_KOMBITMOUNTINGPOINT)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_KOMBITMOUNTINGPOINT)).iterator().next()
                : null, BooleanDt.class, this);
        // Supplier types are multi-valued like functional profile and activity catalogue, so no
        // limit is checked.
        ourSupplierType = ValueFromObjectUtil.getValueFromObjectInList(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_SUPPLIERTYPE)
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_SUPPLIERTYPE)
                : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_ALLOWANSWER)
                : null, EXTURL_ALLOWANSWER, 1);
        ourAllowAnswer = ValueFromObjectUtil.getValueFromObject(theValueMap,
                hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_ALLOWANSWER)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_ALLOWANSWER)).iterator().next()
                : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension
                ? ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_INHERITPARENTOFFERPORTALUUIDANDPNUMBER)
                : null, EXTURL_INHERITPARENTOFFERPORTALUUIDANDPNUMBER, 1);
        ourInheritParentOfferPortalUuidAndPNumber = ValueFromObjectUtil.getValueFromObject(theValueMap,
            hasExtension && ((MultiValuedMap) theValueMap.get("extension")).containsKey(EXTURL_INHERITPARENTOFFERPORTALUUIDANDPNUMBER)
                ? ((List) ((MultiValuedMap) theValueMap.get("extension")).get(EXTURL_INHERITPARENTOFFERPORTALUUIDANDPNUMBER)).iterator().next()
                : null, BooleanDt.class, this);
        // Core elements come from top-level keys named by the FIELD_ constants rather than from
        // the extension map; identifier passes the raw value, whether a list or not.
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(theValueMap, theValueMap.get(FIELD_IDENTIFIER),
                IdentifierDt.class, this);
        // For single core elements, the size check runs first, then a List value is reduced to its
        // first item and any other value is used as is; for example, an active value given as a
        // one-item list yields that item.
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_ACTIVE), FIELD_ACTIVE, 1);
        ourActive = ValueFromObjectUtil.getValueFromObject(theValueMap,
                ((theValueMap.get(FIELD_ACTIVE) instanceof List) ? ((List<Object>) theValueMap.get(FIELD_ACTIVE)).get(0) : theValueMap.get(FIELD_ACTIVE)),
                BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_NAME), FIELD_NAME, 1);
        ourName = ValueFromObjectUtil.getValueFromObject(theValueMap,
                ((theValueMap.get(FIELD_NAME) instanceof List) ? ((List<Object>) theValueMap.get(FIELD_NAME)).get(0) : theValueMap.get(FIELD_NAME)),
                StringDt.class, this);
        // Telecom, like identifier, is multi-valued, so no size check is made and the raw value
        // goes to the list helper.
        ourTelecom = ValueFromObjectUtil.getValueFromObjectInList(theValueMap, theValueMap.get(FIELD_TELECOM),
                CuraContactPointDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_ADDRESS), FIELD_ADDRESS, 1);
        ourAddress = ValueFromObjectUtil.getValueFromObject(theValueMap,
                ((theValueMap.get(FIELD_ADDRESS) instanceof List) ? ((List<Object>) theValueMap.get(FIELD_ADDRESS)).get(0) : theValueMap.get(FIELD_ADDRESS)),
                CuraAddressDt.class, this);
        // partOf follows the single-element pattern and is parsed as a plain ResourceReferenceDt.
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get(FIELD_PARTOF), FIELD_PARTOF, 1);
        ourPartOf = ValueFromObjectUtil.getValueFromObject(theValueMap,
                (theValueMap.get(FIELD_PARTOF) instanceof List) ? ((List<Object>) theValueMap.get(FIELD_PARTOF)).get(0) : theValueMap.get(FIELD_PARTOF),
                ResourceReferenceDt.class, this);
        // Receives the 19 URLs consumed above together with the map. A new extension field must be
        // added to this list as well as to the parsing above, isEmpty and
        // getAllPopulatedChildElementsOfType.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_EXTERNALCONTACTPOINT, EXTURL_PROPERTY,
                EXTURL_SECURITYCOMPARTMENT, EXTURL_SENSITIVE, EXTURL_OVERWRITEINHERITEDFUNCTIONALPROFILES, EXTURL_FUNCTIONALPROFILE, EXTURL_ACTIVITYCATALOGUE,
                EXTURL_OWNACTIVITYCATALOGUES, EXTURL_AREANUMBER, EXTURL_PAYMENTTYPE, EXTURL_FOLLOWUPROLESCONFIGURATION, EXTURL_LETTERADDRESSINGCONFIG,
                EXTURL_PARKINGINSTRUCTIONS, EXTURL_GEOLOCATION, EXTURL_OFFICEHOURS, EXTURL_KOMBITMOUNTINGPOINT,
                EXTURL_SUPPLIERTYPE, EXTURL_ALLOWANSWER, EXTURL_INHERITPARENTOFFERPORTALUUIDANDPNUMBER), theValueMap);
    }

    /**
     * Flattens one field into strings keyed by a FIELD_ constant, "_id", or a dotted path into a
     * nested datatype. Unknown keys reach the default branch and give an empty list; nulls, the
     * literal "null" and empty strings are stripped before returning.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        List<String> theValues = new ArrayList<>();
        switch (theSearchParam) {
            // Uses the inherited resource id; only its value string is emitted, and an empty id
            // adds nothing.
            case "_id":
                if (!getId().isEmpty()) {
                    theValues.add(getId().getValue());
                }
                break;
            // Booleans are emitted through getValueAsString, so an unset BooleanDt gives null,
            // which is stripped at the end.
            case FIELD_ACTIVE:
                if (ourActive != null) {
                    theValues.add(ourActive.getValueAsString());
                }
                break;
            case FIELD_NAME:
                if (ourName != null) {
                    // Strings are emitted through toString of the StringDt, as are office hours,
                    // parking instructions, payment type and area number below.
                    theValues.add(ourName.toString());
                }
                break;
            case FIELD_TELECOM:
                if (ourTelecom != null) {
                    // One entry per contact point, in list order, using each element's toString.
                    for (CuraContactPointDt cp : ourTelecom) {
                        theValues.add(cp.toString());
                    }
                }
                break;
            case FIELD_ADDRESS:
                if (ourAddress != null) {
                    theValues.add(ourAddress.toString());
                }
                break;
            case FIELD_PARTOF:
                if (ourPartOf != null) {
                    theValues.add(ourPartOf.getReference().getValue());
                }
                break;
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    for (IdentifierDt cp : ourIdentifier) {
                        // Identifiers become "system|value"; for example, system s and value 42
                        // give "s|42". A missing system yields "null|42", which the final filter
                        // keeps, and unlike the Codings below no "|value" variant is added.
                        theValues.add(cp.getSystem() + "|" + cp.getValue());
                    }
                }
                break;
            case FIELD_INHERITPARENTOFFERPORTALUUIDANDPNUMBER:
                if (ourInheritParentOfferPortalUuidAndPNumber != null) {
                    theValues.add(ourInheritParentOfferPortalUuidAndPNumber.getValueAsString());
                }
                break;
            // Two dotted keys share one branch: the prefix and its dot are cut off and the rest
            // goes to the nested datatype; for example, "externalContactPoint.telephoneNumber"
            // becomes "telephoneNumber".
            case FIELD_EXTERNALCONTACTPOINT + ".officeHours":
            case FIELD_EXTERNALCONTACTPOINT + ".telephoneNumber":
                if (ourExternalContactPoint != null) {
                    theValues.addAll(ourExternalContactPoint
                        .getFieldValuesForSearchParam(theSearchParam.substring((FIELD_EXTERNALCONTACTPOINT + ".").length())));
                }
                break;
            case FIELD_ALLOWANSWER:
                if (ourAllowAnswer != null) {
                    theValues.add(ourAllowAnswer.getValueAsString());
                }
                break;
            case FIELD_SUPPLIERTYPE:
                if (ourSupplierType != null) {
                    // Each Coding yields "system|code". When the system is null, the first string
                    // is "null|code" and a second "|code" is added, so a lookup by "|code" also
                    // matches; for example, system null and code 7 give "null|7" and "|7".
                    for (CodingDt cp : ourSupplierType) {
                        String system = cp.getSystem();
                        theValues.add(system + "|" + cp.getCode());
                        if (system == null) {
                            theValues.add("|" + cp.getCode());
                        }
                    }
                }
                break;
            case FIELD_OFFICEHOURS:
                if (ourOfficeHours != null) {
                    theValues.add(ourOfficeHours.toString());
                }
                break;
            case FIELD_KOMBITMOUNTINGPOINT:
                if (ourKombitMountingPoint != null) {
                    theValues.add(ourKombitMountingPoint.getValueAsString());
                }
                break;
            // Cutting the 12-character prefix "geolocation." from "geolocation.latitude" leaves
            // "latitude" for the nested datatype.
            case FIELD_GEOLOCATION + ".latitude":
            case FIELD_GEOLOCATION + ".longitude":
                if (ourGeolocation != null) {
                    theValues.addAll(ourGeolocation.getFieldValuesForSearchParam(theSearchParam.substring((FIELD_GEOLOCATION + ".").length())));
                }
                break;
            case FIELD_PARKINGINSTRUCTIONS:
                if (ourParkingInstructions != null) {
                    theValues.add(ourParkingInstructions.toString());
                }
                break;
            // All five letter-addressing sub-keys are forwarded with the 23-character prefix
            // removed; for example, "letterAddressingConfig.sender.display" becomes
            // "sender.display".
            case FIELD_LETTERADDRESSINGCONFIG + ".responseType":
            case FIELD_LETTERADDRESSINGCONFIG + ".sender.certificateFileName":
            case FIELD_LETTERADDRESSINGCONFIG + ".sender.display":
            case FIELD_LETTERADDRESSINGCONFIG + ".responseAddress.code":
            case FIELD_LETTERADDRESSINGCONFIG + ".responseAddress.display":
                if (ourLetterAddressingConfig != null) {
                    theValues.addAll(ourLetterAddressingConfig
                        .getFieldValuesForSearchParam(theSearchParam.substring((FIELD_LETTERADDRESSINGCONFIG + ".").length())));
                }
                break;
            // The four follow-up sub-keys are forwarded the same way; any other sub-path falls to
            // the default branch instead.
            case FIELD_FOLLOWUPROLESCONFIGURATION + ".noFollowUpRoles":
            case FIELD_FOLLOWUPROLESCONFIGURATION + ".allowedFollowUpUserRoles":
            case FIELD_FOLLOWUPROLESCONFIGURATION + ".allowedFollowUpPractitionerRoles.practitionerRoles":
            case FIELD_FOLLOWUPROLESCONFIGURATION + ".allowedFollowUpPractitionerRoles.userRole":
                if (ourFollowUpRolesConfiguration != null) {
                    theValues.addAll(ourFollowUpRolesConfiguration
                        .getFieldValuesForSearchParam(theSearchParam.substring((FIELD_FOLLOWUPROLESCONFIGURATION + ".").length())));
                }
                break;
            case FIELD_PAYMENTTYPE:
                if (ourPaymenttype != null) {
                    theValues.add(ourPaymenttype.toString());
                }
                break;
            case FIELD_AREANUMBER:
                if (ourAreanumber != null) {
                    theValues.add(ourAreanumber.toString());
                }
                break;
            case FIELD_OWNACTIVITYCATALOGUES:
                if (ourOwnActivityCatalogues != null) {
                    theValues.add(ourOwnActivityCatalogues.getValueAsString());
                }
                break;
            case FIELD_ACTIVITYCATALOGUE:
                if (ourActivityCatalogue != null) {
                    // Same Coding handling as the supplier types above: "system|code", plus
                    // "|code" when the system is null.
                    for (CodingDt cp : ourActivityCatalogue) {
                        String system = cp.getSystem();
                        theValues.add(system + "|" + cp.getCode());
                        if (system == null) {
                            theValues.add("|" + cp.getCode());
                        }
                    }
                }
                break;
            case FIELD_FUNCTIONALPROFILE:
                if (ourFunctionalProfile != null) {
                    for (CodeDt cp : ourFunctionalProfile) {
                        // Raw code values only, with no system part; null values are removed by
                        // the final filter.
                        theValues.add(cp.getValue());
                    }
                }
                break;
            case FIELD_OVERWRITEINHERITEDFUNCTIONALPROFILES:
                if (ourOverwriteInheritedFunctionalProfiles != null) {
                    theValues.add(ourOverwriteInheritedFunctionalProfiles.getValueAsString());
                }
                break;
            case FIELD_SENSITIVE:
                if (ourSensitive != null) {
                    theValues.add(ourSensitive.getValueAsString());
                }
                break;
            case FIELD_SECURITYCOMPARTMENT:
                if (ourSecurityCompartment != null) {
                    // The single compartment Coding is encoded like the list entries above, so an
                    // absent system yields both "null|code" and "|code".
                    String system = ourSecurityCompartment.getSystem();
                    theValues.add(system + "|" + ourSecurityCompartment.getCode());
                    if (system == null) {
                        theValues.add("|" + ourSecurityCompartment.getCode());
                    }
                }
                break;
            case FIELD_PROPERTY:
                if (ourProperty != null) {
                    for (BoundCodeDt<OrganizationPropertyValueSet> cp : ourProperty) {
                        // Property codes are emitted by their raw value, in list order.
                        theValues.add(cp.getValue());
                    }
                }
                break;
            default:
                break;
        }

        // removeAll drops every occurrence of the three values, not just the first, so several
        // unset entries leave no trace.
        theValues.removeAll(Arrays.asList(null, "null", ""));

        return theValues;
    }

    /**
     * Creates a new CuraOrganization wrapper around this organization.
     */
    @Override
    public CuraOrganization wrap() {
        // Each call builds a new wrapper around this same resource, so wrappers share its state.
        return new CuraOrganization(this);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id only: two instances with the same id are equal whatever their other
        // fields, and an instance without an id equals only itself.
        if (this == o) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (getId().isEmpty()) {
            return false;
        }

        CuraOrganizationFHIR resource = (CuraOrganizationFHIR) o;
        return Objects.equals(getId(), resource.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal resources hash alike; an instance
        // whose id changes while stored in a hash-based collection will not be found there
        // afterwards.
        return Objects.hashCode(getId());
    }

    // //////////////////////////////////////////////////////////////////////////////
    //
    // Removed properties
    //
    // //////////////////////////////////////////////////////////////////////////////

    // Contact

    /** Adding new contact is forbidden */
    @Override
    @Deprecated
    public Organization.Contact addContact() {
        // Every inherited accessor below for contact, identifier, address, telecom, partOf,
        // active, name and type throws UnsupportedOperationException. Base-class code paths that
        // call them fail at runtime; use the underscore methods instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization addContact(Organization.Contact contact) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setContact(List contact) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** The use of Contact is forbidden */
    @Override
    @Deprecated
    public Organization.Contact getContactFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Adding new identifier is forbidden */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        // Identifiers live in ourIdentifier and are reached through _getIdentifier and
        // _setIdentifier.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization addIdentifier(IdentifierDt identifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setIdentifier(List identifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** The use of Identifier is forbidden */
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Adding new address is forbidden */
    @Override
    @Deprecated
    public AddressDt addAddress() {
        // The base list-of-AddressDt shape is replaced by one CuraAddressDt held in ourAddress.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization addAddress(AddressDt address) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setAddress(List address) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** The use of Address is forbidden */
    @Override
    @Deprecated
    public AddressDt getAddressFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setTelecom(List telecom) {
        // Telecom entries are CuraContactPointDt values in ourTelecom; the base ContactPointDt
        // list accessors are closed off.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** Adding new telecom is forbidden */
    @Override
    @Deprecated
    public ContactPointDt addTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization addTelecom(ContactPointDt telecom) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /** The use of telecom is forbidden */
    @Override
    @Deprecated
    public ContactPointDt getTelecomFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPartOf() {
        // The reference lives in ourPartOf and is reached through _getPartOf and _setPartOf.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setPartOf(ResourceReferenceDt partOf) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BooleanDt getActiveElement() {
        // Active is held in ourActive; both the element and primitive getters for it throw.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getNameElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Boolean getActive() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getName() {
        // Name is held in ourName and read through _getName.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getAddress() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setActive(boolean active) {
        // Both active setters throw; set the flag with _setActive or through the element returned
        // by _getActive.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setActive(BooleanDt active) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setName(String name) {
        // Both name setters throw; use _setName or set the value on the element returned by
        // _getName.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setName(StringDt name) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // Type

    @Override
    @Deprecated
    public CodeableConceptDt getType() {
        // Type is declared with max = 0 above and has no underscore replacement, so no method here
        // reads or writes it.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Organization setType(CodeableConceptDt type) {
        throw new UnsupportedOperationException("Deprecated method");
    }

}
