/*
 * Diagnostic screen that fills a list once, in onCreate, with SDK settings, device and token
 * identifiers, server endpoints, the SDK's request headers and feature switches. Sections are
 * divided by separators, and some begin with a title row. Values are read at creation time, so the
 * list is a snapshot that is not refreshed while the screen stays open.
 */
package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;

import co.braviria.sdk.R;
import co.braviria.sdk.VMob;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.debug.TitleContentListAdapter;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.network.HeadersUtils;
import co.braviria.sdk.util.Utils;

import java.util.Map;
import java.util.TreeMap;

public class InfoTabActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vmob_diagnostics_info);

		final Context context = getApplicationContext();

		TitleContentListAdapter adapter = new TitleContentListAdapter(context);

		// The cached configuration may be null, for example before any has been fetched; the
		// endpoints section below checks for this and shows a "no config" row instead of the URLs.
		ServerConfiguration serverConfig = ConfigurationUtils.getServerConfigCached();

		// The version shown is a fixed string, not one read at runtime.
		adapter.addLocalizedItem(R.string.vmob_diagnostics_sdk_version, "4.21.0");
		adapter.addLocalizedItem(R.string.vmob_diagnostics_site_id, ConfigurationUtils.getSiteId());
		adapter.addLocalizedItem(R.string.vmob_diagnostics_auth_key, ConfigurationUtils.getAuthKey());
		adapter.addLocalizedItem(R.string.vmob_diagnostics_gcm_sender_id, ConfigurationUtils.getGcmSenderId());

		adapter.addSeparator();
		adapter.addLocalizedItem(R.string.vmob_diagnostics_device_id, Utils.getDeviceId());
		adapter.addLocalizedItem(R.string.vmob_diagnostics_encrypted_device_id, Utils.getEncryptedDeviceId());
		adapter.addLocalizedItem(R.string.vmob_diagnostics_consumer_token, AccessTokenUtils.getCurrentToken());
		adapter.addLocalizedItem(R.string.vmob_diagnostics_device_token, AccessTokenUtils.getInstance().getLegacyDeviceToken());
		adapter.addLocalizedItem(R.string.vmob_diagnostics_gcm_token, VMob.getInstance().getFCMManager().getSavedFCMToken());

		adapter.addSeparator();
		adapter.addLocalizedTitleItem(R.string.vmob_diagnostics_endpoints);
		if (serverConfig == null) {
			adapter.addValueItem(getString(R.string.vmob_diagnostics_no_config));
		} else {
			adapter.addLocalizedItem(R.string.vmob_diagnostics_activity, serverConfig.getActivityApiUrl());
			adapter.addLocalizedItem(R.string.vmob_diagnostics_configuration, serverConfig.getConfigurationApiUrl());
			adapter.addLocalizedItem(R.string.vmob_diagnostics_consumer, serverConfig.getConsumerApiUrl());
			adapter.addLocalizedItem(R.string.vmob_diagnostics_location, serverConfig.getLocationApiUrl());
			adapter.addLocalizedItem(R.string.vmob_diagnostics_offer, serverConfig.getOfferApiUrl());
			adapter.addLocalizedItem(R.string.vmob_diagnostics_advertisement, serverConfig.getAdvertisementApiUrl());
		}

		adapter.addSeparator();
		adapter.addLocalizedTitleItem(R.string.vmob_diagnostics_common_headers);
		// Each header becomes a row titled "name:" with its value, in the sorted order that
		// getCommonHeaders returns.
		for (Map.Entry<String, String> entry : getCommonHeaders().entrySet()) {
			String title = entry.getKey() + ":";
			String content = entry.getValue();
			adapter.addItem(title, content);
		}

		adapter.addSeparator();
		// Each switch is shown as a localized yes or no.
		adapter.addLocalizedPair(R.string.vmob_diagnostics_gcm_enabled, ConfigurationUtils.isGcmEnabled() ? R.string.vmob_diagnostics_yes
				: R.string.vmob_diagnostics_no);
		adapter.addLocalizedPair(R.string.vmob_diagnostics_geofences_enabled,
				ConfigurationUtils.isGeofencesMonitoringEnabled() ? R.string.vmob_diagnostics_yes : R.string.vmob_diagnostics_no);
		adapter.addLocalizedPair(R.string.vmob_diagnostics_beacons_enabled, ConfigurationUtils.isBeaconsMonitoringEnabled() ? R.string.vmob_diagnostics_yes
				: R.string.vmob_diagnostics_no);
		adapter.addLocalizedPair(R.string.vmob_diagnostics_activities_enabled, ConfigurationUtils.isActivitiesTrackingEnabled() ? R.string.vmob_diagnostics_yes
				: R.string.vmob_diagnostics_no);
		adapter.addLocalizedItem(R.string.vmob_diagnostics_server_config_last_update_time, ConfigurationUtils.getServerConfigLastUpdateTime().toString());

		// The adapter is attached only after every row has been added, so the list appears fully
		// built.
		setListAdapter(adapter);
	}

	/**
	 * Keeps only the headers whose name starts with "x-vmob", with a case-sensitive match, and
	 * copies them into a TreeMap so they come out sorted by name. For example, "x-vmob-b",
	 * "Accept" and "x-vmob-a" give "x-vmob-a" followed by "x-vmob-b".
	 */
	private Map<String, String> getCommonHeaders() {
		Map<String, String> headers = HeadersUtils.getHeaders();
		Map<String, String> commonHeaders = new TreeMap<String, String>();
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			if (entry.getKey().startsWith("x-vmob")) {
				commonHeaders.put(entry.getKey(), entry.getValue());
			}
		}
		return commonHeaders;
	}

}
