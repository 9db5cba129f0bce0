/*
 * Converts a CuraCashHoldingEntry to and from a FHIR "Basic" JSON resource. mapJson takes id, code
 * and meta from top-level keys. It finds every other field in the "extension" array by matching
 * its "url". mapToFhir writes the same shape back: resourceType, id, a meta block with profiles,
 * version and timestamp extensions, code, and an extension array under the same URLs. Both methods
 * sit on a companion object and keep no state, so the calls can come in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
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
import com.privivio.cura.kotlin.valuesets.TransactionType
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

public class CuraCashHoldingEntryMapper {

	/**
	 * The companion implements BaseResourceMapper, so the class name CuraCashHoldingEntryMapper
	 * can itself be passed wherever a mapper for CuraCashHoldingEntry is expected.
	 */
	public companion object : BaseResourceMapper<CuraCashHoldingEntry> {
		
		/**
		 * A null input gives null. The includes map is passed on only to the reference and
		 * CodeableConcept mappers, which may need it to resolve referenced resources.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCashHoldingEntry? {
			if (jsonResource == null) return null
			
			// This is null when the resource has no "extension" key, and the null is still passed
			// to every lookup below. If the key holds something other than an array, jsonArray
			// throws IllegalArgumentException.
			val extension = jsonResource["extension"]?.jsonArray
			// The id is read before any other field so that each later error message can name the
			// resource. A missing id throws at once, and its message says "null" because no id
			// exists yet.
			val id = JsonModelHelper.getId(jsonResource)
				?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
			
			// Arguments are evaluated in order. For account, amount, balance, code, createDate,
			// receiptNumber and type, a missing value falls back to
			// CuraInvalidEntityHandler.handleRequiredFieldMissing, and a null from that throws.
			// The first such failure stops the mapping. A non-null fallback is cast with "as", so
			// a value of the wrong type raises ClassCastException. For type, only coding[0].code
			// of valueCodeableConcept is passed to TransactionType.get, and the system is ignored.
			// certifyBy, certifyDate and comments have no fallback and stay null when absent.
			return CuraCashHoldingEntry(
				account = CuraReferenceMapper.mapJson(
					JsonHelper.findJsonObject(
						extension,
						"url",
						"http://curafhir.dk/x/CuraCashHoldingEntry/account"
					)?.jsonObject,
					includes
				)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCashHoldingEntry", "account")
					?: throw PlatformServiceException("Required value for field: ${"CuraCashHoldingEntry"}.${"account"} of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCashHoldingAccount>,
				amount = DoubleMapper.mapJson(
					JsonHelper.findJsonObject(
						extension,
						"url",
						"http://curafhir.dk/x/CuraCashHoldingEntry/amount"
					)?.jsonObject
				)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCashHoldingEntry", "amount")
					?: throw PlatformServiceException("Required value for field: ${"CuraCashHoldingEntry"}.${"amount"} of type: ${Double::class.simpleName} not found for resource: ${id}")) as Double,
				balance = DoubleMapper.mapJson(
					JsonHelper.findJsonObject(
						extension,
						"url",
						"http://curafhir.dk/x/CuraCashHoldingEntry/balance"
					)?.jsonObject
				)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCashHoldingEntry", "balance")
					?: throw PlatformServiceException("Required value for field: ${"CuraCashHoldingEntry"}.${"balance"} of type: ${Double::class.simpleName} not found for resource: ${id}")) as Double,
				code = CodeableConceptMapper.mapJson(
					jsonResource["code"]?.jsonObject,
					includes
				)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCashHoldingEntry", "code")
					?: throw PlatformServiceException("Required value for field: ${"CuraCashHoldingEntry"}.${"code"} of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept,
				createDate = LocalDateTimeMapper.mapJson(
					JsonHelper.findJsonObject(
						extension,
						"url",
						"http://curafhir.dk/x/CuraCashHoldingEntry/createDate"
					)?.jsonObject
				)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCashHoldingEntry", "createDate")
					?: throw PlatformServiceException("Required value for field: ${"CuraCashHoldingEntry"}.${"createDate"} of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}")) as LocalDateTime,
				receiptNumber = IntMapper.mapJson(
					JsonHelper.findJsonObject(
						extension,
						"url",
						"http://curafhir.dk/x/CuraCashHoldingEntry/receiptNumber"
					)?.jsonObject
				)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCashHoldingEntry", "receiptNumber")
					?: throw PlatformServiceException("Required value for field: ${"CuraCashHoldingEntry"}.${"receiptNumber"} of type: ${Int::class.simpleName} not found for resource: ${id}")) as Int,
				type = TransactionType.get(
					JsonHelper.findJsonObject(
						extension,
						"url",
						"http://curafhir.dk/x/CuraCashHoldingEntry/type"
					)?.jsonObject
						?.get("valueCodeableConcept")?.jsonObject
						?.get("coding")?.jsonArray
						?.get(0)?.jsonObject
						?.get("code")?.jsonPrimitive?.content
				)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCashHoldingEntry", "type")
					?: throw PlatformServiceException("Required value for field: ${"CuraCashHoldingEntry"}.${"type"} of type: ${TransactionType::class.simpleName} not found for resource: ${id}")) as TransactionType,
				certifyBy = CuraReferenceMapper.mapJson(
					JsonHelper.findJsonObject(
						extension,
						"url",
						"http://curafhir.dk/x/CuraCashHoldingEntry/certifyBy"
					)?.jsonObject,
					includes
				),
				certifyDate = LocalDateTimeMapper.mapJson(
					JsonHelper.findJsonObject(
						extension,
						"url",
						"http://curafhir.dk/x/CuraCashHoldingEntry/certifyDate"
					)?.jsonObject
				),
				comments = StringMapper.mapJson(
					JsonHelper.findJsonObject(
						extension,
						"url",
						"http://curafhir.dk/x/CuraCashHoldingEntry/comments"
					)?.jsonObject
				),
				id = id,
				meta = JsonModelHelper.getMetaInformation(
					jsonResource,
					CuraCashHoldingEntry.fhirProfile
				),
			)
		}

		/**
		 * A null resource gives null; otherwise the result is always a "Basic" resource.
		 */
		override fun mapToFhir(resource: CuraCashHoldingEntry?): JsonObject? {
			if (resource == null) return null
			return buildJsonObject {
				put("resourceType", "Basic")
				// Only idPart goes into "id". The version part is written separately as
				// meta.versionId below.
				put("id", resource.id.idPart)
				val metaContent = buildJsonObject {
					// The entry's own fhirProfile always comes first. Any additional profiles from
					// meta follow in their stored order. With no meta, the array holds just the
					// one profile.
					putJsonArray("profile") {
						add(CuraCashHoldingEntry.fhirProfile)
						resource.meta?.additionalProfiles?.forEach { add(it) }
					}
					// lastUpdated is written only when set, so an absent value never shows up as a
					// JSON null.
					if (resource.meta?.lastUpdated != null) {
						put("lastUpdated", resource.meta?.lastUpdated)
					}
					if (resource.id.version != null) {
						put("versionId", resource.id.version)
					}
					// The extension array inside meta is created only when a timestamps object
					// exists. Each of the four timestamps is then added only if
					// CuraTimestampMapper returns non-null for it.
					val timestamps = resource.meta?.timestamps
					if (timestamps != null) {
						putJsonArray("extension") {
							// Server created
							CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestampJson ->
								add(buildJsonObject {
									// Only the nested "extension" of the mapped timestamp is
									// copied, under this entry's own profile URL. Any other keys
									// in timestampJson are dropped.
									put("url", SystemCreatedTimestamp.fhirProfile)
									timestampJson["extension"]?.let { put("extension", it) }
								})
							}
							// Server updated
							CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestampJson ->
								add(buildJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									timestampJson["extension"]?.let { put("extension", it) }
								})
							}
							// Client created
							CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestampJson ->
								add(buildJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									timestampJson["extension"]?.let { put("extension", it) }
								})
							}
							// Client updated
							CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestampJson ->
								add(buildJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									timestampJson["extension"]?.let { put("extension", it) }
								})
							}
						}
					}
				}
				put("meta", metaContent)
				// "code" is left out entirely when the mapper yields null, although mapJson treats
				// code as required.
				CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
				// The six required fields are always written, in this order. The three optional
				// ones are appended only when non-null. The order does not matter to mapJson,
				// which finds each entry by URL.
				putJsonArray("extension") {
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/CuraCashHoldingEntry/createDate")
						// FhirHelper.toFhir is handed the current builder, so the value it writes
						// ends up beside "url" in the same extension object.
						FhirHelper.toFhir(this, resource.createDate)
					})
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/CuraCashHoldingEntry/account")
						FhirHelper.toFhir(this, resource.account)
					})
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/CuraCashHoldingEntry/type")
						// The enum is rebuilt as a CodeableConcept with a single coding holding
						// its code and system. This is the coding[0].code path that mapJson reads
						// back.
						CodeableConceptMapper.mapToFhir(
							CodeableConcept(
								null,
								coding = listOf(Coding(null, resource.type.code, system = Uri(resource.type.system)))
							)
						)?.let { put("valueCodeableConcept", it) }
					})
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/CuraCashHoldingEntry/amount")
						FhirHelper.toFhir(this, resource.amount)
					})
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/CuraCashHoldingEntry/balance")
						FhirHelper.toFhir(this, resource.balance)
					})
					add(buildJsonObject {
						put("url", "http://curafhir.dk/x/CuraCashHoldingEntry/receiptNumber")
						FhirHelper.toFhir(this, resource.receiptNumber)
					})
					// comments is written straight as valueString rather than through FhirHelper.
					if (resource.comments != null) {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraCashHoldingEntry/comments")
							put("valueString", resource.comments)
						})
					}
					if (resource.certifyDate != null) {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraCashHoldingEntry/certifyDate")
							// The !! only restates the null check that encloses this block.
							FhirHelper.toFhir(this, resource.certifyDate!!)
						})
					}
					if (resource.certifyBy != null) {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraCashHoldingEntry/certifyBy")
							// certifyBy goes through FhirHelper.toFhir, the same call used for the
							// account reference.
							FhirHelper.toFhir(this, resource.certifyBy!!)
						})
					}
				}
			}
		}

	}

}
