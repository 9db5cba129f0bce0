/*
 * Maps an appointment delivery status to a color resource and an icon for an icon adapter.
 * DELIVERED gets curaOkayGreen with a check circle, and either deviation status gets
 * curaColorAccent with a minus circle. A null status gives curaUnhandledTaskColor and no icon. Any
 * other status makes both methods throw IllegalArgumentException.
 */
package com.privivio.cura.client.component.delivery.cards;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;

public class TeamDeliveryStateColoredIconSelector implements IconicsIconAdapter.ColoredIconSelector<AppointmentDeliveryStatus> {

    @Override
    public int getIconColor(final AppointmentDeliveryStatus state) {
        // The null check must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (state == null) {
            return R.color.curaUnhandledTaskColor;
        }

        switch (state) {
            case DELIVERED:
                return R.color.curaOkayGreen;
            case DELIVERED_WITH_DEVIATION_ON_PROCEDURE:
            case DELIVERED_WITH_DEVIATION_ON_ENCOUNTER:
                return R.color.curaColorAccent;
            // Any status without a case here, including one added to the enum later, fails at
            // runtime rather than getting a default color.
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
    }

    @Override
    public IIcon getIconImage(final AppointmentDeliveryStatus state) {
        // Returns no icon for null instead of throwing, while getIconColor still gives a color for
        // the same input.
        if (state == null) {
            return null;
        }

        switch (state) {
            case DELIVERED:
                return CommunityMaterial.Icon.cmd_check_circle;
            case DELIVERED_WITH_DEVIATION_ON_PROCEDURE:
            case DELIVERED_WITH_DEVIATION_ON_ENCOUNTER:
                return CommunityMaterial.Icon3.cmd_minus_circle;
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
    }

}
