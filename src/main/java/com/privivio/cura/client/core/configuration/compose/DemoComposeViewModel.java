/*
 * Holds demo-screen state: two lazily created LiveData streams plus a click counter and a text
 * value that the activity reads and writes directly.
 */
package com.privivio.cura.client.core.configuration.compose;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DemoComposeViewModel extends ViewModel
{
    private MutableLiveData<UserContext> userLiveData;
    private MutableLiveData<List<String>> spinnerValues;
    public int value = 0;
    public String text;

    public LiveData<List<String>> getSpinnerValues()
    {
        // The stream is created and filled on the first call only; later calls return the same
        // stream, so the list is posted once per view model.
        if (spinnerValues == null)
        {
            spinnerValues = new MutableLiveData<>();
            loadSpinnerValues();
        }

        return spinnerValues;
    }

    public void loadSpinnerValues()
    {
        // Needs spinnerValues to exist, so it has to follow getSpinnerValues; postValue hands the
        // list to observers on the main thread.
        ArrayList<String> langList = new ArrayList<>(Arrays.asList("Test1", "Test2", "Test3"));
        spinnerValues.postValue(langList);
    }

    public LiveData<UserContext> getUserLiveData()
    {
        if (userLiveData == null)
        {
            userLiveData = new MutableLiveData<>();
            loadUserInfo();
        }
        return userLiveData;
    }

    private void loadUserInfo()
    {
        UserContext user = CoreServiceLocator.get().getUserContext();
        // Takes one snapshot of the locator's user context; nothing else in this class posts to
        // the stream.
        userLiveData.postValue(user);
    }

    public void increaseValue()
    {
        value += 1;
    }
}
