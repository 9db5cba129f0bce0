/*
 * Ranks task popup actions. Each action returns its constant's ordinal as its sort number, so
 * declaration order sets the numbers, starting with SHOW_ERROR at 0.
 */
package com.privivio.cura.client.component.task.items.taskpopupactions;

public enum TaskPopupActionsOrder {
    SHOW_ERROR,
    SHOW_CONTENT,
    EDIT,
    SHOW_CITIZEN_ADMISSION,
    RESEND,
    ASSIGN_TASK_TO_GROUP,
    ASSIGN_TASK_TO_ME,
    MOVE_TASK,
    REMOVE_HIGH_PRIORITY_MARKING,
    MARK_AS_HIGH_PRIORITY,
    ASSESS,
    MARK_AS_HANDLED,
    HISTORY,
    SET_SUBTYPE_OF_REHAB_PLAN
}
