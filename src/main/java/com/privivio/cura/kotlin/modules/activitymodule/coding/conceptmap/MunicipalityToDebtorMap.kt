/*
 * Declares a concept map with the identifier "municipality-debtor" and no members of its own.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.conceptmap

import com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.ConceptMapDeclaration

class MunicipalityToDebtorMap : ConceptMapDeclaration("municipality-debtor")
