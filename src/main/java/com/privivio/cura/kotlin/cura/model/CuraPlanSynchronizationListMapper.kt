package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * This class is responsible for mapping [CuraPlanSynchronizationList] between object and JSON
 */
class CuraPlanSynchronizationListMapper {

    /**
     * The companion object itself implements BaseResourceMapper, so callers use
     * CuraPlanSynchronizationListMapper.mapJson and mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<CuraPlanSynchronizationList> {

        /**
         * Maps the [JsonObject] into a [CuraPlanSynchronizationList].
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraPlanSynchronizationList? {
            // A null resource maps to null instead of failing, matching the nullable return type
            // of the base mapper.
            if (jsonResource == null) return null

            // A resource with no "extension" array leaves this null; the helpers below then
            // receive null, so synchronizationDateTime falls through to the missing-field handling
            // while each id list is left to whatever StringMapper returns for nothing found.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is checked before any other field so that every later "not found" message can
            // name the resource id; a missing id throws at once and is never passed to
            // CuraInvalidEntityHandler.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // For mode, status and synchronizationDateTime the parsed value wins, and
            // CuraInvalidEntityHandler is asked only when it is absent; its result is cast to the
            // field type, so a substitute of another type fails with a ClassCastException, and a
            // null substitute leads to PlatformServiceException naming the field and the resource
            // id.
            return CuraPlanSynchronizationList(
                id = id,
                mode = ListModeEnum[jsonResource["mode"]?.jsonPrimitive?.content]
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraPlanSynchronizationList", "mode") ?: throw PlatformServiceException("Required value for field: CuraPlanSynchronizationList.mode of type: ${ListModeEnum::class.simpleName} not found for resource: $id")) as ListModeEnum,
                status = ListStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraPlanSynchronizationList", "status") ?: throw PlatformServiceException("Required value for field: CuraPlanSynchronizationList.status of type: ${ListStatusEnum::class.simpleName} not found for resource: $id")) as ListStatusEnum,
                synchronizationDateTime = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/synchronizationDateTime"))
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraPlanSynchronizationList", "synchronizationDateTime") ?: throw PlatformServiceException("Required value for field: CuraPlanSynchronizationList.synchronizationDateTime of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime,
                activityPauseId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/activityPauseId")),
                appointmentId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/appointmentId")),
                bandId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/bandId")),
                careProviderId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/careProviderId")),
                citizenId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/citizenId")),
                dutyRosterSlotId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/dutyRosterSlotId")),
                encounterId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/encounterId")),
                grantedProcedureRequestId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/grantedProcedureRequestId")),
                internalContactId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/internalContactId")),
                negativeConsentAgainstUserId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/negativeConsentAgainstUserId")),
                organizationId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/organizationId")),
                plannedProcedureRequestId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/plannedProcedureRequestId")),
                practitionerId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/practitionerId")),
                procedureId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/procedureId")),
                triagePlanId = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlanSynchronizationList/triagePlanId")),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraPlanSynchronizationList.fhirProfile)
            )
        }

        /**
         * Maps the [CuraPlanSynchronizationList] into a [JsonObject].
         */
        override fun mapToFhir(resource: CuraPlanSynchronizationList?): JsonObject? {
            if (resource == null) return null
            val resourceBuilder = JsonObjectBuilder()
            // The FHIR resource type is the generic List; what sets this resource apart is the
            // profile in meta, which mapJson also passes to getMetaInformation.
            resourceBuilder.put("resourceType", "List")
            resourceBuilder.put("id", resource.id.idPart)

            //Meta
            val metaJsonObjectBuilder = JsonObjectBuilder()

            //Meta - Profile
            val profileJsonArrayBuilder = JsonArrayBuilder()
            // The class profile always goes first and additional profiles follow in their stored
            // order, so the output always carries at least one profile even when meta is null.
            profileJsonArrayBuilder.add(CuraPlanSynchronizationList.fhirProfile)
            // map is used only for its side effect of appending to the builder; its resulting list
            // is discarded.
            resource.meta?.additionalProfiles?.map { profileJsonArrayBuilder.add(it) }
            metaJsonObjectBuilder.put("profile", profileJsonArrayBuilder.build())

            // lastUpdated and versionId are written only when present, so a resource without them
            // produces no null entries in meta.
            if (resource.meta?.lastUpdated != null) {
                metaJsonObjectBuilder.put("lastUpdated", resource.meta?.lastUpdated)
            }
            // The version comes from the id, not from meta, so versionId is emitted even when meta
            // itself is null.
            if (resource.id.version != null) {
                metaJsonObjectBuilder.put("versionId", resource.id.version)
            }
            //Meta - Extensions
            val metaTimestamps: CKTimestamp? = resource.meta?.timestamps
            // Timestamps are written as nested meta extensions in a fixed order: server created,
            // server updated, client created, client updated. A timestamp that CuraTimestampMapper
            // maps to null is skipped, but the extension array is still written, possibly empty,
            // whenever timestamps is set.
            metaTimestamps?.also { timestamps ->
                val extensionBuilder = JsonArrayBuilder()

                // Only the "extension" part of the mapped timestamp is copied, under a url taken
                // from the matching timestamp profile; any other keys produced by
                // CuraTimestampMapper are dropped.
                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also { fhir ->
                    val serverCreatedBuilder = JsonObjectBuilder()
                    serverCreatedBuilder.put("url", SystemCreatedTimestamp.fhirProfile)
                    // If the mapped timestamp has no "extension" key, the entry still gets added
                    // with just its url.
                    fhir["extension"]?.also { serverCreatedBuilder.put("extension", it) }
                    extensionBuilder.add(serverCreatedBuilder.build())
                }
                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also { fhir ->
                    val serverUpdatedBuilder = JsonObjectBuilder()
                    serverUpdatedBuilder.put("url", SystemUpdatedTimestamp.fhirProfile)
                    fhir["extension"]?.also { serverUpdatedBuilder.put("extension", it) }
                    extensionBuilder.add(serverUpdatedBuilder.build())
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also { fhir ->
                    val clientCreatedBuilder = JsonObjectBuilder()
                    clientCreatedBuilder.put("url", ClientCreatedTimestamp.fhirProfile)
                    fhir["extension"]?.also { clientCreatedBuilder.put("extension", it) }
                    extensionBuilder.add(clientCreatedBuilder.build())
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also { fhir ->
                    val clientUpdatedBuilder = JsonObjectBuilder()
                    clientUpdatedBuilder.put("url", ClientUpdatedTimestamp.fhirProfile)
                    fhir["extension"]?.also { clientUpdatedBuilder.put("extension", it) }
                    extensionBuilder.add(clientUpdatedBuilder.build())
                }

                metaJsonObjectBuilder.put("extension", extensionBuilder.build())
            }
            // meta is always written, even for a resource without meta, because it holds at least
            // the profile array.
            resourceBuilder.put("meta", metaJsonObjectBuilder.build())



            //Status
            resourceBuilder.put("status", FhirHelper.toFhir(resource.status))

            //Mode
            resourceBuilder.put("mode", FhirHelper.toFhir(resource.mode))

            // All list-valued fields become repeated extensions that share one url per field and
            // each carry one valueString, which is the form mapJson reads back with
            // findJsonObjectList.
            val resourceExtensions = JsonArrayBuilder()

            //SynchronizationDateTime

            val synchronizationDateTimeBuilder = JsonObjectBuilder()
            // This url must match the one mapJson looks up, or the round trip loses the field and
            // reading falls into the missing-field handling.
            synchronizationDateTimeBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/synchronizationDateTime")
            // FhirHelper adds the value keys to the same builder, so the url and the date-time end
            // up in one extension object.
            FhirHelper.toFhir(synchronizationDateTimeBuilder, resource.synchronizationDateTime)
            resourceExtensions.add(synchronizationDateTimeBuilder.build())

            //CitizenId

            resource.citizenId?.also { citizenIds ->
                citizenIds.forEach {
                    // One extension object is written per id, so a list of three citizen ids gives
                    // three extensions with the same url, kept in list order; a null list writes
                    // nothing and an empty list writes nothing either.
                    val citizenIdBuilder = JsonObjectBuilder()
                    citizenIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/citizenId")
                    citizenIdBuilder.put("valueString", it)
                    resourceExtensions.add(citizenIdBuilder.build())
                }
            }

            //InternalContactId

            resource.internalContactId?.also { internalContactId ->
                internalContactId.forEach {
                    // The urls written here must stay identical to those read in mapJson for each
                    // field.
                    val internalContactIdBuilder = JsonObjectBuilder()
                    internalContactIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/internalContactId")
                    internalContactIdBuilder.put("valueString", it)
                    resourceExtensions.add(internalContactIdBuilder.build())
                }
            }

            //TriagePlanId

            resource.triagePlanId?.also { triagePlanIdList ->
                triagePlanIdList.forEach {
                    // The write order of these groups differs from the read order in mapJson; the
                    // reader selects by url, so the order within the extension array does not
                    // affect the result.
                    val triagePlanIdBuilder = JsonObjectBuilder()
                    triagePlanIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/triagePlanId")
                    triagePlanIdBuilder.put("valueString", it)
                    resourceExtensions.add(triagePlanIdBuilder.build())
                }
            }

            //NegativeConsentAgainstUserId

            resource.negativeConsentAgainstUserId?.also { negativeConsentAgainstUserIdList ->
                negativeConsentAgainstUserIdList.forEach {
                    val negativeConsentAgainstUserIdBuilder = JsonObjectBuilder()
                    negativeConsentAgainstUserIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/negativeConsentAgainstUserId")
                    negativeConsentAgainstUserIdBuilder.put("valueString", it)
                    resourceExtensions.add(negativeConsentAgainstUserIdBuilder.build())
                }
            }

            //CareProviderId

            resource.careProviderId?.also { careProviderIds ->
                careProviderIds.forEach {
                    val careProviderIdBuilder = JsonObjectBuilder()
                    careProviderIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/careProviderId")
                    careProviderIdBuilder.put("valueString", it)
                    resourceExtensions.add(careProviderIdBuilder.build())
                }
            }

            //ActivityPauseIdList

            resource.activityPauseId?.also { activityPauseIdList ->
                activityPauseIdList.forEach {
                    val activityPauseIdBuilder = JsonObjectBuilder()
                    activityPauseIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/activityPauseId")
                    activityPauseIdBuilder.put("valueString", it)
                    resourceExtensions.add(activityPauseIdBuilder.build())
                }
            }

            //AppointmentIdList

            resource.appointmentId?.also { appointmentIdList ->
                appointmentIdList.forEach {
                    val appointmentIdBuilder = JsonObjectBuilder()
                    appointmentIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/appointmentId")
                    appointmentIdBuilder.put("valueString", it)
                    resourceExtensions.add(appointmentIdBuilder.build())
                }
            }
            //BandIdList

            resource.bandId?.also { bandIdList ->
                bandIdList.forEach {
                    val bandIdBuilder = JsonObjectBuilder()
                    bandIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/bandId")
                    bandIdBuilder.put("valueString", it)
                    resourceExtensions.add(bandIdBuilder.build())
                }
            }

            //GrantedProcedureRequestIdList

            resource.grantedProcedureRequestId?.also { grantedProcedureRequestIdList ->
                grantedProcedureRequestIdList.forEach {
                    val grantedProcedureRequestIdBuilder = JsonObjectBuilder()
                    grantedProcedureRequestIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/grantedProcedureRequestId")
                    grantedProcedureRequestIdBuilder.put("valueString", it)
                    resourceExtensions.add(grantedProcedureRequestIdBuilder.build())
                }
            }

            //PlannedProcedureRequestIdList

            resource.plannedProcedureRequestId?.also { plannedProcedureRequestIdList ->
                plannedProcedureRequestIdList.forEach {
                    val plannedProcedureRequestIdBuilder = JsonObjectBuilder()
                    plannedProcedureRequestIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/plannedProcedureRequestId")
                    plannedProcedureRequestIdBuilder.put("valueString", it)
                    resourceExtensions.add(plannedProcedureRequestIdBuilder.build())
                }
            }

            //PractitionerIdList

            resource.practitionerId?.also { practitionerIdList ->
                practitionerIdList.forEach {
                    val practitionerIdBuilder = JsonObjectBuilder()
                    practitionerIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/practitionerId")
                    practitionerIdBuilder.put("valueString", it)
                    resourceExtensions.add(practitionerIdBuilder.build())
                }
            }

            //EncounterIdList

            resource.encounterId?.also { encounterIdList ->
                encounterIdList.forEach {
                    val encounterIdBuilder = JsonObjectBuilder()
                    encounterIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/encounterId")
                    encounterIdBuilder.put("valueString", it)
                    resourceExtensions.add(encounterIdBuilder.build())
                }
            }

            //ProcedureIdList

            resource.procedureId?.also { procedureIdList ->
                procedureIdList.forEach {
                    val procedureIdBuilder = JsonObjectBuilder()
                    procedureIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/procedureId")
                    procedureIdBuilder.put("valueString", it)
                    resourceExtensions.add(procedureIdBuilder.build())
                }
            }

            //OrganizationIdList

            resource.organizationId?.also { organizationIdList ->
                organizationIdList.forEach {
                    val organizationIdBuilder = JsonObjectBuilder()
                    organizationIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/organizationId")
                    organizationIdBuilder.put("valueString", it)
                    resourceExtensions.add(organizationIdBuilder.build())
                }
            }

            //DutyRosterSlotIdList

            resource.dutyRosterSlotId?.also { dutyRosterSlotIdList ->
                dutyRosterSlotIdList.forEach {
                    val dutyRosterSlotIdBuilder = JsonObjectBuilder()
                    dutyRosterSlotIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/dutyRosterSlotId")
                    dutyRosterSlotIdBuilder.put("valueString", it)
                    resourceExtensions.add(dutyRosterSlotIdBuilder.build())
                }
            }

            // The extension array is always written, since synchronizationDateTime always
            // contributes at least one entry.
            resourceBuilder.put("extension", resourceExtensions.build())

            // The result holds resourceType, id, meta, status, mode and extension, in that key
            // order.
            return resourceBuilder.build()
        }
    }
}
