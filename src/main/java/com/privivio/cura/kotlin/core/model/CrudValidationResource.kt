package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference

import kotlinx.serialization.Serializable

@Serializable
data class CrudValidationResource(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
        null,
        listOf(
            Coding(
                null,
                fhirId,
                system = Uri("http://curafhir.dk/p"),
            )
        )
    ),
    override var meta: MetaInformation? = null,
) : CoreEntity {

    /**
     * The constructor defaults read these values. fhirProfile matches a key in
     * CoreResourceWrapperNameMap, so changing one without the other breaks that lookup.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CrudValidationResource"
        override val fhirName: String = "Basic"
        override val fhirId: String = "CrudValidationResource"
    }

    /**
     * This is built fresh from the current id on every read, so it follows any reassignment of id.
     */
    val reference: Reference<CrudValidationResource>
        get() = Reference(id)
}
