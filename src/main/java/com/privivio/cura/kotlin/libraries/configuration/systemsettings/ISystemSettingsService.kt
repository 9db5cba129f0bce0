package com.privivio.cura.kotlin.libraries.configuration.systemsettings

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.KSerializer

/**
 * The throwing overloads fail on a missing setting, while the OrNull overloads return null; both
 * return the stored string undecoded when no serializer is given.
 */
interface ISystemSettingsService {
    /**
     * Get System Settings and return the object as the class you specify
     */
    @Throws(PlatformServiceException::class)
    fun <T> getSettings(key: String, type: SystemSettingType, serializer: KSerializer<T>): T

    /**
     * Get System Settings and return the value as a string
     */
    @Throws(PlatformServiceException::class)
    fun getSettings(key: String, type: SystemSettingType): String

    /**
     * Try to get System Settings and return the object as the class you specify.
     *
     * @return returns the decoded value or Null if the setting was not found
     */
    fun <T> getSettingsOrNull(key: String, type: SystemSettingType, serializer: KSerializer<T>): T?

    /**
     * Try to get System Settings and return the value as a string.
     *
     * @return returns the value as a string or Null if the setting was not found
     */
    fun getSettingsOrNull(key: String, type: SystemSettingType): String?
}
