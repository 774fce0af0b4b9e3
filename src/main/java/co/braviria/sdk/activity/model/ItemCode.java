/*
 * Lists the item kinds, each tied to a one-letter code that Gson writes and toString returns.
 */
package co.braviria.sdk.activity.model;

import com.google.gson.annotations.SerializedName;

public enum ItemCode {

  @SerializedName("O")
  OFFER("O"),

  @SerializedName("A")
  ADVERTISEMENT("A"),

  @SerializedName("L")
  LOYALTY_CARD("L"),

  @SerializedName("M")
  PUSH_MESSAGE("M");

  private final String serializedName;

  ItemCode(String serializedName) {
    this.serializedName = serializedName;
  }

  /**
   * Returns the same letter as the JSON form, not the constant name.
   */
  @Override
  public String toString() {
    return this.serializedName;
  }
}
