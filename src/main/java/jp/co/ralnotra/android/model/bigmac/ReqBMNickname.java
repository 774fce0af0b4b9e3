package jp.co.ralnotra.android.model.bigmac;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Nickname check request: whether the nickname is free for this consumer. toMap sends both
 * values as-is, null included.
 */
public class ReqBMNickname {
    @SerializedName("consumerid")
    public String consumerid;

    @SerializedName("nickname")
    public String nickname;

    public ReqBMNickname() {
    }

    public Map<String, String> toMap() {
        Map<String, String> request = new HashMap<>();
        request.put("consumerid", consumerid);
        request.put("nickname", nickname);
        return request;
    }
}
