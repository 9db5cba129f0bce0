/*
 * Models one citizen linkage entry. It has an optional id, a required CuraCitizen reference and a
 * required linkage type, and LinkageResourceMapper converts it to and from FHIR JSON.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.LinkageTypeValueSet
import kotlinx.serialization.Serializable

@Serializable
data class LinkageResource(override var id: String? = null, var reference:
        Reference<CuraCitizen>, var type: LinkageTypeValueSet) : BasicElement {
    companion object: EntityCompanion {
        /**
         * This profile URL is also the prefix of both extension urls that the mapper reads and
         * writes.
         */
        override val fhirProfile = "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource"
        override val fhirName = "linkageResource"
        override val fhirId = "linkageResource"
    }
}
