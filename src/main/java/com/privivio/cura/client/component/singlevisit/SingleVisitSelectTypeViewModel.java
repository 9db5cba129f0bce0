/*
 * Shows a chooser for the kind of single visit to create and navigates to the matching screen.
 * showSelector runs an async task under the dialog service's busy lock that loads the single-visit
 * type codings from a value set, sorts them by display text and appends one extra
 * private-appointment entry. onSuccess then shows them as an options list keyed by display text.
 * Choosing the extra entry opens the private-appointment screen; any other choice opens the
 * single-visit screen carrying that coding, and both are set to return to the citizen context
 * afterwards.
 */
package com.privivio.cura.client.component.singlevisit;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class SingleVisitSelectTypeViewModel {
    /**
     * Marker code for the appended private-appointment entry; execute compares the chosen code
     * against it, so a value-set coding with this same code would also go to the
     * private-appointment screen.
     */
    private static final String PRIVATE_APPOINTMENT = "PrivateAppointmentCode";

    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final AppointmentService appointmentService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final ValueSetService valueSetService;


    @Inject
    public SingleVisitSelectTypeViewModel(DialogService dialogService,
                                          AsyncExecutor asyncExecutor,
                                          AppointmentService appointmentService,
                                          NavigationService navigationService,
                                          ResourceManager resourceManager,
                                          CitizenContext citizenContext,
                                          ValueSetService valueSetService) {
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.appointmentService = appointmentService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.valueSetService = valueSetService;
    }

    public void showSelector(NavigationTarget navigationTarget) {
        // The busy lock is handed to the task; runBackground returns the list that onSuccess turns
        // into the dialog.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<Coding>>(dialogService.busyLock()) {
            @Override
            public List<Coding> runBackground() throws ServiceException {
                // A ServiceException from the value-set lookup leaves runBackground before any
                // sorting or appending happens.
                List singleVisitTypes = valueSetService.getValueSetByReference("http://curafhir.dk/vs/appointment-single-visit-type").getCodings();
                // sortAlphabetically sorts the list it is given and returns that same list object.
                List<Coding> compositeList = sortAlphabetically(singleVisitTypes);

                Coding privateAppointment = new Coding();
                privateAppointment.setCode(PRIVATE_APPOINTMENT);
                privateAppointment.setDisplay(resourceManager.getResource("private_appointment"));
                // Added after sorting, so the private-appointment entry always comes last: display
                // texts "B", "A" become "A", "B", then the private entry.
                compositeList.add(privateAppointment);
                return compositeList;
            }

            @Override
            public void onSuccess(List<Coding> result) {
                LinkedHashMap<String, Coding> options = new LinkedHashMap<>();

                // Options are keyed by display text in list order; two codings with the same
                // display text become one entry that keeps the first one's position but holds the
                // later coding, because a LinkedHashMap re-put keeps the original insertion order.
                for (int i = 0; i < result.size(); i++) {
                    options.put(result.get(i).getDisplay(), result.get(i));
                }

                String title = resourceManager.getResource("single_appointment_select_type");


                ConfirmActionWithValue value = new ConfirmActionWithValue<Coding>() {
                    @Override
                    public void execute(Coding param) {
                        // The match uses the code, not the display text, so a translated
                        // private-appointment label does not affect routing.
                        if(param.getCode().equals(PRIVATE_APPOINTMENT)) {
                            PrivateAppintmentsNavigationParameter navigationParameter = new PrivateAppintmentsNavigationParameter();
                            navigationParameter.setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT);
                            navigationService.navigateTo(NavigationNameValue.PRIVATE_APPOINTMENT, navigationParameter);
                        }
                        else {
                            SingleVisitNavigationParameter navigationParameter = new SingleVisitNavigationParameter(param);
                            navigationParameter.setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT);
                            navigationService.navigateTo(NavigationNameValue.SINGLE_VISIT, navigationParameter);
                        }
                    }
                };

                dialogService.showOptionsList(options, title, value);
            }
        });
    }

    /**
     * Sorts the given list in place by display text using String.compareTo, which is
     * case-sensitive: "Zoo" sorts before "apple" because uppercase letters come first.
     */
    private List<Coding> sortAlphabetically(List<Coding> valueSet) {
        Collections.sort(valueSet, new Comparator<Coding>() {
            @Override
            public int compare(Coding o1, Coding o2) {
                return o1.getDisplay().compareTo(o2.getDisplay());
            }
        });
        return valueSet;
    }
}
