/*
 * Maps an area relevancy state to an eye icon for an icon adapter, with one fixed color for every
 * state.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

/**
 * The {@link AssessmentConditionsAreaRelevancy} icon selector. {@code not_relevant} area shows visibility off
 * icon and {@code relevant} area shows visibility icon.
 */
public class AssessmentConditionsAreaRelevancyIconSelector implements IconicsIconAdapter.ColoredIconSelector<AssessmentConditionsAreaRelevancy> {

    @Override
    public IIcon getIconImage(AssessmentConditionsAreaRelevancy state) {
        // RELEVANT gives the open eye and NOT_RELEVANT the crossed-out eye; a null state makes the
        // enum switch throw a NullPointerException, and the default branch throws for any constant
        // later added without a case.
        switch (state) {
            case RELEVANT:
                return CommunityMaterial.Icon.cmd_eye;
            case NOT_RELEVANT:
                return CommunityMaterial.Icon.cmd_eye_off;
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
    }

    @Override
    public int getIconColor(AssessmentConditionsAreaRelevancy state) {
        // The color ignores the state, so both icons share the primary color.
        return R.color.curaColorPrimary;
    }
}
