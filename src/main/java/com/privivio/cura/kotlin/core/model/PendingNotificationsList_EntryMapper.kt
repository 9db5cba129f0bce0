/*
 * Converts a PendingNotificationsList.Entry between its JSON resource form and the model object,
 * in both directions, through a companion object that implements BaseResourceMapper, so callers
 * reach mapJson and mapToFhir through the class name. Reading takes the id and the item reference
 * from top-level keys and the other fields from entries of the extension array, each picked out by
 * its url. Writing emits the same top-level keys and extension urls that reading looks for. Both
 * methods return null for null input and share no state.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.EntityOperationValueSet
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class PendingNotificationsList_EntryMapper {

    companion object: BaseResourceMapper<PendingNotificationsList.Entry> {

        /**
         * The includes map goes only to CoreReferenceMapper for the item reference; no other field
         * uses it.
         */
        override fun mapJson(jsonResource : JsonObject?, includes: Map<String, JsonElement>): PendingNotificationsList.Entry? {
            if (jsonResource == null) return null
            // Stays null when the resource has no extension key, and every lookup below receives
            // that value.
            val extensions = jsonResource["extension"]?.jsonArray
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)

            // Each required field resolves in three steps: the mapped value, else whatever
            // CoreInvalidEntityHandler.handleRequiredFieldMissing returns for the entity and field
            // names, else a PlatformServiceException naming the field, its type and the resource
            // id. For example, an entry without a created extension gets past the first step only
            // if the handler returns a value. operation is read from the valueCode primitive of
            // its extension and passed to EntityOperationValueSet.get, so a null result from get
            // takes the same fallback path as a missing extension. isFromReplay has no fallback
            // and may end up null.
            return PendingNotificationsList.Entry(
               id = resourceId,
                created = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Entry/created")?.jsonObject) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("PendingNotificationsList.Entry", "created") ?: throw PlatformServiceException("Required value for field: PendingNotificationsList.Entry.created of type: ${LocalDate::class.simpleName} not found for resource: ${resourceId.toString()}"),
                item = CoreReferenceMapper.mapJson(jsonResource["item"]?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("PendingNotificationsList.Entry", "item") ?: throw PlatformServiceException("Required value for field: PendingNotificationsList.Entry.item of type: ${Reference::class.simpleName} not found for resource: ${resourceId.toString()}"),
                mainProfile = UriMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Entry/mainProfile")?.jsonObject) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("PendingNotificationsList.Entry", "mainProfile") ?: throw PlatformServiceException("Required value for field: PendingNotificationsList.Entry.mainProfile of type: ${Uri::class.simpleName} not found for resource: ${resourceId.toString()}"),
                notificationId = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Entry/notificationId")?.jsonObject) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("PendingNotificationsList.Entry", "notificationId") ?: throw PlatformServiceException("Required value for field: PendingNotificationsList.Entry.notificationId of type: ${String::class.simpleName} not found for resource: ${resourceId.toString()}"),
                operation = EntityOperationValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Entry/operation")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("PendingNotificationsList.Entry", "operation") ?: throw PlatformServiceException("Required value for field: PendingNotificationsList.Entry.operation of type: ${EntityOperationValueSet::class.simpleName} not found for resource: ${resourceId.toString()}"),
                resourceVersion = IntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Entry/resourceVersion")?.jsonObject) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("PendingNotificationsList.Entry", "resourceVersion") ?: throw PlatformServiceException("Required value for field: PendingNotificationsList.Entry.resourceVersion of type: ${Int::class.simpleName} not found for resource: ${resourceId.toString()}"),
                isFromReplay = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Entry/isFromReplay")?.jsonObject)
            )
        }

        override fun mapToFhir(resource: PendingNotificationsList.Entry?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // id is written only when set, so an entry without an id produces JSON with no id
                // key.
                resource.id?.also { id ->
                    put("id", id)
                }
                // item is required on the model, so it is always written.
                put("item", FhirHelper.toFhir(resource.item))
                // Extensions are appended in a fixed order, but mapJson looks each one up by its
                // url, so that order does not matter when reading back here.
                putJsonArray("extension") {
                    val notificationId = resource.notificationId
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/Entry/notificationId")
                        put("valueId", notificationId)
                    }
                    val resourceVersion = resource.resourceVersion
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/Entry/resourceVersion")
                        // FhirHelper.toFhir is given the extension builder as this, so it adds the
                        // value key next to the url in the same object.
                        FhirHelper.toFhir(this, resourceVersion)
                    }
                    val mainProfile = resource.mainProfile
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/Entry/mainProfile")
                        FhirHelper.toFhir(this, mainProfile)
                    }
                    val operation = resource.operation
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/Entry/operation")
                        FhirHelper.toFhir(this, operation)
                    }
                    // isFromReplay is optional, so its extension is left out when null, matching
                    // the read side, where it has no required-field fallback.
                    resource.isFromReplay?.also { isFromReplay ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/Entry/isFromReplay")
                            FhirHelper.toFhir(this, isFromReplay)
                        }
                    }
                    val created = resource.created
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/Entry/created")
                        FhirHelper.toFhir(this, created)
                    }
                }
            }
        }

    }
}
