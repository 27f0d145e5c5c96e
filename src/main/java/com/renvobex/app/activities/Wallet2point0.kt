/*
 * Opens the wallet screen by inflating a view-bound layout and adding a Wallet2Point0Fragment to
 * it; start() is the entry point for launching it from any Context.
 */
package com.renvobex.app.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renvobex.app.databinding.ActivityWallet2point0Binding
import com.renvobex.app.ui.walletui.Wallet2Point0Fragment

class Wallet2point0 : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, Wallet2point0::class.java))
        }
    }

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWallet2point0Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWallet2point0Binding.inflate(layoutInflater)
        setContentView(binding.root)

        val fragment: Fragment = Wallet2Point0Fragment()
        addFragment(fragment)
    }
}
