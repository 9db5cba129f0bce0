/*
 * Converts between CuraAddress resources and PersonAddressDTO in both directions, singly and as
 * lists. Reading copies the element id, the general address fields via AddressDTOMapper, the use,
 * the period, the municipality codes and the first address line as streetAndNo. Writing updates a
 * given CuraAddress, or a new one, so fields the DTO does not carry survive. The list version
 * pairs each DTO with its existing resource by element id before writing. mapHistoricalAddresses
 * keeps only addresses marked old/incorrect before reading them.
 */
package com.privivio.cura.client.core.domain.masterdata;

import ca.uhn.fhir.model.dstu2.valueset.AddressUseEnum;

import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class PersonAddressDTOMapper {
    public static PersonAddressDTO toDTO(CuraAddress address) {
        PersonAddressDTO result = new PersonAddressDTO();
        result.addressId = address.getBaseDt().getElementSpecificId();
        result.address = AddressDTOMapper.toDTO(address);
        result.use = address.getUse();

        Period period = address.getPeriod();
        result.startDate = period.getStart();
        result.endDate = period.getEnd();

        // Municipality is mapped unconditionally, while part of municipality below stays null
        // unless it has a code.
        result.municipality = CodeDTO.mapDTO(address.getMunicipalityCode().codingDt);

        if (address.getPartOfMunicipality() != null && address.getPartOfMunicipality().getCode() != null) {
            result.partOfMunicipality = CodeDTO.mapDTO(address.getPartOfMunicipality().codingDt);
        }

        // streetAndNo mirrors the first address line; with no lines it stays null.
        if (result.address.lines != null && !result.address.lines.isEmpty()) {
            result.streetAndNo = result.address.lines.get(0);
        }
        
        return result;
    }

    /**
     * curaAddress may be null, in which case a new resource is filled; otherwise the passed object
     * is updated and returned.
     */
    public static CuraAddress fromDTO(PersonAddressDTO addressDTO, CuraAddress curaAddress) {
        if (curaAddress == null) {
            curaAddress = new CuraAddress();
        }
        if (addressDTO.address != null) {
            curaAddress = AddressDTOMapper.fromDTO(addressDTO.address, curaAddress);
        }
        curaAddress.setUse(addressDTO.use);

        // A null first entry discards all existing lines; the copy built below is edited and then
        // set back.
        if (curaAddress.getLines() == null || curaAddress.getLines().isEmpty() || curaAddress.getLines().get(0) == null) {
            curaAddress.setLines(new ArrayList<>());
        }

        List<String> lines = new ArrayList<>();
        lines.addAll(curaAddress.getLines());

        if (addressDTO.streetAndNo != null) {
            // Add a street and no if missing
            if (lines.isEmpty()) {
                lines.add(addressDTO.streetAndNo);
            } else {
                // Always overwrite the current streetAndNo
                lines.set(0, addressDTO.streetAndNo);
            }
        }

        curaAddress.setLines(lines);


        curaAddress.setPeriod(new Period(addressDTO.startDate, addressDTO.endDate));
        // A null municipality writes an empty Coding instead of keeping the previous one.
        curaAddress.setMunicipalityCode(mapValuesetCodeToCoding(addressDTO.municipality));

        if (addressDTO.partOfMunicipality != null && addressDTO.partOfMunicipality.code != null) {
            curaAddress.setPartOfMunicipality(addressDTO.partOfMunicipality.getCoding());
        } else {
            curaAddress.setPartOfMunicipality(null);
        }
        return curaAddress;
    }

    public static List<PersonAddressDTO> toDTOs(List<CuraAddress> addresses) {
        if (CollectionUtils.isEmpty(addresses)) {
            return new ArrayList<>();
        }
        return addresses.stream().map(PersonAddressDTOMapper::toDTO).collect(Collectors.toList());
    }

    /**
     * A null or empty DTO list yields an empty result whatever existingAddresses holds; existing
     * addresses with no matching DTO are not carried over.
     */
    public static List<CuraAddress> fromDTOs(List<PersonAddressDTO> addresses, List<CuraAddress> existingAddresses) {
        if (CollectionUtils.isEmpty(addresses)) {
            return new ArrayList<>();
        }
        List<CuraAddress> result = new ArrayList<>();
        // The second filter skips any existing address already present in result, compared by
        // identity, so an address returned for an earlier DTO is not matched again; with no unused
        // match, fromDTO gets null and builds a new address.
        for (PersonAddressDTO dto : addresses) {
            // Match the DTO against the existing address with the same element id, if any
            CuraAddress originalAddress = existingAddresses.stream()
                    .filter(currentAddress -> StringUtils.equals(currentAddress.getBaseDt().getElementSpecificId(), dto.addressId))
                    .filter(currentAddress -> result.stream().noneMatch(r -> r == currentAddress))
                    .findAny().orElse(null);
            result.add(fromDTO(dto, originalAddress));
        }
        return result;
    }

    public static List<PersonAddressDTO> mapHistoricalAddresses(List<CuraAddress> addresses) {
        if (CollectionUtils.isEmpty(addresses)) {
            return new ArrayList<>();
        }
        List<CuraAddress> historicalAddresses = new ArrayList<>();
        for (CuraAddress address : addresses) {
            // Only addresses whose use is OLD___INCORRECT are kept; all other uses, including
            // null, are dropped.
            if (address.getUse() == AddressUseEnum.OLD___INCORRECT) {
                historicalAddresses.add(address);
            }
        }
        return toDTOs(historicalAddresses);
    }

    /**
     * Builds a Coding from the code's system and code, with its value as display; null yields an
     * empty Coding.
     */
    private static Coding<?> mapValuesetCodeToCoding(CodeDTO<?> valuesetCode) {
        if (valuesetCode == null) {
            return new Coding<>();
        }
        return new Coding<>(valuesetCode.system, valuesetCode.code).setDisplay(valuesetCode.value);
    }

    private static List<String> removeEmptyStrings(List<String> data) {
        if (data != null) {
            return data.stream().filter(s -> !s.trim().isEmpty()).collect(Collectors.toList());
        }
        return null;
    }
}
