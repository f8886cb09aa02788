/*
 * Binds each WiFiList entry to an R.layout.row view, showing its check drawable and name, and
 * reuses rows the ListView hands back instead of inflating new ones.
 */
package graffiti.free.wifi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each network as a row: its password or no-password icon and its SSID.
 */
public class WiFiAdapter extends ArrayAdapter<WiFiList> {
	WiFiAdapter(Context context, List<WiFiList> wifiList) {
		super(context, R.layout.row, wifiList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means no recycled row is available; passing false to inflate leaves
		// attaching the row to the ListView.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row, parent, false);
		}
		WiFiList wifi = getItem(position);
		((ImageView) convertView.findViewById(R.id.check)).setImageDrawable(wifi.check);
		((TextView) convertView.findViewById(R.id.name)).setText(wifi.name);
		return convertView;
	}
}
