/*
 * Stand-in for the vendor SDK's update check. Its update server can't be had here, so Check()
 * finds no newer version and shows nothing.
 */
package cn.easymobi.checkversion;

import android.content.Context;

public class CheckVersion {

	public CheckVersion(Context context) {
	}

	public void Check() {
	}
}
