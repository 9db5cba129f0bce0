/*
 * Carries two kinds of text for one label printing failure: an English message for the log through
 * the ServiceException base, and a localized dialog title and message. The first constructor takes
 * all three directly. Each SDK-error constructor looks up a title and message under keys for its
 * stage (search, opening the channel or printing). It passes the error code name, or for print
 * errors the description, as the message argument.
 */
package com.privivio.cura.client.core.labelprinter;

import com.obvovan.sdk.lmprinter.OpenChannelError;
import com.obvovan.sdk.lmprinter.PrintError;
import com.obvovan.sdk.lmprinter.PrinterSearchError;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;

public class LabelPrinterException extends ServiceException {

    private final String dialogTitle;
    private final String dialogMessage;

    /**
     * Used for the checks the SDK does not report itself, such as finding no matching printer or
     * more than one.
     */
    public LabelPrinterException(String englishMessage, String dialogTitle, String dialogMessage) {
        super(englishMessage);
        this.dialogTitle = dialogTitle;
        this.dialogMessage  = dialogMessage;
    }

    public LabelPrinterException(PrinterSearchError printerSearchError, ResourceManager resourceManager) {
        super("PrinterSearchError. Error code: " + printerSearchError.getCode().name());
        this.dialogTitle = resourceManager.getResource("label_printer_error_printer_search_dialog_title");
        this.dialogMessage = resourceManager.getResource("label_printer_error_printer_search_dialog_message", printerSearchError.getCode().name());
    }

    public LabelPrinterException(OpenChannelError openChannelError, ResourceManager resourceManager) {
        super("OpenChannelError. Error code: " + openChannelError.getCode().name());
        this.dialogTitle = resourceManager.getResource("label_printer_error_open_channel_dialog_title");
        this.dialogMessage = resourceManager.getResource("label_printer_error_open_channel_dialog_message", openChannelError.getCode().name());
    }

    public LabelPrinterException(PrintError printError, ResourceManager resourceManager) {
        super("PrintError. Error description: " + printError.getErrorDescription());
        this.dialogTitle = resourceManager.getResource("label_printer_error_print_dialog_title");
        this.dialogMessage = resourceManager.getResource("label_printer_error_print_dialog_message", printError.getErrorDescription());
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

}
