/*
 * Nested contract whose untyped getInfo result is judged only by its runtime type.
 */
package baseInfo;

public interface IbaseClass {

	public interface ISecurityInterface {

		public Object getInfo();
	}
}
