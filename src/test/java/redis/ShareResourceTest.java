/*
 * Round-trips a string and a list through ShareResource into Redis. It then checks that a missing
 * key reads as null and that storing an object that is not Serializable throws
 * NotSerializableException.
 */
package redis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.NotSerializableException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import redis.clients.jedis.JedisPool;
import redis.shareMemory.UseInterface.ShareResource;

/**
 * Starts behind the expiry check: the pool that ShareMemory makes once the check passes is put in
 * its place directly. Needs Redis on 127.0.0.1:6379.
 */
public class ShareResourceTest {

	@Test
	public void stringsAndObjectsRoundTripThroughRedis() throws Exception {
		ShareMemory memory = new ShareMemory();
		Field pool = ShareMemory.class.getDeclaredField("jedisPool");
		// jedisPool is private, so setAccessible must come before set.
		pool.setAccessible(true);
		pool.set(memory, new JedisPool("127.0.0.1", 6379));
		ShareResource share = new ShareResource();
		share.setFmem(memory);

		// The non-ASCII text checks that characters survive the round trip unchanged.
		share.setString("backend-test:string", "推送消息 ok");
		assertEquals("推送消息 ok", share.getString("backend-test:string"));

		// A list holding a String, an Integer and a Double must come back equal element by
		// element.
		ArrayList<Object> list = new ArrayList<Object>(Arrays.asList("a", 1, 2.5));
		share.setObject("backend-test:object", list);
		assertEquals(list, share.getObject("backend-test:object"));

		assertNull(share.getObject("backend-test:missing"));

		try {
			share.setObject("backend-test:bad", new Object());
			fail("a value that is not Serializable was stored");
		} catch (Exception e) {
			// The exact class is compared, so a wrapped or different exception fails the test.
			assertEquals(NotSerializableException.class, e.getClass());
		}
	}
}
