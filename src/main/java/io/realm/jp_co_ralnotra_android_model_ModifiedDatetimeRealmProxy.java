/*
 * Backs a managed ModifiedDatetime record with a database row of fourteen nullable date columns,
 * and converts between that row, unmanaged instances and JSON. ModifiedDatetimeColumnInfo resolves
 * each column name to a column key for a given schema, and the instance accessors read or write
 * the row through those keys, held alongside the Realm and row in proxyState. The static helpers
 * create rows from a JSONObject or a JsonReader stream, copy unmanaged objects in through
 * OsObjectBuilder or raw native setters, and detach managed ones again. A proxy gets its Realm,
 * row and column keys from a thread-local object context, which newProxyInstance fills before
 * construction and realm$injectObjectContext reads during it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import jp.co.ralnotra.android.model.ModifiedDatetime;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed instance can stand wherever a ModifiedDatetime is expected,
 * with every realmGet$ and realmSet$ accessor redirected to the underlying row.
 */
public class jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy extends ModifiedDatetime
        implements RealmObjectProxy, jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface {

    /**
     * Holds the column key of each of the fourteen persisted fields, looked up by column name in
     * the object schema. Every accessor and bulk writer addresses the row through these keys, so
     * they have to come from the schema of the Realm being used.
     */
    static final class ModifiedDatetimeColumnInfo extends ColumnInfo {
        /**
         * Each long below is a column key returned by addColumnDetails, not a position in an
         * array. The constructor fixes which stored column each field refers to;
         * mdsAnnouncementsIndex, for example, is bound to the column spelled mds_announments.
         */
        long allergensIndex;
        long nutrientsIndex;
        long productCategoryMIndex;
        long productGroupInfoIndex;
        long productMenuIndex;
        long annotationTextIndex;
        long commonProductAttributesIndex;
        long collectionsIndex;
        long choicesIndex;
        long announcementsIndex;
        long mdsAnnouncementsIndex;
        long startupAdsIndex;
        long genericMenuBannersIndex;
        long mdsStoreMenuBannersIndex;

        /**
         * Looks up the ModifiedDatetime entry in the given schema, then registers each column
         * under the same name for both the Java side and the stored side and keeps the key that
         * each call returns.
         */
        ModifiedDatetimeColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 passed to super matches the fourteen addColumnDetails calls below.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ModifiedDatetime");
            this.allergensIndex = addColumnDetails("allergens", "allergens", objectSchemaInfo);
            this.nutrientsIndex = addColumnDetails("nutrients", "nutrients", objectSchemaInfo);
            this.productCategoryMIndex = addColumnDetails("product_category_m", "product_category_m", objectSchemaInfo);
            this.productGroupInfoIndex = addColumnDetails("product_group_info", "product_group_info", objectSchemaInfo);
            this.productMenuIndex = addColumnDetails("product_menu", "product_menu", objectSchemaInfo);
            this.annotationTextIndex = addColumnDetails("annotation_text", "annotation_text", objectSchemaInfo);
            this.commonProductAttributesIndex = addColumnDetails("common_product_attributes", "common_product_attributes", objectSchemaInfo);
            this.collectionsIndex = addColumnDetails("collections", "collections", objectSchemaInfo);
            this.choicesIndex = addColumnDetails("choices", "choices", objectSchemaInfo);
            this.announcementsIndex = addColumnDetails("announcements", "announcements", objectSchemaInfo);
            // The stored column name here is mds_announments. The JSON keys, the expected schema
            // and toString all use this same spelling, so renaming it in only one of those places
            // would stop it matching the schema built in createExpectedObjectSchemaInfo.
            this.mdsAnnouncementsIndex = addColumnDetails("mds_announments", "mds_announments", objectSchemaInfo);
            this.startupAdsIndex = addColumnDetails("startup_ads", "startup_ads", objectSchemaInfo);
            this.genericMenuBannersIndex = addColumnDetails("generic_menu_banners", "generic_menu_banners", objectSchemaInfo);
            this.mdsStoreMenuBannersIndex = addColumnDetails("mds_store_menu_banners", "mds_store_menu_banners", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). super(src, mutable) takes the base
         * state, and copy(src, this) then fills the fourteen key fields, which are declared only
         * in this subclass.
         */
        ModifiedDatetimeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance that has the same keys and the requested mutability, built
         * through the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ModifiedDatetimeColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from src to dst. Both casts throw ClassCastException if either
         * argument is a different ColumnInfo subclass. A column added to this class needs a line
         * here as well; without it, copies made by copy(boolean) would leave that key at 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ModifiedDatetimeColumnInfo src = (ModifiedDatetimeColumnInfo) rawSrc;
            final ModifiedDatetimeColumnInfo dst = (ModifiedDatetimeColumnInfo) rawDst;
            dst.allergensIndex = src.allergensIndex;
            dst.nutrientsIndex = src.nutrientsIndex;
            dst.productCategoryMIndex = src.productCategoryMIndex;
            dst.productGroupInfoIndex = src.productGroupInfoIndex;
            dst.productMenuIndex = src.productMenuIndex;
            dst.annotationTextIndex = src.annotationTextIndex;
            dst.commonProductAttributesIndex = src.commonProductAttributesIndex;
            dst.collectionsIndex = src.collectionsIndex;
            dst.choicesIndex = src.choicesIndex;
            dst.announcementsIndex = src.announcementsIndex;
            dst.mdsAnnouncementsIndex = src.mdsAnnouncementsIndex;
            dst.startupAdsIndex = src.startupAdsIndex;
            dst.genericMenuBannersIndex = src.genericMenuBannersIndex;
            dst.mdsStoreMenuBannersIndex = src.mdsStoreMenuBannersIndex;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo. It describes the schema this proxy expects, independent of any
     * open Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. It stays null on an instance whose context was never
     * injected, and the row accessors dereference it without any check.
     */
    private ModifiedDatetimeColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the default-value flag and the excluded fields for this
     * instance, plus the construction flag that the setters consult.
     */
    private ProxyState<ModifiedDatetime> proxyState;

    /**
     * proxyState has no initializer, so it has to be filled already, by realm$injectObjectContext
     * during the superclass constructor, when this body runs; otherwise the call throws
     * NullPointerException. Marking construction finished is what switches the setters from their
     * construction branch to normal row writes.
     */
    jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs its body at most once per instance, because the null check turns later calls into
     * no-ops. It copies the column info, Realm, row, default-value flag and excluded fields from
     * the thread-local context. That context therefore has to be filled on this thread before
     * construction, and it is read here before newProxyInstance clears it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds column info for ModifiedDatetime; a context filled
        // for another class would throw ClassCastException here.
        this.columnInfo = (ModifiedDatetimeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ModifiedDatetime>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setter calls made during construction reach the
        // row at all; see the construction branch of each realmSet$ method.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the allergens column. checkIfValid throws when the Realm is closed or is used from
     * another thread. A null cell is returned as Java null before getDate is asked for a value,
     * because the column is nullable. The value is read from the row on each call, so two calls
     * can differ if a write happens in between.
     */
    @SuppressWarnings("cast")
    public Date realmGet$allergens() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.allergensIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.allergensIndex);
    }

    /**
     * Writes the allergens column, and treats null as an explicit null cell. While the proxy is
     * still under construction, the value goes straight to the table with the default-value flag
     * set. It is dropped entirely when the context said not to accept defaults.
     */
    public void realmSet$allergens(Date value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets acceptDefaultValue to false, so setter calls made while such a
            // proxy is being built leave the stored row untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row's object key,
            // because only the Table setters take the trailing default-value flag used here.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value rather than an ordinary
                // change.
                row.getTable().setNull(columnInfo.allergensIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.allergensIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        // After construction the Realm must still be open and on this thread. The row then
        // performs the write itself, and Realm refuses row writes made outside a write
        // transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allergensIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.allergensIndex, value);
        }
    }

    /**
     * Reads the nutrients column through nutrientsIndex and returns null for an empty cell. Like
     * every getter here, it throws from checkIfValid on a closed Realm or the wrong thread.
     */
    @SuppressWarnings("cast")
    public Date realmGet$nutrients() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.nutrientsIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.nutrientsIndex);
    }

    /**
     * Writes nutrients, and null clears the cell. During construction this becomes a default-value
     * write to the table, or does nothing when defaults are not accepted.
     */
    public void realmSet$nutrients(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nutrientsIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.nutrientsIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nutrientsIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.nutrientsIndex, value);
        }
    }

    /**
     * Reads product_category_m through productCategoryMIndex. The java.util.Date cast restates the
     * type that getDate already returns, which is why the method carries SuppressWarnings for
     * casts.
     */
    @SuppressWarnings("cast")
    public Date realmGet$product_category_m() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productCategoryMIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.productCategoryMIndex);
    }

    /**
     * Writes product_category_m. Once construction is over, checkIfValid runs first and the row
     * write follows, so a closed Realm throws before anything is changed.
     */
    public void realmSet$product_category_m(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productCategoryMIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.productCategoryMIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productCategoryMIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.productCategoryMIndex, value);
        }
    }

    /**
     * Reads product_group_info through productGroupInfoIndex. isNull is tested first so that
     * getDate is only asked for a cell known to hold a value.
     */
    @SuppressWarnings("cast")
    public Date realmGet$product_group_info() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productGroupInfoIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.productGroupInfoIndex);
    }

    /**
     * Writes product_group_info. The construction branch fetches the row once and writes through
     * its table, while the later branch calls the Row setters directly.
     */
    public void realmSet$product_group_info(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productGroupInfoIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.productGroupInfoIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productGroupInfoIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.productGroupInfoIndex, value);
        }
    }

    /**
     * Reads product_menu through productMenuIndex. copy, the insert helpers and toString all read
     * this column through this getter when given a managed source.
     */
    @SuppressWarnings("cast")
    public Date realmGet$product_menu() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productMenuIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.productMenuIndex);
    }

    /**
     * Writes product_menu. createOrUpdateUsingJsonObject sets this column through this setter on
     * the managed object it has just created.
     */
    public void realmSet$product_menu(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productMenuIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.productMenuIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productMenuIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.productMenuIndex, value);
        }
    }

    /**
     * Reads annotation_text, which is stored as a DATE column like the other thirteen, through
     * annotationTextIndex.
     */
    @SuppressWarnings("cast")
    public Date realmGet$annotation_text() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.annotationTextIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.annotationTextIndex);
    }

    /**
     * Writes annotation_text. Writing the same Date or null again simply replaces the cell with
     * the same value.
     */
    public void realmSet$annotation_text(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.annotationTextIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.annotationTextIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.annotationTextIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.annotationTextIndex, value);
        }
    }

    /**
     * Reads common_product_attributes through commonProductAttributesIndex. On an invalid object,
     * checkIfValid throws before the row is touched.
     */
    @SuppressWarnings("cast")
    public Date realmGet$common_product_attributes() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.commonProductAttributesIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.commonProductAttributesIndex);
    }

    /**
     * Writes common_product_attributes. The early return taken when defaults are refused also
     * skips checkIfValid, which runs only on the path after construction.
     */
    public void realmSet$common_product_attributes(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commonProductAttributesIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.commonProductAttributesIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commonProductAttributesIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.commonProductAttributesIndex, value);
        }
    }

    /**
     * Reads the collections date column through collectionsIndex, with null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Date realmGet$collections() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.collectionsIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.collectionsIndex);
    }

    /**
     * Writes collections. The Row setters are used only after setConstructionFinished has run in
     * the constructor.
     */
    public void realmSet$collections(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.collectionsIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.collectionsIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collectionsIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.collectionsIndex, value);
        }
    }

    /**
     * Reads the choices date through choicesIndex, the key ModifiedDatetimeColumnInfo resolved for
     * the column named choices.
     */
    @SuppressWarnings("cast")
    public Date realmGet$choices() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.choicesIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.choicesIndex);
    }

    /**
     * Writes choices. A null value becomes setNull on the row or the table, never a date write
     * with null.
     */
    public void realmSet$choices(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.choicesIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.choicesIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.choicesIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.choicesIndex, value);
        }
    }

    /**
     * Reads announcements through announcementsIndex; same validity check and null handling as the
     * other getters.
     */
    @SuppressWarnings("cast")
    public Date realmGet$announcements() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.announcementsIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.announcementsIndex);
    }

    /**
     * Writes announcements. A value passed during construction with defaults accepted lands in the
     * table with the default-value flag.
     */
    public void realmSet$announcements(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.announcementsIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.announcementsIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.announcementsIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.announcementsIndex, value);
        }
    }

    /**
     * Reads the column named mds_announments through mdsAnnouncementsIndex. The accessor name, the
     * JSON key and the column name all use that spelling.
     */
    @SuppressWarnings("cast")
    public Date realmGet$mds_announments() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mdsAnnouncementsIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mdsAnnouncementsIndex);
    }

    /**
     * Writes mds_announments through mdsAnnouncementsIndex, following the same construction and
     * null rules as allergens.
     */
    public void realmSet$mds_announments(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mdsAnnouncementsIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.mdsAnnouncementsIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mdsAnnouncementsIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.mdsAnnouncementsIndex, value);
        }
    }

    /**
     * Reads startup_ads through startupAdsIndex, and returns null when the cell holds no date.
     */
    @SuppressWarnings("cast")
    public Date realmGet$startup_ads() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startupAdsIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startupAdsIndex);
    }

    /**
     * Writes startup_ads. Outside construction it requires a valid Realm, and null clears the
     * cell.
     */
    public void realmSet$startup_ads(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startupAdsIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.startupAdsIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startupAdsIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.startupAdsIndex, value);
        }
    }

    /**
     * Reads generic_menu_banners through genericMenuBannersIndex.
     */
    @SuppressWarnings("cast")
    public Date realmGet$generic_menu_banners() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.genericMenuBannersIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.genericMenuBannersIndex);
    }

    /**
     * Writes generic_menu_banners; a value set during construction is either stored as a default
     * or ignored, depending on the context's flag.
     */
    public void realmSet$generic_menu_banners(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.genericMenuBannersIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.genericMenuBannersIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genericMenuBannersIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.genericMenuBannersIndex, value);
        }
    }

    /**
     * Reads mds_store_menu_banners, the last of the fourteen columns, through
     * mdsStoreMenuBannersIndex.
     */
    @SuppressWarnings("cast")
    public Date realmGet$mds_store_menu_banners() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mdsStoreMenuBannersIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mdsStoreMenuBannersIndex);
    }

    /**
     * Writes mds_store_menu_banners. null produces an explicit null cell in both the construction
     * branch and the normal branch.
     */
    public void realmSet$mds_store_menu_banners(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mdsStoreMenuBannersIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.mdsStoreMenuBannersIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mdsStoreMenuBannersIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.mdsStoreMenuBannersIndex, value);
        }
    }

    /**
     * Declares the ModifiedDatetime class with fourteen persisted date properties and no computed
     * ones, which are the 14 and 0 passed to the builder. Each property's three false flags mark
     * it as not a primary key, not indexed and not required. That is why every column accepts
     * null, and why the insert helpers can skip a cell or set it to null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ModifiedDatetime", false, 14, 0);
        builder.addPersistedProperty("", "allergens", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "nutrients", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "product_category_m", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "product_group_info", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "product_menu", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "annotation_text", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "common_product_attributes", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "collections", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "choices", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "announcements", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "mds_announments", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "startup_ads", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "generic_menu_banners", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "mds_store_menu_banners", RealmFieldType.DATE, false, false, false);
        // The result is kept in expectedObjectSchemaInfo, so this runs once per class load.
        return builder.build();
    }

    /**
     * Returns the shared description rather than building a new one, so every call gets the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a key table resolved against schemaInfo. Each call repeats the fourteen name
     * lookups.
     */
    public static ModifiedDatetimeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ModifiedDatetimeColumnInfo(schemaInfo);
    }

    /**
     * The class name used for this type in the schema. It is the same text as
     * ClassNameHelper.INTERNAL_CLASS_NAME and as the name looked up in ModifiedDatetimeColumnInfo.
     */
    public static String getSimpleClassName() {
        return "ModifiedDatetime";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ModifiedDatetime";
    }

    /**
     * Creates a managed ModifiedDatetime and sets only the keys present in json; absent keys keep
     * whatever the new object received at creation. For each present key, JSON null clears the
     * column, a string is parsed by JsonUtils.stringToDate, and any other value is read with
     * getLong as epoch milliseconds. For example {"allergens": 1500000000000, "nutrients": null}
     * stores new Date(1500000000000L) in allergens and a null nutrients cell.
     */
    public static ModifiedDatetime createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // createObjectInternal is asked to accept default values and to exclude no fields. The
        // object it returns is cast to the proxy interface below, so each realmSet$ call writes
        // straight to the new row.
        ModifiedDatetime obj = (ModifiedDatetime) realm.createObjectInternal(ModifiedDatetime.class, true, Collections.EMPTY_LIST);
        // has() is checked before isNull() so that a missing key and an explicit null stay
        // distinct: only an explicit null writes a null.
        if (json.has("allergens")) {
            if (json.isNull("allergens")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergens(null);
            } else {
                Object allergensObj = json.get("allergens");
                // A string goes through JsonUtils.stringToDate. Anything else is read again with
                // getLong, which throws JSONException for a value such as true and truncates a
                // fractional number such as 1.5E12 to its whole part.
                if (allergensObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergens(JsonUtils.stringToDate((String) allergensObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergens(new Date(json.getLong("allergens")));
                }
            }
        }
        // nutrients follows the same three cases: null clears it, a string is parsed, and any
        // other value becomes epoch milliseconds.
        if (json.has("nutrients")) {
            if (json.isNull("nutrients")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrients(null);
            } else {
                Object nutrientsObj = json.get("nutrients");
                if (nutrientsObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrients(JsonUtils.stringToDate((String) nutrientsObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrients(new Date(json.getLong("nutrients")));
                }
            }
        }
        // product_category_m: a negative number is accepted here and stored as a date before the
        // epoch, unlike in the stream reader.
        if (json.has("product_category_m")) {
            if (json.isNull("product_category_m")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(null);
            } else {
                Object productCategoryMObj = json.get("product_category_m");
                if (productCategoryMObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(JsonUtils.stringToDate((String) productCategoryMObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(new Date(json.getLong("product_category_m")));
                }
            }
        }
        // product_group_info is read the same way; a JSONException from getLong stops the method
        // with the earlier columns already written to the row.
        if (json.has("product_group_info")) {
            if (json.isNull("product_group_info")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(null);
            } else {
                Object productGroupInfoObj = json.get("product_group_info");
                if (productGroupInfoObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(JsonUtils.stringToDate((String) productGroupInfoObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(new Date(json.getLong("product_group_info")));
                }
            }
        }
        // product_menu: a numeric string such as "1500000000000" is a String, so it goes to
        // stringToDate rather than to getLong.
        if (json.has("product_menu")) {
            if (json.isNull("product_menu")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(null);
            } else {
                Object productMenuObj = json.get("product_menu");
                if (productMenuObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(JsonUtils.stringToDate((String) productMenuObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(new Date(json.getLong("product_menu")));
                }
            }
        }
        // annotation_text is handled like the other date keys, with its value read by json.get
        // once and then tested for String.
        if (json.has("annotation_text")) {
            if (json.isNull("annotation_text")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(null);
            } else {
                Object annotationTextObj = json.get("annotation_text");
                if (annotationTextObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(JsonUtils.stringToDate((String) annotationTextObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(new Date(json.getLong("annotation_text")));
                }
            }
        }
        // common_product_attributes: JSON null produces a null cell rather than leaving the column
        // as created.
        if (json.has("common_product_attributes")) {
            if (json.isNull("common_product_attributes")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$common_product_attributes(null);
            } else {
                Object commonProductAttributesObj = json.get("common_product_attributes");
                if (commonProductAttributesObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$common_product_attributes(JsonUtils.stringToDate((String) commonProductAttributesObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$common_product_attributes(new Date(json.getLong("common_product_attributes")));
                }
            }
        }
        // collections is read the same way; nothing about the column's name changes how its value
        // is parsed.
        if (json.has("collections")) {
            if (json.isNull("collections")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$collections(null);
            } else {
                Object collectionsObj = json.get("collections");
                if (collectionsObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$collections(JsonUtils.stringToDate((String) collectionsObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$collections(new Date(json.getLong("collections")));
                }
            }
        }
        // choices: a present key always leads to exactly one setter call, whether with null, a
        // parsed string or a millisecond count.
        if (json.has("choices")) {
            if (json.isNull("choices")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$choices(null);
            } else {
                Object choicesObj = json.get("choices");
                if (choicesObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$choices(JsonUtils.stringToDate((String) choicesObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$choices(new Date(json.getLong("choices")));
                }
            }
        }
        // announcements is processed after choices; the order of keys in the JSON text has no
        // effect, because each key is looked up by name.
        if (json.has("announcements")) {
            if (json.isNull("announcements")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$announcements(null);
            } else {
                Object announcementsObj = json.get("announcements");
                if (announcementsObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$announcements(JsonUtils.stringToDate((String) announcementsObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$announcements(new Date(json.getLong("announcements")));
                }
            }
        }
        // The JSON key is mds_announments, the same spelling as the column; a key spelled
        // differently is ignored.
        if (json.has("mds_announments")) {
            if (json.isNull("mds_announments")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_announments(null);
            } else {
                Object mdsAnnounmentsObj = json.get("mds_announments");
                if (mdsAnnounmentsObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_announments(JsonUtils.stringToDate((String) mdsAnnounmentsObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_announments(new Date(json.getLong("mds_announments")));
                }
            }
        }
        // startup_ads follows the same rules; a string that stringToDate cannot parse makes that
        // call throw and ends the import.
        if (json.has("startup_ads")) {
            if (json.isNull("startup_ads")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$startup_ads(null);
            } else {
                Object startupAdsObj = json.get("startup_ads");
                if (startupAdsObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$startup_ads(JsonUtils.stringToDate((String) startupAdsObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$startup_ads(new Date(json.getLong("startup_ads")));
                }
            }
        }
        // generic_menu_banners is handled the same way, and an absent key leaves the column
        // untouched.
        if (json.has("generic_menu_banners")) {
            if (json.isNull("generic_menu_banners")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$generic_menu_banners(null);
            } else {
                Object genericMenuBannersObj = json.get("generic_menu_banners");
                if (genericMenuBannersObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$generic_menu_banners(JsonUtils.stringToDate((String) genericMenuBannersObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$generic_menu_banners(new Date(json.getLong("generic_menu_banners")));
                }
            }
        }
        // mds_store_menu_banners is the last key checked; after it the object holds every value
        // the JSON supplied.
        if (json.has("mds_store_menu_banners")) {
            if (json.isNull("mds_store_menu_banners")) {
                ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_store_menu_banners(null);
            } else {
                Object mdsStoreMenuBannersObj = json.get("mds_store_menu_banners");
                if (mdsStoreMenuBannersObj instanceof String) {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_store_menu_banners(JsonUtils.stringToDate((String) mdsStoreMenuBannersObj));
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_store_menu_banners(new Date(json.getLong("mds_store_menu_banners")));
                }
            }
        }
        // The object is managed from creation, so every write above has already reached the row
        // and no copy step follows.
        return obj;
    }

    /**
     * Parses one JSON object from reader into an unmanaged ModifiedDatetime, then copies it into
     * realm in one step. Unknown names are skipped, null tokens clear a field, number tokens are
     * epoch milliseconds, and any other token is read as a string for JsonUtils.stringToDate.
     * Unlike the JSONObject path, a negative number is consumed but not stored: {"allergens": -5}
     * leaves allergens as the new object had it, while 0 becomes the epoch.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ModifiedDatetime createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built as a plain object so that parsing needs no row; the row is created only by
        // copyToRealm at the end.
        ModifiedDatetime obj = new ModifiedDatetime();
        // beginObject and endObject bracket the loop, so the reader must sit on an object's
        // opening brace, and it is left just past the closing one.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch peeks at the value's token first. The final else branch reads a string,
            // and for a boolean, array or object token nextString throws IllegalStateException.
            if (name.equals("allergens")) {
                // skipValue consumes the null token so that the loop moves on; otherwise the next
                // nextName call would meet the null instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergens(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        // nextLong throws NumberFormatException for a number with a fractional
                        // part such as 1.5, because it cannot be represented exactly as a long.
                        long timestamp = reader.nextLong();
                        // timestamp > -1 admits 0 and every positive value; any negative value is
                        // read and then dropped.
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergens(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergens(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("nutrients")) {
                // nutrients: a null token is skipped and stored as null; a number follows the same
                // non-negative rule as allergens.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrients(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        // The number is consumed before the sign test, so a dropped negative value
                        // still advances the reader.
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrients(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrients(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("product_category_m")) {
                // product_category_m: a date string reaches stringToDate unchanged through
                // nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("product_group_info")) {
                // product_group_info is parsed with the same peek, number and string branches.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("product_menu")) {
                // product_menu: for a value of 0 the timestamp passes the test and is stored as
                // the epoch.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("annotation_text")) {
                // annotation_text is read as a date like the other names, through the same three
                // branches.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("common_product_attributes")) {
                // common_product_attributes: a repeated name in the stream is simply set again,
                // and the last value wins.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$common_product_attributes(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$common_product_attributes(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$common_product_attributes(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("collections")) {
                // collections: a number token such as 1600000000000 becomes new
                // Date(1600000000000L).
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$collections(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$collections(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$collections(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("choices")) {
                // choices: peek is called up to twice here, which does not consume the token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$choices(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$choices(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$choices(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("announcements")) {
                // announcements follows the same pattern, including skipping a negative number.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$announcements(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$announcements(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$announcements(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mds_announments")) {
                // The stream name must be mds_announments to reach this column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_announments(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_announments(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_announments(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("startup_ads")) {
                // startup_ads uses the same three branches.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$startup_ads(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$startup_ads(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$startup_ads(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("generic_menu_banners")) {
                // generic_menu_banners is parsed the same way.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$generic_menu_banners(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$generic_menu_banners(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$generic_menu_banners(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mds_store_menu_banners")) {
                // mds_store_menu_banners is the last name recognised before the skipping fallback.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_store_menu_banners(null);
                } else if (reader.peek() == JsonToken.NUMBER){
                        long timestamp = reader.nextLong();
                        if (timestamp > -1) {
                            ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_store_menu_banners(new Date(timestamp));
                        }
                } else {
                    ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) obj).realmSet$mds_store_menu_banners(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Names outside the fourteen columns are skipped together with their whole value,
                // nested objects included, so extra JSON fields do not stop the import.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace. copyToRealm then creates the managed row and
        // returns its proxy, and it needs an open write transaction.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ModifiedDatetime for object within realm. A live proxy from another thread
     * is rejected with IllegalArgumentException, and one already belonging to a Realm at the same
     * path is returned unchanged. Frozen objects and objects from a Realm at another path fall
     * through and are copied as new rows. cache lets a source seen earlier in the same operation
     * resolve to the row already created for it.
     */
    public static ModifiedDatetime copyOrUpdate(Realm realm, ModifiedDatetimeColumnInfo columnInfo, ModifiedDatetime object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread identity is compared before the path, so a proxy from another thread is
                // rejected even when it comes from this same file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Identity is decided by file path: a proxy from another Realm instance on the
                // same file is already stored there, and copying it would duplicate the row.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache is shared across one copy operation; a hit returns the proxy built earlier instead
        // of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ModifiedDatetime) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates one new row holding the fourteen dates read from newObject, and wraps it in a new
     * proxy. All values are collected in an OsObjectBuilder first and written by createNewObject
     * in one step, so if a getter throws, no partly filled row has been created.
     */
    public static ModifiedDatetime copy(Realm realm, ModifiedDatetimeColumnInfo columnInfo, ModifiedDatetime newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so it repeats the cache lookup itself and returns the existing proxy for
        // a source it has already seen.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ModifiedDatetime) cachedRealmObject;
        }

        // The table is looked up by model class in the target realm, so the keys in columnInfo
        // must belong to that same Realm's schema.
        Table table = realm.getTable(ModifiedDatetime.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addDate(columnInfo.allergensIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$allergens());
        // Null dates are passed to the builder as they are, since each column is nullable.
        builder.addDate(columnInfo.nutrientsIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$nutrients());
        builder.addDate(columnInfo.productCategoryMIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$product_category_m());
        builder.addDate(columnInfo.productGroupInfoIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$product_group_info());
        builder.addDate(columnInfo.productMenuIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$product_menu());
        builder.addDate(columnInfo.annotationTextIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$annotation_text());
        builder.addDate(columnInfo.commonProductAttributesIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$common_product_attributes());
        builder.addDate(columnInfo.collectionsIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$collections());
        builder.addDate(columnInfo.choicesIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$choices());
        builder.addDate(columnInfo.announcementsIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$announcements());
        builder.addDate(columnInfo.mdsAnnouncementsIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$mds_announments());
        builder.addDate(columnInfo.startupAdsIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$startup_ads());
        builder.addDate(columnInfo.genericMenuBannersIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$generic_menu_banners());
        // The fourteen addDate calls together cover every column; a column left out here would
        // stay unset in the new row.
        builder.addDate(columnInfo.mdsStoreMenuBannersIndex, ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) newObject).realmGet$mds_store_menu_banners());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance attaches the proxy to the new row through the thread-local context.
        jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded after the row exists, so later references to newObject in this operation reuse
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds object as a new row and returns its object key, using native setters instead of
     * proxies, so no managed object is created. An object already managed by a Realm at the same
     * path is not written again; its existing key is returned. Only non-null dates are written,
     * and a null leaves the cell as the new row holds it. For example, a Date of 1600000000000 ms
     * is stored as that millisecond value.
     */
    public static long insert(Realm realm, ModifiedDatetime object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ModifiedDatetime.class);
        // The native table pointer and the column info are fetched once and reused for every field
        // write below.
        long tableNativePtr = table.getNativePtr();
        ModifiedDatetimeColumnInfo columnInfo = (ModifiedDatetimeColumnInfo) realm.getSchema().getColumnInfo(ModifiedDatetime.class);
        // createRow adds an empty row with a new key. No lookup of an existing row happens,
        // because this schema has no primary key.
        long objKey = OsObject.createRow(table);
        // Cached before the fields are written, keyed by the source object, so the caller can map
        // each inserted object to its row key.
        cache.put(object, objKey);
        Date allergensDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$allergens();
        if (allergensDate != null) {
            // getTime gives epoch milliseconds, and the trailing false marks this as a normal
            // write rather than a default value.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.allergensIndex, objKey, allergensDate.getTime(), false);
        }
        Date nutrientsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$nutrients();
        if (nutrientsDate != null) {
            // Each remaining column follows the same rule: a non-null date is written by its key,
            // and a null one is skipped.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.nutrientsIndex, objKey, nutrientsDate.getTime(), false);
        }
        Date productCategoryMDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_category_m();
        if (productCategoryMDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productCategoryMIndex, objKey, productCategoryMDate.getTime(), false);
        }
        Date productGroupInfoDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_group_info();
        if (productGroupInfoDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productGroupInfoIndex, objKey, productGroupInfoDate.getTime(), false);
        }
        Date productMenuDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_menu();
        if (productMenuDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productMenuIndex, objKey, productMenuDate.getTime(), false);
        }
        Date annotationTextDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$annotation_text();
        if (annotationTextDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.annotationTextIndex, objKey, annotationTextDate.getTime(), false);
        }
        Date commonProductAttributesDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$common_product_attributes();
        if (commonProductAttributesDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.commonProductAttributesIndex, objKey, commonProductAttributesDate.getTime(), false);
        }
        Date collectionsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$collections();
        if (collectionsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.collectionsIndex, objKey, collectionsDate.getTime(), false);
        }
        Date choicesDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$choices();
        if (choicesDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.choicesIndex, objKey, choicesDate.getTime(), false);
        }
        Date announcementsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$announcements();
        if (announcementsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.announcementsIndex, objKey, announcementsDate.getTime(), false);
        }
        Date mdsAnnouncementsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$mds_announments();
        if (mdsAnnouncementsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mdsAnnouncementsIndex, objKey, mdsAnnouncementsDate.getTime(), false);
        }
        Date startupAdsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$startup_ads();
        if (startupAdsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startupAdsIndex, objKey, startupAdsDate.getTime(), false);
        }
        Date genericMenuBannersDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$generic_menu_banners();
        if (genericMenuBannersDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.genericMenuBannersIndex, objKey, genericMenuBannersDate.getTime(), false);
        }
        Date mdsStoreMenuBannersDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$mds_store_menu_banners();
        if (mdsStoreMenuBannersDate != null) {
            // The last of the fourteen conditional writes; the returned key then identifies the
            // completed row.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mdsStoreMenuBannersIndex, objKey, mdsStoreMenuBannersDate.getTime(), false);
        }
        return objKey;
    }

    /**
     * Inserts each object from the iterator as the single-object insert does, but looks up the
     * table, pointer and column info once for the whole batch. Objects already in cache are
     * skipped, so a repeated object is inserted only once. A managed object of the same Realm path
     * is recorded with its existing key and not written. An empty iterator writes nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ModifiedDatetime.class);
        long tableNativePtr = table.getNativePtr();
        ModifiedDatetimeColumnInfo columnInfo = (ModifiedDatetimeColumnInfo) realm.getSchema().getColumnInfo(ModifiedDatetime.class);
        while (objects.hasNext()) {
            // Every element must be a ModifiedDatetime; any other model type throws
            // ClassCastException here.
            ModifiedDatetime object = (ModifiedDatetime) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // continue skips the field writes, because the object already lives in
                        // this Realm.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                // Cached right after its row is created, so a later occurrence of the same object
                // in the iterator is skipped by the containsKey test.
                cache.put(object, objKey);
                Date allergensDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$allergens();
                if (allergensDate != null) {
                    // As in the single insert, a null date leaves the cell as the new row holds
                    // it.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.allergensIndex, objKey, allergensDate.getTime(), false);
                }
                Date nutrientsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$nutrients();
                if (nutrientsDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.nutrientsIndex, objKey, nutrientsDate.getTime(), false);
                }
                Date productCategoryMDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_category_m();
                if (productCategoryMDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productCategoryMIndex, objKey, productCategoryMDate.getTime(), false);
                }
                Date productGroupInfoDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_group_info();
                if (productGroupInfoDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productGroupInfoIndex, objKey, productGroupInfoDate.getTime(), false);
                }
                Date productMenuDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_menu();
                if (productMenuDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productMenuIndex, objKey, productMenuDate.getTime(), false);
                }
                Date annotationTextDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$annotation_text();
                if (annotationTextDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.annotationTextIndex, objKey, annotationTextDate.getTime(), false);
                }
                Date commonProductAttributesDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$common_product_attributes();
                if (commonProductAttributesDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.commonProductAttributesIndex, objKey, commonProductAttributesDate.getTime(), false);
                }
                Date collectionsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$collections();
                if (collectionsDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.collectionsIndex, objKey, collectionsDate.getTime(), false);
                }
                Date choicesDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$choices();
                if (choicesDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.choicesIndex, objKey, choicesDate.getTime(), false);
                }
                Date announcementsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$announcements();
                if (announcementsDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.announcementsIndex, objKey, announcementsDate.getTime(), false);
                }
                Date mdsAnnouncementsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$mds_announments();
                if (mdsAnnouncementsDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mdsAnnouncementsIndex, objKey, mdsAnnouncementsDate.getTime(), false);
                }
                Date startupAdsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$startup_ads();
                if (startupAdsDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startupAdsIndex, objKey, startupAdsDate.getTime(), false);
                }
                Date genericMenuBannersDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$generic_menu_banners();
                if (genericMenuBannersDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.genericMenuBannersIndex, objKey, genericMenuBannersDate.getTime(), false);
                }
                Date mdsStoreMenuBannersDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$mds_store_menu_banners();
                if (mdsStoreMenuBannersDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mdsStoreMenuBannersIndex, objKey, mdsStoreMenuBannersDate.getTime(), false);
                }
            }
        }
    }

    /**
     * Follows the same flow as insert, except that a null date is written as an explicit null
     * instead of being skipped, so all fourteen cells are set. The row is still created fresh with
     * createRow, since nothing here looks up an existing row to update.
     */
    public static long insertOrUpdate(Realm realm, ModifiedDatetime object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ModifiedDatetime.class);
        long tableNativePtr = table.getNativePtr();
        ModifiedDatetimeColumnInfo columnInfo = (ModifiedDatetimeColumnInfo) realm.getSchema().getColumnInfo(ModifiedDatetime.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the writes, exactly as in insert.
        cache.put(object, objKey);
        Date allergensDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$allergens();
        if (allergensDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.allergensIndex, objKey, allergensDate.getTime(), false);
        } else {
            // nativeSetNull with false, a normal write, sets the cell to null so that a null in
            // object shows up as null in the row.
            Table.nativeSetNull(tableNativePtr, columnInfo.allergensIndex, objKey, false);
        }
        Date nutrientsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$nutrients();
        if (nutrientsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.nutrientsIndex, objKey, nutrientsDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nutrientsIndex, objKey, false);
        }
        Date productCategoryMDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_category_m();
        if (productCategoryMDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productCategoryMIndex, objKey, productCategoryMDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryMIndex, objKey, false);
        }
        Date productGroupInfoDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_group_info();
        if (productGroupInfoDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productGroupInfoIndex, objKey, productGroupInfoDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productGroupInfoIndex, objKey, false);
        }
        Date productMenuDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_menu();
        if (productMenuDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productMenuIndex, objKey, productMenuDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productMenuIndex, objKey, false);
        }
        Date annotationTextDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$annotation_text();
        if (annotationTextDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.annotationTextIndex, objKey, annotationTextDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.annotationTextIndex, objKey, false);
        }
        Date commonProductAttributesDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$common_product_attributes();
        if (commonProductAttributesDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.commonProductAttributesIndex, objKey, commonProductAttributesDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commonProductAttributesIndex, objKey, false);
        }
        Date collectionsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$collections();
        if (collectionsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.collectionsIndex, objKey, collectionsDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionsIndex, objKey, false);
        }
        Date choicesDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$choices();
        if (choicesDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.choicesIndex, objKey, choicesDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.choicesIndex, objKey, false);
        }
        Date announcementsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$announcements();
        if (announcementsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.announcementsIndex, objKey, announcementsDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.announcementsIndex, objKey, false);
        }
        Date mdsAnnouncementsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$mds_announments();
        if (mdsAnnouncementsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mdsAnnouncementsIndex, objKey, mdsAnnouncementsDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mdsAnnouncementsIndex, objKey, false);
        }
        Date startupAdsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$startup_ads();
        if (startupAdsDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startupAdsIndex, objKey, startupAdsDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startupAdsIndex, objKey, false);
        }
        Date genericMenuBannersDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$generic_menu_banners();
        if (genericMenuBannersDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.genericMenuBannersIndex, objKey, genericMenuBannersDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genericMenuBannersIndex, objKey, false);
        }
        Date mdsStoreMenuBannersDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$mds_store_menu_banners();
        if (mdsStoreMenuBannersDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mdsStoreMenuBannersIndex, objKey, mdsStoreMenuBannersDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mdsStoreMenuBannersIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache rules as the batch insert: cached objects
     * are skipped, managed objects from the same path are recorded with their key, and every other
     * object gets a new row with all fourteen cells written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ModifiedDatetime.class);
        long tableNativePtr = table.getNativePtr();
        ModifiedDatetimeColumnInfo columnInfo = (ModifiedDatetimeColumnInfo) realm.getSchema().getColumnInfo(ModifiedDatetime.class);
        while (objects.hasNext()) {
            ModifiedDatetime object = (ModifiedDatetime) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                // Caching here also stops a second occurrence of object later in the iterator from
                // creating another row.
                cache.put(object, objKey);
                Date allergensDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$allergens();
                if (allergensDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.allergensIndex, objKey, allergensDate.getTime(), false);
                } else {
                    // Null dates are written explicitly, so each new row ends up with a definite
                    // value in every column.
                    Table.nativeSetNull(tableNativePtr, columnInfo.allergensIndex, objKey, false);
                }
                Date nutrientsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$nutrients();
                if (nutrientsDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.nutrientsIndex, objKey, nutrientsDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nutrientsIndex, objKey, false);
                }
                Date productCategoryMDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_category_m();
                if (productCategoryMDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productCategoryMIndex, objKey, productCategoryMDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryMIndex, objKey, false);
                }
                Date productGroupInfoDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_group_info();
                if (productGroupInfoDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productGroupInfoIndex, objKey, productGroupInfoDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productGroupInfoIndex, objKey, false);
                }
                Date productMenuDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$product_menu();
                if (productMenuDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productMenuIndex, objKey, productMenuDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productMenuIndex, objKey, false);
                }
                Date annotationTextDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$annotation_text();
                if (annotationTextDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.annotationTextIndex, objKey, annotationTextDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.annotationTextIndex, objKey, false);
                }
                Date commonProductAttributesDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$common_product_attributes();
                if (commonProductAttributesDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.commonProductAttributesIndex, objKey, commonProductAttributesDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commonProductAttributesIndex, objKey, false);
                }
                Date collectionsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$collections();
                if (collectionsDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.collectionsIndex, objKey, collectionsDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.collectionsIndex, objKey, false);
                }
                Date choicesDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$choices();
                if (choicesDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.choicesIndex, objKey, choicesDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.choicesIndex, objKey, false);
                }
                Date announcementsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$announcements();
                if (announcementsDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.announcementsIndex, objKey, announcementsDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.announcementsIndex, objKey, false);
                }
                Date mdsAnnouncementsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$mds_announments();
                if (mdsAnnouncementsDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mdsAnnouncementsIndex, objKey, mdsAnnouncementsDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mdsAnnouncementsIndex, objKey, false);
                }
                Date startupAdsDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$startup_ads();
                if (startupAdsDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startupAdsIndex, objKey, startupAdsDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startupAdsIndex, objKey, false);
                }
                Date genericMenuBannersDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$generic_menu_banners();
                if (genericMenuBannersDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.genericMenuBannersIndex, objKey, genericMenuBannersDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.genericMenuBannersIndex, objKey, false);
                }
                Date mdsStoreMenuBannersDate = ((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) object).realmGet$mds_store_menu_banners();
                if (mdsStoreMenuBannersDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mdsStoreMenuBannersIndex, objKey, mdsStoreMenuBannersDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mdsStoreMenuBannersIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ModifiedDatetime holding the current values of a managed one, and
     * returns null when realmObject is null or currentDepth exceeds maxDepth. cache maps each
     * managed source to its copy and the smallest depth at which it was filled. A source seen
     * again at the same or a deeper level returns the existing copy, while one reached at a
     * shallower level is filled again and gets the lower depth. With maxDepth 1, a call at depth 2
     * returns null.
     */
    public static ModifiedDatetime createDetachedCopy(ModifiedDatetime realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ModifiedDatetime unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ModifiedDatetime();
            // Recorded before the fields are copied, so a later visit to the same source finds
            // this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy first made at depth 2 and met again at depth 1 gives 1 < 2, so
                // it is filled again below and minDepth becomes 1; met again at depth 3, 3 >= 2
                // and it is returned as it is.
                return (ModifiedDatetime) cachedObject.object;
            }
            unmanagedObject = (ModifiedDatetime) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ModifiedDatetime proxyRealmObject = (ModifiedDatetime) realmObject;
        // The cast requires realmObject to be a managed proxy; an unmanaged ModifiedDatetime
        // throws ClassCastException here.
        Realm proxyRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each date is read from the row and passed to the unmanaged object's setter. These
        // columns hold only dates, so no nested objects use up depth.
        unmanagedObject.realmSet$allergens(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$allergens());
        unmanagedObject.realmSet$nutrients(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$nutrients());
        unmanagedObject.realmSet$product_category_m(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$product_category_m());
        unmanagedObject.realmSet$product_group_info(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$product_group_info());
        unmanagedObject.realmSet$product_menu(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$product_menu());
        unmanagedObject.realmSet$annotation_text(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$annotation_text());
        unmanagedObject.realmSet$common_product_attributes(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$common_product_attributes());
        unmanagedObject.realmSet$collections(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$collections());
        unmanagedObject.realmSet$choices(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$choices());
        unmanagedObject.realmSet$announcements(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$announcements());
        unmanagedObject.realmSet$mds_announments(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$mds_announments());
        unmanagedObject.realmSet$startup_ads(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$startup_ads());
        unmanagedObject.realmSet$generic_menu_banners(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$generic_menu_banners());
        unmanagedObject.realmSet$mds_store_menu_banners(((jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface) proxyRealmObject).realmGet$mds_store_menu_banners());
        return unmanagedObject;
    }

    /**
     * Fills this thread's object context with realm, row and the ModifiedDatetime column info,
     * then constructs the proxy, which picks these up in realm$injectObjectContext, and clears the
     * context. The false makes setters called during construction ignore their values, so defaults
     * do not overwrite the stored row.
     */
    static jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ModifiedDatetime.class), false, Collections.<String>emptyList());
        jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy obj = new jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy();
        // Cleared right after construction so that a later construction on this thread cannot pick
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Renders the current row as ModifiedDatetime =
     * proxy[{allergens:...},...,{mds_store_menu_banners:...}], with each Date in its toString form
     * and an empty cell as null, for example {allergens:null}. An invalid object, such as a
     * deleted row or one from a closed Realm, gives just Invalid object. Each getter runs twice
     * per field, once for the null test and once to append the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ModifiedDatetime = proxy[");
        stringBuilder.append("{allergens:");
        // The (Object) cast gives the ternary the type Object, so a Date and the text null can
        // share one append call.
        stringBuilder.append(realmGet$allergens() != null ? (Object) realmGet$allergens() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nutrients:");
        stringBuilder.append(realmGet$nutrients() != null ? (Object) realmGet$nutrients() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_category_m:");
        stringBuilder.append(realmGet$product_category_m() != null ? (Object) realmGet$product_category_m() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_group_info:");
        stringBuilder.append(realmGet$product_group_info() != null ? (Object) realmGet$product_group_info() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_menu:");
        stringBuilder.append(realmGet$product_menu() != null ? (Object) realmGet$product_menu() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{annotation_text:");
        stringBuilder.append(realmGet$annotation_text() != null ? (Object) realmGet$annotation_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{common_product_attributes:");
        stringBuilder.append(realmGet$common_product_attributes() != null ? (Object) realmGet$common_product_attributes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collections:");
        stringBuilder.append(realmGet$collections() != null ? (Object) realmGet$collections() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{choices:");
        stringBuilder.append(realmGet$choices() != null ? (Object) realmGet$choices() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{announcements:");
        stringBuilder.append(realmGet$announcements() != null ? (Object) realmGet$announcements() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mds_announments:");
        stringBuilder.append(realmGet$mds_announments() != null ? (Object) realmGet$mds_announments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startup_ads:");
        stringBuilder.append(realmGet$startup_ads() != null ? (Object) realmGet$startup_ads() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{generic_menu_banners:");
        stringBuilder.append(realmGet$generic_menu_banners() != null ? (Object) realmGet$generic_menu_banners() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mds_store_menu_banners:");
        stringBuilder.append(realmGet$mds_store_menu_banners() != null ? (Object) realmGet$mds_store_menu_banners() : "null");
        stringBuilder.append("}");
        // The last field gets no comma after it, while each earlier field is followed by one.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the per-instance state to Realm's static helpers, which reach a managed object's
     * Realm and row through it; it is null until the context has been injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table, in a Realm
     * at the same path, with the same frozen state and the same version. An object of any other
     * class, including an unmanaged ModifiedDatetime, is never equal to a proxy, and two proxies
     * of one row read at different versions compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass is compared exactly, so an instance of a subclass does not match.
        if (o == null || getClass() != o.getClass())
            return false;

        jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy aModifiedDatetime = (jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aModifiedDatetime.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The path comparison is null-safe: two null paths count as equal, but one null path
        // against a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check separates snapshots of the same file, such as a frozen copy taken
        // before a later write.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aModifiedDatetime.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe test as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last; once path, table and version match, the key alone
        // identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aModifiedDatetime.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the path, table name and object key with the usual 17 and 31 scheme. Version and
     * frozen state are left out, so equal proxies, whose path, table and key always match, get the
     * same hash.
     */
    @Override
    public int hashCode() {
        final BaseRealm realm = proxyState.getRealm$realm();
        String realmName = realm.getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path contributes 0, so the first step gives 31 * 17 + 0 = 527.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5 ^ 0 = 5. Key 4294967297 (2^32 + 1)
        // gives 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
