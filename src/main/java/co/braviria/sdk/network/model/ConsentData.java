package co.braviria.sdk.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Server model for consent data
 */
public class ConsentData implements Parcelable
{
    @SerializedName( "statusCode" )
    @Nullable
    private int statusCode;

    @SerializedName( "message" )
    @Nullable
    private String message;

    public ConsentData()
    {

    }

    /**
     * Reads fields in the same order writeToParcel writes them. Changing one side without the
     * other corrupts the values.
     */
    protected ConsentData( Parcel parcel )
    {
        statusCode = ParcelableUtils.readInteger( parcel );
        message = ParcelableUtils.readString( parcel );
    }

    /**
     * Describing content
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returning message from server
     * @return message from the server
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * Returning status code, if any. Based on the different server endpoints, this may or may not be provided.
     * @return status code from server
     */
    public int getStatusCode()
    {
        return statusCode;
    }

    /**
     * Has no effect; the message only comes from the server response or a parcel
     * @param message A message
     */
    public void setMessage( String message )
    {

    }

    /**
     * Has no effect; the status code only comes from the server response or a parcel
     * @param statusCode status code from the server
     */
    public void setStatusCode( int statusCode )
    {

    }

    /**
     * Parcelable
     */
    @Override
    public void writeToParcel( Parcel parcel, int i )
    {
        // The int is boxed so ParcelableUtils can write it in the same form readInteger expects.
        ParcelableUtils.write( parcel, Integer.valueOf( statusCode ) );
        ParcelableUtils.write( parcel, message );
    }

    /**
     * Required by Parcelable so the platform can recreate instances and arrays.
     */
    public static final Parcelable.Creator<ConsentData> CREATOR = new Parcelable.Creator<ConsentData>()
    {
        @Override
        public ConsentData createFromParcel( Parcel in )
        {
            return new ConsentData( in );
        }

        @Override
        public ConsentData[] newArray( int size )
        {
            return new ConsentData[size];
        }
    };
}
