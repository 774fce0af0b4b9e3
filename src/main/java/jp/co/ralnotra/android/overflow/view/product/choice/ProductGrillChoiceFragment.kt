/*
 * Shows a bottom dialog listing grill products in a RecyclerView, where the user toggles products
 * on and off and then gets the chosen list back through a Callback. The companion show builds the
 * fragment, flattens both product lists and the position into its arguments, and stores the
 * callback on the instance. onViewCreated reads the lists back, builds the adapter and wires the
 * buttons. Each ViewHolder edits the shared selectedGrillItems list directly, and Done passes that
 * same list to onDoneButtonClick before dismissing.
 */
package jp.co.ralnotra.android.overflow.view.product.choice

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentProductGrillChoiceBinding
import jp.co.ralnotra.android.databinding.ItemGrillChoiceBinding
import jp.co.ralnotra.android.mds.BottomDialog
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter

class ProductGrillChoiceFragment : BottomDialog() {
    /**
     * Set in onCreateView and used in onViewCreated, so it must not be read before the view
     * exists.
     */
    lateinit var binding: FragmentProductGrillChoiceBinding
    private lateinit var adapter: BaseAdapter
    /**
     * Set only by show and never written to the arguments, so a fragment built any other way has
     * no callback and every callback call is skipped.
     */
    private var callBack: Callback? = null
    /**
     * Never changed inside the dialog; it is read from the arguments and handed back unchanged to
     * onDoneButtonClick.
     */
    private var selectedPosition = 0
    private var grillItems: ArrayList<Product> = ArrayList()
    /**
     * Mutated in place by the row click handlers; Done passes this same list, not a copy, to the
     * callback.
     */
    private var selectedGrillItems: ArrayList<Product> = ArrayList()

    private fun initAdapter(){
        // getItemCount and onBindViewHolder read the fragment's grillItems field when they are
        // called, so they see the list loaded in onViewCreated.
        adapter = object : BaseAdapter() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val binding = DataBindingUtil.inflate<ItemGrillChoiceBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_grill_choice,
                    parent,
                    false
                )
                return ViewHolder(binding)
            }

            override fun getItemCount(): Int {
                return grillItems.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val itemProductChoice = grillItems[position]
                // The cast holds because onCreateViewHolder creates only ViewHolder, whatever the
                // view type.
                val itemBinding = holder as ViewHolder
                itemBinding.bind(itemProductChoice)
            }
        }
    }
    override fun isHeightWrapContent(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentProductGrillChoiceBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the Done and close buttons, so after Done the caller
        // gets onDoneButtonClick followed by onDialogDismiss.
        callBack?.onDialogDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        grillItems = getFromBundle("grillItems", arguments)
        selectedGrillItems = getFromBundle("selectedGrillItems", arguments)
        // Missing arguments or a missing position key both yield 0.
        selectedPosition = arguments?.getInt("position") ?: 0

        initAdapter()

        binding.apply {
            grillItemChoice.adapter = adapter

            //Done button
            doneButton.setOnClickListener {
                callBack?.onDoneButtonClick(selectedGrillItems, selectedPosition)
                dismissAllowingStateLoss()
            }

            //X button
            closeBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    inner class ViewHolder(private val itemBinding: ItemGrillChoiceBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * One per holder; bind overwrites its values each time a recycled holder shows a different
         * product.
         */
        private val itemViewModel = ProductGrillChoiceViewModel()

        private fun addOrRemoveSelectedGrillItems(productChoice: Product) {
            // Toggles by code: if no selected product has this code, it is added, otherwise it is
            // removed, so clicking the same row twice adds and then removes it.
            val selectItem = selectedGrillItems.find {
                it.code == productChoice.code
            }
            if (selectItem == null) {
                selectedGrillItems.add(productChoice)
            } else {
                selectedGrillItems.remove(productChoice)
            }
        }

        private fun onItemClicked(productChoice: Product) {
            // Out-of-stock rows ignore clicks, so their selection can only come from the
            // selectedGrillItems passed in.
            if (productChoice.isOutOfStock) {
                return
            }
            addOrRemoveSelectedGrillItems(productChoice)
            // Refreshes only this row's indicator and background; the adapter is not notified.
            setItemSelectState(productChoice)
        }
        private fun setItemSelectState(productChoice: Product) {
            val selectItem = selectedGrillItems.find {
                it.code == productChoice.code
            }
            val isSelected = selectItem != null
            if (isSelected) {
                itemBinding.productChoiceSelect.visibility = View.VISIBLE
            } else {
                itemBinding.productChoiceSelect.visibility = View.GONE
            }
            itemBinding.grillItem.setBackgroundResource(
                if(isSelected){
                    R.drawable.shape_procuct_choice_item_bg_sel
                }else{
                    R.drawable.shape_procuct_choice_item_bg
                }
            )
        }
        fun bind(itemProductChoice: Product) {
            itemViewModel.bind(itemProductChoice)
            itemBinding.vm = itemViewModel
            itemBinding.productChoiceItem.setOnClickListener {
                onItemClicked(itemProductChoice)
            }
            itemBinding.grillItem.visibility = View.VISIBLE

            // Called on every bind because holders are recycled and would otherwise keep the
            // previous product's selected look.
            setItemSelectState(itemProductChoice)

            // Both branches set alpha for the same recycling reason, and mutate gives this view
            // its own drawable so the alpha of 127 does not reach other views sharing that
            // background.
            if(itemProductChoice.isOutOfStock) {
                itemBinding.productChoiceItem.getBackground()
                    .mutate().setAlpha(127);
            }else{
                itemBinding.productChoiceItem.getBackground()
                    .mutate().setAlpha(255);
            }
        }
    }

    interface Callback {
        fun onDoneButtonClick(selectedGrillItems: List<Product>, position: Int)
        fun onDialogDismiss()
    }

    companion object {
        private fun createBundle(
            grillItems: List<Product>?,
            selectedGrillItems: List<Product>?,
            position: Int
        ): Bundle {
            return Bundle().apply {
                putIntoBundle("grillItems", grillItems, this)
                putIntoBundle("selectedGrillItems", selectedGrillItems, this)
                putInt("position", position)
            }
        }

        /**
         * Reads back the layout written by putIntoBundle; a null bundle or a missing size key
         * gives size 0 and an empty list, and null entries are skipped.
         */
        private fun getFromBundle(keyPrefix: String, bundle: Bundle?): ArrayList<Product> {
            val results = ArrayList<Product>()
            bundle?.let {
                val size = it.getInt("$keyPrefix-size")
                repeat(size) { i ->
                    val newItem = it.getSerializable("$keyPrefix-$i") as Product?
                    newItem?.let { productChoice ->
                        results.add(productChoice)
                    }
                }
            }
            return results
        }

        /**
         * Flattens the list into indexed keys: two items under prefix grillItems become
         * grillItems-size = 2, grillItems-0 and grillItems-1. A null list writes no keys at all.
         */
        private fun putIntoBundle(keyPrefix: String, items: List<Product>?, bundle: Bundle) {
            items?.let {
                bundle.putInt("$keyPrefix-size", items.count())
                items.forEachIndexed { i, option ->
                    bundle.putSerializable("$keyPrefix-$i", option)
                }
            }
        }

        fun show(
            fragmentManager: FragmentManager?,
            position: Int,
            grillItems: List<Product>?,
            selectedGrillItems: List<Product>?,
            callBack: Callback
        ) {
            ProductGrillChoiceFragment().apply {
                arguments = createBundle(grillItems, selectedGrillItems, position)
                this.callBack = callBack
            }.run {
                // With a null fragmentManager the fragment is built but never shown, and no
                // callback fires.
                fragmentManager?.let {
                    show(it)
                }
            }
        }
    }
}
