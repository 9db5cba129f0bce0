/*
 * Translates a CuraComment to and from a FHIR Basic resource in JSON. mapJson takes id, code and
 * subject from top-level fields and the comment text and context reference from entries in the
 * extension array selected by url. It then attaches meta, read against CuraComment.fhirProfile.
 * mapToFhir rebuilds the same shape, using the same extension urls that mapJson searches for:
 * resourceType Basic, a meta block with profiles, version and timestamp extensions, then code,
 * subject and the two url-tagged extensions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraCommentMapper {

    companion object : BaseResourceMapper<CuraComment> {
        /**
         * Returns null for a null input. Every field except meta is required. A missing code,
         * comment, context or subject goes to CuraInvalidEntityHandler.handleRequiredFieldMissing
         * first, and only a null result from it throws. A missing id throws at once, with no
         * handler call.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraComment? = jsonResource?.let {
            // Read once so that the comment and context lookups both search the same array; it is
            // null when the resource has no extension field.
            val commentExtensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?:
                (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraComment", "code") ?:
                throw PlatformServiceException("Required value for field: ${CuraComment::class.simpleName}.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept
            // The comment text is not a top-level field: it comes from the extension object whose
            // url is the CuraComment/comment one, and that whole object goes to StringMapper.
            val commentVal = StringMapper.mapJson(JsonHelper.findJsonObject(commentExtensions, "url", "http://curafhir.dk/x/CuraComment/comment")?.jsonObject) ?:
                (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraComment", "comment") ?:
                throw PlatformServiceException("Required value for field: ${CuraComment::class.simpleName}.comment of type: ${String::class.simpleName} not found for resource: ${id}")) as String
            // context is a reference to a CuraRequestOrder carried in the extension with the
            // CuraComment/context url.
            val context = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(commentExtensions, "url", "http://curafhir.dk/x/CuraComment/context")?.jsonObject, includes) ?:
                (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraComment", "context") ?:
                throw PlatformServiceException("Required value for field: ${CuraComment::class.simpleName}.context of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraRequestOrder>
            val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?:
                (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraComment", "subject") ?:
                throw PlatformServiceException("Required value for field: ${CuraComment::class.simpleName}.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>
            // Meta is read with the comment's own profile passed in; mapToFhir later writes that
            // profile first and any additional profiles after it.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraComment.fhirProfile)

            CuraComment(
                id = id,
                code = code,
                comment = commentVal,
                context = context,
                subject = subject,
                meta = meta
            )
        }

        /**
         * Builds the resource in a fixed order: resourceType, id, meta, code, subject, extension.
         * id and subject are written without a null check, while code is left out when
         * CodeableConceptMapper returns null.
         */
        override fun mapToFhir(resource: CuraComment?): JsonObject? = resource?.let {
            buildJsonObject { also { node ->
                node.put("resourceType", "Basic")
                // Only the id part is written here; the version, when present, goes separately
                // into meta.versionId.
                node.put("id", resource.id.idPart)

                node.put("meta", buildJsonObject { also {
                    it.put("profile", buildJsonArray { also { profiles ->
                        // The base profile always comes first, followed by any additional profiles.
                        profiles.add(CuraComment.fhirProfile)
                        // With additionalProfiles [P1, P2] the array becomes
                        // [CuraComment.fhirProfile, P1, P2]; with no meta it holds the base
                        // profile alone.
                        resource.meta?.additionalProfiles?.forEach { profiles.add(it) }
                    } })
                    resource.meta?.lastUpdated?.let { lastUpdated ->
                        it.put("lastUpdated", lastUpdated)
                    }
                    if (resource.id.version != null) {
                        it.put("versionId", resource.id.version)
                    }
                    // The timestamp extension array is written whenever timestamps is non-null,
                    // even when all four timestamps are null, in which case it is empty.
                    if (resource.meta?.timestamps != null) {
                        it.put("extension", buildJsonArray { also { extension ->
                            val timestamps = resource.meta?.timestamps

                            // Each timestamp is mapped by CuraTimestampMapper, but only the nested
                            // extension of that result is kept, under a url naming the timestamp
                            // kind. Entries follow the order server created, server updated,
                            // client created, client updated. For example, a set serverCreated
                            // with the others null yields the single entry {url:
                            // SystemCreatedTimestamp.fhirProfile, extension: ...}. If the mapped
                            // result has no extension key, the entry holds just the url.
                            CuraTimestampMapper.mapToFhir(timestamps?.serverCreated)?.let model@ { model ->
                                extension.add(buildJsonObject { also {
                                    it.put("url", SystemCreatedTimestamp.fhirProfile)
                                    model["extension"]?.apply {
                                        it.put("extension", this)
                                    }
                                } })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps?.serverUpdated)?.let model@ { model ->
                                extension.add(buildJsonObject { also {
                                    it.put("url", SystemUpdatedTimestamp.fhirProfile)
                                    model["extension"]?.apply {
                                        it.put("extension", this)
                                    }
                                } })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps?.clientCreated)?.let model@ { model ->
                                extension.add(buildJsonObject { also {
                                    it.put("url", ClientCreatedTimestamp.fhirProfile)
                                    model["extension"]?.apply {
                                        it.put("extension", this)
                                    }
                                } })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps?.clientUpdated)?.let model@ { model ->
                                extension.add(buildJsonObject { also {
                                    it.put("url", ClientUpdatedTimestamp.fhirProfile)
                                    model["extension"]?.apply {
                                        it.put("extension", this)
                                    }
                                } })
                            }

                        } })
                    }
                } })

                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    node.put("code", it)
                }

                node.put("subject", FhirHelper.toFhir(resource.subject))

                // Both entries are always appended, context first and then comment. When context
                // or comment is null, the matching entry is still added as an empty object.
                node.put("extension", buildJsonArray { also { extensions ->
                    extensions.add(buildJsonObject { also node@{
                        // Inside this let, it still names the enclosing entry builder, so the url
                        // is set on this entry and the same builder is passed to FhirHelper.toFhir
                        // together with the context reference.
                        resource.context?.let context@{ context ->
                            it.put("url", "http://curafhir.dk/x/CuraComment/context")
                            FhirHelper.toFhir(it, context)
                        }
                    } })

                    extensions.add(buildJsonObject { also node@{
                        // The text is stored as valueString under the same url that mapJson looks
                        // up.
                        resource.comment?.let comment@ { comment ->
                            it.put("url", "http://curafhir.dk/x/CuraComment/comment")
                            it.put("valueString", comment)
                        }
                    } })

                } })
            } }
        }
    }
}
