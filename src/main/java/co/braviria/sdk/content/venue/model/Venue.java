package co.braviria.sdk.content.venue.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Serializable representation of a Venue
 */
public class Venue implements Parcelable {

    /**
     * The parcel layout of a Venue is defined only by writeToParcel and the Parcel constructor,
     * which must stay field-for-field in step.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Venue> CREATOR =
            new Parcelable.Creator<Venue>() {
                public Venue createFromParcel(Parcel output) {
                    return new Venue(output);
                }

                public Venue[] newArray(int size) {
                    return new Venue[size];
                }
            };

	/**
	 * Gson maps JSON keys through these SerializedName strings. Field names can change freely, but
	 * changing a key string breaks the mapping.
	 */
	@SerializedName("id")
	private int mId;
	
	@SerializedName("externalId")
	private String mExternalId;
	
	@SerializedName("merchantId")
	private int mMerchantId;
	
	@SerializedName("name")
	private String mName;
	
	@SerializedName("address")
	private String mAddress;
	
	@SerializedName("phone")
	private String mPhoneNumber;
	
	@SerializedName("email")
	private String mEmail;
	
	@SerializedName("web")
	private String mWebsite;
	
	/**
	 * Getters and setters share this list with callers; it is never copied.
	 */
	@SerializedName("openHours")
	private List<OpenHours> mOpenHours;
	
	/**
	 * Latitude location of this Venue
	 */
	@SerializedName("latitude")
	private Double mLatitude;

	/**
	 * Longitude location of this Venue
	 */
	@SerializedName("longitude")
	private Double mLongitude;
	
	/**
	 * Distance from the current user location in meters
	 */
	@SerializedName("distanceFromCurrentLocation")
	private Float mDistanceFromCurrentLocation;
	
	/**
	 * ID of the region that the Venue location lies in
	 */
	@SerializedName("regionId")
	private int mRegionId;
	
	/**
	 * Post code as per Venue
	 */
	@SerializedName("postCode")
	private String mPostCode;
	
	/**
	 * City that describes the Venue location
	 */
	@SerializedName("city")
	private String mCity;
	
	/**
	 * First line of the Venue address
	 */
	@SerializedName("addressLine1")
	private String mAddressLine1;
	
	/**
	 * Second line of the Venue address
	 */
	@SerializedName("addressLine2")
	private String mAddressLine2;
	
	/**
	 * Third line of the Venue address
	 */
	@SerializedName("addressLine3")
	private String mAddressLine3;
	
	/**
	 * Country that describes the venue location
	 */
	@SerializedName("country")
	private String mCountry;

    /**
     * Venue user features
     */
	@SerializedName("features")
	private List<String> mFeatures;

    /**
     * Read back with Offer.class, so Offer must stay Parcelable for a Venue to be parcelled.
     */
    @SerializedName("offers")
    private List<Offer> mOffers;

    /**
     * Tags come from the "contentTagReferenceCodes" key, not a "tags" key.
     */
    @SerializedName("contentTagReferenceCodes")
    private List<String> mTags;

    /**
     * Kept as a raw string; nothing here parses it.
     */
    @SerializedName("extendedData")
    private String mExtendedData;


    /**
     * Constructor
     */
    protected Venue(){
		super();	
	}

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both methods, or every later field is read from the wrong bytes.
     */
    protected Venue(Parcel in) {
        this();
        // Primitive ints are read directly. Boxed and reference fields go through ParcelableUtils,
        // matching the helpers used when writing.
        mId = in.readInt();
        mExternalId = ParcelableUtils.readString(in);
        mMerchantId = in.readInt();
        mName = ParcelableUtils.readString(in);
        mAddress = ParcelableUtils.readString(in);
        mPhoneNumber = ParcelableUtils.readString(in);
        mEmail = ParcelableUtils.readString(in);
        mWebsite = ParcelableUtils.readString(in);
        mOpenHours = ParcelableUtils.readParcelableList(in, OpenHours.class);
        // Latitude and longitude are Double and may be null, so they are read with the same helper
        // family used to write them.
        mLatitude = ParcelableUtils.readDouble(in);
        mLongitude = ParcelableUtils.readDouble(in);
        // This field is a Float, not a Double, so both sides must use the float helpers. Mixing
        // them misreads the rest of the parcel.
        mDistanceFromCurrentLocation = ParcelableUtils.readFloat(in);
        mRegionId = in.readInt();
        mPostCode = ParcelableUtils.readString(in);
        mCity = ParcelableUtils.readString(in);
        mAddressLine1 = ParcelableUtils.readString(in);
        mAddressLine2 = ParcelableUtils.readString(in);
        mAddressLine3 = ParcelableUtils.readString(in);
        mCountry = ParcelableUtils.readString(in);
        // Features and tags are both string lists, with offers between them. Swapping any two of
        // these fails silently.
        mFeatures = ParcelableUtils.readStringList(in);
        mOffers = ParcelableUtils.readParcelableList(in, Offer.class);
        mTags = ParcelableUtils.readStringList(in);
        mExtendedData = ParcelableUtils.readString(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Full address of the Venue.
     * 
     * @return the address
     */
    public String getAddress() {
        return mAddress;
    }

    /**
     * First line of the Venue address
     * 
     * @return if available, the first line of the address
     */
    public String getAddressLine1() {
        return mAddressLine1;
    }

    /**
     * Second line of the Venue address
     * 
     * @return if available, the second line of the address
     */
    public String getAddressLine2() {
        return mAddressLine2;
    }

    /**
     * Third line of the Venue address
     * 
     * @return if available, the third line of the address
     */
    public String getAddressLine3() {
        return mAddressLine3;
    }

    /**
     * City that describes the Venue location
     * 
     * @return the city
     */
    public String getCity() {
        return mCity;
    }

    /**
     * Country that describes the venue location
     * 
     * @return the country
     */
    public String getCountry() {
        return mCountry;
    }

    /**
     * Distance from the current user location in meters.
     * 
     * @return the distance in meters
     */
    public Float getDistanceFromCurrentLocation() {
        // Null when the JSON had no "distanceFromCurrentLocation" key.
        return mDistanceFromCurrentLocation;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    /**
     * ID allocated by the merchant for this Venue
     * 
     * @return the external ID
     */
    public String getExternalId() {
        return mExternalId;
    }

    /**
     * Features describing the Venue
     * 
     * @return a list of the features
     */
    public List<String> getFeatures() {
        // Returns the held list itself, so changes made by a caller affect this venue. It may be
        // null.
        return mFeatures;
    }

    /**
     * ID of this Venue
     * 
     * @return the ID of this venue
     */
    public int getId() {
        return mId;
    }

    /**
     * Latitude location of this Venue
     * 
     * @return the latitude of this venue
     */
    public Double getLatitude() {
        return mLatitude;
    }

    /**
     * Longitude location of this Venue
     * 
     * @return the longitude of this venue
     */
    public Double getLongitude() {
        return mLongitude;
    }

    /**
     * ID of the Merchant who owns this Venue
     * 
     * @return the merchant ID
     */
    public int getMerchantId() {
        return mMerchantId;
    }

    /**
     * Name of the Venue
     * 
     * @return the name of this venue
     */
    public String getName() {
        return mName;
    }

    /**
     * Null when the JSON had no "offers" key.
     */
    public List<Offer> getOffers() {
        return mOffers;
    }

    public List<OpenHours> getOpenHours() {
        return mOpenHours;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    /**
     * Post code as per Venue
     * 
     * @return the post code
     */
    public String getPostCode() {
        return mPostCode;
    }

    /**
     * ID of the region that the Venue location lies in.
     * 
     * @return the ID of the region
     */
    public int getRegionId() {
        return mRegionId;
    }

    /**
     * The reference codes for the tags assigned to this venue
     * 
     * @return a list of tags
     */
    public List<String> getTags() {
        return mTags;
    }

    public String getWebsite() {
        return mWebsite;
    }

    /**
     * Full address of the Venue.
     * 
     * @param address the new address
     */
    public void setAddress(String address) {
        this.mAddress = address;
    }

    /**
     * First line of the Venue address
     * 
     * @param addressLine1 the first line of the address
     */
    public void setAddressLine1(String addressLine1) {
        this.mAddressLine1 = addressLine1;
    }

    /**
     * Second line of the Venue address
     * 
     * @param addressLine2 the second line of the address
     */
    public void setAddressLine2(String addressLine2) {
        this.mAddressLine2 = addressLine2;
    }

    /**
     * Third line of the Venue address
     * 
     * @param addressLine3 the third line of the address
     */
    public void setAddressLine3(String addressLine3) {
        this.mAddressLine3 = addressLine3;
    }

    /**
     * City that describes the Venue location
     * 
     * @param city the city
     */
    public void setCity(String city) {
        this.mCity = city;
    }

    /**
     * Country that describes the venue location
     * 
     * @param country the country
     */
    public void setCountry(String country) {
        this.mCountry = country;
    }

    /**
     * Distance from the current user location in meters.
     * 
     * @param distanceFromCurrentLocation the distance in meters from the user
     */
    public void setDistanceFromCurrentLocation(Float distanceFromCurrentLocation) {
        this.mDistanceFromCurrentLocation = distanceFromCurrentLocation;
    }

    /**
     * Set the venue's email address
     * 
     * @param email the new venue email address
     */
    public void setEmail(String email) {
        this.mEmail = email;
    }

    /**
     * Extended Data
     * 
     * @param extendedData the new extended data
     */
    public void setExtendedData(String extendedData) {
        this.mExtendedData = extendedData;
    }

    /**
     * ID allocated by the merchant for this Venue
     * 
     * @param externalId the external ID
     */
    public void setExternalId(String externalId) {
        this.mExternalId = externalId;
    }

    /**
     * Features describing the Venue
     * 
     * @param features the new venue features
     */
    public void setFeatures(List<String> features) {
        this.mFeatures = features;
    }

    /**
     * Set ID of this Venue
     * 
     * @param id the new venue ID
     */
    public void setId(int id) {
        this.mId = id;
    }

    /**
     * Set Latitude location of this Venue
     * 
     * @param latitude the new venue latitude
     */
    public void setLatitude(Double latitude) {
        this.mLatitude = latitude;
    }

    /**
     * Set Longitude location of this Venue
     * 
     * @param longitude the new venue longitude
     */
    public void setLongitude(Double longitude) {
        this.mLongitude = longitude;
    }

    /**
     * Set ID of the Merchant who owns this Venue
     * 
     * @param merchantId the new merchant ID
     */
    public void setMerchantId(int merchantId) {
        this.mMerchantId = merchantId;
    }

    /**
     * Set Name of the Venue
     * 
     * @param name the new name
     */
    public void setName(String name) {
        this.mName = name;
    }
	
    /**
     * Set the list of offers available at the venue
     * 
     * @param offers @see Offer
     */
    public void setOffers(List<Offer> offers) {
        this.mOffers = offers;
    }

    /**
     * Set venue opening hours
     * 
     * @param openHours @see OpenHours
     */
    public void setOpenHours(List<OpenHours> openHours) {
        this.mOpenHours = openHours;
    }
	
    /**
     * Set the venue's phone number
     * 
     * @param phoneNumber the new venue phone number
     */
    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    /**
     * Set post code as per Venue
     * 
     * @param postCode
     */
    public void setPostCode(String postCode) {
        this.mPostCode = postCode;
    }

    /**
     * Set ID of the region that the Venue location lies in
     * 
     * @param regionId the region ID
     */
    public void setRegionId(int regionId) {
        this.mRegionId = regionId;
    }

    /**
     * A list of reference codes for the tags assigned to this venue.
     * 
     * @param tags the new list of tags
     */
    public void setTags(List<String> tags) {
        this.mTags = tags;
    }
	
    /**
     * Set the venue's website
     * 
     * @param website the new venue website
     */
    public void setWebsite(String website) {
        this.mWebsite = website;
    }

	@Override
	/*
	 * Builds a human readable version of the Venue object
	 */
	public String toString() {
		StringBuilder s = new StringBuilder();
		// The int fields use %d; the boxed numbers below are checked for null before calling
		// toString.
		s.append(String.format("id : %d \n", mId));
		s.append(String.format("name : %s \n", mName));
		s.append(String.format("address : %s \n", mAddress));
		s.append(String.format("phone : %s \n", mPhoneNumber));
		s.append(String.format("email : %s \n", mEmail));
		s.append(String.format("web : %s \n", mWebsite));
		// The null check avoids calling toString on a null Double.
		s.append(String.format("latitude : %s \n", mLatitude == null ? "null" : mLatitude.toString()));
		s.append(String.format("longitude : %s \n", mLongitude == null ? "null" : mLongitude.toString()));
		s.append(String.format("regionId : %d \n", mRegionId));
		s.append(String.format("postCode : %s \n", mPostCode));
		s.append(String.format("city : %s \n", mCity));
		s.append(String.format("addressLine1 : %s \n", mAddressLine1));
		s.append(String.format("addressLine2 : %s \n", mAddressLine2));
		s.append(String.format("addressLine3 : %s \n", mAddressLine3));
		s.append(String.format("country : %s \n", mCountry));
		s.append(String.format("distanceFromCurrentLocation : %s \n", mDistanceFromCurrentLocation == null ? "null" : mDistanceFromCurrentLocation.toString()));		
		
		// Null lists are skipped. Tags are never printed.
		if(mOpenHours != null) {
			for(OpenHours o : mOpenHours) {
				// Each OpenHours prints several lines itself, so every entry appears as a block.
				s.append(String.format("%s \n", o.toString()));
			}
		}
		
		s.append(String.format("extendedData : %s \n", mExtendedData));
		s.append(String.format("externalId : %s \n", mExternalId));
		
		if(mFeatures != null) {
			for( String feature : mFeatures) {
				s.append(String.format("feature : %s \n", feature));			
			}
		}
		
		if(mOffers != null) {
			for( Offer o : mOffers) {
				s.append(String.format("offer : %s \n", o.toString()));
			}
		}
				
		return s.toString();	
	}

    /**
     * This order is the contract with the Parcel constructor. The flags are passed on to the
     * nested OpenHours and Offer lists.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mId);
        ParcelableUtils.write(parcel, mExternalId);
        parcel.writeInt(mMerchantId);
        ParcelableUtils.write(parcel, mName);
        ParcelableUtils.write(parcel, mAddress);
        ParcelableUtils.write(parcel, mPhoneNumber);
        ParcelableUtils.write(parcel, mEmail);
        ParcelableUtils.write(parcel, mWebsite);
        ParcelableUtils.writeParcelableList(parcel, mOpenHours, flags);
        // ParcelableUtils.write is resolved by static type. Changing a field between Double and
        // Float therefore changes the bytes written, and the matching read must change with it.
        ParcelableUtils.write(parcel, mLatitude);
        ParcelableUtils.write(parcel, mLongitude);
        ParcelableUtils.write(parcel, mDistanceFromCurrentLocation);
        parcel.writeInt(mRegionId);
        ParcelableUtils.write(parcel, mPostCode);
        ParcelableUtils.write(parcel, mCity);
        ParcelableUtils.write(parcel, mAddressLine1);
        ParcelableUtils.write(parcel, mAddressLine2);
        ParcelableUtils.write(parcel, mAddressLine3);
        ParcelableUtils.write(parcel, mCountry);
        ParcelableUtils.writeStringList(parcel, mFeatures);
        ParcelableUtils.writeParcelableList(parcel, mOffers, flags);
        ParcelableUtils.writeStringList(parcel, mTags);
        ParcelableUtils.write(parcel, mExtendedData);
    }
}
