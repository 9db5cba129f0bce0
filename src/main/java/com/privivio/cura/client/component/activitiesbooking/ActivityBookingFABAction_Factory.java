/*
 * Supplies ActivityBookingFABAction objects. get() asks each of the two providers for a value and
 * passes both to the constructor through newInstance, so every call returns a new action. The two
 * create overloads differ only in whether the providers are first wrapped with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.activitiesbooking;

import com.privivio.cura.client.component.specializeddialog.ActivityBookingSelectActivitySpecializedDialogService;
import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityBookingFABAction_Factory implements Factory<ActivityBookingFABAction> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ActivityBookingSelectActivitySpecializedDialogService> activityBookingSelectActivitySpecializedDialogServiceProvider;

  public ActivityBookingFABAction_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<ActivityBookingSelectActivitySpecializedDialogService> activityBookingSelectActivitySpecializedDialogServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.activityBookingSelectActivitySpecializedDialogServiceProvider = activityBookingSelectActivitySpecializedDialogServiceProvider;
  }

  // ResourceManager is queried before the dialog service because Java evaluates arguments left to
  // right. A provider that throws stops construction, and no action is returned.
  @Override
  public ActivityBookingFABAction get() {
    return newInstance(resourceManagerProvider.get(), activityBookingSelectActivitySpecializedDialogServiceProvider.get());
  }

  // Wraps each javax.inject.Provider so that it fits the dagger.internal.Provider fields.
  public static ActivityBookingFABAction_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ActivityBookingSelectActivitySpecializedDialogService> activityBookingSelectActivitySpecializedDialogServiceProvider) {
    return new ActivityBookingFABAction_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(activityBookingSelectActivitySpecializedDialogServiceProvider));
  }

  // Stores the given providers unchanged.
  public static ActivityBookingFABAction_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ActivityBookingSelectActivitySpecializedDialogService> activityBookingSelectActivitySpecializedDialogServiceProvider) {
    return new ActivityBookingFABAction_Factory(resourceManagerProvider, activityBookingSelectActivitySpecializedDialogServiceProvider);
  }

  // A plain constructor call that needs no provider; the label lookup in the action's constructor
  // runs as part of it.
  public static ActivityBookingFABAction newInstance(ResourceManager resourceManager,
      ActivityBookingSelectActivitySpecializedDialogService activityBookingSelectActivitySpecializedDialogService) {
    return new ActivityBookingFABAction(resourceManager, activityBookingSelectActivitySpecializedDialogService);
  }
}
