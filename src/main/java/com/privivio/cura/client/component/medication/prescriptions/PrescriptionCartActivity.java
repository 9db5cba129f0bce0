/*
 * Hosts the cart fragment and relays activity-level events to it. System back presses,
 * package-details results for request code 0, and the post-relogin callback are each forwarded to
 * the fragment, which is looked up by its layout id every time. The toolbar citizen context is
 * installed right after the layout is set, because it needs the toolbar views that the layout
 * provides.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsResult;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.ActivityTaskToInvokeAfterNspRelogin;

/**
 * The activity hosting the PrescriptionCartFragment.
 */
@NavigationName(NavigationNameValue.PRESCRIPTIONS_CART)
public class PrescriptionCartActivity extends ActivityBase implements ActivityTaskToInvokeAfterNspRelogin{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescriptions_cart);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

        // Registering an enabled callback with this activity as lifecycle owner replaces the
        // default back behaviour. The activity does not finish itself here; whether the screen
        // closes is left to the fragment's back action.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getFragment().onBackPressedCallbackAction();
                // The slide-in-left and slide-out-right transition is applied after the fragment's
                // action, so it animates any navigation that the action started.
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK is handled; every other result just goes on to super.
        // The data intent must be non-null and must hold a PackageDetailsResult under
        // EXTRA_RETURN_RESULT. Otherwise the dereference or the cast throws.
        if ((requestCode == 0) && (resultCode == RESULT_OK)) {
            PackageDetailsResult packageDetailsResult = (PackageDetailsResult) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
            getFragment().setPackageDetailsResult(packageDetailsResult);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void invokeActionAfterLogin() {
        getFragment().retrySOSILogin();
    }

    private PrescriptionCartFragment getFragment() {
        // Returns null if no fragment with this id is attached. Every caller dereferences the
        // result directly.
        return (PrescriptionCartFragment) getSupportFragmentManager().findFragmentById(R.id.prescriptions_cart_fragment);
    }
}
