// Stand-in for the Snowplow tracker v2+ SessionConfiguration (snowplow-android-tracker 4.x, not
// served at a fitting version): how long a session lasts without events, in the foreground and in
// the background. Kotlin, because the app builds it with named arguments.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.util.TimeMeasure

class SessionConfiguration(val foregroundTimeout: TimeMeasure, val backgroundTimeout: TimeMeasure) : Configuration
