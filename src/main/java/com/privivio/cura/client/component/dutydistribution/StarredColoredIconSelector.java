/*
 * Maps each StarredStatus to a star icon and a color resource: starred gives the filled star in
 * the accent color, and ordinary gives the outlined star in the primary color.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

import java.util.Objects;

public class StarredColoredIconSelector implements IconicsIconAdapter.ColoredIconSelector<StarredStatus> {

    @Override
    public int getIconColor(StarredStatus value) {
        // A null value throws NullPointerException from the switch itself; getIconImage makes the
        // same check explicit with requireNonNull.
        switch (value) {
            case starred:
                return R.color.curaColorAccent;
            case ordinary:
                return R.color.curaColorPrimary;
            // Reached only by a StarredStatus constant other than starred and ordinary, and the
            // enum declares no other.
            default:
                throw new IllegalArgumentException("Unknown state: " + value);
        }
    }

    @Override
    public IIcon getIconImage(StarredStatus value) {
        switch (Objects.requireNonNull(value)) {
            case starred:
                return CommunityMaterial.Icon3.cmd_star;
            case ordinary:
                return CommunityMaterial.Icon3.cmd_star_outline;
            default:
                throw new IllegalArgumentException("Unknown state: " + value);
        }
    }
}
