/*
 * Holds the Redis address and pool limits that ShareMemory.initialClass copies into a
 * JedisPoolConfig. The defaults are 1024 active connections, 200 idle connections, a 1000 wait,
 * and validation on both borrow and return.
 */
package redis;

public class ShareMemoryParameter {

	/**
	 * The address defaults to an empty host and port 0, so both must be set before passing this
	 * object to ShareMemory.setFparam.
	 */
	private String ip="";
	private Integer port=0;

	private Integer maxObject=1024;		//可用连接实例的最大数目
	private Integer maxIdle=200;		//最大空闲实例
	/**
	 * A null value here makes initialClass skip setMaxWait, leaving the pool's own default.
	 */
	private Integer maxWait=1000;		//当资源池连接用尽后,调用者获取连接的最大等待时间
	private boolean testOnBorrow=true;	//在获取连接的时候检查有效性
	private boolean testOnReturn=true;	//在返回连接的时候检查有效性

	public ShareMemoryParameter(){

	}
	
	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public Integer getMaxObject() {
		return maxObject;
	}

	public void setMaxObject(Integer maxObject) {
		this.maxObject = maxObject;
	}

	public Integer getMaxIdle() {
		return maxIdle;
	}

	public void setMaxIdle(Integer maxIdle) {
		this.maxIdle = maxIdle;
	}

	public Integer getMaxWait() {
		return maxWait;
	}

	public void setMaxWait(Integer maxWait) {
		this.maxWait = maxWait;
	}

	public boolean isTestOnBorrow() {
		return testOnBorrow;
	}

	public void setTestOnBorrow(boolean testOnBorrow) {
		this.testOnBorrow = testOnBorrow;
	}

	public boolean isTestOnReturn() {
		return testOnReturn;
	}

	public void setTestOnReturn(boolean testOnReturn) {
		this.testOnReturn = testOnReturn;
	}

}
