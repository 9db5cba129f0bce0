/*
 * Maps between DepotAidSupplier and AidSupplierDTO. Reading uses only the supplier's first
 * address, both as a structured AddressDTO and as a "<br>"-separated display string. Writing back
 * builds a new supplier with the name and one address converted from the structured DTO.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidSupplier;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AidSupplierDTOMapper {

    /**
     * A null supplier yields a DTO with all fields null instead of null.
     */
    public static AidSupplierDTO map(DepotAidSupplier depotAidSupplier) {

        AidSupplierDTO aidSupplierDTO = new AidSupplierDTO();

        if (depotAidSupplier != null) {
            aidSupplierDTO.id = new FHIRId(depotAidSupplier.getId());
            aidSupplierDTO.name = depotAidSupplier.getName();

            // Only the first address is used; an empty list gives a null address and an empty
            // display string.
            CuraAddress address = depotAidSupplier.getAddresses().isEmpty() ? null : depotAidSupplier.getAddresses().get(0);
            aidSupplierDTO.addressDTO = AddressDTOMapper.toDTO(address);
            aidSupplierDTO.address = getAddressString(address);
        }

        return aidSupplierDTO;
    }

    /**
     * Joins line, then postal code and city, then district, separating groups with "<br>" and
     * postal code from city with a space. Line L, postal code P, city C and district D give
     * "L<br>P C<br>D". With only city C set, the result is "<br> C". A null or empty address gives
     * "".
     */
    private static String getAddressString(CuraAddress address) {
        String addressString = "";

        if (address != null && !address.isEmpty()) {
            if (!StringUtils.isEmpty(address.getLine()) && !address.getLine().isEmpty()) {
                addressString = address.getLine();
            }
            // The "<br>" is added when either postal code or city is present, even if no line came
            // before it.
            if (!StringUtils.isEmpty(address.getPostalCode()) || !StringUtils.isEmpty(address.getCity())) {
                addressString = addressString + "<br>";
                if (!StringUtils.isEmpty(address.getPostalCode())) {
                    addressString = addressString + address.getPostalCode();
                }
                if (!StringUtils.isEmpty(address.getCity())) {
                    addressString = addressString + " " + address.getCity();
                }
            }
            if (!StringUtils.isEmpty(address.getDistrict())) {
                addressString = addressString + "<br>" + address.getDistrict();
            }
        }
        return addressString;
    }

    /**
     * Sets only the name and a single address from addressDTO. The id and the display address
     * string are not carried back.
     */
    public static DepotAidSupplier map(AidSupplierDTO dtoAidSupplier) {

        DepotAidSupplier aidSupplier = new DepotAidSupplier();
        aidSupplier.setName(dtoAidSupplier.name);

        CuraAddress address = new CuraAddress();
        List<CuraAddress> addresses = new ArrayList<>();

        addresses.add(AddressDTOMapper.fromDTO(dtoAidSupplier.addressDTO));
        aidSupplier.setAddresses(addresses);

        return aidSupplier;
    }

}
