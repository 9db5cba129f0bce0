/*
 * Holds one page of wrapped FHIR resources together with a count for the next page; a count above
 * zero means another page exists, and zero or a negative count means none.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.List;

public class PageResult<W extends FhirWrapper> {

  private List<W> resources;
  private int nextPageCount;

  public PageResult(List<W> resources, int nextPageCount) {
    this.resources = resources;
    this.nextPageCount = nextPageCount;
  }

  public List<W> getResources() {
    return resources;
  }

  public int getNextPageCount() {
    return nextPageCount;
  }

  public boolean isThereANextPage() {
    return nextPageCount > 0;
  }
}
