package com.renvobex.app.fragments.redesign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renvobex.app.R
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.sendbirdgroupchannel.GroupChatFragment

/**
 * Chat screen for one group channel, opened by its url. The chat itself is a GroupChatFragment.
 */
class ParentChatActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // After recreation the fragment manager restores the chat.
        if (savedInstanceState == null) {
            addFragment(GroupChatFragment.newInstance(intent.getStringExtra(EXTRA_CHANNEL_URL)))
        }
    }

    companion object {
        private const val EXTRA_CHANNEL_URL = "groupChannelUrl"

        @JvmStatic
        fun start(channelUrl: String, context: Context) {
            val intent = Intent(context, ParentChatActivity::class.java)
            intent.putExtra(EXTRA_CHANNEL_URL, channelUrl)
            context.startActivity(intent)
        }
    }
}
