/*
 * Supplies a fixed list of three onboarding pages, each shown through the ItemOnBoardingBinding
 * layout. The page texts reach the layout through its data binding variable, and the two image
 * views are set by code. The item count is always three, because the list is built in code and
 * never changes.
 */
package com.renvobex.app.adapters.redesign

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.databinding.ItemOnBoardingBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.renvoBexMainLogo

class OnBoardingViewPagerAdapter : RecyclerView.Adapter<OnBoardingViewPagerAdapter.MyViewHolder>() {

    val list = listOf<OnBoardData>(
        OnBoardData("Welcome to Fixora" , "The only app you need to take care of everything at home!" , R.drawable.onboarding_artwork_01),
        OnBoardData("Track your booking" , "Allow push notifications to get live updates about your bookings and get exclusive discounts." , R.drawable.onboarding_artwork_02),
        OnBoardData("Help us find you" , "Turn on location services to tell us your exact location so the service team can reach you easily." , R.drawable.onboarding_artwork_03),
    )
    class MyViewHolder(val binding: ItemOnBoardingBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding = parent.AdapterBinding<ItemOnBoardingBinding>(R.layout.item_on_boarding)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.apply {
            // The whole OnBoardData goes to the layout's data variable, and the layout binds the
            // texts from it.
            data = list[position]
            // logo1 shows the page's own artwork, while logo gets renvoBexMainLogo on every page.
            logo1.setImageResource(list[position].imageid)
            logo.setImageResource(renvoBexMainLogo)
        }
    }

    override fun getItemCount(): Int = list.size


}
