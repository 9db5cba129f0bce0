package com.privivio.cura.client.core.domain.initiativegoal;

import java.io.Serializable;

/**
 * A functioning level a goal's theme can take: its display value, its code, and its position in
 * the value set ("0" for the first), which orders the levels.
 */
public class InitiativeGoalFunctioningLevelOptionDTO implements Serializable {
    public final String value;
    public final String code;
    /**
     * The level is kept as a string, so comparing two levels directly compares text: "10" sorts
     * before "2".
     */
    public final String level;

    /**
     * Stores the three values as given; nothing here checks for null or for a numeric level.
     */
    public InitiativeGoalFunctioningLevelOptionDTO(String value, String code, String level) {
        this.value = value;
        this.code = code;
        this.level = level;
    }
}
