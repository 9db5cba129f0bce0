/*
 * Converts a doctor record between its JSON resource form and the Doctor model, in both
 * directions. Reading takes the resource's "extension" array and picks out each field by the url
 * of its entry. Address and phone-number entries go to their own mappers, and the string entries
 * go to StringMapper. Writing rebuilds the same layout: an optional "id" plus one extension entry
 * per present field, using the same urls that mapJson looks for.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class DoctorMapper {
    /**
     * The mapper lives on the companion, so it is called as DoctorMapper.mapJson or
     * DoctorMapper.mapToFhir without an instance, and it keeps no state between calls.
     */
    companion object : BaseElementMapper<Doctor> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Doctor? {
            if (jsonResource == null) {
                return null
            }

            // This is null when the resource has no "extension" key, and jsonArray throws if that
            // key holds something other than an array.
            val root = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)
            // run is called without a safe call, so CuraAddressMapper receives null when there is
            // no address entry or it has no "valueAddress". The result then depends on that
            // mapper, and the string fields below work the same way.
            val address =
                JsonHelper.findJsonObject(root, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/address")
                    ?.jsonObject?.get("valueAddress")?.jsonObject.run { CuraAddressMapper.mapJson(this, includes) }

            val homePhone = JsonHelper.findJsonObject(root, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/homePhone")?.jsonObject.run {
                StringMapper.mapJson(this)
            }

            val name = JsonHelper.findJsonObject(root, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/name")?.jsonObject.run {
                StringMapper.mapJson(this)
            }

            // Every entry with the phoneNumbers url is collected, because a doctor can have
            // several numbers. mapNotNull drops entries that lack "valueContactPoint", so three
            // entries with one missing it give two contact points.
            val phoneNumbers = JsonHelper.findJsonObjectList(root, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/phoneNumbers")?.mapNotNull {
                it.jsonObject["valueContactPoint"]?.jsonObject
            }.run { CuraContactPointMapper.mapJsonList(this, includes) }

            val providerId = JsonHelper.findJsonObject(root, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/providerId")?.jsonObject.run {
                StringMapper.mapJson(this)
            }

            val workPhone = JsonHelper.findJsonObject(root, "url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/workPhone")?.jsonObject.run {
                StringMapper.mapJson(this)
            }


            return Doctor(
                id = id,
                address = address,
                homePhone = homePhone,
                name = name,
                phoneNumbers = phoneNumbers,
                providerId = providerId,
                workPhone = workPhone
            )
        }

        /**
         * Returns null only for a null Doctor. Otherwise the output always has an "extension"
         * array, which is empty when every field is null.
         */
        override fun mapToFhir(resource: Doctor?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // id is written only when it is set, which mirrors getIdAsString on the read side.
                resource.id?.let { put("id", it)}
                putJsonArray("extension") {
                    resource.providerId?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/providerId")
                            put("valueString", it)
                        })
                    }
                    resource.name?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/name")
                            put("valueString", it)
                        })
                    }
                    resource.address?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/address")
                            // The url is put before the mapping, so if CuraAddressMapper returns
                            // null the entry is still added with only its url.
                            CuraAddressMapper.mapToFhir(it)?.let {
                                put("valueAddress", it)
                            }
                        })
                    }
                    // Each phone number gets its own entry, and all of them share the same url;
                    // this is the shape mapJson reads back as a list.
                    resource.phoneNumbers?.forEach{
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/phoneNumbers")
                            CuraContactPointMapper.mapToFhir(it)?.let {
                                put("valueContactPoint", it)
                            }
                        })
                    }
                    resource.homePhone?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/homePhone")
                            put("valueString", it)
                        })
                    }
                    resource.workPhone?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor/workPhone")
                            put("valueString", it)
                        })
                    }
                }
            }    }
    }
}
