package com.privivio.cura.client.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.resource.ResourceManager;

import java.util.function.Consumer;

/**
 * Static helpers for runtime permissions. They check the grant, the device feature, and send the
 * user to the app's system settings.
 */
public class AndroidDevicePermissionsService {

    /**
     * Method to request or check whether or not we have been granted access to do something.
     * <p>
     * The callback will be supplied with the response, but if the permission is denied the permission popover will not show up again if the user has opted to never ask again.
     * Use {@code showPermissionSettingsDialog} to open a dialog that allows the user to open the system settings to enable the feature.
     *
     * @param dialogService         the dialog service to use
     * @param resourceManager       the resource manager to use
     * @param permissionLauncher    the launcher to use
     * @param callback              the callback to call on reply
     * @param deviceFeature         the name of the device feature to check (emulators will not have certain features)
     * @param requestedPermission   the name of the permission to request
     * @param leaveActivityOnCancel if the request is finished but no feature/permission has been obtained or even requested, should we leave the activity
     */
    public static void requestPermission(
        DialogService dialogService,
        ResourceManager resourceManager,
        ActivityResultLauncher<String> permissionLauncher,
        Consumer<Boolean> callback,
        String deviceFeature,
        String requestedPermission,
        boolean leaveActivityOnCancel
    ) {
        // If the permission is already granted, the callback runs at once and no prompt is shown.
        // Otherwise the answer comes later through the launcher's own result callback.
        if (ActivityCompat.checkSelfPermission(CuraApplication.getApplication(), requestedPermission) == PackageManager.PERMISSION_GRANTED) {
            callback.accept(true);
        } else if (deviceHasSpecificSystemFeature(deviceFeature)) {
            permissionLauncher.launch(requestedPermission);
        } else {
            // The callback is not called on this path. Only the information dialog is shown.
            showNotAccessibleSystemFeatureDialog(dialogService, resourceManager, leaveActivityOnCancel);
        }
    }

    private static boolean deviceHasSpecificSystemFeature(String feature) {
        return CuraApplication.getApplication().getPackageManager().hasSystemFeature(feature);
    }

    private static void showNotAccessibleSystemFeatureDialog(DialogService dialogService, ResourceManager resourceManager, boolean leaveActivityOnCancel) {
        dialogService.showInformation(
            resourceManager.getResource("system_feature_not_accessible_message"),
            resourceManager.getResource("system_feature_not_accessible_title"),
            resourceManager.getResource("ok"),
            confirmed -> {
                // The dialog result is ignored. Leaving the activity depends only on the flag.
                if (leaveActivityOnCancel) {
                    CommonActivityBase.goBack();
                }
            }
        );
    }

    /**
     * For a permission that will no longer be asked for. It offers the app's system settings page,
     * or lets the user cancel.
     */
    public static void showPermissionSettingsDialog(ResourceManager resourceManager, Activity currentActivity, boolean leaveActivityOnCancel) {
        new AlertDialog.Builder(currentActivity)
            .setTitle(resourceManager.getResource("device_permissions_not_granted_title"))
            .setMessage(resourceManager.getResource("device_permissions_not_granted_message"))
            .setPositiveButton(resourceManager.getResource("device_permissions_not_granted_open_settings"), (dialog, which) -> openAppSettings(currentActivity))
            .setNegativeButton(resourceManager.getResource("cancel_meaning_do_something"), (dialog, which) -> {
                if (leaveActivityOnCancel) {
                    CommonActivityBase.goBack();
                }
            })
            .setCancelable(false)
            .show();
    }

    private static void openAppSettings(Activity currentActivity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK opens settings outside the app's task. NO_HISTORY and EXCLUDE_FROM_RECENTS keep
        // it from staying in the back stack or the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // A package URI sends the user to this app's own details page, not to the general settings
        // list.
        intent.setData(Uri.fromParts("package", currentActivity.getPackageName(), null));
        currentActivity.startActivity(intent);
    }
}
