/*
 * Holds the result of a bulk operation as one serializable entity: a single issue with a code and
 * severity, the number of resources processed so far, and whether the whole job has finished. When
 * no id is given, one is created from the companion's fhirName, "OperationOutcome".
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.IssueSeverityEnum
import com.privivio.cura.kotlin.valuesets.dstu2.IssueTypeEnum

import kotlinx.serialization.Serializable

/**
 * Outcome of a bulk operation, exposed under the FHIR name OperationOutcome.
 */
@Serializable
public data class CuraBulkOperationOutcome(
    override var id: Id = Id.create(fhirName),
    var issue: Issue,
    var numberOfProcessedResources: Int,
    var totalJobComplete: Boolean,
    override var meta: MetaInformation? = null
) : CoreEntity {

    /**
     * Builds a new reference from the current id on each call, so it follows any later change to
     * the mutable id.
     */
    public fun getReference(): Reference<CuraBulkOperationOutcome> = Reference(id)

    /**
     * Returns the CoreEntity default unchanged, as does the update timestamp below.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * The instance's default id uses fhirName, the shared FHIR resource name, while fhirId and
     * fhirProfile identify this specific profile.
     */
    public companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraBulkOperationOutcome"
        override val fhirName: String = "OperationOutcome"
        override val fhirId = "CuraBulkOperationOutcome"
    }

    /**
     * Only id has a default, so code and severity must be present when an Issue is deserialized.
     */
    @Serializable
    public data class Issue(override var id: String? = null, var code: IssueTypeEnum, var severity: IssueSeverityEnum) : BasicElement
}
