/*
 * A POST request carrying an optional JSON object body; a null body makes hasRequestBody false, so
 * the request is sent with no body written. Both constructors fix the type to POST, one taking a
 * single endpoint and one a list.
 */
package com.aldabex.mobile.common.network.requests;

import com.aldabex.mobile.common.RequestType;
import com.aldabex.mobile.common.network.EndpointOption;
import com.aldabex.mobile.common.network.INetworkResponseListener;

import java.util.List;

import org.json.JSONObject;

public class POSTBodyRequest extends BaseNetworkRequest {

    private final JSONObject requestBody;

    public POSTBodyRequest(String endPoint, JSONObject body, INetworkResponseListener resultListener) {
        super(RequestType.POST, endPoint, resultListener);
        this.requestBody = body;
    }

    public POSTBodyRequest(List<EndpointOption> endPoints, JSONObject body, INetworkResponseListener resultListener) {
        super(RequestType.POST, endPoints, resultListener, null);
        this.requestBody = body;
    }

    public JSONObject getRequestBody() {
        return this.requestBody;
    }

    public boolean hasRequestBody() {
        return this.requestBody != null;
    }
}
