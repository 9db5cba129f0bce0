package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.UriCondition
import com.privivio.cura.kotlin.valuesets.dstu2.LocationStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Details and position information for a physical place
 **/
@Serializable
data class CuraHousingUnitLocation(
    override var id: Id = Id.create(fhirName),
    /**
     * The operational status of the location (typically only for a bed/room)
     **/
    var status: LocationStatusEnum,
    var address: CuraAddress? = null,
    /**
     * Reference to the administrator
     * The uuid for a group has the prefix ****
     * groups except group has the prefix *** plus the IM number of the PNO (for total 10 digits)
     **/
    var administrator: String? = null,
    /**
     * Tilhørende dokumenter
     * Attachments
     **/
    var attachment: List<Attachment>? = null,
    /**
     * Contact to the housing unit (typically only for a home care association)
     * Minimum 1 and maximum 1 PC / phone-number can be registered
     **/
    var contactToUnit: List<ContactPerson>? = null,
    /**
     * Daycare rate
     * The rate at which a citizen must pay for stay at a daytime center
     **/
    var daycareRate: List<Rate>? = null,
    /**
     * Name of the location as used by humans
     * Does not need to be unique
     **/
    var description: String? = null,
    /**
     * End of period at this location (only if end date is set)
     * Shortcut to endDate.date to be used by the search engine
     **/
    var endDate: EndDate? = null,
    /**
     * Danish: IM kontoplannummer Besøgshus
     **/
    var iMAccountPlanNumber: String? = null,
    /**
     * Identifier
     * Unique code or number identifying the location to its users
     **/
    var identifier: List<Identifier>? = null,
    /**
     * The current legal basis for the institution: can be used ones or several, possibility to set an end date
     **/
    var legalBasis: List<Coding>? = null,
    /**
     * Linked citizen
     * Only to be used if the physical type = Dwelling (code=dwl)
     * The FHIR type should only be "customer", but others are needed: "customer","customer-link"
     **/
    var link: List<Link>? = null,
    /**
     * Danish: "Kommunenummer"
     * Vises, når der er benyttet "owner"
     **/
    var municipality: Coding? = null,
    /**
     * Name of the location as used by humans.
     * Must be unique within cura (data model shows ordinary version not the copied)
     * Must not can be null in GUI (for a copy show in GUI copyName instead of name)
     **/
    var name: String? = null,
    /**
     * The owner of the housing unit - typically a private owner
     **/
    var owner: Owner? = null,
    /**
     * Danish: Matriklens "Ejendomsnummer"
     * NYT -->Pligtfelt, når IM kontoplannummer er skal udfyldt
     **/
    var pNumber: String? = null,
    /**
     * Danish: "Tilhører at bygnings/afdelingsnivå"
     * Ingen pligtfelter i Cura
     * Another housing unit location this one is physically part of
     **/
    var partOf: Reference<CuraHousingUnitLocation>? = null,
    /**
     * Danish: "Kvarterets tilhørsforhold" Copied from organization
     * SP: Search-parameter - if the registration has a partOf reference - the search-parameter must be copied from organization partOfMunicipality
     **/
    var partOfMunicipality: Coding? = null,
    /**
     * Does the housing unit allow pets
     **/
    var petsAllowed: List<Coding>? = null,
    /**
     * Boolean - True if the unit is used as profiled nursing home.
     **/
    var profiledNursingHome: Boolean? = null,
    /**
     * Danish: "Kvarter"
     * The location can optionally belongs to a quarter in the municipality
     * The original name [quarter] must start with [KVK]
     * Getting the value of KVK: Strip the collected [quarter] string for [KVK] then the value is "quarter_minus_KVK"
     * Creating the new [quarter] string containing KVK: "KVK" concatenates the stripped value to create new [quarter] string
     * The original name shown to the user must be as the original name collected from KOMBIT
     * Getting the value of KVK: Strip the collected [quarter] for [KVK] then the value "quarter_minus_KVK"
     * The search parameter [quater] must be as the original name collected from KOMBIT. If status=discontinued, quarter=null then the search parameter=null
     **/
    var quarter: Coding? = null,
    /**
     * Residence rate
     * The rate at which a citizen must pay for a housing unit
     **/
    var residenceRate: List<Rate>? = null,
    /**
     * Danish: "Tildelingsret"
     **/
    var rightToAssignment: Boolean? = null,
    /**
     * Start of period at this location (only if start date is set)
     * Shortcut to period.start to be used by the search engine
     **/
    var startDate: LocalDate? = null,
    /**
     * Danish: IM Pårørende etc.
     * Contract partner – be aware it is not the administrator
     * Minimum 0 and maximum  1 can be registered
     **/
    var supplierOrganization: Reference<CuraOrganization>? = null,
    override var meta: MetaInformation? = null,

) : CuraEntity {
    /**
     * Built fresh from the current id on every read, so it follows any later change to id; because
     * it has only a getter and no backing field, kotlinx.serialization leaves it out of the
     * serialized form.
     */
    val reference: Reference<CuraHousingUnitLocation>
        get() = Reference(id = id)
    /**
     * Every member here is a computed getter, so each read returns a new condition or include
     * object; callers may change one without affecting the next read. The SP_ and SP2_ names only
     * group the parameters; each condition carries nothing but its path string.
     */
    companion object : EntityCompanion {
        // Profile identifier that marks a Location resource as this housing-unit variant; it is
        // separate from fhirName, which stays the base resource type.
        override val fhirProfile: String
            get() = "http://curafhir.dk/p/CuraHousingUnitLocation"
        // Resource type shared by the default id (Id.create uses it when no id is passed) and by
        // the "Location:" prefix in the include strings below; changing it here alone would leave
        // those includes pointing at the old type.
        override val fhirName: String
            get() = "Location"
        // Profile-level name, deliberately different from fhirName: several profiles can share the
        // "Location" resource type, and this value tells this one apart.
        override val fhirId: String
            get() = "CuraHousingUnitLocation"
        /** Another Location this one is physically part of
            path: Location.partOf **/
        val SP_PARTOF: ReferenceCondition
            get() = ReferenceCondition("partOf")
        /** Danish: "Kommunenummer"
            Vises, når der er benyttet "owner"
            path: Location.municipality **/
        val SP_MUNICIPALITY: TokenCondition
            get() = TokenCondition("municipality")
        /** Danish: "Tildelingsret"
            path: Location.rightToAssignment **/
        val SP_RIGHTTOASSIGNMENT: BooleanCondition
            get() = BooleanCondition("rightToAssignment")
        /** Danish: "Kvarterets tilhørsforhold" Copied from organization
            path: Location.partOfMunicipality **/
        val SP_PARTOFMUNICIPALITY: TokenCondition
            get() = TokenCondition("partOfMunicipality")
        /** Danish: "Kvarter"
            The location can optionally belongs to a quarter in the municipality
            The original name [quarter] must start with [KVK]
            Getting the value of KVK: Strip the collected [quarter] string for [KVK] then the value is "quarter_minus_KVK"
            Creating the new [quarter] string containing KVK: "KVK" concatenates the stripped value to create new [quarter] string
            The original name shown to the user must be as the original name collected from KOMBIT
            Getting the value of KVK: Strip the collected [quarter] for [KVK] then the value "quarter_minus_KVK"
            The search parameter [quater] must be as the original name collected from KOMBIT. If status=discontinued, quarter=null then the search parameter=null
            path: Location.quarter **/
        val SP_QUARTER: TokenCondition
            get() = TokenCondition("quarter")
        /** Name of the location as used by humans.
            Must be unique within cura (data model shows ordinary version not the copied)
            Must not can be null in GUI (for a copy show in GUI copyName instead of name)
            path: Location.name **/
        val SP_NAME: StringCondition
            get() = StringCondition("name")
        /** Shortcut to endDate.date to be used by the search engine
            path: Location.endDate.date **/
        val SP_ENDDATE_DATE: DateTimeCondition
            get() = DateTimeCondition("endDate.date")
        /** Danish: IM Pårørende etc.
            Contract partner – be aware it is not the administrator
            Minimum 0 and maximum  1 can be registered
            path: Location.supplierOrganization **/
        val SP_SUPPLIERORGANIZATION: ReferenceCondition
            get() = ReferenceCondition("supplierOrganization")
        /** Reference to the administrator
            The uuid for a group has the prefix ****
            groups except group has the prefix *** plus the IM number of the PNO (for total 10 digits)
            path: Location.administrator **/
        val SP2_ADMINISTRATOR: StringCondition
            get() = StringCondition("administrator")
        /** The owner of the housing unit - typically a private owner
            path: Location.owner **/
        val SP2_OWNER: TokenCondition
            get() = TokenCondition("owner")
        /** Tilhørende dokumenter
            Attachments
            path: Location.attachment **/
        val SP2_ATTACHMENT: TokenCondition
            get() = TokenCondition("attachment")
        /** Linked citizen
            Only to be used if the physical type = Dwelling (code=dwl)
            The FHIR type should only be "customer", but others are needed: "customer","customer-link"
            path: Location.link **/
        val SP2_LINK: TokenCondition
            get() = TokenCondition("link")
        /**
            path: Location.petsAllowed **/
        val SP2_PETSALLOWED: TokenCondition
            get() = TokenCondition("petsAllowed")
        /** Danish: IM kontoplannummer Besøgshus
            path: Location.IMAccountPlanNumber **/
        val SP2_IMACCOUNTPLANNUMBER: StringCondition
            get() = StringCondition("IMAccountPlanNumber")
        /** Contact to the housing unit (typically only for a home care association)
            Minimum 1 and maximum 1 PC / phone-number can be registered
            path: Location.contactToUnit **/
        val SP2_CONTACTTOUNIT: TokenCondition
            get() = TokenCondition("contactToUnit")
        /** The current legal basis for the institution
            path: Location.legalBasis **/
        val SP2_LEGALBASIS: TokenCondition
            get() = TokenCondition("legalBasis")
        /** Danish: Matriklens "Ejendomsnummer"
            NYT -->Pligtfelt, når IM kontoplannummer er skal udfyldt
            path: Location.pNumber **/
        val SP2_PNUMBER: StringCondition
            get() = StringCondition("pNumber")
        /** Shortcut to period.end to be used by the search engine
            path: Location.endDate **/
        val SP2_ENDDATE: TokenCondition
            get() = TokenCondition("endDate")
        /** Shortcut to period.start to be used by the search engine
            path: Location.startDate **/
        val SP2_STARTDATE: DateTimeCondition
            get() = DateTimeCondition("startDate")
        /** The rate at which a citizen must pay for a housing unit
            path: Location.residenceRate **/
        val SP2_RESIDENCERATE: TokenCondition
            get() = TokenCondition("residenceRate")
        /** The rate at which a citizen must pay for stay at a daytime center
            path: Location.daycareRate **/
        val SP2_DAYCARERATE: TokenCondition
            get() = TokenCondition("daycareRate")
        /** Boolean - True if the unit is used as profiled nursing home.
            path: Location.profiledNursingHome **/
        val SP2_PROFILEDNURSINGHOME: BooleanCondition
            get() = BooleanCondition("profiledNursingHome")
        /** Unique code or number identifying the location to its users
            path: Location.identifier **/
        val SP2_IDENTIFIER: TokenCondition
            get() = TokenCondition("identifier")
        /** active | suspended | inactive
            path: Location.status **/
        val SP2_STATUS: TokenCondition
            get() = TokenCondition("status")
        /** Name of the location as used by humans
            Does not need to be unique
            path: Location.description **/
        val SP2_DESCRIPTION: StringCondition
            get() = StringCondition("description")
        /** A (portable) address
            path: Location.address **/
        val SP2_ADDRESS: TokenCondition
            get() = TokenCondition("address")
        /**
            path: Location.mode **/
        val SP2_MODE: TokenCondition
            get() = TokenCondition("mode")
        /** A code for the type of location
            path: Location.type **/
        val SP2_TYPE: TokenCondition
            get() = TokenCondition("type")
        /**
            path: Location.telecom **/
        val SP2_TELECOM: TokenCondition
            get() = TokenCondition("telecom")
        /** Physical form of the location
            path: Location.physicalType **/
        val SP2_PHYSICALTYPE: StringCondition
            get() = StringCondition("physicalType")
        /** Longitude with WGS84 datum
            path: Location.position **/
        val SP2_POSITION: TokenCondition
            get() = TokenCondition("position")
        /** Organization responsible for provisioning and upkeep
            path: Location.managingOrganization **/
        val SP2_MANAGINGORGANIZATION: ReferenceCondition
            get() = ReferenceCondition("managingOrganization")
        /** The namespace for the identifier value
            path: Location.identifier.system **/
        val SP_IDENTIFIER_SYSTEM: UriCondition
            get() = UriCondition("identifier.system")
        /** Include: supplier organization
            path: Location.supplierOrganization **/
        val INCLUDE_SUPPLIERORGANIZATION: SearchInclude
            get() = SearchInclude("Location:supplierOrganization")
        /** Include: part of
            path: Location.partOf **/
        val INCLUDE_PARTOF: SearchInclude
            get() = SearchInclude("Location:partOf")
    }
}
