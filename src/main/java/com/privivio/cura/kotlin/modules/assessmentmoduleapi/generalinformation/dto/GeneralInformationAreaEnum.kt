/*
 * Groups the item codes into four areas, and each area's vararg holds its items in a fixed order.
 */
package com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto

/**
 * items is an array in declaration order; no item code appears in two areas, and
 * HOME_SUITABILITY_TIMESTAMP is in none.
 */
enum class GeneralInformationAreaEnum(vararg val items: GeneralInformationItemEnum) {

    HANDLING_OF_EVERYDAY(
        GeneralInformationItemEnum.HEALTH_INFORMATION,
        GeneralInformationItemEnum.COPING,
        GeneralInformationItemEnum.MOTIVATION,
        GeneralInformationItemEnum.GENERAL_INFO_RESOURCES,
        GeneralInformationItemEnum.HABITS,
        GeneralInformationItemEnum.ACCESSORIES
    ),
    CITIZEN_BACKGROUND(
        GeneralInformationItemEnum.EDUCATION_JOB,
        GeneralInformationItemEnum.LIFE_HISTORY,
        GeneralInformationItemEnum.ROLES
    ),
    CONTACTS(
        GeneralInformationItemEnum.NETWORK,
        GeneralInformationItemEnum.HEALTH_CONTACTS
    ),
    INTERIOR_OF_ACCOMMODATION(
        GeneralInformationItemEnum.HOME_SUITABILITY
    )
}
