/*
 * Serializable, mutable holder for one person's address as edited in the client.
 * PersonAddressDTOMapper fills it from a CuraAddress and writes it back, using addressId to find
 * the original.
 */
package com.privivio.cura.client.core.domain.masterdata;

import ca.uhn.fhir.model.dstu2.valueset.AddressUseEnum;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;
import java.util.Date;

public class PersonAddressDTO implements Serializable {
    public String addressId;
    public AddressDTO address;
    public AddressUseEnum use;
    public String streetAndNo;
    public Date startDate;
    public Date endDate;
    public CodeDTO<?> municipality;
    public CodeDTO<?> partOfMunicipality;
}
