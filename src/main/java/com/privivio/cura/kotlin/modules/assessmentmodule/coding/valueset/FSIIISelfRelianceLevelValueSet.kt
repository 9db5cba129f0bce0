/*
 * Declares the value set keyed "fsiii-self-reliance-level" through ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class FSIIISelfRelianceLevelValueSet: ValueSetDeclaration("fsiii-self-reliance-level")
