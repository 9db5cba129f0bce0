/*
 * Builds display info for every AdmissionStatus except NONE. Each entry pairs a Base64-encoded PNG
 * icon, read as a resource next to this class, with text from MedComResourceManager. Both are
 * found by the status name in lower case.
 */
package com.privivio.cura.kotlin.modules.medcommodule.admissionservice.dto

import com.privivio.cura.kotlin.dataservice.coredataservice.resource.ResourceReader
import com.privivio.cura.kotlin.modules.medcommodule.MedComResourceManager
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatus
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatusDisplayInfoDTO
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class AdmissionStatusDisplayDTOGenerator(private val medComResourceManager: MedComResourceManager) {
    fun generateAllAdmissionDisplayDTOs(): List<AdmissionStatusDisplayInfoDTO> {
        // Because NONE is filtered out here, the null branches in getIcon and getText are not
        // reached from this method.
        return AdmissionStatus.entries.filter { it != AdmissionStatus.NONE }.map {
            AdmissionStatusDisplayInfoDTO(icon = getIcon(it), text = getText(it), status = it)
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun getIcon(status: AdmissionStatus): String? {
        if(status == AdmissionStatus.NONE) {
            return null
        }
        // With the default enum toString, ADMITTED becomes "admitted.png", and getText looks up
        // the key "admitted".
        val fileName = "${status.toString().lowercase()}.png"
        return Base64.encode(ResourceReader().readSmallResource(fileName, this::class))
    }

    private fun getText(status: AdmissionStatus): String? {
        if(status == AdmissionStatus.NONE) {
            return null
        }
        val key = status.toString().lowercase()
        return medComResourceManager.getString(key)
    }
}
