/*
 * Serializable supplier view holding the id, name, a structured address and a display address
 * string.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class AidSupplierDTO implements Serializable{

	public FHIRId id;
	public AddressDTO addressDTO;
	/**
	 * Display text built by the mapper from the first address, with parts joined by "<br>".
	 */
	public String address;
	public String name;
	
}
