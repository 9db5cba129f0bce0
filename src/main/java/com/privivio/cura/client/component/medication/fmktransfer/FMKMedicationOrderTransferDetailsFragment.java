/*
 * Read-only details panel for one part of an FMK medication order during transfer. Each instance
 * gets its view model from the service locator. It either restores that model from the saved
 * bundle or fills it from the current activity's prefill navigation parameter, using its own tag
 * to decide whether it shows the as-needed part. It then binds the view model's texts,
 * visibilities and dosage-instruction list to the inflated layout. An info icon asks the view
 * model to show the FMK details.
 */
package com.privivio.cura.client.component.medication.fmktransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrderPrefillNavigationParameter;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

public class FMKMedicationOrderTransferDetailsFragment extends Fragment
{
    /**
     * Resolves to this fragment class's fully qualified name through the anonymous class's
     * enclosing class. It serves as the bundle key for the view model's saved state.
     */
    private static final String MODEL_OBJECT = new Object() {}.getClass().getEnclosingClass().getName();
    /**
     * Set in onCreateView and read again in onSaveInstanceState and in the info button callback.
     */
    private FMKMedicationOrderTransferViewModel viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View result = inflater.inflate(R.layout.fragment_fmk_medication_order_transfer, container, true);

        // The view model comes from the service locator rather than being created here; its
        // content is set just below.
        viewModel = ServiceLocator.get().getFMKMedicationOrderTransferViewModel();

        if (savedInstanceState != null)
        {
            // Restore state when activity is destroyed by operation system (low memory etc...)
            viewModel.setSaveState(savedInstanceState.getSerializable(MODEL_OBJECT));
        }
        else
        {
            // The parameter is read from the currently active activity, not from this fragment's
            // arguments.
            NavigationParameter param = ActivityBase.getCurrentActivity().getNavigationParameter();

            // Any other parameter type, null included, is rejected, because the order and its
            // conversion problems are read from it.
            if (!(param instanceof MedicationOrderPrefillNavigationParameter))
            {
                throw new IllegalArgumentException("Navigation param must be a fmkmedication order: " + param);
            }

            MedicationOrderPrefillNavigationParameter prefillParam = (MedicationOrderPrefillNavigationParameter) param;

            // One fragment class serves both parts. A tag equal to the PN details tag string marks
            // the as-needed part; any other tag, or none (null never equals the string), gives the
            // structured one.
            final boolean asNeeded = this.getString(R.string.fmk_medication_transfer_tag_pn_details).equals(
                    this.getTag());

            // Set data in fresh viewmodel
            viewModel.setModelContent(prefillParam.getFmkMedicationOrder(), asNeeded,
                                      prefillParam.getConverted().getConversionProblems());

        }

        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_treatment_period,
                                         viewModel.getTreatmentPeriodViewModel());
        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_prescribing_doctor,
                                         viewModel.getPrescribingDoctorViewModel());

        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_withdrawn_text,
                                         viewModel.getWithdrawnViewModel());
        // The withdrawn, pause and conversion-problem boxes each take their visibility from the
        // same view model that supplies their text.
        VisibilityAdapter.installViewModel(result, R.id.fmk_medication_order_details_withdrawn,
                                           viewModel.getWithdrawnViewModel().getVisibilityAndEnablementViewModel());

        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_drug, viewModel.getDrugViewModel());
        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_ingredient,
                                         viewModel.getIngredientViewModel());
        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_form, viewModel.getFormViewModel());
        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_route, viewModel.getRouteViewModel());
        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_unit, viewModel.getUnitViewModel());
        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_strength,
                                         viewModel.getStrengthViewModel());
        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_indication,
                                         viewModel.getIndicationViewModel());
        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_atc, viewModel.getAtcViewModel());
        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_dosagetype,
                                         viewModel.getDosageTypeViewModel());

        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_pause_text,
                                         viewModel.getPauseInfoViewModel());
        VisibilityAdapter.installViewModel(result, R.id.fmk_medication_order_details_pause,
                                           viewModel.getPauseInfoViewModel().getVisibilityAndEnablementViewModel());

        TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_details_convert_problem_text,
                                         viewModel.getConversionProblemsViewModel());
        VisibilityAdapter.installViewModel(result, R.id.fmk_medication_order_details_convert_problem,
                                           viewModel.getConversionProblemsViewModel().getVisibilityAndEnablementViewModel());

        // Builds one child row for each entry of the dosage instruction list, using the view
        // action defined below.
        LinearLayoutListAdapter.installAdapter(result, R.id.fmk_medication_order_dosage_instructions,
                                               viewModel.getDosageInstructionList(),
                                               getCreateDosageInstructionViewAction());

        // The info icon is drawn in the primary text color, and a click calls showFMKDetails on
        // the view model.
        IconicsImageViewAdapter.installColoredIcon(result, R.id.fmk_medication_order_details_button,
                                                   CommunityMaterial.Icon2.cmd_information_outline,
                                                   com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary,
                                                   new ButtonViewModel(new ButtonViewModelCallback()
                                                   {
                                                       @Override
                                                       public void onClick()
                                                       {
                                                           viewModel.showFMKDetails();
                                                       }
                                                   }));

        return result;
    }


    /**
     * Inflates one dosage instruction row without attaching it to the parent, binds its start
     * date, end date and dosage text, and returns it to the list adapter.
     */
    private LinearLayoutListAdapter.CreateListItemViewAction<FMKDosageInstructionViewModel> getCreateDosageInstructionViewAction()
    {
        return new LinearLayoutListAdapter.CreateListItemViewAction<FMKDosageInstructionViewModel>()
        {
            @Override
            public View createView(ViewGroup parent, LayoutInflater inflater, FMKDosageInstructionViewModel viewModel)
            {
                View result = inflater.inflate(R.layout.item_fmk_medication_order_transfer_dosage_instruction, parent,
                                               false);

                TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_dosage_start,
                                                 viewModel.getDosageStartViewModel());
                TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_dosage_end,
                                                 viewModel.getDosageEndViewModel());
                TextViewAdapter.installViewModel(result, R.id.fmk_medication_order_dosage_long_text,
                                                 viewModel.getDosageViewModel());

                return result;
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Stores the view model's save state under MODEL_OBJECT so that onCreateView can restore
        // it through setSaveState.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
        super.onSaveInstanceState(outState);
    }
}
