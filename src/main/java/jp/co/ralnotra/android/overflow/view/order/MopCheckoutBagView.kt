/*
 * A FrameLayout that shows bag quantity steppers in three groups: small and large bags, a small
 * plastic bag, and a national launch bag. Callers first pass BagManager data to initBagView or
 * initNationalLaunchBagView, which enable or dim each row and fill in its price, and then register
 * click listeners. A tap does not change any count here; it hands the row's quantity TextView and
 * stepper ImageViews to the caller's lambda. The caller then reports the new count through an
 * update method, which rewrites the text and the stepper states. The shown text "0" is the shared
 * state that decides whether a plus tap adds a new item or updates an existing quantity.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import jp.co.ralnotra.android.databinding.MopCheckoutBagViewBinding
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.utils.BagManager
import jp.co.ralnotra.android.view.mop.utils.Utils

class MopCheckoutBagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set to true only by setNationalLaunchBagToOneByDefault, even when that call adds nothing;
     * nothing in this class reads it or resets it.
     */
    var isNeedToSetNationalLaunchToOneByDefault = false
    /**
     * Set to true only by setSmallPlasticBagToOneByDefault, even when that call adds nothing;
     * nothing in this class reads it or resets it.
     */
    var isNeedToSetPlasticToOneByDefault = false

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this FrameLayout
     * during construction; every view reference below goes through this binding.
     */
    var binding: MopCheckoutBagViewBinding = MopCheckoutBagViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * A missing (null) size disables its row and dims it to half opacity. A present size enables
     * the row, shows its eat-in price, and disables minus while the shown quantity is "0". Plastic
     * data touches only the small plastic row; any other type touches the small and large rows.
     * Quantity text and plus buttons are left as they are.
     */
    fun initBagView(bagData: BagManager.BagData) {
        // bag type 2 is the plastic bag
        if (bagData.bagType == BagManager.BagType.PLASTIC) {
            if (bagData.small != null) {
                binding.smallPlasticBagLayout.isEnabled = true
                binding.smallPlasticBagLayout.alpha = 1f
                // The minus state is read from the text already on screen, so a count set earlier
                // by updateSmallQuantity keeps its minus button enabled here.
                if (binding.tvSmallPlasticQuantity.text.toString() == "0") {
                    binding.ivSmallPlasticMinusQuantity.isEnabled = false
                } else {
                    binding.ivSmallPlasticMinusQuantity.isEnabled = true
                }
                binding.tvSmallPlasticProductPrice.text = Utils.getStringFromDouble(bagData.small!!.doubleEatInPrice)
            } else {
                binding.smallPlasticBagLayout.isEnabled = false
                binding.smallPlasticBagLayout.alpha = 0.5f
            }
        } else {
            if (bagData.small != null) {
                binding.smallBagLayout.isEnabled = true
                binding.smallBagLayout.alpha = 1f
                if (binding.tvSmallQuantity.text.toString() == "0") {
                    binding.ivSmallMinusQuantity.isEnabled = false
                } else {
                    binding.ivSmallMinusQuantity.isEnabled = true
                }
                binding.tvSmallProductPrice.text = Utils.getStringFromDouble(bagData.small!!.doubleEatInPrice)
            } else {
                binding.smallBagLayout.isEnabled = false
                binding.smallBagLayout.alpha = 0.5f
            }

            // The large row exists only for the non-plastic type; plastic data leaves it
            // untouched.
            if (bagData.large != null) {
                binding.largeBagLayout.isEnabled = true
                binding.largeBagLayout.alpha = 1f
                if (binding.tvLargeQuantity.text.toString() == "0") {
                    binding.ivLargeMinusQuantity.isEnabled = false
                } else {
                    binding.ivLargeMinusQuantity.isEnabled = true
                }
                binding.tvLargeProductPrice.text = Utils.getStringFromDouble(bagData.large!!.doubleEatInPrice)
            } else {
                binding.largeBagLayout.isEnabled = false
                binding.largeBagLayout.alpha = 0.5f
            }
        }
    }

    /**
     * Uses the same enable, dim and price pattern as initBagView, but for the single
     * nationalLaunch entry.
     */
    fun initNationalLaunchBagView(bagData: BagManager.BagData) {
        if (bagData.nationalLaunch != null) {
            binding.nationalLaunchBagLayout.isEnabled = true
            binding.nationalLaunchBagLayout.alpha = 1f
            if (binding.tvNationalLaunchQuantity.text.toString() == "0") {
                binding.ivNationalLaunchMinusQuantity.isEnabled = false
            } else {
                binding.ivNationalLaunchMinusQuantity.isEnabled = true
            }
            binding.nationalLaunchProductPrice.text = Utils.getStringFromDouble(bagData.nationalLaunch!!.doubleEatInPrice)
        } else {
            binding.nationalLaunchBagLayout.isEnabled = false
            binding.nationalLaunchBagLayout.alpha = 0.5f
        }
    }

    /**
     * Both choose buttons share one onClick. Each button reveals its own rows and hides itself, so
     * it cannot fire again until showChooseButton shows it again.
     */
    fun setChooseSizeAndQuantityListener(
        onClick: () -> Unit
    ) {
        with(binding) {
            btChooseSizeAndQuantity.setOnClickListener {
                // Both rows are revealed even if initBagView disabled one; a disabled row stays
                // visible at half opacity.
                smallBagLayout.visibility = View.VISIBLE
                largeBagLayout.visibility = View.VISIBLE
                btChooseSizeAndQuantity.visibility = View.GONE
                onClick()
            }

            btChoosePlasticSizeAndQuantity.setOnClickListener {
                smallPlasticBagLayout.visibility = View.VISIBLE
                btChoosePlasticSizeAndQuantity.visibility = View.GONE
                onClick()
            }
        }
    }

    /**
     * The Boolean is false for the regular small row and true for the plastic one. The callback
     * gets the quantity text, the minus button and the plus button, so it can change all three.
     */
    fun setSmallMinusClickListener(
        l: (Boolean, TextView, ImageView, ImageView) -> Unit
    ) {
        with(binding) {
            ivSmallMinusQuantity.setOnClickListener {
                l.invoke(false, tvSmallQuantity, ivSmallMinusQuantity, ivSmallPlusQuantity)
            }

            ivSmallPlasticMinusQuantity.setOnClickListener {
                l.invoke(
                    true,
                    tvSmallPlasticQuantity,
                    ivSmallPlasticMinusQuantity,
                    ivSmallPlasticPlusQuantity
                )
            }
        }
    }

    /**
     * When the shown text is exactly "0", addToCart gets only the text and the minus button;
     * otherwise l gets all three. Example: a small row showing "0" calls addToCart(false,
     * tvSmallQuantity, ivSmallMinusQuantity), while one showing "2" calls l(false, ...).
     */
    fun setSmallPlusClickListener(
        addToCart: (Boolean, TextView, ImageView) -> Unit,
        l: (Boolean, TextView, ImageView, ImageView) -> Unit
    ) {
        with(binding) {
            ivSmallPlusQuantity.setOnClickListener {
                if (tvSmallQuantity.text.toString() == "0") {
                    addToCart.invoke(false, tvSmallQuantity, ivSmallMinusQuantity)
                } else {
                    l.invoke(false, tvSmallQuantity, ivSmallMinusQuantity, ivSmallPlusQuantity)
                }
            }

            ivSmallPlasticPlusQuantity.setOnClickListener {
                if (tvSmallPlasticQuantity.text.toString() == "0") {
                    addToCart.invoke(true, tvSmallPlasticQuantity, ivSmallPlasticMinusQuantity)
                } else {
                    l.invoke(
                        true,
                        tvSmallPlasticQuantity,
                        ivSmallPlasticMinusQuantity,
                        ivSmallPlasticPlusQuantity
                    )
                }
            }
        }
    }

    /**
     * The large size has no plastic variant, so no Boolean flag is passed.
     */
    fun setLargeMinusClickListener(l: (TextView, ImageView, ImageView) -> Unit) {
        with(binding) {
            ivLargeMinusQuantity.setOnClickListener {
                l.invoke(tvLargeQuantity, ivLargeMinusQuantity, ivLargePlusQuantity)
            }
        }
    }

    /**
     * Uses the same "0" test as setSmallPlusClickListener: a count of "0" routes to addToCart, any
     * other count to l.
     */
    fun setLargePlusClickListener(
        addToCart: (TextView, ImageView) -> Unit,
        l: (TextView, ImageView, ImageView) -> Unit
    ) {
        with(binding) {
            ivLargePlusQuantity.setOnClickListener {
                if (tvLargeQuantity.text.toString() == "0") {
                    addToCart.invoke(tvLargeQuantity, ivLargeMinusQuantity)
                } else {
                    l.invoke(tvLargeQuantity, ivLargeMinusQuantity, ivLargePlusQuantity)
                }
            }
        }
    }

    fun setNationalLaunchMinusClickListener(l: (TextView, ImageView, ImageView) -> Unit) {
        binding.ivNationalLaunchMinusQuantity.setOnClickListener {
            l.invoke(
                binding.tvNationalLaunchQuantity,
                binding.ivNationalLaunchMinusQuantity,
                binding.ivNationalLaunchPlusQuantity
            )
        }
    }

    /**
     * Follows setLargePlusClickListener for the national launch row;
     * setNationalLaunchBagToOneByDefault relies on this listener being registered.
     */
    fun setNationalLaunchPlusClickListener(
        addToCart: (TextView, ImageView) -> Unit,
        updateQuantity: (TextView, ImageView, ImageView) -> Unit
    ) {
        binding.ivNationalLaunchPlusQuantity.setOnClickListener {
            if (binding.tvNationalLaunchQuantity.text.toString() == "0") {
                addToCart.invoke(
                    binding.tvNationalLaunchQuantity,
                    binding.ivNationalLaunchMinusQuantity
                )
            } else {
                updateQuantity.invoke(
                    binding.tvNationalLaunchQuantity,
                    binding.ivNationalLaunchMinusQuantity,
                    binding.ivNationalLaunchPlusQuantity
                )
            }
        }
    }

    /**
     * Example: quantity 3 with maxQuantity 3 shows "3", enables minus and disables plus; quantity
     * 0 disables minus. Plus is disabled only when quantity equals maxQuantity.
     */
    fun updateSmallQuantity(quantity: Int, maxQuantity: Int, plastic: Boolean = false) {
        with(binding) {
            if (plastic) {
                tvSmallPlasticQuantity.text = quantity.toString()
                ivSmallPlasticMinusQuantity.isEnabled = quantity != 0
                ivSmallPlasticPlusQuantity.isEnabled = (quantity != maxQuantity)
            } else {
                tvSmallQuantity.text = quantity.toString()
                ivSmallMinusQuantity.isEnabled = (quantity != 0)
                ivSmallPlusQuantity.isEnabled = (quantity != maxQuantity)
            }
        }
    }

    /**
     * Applies the same text and enablement rules as updateSmallQuantity to the large row.
     */
    fun updateLargeQuantity(quantity: Int, maxQuantity: Int) {
        with(binding) {
            tvLargeQuantity.text = quantity.toString()
            ivLargeMinusQuantity.isEnabled = (quantity != 0)
            ivLargePlusQuantity.isEnabled = (quantity != maxQuantity)
        }
    }

    /**
     * Applies the same text and enablement rules as updateSmallQuantity to the national launch
     * row.
     */
    fun updateNationalLaunchQuantity(quantity: Int, maxQuantity: Int) {
        binding.tvNationalLaunchQuantity.text = quantity.toString()
        binding.ivNationalLaunchMinusQuantity.isEnabled = (quantity != 0)
        binding.ivNationalLaunchPlusQuantity.isEnabled = (quantity != maxQuantity)
    }

    /**
     * Shows the group container and its choose button but not its rows; the rows appear only after
     * the button is tapped or chooseSizeAndQuantity is called.
     */
    fun showChooseButton(plastic: Boolean = false) {
        with(binding) {
            if (plastic) {
                plasticBagsLayout.visibility = View.VISIBLE
                btChoosePlasticSizeAndQuantity.visibility = View.VISIBLE
            } else {
                bagsLayout.visibility = View.VISIBLE
                btChooseSizeAndQuantity.visibility = View.VISIBLE
            }
        }
    }

    /**
     * There is no national launch choose button, so this shows the row directly. It does the same
     * as chooseNationalLaunchSizeAndQuantity.
     */
    fun showNationalLaunchChooseButton() {
        binding.apply {
            nationalLaunchBagsLayout.visibility = View.VISIBLE
            nationalLaunchBagLayout.visibility = View.VISIBLE
        }
    }

    fun showNationalLaunchBagsLayout() {
        binding.nationalLaunchBagsLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the rows without hiding the choose button, so a button that is already visible stays
     * on screen next to them.
     */
    fun chooseSizeAndQuantity(plastic: Boolean = false) {
        with(binding) {
            if (plastic) {
                plasticBagsLayout.visibility = View.VISIBLE
                smallPlasticBagLayout.visibility = View.VISIBLE
            } else {
                bagsLayout.visibility = View.VISIBLE
                smallBagLayout.visibility = View.VISIBLE
                largeBagLayout.visibility = View.VISIBLE
            }
        }
    }

    fun chooseNationalLaunchSizeAndQuantity() {
        binding.apply {
            nationalLaunchBagsLayout.visibility = View.VISIBLE
            nationalLaunchBagLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Works only after initNationalLaunchBagView has enabled the row. If no cart item has that
     * code, it simulates a plus tap; with "0" shown, this reaches the addToCart lambda from
     * setNationalLaunchPlusClickListener. So the order must be init, register listener, then call
     * this.
     */
    fun setNationalLaunchBagToOneByDefault() {
        isNeedToSetNationalLaunchToOneByDefault = true
        if (binding.nationalLaunchBagLayout.isEnabled) {
            // 6185 is the national launch bag product code
            val orderItem =
                Cart.sharedInstance().orderItems.find { it.productCode == 6185 }
            // A matching cart item means the bag is already in the cart, so repeated calls do not
            // add a second one.
            if (orderItem == null) {
                binding.ivNationalLaunchPlusQuantity.performClick()
            }
        }
    }

    /**
     * Follows setNationalLaunchBagToOneByDefault for the small plastic row, and needs initBagView
     * with plastic data and setSmallPlusClickListener to run first.
     */
    fun setSmallPlasticBagToOneByDefault() {
        isNeedToSetPlasticToOneByDefault = true
        if (binding.smallPlasticBagLayout.isEnabled) {
            // 5981 is the small plastic bag product code
            val orderItem =
                Cart.sharedInstance().orderItems.find { it.productCode == 5981 }
            if (orderItem == null) {
                binding.ivSmallPlasticPlusQuantity.performClick()
            }
        }
    }

    /**
     * Hides only the three group containers; rows and choose buttons keep their own visibility, so
     * showing a container again restores what was inside it.
     */
    fun bagsLayoutGone() {
        binding.nationalLaunchBagsLayout.visibility = View.GONE
        binding.plasticBagsLayout.visibility = View.GONE
        binding.bagsLayout.visibility = View.GONE
    }

    /**
     * Restores either the regular or the plastic container; the national launch container has its
     * own method, showNationalLaunchBagsLayout.
     */
    fun bagsLayoutVisible(plastic: Boolean = false) {
        if (plastic)
            binding.plasticBagsLayout.visibility = View.VISIBLE
        else
            binding.bagsLayout.visibility = View.VISIBLE
    }
}
