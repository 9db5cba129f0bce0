package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so ValueSet() is valid and absent fields decode to null.
 */
@Serializable
data class ValueSet(
    override var id: Id?=null,
    var version: String? = null
) : CoreEntity{


    companion object : EntityCompanion{
        override val fhirProfile: String
            get() = ValueSet.fhirProfile
        override val fhirId: String
            get() = ValueSet.fhirId
        override val fhirName: String
            get() = ValueSet.fhirName

    }
    /**
     * Only system is required; concept, filter and version default to null, so an include may list
     * neither concepts nor filters.
     */
    @Serializable
    data class ComposeInclude(
        override var id:String?= null,
        var system:Uri,
        var concept:MutableList<ComposeIncludeConcept>?=null,
        var filter:MutableList<ComposeIncludeFilter>?= null,
        var version:String?=null
    ):BasicElement
}
