/*
 * Builds the app's loyalty card model from an SDK loyalty card, all inside the constructor. It
 * copies the basic fields, then lets optional Extended Data JSON override the expiry message,
 * terms, limit date and start date. Start and end dates not found there fall back to the card's
 * own strings. It then formats a Tokyo-time campaign period label, fills a far-future limit date
 * when none was read, and converts each instance and offer. Parse failures are logged and leave
 * the field at its default.
 */
package jp.co.ralnotra.android.network.vmob.model;

import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardInstance;
import co.braviria.sdk.content.offer.model.Offer;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.network.vmob.VMobManager;
import jp.co.ralnotra.android.util.Logger;

public class LoyaltyCard4Vmob extends LoyaltyCard {

  public LoyaltyCard4Vmob(co.braviria.sdk.content.loyaltycard.model.LoyaltyCard loyaltyCard) {
    super();

    setId(loyaltyCard.getId());
    setDailyStartTime(loyaltyCard.getDailyStartTime());
    setDailyEndTime(loyaltyCard.getDailyEndTime());
    setMaxInstances(loyaltyCard.getMaxInstances());
    setStartDate(loyaltyCard.getStartDate());
    setEndDate(loyaltyCard.getEndDate());
    setTitle(loyaltyCard.getTitle());
    setTermsAndConditions(loyaltyCard.getTermsAndConditions());
    setPointsRequired(loyaltyCard.getPointsRequired());
    setCardImageName(loyaltyCard.getCardImageName());
    setChecked(false);
    setDuplicate(false);
    setExpire(false);
    setLimitDate(null);
    setExtendedLimitDate(null);

    // Parses the SDK's ISO-style timestamps as UTC; the Z is matched as a literal, so the
    // setTimeZone call is what makes the result UTC. Every parse below uses this, the far-future
    // value at the end included.
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    format.setLenient(true);

    // Start from null so each later step only fills what it finds; the fallbacks below test these
    // fields for null.
    setExpireMessage(null);
    setPeriod(null);
    setPeriodStartDate(null);
    setPeriodEndDate(null);

    // VMobの「Extended Data」に対応
    if (loyaltyCard.getExtendedData() != null) {
      Gson gson = new Gson();
      try {
        // A syntax error is thrown before any setter runs, so on bad JSON every value falls back
        // to the card's own data.
        LoyaltyCardExtendedData4Vmob extendedData = gson.fromJson(loyaltyCard.getExtendedData(), LoyaltyCardExtendedData4Vmob.class);

        // 空のJSONではnullになる
        if (extendedData != null) {
          // Empty strings are ignored here and for the terms, so the values copied from the card
          // stay in place.
          if (extendedData.getExpireMessage() != null && !extendedData.getExpireMessage().isEmpty()) {
            setExpireMessage(extendedData.getExpireMessage());
          }

          // [VMob/Extended Data]利用規約
          if (extendedData.getTermsAndConditions() != null &&
              !extendedData.getTermsAndConditions().isEmpty()) {
            setTermsAndConditions(extendedData.getTermsAndConditions());
          }

          // [VMob/Extended Data]期限日
          try {
            if (extendedData.getLimitDate() != null) {
              // Order matters: the limit date is derived from the period end just set. If parsing
              // throws, none of the three setters runs, so the end falls back to the card's end
              // date and the far-future limit date is applied below.
              setPeriodEndDate(format.parse(extendedData.getLimitDate()));
              setLimitDate(VMobManager.dateToLoyaltyCardsLimitDate(getPeriodEndDate()));
              setExtendedLimitDate(extendedData.getLimitDate());
            }
          } catch (ParseException e) {
            Logger.error("LoyaltyCard4Vmob", "", e);
          }

          // [VMob/Extended Data]開始日
          try {
            if (extendedData.getStartDate() != null) {
              setPeriodStartDate(format.parse(extendedData.getStartDate()));
            }
          } catch (ParseException e) {
            Logger.error("LoyaltyCard4Vmob", "", e);
          }
        }
      } catch (JsonSyntaxException e) {
        Logger.error("LoyaltyCard4Vmob", "", e);
      }
    }

    // Extended Dataに無い場合の期間開始日の設定
    if (getPeriodStartDate() == null) {
      try {
        // Only reached when Extended Data gave no parsable start date.
        setPeriodStartDate(format.parse(loyaltyCard.getStartDate()));
      } catch (ParseException e) {
        Logger.error("LoyaltyCard4Vmob", "", e);
      }
    }

    // Extended Dataに無い場合の期間終了日の設定
    if (getPeriodEndDate() == null) {
      try {
        setPeriodEndDate(format.parse(loyaltyCard.getEndDate()));
      } catch (ParseException e) {
        Logger.error("LoyaltyCard4Vmob", "", e);
      }
    }

    // [キャンペーン期間]
    TimeZone timeZone = TimeZone.getTimeZone("Asia/Tokyo");
    SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy年M月d日");
    displayFormat.setTimeZone(timeZone);

    // When the start is null this calendar keeps the current time, but it is then never formatted.
    Calendar calendar1 = java.util.Calendar.getInstance(timeZone);
    if (getPeriodStartDate() != null) {
      calendar1.setTime(getPeriodStartDate());
      calendar1.set(java.util.Calendar.HOUR_OF_DAY, 0);
      calendar1.set(java.util.Calendar.MINUTE, 0);
      calendar1.set(java.util.Calendar.SECOND, 0);
      calendar1.set(java.util.Calendar.MILLISECOND, 0);
    }

    Calendar calendar2 = java.util.Calendar.getInstance(timeZone);
    if (getPeriodEndDate() != null) {
      calendar2.setTime(getPeriodEndDate());
      // Stepping back one second makes an end exactly on Tokyo midnight show as the previous day:
      // an end of 15:00:00Z is 00:00 JST, becomes 23:59:59 JST the day before, and truncates to
      // that day, while an end of 16:00:00Z stays on its own day.
      calendar2.add(java.util.Calendar.SECOND, -1);
      calendar2.set(java.util.Calendar.HOUR_OF_DAY, 0);
      calendar2.set(java.util.Calendar.MINUTE, 0);
      calendar2.set(java.util.Calendar.SECOND, 0);
      calendar2.set(java.util.Calendar.MILLISECOND, 0);
    }

    // Both dates give start and end joined by a wave dash, only one gives an open-ended range, and
    // neither leaves the period null.
    if (getPeriodStartDate() != null && getPeriodEndDate() != null) {
      setPeriod(String.format(
          "キャンペーン期間:%1$s\u301c%2$s",
          displayFormat.format(calendar1.getTimeInMillis()),
          displayFormat.format(calendar2.getTimeInMillis())
      ));
    } else if (getPeriodStartDate() != null) {
      setPeriod(String.format(
          "キャンペーン期間:%1$s\u301c",
          displayFormat.format(calendar1.getTimeInMillis())
      ));
    } else if (getPeriodEndDate() != null) {
      setPeriod(String.format(
          "キャンペーン期間:\u301c%1$s",
          displayFormat.format(calendar2.getTimeInMillis())
      ));
    }

    // Null when Extended Data had no limit date or it failed to parse; both fields then get a
    // far-future value, 14:59:59Z being 23:59:59 in Tokyo. The literal string is used only if that
    // parse throws.
    if (getExtendedLimitDate() == null) {
      try {
        setLimitDate(VMobManager.dateToLoyaltyCardsLimitDate(format.parse("9999-12-31T14:59:59Z")));
      } catch (ParseException e) {
        setLimitDate("99991231235959");
      }

      setExtendedLimitDate("9999-12-31T14:59:59Z");
    }

    // Sums each instance's points balance while converting it; a null list gives zero. The
    // instances and coupons lists are inherited and filled here.
    int pointsAllocated = 0;
    List<LoyaltyCardInstance> loyaltyCardInstances = loyaltyCard.getInstances();
    if (loyaltyCardInstances != null) {
      for (co.braviria.sdk.content.loyaltycard.model.LoyaltyCardInstance instance : loyaltyCardInstances) {
        LoyaltyCardInstance4Vmob loyaltyCardInstance = new LoyaltyCardInstance4Vmob(instance);
        this.instances.add(loyaltyCardInstance);
        pointsAllocated += instance.getPointsBalance();
      }
    }
    setPointsAllocated(pointsAllocated);

    List<Offer> offers = loyaltyCard.getOffers();
    if (offers != null) {
      for (Offer offer : offers) {
        // Each offer is converted with a fresh call argument, and only the resulting coupon is
        // kept.
        Coupon4Vmob coupon = new Coupon4Vmob(offer, new CouponsGetCallArg());
        coupons.add(coupon.getCoupon());
      }
    }

  }

}
