/*
 * Chooses the font icon and color shown for a follow-up item type in an icon adapter. Activity,
 * initiative subgoal, triage plan and pathway items get the life-of-citizen icon. Every
 * functional, health and FSIII condition or condition-area type gets the health-evaluation icon.
 * All types share the primary color.
 */
package com.privivio.cura.client.component.followup;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class UpcomingFollowupTypeIconProvider implements IconicsIconAdapter.ColoredIconSelector<FollowupItemType> {
    @Override
    public IIcon getIconImage(FollowupItemType followupItemType) {
        // A null type yields no icon instead of reaching the switch, which would throw on null.
        if (followupItemType == null) return null;

        switch (followupItemType) {
            case ACTIVITY:
            case INITIATIVE_SUBGOAL:
            case TRIAGE_PLAN:
            case PATHWAY:
                return CuraFont.Icon.Cura_font_Life_Of_Citizen;
            case FUNCTIONAL_AREA:
            case FUNCTIONAL_CONDITION:
            case HEALTH_AREA:
            case HEALTH_CONDITION:
            case FSIII_TRAINING_CONDITION:
            case FSIII_PREVENTIVE_CONDITION:
            case FSIII_FUNCTIONING_CONDITION:
            case FSIII_HEALTH_CONDITION:
            case FSIII_TRAINING_CONDITION_AREA:
            case FSIII_PREVENTIVE_CONDITION_AREA:
            case FSIII_FUNCTIONING_CONDITION_AREA:
            case FSIII_HEALTH_CONDITION_AREA:
                return CuraFont.Icon.Cura_font_HealthEvaluation;
            // Any enum constant not listed above throws IllegalStateException, so each new
            // FollowupItemType value must be mapped here.
            default:
                throw new IllegalStateException("Unknown state: " + followupItemType);
        }
    }

    @Override
    public int getIconColor(FollowupItemType followupItemType) {
        // The color ignores the type, including null, and is always the primary color resource.
        return R.color.curaColorPrimary;
    }
}
