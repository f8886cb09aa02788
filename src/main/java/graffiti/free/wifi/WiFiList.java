/*
 * One row's data: a network name and its lock-status icon.
 */
package graffiti.free.wifi;

import android.graphics.drawable.Drawable;

public class WiFiList {
	String name;
	Drawable check;

	WiFiList(String _name, Drawable _check) {
		this.name = _name;
		this.check = _check;
	}
}
