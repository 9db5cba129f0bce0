/*
 * Groups one main FHIR resource with further resources to be committed in the same batch. The list
 * of other resources starts as null and is created on the first addOtherResource call.
 * getOtherResources therefore returns null until a resource is added or a list is set, and
 * setOtherResources replaces the list that later adds append to.
 */
package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.ArrayList;
import java.util.List;

/** A resource to be committed in a batch together with other resources soft related to it */
public class CommitResource<MainResourceType extends FhirWrapper<?>> {

  private MainResourceType mainResource;
  private List<FhirWrapper> otherResources;

  public CommitResource(MainResourceType mainResource) {
    this.mainResource = mainResource;
  }

  public MainResourceType getMainResource() {
    return mainResource;
  }

  public void setMainResource(MainResourceType mainResource) {
    this.mainResource = mainResource;
  }

  public List<FhirWrapper> getOtherResources() {
    return otherResources;
  }

  public void setOtherResources(List<FhirWrapper> otherResources) {
    this.otherResources = otherResources;
  }

  public void addOtherResource(FhirWrapper otherResource) {
    if (otherResources == null) {
      otherResources = new ArrayList<>();
    }
    otherResources.add(otherResource);
  }
}
