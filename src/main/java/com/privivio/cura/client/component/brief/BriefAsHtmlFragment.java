/*
 * Binds BriefAsHtmlViewModel to the start-date picker, the appointment-context label and the web
 * view that shows the brief. It also manages an error button that opens the view model's AI error
 * dialog. The button's visibility follows the view model's error flag through a callback that the
 * view model runs on every error-state change.
 */
package com.privivio.cura.client.component.brief;

import android.view.View;
import android.widget.ImageButton;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.WebViewAdapter;

public class BriefAsHtmlFragment extends StandardFragment<BriefAsHtmlViewModel, BriefReadOnlyNavigationParameter> {
    /**
     * Null until installViewAdapters runs; updateErrorButtonVisibility checks for this in case the
     * callback fires earlier.
     */
    private ImageButton aiErrorButton;

    public BriefAsHtmlFragment() {
        super(R.layout.brief_as_html_fragment);
    }

    @Override
    protected void installViewAdapters(View view, BriefAsHtmlViewModel viewModel) {
        DateAndTimePickerAdapter.installViewModel(view, R.id.brief_start_date, this.viewModel.getStartDateViewModel());
        TextViewAdapter.installViewModel(view, R.id.brief_appointment_context, this.viewModel.getAppointmentContextLabelViewModel());
        WebViewAdapter.installViewModel(view, R.id.brief_as_html, this.viewModel.getHtmlContentViewModel());

        aiErrorButton = view.findViewById(R.id.brief_ai_error_button);
        aiErrorButton.setOnClickListener(v -> this.viewModel.showAiErrorDialog());

        // Set up callback for automatic visibility updates
        viewModel.setErrorStateChangeCallback(this::updateErrorButtonVisibility);
        // The callback only runs on later state changes, so the button's initial visibility is set
        // here directly.
        updateErrorButtonVisibility();
    }

    private void updateErrorButtonVisibility() {
        if (aiErrorButton != null) {
            aiErrorButton.setVisibility(viewModel.hasAiError() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected BriefAsHtmlViewModel getViewModel() {
        // Taken from the service locator on each call rather than cached in this fragment.
        return ServiceLocator.get().getBriefAsHtmlViewModel();
    }
}
