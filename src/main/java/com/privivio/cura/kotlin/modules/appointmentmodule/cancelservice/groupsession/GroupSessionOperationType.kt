/*
 * Names the two kinds of group-session participation operation: undoing and unrolling.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.groupsession

internal enum class GroupSessionOperationType {
    UNDO_PARTICIPATION,
    UNROLL_PARTICIPATION,
}
