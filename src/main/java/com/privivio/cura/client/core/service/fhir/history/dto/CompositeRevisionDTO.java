/*
 * Groups the versioned ids and profiles of several resources, starting from an empty list.
 */
package com.privivio.cura.client.core.service.fhir.history.dto;

import java.util.ArrayList;
import java.util.List;

public class CompositeRevisionDTO {
  public List<VersionedIdWithProfileDTO> versionedIds = new ArrayList<>();


}
