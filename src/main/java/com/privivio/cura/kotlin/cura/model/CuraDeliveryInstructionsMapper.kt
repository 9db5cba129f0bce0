/*
 * Converts between CuraDeliveryInstructions objects and their FHIR-style JSON form, in which each
 * field except id is stored as an entry of the "extension" array, tagged with a url. mapJson reads
 * the array, picks each field's entry by its url and hands it to the matching value mapper.
 * mapToFhir builds the same shape in reverse. The two methods share only the url strings, so a url
 * changed in one method must be changed in the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

@Suppress("DuplicatedCode")
internal class CuraDeliveryInstructionsMapper {
	/**
	 * The mapper is a stateless companion object, so callers use the class name directly and no
	 * instance holds state between calls.
	 */
	companion object : BaseElementMapper<CuraDeliveryInstructions> {

		/**
		 * Passes straight through to the BaseElementMapper default; no list-specific handling is
		 * added here.
		 */
		override fun mapJsonList(list: List<JsonElement>?, includes: Map<String, JsonElement>): List<CuraDeliveryInstructions>? {
			return super.mapJsonList(list, includes)
		}

		/**
		 * Returns null only for a null input; a missing required extension either takes the
		 * handler's replacement value or throws.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDeliveryInstructions? {
			val jsonObject = jsonResource ?: return null

			// If "extension" is absent, extensionList is null and every lookup below gets null.
			// Optional fields then stay null, and the three required fields fall back to the
			// invalid entity handler.
			val extensionList = jsonObject["extension"]?.jsonArray

			val id = JsonModelHelper.getIdAsString(jsonObject)

			// A missing required field is handed to the invalid entity handler; if it has no replacement, mapping fails
			@Suppress("UNCHECKED_CAST")
			val modifiedBy = CuraReferenceMapper.mapJson(
				JsonHelper.findJsonObject(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraDeliveryInstructions/modifiedBy"
				), includes
			)?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDeliveryInstructions", "modifiedBy")
				?: throw PlatformServiceException("Required value for field: CuraDeliveryInstructions.modifiedBy of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraPractitioner>

			// Same required-field fallback as modifiedBy. The `as LocalDateTime` cast throws
			// ClassCastException if the handler's replacement is of another type.
			val modifiedDateTime = LocalDateTimeMapper.mapJson(
				JsonHelper.findJsonObject(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraDeliveryInstructions/modifiedDateTime"
				)
			)?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDeliveryInstructions", "modifiedDateTime")
				?: throw PlatformServiceException("Required value for field: CuraDeliveryInstructions.modifiedDateTime of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime

			// The generic argument is erased at runtime, so the cast checks only that the value is
			// a Reference, not that it points to a CuraOrganization.
			@Suppress("UNCHECKED_CAST")
			val modifiedLoginOrganization = CuraReferenceMapper.mapJson(
				JsonHelper.findJsonObject(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraDeliveryInstructions/modifiedLoginOrganization"
				), includes
			)?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDeliveryInstructions", "modifiedLoginOrganization")
				?: throw PlatformServiceException("Required value for field: CuraDeliveryInstructions.modifiedLoginOrganization of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>

			// consentGiven, createdTimestamp, description, goal, link, links,
			// modifiedPractitionerRole and proxyName are optional and stay null when their entry
			// is missing.
			val consentGiven = BooleanMapper.mapJson(
				JsonHelper.findJsonObject(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraDeliveryInstructions/consentGiven"
				)
			)

			// The url is a shared one, not scoped to CuraDeliveryInstructions, and includes is
			// passed on so the timestamp mapper can resolve references.
			val createdTimestamp = CuraTimestampMapper.mapJson(
				JsonHelper.findJsonObject(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraTimestamp"
				), includes
			)

			val description = StringMapper.mapJson(
				JsonHelper.findJsonObject(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraDeliveryInstructions/description"
				)
			)

			val goal = StringMapper.mapJson(
				JsonHelper.findJsonObject(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraDeliveryInstructions/goal"
				)
			)

			// A list lookup is used because link may repeat; each matching extension entry becomes
			// one element of the list.
			val link = UriMapper.mapJsonList(
				JsonHelper.findJsonObjectList(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraDeliveryInstructions/link"
				)
			)

			val links = WeblinkMapper.mapJsonList(
				JsonHelper.findJsonObjectList(
					extensionList,
					"url",
					"http://curafhir.dk/x/weblink"
				), includes
			)

			// Unlike the other fields, the nested "valueCoding" object is extracted here before
			// mapping. If that value is present but not a JSON object, kotlinx's jsonObject
			// accessor throws IllegalArgumentException.
			val modifiedPractitionerRole = CodingMapper.mapJson(
				JsonHelper.findJsonObject(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraDeliveryInstructions/modifiedPractitionerRole"
				)?.get("valueCoding")?.jsonObject, includes
			)

			val proxyName = StringMapper.mapJson(
				JsonHelper.findJsonObject(
					extensionList,
					"url",
					"http://curafhir.dk/x/CuraDeliveryInstructions/proxyName"
				)
			)

			// The arguments are positional, so their order must match the constructor's parameter
			// order.
			return CuraDeliveryInstructions(
				id,
				modifiedBy,
				modifiedDateTime,
				modifiedLoginOrganization,
				consentGiven,
				createdTimestamp,
				description,
				goal,
				link,
				links,
				modifiedPractitionerRole,
				proxyName
			)
		}

		/**
		 * Required fields are always written and optional ones only when non-null. With every
		 * optional field null, the array holds exactly three entries: modifiedBy, modifiedDateTime
		 * and modifiedLoginOrganization.
		 */
		override fun mapToFhir(resource: CuraDeliveryInstructions?): JsonObject? {
			resource ?: return null

			// Entries are written in a different order from the one mapJson reads them in; mapJson
			// finds entries by url, not by position.
			return buildJsonObject {
				// Field description id
				resource.id?.let {
					put("id", it)
				}

				putJsonArray("extension") {
					// Field description
					resource.description?.let {
						addJsonObject {
							put("url", "http://curafhir.dk/x/CuraDeliveryInstructions/description")
							put(
								"valueString",
								it
							)
						}
					}

					// Field description link
					resource.link?.forEach { link ->
						addJsonObject {
							put("url", "http://curafhir.dk/x/CuraDeliveryInstructions/link")
							// FhirHelper adds the value fields into the same object that already
							// holds url, rather than nesting them.
							FhirHelper.toFhir(this, link)
						}
					}

					// Field description links
					resource.links?.forEach { links ->
						addJsonObject {
							put("url", "http://curafhir.dk/x/weblink")
							// The weblink mapper's output is copied key by key, so its fields sit
							// beside url in one flat entry, which matches how mapJson passes the
							// whole entry back to WeblinkMapper.
							WeblinkMapper.mapToFhir(links)?.forEach {
								put(it.key, it.value)
							}
						}
					}

					// Field description goal
					resource.goal?.let {
						addJsonObject {
							put("url", "http://curafhir.dk/x/CuraDeliveryInstructions/goal")
							put(
								"valueString",
								it
							)
						}
					}

					// Field description modifiedBy
					addJsonObject {
						put("url", "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedBy")
						// Written unconditionally because modifiedBy is non-null by construction,
						// as mapJson throws rather than leave it empty.
						FhirHelper.toFhir(this, resource.modifiedBy)
					}

					// Field description modifiedPractitionerRole
					resource.modifiedPractitionerRole?.let {
						addJsonObject {
							put("url", "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedPractitionerRole")
							// If CodingMapper returns null, the entry still exists but holds only
							// url. mapJson then finds no valueCoding in it and reads the role as
							// null.
							CodingMapper.mapToFhir(it)?.let {
								put("valueCoding", it)
							}
						}
					}

					// Field description modifiedDateTime
					addJsonObject {
						put("url", "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedDateTime")
						FhirHelper.toFhir(this, resource.modifiedDateTime)
					}

					// Field description modifiedLoginOrganization
					addJsonObject {
						put("url", "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedLoginOrganization")
						FhirHelper.toFhir(this, resource.modifiedLoginOrganization)
					}

					// Field description consentGiven
					resource.consentGiven?.let {
						addJsonObject {
							put("url", "http://curafhir.dk/x/CuraDeliveryInstructions/consentGiven")
							FhirHelper.toFhir(this, it)
						}
					}

					// Field description proxyName
					resource.proxyName?.let {
						addJsonObject {
							put("url", "http://curafhir.dk/x/CuraDeliveryInstructions/proxyName")
							put(
								"valueString",
								it
							)
						}
					}

					// Field description createdTimestamp
					resource.createdTimestamp?.let {
						addJsonObject {
							put("url", "http://curafhir.dk/x/CuraTimestamp")
							// Copied flat for the same reason as weblinks, since mapJson hands the
							// whole extension entry to CuraTimestampMapper.
							CuraTimestampMapper.mapToFhir(it)?.forEach {
								put(it.key, it.value)
							}
						}
					}
				}
			}
		}
	}
}
