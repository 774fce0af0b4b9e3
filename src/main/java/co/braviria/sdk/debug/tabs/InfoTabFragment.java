/*
 * Builds a one-time snapshot of SDK settings, device identifiers, access tokens, API endpoints,
 * common headers and feature flags. All rows are added in onCreateView, and the order of the add
 * calls is the display order, with separators between sections. Nothing updates the list
 * afterward, so new values appear only when the view is recreated.
 */
package co.braviria.sdk.debug.tabs;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.ListFragment;

import co.braviria.sdk.JWTUtils.JWTTokenPair;
import co.braviria.sdk.R;
import co.braviria.sdk.VMob;
import co.braviria.sdk.authentication.model.RequestAuthenticationType;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.debug.TitleContentListAdapter;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.network.HeadersUtils;
import co.braviria.sdk.util.PermissionsUtils;
import co.braviria.sdk.util.Utils;

import java.util.Map;
import java.util.TreeMap;

public class InfoTabFragment extends ListFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.vmob_diagnostics_info, container, false);
        final TitleContentListAdapter adapter = new TitleContentListAdapter(getContext());
        // The cached configuration may be null. The endpoint section and the version rows both
        // check for that.
        ServerConfiguration serverConfiguration = ConfigurationUtils.getServerConfigCached();

        // The version shown is a fixed string in this code.
        adapter.addLocalizedItem(R.string.vmob_diagnostics_sdk_version, "6.1.0.356");
        adapter.addLocalizedItem(R.string.vmob_diagnostics_site_id, ConfigurationUtils.getSiteId());
        adapter.addLocalizedItem(R.string.vmob_diagnostics_auth_key, ConfigurationUtils.getAuthKey());
        adapter.addLocalizedItem(R.string.vmob_diagnostics_tenant_id, ConfigurationUtils.getTenantId());
        adapter.addLocalizedItem(R.string.vmob_diagnostics_gcm_sender_id, ConfigurationUtils.getGcmSenderId());
        // addLocalizedPair resolves the yes or no resource, which is chosen from the flag.
        adapter.addLocalizedPair(R.string.vmob_diagnostics_ssl_pinning_enabled_id, ConfigurationUtils.isSSLPinningEnabled() ? R.string.vmob_diagnostics_yes : R.string.vmob_diagnostics_no);
        adapter.addSeparator();

        adapter.addLocalizedItem(R.string.vmob_diagnostics_device_id, Utils.getDeviceId());
        adapter.addLocalizedItem(R.string.vmob_diagnostics_encrypted_device_id, Utils.getEncryptedDeviceId());
        adapter.addLocalizedItem(R.string.vmob_diagnostics_consumer_token, AccessTokenUtils.getInstance().getLegacyCurrentToken());
        adapter.addLocalizedItem(R.string.vmob_diagnostics_device_token, AccessTokenUtils.getInstance().getLegacyDeviceToken());
        // "NA" is shown when the token pair or its access token is missing. Other rows use "N/A"
        // or "null" as their placeholder.
        String consumerToken = "NA";
        JWTTokenPair consumerJWTTokenPair = AccessTokenUtils.getInstance().getTokenPairForAuthenticationType(RequestAuthenticationType.CONSUMER);
        if (consumerJWTTokenPair != null && consumerJWTTokenPair.getAccessToken() != null)
            consumerToken = consumerJWTTokenPair.getAccessToken().getToken();
        String deviceToken = "NA";
        // Same lookup as for the consumer token, but for the DEVICE authentication type.
        JWTTokenPair deviceJWTTokenPair = AccessTokenUtils.getInstance().getTokenPairForAuthenticationType(RequestAuthenticationType.DEVICE);
        if (deviceJWTTokenPair != null && deviceJWTTokenPair.getAccessToken() != null)
            deviceToken = deviceJWTTokenPair.getAccessToken().getToken();
        adapter.addLocalizedItem(R.string.vmob_diagnostics_consumer_jwt_token, consumerToken);
        adapter.addLocalizedItem(R.string.vmob_diagnostics_device_jwt_token, deviceToken);
        String savedGCMToken = VMob.getInstance().getFCMManager().getSavedFCMToken();
        // "N/A" is shown when no FCM token has been saved.
        adapter.addLocalizedItem(R.string.vmob_diagnostics_gcm_token, savedGCMToken == null ? "N/A" : savedGCMToken);
        adapter.addSeparator();

        adapter.addLocalizedTitleItem(R.string.vmob_diagnostics_endpoints);
        // This section shows either a single no-config row or the seven endpoint URLs.
        if (serverConfiguration == null)
        {
            // A value row with an empty title holds the no-config message under the endpoints
            // heading.
            adapter.addValueItem(getString(R.string.vmob_diagnostics_no_config));
        }
        else
        {
            adapter.addLocalizedItem(R.string.vmob_diagnostics_activity, serverConfiguration.getActivityApiUrl());
            adapter.addLocalizedItem(R.string.vmob_diagnostics_activity_v2, serverConfiguration.getActivityV2ApiUrl());
            adapter.addLocalizedItem(R.string.vmob_diagnostics_configuration, serverConfiguration.getConfigurationApiUrl());
            adapter.addLocalizedItem(R.string.vmob_diagnostics_consumer, serverConfiguration.getConsumerApiUrl());
            adapter.addLocalizedItem(R.string.vmob_diagnostics_location, serverConfiguration.getLocationApiUrl());
            adapter.addLocalizedItem(R.string.vmob_diagnostics_offer, serverConfiguration.getOfferApiUrl());
            adapter.addLocalizedItem(R.string.vmob_diagnostics_advertisement, serverConfiguration.getAdvertisementApiUrl());
        }
        adapter.addSeparator();

        adapter.addLocalizedTitleItem(R.string.vmob_diagnostics_common_headers);
        Map<String, String> headers = HeadersUtils.getHeaders();
        // Only keys that start with "x-vmob" are kept, and the check is case-sensitive. The
        // TreeMap orders them alphabetically, so the display order does not depend on the source
        // map's iteration order. Example: "x-vmob-b", "Accept" and "x-vmob-a" display as x-vmob-a,
        // then x-vmob-b.
        TreeMap<String, String> sortedHeaders = new TreeMap<>();
        for (Map.Entry<String, String> entry : headers.entrySet())
        {
            if (entry.getKey().startsWith("x-vmob"))
                sortedHeaders.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : sortedHeaders.entrySet())
        {
            // Each header shows the key plus ":" as its title and the value as its description.
            adapter.addItem(entry.getKey() + ":", entry.getValue());
        }

        adapter.addSeparator();
        adapter.addLocalizedPair(R.string.vmob_diagnostics_gcm_enabled, ConfigurationUtils.isGcmEnabled() ? R.string.vmob_diagnostics_yes : R.string.vmob_diagnostics_no);

        Location location = VMob.getInstance().getLocationManager().getLastLocation();
        // Shows yes only when location permission is granted and a last location exists. Otherwise
        // it shows the no-location text, so a granted permission with no fix looks the same as a
        // denied one.
        adapter.addLocalizedPair(R.string.vmob_diagnostics_location_enabled, PermissionsUtils.canAccessLocation() && location != null ? R.string.vmob_diagnostics_yes : R.string.vmob_diagnostics_no_location);
        adapter.addLocalizedPair(R.string.vmob_diagnostics_geofences_enabled, ConfigurationUtils.isGeofencesMonitoringEnabled() ? R.string.vmob_diagnostics_yes : R.string.vmob_diagnostics_no);
        adapter.addLocalizedPair(R.string.vmob_diagnostics_activities_enabled, ConfigurationUtils.isActivitiesTrackingEnabled() ? R.string.vmob_diagnostics_yes : R.string.vmob_diagnostics_no);

        // The value shown is the returned update time's toString.
        adapter.addLocalizedItem(R.string.vmob_diagnostics_server_config_last_update_time, ConfigurationUtils.getServerConfigLastUpdateTime().toString());

        // The version rows appear only when a configuration is cached. Null fields within it are
        // shown as the literal text "null".
        if (serverConfiguration != null)
        {
            String suggestedMinimumVersion = serverConfiguration.getSuggestedMinimumVersion();
            String appStoreUpdateVersionUrl = serverConfiguration.getAppStoreUpgradeUrl();
            adapter.addLocalizedItem(R.string.vmob_diagnostics_suggested_minimum_version, suggestedMinimumVersion == null ? "null" : suggestedMinimumVersion);
            adapter.addLocalizedItem(R.string.vmob_diagnostics_app_store_update_version_url, appStoreUpdateVersionUrl == null ? "null" : appStoreUpdateVersionUrl);
        }

        // The adapter is attached once, after every row has been added.
        setListAdapter(adapter);

        return view;
    }
}
