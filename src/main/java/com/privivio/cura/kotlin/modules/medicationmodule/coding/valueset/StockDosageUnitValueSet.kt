/*
 * Value set declaration that types the stockUnit code of MedicationStockItemDTO.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class StockDosageUnitValueSet : ValueSetDeclaration(
    "medicationOrderDosageUnit-valueSet"
)
