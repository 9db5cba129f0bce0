/*
 * Names five local code systems that carry no value beyond their names.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.dto

enum class LocalMedicationCodeSystems {
    LOCAL_DRUG_NAME,
    LOCAL_DRUG_ATC,
    LOCAL_DRUG_INGREDIENT,
    LOCAL_DRUG_FORM,
    LOCAL_DRUG_ID
}
