/*
 * Holds one citizen's cash holding account. amount is a Double and currentReceiptNumber an Int,
 * both required along with subject, while owner may be null. currentReceiptNumber is bounded by
 * Int.MAX_VALUE, 2147483647, and nothing in this type changes it.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * The CuraCashHoldingAccount profile, a FHIR Account. Its fields, their types and which of them
 * are required follow CuraCashHoldingAccountMapper, which reads and writes them.
 */
@Serializable
data class CuraCashHoldingAccount(
    override var id: Id = Id.create(fhirName),
    var amount: Double,
    var currentReceiptNumber: Int,
    var subject: Reference<CuraCitizen>,
    var owner: Reference<CuraOrganization>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id on each read rather than stored.
     */
    val reference: Reference<CuraCashHoldingAccount> get() = Reference(id)

    /**
     * Supplies the EntityCompanion strings; fhirId matches the class name and ends fhirProfile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraCashHoldingAccount"
        // Account, which Id.create receives whenever an account is built without an id.
        override val fhirName = "Account"
        override val fhirId = "CuraCashHoldingAccount"
    }
}
