/*
 * Renders the citizen functioning-condition card as a list of area item views, and keeps each
 * item's expanded details in step with the card's collapse/expand switcher. Clicking the heading
 * is passed to the card view model. Each item view is built by FunctioningConditionCardView with a
 * visibility model seeded from the switcher's current state. While the item view is attached to a
 * window, switcher changes flip that model between visible and gone.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.beans.PropertyChangeListener;

public class CitizenFunctioningConditionCard
		extends
        AbstractCitizenContextCardListView<FunctioningConditionCardViewModel, FunctioningConditionAreaViewModel> {

    public CitizenFunctioningConditionCard(Context context) {
		super(context);
	}

	public CitizenFunctioningConditionCard(Context context,FunctioningConditionCardViewModel viewModel) {
		super(context,viewModel,R.string.functional_ability_evaluation);
	}

	@Override
	protected View.OnClickListener getHeaderClickListener() {
		// The header listener only forwards to onHeadingClicked, which navigates to the
		// functioning-condition list.
		return new


				View.OnClickListener() {

					@Override
					public void onClick(View v) {
						viewModel.onHeadingClicked();
					}
				};

	}

    @Override
    protected View createItemView(ViewGroup viewGroup, LayoutInflater inflater, FunctioningConditionAreaViewModel itemModel) {

        // Seeded from the current switcher state: details start visible when the switcher shows
        // MAIN_VIEW and hidden otherwise, so a freshly built item matches the card's state.
        VisibilityAndEnablementViewModel expandedVisibilityAndEnablementViewModel = VisibilityAndEnablementViewModel
				.createBasedOnBoolean(viewModel.getCollapseExpandViewModel().getState() == ViewSwitcherViewModel.ViewType.MAIN_VIEW);

        View view = FunctioningConditionCardView.createView(viewGroup,inflater,itemModel,expandedVisibilityAndEnablementViewModel);

        // A listener is created for each item view and is subscribed to the card's switcher only
        // while the item view is attached to a window.
        final PropertyChangeListener switcherListener = evt -> {
            // Switching to ALTERNATIVE_VIEW hides the details and any other value shows them; the
            // view is then invalidated so it redraws with the new visibility.
            expandedVisibilityAndEnablementViewModel.setGone(evt.getNewValue() == ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
            view.invalidate();

        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Re-reads the switcher state on attach because changes made while the view was
                // detached never reached the listener.
                expandedVisibilityAndEnablementViewModel.setGone(
                        viewModel.getCollapseExpandViewModel().getState() == ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
                viewModel.getCollapseExpandViewModel().getViewSwitcherModel().addPropertyChangeListener(switcherListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unsubscribing drops the switcher's reference to the listener, and with it the
                // view the listener captures.
                viewModel.getCollapseExpandViewModel().getViewSwitcherModel().removePropertyChangeListener(switcherListener);
            }
        });
        return view;
    }
}
