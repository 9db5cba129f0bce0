/*
 * Client view of a citizen's doctor: provider id, name, address and phones. The address is
 * converted through AddressDTOMapper.
 */
package com.privivio.cura.client.core.domain.citizenpersonaldata;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.services.api.resources.wrapper.common.Doctor;

public class DoctorDTO {

    public String providerId;

    public String name;

    public AddressDTO address;

    public String homePhone;

    public String workPhone;

    public static DoctorDTO map(Doctor doctor) {
        // An empty doctor maps to null instead of an empty DTO, so callers must null-check the
        // result.
        if (doctor.isEmpty()) {
            return null;
        }
        var mappedDoctor = new DoctorDTO();
        mappedDoctor.providerId = doctor.getProviderId();
        mappedDoctor.name = doctor.getName();
        mappedDoctor.address = AddressDTOMapper.toDTO(doctor.getAddress());
        mappedDoctor.homePhone = doctor.getHomePhone();
        mappedDoctor.workPhone = doctor.getWorkPhone();
        return mappedDoctor;
    }
}
