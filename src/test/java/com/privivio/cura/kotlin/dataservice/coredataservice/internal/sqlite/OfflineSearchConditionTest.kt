/*
 * Runs OfflineInternalClient.search against an in-memory SQLite table of four Guardian rows.
 * SqlDatabase executes whatever SQL the client builds and maps each result row back into an
 * OfflineFHIRDBResource. The search helper sets the main profile and reduces the results to
 * resource ids, so each test compares a set of ids. The file system stub and most database calls
 * throw, so the tests fail if search touches anything beyond searchForResources and
 * searchForIncludes.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite

import android.database.sqlite.SQLiteDatabase
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CoreFieldInfoMap
import com.privivio.cura.kotlin.core.model.CoreResourceWrapperNameMap
import com.privivio.cura.kotlin.core.model.Guardian
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreMasterDataTypeProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import internal.sqlite.OfflineFileSystemInterface
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Search conditions as the offline data service turns them into SQL over the synced FHIR JSON,
 * run on a real SQLite table of Guardian resources (Robolectric only provides SQLite here, so the
 * plain Application stands in for the app's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OfflineSearchConditionTest {

    /**
     * This value is stored in resource_name for every row inserted here.
     */
    private val wrapper = "com.privivio.cura.services.api.resources.wrapper.Guardian"
    private lateinit var db: SQLiteDatabase
    private lateinit var client: OfflineInternalClient

    @Before
    fun setUp() {
        // A null path gives an in-memory database. setUp runs before each test, so each test gets
        // a fresh database, which tearDown closes.
        db = SQLiteDatabase.create(null)
        // The column order matters: SqlDatabase reads each result row by index, with 0 as fhir_id,
        // 1 as resource_name and 2 as fhir_json_data.
        db.execSQL("CREATE TABLE FHIR_Resource (fhir_id TEXT, resource_name TEXT, fhir_json_data TEXT, citizen_id TEXT)")
        // Against the 1 June 2024 cutoff, current ends after it and ended before it. open has no
        // period, and its note holds an apostrophe. otherCitizen belongs to Patient/2.
        guardian("current", "Patient/1", """"period": {"end": "2030-01-01T00:00:00+00:00"}""")
        guardian("ended", "Patient/1", """"period": {"end": "2020-01-01T00:00:00+00:00"}""")
        guardian("open", "Patient/1", """"extension": [{"url": "http://curafhir.dk/x/Guardian/note", "valueString": "O'Neil"}]""")
        guardian("otherCitizen", "Patient/2", """"period": {"end": "2030-01-01T00:00:00+00:00"}""")
        val database = SqlDatabase(db)
        // The same SqlDatabase is passed for both database parameters, and the save notifier does
        // nothing.
        client = OfflineInternalClient(
            object : OfflineFileSystemInterface {
                override fun readFileAsString(location: String) = throw UnsupportedOperationException()
            },
            database, database, CoreFieldInfoMap(), CoreMasterDataTypeProvider(), CoreResourceWrapperNameMap(),
            object : OfflineDatabaseSaveNotifier {
                override fun notifyUIOfSavedResources(resource: Collection<Any>) {}
            },
        )
    }

    @After
    fun tearDown() = db.close()

    private fun guardian(id: String, citizen: String, fields: String) {
        // The fields text is placed directly into the object, so it must be valid JSON members
        // without a leading comma.
        val json = """{"resourceType": "RelatedPerson", "id": "$id", "meta": {"profile": ["${Guardian.fhirProfile}"]}, $fields}"""
        // Bind arguments store the JSON unchanged, apostrophe included.
        db.execSQL("INSERT INTO FHIR_Resource VALUES (?, ?, ?, ?)", arrayOf("RelatedPerson/$id", wrapper, json, citizen))
    }

    private fun search(argument: SearchArgument): Set<String> {
        // The main profile is set on the argument before the search, so each test builds only its
        // conditions.
        argument.mainProfile = Guardian.fhirProfile
        return client.search(argument).resources.map { it.jsonObject["id"]!!.jsonPrimitive.content }.toSet()
    }

    /**
     * Patient/1 rules out otherCitizen. The period-end condition keeps current (2030 is after the
     * cutoff), drops ended (2020), and keeps open through orIsMissing because open has no period.
     */
    @Test
    fun guardiansOfACitizenWhosePeriodHasNotEndedOrIsOpen() {
        // as GuardianService asks for a citizen's current guardians
        val found = search(
            SearchArgument()
                .addCondition(Guardian.SP_PATIENT.hasId(Id("Patient", "1", null)))
                .addCondition(Guardian.SP_PERIOD_END.after(LocalDateTime(2024, 6, 1, 12, 0)).orIsMissing())
        )
        assertEquals(setOf("current", "open"), found)
    }

    @Test
    fun exactStringOnAnExtensionMatchesAValueWithAQuoteLiterally() {
        // The second value holds quotes and an OR clause. If its quote ended the SQL string
        // literal, the clause could match every row; the empty result shows it is compared as one
        // whole string.
        assertEquals(setOf("open"), search(SearchArgument().addCondition(StringCondition("note").matchesExactly("O'Neil"))))
        assertEquals(emptySet<String>(), search(SearchArgument().addCondition(StringCondition("note").matchesExactly("O'Neil' OR '1'='1"))))
    }

    /** The app's databases run the SQL the data service builds; here over one SQLite table. */
    private class SqlDatabase(private val db: SQLiteDatabase) : OfflineDatabaseInterface {
        /**
         * rawQuery gets no bind arguments, so the SQL must arrive complete. The wrapper name is
         * ignored, and use closes the cursor.
         */
        override fun searchForResources(sql: String, wrapperName: String?): List<OfflineFHIRDBResource> =
            db.rawQuery(sql, null).use { c ->
                buildList { while (c.moveToNext()) add(OfflineFHIRDBResource(c.getString(2), c.getString(0), c.getString(1))) }
            }

        /**
         * Includes always come back empty. The other overrides throw, so any save, delete or id
         * search by the client fails the test.
         */
        override fun searchForIncludes(sql: String) = emptyList<OfflineFHIRDBResource>()
        override fun searchForIds(sql: String, wrapperName: String) = throw UnsupportedOperationException()
        override fun transaction(bundleJson: String, saveNotifier: OfflineDatabaseSaveNotifier) = throw UnsupportedOperationException()
        override fun delete(bundleJson: String, saveNotifier: OfflineDatabaseSaveNotifier) = throw UnsupportedOperationException()
        override fun removeResourcesFromLocalDB(bundleJson: String, saveNotifier: OfflineDatabaseSaveNotifier) = throw UnsupportedOperationException()
    }
}
