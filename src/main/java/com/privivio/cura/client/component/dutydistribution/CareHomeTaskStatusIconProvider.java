/*
 * Maps each care-home task status to an icon and a color resource for the iconics adapter. A
 * completed task gets a Cura font icon in the okay-green color, and a cancelled task gets a
 * close-circle icon in the error color. A planned task gets no icon (null) and a color of 0.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

/**
 * Provider-class for icon appropriate for status type {@link CareHomeTaskStatus}
 */
public class CareHomeTaskStatusIconProvider implements IconicsIconAdapter.ColoredIconSelector<CareHomeTaskStatus> {
    @Override
    public IIcon getIconImage(CareHomeTaskStatus type) {
        // A null status throws NullPointerException from the switch itself. Only enum constants
        // not listed here reach the default branch and its IllegalArgumentException.
        switch (type) {
            case DONE: return CuraFont.Icon.Cura_font_NoLimitations_On;
            case CANCELLED: return CommunityMaterial.Icon.cmd_close_circle;
            case PLANNED: return null;
            default:
                throw new IllegalArgumentException("Unknown state " + type);
        }
    }

    @Override
    public int getIconColor(CareHomeTaskStatus type) {
        switch (type) {
            case DONE: return R.color.curaOkayGreen;
            case CANCELLED: return R.color.curaErrorColor;
            // Android never uses 0 as a resource id, so PLANNED gets no color to go with its null
            // icon.
            case PLANNED: return 0;
            default:
                throw new IllegalArgumentException("Unknown state " + type);
        }
    }
}
