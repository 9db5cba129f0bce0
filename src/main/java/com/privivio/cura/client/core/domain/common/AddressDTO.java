package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;
import java.util.List;

/** The Class AddressDTO provides a mapping for address. */
public class AddressDTO implements Serializable {

  /** The address id. */
  public String addressId;

  /** The street code. */
  public CodeDTO<?> streetCode;

  /** One or more lines that can be displayed in the address field. */
  public List<String> lines;

  /** The country for the address. */
  public String country;

  /** The postal code for the address. */
  public String postalCode;

  /** The city for the address. */
  public String city;

  /** The district for the address. */
  public String district;

  /** The c/o name of the address. */
  public String coName;
}
