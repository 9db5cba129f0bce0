package com.privivio.cura.kotlin.modules.observationmodule.observationservice

import com.privivio.cura.kotlin.valuesets.InformationTypeValueSet

/**
 * Each category is a fixed list of information types; one type can belong to several categories.
 */
enum class ObservationCategory(vararg types: InformationTypeValueSet) {
    REGULAR_EFFECTIVE(InformationTypeValueSet.FOLLOW_UP, InformationTypeValueSet.NORMAL),
    REGULAR_EFFECTIVE_PERIOD(
        InformationTypeValueSet.BASIC_CITIZEN_INFO,
        InformationTypeValueSet.IMPORTANT,
        InformationTypeValueSet.IMPORTANT_ON_CITIZEN
    ),
    SUB_GOAL(InformationTypeValueSet.SUB_GOAL),
    MASS(InformationTypeValueSet.MASS),
    CITIZEN_REPORTED(InformationTypeValueSet.CITIZEN_REPORTED);

    /**
     * Keeps the constructor order; for example REGULAR_EFFECTIVE gives [FOLLOW_UP, NORMAL].
     */
    val enumCodeTypes: List<InformationTypeValueSet> = types.toList()
}
