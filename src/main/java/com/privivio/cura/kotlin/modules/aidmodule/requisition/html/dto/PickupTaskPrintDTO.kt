/*
 * Carries one pickup task's data for the printed requisition, both as a kotlinx-serializable class
 * and as java.io.Serializable.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.basictypes.types.Id

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
@Serializable
data class PickupTaskPrintDTO  (
    var id: Id? = null,
    var aidKind: AidKindPrintDTO? = null,
    var aidEntityId: Id? = null,
    var entitySequenceNumber: String? = null,
    var status: String? = null,

    var requiresExchange: Boolean = false,
    var replacementAid: AidKindPrintDTO? = null,
    var isLifespanExpired : Boolean = false,
    var extraInformation: String? = null,
): java.io.Serializable
