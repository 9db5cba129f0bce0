/*
 * A mutable, serializable bean that holds a citizen identifier and two lists of delegated person
 * identifiers, with plain getters and setters so a mapper can fill it field by field.
 */
package com.privivio.cura.services.api.security;

import java.io.Serializable;
import java.util.List;

public class AuthenticatedPersonInfoResponseJson implements Serializable{
	private String citizen;
	/**
	 * Both lists stay null until they are set, and the getters return the stored list as it is, so
	 * callers must be ready for null.
	 */
	private List<String> delegatedPersonCitizens;
	private List<String> delegatedPersons;
	
	
	public String getCitizen() {
		return citizen;
	}
	public void setCitizen(String citizen) {
		this.citizen = citizen;
	}
	public List<String> getDelegatedPersons() {
		return delegatedPersons;
	}
	public void setDelegatedPersons(List<String> delegatedPersons) {
		this.delegatedPersons = delegatedPersons;
	}
	public List<String> getDelegatedPersonCitizens() {
		return delegatedPersonCitizens;
	}
	public void setDelegatedPersonCitizens(List<String> delegatedPersonCitizens) {
		this.delegatedPersonCitizens = delegatedPersonCitizens;
	}

	
}
