/*
 * Reads a domain's beacon events from DynamoDB in two stages and caches them on the device.
 * readControlData pages through a control table named by the Activation and keeps the last
 * returned item as the domain settings: the events table, its key names and values, and a modified
 * timestamp. readEventsData then either reloads an encrypted local copy of the events JSON or
 * queries the events table using those settings. open must run before getControlData, and
 * getControlData must succeed before getEventData, because the event query reads fields that only
 * the control read fills. A parsed download is written, encrypted, to a data file and a control
 * file, and the next run compares them against the remote timestamp.
 */
package com.galdelia.aws;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.amazonaws.services.dynamodbv2.model.ComparisonOperator;
import com.amazonaws.services.dynamodbv2.model.Condition;
import com.amazonaws.services.dynamodbv2.model.QueryRequest;
import com.amazonaws.services.dynamodbv2.model.QueryResult;
import com.galdelia.JBCPException;
import com.galdelia.JBCPManager;
import com.galdelia.service.Event;
import com.galdelia.service.EventManager;
import com.galdelia.util.Util;
import com.galdelia.util.UtilMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DynamoDb access.<br>
 */
public class DynamoDbAccess {
    public static final String TAG = "DynamoDbAccess";

    /**
     * Name of the encrypted file that holds the concatenated events JSON between runs; the
     * companion control file "jbcp_events_ctl" stores its timestamp.
     */
    public static final String EVENTS_DATA_FILE = "jbcp_events_data";

    /**
     * Set once by open and kept afterwards; close only drops the client, and getInstance returns
     * null before the first open.
     */
    private static DynamoDbAccess instance = null;

    private final Object lock = new Object();
    private AmazonDynamoDBClient client;

    private Context context;
    private Activation activation;
    private JBCPManager manager;

    /**
     * Timestamp of the events last saved, read from the control file; -1 means none is known, so
     * any remote modified value of 0 or more counts as newer.
     */
    private long lastUpdated;

    // ドメイン情報
    private boolean enabled;
    private String eventsTableName;
    private String eventsHashKeyName;
    private String eventsHashKeyValue;
    private String eventsSecondaryKeyName;
    private String eventsSecondaryKeyPrefix;
    /**
     * Filled from the control item's numeric "modified" attribute and compared with lastUpdated to
     * decide whether the saved events are stale.
     */
    private long modified;
    private String version;
    private String requestToken;
    private String updateVersion;
    /**
     * Last item returned by the control query; it stays null when the query returns no rows.
     */
    private Map<String, AttributeValue> items;

    // イベント情報取得用
    private Map<String, AttributeValue> lastEvaluatedKey;
    /**
     * Loop flag shared by both paging loops; it is set before each loop and cleared when no
     * LastEvaluatedKey comes back.
     */
    private boolean querying;

    // イベント情報格納用
    public String eventsJsonStr;

    /**
     * Private, so instances come only from open.
     */
    private DynamoDbAccess(Context context, JBCPManager manager, Activation activation) {
        this.context = context;
        this.manager = manager;
        this.activation = activation;

        // コントロールデータ
        this.lastUpdated = -1;

        // ドメイン情報
        this.enabled = true;
        this.eventsTableName = null;
        this.eventsHashKeyName = null;
        this.eventsHashKeyValue = null;
        this.eventsSecondaryKeyName = null;
        this.eventsSecondaryKeyPrefix = null;

        this.modified = 0;
        this.version = null;
        this.requestToken = null;
        this.updateVersion = null;

        // イベント情報取得用
        this.lastEvaluatedKey = null;
        this.querying = false;

        // イベント情報格納用
        this.eventsJsonStr = null;
    }

    // Singleton
    public static DynamoDbAccess getInstance() {
        return instance;
    }

    /**
     * A second call keeps the Context, manager and Activation from the first call and only
     * rebuilds the client, with the current JBCPManager proxy settings and a 12000 ms connection
     * timeout.
     */
    public static void open(Context context, JBCPManager manager, Activation activation) {
        if (instance == null) {
            instance = new DynamoDbAccess(context, manager, activation);
        }
        // The custom provider supplies the credentials for every request this client sends.
        CustomCredentialProvider credentialsProvider = new CustomCredentialProvider();
        ClientConfiguration clientConfig = new ClientConfiguration();
        if (JBCPManager.getProxyUrl() != null) {
            clientConfig.setProxyHost(JBCPManager.getProxyUrl());
        }
        if (JBCPManager.getProxyPort() > 0) {
            clientConfig.setProxyPort(JBCPManager.getProxyPort());
        }
        clientConfig.setConnectionTimeout(12000);
        instance.client = new AmazonDynamoDBClient(credentialsProvider, clientConfig);
        instance.client.setEndpoint("https://dynamodb.ap-northeast-1.amazonaws.com");
    }

    /**
     * Queries need open to be called again afterwards, since it is the only place the client is
     * created.
     */
    public static void close() {
        instance.client = null;
    }

    /**
     * Static entry point on the shared instance; it returns null on success or a JBCPException
     * describing the failure.
     */
    public static JBCPException getControlData() {
        return instance.readControlData();
    }

    /**
     * アプリドメイン情報とイベント更新ﾀｲﾑｽﾀﾝﾌﾟ取得.
     */
    private JBCPException readControlData() {
        Util.logD(TAG, "read Control Data");
        // The control table name and the exact hash and range key values to match come from the
        // Activation.
        String table_name = activation.dynamo_table_name;
        String hashkey_col = activation.dynamo_hashkey_col;
        String hashkey_val = activation.dynamo_hashkey_val;
        String secondarykey_col = activation.dynamo_secondarykey_col;
        String secondarykey_val = activation.dynamo_secondarykey_val;

        // read lastUpdated
        String contrlData = Util.readFile(instance.context, "jbcp_events_ctl");
        // A null result after decryption leaves lastUpdated as it was.
        contrlData = Util.decrypt(contrlData);
        if (contrlData != null) {
            try {
                JSONObject jsonObj = new JSONObject(contrlData);
                // A missing or null "last_updated", or text that is not JSON, resets the value to
                // -1 so the saved events are treated as outdated.
                instance.lastUpdated = jsonObj.isNull("last_updated") ? -1 : jsonObj.getLong("last_updated");
            } catch (JSONException je) {
                instance.lastUpdated = -1;
            }
        }

        // コントロールデータ取得
        Map<String, Condition> keyMap = new HashMap<String, Condition>();
        // Both key conditions use EQ, so the query targets one hash and range pair; the loop still
        // follows pagination.
        Condition hashKeyCondition = new Condition().withComparisonOperator(
                ComparisonOperator.EQ.toString()).withAttributeValueList(
                new AttributeValue().withS(hashkey_val));
        Condition rangeKeyCondition = new Condition().withComparisonOperator(
                ComparisonOperator.EQ.toString()).withAttributeValueList(
                new AttributeValue().withS(secondarykey_val));
        keyMap.put(hashkey_col, hashKeyCondition);
        keyMap.put(secondarykey_col, rangeKeyCondition);

        // Cleared so the first request starts at the beginning rather than at a key left over from
        // an earlier query.
        lastEvaluatedKey = null;
        QueryRequest queryRequest = new QueryRequest().withTableName(table_name)
                .withKeyConditions(keyMap).withScanIndexForward(true).withLimit(50)
                .withExclusiveStartKey(lastEvaluatedKey);
        try {
            querying = true;
            // Cleared so that a query returning no rows is detected below as null.
            items = null;
            while (querying) { // read pages.
                QueryResult queryResult = client.query(queryRequest);
                for (Map<String, AttributeValue> item : queryResult.getItems()) {
                    // ループして上書きなので最新は最後
                    items = item;
                }
                // A non-null LastEvaluatedKey means more results remain, and it becomes the start
                // key of the next request.
                lastEvaluatedKey = queryResult.getLastEvaluatedKey();
                if (lastEvaluatedKey == null) {
                    querying = false;
                } else {
                    // 次のページから読む
                    queryRequest.setExclusiveStartKey(lastEvaluatedKey);
                }
            }
        } catch (AmazonClientException ace) {
            ace.printStackTrace();
            // Client errors map to code 9999 with the AWS exception attached as the cause; the
            // exception is returned, not thrown.
            JBCPException e = new JBCPException(9999, UtilMessage.AWS_CLIENT_ERROR.getString());
            e.initCause(ace);
            return e;
        }

        if (items == null) {
            // Code 1002 when the control table has no matching item.
            return new JBCPException(1002, UtilMessage.ILLEGAL_EVENT_DATA.getString());
        }
        // ドメイン情報(enabled)
        String enabledStr = items.get("enabled").getS();
        // A missing string value counts as enabled; any other text except "1", such as "0" or
        // "true", disables the domain.
        this.enabled = enabledStr == null || enabledStr.equals("1");
        if (!this.enabled) {
            // ドメインの利用が不可になっている場合はエラー
            return new JBCPException(1002, UtilMessage.ILLEGAL_EVENT_DATA.getString());
        }
        // ドメイン情報
        this.eventsTableName = items.get("events_table_name").getS();
        this.eventsHashKeyName = items.get("events_hash_key_name").getS();
        this.eventsHashKeyValue = items.get("events_hash_key_value").getS();
        this.eventsSecondaryKeyName = items.get("events_secondary_key_name").getS();
        this.eventsSecondaryKeyPrefix = items.get("events_secondary_key_prefix").getS();
        // イベント更新ﾀｲﾑｽﾀﾝﾌﾟ
        this.modified = Long.valueOf(items.get("modified").getN()).longValue();
        // 管理情報
        this.requestToken = items.get("request_token").getS();
        // All settings are read as strings except modified, which is parsed from the number
        // attribute into a long.
        this.updateVersion = items.get("update_version").getS();
        this.version = items.get("version").getS();

        // Null tells getControlData's caller that the settings are loaded.
        return null;
    }

    /**
     * Parses the JSON left in eventsJsonStr by getEventData; it throws code 1002 when nothing is
     * loaded and returns null when parsing fails.
     */
    public static Map<String, List<Event>> getLatestBeaconEventMap() throws JBCPException {
        String jsonStr = instance.eventsJsonStr;
        if(jsonStr == null || "".equals(jsonStr)){
            throw new JBCPException(1002,
                    UtilMessage.ILLEGAL_EVENT_DATA.getString());
        }
        // A new EventManager on each call, so nothing parsed is kept between calls.
        EventManager eventManager = new EventManager(null);
        if (jsonStr == null || !eventManager.parseJsonEvents(jsonStr)) {
            return null;
        }

        return eventManager.getBeaconEventMap();
    }

    /**
     * Static entry point; null means eventsJsonStr now holds the events JSON.
     */
    public static JBCPException getEventData() {
        return instance.readEventsData();
    }

    /**
     * イベント情報ﾃｰﾌﾞﾙからデータ取得.
     */
    private JBCPException readEventsData() {

        // When no update is needed the saved file is used; if it is missing or fails to decrypt, a
        // full download replaces it.
        if (!needsEventsUpdate()) {
            // 既存のイベントデータを使用する
            this.eventsJsonStr = Util.decrypt(Util.readFile(context, EVENTS_DATA_FILE));
            if (this.eventsJsonStr == null) {
                // イベントﾃﾞｰﾀﾌｧｲﾙの読み込みに失敗した場合は、最初からﾃﾞｰﾀを保存しなおす
                return queryEventsData();
            }
        } else {
            // 最新のイベントデータを取得
            return queryEventsData();
        }

        return null;
    }


    /**
     * イベント更新のﾀｲﾐﾝｸﾞ.
     * ﾒﾝﾊﾞ「lastUpdated」以前である場合は最新のイベント情報は保持されているため、更新不要
     */
    private boolean needsEventsUpdate() {
        // 何もcallbackが指定されていないとき
        if (manager.getShouldUpdateEventsListener() == null) {
            // Example: lastUpdated 1000 and remote modified 1200 gives true and a download; equal
            // values give false and the saved file is reused.
            return (modified > lastUpdated ? true : false);
        }

        // callbackへ渡すﾊﾟﾗﾒｰﾀを設定
        Map<String, Object> props = new HashMap<String, Object>();
        // With a listener set, the decision rests entirely on it; it receives the saved timestamp
        // and whether the remote one is not newer.
        props.put("lastUpdatedAt", lastUpdated);
        props.put("alreadyNewest", (modified > lastUpdated ? false : true));

        return manager.getShouldUpdateEventsListener().shouldUpdate(props);
    }

    /**
     * イベント情報ﾃｰﾌﾞﾙすべて取得.<br>
     */
    private JBCPException queryEventsData() {
        Util.logD(TAG, "read Events Data");
        // The hash key must equal the configured value and the range key must begin with the
        // configured prefix, so one request set fetches every row of the domain's events.
        Condition hashKeyCondition = new Condition().withComparisonOperator(
                ComparisonOperator.EQ.toString()).withAttributeValueList(
                new AttributeValue().withS(this.eventsHashKeyValue));
        Condition rangeKeyCondition = new Condition().withComparisonOperator(
                ComparisonOperator.BEGINS_WITH.toString()).withAttributeValueList(
                new AttributeValue().withS(this.eventsSecondaryKeyPrefix));
        Map<String, Condition> keyMap = new HashMap<String, Condition>();
        keyMap.put(this.eventsHashKeyName, hashKeyCondition);
        keyMap.put(this.eventsSecondaryKeyName, rangeKeyCondition);

        lastEvaluatedKey = null;
        // Rows arrive in ascending range-key order, 200 per page, and the JSON is assembled by
        // appending each row's "value" string in that order.
        QueryRequest queryRequest = new QueryRequest()
                .withTableName(eventsTableName)
                .withKeyConditions(keyMap)
                .withScanIndexForward(true).withLimit(200)
                .withExclusiveStartKey(lastEvaluatedKey);
        try {
            querying = true;
            // Starting empty lets the check after the loop detect a download with no values.
            this.eventsJsonStr = "";
            JBCPException ret = null;
            while (querying) { // read pages.
                QueryResult queryResult = client.query(queryRequest);
                for (Map<String, AttributeValue> item : queryResult.getItems()) {
                    String value = item.get("value").getS();
                    if (value != null) {
                        // Values are appended without separators, so the row order fixes the
                        // resulting text.
                        this.eventsJsonStr += value;
                    }
                }
                // 進捗状況をハンドラクラスへ
                manager.onProgressEventsRead(queryResult.getCount(), queryResult.getScannedCount());

                // Same paging rule as the control query: keep requesting until no LastEvaluatedKey
                // is returned.
                lastEvaluatedKey = queryResult.getLastEvaluatedKey();
                if (lastEvaluatedKey == null) {
                    querying = false;
                } else {
                    // 次のページから読む
                    queryRequest.setExclusiveStartKey(lastEvaluatedKey);
                }
            }

            // json文字列にﾊﾟｰｽ可能なのかﾁｪｯｸ
            // ﾊﾟｰｽ出来ない場合は、ファイルを保存しない
            if (!this.eventsJsonStr.equals("")) {
                // Only JSON that EventManager can parse is saved; otherwise the earlier files stay
                // as they were, though eventsJsonStr still holds the new text.
                if (new EventManager(null).parseJsonEvents(this.eventsJsonStr)) {
                    Util.logV(TAG, "events data=> " + this.eventsJsonStr);
                    String encStr = Util.encrypt(this.eventsJsonStr);
                    // The control file is written only after this call returns, so a new timestamp
                    // follows the data it describes.
                    Util.writeFile(instance.context, encStr, EVENTS_DATA_FILE);
                    // control.last_updated更新
                    // ｲﾍﾞﾝﾄ更新時間をﾌｧｲﾙに保存
                    String dataJsonStr = "{\"last_updated\":" + modified + "}";
                    // Example: modified 1200 is saved as {"last_updated":1200}, which
                    // readControlData later reads back into lastUpdated.
                    dataJsonStr = Util.encrypt(dataJsonStr);
                    Util.writeFile(instance.context, dataJsonStr, "jbcp_events_ctl");
                } else {
                    ret = new JBCPException(1002, UtilMessage.ILLEGAL_EVENT_DATA.getString());
                }
            } else if (ret == null) {
                // An empty download returns code 1002 and writes no files.
                ret = new JBCPException(1002, UtilMessage.ILLEGAL_EVENT_DATA.getString());
            }

            return ret;

        } catch (AmazonClientException ace) {
            ace.printStackTrace();
            // Same mapping as the control query: code 9999 with the cause attached.
            JBCPException e = new JBCPException(9999, UtilMessage.AWS_CLIENT_ERROR.getString());
            e.initCause(ace);
            return e;
        }
    }

}
