/*
 * Holds a serializable activity configuration with an optional id, a required activity type coding
 * and an optional variant string, and exposes through its companion the FHIR profile URL, name and
 * id used to identify this entity.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class CuraPathwayActivityConfiguration(
    override var id: String? = null,

    /**
     * Specifies what type of activity is appropriate in the context.
     */
    var activityType : Coding,

    /**
     * Specify the target variant for the activity
     */
    var variant : String? = null
) : BasicElement {
    /**
     * Each getter returns a fixed string, and fhirName and fhirId return the same value.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/CuraPathwayActivityConfiguration"

        override val fhirName: String
            get() = "CuraPathwayActivityConfiguration"

        override val fhirId: String
            get() = "CuraPathwayActivityConfiguration"
    }
}
