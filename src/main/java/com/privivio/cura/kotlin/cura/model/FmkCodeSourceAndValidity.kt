/*
 * A serializable record with a nullable id, date, source and yearAndWeek, all strings; its
 * companion supplies the FHIR profile, name and id that identify this element type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class FmkCodeSourceAndValidity(override var id: String? = null, var date: String? = null, var source: String? = null, var yearAndWeek: String? = null): BasicElement {

    companion object : EntityCompanion {

        /**
         * The mapper's extension urls are this profile followed by "/date", "/source" or
         * "/yearAndWeek".
         */
        override val fhirProfile = "http://curafhir.dk/x/fmkCodeSourceAndValidity"
        override val fhirName = "fmkCodeSourceAndValidity"
        override val fhirId = "fmkCodeSourceAndValidity"

    }

}
