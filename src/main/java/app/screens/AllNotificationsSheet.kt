/*
 * Shows a bottom sheet dialog bound to a NotificationsViewModel through data binding. onCreateView
 * inflates the layout, gets the view model from the app component's factory and hands it to the
 * binding, and onViewCreated then calls load, so load always runs after viewModel has been
 * assigned.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.liiga.pelicans.R
import com.caltetra.liiga.databinding.AllNotificationsBinding
import di.appComponent
import viewmodel.NotificationsViewModel

class AllNotificationsSheet : BottomSheetDialogFragment() {
    lateinit var viewModel: NotificationsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<AllNotificationsBinding>(
            inflater, R.layout.dialog_fragment_all_notifications, container, false
        )
        val factory = appComponent(this).viewModelFactory()
        // Scoped to this fragment, so a view recreated within the same fragment instance gets the
        // same view model back.
        viewModel = ViewModelProvider(this, factory).get(NotificationsViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
    }

    companion object Factory {

        /**
         * Takes no arguments, so the sheet is created without an arguments Bundle.
         */
        fun newInstance(): AllNotificationsSheet {
            return AllNotificationsSheet()
        }
    }
}
