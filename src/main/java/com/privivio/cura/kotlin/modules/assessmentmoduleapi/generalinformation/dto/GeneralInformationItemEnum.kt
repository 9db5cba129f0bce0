/*
 * Lists each item code with the string key it maps to; each constant has a different key.
 */
package com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto

enum class GeneralInformationItemEnum(val value: String) {

    COPING("coping"),
    MOTIVATION("motivation"),
    GENERAL_INFO_RESOURCES("resources"),
    ROLES("roles"),
    HABITS("habits"),
    EDUCATION_JOB("education-job"),
    LIFE_HISTORY("life-history"),
    NETWORK("network"),
    HEALTH_INFORMATION("health-information"),
    ACCESSORIES("accessories"),
    HOME_SUITABILITY("home-suitability"),
    /**
     * Has its own key but belongs to no area in GeneralInformationAreaEnum.
     */
    HOME_SUITABILITY_TIMESTAMP("home-suitability-timestamp"),
    HEALTH_CONTACTS("health-contacts");
}
