/*
 * Serializable client-side summary of an organization, holding its id, name and address as filled
 * in by OrganizationDTOMapper.
 */
package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class OrganizationDTO implements Serializable {
    public FHIRId id;
    public String name;
    public AddressDTO address;
}
