/*
 * Serializable bag of citizen search criteria: names, birthday, sequence id, address and scope.
 */
package com.privivio.cura.client.core.domain.masterdata;

import java.io.Serializable;
import java.util.Date;

public class AdvancedSearchParameters implements Serializable
{
	public String firstName;
	public String lastName;
	public Date   birthday;
	public String citizenSequenceId;
	public PersonAddressDTO address;
	public String scope;
}
