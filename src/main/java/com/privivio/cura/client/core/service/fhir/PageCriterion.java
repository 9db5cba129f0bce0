/*
 * Paging criterion for a HAPI FHIR client search: it contributes an "x-page" parameter whose value
 * is the page number, and it carries a page size that defaults to 200.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.StringClientParam;

public class PageCriterion implements ICriterion<StringClientParam>, ICriterionInternal {
  public static final int DEFAULT_PAGE_SIZE = 200;
  public static String PARAMETER_NAME = "x-page";

  private Integer pageNumber;
  private Integer pageSize;

  public PageCriterion(int pageNumber) {
    this(pageNumber, DEFAULT_PAGE_SIZE);
  }

  public PageCriterion(int pageNumber, int pageSize) {
    this.pageNumber = pageNumber;
    this.pageSize = pageSize;
  }

  public Integer getPageNumber() {
    return pageNumber;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  /**
   * Renders only the page number, so page 3 gives "3"; the FhirContext is not consulted and the
   * page size is not included.
   */
  @Override
  public String getParameterValue(FhirContext fhirContext) {
    return String.valueOf(pageNumber);
  }

  @Override
  public String getParameterName() {
    return PARAMETER_NAME;
  }
}
