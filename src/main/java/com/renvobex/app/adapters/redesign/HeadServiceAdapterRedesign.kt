/*
 * Drives a home screen list whose items are mixed objects, picking a row layout for each item from
 * its type and position. getItemViewType returns a layout id, onCreateViewHolder inflates the
 * matching holder from that id, and onBindViewHolder dispatches on the holder's class. The top
 * header row ties flows to the given lifecycle, runs a looping banner carousel with dots and shows
 * a four-column category grid. The two horizontal rows install a touch listener that keeps
 * sideways swipes in the inner list and passes some vertical drags to the outer list. Each holder
 * type reads its item out of the shared list.
 */
package com.renvobex.app.adapters.redesign

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager2.widget.ViewPager2
import com.jakewharton.rxbinding4.view.clicks
import com.renvobex.app.R
import com.renvobex.app.activities.ElasticSearchActivity
import com.renvobex.app.adapters.DotsAdapter
import com.renvobex.app.adapters.PromotionViewPagerAdapter1
import com.renvobex.app.callbacks.ServiceItemCallback
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.dal.models.outcomes.HeadService
import com.renvobex.app.dal.models.outcomes.Profile
import com.renvobex.app.databinding.ItemBookAgainHeadBinding
import com.renvobex.app.databinding.ItemHorizontalServicesBinding
import com.renvobex.app.databinding.ItemLayoutTestJerksBinding
import com.renvobex.app.databinding.ItemLookingForMoreBinding
import com.renvobex.app.databinding.ItemTopHeaderLayoutBinding
import com.renvobex.app.fragments.redesign.SeeAllServicesFragment
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.ui.bottomsheetdialogfragment.ReadMoreBottomSheet
import com.renvobex.app.ui.home.HomeFragmentViewModel
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.EFFJava
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.app.ServicesUtil
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.numberFormatComa
import com.renvobex.app.utils.setJVisibility
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class HeadServiceAdapterRedesign(
    private val activity: FragmentActivity,
    private val context: Context,
    list: List<Any>,
    private val mListener: ServiceItemCallback?,
    var layout: Int,
    private var promotionViewPagerAdapter1: PromotionViewPagerAdapter1,
    var lifecycle: Lifecycle,
    var updateNames: MutableStateFlow<Boolean>,
    var homeFragmentViewModel: HomeFragmentViewModel,
    var updateSmilesPointsFlow: MutableStateFlow<Int>,
    var updateSmilesLoadingFlow: MutableStateFlow<Boolean?>,
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Nullable so that updateList(null) empties the adapter: getItemCount then returns 0 and the
     * list?.let guards in binding do nothing.
     */
    private var list: List<Any>? = list
    /**
     * Stays null until setLookingForMoreClick is called; until then a tap on the looking-for-more
     * row does nothing.
     */
    private var lookingForMoreClick: (() -> Unit)? = null

    fun setLookingForMoreClick(click: () -> Unit) {
        lookingForMoreClick = click
    }

    /**
     * Swaps the reference and redraws every row, so each visible holder is bound again and any
     * row's type may change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<Any>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): ViewHolder {
        return when (viewType) {
            R.layout.item_book_again_head -> {
                val binding = parent.AdapterBinding(viewType) as ItemBookAgainHeadBinding
                BookAgainHeadViewHolder(binding)
            }

            R.layout.item_looking_for_more -> {
                val binding = parent.AdapterBinding(viewType) as ItemLookingForMoreBinding
                LookingForMoreVH(binding)
            }

            R.layout.item_top_header_layout -> {
                val binding = parent.AdapterBinding(viewType) as ItemTopHeaderLayoutBinding
                TopHeadViewHolder(binding)
            }

            else -> {
                // Any layout id not matched above gets the horizontal services holder, which is
                // the id returned for HeadService items.
                val binding = parent.AdapterBinding(viewType) as ItemHorizontalServicesBinding
                HorizontalViewHolder(binding, this)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is FullScreenViewHolder -> {

                list?.let {
                    // The cast holds only if getItemViewType gave this position the horizontal
                    // layout, which it does for every HeadService element.
                    holder.bindIt(it[position] as HeadService)
                }

            }

            is HorizontalViewHolder -> {

                list?.let {
                    holder.bindIt(it[position] as HeadService)
                }

            }

            is BookAgainHeadViewHolder -> {
                // The raw element is passed on; the holder itself checks that it is a list.
                holder.bindIt(list?.get(position), activity)
            }

            is TopHeadViewHolder -> {
                try {
                    val binding = holder.binding
                    // A recycled header holder still has collectors from its previous bind;
                    // cancelling them first stops old jobs from writing into views that are now
                    // bound again.
                    holder.jobs.forEach { it.cancel() }
                    holder.jobs.clear()
                    // STARTED means name updates are only applied while the screen is visible; the
                    // job is launched in the lifecycle's scope, so it also ends when that
                    // lifecycle is destroyed.
                    holder.jobs += updateNames.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .onEach {
                            val profile = Preferences.getObject(
                                "USER_PROFILE",
                                Profile::class.java
                            )
                            // The smiles block is hidden first, so with no saved profile it stays
                            // hidden and the greeting is left as it was.
                            binding.lytWelcomeBox.findViewById<View>(R.id.smiles_layout).jHide()
                            profile?.let { profile ->
                                binding.lytWelcomeBox.findViewById<TextView>(R.id.tvHello).text =
                                    "${context.getString(R.string.hello)} ${profile.firstName},"
                                binding.lytWelcomeBox.findViewById<View>(R.id.smiles_layout)
                                    .setJVisibility(profile.isSmiles_profile_exists)

                                // The banner adapter is refreshed together with the name, after
                                // each profile-based update.
                                promotionViewPagerAdapter1.updateView()
                            }
                        }.launchIn(lifecycle.coroutineScope)

                    // Unlike the name updates, the smiles flows collect from CREATED, so they keep
                    // updating while the screen is stopped but not destroyed. The shimmer and the
                    // smiles block are always shown opposite to each other; null (no request yet) changes nothing.
                    holder.jobs += updateSmilesLoadingFlow.filterNotNull().flowWithLifecycle(
                        this@HeadServiceAdapterRedesign.lifecycle, Lifecycle.State.CREATED
                    ).onEach {
                        binding.lytWelcomeBox.findViewById<View>(R.id.shimmerEffect)
                            .setJVisibility(it)
                        binding.lytWelcomeBox.findViewById<View>(R.id.smiles_layout).setJVisibility(
                            !it
                        )
                    }.launchIn(lifecycle.coroutineScope)
                    holder.jobs += updateSmilesPointsFlow.flowWithLifecycle(
                        this@HeadServiceAdapterRedesign.lifecycle, Lifecycle.State.CREATED
                    ).onEach {
                        // If numberFormatComa yields null, "0" is shown instead. The shimmer copy
                        // gets the same text, so it matches the number that appears when loading
                        // ends.
                        binding.lytWelcomeBox.findViewById<TextView>(R.id.tv_smile_points).text =
                            "${it.toString().numberFormatComa() ?: "0"} Pts"
                        binding.lytWelcomeBox.findViewById<TextView>(R.id.tv_smile_points_shimmer).text =
                            "${it.toString().numberFormatComa() ?: "0"} Pts"
                    }.launchIn(lifecycle.coroutineScope)

                    // Banner count used for the loop bounds below; the carousel math assumes it
                    // equals the page count of promotionViewPagerAdapter1.
                    val size = ServiceProvider.getBannerDataList().size

                    val viewPager =
                        binding.lytWelcomeBox.findViewById<ViewPager2>(R.id.viewPager)
                    val box = binding.lytWelcomeBox.findViewById<LinearLayout>(R.id.elasticSearchBox)
                    val rvDot = binding.lytWelcomeBox.findViewById<RecyclerView>(R.id.rv_dot)

                    box.setOnClickListener {
                        ElasticSearchActivity.start(activity)
                    }


                    // Setup ViewPager2

                    viewPager.setJVisibility(!ServicesUtil.isSaudiCity())
                    // The carousel, the search box and the dots are hidden together when
                    // ServicesUtil.isSaudiCity() is true.
                    box.setJVisibility(!ServicesUtil.isSaudiCity())
                    rvDot.setJVisibility(!ServicesUtil.isSaudiCity())


                    // With clipToPadding off, the 100 px of right padding lets the next page show
                    // at the edge, and offscreenPageLimit 1 keeps that neighbour page built.
                    viewPager.setPadding(0, 0, 100, 0)
                    viewPager.clipToPadding = false
                    viewPager.clipChildren = false
                    viewPager.offscreenPageLimit = 1
                    viewPager.adapter = promotionViewPagerAdapter1


                    // A new dots adapter is built on every bind; the page callback below captures
                    // this instance.
                    val dotsAdapter = DotsAdapter(1,context, size, viewPager)
                    rvDot.adapter = dotsAdapter

                    // Auto-slide logic
                    holder.jobs += homeFragmentViewModel.runPromo.flowWithLifecycle(
                        this@HeadServiceAdapterRedesign.lifecycle, Lifecycle.State.STARTED
                    ).onEach {
                        val currentItem = viewPager.currentItem
                        // Example with size 5: from page 3 the carousel moves to 4, and from page
                        // 4 it goes to 1, not 0.
                        val nextItem = if (currentItem < size - 1) currentItem + 1 else 1 // Skip clones
                        viewPager.setCurrentItem(
                            nextItem, true

                        )
                    }.launchIn(lifecycle.coroutineScope)


                    // Add page change callback for dots
                    var currentPage = 0
                    // Removes the callback registered on the previous bind, so callbacks do not
                    // pile up on the same pager as the holder is reused.
                    holder.pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
                    val pageCallback = object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // currentPage is a local captured by this callback; it records the
                            // last selected page so the idle check below knows where the pager
                            // stopped.
                            currentPage = position
                            dotsAdapter.updateSelection(currentPage)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            // The jump waits for SCROLL_STATE_IDLE so it does not cut into a swipe
                            // or the animated auto-slide.
                            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                                if (currentPage == 0) { // Last Item
                                    // Example with size 5: stopping on page 0 jumps without
                                    // animation to page 3, and stopping on page 4 jumps to page 1,
                                    // so the ends behave as a seamless loop.
                                    viewPager.setCurrentItem(size - 2, false)
                                } else if (currentPage == size - 1) { // First Item
                                    viewPager.setCurrentItem(1, false)
                                }
                            }
                        }
                    }
                    holder.pageCallback = pageCallback
                    viewPager.registerOnPageChangeCallback(pageCallback)
                    // Starts on page 1, the first page the loop logic treats as real content.
                    viewPager.setCurrentItem(1, false)

                    val categoryRecycler = binding.lytWelcomeBox.findViewById<RecyclerView>(R.id.rvServicesCategory)
                    // Four columns, vertical; a fresh GridServiceCategoryAdapter is attached on
                    // each bind.
                    categoryRecycler.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
                    categoryRecycler.adapter = GridServiceCategoryAdapter(context, activity)


                    binding.lytWelcomeBox.findViewById<TextView>(R.id.tvSeeAll).setOnClickListener {
                        SeeAllServicesFragment.getInstance(8).show(activity.supportFragmentManager, "")
                    }


                } catch (e: Exception) {
                    // Any exception while wiring the header is logged and swallowed, and the steps
                    // after the throwing line are skipped for this bind.
                    LOGGER.log(this, e)
                }
            }

            is LookingForMoreVH -> {
                // Each bind sets up a new click subscription on this row.
                holder.onBind()
            }
        }

    }

    /**
     * Checks run in order, so an element's type wins over its position. Example with a list of
     * four elements [x, HeadService, ArrayList, y]: 0 gives the top header, 1 the horizontal row,
     * 2 book-again, and 3 looking-for-more as the last item.
     */
    override fun getItemViewType(position: Int): Int {
        list?.let {
            return when {
                it[position] is HeadService -> {
                    R.layout.item_horizontal_services
                }

                it[position] is ArrayList<*> -> {
                    R.layout.item_book_again_head
                }

                (position == 0) -> {
                    R.layout.item_top_header_layout
                }

                (position == (it.size - 1)) -> {
                    R.layout.item_looking_for_more
                }

                else -> R.layout.item_top_header_layout
            }
        }
        // Reached only when the list is null, a case where getItemCount reports no items.
        return R.layout.item_top_header_layout
    }

    override fun getItemCount(): Int {
        return if (null != list) list!!.size else 0
    }

    inner class FullScreenViewHolder(
        val binding: ItemLayoutTestJerksBinding,
        val adapter: HeadServiceAdapterRedesign,
    ) : ViewHolder(binding.root) {

        fun bindIt(hService: HeadService?) {

            hService?.let { hService ->

                binding.ivImage.setOnClickListener {
                    // Only the first entry of supportedServiceList is reported, cast to
                    // SupportedService.
                    mListener?.onListFragmentInteraction(hService.supportedServiceList[0] as SupportedService)
                }

            }
        }

    }

    inner class TopHeadViewHolder(val binding: ItemTopHeaderLayoutBinding) : ViewHolder(binding.root) {
        /**
         * Collectors started in onBindViewHolder; the adapter cancels and clears them at the start
         * of each bind of this holder.
         */
        val jobs = mutableListOf<Job>()
        /**
         * Kept so the next bind can unregister it from the pager before adding a new one.
         */
        var pageCallback: ViewPager2.OnPageChangeCallback? = null
    }

    inner class LookingForMoreVH(val binding: ItemLookingForMoreBinding) : ViewHolder(binding.root) {
        fun onBind() {

            val lytLookingForSomething = binding.lytLookingForSomething

            // throttleFirst passes the first tap and drops further taps for 1500 ms, so quick
            // double taps run the callback once.
            lytLookingForSomething.clicks().throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe {
                    lookingForMoreClick?.invoke()
                }

        }
    }

    inner class HorizontalViewHolder(
        val binding: ItemHorizontalServicesBinding,
        val adapter: HeadServiceAdapterRedesign
    ) : ViewHolder(binding.root) {
        /**
         * Guards against adding a second touch listener when this holder is bound again for
         * another item.
         */
        private var touchListenerAdded = false

        fun bindIt(hService: HeadService?) {

            hService?.let { hService ->
                binding.tvName.text = hService.name

                // Only the touch listener is guarded; the title, layout manager and adapter below
                // are set on every bind.
                if (!touchListenerAdded) binding.rvServices1.addOnItemTouchListener(object :
                    RecyclerView.SimpleOnItemTouchListener() {
                    var initialX = 0f
                    var initialY = 0f
                    override fun onInterceptTouchEvent(
                        rv: androidx.recyclerview.widget.RecyclerView,
                        e: MotionEvent
                    ): Boolean {
                        when (e.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Claiming the gesture on touch-down keeps parent scrolling from
                                // taking a horizontal swipe meant for the row.
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                                initialX = e.rawX
                                initialY = e.rawY
                            }

                            MotionEvent.ACTION_MOVE -> {
                                val deltaX: Float = abs(e.rawX - initialX)
                                val deltaY: Float = abs(e.rawY - initialY)
                                if (deltaY > deltaX) {
                                    // The parent regains the gesture only when vertical movement
                                    // exceeds horizontal by less than 120 px. Example: deltaX 10,
                                    // deltaY 50 gives 40, so the parent may scroll; deltaX 10,
                                    // deltaY 200 gives 190 and the row keeps it.
                                    if (abs(deltaY - deltaX) < 120) {
                                        rv.parent.requestDisallowInterceptTouchEvent(false)
                                    }
                                }
                            }
                        }
                        // The listener never consumes events itself; it only changes whether the
                        // parent may intercept.
                        return super.onInterceptTouchEvent(rv, e)
                    }

                })

                touchListenerAdded = true

                // A new layout manager and adapter are created per bind, so the row always shows
                // the bound item's supportedServiceList.
                binding.rvServices1.apply {
                    layoutManager = LinearLayoutManager(
                        this@HeadServiceAdapterRedesign.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    adapter = HorizontalSubServicesAdapter(
                        this@HeadServiceAdapterRedesign.context,
                        hService.supportedServiceList,
                        mListener
                    )
                }
            }
        }
    }

    inner class BookAgainHeadViewHolder(val binding: ItemBookAgainHeadBinding) :
        ViewHolder(binding.root) {
        /**
         * Same one-listener guard as the horizontal row; here it also covers only the touch
         * listener, not the click handler or adapter.
         */
        private var touchListenerAdded = false

        fun bindIt(listItem: Any?, activity: FragmentActivity?) {

            listItem?.let {
                // getItemViewType gives this layout to ArrayList elements, which pass this
                // MutableList check; any other element leaves the row unbound.
                if (it is MutableList<*>) {

                    if (!touchListenerAdded) binding.rvServices.addOnItemTouchListener(object :
                        RecyclerView.SimpleOnItemTouchListener() {
                        var initialX = 0f
                        var initialY = 0f
                        override fun onInterceptTouchEvent(
                            rv: androidx.recyclerview.widget.RecyclerView,
                            e: MotionEvent
                        ): Boolean {
                            when (e.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    // Same rule as the horizontal row: claim the touch on down,
                                    // then on a move release it to the parent when vertical
                                    // movement beats horizontal by under 120 px.
                                    rv.parent.requestDisallowInterceptTouchEvent(true)
                                    initialX = e.rawX
                                    initialY = e.rawY
                                }

                                MotionEvent.ACTION_MOVE -> {
                                    val deltaX: Float = abs(e.rawX - initialX)
                                    val deltaY: Float = abs(e.rawY - initialY)
                                    if (deltaY > deltaX) {
                                        if (abs(deltaY - deltaX) < 120) {
                                            rv.parent.requestDisallowInterceptTouchEvent(false)
                                        }
                                    }
                                }
                            }
                            return super.onInterceptTouchEvent(rv, e)
                        }


                    })

                    // The click handler is set again on each bind; it opens ReadMoreBottomSheet
                    // with the header text in the bundle, and does nothing when activity or its
                    // fragment manager is null.
                    binding.tvSeeAll.setOnClickListener {
                        val b = Bundle()
                        b.putString("HEADER_TEXT", "How it works:")
                        activity?.supportFragmentManager?.let { it1 ->
                            EFFJava.openBottomSheetDialogFragment(
                                ReadMoreBottomSheet(
                                ), it1, b
                            )
                        }
                    }

                    touchListenerAdded = true

                    binding.rvServices.apply {
                        layoutManager = LinearLayoutManager(
                            this@HeadServiceAdapterRedesign.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        // The unchecked cast passes the element itself, not a copy, to
                        // BookAgainHomeAdapter.
                        adapter = BookAgainHomeAdapter(
                            it as MutableList<Any>,
                            this@HeadServiceAdapterRedesign.context,
                            this@HeadServiceAdapterRedesign.activity,
                        )
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        var width = 0
    }
}
