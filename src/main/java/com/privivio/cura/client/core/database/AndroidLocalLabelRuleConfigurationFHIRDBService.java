/*
 * Stores and reads label rule configurations in the LABEL_RULES database, in the
 * "LabelRuleConfiguration" table. The saving method writes one row per entry of a
 * LabelRuleConfigurationList and replaces rows on conflict. The reading method selects rows by
 * profile and rebuilds ResourceLabelRuleConfiguration objects, reading each column by the index
 * defined in LocalLabelRuleConfigurationDBContract. Each method closes the database in a finally
 * block, so no connection stays open between calls.
 */
package com.privivio.cura.client.core.database;

import static com.privivio.cura.client.core.database.LocalLabelRuleConfigurationDBContract.LabelRuleConfigurationTable.DATE_CREATED;
import static com.privivio.cura.client.core.database.LocalLabelRuleConfigurationDBContract.LabelRuleConfigurationTable.PROFILE;
import static com.privivio.cura.client.core.database.LocalLabelRuleConfigurationDBContract.LabelRuleConfigurationTable.RULE;
import static com.privivio.cura.client.core.database.LocalLabelRuleConfigurationDBContract.LabelRuleConfigurationTable.VERSION;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.database.sqlite.SQLiteDatabaseInterface;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.database.LocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.services.shared.shielding.ShieldingType;
import com.privivio.cura.services.shared.shielding.configuration.LabelRuleConfigurationList;
import com.privivio.cura.services.shared.shielding.configuration.ResourceLabelRuleConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidLocalLabelRuleConfigurationFHIRDBService extends AbstractAndroidLocalFHIRDBService implements LocalLabelRuleConfigurationFHIRDBService {

    @Inject
    public AndroidLocalLabelRuleConfigurationFHIRDBService(CuraFhirContext curaFhirContext, Context androidContext, CuraLogger logger, SqliteBackend sqliteBackend, LockedResourcesService lockedResourcesService) {
        // The null fifth argument and the empty checkMayCreateResources mean the base class does
        // no resource-creation check for this store.
        super(curaFhirContext, androidContext, AbstractLocalFHIRDBContract.Database.LABEL_RULES, logger, null, sqliteBackend, lockedResourcesService);
    }

    @Override
    public void saveLabelRuleConfiguration(LabelRuleConfigurationList labelRuleConfigurationList) throws ServiceException {
        try {
            final SQLiteDatabaseInterface database = getWritableDatabase();
            // Every entry is written separately on the same database handle. If one write throws,
            // the rows already written stay, and the finally block still closes the database.
            for (var ruleConfiguration : labelRuleConfigurationList.getLabelRulesConfiguration()) {
                ContentValues ContentValues = new ContentValues();
                ContentValues.put(PROFILE.getColumnName(), ruleConfiguration.getProfile());
                ContentValues.put(VERSION.getColumnName(), ruleConfiguration.getVersion());
                ContentValues.put(RULE.getColumnName(), ruleConfiguration.getRule());
                // The creation date is stored as epoch milliseconds. The reading method turns it
                // back into a Date with new Date(long), so a save and then a read give the same
                // instant.
                ContentValues.put(DATE_CREATED.getColumnName(), ruleConfiguration.getDateCreated().getTime());

                // CONFLICT_REPLACE makes a row that conflicts on a unique constraint replace the
                // existing one instead of failing, so saving the same rule list twice does not
                // throw.
                database.insertWithOnConflict("LabelRuleConfiguration", null, ContentValues, SQLiteDatabase.CONFLICT_REPLACE);
            }
        } finally {
            closeDatabase();
        }
    }

    @Override
    public List<ResourceLabelRuleConfiguration> getLabelRuleConfigurations(String profileId) {
        try {
            final SQLiteDatabaseInterface database = getWritableDatabase();
            final var query = buildLabelRuleConfigQuery(profileId);
            List<ResourceLabelRuleConfiguration> configurationList = new ArrayList<>();
            // The profile id is bound as an argument instead of being placed in the SQL text
            try (Cursor cursor = database.rawQuery(query, new String[] { String.valueOf(profileId) }))  {
                while (cursor.moveToNext()) {
                    // Columns are read by the contract's fixed indexes, so the SELECT * column
                    // order must match them. The shielding type is always InformationalShielding,
                    // whatever is stored.
                    final var ruleConfiguration = new ResourceLabelRuleConfiguration(cursor.getString(PROFILE.getColumnIndex()), ShieldingType.InformationalShielding, cursor.getInt(VERSION.getColumnIndex()), cursor.getString(RULE.getColumnIndex()), new Date(cursor.getLong(DATE_CREATED.getColumnIndex())));
                    configurationList.add(ruleConfiguration);
                }
            }
            // Returns an empty list when no row matches the profile.
            return configurationList;
        } finally {
            closeDatabase();
        }
    }

    private String buildLabelRuleConfigQuery(String profileId) {
        // The profile value is never placed in the SQL text. It is bound to the single "?" by the
        // caller.
        return "SELECT * FROM LabelRuleConfiguration WHERE " + PROFILE + " = ?";
    }

    /**
     * Left empty, so saving rule configurations never checks resource creation.
     */
    @Override
    protected void checkMayCreateResources(Set<BaseResource> resourceIDS) throws ServiceException {
    }
}
