/*
 * Lists the signed-in user's group channels and keeps that list current. onCreateView builds the
 * adapter, calls its load(), and wires row taps to enterGroupChannel and the swipe gesture to
 * refreshChannelList. onResume runs refreshChannelList, which queries one page of channels and
 * hands it to the adapter. showEmptyState then hides the progress view and shows the empty text
 * when the adapter has no rows. onPause calls the adapter's save(), the counterpart of the load()
 * made at view creation.
 */
package com.renvobex.app.sendbirdgroupchannel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.R
import com.renvobex.app.dal.network.ConnectionManager
import com.renvobex.app.databinding.FragmentGroupChannelListBinding
import com.renvobex.app.fragments.LoginBoundFragment
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.setJVisibility
import com.sendbird.android.GroupChannel

/**
 * The user's group channels inside GroupChannelActivity. Tapping one opens its GroupChatFragment
 * in the activity's container, on top of this list.
 */
class GroupChannelListFragment : LoginBoundFragment() {
    lateinit var binding: FragmentGroupChannelListBinding
    private var mChannelListAdapter: GroupChannelListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroupChannelListBinding.inflate(inflater, container, false)
        mChannelListAdapter = GroupChannelListAdapter(activity)
        // load() runs before the adapter is attached and before onResume's query sets a new list.
        mChannelListAdapter!!.load()
        mChannelListAdapter!!.setOnItemClickListener(object : GroupChannelListAdapter.OnItemClickListener {
            override fun onItemClick(channel: GroupChannel) {
                enterGroupChannel(channel.url)
            }
        })
        binding.rvChatList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChatList.adapter = mChannelListAdapter
        binding.swipeRefresh.setOnRefreshListener { refreshChannelList() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume means returning from a chat popped off the back stack queries
        // the channels again.
        refreshChannelList()
    }

    override fun onPause() {
        mChannelListAdapter?.save()
        super.onPause()
    }

    private fun enterGroupChannel(channelUrl: String) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.container_group_channel, GroupChatFragment.newInstance(channelUrl))
            .addToBackStack(null)
            .commit()
    }

    private fun refreshChannelList() {
        // The swipe spinner stops at once; the separate progress view shows the load instead and
        // is hidden by showEmptyState.
        binding.swipeRefresh.isRefreshing = false
        // When logged out no query is made, and the empty text depends only on what the adapter
        // already holds.
        if (!ConnectionManager.isLogin()) {
            showEmptyState()
            return
        }
        binding.progress.jShow()
        val query = GroupChannel.createMyGroupChannelListQuery()
        // next is called once, so at most CHANNEL_LIST_LIMIT (15) channels are listed; a user with
        // 20 channels sees 15.
        query.setLimit(CHANNEL_LIST_LIMIT)
        query.next { list, e ->
            mChannelListAdapter?.clearMap()
            if (e != null) {
                e.printStackTrace()
                // An error becomes an empty list, so showEmptyState then shows the empty text.
                mChannelListAdapter?.setGroupChannelList(ArrayList())
            } else if (list != null) {
                mChannelListAdapter?.setGroupChannelList(list)
            }
            // Runs after an error, a list or a null list; a null list with no error leaves the
            // adapter's current list in place.
            showEmptyState()
        }
    }

    private fun showEmptyState() {
        binding.progress.jHide()
        // A null adapter counts as 0 rows, so the empty text shows; for example, the error path
        // sets an empty list and the text becomes visible.
        binding.tvNoChatFound.setJVisibility((mChannelListAdapter?.itemCount ?: 0) == 0)
    }

    companion object {
        private const val CHANNEL_LIST_LIMIT = 15

        @JvmStatic
        fun newInstance(): GroupChannelListFragment {
            return GroupChannelListFragment()
        }
    }
}
