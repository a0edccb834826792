package baseInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import SocketServer.SocketThread;
import SocketServer.SocketUserPool;
import redis.ShareMemory;
import redis.ShareMemoryParameter;
import redis.clients.jedis.Jedis;

public class ExpiryCheckTest {

	@Test(timeout = 5000)
	public void expiredCheckStopsServerAndShare() {
		assertFalse(BaseInfo.getSecurityInfo().getInfo() instanceof Boolean);

		// a passed check would block here in the server's accept loop
		SocketThread thread = new SocketThread(0, new SocketUserPool());
		thread.run();
		assertNull(thread.getSocketServer());

		// The key is written straight through Jedis, so the null below comes from ShareMemory and
		// not from a missing key.
		Jedis jedis = new Jedis("127.0.0.1", 6379);
		jedis.set("backend-test:expiry", "stored");
		jedis.disconnect();
		ShareMemoryParameter param = new ShareMemoryParameter();
		param.setIp("127.0.0.1");
		param.setPort(6379);
		ShareMemory memory = new ShareMemory();
		memory.setFparam(param);
		assertNull(memory.getString("backend-test:expiry"));
	}
}
