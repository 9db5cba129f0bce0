/*
 * Shows a citizen's external effectuations from the FMK medication order service as a sorted list
 * of item view models, with a title and a load-more control. The base overview class calls
 * loadDataForReadOnly to fetch the first page and store the order id, card version and consent. It
 * then calls modelToViewModel to sort the page, rebuild every item, and set the title and the
 * load-more enablement. loadMoreData fetches the next page with the model's pagination token,
 * merges it with the effectuations already held and runs the same rebuild. The three request
 * inputs are saved and restored through ExtraState so that later page requests reuse them.
 */
package com.privivio.cura.client.component.medication.fmkoverview.effectuation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.medication.PrivateOrdersRequestToSeeReason;
import com.privivio.cura.client.core.domain.prescription.ExternalEffectuationFetchDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;
import javax.inject.Provider;

public class ExternalEffectuationsViewModel extends OverviewViewModel<ExternalEffectuationFetchDTO, NavigationParameter> {

    /**
     * Displayed items; replaced as a whole on each rebuild and shrunk one at a time by
     * onDeleteEffectuation.
     */
    private final ObservableArrayList<ExternalEffectuationsItemViewModel> effectuationItemViewModels = new ObservableArrayList<>();
    private final CitizenContext citizenContext;
    /**
     * Asked once per effectuation in modelToViewModel, so every rebuild creates fresh item view
     * models.
     */
    private final Provider<ExternalEffectuationsItemViewModel> provider;
    private final FMKMedicationOrderService fmkMedicationOrderService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    /**
     * Starts gone; only its enablement is changed here, following whether the last response
     * carried a pagination token.
     */
    private final VisibilityAndEnablementViewModel moreDataVisibility = VisibilityAndEnablementViewModel.createGone();
    private final StringViewModel titleViewModel = new StringViewModel();
    /**
     * Set by loadDataForReadOnly or restored by setExtraViewState; medicationOrderId may be null,
     * which selects the loose title and is passed to the service as is.
     */
    private BigDecimal medicationCardVersion;
    private String medicationOrderId;
    private PrivateOrdersRequestToSeeReason consent;

    @Inject
    public ExternalEffectuationsViewModel(CitizenContext citizenContext, Provider<ExternalEffectuationsItemViewModel> provider,
                                          FMKMedicationOrderService fmkMedicationOrderService, AsyncExecutor asyncExecutor,
                                          DialogService dialogService, ResourceManager resourceManager) {
        this.citizenContext = citizenContext;
        this.provider = provider;
        this.fmkMedicationOrderService = fmkMedicationOrderService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        // The title stays empty until the first modelToViewModel sets it.
        titleViewModel.setDisplayText("");
    }

    @Override
    protected ExternalEffectuationFetchDTO loadDataForReadOnly(NavigationParameter parameter) throws ServiceException {
        // The cast fails with ClassCastException if navigation supplies any other
        // NavigationParameter type.
        ExternalEffectuationsNavigationParameter externalEffectuationsNavigationParameter = (ExternalEffectuationsNavigationParameter) parameter;
        medicationCardVersion = externalEffectuationsNavigationParameter.getMedicationCardVersion();
        medicationOrderId = externalEffectuationsNavigationParameter.getMedicationOrderID();
        consent = externalEffectuationsNavigationParameter.getConsent();
        // A null pagination token asks for the first page; the fields are stored first so that
        // loadMoreData and getExtraViewState can reuse them.
        return fmkMedicationOrderService.getFMKEffectuations(citizenContext.getCurrentCitizenReference(), medicationOrderId, null, consent);
    }

    @Override
    protected void modelToViewModel(ExternalEffectuationFetchDTO value) {

        // Sorts the DTO list in place, and this list is the model that loadMoreData later extends.
        // Handover times are compared with the arguments swapped to put the newest first, with
        // missing times placed as DateUtil.compareToNullsLast orders them. Equal times fall back
        // to the FMK identifier, also descending, so the order is the same on every rebuild.
        value.effectuations.sort((fmkeffectuation1, fmkeffectuation2) -> {

            int cmp = DateUtil.compareToNullsLast(fmkeffectuation2.getWhenHandedOver(), fmkeffectuation1.getWhenHandedOver());
            if (cmp != 0) {
                return cmp;
            } else {
                return fmkeffectuation2.getFMKIdentifier().compareTo(fmkeffectuation1.getFMKIdentifier());
            }
        });

        Stream<ExternalEffectuationsItemViewModel> externalEffectuationsItemViewModelStream = value.effectuations.stream().map(externalEffectuation -> {

            ExternalEffectuationsItemViewModel externalEffectuationsItemViewModel = provider.get();
            // Each item gets the shared card version and a callback that removes it from this
            // list.
            externalEffectuationsItemViewModel.initialize(externalEffectuation, medicationCardVersion, this::onDeleteEffectuation);
            return externalEffectuationsItemViewModel;
        });

        List<ExternalEffectuationsItemViewModel> ea = externalEffectuationsItemViewModelStream.collect(Collectors.toList());
        // Replaces all items, so after loadMoreData the whole merged list is rebuilt, not just the
        // new page.
        effectuationItemViewModels.replaceAll(ea);

        // Load more is enabled only while the backend returns a pagination token.
        moreDataVisibility.setEnablement(value.paginationToken != null);

        // fall back to the loaded count when the backend gives no total
        long totalCountFromBackend;

        // Example: 20 loaded with a backend total of 57 passes 20 and 57 to the title; with no
        // total, 20 loaded passes 20 and 20.
        if (value.numerOfEffectuations != null) {
            totalCountFromBackend = value.numerOfEffectuations;
        } else {
            totalCountFromBackend = ea.size();
        }

        // Both resource keys take the loaded count and the total; the order-specific key is used
        // when an order id was given.
        if (this.medicationOrderId != null) {
            titleViewModel.setDisplayText(resourceManager.getResource("fmk_medication_order_effectuations_for_order", ea.size(), totalCountFromBackend));
        } else {
            titleViewModel.setDisplayText(resourceManager.getResource("fmk_medication_order_effectuations_loose", ea.size(), totalCountFromBackend));
        }
    }

    public ObservableItems<ExternalEffectuationsItemViewModel> getEffectuationItemViewModels() {
        return effectuationItemViewModels.getObservableItems();
    }

    /**
     * Removes only the view item; value.effectuations keeps the effectuation, so any later rebuild
     * from the model includes it.
     */
    private void onDeleteEffectuation(ExternalEffectuationsItemViewModel externalEffectuationsItemViewModel) {
        this.effectuationItemViewModels.remove(externalEffectuationsItemViewModel);
    }

    @Override
    protected Serializable getExtraViewState() {
        // Captures the request inputs so that a restored view calls the service with the same
        // order, version and consent.
        return new ExtraState(medicationCardVersion, medicationOrderId, consent);
    }

    @Override
    protected void setExtraViewState(Serializable extraState) {
        // Expects the ExtraState produced by getExtraViewState; any other type fails the cast.
        ExtraState extra = (ExtraState) extraState;
        this.medicationOrderId = extra.medicationOrderId;
        this.medicationCardVersion = extra.medicationCardVersion;
        this.consent = extra.consent;
    }

    public void loadMoreData() {

        CuraProgressAsyncTask2<ExternalEffectuationFetchDTO> loadData = new CuraProgressAsyncTask2<ExternalEffectuationFetchDTO>(dialogService.busyLock()) {
            @Override
            public ExternalEffectuationFetchDTO runBackground() throws ServiceException {
                // Runs in the background with the current model's token, so it needs a model from
                // an earlier load. The new page's list gets the earlier effectuations appended;
                // their order does not matter because modelToViewModel re-sorts.
                ExternalEffectuationFetchDTO additionalData = fmkMedicationOrderService.getFMKEffectuations(citizenContext.getCurrentCitizenReference(), medicationOrderId, getModel().paginationToken, consent);
                additionalData.effectuations.addAll(getModel().effectuations);
                // The merged DTO becomes the model before onSuccess, so its pagination token is
                // the one the next call uses.
                updateModel(additionalData);
                return additionalData;
            }

            @Override
            public void onSuccess(ExternalEffectuationFetchDTO result) {
                // Rebuilds the whole view from the merged result, updating the items, the title
                // counts and the load-more enablement.
                modelToViewModel(result);
            }
        };

        asyncExecutor.executeAsyncTask(loadData);
    }

    public VisibilityAndEnablementViewModel getLoadMoreDataVisibility() {
        return moreDataVisibility;
    }

    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    /**
     * Serializable snapshot of the three request inputs, written by getExtraViewState and read
     * back by setExtraViewState.
     */
    private static class ExtraState implements Serializable {

        private final BigDecimal medicationCardVersion;
        private final String medicationOrderId;
        private final PrivateOrdersRequestToSeeReason consent;

        private ExtraState(BigDecimal medicationCardVersion, String medicationOrderId, PrivateOrdersRequestToSeeReason consent) {
            this.medicationCardVersion = medicationCardVersion;
            this.medicationOrderId = medicationOrderId;
            this.consent = consent;
        }
    }
}
