/*
 * Maps each listed simple-task icon value to a glyph for use as an icon selector, taking most from
 * CuraFont and the KOMBIT one from the Community Material set.
 */
package com.privivio.cura.client.component.task.cards;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskIcon;

public class SimpleTaskTypeIconProvider implements IconicsIconAdapter.IconSelector<TaskIcon> {

	@Override
	public IIcon getIconImage(TaskIcon type) {
		switch (type) {
			case CITIZEN:
				return CuraFont.Icon.Cura_font_Citizen;
			case CASE:
				return CuraFont.Icon.Cura_font_Mylife;
			case CALENDAR:
				return CuraFont.Icon.Cura_font_Calendar;
			case HEART:
				return CuraFont.Icon.Cura_font_Life_Of_Citizen;
			case LETTER:
				return CuraFont.Icon.Cura_font_Correspondence;
			case AID:
				return CuraFont.Icon.Cura_font_Aid;
			case MEDICINE:
				return CuraFont.Icon.Cura_font_Medicine;
			// KOMBIT is the only case here drawn from CommunityMaterial rather than CuraFont.
			case KOMBIT:
				return CommunityMaterial.Icon2.cmd_home_city;
			// A constant with no case throws here; a null type throws NullPointerException at the
			// switch instead.
			default:
				throw new IllegalArgumentException("Unknown type : " + type);
		}
	}
}
