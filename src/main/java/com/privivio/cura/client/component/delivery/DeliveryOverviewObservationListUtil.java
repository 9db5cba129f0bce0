/*
 * Builds the list of delivery observations to show for a procedure request, and holds the sort
 * order for their item view models. The configured URIs and the request's desired and selected
 * URIs all have their version suffix stripped. They are resolved to observation definitions
 * through the service, merged, and unwrapped back to definitions. A new entry is created for each
 * merged definition that has no recorded observation with the same profile. The recorded
 * observations that pass the removal filter are then appended after those new entries.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.observations.MergeObservationsUtil;
import com.privivio.cura.client.component.observations.ObservationToDisplay;
import com.privivio.cura.client.core.domain.delivery.DeliveryObservationDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DeliveryOverviewObservationListUtil {

	/**
	 * Item view models whose executed flag is not selected sort before selected ones, because
	 * Boolean's natural order puts false first. Ties are broken by title text, ignoring case, so
	 * "blood pressure" and "Blood Pressure" compare as equal.
	 */
	public static Comparator<DeliveryOverviewObservationItemViewModel> deliveryOverviewObservationItemViewModelComparator =
	 		Comparator.comparing((DeliveryOverviewObservationItemViewModel x) -> x.getExecutedBooleanViewModel(), Comparator.comparing(x-> x.isSelected()))
			.thenComparing(x -> x.getTitleViewModel().getDisplayText(), (x, y) -> x.compareToIgnoreCase(y));

	public static List<DeliveryObservationDTO> initializeObservationItemViewModels(Set<DeliveryObservationDTO> deliveryObservations,
																			List<String> configuredObservationURIs,
																			CuraGrantedProcedureRequest request,
																			DynamicObservationService dynamicObservationService){
		// A null request, or a request whose getter returns null, gives an empty list, because
		// Optional.map turns a null result into an empty Optional.
		List<String> desiredObservationUris = Optional.ofNullable(request).map(r->(r.getDesiredObservationURIs())).orElse(Collections.emptyList());
		List<String> selectedObservatonUris =Optional.ofNullable(request).map(r->(r.getSelectedObservationURIs())).orElse(Collections.emptyList());

		List<DynamicObservationDefinition> indicatedObservations;
		try {
			// The three lookups run in sequence, and a ServiceException from any of them aborts
			// the whole build.
			List<DynamicObservationDefinition> configuredObservations = dynamicObservationService.getDynamicObservationDefinitionsForVersionless(
					removeVersion(configuredObservationURIs));

			List<DynamicObservationDefinition> desiredObservations = dynamicObservationService.getDynamicObservationDefinitionsForVersionless(
					removeVersion(desiredObservationUris));

			List<DynamicObservationDefinition> selectedObservations = dynamicObservationService.getDynamicObservationDefinitionsForVersionless(
					removeVersion(selectedObservatonUris));

			// Only the definitions are kept from the merged display items; everything else each
			// item carries is dropped here.
			indicatedObservations = MergeObservationsUtil.mergeObservations(
							configuredObservations,
							selectedObservations,
							desiredObservations)
					.stream().map(ObservationToDisplay::getObservation).collect(Collectors.toList());
		} catch (ServiceException e) {
			throw new IllegalStateException("Unable to find observation", e);
		}


		// A recorded observation is dropped only when its profile is missing from the configured
		// URIs but present in both the selected and the desired URIs. Every other recorded
		// observation is kept.
		Set<DeliveryObservationDTO> deliveryObservationsWithExclusion = deliveryObservations.stream()
				.filter(observationDTO -> !shouldBeRemoved(observationDTO,configuredObservationURIs, desiredObservationUris,
						selectedObservatonUris
						)).collect(Collectors.toSet());


		// The result lists the new entries for definitions first, in merge order, followed by the
		// kept recorded observations in whatever order the set yields.
		return Stream.concat(
				observationsToDisplayAfterFilteringOutDeliveryObservation(indicatedObservations,
				deliveryObservationsWithExclusion, dynamicObservationService).stream(), deliveryObservationsWithExclusion.stream())
				.collect(Collectors.toList());
	}

	/**
	 * For example, a profile P that is selected and desired but not configured gives true. If P is
	 * also configured, or is missing from either the selected or the desired list, the result is
	 * false.
	 */
	private static boolean shouldBeRemoved(DeliveryObservationDTO observationDTO, List<String> configuredObservationURIs,
										   List<String> desiredObservationUris, List<String> selectedObservationUris){
		String observationDTOProfile = observationDTO.profileWithoutVersion;
		// Plain case-sensitive list lookups against the recorded profile without its version; the
		// configured, selected and desired URIs are compared here with their versions stripped.
		return !removeVersion(configuredObservationURIs).contains(observationDTOProfile) && removeVersion(selectedObservationUris).contains(observationDTOProfile)
				&& removeVersion(desiredObservationUris).contains(observationDTOProfile);
	}

	/**
	 * The regex removes everything from the first "/_history/" to the end of the string. So
	 * ".../Obs/_history/3" becomes ".../Obs", and a URI without that segment is returned
	 * unchanged.
	 */
	private static List<String> removeVersion(List<String> profiles){
		return profiles.stream().map(p->p.replaceAll("/_history/.*","")).collect(Collectors.toList());
	}

	/**
	 * Returns one new DTO, built from the title and versionless profile, for each definition that
	 * has no matching recorded observation. A definition that appears twice in the input yields
	 * two DTOs, because only the recorded set is checked.
	 */
	private static List<DeliveryObservationDTO> observationsToDisplayAfterFilteringOutDeliveryObservation(
			List<DynamicObservationDefinition> dynamicObservationDefinitions,
			Set<DeliveryObservationDTO> deliveryObservations,
			DynamicObservationService dynamicObservationService){

		List<DeliveryObservationDTO> postFilterObservations = new ArrayList<>();
		dynamicObservationDefinitions.forEach(dod->{
			if(isObservationFromConfigurationNotPresent(deliveryObservations, dod)){

				postFilterObservations.add(new DeliveryObservationDTO(
						dod.getTitle(),
						dod.getProfileWithoutVersion()
				));
			}
		});

		return postFilterObservations;

	}

	/**
	 * The profile match here ignores case. An empty recorded set gives true, so every definition
	 * then produces a new entry.
	 */
	private static boolean isObservationFromConfigurationNotPresent(Set<DeliveryObservationDTO> deliveryObservations,
																	DynamicObservationDefinition configObservation){
		return deliveryObservations.stream()
				.map(observationDTO -> observationDTO.profileWithoutVersion)
				.noneMatch(profileWithoutVersion-> profileWithoutVersion.equalsIgnoreCase(configObservation.getProfileWithoutVersion()));
	}

}
