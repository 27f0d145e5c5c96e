/*
 * Shows the signed-in user's SendBird group channels as a paged list and keeps that list current
 * while the fragment is visible. onCreateView builds the binding and adapter, and onResume then
 * calls refreshAgain, which registers the connection and channel handlers and reloads the first
 * page. Scrolling to the last row pulls further pages from the same query object that refresh
 * created, so a refresh always restarts paging from the top. onPause saves the adapter and removes
 * both handlers, using the same ids they were added under. Long-pressing a row opens options to
 * leave the channel or flip its push setting.
 */
package com.renvobex.app.sendbirdgroupchannel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBird
import com.renvobex.app.activities.HomeActivity
import com.renvobex.app.dal.network.ConnectionManager
import com.renvobex.app.databinding.FragmentGroupChannelListRedesignBinding
import com.renvobex.app.fragments.LoginBoundFragment
import com.renvobex.app.fragments.redesign.ParentChatActivity
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.setJVisibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupChannelListFragmentRedesign : LoginBoundFragment() {
    lateinit var binding:FragmentGroupChannelListRedesignBinding
    /**
     * Created in onCreateView; every use checks for null, so the views still work if the adapter
     * was never built.
     */
    internal var mChannelListAdapter: GroupChannelListAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Holds paging position between refreshChannelList, which replaces it, and
     * loadNextChannelList, which continues it.
     */
    private var mChannelListQuery: GroupChannelListQuery? = null
    private fun refreshAgain() {
        // Launching on Dispatchers.Main queues the body on the UI thread, so the binding and
        // adapter are only touched there.
        CoroutineScope(Dispatchers.Main).launch {
            if (USER.isLoggedIn()) {


                // When SendBird is not connected, the loading state is cleared here so the list
                // does not stay hidden while waiting. The handlers below are still registered.
                if(!ConnectionManager.isLogin())
                {
                    binding.swipeRefresh.isRefreshing = false
                    binding.progress.jHide()
                    binding.rvChatList.jShow()
                    binding.tvNoChatFound.setJVisibility(
                        mChannelListAdapter != null
                                && mChannelListAdapter!!.itemCount == 0)
                }
                // When the connection comes back, the list is fetched again.
                ConnectionManager.addConnectionManagementHandler(
                    CONNECTION_HANDLER_ID
                ) { success -> refresh() }
                SendBird.addChannelHandler(
                    CHANNEL_HANDLER_ID
                    , object : SendBird.ChannelHandler() {
                        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                            if (activity is HomeActivity) {
                                // The activity is read again inside the callback because the
                                // fragment may have been detached by the time the count arrives.
                                SendBird.getTotalUnreadMessageCount { totalUnreadCount, e ->
                                    val homeActivity = activity
                                    if (homeActivity != null) {
                                        (homeActivity as HomeActivity).updateUnreadMessages(totalUnreadCount)
                                    }
                                    if (e != null) {

                                        // Something went wrong.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        // The adapter's clearMap runs before updateOrInsert on each channel
                        // change.
                        override fun onChannelChanged(channel: BaseChannel) {
                            if (mChannelListAdapter != null) {
                                mChannelListAdapter!!.clearMap()
                            }
                            if (mChannelListAdapter != null) {
                                mChannelListAdapter!!.updateOrInsert(channel)
                            }
                        }

                        override fun onTypingStatusUpdated(groupChannel: GroupChannel) {
                            if (mChannelListAdapter != null) {
                                mChannelListAdapter!!.notifyDataSetChanged()
                            }
                        }
                    })
            }
            refresh()

        }
    }
    override fun onResume() {
        super.onResume()
        // refreshAgain touches binding, and reading an unset lateinit property would throw.
        if (this::binding.isInitialized)
            refreshAgain()
    }

    /**
     * The adapter is saved before the handlers are removed. Removing them keeps events from
     * reaching this fragment while it is paused, and onResume adds them again.
     */
    override fun onPause() {
        if (mChannelListAdapter != null) {
            mChannelListAdapter!!.save()
        }
        ConnectionManager.removeConnectionManagementHandler(
            CONNECTION_HANDLER_ID)
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID)
        super.onPause()
    }


    /**
     * Only a successful result for request code 302 that carries a channel URL opens that channel.
     * Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == INTENT_REQUEST_NEW_GROUP_CHANNEL && resultCode == Activity.RESULT_OK) {
            val channelUrl = data?.getStringExtra("EXTRA_NEW_CHANNEL_URL")
            if (channelUrl == null) return
            enterGroupChannel(channelUrl)
        }
    }

    private fun setUpRecyclerView() {
        mLayoutManager = LinearLayoutManager(requireContext())
        binding.rvChatList.layoutManager = mLayoutManager
        binding.rvChatList.adapter = mChannelListAdapter
        binding.rvChatList.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL))
        // Loads the next page when the last visible position equals the last index. For example,
        // with 15 rows, position 14 equals 15 − 1. An empty list gives -1 on both sides (no
        // visible position and 0 − 1), so that also triggers a load.
        binding.rvChatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val visibleItemCount = mLayoutManager?.findLastVisibleItemPosition()
                val totalItemCount =
                    if (mChannelListAdapter == null) null else mChannelListAdapter!!.itemCount - 1
                if (visibleItemCount == totalItemCount) {
                    loadNextChannelList()
                }
            }
        })
    }

    private fun setUpChannelListAdapter() {
        if (mChannelListAdapter != null) {
            mChannelListAdapter!!.setOnItemClickListener(object :
                GroupChannelListAdapter.OnItemClickListener {
                override fun onItemClick(channel: GroupChannel) {
                    enterGroupChannel(channel)
                }
            })
        }
        if (mChannelListAdapter != null) {
            mChannelListAdapter!!.setOnItemLongClickListener(object :
                GroupChannelListAdapter.OnItemLongClickListener {
                override fun onItemLongClick(channel: GroupChannel) {
                    showChannelOptionsDialog(channel)
                }
            })
        }
    }

    /**
     * The second option's label and its action both depend on the push setting read here. Choosing
     * it applies the opposite of that captured value.
     */
    private fun showChannelOptionsDialog(channel: GroupChannel) {
        val pushPrefOn = channel.isPushEnabled

        // Initialize the available options.
        val options: Array<out CharSequence?> = if (pushPrefOn) {
            arrayOf(
                "Leave channel",
                "Turn push notifications OFF"
            )
        } else {
            arrayOf(
                "Leave channel",
                "Turn push notifications ON"
            )
        }
        val builder = AlertDialog.Builder(
            requireActivity()
        )
        builder.setTitle("Channel options")
            .setItems(
                options
            ) { dialog, which ->
                when (which) {
                    // Leaving needs a second confirmation dialog. Cancel just closes it.
                    0 ->
                        AlertDialog.Builder(requireActivity())
                            .setTitle("Leave channel " + channel.name + "?")
                            .setPositiveButton(
                                "Leave"
                            ) { dialog1, which1 -> leaveChannel(channel) }
                            .setNegativeButton(
                                "Cancel", null).create().show()
                    1 ->
                        setChannelPushPreferences(channel, !pushPrefOn)
                }
            }
        builder.create().show()
    }

    private fun setChannelPushPreferences(channel: GroupChannel, enable: Boolean) {
        // The toast wording follows the requested value, and it only appears after the server call
        // succeeds. On failure, the error message is shown instead.
        channel.setPushPreference(enable) { e ->
            if (e != null) {
                // Error!
                e.printStackTrace()
                Toast.makeText(
                    activity, "Error: " + e.message,
                    Toast.LENGTH_SHORT).show()
                return@setPushPreference
            }
            val toastMessage =
                if (enable) "Push notifications have been turned ON" else "Push notifications have been turned OFF"
            Toast.makeText(
                activity, toastMessage,
                Toast.LENGTH_SHORT).show()
        }
    }

    private fun enterGroupChannel(channel: GroupChannel) {
        enterGroupChannel(channel.url)
    }

    /**
     * A null URL, which can come from onActivityResult, is ignored.
     */
    private fun enterGroupChannel(channelUrl: String?) {
        channelUrl?.let {
            ParentChatActivity.start(channelUrl,requireContext())
        }

    }

    private fun refresh() {
        refreshChannelList()
    }

    /**
     * Reloads the first page from scratch. It shows the progress bar and hides the list until the
     * result callback restores them. If SendBird is not connected, it restores the views at once
     * and makes no request.
     */
    private fun refreshChannelList() {
        binding.progress.jShow()
        binding.rvChatList.jHide()
        if(!ConnectionManager.isLogin()) {
            binding.swipeRefresh.isRefreshing = false
            binding.progress.jHide()
            binding.rvChatList.jShow()
            binding.tvNoChatFound.setJVisibility(
                (mChannelListAdapter != null
                        && mChannelListAdapter!!.itemCount == 0))
            return
        }
        // A fresh query resets paging, so later scroll loads continue after this first page of up
        // to 15 channels.
        mChannelListQuery =
                GroupChannel.createMyGroupChannelListQuery()
        if (mChannelListQuery != null) {
            mChannelListQuery!!.setLimit(CHANNEL_LIST_LIMIT)
        }
        mChannelListQuery?.next { list, e ->
            mChannelListAdapter?.clearMap()
            // On error the list is replaced with an empty one; either way the views are restored
            // below.
            if (e != null) {
                // Error!
                e.printStackTrace()
                mChannelListAdapter?.setGroupChannelList(ArrayList())
            } else if (list != null)
            // The else-if covers only this line. If both the error and the list are null, the
            // adapter keeps its current list.
            mChannelListAdapter?.setGroupChannelList(list)
            binding!!.swipeRefresh.setRefreshing(false)
            binding.progress.jHide()
            binding.rvChatList.jShow()
            binding.tvNoChatFound.setJVisibility(
                (mChannelListAdapter != null
                        && mChannelListAdapter!!.itemCount == 0))
        }
        // This runs as soon as the request is issued, so the swipe spinner stops without waiting
        // for results. The progress bar stays until the callback.
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Creates a query only if refresh never made one. Otherwise it continues the existing query,
     * so each call appends the next page of up to 15 channels to the end of the adapter. On error,
     * nothing is added.
     */
    private fun loadNextChannelList() {
        if (mChannelListQuery == null) {
            mChannelListQuery =
                GroupChannel.createMyGroupChannelListQuery()
            if (mChannelListQuery != null) {
                mChannelListQuery!!.setLimit(CHANNEL_LIST_LIMIT)
            }
        }
        mChannelListQuery?.next { list, e ->
            if (e != null) {
                // Error!
                e.printStackTrace()
                return@next
            }
            for (channel in list)
            {
                mChannelListAdapter?.addLast(channel)
            }
        }
    }

    /**
     * On success the whole list is reloaded from the first page, so the channel that was left
     * disappears.
     */
    private fun leaveChannel(channel: GroupChannel) {
        channel.leave { e ->
            if (e != null) {
                // Error!
                e.printStackTrace()
                Toast.makeText(
                    activity, "Error: " + e.message,
                    Toast.LENGTH_SHORT).show()
                return@leave
            }
            refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated before the try block, so it is set and its root is returned even
        // when the adapter setup fails.
        binding = FragmentGroupChannelListRedesignBinding.inflate(inflater,container,false)
        try {
            // The adapter must exist before setUpRecyclerView, which attaches whatever adapter is
            // in the field at that moment, and before setUpChannelListAdapter, which wires its
            // click listeners.
            mChannelListAdapter = GroupChannelListAdapter(activity)
            mChannelListAdapter!!.load()

            setUpRecyclerView()
            setUpChannelListAdapter()

            // Set refresh listener of SwipeRefresh.
            binding.swipeRefresh.setOnRefreshListener {
                // The spinner is set explicitly, and refreshChannelList clears it again.
                binding.swipeRefresh.setRefreshing(true)
                refresh()
            }
        }
        catch (e:Exception){
            backToHome()
        }
        return binding.root
    }

    /**
     * CHANNEL_LIST_LIMIT sets the page size for both the first and the later queries. The two
     * handler ids must match between the add calls in refreshAgain and the remove calls in
     * onPause.
     */
    companion object {
        private const val CHANNEL_LIST_LIMIT = 15
        private const val CHANNEL_HANDLER_ID =
            "CHANNEL_HANDLER_GROUP_CHANNEL_LIST"
        private const val CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHANNEL_LIST"
        private const val INTENT_REQUEST_NEW_GROUP_CHANNEL = 302
    }
}
