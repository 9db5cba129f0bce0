/*
 * Test screen that links a citizen to one or more organisations. A click reads a citizen
 * identification number and a comma-separated list of organisation ids, rejects an empty citizen
 * number with a toast, and runs the work on the AsyncExecutor under the dialog service's busy
 * lock. The background step finds the citizen, reads each distinct organisation by id, builds a
 * non-deleted CitizenCareProvider for each one and saves them all in one transaction bundle.
 * Success and failure are shown as toasts.
 */
package com.privivio.cura.client.core.configuration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.configuration.about.AboutTheAppFragment;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class AssignCitizenToOrganizationTestGuiActivity extends AppCompatActivity {

  private AsyncExecutor asyncExecutor;
  private DialogService dialogService;
  private CitizenService citizenService;
  private FhirServiceWrapper fhirServiceWrapper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_assign_citizen);
    // The services must be fetched before the click listener can run, because the handler uses
    // them.
    initServices();

    Button assignCitizenButton = findViewById(R.id.assign_citizen_to_org_button);
    assignCitizenButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both fields are read again on each click, so edits made between clicks are picked up.
        String citizenID = ((EditText) findViewById(R.id.citizen_id)).getText().toString();
        String organizationID = ((EditText) findViewById(R.id.organization_id)).getText().toString();
        final boolean isValid = isValidInput(citizenID);
        if (isValid) {
          assignCitizenToOrganization(citizenID, organizationID);
        }
      }
    });
  }

  private void initServices() {
    asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
    dialogService = CoreServiceLocator.get().getDialogService();
    citizenService = CoreServiceLocator.get().getCitizenService();
    fhirServiceWrapper = CoreServiceLocator.get().getFhirServiceWrapper();
  }

  private boolean isValidInput(String citizenID) {
    if (TextUtils.isEmpty(citizenID)) {
      Toast.makeText(CuraApplication.getApplication().getApplicationContext(), R.string.configuration_assing_citizen_validation, Toast.LENGTH_LONG).show();
      return false;
    }
    return true;
  }

  private void assignCitizenToOrganization(final String citizenID, final String organizationID) {
    // runBackground does the server work; onSuccess and onFailure only show toasts, using the
    // application context rather than the activity.
    asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(AboutTheAppFragment.class, dialogService.busyLock()) {
      @Override
      public Void runBackground() throws ServiceException {
        assignCitizen(citizenID, organizationID);
        return null;
      }

      @Override
      public void onSuccess(Void result) {
        Toast.makeText(CuraApplication.getApplication().getApplicationContext(), R.string.configuration_assing_success, Toast.LENGTH_LONG).show();
      }

      @Override
      public boolean onFailure(ServiceException ex) {
        Toast.makeText(CuraApplication.getApplication().getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        // Returns true after showing the exception message; a citizen that cannot be found reaches
        // here with its localised text.
        return true;
      }
    });
  }

  private void assignCitizen(String citizenID, String organizationID) throws ServiceException {
    // The identifier carries no system, only the typed value.
    final CuraCitizen citizen = citizenService.findCitizenByPersonalIdentificationNumber(new Identifier(null, citizenID));
    if (citizen == null) {
      throw new ServiceException(getString(R.string.configuration_assing_citizen_not_found));
    }

    // The set drops repeated ids but keeps input order, so " 12, 7 ,12" gives 12 then 7. An empty
    // field gives no providers.
    LinkedHashSet<String> orgIDs = new LinkedHashSet<>(splitByCommaAndTrimWhitespace(organizationID));
    List<CitizenCareProvider> citizenCareProviders = new ArrayList<>(orgIDs.size());
    for( String orgID: orgIDs) {
      IdDt organizationReference = new IdDt("Organization/" + orgID);
      // Organisations are read one at a time before anything is saved, so a read that throws ends
      // the assignment with nothing stored.
      CuraOrganization organization = fhirServiceWrapper.readWithId(CuraOrganization.class, organizationReference);
      citizenCareProviders.add(new CitizenCareProvider()
          .setCitizen(citizen.getReference())
          .setOrganization(organization.getReference())
          .setDeleted(false));
    }
    // All links are saved together in one transaction bundle.
    fhirServiceWrapper.saveResourceBundleInTransaction(citizenCareProviders);
  }

  private List<String> splitByCommaAndTrimWhitespace(String input) {
    List<String> trimmedStrings = new ArrayList<>();
    TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(',');
    simpleStringSplitter.setString(input);
    // Adjacent commas produce empty segments, which are dropped after trimming, so "a,,b" gives a
    // and b.
    for (String s : simpleStringSplitter) {
      String trimmed = s.trim();
      if (!TextUtils.isEmpty(trimmed)) {
        trimmedStrings.add(trimmed);
      }
    }
    return trimmedStrings;
  }
}
