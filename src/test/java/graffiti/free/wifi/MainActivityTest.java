/*
 * Tests MainActivity under Robolectric. scan() sets the fake WifiManager's results,
 * controller.setup() creates and resumes the activity, broadcast() delivers a scan-results intent,
 * and rows() reads the ListView back as text. Each test calls scan() before setup() so the first
 * rows come from those results.
 */
package graffiti.free.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
	/**
	 * The activity exists before setup(), so scan() can already reach its WifiManager.
	 */
	MainActivity activity = controller.get();

	/** Sets the last scan's results from SSID and capabilities pairs; none sets them to null. */
	void scan(String... ssidAndCapabilities) {
		// With no arguments the results become null rather than an empty list, so tests also cover
		// a null scan.
		List<ScanResult> results = ssidAndCapabilities.length > 0 ? new ArrayList<>() : null;
		for (int i = 0; i < ssidAndCapabilities.length; i += 2) {
			// Arguments are read in pairs: scan("Home", "[WEP]") adds one result with SSID Home
			// and capabilities [WEP].
			results.add(ShadowScanResult.newInstance(ssidAndCapabilities[i], "", ssidAndCapabilities[i + 1], 0, 0));
		}
		shadowOf(activity.getSystemService(WifiManager.class)).setScanResults(results);
	}

	void broadcast() {
		activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		// The receiver runs on the main looper, so idling it makes the rows update before the test
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The rows on screen, each as SSID:icon. */
	String rows() {
		ListView list = activity.findViewById(R.id.list);
		String rows = "";
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// The resource entry name of the icon's drawable, such as password, identifies which
			// icon the row shows.
			int icon = shadowOf(((ImageView) row.findViewById(R.id.check)).getDrawable()).getCreatedFromResId();
			rows += ((TextView) row.findViewById(R.id.name)).getText() + ":"
					+ activity.getResources().getResourceEntryName(icon) + " ";
		}
		return rows;
	}

	@Test
	public void listsEachNetworkWithItsIcon() {
		// The expected rows show WEP and lowercase wpa2 both counting as password, while [ESS] and
		// empty capabilities do not.
		scan("Home", "[WEP]", "Cafe", "[wpa2-psk-ccmp][ESS]", "Park", "[ESS]", "Bus", "");
		controller.setup();
		assertEquals("Home:password Cafe:password Park:no_password Bus:no_password ", rows());
	}

	@Test
	public void tapOpensWifiSettings() {
		scan("Home", "[ESS]");
		controller.setup();
		ListView list = activity.findViewById(R.id.list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void scanBroadcastReplacesRowsOnlyWhileInFront() {
		scan("Home", "[WEP]");
		controller.setup();
		scan("Cafe", "[WPA2-PSK]");
		broadcast();
		assertEquals("Cafe:password ", rows());
		// A null result list is expected to clear all rows.
		scan();
		broadcast();
		assertEquals("", rows());

		// While paused, the broadcast is expected to leave the rows unchanged.
		controller.pause();
		scan("Bus", "");
		broadcast();
		assertEquals("", rows());
	}
}
