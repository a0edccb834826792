/*
 * Runnable that starts the blocking ClinetSocket on its own thread, but only when the expiry check
 * returns a Boolean.
 */
package SocketServer;

import baseInfo.BaseInfo;

import java.io.IOException;

public class SocketThread implements Runnable {
	private int port = 0;
	/** this user hashmap */
	private SocketUserPool userPool = null;
	/** this current user socket */
	private ClinetSocket socketServer = null;

	public SocketThread(int port, SocketUserPool userPool) {
		this.port = port;
		this.userPool = userPool;
	}

	public void run() {
		/*
		 * 校验未通过不运行
		 */
		if (!(BaseInfo.getSecurityInfo().getInfo() instanceof Boolean)) {
			// ExpiryCheck returns an Integer once its stored date has passed or fails to parse, so
			// the port is never opened.
			return;
		}
		try {
			socketServer = new ClinetSocket(port, userPool);
		} catch (IOException e) {
			// A bind failure, such as a port already in use, is only printed, and then the thread
			// ends.
			e.printStackTrace();
		}
	}

	public ClinetSocket getSocketServer() {
		return socketServer;
	}

	public void setSocketServer(ClinetSocket socketServer) {
		this.socketServer = socketServer;
	}

}
