/*
 * Converts an Invoice to and from the FHIR JSON of a Basic resource. On read, only id, code and
 * subject come from top-level keys; every other field comes from an entry in the "extension"
 * array, found by its url. Required fields fall back to CuraInvalidEntityHandler and otherwise
 * throw, while optional fields stay null. mapToFhir writes the same urls back, so the two methods
 * must change together when a field is added or renamed. Invoice.fhirProfile is used in both
 * directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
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
import com.privivio.cura.kotlin.valuesets.InvoiceStatus

import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class InvoiceMapper {

	/**
	 * The mapper lives in the companion, so callers use InvoiceMapper.mapJson and
	 * InvoiceMapper.mapToFhir without an instance.
	 */
	companion object : BaseResourceMapper<Invoice> {
		/**
		 * Map from JSON to a Kotlin class.
		 *
		 * @param jsonResource the JSON element of the resource to map.
		 * @param includes map of included resources.
		 * @return the Kotlin object corresponding to the JSON. Returns null if jsonResource is null.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Invoice? {
			// A null input returns null before any lookup, so a missing resource never reaches the
			// required-field checks.
			jsonResource ?: return null
			// This is null when the resource has no extensions. It is passed as is to every lookup
			// below.
			val extensions = jsonResource["extension"]?.jsonArray
			// A missing id always throws and has no handler fallback. The message says "resource:
			// null" because there is no id yet to report.
			val objectId = JsonModelHelper.getId(jsonResource)
					?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
			// Each required field works the same way. If the mapper returns null, the handler is
			// asked for a substitute, which is then cast to the field type; if the handler also
			// returns null, a PlatformServiceException naming the field and objectId is thrown.
			val field_activity = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions , "url", "http://curafhir.dk/x/Invoice/activity")?.jsonObject, includes)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Invoice", "activity")
					?: throw PlatformServiceException("Required value for field: Invoice.activity of type: ${Reference::class.simpleName} not found for resource: $objectId")) as Reference<CuraGrantedProcedureRequest>

			val field_code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Invoice", "code")
					?: throw PlatformServiceException("Required value for field: Invoice.code of type: ${CodeableConcept::class.simpleName} not found for resource: $objectId")) as CodeableConcept

			val field_invoiceMonth = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions , "url", "http://curafhir.dk/x/Invoice/invoiceMonth")?.jsonObject)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Invoice", "invoiceMonth")
					?: throw PlatformServiceException("Required value for field: Invoice.invoiceMonth of type: ${LocalDate::class.simpleName} not found for resource: $objectId")) as LocalDate

			val field_issuer = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions , "url", "http://curafhir.dk/x/Invoice/issuer")?.jsonObject, includes)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Invoice", "issuer")
					?: throw PlatformServiceException("Required value for field: Invoice.issuer of type: ${Reference::class.simpleName} not found for resource: $objectId")) as Reference<CuraOrganization>

			// The status comes from the extension's valueCode. The handler path runs if the
			// extension or valueCode is absent, or if InvoiceStatus.get returns null for the code.
			val field_status = InvoiceStatus.get(JsonHelper.findJsonObject(extensions , "url", "http://curafhir.dk/x/Invoice/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Invoice", "status")
					?: throw PlatformServiceException("Required value for field: Invoice.status of type: ${InvoiceStatus::class.simpleName} not found for resource: $objectId")) as InvoiceStatus

			val field_subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
					?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("Invoice", "subject")
					?: throw PlatformServiceException("Required value for field: Invoice.subject of type: ${Reference::class.simpleName} not found for resource: $objectId")) as Reference<CuraCitizen>

			// The optional fields use no handler, so an absent extension simply leaves the value
			// null. Here the credits reference points to another Invoice.
			val field_credits = CuraReferenceMapper.mapJson<Invoice>(JsonHelper.findJsonObject(extensions , "url", "http://curafhir.dk/x/Invoice/credits")?.jsonObject, includes)

			val field_date = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions , "url", "http://curafhir.dk/x/Invoice/date")?.jsonObject)

			val field_invoiceBatchFileId = StringMapper.mapJson(JsonHelper.findJsonObject(extensions , "url", "http://curafhir.dk/x/Invoice/invoiceBatchFileId")?.jsonObject)

			// LineItemMapper receives the whole extension object, url included, which matches how
			// mapToFhir merges the line item's keys into that object.
			val field_lineItem = LineItemMapper.mapJson(JsonHelper.findJsonObject(extensions , "url", "http://curafhir.dk/x/Invoice/lineItem")?.jsonObject, includes)

			// Unlike the other fields, this one gathers every extension with this url, so one
			// identifier becomes one list element.
			val field_recipientIdentifiers = IdentifierMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions , "url", "http://curafhir.dk/x/Invoice/recipientIdentifiers"))

			val meta = JsonModelHelper.getMetaInformation(jsonResource, Invoice.fhirProfile)

			// The arguments are positional and must follow the Invoice constructor's parameter
			// order: the required fields, then the optional ones, then meta.
			return Invoice(objectId, field_activity, field_code, field_invoiceMonth, field_issuer, field_status, field_subject, field_credits, field_date, field_invoiceBatchFileId, field_lineItem, field_recipientIdentifiers, meta)
		}

		override fun mapToFhir(resource: Invoice?): JsonObject? {
			resource ?: return null

			return buildJsonObject {
				// The invoice is written as a Basic resource, so most fields travel as extensions
				// rather than as native FHIR elements.
				put("resourceType", "Basic")
				put("id", resource.id.idPart)
				putJsonObject("meta") {
					putJsonArray("profile") {
						// The Invoice profile always comes first, and any additional profiles from
						// meta follow it.
						add(Invoice.fhirProfile)
						resource.meta?.additionalProfiles?.forEach { add(it) }
					}
					if (resource.meta?.lastUpdated != null) {
						put("lastUpdated", resource.meta?.lastUpdated)
					}
					if (resource.id.version != null) {
						// versionId is written only when the id carries a version, so an
						// unversioned id yields meta without it.
						put("versionId", resource.id.version)
					}
					val metaTimestamps = resource.meta?.timestamps
					// The array is created whenever a timestamps object exists. If all four
					// timestamps map to null, it ends up empty.
					if (metaTimestamps != null) {
						putJsonArray("extension") {
							CuraTimestampMapper.mapToFhir(metaTimestamps.serverCreated)?.let { json ->
								addJsonObject {
									put("url", SystemCreatedTimestamp.fhirProfile)
									// Only the "extension" child of the mapped timestamp is
									// copied, under a url naming the timestamp kind.
									json["extension"]?.let {
										put("extension", it)
									}
								}
							}
							CuraTimestampMapper.mapToFhir(metaTimestamps.serverUpdated)?.let { json ->
								addJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									json["extension"]?.let {
										put("extension", it)
									}
								}
							}
							CuraTimestampMapper.mapToFhir(metaTimestamps.clientCreated)?.let { json ->
								addJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									json["extension"]?.let {
										put("extension", it)
									}
								}
							}
							CuraTimestampMapper.mapToFhir(metaTimestamps.clientUpdated)?.let { json ->
								addJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									json["extension"]?.let {
										put("extension", it)
									}
								}
							}
						}
					}
				}
				CodeableConceptMapper.mapToFhir(resource.code)?.let {
					put("code", it)
				}
				// Unlike code, subject is written unconditionally, using whatever
				// FhirHelper.toFhir returns.
				put("subject", FhirHelper.toFhir(resource.subject))
				// The required fields (status, issuer, activity and invoiceMonth) are always
				// emitted. The optional ones are emitted only when they are non-null.
				putJsonArray("extension") {
					addJsonObject {
						put("url", "http://curafhir.dk/x/Invoice/status")
						// The value is written into this extension object. mapJson later reads the
						// status back from its valueCode.
						FhirHelper.toFhir(this, resource.status)
					}
					resource.date?.let { value ->
						addJsonObject {
							put("url", "http://curafhir.dk/x/Invoice/date")
							FhirHelper.toFhir(this, value)
						}
					}
					addJsonObject {
						put("url", "http://curafhir.dk/x/Invoice/issuer")
						FhirHelper.toFhir(this, resource.issuer)
					}
					resource.lineItem?.let { value ->
						addJsonObject {
							put("url", "http://curafhir.dk/x/Invoice/lineItem")
							// The line item's own keys are merged into the same object beside url,
							// instead of being nested under a value key.
							LineItemMapper.mapToFhir(value)?.forEach {
								put(it.key, it.value)
							}
						}
					}
					resource.credits?.let { value ->
						addJsonObject {
							put("url", "http://curafhir.dk/x/Invoice/credits")
							FhirHelper.toFhir(this, value)
						}
					}
					addJsonObject {
						put("url", "http://curafhir.dk/x/Invoice/activity")
						FhirHelper.toFhir(this, resource.activity)
					}
					// Each identifier gets its own extension with the same url, which is the form
					// findJsonObjectList collects on read.
					resource.recipientIdentifiers?.forEach { value ->
						addJsonObject {
							put("url", "http://curafhir.dk/x/Invoice/recipientIdentifiers")
							FhirHelper.toFhir(this, value)
						}
					}
					addJsonObject {
						put("url", "http://curafhir.dk/x/Invoice/invoiceMonth")
						FhirHelper.toFhir(this, resource.invoiceMonth)
					}
					resource.invoiceBatchFileId?.let { value ->
						addJsonObject {
							put("url", "http://curafhir.dk/x/Invoice/invoiceBatchFileId")
							// The string goes in directly as valueString; it is the only field
							// here that does not go through a helper.
							put("valueString", value)
						}
					}
				}
			}
		}
	}
}
