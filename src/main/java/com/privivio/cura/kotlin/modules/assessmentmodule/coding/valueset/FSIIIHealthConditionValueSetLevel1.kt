/*
 * Declares the value set keyed "fsiii-health-condition-value-set-level1" through
 * ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FSIIIHealthConditionValueSetLevel1: ValueSetDeclaration("fsiii-health-condition-value-set-level1")
