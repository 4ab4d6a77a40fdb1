/*
 * Runs components against an in-process ComponentServer on a free localhost port, started once
 * before all tests and stopped after them. Components connect through core start and are polled
 * until connected. The tests then check connection failure, the routing of output sends to a
 * component's port, and broadcast management events that reach an input method. Received values
 * are read back from each component's data store.
 */
package Component.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.ComponentServer;

/**
 * The jobs that need the component server, against the stub started in-process.
 */
public class ConnectionTest {

    private static ComponentServer server;
    private static String          serverURL;

    @BeforeClass
    public static void startServer() throws IOException {
        // The port is read from a socket bound to port 0, which the try block closes before the
        // server binds the port.
        int port = freePort();
        server = new ComponentServer(port);
        server.start();
        serverURL = "http://localhost:" + port;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Initializes the parts, runs core start, and fails the calling test unless the connection
     * comes up within 10 s.
     */
    private static TestComponent connected(String _componentId) throws InterruptedException {
        TestComponent component = new TestComponent(_componentId, serverURL);
        component.initialize();
        component.callCoreMethod("start");
        assertTrue(TestComponent.waitFor(component::isConnected));
        return component;
    }

    @Test
    public void coreStartConnectsAndStopDisconnects() throws InterruptedException {
        TestComponent component = connected("1");
        component.callCoreMethod("stop");
        assertTrue(TestComponent.waitFor(() -> !component.isConnected()));
    }

    @Test
    public void noServerFiresConnectErrorAndStaysUnconnected() throws Exception {
        // Nothing listens on the free port, so connecting must fail.
        TestComponent component = new TestComponent("1", "http://localhost:" + freePort());
        component.initialize();
        component.callCoreMethod("start");
        // waitForStored gives up after 10 s, which leaves the assert below to report a missing
        // error.
        component.waitForStored("connect_error");
        assertTrue(component.getDataStore().containsKey("connect_error"));
        assertFalse(component.isConnected());
    }

    @Test
    public void sendTakesTheOutputMethodAsPortAndReachesTheAddressedComponent() throws InterruptedException {
        TestComponent sender   = connected("1");
        TestComponent receiver = connected("2");
        // Both components register tell so that each can receive on its own port; their ids
        // differ, 1 and 2.
        sender.getConnection().addEvent("tell");
        receiver.getConnection().addEvent("tell");

        // Output tell emits send with port tell: the stub delivers it on Test,1,tell.
        sender.callOutputMethod("tell", "to myself");
        // TestInput.tell stores only its first argument, so the value compares as a plain string.
        assertEquals("to myself", sender.waitForStored("tell"));

        // The arguments are class name, id, port and data, so the stub broadcasts on Test,2,tell,
        // which only the receiver listens for.
        sender.callOutputMethod("forward", "Test", "2", "tell", "to receiver");
        assertEquals("to receiver", receiver.waitForStored("tell"));
    }

    @Test
    public void managementEventReachesTheInputMethodOfItsBareName() throws InterruptedException {
        TestComponent component = connected("3");
        component.getConnection().addManagementEvent("tell");
        // broadcast sends the bare event tell to every client, with no class or id prefix, unlike
        // the send routing above.
        server.broadcast("tell", "managed");
        assertEquals("managed", component.waitForStored("tell"));
    }

}
