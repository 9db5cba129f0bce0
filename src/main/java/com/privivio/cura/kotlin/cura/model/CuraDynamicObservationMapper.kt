/*
 * Converts a CuraDynamicObservation to and from FHIR Observation JSON built with
 * kotlinx.serialization. On read, mapJson takes the core Observation fields from top-level keys
 * and the Cura-specific fields from "extension" entries matched by url, each passed to its own
 * mapper. A missing required field first goes to CuraInvalidEntityHandler, and mapJson throws only
 * when that handler also returns null. mapToFhir writes the same fields back under the same keys
 * and extension urls, so a resource can go out and come back through the same url lookups.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.DynamicObservationInstructionLinkMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.InformationTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlin.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Maps [CuraDynamicObservation] to and from FHIR Observation JSON.
 */
class CuraDynamicObservationMapper {
	/**
	 * The companion itself is the BaseResourceMapper, so callers use
	 * CuraDynamicObservationMapper.mapJson and mapToFhir without creating an instance; it keeps no
	 * state between calls.
	 */
	companion object : BaseResourceMapper<CuraDynamicObservation> {
		/**
		 * Reads every field into a local first and builds the resource only at the end, so any
		 * required field that fails stops the mapping before a partly filled object exists;
		 * includes is passed on to the nested mappers unchanged.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDynamicObservation? {
			if (jsonResource == null) {
				return null
			}

            // Stays null when the resource has no "extension" key, and every extension lookup
            // below receives that value; the jsonArray accessor throws if "extension" is present
            // but is not an array.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray

            // The id is read before anything else because every later error message names it; an
            // absent id throws at once without going through the invalid entity handler, which is
            // why this message says "null".
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Required fields fall back to the invalid entity handler before failing
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservation", "code")
                    ?: throw PlatformServiceException("Required value for field: ${CuraDynamicObservation::class.simpleName}.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept

            // The optional effective values (period, dateTime, comments, component) have no
            // fallback and simply stay null when absent.
            val effectivePeriod = PeriodMapper.mapJson(jsonResource["effectivePeriod"]?.jsonObject, includes)

            val effectiveDateTime = LocalDateTimeMapper.mapJson(jsonResource["effectiveDateTime"])

            // Reads only the code of the first coding in the extension's valueCodeableConcept; the
            // system is not checked, so InformationTypeValueSet.get resolves the value from the
            // code alone.
            val informationType: InformationTypeValueSet = InformationTypeValueSet.get(
                JsonHelper
                    .findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservation/informationType")
                    ?.jsonObject
                    ?.get("valueCodeableConcept")
                    ?.jsonObject
                    ?.get("coding")
                    ?.jsonArray
                    ?.get(0)
                    ?.jsonObject
                    ?.get("code")
                    ?.jsonPrimitive
                    ?.content
            )
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservation", "informationType")
                    ?: throw PlatformServiceException("Required value for field: ${CuraDynamicObservation::class.simpleName}.informationType of type: ${InformationTypeValueSet::class.simpleName} not found for resource: ${id}")) as InformationTypeValueSet

            // Whatever the handler returns is cast to the field's type, so a non-null replacement
            // value must already be an Instant; the same rule holds for every required field in
            // this method.
            val issued: Instant = InstantMapper.mapJson(jsonResource["issued"])
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservation", "issued")
                    ?: throw PlatformServiceException("Required value for field: ${CuraDynamicObservation::class.simpleName}.issued of type: ${Instant::class.simpleName} not found for resource: ${id}")) as Instant

            // Only index 0 of the performer array is read, and getOrNull turns an empty array into
            // null, which goes to the handler. For example, a performer array [A, B] maps to A
            // alone, and mapToFhir later writes it back as [A].
            val performer: Reference<CuraEntity> = CuraReferenceMapper.mapJson(jsonResource["performer"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservation", "performer")
                    ?: throw PlatformServiceException("Required value for field: ${CuraDynamicObservation::class.simpleName}.performer of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraEntity>

            // Each relevantForUserRole extension object is turned into a role from its first
            // coding's code. mapNotNull drops entries that CuraUserRole.get returns as null, so if
            // every entry is unknown the result is an empty list, which is kept. The handler runs
            // only when the list lookup itself returns null.
            val relevantForUserRole: List<CuraUserRole> = JsonHelper
                .findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservation/relevantForUserRole")
                ?.mapNotNull {
                    // The cast to List<CuraUserRole> on the handler result is unchecked for the
                    // element type because generic types are erased at runtime.
                    CuraUserRole.get(
                        it["valueCodeableConcept"]
                            ?.jsonObject
                            ?.get("coding")
                            ?.jsonArray
                            ?.get(0)
                            ?.jsonObject
                            ?.get("code")
                            ?.jsonPrimitive
                            ?.content
                    )
                }
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservation", "relevantForUserRole")
                    ?: throw PlatformServiceException("Required value for field: ${CuraDynamicObservation::class.simpleName}.relevantForUserRole of type: ${List::class.simpleName} not found for resource: ${id}")) as List<CuraUserRole>

			// The status string is resolved through ObservationStatusEnum.get; when the key is
			// absent the call receives null, and a null result goes to the handler.
			val status: ObservationStatusEnum = ObservationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservation", "status")
                    ?: throw PlatformServiceException("Required value for field: ${CuraDynamicObservation::class.simpleName}.status of type: ${ObservationStatusEnum::class.simpleName} not found for resource: ${id}")) as ObservationStatusEnum

            // The FHIR "subject" is stored in a local named reference and handed to the
            // constructor as subject.
            val reference: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservation", "subject")
                    ?: throw PlatformServiceException("Required value for field: ${CuraDynamicObservation::class.simpleName}.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>

            // The comments value is read straight from the top-level "comments" key.
            val comments = StringMapper.mapJson(jsonResource["comments"])

            // The component array is converted to a List of JsonElement before it reaches the list
            // mapper; an absent key passes null.
            val component = CuraDynamicObservation_ComponentMapper.mapJsonList(jsonResource["component"]?.jsonArray?.toList(), includes)

            // Each conditionReference extension is unwrapped to its valueCoding before
            // CodingMapper sees it, and extensions without a valueCoding are dropped by
            // mapNotNull.
            val conditionReference = CodingMapper.mapJsonList(
                JsonHelper
                    .findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservation/conditionReference")
                    ?.mapNotNull { it.jsonObject["valueCoding"]?.jsonObject },
                includes
            )

            // Unlike the coding-based extensions, the whole extension object, url included, goes
            // to ContextMapper; mapToFhir mirrors this by merging ContextMapper's output keys next
            // to the url.
            val context = ContextMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/context")?.jsonObject,
                includes
            )

            // The link extension uses a url outside the CuraDynamicObservation path, so it is
            // matched by that exact string rather than by the per-field prefix.
            val dynamicObservationInstructionLink = DynamicObservationInstructionLinkMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DynamicObservationInstructionLink")?.jsonObject,
                includes
            )

            // BooleanMapper receives the whole extension object, not a value element; the same
            // shape is used for the other boolean flags below.
            val hasPreviousStep = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservation/hasPreviousStep")?.jsonObject
            )

            val isFollowUpTaskEnabled = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservation/isFollowUpTaskEnabled")?.jsonObject
            )

            val multipleFollowUpTasksAllowed = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservation/multipleFollowUpTasksAllowed")?.jsonObject
            )

            // The type argument is given explicitly because no declared local type tells
            // CuraReferenceMapper which target to produce; here the reference points to another
            // CuraDynamicObservation.
            val nextStep = CuraReferenceMapper.mapJson<CuraDynamicObservation>(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservation/nextStep")?.jsonObject,
                includes
            )

            // Several selectedItemCalculationValue extensions may share the url, so the list
            // lookup is used and the whole extension objects go to the list mapper without being
            // unwrapped.
            val selectedItemCalculationValue = SelectedItemCalculationValueMapper.mapJsonList(
                JsonHelper.findJsonObjectList(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue"
                ), includes
            )

            val stepwiseDocumented = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservation/stepwiseDocumented")?.jsonObject
            )

            // Each subTheme extension is unwrapped to its valueCodeableConcept before mapping;
            // entries without one are dropped.
            val subTheme = CodeableConceptMapper.mapJsonList(
                JsonHelper
                    .findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservation/subTheme")
                    ?.mapNotNull { it.jsonObject["valueCodeableConcept"]?.jsonObject },
                includes
            )

            // Theme follows the same unwrapping as subTheme but uses its own url, so the two lists
            // never mix.
            val theme = CodeableConceptMapper.mapJsonList(
                JsonHelper
                    .findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservation/theme")
                    ?.mapNotNull { it.jsonObject["valueCodeableConcept"]?.jsonObject },
                includes
            )

            // The unfinished extension uses the shared url outside the per-field path, and its
            // whole object goes to UnfinishedMapper.
            val unfinished = UnfinishedMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/unfinished")?.jsonObject,
                includes
            )

            val visibleInCuraDialog = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservation/visibleInCuraDialog")?.jsonObject
            )

            // The resource's own fhirProfile is passed so the meta helper can tell that profile
            // apart from any additional ones; mapToFhir writes that profile first and then
            // additionalProfiles.
            val metaInformation: MetaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraDynamicObservation.fhirProfile)

			// Named arguments keep each local tied to its property even though the constructor
			// order differs from the order of reading above.
			return CuraDynamicObservation(
				id = id,
				code = code,
				effectivePeriod = effectivePeriod,
				effectiveDateTime = effectiveDateTime,
				informationType = informationType,
				issued = issued,
				performer = performer,
				relevantForUserRole = relevantForUserRole,
				status = status,
				subject = reference,
				comments = comments,
				component = component,
				conditionReference = conditionReference,
				// Extensions
				context = context,
				dynamicObservationInstructionLink = dynamicObservationInstructionLink,
				hasPreviousStep = hasPreviousStep,
				isFollowUpTaskEnabled = isFollowUpTaskEnabled,
				multipleFollowUpTasksAllowed = multipleFollowUpTasksAllowed,
				nextStep = nextStep,
				selectedItemCalculationValue = selectedItemCalculationValue,
				stepwiseDocumented = stepwiseDocumented,
				subTheme = subTheme,
				theme = theme,
				unfinished = unfinished,
				visibleInCuraDialog = visibleInCuraDialog,
				meta = metaInformation,
			)
		}

		/**
		 * Returns null for a null resource; otherwise it always writes resourceType, id, meta,
		 * status, subject, issued, performer and a non-empty extension array, and adds the
		 * optional keys only when their values exist.
		 */
		override fun mapToFhir(resource: CuraDynamicObservation?): JsonObject? {
            if (resource == null)
                return null

            // The resourceType is fixed to "Observation" because the Cura specifics travel only in
            // profiles and extensions.
            return buildJsonObject {
                put("resourceType", "Observation")
                // Only idPart goes into "id"; the version travels separately as meta.versionId.
                put("id", resource.id.idPart)

                // Apply meta with timestamps as extensions

                put("meta", buildJsonObject {
                    // The resource's own profile is always the first array entry, followed by any
                    // additionalProfiles in their listed order.
                    put("profile", buildJsonArray {
                        add(CuraDynamicObservation.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })

                    // Set the last updated time and the version id in the meta data.

                    if (resource.meta?.lastUpdated != null) {
                        // lastUpdated is written only when meta exists and has a value, so a
                        // resource without meta still gets a meta object that holds just the
                        // profile array.
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id rather than from meta, so a versioned id
                    // produces meta.versionId even when meta is null.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // Timestamps are added as extensions to the meta object.

                    val timeStamps = resource.meta?.timestamps
                    // If timestamps is non-null but all four entries map to null, an empty
                    // extension array is still written. For example, with only serverCreated set,
                    // the array holds one object: its url is SystemCreatedTimestamp.fhirProfile
                    // and its extension is the one CuraTimestampMapper produced.
                    if (timeStamps != null) {
                        put("extension", buildJsonArray {
                            // Only the inner "extension" of the timestamp mapper's output is kept,
                            // and it goes under the fixed profile url; any other keys in that
                            // output are discarded.
                            val scJson = CuraTimestampMapper.mapToFhir(timeStamps.serverCreated)
                            if (scJson != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    val value = scJson["extension"]
                                    if (value != null)
                                        put("extension", value)
                                })
                            }
                            // serverUpdated uses the same pattern as serverCreated with its own
                            // profile url.
                            val suJson = CuraTimestampMapper.mapToFhir(timeStamps.serverUpdated)
                            if (suJson != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    val value = suJson["extension"]
                                    if (value != null)
                                        put("extension", value)
                                })
                            }
                            // The order is server created, server updated, client created, client
                            // updated, and it is kept whichever entries are present.
                            val ccJson = CuraTimestampMapper.mapToFhir(timeStamps.clientCreated)
                            if (ccJson != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    val value = ccJson["extension"]
                                    if (value != null)
                                        put("extension", value)
                                })
                            }
                            // clientUpdated closes the timestamp array, again copying only the
                            // inner extension.
                            val cuJson = CuraTimestampMapper.mapToFhir(timeStamps.clientUpdated)
                            if (cuJson != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    val value = cuJson["extension"]
                                    if (value != null)
                                        put("extension", value)
                                })
                            }
                        })
                    }
                })

                // Required (mandatory) fields
				put("status", resource.status.toFhir())
                // The code is required on the model, yet "code" is omitted when
                // CodeableConceptMapper returns null for it.
                val codeJson = CodeableConceptMapper.mapToFhir(resource.code)
                if (codeJson != null)
                    put("code", codeJson)
                // subject is non-null on the model, so it is written unconditionally.
                put("subject", resource.subject.toFhir())

                // Optional fields

                resource.effectivePeriod?.let {
                    // The key is left out both when effectivePeriod is null and when PeriodMapper
                    // returns null for it.
                    val period = PeriodMapper.mapToFhir(it)
                    if (period != null) {
                        put("effectivePeriod", period)
                    }
                }

                // effectiveDateTime is written only when present.
                resource.effectiveDateTime?.let {
                    put("effectiveDateTime", it.toFhir())
                }

                // issued is required, so "issued" is always written.
                put("issued", resource.issued.toFhir())

                // The single performer is wrapped in a one-element array to match FHIR's list
                // shape; mapJson reads back only index 0.
                put("performer", buildJsonArray {
                    add(resource.performer.toFhir())
                })

                // comments is written only when present.
                resource.comments?.let {
                    put("comments", it.toFhir())
                }

                // A null component list leaves the key out, while an empty list writes an empty
                // array; components the mapper returns as null are skipped.
                resource.component?.let {
                    put("component", buildJsonArray {
                        for (component in it) {
                            val componentJson = CuraDynamicObservation_ComponentMapper.mapToFhir(component)
                            if (componentJson != null)
                                add(componentJson)
                        }
                    })
                }

				// This array is never empty, because the informationType entry below is added
				// unconditionally.
				put("extension", buildJsonArray {
					// Add Extensions
                    resource.unfinished?.let {
                        // The url is put first and the mapper's keys are merged afterwards, so a
                        // "url" key in the mapper's output would replace it.
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/unfinished")
                            val unfinishedJson = UnfinishedMapper.mapToFhir(it)
                            if (unfinishedJson != null)
                                for (entry in unfinishedJson)
                                    put(entry.key, entry.value)
                        })
                    }

                    // Same merge pattern as unfinished: the url first, then every key of the
                    // mapper's output.
                    resource.dynamicObservationInstructionLink?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DynamicObservationInstructionLink")
                            val dynamicObservationInstructionLinkJson = DynamicObservationInstructionLinkMapper.mapToFhir(it)
                            if (dynamicObservationInstructionLinkJson != null)
                                for (entry in dynamicObservationInstructionLinkJson)
                                    put(entry.key, entry.value)
                        })
                    }

                    // Mirrors mapJson, which passed the whole extension object to ContextMapper.
                    resource.context?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/context")
                            val contextJson = ContextMapper.mapToFhir(it)
                            if (contextJson != null)
                                for (entry in contextJson)
                                    put(entry.key, entry.value)
                        })
                    }

                    // One extension is written per role. For example, two roles give two objects
                    // with the same url, which mapJson's list lookup collects back into two roles.
                    for (role in resource.relevantForUserRole) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservation/relevantForUserRole")
                            // The role's code and system are wrapped in a CodeableConcept with a
                            // single Coding, which is the first-coding shape mapJson reads.
                            val userRoleJson = CodeableConceptMapper.mapToFhir(
                                CodeableConcept(
                                    null,
                                    coding = listOf(
                                        Coding(
                                            null,
                                            code = role.code,
                                            system = Uri(role.system)
                                        )
                                    )
                                )
                            )
                            if (userRoleJson != null)
                                put("valueCodeableConcept", userRoleJson)
                        })
                    }

                    // Each condition coding becomes its own extension; if CodingMapper returns
                    // null, the entry keeps only its url.
                    resource.conditionReference?.forEach { conditionRef ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservation/conditionReference")
                            val conditionReferenceJson = CodingMapper.mapToFhir(conditionRef)
                            if (conditionReferenceJson != null)
                                put("valueCoding", conditionReferenceJson)
                        })
                    }

                    // One extension is written per theme, with the concept under
                    // valueCodeableConcept, which is the field mapJson unwraps.
                    resource.theme?.forEach { theme ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservation/theme")
                            val themeJson = CodeableConceptMapper.mapToFhir(theme)
                            if (themeJson != null)
                                put("valueCodeableConcept", themeJson)
                        })
                    }

                    // subTheme uses the same per-entry shape under its own url.
                    resource.subTheme?.forEach { subTheme ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservation/subTheme")
                            val subThemeJson = CodeableConceptMapper.mapToFhir(subTheme)
                            if (subThemeJson != null)
                                put("valueCodeableConcept", subThemeJson)
                        })
                    }

                    // informationType is required, so this entry is always added; like the roles,
                    // it is rebuilt from the value set's code and system.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDynamicObservation/informationType")
                        val informationTypeJson = CodeableConceptMapper.mapToFhir(
                            CodeableConcept(
                                null,
                                coding = listOf(
                                    Coding(
                                        null,
                                        code = resource.informationType.code,
                                        system = Uri(resource.informationType.system)
                                    )
                                )
                            )
                        )
                        if (informationTypeJson != null)
                            put("valueCodeableConcept", informationTypeJson)
                    })

                    // toFhir is called inside this builder's scope and its return value is not
                    // kept; mapJson reads this flag by giving the whole extension object to
                    // BooleanMapper.
                    resource.isFollowUpTaskEnabled?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservation/isFollowUpTaskEnabled")
                            toFhir(it)
                        })
                    }

                    // Same flag pattern as isFollowUpTaskEnabled under its own url.
                    resource.multipleFollowUpTasksAllowed?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservation/multipleFollowUpTasksAllowed")
                            toFhir(it)
                        })
                    }

                    // Same flag pattern under the stepwiseDocumented url.
                    resource.stepwiseDocumented?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservation/stepwiseDocumented")
                            toFhir(it)
                        })
                    }

                    // Same flag pattern under the hasPreviousStep url.
                    resource.hasPreviousStep?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservation/hasPreviousStep")
                            toFhir(it)
                        })
                    }

                    // The next-step reference follows the flag pattern, with toFhir called in the
                    // builder's scope; mapJson gives the whole extension object to
                    // CuraReferenceMapper.
                    resource.nextStep?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservation/nextStep")
                            toFhir(it)
                        })
                    }

                    // The last boolean flag, written only when present.
                    resource.visibleInCuraDialog?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDynamicObservation/visibleInCuraDialog")
                            toFhir(it)
                        })
                    }

                    // One extension is written per calculation value, with the mapper's keys
                    // merged after the url, which mirrors mapJson passing whole extension objects
                    // to the list mapper.
                    resource.selectedItemCalculationValue?.let { calculationValues ->
                        for(calculationValue in calculationValues) {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraDynamicObservation/selectedItemCalculationValue")
                                val calculationValueJson = SelectedItemCalculationValueMapper.mapToFhir(calculationValue)
                                if (calculationValueJson != null)
                                    for (entry in calculationValueJson)
                                        put(entry.key, entry.value)

                            })
                        }
                    }
                })
			}
		}
	}
}
