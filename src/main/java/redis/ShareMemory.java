/*
 * Stores strings and Java-serialized objects in Redis under string keys through a Jedis connection
 * pool. setFparam must run first, because it builds the pool through initialClass. After that,
 * each get or set borrows one connection, runs one command and returns the connection in a finally
 * block through free. Reads turn any failure into null, while writes rethrow.
 */
package redis;

import baseInfo.BaseInfo;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class ShareMemory {

	// 记录参数
	private ShareMemoryParameter fparam=null;

	// 连接池
	private JedisPool jedisPool=null;

	/**
	 * Returns a borrowed connection to the pool; null or non-Jedis arguments are ignored, so a
	 * finally block can pass a connection that was never obtained.
	 */
	public void free(Object jObject)
	{
		if(jObject==null) return;
		try {
			if(!(jObject instanceof Jedis)) return;
			Jedis jedis =(Jedis) jObject;
			jedisPool.returnResource(jedis);			
		}catch (Exception e) {
			// 归还失败时忽略
		}
		
	}
	
	// 获取可用连接
	private Jedis getJedis()
	{
		// Before setFparam has built the pool this yields null, so the caller's command throws
		// NullPointerException, which the read methods turn into null.
		if(jedisPool==null) return null;
		return jedisPool.getResource();		
	}
		
	// 获取值
	public String getString(String key)
	{
		Jedis jedis=null;
		try {
			jedis=this.getJedis();
			return jedis.get(key);
		}catch (Exception e) {
			return null;
		}finally {
			this.free(jedis);
		}
	}
	
	
	// 获取值
	public Object getObject(String key)
	{
		Jedis jedis=null;
		try {
			jedis=this.getJedis();
			// Both object methods encode the key with key.getBytes(), so keys written here and in
			// setValue(String,Object) match.
			byte[] data=jedis.get(key.getBytes());
			return ShareMemorySerial.unserialize(data);
		}catch (Exception e) {
			return null;
		}finally {
			this.free(jedis);
		}
	}
		
	// 设置值
	public void setValue(String key,String value)
	{
		Jedis jedis=null;
		try {
			jedis=this.getJedis();
			jedis.set(key, value);
		}catch (Exception e) {
			throw e;
		}finally {
			this.free(jedis);
		}
	}
	
	// 设置值
	public void setValue(String key,Object value)
	{
		Jedis jedis=null;
		try {
			jedis=this.getJedis();
			byte[] data=ShareMemorySerial.serialize(value);
			jedis.set(key.getBytes(), data);
		}catch (Exception e) {
			throw e;
		}finally {
			this.free(jedis);
		}
	}


	
	// 初始化
	protected Object initialClass(ShareMemoryParameter fparam)
	{
		if(!(BaseInfo.getSecurityInfo().getInfo() instanceof Boolean )) return null;
		if(fparam==null) return null;
		// The pool is built at most once; later parameters passed through setFparam do not replace
		// it.
		if(this.jedisPool!=null) return this.jedisPool;
		JedisPoolConfig config = new JedisPoolConfig();
		config.setMaxActive(fparam.getMaxObject());
		config.setMaxIdle(fparam.getMaxIdle());
		if(fparam.getMaxWait()!=null) config.setMaxWait(fparam.getMaxWait());
		config.setTestOnBorrow(fparam.isTestOnBorrow());
		config.setTestOnReturn(fparam.isTestOnReturn());
		this.jedisPool =new JedisPool(config,fparam.getIp(), fparam.getPort());			
		return this.jedisPool;
	}

	public ShareMemoryParameter getFparam() {
		return fparam;
	}

	public void setFparam(ShareMemoryParameter fparam) {
		this.fparam = fparam;
		this.initialClass(this.fparam);
	}	
	
}
