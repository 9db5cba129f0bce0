package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks;

/**
 * Menu actions the client may offer on an overview task.
 */
public enum CitizenOverviewTasksMenuItems {
    MOVEABLE,
    HOUSING_OFFER_WITHDRAWN_SEND_LETTER,
    IS_ROUTINE,
    IS_NOT_ROUTINE,
    UNASSIGN,
    ASSIGN_TO_ME,
    SHOW_OBSERVATION, // observation task view
    SHOW_EARLY_IDENTIFICATION, // early identification task view
    EDIT_REMINDER, // aid appointment reminder task edit form
    ASSESS
}
