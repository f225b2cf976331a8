/*
 * Keeps the chosen game filter in preferences and pushes fresh rows to every live subscriber:
 * subscribing adds the consumer and gives it the current rows at once, selectFilter stores the new
 * key and sends rebuilt rows to all, and cancel removes the consumer. Rows are always rebuilt from
 * preferences, so they show what is stored.
 */
package viewmodel

import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.liiga.pelicans.R
import pf.Stream
import pf.Subscription
import ui.BindableItem

/**
 * The game list filters. The chosen one is kept in SharedPreferences; nothing stored means all
 * games.
 */
class GameFilterViewModel(private val preferences: SharedPreferences) : ViewModel() {
    private val consumers = mutableListOf<(List<FilterItem>) -> Unit>()

    /**
     * Delivers the filter rows when started, and again after each selectFilter.
     */
    fun filterItems(): Stream<List<FilterItem>> = Stream { consumer ->
        consumers += consumer
        consumer(rows())
        Subscription { consumers -= consumer }
    }

    fun selectFilter(item: FilterItem) {
        preferences.edit().putString(KEY_FILTER, item.key).apply()
        val rows = rows()
        // Iterating a copy lets a consumer cancel, and so change the list, while the rows are
        // being sent.
        consumers.toList().forEach { it(rows) }
    }

    private fun rows(): List<FilterItem> {
        // With nothing stored the first key, all, counts as chosen: the rows come out all
        // selected, home and away not.
        val selected = preferences.getString(KEY_FILTER, FILTERS.first().first)
        return FILTERS.map { (key, title) -> FilterItem(key, title, key == selected) }
    }

    /**
     * A filter chip with its title, marked selected when it is the chosen filter.
     */
    class FilterItem(val key: String, val title: Int, val isSelected: Boolean) : BindableItem {
        override val layout = R.layout.item_filter_chip

        override fun bind(view: View) {
            (view as TextView).setText(title)
            view.isSelected = isSelected
        }
    }

    private companion object {
        const val KEY_FILTER = "game_filter"
        val FILTERS = listOf(
            "all" to R.string.filter_all_games,
            "home" to R.string.filter_home_games,
            "away" to R.string.filter_away_games
        )
    }
}
