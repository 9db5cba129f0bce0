/*
 * Row model for one unsynchronized entry on the citizen card. Most of its behaviour comes from
 * AbstractUnsynchronizedDataViewModel. This subclass fixes the list of affected citizens to the
 * current citizen. It also adds a popup action that navigates to the home screen.
 */
package com.privivio.cura.client.component.unsynchronizeddata.cards.citizen;

import com.privivio.cura.client.component.unsynchronizeddata.cards.AbstractUnsynchronizedDataViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.model.UnsynchronizedDataModel;
import com.privivio.cura.client.core.util.CoreValuesUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.List;

public class CitizenUnsynchronizedDataViewModel extends AbstractUnsynchronizedDataViewModel {
	public CitizenUnsynchronizedDataViewModel(NavigationService navigationService, DialogService dialogService,
			ConnectivityService connectivityService, CitizenContext citizenContext,
			FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
			FHIRSynchronizeToServerService fhirSynchronizeToServerService, UnsynchronizedDataModel unsynchronizedDataModel,
			ResourceManager resourceManager, CuraBus curaBus,
			AsyncExecutor asyncExecutor, boolean isFirst, boolean hasBlockingErrors) {
		// The super constructor takes the same values in a different order, so this argument list
		// must be kept in step when either signature changes.
		super(resourceManager, fhirSynchronizeToServerService, curaBus, citizenContext, fhirSynchronizeToDeviceService,
				unsynchronizedDataModel, dialogService, connectivityService, asyncExecutor, navigationService, isFirst, hasBlockingErrors);
	}

	/**
	 * Always exactly one element: the reference the citizen context holds at call time, not one
	 * captured when the row was built.
	 */
	@Override
	protected List<Reference<CuraCitizen>> getCitizensForResource() {
		return Collections.singletonList(citizenContext.getCurrentCitizenReference());
	}

	/**
	 * Adds one action that isEnable always reports as enabled, whatever the state of the entry.
	 */
	@Override
	protected void addAlwaysVisibleAction(ObservableArrayList<PopupAction> actions) {
		actions.add(new PopupAction() {
			@Override
			public void execute() {
				// Navigates to whatever screen CoreValuesUtil.getHomeScreen returns at the time
				// the action runs.
				navigationService.navigate(new NavigationTarget(CoreValuesUtil.getHomeScreen()));
			}

			@Override
			public String getTitle() {
				// The title is looked up through the resource manager each time it is requested.
				return resourceManager.getResource("unsynchronized_item_go_to_user_context");
			}

			@Override
			public boolean isEnable() {
				return true;
			}
		});
	}
}
