/*
 * Defines a serializable schedule entity that links a required actor location and supplier
 * organization, plus an optional comment, location, practitioner list and metadata. Its companion
 * supplies the FHIR profile, name and id strings, along with include parameters for searches that
 * pull in referenced resources.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.serialization.Serializable

@Serializable
data class IntCuraPlanSchedule(

        /** Logical id of this artifact */
        override var id: Id = Id.create(fhirName),

        var actor: Reference<CuraLocation>,

        var supplier: Reference<CuraOrganization>,

        /** Description of availability exceptions */
        var comment: String? = null,

        /** Den rumenhed hvor tiden forefindes */
        var location: Reference<CuraLocation>? = null,

        var practitioner: List<Reference<CuraPractitioner>>? = null,

        /** Metadata for the resource */
        override var meta: MetaInformation? = null

) : CuraEntity {

    companion object : EntityCompanion {

        override val fhirProfile = "http://curafhir.dk/p/IntCuraPlanSchedule"
        override val fhirName = "Schedule"
        override val fhirId = "IntCuraPlanSchedule"

        /**
         * Each getter builds a new SearchInclude on every access, with text such as
         * "Schedule:supplier" that names the reference field to include.
         */
        val INCLUDE_SUPPLIER get() = SearchInclude("$fhirName:supplier")
        val INCLUDE_PRACTITIONER get() = SearchInclude("$fhirName:practitioner")
        val INCLUDE_LOCATION get() = SearchInclude("$fhirName:location")
        val INCLUDE_ACTOR get() = SearchInclude("$fhirName:actor")
    }

    /**
     * This is recomputed from the current id on each access, so it follows any reassignment of id.
     * As a getter without a backing field, it is not serialized.
     */
    val reference get() = Reference<IntCuraPlanSchedule>(id)

}
