/*
 * Enumerates the eleven actions a task menu item can stand for.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto

enum class TaskMenuItemType {
    SHOW_CONTENT,
    EDIT_REMINDER,
    ASSIGN,
    UNASSIGN,
    MOVE,
    MARK_AS_HIGH_PRIORITY,
    UNMARK_AS_HIGH_PRIORITY,
    ASSESS,
    MARK_AS_HANDLED,
    SHOW_HISTORY,
    HOUSING_OFFER_WITHDRAWN_SEND_LETTER;
}
