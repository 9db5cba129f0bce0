/*
 * Gathers a few CommunityMaterial icons under one class, so callers need not know which of the
 * library's icon enums holds each one.
 */
package com.privivio.cura.client.core.uihelpers;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

public class IconicsFont {

    public static IIcon cmd_magnify = CommunityMaterial.Icon3.cmd_magnify;
    public static IIcon cmd_minus_circle = CommunityMaterial.Icon3.cmd_minus_circle;
    public static IIcon cmd_paperclip = CommunityMaterial.Icon3.cmd_paperclip;
    public static IIcon cmd_check = CommunityMaterial.Icon.cmd_check;
}
