/*
 * Row view model for an incoming hospital notification, built on the generic citizen communication
 * row. The superclass constructor does the general setup, with null passed for three of its
 * arguments. Afterwards, only for notifications of the FDIS version, the type text is replaced by
 * a resource chosen from the notification type, with the communication status added. Other
 * versions keep the type text that the superclass set.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionNotificationCommunication;
import com.privivio.cura.services.api.valuesets.HospitalNotificationVersion;

public class HospitalNotificationItemViewModel extends CitizenGenericCommunicationItemViewModel
{
    public HospitalNotificationItemViewModel(final NavigationService navigationService,
                                             final ResourceManager resourceManager,
                                             final IncomingCommunicationModel incomingCommunicationModel,
                                             final DialogService dialogService,
                                             final AsyncExecutor asyncExecutor,
                                             final TaskService taskService,
                                             final UserContext userContext,
                                             final boolean isEditable)
    {
        super(navigationService, resourceManager, incomingCommunicationModel, dialogService, asyncExecutor, null, null, null, userContext, isEditable);

        //FDIS notifications get a type text based on the notification type
        final AdmissionNotificationCommunication hospitalNotificationCommunication = incomingCommunicationModel.getHospitalNotificationCommunication();
        if (hospitalNotificationCommunication.getHospitalNotificationVersion() == HospitalNotificationVersion.FDIS)
        {
            // The resource key is the prefix followed by the enum constant's name in lower case,
            // so a constant named ABC_DEF would look up hospital_notification_fdis_abc_def.
            String typeString = resourceManager.getResource("hospital_notification_fdis_" + (hospitalNotificationCommunication.getHospitalNotificationType().name().toLowerCase()));
            String headerString = GenericCommunicationStatus.addCommunicationStatusString(resourceManager, incomingCommunicationModel.getStatus(), ("" + typeString));
            // typeModel is inherited, so this assignment overwrites the type text set by the
            // superclass constructor.
            typeModel.setValue(headerString);
        }
    }
}
