/*
 * Supplies one fixed set of app settings through the AppConfig interface as a singleton object:
 * background modes per screen key, notification channels, feature flags, tabs, bottom navigation
 * positions and onboarding screens. Every value is set once when the object is first initialized
 * and nothing here changes it afterwards. Properties of an object are initialized in declaration
 * order, and tabs reads projectKey, so projectKey must stay declared above tabs or tabs would read
 * it before it holds a value.
 */
package app.config

import com.liiga.pelicans.R
import com.caltetra.liiga.models.NotificationChannelDescriptor
import onboarding.OnBoardingScreen

object PelicansConfig : AppConfig {
    /**
     * Keys are background names and values are mode names; the two stat screens map to the black
     * mode and the home and games screens to the white one.
     */
    override val backgroundModes = mapOf(
        "bg_home_view" to "bg_mode_white",
        "bg_games" to "bg_mode_white",
        "bg_stats" to "bg_mode_black",
        "bg_stat_highlights" to "bg_mode_black"
    )

    /**
     * Three channels; only the favorite team goal channel is given a fourth argument, a raw sound
     * resource, while the other two are built without one.
     */
    override val notificationChannels = listOf(
        NotificationChannelDescriptor(
            "CHANNEL_ID_FAVORITE_TEAM_GOAL_MESSAGE",
            R.string.channel_favorite_team_goals_title,
            R.string.channel_favorite_team_goals_description,
            R.raw.goal_song_pelicans
        ),
        NotificationChannelDescriptor(
            "CHANNEL_ID_GAME_EVENT_MESSAGES",
            R.string.channel_game_events_title,
            R.string.channel_game_events_description
        ),
        NotificationChannelDescriptor(
            "CHANNEL_ID_INFO_MESSAGES",
            R.string.channel_info_messages_title,
            R.string.channel_info_messages_description
        )
    )

    override val isShowAds = false

    override val projectKey = "YOUR_PROJECT_KEY"

    override val competitionId = "105"

    override val appId = "YOUR_APP_ID"

    override val ticketDomain = "lippu.fi"

    /**
     * News passes a fixed file name as its third argument, while videos and tweets both pass
     * projectKey, which is why projectKey is declared earlier in this object.
     */
    override val tabs = listOf(
        AppConfig.TabConfig(R.string.news, "news", "Pelicans.json"),
        AppConfig.TabConfig(R.string.videos, "youtube_videos", projectKey),
        AppConfig.TabConfig(R.string.twitter, "tweets", projectKey)
    )

    @Suppress("SpellCheckingInspection")
    override val pushTopic = "YOUR_PUSH_TOPIC"

    override val isNotificationsEnabled = true

    // Bottom navigation item ids mapped to their positions
    override val navigationItems = mapOf(
        R.id.navigation_home to 0,
        R.id.navigation_matches to 2,
        R.id.navigation_stats to 4,
        R.id.navigation_team to 6
    )

    override val isDebugMode = false

    override val isWidgetsEnabled = true

    override val isLiveEnabled = false

    override val homeBackground: Int? = R.drawable.img_team_home_bg

    override val defaultTab = 0

    /**
     * Nullable and set to null here, unlike defaultTab, which holds a concrete value.
     */
    override val defaultLabel: Pair<Int, String>? = null

    /**
     * Kept in list order; three entries share the key on_boarding_info_screen and differ only in
     * their text and image resources, and the location permission screen sits fourth, between the
     * second stats screen and the push messages screen.
     */
    override val onBoardingScreens = listOf(
        OnBoardingScreen(
            "on_boarding_welcome_screen",
            R.string.default_welcome_message,
            R.string.pelican_on_boarding_welcome_text,
            R.drawable.img_pelican_on_boarding_logo
        ),
        OnBoardingScreen(
            "on_boarding_info_screen",
            R.string.on_boarding_title_stats_1,
            R.string.pelican_on_boarding_stats_1_text,
            R.drawable.img_pelican_on_boarding_stats_1
        ),
        OnBoardingScreen(
            "on_boarding_info_screen",
            R.string.on_boarding_title_stats_2,
            R.string.pelican_on_boarding_stats_2_text,
            R.drawable.img_pelican_on_boarding_stats_2
        ),
        OnBoardingScreen(
            "on_boarding_location_permission_screen",
            R.string.on_boarding_title_location_permission,
            R.string.pelican_on_boarding_location_permission_text,
            R.drawable.img_pelican_on_boarding_location_permission
        ),
        OnBoardingScreen(
            "on_boarding_info_screen",
            R.string.on_boarding_title_push_messages,
            R.string.pelican_on_boarding_push_messages_text,
            R.drawable.img_pelican_on_boarding_push_messages
        )
    )
}
