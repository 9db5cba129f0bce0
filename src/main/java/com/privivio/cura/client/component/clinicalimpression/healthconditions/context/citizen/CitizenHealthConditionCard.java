/*
 * Citizen-context card that lists health problem areas and shows or hides each item's expanded
 * detail according to the card's collapse/expand switcher. Taps on the header go to the card view
 * model. Each item view gets its own visibility model, seeded from the switcher state when it is
 * built. That model is kept in sync by a property listener that is added when the view attaches to
 * a window and removed when it detaches, so rows that are off screen stop receiving switcher
 * events.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.beans.PropertyChangeListener;

public class CitizenHealthConditionCard extends AbstractCitizenContextCardListView<HealthConditionCardViewModel, HealthConditionProblemAreaViewModel> {
    public CitizenHealthConditionCard(Context context) {
        super(context);
    }

    public CitizenHealthConditionCard(Context context, HealthConditionCardViewModel viewModel) {
        super(context, viewModel, R.string.health_condition_evaluation);
    }


    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onTouchHeader();
            }
        };
    }


    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, HealthConditionProblemAreaViewModel viewModel) {

        // The model is visible only while the switcher is in MAIN_VIEW, and it is shared by every
        // condition row inside this item view.
        final VisibilityAndEnablementViewModel expandedVisibilityAndEnablementViewModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(
                this.viewModel.getCollapseExpandViewModel().getState() == ViewSwitcherViewModel.ViewType.MAIN_VIEW);

        final View convertView = HealthConditionCardView.createView(parent, inflater, viewModel, expandedVisibilityAndEnablementViewModel);

        // A listener is created for each item view and is subscribed to the card's switcher only
        // while the item view is attached to a window.
        final PropertyChangeListener switcherListener = event -> {
            // Inverse the expected situation here. This is because the expandedView should be not visible if the model is in the alternative state, and vice versa.
            expandedVisibilityAndEnablementViewModel.setGone(event.getNewValue() == ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
            // Forces a redraw so that the new visibility shows at once.
            convertView.invalidate();
        };
        convertView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The state is read again on attach because the switcher may have changed while
                // the view was detached and unsubscribed. Without this read, a reattached row
                // could keep stale visibility.
                expandedVisibilityAndEnablementViewModel.setGone(
                        CitizenHealthConditionCard.this.viewModel.getCollapseExpandViewModel().getState() == ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
                CitizenHealthConditionCard.this.viewModel.getCollapseExpandViewModel().getViewSwitcherModel().addPropertyChangeListener(switcherListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unsubscribing here stops the card's switcher model from keeping a reference to
                // the listener, and so to this row, after the row leaves the window.
                CitizenHealthConditionCard.this.viewModel.getCollapseExpandViewModel().getViewSwitcherModel().removePropertyChangeListener(switcherListener);
            }
        });

        return convertView;
    }
}
