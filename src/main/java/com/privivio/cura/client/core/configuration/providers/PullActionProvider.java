/*
 * Menu action that, when a citizen is open, asks for confirmation and then refreshes that citizen
 * from the server in a background task with progress feedback, publishing any resulting event on
 * the bus. When that task reports success, a second background task pushes locally queued records
 * to the server. Both tasks take the dialog service's busy lock. The citizen context and bus are
 * resolved once in the constructor, while the dialog service is looked up on each click.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.concurrency.CuraProgressWithFeedbackAsyncTask;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

public class PullActionProvider extends CuraDefaultActionProvider {

    private final CitizenContext citizenContext;
    private final CuraBus curaBus;

    public PullActionProvider(final Context context) {
        super(context);
        citizenContext = CoreServiceLocator.get().getCitizenContext();
        curaBus = CoreServiceLocator.get().getCuraBus();
    }

    @Override
    public boolean onPerformDefaultAction() {

        DialogService dialogService = CoreServiceLocator.get().getDialogService();

        // Without an open citizen no dialog is shown and nothing is synchronized, yet the action
        // still reports itself as handled.
        if (citizenContext.isInCitizenContext()) {
            dialogService.showConfirmation("update_citizen_and_delete_unsynchronized_data_message",
                    "update_citizen_and_delete_unsynchronized_data_title",
                    "update_citizen_and_delete_unsynchronized_data_delete",
                    "cancel_meaning_do_nothing",
                    new PositiveAction() {
                        @Override
                        public void execute() {
                            deleteUnsynchronizedDataAndFetchNewCtizenDataFromServer(dialogService);
                        }
                    });
        }
        // The confirmation is asynchronous, so true is returned before the user answers, whether
        // or not any work follows.
        return true;
    }

    private void deleteUnsynchronizedDataAndFetchNewCtizenDataFromServer(final DialogService dialogService) {
        // Synchronize the current citizen from the server, then push unsynchronized records in background.

        CoreServiceLocator.get().getAsyncExecutor().executeAsyncTask(
                new CuraProgressWithFeedbackAsyncTask<Void>(PullActionProvider.class, dialogService.busyLock()) {
                    @Override
                    public Void runBackgroundWithInformation(ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {

                        // The current citizen is read when the background task runs, not when the
                        // dialog was confirmed.
                        ServerSynchronizedEvent citizenSynchEvent = CoreServiceLocator.get()
                                .getFHIRSynchronizeToDeviceService()
                                .synchronizeCitizenOrReturnNullIfNotConnected(citizenContext.getCurrentCitizen(), progressDialogProgressUpdate);
                        // A null event is skipped, so listeners on the bus are told nothing when
                        // no event came back.
                        if (citizenSynchEvent != null) {
                            curaBus.notifyChanged(citizenSynchEvent);
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        // Starting the push from onSuccess orders it strictly after the pull, and
                        // it reuses the same busy lock as the first task.
                        CoreServiceLocator.get().getAsyncExecutor().executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                            @Override
                            public Void runBackground() throws ServiceException {
                                CoreServiceLocator.get().getFHIRSynchronizeToServerService().synchronizeAndHandlePushMessages();
                                return null;
                            }
                        });
                    }
                }
        );
    }
}
