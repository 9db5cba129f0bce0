/*
 * Builds the display state for one request in the overview list. It holds the referral source, the
 * reason, the request date in date-and-time format, an owner label, and one
 * RequestOverviewCaseItemViewModel per case model of the request. Everything is computed once in
 * the constructor. The case list is exposed as observable items, and a separate visibility model
 * hides the case section when the request has no cases.
 */
package com.privivio.cura.client.component.request.overview;

import androidx.annotation.NonNull;

import com.privivio.cura.client.component.request.overview.model.RequestOverviewCaseItemModel;
import com.privivio.cura.client.component.request.overview.model.RequestOverviewRequestItemModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.List;

public class RequestOverviewRequestItemViewModel {

    private final DateLabelWidgetViewModel requestDate = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    private final ObservableArrayList<RequestOverviewCaseItemViewModel> caseViewModels = new ObservableArrayList<>();
    private final LabelWidgetViewModel owner = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel referredFrom;
    private final LabelWidgetViewModel cause;
    private final VisibilityAndEnablementViewModel caseVisibilityModel;

    public RequestOverviewRequestItemViewModel(@NonNull final RequestOverviewRequestItemModel requestOverviewItemModel,
                                               @NonNull final ResourceManager rm) {
        // These two labels take their values directly from the model and, unlike owner, have no
        // visibility model.
        referredFrom = new LabelWidgetViewModel(requestOverviewItemModel.getReferredFrom());
        cause = new LabelWidgetViewModel(requestOverviewItemModel.getReason());

        requestDate.setValue(requestOverviewItemModel.getRequestDate());

        owner.setValueAndChangeVisibility(requestOverviewItemModel.getOwnerName());
        // Presized to the number of case models; the case view models are collected here first so
        // the observable list is filled by one replaceAll call rather than one add per case.
        List<RequestOverviewCaseItemViewModel> caseItemViewModels = new ArrayList<>(requestOverviewItemModel.getCaseModels().size());
        for (RequestOverviewCaseItemModel requestOverviewCaseItemModel : requestOverviewItemModel.getCaseModels()) {
            caseItemViewModels.add(new RequestOverviewCaseItemViewModel(requestOverviewCaseItemModel, rm));
        }
        caseViewModels.replaceAll(caseItemViewModels);
        // Computed after the list is filled: zero case models give GONE, one or more give
        // VISIBLE_AND_ENABLED. It is set once here and does not follow later changes to the list.
        this.caseVisibilityModel = new VisibilityAndEnablementViewModel(caseViewModels.isEmpty() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    }

    public VisibilityAndEnablementViewModel getCaseVisibilityModel() {
        return caseVisibilityModel;
    }

    public LabelWidgetViewModel getCause() {
        return cause;
    }

    public LabelWidgetViewModel getReferredFrom() {
        return referredFrom;
    }

    public LabelWidgetViewModel getOwner() {
        return owner;
    }

    public ObservableItems<RequestOverviewCaseItemViewModel> getCaseViewModels() {
        // Exposes caseViewModels through getObservableItems, the type callers observe for the case
        // rows.
        return caseViewModels.getObservableItems();
    }

    public DateLabelWidgetViewModel getRequestDate() {
        return requestDate;
    }
}
