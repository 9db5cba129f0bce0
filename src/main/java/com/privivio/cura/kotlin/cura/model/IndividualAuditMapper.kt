/*
 * Converts between IndividualAudit objects and a FHIR-style JSON object that holds the id at top
 * level and every other field as an entry in an "extension" array, each entry identified by its
 * "url". The companion object implements BaseElementMapper, so callers use
 * IndividualAuditMapper.mapJson to read JSON into the model and mapToFhir to write it back.
 * Reading looks up each extension by url and maps its value; three fields are required and two are
 * optional. Writing always emits the three required entries and emits the optional ones only when
 * they are non-null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class IndividualAuditMapper {
    companion object : BaseElementMapper<IndividualAudit> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): IndividualAudit? {
            // A null resource yields null instead of an exception, so a missing element reaches
            // the caller as absence.
            jsonResource ?: return null

            // When the key is absent, extensions stays null and is passed as is to each lookup
            // below; a present non-array value makes the jsonArray accessor throw
            // IllegalArgumentException.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray

            // The id is used in the error messages below and is copied onto the result.
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)

            // Required fields fall back to the invalid entity handler before failing
            val citizenDoingFineExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/individualAudit/citizenDoingFine")?.jsonObject
            // The fallback runs only if the mapper returns null; if the handler also returns null,
            // the throw names the field and resource. Because as binds tighter than ?:, the cast
            // applies only to the handler's value, so a non-Boolean substitute fails with
            // ClassCastException.
            val citizenDoingFine = BooleanMapper.mapJson(citizenDoingFineExtension) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "IndividualAudit", "citizenDoingFine") ?: throw PlatformServiceException("Required value for field: IndividualAudit.citizenDoingFine of type: ${Boolean::class.simpleName} not found for resource: $resourceId")) as Boolean

            val conclusionExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/individualAudit/conclusion")?.jsonObject
            // Same required-field pattern as citizenDoingFine, with the handler's value cast to
            // String.
            val conclusion = StringMapper.mapJson(conclusionExtension) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "IndividualAudit", "conclusion") ?: throw PlatformServiceException("Required value for field: IndividualAudit.conclusion of type: ${String::class.simpleName} not found for resource: $resourceId")) as String

            val forceUsedExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/individualAudit/forceUsed")?.jsonObject
            // Same required-field pattern, cast to Boolean.
            val forceUsed = BooleanMapper.mapJson(forceUsedExtension) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "IndividualAudit", "forceUsed") ?: throw PlatformServiceException("Required value for field: IndividualAudit.forceUsed of type: ${Boolean::class.simpleName} not found for resource: $resourceId")) as Boolean

            val citizenWellBeingCommentExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/individualAudit/citizenWellBeingComment")?.jsonObject
            // Optional: a missing extension simply leaves null, and the handler is not consulted.
            val citizenWellBeingComment = StringMapper.mapJson(citizenWellBeingCommentExtension)

            val followUpOnUseOfForceExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/individualAudit/followUpOnUseOfForce")?.jsonObject
            val followUpOnUseOfForce = StringMapper.mapJson(followUpOnUseOfForceExtension)

            return IndividualAudit(
                id = resourceId,
                citizenDoingFine = citizenDoingFine,
                conclusion = conclusion,
                forceUsed = forceUsed,
                citizenWellBeingComment = citizenWellBeingComment,
                followUpOnUseOfForce = followUpOnUseOfForce,
            )
        }

        /**
         * A null model maps to null, mirroring mapJson.
         */
        override fun mapToFhir(resource: IndividualAudit?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                // The id key is left out entirely when the model has no id.
                resource.id?.let { put("id", it) }
                // Entries are written in a different order than mapJson reads them; this is
                // harmless because reading finds each entry by url, not by position.
                put("extension", buildJsonArray {
                    // The required fields are non-null, so their let blocks always run and only
                    // serve to name the value.
                    resource.citizenDoingFine.let { citizenDoingFine ->
                        add(buildJsonObject {
                            put("url", value = "http://curafhir.dk/x/FollowUpNote/individualAudit/citizenDoingFine")
                            // FhirHelper.toFhir receives the entry builder as its target, so the
                            // Boolean is added to this entry next to its url.
                            FhirHelper.toFhir(this, citizenDoingFine)
                        })
                    }
                    resource.forceUsed.let { forceUsed ->
                        add(buildJsonObject {
                            put("url", value = "http://curafhir.dk/x/FollowUpNote/individualAudit/forceUsed")
                            FhirHelper.toFhir(this, forceUsed)
                        })
                    }
                    resource.conclusion.let { conclusion ->
                        add(buildJsonObject {
                            put("url", value = "http://curafhir.dk/x/FollowUpNote/individualAudit/conclusion")
                            // String fields are written directly under valueString rather than
                            // through FhirHelper.
                            put("valueString", conclusion)
                        })
                    }
                    // Optional fields are skipped when null, so no entry is written with a missing
                    // value.
                    resource.citizenWellBeingComment?.let { citizenWellBeingComment ->
                        add(buildJsonObject {
                            put("url", value = "http://curafhir.dk/x/FollowUpNote/individualAudit/citizenWellBeingComment")
                            put("valueString", citizenWellBeingComment)
                        })
                    }
                    resource.followUpOnUseOfForce?.let { followUpOnUseOfForce ->
                        add(buildJsonObject {
                            put("url", value = "http://curafhir.dk/x/FollowUpNote/individualAudit/followUpOnUseOfForce")
                            put("valueString", followUpOnUseOfForce)
                        })
                    }
                })
            }
        }
    }
}
