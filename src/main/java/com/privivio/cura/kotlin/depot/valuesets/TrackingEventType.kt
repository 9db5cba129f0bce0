package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * The codes are camelCase, for example "locationChangedAdministratively", and get matches them
 * case-sensitively.
 */
enum class TrackingEventType(override val code :String): EnumCode {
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

    // Inventory: Normal-piece-Counted
    INVENTORY_COUNTED("inventoryCounted"),

    // Inventory: Misplaced-piece (the aid is in the proper location, but doesn't have the correct Status.
    // For example, a used hoist being registered as in-storage). Counted instead of missing
    INVENTORY_COUNTED_MISPLACED("inventoryCountedMisplaced"),

    // Inventory: Missing-piece (the aid isn't where it is supposed to be)
    INVENTORY_COUNTED_MISSING("inventoryCountedMissing"),

    // administrative action
    ADMINISTRATIVELY_REMOVED_FROM_ACTIVITY("administrativelyRemovedFromActivity"),
    ;

    override val id: String
        get() {
            return "trackingEventType"
        }

    override val system: String
        get() {
            return "http://curafhir.dk/cs/${this.id}"
        }

    override val url: String
        get() {
            return "http://curafhir.dk/vs/${this.id}"
        }

    companion object {
        fun get(code: String?): TrackingEventType? {
            code ?: return null

            // An unknown or differently cased code makes single throw; callers that may receive
            // unlisted codes need to handle the exception.
            return TrackingEventType.entries.single { it.code == code }
        }
    }

}
