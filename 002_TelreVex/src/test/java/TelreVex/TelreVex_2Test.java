/*
 * Starts TelreVex_2 threads against an in-process ComponentServer, checks what reaches the server,
 * and checks that each thread ends after an interrupt. A plain socket.io client acts as a listener
 * on the event name the stub builds from class name, id and port, so the component's output can be
 * observed without a second component.
 */
package TelreVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import stubs.ComponentServer;

/**
 * TelreVex_2 started as Main starts it, against the stub server started in-process.
 */
public class TelreVex_2Test
{
	private static ComponentServer server;
	private static String serverURL;
	
	@BeforeClass
	public static void startServer() throws IOException
	{
		// The port comes from a socket bound to port 0 and closed by the try block; the server
		// starts only after that socket has released the port.
		try (ServerSocket socket = new ServerSocket(0))
		{
			server = new ComponentServer(socket.getLocalPort());
			serverURL = "http://localhost:" + socket.getLocalPort();
		}
		server.start();
	}
	
	@AfterClass
	public static void stopServer()
	{
		server.stop();
	}
	
	@Test
	public void announcesItsUserSendsTheMessageAndDisconnects() throws Exception
	{
		// A client listening where the stub delivers output message of TelreVex 1.
		BlockingQueue<Object> messages = new LinkedBlockingQueue<Object>();
		Socket listener = IO.socket(serverURL);
		// TelreVex,1,message combines the class name and id passed below with the port message.
		listener.on("TelreVex,1,message", _args -> messages.add(_args[0]));
		listener.connect();
		
		TelreVex_2 component = new TelreVex_2("alice", "TelreVex", "telrevex-1", "1", serverURL);
		component.start();
		// poll returns null if no message arrives within 20 s, which fails the assert.
		assertEquals("Manolo", messages.poll(20, TimeUnit.SECONDS));
		// The stub records the user id that each connectComponent carries.
		assertTrue(server.getJoined().contains("alice"));
		
		component.interrupt();
		component.join(10000);
		assertFalse(component.isAlive());
		// Once the thread has ended, the connection is expected to be down as well.
		assertFalse(component.isConnected());
		listener.disconnect();
	}
	
	@Test
	public void stopsWithinItsFirstTenSeconds() throws Exception
	{
		TelreVex_2 component = new TelreVex_2("bob", "TelreVex", "telrevex-2", "2", serverURL);
		component.start();
		// Polls for the connection for up to 10 s, in 100 checks of 100 ms.
		for (int i = 0; i < 100 && !component.isConnected(); i++)
		{
			Thread.sleep(100);
		}
		assertTrue(component.isConnected());
		
		// Interrupting right after the connection comes up checks that the thread ends within the
		// 10 s join even early in its run.
		component.interrupt();
		component.join(10000);
		assertFalse(component.isAlive());
	}
	
}
