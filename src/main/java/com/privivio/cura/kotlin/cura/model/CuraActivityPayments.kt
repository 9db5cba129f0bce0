/*
 * Models an activity-payments record stored as a generic Basic resource, which links to one
 * granted procedure request and optionally lists payment types. The companion object supplies the
 * resource names and the search parameters. Each instance can build a typed reference to itself
 * from its id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import kotlinx.serialization.Serializable

@Serializable
data class CuraActivityPayments(
        override var id: Id = Id.create(fhirName),
        val code: CodeableConcept = CodeableConcept(null, listOf(Coding(null, "CuraActivityPayments", system = Uri("http://curafhir.dk/p")))),
        var grantedProcedureRequest : Reference<CuraGrantedProcedureRequest>,
        var activityPaymentTypes : List<ActivityPaymentType>? = null,
        override var meta: MetaInformation? = null
): CuraEntity {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraActivityPayments"
        override val fhirName = "Basic"
        override val fhirId = "CuraActivityPayments"

        /**
         * Each get() creates a new condition on every access.
         */
        val SP_GRANTEDPROCEDUREREQUEST get() = ReferenceCondition("grantedProcedureRequest")

        val SP2_ACTIVITYPAYMENTTYPES get() = TokenCondition("activityPaymentTypes")
        val SP2_CODE get() = StringCondition("code")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_SUBJECT get() = ReferenceCondition("subject")
        val SP2_AUTHOR get() = ReferenceCondition("author")
        val SP2_CREATED get() = DateTimeCondition("created")

        /**
         * The Basic prefix matches fhirName, not fhirId.
         */
        val INCLUDE_GRANTEDPROCEDUREREQUEST get() = SearchInclude("Basic:grantedProcedureRequest")
    }

    /**
     * The reference is rebuilt from the current id on each read, so reassigning id changes later
     * references.
     */
    val reference
        get() = Reference<CuraActivityPayments>(id)
}
