/*
 * Converts values to and from bytes with standard Java object serialization, so stored values must
 * be Serializable and read back with the same classes on the classpath.
 */
package redis;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ShareMemorySerial {

	public static byte[] serialize(Object value) {
		try {
	        ByteArrayOutputStream baos=new ByteArrayOutputStream();
	        ObjectOutputStream oos = new ObjectOutputStream(baos);
	        oos.writeObject(value);
	        return baos.toByteArray();
		} catch (Throwable thrown) {
			// rethrow throws the original checked exception unwrapped; the throw keyword here only
			// satisfies the compiler, since rethrow never returns.
			throw rethrow(thrown);
		}
    }
	
    public static Object unserialize(byte[] in) throws IOException, ClassNotFoundException {
        // A null array, as Jedis gives for an absent key, throws here, and ShareMemory.getObject
        // then returns null.
        ByteArrayInputStream bais=new ByteArrayInputStream(in);
        ObjectInputStream ois=new ObjectInputStream(bais);  
        return ois.readObject();
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
