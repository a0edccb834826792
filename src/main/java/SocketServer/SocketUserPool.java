/*
 * Shared registry that maps a client key, which is the IP in ClinetSocket, to its handler. Every
 * method is synchronized on the pool, and SendClientMessageImpl locks the same pool while it walks
 * getMap. Any other code that walks the raw map needs that lock too.
 */
package SocketServer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class SocketUserPool {

	// A raw HashMap that is not thread-safe by itself, so the pool's monitor guards it.
	private Map userMap = null;

	public SocketUserPool() {
		userMap = new HashMap();
	}

	public Map getMap() {
		return userMap;
	}

	/**
	 * @function: 同步方法
	 * @param key
	 * @return
	 */
	public synchronized SocketeServerThread getSocketPool(String key) {
		SocketeServerThread thread = null;
		if (userMap.containsKey(key))
			thread = (SocketeServerThread) userMap.get(key);
		return thread;
	}

	/**
	 * @function: 同步方法
	 * @param key
	 */
	public synchronized void reMove(String key) {
		if (userMap.containsKey(key))
			userMap.remove(key);
	}

	/**
	 * @function: 同步方法
	 * @param key
	 * @param soket
	 */
	public synchronized void add(String key, SocketeServerThread soket) {
		// Putting an existing key replaces the earlier handler silently. Closing the old socket is
		// the caller's job, as ClinetSocket does.
		userMap.put(key, soket);
	}

	/**
	 * @function: 通过UserId获取SocketServerThread
	 * @param userId
	 *            内部用户编码
	 * @return 网络线程
	 */
	public synchronized SocketeServerThread getSoketPoolFromUserId(int userId) {
		SocketeServerThread thread = null;
		// Linear scan that returns the first handler whose parsed userId matches. A handler that
		// has not yet read its login line still reports 0.
		for (Iterator i = this.getMap().entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			SocketeServerThread sockeServerThread = (SocketeServerThread) entry.getValue();
			if (sockeServerThread.getUserId() == userId) {
				thread = sockeServerThread;
				break;
			}
		}
		return thread;
	}

}
