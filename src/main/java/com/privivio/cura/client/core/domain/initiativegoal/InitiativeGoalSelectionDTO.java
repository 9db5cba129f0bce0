/*
 * Minimal goal choice entry pairing a goal's title with its purpose's title; both are required.
 */
package com.privivio.cura.client.core.domain.initiativegoal;

import com.privivio.cura.client.core.dto.DTO;

import jakarta.validation.constraints.NotNull;

public class InitiativeGoalSelectionDTO extends DTO {
    @NotNull
    public String goalTitle;
    @NotNull
    public String purposeTitle;
}
