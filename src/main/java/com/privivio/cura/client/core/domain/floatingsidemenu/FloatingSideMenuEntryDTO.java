package com.privivio.cura.client.core.domain.floatingsidemenu;

import java.io.Serializable;

/**
 * DTO für die Menü-Knöpfe und ihre Marker
 */
public class FloatingSideMenuEntryDTO implements Serializable {

	/**
	 * Code that identifies this menu entry.
	 */
	public String code;
	public String label;
	/**
	 * Whether the entry's marker is shown as checked.
	 */
	public boolean isChecked;
}
