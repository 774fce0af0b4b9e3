package jp.co.ralnotra.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "jp.co.ralnotra.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 550070;
  public static final String VERSION_NAME = "5.5.70(1389)";
  public static final String SECRET_SAUCE_API = "https://offers.example/offers";
  public static final String LORROVIA_APPID = "YOUR_LORROVIA_APP_ID";
  public static final String GOOGLE_PAY_MERCHANT_ID = "YOUR_GOOGLE_PAY_MERCHANT_ID";
  public static final String CMS_API = "https://cms.example/";
  public static final boolean isFirebaseEventEnabled = true;
}
