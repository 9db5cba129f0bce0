/*
 * Bundles one medication order with its effectuations and dosage-bag dispense periods into a
 * single update payload.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto

import com.privivio.cura.kotlin.cura.model.CuraMedicationDosageBagDispense
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.cura.model.CuraMedicationOrder
import kotlinx.serialization.Serializable

/**
 * Both serialization routes need the three Cura model types to be serializable as well.
 */
@Serializable
data class LegacyDoseDispensingUpdateDTO(
    val medicationOrder: CuraMedicationOrder,
    val effectuation: List<CuraMedicationEffectuation>,
    val periods: List<CuraMedicationDosageBagDispense>
) : java.io.Serializable
