/*
 * Carries one professional contact of a citizen between the mapper and the client: its element id,
 * display name, remark, address, contact points and association code.
 */
package com.privivio.cura.client.core.domain.professionalcontact;

import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;
import java.util.List;

public class ProfessionalContactDTO implements Serializable {

    public String contactId;

    public String name;

    public String remark;

    public PersonAddressDTO address;

    public List<ContactPointDTO> contactPoints;

    public CodeDTO<?> association;

}
