/*
 * Activity that hosts multiplatform Compose UI in a single ComposeView. Its content route comes
 * from the current navigation parameter. It also adapts edge-to-edge insets so the bottom inset
 * gives way to the keyboard. It serves the UI's audio-recording permission requests by storing the
 * caller's callback, starting the request through AndroidDevicePermissionsService and later
 * completing or dropping that pending callback. The toolbar variant depends on whether a citizen
 * context is active.
 */
package com.privivio.cura.client.component.multiplatformui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.AndroidDevicePermissionsService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.multiplatformui.coreui.permission.IMultiplatformUIDevicePermissionCallback;
import com.privivio.cura.kotlin.multiplatformui.coreui.permission.IMultiplatformUIDevicePermissionRequester;
import com.privivio.cura.kotlin.multiplatformui.curauimainapp.AndroidMultiplatformUIMainAppKt;

@NavigationName(NavigationNameValue.MULTIPLATFORM_UI)
public class MultiplatformUIActivity extends ActivityBase implements EdgeToEdgeCompliant, IMultiplatformUIDevicePermissionRequester {

    /**
     * Registered in a field initializer because androidx requires result launchers to be
     * registered before the activity is started. Its results go to the same handler as the
     * service's direct callback.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::requestPermissionResult);

    private final ResourceManager resourceManager = CoreServiceLocator.get().getResourceManager();
    private final DialogService dialogService = CoreServiceLocator.get().getDialogService();

    /**
     * Callback of the one pending permission request; null means no request is pending.
     */
    private IMultiplatformUIDevicePermissionCallback permissionGrantedCallback = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiplatform_ui_dialog_activity);
        updateSystemBarsSpacing();

        // If the parameter is missing or of another type, no Compose content is set, but the
        // toolbar below is still installed.
        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
        if (navigationParameter != null && navigationParameter instanceof MultiplatformUINavigationParameter) {
            MultiplatformUINavigationParameter multiplatformUINavigationParameter =
                    (MultiplatformUINavigationParameter) navigationParameter;

            ComposeView multiplatformUIComposeView = findViewById(R.id.multiplatform_ui_dialog_compose_view);

            // This activity is passed as the permission requester, so audio permission requests
            // from the Compose UI arrive at requestAudioRecoringPermission.
            AndroidMultiplatformUIMainAppKt.setMultiplatformUIMainAppComposableContent(
                    ServiceLocator.get().getMultiplatformUIMainApp(), multiplatformUIComposeView,
                    multiplatformUINavigationParameter.getMultiplatformUINavigationRoute(),
                    this);
        }

        if (ServiceLocator.get().getCitizenContext().isInCitizenContext()) {
            installToolbarCitizenContextForMultiplatformUI(R.id.action_context_top_toolbar);
        } else {
            installToolbarNoCitizenContextForMultiplatformUI(R.id.action_context_top_toolbar);
        }
    }

    @Override
    public Integer getHeaderViewId() {
        return R.id.appBarLayout;
    }

    @Override
    public Integer getProtectionLayoutId() {
        return R.id.protectionLayout;
    }

    @Override
    public int getProtectionLayoutColor() {
        return getColor(com.privivio.cura.client.androidcore.R.color.curaColorPrimary);
    }

    @Override
    public Insets getSystemBarsInsets(WindowInsetsCompat insets) {
        // Display cutouts are merged with the system bars so content also stays clear of notches.
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                | WindowInsetsCompat.Type.displayCutout());
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

        // Subtracts the keyboard height so the bottom padding is not doubled while the IME is
        // open. For example, a 48px navigation bar with a 300px keyboard gives max(48 - 300, 0) =
        // 0, and with no keyboard it gives 48.
        int bottomInsetMinusKeyboardInset = Math.max(systemBarsInsets.bottom - imeInsets.bottom, 0);

        return Insets.of(
                systemBarsInsets.left,
                systemBarsInsets.top,
                systemBarsInsets.right,
                bottomInsetMinusKeyboardInset
        );
    }

    @Override
    public void requestAudioRecoringPermission(IMultiplatformUIDevicePermissionCallback permissionGrantedCallback) {

        // Stored before the request starts so that the result handler finds it whichever path
        // delivers the result. A second request made before the first result replaces the earlier
        // callback.
        this.permissionGrantedCallback = permissionGrantedCallback;

        AndroidDevicePermissionsService.requestPermission(dialogService, resourceManager, permissionLauncher,
                this::requestPermissionResult, PackageManager.FEATURE_MICROPHONE, Manifest.permission.RECORD_AUDIO,
                false);
    }

    /**
     * Handles both the launcher result and the service's direct callback. A result that arrives
     * while no request is pending, for example after the activity was recreated, is ignored.
     */
    private void requestPermissionResult(boolean permissionGranted) {
        // Read into a local variable so the rest of the method works on one value even though the
        // field is cleared at the end.
        IMultiplatformUIDevicePermissionCallback currentPermissionGrantedCallback = this.permissionGrantedCallback;

        if (currentPermissionGrantedCallback == null) {
            return;
        }

        if (permissionGranted) {
            currentPermissionGrantedCallback.permissionGranted();
        } else {
            // On denial the caller's callback is not invoked; the user is instead shown the
            // settings dialog.
            AndroidDevicePermissionsService.showPermissionSettingsDialog(resourceManager, this, false);
        }

        // Cleared after handling, so a second result for the same request, for example from both
        // the launcher and the direct callback, is ignored.
        this.permissionGrantedCallback = null;
    }
}
