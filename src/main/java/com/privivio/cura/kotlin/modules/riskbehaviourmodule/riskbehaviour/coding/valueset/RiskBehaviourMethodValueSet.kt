package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

/**
 * ValueSet for risk behaviour methods.
 */
class RiskBehaviourMethodValueSet : ValueSetDeclaration("risk-behaviour-method")
