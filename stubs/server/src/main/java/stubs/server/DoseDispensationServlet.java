package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

/**
 * Stand-in for the app's backend: the dose dispensation data of the FMK server
 * ({root}/fhir-fmk-server/doseDispensation/syncResult?cpr=...), which the medication module
 * compares with the citizen's local orders. The stand-in holds no dose dispensing periods, so the
 * answer lists none.
 */
final class DoseDispensationServlet extends HttpServlet {
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if (!"/syncResult".equals(request.getPathInfo()) || request.getParameter("cpr") == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Not served by the stand-in: doseDispensation" + request.getPathInfo());
            return;
        }
        ObjectNode body = Json.object();
        body.putArray("doseDispensingPeriods");
        Json.send(response, HttpServletResponse.SC_OK, body);
    }
}
