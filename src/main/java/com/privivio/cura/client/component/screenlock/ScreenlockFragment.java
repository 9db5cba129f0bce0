/*
 * Builds the screenlock screen by binding its widgets to a ScreenlockViewModel, then either
 * restores a saved lock model or starts a fresh lock. The pincode field's Enter or Done key
 * triggers the same unlock action as the unlock button. The lock model is saved across recreation
 * once it has been loaded, and the typed pincode is cleared whenever the fragment pauses.
 */
package com.privivio.cura.client.component.screenlock;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class ScreenlockFragment extends Fragment {

	/**
	 * Bundle key under which the serialized ScreenlockModel is stored and looked up.
	 */
	private static final String MODEL_OBJECT = "MODEL_OBJECT";

	private ScreenlockViewModel viewModel;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.screenlock_fragment, container, false);

		viewModel = ServiceLocator.get().getScreenlockViewModel();

		TextViewAdapter.installViewModel(root, R.id.screenlock_user_name, viewModel.getUserNameViewModel());
		EditTextAdapter.installViewModel(root, R.id.screenlock_pincode, viewModel.getPincodeViewModel());
		ButtonAdapter.installViewModel(root, R.id.screenlock_unlock, viewModel.getUnlockButtonViewModel());
		// The logout button drives the change-user callback, which audit-logs the event before
		// logging out.
		ButtonAdapter.installViewModel(root, R.id.screenlock_logout, viewModel.getChangeUserButtonViewModel());
		TextViewAdapter.installViewModel(root, R.id.screenlock_invalid_pincode, viewModel.getValidationViewModel());

		if (savedInstanceState != null && savedInstanceState.containsKey(MODEL_OBJECT)) {
			// The view model casts this back to a ScreenlockModel, disables the pincode field and
			// unlock button when fewer than one guess remains, and shows the error text again
			// after an invalid guess.
			viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
		}
		else {
			// Forces a logout when no user is logged in; otherwise it locks the tablet in the
			// background and fills the widgets when the model arrives.
			viewModel.initialize();
		}

		TextView textView = root.findViewById(R.id.screenlock_pincode);
		textView.setOnEditorActionListener((v, actionId, event) -> {
			// IME_NULL covers the hardware Enter key; either action fires only on key down or with
			// no event, so one key press does not unlock twice.
			if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
				viewModel.getUnlockButtonViewModel().click();
				return true;
			}

			// Returning false leaves any other editor action to the view's default handling.
			return false;
		});

		return root;
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// This stays null until the background lock task has delivered a model, so nothing is
		// saved then and a recreated fragment calls initialize again.
		if (viewModel.getSaveInstanceState() != null) {
			outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clears the typed pincode so it does not stay in the field after the screen is left.
		viewModel.clearPincode();
	}
}
