/*
 * Holds one named group for aid search.
 */
package com.privivio.cura.client.core.domain.aid.aidsearch.dto;

public class AidSearchGroupDTO {

	public String name;

	public AidSearchGroupDTO(String name) {
		this.name = name;
	}
}
