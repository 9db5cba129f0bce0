package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.ActivityRateUnitEnum
import kotlinx.serialization.Serializable

/**
 * CuraActivityRate
 *
 * The CuraActivityRate resource defines the prices (periodrate) per activity item in a supplier's (organization) pricelist. The entity describes what the activity is, and when it can be used with what price, how much it is (price per unit amount) and the unit. The activity can be used on citizens with particular variant on the ActivityItem (lightning - the amount of light administered during Lightning-therapy).
 */
@Serializable
data class CuraActivityRate (

    /*
    Logical id of this artifact
    */
    override var id: Id = Id.create(fhirName),

    /*
    Reference to activity
    */
    var activityCode: CodeableConcept,

    /*
    Type for all CURA activity rates
    */
    val code: CodeableConcept = CodeableConcept(null,
    listOf(Coding(null,"CuraActivityRate",null, Uri("http://curafhir.dk/p")))),

    /*
    Reference to pricelist (and the period of validity) for this activity
    */
    var periodRate: List<Reference<CuraPeriodRate>>,

    /*
    Reference to supplier
    */
    var supplier: Reference<out Entity>,

    /*
    Title of activity
    */
    var title: String,

    /*
    Unit of activity
    */
    var unit: ActivityRateUnitEnum,

    /*
    CURA Activity variant
    */
    var activityVariant: String?  = null,

    /*
    Meta information
    Infrastructure information about the resource.
    */
    override var meta: MetaInformation? = null

) : CuraEntity {

    /**
     * Built anew on every read from the current id, so reassigning id changes what later reads
     * point at; a reference taken earlier keeps the old id.
     */
    val reference: Reference<CuraActivityRate>
        get() = Reference<CuraActivityRate>(id)

    /**
     * Supplies the FHIR naming used when this entity is created, stored and searched; id defaults
     * via Id.create(fhirName), so new instances are typed as "Basic" rather than
     * "CuraActivityRate".
     */
    companion object : EntityCompanion{

        // Profile URL that sets this Basic resource apart as an activity rate; it matches the
        // system URI of the default code plus the fhirId suffix.
        override val fhirProfile: String
            get() = "http://curafhir.dk/p/CuraActivityRate"

        // Stored as a generic FHIR Basic resource, so the resource type alone does not identify
        // activity rates; the code field and profile do.
        override val fhirName: String
            get() = "Basic"

        // Used as the logical type name, distinct from fhirName; it equals the code value in the
        // default Coding, so changing one without the other would split the two markers.
        override val fhirId: String
            get() = "CuraActivityRate"

        /*
        Search parameter: supplier
         */
        val SP_SUPPLIER: ReferenceCondition get() = ReferenceCondition("supplier")


        /*
        Search parameter: title
         */
        val SP2_TITLE: StringCondition get() = StringCondition("title")

        /*
        Search parameter: periodRate
         */
        val SP2_PERIODRATE: ReferenceCondition get() = ReferenceCondition("periodRate")

        /*
        Search parameter: unit
         */
        val SP2_UNIT: TokenCondition get() = TokenCondition("unit")


        /*
        Search parameter: activityCode
         */
        val SP2_ACTIVITYCODE: TokenCondition get() = TokenCondition("activityCode")

        /*
        Search parameter: activityVariant
         */
        val SP2_ACTIVITYVARIANT: StringCondition get() = StringCondition("activityVariant")


        /*
        Search parameter: code
         */
        val SP2_CODE: StringCondition get() = StringCondition("code")

        /*
        Search parameter: identifier
         */
        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")

        /*
        Search parameter: subject
         */
        val SP2_SUBJECT: ReferenceCondition get() = ReferenceCondition("subject")

        /*
        Search parameter: author
         */
        val SP2_AUTHOR: ReferenceCondition get() = ReferenceCondition("author")

        /*
        Search parameter: created
         */
        val SP2_CREATED: DateTimeCondition get() = DateTimeCondition("created")

        /*
        Include parameter: Basic:periodRate
         */
        val INCLUDE_PERIODRATE: SearchInclude get() = SearchInclude("Basic:periodRate")

        /*
        Include parameter: Basic:supplier
         */
        val INCLUDE_SUPPLIER: SearchInclude get() = SearchInclude("Basic:supplier")

    }
}
