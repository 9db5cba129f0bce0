package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.conceptmap

import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.ConceptMapDeclaration

/**
 * ConceptMap for risk behaviour methods to associated situation codes.
 */
class RiskBehaviourMethodToSituationsMap : ConceptMapDeclaration("risk-behaviour-method_situations")
