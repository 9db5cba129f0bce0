/*
 * A criterion for contains-searches on a name field that derives the paths of the name's family
 * and given parts.
 */
package com.privivio.cura.client.core.service.database;

public class GivenAndFamilyNameSearchCriteria extends SearchCriteria {
	private final String namePath;
	private final String familyPath;
	private final String givenPath;

	/**
	 * @param name The name of the field, e.g. practitionerName.
	 */
	public GivenAndFamilyNameSearchCriteria(final String name) {
		super(false);
		setFieldType(FieldType.GIVEN_AND_FAMILY);

		// Only names that end in :contains are accepted. For practitionerName:contains the paths
		// become practitionerName, practitionerName.family and practitionerName.given.
		if (!name.endsWith(":contains")) {
			throw new IllegalArgumentException("Expected a contains search: " + name);
		}
		this.namePath = name.replace(":contains", "");
		this.familyPath = namePath + ".family";
		this.givenPath = namePath + ".given";
	}

	public String getNamePath() {
		return namePath;
	}

	public String getFamilyPath() {
		return familyPath;
	}

	public String getGivenPath() {
		return givenPath;
	}
}
