/*
 * Tests that NspDocumentListViewModel, given the questionnaire document type as extra view state,
 * titles the screen with the questionnaire list resource. It also checks that the view model turns
 * a search result into items ordered by newest creation date first, with undated documents after
 * all dated ones. The document helper sets only a DTO's title and creation date.
 */
package com.privivio.cura.client.component.nsp;

import static org.junit.Assert.assertEquals;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.nspdocument.NspDocumentService;
import com.privivio.cura.client.core.service.fhir.nspdocument.dto.NspDocumentDTO;
import com.privivio.cura.client.core.service.fhir.nspdocument.dto.NspDocumentListSearchResultDTO;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The NSP document list: titled by its document type, newest document first, undated ones last.
 */
public class NspDocumentListViewModelTest {

    private static NspDocumentDTO document(String title, Date created) {
        NspDocumentDTO dto = new NspDocumentDTO();
        dto.title = title;
        dto.creationDate = created;
        return dto;
    }

    @Test
    public void listsTheTypesDocumentsNewestFirstAndUndatedLast() {
        ResourceManager resourceManager = ResourceManager.create(Locale.ENGLISH);
        // Only the resource manager is supplied; the other four constructor arguments stay null
        // for this test.
        NspDocumentListViewModel viewModel = new NspDocumentListViewModel(null, null, null, resourceManager, null);
        // The navigation parameter selects the questionnaire type, which the screen title
        // assertion below depends on.
        viewModel.setExtraViewState(new NspDocumentListNavigationParameter(NspDocumentService.NspDocumentType.QUESTIONNAIRE));

        // The input order older, undated, newer differs from the expected order, so a passing test
        // shows the items were sorted. The dates are milliseconds since the epoch, so 2,000,000 is
        // later than 1,000,000. The list is a mutable ArrayList rather than the fixed-size
        // Arrays.asList view.
        viewModel.modelToViewModel(new NspDocumentListSearchResultDTO(new ArrayList<>(Arrays.asList(
                document("older", new Date(1_000_000L)), document("undated", null), document("newer", new Date(2_000_000L)))),
                new ArrayList<>()));

        assertEquals(resourceManager.getResource("nsp_questionnaire_list_title"), viewModel.getScreenTitle().getValue());
        assertEquals(3, viewModel.getItems().size());
        assertEquals("newer", viewModel.getItems().get(0).getTitle().getValue());
        assertEquals("older", viewModel.getItems().get(1).getTitle().getValue());
        // The null creation date sorts after both dated documents instead of raising an error.
        assertEquals("undated", viewModel.getItems().get(2).getTitle().getValue());
    }
}
