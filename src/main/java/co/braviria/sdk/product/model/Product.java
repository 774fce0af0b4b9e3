/*
 * Carries one product's SKU, name, description, category name and price. Gson fills it from the
 * JSON fields named in the SerializedName annotations, and Android components pass it between each
 * other as a Parcelable. writeToParcel writes the Parcel form and the Parcel constructor reads it
 * back, both through ParcelableUtils, which puts a presence byte before every field so null values
 * survive. CREATOR lets Android rebuild instances from a Parcel.
 */
package co.braviria.sdk.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

public class Product implements Parcelable {
    @SerializedName("sku")
    private String mSKUId;
    @SerializedName("name")
    private String mProductName;
    @SerializedName("description")
    private String mDescriptor;
    @SerializedName("categoryName")
    private String mCategoryName;
    @SerializedName("price")
    private Double mPrice;

    /**
     * Gson or callers use this no-argument constructor to build the object and then fill it
     * through the setters.
     */
    public Product() {}
    
    /**
     * Reads the fields in exactly the order writeToParcel writes them: SKU, name, description,
     * category, price. Reordering or adding a field on one side only would move every later read
     * onto the wrong bytes.
     */
    public Product(Parcel in) {
        mSKUId = ParcelableUtils.readString(in);
        mProductName = ParcelableUtils.readString(in);
        mDescriptor = ParcelableUtils.readString(in);
        mCategoryName = ParcelableUtils.readString(in);
        mPrice = ParcelableUtils.readDouble(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategoryName() {
        return this.mCategoryName;
    }
    
    public String getDescriptor() {
        return this.mDescriptor;
    }

    public Double getPrice() {
        return this.mPrice;
    }

    public String getProductName() {
        return this.mProductName;
    }

    public String getSKUId() {
        return this.mSKUId;
    }

    public void setCategoryName(String categoryName) {
        this.mCategoryName = categoryName;
    }

    public void setDescriptor(String descriptor) {
        this.mDescriptor = descriptor;
    }

    public void setPrice(Double price) {
        this.mPrice = price;
    }

    public void setProductName(String productName) {
        this.mProductName = productName;
    }

    public void setSKUId(String id) {
        this.mSKUId = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, this.mSKUId);
        ParcelableUtils.write(dest, this.mProductName);
        ParcelableUtils.write(dest, this.mDescriptor);
        ParcelableUtils.write(dest, this.mCategoryName);
        // Price goes last as a nullable Double, so a missing price comes back as null rather than
        // 0.
        ParcelableUtils.write(dest, this.mPrice);
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
