/*
 * Builds an authenticated POST to the activities path whose body is the given activity list
 * wrapped under an "activities" key. A private Gson instance writes each ActivityType as its code,
 * and reading one back yields null. The list is held by reference and serialized again on every
 * getBody call, so changes made to it before the body is read show up in the payload.
 */
package co.braviria.sdk.activity.network;

import co.braviria.sdk.activity.model.Activity;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.network.request.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class ActivityRequest extends BaseRequest<Void> {

  private final List<Activity> activities;

  /**
   * nullSafe wraps the adapter so a null type is written as JSON null without reaching getCode.
   */
  private static final Gson gson = new GsonBuilder()
      .registerTypeAdapter(ActivityType.class, new TypeAdapter<ActivityType>() {
        @Override
        public void write(JsonWriter out, ActivityType activityType) throws IOException {
          out.value(activityType.getCode());
        }

        @Override
        public ActivityType read(JsonReader in) throws IOException {
          // Deserialization not supported
          return null;
        }
      }.nullSafe())
      .create();

  public ActivityRequest(List<Activity> activitiesList) {
    super(Method.POST, API.ACTIVITY, "/activities");
    this.activities = activitiesList;
  }

  @Override
  public byte[] getBody() {
    setBody(gson.toJson(new ActivityList(activities)));
    return super.getBody();
  }

  @Override
  public boolean needsAccessToken() {
    return true;
  }

  private static class ActivityList {
    @SerializedName("activities")
    private final List<Activity> mActivities;

    public ActivityList(List<Activity> activities) {
      mActivities = activities;
    }
  }
}
