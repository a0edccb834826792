/*
 * Implements IShareInterface by passing each call to a ShareMemory set through setFmem. With none
 * set, writes do nothing and reads return defaults.
 */
package redis.shareMemory.UseInterface;

import redis.ShareMemory;

public class ShareResource implements IShareInterface {
	
	public ShareResource(){
		
	}

	private ShareMemory fmem=null;

	public ShareMemory getFmem() {
		return fmem;
	}

	public void setFmem(ShareMemory fmem) {
		this.fmem = fmem;
	}

	@Override
	public Object getObject(String key) {
		if(this.fmem==null) return null;
		return this.fmem.getObject(key);
	}

	@Override
	public String getString(String key) {

		// Without a ShareMemory this returns an empty string, unlike getObject, which returns
		// null.
		if(this.fmem==null) return "";
		return this.fmem.getString(key);
	}

	@Override
	public void setObject(String key, Object value) {
		if(this.fmem==null) return;
		this.fmem.setValue(key, value);
	}

	@Override
	public void setString(String key, String value) {
		if(this.fmem==null) return;
		this.fmem.setValue(key, value);
	}

}
