/*
 * Summary of a sub-goal for a citizen card, holding the goal title, sub-goal title and provider
 * name.
 */
package com.privivio.cura.client.core.domain.initiativesubgoal;

import jakarta.validation.constraints.NotNull;

public class InitiativeSubGoalCitizenCardItemDTO extends InitiativeSubGoalBaseDTO {
    @NotNull
    public String goalTitle;

    @NotNull
    public String subGoalTitle;

    @NotNull
    public String provider;
}
