/*
 * Writes local SQLite databases into the report zip according to three checkboxes. Master data,
 * checked from the start, adds the label-rules database and a temporary copy of the master-data
 * database. When practitioner data is unchecked, practitioner rows are deleted from that copy
 * before it is zipped. Citizen data adds the citizen-list and content databases. Each database
 * travels with its "-wal" and "-shm" files, and any of them that is missing is skipped. Two
 * validators on localDataViewModel require at least one checkbox, and require master data whenever
 * practitioner data is checked.
 */
package com.privivio.cura.client.core.configuration;

import android.content.Context;

import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.database.AbstractLocalFHIRDBContract;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import io.requery.android.database.sqlite.SQLiteDatabase;
import io.requery.android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.apache.commons.io.FileUtils;

public class ReportLocalDataToSystematicViewModel extends AbstractReportToSystematicViewModel {
    /**
     * Holds the two checkbox validators. Neither validator reads this model's own value.
     */
    private final BooleanViewModel localDataViewModel = new BooleanViewModel();
    private final CheckBoxValueWidgetViewModel masterData = new CheckBoxValueWidgetViewModel();
    private final CheckBoxValueWidgetViewModel practitionerMasterData = new CheckBoxValueWidgetViewModel();
    private final CheckBoxValueWidgetViewModel citizenData = new CheckBoxValueWidgetViewModel();
    private Context context;

    @Inject
    public ReportLocalDataToSystematicViewModel(ResourceManager resourceManager,
                                                ConfigurationService configurationService,
                                                OkHttpClient okHttpClient,
                                                UserContext userContext) {
        super(resourceManager,
                configurationService,
                okHttpClient,
                userContext);

        // The first validator needs any of the three checkboxes. The second fails only when
        // practitioner data is checked and master data is not.
        this.localDataViewModel.setViewModelValidators(new LocalDataAnythingSelectedValidator(resourceManager,
                        Arrays.asList(masterData, practitionerMasterData, citizenData)),
                new LocalDataMasterDataSelectedIfPractitionerMasterDataSelectedValidator(resourceManager,
                        masterData,
                        practitionerMasterData));

        // Master data starts checked, so the dialog is valid from the start.
        masterData.setInitialValue(true);
    }

    @Override
    protected void writeFilesToReportZip(ZipOutputStream zipStream) throws IOException {
        // A new temporary directory is made on every call and is deleted at the end of the method.
        File tmpPath = Files.createTempDirectory("reportdatabases").toFile();

        if (masterData.isSelected()) {
            // The label-rules files are zipped straight from the app's databases folder, without
            // copying.
            addDatabaseFilesToZip(zipStream, getDatabaseFiles(AbstractLocalFHIRDBContract.Database.LABEL_RULES));

            // Work on a copy so practitioner rows can be removed without touching the live database
            DatabaseFiles databases = getDatabaseFiles(AbstractLocalFHIRDBContract.Database.MASTER_DATA);
            // The "-wal" and "-shm" files are copied as well, so the copy is opened with the same
            // companion files as the live database.
            databases = copyDatabaseFilesTo(tmpPath, databases);

            if (!practitionerMasterData.isSelected()) {
                // Opened with the version from the Database entry. onCreate and onUpgrade are
                // empty, so opening the copy leaves its schema as it is.
                SQLiteOpenHelper openHelper = openDatabase(context,
                        databases.dbFile,
                        AbstractLocalFHIRDBContract.Database.MASTER_DATA);
                try (SQLiteDatabase writableDatabase = openHelper.getWritableDatabase()) {
                    // Removes every row whose resource-name column equals CuraPractitioner's fully
                    // qualified class name.
                    writableDatabase.delete("FHIR_Resource",
                            AbstractLocalFHIRDBContract.LocalFHIRTable.RESOURCE_NAME_COLUMN.getColumnName() + " = ?",
                            new String[]{
                                    CuraPractitioner.class.getName()
                            });
                    writableDatabase.delete("PractitionerFTS", "", new String[0]);
                }
            }

            // Zipped from the temporary copy. The entry names are the bare file names, the same as
            // the live files would have.
            addDatabaseFilesToZip(zipStream, databases);
        }

        if (citizenData.isSelected()) {
            addDatabaseFilesToZip(zipStream, getDatabaseFiles(AbstractLocalFHIRDBContract.Database.CITIZEN_LISTS));
            addDatabaseFilesToZip(zipStream, getDatabaseFiles(AbstractLocalFHIRDBContract.Database.CONTENT));
        }

        // Removes the temporary directory and its copies, and ignores any failure to delete them.
        FileUtils.deleteQuietly(tmpPath);
    }

    private SQLiteOpenHelper openDatabase(Context context, File dbFile, AbstractLocalFHIRDBContract.Database database) {
        // Path-based helper used only for the temporary copy. The context comes from setContext,
        // so setContext must have been called before a report is built with practitioner data
        // unchecked.
        return new SQLiteOpenHelper(context, dbFile.getAbsolutePath(), null, database.getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Keeps each file name but points it into tmpPath. A source that does not exist is not copied,
     * but its target path is still returned, and addFileToZip later skips that path because it
     * does not exist.
     */
    private DatabaseFiles copyDatabaseFilesTo(File tmpPath, DatabaseFiles files) throws IOException {
        DatabaseFiles result = new DatabaseFiles();
        result.dbFile = new File(tmpPath, files.dbFile.getName());
        result.walFile = new File(tmpPath, files.walFile.getName());
        result.shmFile = new File(tmpPath, files.shmFile.getName());

        copyFile(result.dbFile, files.dbFile);
        copyFile(result.walFile, files.walFile);
        copyFile(result.shmFile, files.shmFile);

        return result;
    }

    /**
     * The argument order is target then source, the reverse of FileUtils.copyFile(source, target).
     */
    private void copyFile(File target, File source) throws IOException {
        if (source.exists()) {
            FileUtils.copyFile(source, target);
        }
    }

    /**
     * For a Database whose file is "x.db", this gives databases/x.db, databases/x.db-wal and
     * databases/x.db-shm under the app's data directory.
     */
    private DatabaseFiles getDatabaseFiles(AbstractLocalFHIRDBContract.Database database) {
        DatabaseFiles files = new DatabaseFiles();
        files.dbFile = getFileInDatabasesFolder(database.getFile());
        files.walFile = getFileInDatabasesFolder(database.getFile() + "-wal");
        files.shmFile = getFileInDatabasesFolder(database.getFile() + "-shm");
        return files;
    }

    private File getFileInDatabasesFolder(String file) {
        return new File(CuraApplication.getApplication().getApplicationInfo().dataDir, "databases/" + file);
    }

    private void addDatabaseFilesToZip(ZipOutputStream zipStream, DatabaseFiles files) throws IOException {
        addFileToZip(zipStream, files.dbFile);
        addFileToZip(zipStream, files.walFile);
        addFileToZip(zipStream, files.shmFile);
    }

    /**
     * Files that do not exist are skipped. The entry name is only the file name, without its
     * folder.
     */
    private void addFileToZip(ZipOutputStream zipStream, File file) throws IOException {
        if (file.exists()) {
            zipStream.putNextEntry(new ZipEntry(file.getName()));
            FileUtils.copyFile(file, zipStream);
            zipStream.closeEntry();
        }
    }

    public CheckBoxValueWidgetViewModel getMasterData() {
        return masterData;
    }

    public CheckBoxValueWidgetViewModel getPractitionerMasterData() {
        return practitionerMasterData;
    }

    public CheckBoxValueWidgetViewModel getCitizenData() {
        return citizenData;
    }

    /**
     * The main file and the two companion files of one SQLite database.
     */
    private static class DatabaseFiles {
        File dbFile;
        File walFile;
        File shmFile;
    }

    public BooleanViewModel getLocalDataViewModel() {
        return localDataViewModel;
    }

    /**
     * Stored for openDatabase. It is usually set by the fragment's onCreate.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    private static class LocalDataMasterDataSelectedIfPractitionerMasterDataSelectedValidator implements ValueViewModelValidator<Boolean> {
        private final ResourceManager resourceManager;
        private final CheckBoxValueWidgetViewModel masterData;
        private final CheckBoxValueWidgetViewModel practitionerMasterData;

        public LocalDataMasterDataSelectedIfPractitionerMasterDataSelectedValidator(ResourceManager resourceManager, CheckBoxValueWidgetViewModel masterData, CheckBoxValueWidgetViewModel practitionerMasterData) {
            this.resourceManager = resourceManager;
            this.masterData = masterData;
            this.practitionerMasterData = practitionerMasterData;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("report_local_data_to_systematic_practitioner_selected_but_not_master");
        }

        @Override
        public boolean isValid(Boolean aBoolean) {
            return !practitionerMasterData.isSelected() || masterData.isSelected();
        }
    }

    private static class LocalDataAnythingSelectedValidator implements ValueViewModelValidator<Boolean> {
        private final ResourceManager resourceManager;
        private final List<CheckBoxValueWidgetViewModel> localDataCheckboxes;

        public LocalDataAnythingSelectedValidator(ResourceManager resourceManager, List<CheckBoxValueWidgetViewModel> localDataCheckboxes) {
            this.resourceManager = resourceManager;
            this.localDataCheckboxes = localDataCheckboxes;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("report_local_data_to_systematic_no_local_data");
        }

        @Override
        public boolean isValid(Boolean aBoolean) {
            // Returns true at the first checked box. If none of the three is checked, it returns
            // false.
            for (CheckBoxValueWidgetViewModel checkBox : localDataCheckboxes) {
                if (checkBox.isSelected()) {
                    return true;
                }
            }

            return false;
        }
    }
}
