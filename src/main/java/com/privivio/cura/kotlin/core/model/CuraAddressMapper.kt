/*
 * Converts a CuraAddress model to and from JSON in the FHIR Address shape. The standard address
 * fields are read and written directly through StringMapper, PeriodMapper or the address enums.
 * coLine, streetCode, municipalityCode and partOfMunicipality instead travel as entries of the
 * extension array, each identified by a fixed url string that both directions share. No field is
 * required: absent values become null on read and are left out on write, and both methods return
 * null for null input.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AddressTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.AddressUseEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CuraAddressMapper {

    /**
     * The builder lambdas reuse names such as it at several nesting levels, and this suppression
     * silences the shadowing warnings that result.
     */
    @Suppress("NAME_SHADOWING")
    public companion object : BaseElementMapper<CuraAddress> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAddress? {
            return if (jsonResource != null) {
                /*Extension carries the extra fields that Cura requires.
                * The Extension-list is read once and then searched by url for each of those fields:
                * */
                val extension = jsonResource["extension"]?.jsonArray
                // Unlike a resource id, the element id is optional and is kept as a plain string.
                val id = JsonModelHelper.getIdAsString(jsonResource)
                val city = StringMapper.mapJson(jsonResource["city"])
                val coLine = StringMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraAddress/coLine")?.jsonObject
                )

                val country = StringMapper.mapJson(jsonResource["country"])
                val district = StringMapper.mapJson(jsonResource["district"])
                // line is the only repeating field; each array item is mapped as a string, and a
                // missing array passes null.
                val line = StringMapper.mapJsonList(jsonResource["line"]?.jsonArray?.toList())
                // Coded extensions hold their value under valueCoding, so that member is unwrapped
                // before mapping. A missing extension or a missing member passes null, and the
                // field then stays null.
                val municipalityCode = CodingMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraAddress/municipalityCode")
                        ?.jsonObject?.get("valueCoding")?.jsonObject,
                    includes
                )
                val partOfMunicipality = CodingMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraAddress/partOfMunicipality")
                        ?.jsonObject?.get("valueCoding")?.jsonObject,
                    includes
                )
                val period = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes)
                val postalCode = StringMapper.mapJson(jsonResource["postalCode"])
                val state = StringMapper.mapJson(jsonResource["state"])
                val streetCode = CodingMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraAddress/streetCode")
                        ?.jsonObject?.get("valueCoding")?.jsonObject,
                    includes
                )
                val text = StringMapper.mapJson(jsonResource["text"])
                /*
                * Different elements are mapped in different ways,
                *  This is how an enum is mapped:
                * */
                val type = AddressTypeEnum[jsonResource["type"]?.jsonPrimitive?.content]
                // Both enums are looked up by the raw code string; when the field is absent, the
                // lookup receives null.
                val use = AddressUseEnum[jsonResource["use"]?.jsonPrimitive?.content]
                CuraAddress(
                    id = id,
                    city = city,
                    coLine = coLine,
                    country = country,
                    district = district,
                    line = line,
                    municipalityCode = municipalityCode,
                    partOfMunicipality = partOfMunicipality,
                    period = period,
                    postalCode = postalCode,
                    state = state,
                    streetCode = streetCode,
                    text = text,
                    type = type,
                    use = use
                )

            } else null
        }

        override fun mapToFhir(resource: CuraAddress?): JsonObject? {
            return if (resource != null) {
                buildJsonObject {
                    // Each optional field is written only when it is set, so a null in the model
                    // produces no key at all rather than a JSON null.
                    resource.id?.let { put("id", resource.id) }
                    resource.use?.let { put("use", FhirHelper.toFhir(it)) }
                    resource.type?.let { put("type", FhirHelper.toFhir(it)) }
                    resource.text?.let { put("text", FhirHelper.toFhir(it)) }
                    // An empty list still produces an empty line array; only a null list leaves
                    // the key out.
                    resource.line?.let {
                        put("line", buildJsonArray {
                            it.forEach {
                                add(FhirHelper.toFhir(it))
                            }
                        })
                    }
                    resource.city?.let { put("city", FhirHelper.toFhir(it)) }
                    resource.district?.let { put("district", FhirHelper.toFhir(it)) }
                    resource.state?.let { put("state", FhirHelper.toFhir(it)) }
                    resource.postalCode?.let { put("postalCode", FhirHelper.toFhir(it)) }
                    resource.country?.let { put("country", FhirHelper.toFhir(it)) }
                    // Period is left out both when it is unset and when PeriodMapper returns null
                    // for it.
                    resource.period?.let {
                        PeriodMapper.mapToFhir(resource = it)?.let {
                            put("period", it)
                        }
                    }
                    // Unlike the other keys, extension is always written, as an empty array when
                    // none of the four extension fields is set.
                    put("extension", buildJsonArray {

                        // coLine is written as a plain valueString, while the three coded fields
                        // below use valueCoding.
                        resource.coLine?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraAddress/coLine")
                                put("valueString", it)
                            })
                        }
                        // Each coded extension is added as soon as its field is set. If
                        // CodingMapper returns null, the entry still appears but carries only its
                        // url.
                        resource.streetCode?.let { element ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraAddress/streetCode")
                                CodingMapper.mapToFhir(element)?.let {
                                    put("valueCoding", it)
                                }
                            })
                        }
                        resource.municipalityCode?.let { element ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraAddress/municipalityCode")
                                CodingMapper.mapToFhir(element)?.let {
                                    put("valueCoding", it)
                                }
                            })
                        }
                        resource.partOfMunicipality?.let { element ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraAddress/partOfMunicipality")
                                CodingMapper.mapToFhir(element)?.let {
                                    put("valueCoding", it)
                                }
                            })
                        }

                    })
                }
            } else null
        }
    }
}
