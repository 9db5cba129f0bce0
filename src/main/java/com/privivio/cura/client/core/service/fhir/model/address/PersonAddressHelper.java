package com.privivio.cura.client.core.service.fhir.model.address;

import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTO;

import java.io.Serializable;

/**
 * Helper class to enhance the handling of the PersonAddressDTO object.
 */
public class PersonAddressHelper implements Serializable {

    /**
     * This is the empty check for the PersonAddressDTO
     *
     * @param personAddressDTO the address to check
     * @return a boolean indicating if the PersonAddressDTO is empty
     */
    public static boolean isEmpty(PersonAddressDTO personAddressDTO) {
        // The address counts as empty only when every field is null, both municipality codings
        // lack a code, and the nested address is empty as defined by AddressHelper.isEmpty.
        return (personAddressDTO == null || (personAddressDTO.use == null && personAddressDTO.streetAndNo == null &&
                personAddressDTO.startDate == null && personAddressDTO.endDate == null &&
                (personAddressDTO.municipality == null || personAddressDTO.municipality.getCoding() == null || personAddressDTO.municipality.getCoding().getCode() == null) &&
                (personAddressDTO.partOfMunicipality == null || personAddressDTO.partOfMunicipality.getCoding() == null || personAddressDTO.partOfMunicipality.getCoding().getCode() == null) &&
                AddressHelper.isEmpty(personAddressDTO.address)));
    }
}
