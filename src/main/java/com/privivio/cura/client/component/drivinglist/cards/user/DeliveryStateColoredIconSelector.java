/*
 * Maps a delivery status to the color resource and the icon that show it on a visit row. Both
 * methods switch over the same six states and throw IllegalArgumentException for any state they do
 * not list.
 */
package com.privivio.cura.client.component.drivinglist.cards.user;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.domain.todaysappointments.DeliveryStatus;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

/**
 * Helps chooses Icon and or color based on the supplied delivery state 
 * 
 *
 */
public class DeliveryStateColoredIconSelector implements IconicsIconAdapter.ColoredIconSelector<DeliveryStatus> {

	/**
	 * Deviation and no-show share the accent color, and delivered and attended share the green, so
	 * only the icon tells those pairs apart.
	 */
	@Override
	public int getIconColor(DeliveryStatus deliveryStatus) {
	    // A null status throws NullPointerException from the switch itself, before the default
	    // branch is reached.
	    switch (deliveryStatus) {
            case DELIVERED_WITH_DEVIATION:
            case NO_SHOW:
                return R.color.curaColorAccent;
            case DELIVERED:
            case ATTENDED:
                return R.color.curaOkayGreen;
            case CANCELLED:
                return R.color.curaErrorColor;
            case PLANNED:
                return R.color.curaColorPrimary;
            // Any state added to DeliveryStatus must also get a case here and in getIconImage, or
            // it ends up in this branch.
            default:
                throw new IllegalArgumentException("Unknown state: " + deliveryStatus);
        }
	}

	@Override
	public IIcon getIconImage(DeliveryStatus deliveryStatus) {
        switch (deliveryStatus) {
            case DELIVERED_WITH_DEVIATION:
            case NO_SHOW:
                return CommunityMaterial.Icon3.cmd_minus_circle;
            case DELIVERED:
                return CommunityMaterial.Icon.cmd_check_circle;
            case CANCELLED:
                return CommunityMaterial.Icon.cmd_close_circle;
            case ATTENDED:
                return CuraFont.Icon.Cura_font_Attended;
            // Planned has a color but no icon, so this method returns null for it while
            // getIconColor returns the primary color.
            case PLANNED:
                return null;
            default:
                throw new IllegalArgumentException("Unknown state: " + deliveryStatus);
        }
	}

}
