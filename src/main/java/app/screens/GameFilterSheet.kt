/*
 * Shows a bottom sheet listing game filters from GameFilterViewModel in a wrapping flexbox row and
 * forwards taps on a filter to the view model. The view model is created in onCreate and the
 * adapter in onViewCreated; after that, the adapter is wired per lifecycle phase. Items are bound
 * between onStart and onStop through a Subscription, and the click listener is set only between
 * onResume and onPause. Because onStart, onResume and onPause all use filterAdapter, they rely on
 * onViewCreated having run first.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.liiga.pelicans.R
import com.caltetra.lib.lifecycle.viewLifecycleBinding
import com.caltetra.liiga.databinding.DialogFragmentGameListFilterBinding
import di.appComponent
import pf.Subscription
import ui.BaseItemAdapter
import ui.ItemViewHolder
import viewmodel.GameFilterViewModel

class GameFilterSheet : BottomSheetDialogFragment() {
    lateinit var viewModel: GameFilterViewModel
    lateinit var filterAdapter: FilterAdapter
    /**
     * Assigned in onCreateView before onViewCreated reads recyclerView from it.
     */
    private var binding by viewLifecycleBinding<DialogFragmentGameListFilterBinding>()
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = appComponent(this).viewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(GameFilterViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_game_list_filter, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // With the listener cleared, taps made while the sheet is not resumed reach no view model.
        filterAdapter.setOnItemClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        filterAdapter.setOnItemClickListener { viewModel.selectFilter(it) }
    }

    override fun onStart() {
        super.onStart()
        // A new subscription is made on each start and held so that onStop can cancel it.
        subscription = filterAdapter
            .bindItems(viewModel.filterItems())
            .subscribe()
    }

    override fun onStop() {
        super.onStop()
        subscription?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        filterAdapter = FilterAdapter()
        binding.recyclerView.apply {
            layoutManager = manager
            adapter = filterAdapter
            // Setting a null animator turns off RecyclerView's item change animations.
            itemAnimator = null
        }
    }

    /**
     * Attaches a click handler to each bound view whose item is a FilterItem; items of any other
     * type get no handler.
     */
    class FilterAdapter : BaseItemAdapter(null) {
        private var itemClickListener: ((GameFilterViewModel.FilterItem) -> Unit)? = null

        /**
         * Reads the listener at tap time, so a tap while the listener is null does nothing.
         */
        private fun dispatchClick(item: GameFilterViewModel.FilterItem, v: View) {
            itemClickListener?.invoke(item)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            // If items is null, item is null and no handler is attached.
            val item = items?.get(position)
            if (item is GameFilterViewModel.FilterItem) {
                holder.itemView.setOnClickListener { v -> dispatchClick(item, v) }
            }
        }

        override fun onViewRecycled(holder: ItemViewHolder) {
            super.onViewRecycled(holder)
            // Drops the closure that captured the old item, so a recycled view cannot dispatch a
            // stale filter.
            holder.itemView.setOnClickListener(null)
        }

        fun setOnItemClickListener(listener: ((GameFilterViewModel.FilterItem) -> Unit)?) {
            itemClickListener = listener
        }
    }

    companion object Factory {

        fun newInstance(): GameFilterSheet {
            return GameFilterSheet()
        }
    }
}
