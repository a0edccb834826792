package SocketServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * 类说明：用于和客户端保持通信线程
 */

public class SocketeServerThread implements Runnable {
	private Socket client = null; // 客户端socket对象
	private int userId = 0; // 客户端用户userId

	public SocketeServerThread(Socket s) {
		client = s;
	}

	/*
	 * 读取客户端的一条指令并回应
	 */
	public void run() {
		// Handles a single request line and then returns; the socket is left open for later
		// pushes.
		try {

			// 取得输入流，并使用Reader读取
			BufferedReader buf = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
			// 获取客户端操作指令
			String str = buf.readLine();
			// Set empty if the line is null or malformed, which routes to the invalid reply.
			String command;
			try {
				// Expected form "command,userId", e.g. "#login,42" sets command to "#login" and userId
				// to 42.
				String[] info = str.split(",");
				command = info[0];
				// A non-numeric or missing id leaves userId at 0 and routes to the invalid reply.
				this.userId = Integer.parseInt(info[1]);
			} catch (Exception e) {
				command = "";
			}

			// 定义回应输出流
			PrintWriter pw = new PrintWriter(client.getOutputStream(), true);

			if (command.equals("#login")) {
				pw.println("#loginOk");
				pw.flush();
			} else {
				pw.println("#invalid operation!");
				pw.flush();
			}

		} catch (IOException e) {

			if (Contain.debug) {
				System.out.println(e.getMessage());
			}
		}

	}

	public Socket getClient() {
		return client;
	}

	public int getUserId() {
		return userId;
	}

	public void setClient(Socket client) {
		this.client = client;
	}

}
