/*
 * Converts FHIR Device JSON objects to and from the CuraDevice model through a companion object
 * that implements BaseResourceMapper. mapJson reads each field with the mapper for its type and
 * throws PlatformServiceException when id, or type after its fallback handler, cannot be resolved.
 * It reads name from the extension entry whose url matches a fixed value. mapToFhir writes
 * resourceType, id and a meta block with profiles, version and timestamp extensions, then each
 * non-null field, and finally name as that same extension. Both directions share the name URL and
 * CuraDevice.fhirProfile, so a change to either must be made in both methods.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AnnotationMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.DeviceStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraDeviceMapper {
    /**
     * Object that knows how to map a Device resource from and to the FHIR API using the [CuraDevice] model. The object implements the [BaseResourceMapper] interface.
     */
    companion object: BaseResourceMapper<CuraDevice> {
        /**
         * Returns null for null input instead of throwing, so callers can pass optional resources
         * straight through; includes is passed on to the nested mappers that accept it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>) : CuraDevice? {
            if (jsonResource == null) {
                return null
            }

            // Read once here because name is stored as an entry of this array rather than as a
            // top-level key; kotlinx jsonArray throws IllegalArgumentException if "extension" is
            // present but not an array.
            val extensions = jsonResource["extension"]?.jsonArray

            // No id has been resolved at this point, so the message can only say the resource is
            // null.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Fallback order: the mapped value first, then whatever the invalid-entity handler
            // returns cast to CodeableConcept, and an exception only if both are null.
            val type = CodeableConceptMapper.mapJson(jsonResource["type"]?.jsonObject,includes) ?:
            (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDevice", "type") as CodeableConcept?)?: throw PlatformServiceException("Required value for field: CuraDevice.type of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")

            // When "contact" is absent, null rather than an empty list reaches the list mapper.
            val contact = CuraContactPointMapper.mapJsonList(jsonResource["contact"]?.jsonArray?.toList(), includes)

            val expiry = LocalDateTimeMapper.mapJson(jsonResource["expiry"])

            val location = CuraReferenceMapper.mapJson<CuraLocation>(jsonResource["location"]?.jsonObject,includes)

            val lotNumber = StringMapper.mapJson(jsonResource["lotNumber"])

            val manufactureDate = LocalDateTimeMapper.mapJson(jsonResource["manufactureDate"])

            val manufacturer = StringMapper.mapJson(jsonResource["manufacturer"])

            val model = StringMapper.mapJson(jsonResource["model"])

            // The whole matching extension element, with its url and value keys, is handed to
            // StringMapper, not a bare string primitive.
            val name = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url","http://curafhir.dk/x/CuraDevice/name")?.jsonObject)

            val note = AnnotationMapper.mapJsonList(jsonResource["note"]?.jsonArray?.toList(), includes)

            val owner = CuraReferenceMapper.mapJson<CuraOrganization>(jsonResource["owner"]?.jsonObject,includes)

            // The raw string content is looked up, and a missing "status" key passes null to the
            // lookup.
            val status = DeviceStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)

            val udi = StringMapper.mapJson(jsonResource["udi"])

            val url = UriMapper.mapJson(jsonResource["url"])

            val version = StringMapper.mapJson(jsonResource["version"])

            // Uses the same CuraDevice.fhirProfile that mapToFhir always writes first in
            // meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraDevice.fhirProfile)

            return CuraDevice(
                id = id,
                type = type,
                contact = contact,
                expiry = expiry,
                location = location,
                lotNumber = lotNumber,
                manufactureDate = manufactureDate,
                manufacturer = manufacturer,
                model = model,
                name = name,
                note = note,
                owner = owner,
                status = status,
                udi = udi,
                url = url,
                version = version,
                meta = meta,
            )
        }

        /**
         * Null in gives null out, matching mapJson; otherwise a JSON object is always produced,
         * even if every optional field is null.
         */
        override fun mapToFhir(resource: CuraDevice?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Device")
                put("id", resource.id.idPart)

                // The meta block is written even when resource.meta is null, because the profile
                // list always contains at least CuraDevice.fhirProfile.
                putJsonObject("meta") {
                    putJsonArray("profile"){
                        // The base profile comes first, with any additional profiles appended
                        // after it in list order.
                        add(CuraDevice.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }

                    }

                    // Omitted rather than written as JSON null when absent.
                    if(resource.meta?.lastUpdated != null){
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    // versionId comes from the version part of the Id, not from meta.
                    if(resource.id.version != null){
                        put("versionId", resource.id.version)
                    }

                    val ts = resource.meta?.timestamps
                    // The extension array is created whenever timestamps is non-null, so it can
                    // end up empty if all four timestamps map to null.
                    if(ts != null){
                        putJsonArray("extension") {
                            // Each entry keeps only the "extension" member of the mapped timestamp
                            // and sets its url to the timestamp profile. For example, a mapped
                            // element with extension and other keys produces an entry with just
                            // url and extension.
                            CuraTimestampMapper.mapToFhir(ts.serverCreated)?.let { element ->
                                buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                }.let(::add)
                            }
                            CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.let { element ->
                                buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                }.let(::add)
                            }
                            CuraTimestampMapper.mapToFhir(ts.clientCreated)?.let { element ->
                                buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                }.let(::add)
                            }
                            CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.let { element ->
                                buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                }.let(::add)
                            }
                        }
                    }
                }

                (resource.type)?.let { CodeableConceptMapper.mapToFhir(it)?.let { element -> put("type", element) } }

                // A non-null empty list still writes an empty "note" array, and annotations that
                // map to null are skipped instead of added as JSON null.
                resource.note?.let { list ->
                    putJsonArray("note") {
                        list.forEach { element ->
                            AnnotationMapper.mapToFhir(element)?.let { add(it) }
                        }
                    }
                }

                (resource.status)?.let { put("status", FhirHelper.toFhir(it)) }

                (resource.manufacturer)?.let { put("manufacturer", FhirHelper.toFhir(it)) }

                (resource.model)?.let { put("model", FhirHelper.toFhir(it)) }

                (resource.version)?.let { put("version", FhirHelper.toFhir(it)) }

                (resource.manufactureDate)?.let { put("manufactureDate", FhirHelper.toFhir(it)) }

                (resource.expiry)?.let { put("expiry", FhirHelper.toFhir(it)) }

                (resource.udi)?.let { put("udi", FhirHelper.toFhir(it)) }

                (resource.lotNumber)?.let { put("lotNumber", FhirHelper.toFhir(it)) }

                (resource.owner)?.let { put("owner", FhirHelper.toFhir(it)) }

                (resource.location)?.let { put("location", FhirHelper.toFhir(it)) }

                // Same rule as note: an empty list gives an empty array, and contacts that map to
                // null are dropped.
                resource.contact?.let { list ->
                    putJsonArray("contact") {
                        list.forEach { element ->
                            CuraContactPointMapper.mapToFhir(element)?.let { add(it) }
                        }
                    }
                }

                (resource.url)?.let { put("url", FhirHelper.toFhir(it)) }

                // This array is always written, left empty when name is null, and it holds the
                // extension entry that mapJson reads name back from.
                putJsonArray("extension"){
                    (resource.name)?.let { buildJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/CuraDevice/name"
                        ); put("valueString", it)
                    }.let(::add) }
                }
            }

        }
    }
}
