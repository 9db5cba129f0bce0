/*
 * Converts DepotAidUnforeseenTime domain objects to and from their FHIR JSON form, a Basic
 * resource whose optional fields live in url-keyed extensions. mapJson reads the top-level id,
 * author, code and created fields, looks up comment, reason and timeUsed by extension url, and
 * then builds the domain object. mapToFhir walks the same fields the other way, writing meta with
 * profiles and timestamps first, then the code, author and created fields, then the extension
 * array that mapJson later searches by url. Missing required fields on read go to
 * CuraInvalidEntityHandler before any exception is thrown.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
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
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Holds no instance state, because all behaviour sits in the companion that implements
 * BaseResourceMapper, so callers use the class name directly.
 */
class DepotAidUnforeseenTimeMapper {
    companion object : BaseResourceMapper<DepotAidUnforeseenTime> {
        /**
         * The generic argument of Reference is erased at runtime, so casting the handler's
         * fallback value to Reference<CuraPractitioner> cannot be checked by the compiler.
         */
        @Suppress("UNCHECKED_CAST")
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): DepotAidUnforeseenTime? {
            // A null input yields null rather than an error, and mapToFhir handles a null resource
            // the same way.
            if (jsonResource == null) {
                return null
            }
            // This is null when the resource has no extension array, and it is passed as is to
            // every url lookup below.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is resolved before anything else and throws at once when absent, so that
            // later error messages can name the resource by it.
            val id =
                JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException(
                        "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null",
                    )
            // Missing required fields are first offered to the invalid entity handler before failing
            val author: Reference<CuraPractitioner> =
                CuraReferenceMapper.mapJson(jsonResource["author"]?.jsonObject, includes)
                    ?: (
                        CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidUnforeseenTime", "author")
                            ?: throw PlatformServiceException(
                                "Required value for field: DepotAidUnforeseenTime.author of type: " +
                                    "${Reference::class.simpleName} not found for resource: $id",
                            )
                    ) as Reference<CuraPractitioner>
            // This follows the same fallback chain as author. A fallback value of another type
            // fails the cast with a ClassCastException rather than a PlatformServiceException.
            val code: CodeableConcept =
                CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: (
                        CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidUnforeseenTime", "code")
                            ?: throw PlatformServiceException(
                                "Required value for field: DepotAidUnforeseenTime.code of type: " +
                                    "${CodeableConcept::class.simpleName} not found for resource: $id",
                            )
                    ) as CodeableConcept
            // The optional comment is found by matching the extension's url, and StringMapper
            // receives the whole extension object rather than an inner value.
            val comment =
                StringMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidUnforeseenTime/comment")?.jsonObject,
                )
            // created is read from a top-level element, not an extension, and stays null when
            // absent.
            val created = LocalDateMapper.mapJson(jsonResource["created"])
            // The extension is unwrapped down to its valueCoding object before mapping. If any
            // step is missing, CodingMapper receives null.
            val reason =
                CodingMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidUnforeseenTime/reason")
                        ?.jsonObject
                        ?.get("valueCoding")
                        ?.jsonObject,
                    includes,
                )
            // timeUsed is located like comment, and the whole extension object is handed to
            // DoubleMapper.
            val timeUsed =
                DoubleMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidUnforeseenTime/timeUsed")?.jsonObject,
                )
            // Meta information is parsed against this type's own profile string.
            val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, DepotAidUnforeseenTime.fhirProfile)
            // The arguments are positional, so their order must match the constructor's parameter
            // order exactly.
            return DepotAidUnforeseenTime(
                id,
                author,
                code,
                comment,
                created,
                reason,
                timeUsed,
                metaInformation,
            )
        }

        override fun mapToFhir(resource: DepotAidUnforeseenTime?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                // The resource is written as a generic Basic, so the profile in meta is what marks
                // it as a DepotAidUnforeseenTime.
                put("resourceType", "Basic")

                put("id", resource.id.idPart)

                val meta: JsonObject =
                    buildJsonObject {
                        put(
                            "profile",
                            buildJsonArray {
                                // The type's own profile always comes first, followed by any
                                // additional profiles. A resource with two additional profiles
                                // therefore yields three entries.
                                add(DepotAidUnforeseenTime.fhirProfile)
                                resource.meta?.additionalProfiles?.forEach { add(it) }
                            },
                        )
                        // lastUpdated and versionId are written only when present, so missing
                        // values leave the key out instead of storing a JSON null.
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }
                        // Timestamp extensions appear only when the meta carries a timestamps
                        // object. Each entry keeps only the nested "extension" of the mapped
                        // timestamp and takes its url from the profile of its timestamp kind.
                        resource.meta?.timestamps?.let { timestamps ->
                            put(
                                "extension",
                                buildJsonArray {
                                    // The entries follow a fixed order: server created, server
                                    // updated, client created, client updated. A timestamp whose
                                    // mapping returns null is skipped without leaving a
                                    // placeholder.
                                    timestamps.serverCreated.let { serverCreated ->
                                        CuraTimestampMapper.mapToFhir(serverCreated)?.let {
                                            val element = buildJsonObject {
                                                put("url", SystemCreatedTimestamp.fhirProfile)
                                                it["extension"]?.let { put("extension", it) }
                                            }
                                            add(element) }
                                    }
                                    timestamps.serverUpdated.let { serverUpdated ->
                                        CuraTimestampMapper.mapToFhir(serverUpdated)?.let {
                                            val element = buildJsonObject {
                                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                                it["extension"]?.let { put("extension", it) }
                                            }
                                            add(element) }
                                    }
                                    timestamps.clientCreated.let { clientCreated ->
                                        CuraTimestampMapper.mapToFhir(clientCreated)?.let {
                                            val element = buildJsonObject {
                                                put("url", ClientCreatedTimestamp.fhirProfile)
                                                it["extension"]?.let { put("extension", it) }
                                            }
                                            add(element) }
                                    }
                                    timestamps.clientUpdated.let { updated ->
                                        CuraTimestampMapper.mapToFhir(updated)?.let {
                                            val element = buildJsonObject {
                                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                                it["extension"]?.let { put("extension", it) }
                                            }
                                            add(element) }
                                    }
                                },
                            )
                        }
                    }
                put("meta", meta)

                // The code key is added only when the mapper returns a value, even though mapJson
                // treats code as required.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }

                val author = resource.author
                // author is non-nullable in the model, so this key is written on every call.
                put("author", author.toFhir())

                resource.created?.let {
                    put("created", it.toFhir())
                }

                // Unlike the meta extension, this array is always written, and it is empty when
                // reason, comment and timeUsed are all null. mapJson finds these entries again
                // through their url strings, so the urls here must match the ones used there.
                put("extension", buildJsonArray {
                    // The entry is added even when CodingMapper returns null, in which case it
                    // holds only its url.
                    resource.reason?.let { reason ->
                        val reasonFhirValue = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidUnforeseenTime/reason")
                            CodingMapper.mapToFhir(reason)?.let { put("valueCoding", it) }
                        }
                        add(reasonFhirValue)
                    }

                    resource.comment?.let { comment ->
                        val commentFhirValue = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidUnforeseenTime/comment")
                            put("valueString", comment)
                        }
                        add(commentFhirValue)
                    }

                    // The timeUsed entry is added whenever timeUsed is non-null and carries the
                    // url below.
                    resource.timeUsed?.let { timeUsed ->
                        val timeUsedFhirValue = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidUnforeseenTime/timeUsed")
                            toFhir(timeUsed)
                        }
                        add(timeUsedFhirValue)
                    }
                })
            }
        }
    }
}
