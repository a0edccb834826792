import java.net.InetSocketAddress;
import java.net.Socket;

import SocketServer.SocketThread;
import SocketServer.SocketUserPool;
import SocketServer.sendClientMessage.SendClinetMessage;
import redis.ShareMemory;
import redis.ShareMemoryParameter;
import redis.shareMemory.UseInterface.ShareResource;

/**
 * Starts the push server, stores a string in the Redis share and sends a refresh to all clients.
 * Arguments: [redis ip] [redis port], by default 127.0.0.1 6379.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		int port = 9123;
		SocketUserPool pool = new SocketUserPool();
		Thread server = new Thread(new SocketThread(port, pool));
		// the server's accept loop never ends, so it must not keep the example alive
		server.setDaemon(true);
		server.start();
		// The accept loop never returns, so this join just gives the listener up to a second to
		// bind before the probe below.
		server.join(1000);
		// A probe connection that only tests whether the port is listening; it closes as soon as
		// the message prints.
		try (Socket client = new Socket()) {
			client.connect(new InetSocketAddress("127.0.0.1", port), 1000);
			System.out.println("push server: listening on port " + port);
		} catch (Exception e) {
			System.out.println("push server: did not start on port " + port);
		}

		ShareMemoryParameter param = new ShareMemoryParameter();
		param.setIp(args.length > 0 ? args[0] : "127.0.0.1");
		param.setPort(args.length > 1 ? Integer.parseInt(args[1]) : 6379);
		ShareMemory memory = new ShareMemory();
		memory.setFparam(param);
		ShareResource share = new ShareResource();
		share.setFmem(memory);
		// Redis may be unreachable; the example still goes on to read back and push.
		try {
			share.setString("example", "hello");
		} catch (Exception e) {
			System.out.println("share: setString failed: " + e);
		}
		System.out.println("share: getString gave back " + share.getString("example"));

		SendClinetMessage.socketMess().sendRefreshMes(pool);
		System.out.println("pushes: refresh sent to " + pool.getMap().size() + " client(s)");
	}
}
