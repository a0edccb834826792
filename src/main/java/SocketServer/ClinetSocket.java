/*
 * Runs the server's accept loop inside the constructor, so the constructor never returns normally
 * and must run on its own thread. Each accepted client gets a SocketeServerThread, which is
 * registered in the shared pool under the client's IP and then run on the cached thread pool.
 */
package SocketServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 类说明：用于和客户端保持通信
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class ClinetSocket extends ServerSocket  {
	// Keyed by client IP, so a second connection from the same address replaces the earlier entry
	// and closes its socket.
	private SocketUserPool userPool; // 定义clientPool用户在线池对象
	private ExecutorService threadPool; // 定义一个执行器服务

	/* 构造函数 */
	public ClinetSocket(int port, SocketUserPool clientPool) throws IOException {
		super(port);
		this.threadPool = Executors.newCachedThreadPool();
		this.userPool = clientPool;
		// 死循环保持与客户端连接
		while (true) {
			Socket client = null;
			try {
				client = this.accept();
				client.setKeepAlive(true);
			} catch (IOException e) {
				// 单个连接出错时关闭该连接，继续接受其他客户端
				if (client != null)
					client.close();
				continue;
			}
			String ip = client.getInetAddress().getHostAddress();
			// 为每个客户端连接开启一个线程
			SocketeServerThread sockeServerThread = new SocketeServerThread(client);

			// 按客户端IP加入用户池，并关闭被替换的旧连接
			SocketeServerThread replaced = this.userPool.getSocketPool(ip);
			// Looks up the old entry before add overwrites it, so the old socket can still be
			// closed. A failed close is ignored so the new handler is still registered.
			if (replaced != null && replaced.getClient() != null) {
				try {
					replaced.getClient().close();
				} catch (IOException e) {
				}
			}
			this.userPool.add(ip, sockeServerThread);
			this.threadPool.execute(sockeServerThread);// 执行线程
			try {
				// Pauses half a second after each accepted client before accepting the next one.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	/* 重载finalize方法 用于回收资源 */
	protected void finalize() {
		// shutdownNow interrupts the running handler threads when the garbage collector finalizes
		// this server.
		this.threadPool.shutdownNow();
	}

	public SocketUserPool getFPool() {
		return this.userPool;
	}

}
