/*
 * Carries the recorded values of a granted draft as a mutable data class that
 * kotlinx.serialization can encode and decode, and that plugs into the program as a BasicElement
 * with an overridable id. Its companion object supplies the type's FHIR profile, name and id
 * through EntityCompanion, so that metadata is tied to the class itself rather than to each
 * instance.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Annotation
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * Only draftApproved and period have no defaults, so every constructor call and every decoded
 * object must supply them; all other fields start as null.
 */
@Serializable
data class CuraGrantedDraftValues(
    override var id: String? = null,
    var draftApproved: Boolean,
    var period: Period,
    var amountType: List<AmountType>? = null,
    var curaDelayedReason: CuraDelayedReason? = null,
    var curaSupplierDistribution: List<CuraSupplierDistribution>? = null,
    var householdService: Boolean? = null,
    var notes: Annotation? = null,
    var performer: Reference<CuraOrganization>? = null,
    var reasonCompleted: CodeableConcept? = null,
    var referredBy: String? = null,
    var remark: String? = null,
    var subservice: List<CodeableConcept>? = null,
    var transportationRight: Boolean? = null

) : BasicElement {
    /**
     * Name and id carry the same string here, and all three values are fixed constants shared by
     * every instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraGrantedDraftValues"
        override val fhirName = "CuraGrantedDraftValues"
        override val fhirId = "CuraGrantedDraftValues"
    }
}
