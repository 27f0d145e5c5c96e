/*
 * Passes every constructor argument straight to SKUBaseAdapter and adds nothing, so it behaves
 * exactly like the base adapter.
 */
package com.renvobex.app.ui.sku.adapters

import android.content.Context
import androidx.fragment.app.FragmentManager

class SKULaundryBaseAdapter(
    context: Context,
    callbacks: SKUBaseAdapterCallBack?,
    fragmentManager: FragmentManager?,
    horizontal_view: Boolean=false
) : SKUBaseAdapter(context, callbacks,fragmentManager, horizontal_view) {

}
