/*
 * Shows the user's saved cards as a list padded to three rows, with add, edit and swipe-to-delete
 * actions. initViews starts the load and observes the view model's card list. Each emission hides
 * the spinner, enables the add button and pads the list with blank cards. The first emission
 * builds the adapter in initCard, and later ones replace its data. Deletes and holder-name lookups
 * go back through the view model, and a RefreshCardEvent reloads the list. EventBus registration
 * happens in initViews and is undone in onDestroy.
 */
package jp.co.ralnotra.android.view.mop.cardAdd

import android.content.Intent
import android.widget.Button
import android.widget.RelativeLayout

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.Card

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityCardManageBinding
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.common.SwipeMenuLayout
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.commons.CardProvider
import jp.co.ralnotra.android.view.mop.dialog.DeleteCardDialogFragment
import jp.co.ralnotra.android.view.mop.event.RefreshCardEvent
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardManageActivity : BaseAppCompatActivity() {

    private lateinit var cardManageBinding: ActivityCardManageBinding
    private lateinit var cardManageViewModel: CardManageViewModel
    /**
     * Assigned only by initCard on the first list emission, which is why the observer checks
     * isInitialized before use.
     */
    private lateinit var cardListAdapter: BaseQuickAdapter<Card, BaseViewHolder>


    override fun getLayoutResId(): Int {
        return R.layout.activity_card_manage
    }

    override fun initViews(binding: ViewDataBinding) {
        // Must stay paired with the unregister in onDestroy; onRefreshCardEvent gets events only
        // after this call.
        EventBus.getDefault().register(this)
        cardManageBinding = binding as ActivityCardManageBinding
        // The first list emission enables the button again, so the add click never runs while
        // cardList.value is still unset.
        cardManageBinding.tvAddCard.isEnabled = false
        cardManageViewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(
            CardManageViewModel::class.java)
        cardManageBinding.mcdToolBar.setTitle(R.string.credit_cards_index_title).setFinishActivity(this)
        // Padding example: one card from the view model gives one real row plus two blank
        // Card("","","") rows, three or more cards pass through unpadded, and a null or empty list
        // gives three blank rows.
        cardManageViewModel.cardList.observe(this){
            hideLoadingSpinner()
            cardManageBinding.tvAddCard.isEnabled = true
            val cardList = mutableListOf<Card>()
            if(it.isNullOrEmpty()){
                repeat(3){
                    cardList.add(Card("","",""))
                }
            }else{
                cardList.addAll(it)
                if(it.size<3){
                    repeat(3-it.size){
                        cardList.add(Card("","",""))
                    }
                }
            }
            // The first emission builds the adapter, and later emissions such as a reload after
            // delete or refresh swap new data into that same adapter.
            if (::cardListAdapter.isInitialized) {
                cardListAdapter.setNewData(cardList)
            } else {
                initCard(cardList)
            }
        }
        cardManageBinding.tvAddCard.setOnClickListener {
            // Logged-out users go to the login screen with the goReLoginMail event id instead of
            // the add screen.
            if (AuthenticationManager.isLoggedIn().not()) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtras(LoginActivity.newStartActivityBundle(AuthEvent.EventId.goReLoginMail))
                startActivity(intent)
            } else {
                // Checks the LiveData value, which holds only real cards and not the padded rows.
                // With three or more cards the limit popup appears, and a null value counts as
                // zero.
                if(cardManageViewModel.cardList.value?.size?:0 < 3){
                    CardAddActivity.start(this)
                }else{
                    showMsgPopup()
                }
            }
        }
        // Shown before the load starts; the cardList observer hides it when data arrives.
        showLoadingSpinner()
        cardManageViewModel.loadCardList()
    }

    /**
     * Builds the adapter once and binds it to the RecyclerView. Rows whose cardId is empty are
     * placeholders with no actions.
     */
    private fun initCard(cardList: MutableList<Card>) {
        cardListAdapter = object :
            BaseQuickAdapter<Card, BaseViewHolder>(R.layout.layout_item_card_item, cardList) {
            override fun convert(helper: BaseViewHolder, item: Card?) {
                item?.let { card ->
                    val swipeMenuLayout = helper.getView<SwipeMenuLayout>(R.id.swipeMenuLayout)
                    // hasNext is false only for the last row and decides whether that row's bottom
                    // divider is visible.
                    val hasNext = helper.adapterPosition != cardListAdapter.data.size-1
                    helper.setGone(R.id.bottomLine, hasNext)
                    if (card.cardId.isNullOrEmpty().not()) {
                        swipeMenuLayout.isSwipeEnable = true
                        helper.setVisible(R.id.ivArrow, true)
                    } else {
                        // Placeholder rows can't swipe, show no arrow and get their logo cleared,
                        // because a recycled view may still hold a real card's image.
                        swipeMenuLayout.isSwipeEnable = false
                        helper.setVisible(R.id.ivArrow, false)
                        helper.setImageDrawable(R.id.ivCardDrawable, null)
                    }
                    // Placeholder rows carry an empty, non-null number, so they also enter this
                    // block.
                    card.cardNumber?.let {
                        val cardProvider = CardProvider.getCardProviderByNumber(it)
                        helper.setText(
                            R.id.tvCardNumber,
                            CommonUtils.addMaskToCardNumber(it)
                        )
                        cardProvider?.drawable?.let { cardDrawable ->
                            helper.setImageDrawable(R.id.ivCardDrawable, cardDrawable)
                        }
                    }
                    helper.setText(R.id.tvCardExpireDate, card.cardExpiry)
                    helper.getView<Button>(R.id.btDelete).setOnClickListener {
                        // Only rows with a non-null cardId open the delete dialog.
                        card.cardId?.let { cardId ->
                            supportFragmentManager?.let { supportFragmentManager ->
                                DeleteCardDialogFragment.show(
                                    supportFragmentManager,
                                    object :
                                        DeleteCardDialogFragment.OnButtonClickListener {
                                        override fun onCancel() {
                                            // Cancelling slides the row's swipe menu shut again.
                                            swipeMenuLayout.smoothClose()
                                        }

                                        override fun onDelete() {
                                            // Without a network connection no delete request is
                                            // sent.
                                            if(this@CardManageActivity.checkForNetworkConnection()){
                                                cardManageViewModel.deleteCard(cardId)
                                            }
                                        }
                                    })
                            }
                        }
                    }
                    helper.getView<RelativeLayout>(R.id.contentLayout).setOnClickListener {
                        if (card.cardId.isNullOrEmpty().not()) {
                            // Opens the card screen with this card and the holder name the view
                            // model returns for its id.
                            CardAddActivity.start(this@CardManageActivity, card, card.cardId?.let { cardId ->
                                cardManageViewModel.getCardHolderName(cardId)
                            })
                        }
                    }
                }
            }
        }

        cardListAdapter.bindToRecyclerView(cardManageBinding.rvCardList)
    }

    /**
     * Reached when add is tapped while three or more cards are loaded.
     */
    private fun showMsgPopup() {
        DialogUtils.showGeneralErrorDialog(
            this,
            getString(R.string.credit_cards_limit_title),
            getString(R.string.credit_cards_limit_content)
        )
    }

    /**
     * Shows the base spinner and also the layout's own loading container; hideLoadingSpinner below
     * undoes both.
     */
    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        cardManageBinding.loadingContainer.show()
    }

    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()
        cardManageBinding.loadingContainer.hide()
    }

    /**
     * In BACKGROUND mode a post from the main thread is delivered on an EventBus background
     * thread, so loadCardList runs off the main thread in that case.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onRefreshCardEvent(event: RefreshCardEvent) {
        cardManageViewModel.loadCardList()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in initViews so no
        // refresh event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
