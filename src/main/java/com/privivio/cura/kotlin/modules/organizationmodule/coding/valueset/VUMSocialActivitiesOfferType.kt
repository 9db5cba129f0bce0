/*
 * Declares a serializable ValueSetDeclaration subtype with no members of its own, passing only the
 * string "vum-social-activities-offer-type" to its parent.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import kotlinx.serialization.Serializable

@Serializable
class VUMSocialActivitiesOfferType() : ValueSetDeclaration(
    "vum-social-activities-offer-type"
)
