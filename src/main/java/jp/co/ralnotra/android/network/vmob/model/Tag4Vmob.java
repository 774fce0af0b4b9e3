/*
 * Holds a user's tags as read from a list of tag strings, and turns profile changes into lists of
 * tags to add and remove. The constructor stores the strings as keys of allTags and sets the
 * inherited profile fields from which tags are present. setUpdateTags reads each set field of
 * another Tag, copies it into this object, and maps it back to one tag string. It then checks that
 * string against allTags within its group of mutually exclusive tags and fills addTags and
 * removeTags. setUpdateTags never changes allTags, so every call is measured against the
 * constructor's tags.
 */
package jp.co.ralnotra.android.network.vmob.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.model.Tag;
import jp.co.ralnotra.android.util.Logger;

/**
 * Extends Tag, whose fields (childNumber, couponNews and the others) this class sets from tag
 * strings and turns back into tag strings.
 */
public class Tag4Vmob extends Tag {
    
    /**
     * Used as a set: every key maps to null, so only containsKey matters, and a duplicate string
     * in the input becomes one key.
     */
    protected Map<String, Boolean> allTags = new HashMap<>();
    
    /**
     * Within this class only setUpdateTags assigns these two lists, so their getters return null
     * until it has run once.
     */
    protected List<String> addTags;
    protected List<String> removeTags;
    
    /**
     * tags must not be null, because the for loop over it would throw NullPointerException; an
     * empty list leaves allTags empty and every field at its no-tag value.
     */
    public Tag4Vmob(List<String> tags) {
        
        for (String tag : tags) {
            allTags.put(tag, null);
            Logger.error("~!MCD(PrefectureTag)", "Tag4Vmob.tag(put) -> " + tag);
        }
        
        Logger.error("~!MCD(PrefectureTag)", "Tag4Vmob.tag(tags) -> " + new Gson().toJson(tags));
        
        
        // When several count tags are present the highest wins: tags holding
        // profile_num_children_1 and profile_num_children_3 give 3. None of the five gives -1, the
        // value setUpdateTags reads as no change.
        childNumber = allTags.containsKey(VMobTag.NUM_CHILDREN_4) ? 4
                        : allTags.containsKey(VMobTag.NUM_CHILDREN_3) ? 3
                        : allTags.containsKey(VMobTag.NUM_CHILDREN_2) ? 2
                        : allTags.containsKey(VMobTag.NUM_CHILDREN_1) ? 1
                        : allTags.containsKey(VMobTag.NUM_CHILDREN_0) ? 0 : -1;
        // Each yes/no pair gives TRUE, FALSE, or null when neither tag is present; the yes tag is
        // checked first, so it wins if both appear.
        couponNews = allTags.containsKey(VMobTag.NEW_COUPONS_YES) ? Boolean.TRUE
                        : allTags.containsKey(VMobTag.NEW_COUPONS_NO) ? Boolean.FALSE : null;
        specialGiftNews = allTags.containsKey(VMobTag.SPECIAL_GIFTS_YES) ? Boolean.TRUE
                        : allTags.containsKey(VMobTag.SPECIAL_GIFTS_NO) ? Boolean.FALSE : null;
        productNews = allTags.containsKey(VMobTag.NEW_PRODUCTS_YES) ? Boolean.TRUE
                        : allTags.containsKey(VMobTag.NEW_PRODUCTS_NO) ? Boolean.FALSE : null;
        // Either miseru tag, Android or iPhone, gives FALSE; kazasu is checked first and wins over
        // both.
        isFelica = allTags.containsKey(VMobTag.ANDROID_KAZASU_USER) ? Boolean.TRUE
                        : allTags.containsKey(VMobTag.ANDROID_MISERU_USER) ? Boolean.FALSE
                        : allTags.containsKey(VMobTag.IPHONE_MISERU_USER) ? Boolean.FALSE : null;
        // Here the no tag is checked first, so with both push tags present the result is FALSE.
        deprecatedPushMessage = allTags.containsKey(VMobTag.PUSH_MESSAGE_NO) ? Boolean.FALSE
                        : allTags.containsKey(VMobTag.PUSH_MESSAGE_YES) ? Boolean.TRUE : null;
        // Unlike the pairs above, absence gives FALSE, never null; REGISTRATION_NORMAL is not
        // looked at.
        registrationSkipped = allTags.containsKey(VMobTag.REGISTRATION_SKIPPED) ? Boolean.TRUE : Boolean.FALSE;
        isBluetooth = allTags.containsKey(VMobTag.BLUETOOTH_ENABLED) ? Boolean.TRUE
                        : allTags.containsKey(VMobTag.BLUETOOTH_DISABLED) ? Boolean.FALSE : null;
        isLocationService = allTags.containsKey(VMobTag.LOCATION_SERVICE_ENABLED) ? Boolean.TRUE
                        : allTags.containsKey(VMobTag.LOCATION_SERVICE_DISABLED) ? Boolean.FALSE : null;
        // Only NGLP2 is checked: NGLP1 alone and no tag at all both give FALSE.
        isNGLP2 = allTags.containsKey(VMobTag.NGLP2_YES) ? Boolean.TRUE : Boolean.FALSE;
        // These two are only TRUE or null: a missing point tag leaves null, never FALSE.
        registeredDPoint = allTags.containsKey(VMobTag.REGISTERED_D_POINT) ? Boolean.TRUE : null;
        registeredRPoint = allTags.containsKey(VMobTag.REGISTERED_R_POINT) ? Boolean.TRUE : null;
        
        // Keys are logged in HashMap order, which need not match the order of the input list.
        Logger.error("~!MCD(PrefectureTag)", "Tag4Vmob.tag(allTags) -> " + this);
        for (String str : allTags.keySet()) {
            Logger.error("~!MCD(PrefectureTag)", "Tag4Vmob.tag(allTags) -> " + str);
        }
    }
    
    public List<String> getAddTags() {
        return addTags;
    }
    
    /**
     * Returns the field itself, so changes made through it by the caller are seen by later
     * setUpdateTags calls.
     */
    public Map<String, Boolean> getAllTags() {
        return allTags;
    }
    
    public List<String> getRemoveTags() {
        return removeTags;
    }
    
    /**
     * Copies each set field of updateTag into this object and works out which tags must change.
     * Null fields, and a child number of -1, are skipped. Each chosen value becomes one tag
     * string. The loop at the end finds that string's group in tagSetsList, adds the string if
     * allTags lacks it, and removes every other member of the group that allTags holds. updateTag
     * must not be null.
     */
    public void setUpdateTags(Tag updateTag) {
        // New lists on each call, so the results of an earlier call are dropped rather than
        // merged.
        addTags = new ArrayList<>();
        removeTags = new ArrayList<>();
        List<String> updateTags = new ArrayList<>();
        
        // Groups of mutually exclusive tags; a TRUE value marks a tag that is never added and never removed
        List<HashMap<String, Boolean>> tagSetsList = Arrays.asList(
                new HashMap<String, Boolean>() {
                    {
                        // One group, so choosing one removes the others: with getFelica() FALSE,
                        // android_miseru is added if absent and iphone_miseru is removed if
                        // allTags holds it.
                        put(VMobTag.ANDROID_KAZASU_USER, null);
                        put(VMobTag.ANDROID_MISERU_USER, null);
                        put(VMobTag.IPHONE_MISERU_USER, null);
                    }
                },
                new HashMap<String, Boolean>() {
                    {
                        put(VMobTag.NUM_CHILDREN_0, null);
                        put(VMobTag.NUM_CHILDREN_1, null);
                        put(VMobTag.NUM_CHILDREN_2, null);
                        put(VMobTag.NUM_CHILDREN_3, null);
                        put(VMobTag.NUM_CHILDREN_4, null);
                    }
                },
                new HashMap<String, Boolean>() {
                    {
                        put(VMobTag.NEW_COUPONS_YES, null);
                        put(VMobTag.NEW_COUPONS_NO, null);
                    }
                },
                new HashMap<String, Boolean>() {
                    {
                        put(VMobTag.SPECIAL_GIFTS_YES, null);
                        put(VMobTag.SPECIAL_GIFTS_NO, null);
                    }
                },
                new HashMap<String, Boolean>() {
                    {
                        put(VMobTag.NEW_PRODUCTS_YES, null);
                        put(VMobTag.NEW_PRODUCTS_NO, null);
                    }
                },
                new HashMap<String, Boolean>() {
                    {
                        put(VMobTag.PUSH_MESSAGE_YES, null);
                        put(VMobTag.PUSH_MESSAGE_NO, null);
                    }
                },
                new HashMap<String, Boolean>() {
                    {
                        put(VMobTag.REGISTRATION_SKIPPED, null);
                        // REGISTRATION_NORMAL is TRUE, so it is never added or removed; an update
                        // with getRegistrationSkipped() FALSE only removes registration_skipped
                        // when allTags holds it.
                        put(VMobTag.REGISTRATION_NORMAL, true);
                    }
                },
                new HashMap<String, Boolean>() {
                    {
                        put(VMobTag.BLUETOOTH_ENABLED, null);
                        put(VMobTag.BLUETOOTH_DISABLED, null);
                    }
                },
                new HashMap<String, Boolean>() {
                    {
                        put(VMobTag.LOCATION_SERVICE_ENABLED, null);
                        put(VMobTag.LOCATION_SERVICE_DISABLED, null);
                    }
                },
                new HashMap<String, Boolean>() {
                    {
                        // NGLP2 is FALSE, so it passes the add test even when allTags already
                        // holds it, and an update to TRUE always puts NGLP2 in addTags. NGLP1 is
                        // TRUE and is never touched either way. An update to FALSE therefore adds
                        // nothing and only removes NGLP2 if present.
                        put(VMobTag.NGLP2_YES, false);
                        put(VMobTag.NGLP2_NO, true);
                    }
                },
                 new HashMap<String, Boolean>() {
                     {
                         // A one-tag group has nothing to remove; its tag is only added when
                         // allTags lacks it.
                         put(VMobTag.REGISTERED_D_POINT, null);
                     }
                 },
                new HashMap<String, Boolean>() {
                    {
                        put(VMobTag.REGISTERED_R_POINT, null);
                    }
                },
                new HashMap<String, Boolean>() {
                    {
                        // Choosing one prefecture removes any other prefecture found in allTags;
                        // the constructor sets no field from these tags.
                        put(VMobTag.REGISTERED_PREFECTURE_HOKKAIDO, null);
                        put(VMobTag.REGISTERED_PREFECTURE_AOMORI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_IWATE, null);
                        put(VMobTag.REGISTERED_PREFECTURE_MIYAGI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_AKITA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_YAMAGATA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_FUKUSHIMA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_IBARAKI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_TOCHIGI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_GUNMA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_SAITAMA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_CHIBA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_TOKYO, null);
                        put(VMobTag.REGISTERED_PREFECTURE_KANAGAWA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_NIIGATA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_TOYAMA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_ISHIKAWA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_FUKUI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_YAMANASHI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_NAGANO, null);
                        put(VMobTag.REGISTERED_PREFECTURE_GIFU, null);
                        put(VMobTag.REGISTERED_PREFECTURE_SHIZUOKA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_AICHI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_MIE, null);
                        put(VMobTag.REGISTERED_PREFECTURE_SHIGA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_KYOTO, null);
                        put(VMobTag.REGISTERED_PREFECTURE_OSAKA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_HYOGO, null);
                        put(VMobTag.REGISTERED_PREFECTURE_NARA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_WAKAYAMA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_TOTTORI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_SHIMANE, null);
                        put(VMobTag.REGISTERED_PREFECTURE_OKAYAMA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_HIROSHIMA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_YAMAGUCHI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_TOKUSHIMA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_KAGAWA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_EHIME, null);
                        put(VMobTag.REGISTERED_PREFECTURE_KOCHI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_FUKUOKA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_SAGA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_NAGASAKI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_KUMAMOTO, null);
                        put(VMobTag.REGISTERED_PREFECTURE_OITA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_MIYAZAKI, null);
                        put(VMobTag.REGISTERED_PREFECTURE_KAGOSHIMA, null);
                        put(VMobTag.REGISTERED_PREFECTURE_OKINAWA, null);
                    }
                });
        
        // Only the two Android tags come from here; iphone_miseru can only be removed, through its
        // group.
        if (updateTag.getFelica() != null) {
            isFelica = updateTag.getFelica();
            updateTags.add(updateTag.getFelica() ? VMobTag.ANDROID_KAZASU_USER : VMobTag.ANDROID_MISERU_USER);
        }
        // -1 means no change. Values other than 0 to 4 still reach setChildNumber but match no
        // case, so no tag is pushed and nothing is added or removed.
        if (updateTag.getChildNumber() != -1) {
            setChildNumber(updateTag.getChildNumber());
            switch (updateTag.getChildNumber()) {
                case 0:
                    updateTags.add(VMobTag.NUM_CHILDREN_0);
                    break;
                case 1:
                    updateTags.add(VMobTag.NUM_CHILDREN_1);
                    break;
                case 2:
                    updateTags.add(VMobTag.NUM_CHILDREN_2);
                    break;
                case 3:
                    updateTags.add(VMobTag.NUM_CHILDREN_3);
                    break;
                case 4:
                    updateTags.add(VMobTag.NUM_CHILDREN_4);
                    break;
            }
            
        }
        if (updateTag.getCouponNews() != null) {
            couponNews = updateTag.getCouponNews();
            updateTags.add(updateTag.getCouponNews() ? VMobTag.NEW_COUPONS_YES: VMobTag.NEW_COUPONS_NO);
        }
        if (updateTag.getSpecialGiftNews() != null) {
            specialGiftNews = updateTag.getSpecialGiftNews();
            updateTags.add(updateTag.getSpecialGiftNews() ? VMobTag.SPECIAL_GIFTS_YES: VMobTag.SPECIAL_GIFTS_NO);
        }
        if (updateTag.getProductNews() != null) {
            productNews = updateTag.getProductNews();
            updateTags.add(updateTag.getProductNews() ? VMobTag.NEW_PRODUCTS_YES: VMobTag.NEW_PRODUCTS_NO);
        }
        if (updateTag.getDeprecatedPushMessage() != null) {
            deprecatedPushMessage = updateTag.getDeprecatedPushMessage();
            updateTags.add(updateTag.getDeprecatedPushMessage() ? VMobTag.PUSH_MESSAGE_YES: VMobTag.PUSH_MESSAGE_NO);
        }
        if (updateTag.getRegistrationSkipped() != null) {
            registrationSkipped = updateTag.getRegistrationSkipped();
            updateTags.add(updateTag.getRegistrationSkipped() ? VMobTag.REGISTRATION_SKIPPED: VMobTag.REGISTRATION_NORMAL);
        }
        if (updateTag.getBluetooth() != null) {
            isBluetooth = updateTag.getBluetooth();
            updateTags.add(updateTag.getBluetooth() ? VMobTag.BLUETOOTH_ENABLED: VMobTag.BLUETOOTH_DISABLED);
        }
        if (updateTag.getLocationService() != null) {
            isLocationService = updateTag.getLocationService();
            updateTags.add(updateTag.getLocationService() ? VMobTag.LOCATION_SERVICE_ENABLED: VMobTag.LOCATION_SERVICE_DISABLED);
        }
        if (updateTag.getNGLP2() != null) {
            isNGLP2 = updateTag.getNGLP2();
            updateTags.add(updateTag.getNGLP2() ? VMobTag.NGLP2_YES: VMobTag.NGLP2_NO);
        }
        // FALSE is stored but pushes no tag, so the tag is neither added nor removed; the same
        // holds for the R point below.
        if (updateTag.getRegisteredDPoint() != null) {
            registeredDPoint = updateTag.getRegisteredDPoint();
            if (updateTag.getRegisteredDPoint()) updateTags.add(VMobTag.REGISTERED_D_POINT);
        }
        if (updateTag.getRegisteredRPoint() != null) {
            registeredRPoint = updateTag.getRegisteredRPoint();
            if (updateTag.getRegisteredRPoint()) updateTags.add(VMobTag.REGISTERED_R_POINT);
        }
        // The string is pushed once for each group holding it; the groups above share no key, so
        // it is pushed at most once, and a string found in no group is dropped.
        if (updateTag.getPrefectureTag() != null) {
            String tagStr = updateTag.getPrefectureTag();
            for (HashMap<String, Boolean> hashMap : tagSetsList) {
                if (hashMap.containsKey(tagStr)) {
                    updateTags.add(tagStr);
                }
            }
        }
        
        // Each pushed tag is checked against the first group that holds it, since the break ends
        // the search; a tag in no group changes neither list.
        for (String restTag : updateTags) {
            for (HashMap<String, Boolean> hashMap : tagSetsList) {
                if (hashMap.containsKey(restTag)) {
                    Boolean setTagFlagBoolean = hashMap.get(restTag);
                    // Add test: the flag must not be TRUE, and the tag must be absent from allTags
                    // unless the flag is FALSE. Example: allTags holds profile_num_children_1 and
                    // the update sets three children; profile_num_children_3 has flag null and is
                    // absent, so it is added.
                    if ((setTagFlagBoolean == null || !setTagFlagBoolean.booleanValue()) && (!allTags.containsKey(restTag) || (setTagFlagBoolean != null && !setTagFlagBoolean.booleanValue()))) {
                        addTags.add(restTag);
                    }
                    for (Map.Entry<String, Boolean> entry : hashMap.entrySet()) {
                        Boolean removeTagFlag = entry.getValue();
                        // Every other member of the group that allTags holds and whose flag is not
                        // TRUE is removed; in the example, profile_num_children_1 goes to
                        // removeTags. Their order follows HashMap iteration, not the order of the
                        // puts.
                        if (!entry.getKey().equals(restTag) && (removeTagFlag == null || !removeTagFlag.booleanValue()) && allTags.containsKey(entry.getKey())) {
                            removeTags.add(entry.getKey());
                        }
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * Tag strings as stored in allTags. Although this is an inner class, its fields are
     * compile-time constants, read as VMobTag.NAME without an instance.
     */
    public class VMobTag {
        
        /**
         * Child counts 0 to 4, one group in setUpdateTags; the constructor picks the highest one
         * present.
         */
        public static final String NUM_CHILDREN_0 = "profile_num_children_0";
        public static final String NUM_CHILDREN_1 = "profile_num_children_1";
        public static final String NUM_CHILDREN_2 = "profile_num_children_2";
        public static final String NUM_CHILDREN_3 = "profile_num_children_3";
        public static final String NUM_CHILDREN_4 = "profile_num_children_4";



        //2 	新品のクーポン許可	yes/no	['profile_news_coupon_yes','profile_news_coupon_no']
        public static final String NEW_COUPONS_YES = "profile_news_coupon_yes";
        public static final String NEW_COUPONS_NO = "profile_news_coupon_no";
        //3 特別な贈り物	yes/no	['profile_special_gift_yes','profile_special_gift_no']
        public static final String SPECIAL_GIFTS_YES = "profile_special_gift_yes";
        public static final String SPECIAL_GIFTS_NO = "profile_special_gift_no";
        //4 新商品のニュース許可	yes/no	['profile_new_products_yes','profile_new_products_no']
        public static final String NEW_PRODUCTS_YES = "profile_new_products_yes";
        public static final String NEW_PRODUCTS_NO = "profile_new_products_no";
        //5 通知機能	yes/no	['push_messages_enabled','push_messages_disabled']
        public static final String PUSH_MESSAGE_YES = "push_messages_enabled";
        public static final String PUSH_MESSAGE_NO = "push_messages_disabled";
        //6 登録データのスキップ	yes/no	['registration_skipped','registration_normal']
        public static final String REGISTRATION_SKIPPED = "registration_skipped";
        /**
         * Never read by the constructor; setUpdateTags produces it only when registration is not
         * skipped, and its TRUE flag keeps it out of both lists.
         */
        public static final String REGISTRATION_NORMAL = "registration_normal";
        //7 bluetooth service	yes/no	['bluetooth_enabled','bluetooth_disabled']
        public static final String BLUETOOTH_ENABLED = "bluetooth_enabled";
        public static final String BLUETOOTH_DISABLED = "bluetooth_disabled";
        //8 locationservice	yes/no	['location_service_enabled','location_service_disabled']
        public static final String LOCATION_SERVICE_ENABLED = "location_service_enabled";
        public static final String LOCATION_SERVICE_DISABLED = "location_service_disabled";
        //9 NGLP2	yes/no	['NGLP2','NGLP1']
        public static final String NGLP2_YES = "NGLP2";
        public static final String NGLP2_NO = "NGLP1";
        //10 ['Registered_D_Point']
        public static final String REGISTERED_D_POINT = "Registered_D_Point";
        //11 ['Registered_R_Point']
        public static final String REGISTERED_R_POINT = "Registered_R_Point";
        //12 住まい	['Registered_Prefecture_Hokkaido','Registered_Prefecture_Aomori'...]
        public static final String REGISTERED_PREFECTURE_HOKKAIDO = "Registered_Prefecture_Hokkaido";
        /**
         * All 47 prefecture tags form one group in setUpdateTags and reach it only through
         * getPrefectureTag().
         */
        public static final String REGISTERED_PREFECTURE_AOMORI = "Registered_Prefecture_Aomori";
        public static final String REGISTERED_PREFECTURE_IWATE = "Registered_Prefecture_Iwate";
        public static final String REGISTERED_PREFECTURE_MIYAGI = "Registered_Prefecture_Miyagi";
        public static final String REGISTERED_PREFECTURE_AKITA = "Registered_Prefecture_Akita";
        public static final String REGISTERED_PREFECTURE_YAMAGATA = "Registered_Prefecture_Yamagata";
        public static final String REGISTERED_PREFECTURE_FUKUSHIMA = "Registered_Prefecture_Fukushima";
        public static final String REGISTERED_PREFECTURE_IBARAKI = "Registered_Prefecture_Ibaraki";
        public static final String REGISTERED_PREFECTURE_TOCHIGI = "Registered_Prefecture_Tochigi";
        public static final String REGISTERED_PREFECTURE_GUNMA = "Registered_Prefecture_Gunma";
        public static final String REGISTERED_PREFECTURE_SAITAMA = "Registered_Prefecture_Saitama";
        public static final String REGISTERED_PREFECTURE_CHIBA = "Registered_Prefecture_Chiba";
        public static final String REGISTERED_PREFECTURE_TOKYO = "Registered_Prefecture_Tokyo";
        public static final String REGISTERED_PREFECTURE_KANAGAWA = "Registered_Prefecture_Kanagawa";
        public static final String REGISTERED_PREFECTURE_NIIGATA = "Registered_Prefecture_Niigata";
        public static final String REGISTERED_PREFECTURE_TOYAMA = "Registered_Prefecture_Toyama";
        public static final String REGISTERED_PREFECTURE_ISHIKAWA = "Registered_Prefecture_Ishikawa";
        public static final String REGISTERED_PREFECTURE_FUKUI = "Registered_Prefecture_Fukui";
        public static final String REGISTERED_PREFECTURE_YAMANASHI = "Registered_Prefecture_Yamanashi";
        public static final String REGISTERED_PREFECTURE_NAGANO = "Registered_Prefecture_Nagano";
        public static final String REGISTERED_PREFECTURE_GIFU = "Registered_Prefecture_Gifu";
        public static final String REGISTERED_PREFECTURE_SHIZUOKA = "Registered_Prefecture_Shizuoka";
        public static final String REGISTERED_PREFECTURE_AICHI = "Registered_Prefecture_Aichi";
        public static final String REGISTERED_PREFECTURE_MIE = "Registered_Prefecture_Mie";
        public static final String REGISTERED_PREFECTURE_SHIGA = "Registered_Prefecture_Shiga";
        public static final String REGISTERED_PREFECTURE_KYOTO = "Registered_Prefecture_Kyoto";
        public static final String REGISTERED_PREFECTURE_OSAKA = "Registered_Prefecture_Osaka";
        public static final String REGISTERED_PREFECTURE_HYOGO = "Registered_Prefecture_Hyogo";
        public static final String REGISTERED_PREFECTURE_NARA = "Registered_Prefecture_Nara";
        public static final String REGISTERED_PREFECTURE_WAKAYAMA = "Registered_Prefecture_Wakayama";
        public static final String REGISTERED_PREFECTURE_TOTTORI = "Registered_Prefecture_Tottori";
        public static final String REGISTERED_PREFECTURE_SHIMANE = "Registered_Prefecture_Shimane";
        public static final String REGISTERED_PREFECTURE_OKAYAMA = "Registered_Prefecture_Okayama";
        public static final String REGISTERED_PREFECTURE_HIROSHIMA = "Registered_Prefecture_Hiroshima";
        public static final String REGISTERED_PREFECTURE_YAMAGUCHI = "Registered_Prefecture_Yamaguchi";
        public static final String REGISTERED_PREFECTURE_TOKUSHIMA = "Registered_Prefecture_Tokushima";
        public static final String REGISTERED_PREFECTURE_KAGAWA = "Registered_Prefecture_Kagawa";
        public static final String REGISTERED_PREFECTURE_EHIME = "Registered_Prefecture_Ehime";
        public static final String REGISTERED_PREFECTURE_KOCHI = "Registered_Prefecture_Kochi";
        public static final String REGISTERED_PREFECTURE_FUKUOKA = "Registered_Prefecture_Fukuoka";
        public static final String REGISTERED_PREFECTURE_SAGA = "Registered_Prefecture_Saga";
        public static final String REGISTERED_PREFECTURE_NAGASAKI = "Registered_Prefecture_Nagasaki";
        public static final String REGISTERED_PREFECTURE_KUMAMOTO = "Registered_Prefecture_Kumamoto";
        public static final String REGISTERED_PREFECTURE_OITA = "Registered_Prefecture_Oita";
        public static final String REGISTERED_PREFECTURE_MIYAZAKI = "Registered_Prefecture_Miyazaki";
        public static final String REGISTERED_PREFECTURE_KAGOSHIMA = "Registered_Prefecture_Kagoshima";
        public static final String REGISTERED_PREFECTURE_OKINAWA = "Registered_Prefecture_Okinawa";

        
        
        //13 ユーザーのデバイス	['android_kazasu','android_miseru','iphone_miseru']
        public static final String ANDROID_KAZASU_USER = "android_kazasu";
        /**
         * Both miseru tags give isFelica FALSE in the constructor, while setUpdateTags only ever
         * produces the Android one.
         */
        public static final String ANDROID_MISERU_USER = "android_miseru";
        public static final String IPHONE_MISERU_USER = "iphone_miseru";
        
    }

}
