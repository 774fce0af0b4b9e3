/*
 * Generic base for list APIs: a subclass fetches raw Input items in getObjects and turns each into
 * a Result in convertObject. callApi resets this instance's state and starts a worker thread that
 * runs doCallApi. A success hands the items to OnSuccessTask, which collects converted results in
 * _result. invokeResultSuccessCallback then hands that list to the caller on a new thread.
 * Failures are retried up to getRetryMax attempts, 500 ms apart. Gson helpers fill Realm objects
 * by matching JSON keys to public fields.
 */
package jp.co.ralnotra.android.network.menu;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.util.Logger;

public class BaseApi<Self extends BaseApi, Result, Input, Arg> {

  /**
   * Filled by OnSuccessTask, then handed to the caller and replaced in
   * invokeResultSuccessCallback; it is shared by every call on this instance.
   */
  private List<Result> _result = new ArrayList<Result>();
  private Arg _callApiArg;
  private int _retryCount;

  protected Self createInstance() {
    return null;
  }

  /**
   * State lives on this instance, so one call should finish before the next starts on the same
   * object, or they overwrite each other's results and retry count.
   */
  public void callApi(Arg arg, final ApiResultCallback<List<Result>> resultCallback) {
    Logger.error(this.getClass().getSimpleName(), "start(" + this.hashCode() + ")");
    // Drops leftovers from an earlier call so they are not delivered with this one.
    _result.clear();
    _retryCount = getRetryMax();
    _callApiArg = arg;
    Thread t = new Thread(
      new Runnable() {
        public void run() {
          doCallApi(resultCallback);
        }
      }
    );
    t.start();
  }

  protected int getRetryMax() {
    // Five attempts means at most four 500 ms pauses before onFailure is reported.
    return 5;
  }

  protected Arg getCallApiArg() {
    return _callApiArg;
  }

  /**
   * Default does nothing and never calls back, so a subclass must override it and call onSuccess
   * or onFailure or callApi never completes.
   */
  protected void getObjects(ApiResultCallback<List<Input>> resultCallback) {
  }

  /**
   * Default yields null, so without an override the result list holds one null per input.
   */
  protected Result convertObject(Input object) {
    return null;
  }

  private void doCallApi(final ApiResultCallback<List<Result>> resultCallback) {
    getObjects(new ApiResultCallback<List<Input>>() {
      @Override
      public void onSuccess(List<Input> copyResult) {
        OnSuccessTask onSuccess = new OnSuccessTask(copyResult, resultCallback);
        onSuccess.start();
      }

      @Override
      public void onFailure(Exception e) {
        if (_retryCount > 1) {
          _retryCount--;
          new TinyTask<Void, Void>(null) {
            @Override
            protected Void doInBackground(Void aVoid) {
              try {
                Thread.sleep(500);
              } catch (Throwable t) {
              }
              return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
              semaphoreRelease();
              if (resultCallback != null) {
                doCallApi(resultCallback);
              }
            }
          }.start();
        } else {
          invokeResultFailureCallback(resultCallback, e);
        }
      }
    });
  }

  private class OnSuccessTask extends TinyTask<List<Input>, List<Input>> {
    private ApiResultCallback<List<Result>> _resultCallback;

    @Override
    protected final List<Input> doInBackground(List<Input> args) {
      // getObjects must deliver a non-null list; an empty one gives an empty result and still
      // reaches onSuccess.
      for (Input input : args) {
        Result converted = convertObject(input);
        // Order follows the input list, and null conversions are kept as entries.
        _result.add(converted);
      }
      return args;
    }

    @Override
    protected void onPostExecute(List<Input> copyResult) {
      invokeResultSuccessCallback(_resultCallback);
    }

    OnSuccessTask(List<Input> args, ApiResultCallback<List<Result>> resultCallback) {
      super(args);
      _resultCallback = resultCallback;
    }
  }

  private void invokeResultSuccessCallback(final ApiResultCallback<List<Result>> resultCallback) {
    Logger.error(this.getClass().getSimpleName(), "onSuccess(" + _result.size() + ")");
    // Unlike ConfigJsonFileApi, results arrive on a plain new thread, not the main thread, so
    // callers must post any UI work themselves.
    Thread t = new Thread(
      new Runnable() {
        @Override
        public void run() {
          // Swapping in a new list gives the caller sole use of the delivered one; later
          // conversions fill the replacement.
          final List<Result> copyResult = _result;
          _result = new ArrayList<Result>();
          semaphoreRelease();
          if (resultCallback != null) {
            resultCallback.onSuccess(copyResult);
          }
        }
      }
    );
    t.start();
  }

  private void invokeResultFailureCallback(final ApiResultCallback<List<Result>> resultCallback, final Exception e) {
    Logger.error(this.getClass().getSimpleName(), "onFailure", e);
    Thread t = new Thread(
      new Runnable() {
        @Override
        public void run() {
          semaphoreRelease();
          if (resultCallback != null) {
            resultCallback.onFailure(e);
          }
        }
      }
    );
    t.start();
  }

  private void semaphoreRelease() {
    Logger.error(this.getClass().getSimpleName(), "end(" + this.hashCode() + ")");
  }

  /**
   * JSON null gives an empty RealmList. Any other element must be an array, and each entry is
   * deserialized as clazz through the context.
   */
  protected <T extends RealmObject> RealmList deserializeArray(JsonElement element, Class<T> clazz, JsonDeserializationContext context) throws JsonParseException {

    if (element.isJsonNull()) {
      return new RealmList<T>();
    }

    RealmList<T> objectArray = new RealmList<T>();
    JsonArray array = element.getAsJsonArray();

    for (int i = 0; i < array.size(); i++) {
      T object = context.deserialize(array.get(i), clazz);
      objectArray.add(object);
    }

    return objectArray;
  }

  /**
   * Builds clazz with its no-arg constructor and sets each public field (inherited ones included)
   * whose name matches a JSON key. Keys with no such field are ignored. Returns null if the class
   * cannot be instantiated.
   */
  protected <T> T deserializeObject(JsonElement element, Class<T> clazz, JsonDeserializationContext context) throws JsonParseException {

    try {

      T object = clazz.newInstance();
      JsonObject classMapping = element.getAsJsonObject();

      Map<String, Field> objectFields = new HashMap<>();

      for (Field f : object.getClass().getFields()) {
        objectFields.put(f.getName(), f);
      }

      for (Map.Entry<String, JsonElement> entry : classMapping.entrySet()) {
        if (objectFields.containsKey(entry.getKey())) {
          Field objectField = objectFields.get(entry.getKey());
          Class<?> objectType = objectField.getType();
          Object value;
          if (RealmList.class.isAssignableFrom(objectType)) {
            // The field must be declared with a type argument: for public RealmList<Item> items
            // and "items": [{...},{...}], the argument Item gives two Item objects.
            Type paramType = ((ParameterizedType) objectField.getGenericType()).getActualTypeArguments()[0];
            value = deserializeArray(entry.getValue(), Class.class.cast(paramType), context);
          } else {
            value = context.deserialize(entry.getValue(), objectType);
          }
          try {
            // If the set is refused, the field keeps its default value and the other keys are
            // still processed.
            objectField.set(object, value);
          } catch (IllegalAccessException e) {
          }
        }
      }

      return object;
    } catch (InstantiationException | IllegalAccessException e) {
      return null;
    }
  }
}
