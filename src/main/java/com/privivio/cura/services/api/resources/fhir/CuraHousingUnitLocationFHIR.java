/*
 * Models a housing unit as a HAPI FHIR DSTU2 Location subclass. Six base elements are redeclared
 * with REPLACE_PARENT, six more are suppressed with max = 0, and nineteen values travel as
 * extensions. Data enters through setValuesFromMap, which reads plain keys and an "extension"
 * multimap keyed by extension URL, checks single-valued entries and converts each one through
 * ValueFromObjectUtil. Reads go through the underscore-prefixed accessors, because every inherited
 * Location accessor overridden here throws UnsupportedOperationException.
 * getFieldValuesForSearchParam flattens one named field into strings for search matching, isEmpty
 * and getAllPopulatedChildElementsOfType walk the same fields, and equality rests on the resource
 * id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Location;
import ca.uhn.fhir.model.dstu2.valueset.LocationModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.LocationTypeEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPersonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraEndDateDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraLinkDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraOwnerDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraRateDt;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingUnitLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is the base type name, so the HAPI parser handles instances as Location
 * resources, while the id and profile constants single out this housing-unit definition; all three
 * values come from constants declared inside the class.
 */
@ResourceDef(name = CuraHousingUnitLocationFHIR.FHIR_NAME, id = CuraHousingUnitLocationFHIR.FHIR_ID, profile = CuraHousingUnitLocationFHIR.FHIR_PROFILE)
@Description("An object holding a location related information for the unit")
public class CuraHousingUnitLocationFHIR extends Location implements CuraFhirResource {

    /**
     * These three constants feed the ResourceDef annotation above; as compile-time constants they
     * may appear in annotation values.
     */
    public static final String FHIR_ID = "CuraHousingUnitLocation";
    public static final String FHIR_NAME = "Location";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraHousingUnitLocation";

    public static final String FIELD_PNUMBER = "pNumber";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_PARTOF = "partOf";
    public static final String FIELD_IMACCOUNTPLANNUMBER = "IMAccountPlanNumber";
    public static final String FIELD_DAYCARERATE = "daycareRate";
    public static final String FIELD_ADMINISTRATOR = "administrator";
    public static final String FIELD_OWNER = "owner";
    public static final String FIELD_LEGALBASIS = "legalBasis";
    public static final String FIELD_MUNICIPALITY = "municipality";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_LINK = "link";
    public static final String FIELD_RIGHTTOASSIGNMENT = "rightToAssignment";
    public static final String FIELD_QUARTER = "quarter";
    public static final String FIELD_PETSALLOWED = "petsAllowed";
    public static final String FIELD_CONTACTTOUNIT = "contactToUnit";
    public static final String FIELD_PARTOFMUNICIPALITY = "partOfMunicipality";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_RESIDENCERATE = "residenceRate";
    public static final String FIELD_SUPPLIERORGANIZATION = "supplierOrganization";
    /**
     * Besides naming the element, FIELD_IDENTIFIER is the only field constant used as an input key
     * in setValuesFromMap. The other base elements are read there through string literals that
     * currently equal their constants, so the two must be changed together.
     */
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PROFILEDNURSINGHOME = "profiledNursingHome";
    public static final String FIELD_STATUS = "status";

    public static final String EXTURL_LEGALBASIS = "http://curafhir.dk/x/CuraHousingUnitLocation/legalBasis";
    public static final String EXTURL_MUNICIPALITY = "http://curafhir.dk/x/CuraHousingUnitLocation/municipality";
    public static final String EXTURL_PARTOFMUNICIPALITY = "http://curafhir.dk/x/CuraHousingUnitLocation/partOfMunicipality";
    public static final String EXTURL_QUARTER = "http://curafhir.dk/x/CuraHousingUnitLocation/quarter";
    public static final String EXTURL_OWNER = "http://curafhir.dk/x/CuraHousingUnitLocation/owner";
    public static final String EXTURL_PETSALLOWED = "http://curafhir.dk/x/CuraHousingUnitLocation/petsAllowed";
    public static final String EXTURL_PNUMBER = "http://curafhir.dk/x/CuraHousingUnitLocation/pNumber";
    public static final String EXTURL_IMACCOUNTPLANNUMBER = "http://curafhir.dk/x/CuraHousingUnitLocation/IMAccountPlanNumber";
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraHousingUnitLocation/startDate";
    public static final String EXTURL_RESIDENCERATE = "http://curafhir.dk/x/CuraHousingUnitLocation/residenceRate";
    public static final String EXTURL_DAYCARERATE = "http://curafhir.dk/x/CuraHousingUnitLocation/daycareRate";
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraHousingUnitLocation/attachment";
    /**
     * The link, contact person and end date URLs lack the resource-specific path segment that the
     * other extension URLs carry, so they are not tied to this resource's namespace.
     */
    public static final String EXTURL_LINK = "http://curafhir.dk/x/link";
    public static final String EXTURL_CONTACTTOUNIT = "http://curafhir.dk/x/contactPerson";
    public static final String EXTURL_ADMINISTRATOR = "http://curafhir.dk/x/CuraHousingUnitLocation/administrator";
    public static final String EXTURL_RIGHTTOASSIGNMENT = "http://curafhir.dk/x/CuraHousingUnitLocation/rightToAssignment";
    public static final String EXTURL_SUPPLIERORGANIZATION = "http://curafhir.dk/x/CuraHousingUnitLocation/supplierOrganization";
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/endDate";
    public static final String EXTURL_PROFILEDNURSINGHOME = "http://curafhir.dk/x/CuraHousingUnitLocation/profiledNursingHome";

    /**
     * Unique code or number identifying the housing unit.
     */
    @Child(name = FIELD_IDENTIFIER, min = 0, max = Child.MAX_UNLIMITED, order = Child.REPLACE_PARENT, summary = true, type = IdentifierDt.class )
    @Description(shortDefinition = "id", value =
            "Unique code or number identifying the housing unit."
    )
    protected java.util.List<IdentifierDt> ourIdentifier;

    /**
     * The status of unit: ACTIVE, SUSPENDED, INACTIVE
     */
    @Child(name = FIELD_STATUS, min = 1, max = 1, modifier = true, order = Child.REPLACE_PARENT, summary = true, type = CodeDt.class)
    @Description(shortDefinition = "status", value =
            "The status of unit: ACTIVE, SUSPENDED, INACTIVE"
            )
    protected BoundCodeDt<LocationStatusEnum> ourStatus = new BoundCodeDt<LocationStatusEnum>(
            LocationStatusEnum.VALUESET_BINDER, LocationStatusEnum.ACTIVE
            );

    /**
     * Name of the location as used by humans. Does not
     *need to be unique.
     */
    @Child(name = FIELD_NAME, min = 0, max = 1, order = Child.REPLACE_PARENT, summary = true, type = StringDt.class)
    @Description(shortDefinition = "", value =
            "Name of the location as used by humans. Does not"
            + " need to be unique."
            )
    protected StringDt ourName;

    /**
     * Additional free text. Can eg be used to describe that the
     *unit is a nursing home with a specific profile.
     */
    @Child(name = FIELD_DESCRIPTION, min = 0, max = 1, order = Child.REPLACE_PARENT, summary = true, type = StringDt.class)
    @Description(shortDefinition = "", value =
            "Additional free text. Can eg be used to describe that the"
            + " unit is a nursing home with a specific profile."
            )
    protected StringDt ourDescription;

    /**
     * The address of unit
     */
    @Child(name = FIELD_ADDRESS, min = 0, max = 1, order = Child.REPLACE_PARENT, type = CuraAddressDt.class )
    @Description(shortDefinition = "", value =
            "The address of unit"
    )

    protected CuraAddressDt ourAddress;

    /**
     * Another Location which this Location is physically part of
     */
    @Child(name = FIELD_PARTOF, min = 0, max = 1, order = Child.REPLACE_PARENT, type = CuraHousingUnitLocationFHIR.class)
    @Description(shortDefinition = "", value =
            "Another Location which this Location is physically part of"
            )
    protected ResourceReferenceDt ourPartOf;

    /*
     * Inherited Location elements that are not used by this profile.
     */
    @Child(name = "managingOrganization", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourManagingOrganization;

    /**
     * Like managingOrganization above, this element is declared with max = 0 and REPLACE_PARENT,
     * so the profile overrides the base element of the same name and allows no occurrences. No
     * code in this class ever assigns the field. The setMode, getMode and getModeElement overrides
     * below throw.
     */
    @Child(name = "mode", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourMode;

    /**
     * Suppressed with max = 0; getPhysicalType and setPhysicalType below throw instead of reaching
     * the base element.
     */
    @Child(name = "physicalType", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPhysicalType;

    /**
     * Suppressed with max = 0; getPosition and setPosition below throw.
     */
    @Child(name = "position", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPosition;

    /**
     * Suppressed with max = 0; addTelecom, getTelecom, getTelecomFirstRep and setTelecom below all
     * throw, so this profile has no route to telecom data.
     */
    @Child(name = "telecom", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourTelecom;

    /**
     * Suppressed with max = 0; both setType overloads and getType below throw.
     */
    @Child(name = "type", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourType;




    /**
     * The last date where the unit is active.
     */
    @Child(name = FIELD_ENDDATE, min = 0, max = 1, type = CuraEndDateDt.class)
    @Extension(url = EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "The last date where the unit is active."
            )
    protected CuraEndDateDt ourEndDate;

    /**
     * Indicates that this unit has right to assignment 
     */
    @Child(name = FIELD_RIGHTTOASSIGNMENT, min = 0, max = 1, type = BooleanDt.class)
    @Extension(url = EXTURL_RIGHTTOASSIGNMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Indicates that this unit has right to assignment" )
    protected BooleanDt ourRightToAssignment;

    /**
     * Indicates that this unit is administrator
     */
    @Child(name = FIELD_ADMINISTRATOR, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_ADMINISTRATOR, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Indicates that this unit is administrator" )
    protected StringDt ourAdministrator;

    /**
     * The legal basis for the housing unit
     */
    @Child(name = FIELD_LEGALBASIS, min = 0, max = Child.MAX_UNLIMITED, type = CodingDt.class)
    @Extension(url = EXTURL_LEGALBASIS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "The legal basis for the housing unit"
            )
    protected java.util.List<CodingDt> ourLegalBasis;

    /**
     * Only relevant for units located in KK. The information can be deducted in KGB via the units address.
     * In Danish this is Lokalområde
     */
    @Child(name = FIELD_PARTOFMUNICIPALITY, min = 0, max = 1, type = CodingDt.class)
    @Extension(url = EXTURL_PARTOFMUNICIPALITY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "Only relevant for units located in KK. The information can be deducted in KGB via the units address. "
            + "In Danish this is Lokalområde"
    )
    protected CodingDt ourPartOfMunicipality;


    /**
     * Located in municipality.
     */
    @Child(name = FIELD_MUNICIPALITY, min = 0, max = 1, type = CodingDt.class)
    @Extension(url = EXTURL_MUNICIPALITY, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "Located in municipality."
            )
    protected CodingDt ourMunicipality;

    /**
     * Only relevant for units located in KK. The information can be deducted in KGB via the units address.
     * In Danish this is bydel/distrikt
     */
    @Child(name = FIELD_QUARTER, min = 0, max = 1, type = CodingDt.class)
    @Extension(url = EXTURL_QUARTER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "Only relevant for units located in KK. The information can be deducted in KGB via the units address. "
            + "In Danish this is bydel/distrikt"
    )
    protected CodingDt ourQuarter;

    /**
     * Dog/cat/bird.
     */
    @Child(name = FIELD_PETSALLOWED, min = 0, max = Child.MAX_UNLIMITED, type = CodingDt.class)
    @Extension(url = EXTURL_PETSALLOWED, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "Dog/cat/bird."
            )
    protected java.util.List<CodingDt> ourPetsAllowed;


    /**
     * Reference to DK Interior Ministry account plan.
     */
    @Child(name = FIELD_IMACCOUNTPLANNUMBER, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_IMACCOUNTPLANNUMBER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "Reference to DK Interior Ministry account plan."
            )
    protected StringDt ourIMAccountPlanNumber;



    /**
     * name, description, email, phone.
     */
    @Child(name = FIELD_CONTACTTOUNIT, min = 0, max = Child.MAX_UNLIMITED, type = CuraContactPersonDt.class)
    @Extension(url = EXTURL_CONTACTTOUNIT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "name, description, email, phone."
            )
    protected java.util.List<CuraContactPersonDt> ourContactToUnit;


    /**
     *URL - and a headline/short description.
     */
    @Child(name = FIELD_LINK, min = 0, max =Child.MAX_UNLIMITED, type = CuraLinkDt.class)
    @Extension(url = EXTURL_LINK, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
            "URL - and a headline/short description.")
    protected java.util.List<CuraLinkDt> ourLink;

    /**
     * Official production unit number.
     */
    @Child(name = FIELD_PNUMBER, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_PNUMBER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
        "Official production unit number.")
    protected StringDt ourPNumber;


    /**
     * The organization, if any, supplying the unit.
     */
    @Child(name = FIELD_SUPPLIERORGANIZATION, min = 0, max = 1, type = CuraOrganizationFHIR.class)
    @Extension(url = EXTURL_SUPPLIERORGANIZATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
        "Specifies the organization, if any, supplying the unit."
    )
    protected ResourceReferenceDt ourSupplierOrganization;

    /**
     * The first date where the unit is active.
     */
    @Child(name = FIELD_STARTDATE, min = 0, max = 1, type = DateDt.class)
    @Extension(url = EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
        "The first date where the unit is active."
    )
    protected DateDt ourStartDate;


    /**
     * Rate to be used in residences and daycare centers.
     */
    @Child(name = FIELD_RESIDENCERATE, min = 0, max = Child.MAX_UNLIMITED, type = CuraRateDt.class)
    @Extension(url = EXTURL_RESIDENCERATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
        "Rate to be used in residences and daycare centers."
            )
    protected java.util.List<CuraRateDt> ourResidenceRate;


    /**
     * Rate to be used in residences and daycare centers.
     */
    @Child(name = FIELD_DAYCARERATE, min = 0, max = Child.MAX_UNLIMITED, type = CuraRateDt.class)
    @Extension(url = EXTURL_DAYCARERATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
        "Rate to be used in residences and daycare centers."
    )
    protected java.util.List<CuraRateDt> ourDaycareRate;

    /**
     * Attach any type of file to the unit
     */
    @Child(name = FIELD_ATTACHMENT, min = 0, max = Child.MAX_UNLIMITED, type = AttachmentDt.class)
    @Extension(url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
        "Files of any type, directly linked to the unit"
    )
    protected java.util.List<AttachmentDt> ourAttachment;

    /**
     * The owner of unit
     */
    @Child(name = FIELD_OWNER, min = 0, max = 1, type = CuraOwnerDt.class)
    @Extension(url = EXTURL_OWNER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The owner of unit")
    protected CuraOwnerDt ourOwner;

    /**
     * Determines whether or not the unit is a profiled nursing home.
     */
    @Child(name = FIELD_PROFILEDNURSINGHOME, min = 0, max = 1, type = BooleanDt.class)
    @Extension(url = EXTURL_PROFILEDNURSINGHOME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value =
        "Determines whether or not the unit is a profiled nursing home."
    )
    protected BooleanDt ourProfiledNursingHome;

    /**
     * Reports emptiness only when the base Location content is empty and ElementUtil finds every
     * one of the twenty-five profile fields empty. The same field list appears in
     * getAllPopulatedChildElementsOfType, so a new field has to be added to both.
     */
    @Override
    public boolean isEmpty() {
        // ourStatus starts as a bound code holding ACTIVE, and a primitive with a value is not
        // empty. A freshly constructed instance therefore reports false here unless its status is
        // cleared or replaced by an empty code.
        if (super.isEmpty() &&
            ElementUtil.isEmpty(ourRightToAssignment, ourAdministrator, ourQuarter, ourOwner, ourAttachment
            , ourLink, ourPetsAllowed, ourIMAccountPlanNumber, ourMunicipality, ourContactToUnit
            , ourPartOfMunicipality, ourLegalBasis, ourPNumber, ourEndDate, ourStartDate
            , ourResidenceRate, ourDaycareRate, ourSupplierOrganization, ourProfiledNursingHome
            , ourIdentifier, ourStatus, ourName, ourDescription, ourAddress, ourPartOf)) {
            return true;
        }
        return false;
    }

    /**
     * Collects populated children of theType from the profile fields only. Unlike isEmpty, it does
     * not consult the base class. The unchecked cast to List<T> relies on ElementUtil returning
     * elements of the requested type.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourRightToAssignment, ourAdministrator
                , ourQuarter, ourOwner, ourAttachment, ourLink, ourPetsAllowed, ourIMAccountPlanNumber, ourMunicipality
                , ourContactToUnit, ourPartOfMunicipality, ourLegalBasis, ourPNumber, ourEndDate, ourStartDate
                , ourResidenceRate, ourDaycareRate, ourSupplierOrganization, ourProfiledNursingHome
                , ourIdentifier, ourStatus, ourName, ourDescription, ourAddress, ourPartOf);
    }

    /**
     * Every _get accessor in this class follows one pattern: on first call it creates an empty
     * element and stores it, so afterwards the field is non-null. Null checks elsewhere, such as
     * those in getFieldValuesForSearchParam, then treat the field as present even though it holds
     * no value. The leading underscore avoids the inherited names, which are overridden to throw.
     */
    public BooleanDt _getRightToAssignment() {
        if (ourRightToAssignment == null) {
            ourRightToAssignment = new BooleanDt();
        }
        return ourRightToAssignment;
    }

    /**
     * Every _set accessor stores the given reference as it is and returns this, so calls can be
     * chained. Passing null clears the field, and the next _get call then recreates an empty
     * element.
     */
    public CuraHousingUnitLocationFHIR _setRightToAssignment(BooleanDt theValue) {
        ourRightToAssignment = theValue;
        return this;
    }

    public StringDt _getAdministrator() {
        if (ourAdministrator == null) {
            ourAdministrator = new StringDt();
        }
        return ourAdministrator;
    }

    public CuraHousingUnitLocationFHIR _setAdministrator(StringDt theValue) {
        ourAdministrator = theValue;
        return this;
    }

    public CodingDt _getQuarter() {
        if (ourQuarter == null) {
            ourQuarter = new CodingDt();
        }
        return ourQuarter;
    }

    public CuraHousingUnitLocationFHIR _setQuarter(CodingDt theValue) {
        ourQuarter = theValue;
        return this;
    }

    public CuraOwnerDt _getOwner() {
        if (ourOwner == null) {
            ourOwner = new CuraOwnerDt();
        }
        return ourOwner;
    }

    public CuraHousingUnitLocationFHIR _setOwner(CuraOwnerDt theValue) {
        ourOwner = theValue;
        return this;
    }

    /**
     * For list fields the returned list is the live field itself, so adding to it populates the
     * resource directly. A fresh ArrayList replaces null only on the first call.
     */
    public List<AttachmentDt> _getAttachment() {
        if (ourAttachment == null) {
            ourAttachment = new ArrayList<AttachmentDt>();
        }
        return ourAttachment;
    }

    /**
     * The caller's list becomes the field without being copied, so later changes the caller makes
     * to that list show up in this resource.
     */
    public CuraHousingUnitLocationFHIR _setAttachment(List<AttachmentDt> theValue) {
        ourAttachment = theValue;
        return this;
    }

    public List<CuraLinkDt> _getLink() {
        if (ourLink == null) {
            ourLink = new ArrayList<CuraLinkDt>();
        }
        return ourLink;
    }

    public CuraHousingUnitLocationFHIR _setLink(List<CuraLinkDt> theValue) {
        ourLink = theValue;
        return this;
    }

    public List<CodingDt> _getPetsAllowed() {
        if (ourPetsAllowed == null) {
            ourPetsAllowed = new ArrayList<CodingDt>();
        }
        return ourPetsAllowed;
    }

    public CuraHousingUnitLocationFHIR _setPetsAllowed(List<CodingDt> theValue) {
        ourPetsAllowed = theValue;
        return this;
    }

    public StringDt _getIMAccountPlanNumber() {
        if (ourIMAccountPlanNumber == null) {
            ourIMAccountPlanNumber = new StringDt();
        }
        return ourIMAccountPlanNumber;
    }

    public CuraHousingUnitLocationFHIR _setIMAccountPlanNumber(StringDt theValue) {
        ourIMAccountPlanNumber = theValue;
        return this;
    }

    /**
     * If this creates an empty CodingDt, a municipality search later sees a non-null coding with
     * null system and code. That produces "null|null" and "|null", neither of which is exactly
     * null, "null" or "", so the final filter keeps both.
     */
    public CodingDt _getMunicipality() {
        if (ourMunicipality == null) {
            ourMunicipality = new CodingDt();
        }
        return ourMunicipality;
    }

    public CuraHousingUnitLocationFHIR _setMunicipality(CodingDt theValue) {
        ourMunicipality = theValue;
        return this;
    }

    public List<CuraContactPersonDt> _getContactToUnit() {
        if (ourContactToUnit == null) {
            ourContactToUnit = new ArrayList<CuraContactPersonDt>();
        }
        return ourContactToUnit;
    }

    public CuraHousingUnitLocationFHIR _setContactToUnit(List<CuraContactPersonDt> theValue) {
        ourContactToUnit = theValue;
        return this;
    }

    public CodingDt _getPartOfMunicipality() {
        if (ourPartOfMunicipality == null) {
            ourPartOfMunicipality = new CodingDt();
        }
        return ourPartOfMunicipality;
    }

    public CuraHousingUnitLocationFHIR _setPartOfMunicipality(CodingDt theValue) {
        ourPartOfMunicipality = theValue;
        return this;
    }

    public List<CodingDt> _getLegalBasis() {
        if (ourLegalBasis == null) {
            ourLegalBasis = new ArrayList<CodingDt>();
        }
        return ourLegalBasis;
    }

    public CuraHousingUnitLocationFHIR _setLegalBasis(List<CodingDt> theValue) {
        ourLegalBasis = theValue;
        return this;
    }

    public StringDt _getPNumber() {
        if (ourPNumber == null) {
            ourPNumber = new StringDt();
        }
        return ourPNumber;
    }

    public CuraHousingUnitLocationFHIR _setPNumber(StringDt theValue) {
        ourPNumber = theValue;
        return this;
    }

    /**
     * CuraEndDateDt carries the end date's sub-values; the "endDate." search keys delegate to it
     * with the prefix stripped.
     */
    public CuraEndDateDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new CuraEndDateDt();
        }
        return ourEndDate;
    }

    public CuraHousingUnitLocationFHIR _setEndDate(CuraEndDateDt theValue) {
        ourEndDate = theValue;
        return this;
    }

    public DateDt _getStartDate() {
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }

    public CuraHousingUnitLocationFHIR _setStartDate(DateDt theValue) {
        ourStartDate = theValue;
        return this;
    }

    public List<CuraRateDt> _getResidenceRate() {
        if (ourResidenceRate == null) {
            ourResidenceRate = new ArrayList<CuraRateDt>();
        }
        return ourResidenceRate;
    }

    public CuraHousingUnitLocationFHIR _setResidenceRate(List<CuraRateDt> theValue) {
        ourResidenceRate = theValue;
        return this;
    }

    public List<CuraRateDt> _getDaycareRate() {
        if (ourDaycareRate == null) {
            ourDaycareRate = new ArrayList<CuraRateDt>();
        }
        return ourDaycareRate;
    }

    public CuraHousingUnitLocationFHIR _setDaycareRate(List<CuraRateDt> theValue) {
        ourDaycareRate = theValue;
        return this;
    }

    /**
     * The supplier is kept as a resource reference. Search reads only its reference value, so an
     * element created empty here contributes nothing after null values are filtered out.
     */
    public ResourceReferenceDt _getSupplierOrganization() {
        if (ourSupplierOrganization == null) {
            ourSupplierOrganization = new ResourceReferenceDt();
        }
        return ourSupplierOrganization;
    }

    public CuraHousingUnitLocationFHIR _setSupplierOrganization(ResourceReferenceDt theValue) {
        ourSupplierOrganization = theValue;
        return this;
    }

    public BooleanDt _getProfiledNursingHome() {
        if (ourProfiledNursingHome == null) {
            ourProfiledNursingHome = new BooleanDt();
        }
        return ourProfiledNursingHome;
    }

    public CuraHousingUnitLocationFHIR _setProfiledNursingHome(BooleanDt theValue) {
        ourProfiledNursingHome = theValue;
        return this;
    }

    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<IdentifierDt>();
        }
        return ourIdentifier;
    }

    public CuraHousingUnitLocationFHIR _setIdentifier(List<IdentifierDt> theValue) {
        ourIdentifier = theValue;
        return this;
    }

    /**
     * Status has no underscore setter in this class; callers change it through the returned bound
     * code. If the field was nulled, the replacement carries the value set binder but no ACTIVE
     * default, unlike the field's initial value.
     */
    public BoundCodeDt<LocationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<LocationStatusEnum>(LocationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public StringDt _getName() {
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    public CuraHousingUnitLocationFHIR _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraHousingUnitLocationFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    public CuraAddressDt _getAddress() {
        if (ourAddress == null) {
            ourAddress = new CuraAddressDt();
        }
        return ourAddress;
    }

    public CuraHousingUnitLocationFHIR _setAddress(CuraAddressDt theValue) {
        ourAddress = theValue;
        return this;
    }

    public ResourceReferenceDt _getPartOf() {
        if (ourPartOf == null) {
            ourPartOf = new ResourceReferenceDt();
        }
        return ourPartOf;
    }

    public CuraHousingUnitLocationFHIR _setPartOf(ResourceReferenceDt theValue) {
        ourPartOf = theValue;
        return this;
    }

    /**
     * Fills the resource from a generic map. Plain elements sit under their own keys, and
     * extension values sit in a MultiValuedMap under the "extension" key, indexed by extension
     * URL. Every profile field is reassigned to whatever the helper returns, even when its key is
     * missing, so the call replaces earlier content rather than merging with it.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first, from the map as a whole and from its
        // "contained" entry.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Without an "extension" entry, every extension lookup below passes null to the helpers
        // instead of casting a missing map.
        boolean hasExtension = valueMap.get("extension") != null;

        // Single-valued extensions are first checked with a limit of 1 so that extra values are
        // rejected rather than silently dropped. The check runs before the value is read, and it
        // receives null when the map has no extensions.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RIGHTTOASSIGNMENT) : null, EXTURL_RIGHTTOASSIGNMENT, 1);
        // Only the first value of the URL's collection is used; the validation above limits it to
        // at most one. A missing URL yields null. Passing valueMap and this lets the helper build
        // the element in the context of this resource.
        ourRightToAssignment = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RIGHTTOASSIGNMENT) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RIGHTTOASSIGNMENT)).iterator().next() : null, BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ADMINISTRATOR) : null, EXTURL_ADMINISTRATOR, 1);
        ourAdministrator = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ADMINISTRATOR) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ADMINISTRATOR)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_QUARTER) : null, EXTURL_QUARTER, 1);
        ourQuarter = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_QUARTER) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_QUARTER)).iterator().next() : null, CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_OWNER) : null, EXTURL_OWNER, 1);
        ourOwner = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_OWNER) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_OWNER)).iterator().next() : null, CuraOwnerDt.class, this);

        // List-valued extensions skip the size check, which matches their unlimited @Child
        // cardinality, and the whole collection is converted element by element.
        ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ATTACHMENT) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ATTACHMENT) : null, AttachmentDt.class, this);

        ourLink = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_LINK) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LINK) : null, CuraLinkDt.class, this);

        ourPetsAllowed = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PETSALLOWED) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PETSALLOWED) : null, CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_IMACCOUNTPLANNUMBER) : null, EXTURL_IMACCOUNTPLANNUMBER, 1);
        ourIMAccountPlanNumber = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_IMACCOUNTPLANNUMBER) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_IMACCOUNTPLANNUMBER)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MUNICIPALITY) : null, EXTURL_MUNICIPALITY, 1);
        ourMunicipality = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_MUNICIPALITY) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_MUNICIPALITY)).iterator().next() : null, CodingDt.class, this);

        ourContactToUnit = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CONTACTTOUNIT) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONTACTTOUNIT) : null, CuraContactPersonDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PARTOFMUNICIPALITY) : null, EXTURL_PARTOFMUNICIPALITY, 1);
        ourPartOfMunicipality = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PARTOFMUNICIPALITY) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PARTOFMUNICIPALITY)).iterator().next() : null, CodingDt.class, this);

        ourLegalBasis = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_LEGALBASIS) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LEGALBASIS) : null, CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PNUMBER) : null, EXTURL_PNUMBER, 1);
        ourPNumber = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PNUMBER) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PNUMBER)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ENDDATE) : null, EXTURL_ENDDATE, 1);
        ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ENDDATE) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ENDDATE)).iterator().next() : null, CuraEndDateDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STARTDATE) : null, EXTURL_STARTDATE, 1);
        ourStartDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STARTDATE) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STARTDATE)).iterator().next() : null, DateDt.class, this);

        ourResidenceRate = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RESIDENCERATE) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESIDENCERATE) : null, CuraRateDt.class, this);

        ourDaycareRate = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DAYCARERATE) ?
                        ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DAYCARERATE) : null, CuraRateDt.class, this);

        // The supplier organization arrives as an extension yet is converted into a
        // ResourceReferenceDt, the same type used for partOf.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUPPLIERORGANIZATION) : null, EXTURL_SUPPLIERORGANIZATION, 1);
        ourSupplierOrganization = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_SUPPLIERORGANIZATION) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUPPLIERORGANIZATION)).iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PROFILEDNURSINGHOME) : null, EXTURL_PROFILEDNURSINGHOME, 1);
        ourProfiledNursingHome = ValueFromObjectUtil.getValueFromObject(valueMap,
                hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PROFILEDNURSINGHOME) ?
                        ((List<Object>) ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PROFILEDNURSINGHOME)).iterator().next() : null, BooleanDt.class, this);

        // Identifiers come from a plain top-level key rather than from the extension map, because
        // identifier redeclares a base Location element.
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_IDENTIFIER), IdentifierDt.class, this);
        // These keys are literals matching FIELD_STATUS and the other field constants. A value may
        // arrive either bare or wrapped in a list of at most one. A list with no elements would
        // reach get(0), which throws IndexOutOfBoundsException unless validateMaxSizeOfList has
        // already rejected it.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // Status is built against the Location status value set binder rather than through
        // getValueFromObject, so the result is a bound code like the field's default.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("status") instanceof List ? ((List<?>) valueMap.get("status")).get(0) : valueMap.get("status"), LocationStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("name"), "name", 1);
        // Name, description, address and partOf repeat the unwrap-then-convert step used for
        // status, each validated to at most one value first.
        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("name") instanceof List ? ((List<?>) valueMap.get("name")).get(0) : valueMap.get("name"), StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("description"), "description", 1);
        ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("description") instanceof List ? ((List<?>) valueMap.get("description")).get(0) : valueMap.get("description"), StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("address"), "address", 1);
        ourAddress = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("address") instanceof List ? ((List<?>) valueMap.get("address")).get(0) : valueMap.get("address"), CuraAddressDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("partOf"), "partOf", 1);
        ourPartOf = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("partOf") instanceof List ? ((List<?>) valueMap.get("partOf")).get(0) : valueMap.get("partOf"), ResourceReferenceDt.class, this);

        // Runs after every known field has been read. The list holds all nineteen EXTURL_
        // constants, so any extension URL outside it is handed to the helper as unknown. A new
        // extension constant must be added here, or its values would also be treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_RIGHTTOASSIGNMENT, EXTURL_ADMINISTRATOR, EXTURL_QUARTER, EXTURL_OWNER,
                EXTURL_ATTACHMENT, EXTURL_LINK, EXTURL_PETSALLOWED, EXTURL_IMACCOUNTPLANNUMBER, EXTURL_MUNICIPALITY, EXTURL_CONTACTTOUNIT,
                EXTURL_PARTOFMUNICIPALITY, EXTURL_LEGALBASIS, EXTURL_PNUMBER, EXTURL_ENDDATE, EXTURL_STARTDATE, EXTURL_RESIDENCERATE, EXTURL_DAYCARERATE, EXTURL_SUPPLIERORGANIZATION, EXTURL_PROFILEDNURSINGHOME), valueMap);
    }

    /**
     * Turns the field named by searchParam into the strings a search compares against. Nested
     * elements use "field.subfield" keys and delegate to the element's own method. Unknown keys
     * fall through to default and yield an empty list, never null.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> fieldValuesForSearchParam = new ArrayList<>();

        switch (searchParam) {
            case FIELD_PNUMBER:
                if (ourPNumber != null) {
                    fieldValuesForSearchParam.add(ourPNumber.toString());
                }
                break;
            case FIELD_NAME:
                if (ourName != null) {
                    fieldValuesForSearchParam.add(ourName.toString());
                }
                break;
            case FIELD_DESCRIPTION:
                if (ourDescription != null) {
                    fieldValuesForSearchParam.add(ourDescription.toString());
                }
                break;
            case FIELD_ADDRESS:
                if (ourAddress != null) {
                    fieldValuesForSearchParam.add(ourAddress.toString());
                }
                break;
            // Returns the reference string, for example the id of the enclosing location, not a
            // rendering of the whole reference element.
            case FIELD_PARTOF:
                if (ourPartOf != null) {
                    fieldValuesForSearchParam.add(ourPartOf.getReference().getValue());
                }
                break;
            case FIELD_IMACCOUNTPLANNUMBER:
                if (ourIMAccountPlanNumber != null) {
                    fieldValuesForSearchParam.add(ourIMAccountPlanNumber.toString());
                }
                break;
            // substring(12) removes "daycareRate." (11 letters plus the dot). For example,
            // "daycareRate.startDate" becomes "startDate" and is asked of each rate, so one
            // resource can contribute several values.
            case "daycareRate.startDate":
            case "daycareRate.dailyRate":
            case "daycareRate.monthlyRate":
            case "daycareRate.endDate":
                if (ourDaycareRate != null) {
                    for (CuraRateDt curaRateDt : ourDaycareRate) {
                        fieldValuesForSearchParam.addAll(curaRateDt.getFieldValuesForSearchParam(searchParam.substring(12))); //daycareRate.
                    }
                }
                break;
            case FIELD_ADMINISTRATOR:
                if (ourAdministrator != null) {
                    fieldValuesForSearchParam.add(ourAdministrator.toString());
                }
                break;
            // substring(6) strips "owner."; "owner.ownerCode" becomes "ownerCode". Unlike the rate
            // lists, there is a single owner element.
            case "owner.ownerCode":
            case "owner.ownerType":
            case "owner.ownerString":
                if (ourOwner != null) {
                    fieldValuesForSearchParam.addAll(ourOwner.getFieldValuesForSearchParam(searchParam.substring(6))); //owner.
                }
                break;
            // Each coding becomes "system|code". For system "s" and code "c" this gives "s|c".
            // With a null system, concatenation gives "null|c", and the extra "|c" lets a query
            // that gives no system still match. The final filter removes only the exact string
            // "null", so "null|c" stays in the list.
            case FIELD_LEGALBASIS:
                if (ourLegalBasis != null) {
                    for (CodingDt codingDt : ourLegalBasis) {
                        String valueSystem = codingDt.getSystem();
                        fieldValuesForSearchParam.add(valueSystem + "|" + codingDt.getCode());
                        if (valueSystem == null) {
                            fieldValuesForSearchParam.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            // Same system|code encoding as legalBasis, applied to the single municipality coding.
            case FIELD_MUNICIPALITY:
                if (ourMunicipality != null) {
                    String valueSystem = ourMunicipality.getSystem();
                    fieldValuesForSearchParam.add(valueSystem + "|" + ourMunicipality.getCode());
                    if (valueSystem == null) {
                        fieldValuesForSearchParam.add("|" + ourMunicipality.getCode());
                    }
                }
                break;
            case FIELD_ATTACHMENT:
                if (ourAttachment != null) {
                    for (AttachmentDt attachmentDt : ourAttachment) {
                        fieldValuesForSearchParam.add(attachmentDt.toString());
                    }
                }
                break;
            // substring(5) strips "link."; "link.url" becomes "url", evaluated for each link in
            // order.
            case "link.date":
            case "link.description":
            case "link.url":
                if (ourLink != null) {
                    for (CuraLinkDt curaLinkDt : ourLink) {
                        fieldValuesForSearchParam.addAll(curaLinkDt.getFieldValuesForSearchParam(searchParam.substring(5))); //link.
                    }
                }
                break;
            // getValueAsString gives the boolean's text form, which is null when no value is set;
            // the final filter then drops it.
            case FIELD_RIGHTTOASSIGNMENT:
                if (ourRightToAssignment != null) {
                    fieldValuesForSearchParam.add(ourRightToAssignment.getValueAsString());
                }
                break;
            case FIELD_QUARTER:
                if (ourQuarter != null) {
                    String valueSystem = ourQuarter.getSystem();
                    fieldValuesForSearchParam.add(valueSystem + "|" + ourQuarter.getCode());
                    if (valueSystem == null) {
                        fieldValuesForSearchParam.add("|" + ourQuarter.getCode());
                    }
                }
                break;
            case FIELD_PETSALLOWED:
                if (ourPetsAllowed != null) {
                    for (CodingDt codingDt : ourPetsAllowed) {
                        String valueSystem = codingDt.getSystem();
                        fieldValuesForSearchParam.add(valueSystem + "|" + codingDt.getCode());
                        if (valueSystem == null) {
                            fieldValuesForSearchParam.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            // substring(14) strips "contactToUnit." (13 letters plus the dot);
            // "contactToUnit.email" becomes "email" for every contact person.
            case "contactToUnit.phoneNumber":
            case "contactToUnit.email":
            case "contactToUnit.name":
            case "contactToUnit.description":
                if (ourContactToUnit != null) {
                    for (CuraContactPersonDt curaContactPersonDt : ourContactToUnit) {
                        fieldValuesForSearchParam.addAll(curaContactPersonDt.getFieldValuesForSearchParam(searchParam.substring(14))); //contactToUnit.
                    }
                }
                break;
            case FIELD_PARTOFMUNICIPALITY:
                if (ourPartOfMunicipality != null) {
                    String valueSystem = ourPartOfMunicipality.getSystem();
                    fieldValuesForSearchParam.add(valueSystem + "|" + ourPartOfMunicipality.getCode());
                    if (valueSystem == null) {
                        fieldValuesForSearchParam.add("|" + ourPartOfMunicipality.getCode());
                    }
                }
                break;
            // substring(8) strips "endDate."; "endDate.endReason" becomes "endReason".
            case "endDate.endReason":
            case "endDate.date":
                if (ourEndDate != null) {
                    fieldValuesForSearchParam.addAll(ourEndDate.getFieldValuesForSearchParam(searchParam.substring(8))); //endDate.
                }
                break;
            // The start date's string form is the search value.
            case FIELD_STARTDATE:
                if (ourStartDate != null) {
                    fieldValuesForSearchParam.add(ourStartDate.getValueAsString());
                }
                break;
            // "residenceRate." is also 14 characters, so the same substring length as
            // contactToUnit yields "dailyRate" from "residenceRate.dailyRate".
            case "residenceRate.dailyRate":
            case "residenceRate.monthlyRate":
            case "residenceRate.endDate":
            case "residenceRate.startDate":
                if (ourResidenceRate != null) {
                    for (CuraRateDt curaRateDt : ourResidenceRate) {
                        fieldValuesForSearchParam.addAll(curaRateDt.getFieldValuesForSearchParam(searchParam.substring(14))); //residenceRate.
                    }
                }
                break;
            case FIELD_SUPPLIERORGANIZATION:
                if (ourSupplierOrganization != null) {
                    fieldValuesForSearchParam.add(ourSupplierOrganization.getReference().getValue());
                }
                break;
            case FIELD_PROFILEDNURSINGHOME:
                if (ourProfiledNursingHome != null) {
                    fieldValuesForSearchParam.add(ourProfiledNursingHome.getValueAsString());
                }
                break;
            // "_id" is not a field constant; it searches on the resource id, adding its value only
            // when the id is not empty.
            case "_id":
                if (!this.getId().isEmpty()) {
                    fieldValuesForSearchParam.add(this.getId().getValue());
                }
                break;
            // getValue on the bound code gives the status code string.
            case FIELD_STATUS:
                if (ourStatus != null) {
                    fieldValuesForSearchParam.add(ourStatus.getValue());
                }
                break;
            default:
                break;
        }

        // removeAll deletes every occurrence of null, "null" and "", which come from absent values
        // such as an empty reference or an unset boolean, so callers receive only non-blank
        // strings apart from composites like "null|c".
        fieldValuesForSearchParam.removeAll(Arrays.asList(null, "null", ""));
        return fieldValuesForSearchParam;
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public AddressDt getAddress() {
        // Throws because the profile keeps its address as a CuraAddressDt in ourAddress, reached
        // through _getAddress and _setAddress.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public BoundCodeableConceptDt getType() {
        // Type is suppressed with max = 0, so no accessor for it exists in this class.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public CodeableConceptDt getPhysicalType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public ContactPointDt addTelecom() {
        // Telecom is suppressed by the profile, and every telecom accessor throws in the same way.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public ContactPointDt getTelecomFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        // Identifiers live in ourIdentifier; callers use _getIdentifier and add to the returned
        // list instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getManagingOrganization() {
        // managingOrganization is suppressed with max = 0, and both of its accessors throw.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getPartOf() {
        // The profile's partOf is ourPartOf, reached through _getPartOf and _setPartOf.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location addTelecom(ContactPointDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setAddress(AddressDt theValue) {
        // Use _setAddress with a CuraAddressDt instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setDescription(StringDt theDescription) {
        // Both setDescription overloads throw; _setDescription writes ourDescription.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setDescription(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setIdentifier(java.util.List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setManagingOrganization(ResourceReferenceDt theManagingOrganization) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setMode(LocationModeEnum theLocationModeEnum) {
        // Mode is suppressed with max = 0; both setMode overloads and getModeElement throw.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setMode(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setName(StringDt theName) {
        // Both setName overloads throw; _setName writes ourName.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setName(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setPartOf(ResourceReferenceDt thePartOf) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setPhysicalType(CodeableConceptDt thePhysicalType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setPosition(Position thePosition) {
        // Position is suppressed by the profile and has no replacement accessor.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setStatus(LocationStatusEnum theLocationStatusEnum) {
        // Both setStatus overloads throw; change the bound code returned by _getStatus instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setTelecom(java.util.List<ContactPointDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setType(BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Location setType(LocationTypeEnum theLocationTypeEnum) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public Position getPosition() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public BoundCodeDt getModeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        // Returning the base status element would bypass ourStatus, so it throws; _getStatus
        // returns the profile's bound code.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public StringDt getNameElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public String getDescription() {
        // String-valued base getters throw as well; read the element through _getDescription and
        // convert it as needed.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public String getMode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public String getName() {
        // Use _getName, which returns the StringDt element rather than a plain string.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public String getStatus() {
        // The status code string is available as _getStatus().getValue(), the same value that
        // status search uses.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public java.util.List<IdentifierDt> getIdentifier() {
        // _getIdentifier returns the live identifier list.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Deprecated method
     */
    @Deprecated
    @Override
    public java.util.List<ContactPointDt> getTelecom() {
        // No telecom data exists in this profile, so even reading it throws.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Builds a new CuraHousingUnitLocation around this instance on every call, passing the
     * resource itself rather than a copy of its fields.
     */
    @Override
    public CuraHousingUnitLocation wrap() {
        return new CuraHousingUnitLocation(this);
    }

    /**
     * Identity comes first, so an instance always equals itself even without an id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, not merely a Location. A resource whose own id is
        // empty is equal only to itself, so two unsaved instances never compare equal, even when
        // every field matches.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }
        CuraHousingUnitLocationFHIR that = (CuraHousingUnitLocationFHIR) o;
        // Compares only the ids; two instances with the same id but different field content are
        // equal.
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Hashes the id alone, which agrees with equals because equal instances share an id. Changing
     * the id after an instance is placed in a hash-based collection changes its hash, so the
     * collection can no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
