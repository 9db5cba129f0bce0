package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Granted Procedure Request - Package Contents
 * @param code Code of activity in package.
 * @param percentage How much of the resource has been consumed.
 */
@Serializable
data class ActivityPackageContents(override var id: String? = null,
                                   // Packages codes
                                   var code: Coding,
    // Percentage consumed
                                   var percentage: Int
) : BasicElement {
    /**
     * The profile URL is the prefix of both extension URLs the mapper reads and writes, so
     * changing it alone leaves the mapper on the old paths.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents"
        override val fhirName: String = "activityPackageContents"
        override val fhirId: String = "activityPackageContents"
    }
}
