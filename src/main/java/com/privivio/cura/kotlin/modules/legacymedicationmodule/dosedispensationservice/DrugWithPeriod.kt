/*
 * Pairs a drug's dose-dispensing medication data with one dispensing period; as a data class,
 * equality and hashing cover both fields, and PeriodStartDateComparator sorts these pairs by the
 * period's start date.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice

import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingDrugMedicationDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingPeriodDataDTO

data class DrugWithPeriod(
    val drug: LegacyDoseDispensingDrugMedicationDataDTO,
    val period: LegacyDoseDispensingPeriodDataDTO
)
