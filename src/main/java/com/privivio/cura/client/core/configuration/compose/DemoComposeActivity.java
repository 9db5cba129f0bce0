/*
 * Demo screen that binds a title, subtitle, spinner, click-counting button and text field to a
 * DemoComposeViewModel. The view model outlives configuration changes, so onCreate first restores
 * the counter label and the field text from it and then installs listeners that write back into
 * it. Two LiveData observers fill the header from the current user context and the spinner from
 * the view model's list.
 */
package com.privivio.cura.client.core.configuration.compose;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.privivio.cura.client.androidcore.databinding.ActivityDemoComposeBinding;

import java.util.Locale;

public class DemoComposeActivity extends AppCompatActivity
{
    private ActivityDemoComposeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = ActivityDemoComposeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A ViewModelProvider scoped to this activity returns the same instance after rotation,
        // which is why value and text survive re-creation.
        DemoComposeViewModel demoComposeViewModel = new ViewModelProvider(this).get(DemoComposeViewModel.class);
        demoComposeViewModel.getUserLiveData().observe(this, userContext -> {

            // The header is set only when user, practitioner, login role and organization are all
            // present; otherwise title and subtitle keep their layout text.
            if(userContext != null &&  userContext.getPractitioner() != null)
            {
                if(userContext.getLoginRole() != null && userContext.getLoginOrganization() != null )
                {
                    binding.title.setText(userContext.getLoginUserNameDisplay());
                    binding.subtitle.setText(userContext.getLoginUserRoleAndOrganizationDisplay());
                }
            }
        });

        demoComposeViewModel.getSpinnerValues().observe(this, list ->
        {
            ArrayAdapter<String> areasAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
            areasAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.sampleSpinner.setAdapter(areasAdapter);
        });

        // Zero means the button was never clicked, so the layout label stays; after three clicks
        // and a rotation the label reads "Clicked 3 times".
        if (demoComposeViewModel.value > 0)
        {
            binding.demoButton.setText(String.format(Locale.getDefault(), "Clicked %d times", demoComposeViewModel.value));
        }
        binding.demoButton.setOnClickListener(v ->
        {
            demoComposeViewModel.increaseValue();
            binding.demoButton.setText(String.format(Locale.getDefault(), "Clicked %d times", demoComposeViewModel.value));
        });

        // The text is restored before the watcher is added, so this setText does not fire
        // onTextChanged and write the same value back.
        if (demoComposeViewModel.text != null)
        {
            binding.demoEdittext.setText(demoComposeViewModel.text);
        }
        binding.demoEdittext.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Each edit copies the whole current text, so the view model always holds the
                // field's latest content.
                demoComposeViewModel.text = String.valueOf(s);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }
}
