/*
 * Converts between a FHIR Flag resource in JSON and the CitizenFskSynchronizedFlag model, in both
 * directions. mapJson reads the id first, then the required code, isMergedWithFsk, status and
 * subject; if one is missing it asks CuraInvalidEntityHandler for a value, and if that also gives
 * null it throws PlatformServiceException. Optional times and operation outcomes are found among
 * the extension entries by their url. mapToFhir writes the same fields and urls back, so both
 * methods must use the same url strings or values are lost on a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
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
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Holds no state of its own; callers reach both mapping methods through the companion object.
 */
class CitizenFskSynchronizedFlagMapper {
	/**
	 * Implementing BaseResourceMapper lets code that works with that generic mapper type use this
	 * companion object.
	 */
	companion object : BaseResourceMapper<CitizenFskSynchronizedFlag> {

		/**
		 * Returns null for a null resource. includes is passed on to the subject reference mapper
		 * and to the outcome list mapper.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CitizenFskSynchronizedFlag? {
			return jsonResource?.let {
				// Null when the resource has no "extension" key; jsonArray throws if the key holds
				// something other than an array.
				val extensionArray = it["extension"]?.jsonArray
				// The id is read before any other field because every later error message names
				// it. A missing id throws at once, with no handler fallback.
				val _id = JsonModelHelper.getId(it) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

				// The code is taken from the first coding of the code element
				val _code = (FlagCodeValueSet[it["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content])
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CitizenFskSynchronizedFlag", "code") ?:
					throw PlatformServiceException("Required value for field: ${CitizenFskSynchronizedFlag::class.simpleName}.code of type: ${FlagCodeValueSet::class.simpleName} not found for resource: ${_id.toString()}")) as FlagCodeValueSet

				// Fallback pattern used for each required field: the mapper's value is used if
				// present; otherwise the handler's result is cast to the field type, so a handler
				// result of another type fails with ClassCastException.
				val _isMergedWithFsk = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/isMergedWithFsk")?.jsonObject) ?:
				(CuraInvalidEntityHandler.handleRequiredFieldMissing("CitizenFskSynchronizedFlag", "isMergedWithFsk") ?:
					throw PlatformServiceException("Required value for field: ${CitizenFskSynchronizedFlag::class.simpleName}.isMergedWithFsk of type: ${Boolean::class.simpleName} not found for resource: ${_id.toString()}")) as Boolean

				// status is a plain string, not an extension. Any value that FlagStatusEnum does
				// not resolve goes through the same fallback as a missing value.
				val _status = (FlagStatusEnum[it["status"]?.jsonPrimitive?.content])
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CitizenFskSynchronizedFlag", "status") ?:
					throw PlatformServiceException("Required value for field: ${CitizenFskSynchronizedFlag::class.simpleName}.status of type: ${FlagStatusEnum::class.simpleName} not found for resource: ${_id.toString()}")) as FlagStatusEnum

				// The cast to Reference<CuraCitizen> is unchecked for the type argument, so a
				// reference to another resource type is not caught here.
				val _subject = CuraReferenceMapper.mapJson(it["subject"]?.jsonObject, includes)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CitizenFskSynchronizedFlag", "subject") ?:
					throw PlatformServiceException("Required value for field: ${CitizenFskSynchronizedFlag::class.simpleName}.subject of type: ${Reference::class.simpleName} not found for resource: ${_id.toString()}")) as Reference<CuraCitizen>

				// Optional extensions stay null when absent; the invalid-entity handler is not
				// consulted for them.
				val _firstMergeTime = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/firstMergeTime")?.jsonObject)
                val _lastFskUpdatedTime = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastFskUpdatedTime")?.jsonObject)
                // Unlike the single-value extensions, every entry with this url is collected, so
                // repeated outcome entries are all kept.
                val _lastOperationOutcome = LastOperationOutcomeMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionArray, "url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome"), includes)
				val _lastSynchronization = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastSynchronization")?.jsonObject)

                // Uses the class's fhirProfile to read the meta block.
                val _metaInformation = JsonModelHelper.getMetaInformation(it, CitizenFskSynchronizedFlag.fhirProfile)

				CitizenFskSynchronizedFlag(id = _id, code = _code, isMergedWithFsk = _isMergedWithFsk, status = _status, subject = _subject, firstMergeTime = _firstMergeTime, lastFskUpdatedTime = _lastFskUpdatedTime, lastOperationOutcome = _lastOperationOutcome, lastSynchronization = _lastSynchronization, meta = _metaInformation)
			}
		}

		/**
		 * Returns null for a null resource; otherwise builds the Flag JSON with the same urls that
		 * mapJson reads.
		 */
		override fun mapToFhir(resource: CitizenFskSynchronizedFlag?): JsonObject? {
			return resource?.run {
				buildJsonObject {
					put("resourceType", "Flag")
					put("id", id.idPart)
					// meta is written even when the model's meta is null. In that case it holds
					// only the profile array with fhirProfile.
					put("meta", buildJsonObject {
						putJsonArray("profile") {
							add(CitizenFskSynchronizedFlag.fhirProfile)
							meta?.additionalProfiles?.forEach {
								add(it)
							}
						}
						// lastUpdated is only written when set, so no null value appears in the
						// output.
						if (meta?.lastUpdated != null) {
							put("lastUpdated", meta?.lastUpdated)
						}
						// versionId comes from the id's version part, not from meta.
						id.version?.let { versionId ->
							put("versionId", versionId)
						}
						// The extension array is created whenever timestamps exist, even if all
						// four timestamp mappings return null. In that case it is empty.
						meta?.timestamps?.let { timestamps ->
                            putJsonArray("extension") {
                                // Only the "extension" child of the mapper's output is copied,
                                // under a fixed profile url; any other keys it returns are
                                // dropped. The same holds for the three blocks below.
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { extensionMap ->
                                    add(
                                        buildJsonObject {
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            extensionMap["extension"]?.let { extensions ->
                                                put("extension", extensions)
                                            }
                                        }
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { extensionMap ->
                                    add(
                                        buildJsonObject {
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            extensionMap["extension"]?.let { extensions ->
                                                put("extension", extensions)
                                            }
                                        }
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { extensionMap ->
                                    add(
                                        buildJsonObject {
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            extensionMap["extension"]?.let { extensions ->
                                                put("extension", extensions)
                                            }
                                        }
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { extensionMap ->
                                    add(
                                        buildJsonObject {
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            extensionMap["extension"]?.let { extensions ->
                                                put("extension", extensions)
                                            }
                                        }
                                    )
                                }
                            }
                        }
					})
					// status is cast to SimpleEnumCode before conversion, so FlagStatusEnum values
					// must implement that type.
					put("status", FhirHelper.toFhir(status as SimpleEnumCode))
					put("subject", FhirHelper.toFhir(subject))
					// The code is written as a single coding with system and code. mapJson reads
					// back only the first coding's code, so the system is not used when reading.
					CodeableConceptMapper.mapToFhir(CodeableConcept(coding = listOf(Coding(system = Uri(code.system), code = code.code))))?.let {
						put("code", it)
					}
					// This array is always written because isMergedWithFsk is required. The write
					// order differs from the read order in mapJson, which is harmless since
					// reading matches entries by url.
					putJsonArray("extension") {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/isMergedWithFsk")
							FhirHelper.toFhir(this, isMergedWithFsk)
						})
						// Absent optional values produce no extension entry, which mapJson turns
						// back into null.
						firstMergeTime?.let {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/firstMergeTime")
								FhirHelper.toFhir(this, firstMergeTime!!)
							})
						}
						lastSynchronization?.let {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastSynchronization")
								FhirHelper.toFhir(this, lastSynchronization!!)
							})
						}
						lastFskUpdatedTime?.let {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastFskUpdatedTime")
								FhirHelper.toFhir(this, lastFskUpdatedTime!!)
							})
						}
						// Each outcome becomes its own extension entry with the same url, matching
						// the list lookup in mapJson.
						lastOperationOutcome?.forEach {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome")
								// All keys from the outcome mapper are merged into the entry after
								// its url.
								LastOperationOutcomeMapper.mapToFhir(it)?.forEach { key, jsonElement ->
									put(key, jsonElement)
								}
							})
						}
					}
				}
			}
		}
	}
}
