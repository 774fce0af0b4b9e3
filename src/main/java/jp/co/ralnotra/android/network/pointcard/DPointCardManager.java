/*
 * Tracks the point card login kept on the device: the card number and save time live in
 * DPointCache, and the number is also held in memory after its first read. A login is valid while
 * a number is present and the save time plus the remote-config validity period has not passed.
 * login, logout and setCardNumber update memory and cache together. showPointCard uses this state
 * either to open the card app or to clear an expired login and go to the connect screen.
 */
package jp.co.ralnotra.android.network.pointcard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;

import jp.co.ralnotra.android.cache.DPointCache;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.util.RemoteConfigManager;
import jp.co.ralnotra.android.view.dpoint.DPointActivity;

public class DPointCardManager {
    private static String TAG = "DPointCardManager";

    private static DPointCardManager instance = new DPointCardManager();

    /**
     * Null means not yet read, so getCardNumber falls back to the cache; logout resets it to null.
     */
    private String cachedCardNumber;

    /**
     * インスタンスを取得します。
     */
    public static DPointCardManager getInstance() {
        return instance;
    }

    /**
     * 対応機能チェック
     */
    public boolean isSupported() {
        return true;
    }

    /**
     * 対象者チェック
     */
    public boolean isTarget() {
        return true;
    }

    /**
     * Parsed by Gson from remote-config JSON; a missing field stays zero, which isSavedDateExpired
     * treats as unset.
     */
    static class DPointValidPeriod {
        int months;
        int minutes;
    }

    /**
     * 有効期限を取得
     */
    private DPointValidPeriod getDPointValidPeriod() {
        String json = RemoteConfigManager.INSTANCE.getDPointValidPeriod();

        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            DPointValidPeriod dPointValidPeriod = gson.fromJson(json, DPointValidPeriod.class);

            return dPointValidPeriod;
        }

        return new DPointValidPeriod();
    }

    private long getSavedDate() {
        return DPointCache.INSTANCE.getSavedDate();
    }

    public boolean isSavedDateExpired() {
        long savedDate = getSavedDate();
        DPointValidPeriod dPointValidPeriod = getDPointValidPeriod();


        // A saved date of zero or less, as logout writes, counts as expired.
        if (savedDate > 0) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(savedDate);

            int minutes = dPointValidPeriod.minutes;
            // minutes wins over months: a date saved at 10:00 with minutes 30 expires after 10:30
            // whatever months holds, and with both zero, as with an empty config, a date saved on
            // 10 January expires after 10 July.
            if (minutes > 0) {
                date.add(Calendar.MINUTE, minutes);
            } else {
                int months = dPointValidPeriod.months;
                if (months > 0) {
                    date.add(Calendar.MONTH, months);
                } else {
                    date.add(Calendar.MONTH, 6);
                }
            }

            Date currentDate = new Date();
            // Only a current time strictly after the limit counts as expired.
            return currentDate.compareTo(date.getTime()) > 0;
        }
        return true;
    }

    /**
     * cacheされているカード番号を取得します。
     *
     * @return cacheされているカード番号
     */
    public String getCardNumber() {
        if (cachedCardNumber == null) {
            cachedCardNumber = DPointCache.INSTANCE.getCardNumber();
        }

        return cachedCardNumber;
    }

    /**
     * 会員登録したことがあるかをチェックします。
     * (過去にログインした記録があるかを確認することで判定します。)
     */
    public boolean hasLoginRecord() {
        // Unlike isLoggedIn, expiry is ignored here, so an expired login still counts as a record.
        return !TextUtils.isEmpty(getCardNumber()) && getSavedDate() > 0;
    }

    /**
     * ログイン状態を取得します。
     *
     * @return ログイン状態
     */
    public boolean isLoggedIn() {
        String cacheCardNumber = getCardNumber();

        if (!isSupported() || TextUtils.isEmpty(cacheCardNumber) || isSavedDateExpired()) {
            return false;
        }

        return true;
    }

    /**
     * 新しいカード番号でログインします。
     *
     * @param newCardNumber 新しいカード番号
     * @param savedDate     保存日時
     */
    public void login(String newCardNumber, long savedDate) {
        cachedCardNumber = newCardNumber;
        DPointCache.INSTANCE.asyncCardNumber(newCardNumber);
        DPointCache.INSTANCE.asyncSavedDate(savedDate);
    }

    /**
     * ローカルのキャッシューデータを破棄してlogout状態にします。
     */
    public void logout() {

        if (!isSupported()) {
            return;
        }

        // Null rather than an empty string makes the next getCardNumber reread the cache.
        cachedCardNumber = null;
        DPointCache.INSTANCE.asyncCardNumber("");
        DPointCache.INSTANCE.asyncSavedDate(0L);
    }

    /**
     * ｄポイントカード番号をキャッシュに保存します。
     *
     * @param cardNumber ｄポイントカード番号
     */
    public void setCardNumber(String cardNumber) {
        cachedCardNumber = cardNumber;
        DPointCache.INSTANCE.asyncCardNumber(cardNumber);
    }

    /**
     * ｄポイントカードアプリを開きます
     */
    public void openPointCardApp() {
        Context context = MyApplication.getContext();
        if (context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://dpoint.docomo.ne.jp/app/applink/toStore.html?launch=dpointcard&storeid=800002"));
            // Required because the application context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }
    }


    public void showPointCard() {
        // An expired login is cleared, along with PointCardJob's copy of the number, before
        // opening the connect screen; a missing number with an unexpired date goes there without
        // clearing.
        if (!isLoggedIn()) {
            if (isSavedDateExpired()) {
                logout();
                PointCardJob.clearDPointNumber();
                PointCardJob.checkSelectType();
            }
            //ｄポイント番号コネクト画面へ遷移
            DPointActivity.Companion.connectDPoint();
        } else {
            openPointCardApp();
        }
    }
}
