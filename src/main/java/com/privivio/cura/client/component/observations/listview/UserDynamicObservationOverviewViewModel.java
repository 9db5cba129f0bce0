/*
 * Loads the practitioner's dynamic observations from the last seven days, turns each one into a
 * read-only embedded view model, and keeps them in one observable list that two sort icons reorder
 * by date or by citizen name. The base overview class drives the flow: loadDataForReadOnly fetches
 * the containers into a DynamicObservationListModel, and modelToViewModel converts them and then
 * reapplies the current sort through setSelectedFilter. Both sort icons work on the same list and
 * are linked as mutually exclusive. currentlySortedBy remembers the last chosen key, so every
 * reload goes through that same icon again.
 */
package com.privivio.cura.client.component.observations.listview;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModelProvider;
import com.privivio.cura.client.component.observations.dynamicobservation.EmbeddedDynamicObservationModel;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationCompareUtil;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ListSorterIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class UserDynamicObservationOverviewViewModel
        extends OverviewViewModel<DynamicObservationListModel, AbstractNavigationParameter>
{

    /**
     * Key that setSelectedFilter maps to the citizen-name sort icon; SORT_BY_DATE below maps to
     * the date icon.
     */
    public static final String SORT_BY_CITIZEN = "sortbycitizen";

    public static final String SORT_BY_DATE = "sortbydate";

    /**
     * The one list shared by both sort icons and exposed to the view; it is refilled in place on
     * each load, so the icons keep pointing at the same instance.
     */
    private final ObservableArrayList<EmbeddedDynamicObservationModel> embeddedDynamicObservationModels = new ObservableArrayList<>();

    /**
     * Holds the last value passed to setSelectedFilter and starts as SORT_BY_DATE;
     * modelToViewModel passes it back in after every load.
     */
    public String currentlySortedBy = SORT_BY_DATE;

    private final DynamicObservationService dynamicObservationService;

    private final DynamicObservationViewModelProvider dynamicObservationViewModelProvider;

    public ListSorterIconViewModel<EmbeddedDynamicObservationModel> dateSelected;

    public ListSorterIconViewModel<EmbeddedDynamicObservationModel> citizenSelected;

    @Inject
    public UserDynamicObservationOverviewViewModel(
            DynamicObservationService dynamicObservationService,
            DynamicObservationViewModelProvider dynamicObservationViewModelProvider)
    {

        this.dynamicObservationService = dynamicObservationService;
        this.dynamicObservationViewModelProvider = dynamicObservationViewModelProvider;

        // Both icons are built over the same list, each with its own comparator, and both must
        // exist before setMutuallyExclusiveSortIcons links them.
        dateSelected = new ListSorterIconViewModel<>(false, ListSorterModel.ListSorterType.DATE, embeddedDynamicObservationModels, getByDateComparator());
        citizenSelected = new ListSorterIconViewModel<>(false, ListSorterModel.ListSorterType.CITIZEN_NAME, embeddedDynamicObservationModels, getByCitizenComparator());
        ListSorterIconViewModel.setMutuallyExclusiveSortIcons(dateSelected, citizenSelected);
    }

    @Override
    protected DynamicObservationListModel loadDataForReadOnly(AbstractNavigationParameter abstractNavigationParameter)
            throws ServiceException
    {
        // -1 * 7 gives -7, so for an aligned current date D the value passed to the service is D
        // minus seven days.
        Date seventDaysAgo = DateUtil.addDays(DateUtil.createAlignedDate(new Date()), -1 * 7);
        List<DynamicObservationContainer> dynamicObservationContainers = dynamicObservationService.getDynamicObservationsForPractitioner(seventDaysAgo);
        DynamicObservationListModel dynamicObservationListModel = new DynamicObservationListModel();
        dynamicObservationListModel.setDynamicObservationContainers(dynamicObservationContainers);
        return dynamicObservationListModel;
    }

    @Override
    protected void modelToViewModel(DynamicObservationListModel dynamicObservationListModel)
    {
        List<EmbeddedDynamicObservationModel> embeddedDynamicObservationModelList = new ArrayList<>();
        for (DynamicObservationContainer dynamicObservationContainer : dynamicObservationListModel.getDynamicObservationContainers())
        {
            // Editing is switched off on each observation before its view model is built, so this
            // overview shows the observations without editing.
            dynamicObservationContainer.getObservation().setEditEnabled(false);
            // Each container gets a fresh embedded model from the provider; the results are
            // collected aside and swapped into the shared list with one replaceAll call after the
            // loop.
            EmbeddedDynamicObservationModel model = dynamicObservationViewModelProvider.create();
            model.initializeDynamicObservationForView(dynamicObservationContainer);
            embeddedDynamicObservationModelList.add(model);
        }
        embeddedDynamicObservationModels.replaceAll(embeddedDynamicObservationModelList);

        // Touches the icon for the remembered key again, so the new contents go through the same
        // sort icon that was chosen before the reload.
        setSelectedFilter(currentlySortedBy);
    }

    /**
     * Returns the ObservableItems form of the shared list for the view to bind to, rather than the
     * ObservableArrayList field itself.
     */
    public ObservableItems<EmbeddedDynamicObservationModel> getEmbeddedDynamicObservationModels()
    {
        return embeddedDynamicObservationModels.getObservableItems();
    }

    /**
     * Orders two entries with DynamicObservationCompareUtil on their wrapped observations; the
     * citizen comparator makes the same call as its tie-breaker.
     */
    private static Comparator<EmbeddedDynamicObservationModel> getByDateComparator()
    {
        return (model, otherModel) -> DynamicObservationCompareUtil.compareDynamicObservations(
                model.getDynamicObservationModel().getObservation(),
                otherModel.getDynamicObservationModel().getObservation());
    }

    private static Comparator<EmbeddedDynamicObservationModel> getByCitizenComparator()
    {
        // Sorts by the citizen's official name text, and within one name by the same observation
        // comparison the date sort uses, so one citizen's entries appear in date-comparator order.
        return new AlphabeticComparator<EmbeddedDynamicObservationModel>()
        {
            @Override
            protected String getCompareText(EmbeddedDynamicObservationModel embeddedDynamicObservationModel)
            {
                // When Citizen.wrap yields null, the compare text is null, and
                // AlphabeticComparator decides where such entries fall.
                Citizen citizen = Citizen.wrap(embeddedDynamicObservationModel.getDynamicObservationModel().getObservation().getCitizen().getResource(CuraCitizen.class));
                return citizen == null ? null : citizen.getOfficialNameDisplay();
            }

            @Override
            public int compare(EmbeddedDynamicObservationModel model, EmbeddedDynamicObservationModel otherModel)
            {
                int compareResult = super.compare(model, otherModel);
                if (compareResult == 0)
                {
                    // Same citizen name: fall back to ordering by observation
                    return DynamicObservationCompareUtil.compareDynamicObservations(
                            model.getDynamicObservationModel().getObservation(),
                            otherModel.getDynamicObservationModel().getObservation());
                }
                else
                {
                    return compareResult;
                }
            }
        };
    }

    public ListSorterIconViewModel<EmbeddedDynamicObservationModel> getDateSelected()
    {
        return dateSelected;
    }

    public ListSorterIconViewModel<EmbeddedDynamicObservationModel> getCitizenSelected()
    {
        return citizenSelected;
    }

    /**
     * Touches the icon for the given key and records the key. A null filter throws
     * NullPointerException from the string switch. A string that matches neither constant touches
     * no icon but is still stored in currentlySortedBy and reused on the next load.
     */
    public void setSelectedFilter(String filter)
    {
        switch (filter)
        {
            case SORT_BY_CITIZEN:
                citizenSelected.onIconTouch();
                break;
            case SORT_BY_DATE:
                dateSelected.onIconTouch();
                break;
        }
        currentlySortedBy = filter;
    }

}
