/*
 * A mutable bean for one configuration row. Each row has a setting name, an optional practitioner
 * or organization scope, a string value and a flag that records whether the row has been
 * synchronized.
 */
package com.privivio.cura.client.core.service.database;

import org.apache.commons.lang3.StringUtils;

/**
 * This represents a record from the configuration table.
 */
public class ConfigurationDBResource {

	private long id;
	private String settingName;
	private String practitioner;
	private String organization;
	private String value;
	private boolean isSynchronized;

	public ConfigurationDBResource() {
		//Nothing happens in this constructor
	}


	public long getId() {
		return id;
	}

	public void setId(final long id) {
		this.id = id;
	}

	public String getSettingName() {
		return settingName;
	}

	public String getPractitioner() {
		return practitioner;
	}

	public String getOrganization() {
		return organization;
	}

	public String getValue() {
		return value;
	}

	public void setSettingName(final String settingName) {
		this.settingName = settingName;
	}

	/**
	 * Practitioner, organization and value pass through StringUtils.trimToNull, so blank input is
	 * stored as null: "  " becomes null and " a " becomes "a". The setting name is stored
	 * unchanged.
	 */
	public void setPractitioner(final String practitioner) {
		this.practitioner = StringUtils.trimToNull(practitioner);
	}

	public void setOrganization(final String organization) {
		this.organization = StringUtils.trimToNull(organization);
	}

	public void setValue(final String value) {
		this.value = StringUtils.trimToNull(value);
	}

	/**
	 * getIsSynchronized and isSynchronized both read the same field.
	 */
	public boolean getIsSynchronized() {
		return isSynchronized;
	}

	public boolean isSynchronized() {
		return isSynchronized;
	}

	public void setSynchronized(boolean synchronized1) {
		isSynchronized = synchronized1;
	}

}
