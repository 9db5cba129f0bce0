/*
 * Converts CuraMunicipalityReferralCitizenData to and from a JSON object where each field is an
 * entry in an "extension" array, identified by its "url". mapJson finds each entry by url, unwraps
 * its typed value and hands it to the matching field mapper. mapToFhir does the reverse, writing
 * one entry per present field. Both are reached through the companion object, which implements
 * BaseElementMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraMunicipalityReferralCitizenDataMapper {
	companion object : BaseElementMapper<CuraMunicipalityReferralCitizenData> {
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMunicipalityReferralCitizenData? {
			if (jsonResource == null) return null
			// Null when the resource has no "extension" key; the JsonHelper lookups below are then
			// given null.
			val extensions = jsonResource["extension"]?.jsonArray

			val id = JsonModelHelper.getIdAsString(jsonResource)
			// personName is required. If it is absent or maps to null, CuraInvalidEntityHandler is
			// asked for a fallback. If that is also null, a PlatformServiceException naming the
			// resource id is thrown; otherwise the fallback is cast to HumanName.
			val personName = HumanNameMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personName")?.get("valueHumanName")?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityReferralCitizenData", "personName")
			?: throw PlatformServiceException("Required value for field: CuraMunicipalityReferralCitizenData.personName of type: ${HumanName::class.simpleName} not found for resource: ${id}")) as HumanName
			val address = CuraAddressMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/address")?.get("valueAddress")?.jsonObject, includes)
			val emailIdentifier = CuraContactPointMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/emailIdentifier")?.get("valueContactPoint")?.jsonObject, includes)
			val personTitle = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personTitle")?.jsonObject)
			// telephoneSubscriber can repeat: every entry with this url is collected, entries
			// without "valueContactPoint" are dropped, and the rest are mapped as a list.
			val telephoneSubscriber = CuraContactPointMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/telephoneSubscriber")?.mapNotNull { it["valueContactPoint"]?.jsonObject }, includes)
			return CuraMunicipalityReferralCitizenData(id, personName, address, emailIdentifier, personTitle, telephoneSubscriber)
		}

		override fun mapToFhir(resource: CuraMunicipalityReferralCitizenData?): JsonObject? {
			if (resource == null) return null

			return buildJsonObject {
			// The id is written only when non-null; mapJson reads it back through
			// JsonModelHelper.getIdAsString.
			resource.id?.let { put("id", it)}

			// mapJson looks entries up by url, so the write order here need not match the read
			// order.
			putJsonArray("extension") {
				resource.personTitle?.let {
					addJsonObject {
						put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personTitle")
						put("valueString", it)
					}
				}

				// personName is non-null, so its entry is always written. If HumanNameMapper
				// returns null, the entry keeps its url but has no value, and reading it back
				// takes the required-field path.
				resource.personName.let {
					addJsonObject {
						put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personName")
						HumanNameMapper.mapToFhir(it)?.let{v -> put("valueHumanName", v)}
					}
				}

				resource.address?.let {
					addJsonObject {
						put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/address")
						CuraAddressMapper.mapToFhir(it)?.let{v -> put("valueAddress", v)}
					}
				}

				// Each number gets its own entry under the same url. For example, two numbers give
				// two entries, which findJsonObjectList gathers back into a list.
				resource.telephoneSubscriber?.forEach {
					addJsonObject {
						put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/telephoneSubscriber")
						CuraContactPointMapper.mapToFhir(it)?.let{v -> put("valueContactPoint", v)}
					}
				}

				resource.emailIdentifier?.let {
					addJsonObject {
						put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/emailIdentifier")
						// Email and telephone both use the "valueContactPoint" key; only the url
						// tells them apart.
						CuraContactPointMapper.mapToFhir(it)?.let{v -> put("valueContactPoint", v)}
					}
				}

			}

		}
		}

	}

}
