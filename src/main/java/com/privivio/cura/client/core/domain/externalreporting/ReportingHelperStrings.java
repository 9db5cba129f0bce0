/*
 * String constants gathered in one holder that cannot be instantiated: JSON field and element-type
 * names, fixed keys and values, a time-zone ID and a date pattern. They are meant to be read
 * statically.
 */
package com.privivio.cura.client.core.domain.externalreporting;

public class ReportingHelperStrings {

	/**
	 * The private constructor blocks instances, so the constants are reached only through the
	 * class name.
	 */
	private ReportingHelperStrings() {
	}

	public static final String NAME = "name";
	public static final String TITLE = "title";
	public static final String TYPE = "type";
	public static final String RADIOGROUP = "radiogroup";
	public static final String CHOICES = "choices";
	public static final String CHECKBOX = "checkBox";
	public static final String TEXT = "text";
	public static final String VALUE = "value";
	public static final String COLUMNS = "columns";
	public static final String DASH_COLUMN = "-column";
	public static final String BIRTH_YEAR = "birthYear";
	public static final String ZIP_CODE = "zipCode";
	public static final String RESIDENCE_MUNICIPALITY = "residenceMunicipality";
	public static final String HAS_CONTACT_KEY = "PersonBoernMedKontaktKvantitetVilIkkeOplyseIndikator";
	public static final String OUTSIDE_THE_HOME_KEY = "PersonBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator";
	public static final String FORM_FOR_USE_OF_FORCE = "formForUseOfForce";
	/**
	 * The value is FORM_FOR_USE_OF_FORCE's text with a section and field prefix, so changing one
	 * constant leaves the other as it was.
	 */
	public static final String APPENDIX_136C_NESTED_MATRIX = "section1-field2-formForUseOfForce";
	public static final String CELL_TYPE = "cellType";
	public static final String DAYS = "days";
	public static final String HAS_OTHER = "hasOther";
	public static final String OTHER_TEXT = "otherText";
	/**
	 * This is capitalized, unlike most keys here, and string comparisons are case-sensitive.
	 */
	public static final String COMMENT = "Comment";
	public static final String DESCRIPTION = "description";
	public static final String HTML = "html";
	public static final String CITY = "city";
	public static final String STREET_NAME = "streetName";
	public static final String STREET_NUMBER = "streetNum";
	public static final String DROPDOWN = "dropdown";
	public static final String NATIONALITY = "nationality";
	public static final String DENMARK = "Dansk";
	public static final String DENMARK_CODE = "5100";
	/**
	 * A time-zone ID that ZoneId or TimeZone can resolve.
	 */
	public static final String EU_TIMEZONE = "Europe/Paris";
	/**
	 * Capital MM is month, since lowercase mm would mean minutes.
	 */
	public static final String DATE_FORMAT = "dd/MM/yyyy";
	/**
	 * The trailing space is part of the value.
	 */
	public static final String DATE_SHORTHAND = "d. ";
}
