/*
 * Converts between FHIR List JSON held as kotlinx.serialization objects and the
 * PendingNotificationsList model, using a companion object that implements BaseResourceMapper.
 * Reading takes the id, then the hasAdditionalPendingNotifications extension, mode, status,
 * entries and meta, and passes each entry and the includes map to
 * PendingNotificationsList_EntryMapper. Writing rebuilds the List JSON with resourceType, id, meta
 * (profiles, lastUpdated, versionId, timestamp extensions), status, mode, entry and the boolean
 * extension. Neither direction keeps state between calls, so the two functions can be called in
 * any order.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

public class PendingNotificationsListMapper {

    /**
     * Maps a FHIR List resource to and from PendingNotificationsList. Reading returns null only
     * for a null resource and throws PlatformServiceException when a required field is missing;
     * writing returns null only for a null model.
     */
    public companion object : BaseResourceMapper<PendingNotificationsList> {
        /**
         * The includes map is used only by the entry mapper; no other field is resolved against
         * it.
         */
        public override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): PendingNotificationsList? {

            // A null resource returns null before any required-field check runs, so no exception
            // is thrown for it.
            jsonResource ?: return null

            // This is null when the resource has no "extension" key, and findJsonObject then
            // receives null. A non-array value makes the jsonArray accessor throw instead.
            val jsonExtensionArray = jsonResource["extension"]?.jsonArray

            // The id is read first so every later required-field error can report which resource was
            // broken. Without an id there is nothing to report, so null is passed.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // hasAdditionalPendingNotifications, mode and status are required: a missing
            // extension, an absent value or a code the enum lookup does not recognise all end in
            // a PlatformServiceException rather than a default. Entry is optional and is passed on as given.
            return PendingNotificationsList(
                id = id,
                hasAdditionalPendingNotifications = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        jsonArray = jsonExtensionArray,
                        key = "url",
                        value = "http://curafhir.dk/x/PendingNotificationsList/hasAdditionalPendingNotifications"
                    )?.jsonObject
                ) ?: throw PlatformServiceException("Required value for field: PendingNotificationsList.hasAdditionalPendingNotifications not found for resource: $id"),
                mode = ListModeEnum[jsonResource["mode"]?.jsonPrimitive?.content] ?: throw PlatformServiceException("Required value for field: PendingNotificationsList.mode not found for resource: $id"),
                status = ListStatusEnum[jsonResource["status"]?.jsonPrimitive?.content] ?: throw PlatformServiceException("Required value for field: PendingNotificationsList.status not found for resource: $id"),
                entry = PendingNotificationsList_EntryMapper
                    .mapJsonList(
                        jsonResource["entry"]?.jsonArray?.toList(),
                        includes
                    ),
                meta = JsonModelHelper.getMetaInformation(jsonResource, PendingNotificationsList.fhirProfile)
            )
        }

        public override fun mapToFhir(resource: PendingNotificationsList?): JsonObject? {

            resource ?: return null

            return buildJsonObject {

                put("resourceType", "List")
                // Only the id part is written here; the version of the same Id goes to
                // meta.versionId further down.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {

                    put("profile", buildJsonArray {

                        // The profile array always starts with this model's own profile, and any
                        // additional profiles follow in their list order. With two additional
                        // profiles, the array holds three strings.
                        add(PendingNotificationsList.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })

                    // The lastUpdated key is left out entirely when the value is null, rather than
                    // written as null.
                    if (resource.meta?.lastUpdated != null) put(
                        "lastUpdated",
                        resource.meta?.lastUpdated
                    )

                    if (resource.id.version != null) put(
                        "versionId",
                        resource.id.version
                    )

                    // Each of the four timestamps becomes an entry only when CuraTimestampMapper
                    // returns non-null. Only the mapped object's nested "extension" is copied,
                    // under the url of the matching timestamp type. If all four map to null, an
                    // empty extension array is still written whenever timestamps itself is
                    // non-null.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(
                                timestamps.serverCreated
                            )?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(
                                timestamps.serverUpdated
                            )?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(
                                timestamps.clientCreated
                            )?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(
                                timestamps.clientUpdated
                            )?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // Status and mode are always written, converted to their FHIR codes by
                // FhirHelper.toFhir.
                resource.status.also { put("status", FhirHelper.toFhir(it)) }
                resource.mode.also { put("mode", FhirHelper.toFhir(it)) }
                // A null entry list leaves out the "entry" key. Entries that the entry mapper
                // turns into null are skipped, so a list of two entries where one maps to null
                // writes one element.
                resource.entry?.let { entry ->
                    put("entry", buildJsonArray {
                        entry.forEach {
                            PendingNotificationsList_EntryMapper.mapToFhir(it)?.also { add(it) }
                        }
                    })
                }
                // This top-level extension array always holds exactly one object. Its url string
                // is the same one mapJson searches for, so a written resource can be read back.
                put("extension", buildJsonArray {
                    resource.hasAdditionalPendingNotifications.also {
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/PendingNotificationsList/hasAdditionalPendingNotifications"
                            )
                            // FhirHelper writes the boolean into the object under construction,
                            // next to the url put just above.
                            FhirHelper.toFhir(this, it)
                        })
                    }
                })
            }
        }
    }
}
