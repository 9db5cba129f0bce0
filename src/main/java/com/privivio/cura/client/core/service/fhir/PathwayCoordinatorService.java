/*
 * Deletes a pathway together with its dependent resources. Deletion is refused with
 * PathwayDeletionException when observations already exist for the pathway. Otherwise the pathway
 * resource, its referenced delivery instructions when they can be read, and the follow-up output
 * resources tied to the pathway's reference are collected into one list. That list goes to a
 * single deleteResources call.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.activity.PathwayDeletionException;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.DeliveryInstructions2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PathwayCoordinatorService {

  private final DynamicObservationService dynamicObservationService;
  private final FhirServiceWrapper fhirServiceWrapper;
  private final FollowupOutputService followupOutputService;


  @Inject
  public PathwayCoordinatorService(DynamicObservationService dynamicObservationService,
      FhirServiceWrapper fhirServiceWrapper, FollowupOutputService followupOutputService) {
    this.dynamicObservationService = dynamicObservationService;
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.followupOutputService = followupOutputService;
  }

  public void deletePathway(Pathway pathway) throws ServiceException {
    // Checked before anything else, so a refused deletion leaves the pathway and its related
    // resources unchanged.
    if(dynamicObservationService.hasObservations(pathway.getId())) {
      throw new PathwayDeletionException(PathwayDeletionException.Cause.OBSERVATIONS_HAVE_BEEN_REGISTERED);
    }

    List<FhirWrapper<?>> resourcesToDelete = new ArrayList<>();
    // Runs before getResource is read, so the resource placed in the list reflects any change this
    // call makes.
    pathway.aboutToDelete();
    resourcesToDelete.add(pathway.getResource());

    if(!pathway.getDeliveryInstructionsReference().isEmpty()) {
      // Delete the delivery instructions referenced by this pathway
      DeliveryInstructions2 deliveryInstruction = fhirServiceWrapper.readWithId(
          DeliveryInstructions2.class,
          pathway.getDeliveryInstructionsReference().getId());
      // A null read result is skipped, so the deletion goes ahead without the delivery
      // instructions instead of failing.
      if (deliveryInstruction != null) {
        resourcesToDelete.add(deliveryInstruction);
      }
    }

    // Follow-up outputs are found by the pathway resource's reference and join the same batch as
    // the pathway.
    resourcesToDelete.addAll(followupOutputService.findFollowupOutputResources(pathway.getResource().getReference()));

    // Delete all collected resources together
    fhirServiceWrapper.deleteResources(resourcesToDelete);
  }
}
