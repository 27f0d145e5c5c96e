/*
 * Builds a themed bottom sheet dialog that lists single-choice options under an optional title and
 * message. getInstance supplies a fixed style. Construction sets the content view and status bar
 * colour. onCreate fills the header, attaches the nested adapter and applies cancelability. Each
 * row calls its option's callback with that option and then dismisses the sheet.
 */
package com.renvobex.app.ui.bottomsheetdialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvobex.app.R
import com.renvobex.app.dal.models.app.SingleOption
import com.renvobex.app.databinding.BsSingleOptionBinding
import com.renvobex.app.databinding.ItemSingleOptionBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.getContextColor
import com.renvobex.app.utils.jShow

class BSSingleOption(

    context: Context,
    activity: Activity?,
    style : Int,

    val list: List<SingleOption>?,
    val title: String?,
    val message: String?,
    var makeItCancelable : Boolean = true

) : BottomSheetDialog(context,style) {

    /**
     * Assigned in init and passed on to the adapter in onCreate.
     */
    private var mActivity : Activity?
    val binding = BsSingleOptionBinding.inflate(layoutInflater)

    companion object {

        // Creates the sheet with the app's single-option sheet style; cancelable defaults to true.
        @JvmStatic
        fun getInstance(context: Context,
                        activity: Activity?,
                        title: String?,
                        message: String?,
                        list: List<SingleOption>?,
                        isCancelable : Boolean = true
        ) : BSSingleOption {
            return BSSingleOption(context,activity,R.style.ThemeOverlay_App_SingleOptionBottomSheetDialog,list,title,message,isCancelable)
        }
    }


    /**
     * Property initializers and init blocks run in declaration order, so binding is already
     * inflated when it is set as the content view here.
     */
    init {
        setContentView(binding.root)
        mActivity = activity
        val mContext : Context= context
        window?.statusBarColor = mContext.getContextColor(R.color.colorPrimary)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The title and message views are shown and filled only when non-null.
        title?.let {
            jShow(binding.tvHead)
            binding.tvHead.text = title
        }
        message?.let {
            jShow(binding.tvMessage)
            binding.tvMessage.text = message
        }


        val bsGridLayoutManager = LinearLayoutManager(context)

        binding.rvOptions.layoutManager = bsGridLayoutManager
        binding.rvOptions.setHasFixedSize(true)
        binding.rvOptions.adapter = MultipleOptionsAdapter(context, mActivity,list,this)


        // The flag is a var and is read only here, so a change made after construction but before
        // onCreate still takes effect.
        this.setCancelable(makeItCancelable)

    }


    /**
     * Holds the sheet so that a row click can dismiss it.
     */
    class MultipleOptionsAdapter(val context: Context,val activity: Activity?, val list: List<SingleOption>?,private val sheet : BSSingleOption) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return GridViewHolder(AdapterBinding(parent, R.layout.item_single_option))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Any holder that is not a GridViewHolder is left unbound.
            if (holder is GridViewHolder){
                val binding = holder.binding

                // A null list gives a count of zero, so binding is then never reached.
                val option = list?.get(position)

                option?.let { mOption->
                    binding.tvTitle.text = mOption.text

                    // The option's color is resolved as a colour resource id and applied to the
                    // title text.
                    val textColor = ContextCompat.getColor(context, mOption.color)
                    binding.tvTitle.setTextColor(textColor)

                    // The icon appears only when set, tinted to the title colour.
                    mOption.icon?.let { mIcon ->
                        binding.ivIcon.setColorFilter(textColor)
                        jShow(binding.ivIcon)
                        binding.ivIcon.setImageResource(mIcon)
                    }

                    // The option's callback runs before the sheet is dismissed.
                    binding.parentLayout.setOnClickListener {
                        mOption.singleOptionCallback.getSingleOptionCall(mOption)
                        sheet.dismiss()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return list?.size ?: 0
        }

        inner class GridViewHolder(val binding : ItemSingleOptionBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
