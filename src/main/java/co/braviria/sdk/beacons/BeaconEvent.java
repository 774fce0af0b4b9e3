package co.braviria.sdk.beacons;

/**
 * Provides an enum for entry/exit triggers.
 */
public enum BeaconEvent {
  /**
   * BeaconHandler picks REGION_ENTRY or REGION_EXIT from its isEntry flag.
   */
  REGION_ENTRY,
  REGION_EXIT
}
