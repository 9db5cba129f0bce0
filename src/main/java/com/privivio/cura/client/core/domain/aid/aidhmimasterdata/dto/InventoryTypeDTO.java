/*
 * Counts of one aid kind's units in each inventory state. The counts are boxed so a missing count
 * stays null.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import java.io.Serializable;

public class InventoryTypeDTO implements Serializable{
	
	public Integer inStock;
	public Integer beingCleaned;
	public Integer beingPrepared;
	public Integer beingServiced;
	public Integer atCitizen;
	public Integer picked;
	public Integer inCar;
	public Integer evaluating;
	public Integer enteredInError;
	public Integer disposed;
	public Integer lost;

}
