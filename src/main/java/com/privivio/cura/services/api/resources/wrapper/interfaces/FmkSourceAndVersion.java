package com.privivio.cura.services.api.resources.wrapper.interfaces;

/**
 * Gives access to the source, the year and week, and the date of FMK data.
 */
public interface FmkSourceAndVersion {
	
	/**
	 * Returns the source of the FMK data.
	 */
	public String getSource();
	
	/**
	 * Returns the FMK year and week as a string.
	 */
	public String getYearAndWeek();

	/**
	 * Returns the FMK date as a string, not as a Date.
	 */
	public String getDate();

}
