/*
 * Fetches one menu header document with a Volley GET request and turns its JSON body into a
 * MenuHeader object graph using Gson with per-type deserializers. getObjects takes the request
 * queue, URL and retry policy from ContentsManager, adds a User-agent header, and queues the
 * request. When Volley parses the response, the resulting MenuHeader is wrapped in a one-element
 * list for ApiResultCallback.onSuccess. JSON or encoding failures during parsing, like Volley
 * request errors, reach onFailure as a VolleyError. The Gson setup maps empty strings to null for
 * dates, integers and the two number-wrapper types, and sends every nested model type through
 * deserializeObject.
 */
package jp.co.ralnotra.android.network.menu;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.model.AllergenM;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.AnnotationTextAllergen;
import jp.co.ralnotra.android.model.AnnotationTextCountryMaterial;
import jp.co.ralnotra.android.model.AnnotationTextNutrient;
import jp.co.ralnotra.android.model.AnnotationTextProductMenu;
import jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime;
import jp.co.ralnotra.android.model.MenuHeader;
import jp.co.ralnotra.android.model.ModifiedDatetime;
import jp.co.ralnotra.android.model.NutrientM;
import jp.co.ralnotra.android.model.ProductAttributes;
import jp.co.ralnotra.android.model.ProductCategoryM;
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
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.overflow.utils.NetworkUtilKt;
import jp.co.ralnotra.android.util.Logger;

import org.joda.time.DateTime;

/**
 * Both the response type passed through convertObject and the result element type are MenuHeader,
 * so the single parsed header is handed on unchanged.
 */
public class MenuGetApi extends BaseApi<MenuGetApi, MenuHeader, MenuHeader, String> {

    /**
     * Lazily created shared instance that getInstance returns; it is separate from the fresh
     * objects that createInstance builds.
     */
    private static MenuGetApi _instance = null;

    /**
     * The parsed response is already the model type, so it is returned as is, with no mapping step
     * and no copy.
     */
    @Override
    protected MenuHeader convertObject(MenuHeader response) {
        return response;
    }

    /**
     * Returns a new, independent object each time and does not touch _instance; callers that need
     * the shared one go through getInstance.
     */
    @Override
    protected MenuGetApi createInstance() {

        return new MenuGetApi();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call;
     * there is no locking around the null check.
     */
    public static MenuGetApi getInstance() {
        if (_instance == null)
            _instance = new MenuGetApi();
        return _instance;
    }

    /**
     * Builds and queues one GET request, so the callback fires later from Volley's delivery, not
     * before this method returns.
     */
    @Override
    protected void getObjects(final ApiResultCallback<List<MenuHeader>> resultCallback) {
        // The base class's getObjects runs first with the same callback, before any request object
        // exists.
        super.getObjects(resultCallback);

        RequestQueue queue = ContentsManager.getRequestQueue();

        // The body argument is null, so the GET carries no request body; the URL comes from
        // ContentsManager.cmsUrl applied to getCallApiArg().
        Request<MenuHeader> request = new JsonRequest<MenuHeader>(
            Request.Method.GET,
            ContentsManager.cmsUrl(getCallApiArg()),
            null,
            new Response.Listener<MenuHeader>() {

                // Volley calls this with the value that parseNetworkResponse passed to
                // Response.success.
                @Override
                public void onResponse(MenuHeader header) {

                    // The callback type expects a list, but the endpoint yields a single header,
                    // so the list always holds exactly one element.
                    List<MenuHeader> data = new ArrayList<>();
                    data.add(header);
                    resultCallback.onSuccess(data);
                }
            },
            new Response.ErrorListener() {
                // Covers transport and HTTP errors as well as the Response.error results returned
                // from parseNetworkResponse, so every failure path ends in onFailure.
                @Override
                public void onErrorResponse(VolleyError error) {
                    resultCallback.onFailure(error);
                }
            }
        ) {

            // Extends the inherited headers with a User-agent value from
            // NetworkUtilKt.userAgentInfo().
            @Override
            public Map<String,String> getHeaders() throws AuthFailureError {
                Map<String,String> param = super.getHeaders();
                // The inherited map is copied into a new HashMap because Volley's base
                // Request.getHeaders returns an immutable empty map, and putting into it directly
                // would throw UnsupportedOperationException.
                Map<String,String> headers = new HashMap<>();
                headers.putAll(param);
                // Put after putAll, so this value replaces any inherited entry under exactly the
                // key "User-agent"; a key differing only in letter case would remain as a second
                // entry.
                headers.put("User-agent", NetworkUtilKt.userAgentInfo());
                return headers;
            }

            // Runs on a Volley worker thread: it decodes the body, builds a Gson with custom
            // adapters, and parses a MenuHeader. Any JsonSyntaxException or
            // UnsupportedEncodingException becomes Response.error.
            @Override
            protected Response<MenuHeader> parseNetworkResponse(NetworkResponse response) {

                MenuHeader parsed = null;

                try {

                    HttpHeaderParser.parseCharset(response.headers);
                    // The body bytes are always decoded as UTF-8; an UnsupportedEncodingException
                    // from this constructor is caught below.
                    String json = new String(response.data,"UTF-8");
                    // A new Gson is built for every response, so the adapters below apply only to
                    // this parse.
                    Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                            @Override
                            public Date deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                // getAsString only works on primitive elements, so date fields are
                                // read as JSON strings.
                                String val = element.getAsString();
                                // An empty string gives a null Date, not a parse error.
                                if (val == null || val.isEmpty())
                                    return null;
                                Date rtn = null;
                                try{
                                    // Joda's DateTime(Object) constructor parses ISO 8601 text,
                                    // such as a date and time with a zone offset.
                                    DateTime dateTime = new DateTime(val);
                                    rtn = dateTime.toDate();
                                } catch (Exception e) {
                                    return null;
                                }
                                return rtn;
                            }
                        })
                        .registerTypeAdapter(Integer.class, new JsonDeserializer<Integer>() {
                            @Override
                            public Integer deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                String val = element.getAsString();
                                // An empty string maps to null instead of failing as a number.
                                if (val == null || val.isEmpty())
                                    return null;
                                // Reads the element as an int, so the JSON values 12 and "12" both
                                // give 12.
                                return element.getAsInt();
                            }
                        })
                        .registerTypeAdapter(ProductMenuProductCategory.class, new JsonDeserializer<ProductMenuProductCategory>() {
                            @Override
                            public ProductMenuProductCategory deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                String val = element.getAsString();
                                // An empty string gives a null entry, not an entity with value 0.
                                if (val == null || val.isEmpty())
                                    return null;
                                ProductMenuProductCategory entity = new ProductMenuProductCategory();
                                entity.realmSet$value(element.getAsInt());
                                return entity;
                            }
                        })
                        .registerTypeAdapter(ProductMenuProductChoice.class, new JsonDeserializer<ProductMenuProductChoice>() {
                            @Override
                            public ProductMenuProductChoice deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                String val = element.getAsString();
                                if (val == null || val.isEmpty())
                                    return null;
                                ProductMenuProductChoice entity = new ProductMenuProductChoice();
                                entity.realmSet$value(element.getAsInt());
                                return entity;
                            }
                        })
                        .registerTypeAdapter(MenuHeader.class, new JsonDeserializer<MenuHeader>() {
                            @Override
                            public MenuHeader deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, MenuHeader.class, context);
                            }
                        })
                        .registerTypeAdapter(ModifiedDatetime.class, new JsonDeserializer<ModifiedDatetime>() {
                            @Override
                            public ModifiedDatetime deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, ModifiedDatetime.class, context);
                            }
                        })
                        .registerTypeAdapter(ProductCollections.class, new JsonDeserializer<ProductCollections>() {
                            @Override
                            public ProductCollections deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, ProductCollections.class, context);
                            }
                        })
                        .registerTypeAdapter(AllergenM.class, new JsonDeserializer<AllergenM>() {
                            @Override
                            public AllergenM deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, AllergenM.class, context);
                            }
                        })
                        .registerTypeAdapter(NutrientM.class, new JsonDeserializer<NutrientM>() {
                            @Override
                            public NutrientM deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, NutrientM.class, context);
                            }
                        })
                        .registerTypeAdapter(ProductCategoryM.class, new JsonDeserializer<ProductCategoryM>() {
                            @Override
                            public ProductCategoryM deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, ProductCategoryM.class, context);
                            }
                        })
                        .registerTypeAdapter(ProductGroupInfo.class, new JsonDeserializer<ProductGroupInfo>() {
                            @Override
                            public ProductGroupInfo deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, ProductGroupInfo.class, context);
                            }
                        })
                        .registerTypeAdapter(ProductGroupInfoDesc.class, new JsonDeserializer<ProductGroupInfoDesc>() {
                            @Override
                            public ProductGroupInfoDesc deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, ProductGroupInfoDesc.class, context);
                            }
                        })
                        .registerTypeAdapter(ProductMenu.class, new JsonDeserializer<ProductMenu>() {
                            @Override
                            public ProductMenu deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                // The result is dereferenced right away, so this path expects
                                // deserializeObject to return a non-null ProductMenu.
                                ProductMenu ent = deserializeObject(element, ProductMenu.class, context);
                                // item type for product menu entries
                                ent.realmSet$item_type(1);
                                return ent;
                            }
                        })
                        .registerTypeAdapter(ProductMenuAllergen.class, new JsonDeserializer<ProductMenuAllergen>() {
                            @Override
                            public ProductMenuAllergen deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, ProductMenuAllergen.class, context);
                            }
                        })
                        .registerTypeAdapter(ProductMenuNutrient.class, new JsonDeserializer<ProductMenuNutrient>() {
                            @Override
                            public ProductMenuNutrient deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, ProductMenuNutrient.class, context);
                            }
                        })
                        .registerTypeAdapter(ProductMenuCountryMaterial.class, new JsonDeserializer<ProductMenuCountryMaterial>() {
                            @Override
                            public ProductMenuCountryMaterial deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, ProductMenuCountryMaterial.class, context);
                            }
                        })
                        .registerTypeAdapter(ProductMenuCountryMaterialInfo.class, new JsonDeserializer<ProductMenuCountryMaterialInfo>() {
                            @Override
                            public ProductMenuCountryMaterialInfo deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, ProductMenuCountryMaterialInfo.class, context);
                            }
                        })
                        .registerTypeAdapter(AnnotationText.class, new JsonDeserializer<AnnotationText>() {
                            @Override
                            public AnnotationText deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, AnnotationText.class, context);
                            }
                        })
                        .registerTypeAdapter(AnnotationTextProductMenu.class, new JsonDeserializer<AnnotationTextProductMenu>() {
                            @Override
                            public AnnotationTextProductMenu deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, AnnotationTextProductMenu.class, context);
                            }
                        })
                        .registerTypeAdapter(AnnotationTextProductMenuSellingTime.class, new JsonDeserializer<AnnotationTextProductMenuSellingTime>() {
                            @Override
                            public AnnotationTextProductMenuSellingTime deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, AnnotationTextProductMenuSellingTime.class, context);
                            }
                        })
                        .registerTypeAdapter(AnnotationTextCountryMaterial.class, new JsonDeserializer<AnnotationTextCountryMaterial>() {
                            @Override
                            public AnnotationTextCountryMaterial deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, AnnotationTextCountryMaterial.class, context);
                            }
                        })
                        .registerTypeAdapter(AnnotationTextAllergen.class, new JsonDeserializer<AnnotationTextAllergen>() {
                            @Override
                            public AnnotationTextAllergen deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, AnnotationTextAllergen.class, context);
                            }
                        })
                        .registerTypeAdapter(AnnotationTextNutrient.class, new JsonDeserializer<AnnotationTextNutrient>() {
                            @Override
                            public AnnotationTextNutrient deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, AnnotationTextNutrient.class, context);
                            }
                        })
                        .registerTypeAdapter(ProductAttributes.class, new JsonDeserializer<ProductAttributes>() {
                            @Override
                            public ProductAttributes deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, ProductAttributes.class, context);
                            }
                        })
                        .registerTypeAdapter(ProductHolidays.class, new JsonDeserializer<ProductHolidays>() {
                            @Override
                            public ProductHolidays deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
                                return deserializeObject(element, ProductHolidays.class, context);
                            }
                        })
                        .create();
                    // The parse starts at MenuHeader, which itself goes through the MenuHeader
                    // adapter above.
                    parsed = gson.fromJson(json, MenuHeader.class);
                } catch (JsonSyntaxException e) {
                    // Logs under this API's simple class name and the name of the enclosing
                    // method, found through the anonymous Object's getEnclosingMethod, which here
                    // is parseNetworkResponse.
                    Logger.error(MenuGetApi.this.getClass().getSimpleName(), new Object(){}.getClass().getEnclosingMethod().getName(), e);
                    // Wrapping the exception in VolleyError sends the failure to the
                    // ErrorListener, which passes it to resultCallback.onFailure.
                    return Response.error(new VolleyError(e));
                } catch (UnsupportedEncodingException e) {
                    Logger.error(MenuGetApi.this.getClass().getSimpleName(), new Object(){}.getClass().getEnclosingMethod().getName(), e);
                    return Response.error(new VolleyError(e));
                }
                // Cache metadata is derived from the response headers, so Volley's caching of this
                // menu response follows what the server sent.
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        // Set before the request is queued, so the first dispatch already uses the shared retry
        // policy.
        request.setRetryPolicy(ContentsManager.getDefaultRetryPolicy());
        // Adding to the queue starts the asynchronous dispatch; nothing else is done with the
        // request after this.
        queue.add(request);

    }

}
