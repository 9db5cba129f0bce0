/*
 * Models a residence as a HAPI FHIR DSTU2 Location resource under a custom profile, adding
 * residence details such as prices, areas, facilities, dates, contacts and rates as extension
 * children, and narrowing the inherited Location elements. Data enters through setValuesFromMap,
 * which reads a raw map whose "extension" entry is a multi-valued map keyed by extension URL,
 * checks single-valued entries against a limit of one, and converts each value through
 * ValueFromObjectUtil. After that, code reads and changes the fields through the underscore
 * accessors, which create empty elements on demand, while the inherited Location accessors all
 * throw. getFieldValuesForSearchParam turns fields into search strings, and equality and hashing
 * rest on the resource id alone.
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
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPersonDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraEndDateDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraRateDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnavailablePeriodDt;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The annotation repeats the strings held by FHIR_NAME, FHIR_PROFILE and FHIR_ID as literals, so a
 * change to one must be copied to the other by hand. Because the resource name is the standard
 * Location, HAPI handles instances as Location resources carrying this profile rather than as a
 * new resource type.
 */
@ResourceDef(name="Location", profile="http://curafhir.dk/p/CuraResidenceLocation", id="CuraResidenceLocation")
@Description(value = "An object holding a location related information for the residence")
public class CuraResidenceLocationFHIR extends Location implements CuraFhirResource {
    /**
     * Public copies of the resource definition values, for code that needs the resource name,
     * profile URL or definition id without reading the annotation through reflection.
     */
    public static final String FHIR_NAME = "Location";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraResidenceLocation";
    public static final String FHIR_ID = "CuraResidenceLocation";

    public static final String EXTURL_ALTERNATIVETYPEOFPLACE = "http://curafhir.dk/x/CuraResidenceLocation/alternativeTypeOfPlace";
    public static final String EXTURL_ANTENNACONTRIBUTION = "http://curafhir.dk/x/CuraResidenceLocation/antennaContribution";
    public static final String EXTURL_AREAGROSS = "http://curafhir.dk/x/CuraResidenceLocation/areaGross";
    public static final String EXTURL_AREANET = "http://curafhir.dk/x/CuraResidenceLocation/areaNet";
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraResidenceLocation/attachment";
    public static final String EXTURL_AVAILABLEDATE = "http://curafhir.dk/x/CuraResidenceLocation/availableDate";
    public static final String EXTURL_BALCONY = "http://curafhir.dk/x/CuraResidenceLocation/balcony";
    /**
     * The last segment of this shared URL differs from the field name, so searches use
     * FIELD_CONTACTTOHOUSING and the prefix contactToHousing, while setValuesFromMap looks
     * contacts up under this URL.
     */
    public static final String EXTURL_CONTACTTOHOUSING = "http://curafhir.dk/x/contactPerson";
    public static final String EXTURL_COPYDAN = "http://curafhir.dk/x/CuraResidenceLocation/copyDan";
    public static final String EXTURL_CORRIDORFLAT = "http://curafhir.dk/x/CuraResidenceLocation/corridorFlat";
    public static final String EXTURL_DEPOSIT = "http://curafhir.dk/x/CuraResidenceLocation/deposit";
    public static final String EXTURL_DOUBLEHOUSING = "http://curafhir.dk/x/CuraResidenceLocation/doubleHousing";
    public static final String EXTURL_ELEVATOR = "http://curafhir.dk/x/CuraResidenceLocation/elevator";
    /**
     * Shared end date URL; the value stored under it is the composite CuraEndDateDt, not a bare
     * date, which is why search on it needs a sub-parameter.
     */
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/endDate";
    public static final String EXTURL_FLOOR = "http://curafhir.dk/x/CuraResidenceLocation/floor";
    public static final String EXTURL_HEAT = "http://curafhir.dk/x/CuraResidenceLocation/heat";
    public static final String EXTURL_IDLERENTDATE = "http://curafhir.dk/x/CuraResidenceLocation/idleRentDate";
    public static final String EXTURL_LIFT = "http://curafhir.dk/x/CuraResidenceLocation/lift";
    public static final String EXTURL_MAINTENANCEACCOUNT = "http://curafhir.dk/x/CuraResidenceLocation/maintenanceAccount";
    public static final String EXTURL_NUMBEROFROOMS = "http://curafhir.dk/x/CuraResidenceLocation/numberOfRooms";
    public static final String EXTURL_OWNGARDEN = "http://curafhir.dk/x/CuraResidenceLocation/ownGarden";
    public static final String EXTURL_OWNKITCHEN = "http://curafhir.dk/x/CuraResidenceLocation/ownKitchen";
    public static final String EXTURL_PRIMARYTYPEOFPLACE = "http://curafhir.dk/x/CuraResidenceLocation/primaryTypeOfPlace";
    /**
     * Singular rate in the URL, while the field and search prefix are the plural rates; the two
     * names are not interchangeable.
     */
    public static final String EXTURL_RATES = "http://curafhir.dk/x/rate";
    public static final String EXTURL_RENT = "http://curafhir.dk/x/CuraResidenceLocation/rent";
    public static final String EXTURL_RESIDENCENUMBER = "http://curafhir.dk/x/CuraResidenceLocation/residenceNumber";
    public static final String EXTURL_ROOMFOREXTRABED = "http://curafhir.dk/x/CuraResidenceLocation/roomForExtraBed";
    /**
     * Start date sits under the profile path while end date uses the shared URL, so the pair is
     * not stored symmetrically in the extension map.
     */
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraResidenceLocation/startDate";
    public static final String EXTURL_SUITABLEFORWHEELCHAIR = "http://curafhir.dk/x/CuraResidenceLocation/suitableForWheelchair";
    public static final String EXTURL_TARGETGROUP = "http://curafhir.dk/x/CuraResidenceLocation/targetGroup";
    public static final String EXTURL_TENANCYNUMBER = "http://curafhir.dk/x/CuraResidenceLocation/tenancyNumber";
    public static final String EXTURL_TERRACE = "http://curafhir.dk/x/CuraResidenceLocation/terrace";
    /**
     * Shared URL for the repeating unavailable period extension, read as a list in
     * setValuesFromMap.
     */
    public static final String EXTURL_UNAVAILABLEPERIOD = "http://curafhir.dk/x/unavailablePeriod";
    public static final String EXTURL_WATER = "http://curafhir.dk/x/CuraResidenceLocation/water";
    public static final String EXTURL_XLHOUSING = "http://curafhir.dk/x/CuraResidenceLocation/xlHousing";

    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_ALTERNATIVETYPEOFPLACE = "alternativeTypeOfPlace";
    public static final String FIELD_ANTENNACONTRIBUTION = "antennaContribution";
    public static final String FIELD_AREAGROSS = "areaGross";
    public static final String FIELD_AREANET = "areaNet";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_AVAILABLEDATE = "availableDate";
    public static final String FIELD_BALCONY = "balcony";
    public static final String FIELD_CONTACTTOHOUSING = "contactToHousing";
    public static final String FIELD_COPYDAN = "copyDan";
    public static final String FIELD_CORRIDORFLAT = "corridorFlat";
    public static final String FIELD_DEPOSIT = "deposit";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_DOUBLEHOUSING = "doubleHousing";
    public static final String FIELD_ELEVATOR = "elevator";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_FLOOR = "floor";
    public static final String FIELD_HEAT = "heat";
    public static final String FIELD_IDLERENTDATE = "idleRentDate";
    public static final String FIELD_LIFT = "lift";
    public static final String FIELD_MAINTENANCEACCOUNT = "maintenanceAccount";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NUMBEROFROOMS = "numberOfRooms";
    public static final String FIELD_OWNGARDEN = "ownGarden";
    public static final String FIELD_OWNKITCHEN = "ownKitchen";
    public static final String FIELD_PARTOF = "partOf";
    public static final String FIELD_PRIMARYTYPEOFPLACE = "primaryTypeOfPlace";
    /**
     * Composite fields such as rates are only searched with a dotted suffix, for example
     * rates.dailyRate; the bare name matches no case label.
     */
    public static final String FIELD_RATES = "rates";
    public static final String FIELD_RENT = "rent";
    public static final String FIELD_RESIDENCENUMBER = "residenceNumber";
    public static final String FIELD_ROOMFOREXTRABED = "roomForExtraBed";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUITABLEFORWHEELCHAIR = "suitableForWheelchair";
    public static final String FIELD_TARGETGROUP = "targetGroup";
    public static final String FIELD_TENANCYNUMBER = "tenancyNumber";
    public static final String FIELD_TERRACE = "terrace";
    public static final String FIELD_UNAVAILABLEPERIOD = "unavailablePeriod";
    public static final String FIELD_WATER = "water";
    public static final String FIELD_XLHOUSING = "xlHousing";


    /**
     * Order -2 is HAPI's Child.REPLACE_PARENT value, so this field replaces the inherited Location
     * element of the same name instead of adding a second one. Address is narrowed to the Cura
     * address type, which is why the inherited getAddress and setAddress, typed on AddressDt, are
     * blocked further down.
     */
    @Child(name = "address", type = {CuraAddressDt.class}, order = -2, min = 0, max = 1)
    @Description(value = "The address of residence", shortDefinition = "")
    protected CuraAddressDt ourAddress;

    /**
     * Repeating coding extension with no upper bound: setValuesFromMap reads it with
     * getValueFromObjectInList and no size check, and search turns each coding into a system|code
     * string.
     */
    @Child(name = "alternativeTypeOfPlace", type = {CodingDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The alternative type of place", shortDefinition = "")
    @Extension(url = EXTURL_ALTERNATIVETYPEOFPLACE, definedLocally = false, isModifier = false)
    protected List<CodingDt> ourAlternativeTypeOfPlace;

    /**
     * One of several single-valued decimal prices; setValuesFromMap checks its extension entry
     * against a limit of one before converting the first item, and search returns the
     * getValueAsString text.
     */
    @Child(name = "antennaContribution", type = {DecimalDt.class}, min = 0, max = 1)
    @Description(value = "Price of TV signal", shortDefinition = "")
    @Extension(url = EXTURL_ANTENNACONTRIBUTION, definedLocally = false, isModifier = false)
    protected DecimalDt ourAntennaContribution;

    /**
     * Gross and net area are separate decimals with no rule tying them together in this class;
     * each is read, stored and searched on its own.
     */
    @Child(name = "areaGross", type = {DecimalDt.class}, min = 0, max = 1)
    @Description(value = "The size (gross) of residence", shortDefinition = "")
    @Extension(url = EXTURL_AREAGROSS, definedLocally = false, isModifier = false)
    protected DecimalDt ourAreaGross;

    @Child(name = "areaNet", type = {DecimalDt.class}, min = 0, max = 1)
    @Description(value = "The size (net) of residence", shortDefinition = "")
    @Extension(url = EXTURL_AREANET, definedLocally = false, isModifier = false)
    protected DecimalDt ourAreaNet;

    /**
     * Repeating attachment extension; search returns each attachment's toString text rather than
     * any single attribute.
     */
    @Child(name = "attachment", type = {AttachmentDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "Files of any type, directly linked to the residence", shortDefinition = "")
    @Extension(url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    protected List<AttachmentDt> ourAttachment;

    /**
     * DateTimeDt, so this value may carry a time of day, unlike startDate, which is a DateDt
     * holding a date only.
     */
    @Child(name = "availableDate", type = {DateTimeDt.class}, min = 0, max = 1)
    @Description(value = "The availible date", shortDefinition = "")
    @Extension(url = EXTURL_AVAILABLEDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourAvailableDate;

    /**
     * One of the single boolean flags; each is read from its own extension URL, limited to one
     * value, and searched through getValueAsString.
     */
    @Child(name = "balcony", type = {BooleanDt.class}, min = 0, max = 1)
    @Description(value = "Indicates that this residence has balcony", shortDefinition = "")
    @Extension(url = EXTURL_BALCONY, definedLocally = false, isModifier = false)
    protected BooleanDt ourBalcony;

    /**
     * Repeating composite of contact persons; search reaches inside each one through the
     * phoneNumber, email, name and description sub-parameters.
     */
    @Child(name = "contactToHousing", type = {CuraContactPersonDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The contact persons of residence", shortDefinition = "")
    @Extension(url = EXTURL_CONTACTTOHOUSING, definedLocally = false, isModifier = false)
    protected List<CuraContactPersonDt> ourContactToHousing;

    @Child(name = "copyDan", type = {DecimalDt.class}, min = 0, max = 1)
    @Description(value = "Price for media rights", shortDefinition = "")
    @Extension(url = EXTURL_COPYDAN, definedLocally = false, isModifier = false)
    protected DecimalDt ourCopyDan;

    @Child(name = "corridorFlat", type = {BooleanDt.class}, min = 0, max = 1)
    @Description(value = "Indicates that this residence is corridor flat", shortDefinition = "")
    @Extension(url = EXTURL_CORRIDORFLAT, definedLocally = false, isModifier = false)
    protected BooleanDt ourCorridorFlat;

    @Child(name = "deposit", type = {DecimalDt.class}, min = 0, max = 1)
    @Description(value = "The deposit for residence", shortDefinition = "")
    @Extension(url = EXTURL_DEPOSIT, definedLocally = false, isModifier = false)
    protected DecimalDt ourDeposit;

    /**
     * Replaces the inherited description element; summary = true keeps it in summary output, and
     * it is read from the top-level description key rather than an extension.
     */
    @Child(name = "description", type = {StringDt.class}, order = -2, min = 0, max = 1, summary = true)
    @Description(value = "Description of the Location, which helps in finding or referencing the place", shortDefinition = "")
    protected StringDt ourDescription;

    @Child(name = "doubleHousing", type = {BooleanDt.class}, min = 0, max = 1)
    @Description(value = "Indicates that this residence is double housing", shortDefinition = "")
    @Extension(url = EXTURL_DOUBLEHOUSING, definedLocally = false, isModifier = false)
    protected BooleanDt ourDoubleHousing;

    /**
     * A single coding, although the description lists three choices; the allowed codes are not
     * enforced in this class, and search renders it in the same system|code form as the repeating
     * codings.
     */
    @Child(name = "elevator", type = {CodingDt.class}, min = 0, max = 1)
    @Description(value = "Elevator to ground/Elevator not to ground/No elevator].", shortDefinition = "")
    @Extension(url = EXTURL_ELEVATOR, definedLocally = false, isModifier = false)
    protected CodingDt ourElevator;

    /**
     * Composite end date, searched through the date and endReason sub-parameters, which
     * CuraEndDateDt answers itself.
     */
    @Child(name = "endDate", type = {CuraEndDateDt.class}, min = 0, max = 1)
    @Description(value = "The last date where the residence is active.", shortDefinition = "")
    @Extension(url = EXTURL_ENDDATE, definedLocally = false, isModifier = false)
    protected CuraEndDateDt ourEndDate;

    /**
     * Whole-number floor held as IntegerDt; nothing here restricts its range, so zero or negative
     * values pass through unchanged.
     */
    @Child(name = "floor", type = {IntegerDt.class}, min = 0, max = 1)
    @Description(value = "The floor of residence", shortDefinition = "")
    @Extension(url = EXTURL_FLOOR, definedLocally = false, isModifier = false)
    protected IntegerDt ourFloor;

    @Child(name = "heat", type = {DecimalDt.class}, min = 0, max = 1)
    @Description(value = "Price for heat", shortDefinition = "")
    @Extension(url = EXTURL_HEAT, definedLocally = false, isModifier = false)
    protected DecimalDt ourHeat;

    /**
     * Inherited identifier redeclared with max = 0 and the replace-parent order, so the profile
     * allows no identifiers. The field has no accessor, is left out of isEmpty and of the
     * populated-children list, and the inherited identifier methods throw.
     */
    @Child(name = "identifier", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "idleRentDate", type = {DateTimeDt.class}, min = 0, max = 1)
    @Description(value = "The idle rent date", shortDefinition = "")
    @Extension(url = EXTURL_IDLERENTDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourIdleRentDate;

    @Child(name = "lift", type = {BooleanDt.class}, min = 0, max = 1)
    @Description(value = "Indicates that this residence has lift", shortDefinition = "")
    @Extension(url = EXTURL_LIFT, definedLocally = false, isModifier = false)
    protected BooleanDt ourLift;

    @Child(name = "maintenanceAccount", type = {DecimalDt.class}, min = 0, max = 1)
    @Description(value = "Price for various needs", shortDefinition = "")
    @Extension(url = EXTURL_MAINTENANCEACCOUNT, definedLocally = false, isModifier = false)
    protected DecimalDt ourMaintenanceAccount;

    /**
     * Managing organization is removed from the profile in the same way as identifier: max = 0, no
     * accessor, and the inherited getter and setter throw.
     */
    @Child(name = "managingOrganization", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourManagingOrganization;

    /**
     * Mode is removed with max = 0; both setMode overloads and getMode throw.
     */
    @Child(name = "mode", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourMode;

    /**
     * Replaces the inherited name with a summary element read from the top-level name key; nothing
     * here requires it to be unique.
     */
    @Child(name = "name", type = {StringDt.class}, order = -2, min = 0, max = 1, summary = true)
    @Description(value = "Name of the location as used by humans. Does not need to be unique.", shortDefinition = "")
    protected StringDt ourName;

    @Child(name = "numberOfRooms", type = {IntegerDt.class}, min = 0, max = 1)
    @Description(value = "The number of rooms", shortDefinition = "")
    @Extension(url = EXTURL_NUMBEROFROOMS, definedLocally = false, isModifier = false)
    protected IntegerDt ourNumberOfRooms;

    @Child(name = "ownGarden", type = {BooleanDt.class}, min = 0, max = 1)
    @Description(value = "Indicates that this residence has garden", shortDefinition = "")
    @Extension(url = EXTURL_OWNGARDEN, definedLocally = false, isModifier = false)
    protected BooleanDt ourOwnGarden;

    @Child(name = "ownKitchen", type = {BooleanDt.class}, min = 0, max = 1)
    @Description(value = "Indicates that this residence has kitchen", shortDefinition = "")
    @Extension(url = EXTURL_OWNKITCHEN, definedLocally = false, isModifier = false)
    protected BooleanDt ourOwnKitchen;

    @Child(name = "partOf", order = -2, type = {CuraHousingUnitLocationFHIR.class}, min = 0, max = 1)
    @Description(value = "Another Location which this Location is physically part of", shortDefinition = "")
    protected ResourceReferenceDt ourPartOf;

    /**
     * Physical type is removed with max = 0 and its inherited getter and setter throw.
     */
    @Child(name = "physicalType", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourPhysicalType;

    /**
     * Position is removed with max = 0; setPosition and getPosition throw.
     */
    @Child(name = "position", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourPosition;

    /**
     * Required by the profile (min = 1), yet setValuesFromMap reads it exactly like the optional
     * extensions and _getPrimaryTypeOfPlace creates an empty coding when unset; presence is left
     * to the profile.
     */
    @Child(name = "primaryTypeOfPlace", type = {CodingDt.class}, min = 1, max = 1)
    @Description(value = "The primary type of place", shortDefinition = "")
    @Extension(url = EXTURL_PRIMARYTYPEOFPLACE, definedLocally = false, isModifier = false)
    protected CodingDt ourPrimaryTypeOfPlace;

    /**
     * Repeating composite of rates; search reaches dailyRate, monthlyRate, endDate and startDate
     * inside each rate.
     */
    @Child(name = "rates", type = {CuraRateDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The rates of residence", shortDefinition = "")
    @Extension(url = EXTURL_RATES, definedLocally = false, isModifier = false)
    protected List<CuraRateDt> ourRates;

    @Child(name = "rent", type = {DecimalDt.class}, min = 0, max = 1)
    @Description(value = "The rent of residence", shortDefinition = "")
    @Extension(url = EXTURL_RENT, definedLocally = false, isModifier = false)
    protected DecimalDt ourRent;

    /**
     * Free-text identifier held as StringDt; search returns its toString text.
     */
    @Child(name = "residenceNumber", type = {StringDt.class}, min = 0, max = 1)
    @Description(value = "Unique identification of the residence according to the official documentation attached to the residence.", shortDefinition = "")
    @Extension(url = EXTURL_RESIDENCENUMBER, definedLocally = false, isModifier = false)
    protected StringDt ourResidenceNumber;

    @Child(name = "roomForExtraBed", type = {BooleanDt.class}, min = 0, max = 1)
    @Description(value = "Indicates that this residence has a room for extra bed", shortDefinition = "")
    @Extension(url = EXTURL_ROOMFOREXTRABED, definedLocally = false, isModifier = false)
    protected BooleanDt ourRoomForExtraBed;

    /**
     * DateDt, date precision only; search returns its getValueAsString text.
     */
    @Child(name = "startDate", type = {DateDt.class}, min = 0, max = 1)
    @Description(value = "The first date where the residence is active.", shortDefinition = "")
    @Extension(url = EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    protected DateDt ourStartDate;

    /**
     * Required and marked as a modifier, so its value changes how the rest of the resource is
     * read. The initializer sets ACTIVE, so a new instance already carries a status and isEmpty
     * returns false for it; setValuesFromMap later overwrites it with whatever the bound-code
     * conversion returns.
     */
    @Child(name = FIELD_STATUS, order = -2, type = {CodeDt.class}, min = 1, max = 1, modifier=true, summary = true)
    @Description(value = "The status of residence: ACTIVE, SUSPENDED, INACTIVE", shortDefinition="status")
    protected BoundCodeDt<LocationStatusEnum> ourStatus = new BoundCodeDt<>(LocationStatusEnum.VALUESET_BINDER, LocationStatusEnum.ACTIVE);

    @Child(name = "suitableForWheelchair", type = {BooleanDt.class}, min = 0, max = 1)
    @Description(value = "Indicates that this residence is suitable for wheelchair", shortDefinition = "")
    @Extension(url = EXTURL_SUITABLEFORWHEELCHAIR, definedLocally = false, isModifier = false)
    protected BooleanDt ourSuitableForWheelchair;

    /**
     * Repeating target group codings, searched per coding in system|code form.
     */
    @Child(name = "targetGroup", type = {CodingDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "List of target groups", shortDefinition = "")
    @Extension(url = EXTURL_TARGETGROUP, definedLocally = false, isModifier = false)
    protected List<CodingDt> ourTargetGroup;

    /**
     * Telecom is removed with max = 0; addTelecom, setTelecom, getTelecom and getTelecomFirstRep
     * all throw.
     */
    @Child(name = "telecom", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourTelecom;

    /**
     * Text identifier used alongside residenceNumber; the two are independent fields and nothing
     * here links or compares them.
     */
    @Child(name = "tenancyNumber", type = {StringDt.class}, min = 0, max = 1)
    @Description(value = "Reference to the housing association's identification of the residence.", shortDefinition = "")
    @Extension(url = EXTURL_TENANCYNUMBER, definedLocally = false, isModifier = false)
    protected StringDt ourTenancyNumber;

    @Child(name = "terrace", type = {BooleanDt.class}, min = 0, max = 1)
    @Description(value = "Indicates that this residence has a terrace", shortDefinition = "")
    @Extension(url = EXTURL_TERRACE, definedLocally = false, isModifier = false)
    protected BooleanDt ourTerrace;

    /**
     * Inherited type is removed with max = 0; both setType overloads and getType throw, leaving
     * primaryTypeOfPlace and alternativeTypeOfPlace to carry the kind of place.
     */
    @Child(name = "type", min = 0, max = 0, order = -2)
    @Deprecated
    protected IElement ourType;

    /**
     * Repeating composite of unavailable periods, searched through the period, remark and reason
     * sub-parameters.
     */
    @Child(name = "unavailablePeriod", type = {CuraUnavailablePeriodDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Description(value = "The unavailable periods of residence", shortDefinition = "")
    @Extension(url = EXTURL_UNAVAILABLEPERIOD, definedLocally = false, isModifier = false)
    protected List<CuraUnavailablePeriodDt> ourUnavailablePeriod;

    /**
     * Water and heat prices are separate single decimals, read and searched the same way as rent
     * and deposit.
     */
    @Child(name = "water", type = {DecimalDt.class}, min = 0, max = 1)
    @Description(value = "Price for water", shortDefinition = "")
    @Extension(url = EXTURL_WATER, definedLocally = false, isModifier = false)
    protected DecimalDt ourWater;

    @Child(name = "xlHousing", type = {BooleanDt.class}, min = 0, max = 1)
    @Description(value = "Indicates that this residence is a xl house", shortDefinition = "")
    @Extension(url = EXTURL_XLHOUSING, definedLocally = false, isModifier = false)
    protected BooleanDt ourXlHousing;
    
    

    /**
     * Empty only when the inherited Location state and each non-deprecated child field here are
     * empty. ElementUtil looks inside elements and lists, so a field created by a lazy getter but
     * never filled still counts as empty. The max = 0 fields are not checked.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourBalcony, ourNumberOfRooms, ourAreaGross, ourAreaNet, ourResidenceNumber, ourAvailableDate, ourOwnGarden, ourOwnKitchen, ourAttachment, ourElevator, ourDoubleHousing, ourContactToHousing, ourRates, ourUnavailablePeriod, ourCorridorFlat, ourSuitableForWheelchair, ourLift, ourRoomForExtraBed, ourPrimaryTypeOfPlace, ourAlternativeTypeOfPlace, ourEndDate, ourStartDate, ourTerrace, ourXlHousing, ourRent, ourAntennaContribution, ourCopyDan, ourDeposit, ourWater, ourHeat, ourMaintenanceAccount, ourTargetGroup, ourTenancyNumber, ourIdleRentDate, ourFloor,ourStatus,ourName,ourDescription,ourAddress,ourPartOf);
    }

    /**
     * Collects populated elements of the requested type from the same fields that isEmpty checks,
     * in the same order. A field added to this class must be added to both lists, or it is skipped
     * by one of them.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourBalcony, ourNumberOfRooms, ourAreaGross, ourAreaNet, ourResidenceNumber, ourAvailableDate, ourOwnGarden, ourOwnKitchen, ourAttachment, ourElevator, ourDoubleHousing, ourContactToHousing, ourRates, ourUnavailablePeriod, ourCorridorFlat, ourSuitableForWheelchair, ourLift, ourRoomForExtraBed, ourPrimaryTypeOfPlace, ourAlternativeTypeOfPlace, ourEndDate, ourStartDate, ourTerrace, ourXlHousing, ourRent, ourAntennaContribution, ourCopyDan, ourDeposit, ourWater, ourHeat, ourMaintenanceAccount, ourTargetGroup, ourTenancyNumber, ourIdleRentDate, ourFloor, ourStatus, ourName,ourDescription,ourAddress,ourPartOf);
    }

    /**
     * Gets the value(s) for <b>balcony</b> (Indicates that this residence has balcony). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public BooleanDt _getBalcony() {
        // A read here also writes: after this call ourBalcony is non-null, so
        // getFieldValuesForSearchParam enters its balcony branch, but a BooleanDt with no value
        // gives no value string and the final removeAll drops the entry.
        if (ourBalcony == null) {
            ourBalcony = new BooleanDt();
        }
        return ourBalcony;
    }

    /**
     * Sets the value(s) for <b>balcony</b> (Indicates that this residence has balcony)
     */
    public CuraResidenceLocationFHIR _setBalcony(BooleanDt theValue) {
        // Stores the argument as given with no copy or check; passing null clears the element, and
        // the next _getBalcony call creates a new empty one. Returning this lets setter calls
        // chain.
        ourBalcony = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>numberOfRooms</b> (The number of rooms). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public IntegerDt _getNumberOfRooms() {
        // Creating an empty IntegerDt here does not set a number; the value stays unset until the
        // caller sets one on the returned object.
        if (ourNumberOfRooms == null) {
            ourNumberOfRooms = new IntegerDt();
        }
        return ourNumberOfRooms;
    }

    /**
     * Sets the value(s) for <b>numberOfRooms</b> (The number of rooms)
     */
    public CuraResidenceLocationFHIR _setNumberOfRooms(IntegerDt theValue) {
        ourNumberOfRooms = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>areaGross</b> (The size (gross) of residence). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DecimalDt _getAreaGross() {
        // Decimal areas keep the precision of the value they hold, and search returns the
        // decimal's string form, for example 54.50 stays 54.50.
        if (ourAreaGross == null) {
            ourAreaGross = new DecimalDt();
        }
        return ourAreaGross;
    }

    /**
     * Sets the value(s) for <b>areaGross</b> (The size (gross) of residence)
     */
    public CuraResidenceLocationFHIR _setAreaGross(DecimalDt theValue) {
        ourAreaGross = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>areaNet</b> (The size (net) of residence). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DecimalDt _getAreaNet() {
        if (ourAreaNet == null) {
            ourAreaNet = new DecimalDt();
        }
        return ourAreaNet;
    }

    /**
     * Sets the value(s) for <b>areaNet</b> (The size (net) of residence)
     */
    public CuraResidenceLocationFHIR _setAreaNet(DecimalDt theValue) {
        ourAreaNet = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>residenceNumber</b> (Unique identification of the residence according to the official documentation attached to the residence.). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public StringDt _getResidenceNumber() {
        // Search returns this element through toString rather than getValueAsString, unlike the
        // boolean and decimal fields.
        if (ourResidenceNumber == null) {
            ourResidenceNumber = new StringDt();
        }
        return ourResidenceNumber;
    }

    /**
     * Sets the value(s) for <b>residenceNumber</b> (Unique identification of the residence according to the official documentation attached to the residence.)
     */
    public CuraResidenceLocationFHIR _setResidenceNumber(StringDt theValue) {
        ourResidenceNumber = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>availableDate</b> (The availible date). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DateTimeDt _getAvailableDate() {
        // The returned object is the stored one, so setting its value through it changes this
        // resource directly.
        if (ourAvailableDate == null) {
            ourAvailableDate = new DateTimeDt();
        }
        return ourAvailableDate;
    }

    /**
     * Sets the value(s) for <b>availableDate</b> (The availible date)
     */
    public CuraResidenceLocationFHIR _setAvailableDate(DateTimeDt theValue) {
        ourAvailableDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>ownGarden</b> (Indicates that this residence has garden). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public BooleanDt _getOwnGarden() {
        if (ourOwnGarden == null) {
            ourOwnGarden = new BooleanDt();
        }
        return ourOwnGarden;
    }

    /**
     * Sets the value(s) for <b>ownGarden</b> (Indicates that this residence has garden)
     */
    public CuraResidenceLocationFHIR _setOwnGarden(BooleanDt theValue) {
        ourOwnGarden = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>ownKitchen</b> (Indicates that this residence has kitchen). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public BooleanDt _getOwnKitchen() {
        if (ourOwnKitchen == null) {
            ourOwnKitchen = new BooleanDt();
        }
        return ourOwnKitchen;
    }

    /**
     * Sets the value(s) for <b>ownKitchen</b> (Indicates that this residence has kitchen)
     */
    public CuraResidenceLocationFHIR _setOwnKitchen(BooleanDt theValue) {
        ourOwnKitchen = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>attachment</b> (Files of any type, directly linked to the residence). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public List<AttachmentDt> _getAttachment() {
        // Returns the live list, so adding to it changes this resource directly; a new ArrayList
        // is created only when the field is null.
        if (ourAttachment == null) {
            ourAttachment = new ArrayList<>();
        }
        return ourAttachment;
    }

    /**
     * Sets the value(s) for <b>attachment</b> (Files of any type, directly linked to the residence)
     */
    public CuraResidenceLocationFHIR _setAttachment(List<AttachmentDt> theValue) {
        // Keeps the caller's list object itself, so later changes the caller makes to that list
        // show up in this resource.
        ourAttachment = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>elevator</b> (Elevator to ground/Elevator not to ground/No elevator].). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public CodingDt _getElevator() {
        // An empty coding created here has neither system nor code until the caller fills them in.
        if (ourElevator == null) {
            ourElevator = new CodingDt();
        }
        return ourElevator;
    }

    /**
     * Sets the value(s) for <b>elevator</b> (Elevator to ground/Elevator not to ground/No elevator].)
     */
    public CuraResidenceLocationFHIR _setElevator(CodingDt theValue) {
        ourElevator = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>doubleHousing</b> (Indicates that this residence is double housing). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public BooleanDt _getDoubleHousing() {
        if (ourDoubleHousing == null) {
            ourDoubleHousing = new BooleanDt();
        }
        return ourDoubleHousing;
    }

    /**
     * Sets the value(s) for <b>doubleHousing</b> (Indicates that this residence is double housing)
     */
    public CuraResidenceLocationFHIR _setDoubleHousing(BooleanDt theValue) {
        ourDoubleHousing = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>contactToHousing</b> (The contact persons of residence). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public List<CuraContactPersonDt> _getContactToHousing() {
        // Live list of contact persons; each entry is searched through its own
        // getFieldValuesForSearchParam.
        if (ourContactToHousing == null) {
            ourContactToHousing = new ArrayList<>();
        }
        return ourContactToHousing;
    }

    /**
     * Sets the value(s) for <b>contactToHousing</b> (The contact persons of residence)
     */
    public CuraResidenceLocationFHIR _setContactToHousing(List<CuraContactPersonDt> theValue) {
        ourContactToHousing = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>rates</b> (The rates of residence). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public List<CuraRateDt> _getRates() {
        // Live list of rates; entries are searched one by one, and each rate's values are added in
        // list order.
        if (ourRates == null) {
            ourRates = new ArrayList<>();
        }
        return ourRates;
    }

    /**
     * Sets the value(s) for <b>rates</b> (The rates of residence)
     */
    public CuraResidenceLocationFHIR _setRates(List<CuraRateDt> theValue) {
        ourRates = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>unavailablePeriod</b> (The unavailable periods of residence). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public List<CuraUnavailablePeriodDt> _getUnavailablePeriod() {
        // Live list of unavailable periods, created empty on first access.
        if (ourUnavailablePeriod == null) {
            ourUnavailablePeriod = new ArrayList<>();
        }
        return ourUnavailablePeriod;
    }

    /**
     * Sets the value(s) for <b>unavailablePeriod</b> (The unavailable periods of residence)
     */
    public CuraResidenceLocationFHIR _setUnavailablePeriod(List<CuraUnavailablePeriodDt> theValue) {
        ourUnavailablePeriod = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>corridorFlat</b> (Indicates that this residence is corridor flat). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public BooleanDt _getCorridorFlat() {
        if (ourCorridorFlat == null) {
            ourCorridorFlat = new BooleanDt();
        }
        return ourCorridorFlat;
    }

    /**
     * Sets the value(s) for <b>corridorFlat</b> (Indicates that this residence is corridor flat)
     */
    public CuraResidenceLocationFHIR _setCorridorFlat(BooleanDt theValue) {
        ourCorridorFlat = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>suitableForWheelchair</b> (Indicates that this residence is suitable for wheelchair). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public BooleanDt _getSuitableForWheelchair() {
        if (ourSuitableForWheelchair == null) {
            ourSuitableForWheelchair = new BooleanDt();
        }
        return ourSuitableForWheelchair;
    }

    /**
     * Sets the value(s) for <b>suitableForWheelchair</b> (Indicates that this residence is suitable for wheelchair)
     */
    public CuraResidenceLocationFHIR _setSuitableForWheelchair(BooleanDt theValue) {
        ourSuitableForWheelchair = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>lift</b> (Indicates that this residence has lift). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public BooleanDt _getLift() {
        if (ourLift == null) {
            ourLift = new BooleanDt();
        }
        return ourLift;
    }

    /**
     * Sets the value(s) for <b>lift</b> (Indicates that this residence has lift)
     */
    public CuraResidenceLocationFHIR _setLift(BooleanDt theValue) {
        ourLift = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>roomForExtraBed</b> (Indicates that this residence has a room for extra bed). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public BooleanDt _getRoomForExtraBed() {
        if (ourRoomForExtraBed == null) {
            ourRoomForExtraBed = new BooleanDt();
        }
        return ourRoomForExtraBed;
    }

    /**
     * Sets the value(s) for <b>roomForExtraBed</b> (Indicates that this residence has a room for extra bed)
     */
    public CuraResidenceLocationFHIR _setRoomForExtraBed(BooleanDt theValue) {
        ourRoomForExtraBed = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>primaryTypeOfPlace</b> (The primary type of place). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public CodingDt _getPrimaryTypeOfPlace() {
        // Because of lazy creation this getter never reveals whether the required type was
        // supplied; compare the returned coding's code with null to find out.
        if (ourPrimaryTypeOfPlace == null) {
            ourPrimaryTypeOfPlace = new CodingDt();
        }
        return ourPrimaryTypeOfPlace;
    }

    /**
     * Sets the value(s) for <b>primaryTypeOfPlace</b> (The primary type of place)
     */
    public CuraResidenceLocationFHIR _setPrimaryTypeOfPlace(CodingDt theValue) {
        ourPrimaryTypeOfPlace = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>alternativeTypeOfPlace</b> (The alternative type of place). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public List<CodingDt> _getAlternativeTypeOfPlace() {
        if (ourAlternativeTypeOfPlace == null) {
            ourAlternativeTypeOfPlace = new ArrayList<>();
        }
        return ourAlternativeTypeOfPlace;
    }

    /**
     * Sets the value(s) for <b>alternativeTypeOfPlace</b> (The alternative type of place)
     */
    public CuraResidenceLocationFHIR _setAlternativeTypeOfPlace(List<CodingDt> theValue) {
        ourAlternativeTypeOfPlace = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>endDate</b> (The last date where the residence is active.). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public CuraEndDateDt _getEndDate() {
        // Creates an empty composite end date; its own fields are filled through CuraEndDateDt.
        if (ourEndDate == null) {
            ourEndDate = new CuraEndDateDt();
        }
        return ourEndDate;
    }

    /**
     * Sets the value(s) for <b>endDate</b> (The last date where the residence is active.)
     */
    public CuraResidenceLocationFHIR _setEndDate(CuraEndDateDt theValue) {
        ourEndDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>startDate</b> (The first date where the residence is active.). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DateDt _getStartDate() {
        // Creates a date-only element with no value set.
        if (ourStartDate == null) {
            ourStartDate = new DateDt();
        }
        return ourStartDate;
    }

    /**
     * Sets the value(s) for <b>startDate</b> (The first date where the residence is active.)
     */
    public CuraResidenceLocationFHIR _setStartDate(DateDt theValue) {
        ourStartDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>terrace</b> (Indicates that this residence has a terrace). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public BooleanDt _getTerrace() {
        if (ourTerrace == null) {
            ourTerrace = new BooleanDt();
        }
        return ourTerrace;
    }

    /**
     * Sets the value(s) for <b>terrace</b> (Indicates that this residence has a terrace)
     */
    public CuraResidenceLocationFHIR _setTerrace(BooleanDt theValue) {
        ourTerrace = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>xlHousing</b> (Indicates that this residence is a xl house). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public BooleanDt _getXlHousing() {
        if (ourXlHousing == null) {
            ourXlHousing = new BooleanDt();
        }
        return ourXlHousing;
    }

    /**
     * Sets the value(s) for <b>xlHousing</b> (Indicates that this residence is a xl house)
     */
    public CuraResidenceLocationFHIR _setXlHousing(BooleanDt theValue) {
        ourXlHousing = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>rent</b> (The rent of residence). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DecimalDt _getRent() {
        if (ourRent == null) {
            ourRent = new DecimalDt();
        }
        return ourRent;
    }

    /**
     * Sets the value(s) for <b>rent</b> (The rent of residence)
     */
    public CuraResidenceLocationFHIR _setRent(DecimalDt theValue) {
        ourRent = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>antennaContribution</b> (Price of TV signal). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DecimalDt _getAntennaContribution() {
        if (ourAntennaContribution == null) {
            ourAntennaContribution = new DecimalDt();
        }
        return ourAntennaContribution;
    }

    /**
     * Sets the value(s) for <b>antennaContribution</b> (Price of TV signal)
     */
    public CuraResidenceLocationFHIR _setAntennaContribution(DecimalDt theValue) {
        ourAntennaContribution = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>copyDan</b> (Price for media rights). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DecimalDt _getCopyDan() {
        if (ourCopyDan == null) {
            ourCopyDan = new DecimalDt();
        }
        return ourCopyDan;
    }

    /**
     * Sets the value(s) for <b>copyDan</b> (Price for media rights)
     */
    public CuraResidenceLocationFHIR _setCopyDan(DecimalDt theValue) {
        ourCopyDan = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>deposit</b> (The deposit for residence). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DecimalDt _getDeposit() {
        if (ourDeposit == null) {
            ourDeposit = new DecimalDt();
        }
        return ourDeposit;
    }

    /**
     * Sets the value(s) for <b>deposit</b> (The deposit for residence)
     */
    public CuraResidenceLocationFHIR _setDeposit(DecimalDt theValue) {
        ourDeposit = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>water</b> (Price for water). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DecimalDt _getWater() {
        if (ourWater == null) {
            ourWater = new DecimalDt();
        }
        return ourWater;
    }

    /**
     * Sets the value(s) for <b>water</b> (Price for water)
     */
    public CuraResidenceLocationFHIR _setWater(DecimalDt theValue) {
        ourWater = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>heat</b> (Price for heat). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DecimalDt _getHeat() {
        if (ourHeat == null) {
            ourHeat = new DecimalDt();
        }
        return ourHeat;
    }

    /**
     * Sets the value(s) for <b>heat</b> (Price for heat)
     */
    public CuraResidenceLocationFHIR _setHeat(DecimalDt theValue) {
        ourHeat = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>maintenanceAccount</b> (Price for various needs). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DecimalDt _getMaintenanceAccount() {
        if (ourMaintenanceAccount == null) {
            ourMaintenanceAccount = new DecimalDt();
        }
        return ourMaintenanceAccount;
    }

    /**
     * Sets the value(s) for <b>maintenanceAccount</b> (Price for various needs)
     */
    public CuraResidenceLocationFHIR _setMaintenanceAccount(DecimalDt theValue) {
        ourMaintenanceAccount = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>targetGroup</b> (List of target groups). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public List<CodingDt> _getTargetGroup() {
        // Live list of target group codings, created empty on first access.
        if (ourTargetGroup == null) {
            ourTargetGroup = new ArrayList<>();
        }
        return ourTargetGroup;
    }

    /**
     * Sets the value(s) for <b>targetGroup</b> (List of target groups)
     */
    public CuraResidenceLocationFHIR _setTargetGroup(List<CodingDt> theValue) {
        ourTargetGroup = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>tenancyNumber</b> (Reference to the housing association's identification of the residence.). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public StringDt _getTenancyNumber() {
        if (ourTenancyNumber == null) {
            ourTenancyNumber = new StringDt();
        }
        return ourTenancyNumber;
    }

    /**
     * Sets the value(s) for <b>tenancyNumber</b> (Reference to the housing association's identification of the residence.)
     */
    public CuraResidenceLocationFHIR _setTenancyNumber(StringDt theValue) {
        ourTenancyNumber = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>idleRentDate</b> (The idle rent date). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public DateTimeDt _getIdleRentDate() {
        // Date-time element like availableDate, created empty on first access.
        if (ourIdleRentDate == null) {
            ourIdleRentDate = new DateTimeDt();
        }
        return ourIdleRentDate;
    }

    /**
     * Sets the value(s) for <b>idleRentDate</b> (The idle rent date)
     */
    public CuraResidenceLocationFHIR _setIdleRentDate(DateTimeDt theValue) {
        ourIdleRentDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>floor</b> (The floor of residence). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public IntegerDt _getFloor() {
        // Creates an empty IntegerDt whose value stays unset until the caller sets one.
        if (ourFloor == null) {
            ourFloor = new IntegerDt();
        }
        return ourFloor;
    }

    /**
     * Sets the value(s) for <b>floor</b> (The floor of residence)
     */
    public CuraResidenceLocationFHIR _setFloor(IntegerDt theValue) {
        ourFloor = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>status</b> (The status of residence: ACTIVE, SUSPENDED, INACTIVE).
     *
     */
    public BoundCodeDt<LocationStatusEnum> _getStatus() {
        // Unlike the field initializer, a status created here carries only the value-set binder
        // and no code, so it does not return to ACTIVE. The field can be null when
        // setValuesFromMap stores a null from the bound-code conversion; no status setter exists,
        // so callers change status through the returned object.
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(LocationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Gets the value(s) for <b>name</b> (Name of the location as used by humans). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public StringDt _getName() {
        // Stands in for the inherited getName, which throws; read the text with
        // _getName().getValue().
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    /**
     * Sets the value(s) for <b>name</b> (Name of the location as used by humans)
     */
    public CuraResidenceLocationFHIR _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>description</b> (Description of the Location). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public StringDt _getDescription() {
        // Stands in for the inherited getDescription and getDescriptionElement, which both throw.
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    /**
     * Sets the value(s) for <b>description</b> (Description of the Location)
     */
    public CuraResidenceLocationFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>address</b> (The address of residence). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public CuraAddressDt _getAddress() {
        // Returns the Cura address type; the inherited getAddress, typed on AddressDt, throws
        // instead.
        if (ourAddress == null) {
            ourAddress = new CuraAddressDt();
        }
        return ourAddress;
    }

    /**
     * Sets the value(s) for <b>address</b> (The address of residence)
     */
    public CuraResidenceLocationFHIR _setAddress(CuraAddressDt theValue) {
        ourAddress = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>partOf</b> (Another Location which this Location is physically part of). creating it if it
     * does not exist. Will not return <code>null</code>.
     *
     */
    public ResourceReferenceDt _getPartOf() {
        // Creates an empty reference when unset; the inherited getPartOf throws, so this is the
        // way to read or set the parent location.
        if (ourPartOf == null) {
            ourPartOf = new ResourceReferenceDt();
        }
        return ourPartOf;
    }

    /**
     * Sets the value(s) for <b>partOf</b> (Another Location which this Location is physically part of)
     */
    public CuraResidenceLocationFHIR _setPartOf(ResourceReferenceDt theValue) {
        ourPartOf = theValue;
        return this;
    }

    /**
     * Fills this resource from a generic map: id and contained resources first, then every
     * extension-backed field, then the five elements read by field name, and last the extensions
     * not named here. Each field is assigned unconditionally, so calling this on a populated
     * instance replaces earlier values with whatever the helpers return for absent keys.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Id and contained resources come from the helper class before any field, so both are in
        // place when later conversions receive this object as owner.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Tested once and reused. Without an extension entry every lookup below passes null to the
        // helpers; with one, the entry must be a MultiValuedMap keyed by extension URL or the
        // casts below throw ClassCastException.
        boolean hasExtension = valueMap.get("extension") != null;
        
        // Pattern for each single-valued extension: the whole collection under the URL goes to
        // validateMaxSizeOfList with a limit of 1, and only then is the first item converted.
        // Example: two balcony values under EXTURL_BALCONY reach the check with a count of 2
        // before any conversion runs.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_BALCONY):null, EXTURL_BALCONY,1);
        // containsKey guards iterator().next(), which would throw on a missing entry. The
        // collection is cast to List, so the multi-valued map must return List values. This object
        // is passed as the owner of the converted element.
        this.ourBalcony = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_BALCONY) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_BALCONY)).iterator().next():null, BooleanDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_NUMBEROFROOMS):null, EXTURL_NUMBEROFROOMS,1);
        this.ourNumberOfRooms = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_NUMBEROFROOMS) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_NUMBEROFROOMS)).iterator().next():null, IntegerDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_AREAGROSS):null, EXTURL_AREAGROSS,1);
        this.ourAreaGross = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_AREAGROSS) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_AREAGROSS)).iterator().next():null, DecimalDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_AREANET):null, EXTURL_AREANET,1);
        this.ourAreaNet = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_AREANET) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_AREANET)).iterator().next():null, DecimalDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_RESIDENCENUMBER):null, EXTURL_RESIDENCENUMBER,1);
        this.ourResidenceNumber = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_RESIDENCENUMBER) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_RESIDENCENUMBER)).iterator().next():null, StringDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_AVAILABLEDATE):null, EXTURL_AVAILABLEDATE,1);
        this.ourAvailableDate = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_AVAILABLEDATE) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_AVAILABLEDATE)).iterator().next():null, DateTimeDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_OWNGARDEN):null, EXTURL_OWNGARDEN,1);
        this.ourOwnGarden = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_OWNGARDEN) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_OWNGARDEN)).iterator().next():null, BooleanDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_OWNKITCHEN):null, EXTURL_OWNKITCHEN,1);
        this.ourOwnKitchen = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_OWNKITCHEN) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_OWNKITCHEN)).iterator().next():null, BooleanDt.class, this);
        
        // Repeating extensions skip the size check and hand the whole collection to
        // getValueFromObjectInList, which builds the list field; contact persons, rates,
        // unavailable periods, alternative types and target groups follow the same pattern.
        this.ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_ATTACHMENT) == true)?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_ATTACHMENT):null, AttachmentDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_ELEVATOR):null, EXTURL_ELEVATOR,1);
        // Elevator is a single coding, so unlike the coding lists it gets the limit-of-one check
        // and only its first item is converted.
        this.ourElevator = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_ELEVATOR) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_ELEVATOR)).iterator().next():null, CodingDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_DOUBLEHOUSING):null, EXTURL_DOUBLEHOUSING,1);
        this.ourDoubleHousing = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_DOUBLEHOUSING) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_DOUBLEHOUSING)).iterator().next():null, BooleanDt.class, this);
        
        // Contacts are found under the shared contact person URL, not under a name matching
        // FIELD_CONTACTTOHOUSING.
        this.ourContactToHousing = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_CONTACTTOHOUSING) == true)?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_CONTACTTOHOUSING):null, CuraContactPersonDt.class, this);
        
        // Rates come from the singular shared rate URL and are converted into CuraRateDt entries.
        this.ourRates = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_RATES) == true)?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_RATES):null, CuraRateDt.class, this);
        
        this.ourUnavailablePeriod = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_UNAVAILABLEPERIOD) == true)?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_UNAVAILABLEPERIOD):null, CuraUnavailablePeriodDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_CORRIDORFLAT):null, EXTURL_CORRIDORFLAT,1);
        this.ourCorridorFlat = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_CORRIDORFLAT) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_CORRIDORFLAT)).iterator().next():null, BooleanDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_SUITABLEFORWHEELCHAIR):null, EXTURL_SUITABLEFORWHEELCHAIR,1);
        this.ourSuitableForWheelchair = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_SUITABLEFORWHEELCHAIR) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_SUITABLEFORWHEELCHAIR)).iterator().next():null, BooleanDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_LIFT):null, EXTURL_LIFT,1);
        this.ourLift = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_LIFT) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_LIFT)).iterator().next():null, BooleanDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_ROOMFOREXTRABED):null, EXTURL_ROOMFOREXTRABED,1);
        this.ourRoomForExtraBed = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_ROOMFOREXTRABED) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_ROOMFOREXTRABED)).iterator().next():null, BooleanDt.class, this);
        
        // The required primary type is read like the optional extensions; an absent entry does not
        // stop the method here.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_PRIMARYTYPEOFPLACE):null, EXTURL_PRIMARYTYPEOFPLACE,1);
        this.ourPrimaryTypeOfPlace = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_PRIMARYTYPEOFPLACE) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_PRIMARYTYPEOFPLACE)).iterator().next():null, CodingDt.class, this);
        
        this.ourAlternativeTypeOfPlace = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_ALTERNATIVETYPEOFPLACE) == true)?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_ALTERNATIVETYPEOFPLACE):null, CodingDt.class, this);
        
        // End date uses the shared URL and converts into the composite CuraEndDateDt rather than a
        // bare date.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_ENDDATE):null, EXTURL_ENDDATE,1);
        this.ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_ENDDATE) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_ENDDATE)).iterator().next():null, CuraEndDateDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_STARTDATE):null, EXTURL_STARTDATE,1);
        this.ourStartDate = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_STARTDATE) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_STARTDATE)).iterator().next():null, DateDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_TERRACE):null, EXTURL_TERRACE,1);
        this.ourTerrace = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_TERRACE) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_TERRACE)).iterator().next():null, BooleanDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_XLHOUSING):null, EXTURL_XLHOUSING,1);
        this.ourXlHousing = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_XLHOUSING) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_XLHOUSING)).iterator().next():null, BooleanDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_RENT):null, EXTURL_RENT,1);
        this.ourRent = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_RENT) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_RENT)).iterator().next():null, DecimalDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_ANTENNACONTRIBUTION):null, EXTURL_ANTENNACONTRIBUTION,1);
        this.ourAntennaContribution = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_ANTENNACONTRIBUTION) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_ANTENNACONTRIBUTION)).iterator().next():null, DecimalDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_COPYDAN):null, EXTURL_COPYDAN,1);
        this.ourCopyDan = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_COPYDAN) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_COPYDAN)).iterator().next():null, DecimalDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_DEPOSIT):null, EXTURL_DEPOSIT,1);
        this.ourDeposit = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_DEPOSIT) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_DEPOSIT)).iterator().next():null, DecimalDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_WATER):null, EXTURL_WATER,1);
        this.ourWater = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_WATER) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_WATER)).iterator().next():null, DecimalDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_HEAT):null, EXTURL_HEAT,1);
        this.ourHeat = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_HEAT) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_HEAT)).iterator().next():null, DecimalDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_MAINTENANCEACCOUNT):null, EXTURL_MAINTENANCEACCOUNT,1);
        this.ourMaintenanceAccount = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_MAINTENANCEACCOUNT) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_MAINTENANCEACCOUNT)).iterator().next():null, DecimalDt.class, this);
        
        // Target groups are converted as a list of codings with no limit on count.
        this.ourTargetGroup = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_TARGETGROUP) == true)?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_TARGETGROUP):null, CodingDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_TENANCYNUMBER):null, EXTURL_TENANCYNUMBER,1);
        this.ourTenancyNumber = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_TENANCYNUMBER) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_TENANCYNUMBER)).iterator().next():null, StringDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_IDLERENTDATE):null, EXTURL_IDLERENTDATE,1);
        this.ourIdleRentDate = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_IDLERENTDATE) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_IDLERENTDATE)).iterator().next():null, DateTimeDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_FLOOR):null, EXTURL_FLOOR,1);
        this.ourFloor = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<Object,Object>)valueMap.get("extension")).containsKey(EXTURL_FLOOR) == true)?((List<?>)((MultiValuedMap<Object,Object>)valueMap.get("extension")).get(EXTURL_FLOOR)).iterator().next():null, IntegerDt.class, this);

        // The five inherited Location elements come from top-level keys named by FIELD_ constants,
        // not from the extension map. Each may be a single value or a list; a list is checked
        // against a limit of one and then element 0 is used.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS,1);
        // Status goes through a bound-code conversion with the LocationStatusEnum binder instead
        // of getValueFromObject, and overwrites the ACTIVE default even when the key is absent.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), LocationStatusEnum.VALUESET_BINDER);
        
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME,1);
        // Name accepts either a bare value or a one-item list, as with the other four top-level
        // keys.
        this.ourName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_NAME) instanceof List ? ((List) valueMap.get(FIELD_NAME)).get(0) : valueMap.get(FIELD_NAME), StringDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION,1);
        this.ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_DESCRIPTION) instanceof List ? ((List) valueMap.get(FIELD_DESCRIPTION)).get(0) : valueMap.get(FIELD_DESCRIPTION), StringDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_ADDRESS), FIELD_ADDRESS,1);
        // Address converts into the Cura address type, matching the narrowed @Child declaration.
        this.ourAddress = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_ADDRESS) instanceof List ? ((List) valueMap.get(FIELD_ADDRESS)).get(0) : valueMap.get(FIELD_ADDRESS), CuraAddressDt.class, this);
        
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PARTOF), FIELD_PARTOF,1);
        // The parent location arrives as a reference value and is converted into a
        // ResourceReferenceDt.
        this.ourPartOf = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_PARTOF) instanceof List ? ((List) valueMap.get(FIELD_PARTOF)).get(0) : valueMap.get(FIELD_PARTOF), ResourceReferenceDt.class, this);

        // Runs last, after all named extensions are read, and receives their URLs so the helper
        // can separate them from any other extension URLs in the map. A new extension field needs
        // its URL added here as well as its own read above, or it is handled as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_BALCONY, EXTURL_NUMBEROFROOMS, EXTURL_AREAGROSS, EXTURL_AREANET, EXTURL_RESIDENCENUMBER, EXTURL_AVAILABLEDATE, EXTURL_OWNGARDEN, EXTURL_OWNKITCHEN, EXTURL_ATTACHMENT, EXTURL_ELEVATOR, EXTURL_DOUBLEHOUSING, EXTURL_CONTACTTOHOUSING, EXTURL_RATES, EXTURL_UNAVAILABLEPERIOD, EXTURL_CORRIDORFLAT, EXTURL_SUITABLEFORWHEELCHAIR, EXTURL_LIFT, EXTURL_ROOMFOREXTRABED, EXTURL_PRIMARYTYPEOFPLACE, EXTURL_ALTERNATIVETYPEOFPLACE, EXTURL_ENDDATE, EXTURL_STARTDATE, EXTURL_TERRACE, EXTURL_XLHOUSING, EXTURL_RENT, EXTURL_ANTENNACONTRIBUTION, EXTURL_COPYDAN, EXTURL_DEPOSIT, EXTURL_WATER, EXTURL_HEAT, EXTURL_MAINTENANCEACCOUNT, EXTURL_TARGETGROUP, EXTURL_TENANCYNUMBER, EXTURL_IDLERENTDATE, EXTURL_FLOOR), valueMap);

    }

    /**
     * Returns the string values stored under one search parameter name, so this resource can be
     * matched against search criteria. Plain names match a field, composite fields take the field
     * name plus a dot and a sub-parameter, and _id returns the resource id. Unknown names and
     * unset fields give an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String theParam) {
        List<String> values = new ArrayList<>();

        // The default label is written first, but a Java switch still tries every case label
        // before falling back to it, so its position changes nothing.
        switch (theParam) {
            default: {
                break;
            }

            case ("_id"): {
                // An empty id adds nothing, so an unsaved resource is never found by _id.
                if(!getId().isEmpty()) {
                    values.add(this.getId().getValue());
                }
                break;
            }

            case (FIELD_BALCONY): {
                // Boolean flags give their getValueAsString text, so a set flag adds true or false
                // and an unset one is removed at the end.
                if (ourBalcony != null) {
                    values.add(ourBalcony.getValueAsString());
                }
                break;
            }

            // Each coding adds system|code; when the system is null, string concatenation writes
            // null|code and a second entry |code is added. Example: system s1 and code A give only
            // s1|A; no system and code A give null|A and |A.
            case (FIELD_ALTERNATIVETYPEOFPLACE): {
                if (ourAlternativeTypeOfPlace != null) {
                    for (CodingDt value : ourAlternativeTypeOfPlace) {
                        String system = value.getSystem();
                        values.add(system + "|" + value.getCode());
                        if (system == null) {
                            values.add("|" + value.getCode());
                        }
                    }
                }
                break;
            }

            case (FIELD_ANTENNACONTRIBUTION): {
                if (ourAntennaContribution != null) {
                    values.add(ourAntennaContribution.getValueAsString());
                }
                break;
            }

            case (FIELD_AREAGROSS): {
                if (ourAreaGross != null) {
                    values.add(ourAreaGross.getValueAsString());
                }
                break;
            }

            case (FIELD_AREANET): {
                if (ourAreaNet != null) {
                    values.add(ourAreaNet.getValueAsString());
                }
                break;
            }

            case (FIELD_ATTACHMENT): {
                if (ourAttachment != null) {
                    // Each attachment adds its whole toString text, one entry per attachment.
                    for (AttachmentDt value : ourAttachment) {
                        values.add(value.toString());
                    }
                }
                break;
            }

            case (FIELD_AVAILABLEDATE): {
                if (ourAvailableDate != null) {
                    values.add(ourAvailableDate.getValueAsString());
                }
                break;
            }

            // All four sub-parameters share one branch: the prefix and dot are cut off and each
            // contact person answers for the rest. Example: contactToHousing is 16 characters, so
            // contactToHousing.email becomes substring(17), which is email.
            case (FIELD_CONTACTTOHOUSING + ".phoneNumber"):
            case (FIELD_CONTACTTOHOUSING + ".email"):
            case (FIELD_CONTACTTOHOUSING + ".name"):
            case (FIELD_CONTACTTOHOUSING + ".description"): {
                if (ourContactToHousing != null) {
                    for (CuraContactPersonDt value : ourContactToHousing) {
                        values.addAll(value.getFieldValuesForSearchParam(theParam.substring(FIELD_CONTACTTOHOUSING.length() + 1)));
                    }
                }
                break;
            }

            case (FIELD_COPYDAN): {
                if (ourCopyDan != null) {
                    values.add(ourCopyDan.getValueAsString());
                }
                break;
            }

            case (FIELD_CORRIDORFLAT): {
                if (ourCorridorFlat != null) {
                    values.add(ourCorridorFlat.getValueAsString());
                }
                break;
            }

            case (FIELD_DEPOSIT): {
                if (ourDeposit != null) {
                    values.add(ourDeposit.getValueAsString());
                }
                break;
            }

            case (FIELD_DESCRIPTION): {
                if (ourDescription != null) {
                    // Description uses toString, like name, address and the two number strings.
                    values.add(ourDescription.toString());
                }
                break;
            }

            case (FIELD_DOUBLEHOUSING): {
                if (ourDoubleHousing != null) {
                    values.add(ourDoubleHousing.getValueAsString());
                }
                break;
            }

            // Single coding, rendered with the same system|code rule as the repeating codings,
            // including the extra |code entry when the system is null.
            case (FIELD_ELEVATOR): {
                if (ourElevator != null) {
                    String system = ourElevator.getSystem();
                    values.add(system + "|" + ourElevator.getCode());
                    if (system == null) {
                        values.add("|" + ourElevator.getCode());
                    }
                }
                break;
            }

            // Example: endDate is 7 characters, so endDate.endReason becomes substring(8),
            // endReason, which the composite end date resolves.
            case (FIELD_ENDDATE + ".date"):
            case (FIELD_ENDDATE + ".endReason"): {
                if (ourEndDate != null) {
                    values.addAll(ourEndDate.getFieldValuesForSearchParam(theParam.substring(FIELD_ENDDATE.length() + 1)));
                }
                break;
            }

            case (FIELD_FLOOR): {
                if (ourFloor != null) {
                    values.add(ourFloor.getValueAsString());
                }
                break;
            }

            case (FIELD_HEAT): {
                if (ourHeat != null) {
                    values.add(ourHeat.getValueAsString());
                }
                break;
            }

            case (FIELD_IDLERENTDATE): {
                if (ourIdleRentDate != null) {
                    values.add(ourIdleRentDate.getValueAsString());
                }
                break;
            }

            case (FIELD_LIFT): {
                if (ourLift != null) {
                    values.add(ourLift.getValueAsString());
                }
                break;
            }

            case (FIELD_MAINTENANCEACCOUNT): {
                if (ourMaintenanceAccount != null) {
                    values.add(ourMaintenanceAccount.getValueAsString());
                }
                break;
            }

            // The name value comes from the field declared here, not from the inherited name,
            // whose accessors throw.
            case (FIELD_NAME): {
                if (ourName != null) {
                    values.add(ourName.toString());
                }
                break;
            }

            case (FIELD_NUMBEROFROOMS): {
                if (ourNumberOfRooms != null) {
                    values.add(ourNumberOfRooms.getValueAsString());
                }
                break;
            }

            case (FIELD_OWNGARDEN): {
                if (ourOwnGarden != null) {
                    values.add(ourOwnGarden.getValueAsString());
                }
                break;
            }

            case (FIELD_OWNKITCHEN): {
                if (ourOwnKitchen != null) {
                    values.add(ourOwnKitchen.getValueAsString());
                }
                break;
            }

            // The whole address is searched as one toString text rather than by its parts.
            case (FIELD_ADDRESS): {
                if (ourAddress != null) {
                    values.add(ourAddress.toString());
                }
                break;
            }

            // Adds the reference value string as stored, with no id parsing.
            case (FIELD_PARTOF): {
                if (ourPartOf != null) {
                    values.add(ourPartOf.getReference().getValue());
                }
                break;
            }

            // Same rendering as elevator; a required field that was never filled still reaches
            // this branch if the lazy getter created it.
            case (FIELD_PRIMARYTYPEOFPLACE): {
                if (ourPrimaryTypeOfPlace != null) {
                    String system = ourPrimaryTypeOfPlace.getSystem();
                    values.add(system + "|" + ourPrimaryTypeOfPlace.getCode());
                    if (system == null) {
                        values.add("|" + ourPrimaryTypeOfPlace.getCode());
                    }
                }
                break;
            }

            // Example: rates is 5 characters, so rates.monthlyRate becomes substring(6),
            // monthlyRate, and every rate in the list adds its own matches.
            case (FIELD_RATES + ".dailyRate"):
            case (FIELD_RATES + ".monthlyRate"):
            case (FIELD_RATES + ".endDate"):
            case (FIELD_RATES + ".startDate"):{
                if (ourRates != null) {
                    for (CuraRateDt value : ourRates) {
                        values.addAll(value.getFieldValuesForSearchParam(theParam.substring(FIELD_RATES.length() + 1)));
                    }
                }
                break;
            }

            case (FIELD_RENT): {
                if (ourRent != null) {
                    values.add(ourRent.getValueAsString());
                }
                break;
            }

            case (FIELD_RESIDENCENUMBER): {
                if (ourResidenceNumber != null) {
                    values.add(ourResidenceNumber.toString());
                }
                break;
            }

            case (FIELD_ROOMFOREXTRABED): {
                if (ourRoomForExtraBed != null) {
                    values.add(ourRoomForExtraBed.getValueAsString());
                }
                break;
            }

            case (FIELD_STARTDATE): {
                if (ourStartDate != null) {
                    values.add(ourStartDate.getValueAsString());
                }
                break;
            }

            // getValue gives the status code string, for example active for the ACTIVE default.
            case (FIELD_STATUS): {
                if (ourStatus != null) {
                    values.add(ourStatus.getValue());
                }
                break;
            }

            case (FIELD_SUITABLEFORWHEELCHAIR): {
                if (ourSuitableForWheelchair != null) {
                    values.add(ourSuitableForWheelchair.getValueAsString());
                }
                break;
            }

            // Same per-coding rule as alternativeTypeOfPlace: one or two entries for each target
            // group.
            case (FIELD_TARGETGROUP): {
                if (ourTargetGroup != null) {
                    for (CodingDt value : ourTargetGroup) {
                        String system = value.getSystem();
                        values.add(system + "|" + value.getCode());
                        if (system == null) {
                            values.add("|" + value.getCode());
                        }
                    }
                }
                break;
            }

            case (FIELD_TENANCYNUMBER): {
                if (ourTenancyNumber != null) {
                    values.add(ourTenancyNumber.toString());
                }
                break;
            }

            case (FIELD_TERRACE): {
                if (ourTerrace != null) {
                    values.add(ourTerrace.getValueAsString());
                }
                break;
            }

            // Example: unavailablePeriod is 17 characters, so unavailablePeriod.reason becomes
            // substring(18), reason, asked of each period in turn.
            case (FIELD_UNAVAILABLEPERIOD + ".period"):
            case (FIELD_UNAVAILABLEPERIOD + ".remark"):
            case (FIELD_UNAVAILABLEPERIOD + ".reason"): {
                if (ourUnavailablePeriod != null) {
                    for (CuraUnavailablePeriodDt value : ourUnavailablePeriod) {
                        values.addAll(value.getFieldValuesForSearchParam(theParam.substring(FIELD_UNAVAILABLEPERIOD.length() + 1)));
                    }
                }
                break;
            }

            case (FIELD_WATER): {
                if (ourWater != null) {
                    values.add(ourWater.getValueAsString());
                }
                break;
            }

            case (FIELD_XLHOUSING): {
                if (ourXlHousing != null) {
                    values.add(ourXlHousing.getValueAsString());
                }
                break;
            }
        }
        // Removes every entry equal to null, the text null or the empty string, so empty results
        // from unset elements drop out. Only exact matches go, so a combined string such as null|A
        // stays in the list.
        values.removeAll(Arrays.asList(null, "null", ""));
        return values;
    }


    /**
     * The inherited Location accessors are all overridden to throw UnsupportedOperationException,
     * so reads and writes must go through the underscore methods and the fields declared here.
     * This getter would return the base AddressDt, while the profile stores a CuraAddressDt in
     * ourAddress.
     */
    @Override
    @Deprecated
    public AddressDt getAddress() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Type is removed from the profile, so there is nothing to return; primaryTypeOfPlace and
     * alternativeTypeOfPlace carry the kind of place.
     */
    @Override
    @Deprecated
    public BoundCodeableConceptDt getType() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Physical type has max = 0 in this profile and no replacement accessor.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getPhysicalType() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Telecom has max = 0, so adding a contact point is refused; contact details live in
     * contactToHousing.
     */
    @Override
    @Deprecated
    public ContactPointDt addTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public ContactPointDt getTelecomFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Identifiers have max = 0; residenceNumber and tenancyNumber are the identifying fields this
     * class keeps.
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Managing organization has max = 0 and no replacement accessor.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getManagingOrganization() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * The parent location is reachable only through _getPartOf and _setPartOf.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getPartOf() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location addTelecom(ContactPointDt theTelecom) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Address must be set through _setAddress with a CuraAddressDt.
     */
    @Override
    @Deprecated
    public Location setAddress(AddressDt theAddress) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Use _setDescription; both inherited description setters throw.
     */
    @Override
    @Deprecated
    public Location setDescription(StringDt theDescription) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location setDescription(String theDescription) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location setManagingOrganization(ResourceReferenceDt theManagingOrganization) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Mode has max = 0, so neither setMode overload stores anything.
     */
    @Override
    @Deprecated
    public Location setMode(LocationModeEnum theMode) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location setMode(BoundCodeDt theMode) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Use _setName; both inherited name setters throw.
     */
    @Override
    @Deprecated
    public Location setName(StringDt theName) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location setName(String theName) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Use _setPartOf to set the parent location reference.
     */
    @Override
    @Deprecated
    public Location setPartOf(ResourceReferenceDt thePartOf) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location setPhysicalType(CodeableConceptDt thePhysicalType) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Position has max = 0 and no replacement accessor.
     */
    @Override
    @Deprecated
    public Location setPosition(Location.Position thePosition) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * No status setter exists; status is set by the field initializer, by setValuesFromMap, or by
     * changing the object that _getStatus returns.
     */
    @Override
    @Deprecated
    public Location setStatus(LocationStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location setTelecom(List theTelecom) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location setType(BoundCodeableConceptDt theType) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location setType(LocationTypeEnum theType) {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public Location.Position getPosition() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Mode is removed from the profile, so its element cannot be read either.
     */
    @Override
    @Deprecated
    public BoundCodeDt getModeElement() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Use _getStatus, which returns the bound code typed on LocationStatusEnum.
     */
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Use _getDescription for the description element.
     */
    @Override
    @Deprecated
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public StringDt getNameElement() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * To read the text, call _getDescription().getValue().
     */
    @Override
    @Deprecated
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    @Override
    @Deprecated
    public String getMode() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * To read the text, call _getName().getValue().
     */
    @Override
    @Deprecated
    public String getName() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * To read the code, call _getStatus().getValue().
     */
    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Identifiers have max = 0, so no list is returned.
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Telecom has max = 0, so no list is returned.
     */
    @Override
    @Deprecated
    public List getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    };

    /**
     * Hands this resource to a CuraResidenceLocation wrapper built around it; the wrapper receives
     * this object through its constructor.
     */
    @Override
    public CuraResidenceLocation wrap() {
        return new CuraResidenceLocation(this);
    }

    /**
     * Identity comes from the resource id alone: two instances of exactly this class are equal
     * when their ids match, whatever their fields hold. A resource whose own id is empty equals
     * only itself, because that check returns false before any comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraResidenceLocationFHIR location = (CuraResidenceLocationFHIR) o;
        return Objects.equals(getId(), location.getId());
    }

    /**
     * Hashes the id, so equal ids give equal hashes; changing the id after placing the resource in
     * a hash set or map leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
