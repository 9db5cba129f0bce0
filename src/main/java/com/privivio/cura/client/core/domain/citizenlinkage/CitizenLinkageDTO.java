/*
 * Serializable carrier for one citizen linkage: its id, plus the identifier value, resource id and
 * name of the source and historical citizens.
 */
package com.privivio.cura.client.core.domain.citizenlinkage;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class CitizenLinkageDTO implements Serializable{
  public FHIRId id;
  public String cprSource;
  public String cprHistorical;
  public String idSource;
  public String idHistorical;
  public String firstNameSource;
  public String lastNameSource;
  public String firstNameHistorical;
  public String lastNameHistorical;
}
