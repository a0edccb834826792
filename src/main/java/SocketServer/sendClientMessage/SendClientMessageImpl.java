/*
 * Sends "prefix,userId" lines to clients. Broadcasts walk the pool's map while holding the pool
 * lock and drop dead entries. Targeted sends find one handler through getSoketPoolFromUserId. The
 * methods are also synchronized on this object, but SendClinetMessage returns a new instance on
 * each call, so that lock only orders calls made on a shared instance.
 */
package SocketServer.sendClientMessage;

import SocketServer.SocketUserPool;
import SocketServer.SocketeServerThread;

import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("rawtypes")
final class SendClientMessageImpl implements ISendClientMessage {

	@SuppressWarnings("unchecked")
	@Override
	public final synchronized void sendRefreshMes(SocketUserPool socketPool) {
		if (socketPool.getMap() == null)
			return;
		// Iterates the live map under the pool's lock, so add and reMove wait until it is done.
		synchronized (socketPool) {
			for (Iterator i = socketPool.getMap().entrySet().iterator(); i.hasNext();) {
				Map.Entry entry = (Map.Entry) i.next();
				SocketeServerThread sockeServerThread = (SocketeServerThread) entry.getValue();
				// An entry with no socket, or a socket that never connected, is dropped through
				// the iterator. Removing it any other way during the loop would throw
				// ConcurrentModificationException.
				if (sockeServerThread.getClient() != null && sockeServerThread.getClient().isConnected()) {
					SendClientMessage sendClientMessage = new SendClientMessage(sockeServerThread, "#refresh," + String.valueOf(sockeServerThread.getUserId()));
					sendClientMessage.run();
				} else
					i.remove();
			}
		}
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public final synchronized void sendRefreshMes(SocketUserPool socketPool, int userId) {
		// Only the first handler that matches userId is notified. If none matches, nothing is
		// sent.
		SocketeServerThread sockeServerThread = socketPool.getSoketPoolFromUserId(userId);
		if (sockeServerThread != null) {
			SendClientMessage sendClientMessage = new SendClientMessage(sockeServerThread, "#refresh," + String.valueOf(userId));
			sendClientMessage.run();
		}
	}

	// 向所有在线用户发送操作类型 operationStr
	@SuppressWarnings({ "unchecked" })
	@Override
	public final synchronized void sendRefreshMes(SocketUserPool socketPool, String operationStr) {
		// Same walk as the refresh broadcast but with the caller's prefix. For example,
		// operationStr "#update" sent to a handler with id 7 gives "#update,7". There is no
		// null-map guard here.
		synchronized (socketPool) {
			for (Iterator i = socketPool.getMap().entrySet().iterator(); i.hasNext();) {
				Map.Entry entry = (Map.Entry) i.next();
				SocketeServerThread sockeServerThread = (SocketeServerThread) entry.getValue();
				if (sockeServerThread.getClient() != null && sockeServerThread.getClient().isConnected()) {
					SendClientMessage sendClientMessage = new SendClientMessage(sockeServerThread, operationStr + "," + String.valueOf(sockeServerThread.getUserId()));
					sendClientMessage.run();
				} else
					i.remove();
			}
		}
	}

	// 向指定用户 userId 发送操作类型 operationStr
	@SuppressWarnings({ "unchecked" })
	@Override
	public final synchronized void sendRefreshMes(SocketUserPool socketPool, String operationStr, int userId) {
		// The id in the message comes from the argument, which equals the matched handler's id.
		SocketeServerThread sockeServerThread = socketPool.getSoketPoolFromUserId(userId);
		if (sockeServerThread != null) {
			SendClientMessage sendClientMessage = new SendClientMessage(sockeServerThread, operationStr + "," + String.valueOf(userId));
			sendClientMessage.run();
		}
	}
}
