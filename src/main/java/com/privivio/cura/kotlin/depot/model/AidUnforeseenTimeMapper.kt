/*
 * Converts AidUnforeseenTime records to and from FHIR JSON shaped as a generic "Basic" resource,
 * through a stateless companion object that implements BaseResourceMapper. mapJson reads id,
 * author, code and created from top-level keys, and reads comment, reason and timeUsed from
 * entries in the "extension" array chosen by their url. mapToFhir writes the same layout back,
 * along with a meta block that holds profiles, the version and four timestamp extensions. On read,
 * a missing required field is first offered to DepotInvalidEntityHandler, and a
 * PlatformServiceException is thrown only if no value results.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper

import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class AidUnforeseenTimeMapper {

    /**
     * Mapper for AidUnforeseenTime
     */
    public companion object : BaseResourceMapper<AidUnforeseenTime> {
        /**
         * Map JsonObject to AidUnforeseenTime
         * Overrides default mapper
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidUnforeseenTime? {
            // A null input gives a null result rather than an exception, so callers may pass
            // absent resources straight through.
            if (jsonResource == null) return null

            // The array stays null when the resource has no "extension" key, and that null is what
            // the three extension lookups below receive.
            val jsonExtensions: JsonArray? = jsonResource["extension"]?.jsonArray

            // The id is resolved before the other fields because their error messages include it,
            // which is also why this message has no resource id to report.
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            // Lookup order is the reference mapper first, then the invalid-entity handler, which
            // may supply a substitute value. The exception is thrown only when both yield null.
            // The code field below follows the same chain.
            val author: Reference<CuraPractitioner> = DepotReferenceMapper.mapJson(jsonResource["author"]?.jsonObject, includes) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing<Reference<CuraPractitioner>>("AidUnforeseenTime", "author") ?: throw PlatformServiceException("Required value for field: AidUnforeseenTime.author of type: ${Reference::class.simpleName} not found for resource: ${id}")
            val code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing<CodeableConcept>("AidUnforeseenTime", "code") ?: throw PlatformServiceException("Required value for field: AidUnforeseenTime.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")
            // StringMapper receives the whole matching extension object, not its "valueString"
            // member. mapToFhir writes the text under "valueString".
            val comment: String? = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/AidUnforeseenTime/comment")?.jsonObject)
            val created: LocalDate? = LocalDateMapper.mapJson(jsonResource["created"])
            // Unlike comment and timeUsed, the reason entry is unwrapped to its "valueCoding"
            // object before it is mapped, matching the key that mapToFhir writes.
            val reason: Coding? = CodingMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/AidUnforeseenTime/reason")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            val timeUsed: Double? = DoubleMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/AidUnforeseenTime/timeUsed")?.jsonObject)

            // Meta is read against this class's own profile, and the mapped result is passed to
            // the constructor together with the fields.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, AidUnforeseenTime.fhirProfile)
            return AidUnforeseenTime(id, author, code, comment, created, reason, timeUsed, meta)
        }

        /**
         * Map AidUnforeseenTime to FHIR JsonObject
         * Overrides default mapper
         */
        public override fun mapToFhir(resource: AidUnforeseenTime?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // Every record is emitted as a "Basic" resource; the profile in meta is what marks
                // it as this type.
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class profile is always listed first, followed by any additional
                    // profiles in their stored order, with no duplicate check.
                    put("profile", buildJsonArray {
                        add(AidUnforeseenTime.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })
                    // lastUpdated and versionId are written only when present, so their keys are
                    // omitted entirely rather than written as null.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null) put("versionId", resource.id.version)
                    // The meta extension array exists only when timestamps are set. Each non-null
                    // timestamp becomes one entry in a fixed order: server created, server
                    // updated, client created, client updated.
                    resource.meta?.timestamps?.let { ts ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(ts.serverCreated)?.let {
                                // Only the nested "extension" of the mapped timestamp is kept; its
                                // url is replaced with the profile of the matching timestamp kind.
                                val ext = it["extension"]
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // If the mapped timestamp has no nested extension, the entry
                                    // carries only its url.
                                    if (ext != null) {
                                        put("extension", ext)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.let {
                                val ext = it["extension"]
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    if (ext != null) {
                                        put("extension", ext)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(ts.clientCreated)?.let {
                                val ext = it["extension"]
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    if (ext != null) {
                                        put("extension", ext)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.let {
                                val ext = it["extension"]
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    if (ext != null) {
                                        put("extension", ext)
                                    }
                                })
                            }
                        })
                    }
                })
                // When the code maps to null, the key is left out, even though mapJson requires it
                // on read.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                put("author", resource.author.toFhir())
                resource.created?.let { put("created", it.toFhir()) }
                // The extension array is always written. A resource whose reason, comment and
                // timeUsed are all null yields "extension": [].
                put("extension", buildJsonArray {
                    resource.reason?.let { reason ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidUnforeseenTime/reason")
                            // If CodingMapper returns null, the reason entry is still added, but
                            // with only its url.
                            CodingMapper.mapToFhir(reason)?.let {
                                put("valueCoding", it)
                            }
                        })
                    }
                    resource.comment?.let { comment ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidUnforeseenTime/comment")
                            put("valueString", comment)
                        })
                    }
                    resource.timeUsed?.toDouble()?.let { timeUsed ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidUnforeseenTime/timeUsed")
                            // The value is written into this entry by FhirHelper's toFhir, called
                            // inside the entry's object builder.
                            toFhir(timeUsed)
                        })
                    }
                })
            }
        }
    }
}
