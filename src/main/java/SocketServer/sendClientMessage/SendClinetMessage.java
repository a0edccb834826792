/*
 * Factory that gives callers the package-private sender, creating a new instance on every call.
 */
package SocketServer.sendClientMessage;

public class SendClinetMessage {
	public static ISendClientMessage socketMess() {
		return new SendClientMessageImpl();
	}
}
