/*
 * Picks the status icon and its colour for each marking state of a care home task row. MARKED and
 * MARKED_DISABLED share one icon and colour. UNMARKED and UNMARKED_DISABLED share the check icon,
 * but the disabled one is drawn transparent. CANCELED uses a close icon with the error colour.
 */
package com.privivio.cura.client.component.carehometasks;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.IconicsFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class CareHomeTasksColoredIconSelector implements IconicsIconAdapter.ColoredIconSelector<CareHomeTaskMarkStatus> {
    @Override
    public int getIconColor(CareHomeTaskMarkStatus careHomeTaskMarkStatus) {
        // A null state gets the unhandled-task colour. getIconImage has no such check, so a null
        // there throws from the switch.
        if (careHomeTaskMarkStatus == null)
            return R.color.curaUnhandledTaskColor;

        switch (careHomeTaskMarkStatus) {
            case UNMARKED:
                return R.color.curaLightDeselectedColor;
            case MARKED:
                return R.color.curaOkayGreen;
            case MARKED_DISABLED:
                return R.color.curaOkayGreen;
            case UNMARKED_DISABLED:
                return android.R.color.transparent;
            case CANCELED:
                return R.color.curaErrorColor;
        }
        // Reached only by an enum state that has no case here.
        throw new IllegalArgumentException("Unknown state: " + careHomeTaskMarkStatus);

    }

    @Override
    public IIcon getIconImage(CareHomeTaskMarkStatus careHomeTaskMarkStatus) {

        switch (careHomeTaskMarkStatus) {
            case MARKED:
                return CuraFont.Icon.Cura_font_NoLimitations_On;
            case UNMARKED:
                return IconicsFont.cmd_check;
            case MARKED_DISABLED:
                return CuraFont.Icon.Cura_font_NoLimitations_On;
            case UNMARKED_DISABLED:
                return IconicsFont.cmd_check;
            case CANCELED:
                return CommunityMaterial.Icon.cmd_close_circle;
        }
        // Reached only by an enum state that has no case here.
        throw new IllegalArgumentException("Unknown state: " + careHomeTaskMarkStatus);
    }
}
