/*
 * Maps campaign reads and writes onto a SQLite database by passing the shared db handle to
 * CampaignDataSource and returning its results as Flows. Targeting options are stored as JSON
 * text: writes serialize them with TargetingOptionsParser.toJson, and reads parse the
 * targetingRuleByteArray column back with the same parser. getCampaigns turns each cursor row into
 * a CampaignModel. updateCampaigns reads the local campaigns first and builds update flows only
 * for server campaigns that already exist locally.
 */
package com.lorrovia.sdk.ubform.db.dao.campaign

import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.eventengine.CampaignModel
import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel
import com.lorrovia.sdk.ubform.net.parser.TargetingOptionsParser
import com.lorrovia.sdk.ubform.sdk.banner.BannerPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip
import org.json.JSONObject
import kotlin.math.max

internal class CampaignDaoImpl(
    private val db: SQLiteDatabase,
    private val campaignDataSource: CampaignDataSource,
    private val targetingOptionsParser: TargetingOptionsParser
) : CampaignDao {
    override fun insertCampaigns(campaignModels: List<CampaignModel>): Flow<Int> =
        campaignDataSource.insertCampaigns(db, campaignModels).flatMapConcat {
            // Counts only ids other than -1, the value SQLiteDatabase.insert returns for a failed
            // row; for example, ids [5, -1, 7] emit 2.
            flow { emit(it.filter { id -> id != -1L }.size) }
        }

    override fun deleteCampaigns(campaignModelIds: List<String>): Flow<Int> =
        campaignDataSource.deleteCampaigns(db, campaignModelIds)

    override fun deleteAllCampaigns(): Flow<Unit> = campaignDataSource.clear()

    override fun updateCampaignTimesShown(campaignId: String, campaignTriggers: Int): Flow<Int> =
        campaignDataSource.updateCampaignTimesShown(db, campaignId, campaignTriggers)

    override fun updateCampaignForm(campaignId: String, campaignFormStr: String): Flow<Int> =
        campaignDataSource.updateCampaignForm(db, campaignId, campaignFormStr)

    override fun updateTargetingOptionsModel(
        campaignId: String,
        targetingOption: TargetingOptionsModel
    ): Flow<Int> {
        // Produces the same JSON text form that getCampaigns later reads from the
        // targetingRuleByteArray column.
        val targetingRule = targetingOptionsParser.toJson(targetingOption).toString()
        return campaignDataSource
            .updateCampaignRule(db, campaignId, targetingRule)
    }

    override fun getCampaigns(): Flow<List<CampaignModel>> =
        campaignDataSource
            .getCampaigns(db).flatMapConcat {
                // use closes the cursor once the loop ends, including when a row throws partway
                // through.
                it.use {
                    val campaignModels = mutableListOf<CampaignModel>()
                    while (it.moveToNext()) {
                        // Column indices are looked up by name again for every row, so column
                        // order in the query does not matter.
                        val campaignId = it.getString(it.getColumnIndex("_id"))
                        val campaignStatus = it.getString(it.getColumnIndex("status"))
                        val timesShown = it.getInt(it.getColumnIndex("timesShown"))
                        val campaignFormId = it.getString(it.getColumnIndex("formId"))
                        val targetingId = it.getString(it.getColumnIndex("targetingId"))
                        val createdAt = it.getString(it.getColumnIndex("createdAt"))
                        val bannerPosition =
                            BannerPosition.getEnumFromPosition(
                                it.getString(it.getColumnIndex("bannerPosition"))
                            )
                        val targetingRuleByteArray =
                            it.getString(it.getColumnIndex("targetingRuleByteArray"))
                        // Malformed stored JSON throws here, which abandons the whole list and
                        // goes to the catch below.
                        val targetingOptions = targetingOptionsParser
                            .parse(JSONObject(targetingRuleByteArray))
                        campaignModels.add(
                            CampaignModel(
                                campaignId,
                                campaignStatus,
                                timesShown,
                                targetingId,
                                campaignFormId,
                                createdAt,
                                bannerPosition,
                                targetingOptions
                            )
                        )
                    }
                    // The list is emitted once, after every row has been read, never row by row.
                    return@use flow { emit(campaignModels) }
                }
            }
            .catch {
                deleteAllCampaigns()
                // Collectors get an empty list instead of the exception, whether the failure came
                // from the query or from parsing.
                emit(listOf<CampaignModel>())
            }

    override fun updateCampaigns(serverCampaigns: List<CampaignModel>): Flow<List<Flow<Int>>> {
        // If the local read fails, it yields an empty list, so no campaign matches and no updates
        // are built.
        return getCampaigns().flatMapConcat { localCampaigns ->
            val localIds = localCampaigns.map { it.campaignId }
            // Server campaigns whose status equals the INVALID status string are dropped and never
            // updated here.
            val validCampaigns = serverCampaigns
                .filterNot { it.campaignStatus == CampaignStatus.INVALID.status }
            // Only ids already stored locally are kept; new server campaigns are not inserted by
            // this method.
            val campaignsToUpdate = validCampaigns
                .filter { localIds.contains(it.campaignId) }

            val flows = mutableListOf<Flow<Int>>()
            for (campaign in campaignsToUpdate) {
                // A campaign with null targetingOptions gets no flow, so its status is not updated
                // either.
                campaign.targetingOptions?.let {
                    val targeting = targetingOptionsParser.toJson(it).toString()
                    val updateRules =
                        campaignDataSource.updateCampaignRule(db, campaign.campaignId, targeting)
                    val updateStatus =
                        campaignDataSource.updateCampaignStatus(
                            db,
                            campaign.campaignId,
                            campaign.campaignStatus
                        )
                    // zip pairs the results of the two updates and emits the larger row count; for
                    // example, a rule result of 1 and a status result of 0 emit 1.
                    flows.add(updateRules.zip(updateStatus) { x: Int, y: Int -> max(x, y) })
                }
            }
            // The update flows are emitted as they are, without being collected here, so the
            // caller decides when to collect each one.
            flow { emit(flows) }
        }
    }
}
