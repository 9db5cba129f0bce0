/*
 * Serializable value set declaration, given a fixed identifier, that ActivityConfigurationService
 * uses to check training activity codes.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
class TrainingActivityValueSet : ValueSetDeclaration("fsiii-training-activities")
