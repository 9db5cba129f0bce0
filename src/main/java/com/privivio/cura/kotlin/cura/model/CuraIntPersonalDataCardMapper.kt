/*
 * Converts a CuraIntPersonalDataCard between its model form and a FHIR-style JSON "Basic"
 * resource, in both directions. mapJson reads the required id, code, identifier and name, falling
 * back to CuraInvalidEntityHandler and then throwing PlatformServiceException when one is absent.
 * Every other field is pulled from the "extension" array by matching its url. mapToFhir rebuilds
 * the JSON: a meta block with profiles and timestamp extensions, the identifier, the code, and one
 * extension entry per set field, where list fields give one entry per element. Both methods use
 * the same url strings, so changing a url in one direction needs the same change in the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraIntPersonalDataCardMapper {
	/**
	 * The mapper lives in the companion object, so callers invoke
	 * CuraIntPersonalDataCardMapper.mapJson and mapToFhir without creating an instance.
	 */
	companion object: BaseResourceMapper<CuraIntPersonalDataCard> {
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntPersonalDataCard? {
			// A null input gives a null result rather than an exception, and mapToFhir does the
			// same.
			jsonResource ?: return null

			// jsonArray throws IllegalArgumentException if "extension" holds something other than
			// an array. A missing key leaves this null, and that null is what each extension
			// lookup below receives.
			val jsonExtensions = jsonResource["extension"]?.jsonArray

			// A missing id fails at once, without consulting the handler. The message prints null
			// for the resource because there is no id to name yet.
			val id = JsonModelHelper.getId(jsonResource) ?: run {
				val fieldName = "id"
				val typeName = Id::class.simpleName
				throw PlatformServiceException("Required value for field: $fieldName of type: $typeName not found for resource: ${null}")
			}

			val handler = CuraInvalidEntityHandler

			// Required fields follow a three-step pattern: the mapped value, else the handler's
			// substitute cast with as, else an exception naming the field and this id. A
			// substitute of another type fails with ClassCastException rather than being treated
			// as missing.
			val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: run {
				@Suppress("UNCHECKED_CAST")
				handler.handleRequiredFieldMissing("CuraIntPersonalDataCard", "code") as CodeableConcept? ?: run {
					val fieldName = "CuraIntPersonalDataCard.code"
					val typeName = CodeableConcept::class.simpleName
					throw PlatformServiceException("Required value for field: $fieldName of type: $typeName not found for resource: $id")
				}
			}

			// Only the first identifier is read and any others are dropped. An empty array makes
			// getOrNull(0) null, which sends control into the fallback.
			val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject) ?: run {
				@Suppress("UNCHECKED_CAST")
				handler.handleRequiredFieldMissing("CuraIntPersonalDataCard", "identifier") as Identifier? ?: run {
					val fieldName = "CuraIntPersonalDataCard.identifier"
					val typeName = Identifier::class.simpleName
					throw PlatformServiceException("Required value for field: $fieldName of type: $typeName not found for resource: $id")
				}
			}

			// The name comes from an extension entry, not a top-level field, and it is read from
			// that entry's "valueHumanName" value.
			val name = HumanNameMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/name")?.get("valueHumanName")?.jsonObject, includes) ?: run {
				@Suppress("UNCHECKED_CAST")
				handler.handleRequiredFieldMissing("CuraIntPersonalDataCard", "name") as HumanName? ?: run {
					val fieldName = "CuraIntPersonalDataCard.name"
					val typeName = HumanName::class.simpleName
					throw PlatformServiceException("Required value for field: $fieldName of type: $typeName not found for resource: $id")
				}
			}

			// From here on the fields are optional: if the lookup or the mapper yields null, the
			// field stays null and the handler is never asked. Address is unwrapped from
			// "valueAddress" before mapping.
			val address = CuraAddressMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/address")?.get("valueAddress")?.jsonObject, includes)

			// Reference fields hand the whole extension object, url included, to
			// CuraReferenceMapper instead of unwrapping a value key first.
			val contactInformation = CuraReferenceMapper.mapJson<CuraIntContactInformation>(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/contactInformation"), includes)

			// findJsonObjectList collects every extension with this url, so three
			// custodyInformation entries become three list elements.
			val custodyInformation = CustodyInformationMapper.mapJsonList(JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation"), includes)

			val dentist = DentistMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist"), includes)

			val doctor = DoctorMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor"), includes)

			// BooleanMapper and StringMapper also receive the whole extension object rather than a
			// "valueBoolean" or "valueString" member.
			val hasLivingWillRegistration = BooleanMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/hasLivingWillRegistration"))

			val hasTreatmentWillRegistration = BooleanMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/hasTreatmentWillRegistration"))

			val healthInsuranceGroup = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/healthInsuranceGroup"))

			val isNoResuscitation = BooleanMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/isNoResuscitation"))

			val isOrganDonor = BooleanMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/isOrganDonor"))

			val nameAddressProtection = PeriodMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/nameAddressProtection")?.get("valuePeriod")?.jsonObject, includes)

			val relatives = CuraReferenceMapper.mapJsonList<CuraIntRelatedPerson>(JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/relatives"), includes)

			val spokenLanguage = CuraReferenceMapper.mapJson<CuraIntSpokenLanguage>(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/spokenLanguage"), includes)

			val temporaryAddress = CuraReferenceMapper.mapJson<CuraIntTemporaryAddress>(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/temporaryAddress"), includes)

			// The card's own profile is passed in with the resource when reading meta.
			val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraIntPersonalDataCard.fhirProfile)

			// The arguments are positional, so their order must match the CuraIntPersonalDataCard
			// constructor exactly.
			return CuraIntPersonalDataCard(id, code, identifier, name, address, contactInformation, custodyInformation, dentist, doctor, hasLivingWillRegistration, hasTreatmentWillRegistration, healthInsuranceGroup, isNoResuscitation, isOrganDonor, nameAddressProtection, relatives, spokenLanguage, temporaryAddress, meta)
		}

		override fun mapToFhir(resource: CuraIntPersonalDataCard?): JsonObject? {
			resource ?: return null

			return buildJsonObject {
				// The resource is always written as type Basic. The card is marked only by its
				// profile and extensions.
				put("resourceType", "Basic")
				put("id", resource.id.idPart)
				putJsonObject("meta",  {
					// The card's own profile always comes first, followed by any additional
					// profiles kept in meta.
					putJsonArray("profile", {
						add(CuraIntPersonalDataCard.fhirProfile)
						resource.meta?.additionalProfiles?.forEach { add(it) }
					})
					resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
					// versionId is taken from the id's version, not from meta.
					resource.id.version?.let { put("versionId", it) }
					// Each timestamp is mapped separately and only its nested "extension" member
					// is copied under the matching marker url. Timestamps that map to null are
					// skipped. For example, if only serverCreated and clientUpdated are set, the
					// array holds two entries, in the order SystemCreated then ClientUpdated. If
					// timestamps exists but every mapping is null, an empty array is still
					// written.
					resource.meta?.timestamps?.let { timestamps ->
						putJsonArray("extension", {
							val serverCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
							serverCreated?.let {
								add(buildJsonObject {
									put("url", SystemCreatedTimestamp.fhirProfile)
									it["extension"]?.let { ext -> put("extension", ext) }
								})
							}

							val serverUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
							serverUpdated?.let {
								add(buildJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									it["extension"]?.let { ext -> put("extension", ext) }
								})
							}

							val clientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
							clientCreated?.let {
								add(buildJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									it["extension"]?.let { ext -> put("extension", ext) }
								})
							}

							val clientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
							clientUpdated?.let {
								add(buildJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									it["extension"]?.let { ext -> put("extension", ext) }
								})
							}
						})
					}
				})
				// The single identifier is wrapped in a one-element array, which matches mapJson
				// reading index 0.
				putJsonArray("identifier", {
					add(resource.identifier.toFhir())
				})
				val code = resource.code
				// The "code" key is left out entirely when the mapper returns null.
				CodeableConceptMapper.mapToFhir(code)?.let { put("code", it) }

				// Entries are written in a different order than mapJson reads them. Reading looks
				// each one up by url, so the order does not affect a round trip.
				putJsonArray("extension", {

					val name = resource.name
					// Because name is required, its entry is always added. If HumanNameMapper
					// returns null, the entry carries only its url.
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/name")
						HumanNameMapper.mapToFhir(name)?.let { put("valueHumanName", it) }
					})

					resource.address?.let { value ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/address")
							CuraAddressMapper.mapToFhir(value)?.let { put("valueAddress", it) }
						})
					}

					resource.nameAddressProtection?.let { value ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/nameAddressProtection")
							PeriodMapper.mapToFhir(value)?.let { put("valuePeriod", it) }
						})
					}

					resource.healthInsuranceGroup?.let { value ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/healthInsuranceGroup")
							// The string is written directly as "valueString" here, while mapJson
							// reads the whole entry through StringMapper.
							put("valueString", value)
						})
					}

					resource.doctor?.let { obj ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor")
							// Every key the doctor mapper returns is merged into this entry next
							// to the url. A returned "url" key would replace the one just put,
							// because the builder's put overwrites an existing key.
							DoctorMapper.mapToFhir(obj)?.forEach { put(it.key, it.value) }
						})
					}

					resource.dentist?.let { obj ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist")
							DentistMapper.mapToFhir(obj)?.forEach { put(it.key, it.value) }
						})
					}

					resource.hasLivingWillRegistration?.let { value ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/hasLivingWillRegistration")
							toFhir(value)
						})
					}

					resource.hasTreatmentWillRegistration?.let { value ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/hasTreatmentWillRegistration")
							toFhir(value)
						})
					}

					resource.isOrganDonor?.let { value ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/isOrganDonor")
							toFhir(value)
						})
					}

					resource.isNoResuscitation?.let { value ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/isNoResuscitation")
							toFhir(value)
						})
					}

					// Each custody element becomes its own entry under the same url. A null or
					// empty list writes nothing, and findJsonObjectList in mapJson gathers these
					// entries back into a list.
					resource.custodyInformation?.forEach { obj ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation")
							CustodyInformationMapper.mapToFhir(obj)?.forEach { put(it.key, it.value) }
						})
					}

					resource.contactInformation?.let { ref ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/contactInformation")
							toFhir(ref)
						})
					}

					resource.temporaryAddress?.let { ref ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/temporaryAddress")
							toFhir(ref)
						})
					}

					resource.spokenLanguage?.let { ref ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/spokenLanguage")
							toFhir(ref)
						})
					}

					// Relatives are written one entry per reference under a shared url, mirroring
					// how custodyInformation is handled.
					resource.relatives?.forEach { ref ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/relatives")
							toFhir(ref)
						})
					}
				})
			}
		}
	}
}
