/*
 * Holds a global switch that makes the socket code print the exceptions it catches.
 */
package SocketServer;

public class Contain {
	public static boolean debug = false;
}
