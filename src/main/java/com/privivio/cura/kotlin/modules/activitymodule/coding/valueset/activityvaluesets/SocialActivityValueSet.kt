/*
 * Serializable value set declaration whose only content is the fixed identifier passed to
 * ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.activityvaluesets

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
class SocialActivityValueSet : ValueSetDeclaration("social-activities")
