/*
 * Turns a triage colour into display text by choosing a resource key and formatting it through
 * ResourceManager. It produces status text with a start time, the bare colour word, simple or
 * select texts with an optional lock token in front, and history text with a day count. Each
 * method switches over RED, YELLOW and GREEN and throws IllegalArgumentException for any other
 * constant. Only the boolean getTriageText overload and getHistoryText check for a null colour;
 * the other methods switch on null directly, which throws NullPointerException.
 */
package com.privivio.cura.client.component.triage;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanHistoryDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.util.Date;

public class TriagePlanTextUtil {

    /**
     * Formats started with DateUtil.DATE_AND_TIME and passes that string as the argument of the
     * colour's resource.
     */
    public static String getTriageText(ResourceManager resouceManager, TriageColorValueSet triageColorValueSet, Date started) {


        // The empty default is never returned: every case overwrites it, and the default case
        // throws.
        String triageText = "";
        switch (triageColorValueSet) {
            case RED:
                triageText = resouceManager.getResource("triage_plan_citizen_is_red", DateUtil.DATE_AND_TIME.format((started)));
                break;
            case YELLOW:
                triageText = resouceManager.getResource("triage_plan_citizen_is_yellow", DateUtil.DATE_AND_TIME.format((started)));
                break;
            case GREEN:
                triageText = resouceManager.getResource("triage_plan_citizen_is_green", DateUtil.DATE_AND_TIME.format((started)));
                break;
            default:
                // Reached for any enum constant other than the three colours.
                throw new IllegalArgumentException("Cannot render value " + triageColorValueSet);
        }
        return triageText;
    }

    /**
     * Returns only the localized colour word, with no date or lock token.
     */
    public static String getTriageColorWord(ResourceManager resouceManager, TriageColorValueSet triageColorValueSet) {


        String triageText = "";
        switch (triageColorValueSet) {
            case RED:
                triageText = resouceManager.getResource("triage_red");
                break;
            case YELLOW:
                triageText = resouceManager.getResource("triage_yellow");
                break;
            case GREEN:
                triageText = resouceManager.getResource("triage_green");
                break;
            default:
                throw new IllegalArgumentException("Cannot render value " + triageColorValueSet);
        }
        return triageText;
    }

    /**
     * Overload chosen by its boolean third argument instead of the Date argument; it returns the
     * shorter "simple" text.
     */
    public static String getTriageText(ResourceManager resouceManager, TriageColorValueSet triageColorValueSet, boolean isLocked) {

        String triageText = "";
        String triageResource = "";

        // A null colour means no triage has been chosen yet, so the prompt to select a colour is
        // returned before the switch, which would otherwise throw on null.
        if (triageColorValueSet == null) {
            return resouceManager.getResource("triage_plan_select_triage_color");
        }
        switch (triageColorValueSet) {
            case RED:
                triageResource = resouceManager.getResource("triage_plan_citizen_is_red_simple");
                break;
            case YELLOW:
                triageResource = resouceManager.getResource("triage_plan_citizen_is_yellow_simple");
                break;
            case GREEN:
                triageResource = resouceManager.getResource("triage_plan_citizen_is_green_simple");
                break;
            default:
                throw new IllegalArgumentException("Cannot render value " + triageColorValueSet);
        }

        // When locked, the literal token {cmd_lock} and two spaces go in front of the text; for
        // example, RED locked gives "{cmd_lock}  " followed by the red simple text.
        triageText = isLocked ? "{cmd_lock}  " + triageResource : triageResource;

        return triageText;
    }


    /**
     * Same lock handling as the overload above, but with the select keys and no null check.
     */
    public static String getTriageTextForSelect(ResourceManager resouceManager, TriageColorValueSet triageColorValueSet, boolean isLocked) {

        String triageText = "";
        String triageResource = "";

        switch (triageColorValueSet) {
            case RED:
                triageResource = resouceManager.getResource("triage_plan_citizen_red_select");
                break;
            case YELLOW:
                triageResource = resouceManager.getResource("triage_plan_citizen_yellow_select");
                break;
            case GREEN:
                triageResource = resouceManager.getResource("triage_plan_citizen_green_select");
                break;
            default:
                throw new IllegalArgumentException("Cannot render value " + triageColorValueSet);
        }


        triageText = isLocked ? "{cmd_lock}  " + triageResource : triageResource;


        return triageText;
    }


    /**
     * Builds a history line from the colour and day count; a null colour selects the no-triage key
     * instead of throwing.
     */
    public static String getHistoryText(ResourceManager resouceManager, TriagePlanHistoryDTO dto) {


        String triageText = "";

        String triageResourceCode;

        if (dto.color != null) {
            switch (dto.color) {
                case RED:
                    triageResourceCode = "triage_plan_history_red";
                    break;
                case YELLOW:
                    triageResourceCode = "triage_plan_history_yellow";
                    break;
                case GREEN:
                    triageResourceCode = "triage_plan_history_green";
                    break;

                default:
                    throw new IllegalArgumentException("Cannot render value " + dto.color);
            }
        } else {
            triageResourceCode = "triage_plan_history_no_triage";
        }


        // Uses the singular suffix only when dayLength is exactly 1, so 0 and 2 both get the
        // plural. For example, 3 formats triage_plan_history_days_suffix with 3.
        String daySuffix = dto.dayLength == 1 ?
                resouceManager.getResource("triage_plan_history_day_suffix", dto.dayLength) :
                resouceManager.getResource("triage_plan_history_days_suffix", dto.dayLength);


        // The formatted day suffix becomes the argument of the colour's history resource, so the
        // day count is nested inside the main text.
        triageText = resouceManager.getResource(triageResourceCode, daySuffix);


        return triageText;
    }

}
