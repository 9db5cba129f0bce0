/*
 * Declares a value set type bound to the fixed identifier string passed upward.
 */
package com.privivio.cura.kotlin.modules.observationmodule.valuesets

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class EarlyIdentificationWord : ValueSetDeclaration("cura-early-identification-word")
