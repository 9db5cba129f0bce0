/*
 * Lists the event types of an aid tracking record as code strings and turns a code back into its
 * constant through an indexing operator. All nineteen constants report the same value-set
 * identifiers.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Defines the possible event types of an aid tracking record.
 */
enum class TrackingEventType(override val code: String) : EnumCode {
    SERVICE_PERFORMED("servicePerformed"),
    LOCATION_CHANGED("locationChanged"),
    LOCATION_CHANGED_ADMINISTRATIVELY("locationChangedAdministratively"),
    HANDOVER_AID("handoverAid"),
    REMOVE_AID("removeAid"),
    REPLACE_AID("replaceAid"),
    ENTERED_IN_ERROR("enteredInError"),
    AID_LOST("aidLost"),
    AID_DISPOSED("aidDisposed"),
    STOCKED("stocked"),
    ON_LOAN("onLoan"),
    REPAIRED("repaired"),
    ADJUSTED("adjusted"),
    DELIVERED("delivered"),
    COLLECTED("collected"),
    INVENTORY_COUNTED("inventoryCounted"),
    INVENTORY_COUNTED_MISPLACED("inventoryCountedMisplaced"),
    INVENTORY_COUNTED_MISSING("inventoryCountedMissing"),
    ADMINISTRATIVELY_REMOVED_FROM_ACTIVITY("administrativelyRemovedFromActivity");

    /**
     * The identifiers are getters that return constants, so they are the same for every entry;
     * system and url end in the same segment as id.
     */
    override val id: String
        get() = "trackingEventType"
    override val system: String
        get() = "http://curafhir.dk/cs/trackingEventType"
    override val url: String
        get() = "http://curafhir.dk/vs/trackingEventType"

    companion object {
        /**
         * Because get is an operator on the companion, callers can write
         * TrackingEventType["removeAid"]; null gives null, and a code outside the list throws
         * NoSuchElementException from single.
         */
        operator fun get(code: String?): TrackingEventType? = if (code == null) null else TrackingEventType.entries.single { it.code == code }
    }
}
