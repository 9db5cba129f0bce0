/*
 * Defines a serializable record linking a supplier organization reference to optional amount
 * types, competence level, delegation flag, distribution id and remark, plus fixed FHIR
 * identifiers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import kotlinx.serialization.Serializable

/**
 * Only supplier lacks a default, so every instance must be given a supplier reference; the other
 * fields may stay null.
 */
@Serializable
data class CuraSupplierDistribution(
    override var id: String? = null,
    var supplier: Reference<CuraOrganization> ,
    var amountType: List<AmountType>? = null,
    var competence: ActivityCompetenceLevelValueSet? = null,
    var delegated: Boolean? = null,
    var distributionId: String? = null,
    var remark: String? = null,
) : BasicElement {
    /**
     * Holds the profile URL, name and id once for the type, not per record.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraSupplierDistribution"
        override val fhirName: String = "CuraSupplierDistribution"
        override val fhirId: String = "CuraSupplierDistribution"
    }
}
