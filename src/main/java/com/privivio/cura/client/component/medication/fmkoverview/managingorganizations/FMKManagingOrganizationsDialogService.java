/*
 * Contract for opening the managing-organizations dialog with a given navigation parameter.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * Interface for showing the FMKManagingOrganizationsDialogFragment
 */
public interface FMKManagingOrganizationsDialogService {
    void showDialog(NavigationParameter navigationParameter);
}
