/*
 * Fills the store detail layout from a Store passed through the fragment arguments: name, address,
 * phone, in-store and drive-through hours, seats, parking, time info and service icons.
 * newInstance stores the Store, onCreate reads it back, and onCreateView and onResume use it. A
 * tap on the address row posts StoreGoMapEvent so the hosting activity opens a map app. The phone
 * row opens a tel: URI, and the feedback banner launches a separate app, passing the store's
 * numeric external id when it parses.
 */
package jp.co.ralnotra.android.view.store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import clickguard.ClickGuard;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.store.StoreGoMapEvent;
import jp.co.ralnotra.android.model.OpenHour;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class StoreDetailFragment extends BaseFragment {

  private static final String TAG = StoreDetailFragment.class.getSimpleName();

  /**
   * Private to this fragment and used only inside its own arguments bundle, independently of the
   * activity's extra key.
   */
  private static final String KEY_INTENT_STORE = "KEY_INTENT_STORE";

  @BindView(R.id.store_detail_name)
  TextView storeDetailName;
  @BindView(R.id.store_detail_address)
  TextView storeDetailAddress;
  @BindView(R.id.store_detail_address_row)
  LinearLayout storeDetailAddressRow;
  @BindView(R.id.store_detail_phone)
  TextView storeDetailPhone;
  @BindView(R.id.store_detail_phone_row)
  LinearLayout storeDetailPhoneRow;
  @BindView(R.id.store_detail_open_hour_day)
  TextView storeDetailOpenHourDay;
  @BindView(R.id.store_detail_open_hour_time)
  TextView storeDetailOpenHourTime;
  @BindView(R.id.store_detail_drivethrough_open_hour_day)
  TextView storeDetailDrivethroughOpenHourDay;
  @BindView(R.id.store_detail_drivethrough_open_hour_time)
  TextView storeDetailDrivethroughOpenHourTime;
  @BindView(R.id.store_detail_seats)
  TextView storeDetailSeats;
  @BindView(R.id.store_detail_park)
  TextView storeDetailPark;
  @BindView(R.id.store_detail_info)
  TextView storeDetailInfo;
  @BindView(R.id.store_detail_feedback_banner)
  ImageView feedbackBanner;
  @BindView(R.id.store_detail_service_wifi)
  ImageView serviceWifi;
  @BindView(R.id.store_detail_service_24h)
  ImageView service24h;
  @BindView(R.id.store_detail_service_breakfast)
  ImageView serviceBreakfast;
  @BindView(R.id.store_detail_service_mccafe)
  ImageView serviceMccafe;
  @BindView(R.id.store_detail_service_through)
  ImageView serviceThrough;
  @BindView(R.id.store_detail_service_parking)
  ImageView serviceParking;
  @BindView(R.id.store_detail_service_playland)
  ImageView servicePlayland;
  @BindView(R.id.store_detail_service_big)
  ImageView serviceBig;
  @BindView(R.id.store_detail_service_birthdayparty)
  ImageView serviceBirthdayparty;
  @BindView(R.id.store_detail_service_mcadventure)
  ImageView serviceMcadventure;

  private Unbinder unbinder;
  private Store store;

  /**
   * The fragment must be created through this factory; otherwise onCreate finds no arguments,
   * store stays null and onCreateView fails on its first store call.
   */
  public static StoreDetailFragment newInstance(Store store) {

    Bundle bundle = new Bundle();
    bundle.putParcelable(KEY_INTENT_STORE, Parcels.wrap(store));
    StoreDetailFragment fragment = new StoreDetailFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Looks up the DayType constant whose name equals the hour's day string and returns that
   * constant's localized label.
   */
  private String toOpenHourDayText(OpenHour openHour) {
    String text = "";
    OpenHour.DayType type = OpenHour.DayType.valueOf(openHour.getDay());
    if (type == null) {
      return text;
    }
    text = getString(type.getStringResId());
    return text;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    if (bundle != null) {
      store = Parcels.unwrap(bundle.getParcelable(KEY_INTENT_STORE));
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_store_detail, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    storeDetailName.setText(store.getName());
    storeDetailAddress.setText(store.getAddress());

    // The click is wrapped by the ClickGuard helper, which suppresses rapid repeat clicks. The
    // event it posts is handled by the activity's onGoMapEvent.
    final ClickGuard.GuardedOnClickListener storeDetailAddressRowListener = McdClickGuard.wrap(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        EventBus.getDefault().post(new StoreGoMapEvent());
      }
    });
    // The row's listener only delegates, so all guarding stays inside the wrapped listener.
    storeDetailAddressRow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        storeDetailAddressRowListener.onClick(view);
      }
    });

    storeDetailPhone.setText(store.getPhoneNumber());

    final ClickGuard.GuardedOnClickListener storeDetailPhoneRowListener = McdClickGuard.wrap(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ContentsManager.logEvent("Store Search - Phone Used", null);
        new FirebaseEvent("executed_phone", store, "detail").logEvent();

        try {
          final Intent intent = new Intent(Intent.ACTION_VIEW);
          // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
          // placing the call.
          intent.setData(Uri.parse("tel:" + store.getPhoneNumber()));
          startActivity(intent);
        } catch (ActivityNotFoundException ex) {
          Logger.error("", "", ex);
        } catch (Exception ex) {
          Logger.error("", "", ex);
        }
      }
    });
    storeDetailPhoneRow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        storeDetailPhoneRowListener.onClick(view);
      }
    });

    // 営業時間（店内・店外）
    StringBuilder openHourDay = new StringBuilder();
    StringBuilder openHourTime = new StringBuilder();

    // 営業時間（ドライブスルー）
    StringBuilder driveThroughOpenDay = new StringBuilder();
    StringBuilder driveThroughOpenTime = new StringBuilder();

    // Each hour entry goes to the drive-through columns when its DayType is one of the three
    // drive-through types, and to the in-store columns otherwise. Every entry appends exactly one
    // newline to its day builder and one to its time builder, so the two columns stay row-aligned.
    // For two in-store entries where the second has an empty end time, the time builder becomes
    // "time1\n\n" beside two day lines.
    for (OpenHour openHour : store.getOpenHours()) {
      String day = getString(R.string.store_detail_openhour_day, toOpenHourDayText(openHour));
      String time = getString(R.string.store_detail_openhour_time, openHour.getStart(), openHour.getEnd());
      OpenHour.DayType dayType = OpenHour.DayType.valueOf(openHour.getDay());
      final boolean isDRIVE = (dayType == OpenHour.DayType.TIME_DT_WD || dayType == OpenHour.DayType.TIME_DT_ST || dayType == OpenHour.DayType.TIME_DT_HD);

      // 時間（曜日）
      if (isDRIVE) {
        driveThroughOpenDay.append(day).append("\n");
      } else {
        openHourDay.append(day).append("\n");
      }

      // 時間（HH:MMー〜HH:MM）
      if (isDRIVE) {
        if (!TextUtils.isEmpty(openHour.getStart()) && !TextUtils.isEmpty(openHour.getEnd())) {
          driveThroughOpenTime.append(time);
        }
        driveThroughOpenTime.append("\n");
      } else {
        if (!TextUtils.isEmpty(openHour.getStart()) && !TextUtils.isEmpty(openHour.getEnd())) {
          openHourTime.append(time);
        }
        openHourTime.append("\n");
      }
    }

    // 店内・店外営業時間
    if (TextUtils.isEmpty(openHourDay.toString().trim()) && TextUtils.isEmpty(openHourTime.toString().trim())) {
      openHourDay.append("なし");
    }

    // ドライブスルー営業時間
    if (TextUtils.isEmpty(driveThroughOpenTime.toString().trim())) {
      driveThroughOpenDay = new StringBuilder();
      driveThroughOpenDay.append("なし");
    }

    storeDetailOpenHourDay.setText(openHourDay.toString());
    storeDetailOpenHourTime.setText(openHourTime.toString());
    storeDetailDrivethroughOpenHourDay.setText(driveThroughOpenDay.toString());
    storeDetailDrivethroughOpenHourTime.setText(driveThroughOpenTime.toString());

    // 座席数
    storeDetailSeats.setText(getString(R.string.store_detail_seats, store.getNumSeats()));

    // 駐車場台数
    if (store.getNumCarparks() == 0) {
      storeDetailPark.setText("なし");
    } else {
      storeDetailPark.setText(getString(R.string.store_detail_park_old, store.getNumCarparks()));
    }
    storeDetailInfo.setText(store.getTimeInfo());

    feedbackBanner.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ContentsManager.logEvent("Store Search - KODO Link Used", null);
        new FirebaseEvent("executed_kodo", store, "detail").logEvent();

        // extradata stays null when the external id is missing or not an integer, because the
        // parse failure is caught. The app is then launched without extras; for id "123", the
        // nested "siteBundle" carries site=123.
        Bundle extradata = null;
        try {
          Bundle kodoBundle = new Bundle();
          kodoBundle.putInt("site", Integer.parseInt(store.getExternalId()));

          extradata = new Bundle();
          extradata.putBundle("siteBundle", kodoBundle);
        } catch (Exception ex) {
          // NOP
        }
        startNewActivity(getContext(), "kodo.app.mcdjp", extradata);
      }
    });
    McdClickGuard.guard(feedbackBanner);

    // All icons are hidden first and only matching features reveal them, so a view never keeps an
    // icon that the store's features do not name.
    serviceWifi.setVisibility(View.GONE);
    service24h.setVisibility(View.GONE);
    serviceBreakfast.setVisibility(View.GONE);
    serviceMccafe.setVisibility(View.GONE);
    serviceThrough.setVisibility(View.GONE);
    serviceParking.setVisibility(View.GONE);
    servicePlayland.setVisibility(View.GONE);
    serviceBig.setVisibility(View.GONE);
    serviceBirthdayparty.setVisibility(View.GONE);
    serviceMcadventure.setVisibility(View.GONE);

    // Each feature string is compared with a FeatureType constant's name. Unknown strings are
    // ignored, and duplicates just set the same icon visible again.
    for (String feature : store.getFeaturesAsList()) {
      if (TextUtils.equals(feature, Store.FeatureType.FREE_WIFI.name())) {
        serviceWifi.setVisibility(View.VISIBLE);
      } else if (TextUtils.equals(feature, Store.FeatureType.OPEN_HOUR_24H.name())) {
        service24h.setVisibility(View.VISIBLE);
      } else if (TextUtils.equals(feature, Store.FeatureType.BF.name())) {
        serviceBreakfast.setVisibility(View.VISIBLE);
      } else if (TextUtils.equals(feature, Store.FeatureType.MCCAFE.name())) {
        serviceMccafe.setVisibility(View.VISIBLE);
      } else if (TextUtils.equals(feature, Store.FeatureType.DRIVETHR.name())) {
        serviceThrough.setVisibility(View.VISIBLE);
      } else if (TextUtils.equals(feature, Store.FeatureType.PARK.name())) {
        serviceParking.setVisibility(View.VISIBLE);
      } else if (TextUtils.equals(feature, Store.FeatureType.PLAYLAND.name())) {
        servicePlayland.setVisibility(View.VISIBLE);
      } else if (TextUtils.equals(feature, Store.FeatureType.SEATS_100S.name())) {
        serviceBig.setVisibility(View.VISIBLE);
      } else if (TextUtils.equals(feature, Store.FeatureType.BP.name())) {
        serviceBirthdayparty.setVisibility(View.VISIBLE);
      } else if (TextUtils.equals(feature, Store.FeatureType.MCADVENT.name())) {
        serviceMcadventure.setVisibility(View.VISIBLE);
      }
    }

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    try {
      if (unbinder != null) {
        unbinder.unbind();
      }
    } catch (IllegalStateException ignore) {}
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logs a view event on every resume, not only on first display.
    new FirebaseEvent("viewed", store, "detail").logEvent();
  }

  /**
   * Uses the package's launch intent when the package is installed, otherwise a custom-scheme view
   * intent built from the package name. Extras are attached and FLAG_ACTIVITY_NEW_TASK is added so
   * a non-Activity context can start it. If nothing handles that intent, it tries the market:
   * details URI, then the Play Store web page, then gives up silently. These fallbacks carry no
   * extras, and any other exception is logged.
   */
  public void startNewActivity(Context context, String packageName, Bundle bundle) {
    try {
      try {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
          intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mcdjp://gbw" + packageName));
        }
        if (bundle != null) {
          intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } catch (ActivityNotFoundException e1) {
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e2) {
          try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
          } catch (ActivityNotFoundException e3) {
            // NOP
          }
        }
      }
    } catch (Exception ex) {
      Logger.error("", "", ex);
    }
  }
}
