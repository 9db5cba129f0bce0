/*
 * Declares the value set keyed "fsiii-health-condition-value-set-level2" through
 * ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FSIIIHealthConditionValueSetLevel2: ValueSetDeclaration("fsiii-health-condition-value-set-level2")
