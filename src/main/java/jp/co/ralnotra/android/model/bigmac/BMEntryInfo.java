/*
 * Holds a cid and three rank strings as a mutable value, with a getter and a setter for each. All
 * four fields default to empty strings, but the constructor overwrites them with whatever it is
 * given, including null.
 */
package jp.co.ralnotra.android.model.bigmac;

public class BMEntryInfo {
    private String cid = "";
    private String rank1 = "";
    private String rank2 = "";
    private String rank3 = "";

    public BMEntryInfo(String cid, String rank1, String rank2, String rank3) {
        this.cid = cid;
        this.rank1 = rank1;
        this.rank2 = rank2;
        this.rank3 = rank3;
    }

    public String getCid() {
        return this.cid;
    }

    public String getRank1() {
        return this.rank1;
    }

    public String getRank2() {
        return this.rank2;
    }

    public String getRank3() {
        return this.rank3;
    }

    public void setCid(String value) {
        this.cid = value;
    }

    public void setRank1(String value) {
        this.rank1 = value;
    }

    public void setRank2(String value) {
        this.rank2 = value;
    }

    public void setRank3(String value) {
        this.rank3 = value;
    }
}
