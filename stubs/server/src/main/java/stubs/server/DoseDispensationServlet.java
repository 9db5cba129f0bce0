package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

/**
 * Stand-in for the app's backend: the dose dispensation data of the FMK server
 * ({root}/fhir-fmk-server/doseDispensation/syncResult?cpr=...), which the medication module
 * compares with the citizen's local orders: the citizen's card (by CPR) and its dose dispensing
 * periods. The stand-in holds no dose dispensing periods, so the answer lists none.
 */
final class DoseDispensationServlet extends HttpServlet {
    private final Fmk fmk;

    DoseDispensationServlet(Fmk fmk) {
        this.fmk = fmk;
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if (!"/syncResult".equals(request.getPathInfo()) || request.getParameter("cpr") == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Not served by the stand-in: doseDispensation" + request.getPathInfo());
            return;
        }
        ObjectNode body = Json.object();
        body.put("doseDispensingCardIdentifier", Json.text(fmk.card(request.getParameter("cpr"), null), "id"));
        body.putArray("doseDispensingPeriods");
        Json.send(response, HttpServletResponse.SC_OK, body);
    }
}
