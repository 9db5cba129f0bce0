/*
 * Converts between FHIR MedicationDispense JSON and the CuraMedicationDispense model, in both
 * directions, through a companion object that holds no state. mapJson reads each field from the
 * resource, turning references, the status code, the preparation time and one dosage instruction
 * into model values, and fails on any required field that neither the JSON nor
 * CuraInvalidEntityHandler supplies. mapToFhir writes the same fields back, together with meta,
 * timestamp extensions and a contained medication. The medication is stored in the "contained"
 * array and pointed to by a "#id" reference, and the takenFromEffectuation extension is found and
 * written under the same URL in both methods.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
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
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

// Mapper (To and from Fhir)
@Suppress("UNUSED_VARIABLE")
public class CuraMedicationDispenseMapper {

	/**
	 * Implementing BaseResourceMapper on the companion lets callers use the class name itself as
	 * the mapper, for example CuraMedicationDispenseMapper.mapJson(...).
	 */
	companion object : BaseResourceMapper<CuraMedicationDispense> {

		/**
		 * Returns null only for null input. includes is passed on unchanged to the reference and
		 * dosage mappers. For each required field, the mapped value is used first, then whatever
		 * handleRequiredFieldMissing returns; if both are null, a PlatformServiceException naming
		 * the field and the resource id is thrown. authorizingPrescription and dosageInstruction
		 * read only element 0 of their arrays, so any later entries are ignored. medication is
		 * resolved against the resource's own "contained" array rather than includes.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationDispense? {
			if(jsonResource == null) {
				return null
			}

			// Handle extensions
			val extension = jsonResource["extension"]?.jsonArray
			// The id is checked before any other field, so a resource without one fails at once;
			// the message says "resource: null" because there is no id to report yet.
			val resourceId = JsonModelHelper.getId(jsonResource)
					?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

			// Map model data
			return CuraMedicationDispense(
                id = resourceId,
                authorizingPrescription =
				CuraReferenceMapper.mapJson<CuraMedicationOrder>(
					jsonResource["authorizingPrescription"]?.jsonArray
						?.getOrNull(0)
						?.jsonObject,
					includes
				) ?:
				CuraInvalidEntityHandler.handleRequiredFieldMissing(
					"CuraMedicationDispense", "authorizingPrescription"
				)
				?: throw PlatformServiceException("Required value for field: CuraMedicationDispense.authorizingPrescription of type: ${Reference::class.simpleName} not found for resource: $resourceId"),
                dispenser =
				CuraReferenceMapper.mapJson<CuraPractitioner>(
					jsonResource["dispenser"]?.jsonObject,
					includes
				) ?:
				CuraInvalidEntityHandler.handleRequiredFieldMissing(
					"CuraMedicationDispense", "dispenser"
				)
				?: throw PlatformServiceException("Required value for field: CuraMedicationDispense.dispenser of type: ${Reference::class.simpleName} not found for resource: $resourceId"),
                medication =
				CuraReferenceMapper.mapJsonContained(
					jsonResource["medicationReference"]?.jsonObject,
					jsonResource["contained"]?.jsonArray
				) ?:
				CuraInvalidEntityHandler.handleRequiredFieldMissing(
					"CuraMedicationDispense", "medication"
				)
				?: throw PlatformServiceException("Required value for field: CuraMedicationDispense.medication of type: ${Reference::class.simpleName} not found for resource: $resourceId"),
                patient =
				CuraReferenceMapper.mapJson<CuraCitizen>(
					jsonResource["patient"]?.jsonObject,
					includes
				) ?:
				CuraInvalidEntityHandler.handleRequiredFieldMissing(
					"CuraMedicationDispense", "patient"
				)
				?: throw PlatformServiceException("Required value for field: CuraMedicationDispense.patient of type: ${Reference::class.simpleName} not found for resource: $resourceId"),
                status =
				MedicationDispenseStatusEnum[
					jsonResource["status"]?.jsonPrimitive?.content
				] ?:
				CuraInvalidEntityHandler.handleRequiredFieldMissing(
					"CuraMedicationDispense", "status"
				)
				?: throw PlatformServiceException("Required value for field: CuraMedicationDispense.status of type: ${MedicationDispenseStatusEnum::class.simpleName} not found for resource: $resourceId"),
                whenPrepared =
				LocalDateTimeMapper.mapJson(
					jsonResource["whenPrepared"]
				) ?:
				CuraInvalidEntityHandler.handleRequiredFieldMissing(
					"CuraMedicationDispense", "whenPrepared"
				)
				?: throw PlatformServiceException("Required value for field: CuraMedicationDispense.whenPrepared of type: ${LocalDateTime::class.simpleName} not found for resource: $resourceId"),
                dosageInstruction =
				CuraMedicationDispense_DosageInstructionMapper.mapJson(
					jsonResource["dosageInstruction"]?.jsonArray
						?.getOrNull(0)
						?.jsonObject,
					includes
				),
                takenFromEffectuation =
				CuraReferenceMapper.mapJson(
					JsonHelper.findJsonObject(
						extension,
						"url",
						"http://curafhir.dk/x/CuraMedicationDispense/takenFromEffectuation")
						?.jsonObject,
					includes
				),

				// Handle meta
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraMedicationDispense.fhirProfile),
            )
		}

		/**
		 * Returns null only for null input; otherwise it builds the full JSON object in one
		 * builder, and the keys appear in the order they are put.
		 */
		override fun mapToFhir(resource: CuraMedicationDispense?):  JsonObject? {
			if (resource == null) {
			 	return null
			}

			// Return json object
			return buildJsonObject {
				// resourceType is fixed, so the output is always labelled MedicationDispense
				// whatever profile the model carries.
				put("resourceType", "MedicationDispense")

				// Handle id
				put("id", resource.id.idPart)

				// Handle meta
				put("meta", buildJsonObject {
					// Handle profile
					put("profile", buildJsonArray {
						// The class's own profile always comes first, and any additional profiles
						// from meta follow in their stored order.
						add(CuraMedicationDispense.fhirProfile)

						resource.meta?.additionalProfiles?.forEach {
							add(it)
						}
					})

					// Handle last updated
					if (resource.meta?.lastUpdated != null) {
						// lastUpdated is written only when present, so a model without meta or a
						// timestamp produces no such key.
						put("lastUpdated", resource.meta?.lastUpdated)
					}

					// Handle version id
					if (resource.id.version != null) {
						// versionId comes from the id's version, not from meta, so it tracks the
						// id the resource was loaded or saved with.
						put("versionId", resource.id.version)
					}

					// Handle timestamps
					val timestamps = resource.meta?.timestamps

					// Handle if timestamps is not null
					if (timestamps != null) {
						// The array is written whenever timestamps is non-null, even if all four
						// entries below map to null; in that case the output holds "extension":
						// [].
						put("extension", buildJsonArray {
							// create "element"."serverCreatedTimestamp" extension
							val serverCreatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
							// Each of the four timestamps follows the same pattern in a fixed
							// order: server created, server updated, client created, client
							// updated. Only the nested "extension" of the mapped value is copied,
							// under that timestamp kind's fixed url, and any other keys of the
							// mapped object are dropped.
							if (serverCreatedTimestamp != null) {
								add(buildJsonObject {
									put("url", SystemCreatedTimestamp.fhirProfile)
									val extension = serverCreatedTimestamp["extension"]
									if (extension != null) {
										put("extension", extension)
									}
								})
							}

							// create "element"."systemUpdatedTimestamp" extension
							val systemUpdatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
							// An entry is added only if the mapper returns a value, so a missing
							// timestamp leaves no placeholder in the array.
							if (systemUpdatedTimestamp != null) {
								add(buildJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									val extension = systemUpdatedTimestamp["extension"]
									if (extension != null) {
										put("extension", extension)
									}
								})
							}

							// create "element"."clientCreatedTimestamp" extension
							val clientCreatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
							if (clientCreatedTimestamp != null) {
								add(buildJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									val extension = clientCreatedTimestamp["extension"]
									if (extension != null) {
										put("extension", extension)
									}
								})
							}

							// create "element"."clientUpdatedTimestamp" extension
							val clientUpdatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
							if (clientUpdatedTimestamp != null) {
								add(buildJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									val extension = clientUpdatedTimestamp["extension"]
									if (extension != null) {
										put("extension", extension)
									}
								})
							}
						})
					}
				})

				// Handle contained
				put("contained", buildJsonArray {
					// "contained" is always written; it stays an empty array if the medication has
					// no contained resource or the mapper returns null.
					val medicationOrder = CuraMedicationMapper.mapToFhir(resource.medication.containedResource)
					if (medicationOrder != null) {
						add(medicationOrder)
					}
				})

				// Handle required fields
				put("status", FhirHelper.toFhir(resource.status))
				// These required fields are written unconditionally, since the model declares them
				// non-null.
				put("patient", FhirHelper.toFhir(resource.patient))
				put("dispenser", FhirHelper.toFhir(resource.dispenser))

				// Handle "authorizingPrescription"
				val authorizingPrescriptionReference = resource.authorizingPrescription
				put("authorizingPrescription", buildJsonArray {
					// Wrapped in a one-element array, which matches mapJson reading element 0 of
					// authorizingPrescription.
					add(FhirHelper.toFhir(authorizingPrescriptionReference))
				})

				// Handle "medicationReference"
				val medicationReference = resource.medication
				put("medicationReference", buildJsonObject {
					// A local "#" reference to the contained medication's id; for an idPart of
					// "med1" this writes "#med1", which mapJsonContained matches against the
					// "contained" array when the JSON is read back.
					put("reference", "#${medicationReference.id.idPart}")
				})

				// Handle "whenPrepared"
				put("whenPrepared", FhirHelper.toFhir(resource.whenPrepared))

				// Handle optionals
				val dosageInstruction = resource.dosageInstruction
				// dosageInstruction is written only when the model has one; if its mapper returns
				// null, the key still appears, holding an empty array.
				if (dosageInstruction != null) {
					put("dosageInstruction", buildJsonArray {
						val dosageInstructionJson = CuraMedicationDispense_DosageInstructionMapper.mapToFhir(dosageInstruction)
						if (dosageInstructionJson != null) {
							add(dosageInstructionJson)
						}
					} )
				}

				// Handle extensions
				put("extension", buildJsonArray {

					// "extension" is always written, and it is an empty array when
					// takenFromEffectuation is null.
					val takenFromEffectuation = resource.takenFromEffectuation
					if(takenFromEffectuation != null) {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraMedicationDispense/takenFromEffectuation")
							// Passes this extension object's builder to FhirHelper.toFhir together
							// with the reference, so the reference data lands beside the url that
							// mapJson searches for.
							FhirHelper.toFhir(this, takenFromEffectuation)
						})
					}
				})
			}
		}
	}
}
