/*
 * Feeds promo banner images into a RecyclerView-backed pager and reports banner taps to a
 * PromotionCallBack. The banner list is read from ServiceProvider when the adapter is built and
 * again in updateView, which swaps the list reference and rebinds every page. Images load through
 * Glide, and each bind attaches a new click listener that captures that row's banner.
 */
package com.renvobex.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvobex.app.R;
import com.renvobex.app.dal.models.PromoBannersData;
import com.renvobex.app.databinding.LayoutPromoItemBinding;
import com.renvobex.app.utils.ServiceProvider;

import java.util.List;

import javax.inject.Inject;

public class PromotionViewPagerAdapter1 extends RecyclerView.Adapter<PromotionViewPagerAdapter1.MyViewHolder> {

    List<PromoBannersData> list;
    Activity context;
    PromotionCallBack callBack;
    /**
     * The generated factory in this package calls this constructor with the callback and activity
     * it receives.
     */
    @Inject
    public PromotionViewPagerAdapter1(PromotionCallBack callBack, Activity context) {

        list = ServiceProvider.getBannerDataList();
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * Rereads the list from ServiceProvider; notifyDataSetChanged then rebinds all pages against
     * the new list.
     */
    public void updateView(){
        list = ServiceProvider.getBannerDataList();
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutPromoItemBinding binding;

        public MyViewHolder(LayoutPromoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       LayoutPromoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_promo_item,parent,false);
        // Makes each page fill the pager in both directions, replacing the layout params that
        // inflate set from the parent.
        binding.getRoot().setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT));
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Wraps the position into the list; with 5 banners, position 7 would map to index 2.
        // Because getItemCount equals the list size, pos equals position here.
        int pos = position%list.size();
        final PromoBannersData promoBannersData = list.get(pos);
        Glide.with(holder.binding.ivBannerPic).load(promoBannersData.getImageID()).fitCenter().into(holder.binding.ivBannerPic);

        // The lambda captures this bind's banner, so a recycled page reports the banner it
        // currently shows.
        holder.binding.parentLayout.setOnClickListener(view -> {
            callBack.getPromotionItem(promoBannersData);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface PromotionCallBack {
        public void getPromotionItem(PromoBannersData item);
    }
}
