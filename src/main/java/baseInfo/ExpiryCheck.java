/*
 * Parses BaseInfo's bytes as a yyyy-MM-dd date and returns Boolean false while that date is still
 * ahead. It returns Integer 0 once the date has passed or if parsing fails.
 */
package baseInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ExpiryCheck implements IbaseClass.ISecurityInterface {

	@Override
	public final Object getInfo() {
		Date end = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			end = format.parse(new String(BaseInfo.expiryDate));
			// The parsed value is midnight, so the check already fails from the start of the
			// stored day itself.
			if (end.before(new Date())) {
				return new Integer(0);
			} else {
				return new Boolean(false);
			}

		} catch (Exception e) {
			return new Integer(0);
		}
	}
}
