/*
 * Holds two string lists, cooperation municipality codes and cooperation supplier CVRs, exposed
 * through getters and printed together by toString. No constructor or setter in the class assigns
 * them, so a plainly constructed instance returns null from both getters and prints "null" for
 * each.
 */
package com.privivio.cura.services.api.configuration.integrations.sei;

import java.io.Serializable;
import java.util.List;

public class FreeChoiceConfiguration implements Serializable {

	private List<String> cooperationMunicipalityCodes;
	private List<String> cooperationSupplierCVRs; // Cooperation Supplier Codes/CVRs

	public List<String> getCooperationMunicipalityCodes() {
		return cooperationMunicipalityCodes;
	}

	public List<String> getCooperationSupplierCVRs() {
		return cooperationSupplierCVRs;
	}

	@Override
	public String toString() {
		return "FreeChoiceConfiguration{" + "cooperationMunicipalityCodes=" + cooperationMunicipalityCodes
				+ ", cooperationSupplierCVRs=" + cooperationSupplierCVRs + '}';
	}

}
