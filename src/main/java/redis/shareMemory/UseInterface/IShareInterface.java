/*
 * Declares string and object get and set operations on named shared values, implemented by
 * ShareResource.
 */
package redis.shareMemory.UseInterface;

public interface IShareInterface {

	// 设置字符串
	public void setString(String name,String value);

	// 设置对象
	public void setObject(String name,Object value);

	// 获取对象
	public Object getObject(String name);
	
	// 获取字符串
	public String getString(String name);
	
}
