/*
 * Holds one repair task's data as a mutable holder, nesting aid-kind objects for both the aid and
 * its replacement.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.serialization.Serializable

/**
 * Supports both kotlinx and Java serialization; every property has a default, so an instance can
 * be built empty and filled later, with all three flags starting false.
 */
@Serializable
data class RepairTaskPrintDTO(
	var id: Id? = null,
	var aidKind : AidKindPrintDTO? = null,
	var aidEntityId : Id? = null,
	var entitySequenceNumber: String? = null,
	var status : String? = null,
	var requiresExchange: Boolean = false,
	var replacementAid : AidKindPrintDTO? = null,
	var requiresAdjustment: Boolean = false,
	var adjustmentDescription : String? = null,
	var reason : String? = null,
	var extraInformation : String? = null,
	var isLifespanExpired : Boolean = false
): java.io.Serializable
