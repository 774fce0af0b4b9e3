/*
 * Gson target for a venue's extended data: a time-info string plus seat and carpark counts. The
 * counts are primitive ints that default to 0 when absent. Store4Vmob then adds neither the seat
 * tag nor the parking tag.
 */
package jp.co.ralnotra.android.network.vmob.model;

import com.google.gson.annotations.SerializedName;

public class StoreExtendedData4Vmob {

    @SerializedName("timeInfo")
    protected String timeInfo;

    @SerializedName("numSeats")
    protected int numSeats;

    @SerializedName("numCarparks")
    protected int numCarparks;

    public int getNumCarparks() {
        return numCarparks;
    }

    public int getNumSeats() {
        return numSeats;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setNumCarparks(int numCarparks) {
        this.numCarparks = numCarparks;
    }

    public void setNumSeats(int numSeats) {
        this.numSeats = numSeats;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }
}
