/*
 * Fetches a setting by key and scope and returns the "value" field of the returned entry. The
 * fetch goes through the module's internal client or, otherwise, an HTTP GET to the configuration
 * endpoint. The string getSettingsOrNull does every lookup: getSettings turns its null into an
 * exception, and the generic overloads decode its string with the shared Json instance.
 */
package com.privivio.cura.kotlin.libraries.configuration.systemsettings

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformNotFoundServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.http.CuraHttpRequest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class SystemSettingsService(
    private val moduleContextProvider: ModuleContextProvider
) : ISystemSettingsService {
    /**
     * Unknown keys are ignored, so decoding tolerates extra fields in a stored setting.
     */
    val json = Json {
        ignoreUnknownKeys = true
    }

    @Throws(PlatformServiceException::class)
    override fun <T> getSettings(key: String, type: SystemSettingType, serializer: KSerializer<T>): T {
        val settings = getSettings(key, type)
        // The setting's value string is itself parsed as JSON into T, and decode errors reach the
        // caller.
        return json.decodeFromString(serializer, settings)
    }

    override fun <T> getSettingsOrNull(key: String, type: SystemSettingType, serializer: KSerializer<T>): T? {
        val settingsStr: String? = getSettingsOrNull(key, type)
        return if(settingsStr == null) {
            null
        } else {
            json.decodeFromString(serializer, settingsStr)
        }
    }

    @Throws(PlatformServiceException::class)
    override fun getSettings(key: String, type: SystemSettingType): String {
        // A null lookup becomes an exception whose message says whether the internal client path
        // was taken.
        return getSettingsOrNull(key, type) ?: throw PlatformServiceException(
            "Value not found for setting with $key. Search was performed offline: ${moduleContextProvider.isInternal}"
        )
    }

    override fun getSettingsOrNull(key: String, type: SystemSettingType): String? {
        try {
            val settings = when {
                moduleContextProvider.isInternal -> moduleContextProvider.internalClient.getSystemSettings(
                    key,
                    type.name
                )
                else -> {
                    // The type renders as its enum name, for example
                    // settingbykey?key=theme&type=USER.
                    val url = "fhir-server/configuration/settingbykey?key=$key&type=$type"
                    val request = getRequestBuilderWithHeaders(url, null)
                    val result = moduleContextProvider.httpClient.httpGet(request)
                    result
                }
            }
            // An empty response counts as not found and is not parsed.
            if (settings.isEmpty()) return null
            // The response is parsed as a JSON element and only its "value" member is returned.
            return getValueFromConfigurationEntryJson(settings)
        } catch (ex: PlatformNotFoundServiceException) {
            return null
        }

    }

    @Throws(PlatformServiceException::class)
    private fun getRequestBuilderWithHeaders(
        url: String,
        body: String?
    ): CuraHttpRequest {
        val request = CuraHttpRequest(moduleContextProvider.serverBase + url, "application/json; charset=utf-8")
        request.body = body
        return request
    }

    private fun getValueFromConfigurationEntryJson(configurationEntry: String): String? {
        return JsonHelper.getStringValue(json.parseToJsonElement(configurationEntry), "value")
    }
}
