/*
 * Holds the filter and paging values for a use-of-force search in public, mutable fields. The
 * caller sets these fields directly.
 */
package com.privivio.cura.client.core.domain.useofforce;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.UseOfForceStatusEnum;
import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Parameter object for UoF client search operations
 */
public class UseOfForceSearchParameters {
  /**
   * The list filters start out empty rather than null, so callers can add to them at once.
   */
  public List<UseOfForceTypeEnum> useOfForceSchemaTypes = new ArrayList<>();
  public List<UseOfForceStatusEnum> useOfForceStatuses = new ArrayList<>();
  public List<String> senderOrganizationIds = new ArrayList<>();
  public Date activeStartDate;
  public Date activeEndDate;
  public Date endingStartDate;
  public Date endingEndDate;
  public FHIRId authorId;
  public FHIRId lastUpdaterId;
  public IdDt citizenId;
  public String searchCpr;
  public boolean isOnlyParents;
  /**
   * pageSize is 0 unless it is set, and page counts from 0.
   */
  public int pageSize;
  public int page = 0;
}
