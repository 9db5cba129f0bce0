/*
 * Holds a string-to-string map from user role keys to practitioner role values. The map is filled
 * either by the one-argument constructor or later through the setter, which replaces the whole
 * map.
 */
package com.privivio.cura.services.api.configuration.kombit;

import java.io.Serializable;
import java.util.Map;

public class KombitUserRolesToCuraConfiguration implements Serializable {

	/**
	 * Leaves the map null until the setter is called.
	 */
	public KombitUserRolesToCuraConfiguration() {
	}

	public KombitUserRolesToCuraConfiguration(Map<String, String> kombitUserRolesToCuraPractitionerRoles) {
		this.kombitUserRolesToCuraPractitionerRoles = kombitUserRolesToCuraPractitionerRoles;
	}

	/**
	 * Declared after the constructors, but because it has no initializer, the one-argument
	 * constructor's assignment is kept rather than reset.
	 */
	private Map<String, String> kombitUserRolesToCuraPractitionerRoles;

	public Map<String, String> getKombitUserRolesToCuraPractitionerRoles() {
		return kombitUserRolesToCuraPractitionerRoles;
	}

	public void setKombitUserRolesToCuraPractitionerRoles(Map<String, String> kombitUserRolesToCuraPractitionerRoles) {
		this.kombitUserRolesToCuraPractitionerRoles = kombitUserRolesToCuraPractitionerRoles;
	}

	@Override
	public String toString() {
		return "KombitUserRolesToCuraConfiguration: {" + kombitUserRolesToCuraPractitionerRoles +"}";
	}

}
