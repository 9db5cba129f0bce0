/*
 * Declares a value set by passing its identifier string to ValueSetDeclaration, adding no members
 * of its own.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class StockDosageUnitValueSet : ValueSetDeclaration("medicationOrderDosageUnit-valueSet") {
}
