/*
 * Test activity that hosts a preference fragment with two entries. Tapping one asks the test chat
 * factory to send a fixed message from the citizen to a practitioner, and tapping the other sends
 * one to an organization. The activity creates a bare layout with a generated id, adds the
 * fragment into it and sets the layout as content. The fragment gets its factory from the
 * activity, or from the service locator when the system rebuilds it.
 */
package com.privivio.cura.client.core.configuration.test;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.privivio.cura.client.core.domain.chat.TestChatFactory;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;

/**
 * Activity that is used to create chats for testing purposes.
 **/
public class SystemTestMessageSendingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestChatFactory testChatFactory = CoreServiceLocator.get().getTestDataFactory().getTestChatFactory();

        // A view group is required, thus this workaround.
        LinearLayout layout = new LinearLayout(this);
        // A generated id lets the fragment transaction target this view.
        layout.setId(View.generateViewId());

        // Display the fragment in the view group
        getSupportFragmentManager().beginTransaction().add(layout.getId(), new MySettingsFragment(testChatFactory)).commit();
        // The transaction is committed before the layout becomes the content view. A plain commit
        // runs asynchronously, so the container is in place by the time the transaction executes.
        setContentView(layout);
    }

    /**
     * The Settings Fragment holding the message sending menu.
     */
    public static class MySettingsFragment extends PreferenceFragmentCompat {
        private final TestChatFactory testChatFactory;

        /**
         * Used by the system to rebuild the fragment; the factory is looked up from the service locator.
         */
        public MySettingsFragment() {
            // The system recreates fragments through the no-argument constructor, so this path
            // must fetch the factory itself instead of receiving it.
            this(CoreServiceLocator.get().getTestDataFactory().getTestChatFactory());
        }

        /**
         * Creates the fragment with the given factory when it is added from the activity.
         */
        public MySettingsFragment(final TestChatFactory testChatFactory) {
            this.testChatFactory = testChatFactory;
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            Context context = getContext();
            // The category is added to the screen before the preferences are added to it, and the
            // screen is set on the fragment only once it is filled.
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
            PreferenceCategory category = new PreferenceCategory(context);
            category.setTitle("Message sending menu");
            screen.addPreference(category);

            Preference practitionerPreference = new Preference(context);
            practitionerPreference.setTitle("Start a chat with Practitioner");
            practitionerPreference.setSummary("Fails if chat already exists.");

            // Click handling, including any exception from doStuff, is left to TestDataFragment's
            // TestInitializationClickListener.
            practitionerPreference.setOnPreferenceClickListener(new TestDataFragment.TestInitializationClickListener() {
                @Override
                protected void doStuff() throws ServiceException {
                    testChatFactory.sendMessageFromCitizenToPractitioner("Hello practitioner, this is a test message.");
                }
            });

            Preference organizationPreference = new Preference(context);
            organizationPreference.setTitle("Start a chat with Organization");
            organizationPreference.setSummary("Fails if chat already exists.");

            organizationPreference.setOnPreferenceClickListener(new TestDataFragment.TestInitializationClickListener() {
                @Override
                protected void doStuff() throws ServiceException {
                    testChatFactory.sendMessageFromCitizenToOrganization("Hello organization, this is a test message.");
                }
            });

            category.addPreference(practitionerPreference);
            category.addPreference(organizationPreference);
            setPreferenceScreen(screen);
        }
    }
}
