package com.privivio.cura.client.core.configuration.about;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Probes a STUN/TURN server by sending one UDP Binding Request and waiting for any reply.
 */
public class AudioRelayTester
{


    /**
     * Never returns false: a parse failure, unresolvable host, send failure or a 3 second timeout
     * all surface as exceptions instead.
     */
    public static boolean isReachable(String iceServerUrl) throws Exception
    {
        HostPort parsed = parseIceServerUrl(iceServerUrl);
        makeConnectionAttempt(parsed);
        return true; // If this is reached, the connection was successful, so returning true
    }

    private static HostPort parseIceServerUrl(String serverUrl)
    {
        // Accepts "turn:" or "turns:" followed by host and port, e.g. "turns:relay.example:443"
        // gives host "relay.example" and port 443. Anything after the port, such as
        // "?transport=udp", is ignored because find() needs no full match.
        Pattern regex = Pattern.compile("^turns?:([^:?]+):(\\d+)");
        Matcher  matcher = regex.matcher(serverUrl.trim());

        if (!matcher.find())
        {
            throw new IllegalArgumentException("Could not parse url: " + serverUrl);
        }
        String host = matcher.group(1);

        // The pattern only matches with one or more digits here, so group 2 is never null; a digit
        // run too large for int still throws NumberFormatException.
        int port = Integer.parseInt(Objects.requireNonNull(matcher.group(2)));
        return new HostPort(host, port);
    }


    private static void makeConnectionAttempt(HostPort hostPort) throws Exception
    {
        // The socket binds to any free local port and is closed by try-with-resources on every
        // path.
        try (DatagramSocket socket = new DatagramSocket())
        {
            // Without this timeout, receive() would block forever when the server drops the
            // request.
            socket.setSoTimeout(3000); // 3 seconds timeout

            InetAddress address = InetAddress.getByName(hostPort.host);
            byte[] turnBindingRequest = new byte[20]; // 20 bytes is the minimum length for a STUN/TURN request

            // Message Type: Binding Request (0x0001)
            turnBindingRequest[0] = 0x00;
            turnBindingRequest[1] = 0x01;

            // Message Length: 0 (header only)
            turnBindingRequest[2] = 0x00;
            turnBindingRequest[3] = 0x00;

            // Magic Cookie: 0x2112A442
            turnBindingRequest[4] = 0x21;
            turnBindingRequest[5] = 0x12;
            turnBindingRequest[6] = (byte) 0xA4;
            turnBindingRequest[7] = 0x42;

            // Transaction ID: Random 12 bytes, used to match request with response
            byte[] transactionId = new byte[12];
            new SecureRandom().nextBytes(transactionId);
            System.arraycopy(transactionId, 0, turnBindingRequest, 8, 12);

            // Send the STUN/TURN Binding Request
            socket.send(new DatagramPacket(turnBindingRequest, turnBindingRequest.length, address, hostPort.port));

            // Receive the response
            byte[] responseBuffer = new byte[512];
            // Any datagram that arrives counts as success; the transaction ID and the content of
            // the reply are not checked.
            socket.receive(new DatagramPacket(responseBuffer, responseBuffer.length));
        }
    }

    /**
     * Immutable host and port pair produced by the URL parser.
     */
    private static final class HostPort
    {
        private final String host;
        private final int port;

        public HostPort(String host, int port)
        {
            this.host = host;
            this.port = port;
        }
    }
}
