/*
 * Lists nearby Wi-Fi networks, marking each as password-protected or open based on its scan
 * capabilities. onCreate requests a scan and fills wifiList once from the results already held by
 * the manager. onResume binds an adapter to that same list and registers the receiver for
 * scan-result broadcasts, and onPause unregisters it. Each broadcast rebuilds wifiList in place
 * and notifies the adapter. Tapping any row opens the system Wi-Fi settings.
 */
package graffiti.free.wifi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	private ProgressDialog _progressDialog;
	private Handler _progressHandler;
	private int _progress = 0;
	ListView list;
	WiFiAdapter wifiAdapter;
	WifiManager mainWifiObj;
	WifiScanReceiver wifiReciever;
	String wifis;

	String networkName;
	Drawable checkPassword;
	/**
	 * The adapter holds this same list, which is only cleared and refilled, never replaced, so it
	 * sees each rescan.
	 */
	ArrayList<WiFiList> wifiList = new ArrayList<WiFiList>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		list = findViewById(R.id.list);
		mainWifiObj = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		wifiReciever = new WifiScanReceiver();
		mainWifiObj.startScan();
		// A direct call rather than a broadcast, so the list shows the manager's current results
		// before any new scan arrives.
		wifiReciever.onReceive(getApplicationContext(), getIntent());
	}

	protected void onPause() {
		unregisterReceiver(wifiReciever);
		super.onPause();
	}

	protected void onResume() {
		wifiAdapter = new WiFiAdapter(this, wifiList);
		list.setAdapter(wifiAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// open the system Wi-Fi settings
				Intent i = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
				startActivity(i);

			}
		});
		// Updates arrive only between onResume and onPause.
		registerReceiver(wifiReciever, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		super.onResume();
	}

	class WifiScanReceiver extends BroadcastReceiver {
		public void onReceive(Context c, Intent intent) {
			// Cleared first so each scan replaces the previous entries instead of appending to
			// them.
			wifiList.clear();
			List<ScanResult> wifiScanList = mainWifiObj.getScanResults();

			if (wifiScanList != null) {
				for (ScanResult network : wifiScanList) {
					String capabilities = network.capabilities;
					Log.w("GGGGG",network.SSID + " capabilities : " + capabilities);
					// Example: "[WPA2-PSK-CCMP][ESS]" contains "WPA" and gets the password icon,
					// while "[ESS]" matches neither test and gets no_password.
					if (capabilities.toUpperCase().contains("WEP")) {
						System.out.println("Password WEP");
						networkName = network.SSID;
						checkPassword = getResources().getDrawable(R.drawable.password);
						wifiList.add(new WiFiList(networkName, checkPassword));
					} else if (capabilities.toUpperCase().contains("WPA") || capabilities.toUpperCase().contains("WPA2")) {
						System.out.println("Password WPA And WPA2");
						networkName = network.SSID;
						checkPassword = getResources().getDrawable(R.drawable.password);
						wifiList.add(new WiFiList(networkName, checkPassword));
					} else {
						System.out.println("Freeeee");
						networkName = network.SSID;
						checkPassword = getResources().getDrawable(R.drawable.no_password);
						wifiList.add(new WiFiList(networkName, checkPassword));
					}
				}
			}
			// Runs from onCreate too, before onResume makes the adapter.
			if (wifiAdapter != null) {
				wifiAdapter.notifyDataSetChanged();
			}
		}
	}
}
