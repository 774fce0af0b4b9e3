/*
 * Reacts to system events by saving each one through the DAO and then re-running every stored
 * default-event campaign's module chain. Each module builds its evaluation data from the previous
 * module's result. Campaigns whose chain ends in NEXT_TRUE are handed to the banner dispatcher.
 * initialize must run first so the tracker delivers events, and each event is then handled in its
 * own IO coroutine in the given scope. Reactivation relies on tracking records keyed by campaign
 * id, and a reset deletes the shown and occurrence records.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.engine

import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventDao
import com.lorrovia.sdk.ubform.eventengine.defaultevents.dispatcher.BannerDispatcher
import com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers.SystemEventTracker
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.OccurrenceModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.factory.EvaluationDataFactory
import com.lorrovia.sdk.ubform.utils.ext.getTimeInSeconds

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch

internal class DefaultEventEngine(
    private val systemEventTracker: SystemEventTracker,
    private val evaluationDataFactory: EvaluationDataFactory,
    private val dao: DefaultEventDao,
    private val bannerDispatcher: BannerDispatcher,
    private val scope: CoroutineScope
) {
    /**
     * No event is processed until this registers the handler with the tracker.
     */
    fun initialize() {
        systemEventTracker.subscribeToAll(::onSystemEventReceived)
    }

    private fun onSystemEventReceived(systemEventData: SystemEventData) {
        scope.launch(Dispatchers.IO) {
            // a missing or mistyped system event is skipped
            val systemEvent = if (systemEventData.data.containsKey("systemEvent") && systemEventData.data["systemEvent"] is SystemEvent) {
                systemEventData.data["systemEvent"] as SystemEvent
            } else {
                return@launch
            }
            // This runs before any model is evaluated, so it comes before every onEventCreated
            // call made for this event.
            if (systemEvent == SystemEvent.APP_LAUNCH) {
                bannerDispatcher.refreshEvents()
            }
            // The event is saved before the models are read, so this event is part of the
            // evaluation; single() waits for exactly one emission and throws otherwise.
            dao.processSystemEventData(systemEventData).single()
            val persistedModels = dao.getAll().single()
            persistedModels.forEach { model ->
                var result: EvaluationResult? = null
                for (module in model.modules) {
                    // first module type and data is created and then used
                    val data = evaluationDataFactory.create(module.type, model.campaignId!!, result, systemEventData)
                    // if the evaluation data can't be constructed, the module is considered failed
                    result = if (data == null) {
                        // A null result does not stop the loop; the next module then receives null
                        // as its previous result.
                        null
                    } else if (checkReactivation(model)) {
                        module.evaluate(data)
                    } else {
                        EvaluationResult.FAST_FAIL
                    }
                    if (result == EvaluationResult.FAST_FAIL) {
                        // break because of FastFail result
                        break
                    }
                }
                // the model is queued when the last result is NEXT_TRUE
                addToQueue(result, model)
            }
            if (systemEvent == SystemEvent.APP_LAUNCH) {
                bannerDispatcher.onEventDisplay()
            }
        }
    }

    private suspend fun checkReactivation(defaultEventModel: DefaultEventModel): Boolean {
        val shown = dao.getTracking("CampaignShown:${defaultEventModel.campaignId}").single()
        // Model with no tracking record can be checked
        if (shown == null) {
            return true
        }
        // --> model has tracking record (it has ever been displayed)
        if (defaultEventModel.resetDuration == 0L) {
            // Reactivation switch off
            return false
        }
        // --> Reactivation switch on
        val lastTime = dao.getTracking("CampaignLastShownTime:${defaultEventModel.campaignId}").single()?.toLong() ?: 0L
        val currentTime = Calendar.getInstance()
        // Example: with resetDuration 3600 and a last shown time of 1000, a current time of 5000
        // gives 4000 seconds, which is at least 3600, so tracking is reset and the model is
        // evaluated; at 4000 the gap is 3000 and it is blocked. A missing last-shown time counts
        // as 0.
        val currentTimeEpochSeconds = currentTime.getTimeInSeconds()
        val timeSinceLastDisplayInSeconds = currentTimeEpochSeconds - lastTime
        if (timeSinceLastDisplayInSeconds >= defaultEventModel.resetDuration) {
            // delete Campaign Shown tracking
            // delete Occurrences tracking
            resetDefaultEvent(defaultEventModel)
            return true
        }
        return false
    }

    private suspend fun resetDefaultEvent(defaultEventModel: DefaultEventModel) {
        dao.deleteSingleTrackingRecord("CampaignShown:${defaultEventModel.campaignId}").single()
        // This throws unless the model has exactly one OCCURRENCE module and that module is an
        // OccurrenceModule.
        val occurrenceModule = defaultEventModel.modules.filter { it.type == ModuleType.OCCURRENCE }.single() as OccurrenceModule
        // The key joins the campaign id and row number with no separator.
        dao.deleteSingleTrackingRecord("Occurrence:${defaultEventModel.campaignId}${occurrenceModule.rowNumber}").single()
    }

    private suspend fun addToQueue(result: EvaluationResult?, defaultEventModel: DefaultEventModel) {
        if (result == null) return
        if (result == EvaluationResult.NEXT_TRUE) {
            bannerDispatcher.onEventCreated(defaultEventModel)
        }
    }
}
