/*
 * The declaration order gives each icon's ordinal, which the overview DTO stores as iconSortOrder,
 * so reordering the constants changes sorting.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks;

public enum CitizenOverviewTasksIcon {
    AID,
    MEDICINE,
    LETTER,
    CALENDAR,
    CASE,
    HEART,
    CITIZEN
}
