package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/** The Class AddressDTOMapper. */
public class AddressDTOMapper {

  /**
   * Map to DTO.
   *
   * @param address the address
   * @return the address DTO
   */
  public static AddressDTO toDTO(CuraAddress address) {
    AddressDTO addressDTO = new AddressDTO();
    // A null address gives an empty DTO with every field null rather than null.
    if (address != null) {
      addressDTO.addressId = address.getBaseDt().getElementSpecificId();
      // Assumes getStreetCode() never returns null for a non-null address.
      addressDTO.streetCode = CodeDTO.mapDTO(address.getStreetCode().codingDt);
      addressDTO.lines = address.getLines();
      addressDTO.country = address.getCountry();
      addressDTO.postalCode = address.getPostalCode();
      addressDTO.city = address.getCity();
      addressDTO.district = address.getDistrict();
      addressDTO.coName = address.getCoLine();
    }

    return addressDTO;
  }

  /**
   * Map to a list of DTOs.
   *
   * @param curaAddresses the cura addresses
   * @return the list
   */
  public static List<AddressDTO> toDTOs(List<CuraAddress> curaAddresses) {
    // Each element is mapped one to one, so null entries become empty DTOs. A null list throws.
    return curaAddresses.stream().map(AddressDTOMapper::toDTO).collect(Collectors.toList());
  }

  /**
   * Map from DTO and keeping all other fields not set on the DTO unchanged.
   *
   * @param dto the DTO
   * @param model the model
   * @return the cura address
   */
  public static CuraAddress fromDTO(AddressDTO dto, CuraAddress model) {

    // With no existing model, a fresh address is created and then filled in.
    if (model == null) {
      model = new CuraAddress();
    }
    // These fields are always overwritten, even with nulls from the DTO. Only the street code is
    // kept when the DTO has none.
    model.setLines(dto.lines);
    model.setCountry(dto.country);
    model.setPostalCode(dto.postalCode);
    model.setCity(dto.city);
    model.setDistrict(dto.district);
    model.setCoLine(dto.coName);

    if (dto.streetCode != null) {
      model.setStreetCode(dto.streetCode.getCoding());
    }
    return model;
  }

  /**
   * Map from DTO.
   *
   * @param addressDTO the dto
   * @return the cura address
   */
  public static CuraAddress fromDTO(AddressDTO addressDTO) {
    return AddressDTOMapper.fromDTO(addressDTO, null);
  }

  /**
   * Map a list of addresses from DTOs.
   *
   * @param dtos the DTOs
   * @param models the models
   * @return the list
   */
  public static List<CuraAddress> fromDTOs(List<AddressDTO> dtos, List<CuraAddress> models) {
    List<CuraAddress> result = new ArrayList<>();
    for (AddressDTO dto : dtos) {
      // Matches an existing model by element-specific id. StringUtils.equals treats two nulls as
      // equal, so a DTO without an id can match a model without an id.
      Optional<CuraAddress> model =
          models.stream()
              .filter(a -> StringUtils.equals(a.getBaseDt().getElementSpecificId(), dto.addressId))
              .filter(a -> result.stream().noneMatch(r -> r == a))
              .findAny();
      // No match creates a new address. Models matched by no DTO are left out of the result.
      result.add(AddressDTOMapper.fromDTO(dto, model.orElse(null)));
    }
    return result;
  }
}
