/*
 * Screen that shows the redesigned group channel list: it sets its own layout, then passes a new
 * GroupChannelListFragmentRedesign to BaseActivity's addFragment.
 */
package com.renvobex.app.ui.group_chat_activity

import android.os.Bundle
import com.renvobex.app.R
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.sendbirdgroupchannel.GroupChannelListFragmentRedesign

class GroupChatRedesignedActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_chat_redesigned)
        addFragment(GroupChannelListFragmentRedesign())
    }
}
