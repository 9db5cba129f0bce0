/*
 * Converts in both directions between a FHIR HealthcareService JSON object and a CuraGroupSession
 * model, through a stateless companion object that implements BaseResourceMapper. mapJson reads
 * top-level members and extension entries, which it finds by their url, and hands each one to a
 * type-specific mapper. Seven fields are required: id, location, noFixedTime, prolongPossibility,
 * providedBy, serviceType and timeScheduleDef. A missing location, flag, providedBy, serviceType
 * or timeScheduleDef goes first to CuraInvalidEntityHandler and then ends in a
 * PlatformServiceException; a missing id throws at once. mapToFhir builds the JSON back: first
 * meta, then plain members, then a single extension array. Each extension is written under the
 * same url that mapJson reads, so a round trip keeps these fields.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraPractitioner

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraOrganization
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
import com.privivio.cura.kotlin.valuesets.AppointmentMeetingForm

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraGroupSessionMapper {
	/**
	 * Because the companion object implements the mapper interface, callers can use
	 * CuraGroupSessionMapper itself as the BaseResourceMapper for CuraGroupSession.
	 */
	companion object : BaseResourceMapper<CuraGroupSession> {
		/**
		 * Reads the resource in a fixed order: the id first, then the required fields, then the
		 * optional ones, and last the meta. The includes map is passed unchanged to every
		 * reference and nested mapper that takes it.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraGroupSession? {
			if (jsonResource == null) {
				return null
			}

			// This is null when the resource has no extension array, and it is passed as is to
			// every url lookup below.
			val jsonExtensions = jsonResource["extension"]?.jsonArray
			// The id is read before everything else so that every later error message can name the
			// resource. Its own message can only say null.
			val id = JsonModelHelper.getId(jsonResource)
				?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
			val jsonResourceLocation = jsonResource["location"]?.jsonObject
			// The result of the generic reference mapper, or of the handler's fallback, is cast to
			// the concrete Reference type. That type argument cannot be checked at runtime, hence
			// the suppression.
			@Suppress("UNCHECKED_CAST")
			val resourceLocation = (CuraReferenceMapper.mapJson<CuraLocation>(jsonResourceLocation, includes)
				?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGroupSession", "location")
				?: throw PlatformServiceException("Required value for field: CuraGroupSession.location of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraLocation>

			val jsonNoFixedTime = JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraGroupSession/noFixedTime")
			// The same pattern holds for each required field: use the mapper result if it is
			// non-null, otherwise the value the handler returns, otherwise throw. The cast applies
			// to whichever of the first two supplied the value.
			val noFixedTime = (BooleanMapper.mapJson(jsonNoFixedTime)
				?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGroupSession", "noFixedTime")
				?: throw PlatformServiceException("Required value for field: CuraGroupSession.noFixedTime of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean

			// The whole extension object is handed to BooleanMapper, not just its value member, in
			// the same way as for noFixedTime.
			val jsonProlongPossibility = JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraGroupSession/prolongPossibility")
			val prolongPossibility = (BooleanMapper.mapJson(jsonProlongPossibility)
				?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGroupSession", "prolongPossibility")
				?: throw PlatformServiceException("Required value for field: CuraGroupSession.prolongPossibility of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean

			val jsonResourceProvidedBy = jsonResource["providedBy"]?.jsonObject
			@Suppress("UNCHECKED_CAST")
			val resourceProvidedBy = (CuraReferenceMapper.mapJson<CuraOrganization>(jsonResourceProvidedBy, includes)
				?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGroupSession", "providedBy")
				?: throw PlatformServiceException("Required value for field: CuraGroupSession.providedBy of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>

			// Only the first element of the serviceType array is used, and any further ones are
			// ignored. An empty or missing array yields null and takes the required-field path.
			// mapToFhir writes this member back as an array of at most one item.
			val jsonServiceType = jsonResource["serviceType"]?.jsonArray?.getOrNull(0)?.jsonObject
			val serviceType = (CuraGroupSession_ServiceTypeMapper.mapJson(jsonServiceType, includes)
				?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGroupSession", "serviceType")
				?: throw PlatformServiceException("Required value for field: CuraGroupSession.serviceType of type: ${CuraGroupSession.ServiceType::class.simpleName} not found for resource: $id")) as CuraGroupSession.ServiceType

			// Unlike the other extension urls, this one is not under the CuraGroupSession path.
			// The extension object itself is passed to TimeScheduleDefMapper, which matches
			// mapToFhir merging the schedule's keys straight into that extension.
			val jsonTimeScheduleDef = JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/timeScheduleDef")
			val timeScheduleDef = (TimeScheduleDefMapper.mapJson(jsonTimeScheduleDef, includes)
				?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGroupSession", "timeScheduleDef")
				?: throw PlatformServiceException("Required value for field: CuraGroupSession.timeScheduleDef of type: ${TimeScheduleDef::class.simpleName} not found for resource: $id")) as TimeScheduleDef

			// From here on the fields are optional: a missing member or extension simply gives
			// null, with no handler call and no exception.
			val jsonAvailabilityExceptions = jsonResource["availabilityExceptions"]
			val availabilityExceptions = StringMapper.mapJson(jsonAvailabilityExceptions)

			// The JsonArray is turned into a List for mapJsonList. A missing member passes null
			// instead.
			val jsonAvailableTime = jsonResource["availableTime"]?.jsonArray?.toList()
			val availableTime = CuraGroupSession_AvailableTimeMapper.mapJsonList(jsonAvailableTime, includes)

			val jsonCharacteristic = jsonResource["characteristic"]?.jsonArray?.toList()
			val characteristic = CodeableConceptMapper.mapJsonList(jsonCharacteristic, includes)

			val jsonComment = jsonResource["comment"]
			val comment = StringMapper.mapJson(jsonComment)

			// Every extension entry with this url is collected, one reference per entry, because
			// mapToFhir writes one extension for each device. Practitioners follow the same
			// scheme.
			val jsonDevices = JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/CuraGroupSession/devices")
			val devices = CuraReferenceMapper.mapJsonList<CuraDevice>(jsonDevices, includes)

			val jsonExtraDetails = jsonResource["extraDetails"]
			val extraDetails = StringMapper.mapJson(jsonExtraDetails)

			// maxParticipants is read from the extension object as a whole, in the same way as the
			// boolean flags.
			val jsonMaxParticipants = JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraGroupSession/maxParticipants")
			val maxParticipants = IntMapper.mapJson(jsonMaxParticipants)

			val jsonMeetingForm = JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraGroupSession/meetingForm")
			// The enum is looked up by the text of valueCode. A missing extension or a missing
			// valueCode gives a null key to the lookup.
			val meetingForm = AppointmentMeetingForm[jsonMeetingForm?.get("valueCode")?.jsonPrimitive?.content]

			val jsonPractitioners = JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/CuraGroupSession/practitioners")
			val practitioners = CuraReferenceMapper.mapJsonList<CuraPractitioner>(jsonPractitioners, includes)

			val jsonReasonCancelled = JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraGroupSession/reasonCancelled")
			val jsonReasonCancelledValueCoding = jsonReasonCancelled?.get("valueCoding")
			// Unlike the flags, the valueCoding member is taken out explicitly. If that member
			// exists but is not an object, jsonObject throws IllegalArgumentException instead of
			// returning null.
			val reasonCancelled = CodingMapper.mapJson(jsonReasonCancelledValueCoding?.jsonObject, includes)

			val jsonServiceCategory = jsonResource["serviceCategory"]?.jsonObject
			val serviceCategory = CodeableConceptMapper.mapJson(jsonServiceCategory, includes)

			val jsonServiceName = jsonResource["serviceName"]
			val serviceName = StringMapper.mapJson(jsonServiceName)

			val jsonVariant = JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraGroupSession/variant")
			// variant and videoMeetingLink pass the whole extension object to StringMapper, while
			// comment and serviceName pass a top-level member.
			val variant = StringMapper.mapJson(jsonVariant)

			val jsonVideoMeetingLink = JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraGroupSession/videoMeetingLink")
			val videoMeetingLink = StringMapper.mapJson(jsonVideoMeetingLink)

			// The meta is read with the class's own profile, which mapToFhir always writes first
			// in meta.profile.
			val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraGroupSession.fhirProfile)

			// The arguments are positional, so this order must follow the constructor: id, then
			// the required fields, then the optional fields in alphabetical order, then meta.
			return CuraGroupSession(
				id,
				resourceLocation,
				noFixedTime,
				prolongPossibility,
				resourceProvidedBy,
				serviceType,
				timeScheduleDef,
				availabilityExceptions,
				availableTime,
				characteristic,
				comment,
				devices,
				extraDetails,
				maxParticipants,
				meetingForm,
				practitioners,
				reasonCancelled,
				serviceCategory,
				serviceName,
				variant,
				videoMeetingLink,
				meta
			)
		}

		/**
		 * A null model gives null. Otherwise the result always has resourceType, id, meta,
		 * providedBy, serviceType, location and extension; every other member appears only when
		 * its model value is non-null.
		 */
		override fun mapToFhir(resource: CuraGroupSession?): JsonObject? {
			if (resource == null) return null

			return buildJsonObject {
				put("resourceType", "HealthcareService")
				// Only idPart is written here. The version, when present, goes into
				// meta.versionId.
				put("id", resource.id.idPart)

				val currentMeta = buildJsonObject {
					val profiles = buildJsonArray {
						// The class profile always comes first, followed by any additional
						// profiles in their stored order.
						add(CuraGroupSession.fhirProfile)
						if (resource.meta?.additionalProfiles != null) {
							// The non-null assertions depend on the check just above, which reads
							// resource.meta again.
							for (additionalProfile in resource.meta!!.additionalProfiles!!.iterator()) {
								add(additionalProfile)
							}
						}
					}
					put("profile", profiles)

					// lastUpdated is written only when meta exists and carries one, so a new model
					// with no meta gets a meta holding just the profile list.
					if (resource.meta?.lastUpdated != null) {
						put("lastUpdated", resource.meta?.lastUpdated)
					}

					if (resource.id.version != null) {
						put("versionId", resource.id.version)
					}

					// Each of the four timestamps is converted by CuraTimestampMapper. Only its
					// extension member is kept, under a url taken from the matching timestamp
					// class. For example, serverCreated mapped to an object with url U and
					// extension E becomes an object with url set to
					// SystemCreatedTimestamp.fhirProfile and extension E.
					val timestamps = resource.meta?.timestamps
					if (timestamps != null) {
						val extensions = buildJsonArray {
							// A timestamp whose mapping is null is skipped. The order stays server
							// created, server updated, client created, client updated.
							val serverCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
							if (serverCreated != null) {
								val timestamp = buildJsonObject {
									put("url", SystemCreatedTimestamp.fhirProfile)
									val extension = serverCreated["extension"]
									// If the mapped timestamp has no extension member, the entry
									// is still added, with only its url.
									if (extension != null) {
										put("extension", extension)
									}
								}
								add(timestamp)
							}

							val serverUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
							if (serverUpdated != null) {
								val timestamp = buildJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									val extension = serverUpdated["extension"]
									if (extension != null) {
										put("extension", extension)
									}
								}
								add(timestamp)
							}

							val clientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
							if (clientCreated != null) {
								val timestamp = buildJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									val extension = clientCreated["extension"]
									if (extension != null) {
										put("extension", extension)
									}
								}
								add(timestamp)
							}

							val clientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
							if (clientUpdated != null) {
								val timestamp = buildJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									val extension = clientUpdated["extension"]
									if (extension != null) {
										put("extension", extension)
									}
								}
								add(timestamp)
							}
						}

						// meta.extension is written whenever timestamps is non-null, even if all
						// four entries were skipped and the array is empty.
						put("extension", extensions)
					}
				}

				put("meta", currentMeta)

				val resourceProvidedBy = (resource.providedBy)
				// providedBy and location are required in the model, so both are always written,
				// through FhirHelper.toFhir.
				put("providedBy", FhirHelper.toFhir(resourceProvidedBy))

				val serviceCategory = resource.serviceCategory
				// Two separate null checks apply: the model value may be absent, and the mapper
				// may also return null; in either case the member is left out.
				if (serviceCategory != null) {
					val serviceCategoryJson = CodeableConceptMapper.mapToFhir(serviceCategory)
					if (serviceCategoryJson != null) {
						put("serviceCategory", serviceCategoryJson)
					}
				}

				val serviceType = (resource.serviceType)
				// The single serviceType is wrapped in an array, to match mapJson reading element
				// zero. If its mapper returns null, an empty array is written, and mapJson would
				// then treat the field as missing.
				val serviceTypeJson = buildJsonArray {
					val serviceTypeJsonItem = CuraGroupSession_ServiceTypeMapper.mapToFhir(serviceType)
					if (serviceTypeJsonItem != null) {
						add(serviceTypeJsonItem)
					}
				}
				put("serviceType", serviceTypeJson)

				val resourceLocation = (resource.location)
				put("location", FhirHelper.toFhir(resourceLocation))

				val jsonServiceName = resource.serviceName
				// serviceName, comment, extraDetails and availabilityExceptions are written only
				// when non-null.
				if (jsonServiceName != null) {
					put("serviceName", FhirHelper.toFhir(jsonServiceName))
				}

				val jsonComment = resource.comment
				if (jsonComment != null) {
					put("comment", FhirHelper.toFhir(jsonComment))
				}

				val extraDetails = resource.extraDetails
				if (extraDetails != null) {
					put("extraDetails", FhirHelper.toFhir(extraDetails))
				}

				val characteristic = resource.characteristic
				// Items whose mapper returns null are dropped, so the array can be shorter than
				// the list. An empty list still writes an empty array.
				if (characteristic != null) {
					val characteristicJson = buildJsonArray {
						for (characteristicItem in characteristic.iterator()) {
							val characteristicJsonItem = CodeableConceptMapper.mapToFhir(characteristicItem)
							if (characteristicJsonItem != null) {
								add(characteristicJsonItem)
							}
						}
					}
					put("characteristic", characteristicJson)
				}

				val availableTime = resource.availableTime
				if (availableTime != null) {
					val availableTimeJson = buildJsonArray {
						for (availableTimeItem in availableTime.iterator()) {
							val availableTimeJsonItem = CuraGroupSession_AvailableTimeMapper.mapToFhir(availableTimeItem)
							if (availableTimeJsonItem != null) {
								add(availableTimeJsonItem)
							}
						}
					}
					put("availableTime", availableTimeJson)
				}

				val availabilityExceptions = resource.availabilityExceptions
				if (availabilityExceptions != null) {
					put("availabilityExceptions", FhirHelper.toFhir(availabilityExceptions))
				}

				// All model extensions go into one array. Since mapJson finds each entry by url,
				// the order here does not affect reading back.
				val extensions = buildJsonArray {
					val maxParticipants = resource.maxParticipants
					if (maxParticipants != null) {
						val maxParticipantsExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGroupSession/maxParticipants")
							// The builder for this extension object is passed to FhirHelper.toFhir
							// together with the value, and the call's return value is not used.
							FhirHelper.toFhir(this, maxParticipants.toInt())
						}
						add(maxParticipantsExtension)
					}

					val noFixedTime = (resource.noFixedTime)
					// noFixedTime and prolongPossibility are required, so their extensions are
					// always present, and the array therefore never comes out empty.
					val noFixedTimeExtension = buildJsonObject {
						put("url", "http://curafhir.dk/x/CuraGroupSession/noFixedTime")
						FhirHelper.toFhir(this, noFixedTime)
					}
					add(noFixedTimeExtension)

					val prolongPossibility = (resource.prolongPossibility)
					val prolongPossibilityExtension = buildJsonObject {
						put("url", "http://curafhir.dk/x/CuraGroupSession/prolongPossibility")
						FhirHelper.toFhir(this, prolongPossibility)
					}
					add(prolongPossibilityExtension)

					val reasonCancelled = resource.reasonCancelled
					if (reasonCancelled != null) {
						// If CodingMapper returns null, the extension is still added with only its
						// url, and mapJson then reads reasonCancelled as null.
						val reasonCancelledExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGroupSession/reasonCancelled")
							val reasonCancelledExtensionValueCoding = CodingMapper.mapToFhir(reasonCancelled)
							if (reasonCancelledExtensionValueCoding != null) {
								put("valueCoding", reasonCancelledExtensionValueCoding)
							}
						}
						add(reasonCancelledExtension)
					}

					val variant = resource.variant
					if (variant != null) {
						val variantExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGroupSession/variant")
							// variant and videoMeetingLink are written directly as valueString,
							// with no helper involved.
							put("valueString", variant)
						}
						add(variantExtension)
					}

					val practitioners = resource.practitioners
					if (practitioners != null) {
						// Each practitioner gets its own extension under the same url, which is
						// the repeated form that findJsonObjectList collects in mapJson. Devices
						// are handled the same way just below.
						for (practitionersItem in practitioners.iterator()) {
							val practitionersExtension = buildJsonObject {
								put("url", "http://curafhir.dk/x/CuraGroupSession/practitioners")
								FhirHelper.toFhir(this, practitionersItem)
							}
							add(practitionersExtension)
						}
					}

					val devices = resource.devices
					if (devices != null) {
						for (devicesItem in devices.iterator()) {
							val devicesExtension = buildJsonObject {
								put("url", "http://curafhir.dk/x/CuraGroupSession/devices")
								FhirHelper.toFhir(this, devicesItem)
							}
							add(devicesExtension)
						}
					}

					val meetingForm = resource.meetingForm
					if (meetingForm != null) {
						val meetingFormExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGroupSession/meetingForm")
							// meetingForm is handed to FhirHelper.toFhir with the builder, whereas
							// mapJson reads it back from valueCode.
							FhirHelper.toFhir(this, meetingForm)
						}
						add(meetingFormExtension)
					}

					val videoMeetingLink = resource.videoMeetingLink
					if (videoMeetingLink != null) {
						val videoMeetingLinkExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGroupSession/videoMeetingLink")
							put("valueString", videoMeetingLink)
						}
						add(videoMeetingLinkExtension)
					}

					val timeScheduleDef = (resource.timeScheduleDef)
					// timeScheduleDef is required, so this extension is always added. It is the
					// last entry, after all the optional ones.
					val timeScheduleDefExtension = buildJsonObject {
						put("url", "http://curafhir.dk/x/timeScheduleDef")
						val timeScheduleDefExtensionJson = TimeScheduleDefMapper.mapToFhir(timeScheduleDef)
						if (timeScheduleDefExtensionJson != null) {
							// The schedule fields are merged directly into the extension object
							for ((key, item) in timeScheduleDefExtensionJson.entries.iterator()) {
								// Each key is put after url. A key named url in the mapped
								// schedule would therefore replace it, because the builder keeps
								// the last value put for a key.
								put(key, item)
							}
						}
					}
					add(timeScheduleDefExtension)
				}

				// The extension member is always written, since it always holds at least the two
				// flag extensions and the schedule.
				put("extension", extensions)
			}
		}
	}
}
