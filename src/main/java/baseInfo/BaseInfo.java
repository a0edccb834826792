/*
 * Supplies the expiry check that gates server startup, with the date stored as bytes.
 */
package baseInfo;

public class BaseInfo {

	static final byte[] expiryDate = { 50, 48, 49, 53, 45, 48, 57, 45, 51, 48 };

	public static IbaseClass.ISecurityInterface getSecurityInfo() {
		return new ExpiryCheck();
	}
}
