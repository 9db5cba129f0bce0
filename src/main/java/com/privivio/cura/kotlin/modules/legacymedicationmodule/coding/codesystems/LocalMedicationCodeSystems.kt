/*
 * Names five local medication code systems by enum constant alone, with no attached URI string.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.coding.codesystems

enum class LocalMedicationCodeSystems {
    LOCAL_DRUG_NAME,
    LOCAL_DRUG_ATC,
    LOCAL_DRUG_INGREDIENT,
    LOCAL_DRUG_FORM,
    LOCAL_DRUG_ID
}
