/*
 * Lets the user pick which log files and image attachments go into an error report, and writes the
 * picked ones into the zip that the base class passes to writeFilesToReportZip. Files arrive
 * through setFiles and are sorted by label; images arrive through addAttachment, are placed first
 * and start out selected. Each entry pairs a checkbox model with a label model. One validator over
 * the shared entry list is attached to logFileViewModel and to the checkbox of each file added by
 * setFiles, and passes once any entry is selected. Image bytes are read through the
 * GetFileInputStream set by setGetFileInputStream, and getState and restoreState turn the entries
 * into serializable records and back.
 */
package com.privivio.cura.client.core.configuration;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportErrorToSystematicViewModel extends AbstractReportToSystematicViewModel {
    /**
     * Records image read failures before a text entry replaces the image in the zip.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ReportErrorToSystematicViewModel.class);

    /**
     * This same list instance is handed to the validator, so later adds, sorts and replacements
     * are visible to it without re-registering anything.
     */
    private final ObservableArrayList<LogFileViewModel> logFiles = new ObservableArrayList<>();
    /**
     * Its validator ignores the boolean it receives and checks the entry list instead.
     */
    private final BooleanViewModel logFileViewModel = new BooleanViewModel();
    private final LogFileViewModelValueViewModelValidator logFileValidator;
    /**
     * Converts an image entry's URI string into a stream during writeFilesToReportZip.
     */
    private GetFileInputStream inputStreamOpener;

    @Inject
    public ReportErrorToSystematicViewModel(ResourceManager resourceManager,
                                            ConfigurationService configurationService,
                                            OkHttpClient okHttpClient,
                                            UserContext userContext) {
        super(resourceManager,
                configurationService,
                okHttpClient,
                userContext);

        logFileValidator = new LogFileViewModelValueViewModelValidator(resourceManager, logFiles);
        logFileViewModel.setViewModelValidators(logFileValidator);
    }

    public void setGetFileInputStream(GetFileInputStream inputStreamOpener) {
        this.inputStreamOpener = inputStreamOpener;
    }

    @Override
    protected void writeFilesToReportZip(ZipOutputStream zipStream) throws IOException {
        // Only used to number the text entries written in place of failed images.
        int failedImages = 0;
        for(LogFileViewModel model : logFiles) {
            if(model.fileViewModel.isSelected()) {
                if(model.type == LogFileViewModel.Type.FILE) {
                    zipStream.putNextEntry(new ZipEntry(model.name));
                    // An IOException here is not caught, so a missing or unreadable log file ends
                    // the whole method and no later entries are written.
                    FileUtils.copyFile(new File(model.file), zipStream);
                    zipStream.closeEntry();
                } else if(model.type == LogFileViewModel.Type.IMAGE) {
                    try {
                        zipStream.putNextEntry(new ZipEntry(model.name));
                        InputStream stream = inputStreamOpener.get(model.file);
                        IOUtils.copy(stream, zipStream);
                        zipStream.closeEntry();
                    } catch (Exception exception) {
                        LOGGER.error("Could not upload image", exception);
                        // The first failed image keeps the name coult_not_write_image.txt; later
                        // ones are numbered, so several failures in one report do not collide.
                        failedImages++;
                        zipStream.putNextEntry(new ZipEntry(failedImages == 1 ? "coult_not_write_image.txt" : "coult_not_write_image_" + failedImages + ".txt"));
                        // The writer is flushed but not closed, because closing a PrintWriter
                        // closes the stream under it, and that would end the zip.
                        PrintWriter writer = new PrintWriter(zipStream);
                        writer.println("Image " + model.name);
                        writer.println(exception.getMessage());
                        writer.flush();
                        zipStream.closeEntry();
                    }
                }
            }
        }
    }

    public ValueViewModel<?> getLogFileViewModel() {
        return logFileViewModel;
    }

    public ObservableItems<LogFileViewModel> getLogFiles() {
        return logFiles.getObservableItems();
    }

    /**
     * Appends to the current entries without clearing them, then re-sorts the whole list, so
     * attachments that addAttachment placed first are sorted in as well. The sort key is the label
     * text, file name plus size, e.g. "app.log (1.50 mb)".
     */
    public void setFiles(List<File> files) {
        for(File file : files) {
            LogFileViewModel model = new LogFileViewModel(file);
            logFiles.add(model);
            // Each file checkbox gets the same shared validator that logFileViewModel uses.
            model.fileViewModel.setViewModelValidators(logFileValidator);
        }
        logFiles.sort(new AlphabeticComparator<LogFileViewModel>() {
            @Override
            protected String getCompareText(LogFileViewModel itemNeverNull) {
                return itemNeverNull.fileLabelViewModel.getValue();
            }
        });
    }

    /**
     * The new entry goes to index 0 and is checked. Size must not be null, because it is unboxed
     * when the label is built.
     */
    public void addAttachment(String attachmentUri, String name, Long size) {
        LogFileViewModel model = new LogFileViewModel(attachmentUri, name, size);
        model.fileViewModel.setValue(true);

        logFiles.add(0, model);
    }

    /**
     * Captures the entries in their current order as an ArrayList, which is Serializable. The
     * opener and the validators are not part of the state.
     */
    public Serializable getState() {
        ArrayList<ReportErrorState> states = new ArrayList<>();

        for(LogFileViewModel model : logFiles) {
            ReportErrorState state = model.getState();
            states.add(state);
        }

        return states;
    }

    /**
     * Expects the list produced by getState. It rebuilds each entry from its record and replaces
     * the whole list in one call.
     */
    public void restoreState(Serializable serializable) {
        ArrayList<ReportErrorState> states = (ArrayList<ReportErrorState>) serializable;
        List<LogFileViewModel> models = new ArrayList<>();

        for(ReportErrorState state : states) {
            models.add(new LogFileViewModel(state));
        }

        logFiles.replaceAll(models);
    }

    /**
     * Plain serializable copy of one entry: its label text, path or URI, type, checkbox state and
     * zip entry name.
     */
    private static final class ReportErrorState implements Serializable {
        public String label;
        public String file;
        public LogFileViewModel.Type type;
        public boolean isSelected;
        public String name;
    }

    public static final class LogFileViewModel {
        /**
         * Entries start unchecked unless a constructor sets the value.
         */
        private final CheckBoxValueWidgetViewModel fileViewModel = new CheckBoxValueWidgetViewModel(false);
        private final LabelWidgetViewModel fileLabelViewModel = new LabelWidgetViewModel();
        /**
         * A filesystem path for FILE entries, or the attachment URI for IMAGE entries.
         */
        private final String file;
        private final Type type;
        /**
         * Used as the zip entry name.
         */
        private final String name;

        /**
         * Restores the saved label as it is, without computing the size again, so the record's
         * file does not need to exist.
         */
        public LogFileViewModel(ReportErrorState state) {
            file = state.file;
            type = state.type;
            name = state.name;
            fileLabelViewModel.setValue(state.label);
            fileViewModel.setValue(state.isSelected);
        }

        public LogFileViewModel(File file) {
            type = Type.FILE;
            this.file=file.getPath();
            name = file.getName();
            // The size in bytes is divided by 1024 twice, so 1572864 bytes becomes "(1.50 mb)".
            // String.format uses the default locale, so the decimal separator can be a comma.
            fileLabelViewModel.setValue(file.getName()+String.format(" (%.2f mb)",file.length()/1024.0f/1024.0f));
        }

        /**
         * Uses the same label format as the File constructor, with the size supplied by the caller
         * instead of read from disk.
         */
        public LogFileViewModel(String attachmentUri, String name, Long size) {
            type=Type.IMAGE;
            this.file=attachmentUri;
            this.name=name;
            fileLabelViewModel.setValue(name+String.format(" (%.2f mb)",size/1024.0f/1024.0f));
        }

        public CheckBoxValueWidgetViewModel getFileViewModel() {
            return fileViewModel;
        }

        public LabelWidgetViewModel getFileLabelViewModel() {
            return fileLabelViewModel;
        }

        public ReportErrorState getState() {
            ReportErrorState state = new ReportErrorState();
            state.isSelected=fileViewModel.isSelected();
            state.file=file;
            state.name=name;
            state.type=type;
            state.label=fileLabelViewModel.getValue();
            return state;
        }

        public enum Type {
            FILE,
            IMAGE
        }
    }

    /**
     * Called with the attachment string of each selected IMAGE entry.
     */
    public interface GetFileInputStream {
        InputStream get(String attachment) throws FileNotFoundException;
    }

    private static class LogFileViewModelValueViewModelValidator implements ValueViewModelValidator<Boolean> {
        private final ResourceManager resourceManager;
        private final ObservableArrayList<LogFileViewModel> logFiles;

        public LogFileViewModelValueViewModelValidator(ResourceManager resourceManager, ObservableArrayList<LogFileViewModel> logFiles) {
            this.resourceManager = resourceManager;
            this.logFiles = logFiles;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("report_error_to_systematic_no_files");
        }

        @Override
        public boolean isValid(Boolean aBoolean) {
            for(LogFileViewModel logFile : logFiles) {
                if(logFile.fileViewModel.isSelected()) {
                    return true;
                }
            }

            return false;
        }
    }
}
