/*
 * Dialog offering two radio options and a comment field. On OK it builds an external-appointment
 * search request covering the navigation parameter's visible date range, with consent set to
 * "true" and override info taken from the chosen option and comment. It then passes the request to
 * the target calendar fragment's external-appointment callback. newInstance stores the navigation
 * parameter, and the instance-state bundle carries it across recreation, while onCreate fetches
 * the view model from the service locator again. getDialogConfiguration binds the header, both
 * radio buttons and the comment box to that view model.
 */
package com.privivio.cura.client.component.calendar.citizen.valuejump;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.calendar.citizen.CitizenCalendarFragment;
import com.privivio.cura.client.component.calendar.citizen.externalappointments.SelectExternalAppointmentsSearchCriteriaCallback;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.appointment.ExternalAppointmentDialogResult;
import com.privivio.cura.client.core.domain.citizenmasterdata.OverrideInfoDTO;
import com.privivio.cura.client.core.navigation.ExternalAppointmentsNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

import javax.annotation.Nullable;

public class NegativeConsentDialogFragment extends SpecializedDialogFragment {

    /**
     * Set through newInstance and kept in a field; onSaveInstanceState keeps it, so it is restored
     * when the fragment is recreated.
     */
    private NavigationParameter navigationParameter;
    private NegativeConsentViewModel viewModel;
    /**
     * Codes written into OverrideInfoDTO.overrideOption: value_jump when the negative-consent
     * radio is selected, explicit_consent when the other one is.
     */
    private static final String VALUE_JUMP = "value_jump";
    private static final String EXPLICIT_CONSENT = "explicit_consent";
    /**
     * Bundle key under which the navigation parameter is saved and restored.
     */
    private static final String NAVIGATION_PARAMETER = "NavigationParameter";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from the service locator; only the navigation parameter is restored
        // from the bundle.
        viewModel = ServiceLocator.get().getNegativeConsentViewModel();
        // On a first start the bundle is null and the parameter set through newInstance stays. On
        // recreation the parameter comes from the bundle.
        if (savedInstanceState != null) {
            navigationParameter = (NavigationParameter) savedInstanceState.getSerializable(NAVIGATION_PARAMETER);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(NAVIGATION_PARAMETER, navigationParameter);
    }

    public static NegativeConsentDialogFragment newInstance(NavigationParameter navigationParameter) {
        NegativeConsentDialogFragment fragment = new NegativeConsentDialogFragment();
        // The parameter travels through a setter rather than fragment arguments, so it is lost on
        // recreation unless onSaveInstanceState stores it.
        fragment.setNavigationParameter(navigationParameter);
        return fragment;
    }

    public void setNavigationParameter(NavigationParameter navigationParameter) {
        this.navigationParameter = navigationParameter;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        View root = LayoutInflater.from(ActivityBase.getCurrentActivity()).inflate(R.layout.fragment_negative_consent, null);
        TextViewAdapter.installViewModel(root, R.id.negative_consent_options_header, viewModel.getNegativeConsentOptionsHeader());
        // Each radio button is bound to its own view model; getOverrideInfo later reads both
        // values to choose the override code.
        RadioButtonAdapter.installViewModel(root, R.id.negative_consent_option, viewModel.getNegativeConsentOption());
        RadioButtonAdapter.installViewModel(root, R.id.explicit_consent_option, viewModel.getExplicitConsentOption());
        EditTextAdapter.installViewModel(root, R.id.negative_consent_comment, viewModel.getNegativeConsentComment());

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
        builder.view(root);
        builder.fullWidth(false);
        builder.dialogTitle(R.string.negative_consent_title);
        builder.readOnly(false);
        // The OK button gets its own label instead of the default one.
        builder.okLabel(R.string.negative_consent_button);
        return builder.build();
    }

    @Override
    protected boolean doOkAction() {
        // Assumes the parameter is an ExternalAppointmentsNavigationParameter. Any other type
        // throws ClassCastException.
        ExternalAppointmentsNavigationParameter param = (ExternalAppointmentsNavigationParameter) navigationParameter;
        // The search covers the first to the last visible date and excludes cancelled
        // appointments. Consent is sent as the string "true" whichever option is chosen; only the
        // override info tells the two options apart.
        ExternalAppointmentDialogResult dialogResult = new ExternalAppointmentDialogResult()
                .setStartDate(param.getFirstVisibleDate().getTime())
                .setEndDate(param.getLastVisibleDate().getTime())
                .setIncludeCancelledAppointments(false)
                .setConsent(Boolean.TRUE.toString())
                .setOverrideInfo(getOverrideInfo());

        getExternalAppointmentCallback().search(dialogResult);
        return true;
    }

    private SelectExternalAppointmentsSearchCriteriaCallback getExternalAppointmentCallback() {
        Fragment targetFragment = getTargetFragment();
        return targetFragment instanceof CitizenCalendarFragment ? ((CitizenCalendarFragment) targetFragment).getSelectExternalAppointmentCallback() : null;
    }

    private OverrideInfoDTO getOverrideInfo() {
        OverrideInfoDTO overrideInfo = new OverrideInfoDTO();
        // The negative-consent radio wins if both values read true. If neither does,
        // overrideOption stays unset.
        if (viewModel.getNegativeConsentOption().getValue()) {
            overrideInfo.overrideOption = VALUE_JUMP;
        } else if (viewModel.getExplicitConsentOption().getValue()) {
            overrideInfo.overrideOption = EXPLICIT_CONSENT;
        }
        // A null comment leaves the DTO's comment field at its default; any other value, including
        // empty text, is copied.
        if (viewModel.getNegativeConsentComment().getValue() != null) {
            overrideInfo.comment = viewModel.getNegativeConsentComment().getValue();
        }

        return overrideInfo;
    }
}
