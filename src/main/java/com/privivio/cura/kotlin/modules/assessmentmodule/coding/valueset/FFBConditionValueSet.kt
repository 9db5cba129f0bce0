/*
 * Declares the value set keyed "ffb-condition" through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FFBConditionValueSet: ValueSetDeclaration("ffb-condition")
