/*
 * Maps a risk-behaviour color to color resource ids: a strong shade for the bar and a light shade
 * for the background.
 */
package com.privivio.cura.client.core.uihelpers.widget.riskbehaviour;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;

public class RiskBehaviourAssessmentHelper {

    public static int getColorBarColor(RiskBehaviourColorValueSet riskBehaviourColorValueSet) {
        // A null color gives -1 rather than a resource id, so callers must check for it before
        // resolving.
        if (riskBehaviourColorValueSet == null) {
            return -1;
        }
        // The switch expression has no default, so it must list every enum constant.
        return switch (riskBehaviourColorValueSet) {
            case GREEN -> R.color.riskBehaviourGreen;
            case YELLOW -> R.color.riskBehaviourYellow;
            case RED -> R.color.riskBehaviourRed;
        };
    }

    public static int getBackgroundColor(RiskBehaviourColorValueSet riskBehaviourColorValueSet) {
        if (riskBehaviourColorValueSet == null) {
            return -1;
        }
        return switch (riskBehaviourColorValueSet) {
            case GREEN -> R.color.riskBehaviourLightGreen;
            case YELLOW -> R.color.riskBehaviourLightYellow;
            case RED -> R.color.riskBehaviourLightRed;
        };
    }
}
