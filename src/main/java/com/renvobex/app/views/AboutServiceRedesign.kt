/*
 * A compound view that shows a service banner, an about text whose "Read more" tail opens a bottom
 * sheet, and optionally a profiles list. The XML constructor reads the attributes and inflates the
 * layout. setInformation must follow, because it supplies the activity that the link, the sheet
 * and the list adapter rely on.
 */
package com.renvobex.app.views

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.renvobex.app.R
import com.renvobex.app.adapters.ProfilesAdapter
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.databinding.LayoutAboutServiceRedesignBinding
import com.renvobex.app.ui.bottomsheetdialogfragment.ReadMoreBottomSheet
import com.renvobex.app.utils.EFFJava
import com.renvobex.app.utils.setJVisibility

class AboutServiceRedesign : ConstraintLayout {
    var binding: LayoutAboutServiceRedesignBinding? = null
    /**
     * Read from styleable index 1; decides whether the profiles heading and list are shown and
     * whether an adapter is attached.
     */
    var show_list: Boolean = false
    private var adapter: ProfilesAdapter? = null
    var header_title: String = ""
    var mActivity: AppCompatActivity? = null
    val mContext: Context

    /**
     * Only the XML constructor calls makeViews, so here binding stays null and every binding?.
     * call below has no effect.
     */
    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.AboutServiceRedesign, 0, 0)
        try {
            // Index 0 is the header title, falling back to "--" when unset; the finally block
            // recycles the TypedArray even if reading throws.
            show_list = attributes.getBoolean(1, false)
            header_title = attributes.getString(0) ?: "--"
        } finally {
            attributes.recycle()
        }
        makeViews()
    }

    private fun makeViews() {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_about_service_redesign, this, false)
        binding?.tvProfilesHeading?.text = header_title
        this.addView(binding?.root)
        showListController()
    }

    fun setInformation(activity: AppCompatActivity, banner_id: Int, about_id: Int, supportedService: SupportedService?, aboutHeaderText: String?, readMoreHeaderText: String?) {
        mActivity = activity
        binding?.iv?.setImageResource(banner_id)
        binding?.tvAboutService?.text = aboutHeaderText
        aboutSpanText(mActivity?.getString(about_id), supportedService, readMoreHeaderText)
        val metrix = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrix)
        // The screen width in pixels is stored on ProfilesAdapter before any adapter is created
        // here.
        ProfilesAdapter.Width = metrix.widthPixels
        if (show_list) {
            // Replaces the adapter made during construction, which was built while mActivity was
            // still null.
            adapter = ProfilesAdapter(mContext, mActivity)
            binding?.rvProfiles?.adapter = adapter
        }
    }

    private fun aboutSpanText(details: String?, supportedService: SupportedService?, readMoreHeaderText: String?) {
        details?.let {
            val spannableString = SpannableString(it)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (context == null) return
                    // Clicks do nothing when no SupportedService was passed; otherwise the sheet
                    // opens with a fade transition.
                    supportedService?.run {
                        openReadMoreSheet(readMoreHeaderText ?: "", supportedService)
                        mActivity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(context, R.color.colorPrimaryDark)
                }
            }
            // Expects details to contain "Read more": the span runs from that phrase to just
            // before the final character, so for a text ending "Read more." the period stays
            // unlinked.
            spannableString.setSpan(clickableSpan, details.indexOf("Read more"), details.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.tvAboutReadMore?.text = spannableString
            // LinkMovementMethod routes touches to the ClickableSpan; without it the link would
            // not respond.
            binding?.tvAboutReadMore?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun openReadMoreSheet(aboutHeaderText: String, supportedService: SupportedService) {
        // The sheet receives the service and header under the keys SUPPORTED_SERVICE and
        // HEADER_TEXT; nothing opens while mActivity is null.
        val mBundle = Bundle().apply {
            putParcelable("SUPPORTED_SERVICE", supportedService)
            putString("HEADER_TEXT", aboutHeaderText)
        }
        mActivity?.let {
            EFFJava.openBottomSheetDialogFragment(ReadMoreBottomSheet(), it.supportFragmentManager, mBundle)
        }
    }

    /**
     * Hides both the heading and the list when show_list is false, leaving only the banner and
     * about text.
     */
    private fun showListController() {
        binding?.let {
            it.tvProfilesHeading.setJVisibility(show_list)
            it.rvProfiles.setJVisibility(show_list)
        }
        if (show_list) {
            adapter = ProfilesAdapter(mContext, mActivity)
            binding?.rvProfiles?.adapter = adapter
        }
    }
}
