/*
 * Opens the add or edit card screen. start packs an optional Card and holder name into the intent.
 * init reads them back, picks the new or edit title depending on whether a Card is present, loads
 * CardAddFragment into fl_container and records the add-card tracking event.
 */
package jp.co.ralnotra.android.view.mop.cardAdd

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dorreria.orderandpay.sdk.orders.models.Card

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityCardAddBinding
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.KBaseV1Activity

class CardAddActivity : KBaseV1Activity<ActivityCardAddBinding>(ActivityCardAddBinding::inflate) {

    override fun init(savedInstanceState: Bundle?) {
        // A missing or non-Card extra yields null, which selects the new-card title.
        val card = intent?.getSerializableExtra(PARAM_CARD_ID) as? Card
        // A missing holder name becomes an empty string before it reaches the fragment.
        val cardHolderName = intent?.getStringExtra(PARAM_CARD_HOLDER_NAME).orEmpty()
        val title = if (card == null) getString(R.string.credit_cards_new_title) else getString(
            R.string.credit_cards_edit_title
        )
        binding.mcdToolBar.setTitle(title).setFinishActivity(this)
        loadRootFragment(R.id.fl_container, CardAddFragment.newInstance(card, cardHolderName))

        TrackUtil.addNewCard(this)
    }

    companion object {
        private const val PARAM_CARD_ID = "PARAM_CARD_ID"
        private const val PARAM_CARD_HOLDER_NAME = "PARAM_CARD_HOLDER_NAME"

        fun start(context: Context, card: Card? = null, cardHolderName: String? = null) {
            context.startActivity(
                Intent(
                    context, CardAddActivity::class.java
                ).apply {
                    putExtra(PARAM_CARD_ID, card)
                    putExtra(PARAM_CARD_HOLDER_NAME, cardHolderName)
                })
        }
    }

}
