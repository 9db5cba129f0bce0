/*
 * Defines a HAPI FHIR DSTU2 resource type, built on Basic, that records a citizen's wishes for a
 * future residence as typed extension fields, plus a required patient reference and a fixed code.
 * Data usually arrive through setValuesFromMap. For each single-valued extension it checks there
 * is at most one entry and reads it, it reads list-valued extensions whole, it takes the code from
 * the top level of the map, and it then passes all the known extension URLs to a shared handler.
 * Fields are read and written through _get methods that create the element on first use and _set
 * methods that return this. getFieldValuesForSearchParam turns one field into the strings used for
 * matching searches. The inherited accessors for author, created, identifier, subject and code
 * throw, and equals and hashCode rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraCohabitantDt;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = CuraResidenceRequestFHIR.FHIR_NAME, profile = CuraResidenceRequestFHIR.FHIR_PROFILE, id = CuraResidenceRequestFHIR.FHIR_ID)
@Description("An object holding the citizen's request and wishes for a future residence.")
public class CuraResidenceRequestFHIR extends Basic implements CuraFhirResource, PatientAware {
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraResidenceRequest";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "CuraResidenceRequest";

    public static final String EXTURL_BALCONY = "http://curafhir.dk/x/CuraResidenceRequest/balcony",
        EXTURL_NUMBEROFROOMSMIN = "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMin",
        EXTURL_NUMBEROFROOMSMAX = "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMax",
        EXTURL_DOUBLEHOUSING = "http://curafhir.dk/x/CuraResidenceRequest/doubleHousing",
        EXTURL_PETSALLOWED = "http://curafhir.dk/x/CuraResidenceRequest/petsAllowed",
        EXTURL_SUITABLEFORWHEELCHAIR = "http://curafhir.dk/x/CuraResidenceRequest/suitableForWheelchair",
        EXTURL_MAXRENT = "http://curafhir.dk/x/CuraResidenceRequest/maxRent",
        EXTURL_MINFLOOR = "http://curafhir.dk/x/CuraResidenceRequest/minFloor",
        EXTURL_LIFTPOSSIBLE = "http://curafhir.dk/x/CuraResidenceRequest/liftPossible",
        EXTURL_TARGETGROUP = "http://curafhir.dk/x/CuraResidenceRequest/targetGroup",
        EXTURL_STAYENDDATE = "http://curafhir.dk/x/CuraResidenceRequest/stayEndDate",
        EXTURL_STAYSTARTDATE = "http://curafhir.dk/x/CuraResidenceRequest/stayStartDate",
        EXTURL_TYPEOFPLACE = "http://curafhir.dk/x/CuraResidenceRequest/typeOfPlace",
        EXTURL_GUARANTEEOFWAITINGTIMEWEEKS = "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeWeeks",
        EXTURL_GUARANTEEOFWAITINGTIMEINDICATION = "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeIndication",
        EXTURL_DAYCARENUMBEROFDAYSPERWEEK = "http://curafhir.dk/x/CuraResidenceRequest/daycareNumberOfDaysPerWeek",
        EXTURL_MAXAREAGROSS = "http://curafhir.dk/x/CuraResidenceRequest/maxAreaGross",
        EXTURL_MINAREAGROSS = "http://curafhir.dk/x/CuraResidenceRequest/minAreaGross",
        EXTURL_QUARTER = "http://curafhir.dk/x/CuraResidenceRequest/quarter",
        EXTURL_OWNGARDEN = "http://curafhir.dk/x/CuraResidenceRequest/ownGarden",
        EXTURL_OWNKITCHEN = "http://curafhir.dk/x/CuraResidenceRequest/ownKitchen",
        EXTURL_ELEVATOR = "http://curafhir.dk/x/CuraResidenceRequest/elevator",
        EXTURL_UNIT = "http://curafhir.dk/x/CuraResidenceRequest/unit",
        EXTURL_FREECHOICE = "http://curafhir.dk/x/CuraResidenceRequest/freeChoice",
        EXTURL_MUNICIPALITY = "http://curafhir.dk/x/CuraResidenceRequest/municipality",
        EXTURL_CORRIDORFLAT = "http://curafhir.dk/x/CuraResidenceRequest/corridorFlat",
        EXTURL_PARTOFMUNICIPALITY = "http://curafhir.dk/x/CuraResidenceRequest/partOfMunicipality",
        EXTURL_ACCOMPANYINGCHILDREN = "http://curafhir.dk/x/CuraResidenceRequest/accompanyingChildren",
        EXTURL_ROOMFOREXTRABED = "http://curafhir.dk/x/CuraResidenceRequest/roomforExtraBed",
        EXTURL_ADDITIONALINFORMATION = "http://curafhir.dk/x/CuraResidenceRequest/additionalInformation",
        EXTURL_TERRACE = "http://curafhir.dk/x/CuraResidenceRequest/terrace",
        EXTURL_XLHOUSING = "http://curafhir.dk/x/CuraResidenceRequest/xlHousing",
        EXTURL_SPOUSENOWAITINGCASE = "http://curafhir.dk/x/CuraResidenceRequest/spouseNoWaitingCase",
        EXTURL_SPOUSEWITHWAITINGCASE = "http://curafhir.dk/x/CuraResidenceRequest/spouseWithWaitingCase",
        EXTURL_COHABITANT = "http://curafhir.dk/x/CuraResidenceRequest/cohabitant",
        EXTURL_PATIENT = "http://curafhir.dk/x/CuraResidenceRequest/patient",
        EXTURL_PROFILEDNURSINGHOME="http://curafhir.dk/x/CuraResidenceRequest/profiledNursingHome";

    public static final String FIELD_BALCONY = "balcony",
        FIELD_NUMBEROFROOMSMIN = "numberOfRoomsMin",
        FIELD_NUMBEROFROOMSMAX = "numberOfRoomsMax",
        FIELD_DOUBLEHOUSING = "doubleHousing",
        FIELD_PETSALLOWED = "petsAllowed",
        FIELD_SUITABLEFORWHEELCHAIR = "suitableForWheelchair",
        FIELD_MAXRENT = "maxRent",
        FIELD_MINFLOOR = "minFloor",
        FIELD_LIFTPOSSIBLE = "liftPossible",
        FIELD_TARGETGROUP = "targetGroup",
        FIELD_STAYENDDATE = "stayEndDate",
        FIELD_STAYSTARTDATE = "stayStartDate",
        FIELD_TYPEOFPLACE = "typeOfPlace",
        FIELD_GUARANTEEOFWAITINGTIMEWEEKS = "guaranteeOfWaitingTimeWeeks",
        FIELD_GUARANTEEOFWAITINGTIMEINDICATION = "guaranteeOfWaitingTimeIndication",
        FIELD_DAYCARENUMBEROFDAYSPERWEEK = "daycareNumberOfDaysPerWeek",
        FIELD_MAXAREAGROSS = "maxAreaGross",
        FIELD_MINAREAGROSS = "minAreaGross",
        FIELD_QUARTER = "quarter",
        FIELD_OWNGARDEN = "ownGarden",
        FIELD_OWNKITCHEN = "ownKitchen",
        FIELD_ELEVATOR = "elevator",
        FIELD_UNIT = "unit",
        FIELD_FREECHOICE = "freeChoice",
        FIELD_MUNICIPALITY = "municipality",
        FIELD_CORRIDORFLAT = "corridorFlat",
        FIELD_PARTOFMUNICIPALITY = "partOfMunicipality",
        FIELD_ACCOMPANYINGCHILDREN = "accompanyingChildren",
        FIELD_ROOMFOREXTRABED = "roomforExtraBed",
        FIELD_ADDITIONALINFORMATION = "additionalInformation",
        FIELD_TERRACE = "terrace",
        FIELD_XLHOUSING = "xlHousing",
        FIELD_SPOUSENOWAITINGCASE = "spouseNoWaitingCase",
        FIELD_SPOUSEWITHWAITINGCASE = "spouseWithWaitingCase",
        FIELD_COHABITANT = "cohabitant",
        FIELD_PATIENT = "patient",
        FIELD_PROFILEDNURSINGHOME="profiledNursingHome",
        FIELD_CODE = "code";

    /**
     * Optional yes/no element (0..1) read from the single extension under EXTURL_BALCONY. Its
     * balcony search value is getValueAsString, for example true.
     */
    @Child(name = FIELD_BALCONY, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_BALCONY, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this request requires balcony")
    protected BooleanDt ourBalcony;

    /**
     * Lower bound on the number of rooms, as an optional IntegerDt. This class does not check it
     * against ourNumberOfRoomsMax, so the two bounds are stored and searched independently.
     */
    @Child(name = FIELD_NUMBEROFROOMSMIN, type = IntegerDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_NUMBEROFROOMSMIN, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this request requires min number of rooms")
    protected IntegerDt ourNumberOfRoomsMin;

    /**
     * Upper bound on the number of rooms (0..1). It is filled and searched the same way as the
     * lower bound, with no link between the two.
     */
    @Child(name = FIELD_NUMBEROFROOMSMAX, type = IntegerDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_NUMBEROFROOMSMAX, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this request requires max number of rooms")
    protected IntegerDt ourNumberOfRoomsMax;

    /**
     * Optional boolean. Like the other BooleanDt fields, it is read from one extension entry and
     * searched as its string value.
     */
    @Child(name = FIELD_DOUBLEHOUSING, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_DOUBLEHOUSING, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this request requires double housing")
    protected BooleanDt ourDoubleHousing;

    /**
     * Zero or more codings (0..*) kept in list order. setValuesFromMap reads every entry under
     * EXTURL_PETSALLOWED without a size check, and each coding yields one or two search strings in
     * the petsAllowed case.
     */
    @Child(name = FIELD_PETSALLOWED, type = CodingDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_PETSALLOWED, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Dog/cat/bird.")
    protected List<CodingDt> ourPetsAllowed;

    /**
     * Optional boolean. Its search value is produced by getValueAsString.
     */
    @Child(name = FIELD_SUITABLEFORWHEELCHAIR, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_SUITABLEFORWHEELCHAIR, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this request should be suitable for wheelchair")
    protected BooleanDt ourSuitableForWheelchair;

    /**
     * Maximum rent as an optional DecimalDt. The search returns its string form, and no bound or
     * sign check is made here.
     */
    @Child(name = FIELD_MAXRENT, type = DecimalDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_MAXRENT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates max rent for request")
    protected DecimalDt ourMaxRent;

    /**
     * Optional IntegerDt for the lowest acceptable floor. It is searched as its string value.
     */
    @Child(name = FIELD_MINFLOOR, type = IntegerDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_MINFLOOR, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates min floor for requested location")
    protected IntegerDt ourMinFloor;

    /**
     * Optional boolean. It is filled from the extension under EXTURL_LIFTPOSSIBLE.
     */
    @Child(name = FIELD_LIFTPOSSIBLE, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_LIFTPOSSIBLE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this request requires lift")
    protected BooleanDt ourLiftPossible;

    /**
     * Zero or more target-group codings. Each one is searched as system|code.
     */
    @Child(name = FIELD_TARGETGROUP, type = CodingDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_TARGETGROUP, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "List of target groups")
    protected List<CodingDt> ourTargetGroup;

    /**
     * Optional DateTimeDt. It is stored separately from the start date, and nothing here checks
     * that the end falls after the start.
     */
    @Child(name = FIELD_STAYENDDATE, type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_STAYENDDATE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Describes when a respite care must end.")
    protected DateTimeDt ourStayEndDate;

    /**
     * Optional DateTimeDt. Its search value is the element's string form as produced by
     * getValueAsString.
     */
    @Child(name = FIELD_STAYSTARTDATE, type = DateTimeDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_STAYSTARTDATE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Describes when a respite care must start.")
    protected DateTimeDt ourStayStartDate;

    /**
     * Zero or more codings for the requested type of place. The list may be empty or absent.
     */
    @Child(name = FIELD_TYPEOFPLACE, type = CodingDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_TYPEOFPLACE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Type of requested place")
    protected List<CodingDt> ourTypeOfPlace;

    /**
     * Held as a single CodingDt (0..1), not a number, so the guaranteeOfWaitingTimeWeeks search
     * gives system|code strings rather than a count.
     */
    @Child(name = FIELD_GUARANTEEOFWAITINGTIMEWEEKS, type = CodingDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_GUARANTEEOFWAITINGTIMEWEEKS, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Is only applicable for assisted living facilities. States when is end date to provide offer.")
    protected CodingDt ourGuaranteeOfWaitingTimeWeeks;

    /**
     * Optional boolean, read from one extension entry after the at-most-one check in
     * setValuesFromMap.
     */
    @Child(name = FIELD_GUARANTEEOFWAITINGTIMEINDICATION, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_GUARANTEEOFWAITINGTIMEINDICATION, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Is only applicable for assisted living facilities. States when is end date to provide offer.")
    protected BooleanDt ourGuaranteeOfWaitingTimeIndication;

    /**
     * Optional IntegerDt. Its search value is its string form, for example 3.
     */
    @Child(name = FIELD_DAYCARENUMBEROFDAYSPERWEEK, type = IntegerDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_DAYCARENUMBEROFDAYSPERWEEK, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Is only applicable for daycare requests. States how many days the citizen is initially granted to use the facility.")
    protected IntegerDt ourDaycareNumberOfDaysPerWeek;

    /**
     * Upper area bound as an optional DecimalDt. It is stored independently of the lower bound.
     */
    @Child(name = FIELD_MAXAREAGROSS, type = DecimalDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_MAXAREAGROSS, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The max size (gross) of requested residence")
    protected DecimalDt ourMaxAreaGross;

    /**
     * Lower area bound (0..1). It is read and searched like ourMaxAreaGross.
     */
    @Child(name = FIELD_MINAREAGROSS, type = DecimalDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_MINAREAGROSS, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The min size (gross) of requested residence")
    protected DecimalDt ourMinAreaGross;

    /**
     * Zero or more codings. Each is searched as system|code, with an extra |code entry when the
     * system is missing.
     */
    @Child(name = FIELD_QUARTER, type = CodingDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_QUARTER, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Only relevant for units located in KK. The information can be deducted in KGB via the units address. In Danish this is bydel/distrikt")
    protected List<CodingDt> ourQuarter;

    /**
     * Optional boolean for the own-garden wish.
     */
    @Child(name = FIELD_OWNGARDEN, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_OWNGARDEN, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this request requires own garden")
    protected BooleanDt ourOwnGarden;

    /**
     * Optional boolean for the own-kitchen wish.
     */
    @Child(name = FIELD_OWNKITCHEN, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_OWNKITCHEN, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this request requires own kitchen")
    protected BooleanDt ourOwnKitchen;

    /**
     * Single optional coding rather than a boolean, so the elevator search returns coded strings.
     */
    @Child(name = FIELD_ELEVATOR, type = CodingDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_ELEVATOR, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Elevator to ground/Elevator not to ground/No elevator.")
    protected CodingDt ourElevator;

    /**
     * The annotation names the housing unit location resource as the allowed target, while the
     * field holds plain references (0..*). The unit search returns each reference's value.
     */
    @Child(name = FIELD_UNIT, type = {CuraHousingUnitLocationFHIR.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_UNIT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The type of requested residence")
    protected List<ResourceReferenceDt> ourUnit;

    /**
     * Optional boolean, read from the single extension under EXTURL_FREECHOICE.
     */
    @Child(name = FIELD_FREECHOICE, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_FREECHOICE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this request has to follow the rules by Fritvalgsordningen")
    protected BooleanDt ourFreeChoice;

    /**
     * Single optional coding. It is searched as system|code, with a second |code entry when the
     * system is null.
     */
    @Child(name = FIELD_MUNICIPALITY, type = CodingDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_MUNICIPALITY, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Located in municipality.")
    protected CodingDt ourMunicipality;

    /**
     * Optional boolean for the corridor-flat wish.
     */
    @Child(name = FIELD_CORRIDORFLAT, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_CORRIDORFLAT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this residence should be corridor flat")
    protected BooleanDt ourCorridorFlat;

    /**
     * Zero or more codings. They are read whole from the extension collection, without the size
     * check used for single elements.
     */
    @Child(name = FIELD_PARTOFMUNICIPALITY, type = CodingDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_PARTOFMUNICIPALITY, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Only relevant for units located in KK. The information can be deducted in KGB via the units address.")
    protected List<CodingDt> ourPartOfMunicipality;

    /**
     * Free text held as a StringDt, not a number. Its search value comes from toString rather than
     * getValueAsString.
     */
    @Child(name = FIELD_ACCOMPANYINGCHILDREN, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_ACCOMPANYINGCHILDREN, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates how many children are living at home")
    protected StringDt ourAccompanyingChildren;

    /**
     * Optional boolean. Its search parameter name is roomforExtraBed, with that exact
     * capitalisation.
     */
    @Child(name = FIELD_ROOMFOREXTRABED, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_ROOMFOREXTRABED, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this residence requires a room for extra bed")
    protected BooleanDt ourRoomforExtraBed;

    /**
     * Optional free-text StringDt. Like ourAccompanyingChildren, it is searched through toString.
     */
    @Child(name = FIELD_ADDITIONALINFORMATION, type = StringDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_ADDITIONALINFORMATION, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The additional information for request")
    protected StringDt ourAdditionalInformation;

    /**
     * Optional boolean for the terrace wish.
     */
    @Child(name = FIELD_TERRACE, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_TERRACE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this residence requires a terrace")
    protected BooleanDt ourTerrace;

    /**
     * Optional boolean for the xlHousing wish.
     */
    @Child(name = FIELD_XLHOUSING, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_XLHOUSING, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that this residence requires a xl house")
    protected BooleanDt ourXlHousing;

    /**
     * One of two separate spouse flags. Nothing here stops both this and ourSpouseWithWaitingCase
     * from being true at once.
     */
    @Child(name = FIELD_SPOUSENOWAITINGCASE, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_SPOUSENOWAITINGCASE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that spouse have no waiting case")
    protected BooleanDt ourSpouseNoWaitingCase;

    /**
     * Second spouse flag (0..1). It is read and searched independently of ourSpouseNoWaitingCase.
     */
    @Child(name = FIELD_SPOUSEWITHWAITINGCASE, type = BooleanDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_SPOUSEWITHWAITINGCASE, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Indicates that spouse have a waiting case")
    protected BooleanDt ourSpouseWithWaitingCase;

    /**
     * Optional composite element for a co-residing citizen. It is searched only through the nested
     * cohabitant.identifier and cohabitant.name parameters, which are handed on to this element.
     */
    @Child(name = FIELD_COHABITANT, type = CuraCohabitantDt.class, min = 0, max = 1)
    @Extension(url = EXTURL_COHABITANT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Reference to another citizen that the citizen requests to live with")
    protected CuraCohabitantDt ourCohabitant;

    /**
     * The only extension element declared required (min 1). It backs the patient and subject
     * searches and the PatientAware methods getPatientReference and setPatientReference.
     */
    @Child(name = FIELD_PATIENT, type = CuraCitizenFHIR.class, min = 1, max = 1)
    @Extension(url = EXTURL_PATIENT, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The patient that this ResidenceRequest applies to")
    protected ResourceReferenceDt ourPatient;

    /**
     * Optional boolean, declared last among the extensions and also last in the known-URL list in
     * setValuesFromMap.
     */
    @Child(name = FIELD_PROFILEDNURSINGHOME, type=BooleanDt.class, min=0, max=1)
    @Extension(url = EXTURL_PROFILEDNURSINGHOME, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Determines whether or not the unit is a profiled nursing home.")
    protected BooleanDt ourProfiledNursingHome;

    /**
     * Replaces Basic's own code child (REPLACE_PARENT) and is required and marked as a modifier.
     * It starts filled with a single coding, so a resource built in code carries its type marker
     * without further calls. getCode is blocked, so _getCode is the way to reach it.
     */
    @Child(name = FIELD_CODE, type = CodeableConceptDt.class,order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraResidenceRequest");

    // Parent elements hidden from this profile
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * Hidden with max 0 and REPLACE_PARENT, so the profile exposes no created element. The
     * matching setCreated and getCreated overrides below throw.
     */
    @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    /**
     * Hidden like created. Every identifier accessor inherited from Basic is overridden below to
     * throw UnsupportedOperationException.
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * Hidden like created. Its role is taken by ourPatient, and the subject search parameter is
     * answered from the patient field.
     */
    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubject;


    /**
     * Reports empty only when the Basic part and every field listed here are empty. ourCode starts
     * with a coding, so a new instance reports false unless the code has been replaced by an empty
     * one or set to null. A field added to the class must also be added to this list, or isEmpty
     * will ignore it.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourBalcony, ourNumberOfRoomsMin, ourNumberOfRoomsMax,
            ourDoubleHousing, ourPetsAllowed, ourSuitableForWheelchair, ourMaxRent, ourMinFloor, ourLiftPossible,
            ourTargetGroup, ourStayEndDate, ourStayStartDate, ourTypeOfPlace, ourGuaranteeOfWaitingTimeWeeks,
            ourGuaranteeOfWaitingTimeIndication, ourDaycareNumberOfDaysPerWeek, ourMaxAreaGross, ourMinAreaGross,
            ourQuarter, ourOwnGarden, ourOwnKitchen, ourElevator, ourUnit, ourFreeChoice, ourMunicipality,
            ourCorridorFlat, ourPartOfMunicipality, ourAccompanyingChildren, ourRoomforExtraBed,
            ourAdditionalInformation, ourTerrace, ourXlHousing, ourSpouseNoWaitingCase, ourSpouseWithWaitingCase,
            ourCohabitant, ourPatient, ourProfiledNursingHome, ourCode);
    }

    /**
     * Collects populated elements of the requested type through ElementUtil, drawing only on the
     * fields of this class. Unlike isEmpty, it does not consult the parent. The field list must
     * stay identical to the one in isEmpty.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourBalcony, ourNumberOfRoomsMin, ourNumberOfRoomsMax,
            ourDoubleHousing, ourPetsAllowed, ourSuitableForWheelchair, ourMaxRent, ourMinFloor, ourLiftPossible,
            ourTargetGroup, ourStayEndDate, ourStayStartDate, ourTypeOfPlace, ourGuaranteeOfWaitingTimeWeeks,
            ourGuaranteeOfWaitingTimeIndication, ourDaycareNumberOfDaysPerWeek, ourMaxAreaGross, ourMinAreaGross,
            ourQuarter, ourOwnGarden, ourOwnKitchen, ourElevator, ourUnit, ourFreeChoice, ourMunicipality,
            ourCorridorFlat, ourPartOfMunicipality, ourAccompanyingChildren, ourRoomforExtraBed,
            ourAdditionalInformation, ourTerrace, ourXlHousing, ourSpouseNoWaitingCase, ourSpouseWithWaitingCase,
            ourCohabitant, ourPatient, ourProfiledNursingHome, ourCode);
    }


    /**
     * Balcony
     */
    public BooleanDt _getBalcony() {
        // Creates and stores an empty BooleanDt on first call, so the getter never returns null,
        // but it leaves a non-null field behind. Afterwards the balcony search sees a field with
        // no value and yields nothing once null is filtered out. Every _get method in this class
        // follows the same pattern.
        if (ourBalcony == null) {
            ourBalcony = new BooleanDt();
        }
        return ourBalcony;
    }

    /**
     * Stores the given element itself, with no copy, and returns this so calls can be chained.
     * Passing null clears the element, and the next _getBalcony call then creates a fresh empty
     * one. Every _set method here behaves the same way.
     */
    public CuraResidenceRequestFHIR _setBalcony(BooleanDt theValue) {
        ourBalcony = theValue;
        return this;
    }

    /**
     * Number Of Rooms Min
     */
    public IntegerDt _getNumberOfRoomsMin() {
        // Same lazy pattern for an IntegerDt. A freshly created one has no value, so a caller that
        // unboxes getValue() must first check for null to avoid a NullPointerException.
        if (ourNumberOfRoomsMin == null) {
            ourNumberOfRoomsMin = new IntegerDt();
        }
        return ourNumberOfRoomsMin;
    }

    public CuraResidenceRequestFHIR _setNumberOfRoomsMin(IntegerDt theValue) {
        ourNumberOfRoomsMin = theValue;
        return this;
    }

    /**
     * Number Of Rooms Max
     */
    public IntegerDt _getNumberOfRoomsMax() {
        // Lazily created like the lower bound. Reading it does not set any number.
        if (ourNumberOfRoomsMax == null) {
            ourNumberOfRoomsMax = new IntegerDt();
        }
        return ourNumberOfRoomsMax;
    }

    public CuraResidenceRequestFHIR _setNumberOfRoomsMax(IntegerDt theValue) {
        ourNumberOfRoomsMax = theValue;
        return this;
    }

    /**
     * Double Housing
     */
    public BooleanDt _getDoubleHousing() {
        // Same lazy creation. Calling it just to test the value leaves an empty BooleanDt stored
        // in the field.
        if (ourDoubleHousing == null) {
            ourDoubleHousing = new BooleanDt();
        }
        return ourDoubleHousing;
    }

    public CuraResidenceRequestFHIR _setDoubleHousing(BooleanDt theValue) {
        ourDoubleHousing = theValue;
        return this;
    }

    /**
     * Pets Allowed
     */
    public List<CodingDt> _getPetsAllowed() {
        // List fields start as a new ArrayList on first access. The returned list is the stored
        // one, so adding codings to it changes this resource directly.
        if (ourPetsAllowed == null) {
            ourPetsAllowed = new ArrayList<>();
        }
        return ourPetsAllowed;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list also
     * appear in this resource. Null clears the field.
     */
    public CuraResidenceRequestFHIR _setPetsAllowed(List<CodingDt> theValue) {
        ourPetsAllowed = theValue;
        return this;
    }

    /**
     * Suitable For Wheelchair
     */
    public BooleanDt _getSuitableForWheelchair() {
        if (ourSuitableForWheelchair == null) {
            ourSuitableForWheelchair = new BooleanDt();
        }
        return ourSuitableForWheelchair;
    }

    public CuraResidenceRequestFHIR _setSuitableForWheelchair(BooleanDt theValue) {
        ourSuitableForWheelchair = theValue;
        return this;
    }

    /**
     * Max Rent
     */
    public DecimalDt _getMaxRent() {
        // Lazily creates an empty DecimalDt. Its getValue() stays null until a value is set.
        if (ourMaxRent == null) {
            ourMaxRent = new DecimalDt();
        }
        return ourMaxRent;
    }

    public CuraResidenceRequestFHIR _setMaxRent(DecimalDt theValue) {
        ourMaxRent = theValue;
        return this;
    }

    /**
     * Min Floor
     */
    public IntegerDt _getMinFloor() {
        // Same lazy pattern. The stored IntegerDt carries no floor number until one is set.
        if (ourMinFloor == null) {
            ourMinFloor = new IntegerDt();
        }
        return ourMinFloor;
    }

    public CuraResidenceRequestFHIR _setMinFloor(IntegerDt theValue) {
        ourMinFloor = theValue;
        return this;
    }

    /**
     * Lift Possible
     */
    public BooleanDt _getLiftPossible() {
        if (ourLiftPossible == null) {
            ourLiftPossible = new BooleanDt();
        }
        return ourLiftPossible;
    }

    public CuraResidenceRequestFHIR _setLiftPossible(BooleanDt theValue) {
        ourLiftPossible = theValue;
        return this;
    }

    /**
     * Target Group
     */
    public List<CodingDt> _getTargetGroup() {
        // Returns the stored list, creating an empty one if none exists, so callers can append
        // codings without checking for null.
        if (ourTargetGroup == null) {
            ourTargetGroup = new ArrayList<>();
        }
        return ourTargetGroup;
    }

    public CuraResidenceRequestFHIR _setTargetGroup(List<CodingDt> theValue) {
        ourTargetGroup = theValue;
        return this;
    }

    /**
     * Stay End Date
     */
    public DateTimeDt _getStayEndDate() {
        // Lazily creates an empty DateTimeDt. It holds no date until one is set, and
        // getValueAsString on it gives null.
        if (ourStayEndDate == null) {
            ourStayEndDate = new DateTimeDt();
        }
        return ourStayEndDate;
    }

    public CuraResidenceRequestFHIR _setStayEndDate(DateTimeDt theValue) {
        ourStayEndDate = theValue;
        return this;
    }

    /**
     * Stay Start Date
     */
    public DateTimeDt _getStayStartDate() {
        // Same lazy creation as the end date. The start and end elements are separate objects.
        if (ourStayStartDate == null) {
            ourStayStartDate = new DateTimeDt();
        }
        return ourStayStartDate;
    }

    public CuraResidenceRequestFHIR _setStayStartDate(DateTimeDt theValue) {
        ourStayStartDate = theValue;
        return this;
    }

    /**
     * Type Of Place
     */
    public List<CodingDt> _getTypeOfPlace() {
        // Returns the live list of type-of-place codings, creating it on first access.
        if (ourTypeOfPlace == null) {
            ourTypeOfPlace = new ArrayList<>();
        }
        return ourTypeOfPlace;
    }

    public CuraResidenceRequestFHIR _setTypeOfPlace(List<CodingDt> theValue) {
        ourTypeOfPlace = theValue;
        return this;
    }

    /**
     * Guarantee Of Waiting Time Weeks
     */
    public CodingDt _getGuaranteeOfWaitingTimeWeeks() {
        // Lazily creates an empty CodingDt. A search on it yields null|null, because the case
        // concatenates the null system and code.
        if (ourGuaranteeOfWaitingTimeWeeks == null) {
            ourGuaranteeOfWaitingTimeWeeks = new CodingDt();
        }
        return ourGuaranteeOfWaitingTimeWeeks;
    }

    public CuraResidenceRequestFHIR _setGuaranteeOfWaitingTimeWeeks(CodingDt theValue) {
        ourGuaranteeOfWaitingTimeWeeks = theValue;
        return this;
    }

    /**
     * Guarantee Of Waiting Time Indication
     */
    public BooleanDt _getGuaranteeOfWaitingTimeIndication() {
        if (ourGuaranteeOfWaitingTimeIndication == null) {
            ourGuaranteeOfWaitingTimeIndication = new BooleanDt();
        }
        return ourGuaranteeOfWaitingTimeIndication;
    }

    public CuraResidenceRequestFHIR _setGuaranteeOfWaitingTimeIndication(BooleanDt theValue) {
        ourGuaranteeOfWaitingTimeIndication = theValue;
        return this;
    }

    /**
     * Daycare Number Of Days Per Week
     */
    public IntegerDt _getDaycareNumberOfDaysPerWeek() {
        // Same lazy pattern. A read leaves an IntegerDt with no value in the field.
        if (ourDaycareNumberOfDaysPerWeek == null) {
            ourDaycareNumberOfDaysPerWeek = new IntegerDt();
        }
        return ourDaycareNumberOfDaysPerWeek;
    }

    public CuraResidenceRequestFHIR _setDaycareNumberOfDaysPerWeek(IntegerDt theValue) {
        ourDaycareNumberOfDaysPerWeek = theValue;
        return this;
    }

    /**
     * Max Area Gross
     */
    public DecimalDt _getMaxAreaGross() {
        if (ourMaxAreaGross == null) {
            ourMaxAreaGross = new DecimalDt();
        }
        return ourMaxAreaGross;
    }

    public CuraResidenceRequestFHIR _setMaxAreaGross(DecimalDt theValue) {
        ourMaxAreaGross = theValue;
        return this;
    }

    /**
     * Min Area Gross
     */
    public DecimalDt _getMinAreaGross() {
        if (ourMinAreaGross == null) {
            ourMinAreaGross = new DecimalDt();
        }
        return ourMinAreaGross;
    }

    public CuraResidenceRequestFHIR _setMinAreaGross(DecimalDt theValue) {
        ourMinAreaGross = theValue;
        return this;
    }

    /**
     * Quarter
     */
    public List<CodingDt> _getQuarter() {
        // Returns the live list, creating it if needed. Order is preserved in search output.
        if (ourQuarter == null) {
            ourQuarter = new ArrayList<>();
        }
        return ourQuarter;
    }

    public CuraResidenceRequestFHIR _setQuarter(List<CodingDt> theValue) {
        ourQuarter = theValue;
        return this;
    }

    /**
     * Own Garden
     */
    public BooleanDt _getOwnGarden() {
        if (ourOwnGarden == null) {
            ourOwnGarden = new BooleanDt();
        }
        return ourOwnGarden;
    }

    public CuraResidenceRequestFHIR _setOwnGarden(BooleanDt theValue) {
        ourOwnGarden = theValue;
        return this;
    }

    /**
     * Own Kitchen
     */
    public BooleanDt _getOwnKitchen() {
        if (ourOwnKitchen == null) {
            ourOwnKitchen = new BooleanDt();
        }
        return ourOwnKitchen;
    }

    public CuraResidenceRequestFHIR _setOwnKitchen(BooleanDt theValue) {
        ourOwnKitchen = theValue;
        return this;
    }

    /**
     * Elevator
     */
    public CodingDt _getElevator() {
        // Lazily creates an empty CodingDt for the elevator element.
        if (ourElevator == null) {
            ourElevator = new CodingDt();
        }
        return ourElevator;
    }

    public CuraResidenceRequestFHIR _setElevator(CodingDt theValue) {
        ourElevator = theValue;
        return this;
    }

    /**
     * Unit
     */
    public List<ResourceReferenceDt> _getUnit() {
        // Returns the live list of unit references, creating an empty ArrayList on first call.
        if (ourUnit == null) {
            ourUnit = new ArrayList<>();
        }
        return ourUnit;
    }

    /**
     * Stores the caller's reference list as is. Null clears it.
     */
    public CuraResidenceRequestFHIR _setUnit(List<ResourceReferenceDt> theValue) {
        ourUnit = theValue;
        return this;
    }

    /**
     * Free Choice
     */
    public BooleanDt _getFreeChoice() {
        if (ourFreeChoice == null) {
            ourFreeChoice = new BooleanDt();
        }
        return ourFreeChoice;
    }

    public CuraResidenceRequestFHIR _setFreeChoice(BooleanDt theValue) {
        ourFreeChoice = theValue;
        return this;
    }

    /**
     * Municipality
     */
    public CodingDt _getMunicipality() {
        // Lazily creates an empty CodingDt. system and code stay null until set.
        if (ourMunicipality == null) {
            ourMunicipality = new CodingDt();
        }
        return ourMunicipality;
    }

    public CuraResidenceRequestFHIR _setMunicipality(CodingDt theValue) {
        ourMunicipality = theValue;
        return this;
    }

    /**
     * Corridor Flat
     */
    public BooleanDt _getCorridorFlat() {
        if (ourCorridorFlat == null) {
            ourCorridorFlat = new BooleanDt();
        }
        return ourCorridorFlat;
    }

    public CuraResidenceRequestFHIR _setCorridorFlat(BooleanDt theValue) {
        ourCorridorFlat = theValue;
        return this;
    }

    /**
     * Part Of Municipality
     */
    public List<CodingDt> _getPartOfMunicipality() {
        if (ourPartOfMunicipality == null) {
            ourPartOfMunicipality = new ArrayList<>();
        }
        return ourPartOfMunicipality;
    }

    public CuraResidenceRequestFHIR _setPartOfMunicipality(List<CodingDt> theValue) {
        ourPartOfMunicipality = theValue;
        return this;
    }

    /**
     * Accompanying Children
     */
    public StringDt _getAccompanyingChildren() {
        // Lazily creates an empty StringDt for the free-text children note.
        if (ourAccompanyingChildren == null) {
            ourAccompanyingChildren = new StringDt();
        }
        return ourAccompanyingChildren;
    }

    public CuraResidenceRequestFHIR _setAccompanyingChildren(StringDt theValue) {
        ourAccompanyingChildren = theValue;
        return this;
    }

    /**
     * Room for Extra Bed
     */
    public BooleanDt _getRoomforExtraBed() {
        if (ourRoomforExtraBed == null) {
            ourRoomforExtraBed = new BooleanDt();
        }
        return ourRoomforExtraBed;
    }

    public CuraResidenceRequestFHIR _setRoomforExtraBed(BooleanDt theValue) {
        ourRoomforExtraBed = theValue;
        return this;
    }

    /**
     * Additional Information
     */
    public StringDt _getAdditionalInformation() {
        // Same lazy creation for the additional-information text.
        if (ourAdditionalInformation == null) {
            ourAdditionalInformation = new StringDt();
        }
        return ourAdditionalInformation;
    }

    public CuraResidenceRequestFHIR _setAdditionalInformation(StringDt theValue) {
        ourAdditionalInformation = theValue;
        return this;
    }

    /**
     * Terrace
     */
    public BooleanDt _getTerrace() {
        if (ourTerrace == null) {
            ourTerrace = new BooleanDt();
        }
        return ourTerrace;
    }

    public CuraResidenceRequestFHIR _setTerrace(BooleanDt theValue) {
        ourTerrace = theValue;
        return this;
    }

    /**
     * XL Housing
     */
    public BooleanDt _getXlHousing() {
        if (ourXlHousing == null) {
            ourXlHousing = new BooleanDt();
        }
        return ourXlHousing;
    }

    public CuraResidenceRequestFHIR _setXlHousing(BooleanDt theValue) {
        ourXlHousing = theValue;
        return this;
    }

    /**
     * Spouse No Waiting Case
     */
    public BooleanDt _getSpouseNoWaitingCase() {
        if (ourSpouseNoWaitingCase == null) {
            ourSpouseNoWaitingCase = new BooleanDt();
        }
        return ourSpouseNoWaitingCase;
    }

    public CuraResidenceRequestFHIR _setSpouseNoWaitingCase(BooleanDt theValue) {
        ourSpouseNoWaitingCase = theValue;
        return this;
    }

    /**
     * Spouse With Waiting Case
     */
    public BooleanDt _getSpouseWithWaitingCase() {
        if (ourSpouseWithWaitingCase == null) {
            ourSpouseWithWaitingCase = new BooleanDt();
        }
        return ourSpouseWithWaitingCase;
    }

    public CuraResidenceRequestFHIR _setSpouseWithWaitingCase(BooleanDt theValue) {
        ourSpouseWithWaitingCase = theValue;
        return this;
    }

    /**
     * Cohabitant
     */
    public CuraCohabitantDt _getCohabitant() {
        // Creates an empty cohabitant element on first use. After this, the nested cohabitant
        // searches delegate to it instead of returning nothing.
        if (ourCohabitant == null) {
            ourCohabitant = new CuraCohabitantDt();
        }
        return ourCohabitant;
    }

    public CuraResidenceRequestFHIR _setCohabitant(CuraCohabitantDt theValue) {
        ourCohabitant = theValue;
        return this;
    }

    /**
     * Patient
     */
    public ResourceReferenceDt _getPatient() {
        // Creating an empty reference here gives getPatientReference and setPatientReference an
        // object to work on. It also means the patient search then finds a non-null field, which
        // yields no value until a reference is set.
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;

    }

    /**
     * Replaces the whole reference object, whereas setPatientReference keeps the existing object
     * and only changes its reference id.
     */
    public CuraResidenceRequestFHIR _setPatient(ResourceReferenceDt theValue) {
        ourPatient = theValue;
        return this;
    }

    /**
     * Profiled Nursing Home
     */
    public BooleanDt _getProfiledNursingHome() {
        if (ourProfiledNursingHome == null) {
            ourProfiledNursingHome = new BooleanDt();
        }
        return ourProfiledNursingHome;
    }

    /**
     * Same fluent setter pattern. Null removes the profiled-nursing-home flag.
     */
    public CuraResidenceRequestFHIR _setProfiledNursingHome(BooleanDt theValue) {
        ourProfiledNursingHome = theValue;
        return this;
    }

       /** 
        * Code
        */
        public CodeableConceptDt _getCode() {
                // Creates an empty code only when the field is null. Normally it returns the
                // coding filled in when the field was declared. There is no _setCode, and setCode
                // throws, so the code is changed through this getter or through setValuesFromMap.
                if (ourCode == null) {
                        ourCode = new CodeableConceptDt();
                }
                return ourCode;
        }


    /**
      * Sets field values from a map of hapi rules objects to FHIR Resource
      * @param valueMap the value map with values
      */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Copies the id and contained resources first, then fills every field in declaration
        // order. Every field is reassigned from the utility's result, so calling this on an
        // instance that already holds data replaces those values instead of merging with them.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // The contained resources come from the contained entry of the map, which is handed to the
        // utility as is, even when that entry is absent.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // The extension entry must be an Apache Commons MultiValuedMap keyed by extension URL, or
        // the cast throws ClassCastException; when the entry is absent, every later lookup gets
        // null. Each single-valued block first calls validateMaxSizeOfList with limit 1, then
        // casts the collection to a List and takes its first value. containsKey is true only when
        // a URL has at least one value, so iterator().next() always finds an element. List-valued
        // blocks pass the whole collection on without a size check.
        MultiValuedMap extension = valueMap.get("extension") != null ? (MultiValuedMap) valueMap.get("extension") : null;
  
         /** 
          * Balcony
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_BALCONY) : null, EXTURL_BALCONY, 1);
          //Single extension         
          ourBalcony = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_BALCONY) ? ((List<?>)extension.get(EXTURL_BALCONY)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Number Of Rooms Min
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_NUMBEROFROOMSMIN) : null, EXTURL_NUMBEROFROOMSMIN, 1);
          //Single extension         
          ourNumberOfRoomsMin = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_NUMBEROFROOMSMIN) ? ((List<?>)extension.get(EXTURL_NUMBEROFROOMSMIN)).iterator().next(): null, IntegerDt.class, this);
  
          
         /** 
          * Number Of Rooms Max
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_NUMBEROFROOMSMAX) : null, EXTURL_NUMBEROFROOMSMAX, 1);
          //Single extension         
          ourNumberOfRoomsMax = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_NUMBEROFROOMSMAX) ? ((List<?>)extension.get(EXTURL_NUMBEROFROOMSMAX)).iterator().next(): null, IntegerDt.class, this);
  
          
         /** 
          * Double Housing
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_DOUBLEHOUSING) : null, EXTURL_DOUBLEHOUSING, 1);
          //Single extension         
          ourDoubleHousing = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_DOUBLEHOUSING) ? ((List<?>)extension.get(EXTURL_DOUBLEHOUSING)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Pets Allowed
          */
          //Multiple extension    
          ourPetsAllowed = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extension != null && extension.containsKey(EXTURL_PETSALLOWED) ? extension.get(EXTURL_PETSALLOWED) : null, CodingDt.class, this);
         
        
          
         /** 
          * Suitable For Wheelchair
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_SUITABLEFORWHEELCHAIR) : null, EXTURL_SUITABLEFORWHEELCHAIR, 1);
          //Single extension         
          ourSuitableForWheelchair = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_SUITABLEFORWHEELCHAIR) ? ((List<?>)extension.get(EXTURL_SUITABLEFORWHEELCHAIR)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Max Rent
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_MAXRENT) : null, EXTURL_MAXRENT, 1);
          //Single extension         
          ourMaxRent = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_MAXRENT) ? ((List<?>)extension.get(EXTURL_MAXRENT)).iterator().next(): null, DecimalDt.class, this);
  
          
         /** 
          * Min Floor
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_MINFLOOR) : null, EXTURL_MINFLOOR, 1);
          //Single extension         
          ourMinFloor = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_MINFLOOR) ? ((List<?>)extension.get(EXTURL_MINFLOOR)).iterator().next(): null, IntegerDt.class, this);
  
          
         /** 
          * Lift Possible
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_LIFTPOSSIBLE) : null, EXTURL_LIFTPOSSIBLE, 1);
          //Single extension         
          ourLiftPossible = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_LIFTPOSSIBLE) ? ((List<?>)extension.get(EXTURL_LIFTPOSSIBLE)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Target Group
          */
          //Multiple extension    
          ourTargetGroup = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extension != null && extension.containsKey(EXTURL_TARGETGROUP) ? extension.get(EXTURL_TARGETGROUP) : null, CodingDt.class, this);
         
        
          
         /** 
          * Stay End Date
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_STAYENDDATE) : null, EXTURL_STAYENDDATE, 1);
          //Single extension         
          ourStayEndDate = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_STAYENDDATE) ? ((List<?>)extension.get(EXTURL_STAYENDDATE)).iterator().next(): null, DateTimeDt.class, this);
  
          
         /** 
          * Stay Start Date
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_STAYSTARTDATE) : null, EXTURL_STAYSTARTDATE, 1);
          //Single extension         
          ourStayStartDate = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_STAYSTARTDATE) ? ((List<?>)extension.get(EXTURL_STAYSTARTDATE)).iterator().next(): null, DateTimeDt.class, this);
  
          
         /** 
          * Type Of Place
          */
          //Multiple extension    
          ourTypeOfPlace = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extension != null && extension.containsKey(EXTURL_TYPEOFPLACE) ? extension.get(EXTURL_TYPEOFPLACE) : null, CodingDt.class, this);
         
        
          
         /** 
          * Guarantee Of Waiting Time Weeks
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_GUARANTEEOFWAITINGTIMEWEEKS) : null, EXTURL_GUARANTEEOFWAITINGTIMEWEEKS, 1);
          //Single extension         
          ourGuaranteeOfWaitingTimeWeeks = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_GUARANTEEOFWAITINGTIMEWEEKS) ? ((List<?>)extension.get(EXTURL_GUARANTEEOFWAITINGTIMEWEEKS)).iterator().next(): null, CodingDt.class, this);
  
          
         /** 
          * Guarantee Of Waiting Time Indication
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_GUARANTEEOFWAITINGTIMEINDICATION) : null, EXTURL_GUARANTEEOFWAITINGTIMEINDICATION, 1);
          //Single extension         
          ourGuaranteeOfWaitingTimeIndication = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_GUARANTEEOFWAITINGTIMEINDICATION) ? ((List<?>)extension.get(EXTURL_GUARANTEEOFWAITINGTIMEINDICATION)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Daycare Number Of Days Per Week
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_DAYCARENUMBEROFDAYSPERWEEK) : null, EXTURL_DAYCARENUMBEROFDAYSPERWEEK, 1);
          //Single extension         
          ourDaycareNumberOfDaysPerWeek = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_DAYCARENUMBEROFDAYSPERWEEK) ? ((List<?>)extension.get(EXTURL_DAYCARENUMBEROFDAYSPERWEEK)).iterator().next(): null, IntegerDt.class, this);
  
          
         /** 
          * Max Area Gross
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_MAXAREAGROSS) : null, EXTURL_MAXAREAGROSS, 1);
          //Single extension         
          ourMaxAreaGross = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_MAXAREAGROSS) ? ((List<?>)extension.get(EXTURL_MAXAREAGROSS)).iterator().next(): null, DecimalDt.class, this);
  
          
         /** 
          * Min Area Gross
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_MINAREAGROSS) : null, EXTURL_MINAREAGROSS, 1);
          //Single extension         
          ourMinAreaGross = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_MINAREAGROSS) ? ((List<?>)extension.get(EXTURL_MINAREAGROSS)).iterator().next(): null, DecimalDt.class, this);
  
          
         /** 
          * Quarter
          */
          //Multiple extension    
          ourQuarter = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extension != null && extension.containsKey(EXTURL_QUARTER) ? extension.get(EXTURL_QUARTER) : null, CodingDt.class, this);
         
        
          
         /** 
          * Own Garden
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_OWNGARDEN) : null, EXTURL_OWNGARDEN, 1);
          //Single extension         
          ourOwnGarden = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_OWNGARDEN) ? ((List<?>)extension.get(EXTURL_OWNGARDEN)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Own Kitchen
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_OWNKITCHEN) : null, EXTURL_OWNKITCHEN, 1);
          //Single extension         
          ourOwnKitchen = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_OWNKITCHEN) ? ((List<?>)extension.get(EXTURL_OWNKITCHEN)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Elevator
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_ELEVATOR) : null, EXTURL_ELEVATOR, 1);
          //Single extension         
          ourElevator = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_ELEVATOR) ? ((List<?>)extension.get(EXTURL_ELEVATOR)).iterator().next(): null, CodingDt.class, this);
  
          
         /** 
          * Unit
          */
          //Multiple extension    
          ourUnit = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extension != null && extension.containsKey(EXTURL_UNIT) ? extension.get(EXTURL_UNIT) : null, ResourceReferenceDt.class, this);
         
        
          
         /** 
          * Free Choice
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_FREECHOICE) : null, EXTURL_FREECHOICE, 1);
          //Single extension         
          ourFreeChoice = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_FREECHOICE) ? ((List<?>)extension.get(EXTURL_FREECHOICE)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Municipality
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_MUNICIPALITY) : null, EXTURL_MUNICIPALITY, 1);
          //Single extension         
          ourMunicipality = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_MUNICIPALITY) ? ((List<?>)extension.get(EXTURL_MUNICIPALITY)).iterator().next(): null, CodingDt.class, this);
  
          
         /** 
          * Corridor Flat
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_CORRIDORFLAT) : null, EXTURL_CORRIDORFLAT, 1);
          //Single extension         
          ourCorridorFlat = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_CORRIDORFLAT) ? ((List<?>)extension.get(EXTURL_CORRIDORFLAT)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Part Of Municipality
          */
          //Multiple extension    
          ourPartOfMunicipality = ValueFromObjectUtil.getValueFromObjectInList(valueMap, extension != null && extension.containsKey(EXTURL_PARTOFMUNICIPALITY) ? extension.get(EXTURL_PARTOFMUNICIPALITY) : null, CodingDt.class, this);
         
        
          
         /** 
          * Accompanying Children
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_ACCOMPANYINGCHILDREN) : null, EXTURL_ACCOMPANYINGCHILDREN, 1);
          //Single extension         
          ourAccompanyingChildren = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_ACCOMPANYINGCHILDREN) ? ((List<?>)extension.get(EXTURL_ACCOMPANYINGCHILDREN)).iterator().next(): null, StringDt.class, this);
  
          
         /** 
          * Room for Extra Bed
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_ROOMFOREXTRABED) : null, EXTURL_ROOMFOREXTRABED, 1);
          //Single extension         
          ourRoomforExtraBed = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_ROOMFOREXTRABED) ? ((List<?>)extension.get(EXTURL_ROOMFOREXTRABED)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Additional Information
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_ADDITIONALINFORMATION) : null, EXTURL_ADDITIONALINFORMATION, 1);
          //Single extension         
          ourAdditionalInformation = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_ADDITIONALINFORMATION) ? ((List<?>)extension.get(EXTURL_ADDITIONALINFORMATION)).iterator().next(): null, StringDt.class, this);
  
          
         /** 
          * Terrace
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_TERRACE) : null, EXTURL_TERRACE, 1);
          //Single extension         
          ourTerrace = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_TERRACE) ? ((List<?>)extension.get(EXTURL_TERRACE)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * XL Housing
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_XLHOUSING) : null, EXTURL_XLHOUSING, 1);
          //Single extension         
          ourXlHousing = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_XLHOUSING) ? ((List<?>)extension.get(EXTURL_XLHOUSING)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Spouse No Waiting Case
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_SPOUSENOWAITINGCASE) : null, EXTURL_SPOUSENOWAITINGCASE, 1);
          //Single extension         
          ourSpouseNoWaitingCase = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_SPOUSENOWAITINGCASE) ? ((List<?>)extension.get(EXTURL_SPOUSENOWAITINGCASE)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Spouse With Waiting Case
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_SPOUSEWITHWAITINGCASE) : null, EXTURL_SPOUSEWITHWAITINGCASE, 1);
          //Single extension         
          ourSpouseWithWaitingCase = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_SPOUSEWITHWAITINGCASE) ? ((List<?>)extension.get(EXTURL_SPOUSEWITHWAITINGCASE)).iterator().next(): null, BooleanDt.class, this);
  
          
         /** 
          * Cohabitant
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_COHABITANT) : null, EXTURL_COHABITANT, 1);
          //Single extension         
          ourCohabitant = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_COHABITANT) ? ((List<?>)extension.get(EXTURL_COHABITANT)).iterator().next(): null, CuraCohabitantDt.class, this);
  
          
         /** 
          * Patient
          */
          ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_PATIENT) : null, EXTURL_PATIENT, 1);
          //Single extension         
          ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_PATIENT) ? ((List<?>)extension.get(EXTURL_PATIENT)).iterator().next(): null, ResourceReferenceDt.class, this);
  
         
        /** 
         * Profiled Nursing Home
        */
        ValueFromObjectUtil.validateMaxSizeOfList(extension != null ? extension.get(EXTURL_PROFILEDNURSINGHOME) : null, EXTURL_PROFILEDNURSINGHOME, 1);
        //Single extension
        ourProfiledNursingHome = ValueFromObjectUtil.getValueFromObject(valueMap,extension != null && extension.containsKey(EXTURL_PROFILEDNURSINGHOME) ? ((List<?>)extension.get(EXTURL_PROFILEDNURSINGHOME)).iterator().next(): null, BooleanDt.class, this);

        
     
         /** 
          * Code
          */
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
                // Code is a core element, so it is read from the top level of valueMap rather than
                // from the extensions, after validateMaxSizeOfList allows at most one entry. If
                // the value is a List, only its element at index 0 is used; otherwise the value
                // itself is passed. For example, a one-element list holding a coding map yields
                // that map.
                ourCode = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.get(FIELD_CODE) instanceof List<?> ? ((List<?>)valueMap.get(FIELD_CODE)).get(0): valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
  
          
        // Runs last, after all known fields are set, with all the EXTURL constants of this class.
        // An extension added to the class must be added to this list as well as to its field,
        // annotation and lookup block.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_BALCONY,EXTURL_NUMBEROFROOMSMIN,EXTURL_NUMBEROFROOMSMAX,EXTURL_DOUBLEHOUSING,EXTURL_PETSALLOWED,EXTURL_SUITABLEFORWHEELCHAIR,EXTURL_MAXRENT,EXTURL_MINFLOOR,EXTURL_LIFTPOSSIBLE,EXTURL_TARGETGROUP,EXTURL_STAYENDDATE,EXTURL_STAYSTARTDATE,EXTURL_TYPEOFPLACE,EXTURL_GUARANTEEOFWAITINGTIMEWEEKS,EXTURL_GUARANTEEOFWAITINGTIMEINDICATION,EXTURL_DAYCARENUMBEROFDAYSPERWEEK,EXTURL_MAXAREAGROSS,EXTURL_MINAREAGROSS,EXTURL_QUARTER,EXTURL_OWNGARDEN,EXTURL_OWNKITCHEN,EXTURL_ELEVATOR,EXTURL_UNIT,EXTURL_FREECHOICE,EXTURL_MUNICIPALITY,EXTURL_CORRIDORFLAT,EXTURL_PARTOFMUNICIPALITY,EXTURL_ACCOMPANYINGCHILDREN,EXTURL_ROOMFOREXTRABED,EXTURL_ADDITIONALINFORMATION,EXTURL_TERRACE,EXTURL_XLHOUSING,EXTURL_SPOUSENOWAITINGCASE,EXTURL_SPOUSEWITHWAITINGCASE,EXTURL_COHABITANT,EXTURL_PATIENT, EXTURL_PROFILEDNURSINGHOME), valueMap);
      }
  
      /**
       * Returns the field for the internal patient reference field
       * @return The patient reference field
       */
      @Override
      public IdDt getPatientReference() {
           // Goes through _getPatient. On a resource with no patient, it first creates an empty
           // reference object and reads from that instead of failing on null.
           return _getPatient().getReference();
      }
  
      /**
       * Sets the internal patient reference field to a reference
       * @param id A reference to the patient
       */
      @Override
      public void setPatientReference(IdDt id){
           // Also creates the patient reference if needed, then sets only its reference id. Any
           // other content of an existing reference object is kept.
           _getPatient().setReference(id);
      }
  
  
  
    /**
     * Maps a search parameter name to the strings this resource holds for it. An unknown name
     * matches no case and yields an empty list. A null name throws NullPointerException, because a
     * Java switch on a String dereferences it. Each case adds nothing when its field is null, and
     * entries equal to null, "null" or "" are removed before returning.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> result = new ArrayList<>();

        switch (searchParam) {
            // subject is answered from the patient field, since Basic's own subject element is
            // hidden in this profile. Both names give the same patient reference value.
            case "subject":
            case FIELD_PATIENT:
                if (ourPatient != null) {
                    result.add(ourPatient.getReference().getValue());
                }
                break;
            // Returns the resource id value only when an id is set, so a resource not yet given an
            // id contributes nothing.
            case "_id":
                if (!getId().isEmpty()) {
                    result.add(this.getId().getValue());
                }
                break;
            // Boolean fields are returned through getValueAsString, giving true or false. An
            // element created empty by its getter yields null, which the final filter removes.
            case "balcony":
                if (ourBalcony != null) {
                    result.add(ourBalcony.getValueAsString());
                }
                break;

            case "numberOfRoomsMin":
                if (ourNumberOfRoomsMin != null) {
                    result.add(ourNumberOfRoomsMin.getValueAsString());
                }
                break;
            case "numberOfRoomsMax":
                if (ourNumberOfRoomsMax != null) {
                    result.add(ourNumberOfRoomsMax.getValueAsString());
                }
                break;
            case "doubleHousing":
                if (ourDoubleHousing != null) {
                    result.add(ourDoubleHousing.getValueAsString());
                }
                break;
            // Each coding adds system|code: system s with code dog gives s|dog. When the system is
            // null, concatenation gives null|dog, and a second entry |dog is added so a search
            // that gives only |dog can still match. Every coded case below uses the same two-entry
            // rule.
            case "petsAllowed":
                if (ourPetsAllowed != null) {
                    for (CodingDt cdt : ourPetsAllowed) {
                        String system = cdt.getSystem();
                        result.add(system + "|" + cdt.getCode());
                        //To enable more general searches if the system param is not included
                        if (system == null) {
                            result.add("|" + cdt.getCode());
                        }
                    }
                }
                break;
            case "suitableForWheelchair":
                if (ourSuitableForWheelchair != null) {
                    result.add(ourSuitableForWheelchair.getValueAsString());
                }
                break;
            // Decimal values are returned as their string form, so a match depends on the exact
            // text, such as 6500 versus 6500.0.
            case "maxRent":
                if (ourMaxRent != null) {
                    result.add(ourMaxRent.getValueAsString());
                }
                break;
            case "minFloor":
                if (ourMinFloor != null) {
                    result.add(ourMinFloor.getValueAsString());
                }
                break;
            case "liftPossible":
                if (ourLiftPossible != null) {
                    result.add(ourLiftPossible.getValueAsString());
                }
                break;
            case "targetGroup":
                if (ourTargetGroup != null) {
                    for (CodingDt cdt : ourTargetGroup) {
                        String system = cdt.getSystem();
                        result.add(system + "|" + cdt.getCode());
                        //To enable more general searches if the system param is not included
                        if (system == null) {
                            result.add("|" + cdt.getCode());
                        }
                    }
                }
                break;
            // Date values are compared as the text from getValueAsString, including whatever
            // precision the element was stored with.
            case "stayEndDate":
                if (ourStayEndDate != null) {
                    result.add(ourStayEndDate.getValueAsString());
                }
                break;
            case "stayStartDate":
                if (ourStayStartDate != null) {
                    result.add(ourStayStartDate.getValueAsString());
                }
                break;
            case "typeOfPlace":
                if (ourTypeOfPlace != null) {
                    for (CodingDt cdt : ourTypeOfPlace) {
                        String system = cdt.getSystem();
                        result.add(system + "|" + cdt.getCode());
                        //To enable more general searches if the system param is not included
                        if (system == null) {
                            result.add("|" + cdt.getCode());
                        }
                    }
                }
                break;
            // A single coding, handled exactly like one element of the coding lists.
            case "guaranteeOfWaitingTimeWeeks":
                if (ourGuaranteeOfWaitingTimeWeeks != null) {
                    String system = ourGuaranteeOfWaitingTimeWeeks.getSystem();
                    result.add(system + "|" + ourGuaranteeOfWaitingTimeWeeks.getCode());
                    if (system == null) {
                        result.add("|" + ourGuaranteeOfWaitingTimeWeeks.getCode());
                    }
                }
                break;
            case "guaranteeOfWaitingTimeIndication":
                if (ourGuaranteeOfWaitingTimeIndication != null) {
                    result.add(ourGuaranteeOfWaitingTimeIndication.getValueAsString());
                }
                break;
            case "daycareNumberOfDaysPerWeek":
                if (ourDaycareNumberOfDaysPerWeek != null) {
                    result.add(ourDaycareNumberOfDaysPerWeek.getValueAsString());
                }
                break;
            case "maxAreaGross":
                if (ourMaxAreaGross != null) {
                    result.add(ourMaxAreaGross.getValueAsString());
                }
                break;
            case "minAreaGross":
                if (ourMinAreaGross != null) {
                    result.add(ourMinAreaGross.getValueAsString());
                }
                break;
            case "quarter":
                if (ourQuarter != null) {
                    for (CodingDt cdt : ourQuarter) {
                        String system = cdt.getSystem();
                        result.add(system + "|" + cdt.getCode());
                        //To enable more general searches if the system param is not included
                        if (system == null) {
                            result.add("|" + cdt.getCode());
                        }
                    }
                }
                break;
            case "ownGarden":
                if (ourOwnGarden != null) {
                    result.add(ourOwnGarden.getValueAsString());
                }
                break;
            case "ownKitchen":
                if (ourOwnKitchen != null) {
                    result.add(ourOwnKitchen.getValueAsString());
                }
                break;
            // A single coding with the same system|code and |code rule as the lists.
            case "elevator":
                if (ourElevator != null) {
                    String system = ourElevator.getSystem();
                    result.add(system + "|" + ourElevator.getCode());
                    if (system == null) {
                        result.add("|" + ourElevator.getCode());
                    }
                }
                break;
            // Each referenced unit contributes its reference value, in list order, with no system
            // prefix.
            case "unit":
                if (ourUnit != null) {
                    for (ResourceReferenceDt referenceDt : ourUnit) {
                        result.add(referenceDt.getReference().getValue());
                    }
                }
                break;
            case "freeChoice":
                if (ourFreeChoice != null) {
                    result.add(ourFreeChoice.getValueAsString());
                }
                break;
            // Coded like elevator: one system|code entry, plus |code when no system is set.
            case "municipality":
                if (ourMunicipality != null) {
                    String system = ourMunicipality.getSystem();
                    result.add(system + "|" + ourMunicipality.getCode());
                    if (system == null) {
                        result.add("|" + ourMunicipality.getCode());
                    }
                }
                break;
            case "corridorFlat":
                if (ourCorridorFlat != null) {
                    result.add(ourCorridorFlat.getValueAsString());
                }
                break;
            case "partOfMunicipality":
                if (ourPartOfMunicipality != null) {
                    for (CodingDt cdt : ourPartOfMunicipality) {
                        String system = cdt.getSystem();
                        result.add(system + "|" + cdt.getCode());
                        //To enable more general searches if the system param is not included
                        if (system == null) {
                            result.add("|" + cdt.getCode());
                        }
                    }
                }
                break;
            // StringDt fields use toString rather than getValueAsString. Whatever it returns still
            // passes through the final null, "null" and "" filter.
            case "accompanyingChildren":
                if (ourAccompanyingChildren != null) {
                    result.add(ourAccompanyingChildren.toString());
                }
                break;
            case "roomforExtraBed":
                if (ourRoomforExtraBed != null) {
                    result.add(ourRoomforExtraBed.getValueAsString());
                }
                break;
            case "additionalInformation":
                if (ourAdditionalInformation != null) {
                    result.add(ourAdditionalInformation.toString());
                }
                break;
            case "terrace":
                if (ourTerrace != null) {
                    result.add(ourTerrace.getValueAsString());
                }
                break;
            case "xlHousing":
                if (ourXlHousing != null) {
                    result.add(ourXlHousing.getValueAsString());
                }
                break;
            case "spouseNoWaitingCase":
                if (ourSpouseNoWaitingCase != null) {
                    result.add(ourSpouseNoWaitingCase.getValueAsString());
                }
                break;
            case "spouseWithWaitingCase":
                if (ourSpouseWithWaitingCase != null) {
                    result.add(ourSpouseWithWaitingCase.getValueAsString());
                }
                break;
            // For nested parameters, substring(11) strips the 11-character prefix cohabitant., so
            // cohabitant.name becomes name and cohabitant.identifier becomes identifier. The
            // cohabitant element then resolves that name itself. Any new nested case must use
            // exactly this prefix.
            case "cohabitant.identifier":
            case "cohabitant.name":
                if (ourCohabitant != null) {
                    result.addAll(ourCohabitant.getFieldValuesForSearchParam(searchParam.substring(11)));
                }
                break;
            case "profiledNursingHome":
                if (ourProfiledNursingHome != null) {
                    result.add(ourProfiledNursingHome.getValueAsString());
                }
                break;
           // Reads all codings of the code, which by default hold the single coding filled in at
           // declaration, so a code search on a fresh instance returns one system|code entry.
           case FIELD_CODE:
                if (ourCode != null) {
                for (CodingDt cdt : ourCode.getCoding()) {
                    String system = cdt.getSystem();
                    result.add(system + "|" + cdt.getCode());
                    if (system == null) {
                        result.add("|" + cdt.getCode());
                    }
                }
                }
           break;

        }

        // Removes every occurrence of null, the string "null" and the empty string. For example,
        // [true, null, ""] becomes [true]. Only exact matches are removed, so an entry such as
        // null|dog stays in the result.
        result.removeAll(Arrays.asList(null, (Object) "null", (Object) ""));

        return result;
    }

    /**
     * Throws, because the code lives in ourCode, which replaces the parent's code child. Read it
     * through _getCode instead.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
            throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Identifier is hidden in this profile (max 0). This and each other identifier accessor below
     * throw UnsupportedOperationException, even when called with valid input.
     */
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

    /**
     * Author is hidden (max 0), so both getAuthor and setAuthor throw.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Subject is hidden. The citizen is reached through _getPatient or getPatientReference
     * instead.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Throws regardless of the argument. ourCode is changed through _getCode or setValuesFromMap
     * instead.
     */
    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Every created setter and getter in this group throws, matching the created element being
     * hidden with max 0.
     */
    @Override
    @Deprecated
    public Basic setCreated(DateDt theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Each call builds a new CuraResidenceRequest around this resource instance, so two calls give
     * two separate wrapper objects.
     */
    @Override
    public CuraResidenceRequest wrap() {
        return new CuraResidenceRequest(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (this.getClass() != o.getClass())) return false;
        // Two distinct instances are equal only when both have exactly this class and this one has
        // a non-empty id equal to the other's. Field values are ignored. A resource without an id
        // equals only itself, so two unsaved instances with identical content compare unequal.
        if (this.getId().isEmpty()) return false;
        CuraResidenceRequestFHIR that = (CuraResidenceRequestFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id only, which keeps it consistent with equals. Changing the id through setId
        // or setValuesFromMap while the object sits in a hash-based collection leaves it filed
        // under its old hash.
        return Objects.hashCode(this.getId());
    }
}
