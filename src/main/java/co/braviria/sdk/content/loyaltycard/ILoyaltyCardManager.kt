package co.braviria.sdk.content.loyaltycard

import co.braviria.sdk.VMob
import co.braviria.sdk.content.loyaltycard.model.AddPointsInfo
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCard
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiringPoints
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardInstance
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardSearchCriteria
import co.braviria.sdk.content.loyaltycard.model.PointsTransaction
import java.util.Date

/**
 * Every operation returns nothing and delivers its result through the supplied ResultCallback, so
 * callers handle outcomes there rather than from a return value. The startDate and endDate of
 * getPointsTransacations are nullable.
 */
internal interface ILoyaltyCardManager {
  /**
   * Retrieve loyalty cards
   */
  fun getLoyaltyCards(
      searchCriteria: LoyaltyCardSearchCriteria,
      callback: VMob.ResultCallback<List<LoyaltyCard>>
  )

  /**
   * Retrieve loyalty card instances by merchant id
   */
  fun getLoyaltyCardInstances(
      merchantId: Int, callback: VMob.ResultCallback<List<LoyaltyCardInstance>>
  )

  /**
   * Retrieve loyalty card instances by card id
   */
  fun getLoyaltyCardInstancesByCardId(
      loyaltyCardId: Int, callback: VMob.ResultCallback<List<LoyaltyCardInstance>>
  )

  /**
   * Get point transaction for a loyalty card in a date range
   */
  fun getPointsTransacations(
      loyaltyCardId: Int,
      startDate: Date?,
      endDate: Date?,
      callback: VMob.ResultCallback<List<PointsTransaction>>
  )

  /**
   * Get expiring points for a given loyalty card
   */
  fun getExpiringPoints(
      loyaltyCardId: Int, days: Int, callback: VMob.ResultCallback<List<LoyaltyCardExpiringPoints>>
  )

  /**
   * Add points to a loyalty card of the consumer
   */
  fun addPoints(addPointsInfo: AddPointsInfo, callback: VMob.ResultCallback<LoyaltyCardPoints>)

  /**
   * Activate a loyalty card for the consumer
   */
  fun activateInstance(loyaltyCardId: Int, callback: VMob.ResultCallback<Void>)
}
