package com.renvobex.app.fragments.redesign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.databinding.FragmentParentChatBinding
import com.renvobex.app.utils.jHide
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.UserMessage

/**
 * Chat screen for one group channel, opened by its url. Shows the channel's messages and sends
 * text messages as the connected user.
 */
class ParentChatActivity : BaseActivity() {
    lateinit var binding: FragmentParentChatBinding
    private var channelUrl: String? = null
    private var channel: GroupChannel? = null
    private val adapter = MessagesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentParentChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        channelUrl = intent.getStringExtra(EXTRA_CHANNEL_URL)

        binding.rvChats.layoutManager = LinearLayoutManager(this)
        binding.rvChats.adapter = adapter
        // Only text messages are supported here.
        binding.buttonGroupChatUpload.jHide()
        binding.messageText = ""
        binding.edittextGroupChatMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.messageText = s?.toString()
            }
        })
        binding.buttonGroupChatSend.setOnClickListener { sendMessage() }

        GroupChannel.getChannel(channelUrl) { groupChannel, e ->
            if (e != null || groupChannel == null) {
                e?.printStackTrace()
                showToast(e?.message ?: "Could not open the chat")
                return@getChannel
            }
            channel = groupChannel
            binding.tvTitle.text = groupChannel.name
            loadMessages(groupChannel)
        }
    }

    private fun loadMessages(groupChannel: GroupChannel) {
        groupChannel.createPreviousMessageListQuery().load(MESSAGE_LIMIT, false) { list, e ->
            if (e != null) {
                e.printStackTrace()
                return@load
            }
            adapter.setMessages(list.filterIsInstance<UserMessage>())
            scrollToLast()
            groupChannel.markAsRead()
        }
    }

    private fun sendMessage() {
        val text = binding.edittextGroupChatMessage.text.toString()
        val groupChannel = channel
        if (text.isEmpty() || groupChannel == null) return
        groupChannel.sendUserMessage(text) { message, e ->
            if (e != null || message == null) {
                e?.printStackTrace()
                showToast(e?.message ?: "Message not sent")
                return@sendUserMessage
            }
            adapter.addMessage(message)
            scrollToLast()
        }
        binding.edittextGroupChatMessage.setText("")
    }

    private fun scrollToLast() {
        if (adapter.itemCount > 0) binding.rvChats.scrollToPosition(adapter.itemCount - 1)
    }

    override fun onResume() {
        super.onResume()
        SendBird.addChannelHandler(CHANNEL_HANDLER_ID, object : SendBird.ChannelHandler() {
            override fun onMessageReceived(baseChannel: BaseChannel, message: BaseMessage) {
                if (baseChannel.url == channelUrl && message is UserMessage) {
                    adapter.addMessage(message)
                    scrollToLast()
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
            holder.sender.text = message.sender?.nickname ?: message.sender?.userId
            holder.text.text = message.message
        }
    }

    companion object {
        private const val EXTRA_CHANNEL_URL = "groupChannelUrl"
        private const val CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_PARENT_CHAT"
        private const val MESSAGE_LIMIT = 30

        @JvmStatic
        fun start(channelUrl: String, context: Context) {
            val intent = Intent(context, ParentChatActivity::class.java)
            intent.putExtra(EXTRA_CHANNEL_URL, channelUrl)
            context.startActivity(intent)
        }
    }
}
