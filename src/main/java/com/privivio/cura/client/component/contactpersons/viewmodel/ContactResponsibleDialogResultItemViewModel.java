/*
 * Wraps one MyCitizenContactOverviewDTO as a table row. The constructor copies the names, the
 * formatted CPR, a contact-type text and an admitted visibility into widget view models once. The
 * boolean getters and getCitizenId read the DTO directly each time. The row's button model calls
 * back into the parent ContactResponsibleDialogViewModel with this item, and that is how a
 * selection reaches navigation.
 */
package com.privivio.cura.client.component.contactpersons.viewmodel;

import androidx.annotation.NonNull;

import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.mycitizencontactoverview.MyCitizenContactOverviewDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum;

import java.util.ArrayList;
import java.util.List;

public class ContactResponsibleDialogResultItemViewModel {
    /**
     * These widget models are filled only in the constructor, so later reads show the DTO as it
     * was when the row was built.
     */
    private final LabelWidgetViewModel firstName = new LabelWidgetViewModel();
    private final LabelWidgetViewModel lastName = new LabelWidgetViewModel();
    private final LabelWidgetViewModel cpr = new LabelWidgetViewModel();
    private final LabelWidgetViewModel type = new LabelWidgetViewModel();
    private final VisibilityAndEnablementViewModel isAdmitted = new VisibilityAndEnablementViewModel();
    /**
     * The callback is created by a field initializer, before the constructor body assigns
     * parentViewModel. This works because the callback reads parentViewModel only when clicked,
     * not when it is created.
     */
    private final ButtonViewModel changeSelectedStateButtonViewModel = new ButtonViewModel(new ChangeSelectedStateCallback());

    private final MyCitizenContactOverviewDTO myCitizenContactOverviewDTO;
    private final ContactResponsibleDialogViewModel parentViewModel;
    private final ResourceManager resourceManager;

    CitizenIdentifierFormatModel formatModel;

    public ContactResponsibleDialogResultItemViewModel(@NonNull MyCitizenContactOverviewDTO myCitizenContactOverviewDTO,
                                                       @NonNull ContactResponsibleDialogViewModel parentViewModel,
                                                       @NonNull ResourceManager resourceManager,
                                                       @NonNull CitizenIdentifierFormatModel formatModel) {
        this.myCitizenContactOverviewDTO = myCitizenContactOverviewDTO;
        this.parentViewModel = parentViewModel;
        this.resourceManager = resourceManager;
        this.formatModel = formatModel;

        firstName.setValue(myCitizenContactOverviewDTO.citizenFirstName);
        lastName.setValue(myCitizenContactOverviewDTO.citizenLastName);
        // The CPR is shown through formatModel rather than as the raw DTO value.
        cpr.setValue(formatModel.formatIdentifier(myCitizenContactOverviewDTO.CPR));
        // getContactType reads resourceManager, so this call must stay after that field is
        // assigned above.
        type.setValue(getContactType());
        // The admitted icon cell in the table uses this visibility, so it is hidden whenever the
        // DTO says the citizen is not admitted.
        isAdmitted.setGone(!isCitizenAdmitted());
    }

    @NonNull
    public LabelWidgetViewModel getFirstName() {
        return firstName;
    }

    @NonNull
    public LabelWidgetViewModel getLastName() {
        return lastName;
    }

    @NonNull
    public LabelWidgetViewModel getCPR() {
        return cpr;
    }

    @NonNull
    public LabelWidgetViewModel getType() {
        return type;
    }

    @NonNull
    public VisibilityAndEnablementViewModel getIsAdmitted() {
        return isAdmitted;
    }

    @NonNull
    public ButtonViewModel getChangeSelectedStateButtonViewModel() {
        return changeSelectedStateButtonViewModel;
    }

    public FHIRId getCitizenId() {
        return myCitizenContactOverviewDTO.citizenId;
    }

    /**
     * The table colors the CPR cell red when this is true.
     */
    public boolean isCitizenDeceased() {
        return myCitizenContactOverviewDTO.citizenDead;
    }

    public boolean isCitizenAdmitted() {
        return myCitizenContactOverviewDTO.citizenAdmitted;
    }

    /**
     * Selects between the bed icon and the not-most-recent admission icon in the table.
     */
    public boolean isMostRecentAdmission() {
        return myCitizenContactOverviewDTO.isMostRecentAdmission;
    }

    /**
     * Returns the labels for the contact type of the result.
     * @return the contact type of the result
     */
    private String getContactType() {
        List<String> contactResponsibilities = new ArrayList<>();
        // The primary-contact label is added independently of the responsibility check below, so a
        // row can carry both.
        if (myCitizenContactOverviewDTO.primaryContact) {
            contactResponsibilities.add(resourceManager.getResource("contact_responsible_primary_contact_label"));
        }
        // The else-if makes the responsibility labels mutually exclusive, so the list holds at
        // most two entries. An unknown or null responsibility code matches neither branch, because
        // the comparison runs equals on the enum code.
        if (InternalContactResponsibilityEnum.PATHWAY_RESPONSIBLE.getCode().equals(myCitizenContactOverviewDTO.responsibility)) {
            contactResponsibilities.add(resourceManager.getResource("contact_responsible_progressmanager_label"));
        } else if (InternalContactResponsibilityEnum.PREVENTIVE_HOMECARE_RESPONSIBLE.getCode().equals(myCitizenContactOverviewDTO.responsibility)) {
            contactResponsibilities.add(resourceManager.getResource("contact_responsible_preventive_homecare_label"));
        }
        // For example, a primary contact with the pathway code yields the primary label and the
        // progress-manager label on two lines. If neither condition holds, an empty list is
        // joined.
        return Iterables.join(contactResponsibilities, System.lineSeparator());
    }

    /**
     * Forwards a click on the row's button model to the parent, passing this outer item as the
     * selected result.
     */
    private final class ChangeSelectedStateCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            parentViewModel.setSelectedResult(ContactResponsibleDialogResultItemViewModel.this);
        }
    }
}
