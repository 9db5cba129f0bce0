/*
 * Converts a CuraPlanSynchronizationList to and from its FHIR List JSON form, built from
 * kotlinx.serialization JSON elements. mapJson reads the id, mode and status from top-level keys.
 * It reads the synchronization date-time and fifteen string-id lists from url-tagged entries of
 * the "extension" array, and the meta block through JsonModelHelper. mapToFhir builds the same
 * shape in reverse: a fixed resourceType, the id, and a meta object with profiles, version and
 * timestamps, followed by status, mode and one extension entry per date-time and per list element.
 * Both methods are stateless members of the companion object, so they can be called in any order,
 * and they share only the extension url strings and the fhirProfile constant, which must match on
 * both sides for written data to be found again.
 */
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

/**
 * This class is responsible for mapping [CuraPlanSynchronizationList] between object and JSON
 */
class CuraPlanSynchronizationListMapper {

    /**
     * Implementing BaseResourceMapper on the companion object lets callers use the class name
     * itself as the mapper, for example CuraPlanSynchronizationListMapper.mapJson(json,
     * emptyMap()), with no instance to create.
     */
    companion object : BaseResourceMapper<CuraPlanSynchronizationList> {

        /**
         * Maps the [JsonObject] into a [CuraPlanSynchronizationList].
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraPlanSynchronizationList? {
            // A null input yields null rather than an error; only a non-null object with missing
            // required data reaches the exceptions below.
            if (jsonResource == null) return null

            // Read once and reused by every extension lookup below; it is null when the key is
            // absent, and jsonArray throws IllegalArgumentException if "extension" holds something
            // other than an array.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is resolved before anything else, so this message cannot name the resource
            // and prints null, while every later message includes the id found here.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Each required field (mode, status, synchronizationDateTime) uses the same fallback:
            // parse the value, and if that gives null ask
            // CuraInvalidEntityHandler.handleRequiredFieldMissing for a replacement, throw
            // PlatformServiceException if that is null too, otherwise cast the replacement to the
            // field's type. The fifteen id fields are optional and are collected from the
            // extension entries whose url matches, so several entries with one url, such as those
            // written by mapToFhir, come back as one list.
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
            // Mirrors mapJson: null in, null out, with no exception.
            if (resource == null) return null
            // Inside each buildJsonObject or buildJsonArray lambda the local name rebinds this to
            // the builder, so the same name means the builder inside the braces and the finished
            // JsonObject or JsonArray outside them.
            val resourceBuilder = buildJsonObject { val resourceBuilder = this
            // The type is always written as "List"; the specific kind of list appears only through
            // the profile url in meta.
            resourceBuilder.put("resourceType", "List")
            // Only idPart goes here; the id's version is written separately as meta.versionId
            // further down.
            resourceBuilder.put("id", resource.id.idPart)

            //Meta
            val metaJsonObjectBuilder = buildJsonObject { val metaJsonObjectBuilder = this

            //Meta - Profile
            val profileJsonArrayBuilder = buildJsonArray { val profileJsonArrayBuilder = this
            // The class's own fhirProfile always comes first, so the profile array is never empty,
            // even when meta is null.
            profileJsonArrayBuilder.add(CuraPlanSynchronizationList.fhirProfile)
            // Additional profiles follow in their list order; map serves only to call add for each
            // one, and the list it returns is discarded.
            resource.meta?.additionalProfiles?.map { profileJsonArrayBuilder.add(it) }
            }
            metaJsonObjectBuilder.put("profile", profileJsonArrayBuilder)

            // When meta or its lastUpdated is absent, the key is omitted rather than written as a
            // null value.
            if (resource.meta?.lastUpdated != null) {
                metaJsonObjectBuilder.put("lastUpdated", resource.meta?.lastUpdated)
            }
            // Same rule for the version: a resource id without a version produces no versionId
            // key.
            if (resource.id.version != null) {
                metaJsonObjectBuilder.put("versionId", resource.id.version)
            }
            //Meta - Extensions
            val metaTimestamps: CKTimestamp? = resource.meta?.timestamps
            // The meta "extension" array is built only when timestamps exist; if they exist but
            // all four convert to null, meta still gets an empty extension array.
            metaTimestamps?.also { timestamps ->
                val extensionBuilder = buildJsonArray { val extensionBuilder = this

                // Each of the four timestamps is handled alike: CuraTimestampMapper converts it, a
                // null result skips it, and otherwise a new object gets the url of the matching
                // timestamp profile plus only the "extension" member of the converted JSON,
                // dropping any other keys. The output order is fixed: server created, server
                // updated, client created, client updated.
                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also { fhir ->
                    val serverCreatedBuilder = buildJsonObject { val serverCreatedBuilder = this
                    serverCreatedBuilder.put("url", SystemCreatedTimestamp.fhirProfile)
                    // If the converted JSON has no "extension" member, the entry is still added
                    // but holds only its url.
                    fhir["extension"]?.also { serverCreatedBuilder.put("extension", it) }
                    }
                    // Added after its builder lambda has finished, so the array receives the
                    // completed object.
                    extensionBuilder.add(serverCreatedBuilder)
                }
                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also { fhir ->
                    val serverUpdatedBuilder = buildJsonObject { val serverUpdatedBuilder = this
                    serverUpdatedBuilder.put("url", SystemUpdatedTimestamp.fhirProfile)
                    fhir["extension"]?.also { serverUpdatedBuilder.put("extension", it) }
                    }
                    extensionBuilder.add(serverUpdatedBuilder)
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also { fhir ->
                    val clientCreatedBuilder = buildJsonObject { val clientCreatedBuilder = this
                    clientCreatedBuilder.put("url", ClientCreatedTimestamp.fhirProfile)
                    fhir["extension"]?.also { clientCreatedBuilder.put("extension", it) }
                    }
                    extensionBuilder.add(clientCreatedBuilder)
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also { fhir ->
                    val clientUpdatedBuilder = buildJsonObject { val clientUpdatedBuilder = this
                    clientUpdatedBuilder.put("url", ClientUpdatedTimestamp.fhirProfile)
                    fhir["extension"]?.also { clientUpdatedBuilder.put("extension", it) }
                    }
                    extensionBuilder.add(clientUpdatedBuilder)
                }

                }
                // This sits inside the also block, so a null timestamps value leaves the meta
                // object with no extension key at all.
                metaJsonObjectBuilder.put("extension", extensionBuilder)
            }
            }
            // Meta is always written, because it always carries at least the profile array.
            resourceBuilder.put("meta", metaJsonObjectBuilder)



            //Status
            resourceBuilder.put("status", FhirHelper.toFhir(resource.status))

            //Mode
            resourceBuilder.put("mode", FhirHelper.toFhir(resource.mode))

            // Entries are appended in a fixed order: the synchronization date-time first, then the
            // id lists in the order below. This differs from the order mapJson lists them in, but
            // mapJson makes a separate lookup per url rather than reading by position.
            val resourceExtensions = buildJsonArray { val resourceExtensions = this

            //SynchronizationDateTime

            val synchronizationDateTimeBuilder = buildJsonObject { val synchronizationDateTimeBuilder = this
            // This url must match the one mapJson searches for character for character, or the
            // value written here is not found when the JSON is read back.
            synchronizationDateTimeBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/synchronizationDateTime")
            // The builder itself is passed to FhirHelper.toFhir, which adds the date-time value to
            // this same object. Because this entry is added unconditionally, the extension array
            // always has at least one element.
            FhirHelper.toFhir(synchronizationDateTimeBuilder, resource.synchronizationDateTime)
            }
            // Added outside the builder lambda, after the object is complete, in the same way as
            // every list entry below.
            resourceExtensions.add(synchronizationDateTimeBuilder)

            //CitizenId

            resource.citizenId?.also { citizenIds ->
                citizenIds.forEach {
                    // One extension object is made per list element, all sharing the same url. For
                    // citizenId ["c1", "c2"] the output gains two entries, {url: .../citizenId,
                    // valueString: "c1"} and the same with "c2". A null or empty list adds
                    // nothing, and duplicate ids are written twice.
                    val citizenIdBuilder = buildJsonObject { val citizenIdBuilder = this
                    citizenIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/citizenId")
                    // Ids are written as plain strings under valueString with no check or
                    // conversion, so whatever the list holds is emitted unchanged.
                    citizenIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(citizenIdBuilder)
                }
            }

            //InternalContactId

            resource.internalContactId?.also { internalContactId ->
                internalContactId.forEach {
                    // Same one-entry-per-id pattern as citizenId, here for internal contact ids.
                    val internalContactIdBuilder = buildJsonObject { val internalContactIdBuilder = this
                    internalContactIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/internalContactId")
                    internalContactIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(internalContactIdBuilder)
                }
            }

            //TriagePlanId

            resource.triagePlanId?.also { triagePlanIdList ->
                triagePlanIdList.forEach {
                    // Same pattern for triage plan ids; the lambda parameter name differs from the
                    // field name, but only the url string decides where the value is read back.
                    val triagePlanIdBuilder = buildJsonObject { val triagePlanIdBuilder = this
                    triagePlanIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/triagePlanId")
                    triagePlanIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(triagePlanIdBuilder)
                }
            }

            //NegativeConsentAgainstUserId

            resource.negativeConsentAgainstUserId?.also { negativeConsentAgainstUserIdList ->
                negativeConsentAgainstUserIdList.forEach {
                    // Same pattern for the negative-consent user ids.
                    val negativeConsentAgainstUserIdBuilder = buildJsonObject { val negativeConsentAgainstUserIdBuilder = this
                    negativeConsentAgainstUserIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/negativeConsentAgainstUserId")
                    negativeConsentAgainstUserIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(negativeConsentAgainstUserIdBuilder)
                }
            }

            //CareProviderId

            resource.careProviderId?.also { careProviderIds ->
                careProviderIds.forEach {
                    // Same pattern for care provider ids.
                    val careProviderIdBuilder = buildJsonObject { val careProviderIdBuilder = this
                    careProviderIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/careProviderId")
                    careProviderIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(careProviderIdBuilder)
                }
            }

            //ActivityPauseIdList

            resource.activityPauseId?.also { activityPauseIdList ->
                activityPauseIdList.forEach {
                    // Same pattern for activity pause ids; from here on the lists follow the order
                    // of the comments above each block.
                    val activityPauseIdBuilder = buildJsonObject { val activityPauseIdBuilder = this
                    activityPauseIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/activityPauseId")
                    activityPauseIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(activityPauseIdBuilder)
                }
            }

            //AppointmentIdList

            resource.appointmentId?.also { appointmentIdList ->
                appointmentIdList.forEach {
                    // Same pattern for appointment ids.
                    val appointmentIdBuilder = buildJsonObject { val appointmentIdBuilder = this
                    appointmentIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/appointmentId")
                    appointmentIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(appointmentIdBuilder)
                }
            }
            //BandIdList

            resource.bandId?.also { bandIdList ->
                bandIdList.forEach {
                    // Same pattern for band ids.
                    val bandIdBuilder = buildJsonObject { val bandIdBuilder = this
                    bandIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/bandId")
                    bandIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(bandIdBuilder)
                }
            }

            //GrantedProcedureRequestIdList

            resource.grantedProcedureRequestId?.also { grantedProcedureRequestIdList ->
                grantedProcedureRequestIdList.forEach {
                    // Same pattern for granted procedure request ids; its url differs from the
                    // planned one below only in its last path segment, so the two must not be
                    // swapped.
                    val grantedProcedureRequestIdBuilder = buildJsonObject { val grantedProcedureRequestIdBuilder = this
                    grantedProcedureRequestIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/grantedProcedureRequestId")
                    grantedProcedureRequestIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(grantedProcedureRequestIdBuilder)
                }
            }

            //PlannedProcedureRequestIdList

            resource.plannedProcedureRequestId?.also { plannedProcedureRequestIdList ->
                plannedProcedureRequestIdList.forEach {
                    // Same pattern for planned procedure request ids.
                    val plannedProcedureRequestIdBuilder = buildJsonObject { val plannedProcedureRequestIdBuilder = this
                    plannedProcedureRequestIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/plannedProcedureRequestId")
                    plannedProcedureRequestIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(plannedProcedureRequestIdBuilder)
                }
            }

            //PractitionerIdList

            resource.practitionerId?.also { practitionerIdList ->
                practitionerIdList.forEach {
                    // Same pattern for practitioner ids.
                    val practitionerIdBuilder = buildJsonObject { val practitionerIdBuilder = this
                    practitionerIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/practitionerId")
                    practitionerIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(practitionerIdBuilder)
                }
            }

            //EncounterIdList

            resource.encounterId?.also { encounterIdList ->
                encounterIdList.forEach {
                    // Same pattern for encounter ids.
                    val encounterIdBuilder = buildJsonObject { val encounterIdBuilder = this
                    encounterIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/encounterId")
                    encounterIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(encounterIdBuilder)
                }
            }

            //ProcedureIdList

            resource.procedureId?.also { procedureIdList ->
                procedureIdList.forEach {
                    // Same pattern for procedure ids.
                    val procedureIdBuilder = buildJsonObject { val procedureIdBuilder = this
                    procedureIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/procedureId")
                    procedureIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(procedureIdBuilder)
                }
            }

            //OrganizationIdList

            resource.organizationId?.also { organizationIdList ->
                organizationIdList.forEach {
                    // Same pattern for organization ids.
                    val organizationIdBuilder = buildJsonObject { val organizationIdBuilder = this
                    organizationIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/organizationId")
                    organizationIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(organizationIdBuilder)
                }
            }

            //DutyRosterSlotIdList

            resource.dutyRosterSlotId?.also { dutyRosterSlotIdList ->
                dutyRosterSlotIdList.forEach {
                    // Last of the fifteen id lists; each list field that mapJson reads has a
                    // matching writer in this block, all using the same url prefix.
                    val dutyRosterSlotIdBuilder = buildJsonObject { val dutyRosterSlotIdBuilder = this
                    dutyRosterSlotIdBuilder.put("url", "http://curafhir.dk/x/CuraPlanSynchronizationList/dutyRosterSlotId")
                    dutyRosterSlotIdBuilder.put("valueString", it)
                    }
                    resourceExtensions.add(dutyRosterSlotIdBuilder)
                }
            }

            }
            // The extension array is always written, since it always holds the synchronization
            // date-time entry.
            resourceBuilder.put("extension", resourceExtensions)

            }
            // For non-null input the result is never null; it is the JsonObject produced by the
            // outer buildJsonObject, not the builder used inside it.
            return resourceBuilder
        }
    }
}
