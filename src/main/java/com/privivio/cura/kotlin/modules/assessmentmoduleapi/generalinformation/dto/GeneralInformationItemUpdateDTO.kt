/*
 * Pairs one item code with its new value, which may be null.
 */
package com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto

import java.io.Serializable

data class GeneralInformationItemUpdateDTO(
    val itemCode: GeneralInformationItemEnum,
    val value: String?
) : Serializable
