/*
 * Tests the push server over real loopback sockets. Each test starts a ClinetSocket on a free port
 * in a daemon thread, connects clients that each send one line, and checks their replies, the pool
 * entries keyed by client IP, and the pushes sent through SendClinetMessage. The pool field is
 * shared by the server thread and the test, so the assertions read what the server stored.
 */
package SocketServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Before;
import org.junit.Test;

import SocketServer.sendClientMessage.ISendClientMessage;
import SocketServer.sendClientMessage.SendClinetMessage;

/**
 * Starts a ClinetSocket as SocketThread does once the expiry check has passed; each client
 * connects from its own loopback address, since the pool keys clients by IP.
 */
public class PushServerTest {

	private SocketUserPool pool;
	private int port;

	@Before
	public void startServer() throws IOException {
		pool = new SocketUserPool();
		// Port 0 lets the system pick a free port, which is closed again so ClinetSocket can bind
		// it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Thread server = new Thread(() -> {
			try {
				new ClinetSocket(port, pool);
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
		// Daemon so this thread does not keep the test JVM alive after the tests end.
		server.setDaemon(true);
		server.start();
	}

	/** Connects from localIp, sends one line and returns the reader of the server's lines. */
	private BufferedReader client(String localIp, String line) throws Exception {
		// The server may not be listening yet, so a failed connect is retried every 100 ms, and
		// the 51st failure (tries == 50) is rethrown, about 5 seconds in all.
		for (int tries = 0;; tries++) {
			Socket socket = new Socket();
			try {
				// Binding to the given loopback address makes the server see that IP, which the
				// pool uses as key.
				socket.bind(new InetSocketAddress(InetAddress.getByName(localIp), 0));
				socket.connect(new InetSocketAddress("127.0.0.1", port), 1000);
			} catch (IOException e) {
				socket.close();
				if (tries == 50)
					throw e;
				Thread.sleep(100);
				continue;
			}
			// A 5 second read timeout turns a missing reply into a failed test instead of a hang.
			socket.setSoTimeout(5000);
			new PrintWriter(socket.getOutputStream(), true).println(line);
			return new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
		}
	}

	@Test(timeout = 20000)
	public void loginIsAnsweredAndPooledByIp() throws Exception {
		assertEquals("#loginOk", client("127.0.0.2", "#login,42").readLine());
		assertEquals("#invalid operation!", client("127.0.0.3", "#logout,7").readLine());
		assertEquals(42, pool.getSocketPool("127.0.0.2").getUserId());
		// Both clients are pooled, including the one whose line was rejected.
		assertEquals(2, pool.getMap().size());
	}

	@Test(timeout = 20000)
	public void pushesReachOneUserOrAllAndDropStaleEntries() throws Exception {
		BufferedReader user42 = client("127.0.0.2", "#login,42");
		BufferedReader user7 = client("127.0.0.3", "#login,7");
		BufferedReader other = client("127.0.0.4", "hello");
		assertEquals("#loginOk", user42.readLine());
		assertEquals("#loginOk", user7.readLine());
		assertEquals("#invalid operation!", other.readLine());

		ISendClientMessage send = SendClinetMessage.socketMess();
		send.sendRefreshMes(pool, 42);
		send.sendRefreshMes(pool, "#op", 7);
		// Pushes to user 99, who has no connection, reach nobody; the lines read below show no
		// extra message.
		send.sendRefreshMes(pool, 99);
		send.sendRefreshMes(pool, "#op", 99);
		// A push without a prefix sends "#refresh," followed by the user id.
		assertEquals("#refresh,42", user42.readLine());
		assertEquals("#op,7", user7.readLine());

		// Entries with no socket stand for dead clients, and each broadcast drops them, leaving
		// the three live ones.
		pool.add("stale-1", new SocketeServerThread(null));
		pool.add("stale-2", new SocketeServerThread(null));
		send.sendRefreshMes(pool);
		assertEquals(3, pool.getMap().size());
		pool.add("stale-1", new SocketeServerThread(null));
		pool.add("stale-2", new SocketeServerThread(null));
		send.sendRefreshMes(pool, "#all");
		assertEquals(3, pool.getMap().size());

		// each client's next lines show that no message went to the wrong one
		assertEquals("#refresh,42", user42.readLine());
		assertEquals("#refresh,7", user7.readLine());
		// The client that never logged in is addressed with user id 0.
		assertEquals("#refresh,0", other.readLine());
		assertEquals("#all,42", user42.readLine());
		assertEquals("#all,7", user7.readLine());
		assertEquals("#all,0", other.readLine());
	}

	@Test(timeout = 20000)
	public void reconnectFromTheSameIpClosesTheReplacedSocket() throws Exception {
		BufferedReader first = client("127.0.0.2", "#login,42");
		assertEquals("#loginOk", first.readLine());
		BufferedReader second = client("127.0.0.2", "#login,42");
		assertEquals("#loginOk", second.readLine());
		// A null from readLine shows the server closed the first socket when the same IP logged in
		// again.
		assertNull(first.readLine());
		assertEquals(1, pool.getMap().size());
	}

	@Test(timeout = 20000)
	public void broadcastsWhileClientsAreAdded() throws Exception {
		// Adds entries from another thread without pause, so the test passes only if no broadcast
		// throws while the pool changes.
		Thread accepting = new Thread(() -> {
			for (int n = 0; !Thread.currentThread().isInterrupted(); n++)
				pool.add("client-" + n, new SocketeServerThread(null));
		});
		accepting.start();
		try {
			ISendClientMessage send = SendClinetMessage.socketMess();
			for (int n = 0; n < 20000; n++) {
				send.sendRefreshMes(pool);
				send.sendRefreshMes(pool, "#all");
			}
		} finally {
			accepting.interrupt();
			accepting.join();
		}
	}
}
