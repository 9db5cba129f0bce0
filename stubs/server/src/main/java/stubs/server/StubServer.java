package stubs.server;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.CustomRequestLog;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Stand-in for the app's backend: one HTTP server on localhost that answers what the app calls -
 * the app configuration, an OpenID Connect sign-in stand-in, user info, settings, locks, the
 * synchronization API, the FHIR DSTU2 API, the FMK base, the NSP documents and the outside blob storage
 * of video and sound attachments - from the seed data in
 * stubs/server/seed and what the app writes. Nothing is persisted: each start begins from the seed.
 * <p>
 * Standalone: {@code StubServer --port 8080 [--seed stubs/server/seed]}. In-process (tests):
 * {@code StubServer server = StubServer.start(port, seedDir); ... server.stop();} (port 0 picks a
 * free port; {@link #port()} tells which).
 */
public final class StubServer {
    /** The default seed folder, relative to the project root (the working directory of Maven runs). */
    public static final Path DEFAULT_SEED = Paths.get("stubs", "server", "seed");

    private final Server server;
    private final ServerConnector connector;

    private StubServer(Server server, ServerConnector connector) {
        this.server = server;
        this.connector = connector;
    }

    /** Starts the server on 127.0.0.1 at the port (0 for any free one) with the seed folder. */
    public static StubServer start(int port, Path seed) throws Exception {
        return start(port, seed, false);
    }

    private static StubServer start(int port, Path seed, boolean logRequests) throws Exception {
        Backend backend = new Backend();
        backend.loadSeed(seed);
        Fmk fmk = new Fmk();
        fmk.loadSeed(seed.resolve("fmk"));
        FmkOperations fmkOperations = new FmkOperations(backend, fmk);
        NspOperations nspOperations = new NspOperations(backend);
        nspOperations.loadSeed(seed.resolve("nsp"));

        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);

        ServletContextHandler context = new ServletContextHandler("/");
        context.addServlet(new ServletHolder(new FhirServer(backend, FhirServer.typeProviders(backend),
                new FhirOperations(backend), new NamedQueries(backend), nspOperations)), "/fhir-server/fhir/*");
        context.addServlet(new ServletHolder(new FhirServer(backend, List.of(new FmkOperations.Cards(fmkOperations)), fmkOperations)),
                "/fhir-fmk-server/fhir-fmk/*");
        context.addServlet(new ServletHolder(new DoseDispensationServlet(fmk)), "/fhir-fmk-server/doseDispensation/*");
        context.addServlet(new ServletHolder(new SyncServlet(backend)), "/fhir-server/synchronization/*");
        context.addServlet(new ServletHolder(new ApiServlet(backend, fmkOperations)), "/fhir-server/*");
        context.addServlet(new ServletHolder(new OidcServlet(backend)), "/oidc/*");
        context.addServlet(new ServletHolder(new BlobStorage(backend)), BlobStorage.PATH + "/*");
        server.setHandler(context);
        if (logRequests) {
            server.setRequestLog(new CustomRequestLog(System.out::println, "%{client}a \"%r\" %s %O"));
        }
        server.start();
        return new StubServer(server, connector);
    }

    /** The port the server listens on. */
    public int port() {
        return connector.getLocalPort() > 0 ? connector.getLocalPort() : connector.getPort();
    }

    /** The server URL to give the app, e.g. "http://127.0.0.1:8080". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() throws Exception {
        server.stop();
    }

    /**
     * Takes the server off the network (its port closes, as for a device without a connection to
     * it) until {@link #reconnect()}; what it holds is kept.
     */
    public void disconnect() throws Exception {
        int port = port();
        connector.stop();
        connector.setPort(port);
    }

    /** Opens the server's port again after {@link #disconnect()}. */
    public void reconnect() throws Exception {
        connector.start();
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        Path seed = DEFAULT_SEED;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[i + 1]);
                    break;
                case "--seed":
                    seed = Paths.get(args[i + 1]);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown option " + args[i] + " (use --port N, --seed DIR)");
            }
        }
        if (!Files.isDirectory(seed)) {
            throw new IllegalArgumentException("No seed folder at " + seed.toAbsolutePath() + " (use --seed DIR)");
        }
        StubServer server = start(port, seed, true);
        System.out.println("Backend stand-in listening on " + server.url() + " (seed " + seed + ")");
        server.server.join();
    }
}
