/*
 * Wraps the app's Realm database. It declares the stored model classes and a versioned schema
 * migration, and installs them as the default configuration. It also offers static helpers to
 * replace, save, delete and read records. setDefaultConfiguration must run before any other
 * helper, because each helper opens its own instance with Realm.getDefaultInstance and closes it
 * before returning. Writes run in one transaction that is committed on success or cancelled on an
 * exception, and the outcome is returned as true or false. Reads detach their results with
 * copyFromRealm, so callers keep plain objects after the instance closes.
 */
package jp.co.ralnotra.android.database;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;
import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.ralnotra.android.model.AddProductCategoryM;
import jp.co.ralnotra.android.model.AddProductMenu;
import jp.co.ralnotra.android.model.AllergenM;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.AnnotationTextAllergen;
import jp.co.ralnotra.android.model.AnnotationTextCountryMaterial;
import jp.co.ralnotra.android.model.AnnotationTextNutrient;
import jp.co.ralnotra.android.model.AnnotationTextProductMenu;
import jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime;
import jp.co.ralnotra.android.model.AppMenuBanner;
import jp.co.ralnotra.android.model.CoachMark;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.CouponTimer;
import jp.co.ralnotra.android.model.Customize;
import jp.co.ralnotra.android.model.Favorite;
import jp.co.ralnotra.android.model.MenuBanner;
import jp.co.ralnotra.android.model.MenuHeader;
import jp.co.ralnotra.android.model.MenuProductCollections;
import jp.co.ralnotra.android.model.ModifiedDatetime;
import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.model.Notification;
import jp.co.ralnotra.android.model.NutrientM;
import jp.co.ralnotra.android.model.OpenHour;
import jp.co.ralnotra.android.model.ProductAttributes;
import jp.co.ralnotra.android.model.ProductCategoryM;
import jp.co.ralnotra.android.model.ProductChoices;
import jp.co.ralnotra.android.model.ProductChoicesBean;
import jp.co.ralnotra.android.model.ProductCollections;
import jp.co.ralnotra.android.model.ProductGroupInfo;
import jp.co.ralnotra.android.model.ProductGroupInfoDesc;
import jp.co.ralnotra.android.model.ProductHolidays;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.model.ProductMenuAllergen;
import jp.co.ralnotra.android.model.ProductMenuCountryMaterial;
import jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo;
import jp.co.ralnotra.android.model.ProductMenuNutrient;
import jp.co.ralnotra.android.model.ProductMenuProductCategory;
import jp.co.ralnotra.android.model.ProductMenuProductChoice;
import jp.co.ralnotra.android.model.RealmInteger;
import jp.co.ralnotra.android.model.RealmString;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.model.StoreCheckDate;
import jp.co.ralnotra.android.model.StoreSearchHistory;
import jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner;
import jp.co.ralnotra.android.util.Logger;

/**
 * スキーマ変更の方法
 *
 * 1. ここに、オブジェクトを追加もしくは、フィールドに変更を行う。
 * 2. {@link DatabaseManager#realmMigration} に追加した状態までのバージョンアップの移行処理を追加。
 * 3. {@link DatabaseManager#setDefaultConfiguration(Context)} のschemaVersionを1増やす。
 *
 */
public final class DatabaseManager {
    /**
     * DefaultModuleに対して定義する。
     * 新しく定義したクラスがある場合しっかり追加すること。
     */
    @RealmModule(classes = {
            Notification.class,
            CoachMark.class,
            Favorite.class,
            Coupon.class,
            CouponTimer.class,
            CouponRedeemed.class,
            Store.class,
            StoreCheckDate.class,
            StoreSearchHistory.class,
            News.class,
            MenuHeader.class,
            ModifiedDatetime.class,
            AllergenM.class,
            AnnotationText.class,
            AnnotationTextAllergen.class,
            AnnotationTextCountryMaterial.class,
            AnnotationTextNutrient.class,
            AnnotationTextProductMenu.class,
            AnnotationTextProductMenuSellingTime.class,
            NutrientM.class,
            ProductMenuNutrient.class,
            AddProductCategoryM.class,
            ProductCategoryM.class,
            ProductGroupInfo.class,
            ProductGroupInfoDesc.class,
            AddProductMenu.class,
            ProductMenu.class,
            ProductMenuAllergen.class,
            ProductMenuCountryMaterial.class,
            ProductMenuCountryMaterialInfo.class,
            ProductMenuProductCategory.class,
            OpenHour.class,
            RealmInteger.class,
            RealmString.class,
            MenuProductCollections.class,
            ProductCollections.class,
            ProductMenuProductChoice.class,
            ProductChoicesBean.class,
            ProductChoices.class,
            Customize.class,
            ProductAttributes.class,
            ProductHolidays.class,
            MenuBanner.class,
            AppMenuBanner.class,
            MdsStoreMenuBanner.class
    })
    private static class DefaultModule {

    }

    /**
     * Blocks instantiation; every member of the class is static.
     */
    private DatabaseManager() {
    }

    /**
     * Realm calls this when the stored schema version is below the configured 27, passing the
     * stored version as oldVersion. Each block checks the running version v, applies one step and
     * increments v, so the blocks chain in order within one call. For example, a file at version
     * 24 passes through the 24, 25 and 26 blocks in turn.
     */
    static RealmMigration realmMigration = new RealmMigration() {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            // Schema changes are made through the dynamic schema because the typed model classes
            // describe the target layout, not the old file.
            RealmSchema schema = realm.getSchema();
            // Working version, advanced by each applied step so the next block's guard matches.
            long v = oldVersion;
            if (v == 0) {
                // 0 --> 1 : 処理なし
                v++;
            }

            if (v == 1) {
                // 1 --> 2 : Coupon テーブルにビデオ共有に使うキーを追加
                RealmObjectSchema couponObjectSchema = schema.get("Coupon");
                // These are nullable String columns, so every existing Coupon row holds null in
                // all three after the step.
                couponObjectSchema.addField("video1", String.class);
                couponObjectSchema.addField("video2", String.class);
                couponObjectSchema.addField("videoExplanation", String.class);

                v++;
            }

            if (v == 2) {
                // 2 -> 3 : ProductMenu テーブルに限定品フラグを追加
                RealmObjectSchema productMenuObjectSchema = schema.get("ProductMenu");
                // The boxed Integer type makes the column nullable, so existing menus hold null
                // rather than 0.
                productMenuObjectSchema.addField("is_quantity_limited", Integer.class);
                v++;
            }

            if (v == 3) {
                // 3 -> 4 : Coupon及びCouponRedeemedテーブルから、kazasuCodeフィールドを削除
                schema.get("Coupon").removeField("kazasuCode");
                schema.get("CouponRedeemed").removeField("kazasuCode");
                v++;
            }

            if (v == 4) {
                // 4 -> 5 : テーブル変更
                // - Storeテーブルより、使用しなくなったフィールドを削除
                // - Newsテーブルより、使用しなくなったフィールドを削除
                // - Couponテーブルより、使用しなくなったフィールドを削除。また、idをマージしたIDをインサート
                // - CouponRedeemedテーブルより、使用しなくなったフィールドを削除。また、idをマージしたIDをインサート
                // - Favoriteテーブルに、idをマージしたIDをインサート
                schema.get("Store")
                      .removeField("merchantId")
                      .removeField("email")
                      .removeField("website")
                      .removeField("distanceFromCurrentLocation")
                      .removeField("regionId")
                      .removeField("tags")
                      .removeField("addressLine1")
                      .removeField("addressLine2")
                      .removeField("addressLine3")
                      .removeField("country");

                schema.get("News")
                      .removeField("merchantId")
                      .removeField("contentUrl")
                      .removeField("startDate")
                      .removeField("endDate")
                      .removeField("dailyStartTime")
                      .removeField("dailyEndTime")
                      .removeField("daysOfWeekAvailable")
                      .removeField("tags")
                      .removeField("active")
                      .removeField("availableInAllStores")
                      .removeField("closestStore")
                      .removeField("distanceToClosestStore")
                      .removeField("dateCreated")
                      .removeField("dateModified")
                      .removeField("stores")
                      .removeField("character")
                      .removeField("context");

                // Coupon is rekeyed in a fixed order. The new columns are added first, transform
                // fills them from the old int id, and only then is id dropped and mergedId made
                // the primary key. Reversing this would either read a removed id or key on a
                // column that is still null in every row.
                schema.get("Coupon")
                        .removeField("merchantId")
                        .removeField("contentUrl")
                        .removeField("daysOfWeekAvailable")
                        .removeField("categoryTags")
                        .removeField("availableInAllStores")
                        .removeField("closestStore")
                        .removeField("distanceToClosestStore")
                        .removeField("favourite")
                        .removeField("lastUpdateDate")
                        .removeField("categoryId")
                        .removeField("categoryName")
                        .removeField("position")
                        .removeField("premiumPlacement")
                        .removeField("paymentType")
                        .removeField("paymentAmount")
                        .removeField("paymentTaxRate")
                        .removeField("redemptionType")
                        .removeField("redemptionCount")
                        .removeField("mLastRedemptionDate")
                        .removeField("burntCount")
                        .removeField("mLastBurnDate")
                        .removeField("giftable")
                        .removeField("gift")
                        .removeField("giftSender")
                        .removeField("giftMessage")
                        .removeField("giftId")
                        .removeField("giftBatchId")
                        .removeField("giftedDate")
                        .removeField("respawning")
                        .removeField("respawnDaysNumber")
                        .removeField("storeIds")
                        .removeField("storeExternalIds")
                        .removeField("imageDescription")
                        .removeField("imageAltDescription")
                        .addField("mergedId", String.class)
                        .addField("couponId", int.class)
                        .addField("couponGenerator", int.class)
                        .addField("subWeight", Integer.class)
                        .transform(new RealmObjectSchema.Function() {
                                       // Runs once per existing Coupon row with generator fixed at
                                       // 0. A row with id 42 gets mergedId "0:42", couponId 42,
                                       // couponGenerator 0 and subWeight Integer.MAX_VALUE.
                                       @Override
                                       public void apply(DynamicRealmObject obj) {
                                           Integer generator = 0;
                                           Integer id = obj.getInt("id");
                                           // Locale.ENGLISH keeps the digits in ASCII form
                                           // regardless of the device's default locale.
                                           obj.set("mergedId", String.format(Locale.ENGLISH, "%d:%d", generator, id));
                                           obj.set("couponId", id);
                                           obj.set("couponGenerator", generator);
                                           obj.set("subWeight", Integer.MAX_VALUE);
                                       }
                                   })
                        .removeField("id")
                        .addPrimaryKey("mergedId");

                // CouponRedeemed follows the same add, transform, drop and key order as Coupon.
                // Its key is built from the coupon it refers to rather than from its own row id.
                schema.get("CouponRedeemed")
                        .removeField("description")
                        .removeField("startDate")
                        .removeField("endDate")
                        .removeField("lastUpdateDate")
                        .removeField("termsAndConditions")
                        .removeField("redemptionType")
                        .removeField("redemptionImage")
                        .removeField("mRedemptionDate")
                        .removeField("merchantId")
                        .removeField("storeIds")
                        .removeField("paymentProviderSuccessUrl")
                        .removeField("gift")
                        .removeField("giftId")
                        .removeField("giftBatchId")
                        .removeField("giftedDate")
                        .removeField("burnt")
                        .removeField("mBurnDate")
                        .removeField("reward")
                        .removeField("redemptionExpiryDate")
                        .addField("mergedId", String.class)
                        .addField("redeemedId", int.class)
                        .addField("couponGenerator", int.class)
                        .transform(new RealmObjectSchema.Function() {
                                       @Override
                                       public void apply(DynamicRealmObject obj) {
                                           // A redeemed row with couponId 42 and id 7 gets
                                           // mergedId "0:42", the same key the Coupon step gives
                                           // coupon 42. The row's own id 7 moves to redeemedId.
                                           Integer generator = 0;
                                           Integer couponId = obj.getInt("couponId");
                                           obj.set("mergedId", String.format(Locale.ENGLISH, "%d:%d", generator, couponId));
                                           obj.set("redeemedId", obj.getInt("id"));
                                           obj.set("couponGenerator", generator);
                                       }
                                   })
                        .removeField("id")
                        .addPrimaryKey("mergedId");

                // couponId already exists as the old column, so it is renamed to orgCouponId first
                // to free the name for the new int couponId. The old column is dropped once
                // transform has copied its value.
                schema.get("Favorite")
                        .addField("mergedId", String.class)
                        .renameField("couponId", "orgCouponId")
                        .addField("couponId", int.class)
                        .addField("couponGenerator", int.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // A favorite for coupon 42 becomes mergedId "0:42", matching the
                                // migrated Coupon key that getCouponList later looks up.
                                Integer generator = 0;
                                Integer couponId = obj.getInt("orgCouponId");
                                obj.set("mergedId", String.format(Locale.ENGLISH, "%d:%d", generator, couponId));
                                obj.set("couponId", couponId);
                                obj.set("couponGenerator", generator);
                            }
                        })
                        .removeField("orgCouponId")
                        .addPrimaryKey("mergedId");
                v++;
            }

            if (v == 5) {
                // 5 -> 6 : ZipCode, Prefecture, City, Mascot テーブルを削除
                List<String> removeSchemas = Arrays.asList("ZipCode", "Prefecture", "City", "Mascot");
                for (String removeSchema : removeSchemas) {
                    // The contains check guards each removal, so a file that lacks one of these
                    // tables still migrates instead of failing on schema.remove.
                    if (schema.contains(removeSchema)) {
                        Logger.error("~!MCD(RealmMigration)", "remove schema: " + removeSchema);
                        schema.remove(removeSchema);
                    }
                }
                v++;
            }

            // MenuBanner is created first because its schema is passed as the element type of the
            // banners list. AppMenuBanner in turn must exist before the MenuHeader list that links
            // to it.
            if(v==14) {
                // 14 -> 15 : MenuBanner, AppMenuBanner テーブルとカラムを追加
                RealmObjectSchema menuBannerObjectSchema = schema.create("MenuBanner")
                        .addField("image", String.class)
                        .addField("url", String.class)
                        .addField("daypart", String.class)
                        .addField("name", String.class);

                RealmObjectSchema appMenuBannerObjectSchema = schema.create("AppMenuBanner")
                        .addField("collection_id", String.class)
                        .addRealmListField("banners", menuBannerObjectSchema);

                schema.get("MenuHeader").addRealmListField("app_menu_banners", appMenuBannerObjectSchema);

                // A nullable Date column on ModifiedDatetime; existing rows hold null for it.
                schema.get("ModifiedDatetime").addField("generic_menu_banners", Date.class);
                v++;
            }
            // 15 -> 16: adds a nullable symbolAfterPrice text column to Coupon.
            if(v==15){
                schema.get("Coupon").addField("symbolAfterPrice", String.class);
                v++;
            }


            if(v==16){
                // 16 -> 17 : MDSテーブル変更に対応
                schema.get("ProductAttributes").addField("symbol_after_price", String.class);
                // The column name must match the ModifiedDatetime model field exactly, since Realm
                // compares the migrated schema with the model classes after migrate returns.
                schema.get("ModifiedDatetime").addField("mds_announments", Date.class);
                v++;
            }

            if(v==17){
                // 17-->18 : ProductMenu に mds_price カラム追加
                RealmObjectSchema productModelSchema = schema.get("ProductMenu");
                productModelSchema.addField("mds_price", String.class);
                v++;
            }

            if(v==18){
                // 18-->19 : ProductAttributes にカラム追加
                RealmObjectSchema productAttributesSchema = schema.get("ProductAttributes");
                productAttributesSchema.addField("collection_top_notes_html", String.class);
                productAttributesSchema.addField("english_collection_top_notes_html", String.class);
                v++;
            }

            // Here addRealmListField with String.class makes daypart and mds_collections lists of
            // primitive strings. The banners list in the 14 -> 15 step instead links to objects.
            if(v==19){
                // 19 -> 20 : MdsStoreMenuBanner テーブルとカラムを追加
                RealmObjectSchema realmObjectSchema = schema.create("MdsStoreMenuBanner")
                        .addField("image", String.class)
                        .addField("url", String.class)
                        .addRealmListField("daypart", String.class)
                        .addRealmListField("mds_collections", String.class);
                schema.get("ModifiedDatetime").addField("mds_store_menu_banners", Date.class);
                // MenuHeader links to the new table as a list, which is possible only because the
                // table was created just above.
                schema.get("MenuHeader").addRealmListField("mds_store_menu_banners", realmObjectSchema);
                v++;
            }

            if (v==20) {
                // 20 -> 21 : Coupon テーブルに sourceCouponId フィールドを追加
                RealmObjectSchema couponObjectSchema = schema.get("Coupon");
                couponObjectSchema.addField("sourceCouponId", String.class);
                v++;
            }

            if (v == 21) {
                // 21 -> 22 : News テーブルに、extendedDataフィールドを追加
                RealmObjectSchema couponObjectSchema = schema.get("News");
                couponObjectSchema.addField("extendedData", String.class);
                v++;
            }

            if (v == 22) {
                // 22 -> 23
                // Couponテーブルより表記を見せるか非表示にするかのフラグを保持する
                // Newsテーブルより画像のURL、カテゴリー、サブカテゴリーを保持する
                RealmObjectSchema couponSchema = schema.get("Coupon");
                // The boxed Boolean type makes the flag nullable, so migrated coupons hold null,
                // not false.
                couponSchema.addField("showDiscountIcon", Boolean.class);

                RealmObjectSchema newsSchema = schema.get("News");
                newsSchema.addField("imageUrl", String.class);
                newsSchema.addField("category", String.class);
                newsSchema.addField("subCategory", String.class);

                v++;
            }

            // Besides adding the nullable tier3 columns, this step deletes every ModifiedDatetime
            // row, so no previously stored modification dates remain afterwards.
            if (v == 23) {
                // 23 -> 24 : ProductMenu, ProductAttributes に tier3 のカラム追加
                RealmObjectSchema productMenuObjectSchema = schema.get("ProductMenu");
                productMenuObjectSchema.addField("tier3_price", String.class);
                productMenuObjectSchema.addField("tier3_price_dont_show_on_product_card", Boolean.class);
                productMenuObjectSchema.addField("tier3_price_dont_show_on_product_detail", Boolean.class);

                RealmObjectSchema productAttributesObjectSchema = schema.get("ProductAttributes");
                productAttributesObjectSchema.addField("tier3_price_title", String.class);
                productAttributesObjectSchema.addField("english_tier3_price_title", String.class);

                // 最終更新日時をリセット
                realm.where("ModifiedDatetime").findAll().deleteAllFromRealm();
                v++;
            }
            if(v == 24) {
                // 24 -> 25 : Coupon に productCodes カラムを追加
                RealmObjectSchema couponSchema = schema.get("Coupon");
                // Links Coupon to a list of RealmString objects, reusing the existing RealmString
                // table rather than a primitive list.
                couponSchema.addRealmListField("productCodes", schema.get("RealmString"));

                v++;
            }
            if(v == 25) {
                // 25 -> 26 : NutrientM に parent_nutrition_id カラムを追加
                RealmObjectSchema nutrientMSchema = schema.get("NutrientM");
                nutrientMSchema.addField("parent_nutrition_id", String.class);

                v++;
            }
            // Final step, producing the configured version 27. Besides adding the snack_time list,
            // it sets the collections date to null on every ModifiedDatetime row while keeping the
            // rows themselves.
            if (v == 26) {
                // 26 -> 27 : ProductCollections に snack_time カラムを追加
                RealmObjectSchema pcSchema = schema.get("ProductCollections");
                pcSchema.addRealmListField("snack_time", schema.get("RealmInteger"));
                realm.where("ModifiedDatetime").findAll().setNull("collections");
            }
        }
    };

    /**
     * Realmのデフォルト情報を設定します。
     * Realmの最小のバージョンを設定します。
     *
     * @param context Context
     */
    public static void setDefaultConfiguration(Context context) {
        // Realm.init must run before a configuration is built or any instance is opened.
        Realm.init(context);
        // schemaVersion 27 is the version the migration's last block produces. Only the classes
        // listed in DefaultModule become part of the schema.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(27)
               .migration(realmMigration)
                .modules(new DefaultModule())
                .build();
        // From here on, Realm.getDefaultInstance in every helper opens the database with this
        // configuration.
        Realm.setDefaultConfiguration(config);
    }

    /**
     * テーブルに対する検索条件
     *
     * @param <E> Class extends RealmModel
     */
    public static abstract class WhereConstraint<E extends RealmModel> {
        /**
         * Receives a query already scoped to the table and returns the query to run. Every
         * implementation in this class adds conditions to the passed instance and returns it.
         */
        public abstract RealmQuery<E> constraint(RealmQuery<E> query);
    }

    /**
     * テーブルのデータを全て削除し、引数で渡されたリストを保存します。
     *
     * @param objects 保存したいオブジェクトの {@link List}
     * @param type 保存したいオブジェクトのクラス情報
     * @param <E> 保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 成功したら true
     */
    public static <E extends RealmObject> boolean removeAllAndSave(Class<E> type, List<E> objects) {
        // A null constraint makes removeConstraint select every row, so the whole table is cleared
        // before the list is stored.
        return removeConstraintAndSave(type, objects, null);
    }

    /**
     * テーブルのデータを全て削除し、引数で渡されたリストを保存します。
     *
     * @param objects 保存したいオブジェクトの {@link E} 配列
     * @param type 保存したいオブジェクトのクラス情報
     * @param <E> 保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 成功したら true
     */
    public static <E extends RealmObject> boolean removeAllAndSave(Class<E> type, E...objects) {
        // Called with no objects, this still empties the table and saves nothing.
        return removeAllAndSave(type, Arrays.asList(objects));
    }

    /**
     * 指定されたセレクションでテーブルのデータを削除し、引数で渡されたリストを保存します。
     *
     * @param objects 保存したいオブジェクトの {@link List}
     * @param type 保存したいオブジェクトのクラス情報
     * @param <E> 保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 成功したら true
     */
    public static <E extends RealmObject> boolean removeConstraintAndSave(Class<E> type, List<E> objects,
                                                                          WhereConstraint<E> constraint) {
        // Delete and insert share one transaction, so other instances see either the old rows or
        // the new ones, never the emptied table. Either both steps commit or the catch cancels
        // both.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // The delete runs before the insert, so objects from the new list are not removed even
            // when they match the constraint.
            realm.beginTransaction();
            removeConstraint(type, realm, constraint);
            save(type, objects, realm);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            // Any exception, including one thrown from save, is logged, the transaction is rolled
            // back, and the method falls through to return false.
            Logger.error("", "", e);
            if (realm != null) {
                realm.cancelTransaction();
            }
        } finally {
            // The instance is closed on every path, because each helper opens its own instance.
            if (realm != null) {
                realm.close();
            }
        }

        return false;
    }

    /**
     * 引数で渡された制約クラスでテーブルのデータを削除します。<br>
     * このメソッドはRealmのWriteが有効の時に呼び出す必要があります。
     *
     * @param type 保存したいオブジェクトのクラス情報
     * @param realm Realm.getDefaultInstance();で取得したインスタンス
     * @param <E> 保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @param constraint 検索する時に利用するクラス、nullの場合、全てが選択される
     */
    private static <E extends RealmObject> void removeConstraint(Class<E> type, Realm realm, WhereConstraint<E> constraint) {
        // Must run inside a write transaction, as deleteAllFromRealm modifies the table.
        RealmQuery<E> query = realm.where(type);
        if (constraint != null) {
            // The constraint's return value replaces the query, so an implementation may return a
            // different query than it received.
            query = constraint.constraint(query);
        }
        query.findAll().deleteAllFromRealm();
    }

    /**
     * テーブルのデータを全て削除します。
     *
     * @param type 保存したいオブジェクトのクラス情報
     * @param realm Realm.getDefaultInstance();で取得したインスタンス
     * @param <E> 保存するオブジェクトのクラス {@link RealmObject} の子クラス
     */
    private static <E extends RealmObject> void removeAll(Class<E> type, Realm realm) {
        // Same as removeConstraint with no filter: every row of the type is deleted.
        removeConstraint(type, realm, null);
    }

    /**
     * 引数で渡されたリストを保存します。このメソッドはRealmのWriteが有効の時に呼び出す必要があります。
     *
     * @param objects 保存したいオブジェクトの {@link List}
     * @param type 保存したいオブジェクトのクラス情報
     * @param realm Realm.getDefaultInstance();で取得したインスタンス
     * @param <E> 保存するオブジェクトのクラス {@link RealmObject} の子クラス
     */
    private static <E extends RealmObject> void save(Class<E> type, List<E> objects, Realm realm) {
        try {
            // copyToRealmOrUpdate replaces rows whose primary key already exists and inserts the
            // rest. Realm rejects it with IllegalArgumentException for a class without a primary
            // key, which sends the list to copyToRealm instead. That fallback only appends, so for
            // such types repeated saves add duplicate rows unless the table is cleared first, as
            // removeConstraintAndSave does.
            realm.copyToRealmOrUpdate(objects);
        } catch (IllegalArgumentException e) {
            // プライマリー無しの場合
            realm.copyToRealm(objects);
        }
    }

    /**
     * @param objects 保存したいオブジェクトの {@link List}
     * @param type    保存したいオブジェクトのクラス情報
     * @param <E>     保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 成功したら true
     */
    public static <E extends RealmObject> boolean save(Class<E> type, List<E> objects) {
        // Same open, transaction, commit-or-cancel and close sequence as removeConstraintAndSave,
        // without the delete step.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            save(type, objects, realm);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Logger.error("", "", e);
            if (realm != null) {
                realm.cancelTransaction();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return false;
    }

    /**
     * @param objects 保存したいオブジェクトの {@link E} 配列
     * @param type    保存したいオブジェクトのクラス情報
     * @param <E>     保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 成功したら true
     */
    public static <E extends RealmObject> boolean save(Class<E> type, E... objects) {
        // Arrays.asList wraps the varargs array as a fixed-size list view.
        return save(type, Arrays.asList(objects));
    }

    /**
     * @param type クラス情報
     * @param <E>  保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return テーブルのデータ
     */
    public static <E extends RealmObject> List<E> load(Class<E> type) {
        // Returns every row, detached, or null if the read throws, since loadConstraint reports
        // failures as null rather than as an empty list.
        return loadConstraint(type, null);
    }

    /**
     * @param type  クラス情報
     * @param field カラム名
     * @param value 値
     * @param <E>   保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 指定した条件のデータ
     */
    public static <E extends RealmObject> E loadFirstByField(Class<E> type, final String field, final String value) {
        return loadFirstConstraint(type, new WhereConstraint<E>() {
            @Override
            public RealmQuery<E> constraint(RealmQuery<E> query) {
                // equalTo with a String value requires field to be a String column. Otherwise
                // Realm throws, and loadFirstConstraint logs the error and returns null.
                return query.equalTo(field, value);
            }
        });
    }

    /**
     * @param type クラス情報
     * @param rfm_code 広告コード
     * @param <E>   保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 指定した条件のデータ
     */
    public static <E extends RealmObject> E loadFirstByRfmCode(Class<E> type, final String rfm_code) {
        return loadFirstConstraint(type, new WhereConstraint<E>() {
            @Override
            public RealmQuery<E> constraint(RealmQuery<E> query) {
                // Uses the fixed column name rfm_code; a type without that column makes the query
                // throw, which ends as null.
                return query.equalTo("rfm_code", rfm_code);
            }
        });
    }

    /**
     * @param type クラス情報
     * @param id   条件の値
     * @param <E>  保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 指定した条件のデータ
     */
    public static <E extends RealmObject> E loadFirstById(Class<E> type, final String id) {
        // Java picks this overload when id is a String and the int overload below when it is an
        // int. The id column's type must match the one chosen.
        return loadFirstConstraint(type, new WhereConstraint<E>() {
            @Override
            public RealmQuery<E> constraint(RealmQuery<E> query) {
                return query.equalTo("id", id);
            }
        });
    }

    /**
     * @param type クラス情報
     * @param id   条件の値
     * @param <E>  保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 指定した条件のデータ
     */
    public static <E extends RealmObject> E loadFirstById(Class<E> type, final int id) {
        return loadFirstConstraint(type, new WhereConstraint<E>() {
            @Override
            public RealmQuery<E> constraint(RealmQuery<E> query) {
                return query.equalTo("id", id);
            }
        });
    }

    /**
     * @param type クラス情報
     * @param <E>  保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 指定した条件のデータ
     */
    public static <E extends RealmObject> E loadFirst(Class<E> type) {
        // Returns the first row in the table's natural order, detached, or null when the table is
        // empty.
        return loadFirstConstraint(type, null);
    }

    /**
     * @param type       クラス情報
     * @param constraint 検索する時に利用するクラス、nullの場合、全てが選択される
     * @param <E>        保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 指定した条件のデータ
     */
    public static <E extends RealmObject> E loadFirstConstraint(Class<E> type, WhereConstraint<E> constraint) {
        // A failed query and a query with no match both return null, so callers cannot tell them
        // apart.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<E> query = realm.where(type);
            if (constraint != null) query = constraint.constraint(query);
            E results = query.findFirst();
            // With no match, null is returned directly instead of being passed to copyFromRealm.
            if (results == null) return null;
            E objects;
            results.load();
            // The detached copy stays readable after realm.close() runs in the finally block.
            // Changes made to it are not written back.
            objects = realm.copyFromRealm(results);
            return objects;
        } catch (Exception e) {
            Logger.error("", "", e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * @param type       クラス情報
     * @param constraint 検索する時に利用するクラス、nullの場合、全てが選択される
     * @param <E>        保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 指定した条件のデータ
     */
    public static <E extends RealmObject> List<E> loadConstraint(Class<E> type, WhereConstraint<E> constraint) {
        return loadConstraint(type, constraint, null, null);
    }

    /**
     * @param type       クラス情報
     * @param constraint 検索する時に利用するクラス、nullの場合、全てが選択される
     * @param fieldNames ソートするカラム名
     * @param sorts      ソートの種類
     * @param <E>        保存するオブジェクトのクラス {@link RealmObject} の子クラス
     * @return 指定した条件のデータ
     */
    public static <E extends RealmObject> List<E> loadConstraint(Class<E> type, WhereConstraint<E> constraint, String[] fieldNames, Sort[] sorts) {
        // Sorting applies only when both fieldNames and sorts are given, and the arrays pair up by
        // index. For example, {"personalize"} with {DESCENDING} sorts on that field in descending
        // order. An empty match yields an empty list, and an exception yields null.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<E> query = realm.where(type);
            if (constraint != null) query = constraint.constraint(query);
            // Realm requires both arrays to have the same length. A mismatch throws, and the
            // method then returns null.
            if (fieldNames != null && sorts != null) query = query.sort(fieldNames, sorts);
            RealmResults<E> results = query.findAll();
            if (results == null) return new ArrayList<>();
            results.load();
            List<E> list = realm.copyFromRealm(results);
            return list == null ? new ArrayList<E>() : list;
        } catch (Exception e) {
            Logger.error("", "", e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * お気に入りリストからクーポンリストを取得する。
     *
     * @param favoriteList クーポンリストの需要アイテム
     * @return 指定したクーポン
     */
    public static List<Coupon> getCouponList(final List<Favorite> favoriteList, String[] fieldNames, Sort[] sorts) {
        // A null or empty list returns an empty list without opening the database.
        if (favoriteList == null || favoriteList.isEmpty()) return new ArrayList<>();
        List<Coupon> objects = loadConstraint(Coupon.class, new WhereConstraint<Coupon>() {
            @Override
            public RealmQuery<Coupon> constraint(RealmQuery<Coupon> query) {
                // Builds one parenthesised OR chain over the favorites' merged ids. For favorites
                // "0:1" and "0:5" the condition is (mergedId == "0:1" OR mergedId == "0:5"). or()
                // is placed before every term except the first.
                query.beginGroup();
                boolean first = true;
                for (Favorite favorite : favoriteList) {
                    if (!first) {
                        query.or();
                    }
                    first = false;
                    query.equalTo("mergedId", favorite.getMergedId());
                }
                return query.endGroup();
            }
        }, fieldNames, sorts);
        // loadConstraint returns null on failure, so errors reach the caller as an empty list.
        return objects == null ? new ArrayList<Coupon>() : objects;
    }

    /**
     * ニュースリストを返す。
     *
     * @return パーソナライズニュースとお知らせ
     */
    public static List<News> getNewsList() {
        return getNewsList(false);
    }

    /**
     * ホームレイヤーリストを返す。
     *
     * @return レコメンデーション、キャンペーン
     */
    public static List<News> getHomeLayerList() {
        return getNewsList(true);
    }

    /**
     * プレースメントコードでお知らせ/ホームレイヤーリストを返す。
     *
     * @param isNotNews ニュースではない場合の true
     * @return お知らせ/ホームレイヤーリスト
     */
    private static List<News> getNewsList(final boolean isNotNews) {
        // Both variants are sorted by personalize in descending order.
        List<News> objects = loadConstraint(News.class, new WhereConstraint<News>() {
            @Override
            public RealmQuery<News> constraint(RealmQuery<News> query) {
                // not() negates the group that follows. With true, the query keeps rows whose
                // placementCode is none of NBS, NR and NSS; with false, it keeps only rows with
                // one of them.
                if (isNotNews) query.not();
                query.beginGroup().equalTo("placementCode", "NBS")
                        .or().equalTo("placementCode", "NR")
                        .or().equalTo("placementCode", "NSS")
                        .endGroup();
                return query;
            }
        }, new String[]{"personalize"}, new Sort[]{Sort.DESCENDING});
        // A failed read is turned into an empty list.
        return objects == null ? new ArrayList<News>() : objects;
    }

    /**
     * 店舗リストを返す。
     *
     * @param storeSearchCriteria 検索条件 nullの項目は抽出条件にしない。
     * @return リスト エラーが発生した場合は空のリスト。
     */
    public static List<Store> searchStore(StoreSearchCriteria storeSearchCriteria) {
        // Without sort arrays, stores come back in the table's natural order.
        return searchStore(storeSearchCriteria, null, null);
    }

    /**
     * 店舗リストを返す。
     *
     * @param storeSearchCriteria 検索条件 nullの項目は抽出条件にしない。
     * @param fieldNames          ソートのカラム マルチカラムソートの場合
     * @param sorts               ソートの種類 マルチカラムソートの場合
     * @return リスト エラーが発生した場合は空のリスト。
     */
    public static List<Store> searchStore(final StoreSearchCriteria storeSearchCriteria,
                                          String[] fieldNames,
                                          Sort[] sorts) {

        // storeSearchCriteria is dereferenced inside the constraint, so it must not be null. A
        // NullPointerException there is caught by loadConstraint and ends as an empty list.
        List<Store> objects = loadConstraint(Store.class, new WhereConstraint<Store>() {
            @Override
            public RealmQuery<Store> constraint(RealmQuery<Store> query) {
                // The text must appear in address, city or name. Realm's contains is
                // case-sensitive by default, so "Shibuya" does not match "shibuya".
                if (storeSearchCriteria.getSearchText() != null) {
                    query.beginGroup();
                    query.contains("address", storeSearchCriteria.getSearchText());
                    query.or();
                    query.contains("city", storeSearchCriteria.getSearchText());
                    query.or();
                    query.contains("name", storeSearchCriteria.getSearchText());
                    query.endGroup();
                }

                // No or() is placed between the terms, so the conditions are ANDed. A store must
                // list every requested feature type, each compared by its enum name against
                // features.value.
                if (storeSearchCriteria.getFeatureTypeList() != null && !storeSearchCriteria.getFeatureTypeList().isEmpty()) {
                    query.beginGroup();
                    for (Store.FeatureType type : storeSearchCriteria.getFeatureTypeList()) {
                        query.equalTo("features.value", type.name());
                    }
                    query.endGroup();
                }

                // The four bounds form a box, and each is applied only when set. With top 35.7 and
                // bottom 35.6, only stores with latitude from 35.6 to 35.7 inclusive remain. A
                // null bound leaves that side of the box open.
                if (storeSearchCriteria.getTopLatitude() != null) {
                    query.lessThanOrEqualTo("latitude", storeSearchCriteria.getTopLatitude().doubleValue());
                }
                if (storeSearchCriteria.getRightLongitude() != null) {
                    query.lessThanOrEqualTo("longitude", storeSearchCriteria.getRightLongitude().doubleValue());
                }
                if (storeSearchCriteria.getBottomLatitude() != null) {
                    query.greaterThanOrEqualTo("latitude", storeSearchCriteria.getBottomLatitude().doubleValue());
                }
                if (storeSearchCriteria.getLeftLongitude() != null) {
                    query.greaterThanOrEqualTo("longitude", storeSearchCriteria.getLeftLongitude().doubleValue());
                }

                return query;
            }
        }, fieldNames, sorts);
        return objects == null ? new ArrayList<Store>() : objects;
    }

    /**
     * 商品メニューのリストを返す。<br>
     *
     * @param ids 商品メニューの id 一覧
     * @return 商品メニューのリスト
     */
    public static List<ProductMenu> getMenuList(final Integer[] ids) {
        // in matches rows whose id is any element of ids. The surrounding group does not change
        // the result.
        List<ProductMenu> objects = loadConstraint(ProductMenu.class, new WhereConstraint<ProductMenu>() {
            @Override
            public RealmQuery<ProductMenu> constraint(RealmQuery<ProductMenu> query) {
                query.beginGroup();
                query.in("id", ids);
                query.endGroup();
                return query;
            }
        });
        return objects != null ? objects : new ArrayList<ProductMenu>();
    }

    /**
     * 商品のリストを返す。<br>
     *
     * @param ids 商品の id 一覧
     * @return 商品のリスト
     */
    public static List<ProductChoices> getProductChoices(final String[] ids) {
        List<ProductChoices> objects = loadConstraint(ProductChoices.class, new WhereConstraint<ProductChoices>() {
            @Override
            public RealmQuery<ProductChoices> constraint(RealmQuery<ProductChoices> query) {
                query.beginGroup();
                query.in("id", ids);
                query.endGroup();
                return query;
            }
        });
        return objects != null ? objects : new ArrayList<ProductChoices>();
    }

    /**
     * Returns every ProductCollections row whose recommended flag is true, detached, or an empty
     * list on failure.
     */
    public static List<ProductCollections> getRecommendProducts () {
        List<ProductCollections> objects = loadConstraint(ProductCollections.class, new WhereConstraint<ProductCollections>() {
            @Override
            public RealmQuery<ProductCollections> constraint(RealmQuery<ProductCollections> query) {
                query.beginGroup();
                query.equalTo("recommended", true);
                query.endGroup();
                return query;
            }
        });
        return objects != null ? objects : new ArrayList<ProductCollections>();
    }


    /**
     * オブジェクトごとの全削除
     * @param type 削除対象のオブジェクト
     * @param <E> オブジェクトタイプ
     * @return 削除が無事終了したらtrue
     */
    public static <E extends RealmObject> boolean removeAll(Class<E> type){
        // Clears one whole table in its own transaction. Unlike removeAllAndSave, nothing is
        // stored afterwards.
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            removeAll(type, realm);
            realm.commitTransaction();
            return true;
        }catch (Exception e){
            Logger.error("", "", e);
            if (realm != null) {
                realm.cancelTransaction();
            }
        }finally {
            if(realm!=null){
                realm.close();
            }
        }
        return false;
    }

    /**
     * メニュー関連のデータを全て削除し、MenuHeader を保存する。<br>
     *
     * @param menuHeader          更新する MenuHeader
     * @return 成功したら true
     */
    public static boolean menuRefresh(MenuHeader menuHeader){
        // Every menu table is emptied and the new header is stored in one transaction. A failure
        // anywhere, including in save, cancels the whole refresh, and the previous menu data stays
        // intact.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            // All deletions commit together, so their order does not affect the result.
            // AddProductCategoryM and AddProductMenu are not touched here; the other overload
            // refreshes them.
            removeAll(MenuHeader.class, realm);
            removeAll(ModifiedDatetime.class, realm);
            removeAll(AllergenM.class, realm);
            removeAll(AnnotationText.class, realm);
            removeAll(AnnotationTextAllergen.class, realm);
            removeAll(AnnotationTextCountryMaterial.class, realm);
            removeAll(AnnotationTextNutrient.class, realm);
            removeAll(AnnotationTextProductMenu.class, realm);
            removeAll(AnnotationTextProductMenuSellingTime.class, realm);
            removeAll(NutrientM.class, realm);
            removeAll(ProductCategoryM.class, realm);
            removeAll(ProductGroupInfo.class, realm);
            removeAll(ProductGroupInfoDesc.class, realm);
            removeAll(ProductMenu.class, realm);
            removeAll(ProductMenuAllergen.class, realm);
            removeAll(ProductMenuCountryMaterial .class, realm);
            removeAll(ProductMenuCountryMaterialInfo.class, realm);
            removeAll(ProductMenuNutrient.class, realm);
            removeAll(ProductMenuProductCategory.class, realm);
            removeAll(MenuProductCollections.class, realm);
            removeAll(ProductCollections.class, realm);
            removeAll(ProductChoices.class, realm);
            removeAll(ProductMenuProductChoice.class, realm);
            removeAll(ProductChoicesBean.class, realm);
            removeAll(Customize.class, realm);
            removeAll(ProductAttributes.class, realm);
            removeAll(ProductHolidays.class , realm);
            removeAll(AppMenuBanner.class, realm);
            removeAll(MenuBanner.class, realm);
            removeAll(MdsStoreMenuBanner.class, realm);

            // The header goes through save, so it is inserted or updated by primary key when the
            // class has one and inserted otherwise. Copying it into Realm also brings along the
            // objects it links to.
            save(MenuHeader.class, Arrays.asList(menuHeader), realm);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Logger.error("", "", e);
            if (realm != null) {
                realm.cancelTransaction();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return false;
    }


    /**
     * 追加商品のデータを全て削除し、引数のカテゴリーを保存する。<br>
     *
     * @param categoryM 保存したい {@link AddProductCategoryM}、nullの場合は削除のみ
     * @return 成功したら true
     */
    public static boolean menuRefresh(AddProductCategoryM categoryM) {
        // Same single-transaction refresh, applied to the two additional-product tables.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            removeAll(AddProductCategoryM.class, realm);
            removeAll(AddProductMenu.class, realm);

            // With null, both tables stay empty after the commit and the call still returns true.
            if(categoryM != null) {
                save(AddProductCategoryM.class, Arrays.asList(categoryM), realm);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Logger.error("", "", e);
            if (realm != null) {
                realm.cancelTransaction();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return false;
    }
}
