/*
 * Maps each listed citizen-overview task icon value to a CuraFont glyph, so an icon selector can
 * turn a task's icon value into something to draw.
 */
package com.privivio.cura.client.component.task.cards;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;

public class CitizenTaskTypeIconProvider implements IconicsIconAdapter.IconSelector<CitizenOverviewTasksIcon> {

	@Override
	public IIcon getIconImage(CitizenOverviewTasksIcon type) {
		// Switching on a null value throws NullPointerException before any case is checked.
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
		}
		// Reached only when a non-null value matches no case, so a constant with no case here
		// fails with this exception instead of showing a default icon.
		throw new IllegalArgumentException("Unknown type : " + type);
	}
}
