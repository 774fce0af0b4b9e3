/*
 * Converts a user profile between the app's JapanUserModel fields and the SDK Consumer, in both
 * directions. createConsumer copies the core identity fields straight onto a new Consumer. It
 * packs everything Consumer has no slot for into a ConsumerExtendedData4Vmob, which Gson
 * serialises into the consumer's extended-data string. The constructor reverses this: it reads the
 * core fields and parses that JSON back into the inherited fields. Both directions share the same
 * encodings: gender 0/1, job type 0–4 as JobTag labels, and yes/no flags as "1"/"0" strings.
 */
package jp.co.ralnotra.android.network.vmob.model;

import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.consumer.model.Gender;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.co.ralnotra.android.database.DatabaseManagerForNGLP1;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.ZipCode;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.util.Logger;

public class Consumer4Vmob extends JapanUserModel {
    /**
     * Labels written to job_type in the extended data. createConsumer maps job codes 0 to 4 onto
     * these constants in declaration order, and the constructor maps them back; any other stored
     * label reads back as -1.
     */
    public class JobTag {
        public static final String JOB_STUDENT      = "学生";
        public static final String JOB_PART_TIME    = "パート・アルバイト";
        public static final String JOB_FULL_TIME    = "会社員・自営業など";
        public static final String JOB_HOUSEWIFE    = "専業主婦";
        public static final String JOB_OTHER        = "その他";
    }

    public static Consumer createConsumer(JapanUserModel info) {
        // A fixed pattern with Locale.ENGLISH makes parsing independent of the device locale, so a
        // birthday such as "1990-04-01" parses the same everywhere; a new formatter is built on
        // each call.
        final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        final Consumer consumer = new Consumer();

        // The MFA flag is copied only when the profile has one, so a null leaves the Consumer's
        // own value in place.
        Boolean enableMfa = info.getEnableMFA();
        if (enableMfa != null) {
            consumer.setIsMfaEnabled(enableMfa);
        }

        consumer.setUserName(info.getUserName());
        consumer.setEmailAddress(info.getEmail());
        consumer.setFirstName(info.getFirstName());
        consumer.setLastName(info.getLastName());

        // Only codes 0 and 1 are mapped; any other value, including -1 produced by the constructor
        // for UNKNOWN, leaves the consumer's gender unset.
        if (info.getGender() != null) {
            switch (info.getGender()) {
                case 0:
                    consumer.setGender(Gender.MALE);
                    break;
                case 1:
                    consumer.setGender(Gender.FEMALE);
                    break;
            }
        }

        if (info.getBirthDay() != null) {
            try {
                // If parsing fails, the error is logged and the date of birth stays unset. The raw
                // string is still kept as birthday_date_string_representation further down.
                consumer.setDateOfBirth(formatter.parse(info.getBirthDay()));
            } catch (Throwable tr) {
                Logger.error(Consumer4Vmob.class.getSimpleName(), "NOOP(Exception)!!", tr);
            }
        }

        // Collects the fields that Consumer has no setter for; it is serialised into the extended
        // data at the end of this method.
        final ConsumerExtendedData4Vmob extData = new ConsumerExtendedData4Vmob();
        // State_id & Region
        if (info.getZipCode() != null) {
            // The database is opened only when a zip code exists and a null Realm skips the
            // lookup; the finally block closes it even if the lookup throws. With no match, the
            // home city and all three place fields stay unset.
            final Realm realm = DatabaseManagerForNGLP1.open(MyApplication.getContext());
            if (realm != null) {
                try {
                    final ZipCode zipCode = DatabaseManagerForNGLP1.getStateAndRegionFromZipcode(realm, info.getZipCode());
                    if (zipCode != null) {
                        consumer.setHomeCityId(zipCode.getCity().getCode());
                        // The prefecture code is stored as text under prefecture_id; for example,
                        // code 13 becomes "13".
                        extData.setStateId(String.valueOf(zipCode.getPrefecture().getCode()));
                        extData.setRegion(zipCode.getCity().getName());
                        extData.setState(zipCode.getPrefecture().getName());
                    }
                } finally {
                    realm.close();
                }
            }
        }

        extData.setBirthdayDateStringRepresentation(info.getBirthDay());
        // A child count of -1 counts as not given, so num_children stays null and plain Gson
        // leaves it out of the JSON.
        if (info.getNumberChild() != null && info.getNumberChild().intValue() != -1) {
            extData.setNumberChild(info.getNumberChild());
        }
        extData.setPendingEcrm(info.getPendingEcrm());
        extData.setChildBirthDay(info.getChildBirthDay());
        extData.setZipCode(info.getZipCode());

        // Job_type
        if (info.getJobType() != null) {
            // Codes outside 0–4 leave job_type null, so it is omitted from the JSON.
            switch (info.getJobType()) {
                case 0:
                    extData.setJobType(JobTag.JOB_STUDENT);
                    break;
                case 1:
                    extData.setJobType(JobTag.JOB_PART_TIME );
                    break;
                case 2:
                    extData.setJobType(JobTag.JOB_FULL_TIME);
                    break;
                case 3:
                    extData.setJobType(JobTag.JOB_HOUSEWIFE);
                    break;
                case 4:
                    extData.setJobType(JobTag.JOB_OTHER);
                    break;
            }
        }

        // Coupon_news
        extData.setCouponNews(info.getCouponNews() != null && info.getCouponNews() ? "1" : "0");

        // Product_news
        extData.setProductNews(info.getProductNews() != null && info.getProductNews() ? "1" : "0");

        // Gift_news
        extData.setSpecialGiftNews(info.getSpecialGiftNews() != null && info.getSpecialGiftNews() ? "1" : "0");

        // Ygst MemberProperty
        extData.setUserId(info.getUserId());
        extData.setMemId(info.getMemId());
        extData.setPassword(info.getPassword());
        extData.setMasscotId(info.getMascotId());
        // An empty nickname is turned into null so it is dropped from the JSON; the constructor
        // applies the same rule when reading.
        extData.setNickName(info.getNickName() == null || info.getNickName().isEmpty() ? null : info.getNickName());
        // Each of these flags becomes "1" only when the source Boolean is non-null and true; null
        // and false both give "0", and the constructor reads back with "1".equals.
        extData.setIsRegistered(info.getRegistered() != null && info.getRegistered() ? "1" : "0");
        extData.setIsConnectedFacebook(info.getConnectedFacebook() != null && info.getConnectedFacebook() ? "1" : "0");
        extData.setIsConnectedTwitter(info.getConnectedTwitter() != null && info.getConnectedTwitter() ? "1" : "0");
        // The flag is written only when true; false and null both leave the field null and absent
        // from the JSON.
        if (info.getNewNGLP2appUser() != null && info.getNewNGLP2appUser()) {
            extData.setNewNGLP2appUser(info.getNewNGLP2appUser());
        }
        // These fields are assigned directly rather than through setters; the classes share a
        // package and the fields are protected.
        extData.AdvExId = info.getAdvExId();
        extData.AdvRsv  = info.getAdvRsv();

        // Option
        extData.setPushNewsCampain(info.getDeprecatedPushMessage() != null && info.getDeprecatedPushMessage() ? "1" : "0");
        // A missing preference defaults to true, so such users are stored as receiving these
        // notifications.
        extData.setReceiveKetchupPushNotifications(info.getReceiveKetchupPushNotifications() != null ? info.getReceiveKetchupPushNotifications() : true);
        extData.DPointNo = info.getDPointNo();

        final Gson gson = new Gson();
        try {
            // A serialisation failure is logged and the consumer is still returned, only without
            // extended data.
            consumer.setExtendedData(gson.toJson(extData));
        } catch (Throwable tr) {
            Logger.error(Consumer4Vmob.class.getSimpleName(), "NOOP(Exception)!!", tr);
        }
        return consumer;
    }

    /**
     * Fills the inherited fields from a fetched Consumer. memberId comes from ContentsManager
     * rather than from the consumer.
     */
    public Consumer4Vmob(Consumer consumer) {
        final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        memberId = ContentsManager.getMemberId();
        userName = consumer.getUserName();
        email = consumer.getEmailAddress();
        firstName = consumer.getFirstName();
        lastName = consumer.getLastName();
        isEnableMFA = consumer.getIsMfaEnabled();

        // UNKNOWN maps to -1; a null gender leaves the field at its inherited value.
        if (consumer.getGender() != null) {
            switch (consumer.getGender()) {
                case MALE:
                    gender = 0;
                    break;
                case FEMALE:
                    gender = 1;
                    break;
                case UNKNOWN:
                    gender = -1;
                    break;
            }
        }

        if (consumer.getDateOfBirth() != null) {
            // The same pattern is used as in createConsumer, so a date parsed there formats back
            // to the same "yyyy-MM-dd" text.
            birthDay = formatter.format(consumer.getDateOfBirth());
        }

        // With no extended data, every extended field keeps its inherited value, and numberChild
        // is not defaulted to 0.
        if (consumer.getExtendedData() != null) {
            final Gson gson = new Gson();
            try {
                final ConsumerExtendedData4Vmob extData = gson.fromJson(consumer.getExtendedData(), ConsumerExtendedData4Vmob.class);
                // Gson returns null for empty input. Throwing here sends that case to the same
                // catch as malformed JSON. Fields assigned before a failure keep their new values.
                if (extData == null) {
                    throw new JsonSyntaxException("Empty extended data");
                }
                setNumberChild(extData.getNumberChild());
                pendingEcrm = extData.getPendingEcrm();
                region = extData.getRegion();
                state = extData.getState();
                if (extData.getChildBirthDay() != null) {
                    // Converts child birthdays written with Japanese date characters or slashes to
                    // hyphens; for example, "2015/04/01" becomes "2015-04-01".
                    childBirthDay = extData.getChildBirthDay().replaceAll("[年月日/]", "-");
                }
                zipCode = extData.getZipCode();

                if (extData.getJobType() != null) {
                    switch (extData.getJobType()) {
                        case JobTag.JOB_STUDENT:
                            jobType = 0;
                            break;
                        case JobTag.JOB_PART_TIME:
                            jobType = 1;
                            break;
                        case JobTag.JOB_FULL_TIME:
                            jobType = 2;
                            break;
                        case JobTag.JOB_HOUSEWIFE:
                            jobType = 3;
                            break;
                        case JobTag.JOB_OTHER:
                            jobType = 4;
                            break;
                        // Any label not in JobTag, such as one sent by another client, reads back
                        // as -1.
                        default:
                            jobType = -1;
                            break;
                    }
                }
                // Only the exact string "1" gives true; null, "0" or any other value give false.
                couponNews = "1".equals(extData.getCouponNews());
                productNews = "1".equals(extData.getProductNews());
                specialGiftNews = "1".equals(extData.getSpecialGiftNews());

                userId = extData.getUserId();
                memId = extData.getMemId();
                password = extData.getPassword();
                mascotId = extData.getMasscotId();

                nickName = extData.getNickName() == null || extData.getNickName().isEmpty() ? null : extData.getNickName();
                isRegistered = "1".equals(extData.getIsRegistered());
                isConnectedFacebook = "1".equals(extData.getIsConnectedFacebook());
                isConnectedTwitter = "1".equals(extData.getIsConnectedTwitter());
                newNGLP2appUser = extData.newNGLP2appUser;
                AdvExId = extData.AdvExId;
                AdvRsv = extData.AdvRsv;
                DPointNo = extData.DPointNo;
                // Both push settings are overwritten only when the JSON carries them, so absent
                // keys keep the inherited defaults.
                if (extData.getPushNewsCampain() != null) {
                    deprecatedPushMessage = "1".equals(extData.getPushNewsCampain());
                }
                if (extData.getReceiveKetchupPushNotifications() != null) {
                    receiveKetchupPushNotifications = extData.getReceiveKetchupPushNotifications();
                }
            } catch (JsonSyntaxException e) {
                Logger.error(getClass().getSimpleName(), "NOOP(Exception)!!", e);
                // NOP
            }
            // When extended data was present but num_children was missing or parsing failed, the
            // child count falls back to 0.
            if (numberChild == null) {
                numberChild = 0;
            }
        }
    }
}
