/*
 * Contract for pushing notifications to clients in a pool. Each message goes to every connected
 * client or to one userId, with a refresh prefix or a caller-given one.
 */
package SocketServer.sendClientMessage;

import SocketServer.SocketUserPool;

public interface ISendClientMessage {

	public void sendRefreshMes(SocketUserPool socketPool);

	/**
	 * @function:
	 * @param socketPool
	 *            当前登录的所有用户socket网络池
	 * @param userId
	 *            接收消息的用户编码
	 * 
	 */
	public void sendRefreshMes(SocketUserPool socketPool, int userId);

	public void sendRefreshMes(SocketUserPool socketPool, String operationStr);

	public void sendRefreshMes(SocketUserPool socketPool, String operationStr, int userId);
}
