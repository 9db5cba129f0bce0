/*
 * Supplies the icon glyph and the colour resource for an appointment's status cell in the pathway
 * details table. The fragment's table code calls both methods with the same status, so the two
 * switches must cover the same values. A null status gives no icon and white. Any value that
 * neither switch lists throws.
 */
package com.privivio.cura.client.component.activities.pathwaydetails;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.domain.pathwaydetails.PathwayDetailsActivityAppointmentStatusIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class ActivityAppointmentStatusIconProvider implements IconicsIconAdapter.ColoredIconSelector<PathwayDetailsActivityAppointmentStatusIcon> {

    @Override
    public IIcon getIconImage(PathwayDetailsActivityAppointmentStatusIcon activityAppointmentStatusIcon) {
        // Null is allowed and gives no icon rather than an exception, so a row with no status can
        // still be built.
        if (activityAppointmentStatusIcon == null) {
            return null;
        }
        switch (activityAppointmentStatusIcon) {
            case ATTENDED:
                return CuraFont.Icon.Cura_font_Attended;
            case DELIVERED:
                return CommunityMaterial.Icon.cmd_check_circle;
            case CANCELLED:
                return CommunityMaterial.Icon.cmd_close_circle;
            // DEVIATION and NO_SHOW share one glyph here and one colour in getIconColor, so the
            // icon alone does not tell them apart.
            case DEVIATION:
            case NO_SHOW:
                return CommunityMaterial.Icon3.cmd_minus_circle;
            // A status added to the enum but not listed here fails at runtime when the row is
            // built, not at compile time.
            default:
                throw new IllegalStateException("Unknown state: " + activityAppointmentStatusIcon);
        }
    }

    @Override
    public int getIconColor(PathwayDetailsActivityAppointmentStatusIcon activityAppointmentStatusIcon) {
        // Null pairs with the null icon from getIconImage; the white value comes from the
        // platform's own colour resources, not the app's.
        if (activityAppointmentStatusIcon == null) {
            return android.R.color.white;
        }
        switch (activityAppointmentStatusIcon) {
            case ATTENDED:
            case DELIVERED:
                return R.color.curaOkayGreen;

            case CANCELLED:
                return R.color.curaErrorColor;
            case DEVIATION:
            case NO_SHOW:
                return R.color.curaColorAccent;
            default:
                throw new IllegalStateException("Unknown state: " + activityAppointmentStatusIcon);
        }
    }
}
