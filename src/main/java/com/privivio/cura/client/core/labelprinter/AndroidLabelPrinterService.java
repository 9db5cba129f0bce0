/*
 * Prints a text label on a Bluetooth label printer in two stages. previewAndPrintLabel first makes
 * sure the Bluetooth scan and connect permissions are held, and calls itself again once the user
 * grants them. It then renders the text to a white PNG in the label print directory and hands its
 * "file:" URI to a preview dialog. That dialog later calls printPreparedLabel, which runs search,
 * connect and print in a background task and deletes the PNG when the task ends, whether or not
 * printing succeeded. The only mutable field is the permission launcher, which is set for each
 * request and unregistered after its result arrives.
 */
package com.privivio.cura.client.core.labelprinter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.obvovan.sdk.lmprinter.Channel;
import com.obvovan.sdk.lmprinter.OpenChannelError;
import com.obvovan.sdk.lmprinter.PrintError;
import com.obvovan.sdk.lmprinter.PrinterDriver;
import com.obvovan.sdk.lmprinter.PrinterDriverGenerateResult;
import com.obvovan.sdk.lmprinter.PrinterDriverGenerator;
import com.obvovan.sdk.lmprinter.PrinterModel;
import com.obvovan.sdk.lmprinter.PrinterSearchError;
import com.obvovan.sdk.lmprinter.PrinterSearchResult;
import com.obvovan.sdk.lmprinter.PrinterSearcher;
import com.obvovan.sdk.lmprinter.setting.PrintImageSettings;
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.dialogconfigurations.ImageDialogConfiguration;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrintCallback;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidLabelPrinterService implements LabelPrinterService {

    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidLabelPrinterService.class);

    /**
     * Text size and fixed bitmap width in pixels; the text wraps at this width, and the bitmap
     * height follows from the number of wrapped lines.
     */
    private static final float LABEL_BITMAP_TEXT_SIZE = 50f;
    private static final int LABEL_BITMAP_WIDTH = 1000;

    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final Context context;
    private final ResourceManager resourceManager;

    /**
     * Set each time permissions must be requested; the result callback unregisters it once the
     * user's answer arrives.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    @Inject
    public AndroidLabelPrinterService(DialogService dialogService, AsyncExecutor asyncExecutor, Context context, ResourceManager resourceManager) {
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.context = context;
        this.resourceManager = resourceManager;
    }

    /**
     * Returns early while permissions are still pending. The permission callback calls this method
     * again with the same text and callback, so rendering and preview run only once both
     * permissions are held.
     */
    @Override
    public void previewAndPrintLabel(String labelText, LabelPrintCallback callback) {
        //Ensure required bluetooth permissions. Bluetooth will be used when searching for label printers.
        if (!requestRequiredBluetoothPermissionsIfMissing(labelText, callback)) {
            //Required permmissions were not present -> return. When they are given by the user the method that requires them will be called again.
            return;
        }

        //Create bitmap with text - bluetooth permissions ensured
        Bitmap labelBitmap = textAsBitmap(labelText);
        // The random UUID in the name keeps repeated previews from overwriting each other's file.
        // From here on, the preview dialog or the print task owns the file and deletes it.
        File tmpLabelFile = new File(CuraApplication.getApplication().getLabelPrintDirectory().getPath() + "/labelFile_" + UUID.randomUUID() + ".png");
        try {
            tmpLabelFile.createNewFile();
            try (FileOutputStream out = new FileOutputStream(tmpLabelFile)) {
                // PNG is lossless, so the platform ignores the quality value of 100.
                labelBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            // The translator's result is thrown and caught only to hold it as a ServiceException
            // for the error dialog.
            ServiceException serviceException;
            try {
                throw ServiceExceptionTranslater.translateException(e);
            } catch (ServiceException translated) {
                serviceException = translated;
            }
            dialogService.showErrorWhenOnUIThreadWithoutFinishingActivity(serviceException);
            // The partly written file is removed here, since no dialog will take ownership of it.
            deleteFile(tmpLabelFile);
            return;
        }
        // The preview dialog strips the "file:" prefix to get the path back, both for printing and
        // for deleting on cancel. The width comes from an integer resource, and the other two
        // values are zero.
        ImageDialogConfiguration imageDialogConfiguration = new ImageDialogConfiguration("file:" + tmpLabelFile.getPath(), context.getResources().getInteger(R.integer.image_dialog_width_label_print), 0, 0);
        dialogService.showLabelPrintPreview(imageDialogConfiguration, callback);
    }

    /**
     * The callback is wrapped in a lambda that checks for null, so callers may pass none.
     * labelPath must be a plain path without the "file:" prefix, and amount is the number of
     * copies.
     */
    @Override
    public void printPreparedLabel(String labelPath, int amount, LabelPrintCallback labelPrintCallback) {
        printLabelOrHandleError(new File(labelPath), () -> {
            if (labelPrintCallback != null) {
                labelPrintCallback.onLabelPrintSuccess();
            }
        }, amount);
    }

    /**
     * Returns true when both permissions are already held. Otherwise it registers a result
     * callback on the current activity, launches the system request and returns false; the answer
     * arrives later in that callback.
     */
    private boolean requestRequiredBluetoothPermissionsIfMissing(String labelText, LabelPrintCallback callback) {
        //Check permissions are present and ask for user consent if needed. When granted call previewAndPrintLabel again.
        List<String> requiredPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
            requiredPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
            requiredPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }

        if (!requiredPermissions.isEmpty()) {
            //We need to ask for permissions
            requestPermissionLauncher = ActivityBase.getCurrentActivity().getActivityResultRegistry().register(AndroidLabelPrinterService.class.getName(), new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                //Permission result has arrived - check if they are all granted
                boolean permissionsGranted = true;
                // A permission absent from the result map counts as granted; only an explicit
                // false entry for either permission blocks printing.
                if (isGranted.get(Manifest.permission.BLUETOOTH_SCAN) != null && !Boolean.TRUE.equals(isGranted.get(Manifest.permission.BLUETOOTH_SCAN))) {
                    permissionsGranted = false;
                }
                if (isGranted.get(Manifest.permission.BLUETOOTH_CONNECT) != null && !Boolean.TRUE.equals(isGranted.get(Manifest.permission.BLUETOOTH_CONNECT))) {
                    permissionsGranted = false;
                }
                if (permissionsGranted) {
                    //All good
                    previewAndPrintLabel(labelText, callback);
                } else {
                    //Permissions not granted
                    dialogService.showInformation(resourceManager.getResource("bluetooth_permissions_not_granted_message"), resourceManager.getResource("bluetooth_permissions_not_granted_title"), resourceManager.getResource("bluetooth_permissions_not_granted_open_settings"), (bluetoothPermissionSettingsResponse) -> {
                        // A true response from the information dialog opens this app's system
                        // settings page so the user can grant the permissions by hand. The flags
                        // keep that screen out of the history stack and the recents list.
                        if (bluetoothPermissionSettingsResponse) {
                            Intent openSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            openSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            openSettings.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            openSettings.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            openSettings.setData(Uri.fromParts("package", ActivityBase.getCurrentActivity().getPackageName(), null));
                            ActivityBase.getCurrentActivity().startActivity(openSettings);
                        }
                    });
                }
                // Unregistering after every answer, granted or not, lets the next request register
                // the same key afresh.
                if (requestPermissionLauncher != null) {
                    requestPermissionLauncher.unregister();
                }
            });
            // The array holds only the permissions found missing; for example, it holds just
            // connect when scan was already granted.
            requestPermissionLauncher.launch(requiredPermissions.toArray(new String[]{}));
            return false;
        }
        return true;
    }

    /**
     * runBackground does the blocking Bluetooth search and print off the UI thread. onSuccess and
     * onFailure report the outcome, and onFinally deletes the label file in every case, so the
     * file lives exactly as long as the print attempt.
     */
    private void printLabelOrHandleError(File labelFile, LabelPrintCallback labelPrintCallback, int amountOfLabels) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

            @Override
            public Void runBackground() throws LabelPrinterException {
                LOGGER.debug("Label print started. Printing " + amountOfLabels + " label(s)");
                printLabel(labelFile, amountOfLabels);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                LOGGER.debug("Label print completed!");
                if (labelPrintCallback != null) {
                    labelPrintCallback.onLabelPrintSuccess();
                }
            }

            @Override
            public boolean onFailure(ServiceException throwable) {
                // Printer errors already carry a localized title and message, so they are shown
                // directly and reported as handled with true. Any other ServiceException goes to
                // the base class handling.
                if (throwable instanceof LabelPrinterException) {
                    LabelPrinterException labelPrinterException = (LabelPrinterException) throwable;
                    LOGGER.error(labelPrinterException.getMessage());
                    dialogService.showError(labelPrinterException.getDialogMessage(), labelPrinterException.getDialogTitle());
                    return true;
                }
                return super.onFailure(throwable);
            }

            @Override
            public void onFinally() {
                deleteFile(labelFile);
            }
        });
    }

    /**
     * Lays out the text left-aligned, wrapping at the fixed width, with line spacing multiplier 1
     * and no extra spacing. The bitmap height is the layout's total height, so text that wraps
     * onto three lines gives a bitmap about three line heights tall.
     */
    private Bitmap textAsBitmap(String text) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(LABEL_BITMAP_TEXT_SIZE);
        textPaint.setTypeface(Typeface.DEFAULT);

        DynamicLayout layout = new DynamicLayout(text, textPaint, LABEL_BITMAP_WIDTH, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        int width = LABEL_BITMAP_WIDTH;
        int height = layout.getHeight();
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // A new ARGB_8888 bitmap starts fully transparent, so it is filled white before the black
        // text is drawn.
        image.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(image);
        layout.draw(canvas);

        return image;
    }

    /**
     * Runs search, channel opening and printing in sequence. Each SDK error code other than
     * NoError becomes a LabelPrinterException that carries dialog text, which ends the attempt and
     * is shown by onFailure.
     */
    private void printLabel(File labelFile, int amount) throws LabelPrinterException {
        PrinterSearchResult result = PrinterSearcher.startBluetoothSearch(context);
        // The search uses Bluetooth only, which is why previewAndPrintLabel checks the scan and
        // connect permissions before any label is rendered.
        if (result.getError().getCode() != PrinterSearchError.ErrorCode.NoError) {
            throw new LabelPrinterException(result.getError(), resourceManager);
        }

        //Take any label printer of type QL-820NWB and discard the others.
        List<Channel> matchingLabelPrinters = result.getChannels().stream().filter(channel -> (channel.getExtraInfo().get(Channel.ExtraInfoKey.ModelName)) != null && channel.getExtraInfo().get(Channel.ExtraInfoKey.ModelName).replace("-", "_").contains(PrinterModel.QL_820NWB.name())).collect(Collectors.toList());
        // The filter above keeps only channels that have a model name. That name, with hyphens
        // turned into underscores, must contain the name of the model constant the print settings
        // use. Since the test is a substring match, model names with a suffix match too. Exactly
        // one match is required to continue.
        if (matchingLabelPrinters.isEmpty()) {
            throw new LabelPrinterException("No label printer of type QL-820NWB or QL-820NWBc connected to the device.", resourceManager.getResource("label_printer_error_no_printer_connected_dialog_title"), resourceManager.getResource("label_printer_error_no_printer_connected_dialog_message"));
        }
        if (matchingLabelPrinters.size() > 1) {
            // The extra info of each matching printer is joined with blank lines for the log
            // message only; the dialog shows fixed resource text.
            String connectedPrinters = matchingLabelPrinters.stream().map(channel -> channel.getExtraInfo().toString()).collect(Collectors.joining("\n\n"));
            throw new LabelPrinterException("More than one label printer connected to the device. Connected label printers: " + connectedPrinters, resourceManager.getResource("label_printer_error_more_printers_connected_dialog_title"), resourceManager.getResource("label_printer_error_more_printers_connected_dialog_message"));
        }

        // getOnlyElement is reached only with a list of size one, as the two checks above
        // guarantee.
        PrinterDriverGenerateResult driverGenerateResult = PrinterDriverGenerator.openChannel(Iterables.getOnlyElement(matchingLabelPrinters));
        if (driverGenerateResult.getError().getCode() != OpenChannelError.ErrorCode.NoError) {
            throw new LabelPrinterException(driverGenerateResult.getError(), resourceManager);
        }

        PrinterDriver printerDriver = driverGenerateResult.getDriver();

        QLPrintSettings qlPrintSettings = getPrintSettings();

        // The array has one entry per copy, all with the same path: an amount of 3 gives three
        // entries and so three printed labels.
        String[] labelFiles = new String[amount];
        Arrays.fill(labelFiles, labelFile.getPath());

        PrintError printError = printerDriver.printImage(labelFiles, qlPrintSettings);
        if (printError.getCode() != PrintError.ErrorCode.NoError) {
            // The channel is closed before the error is thrown, so a failed print does not leave
            // it open.
            printerDriver.closeChannel();
            throw new LabelPrinterException(printError, resourceManager);
        }
        printerDriver.closeChannel();
    }

    /**
     * Builds new settings for each print: roll label size RollW62, auto cut on, scale mode
     * FitPageAspect, fast quality and normal resolution. The SDK's work path is the same directory
     * that holds the label PNGs.
     */
    private QLPrintSettings getPrintSettings() {
        final QLPrintSettings qlPrintSettings;
        qlPrintSettings = new QLPrintSettings(PrinterModel.QL_820NWB);
        final QLPrintSettings.LabelSize labelSize = QLPrintSettings.LabelSize.RollW62;
        qlPrintSettings.setLabelSize(labelSize);
        qlPrintSettings.setAutoCut(true);
        qlPrintSettings.setScaleMode(PrintImageSettings.ScaleMode.FitPageAspect);
        qlPrintSettings.setWorkPath(CuraApplication.getApplication().getLabelPrintDirectory().getPath());
        qlPrintSettings.setPrintQuality(PrintImageSettings.PrintQuality.Fast);
        qlPrintSettings.setResolution(PrintImageSettings.Resolution.Normal);
        return qlPrintSettings;
    }

    /**
     * Missing files are skipped, so deleting the same label twice does nothing the second time.
     */
    private void deleteFile(File label) {
        if (label.exists()) {
            label.delete();
        }
    }

}
