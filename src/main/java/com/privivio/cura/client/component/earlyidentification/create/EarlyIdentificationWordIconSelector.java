/*
 * Maps a checkbox state to a filled or an outline check-circle icon, and to a green or a light
 * deselected colour resource, for the iconics icon adapter.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class EarlyIdentificationWordIconSelector implements IconicsIconAdapter.ColoredIconSelector<Boolean> {
  @Override
  public IIcon getIconImage(Boolean isChecked) {
    // The Boolean is unboxed here, so a null argument throws a NullPointerException.
    if (isChecked) {
      return CommunityMaterial.Icon.cmd_check_circle;
    }

    return CommunityMaterial.Icon.cmd_check_circle_outline;
  }

  @Override
  public int getIconColor(Boolean isChecked) {
    if (isChecked) {
      return R.color.curaOkayGreen;
    }

    return R.color.curaLightDeselectedColor;
  }
}
