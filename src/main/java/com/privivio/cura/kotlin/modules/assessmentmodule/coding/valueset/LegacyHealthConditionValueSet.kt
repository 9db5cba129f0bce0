/*
 * Declares the value set keyed "fsiii-health-condition", which is not this class's own name,
 * through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class LegacyHealthConditionValueSet: ValueSetDeclaration("fsiii-health-condition")
