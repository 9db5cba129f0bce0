/*
 * Backs a read-only list of dynamic observations. loadDataForReadOnly fetches observation
 * containers for the ids in the navigation parameter, either online or through the regular service
 * call, and packs them with header, subtitle, period and reference-name text into a
 * DynamicObservationListModel. modelToViewModel then turns each container into an embedded
 * observation view model, replaces the observable list in one step and re-applies the current
 * sort. Three sorter icons share that list, each with its own comparator for title, date or user.
 * The chosen sort key in currentlySortedBy is saved and restored through the extra view state, so
 * a reload keeps the same order.
 */
package com.privivio.cura.client.component.observations.listview;

import com.privivio.cura.client.component.observations.drilldown.DynamicObservationsListViewReadOnlyParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModelProvider;
import com.privivio.cura.client.component.observations.dynamicobservation.EmbeddedDynamicObservationModel;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationCompareUtil;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ListSorterIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class DynamicObservationListViewModel extends OverviewViewModel<DynamicObservationListModel, AbstractNavigationParameter> {

    /**
     * Sort keys accepted by setSelectedFilter and kept in currentlySortedBy; a value other than
     * these three touches no sorter icon.
     */
    public static final String SORT_BY_TITLE = "sortbytitle";
    public static final String SORT_BY_DATE = "sortbydate";
    public static final String SORT_BY_USER = "sortbyuser";
    /**
     * List of embedded dynamic observation models
     */
    private final ObservableArrayList<EmbeddedDynamicObservationModel> embeddedDynamicObservationModels = new ObservableArrayList<>();
    /**
     * Created with gone visibility; it gets its text and visibility only when modelToViewModel
     * passes in the subtitle info.
     */
    private final com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel subHeaderTitleViewModel = new LabelWidgetViewModel(
            VisibilityAndEnablementViewModel.createGone());
    private final StringViewModel headerTitleViewModel = new StringViewModel();
    private final StringViewModel periodViewModel = new StringViewModel();
    /**
     * Key of the active sort, one of the SORT_BY_ constants. It starts as date order and is saved
     * in and restored from the extra view state.
     */
    public String currentlySortedBy = SORT_BY_DATE;
    private final DynamicObservationService dynamicObservationService;
    private final DynamicObservationViewModelProvider dynamicObservationViewModelProvider;
    /**
     * Sorter icons built in the constructor, all bound to embeddedDynamicObservationModels;
     * setSelectedFilter touches one of them by key.
     */
    public ListSorterIconViewModel<EmbeddedDynamicObservationModel> titleSelected;
    public ListSorterIconViewModel<EmbeddedDynamicObservationModel> dateSelected;
    public ListSorterIconViewModel<EmbeddedDynamicObservationModel> userSelected;
    private final ResourceManager resourceManager;
    /**
     * Ids from the last read-only parameter, set by loadDataForReadOnly before the containers are
     * fetched.
     */
    List<String> observationsIds;

    @Inject
    public DynamicObservationListViewModel(DynamicObservationService dynamicObservationService,
                                           DynamicObservationViewModelProvider dynamicObservationViewModelProvider, ResourceManager resourceManager) {
        this.dynamicObservationService = dynamicObservationService;
        this.dynamicObservationViewModelProvider = dynamicObservationViewModelProvider;
        this.resourceManager = resourceManager;
        // Each sorter gets the same observable list and its own comparator, so whichever icon acts
        // reorders the list the view shows. The static call below registers all three icons
        // together.
        dateSelected = new ListSorterIconViewModel<>(false, ListSorterModel.ListSorterType.DATE, embeddedDynamicObservationModels, getByDateComparator());
        titleSelected = new ListSorterIconViewModel<>(false, ListSorterModel.ListSorterType.ITEM_TYPE, embeddedDynamicObservationModels, getByTitleComparator());
        userSelected = new ListSorterIconViewModel<>(false, ListSorterModel.ListSorterType.PRACTITIONER, embeddedDynamicObservationModels, getByUserComparator());
        ListSorterIconViewModel.setMutuallyExclusiveSortIcons(dateSelected, titleSelected, userSelected);
    }

    @Override
    protected DynamicObservationListModel loadDataForReadOnly(AbstractNavigationParameter genericParameter) throws ServiceException {

        // Precondition: the parameter must be a DynamicObservationsListViewReadOnlyParameter, or
        // this cast throws ClassCastException before anything is loaded.
        DynamicObservationsListViewReadOnlyParameter parameter = (DynamicObservationsListViewReadOnlyParameter) genericParameter;
        observationsIds = parameter.getObservationsIds();

        boolean isOnlineMode = parameter.isOnline();

        // Fetch the containers online or offline depending on the parameter
        List<DynamicObservationContainer> dynamicObservationContainers;
        if (isOnlineMode) {
            dynamicObservationContainers = dynamicObservationService.getDynamicObservationContainersByIdsOnline(observationsIds);
        } else {
            dynamicObservationContainers = dynamicObservationService.getDynamicObservationContainers(observationsIds);
        }

        // Only the containers come from the service; the titles, subtitle, period and reference
        // name are copied straight from the parameter.
        DynamicObservationListModel model = new DynamicObservationListModel();
        model.setDynamicObservationContainers(dynamicObservationContainers);
        model.setSubTitleInfo(parameter.getSubTitleInfo());
        model.setDialogTitle(parameter.getDialogTitle());
        model.setPeriodData(parameter.getPeriodData());
        model.setObservationReferenceName(parameter.getObservationReferenceName());
        return model;
    }

    @Override
    protected void modelToViewModel(DynamicObservationListModel model) {

        EmbeddedDynamicObservationModel embeddedDynamicObservationModel;

        // Built in a local list first, so the observable list changes only once, through
        // replaceAll, after every container is converted; an empty container list leaves the shown
        // list empty.
        List<EmbeddedDynamicObservationModel> newObservations = new ArrayList<>();
        for (DynamicObservationContainer container : model.getDynamicObservationContainers()) {
            // The provider is asked for a new instance per container, and the next line casts it
            // to DynamicObservationViewModel; an instance of any other type would fail that cast
            // with ClassCastException.
            embeddedDynamicObservationModel = dynamicObservationViewModelProvider.create();
            ((DynamicObservationViewModel) embeddedDynamicObservationModel).initializeDynamicObservationForView(container);
            newObservations.add(embeddedDynamicObservationModel);

            //Make sure observation reference name is displayed for all observations
            ((DynamicObservationViewModel) embeddedDynamicObservationModel).getSubHeader().setValue(model.getObservationReferenceName());
        }

        embeddedDynamicObservationModels.replaceAll(newObservations);
        // Sorting must follow replaceAll, because the sorters act on the list content. This is
        // also where a sort key restored by setExtraViewState before the load takes effect.
        setSelectedFilter(currentlySortedBy);
        periodViewModel.setValue(model.getPeriodData());
        // The subheader label was created gone, so this call sets its text together with its
        // visibility from the subtitle info.
        subHeaderTitleViewModel.setValueAndChangeVisibility(model.getSubTitleInfo());
        headerTitleViewModel.setValue(model.getDialogTitle());
    }

    /**
     * Returns the ObservableItems view of the shared list rather than the ObservableArrayList
     * itself, so callers get that narrower type.
     */
    public ObservableItems<EmbeddedDynamicObservationModel> getEmbeddedDynamicObservationModels() {
        return embeddedDynamicObservationModels.getObservableItems();
    }

    @Override
    protected Serializable getExtraViewState() {
        // Only the sort key is saved; the list content is rebuilt from the loaded model.
        ExtraInfo extra = new ExtraInfo();
        extra.filterSelected = currentlySortedBy;
        return extra;
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // A null or foreign state object fails instanceof and leaves the current sort key
        // unchanged. The restored key is applied at the next modelToViewModel, not here.
        if (extraViewState instanceof ExtraInfo) {
            ExtraInfo extra = (ExtraInfo) extraViewState;
            currentlySortedBy = extra.filterSelected;
        }
    }

    public StringViewModel getPeriodViewModel() {
        return periodViewModel;
    }

    public void setSelectedFilter(String filter) {
        // Touches the matching sorter icon. For example, SORT_BY_TITLE touches titleSelected,
        // whose comparator orders by title and uses date order to break ties.
        switch (filter) {
            case SORT_BY_TITLE:
                titleSelected.onIconTouch();
                break;
            case SORT_BY_DATE:
                dateSelected.onIconTouch();
                break;
            case SORT_BY_USER:
                userSelected.onIconTouch();
        }
        // The key is stored even when it matched no case, so an unknown value is still saved and
        // restored later.
        this.currentlySortedBy = filter;
    }

    public LabelWidgetViewModel getSubHeaderTitleViewModel() {
        return subHeaderTitleViewModel;
    }

    public StringViewModel getHeaderTitleViewModel() {
        return headerTitleViewModel;
    }

    /**
     * Serializable holder for the sort key, kept as its own type so that setExtraViewState can
     * recognise its own state with instanceof.
     */
    static class ExtraInfo implements Serializable {
        String filterSelected;
    }

    /**
     * Orders by observation title through AlphabeticComparator; equal titles fall back to
     * compareDynamicObservations, the same ordering the date sorter uses.
     */
    private static Comparator<EmbeddedDynamicObservationModel> getByTitleComparator() {
        return new AlphabeticComparator<EmbeddedDynamicObservationModel>() {
            @Override
            protected String getCompareText(EmbeddedDynamicObservationModel model) {
                return model.getDynamicObservationModel().getObservation().getTitle();
            }

            @Override
            public int compare(EmbeddedDynamicObservationModel o1, EmbeddedDynamicObservationModel o2) {
                int compareTitle = super.compare(o1, o2);
                if (compareTitle != 0) {
                    return compareTitle;
                }
                return DynamicObservationCompareUtil.compareDynamicObservations(o1.getDynamicObservationModel().getObservation(),
                        o2.getDynamicObservationModel().getObservation());
            }
        };
    }

    /**
     * Orders by the modifiedBy name, taken from the client-created timestamp when it is set,
     * otherwise from the client-updated timestamp; ties fall back to compareDynamicObservations.
     */
    private static Comparator<EmbeddedDynamicObservationModel> getByUserComparator() {

        return new AlphabeticComparator<EmbeddedDynamicObservationModel>() {
            @Override
            protected String getCompareText(EmbeddedDynamicObservationModel model) {

                // Precondition: the model must return a non-null ClientTimestampsDTO, or the field
                // reads below throw NullPointerException. When neither timestamp is set, the
                // compare text is null.
                ClientTimestampsDTO clientTimestamps = model.getDynamicObservationModel().getClientTimestampsDTO();
                if (clientTimestamps.clientCreatedTimestamp != null) {
                    if (getModifiedByString(clientTimestamps.clientCreatedTimestamp) != null) {
                        return getModifiedByString(clientTimestamps.clientCreatedTimestamp);
                    }
                } else if (clientTimestamps.clientUpdatedTimestamp != null) {
                    return getModifiedByString(clientTimestamps.clientUpdatedTimestamp);
                }
                return null;
            }

            @Override
            public int compare(EmbeddedDynamicObservationModel o1, EmbeddedDynamicObservationModel o2) {
                int compareTitle = super.compare(o1, o2);
                if (compareTitle != 0) {
                    return compareTitle;
                }
                return DynamicObservationCompareUtil.compareDynamicObservations(o1.getDynamicObservationModel().getObservation(),
                        o2.getDynamicObservationModel().getObservation());
            }

            // Used for both the created and the updated timestamp; it only reads modifiedBy.
            public String getModifiedByString(TimestampDTO clientCreatedTimestamp) {
                return clientCreatedTimestamp.modifiedBy;
            }
        };
    }

    /**
     * Date order is left entirely to compareDynamicObservations on the two observations; the title
     * and user comparators reuse it as their tie-breaker.
     */
    private static Comparator<EmbeddedDynamicObservationModel> getByDateComparator() {
        return new Comparator<EmbeddedDynamicObservationModel>() {

            @Override
            public int compare(EmbeddedDynamicObservationModel o1, EmbeddedDynamicObservationModel o2) {
                return DynamicObservationCompareUtil.compareDynamicObservations(o1.getDynamicObservationModel().getObservation(),
                        o2.getDynamicObservationModel().getObservation());
            }

        };
    }

    public ListSorterIconViewModel<EmbeddedDynamicObservationModel> getDateSelected() {
        return dateSelected;
    }

    public ListSorterIconViewModel<EmbeddedDynamicObservationModel> getTitleSelected() {
        return titleSelected;

    }

    public ListSorterIconViewModel<EmbeddedDynamicObservationModel> getUserSelected() {
        return userSelected;
    }

    /**
     * The weekday is formatted in English, so the resource key stays the same whatever the device
     * locale. For example, a Monday gives the key medication_order_monday, and that resource text
     * is joined to displayedText with one space.
     */
    public String getDateFormatedWithDayName(Date date, String displayedText) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String dayOfWeek = sdf.format(date);
        return resourceManager.getResource("medication_order_" + dayOfWeek.toLowerCase()) + " " + displayedText;
    }
}
