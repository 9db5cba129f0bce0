/*
 * Converts between a FHIR Bundle JSON object and the GroupSessionBookingSchedule model, in both
 * directions. mapJson reads id, type, entry and meta, and throws PlatformServiceException when id
 * or a usable type is missing. Entries are delegated to GroupSessionBookingSchedule_EntryMapper
 * along with the includes map. mapToFhir reverses the mapping and builds meta from the fixed
 * profile, additional profiles, lastUpdated, versionId and timestamp extensions. Null input in
 * either direction returns null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class GroupSessionBookingScheduleMapper {

    /**
     * The mapper lives on the companion object, so callers invoke it as
     * GroupSessionBookingScheduleMapper.mapJson or GroupSessionBookingScheduleMapper.mapToFhir
     * without creating an instance.
     */
    companion object : BaseResourceMapper<GroupSessionBookingSchedule> {


        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): GroupSessionBookingSchedule? {
            if (jsonResource == null) return null;

            // Unlike type, a missing id has no invalid-entity fallback and fails at once; the
            // message names the resource as null because no id is known yet.
            val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // A missing type is delegated to the invalid entity handler, which may supply a replacement value
            val type = BundleTypeEnum.get(jsonResource["type"]?.jsonPrimitive?.content)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("GroupSessionBookingSchedule", "type") as BundleTypeEnum?
                    ?: throw PlatformServiceException("Required value for field: GroupSessionBookingSchedule.type of type: ${BundleTypeEnum::class.simpleName} not found for resource: $id")

            // A present "entry" that is not a JSON array makes jsonArray throw
            // IllegalArgumentException, while an absent key passes null on to the entry mapper.
            val entry = GroupSessionBookingSchedule_EntryMapper.mapJsonList(jsonResource["entry"]?.jsonArray?.toList(), includes)

            val meta = JsonModelHelper.getMetaInformation(jsonResource, GroupSessionBookingSchedule.fhirProfile)


            return GroupSessionBookingSchedule(id, type, entry, meta)
        }

        /**
         * In case meta has timestamps, the resource meta will expand with timestamp extensions.
         */
        override fun mapToFhir(resource: GroupSessionBookingSchedule?): JsonObject? {

            if (resource == null) return null;

            return buildJsonObject {
                put("resourceType", "Bundle")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class profile is always written first, followed by any additional
                    // profiles; for example, additionalProfiles [A] yields [fhirProfile, A].
                    put("profile", buildJsonArray {
                        add(GroupSessionBookingSchedule.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // When lastUpdated or the id version is null, its key is left out of meta
                    // instead of being written as null.
                    if (resource.meta?.lastUpdated != null)
                        put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null)
                        put("versionId", resource.id.version)


                    // The extension array is added only when timestamps is non-null. Each of the
                    // four timestamps adds an element only if CuraTimestampMapper returns a
                    // non-null object, so a value with only serverCreated set produces a
                    // single-element array.
                    resource.meta?.timestamps?.let { ts ->
                        put("extension", buildJsonArray {

                            // Only the nested "extension" of the mapped timestamp is copied; its
                            // url is replaced by the resource-level timestamp profile.
                            CuraTimestampMapper.mapToFhir(ts.serverCreated)?.let { tsmap ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    tsmap["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.let { tsmap ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    tsmap["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(ts.clientCreated)?.let { tsmap ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    tsmap["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.let { tsmap ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    tsmap["extension"]?.let { put("extension", it) }
                                })
                            }

                        })
                    }

                })


                // The enum is written through FhirHelper, not as a raw name, so the output uses
                // its FHIR code form.
                put("type", FhirHelper.toFhir(resource.type))
                // A null entry list omits the key entirely. Entries whose mapping returns null are
                // skipped, so a list can produce "entry": [].
                resource.entry?.let { li ->
                    put("entry", buildJsonArray { li.forEach { it -> GroupSessionBookingSchedule_EntryMapper.mapToFhir(it)?.let { add(it) } } })
                }

            }
        }
    }

}
