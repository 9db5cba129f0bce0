/*
 * Maps a triage colour to a drawable resource id for a background, in either a rounded-rectangle
 * or a round variant. A null colour selects a neutral drawable, and any constant other than RED,
 * YELLOW or GREEN throws IllegalArgumentException.
 */
package com.privivio.cura.client.component.triage;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

public class TriagePlanUIUtil {


    /**
     * Returns an Android drawable resource id, not a colour value.
     */
    public static int getBackground(TriageColorValueSet triageColorValueSet) {

        int background;

        // A null colour, meaning no triage yet, gets the grey background.
        if (triageColorValueSet == null) {
            background = R.drawable.rounded_rect_triage_grey_background;
        } else {
            switch (triageColorValueSet) {
                case RED:
                    background = R.drawable.rounded_rect_triage_red_background;
                    break;
                case YELLOW:
                    background = R.drawable.rounded_rect_triage_yellow_background;
                    break;
                case GREEN:
                    background = R.drawable.rounded_rect_triage_green_background;
                    break;

                default:
                    // Reached for any enum constant other than the three colours.
                    throw new IllegalArgumentException("Unsupported color " + triageColorValueSet);
            }
        }
        return background;
    }

    /**
     * Round variant; here a null colour gives the white drawable, not grey, so the two methods
     * differ for an untriaged citizen.
     */
    public static int getBackgroundRound(TriageColorValueSet triageColorValueSet) {

        int background;

        if (triageColorValueSet == null) {
            background = R.drawable.rounded_rect_triage_white_background_round;
        } else {
            switch (triageColorValueSet) {
                case RED:
                    background = R.drawable.rounded_rect_triage_red_background_round;
                    break;
                case YELLOW:
                    background = R.drawable.rounded_rect_triage_yellow_background_round;
                    break;
                case GREEN:
                    background = R.drawable.rounded_rect_triage_green_background_round;
                    break;

                default:
                    throw new IllegalArgumentException("Unsupported color " + triageColorValueSet);
            }
        }
        return background;
    }

}
