/*
 * Shows a row of tappable star icons in a horizontal RecyclerView and keeps the chosen rating. The
 * constructor reads the star count, size and tint from XML attributes, inflates the binding, then
 * builds the adapter with this bar as its callback. The adapter holds the rating and the freeze
 * flag, redraws the stars, and reports taps to the bar. The bar passes those taps on to the
 * callback registered with setJRatingCallBack. initView must run before initRecycler, because
 * initRecycler uses binding.rvStars.
 */
package com.renvobex.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.databinding.JRatingBarViewBinding

class JRatingBar : ConstraintLayout, JRatingCallBack {

    var stars: Int = 0
    var starHeight: Float = 0F
    var starWidth: Float = 0F
    /**
     * Holds a color resource id, not a resolved color; null means the stars are not tinted.
     */
    var starColor: Int? = null
    lateinit var binding: JRatingBarViewBinding
    lateinit var mContext: Context
    lateinit var adapter: JRatingAdapter
    private var otherCallBack: JRatingCallBack? = null

    /**
     * This is the only constructor, so the view can only be built from XML with attributes.
     * Missing attributes give 5 stars and a size of 0.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.JRatingBar, 0, 0)

        try {
            // indices into R.styleable.JRatingBar: 0 stars, 1 star color, 2 star height, 3 star width
            stars = a.getInt(0, 5)

            // getDimension returns pixels; onCreateViewHolder truncates them with toInt and uses
            // them as the image's width and height.
            starHeight = a.getDimension(2, 0f)
            starWidth = a.getDimension(3, 0f)

            // starColor is set only when the attribute is present; onBindViewHolder resolves the
            // id with ContextCompat.getColor.
            if (a.hasValue(1)) {

                val v = a.getResourceId(1, 0)
                starColor = v
            }
        } finally {
            // The finally block recycles the TypedArray even if reading an attribute throws.
            a.recycle()
        }
        initView()
        initRecycler()
    }

    private fun initView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = JRatingBarViewBinding.inflate(inflater)
        addView(binding.root)
    }

    /**
     * The flag only stops taps from changing the rating; setJRating still works while frozen.
     */
    fun freezeRating(freeze: Boolean) {
        adapter.setFreeze(freeze)
    }

    fun getRating(): Int {
        return adapter.getRating()
    }

    fun setJRating(rating: Int) {
        adapter.setRating(rating)
    }

    /**
     * Unlike setJRating, this calls the registered callback's onChangeRating and then
     * onSameRating, with the same value, whether or not the rating changed.
     */
    fun setJRatingWithCallBack(rating: Int) {
        adapter.setRating(rating)
        otherCallBack?.onChangeRating(rating)
        otherCallBack?.onSameRating(rating)
    }

    fun setJRatingCallBack(callBack: JRatingCallBack) {
        otherCallBack = callBack
    }

    /**
     * The adapter calls this and the next method on each tap. With no registered callback, the tap
     * still changes the rating but nobody is told.
     */
    override fun onSameRating(star: Int) {
        otherCallBack?.onSameRating(star)
    }

    override fun onChangeRating(star: Int) {
        otherCallBack?.onChangeRating(star)
    }

    private fun initRecycler() {
        binding.rvStars.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        adapter =
            JRatingAdapter(stars, starHeight, starWidth, this, starColor, mContext)
        binding.rvStars.adapter = adapter
    }

    /**
     * getItemCount returns stars, so there is one item per star. An item is drawn filled when its
     * position is below the rating.
     */
    class JRatingAdapter(
        val stars: Int = 0,
        private val star_height: Float = 0F,
        private val star_width: Float = 0F,
        private val callBack: JRatingCallBack? = null,
        private val starColor: Int? = null,
        private val mContext: Context
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The rating is a count of filled stars starting at 1; 0 fills none.
         */
        private var jrating = 0
        private var freeze = false

        fun getRating(): Int {
            return jrating
        }

        /**
         * The value is not range-checked. notifyDataSetChanged rebinds every star, which redraws
         * the icons and replaces the click listeners.
         */
        fun setRating(r: Int) {
            jrating = r
            this.notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_j_rating_star_item,
                parent,
                false
            )
            val img = view.findViewById<AppCompatImageView>(R.id.iv_j_star)
            img.run {
                val params = layoutParams.apply {
                    width = star_width.toInt()
                    height = star_height.toInt()
                }
                layoutParams = params
            }
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MyViewHolder) {
                val img = holder.view.findViewById<AppCompatImageView>(R.id.iv_j_star)
                img.run {
                    starColor?.let {
                        setColorFilter(ContextCompat.getColor(mContext, it))
                    }

                    // Example: with a rating of 3 and 5 stars, positions 0 to 2 pass 3-1 >=
                    // position and are filled, and positions 3 and 4 show the outline.
                    setImageResource(
                        if (jrating - 1 >= position)
                            R.drawable.ic_baseline_star_24
                        else R.drawable.ic_baseline_star_outline_24

                    )

                    // A click listener is set only when a callback exists.
                    callBack?.let { listener ->
                        setOnClickListener {
                            // freeze is read at the moment of the tap, not when the star was
                            // bound.
                            if (freeze) return@setOnClickListener
                            // Tapping position 4 when the rating is 2 sets the rating to 5 and
                            // reports onChangeRating(5). Tapping position 1 when the rating is 2
                            // reports onSameRating(2) with no change.
                            if (position != jrating - 1) {
                                setRating(position + 1)
                                listener.onChangeRating(jrating)
                            } else listener.onSameRating(jrating)
                        }
                    }


                }
            }
        }

        override fun getItemCount(): Int {
            return stars
        }

        fun setFreeze(freeze: Boolean) {
            this.freeze = freeze
            notifyDataSetChanged()
        }

        class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    }
}
