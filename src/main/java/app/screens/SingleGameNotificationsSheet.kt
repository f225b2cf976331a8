/*
 * Shows notification settings for one game in a bottom sheet. The season, game id and start time
 * are put into the arguments by newInstance, read back in onCreate and passed to the view model's
 * load once the view exists. onCreate throws AssertionError when the arguments Bundle is missing
 * or when season or game id is absent, so the sheet has to be built through newInstance.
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
import com.caltetra.liiga.databinding.SingleGameNotificationsBinding
import di.appComponent
import viewmodel.SingleGameNotificationsViewModel

class SingleGameNotificationsSheet : BottomSheetDialogFragment() {
    private lateinit var season: String
    private lateinit var gameId: String
    private var gameStartsAt: Long? = null
    private lateinit var viewModel: SingleGameNotificationsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        season = arguments?.getString(ARG_SEASON) ?: throw AssertionError("Missing arg season")
        gameId = arguments?.getString(ARG_GAME_ID) ?: throw AssertionError("Missing arg gameId")
        // Bundle.getLong returns a primitive that defaults to 0 for an absent key, so this throw
        // fires only when arguments itself is null, and a missing start time is read as 0.
        gameStartsAt = arguments?.getLong(ARG_GAME_STARTS_AT) ?: throw AssertionError("Missing arg gameStartsAt")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<SingleGameNotificationsBinding>(
            inflater, R.layout.dialog_fragment_single_game_notifications, container, false
        )
        val factory = appComponent(this).viewModelFactory()
        // Obtained after onCreate has read the arguments, so by the time onViewCreated runs, both
        // viewModel and the argument fields are set.
        viewModel = ViewModelProvider(this, factory).get(SingleGameNotificationsViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // gameStartsAt is assigned in onCreate, which runs before onViewCreated, so the non-null
        // assertion does not see null here.
        viewModel.load(season, gameId, gameStartsAt!!)
    }

    companion object Factory {
        /**
         * These keys are shared by newInstance and onCreate; renaming one on only one side would
         * make onCreate throw for season or game id.
         */
        private const val ARG_SEASON = "season"
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_GAME_STARTS_AT = "game_starts_at"

        fun newInstance(season: String, gameId: String, gameStartsAt: Long): SingleGameNotificationsSheet {
            val args = Bundle().apply {
                putString(ARG_SEASON, season)
                putString(ARG_GAME_ID, gameId)
                putLong(ARG_GAME_STARTS_AT, gameStartsAt)
            }
            return SingleGameNotificationsSheet().apply { arguments = args }
        }
    }
}
