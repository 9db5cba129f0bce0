/*
 * Generic list view for assessment-conditions cards that turns each row model into an inflated
 * area or condition row. Each row binds its header and unfinished-documentation views, forwards
 * clicks to the card view model and inflates a subclass-chosen details layout into a stub. A row's
 * content visibility follows the card's collapse/expand switcher through a listener that is
 * subscribed only while the row is attached. Subclasses supply the condition details layout and
 * binding, and may opt in to area details.
 */
package com.privivio.cura.client.component.assessmentconditions.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.beans.PropertyChangeListener;

public abstract class AssessmentConditionsCardListView<V1 extends ValueSetDeclaration, V2 extends ValueSetDeclaration, D extends AssessmentConditionDTO<V1, V2>, M extends AssessmentConditionsCardViewModel<V1, V2, D, I, H>, H extends AssessmentConditionsCardAreaViewModel<V1, V2, D>, I extends AssessmentConditionsCardConditionViewModel<V1, V2, D>> extends AbstractCitizenContextCardListView<M, AssessmentConditionsCardPositionViewModel> {
    /**
     * Context-only constructor is passed straight to the base list view, with no view model or
     * header text.
     */
    protected AssessmentConditionsCardListView(Context context) {
        super(context);
    }

    protected AssessmentConditionsCardListView(Context context, M viewModel, int headerTextResourceId) {
        super(context, viewModel, headerTextResourceId);
    }

    /**
     * Row models other than the area and condition types are rejected with an
     * IllegalArgumentException.
     */
    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, AssessmentConditionsCardPositionViewModel positionViewModel) {
        View view;

        // The row starts out visible or gone depending on whether the card is in MAIN_VIEW when
        // the row is created; attaching resyncs it.
        VisibilityAndEnablementViewModel visibilityAndEnablementViewModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(viewModel.getCollapseExpandViewModel().getState() == ViewSwitcherViewModel.ViewType.MAIN_VIEW);

        if (positionViewModel instanceof AssessmentConditionsCardAreaViewModel) {
            view = inflater.inflate(R.layout.assessment_conditions_card_area, parent, false);
            // Unchecked cast: relies on the card's area rows being of the subclass's H type.
            H areaViewModel = (H) positionViewModel;
            TextViewAdapter.installViewModel(view, R.id.area_header, areaViewModel.areaHeaderViewModel);
            UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(view, areaViewModel.unfinishedDocumentationViewModel);

            // Header clicking
            view.setOnClickListener(click -> viewModel.onAreaHeaderClick(areaViewModel));

            // Area details are only inflated when the subclass opts in; by default area content is
            // hidden.
            if (isAreaNotesSupportedAndNotGone(areaViewModel)) {
                VisibilityAdapter.installViewModel(view, R.id.area_content, visibilityAndEnablementViewModel);
                ViewStub areaDetails = view.findViewById(R.id.area_details);
                areaDetails.setLayoutResource(getCardAreaDetailsLayout());
                // Reuses the stub id for the inflated layout so subclass binding can still find it
                // by R.id.area_details.
                areaDetails.setInflatedId(R.id.area_details);
                areaDetails.inflate();
                createItemViewForAreaDetails(view, areaViewModel);
            } else {
                // Area rows without notes get a permanently gone content model, so the
                // collapse/expand listener has no visible effect on them.
                VisibilityAdapter.installViewModel(view, R.id.area_content, VisibilityAndEnablementViewModel.createGone());
            }

        } else if (positionViewModel instanceof AssessmentConditionsCardConditionViewModel) {
            view = inflater.inflate(R.layout.assessment_conditions_card_condition, parent, false);
            I conditionViewModel = (I) positionViewModel;
            TextViewAdapter.installViewModel(view, R.id.condition_header, conditionViewModel.conditionHeaderViewModel);
            UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(view, conditionViewModel.unfinishedDocumentationViewModel);
            // The same unfinished model drives both the icon and a text-only view on condition
            // rows, unlike area rows.
            UnfinishedDocumentationAdapter.installUnfinishedDocumentationModelTextOnly(view, conditionViewModel.unfinishedDocumentationViewModel);

            // Header clicking
            view.setOnClickListener(click -> viewModel.onConditionHeaderClick(conditionViewModel));

            VisibilityAdapter.installViewModel(view, R.id.condition_content, visibilityAndEnablementViewModel);
            ViewStub conditionDetails = view.findViewById(R.id.condition_details);
            conditionDetails.setLayoutResource(getCardConditionDetailsLayout());
            conditionDetails.setInflatedId(R.id.condition_details);
            conditionDetails.inflate();
            createItemViewForConditionDetails(view, conditionViewModel);

        } else {
            throw new IllegalArgumentException(positionViewModel.getClass().getSimpleName() + " is not supported");
        }

        // A listener is created for every row and is subscribed to the card's switcher only while
        // the row is attached to a window.
        final PropertyChangeListener switcherListener = pce -> {
            // Hidden only for ALTERNATIVE_VIEW; any other new value shows the content.
            visibilityAndEnablementViewModel.setGone(pce.getNewValue() == ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);

            // Redraw after the visibility change
            view.invalidate();
        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Resyncs on attach because switcher changes made while the row was detached were
                // not heard.
                visibilityAndEnablementViewModel.setGone(
                        viewModel.getCollapseExpandViewModel().getState() == ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
                viewModel.getCollapseExpandViewModel().getViewSwitcherModel().addPropertyChangeListener(switcherListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unsubscribing on detach keeps the switcher from holding and updating rows that
                // are no longer on screen.
                viewModel.getCollapseExpandViewModel().getViewSwitcherModel().removePropertyChangeListener(switcherListener);
            }
        });

        return view;
    }

    /**
     * Default false keeps the -1 layout below from ever being used; a subclass returning true must
     * also supply a real layout and binding.
     */
    protected boolean isAreaNotesSupportedAndNotGone(H area) {
        return false;
    }

    protected int getCardAreaDetailsLayout() {
        return -1;
    }

    /**
     * No-op by default; only called after the area details stub has been inflated.
     */
    protected void createItemViewForAreaDetails(View itemView, H area) {

    }

    /**
     * Called after the condition details layout from getCardConditionDetailsLayout has been
     * inflated into the row.
     */
    protected abstract void createItemViewForConditionDetails(View itemView, I condition);

    protected abstract int getCardConditionDetailsLayout();

    /**
     * A click on the card header goes to the view model's onCardHeaderClick.
     */
    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return l -> viewModel.onCardHeaderClick();
    }
}
