/*
 * Sort keys for popup entries: getActionsForCondition and getActionsForArea list entries in
 * declaration order, so reordering these constants reorders both menus.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

public enum AssessmentConditionsPopupActionsOrder {
    CREATE, EDIT, CLOSE, ADD_ACTIVITY, RELATED_ACTIVITIES, REFERENCED_CONDITIONS, SHOW_HISTORY, SHOW_OBSERVATIONS,
    SHOW_EARLY_IDENTIFICATION, CREATE_AREA_DOCUMENTATION, SHOW_AREA_DOCUMENTATION, CLEAR_AREA_DOCUMENTATION,
    UPDATE_AREA_DOCUMENTATION, SHOW_VUM_1_0, SHOW_LEGACY_CONDITIONS
}
