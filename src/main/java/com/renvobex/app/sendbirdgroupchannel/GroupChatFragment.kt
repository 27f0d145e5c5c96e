/*
 * Shows one group channel's text messages and sends new ones. onCreateView reads the channel url
 * from the arguments, sets up the views and fetches the channel asynchronously. When the fetch
 * succeeds it stores the channel, sets the activity title and loads the latest page of messages.
 * sendMessage does nothing until that channel is stored. While the fragment is resumed, a channel
 * handler adds incoming text messages for this url. MessagesAdapter holds the rows and ignores a
 * message whose id it already has.
 */
package com.renvobex.app.sendbirdgroupchannel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.databinding.FragmentParentChatBinding
import com.renvobex.app.fragments.BaseFragment
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.UserMessage
import java.io.File

/**
 * Chat for one group channel, given by its url: the channel's text messages, a box to send new
 * ones, and the booking the chat is about once the host passes it in.
 */
class GroupChatFragment : BaseFragment() {
    lateinit var binding: FragmentParentChatBinding
    private var channelUrl: String? = null
    private var channel: GroupChannel? = null
    /**
     * The adapter is created once per fragment; when the view is recreated, loadMessages replaces
     * its rows through setMessages.
     */
    private val adapter = MessagesAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParentChatBinding.inflate(inflater, container, false)
        channelUrl = arguments?.getString(EXTRA_CHANNEL_URL)

        binding.rvChats.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChats.adapter = adapter
        // The booking header shows only once updateBookingDetails has a booking.
        binding.lytParent.jHide()
        // Only text messages are supported here.
        binding.buttonGroupChatUpload.jHide()
        // The watcher below keeps messageText equal to the box text on every edit; sendMessage
        // reads the EditText itself, not this value.
        binding.messageText = ""
        binding.edittextGroupChatMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.messageText = s?.toString()
            }
        })
        binding.buttonGroupChatSend.setOnClickListener { sendMessage() }

        // Until this callback stores the channel, sends are ignored. Incoming messages for this
        // url are still added, but they are not marked read.
        GroupChannel.getChannel(channelUrl) { groupChannel, e ->
            if (e != null || groupChannel == null) {
                e?.printStackTrace()
                showToast(e?.message ?: "Could not open the chat")
                return@getChannel
            }
            // The channel is stored before loading messages, so sending works as soon as the
            // channel is known.
            channel = groupChannel
            (activity as? GroupChannelActivity)?.setTitle(groupChannel.name ?: "")
            loadMessages(groupChannel)
        }
        return binding.root
    }

    private fun loadMessages(groupChannel: GroupChannel) {
        // Loads up to MESSAGE_LIMIT (30) earlier messages. They are shown in the order returned,
        // and scrollToLast then moves to the end of the list.
        groupChannel.createPreviousMessageListQuery().load(MESSAGE_LIMIT, false) { list, e ->
            if (e != null) {
                e.printStackTrace()
                showToast(e.message ?: "Could not load messages")
                return@load
            }
            // Non-text messages are dropped, so a page can show fewer rows; for example, 30
            // returned with 4 non-text messages gives 26 rows.
            adapter.setMessages(list.filterIsInstance<UserMessage>())
            scrollToLast()
            // The channel is marked read only after a successful load.
            groupChannel.markAsRead()
        }
    }

    private fun sendMessage() {
        val text = binding.edittextGroupChatMessage.text.toString()
        val groupChannel = channel
        // The text is not trimmed, so text made only of spaces is still sent. A send attempted
        // before the channel fetch returns is ignored.
        if (text.isEmpty() || groupChannel == null) return
        groupChannel.sendUserMessage(text) { message, e ->
            if (e != null || message == null) {
                e?.printStackTrace()
                showToast(e?.message ?: "Message not sent")
                return@sendUserMessage
            }
            // The box is cleared only after a successful send, so a failed send keeps the typed
            // text for another try.
            adapter.addMessage(message)
            scrollToLast()
            binding.edittextGroupChatMessage.setText("")
        }
    }

    private fun scrollToLast() {
        // The guard avoids scrolling to position -1 when the list is empty.
        if (adapter.itemCount > 0) binding.rvChats.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Shows the booking this chat is about above the messages.
     */
    fun updateBookingDetails(booking: SMBooking?) {
        // A booking passed in before the view exists is dropped and not stored, so it shows only
        // if this method is called again later.
        if (booking == null || !this::binding.isInitialized) return
        binding.tvTitle.text = booking.serviceName
        binding.tvStatus.text = booking.status
        binding.tvDescription.text = booking.bookingSchedule
        binding.tvTotal.text = booking.finalCost
        binding.lytParent.jShow()
    }

    /**
     * Attachments cannot be sent on this chat, so a picked file is not sent.
     */
    fun activityResultCallback(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each attachment entry point only shows the same toast; nothing is uploaded.
        showToast(ATTACHMENTS_NOT_SUPPORTED)
    }

    fun sendFileFromCamera(file: File?) {
        showToast(ATTACHMENTS_NOT_SUPPORTED)
    }

    fun sendFileWithThumbnail(uri: Uri?) {
        showToast(ATTACHMENTS_NOT_SUPPORTED)
    }

    override fun onResume() {
        super.onResume()
        // The handler is registered under a fixed id here and removed in onPause, so only a
        // resumed chat adds live messages.
        SendBird.addChannelHandler(CHANNEL_HANDLER_ID, object : SendBird.ChannelHandler() {
            override fun onMessageReceived(baseChannel: BaseChannel, message: BaseMessage) {
                // Messages from other channels and non-text messages are ignored.
                if (baseChannel.url == channelUrl && message is UserMessage) {
                    adapter.addMessage(message)
                    scrollToLast()
                    // If the channel fetch has not returned yet, channel is null and no read mark
                    // is made.
                    channel?.markAsRead()
                }
            }
        })
    }

    override fun onPause() {
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID)
        super.onPause()
    }

    private class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.MessageHolder>() {
        private val messages = mutableListOf<UserMessage>()

        class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
            // These are the two text ids of android.R.layout.simple_list_item_2, the layout
            // inflated in onCreateViewHolder.
            val sender: TextView = view.findViewById(android.R.id.text1)
            val text: TextView = view.findViewById(android.R.id.text2)
        }

        fun setMessages(list: List<UserMessage>) {
            messages.clear()
            messages.addAll(list)
            notifyDataSetChanged()
        }

        fun addMessage(message: UserMessage) {
            // A message can arrive both from the send callback and from the channel handler.
            if (messages.any { it.messageId == message.messageId }) return
            messages.add(message)
            // The message is appended, so its position is size - 1; with 30 rows, the new one is
            // inserted at 30.
            notifyItemInserted(messages.size - 1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)
            return MessageHolder(view)
        }

        override fun getItemCount(): Int = messages.size

        override fun onBindViewHolder(holder: MessageHolder, position: Int) {
            val message = messages[position]
            // Uses the nickname, and the user id only when the nickname is null; an empty nickname
            // shows a blank sender.
            holder.sender.text = message.sender?.nickname ?: message.sender?.userId
            holder.text.text = message.message
        }
    }

    companion object {
        private const val EXTRA_CHANNEL_URL = "groupChannelUrl"
        private const val CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHAT"
        private const val MESSAGE_LIMIT = 30
        private const val ATTACHMENTS_NOT_SUPPORTED = "Attachments cannot be sent in this chat"

        @JvmStatic
        fun newInstance(channelUrl: String?): GroupChatFragment {
            val fragment = GroupChatFragment()
            val args = Bundle()
            // A null url is stored as given.
            args.putString(EXTRA_CHANNEL_URL, channelUrl)
            fragment.arguments = args
            return fragment
        }
    }
}
