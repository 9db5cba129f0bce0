/*
 * Maps the health-evaluation state enums to icons for IconicsIconAdapter. Area relevancy gets a
 * fixed eye icon and a colour resource. Selection state gets whichever pair of icons the caller
 * supplies. Passing a null state to these switches throws NullPointerException.
 */
package com.privivio.cura.client.component.clinicalimpression;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class HealthEvaluationIconicsHelper {

    /**
     * A relevant area shows an open eye in the primary colour; a not-relevant area shows a
     * crossed-out eye in the disabled icon colour.
     */
    public static class AreaRelevancyIconSelector implements IconicsIconAdapter.ColoredIconSelector<HealthEvaluationIconicsStates.AreaRelevancy> {
        @Override
        public IIcon getIconImage(HealthEvaluationIconicsStates.AreaRelevancy state) {
            switch (state) {
                case NOT_RELEVANT:
                    return CommunityMaterial.Icon.cmd_eye_off;
                case RELEVANT:
                    return CommunityMaterial.Icon.cmd_eye;
                // Reached only if AreaRelevancy has a constant not handled above. It fails loudly
                // rather than returning no icon.
                default:
                    throw new IllegalArgumentException("Unknown state: " + state);
            }
        }

        @Override
        public int getIconColor(HealthEvaluationIconicsStates.AreaRelevancy state) {
            switch (state) {
                case NOT_RELEVANT:
                    // Returns a colour resource id, not a resolved colour value.
                    return R.color.curaDisabledIconColor;
                case RELEVANT:
                    return R.color.curaColorPrimary;
                default:
                    throw new IllegalArgumentException("Unknown state: " + state);
            }
        }
    }

    /**
     * The caller picks both icons, so the same selector can serve items that need different
     * selected and unselected images.
     */
    public static class SelectionStateIconSelector implements IconicsIconAdapter.IconSelector<HealthEvaluationIconicsStates.ItemSelectionState> {
        private final IIcon selectedIcon;
        private final IIcon deselectedIcon;

        public SelectionStateIconSelector(IIcon selectedIcon, IIcon deselectedIcon) {
            this.selectedIcon = selectedIcon;
            this.deselectedIcon = deselectedIcon;
        }

        @Override
        public IIcon getIconImage(HealthEvaluationIconicsStates.ItemSelectionState state) {
            switch (state) {
                case SELECTED:
                    return selectedIcon;
                case NOT_SELECTED:
                    return deselectedIcon;
                default:
                    throw new IllegalArgumentException("Unknown state: " + state);
            }
        }
    }
}
