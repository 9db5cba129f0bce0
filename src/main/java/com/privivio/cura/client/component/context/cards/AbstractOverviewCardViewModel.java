/*
 * Base view model for an overview card. It turns a list of resources into two grouped lists of
 * item view models, one keyed by a main enum and one by an alternative enum. transferDataToModel
 * drives each refresh: subclasses group the data into a MultiMap per enum, the headers are sorted
 * in enum declaration order, and subclasses build the item view models handed to the two
 * observable lists. The card then updates its notification count when allowed and reports whether
 * it should show, depending on whether any data arrived. Click actions go to one fixed navigation
 * target, with the parameter built by the subclass from an optional header type.
 */
package com.privivio.cura.client.component.context.cards;

import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardCustomViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ContentSwitcherModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractOverviewCardViewModel<RES,
												    IVM,
												    ME extends Enum, 
												    AE extends Enum> extends AbstractUserContextCardCustomViewModel<RES> {
	
	// List items
	private final ObservableArrayList<IVM> alternativeListItemsViewModels = new ObservableArrayList<>();
	/**
	 * Both lists are filled only through replaceAll in transferDataToModel. Views read this one
	 * through getOverviewByMainViewModels and the alternative one through
	 * getOverviewByAlternativeViewModels.
	 */
	private final ObservableArrayList<IVM> mainListItemsViewModels = new ObservableArrayList<>();
	
	protected final ResourceManager resourceManager;
	protected final NavigationService navigationService;
	protected final ContentSwitcherModel.CardContentSwitcherModel cardContentSwitcherModel;
	
	/**
	 * Both switchers are taken once from the card switcher model at construction and are never
	 * reassigned.
	 */
	private final ContentSwitcherModel mainViewSwitcher;
	private final ContentSwitcherModel alternativeViewSwitcher;
	/**
	 * Single navigation target shared by the card-level and per-element click actions; only the
	 * navigation parameter differs between them.
	 */
	private final NavigationNameValue onClickNavigationName;
	
	public AbstractOverviewCardViewModel(final AsyncExecutor asyncExecutor, 
										 final DialogService dialogService,
									     final UserContext userContext, 
									     final CitizenContext citizenContext,
									     final CuraBus curaBus,
									     final ResourceManager resourceManager,
									     final NavigationService navigationService,
									     NavigationNameValue onClickNavigationName, 
									     final ContentSwitcherModel.CardContentSwitcherModel cardContentSwitcherModel) {
		super(curaBus, asyncExecutor, dialogService, userContext, citizenContext);
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
		this.cardContentSwitcherModel = cardContentSwitcherModel;
		this.mainViewSwitcher = cardContentSwitcherModel.getMainTypeModel();
		this.alternativeViewSwitcher = cardContentSwitcherModel.getAlternativeTypeModel();
		this.onClickNavigationName = onClickNavigationName;
		
		// Starts with the should-show flag false; only transferDataToModel can turn it true, and
		// only when it receives a non-empty list.
		fireShouldShowChangedEvent(false);
	}
	
	public final ContentSwitcherModel getMainViewSwitcher() {
		return mainViewSwitcher;
	}
	
	public final ContentSwitcherModel getAlternativeViewSwitcher() {
		return alternativeViewSwitcher;
	}
	
	/**
	 * Each call returns a new action. The null header type tells getOnClickNavigationParameter
	 * that the whole card was clicked rather than one group.
	 */
	public final SimpleAction getClickAction() {
		return new SimpleAction() {
			@Override
			public void execute() {
				navigationService.navigateTo(onClickNavigationName, getOnClickNavigationParameter(null));
			}
		};
	}
	
	/**
	 * The type is captured when the action is created, so an action built for one header keeps
	 * navigating with that header's parameter.
	 */
	public final SimpleAction getElementClickAction(final Enum type) {
		return new SimpleAction() {
			@Override
			public void execute() {
				navigationService.navigateTo(onClickNavigationName, getOnClickNavigationParameter(type));
			}
		};
	}
	
	/**
	 * Both lists are rebuilt from the same data, main first, then alternative. The notification
	 * count is refreshed only when canHaveNotifications allows it, using the subclass count (0 by
	 * default). An empty list leaves the should-show flag false, while e.g. three resources set it
	 * true.
	 */
	@Override
	public final void transferDataToModel(List<RES> data) {
		setMainListViewModels(data);
		setAlternativeListViewModels(data);

		if(canHaveNotifications()) {
			setCardNotificationCount(getImportantNotificationCount());			
		}

		fireShouldShowChangedEvent(!data.isEmpty());
	}
	
	private void setMainListViewModels(List<? extends RES> data) {
		MultiMap<ME, RES> mainListItems = groupMainListItems(data);
		List<ME> mainListItemHeaders = new ArrayList<>(mainListItems.keySet());
		// Enums compare by declaration order, so headers follow the order of the enum constants
		// whatever order keySet yields; e.g. keys {LATE, EARLY} with EARLY declared first sort to
		// [EARLY, LATE].
		Collections.sort(mainListItemHeaders);
		List<IVM> mainListItemViewModels = createMainListItemViewModels(mainListItemHeaders, mainListItems);
		mainListItemsViewModels.replaceAll(mainListItemViewModels);
	}
	
	private void setAlternativeListViewModels(List<? extends RES> data) {
		MultiMap<AE, RES> alternativeListItems = groupAlternativeListItems(data);
		List<AE> alternativeListItemHeaders = new ArrayList<>(alternativeListItems.keySet());
		// Same ordering rule as the main list, applied to the alternative enum.
		Collections.sort(alternativeListItemHeaders);
		List<IVM> alternativeListItemViewModels = createAlternativeListItemViewModels(alternativeListItemHeaders, alternativeListItems);
		alternativeListItemsViewModels.replaceAll(alternativeListItemViewModels);
	}
	
	public final ObservableItems<IVM> getOverviewByMainViewModels() {
		return mainListItemsViewModels.getObservableItems();
	}
	
	public final ObservableItems<IVM> getOverviewByAlternativeViewModels() {
		return alternativeListItemsViewModels.getObservableItems();
	}
	
	/**
	 * With the default of 0, a subclass that can have notifications but does not override this
	 * shows a count of zero.
	 */
	protected int getImportantNotificationCount() {
		return 0;
	}
	
	/**
	 * headerType is null for a whole-card click and the header enum for a group click.
	 */
	protected abstract NavigationParameter getOnClickNavigationParameter(Enum headerType);
	
	protected abstract MultiMap<AE, RES> groupAlternativeListItems(List<? extends RES> data);
	
	protected abstract List<IVM> createAlternativeListItemViewModels(List<AE> alternativeListItemHeaders, MultiMap<AE, RES> alternativeListItems);
	
	protected abstract MultiMap<ME, RES> groupMainListItems(List<? extends RES> data);
	
	protected abstract List<IVM> createMainListItemViewModels(List<ME> mainListItemHeaders, MultiMap<ME, RES> mainListItems);

}
