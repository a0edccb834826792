/*
 * Writes one line to a single handler's socket on the caller's own thread. This class does not
 * implement Runnable.
 */
package SocketServer.sendClientMessage;

import SocketServer.Contain;
import SocketServer.SocketeServerThread;

import java.io.PrintWriter;
import java.net.Socket;

public class SendClientMessage {

	/** Current User SokctThread */
	private SocketeServerThread thread;
	/** Message Content */
	private String message;

	/* 构造函数 */
	public SendClientMessage(SocketeServerThread thread, String message) {
		this.thread = thread;
		this.message = message;
	}

	public void run() {
		try {
			// Returns quietly when there is no handler or no connected socket. A socket closed
			// after it connected still passes this check, and the write error is then swallowed
			// below.
			if (thread == null || thread.getClient() == null || !this.thread.getClient().isConnected()) {
				return;
			}
			Socket client = thread.getClient();
			// This writer is left unclosed, because closing it would also close the client's
			// socket.
			PrintWriter pw = new PrintWriter(client.getOutputStream(), true);
			pw.println(this.message);
			pw.flush();

		} catch (Exception e) {
			if (Contain.debug) {
				System.out.println(e.getMessage());
			}
		}
	}
}
