/*
 * Draws page-indicator dots for a ViewPager2 with size positions. The dot at the selected position
 * gets the selected drawable and the others get the unselected one, and tapping any visible dot
 * scrolls the pager there with animation. The adapter does not watch the pager, so the caller must
 * call updateSelection whenever the page changes.
 */
package com.renvobex.app.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renvobex.app.R
import com.renvobex.app.databinding.CiDotBinding
import com.renvobex.app.utils.AdapterBinding

class DotsAdapter(private var selected: Int = 0, private val context: Context, private val size: Int, private val viewPager2: ViewPager2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MyViewHolder(AdapterBinding(parent, R.layout.ci_dot))

    fun updateSelection(select: Int) {
        selected = select
        // Both the old and the new selected dot change, so every item is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MyViewHolder)?.apply {
            when (position) {
                // The first and last positions show no dot
                0, size - 1 -> {
                    binding.ivDot.setImageDrawable(null)
                }
                selected -> {
                    binding.ivDot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dot_selected))
                    binding.ivDot.setOnClickListener {
                        viewPager2.setCurrentItem(position, true)
                    }
                }
                else -> {
                    binding.ivDot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dot_unselected))
                    binding.ivDot.setOnClickListener {
                        viewPager2.setCurrentItem(position, true)
                    }
                }
            }
        }
    }

    class MyViewHolder(val binding: CiDotBinding) : RecyclerView.ViewHolder(binding.root)
}
