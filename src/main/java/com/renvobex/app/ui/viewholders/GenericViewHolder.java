package com.renvobex.app.ui.viewholders;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder for any data-binding row: it keeps the binding, and the adapter casts it to the
 * layout's binding class when binding data.
 */
public class GenericViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public GenericViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
