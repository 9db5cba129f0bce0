/*
 * Converts a ChargeItem model to and from a FHIR "Basic" JSON resource whose Cura-specific fields
 * are stored as extensions identified by url. The companion object implements BaseResourceMapper,
 * so callers use ChargeItemMapper.mapJson and ChargeItemMapper.mapToFhir directly. mapJson reads
 * the id first, then pulls each field from a top-level element or a url-matched extension and
 * hands the value to the per-type mapper. mapToFhir builds the same shape in reverse with the same
 * urls. No state is kept between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ActivityRateUnitEnum
import com.privivio.cura.kotlin.valuesets.ChargeItemStatus

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class ChargeItemMapper {
	public companion object : BaseResourceMapper<ChargeItem> {
		/**
		 * Returns null only for null input. For each required field, a null mapper result goes to
		 * CuraInvalidEntityHandler.handleRequiredFieldMissing; a non-null substitute is cast to
		 * the field's type, otherwise a PlatformServiceException naming the resource id is thrown.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ChargeItem? {
			if (jsonResource == null) return null

			// Null when the resource has no "extension" key; every extension lookup below receives
			// this value unchanged.
			val extensions = jsonResource["extension"]?.jsonArray

			// The id is resolved before any other field so later error messages can name the
			// resource; a missing id throws at once, without consulting the invalid entity
			// handler.
			val id = JsonModelHelper.getId(jsonResource)
				?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

			// Missing required fields fall back to the invalid entity handler before failing
			val activityPeriod = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ChargeItem/activityPeriod")
				?.get("valuePeriod")?.jsonObject.let { PeriodMapper.mapJson(it, includes) }
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChargeItem", "activityPeriod")
					?: throw PlatformServiceException("Required value for field: ChargeItem.activityPeriod of type: ${Period::class.simpleName} not found for resource: ${id}")) as Period

			// The plain .let passes a possibly null object on to the mapper, and the elvis
			// fallback runs only when the mapper's result is null.
			val code = jsonResource["code"]?.jsonObject.let { CodeableConceptMapper.mapJson(it, includes) }
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChargeItem", "code")
					?: throw PlatformServiceException("Required value for field: ChargeItem.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept

			val occurence = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ChargeItem/occurence")
				?.get("valuePeriod")?.jsonObject.let { PeriodMapper.mapJson(it, includes) }
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChargeItem", "occurence")
					?: throw PlatformServiceException("Required value for field: ChargeItem.occurence of type: ${Period::class.simpleName} not found for resource: ${id}")) as Period

			// Unlike the other extensions, DoubleMapper receives the whole extension object rather
			// than a value element taken from it.
			val rate = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ChargeItem/rate")
				.let { DoubleMapper.mapJson(it) }
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChargeItem", "rate")
					?: throw PlatformServiceException("Required value for field: ChargeItem.rate of type: ${Double::class.simpleName} not found for resource: ${id}")) as Double

			// The valueCode string is resolved through ActivityRateUnitEnum.get, so an
			// unrecognised code takes the same fallback path as an absent extension whenever get
			// returns null.
			val rateUnit = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ChargeItem/rateUnit")
				?.get("valueCode")?.jsonPrimitive?.content
				.let { ActivityRateUnitEnum.get(it) }
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChargeItem", "rateUnit")
					?: throw PlatformServiceException("Required value for field: ChargeItem.rateUnit of type: ${ActivityRateUnitEnum::class.simpleName} not found for resource: ${id}")) as ActivityRateUnitEnum

			val status = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ChargeItem/status")
				?.get("valueCode")?.jsonPrimitive?.content
				.let { ChargeItemStatus.get(it) }
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChargeItem", "status")
					?: throw PlatformServiceException("Required value for field: ChargeItem.status of type: ${ChargeItemStatus::class.simpleName} not found for resource: ${id}")) as ChargeItemStatus

			// The cast to the generic Reference<CuraCitizen> cannot be checked at runtime because
			// of type erasure, hence the suppression.
			@Suppress("UNCHECKED_CAST")
			val subject = jsonResource["subject"]?.jsonObject.let { CuraReferenceMapper.mapJson(it, includes) }
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChargeItem", "subject")
					?: throw PlatformServiceException("Required value for field: ChargeItem.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>

			// Optional and without a fallback: every extension with this url is collected, and
			// entries lacking valueCodeableConcept are dropped by mapNotNull before mapping.
			val accountingCodes = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/ChargeItem/accountingCodes")
				?.mapNotNull { it["valueCodeableConcept"]?.jsonObject }
				.let { CodeableConceptMapper.mapJsonList(it, includes) }

			// Optional: the ChargeItem is built with a null quantity when this extension or its
			// valueQuantity is absent.
			val quantity = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ChargeItem/quantity")
				?.get("valueQuantity")?.jsonObject.let { QuantityMapper.mapJson(it, includes) }

			val meta = JsonModelHelper.getMetaInformation(jsonResource, ChargeItem.fhirProfile)

			// Arguments are positional, so their order must match the ChargeItem constructor's
			// parameter order.
			return ChargeItem(
				id,
				activityPeriod,
				code,
				occurence,
				rate,
				rateUnit,
				status,
				subject,
				accountingCodes,
				quantity,
				meta
			)
		}

		/**
		 * Required fields are written as extensions unconditionally and optional ones only when
		 * non-null. The extension order here differs from the order mapJson reads them in, which
		 * is harmless because reading finds each extension by url.
		 */
		override fun mapToFhir(resource: ChargeItem?): JsonObject? {
			if (resource == null) return null

			return buildJsonObject {
				put("resourceType", "Basic")

				put("id", resource.id.idPart)
				put("meta", buildJsonObject {
					put("profile", buildJsonArray {
						// ChargeItem.fhirProfile is always written first, with any additional
						// profiles from meta appended after it.
						add(ChargeItem.fhirProfile)
						resource.meta?.additionalProfiles?.forEach { add(it) }
					})

					resource.meta?.lastUpdated?.also { put("lastUpdated", it) }
					// The version is taken from the id itself rather than from meta.
					resource.id.version?.also { put("versionId", it) }
					// Each timestamp is converted by CuraTimestampMapper, and only the nested
					// "extension" of that result is copied under the timestamp's own url; a
					// timestamp whose conversion is null is left out.
					resource.meta?.timestamps?.also {
						put("extension", buildJsonArray {
							CuraTimestampMapper.mapToFhir(it.serverCreated)?.also {
								add(buildJsonObject {
									put("url", SystemCreatedTimestamp.fhirProfile)
									it["extension"]?.also { put("extension", it) }
								})
							}
							CuraTimestampMapper.mapToFhir(it.serverUpdated)?.also {
								add(buildJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									it["extension"]?.also { put("extension", it) }
								})
							}
							CuraTimestampMapper.mapToFhir(it.clientCreated)?.also {
								add(buildJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									it["extension"]?.also { put("extension", it) }
								})
							}
							CuraTimestampMapper.mapToFhir(it.clientUpdated)?.also {
								add(buildJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									it["extension"]?.also { put("extension", it) }
								})
							}
						})
					}
				})

				// Although code is required on read, it is written only when its mapper returns
				// non-null.
				CodeableConceptMapper.mapToFhir(resource.code)?.also { put("code", it) }

				put("subject", resource.subject.toFhir())

				put("extension", buildJsonArray {
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/ChargeItem/status")
						// The value entry of this extension is written by the imported toFhir
						// helper rather than by an explicit put.
						toFhir(resource.status)
					})

					// Written only when present, matching the optional read in mapJson.
					resource.quantity?.also { quantity ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/ChargeItem/quantity")
							QuantityMapper.mapToFhir(quantity)?.also { put("valueQuantity", it) }
						})
					}

					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/ChargeItem/occurence")
						PeriodMapper.mapToFhir(resource.occurence)?.also { put("valuePeriod", it) }
					})

					// One extension is emitted for each accounting code, mirroring the list lookup
					// used when reading.
					resource.accountingCodes?.forEach { accountingCode ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/ChargeItem/accountingCodes")
							CodeableConceptMapper.mapToFhir(accountingCode)?.also { put("valueCodeableConcept", it) }
						})
					}

					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/ChargeItem/rateUnit")
						toFhir(resource.rateUnit)
					})

					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/ChargeItem/rate")
						// When reading, DoubleMapper.mapJson receives this whole extension object,
						// so what toFhir writes for a Double and what DoubleMapper reads have to
						// stay in step.
						toFhir(resource.rate)
					})

					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/ChargeItem/activityPeriod")
						// The extension is always added; if PeriodMapper returns null, it carries
						// only its url.
						PeriodMapper.mapToFhir(resource.activityPeriod)?.also { put("valuePeriod", it) }
					})
				})
			}
		}
	}
}
