/*
 * Models a FHIR List that records a plan synchronization: its mode, status and sync time, plus
 * optional lists of string ids grouped by entity kind. The companion object supplies the FHIR
 * profile, resource name and id for this entity. The default id is built from that resource name.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Each id list defaults to null, which keeps a kind with no ids apart from one given an empty
 * list.
 */
@Serializable
data class CuraPlanSynchronizationList(
    override var id: Id = Id.create(fhirName),
    var mode: ListModeEnum,
    var status: ListStatusEnum,
    var synchronizationDateTime: LocalDateTime,

    var activityPauseId: List<String>? = null,
    var appointmentId: List<String>? = null,
    var bandId: List<String>? = null,
    var careProviderId: List<String>? = null,
    var citizenId: List<String>? = null,
    var dutyRosterSlotId: List<String>? = null,
    var encounterId: List<String>? = null,
    var grantedProcedureRequestId: List<String>? = null,
    var internalContactId: List<String>? = null,
    var negativeConsentAgainstUserId: List<String>? = null,
    var organizationId: List<String>? = null,
    var plannedProcedureRequestId: List<String>? = null,
    var practitionerId: List<String>? = null,
    var procedureId: List<String>? = null,
    var triagePlanId: List<String>? = null,

    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * The id default in the constructor reads fhirName from here.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraPlanSynchronizationList"
        override val fhirName: String = "List"
        override val fhirId: String = "CuraPlanSynchronizationList"
    }

    /**
     * Computed on each read, so it always wraps the current id, even after id is reassigned.
     */
    val reference get() = Reference<CuraPlanSynchronizationList>(id)
}
