/*
 * Supplies Comparator instances for sorting view models on the activity screens: activity browser
 * items, everyday-plan bands, planning bands, overview items, booking items and planning-band
 * activities. Lists mixing activities and pathways are ordered in two tiers, with every activity
 * entry before every pathway entry, and same-kind pairs go to a finer comparison: the
 * configuration's own compareTo, a pathway index, or the comparators of the same-named
 * ActivityComparators class in the core activity model. Both band comparators delegate to
 * ActivityServiceHelper.compareBands. Each factory returns a new stateless anonymous instance, and
 * items of an unexpected shape make the comparator throw rather than guess an order.
 */
package com.privivio.cura.client.component.activities;

import com.privivio.cura.client.component.activities.activitybrowser.ActivitiesBrowserListItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.ActivityItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.ActivityOverviewItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.PathwayItemViewModel;
import com.privivio.cura.client.component.activities.activityplanning.ActivityPlanningBandActivityViewModel;
import com.privivio.cura.client.component.activities.activityplanning.ActivityPlanningBandViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingActivityItemViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingItemViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingPathwayItemViewModel;
import com.privivio.cura.client.component.everydayplan.EditEverydayPlanItemViewModel;
import com.privivio.cura.client.core.service.fhir.ActivityServiceHelper;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;

import java.util.Comparator;

public class ActivityComparators {

	/**
	 * Comparator for activity browser.
	 */
	public static Comparator<ActivitiesBrowserListItemViewModel> getComparatorForActivityBrowser() {
		// Branches are tested in order, so an item carrying both configurations counts as an
		// activity wherever its activity check comes first; for example, lhs with both and rhs
		// with only a pathway returns -1.
		return new Comparator<ActivitiesBrowserListItemViewModel>() {
			@Override
			public int compare(ActivitiesBrowserListItemViewModel lhs, ActivitiesBrowserListItemViewModel rhs) {

				if (lhs.getActivityConfiguration() != null && rhs.getActivityConfiguration() != null) {
					return compareActivityConfiguration(lhs.getActivityConfiguration(), rhs.getActivityConfiguration());

				} else if (lhs.getActivityConfiguration() != null && rhs.getPathwayConfiguration() != null) {
					// ActivityConfiguration ALWAYS placed above
					// PathwayConfiguration
					return -1;

				} else if (lhs.getPathwayConfiguration() != null && rhs.getActivityConfiguration() != null) {
					// PathwayConfiguration ALWAYS below ActivityConfiguration
					return 1;

				} else if (lhs.getPathwayConfiguration() != null && rhs.getPathwayConfiguration() != null) {
					// Two pathways are ordered by index; for indices 3 and 5 the result is 3 - 5 =
					// -2, so the index-3 pathway comes first.
					return comparePathwayConfiguration(lhs.getPathwayConfiguration(), rhs.getPathwayConfiguration());

				} else {
					// Reached exactly when either item has no configuration at all, so sorting a
					// list that contains such an item throws.
					throw new IllegalStateException(
							"Cannot compare ActivitiesBrowserListItemViewModels that has neither activity configuration or pathway configuration");
				}

			}
		};
	}

	/**
	 * Returns a comparator for activity band viewmodels.
	 * 
	 * @return band comparator
	 */
	public static Comparator<EditEverydayPlanItemViewModel> getComparatorForBandsInEverydayPlans() {
		return new Comparator<EditEverydayPlanItemViewModel>() {
			@Override
			public int compare(EditEverydayPlanItemViewModel lhs, EditEverydayPlanItemViewModel rhs) {
				// Unwraps each plan item's band to its FHIR resource so the shared band ordering
				// applies to everyday-plan rows; a null band throws a NullPointerException.
				return ActivityServiceHelper.compareBands(lhs.getEveryDayPlanBand().getFhirResource(),
						rhs.getEveryDayPlanBand().getFhirResource());
			}
		};
	}

	/**
	 * Returns a comparator for activity band viewmodels.
	 */
	public static Comparator<ActivityPlanningBandViewModel> getComparatorForBandsViewModel() {
		return new Comparator<ActivityPlanningBandViewModel>() {
			@Override
			public int compare(ActivityPlanningBandViewModel lhs, ActivityPlanningBandViewModel rhs) {
				// Same band ordering as the everyday-plan comparator, applied to the planning
				// band's model directly.
				return ActivityServiceHelper.compareBands(lhs.getModel(), rhs.getModel());
			}
		};
	}

	/**
	 * Comparator for activities displayed in activity overview. Activity items
	 * are always placed above pathway items. See
	 * {@link com.privivio.cura.client.core.service.fhir.model.activity.ActivityComparators#ACTIVITY_COMPARATOR}
	 * for more details.
	 */
	public static Comparator<ActivityOverviewItemViewModel> getComparatorForActivityItems() {
		return new Comparator<ActivityOverviewItemViewModel>() {
			@Override
			public int compare(ActivityOverviewItemViewModel lhs, ActivityOverviewItemViewModel rhs) {

				// Only these two subclasses are handled, so any other
				// ActivityOverviewItemViewModel subtype on either side ends in the exception
				// below.
				if (lhs instanceof ActivityItemViewModel && rhs instanceof ActivityItemViewModel) {
					return com.privivio.cura.client.core.service.fhir.model.activity.ActivityComparators.ACTIVITY_COMPARATOR.compare(
							((ActivityItemViewModel) lhs).getActivity(),
							((ActivityItemViewModel) rhs).getActivity());

				} else if (lhs instanceof PathwayItemViewModel && rhs instanceof ActivityItemViewModel) {
					// PathwayItemViewModel ALLWAYS below ActivityItemViewModel
					return 1;

				} else if (lhs instanceof ActivityItemViewModel && rhs instanceof PathwayItemViewModel) {
					// ActivityItemViewModel ALLWAYS above PathwayItemViewModel
					return -1;

				} else if (lhs instanceof PathwayItemViewModel && rhs instanceof PathwayItemViewModel) {
					// Two pathways are ordered by the core PATHWAY_COMPARATOR on their pathway
					// models.
					return com.privivio.cura.client.core.service.fhir.model.activity.ActivityComparators.PATHWAY_COMPARATOR
							.compare(((PathwayItemViewModel) lhs).getPathway(),
									((PathwayItemViewModel) rhs).getPathway());

				} else {
					// This comparator throws IllegalArgumentException, unlike the
					// IllegalStateException of the browser comparator.
					throw new IllegalArgumentException("Unknown type of " + lhs + " or " + rhs);
				}
			}
		};
	}

	/**
	 * Comparator for activities displayed in the activity booking component.
	 * Activity items are always placed above pathway items. See
	 * {@link com.privivio.cura.client.core.service.fhir.model.activity.ActivityComparators#ACTIVITY_BOOKING_COMPARATOR}
	 * for more details.
	 */
	public static Comparator<ActivityBookingItemViewModel> getComparatorForActivityBookingItems() {
		return new Comparator<ActivityBookingItemViewModel>() {
			@Override
			public int compare(ActivityBookingItemViewModel lhs, ActivityBookingItemViewModel rhs) {

				// Same two-tier scheme as the overview comparator, but for booking subclasses and
				// using the booking variants of the core comparators.
				if (lhs instanceof ActivityBookingActivityItemViewModel && rhs instanceof ActivityBookingActivityItemViewModel) {
					return com.privivio.cura.client.core.service.fhir.model.activity.ActivityComparators.ACTIVITY_BOOKING_COMPARATOR.compare(
							((ActivityBookingActivityItemViewModel) lhs).getActivity(),
							((ActivityBookingActivityItemViewModel) rhs).getActivity());

				} else if (lhs instanceof ActivityBookingPathwayItemViewModel && rhs instanceof ActivityBookingActivityItemViewModel) {
					// ActivityBookingPathwayItemViewModel always below
					// ActivityBookingActivityItemViewModel
					return 1;

				} else if (lhs instanceof ActivityBookingActivityItemViewModel && rhs instanceof ActivityBookingPathwayItemViewModel) {
					// ActivityBookingActivityItemViewModel ALLWAYS above
					// ActivityBookingPathwayItemViewModel
					return -1;

				} else if (lhs instanceof ActivityBookingPathwayItemViewModel && rhs instanceof ActivityBookingPathwayItemViewModel) {
					return com.privivio.cura.client.core.service.fhir.model.activity.ActivityComparators.PATHWAY_BOOKING_COMPARATOR.compare(
							((ActivityBookingPathwayItemViewModel) lhs).getPathway(),
							((ActivityBookingPathwayItemViewModel) rhs).getPathway());

				} else {
					throw new IllegalArgumentException("Unknown type of " + lhs + " or " + rhs);
				}
			}
		};
	}

	/**
	 * Return a comparator for lists of {@link ActivityPlanningBandActivityViewModel}s. The
	 * {@link ActivityPlanningBandActivityViewModel}s will be sorted based on their name.
	 */
	public static Comparator<ActivityPlanningBandActivityViewModel> getActivityPlanningBandActivitiesComparator() {
		return new Comparator<ActivityPlanningBandActivityViewModel>() {
			@Override
			public int compare(ActivityPlanningBandActivityViewModel lhs, ActivityPlanningBandActivityViewModel rhs) {
				// Orders by each item's activity name label value using that value's own
				// compareTo; a null value on the left throws a NullPointerException.
				return lhs.getActivityNameLabelWVM().getValue().compareTo(rhs.getActivityNameLabelWVM().getValue());
			}
		};
	}

	/**
	 * Natural ordering of ActivityConfiguration; lhs must be non-null.
	 */
	private static int compareActivityConfiguration(final ActivityConfiguration lhs, final ActivityConfiguration rhs) {
		return lhs.compareTo(rhs);
	}

	/**
	 * Negative when lhs has the lower index, so pathways sort by ascending index.
	 */
	private static int comparePathwayConfiguration(final PathwayConfiguration lhs, final PathwayConfiguration rhs) {
		return lhs.getIndex() - rhs.getIndex();
	}
}
