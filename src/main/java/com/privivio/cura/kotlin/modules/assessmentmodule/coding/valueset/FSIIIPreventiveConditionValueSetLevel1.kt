/*
 * Declares the value set keyed "fsiii-preventive-condition-value-set-level1" through
 * ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FSIIIPreventiveConditionValueSetLevel1: ValueSetDeclaration("fsiii-preventive-condition-value-set-level1")
