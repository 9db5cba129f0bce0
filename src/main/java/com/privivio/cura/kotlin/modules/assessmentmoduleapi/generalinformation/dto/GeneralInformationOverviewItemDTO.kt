/*
 * Holds one item row's code and display name; item is null when no payload is given.
 */
package com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto

import java.io.Serializable

class GeneralInformationOverviewItemDTO (
    val itemCode: GeneralInformationItemEnum,
    val itemDisplayName: String,
    var item: GeneralInformationItemDTO? = null

) : Serializable
