/*
 * Holds the layout's recycler view, looked up once; with no executeBindings of its own, it binds
 * no data.
 */
package com.caltetra.liiga.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.liiga.pelicans.R

/**
 * Binding of dialog_fragment_game_list_filter.
 */
class DialogFragmentGameListFilterBinding(root: View) : ViewDataBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
}
