/*
 * Declares the values a club build supplies, from feature switches to tabs, notification channels
 * and onboarding screens; PelicansApplication takes one instance at start and AppComponent passes
 * it on to the view models.
 */
package app.config

import com.caltetra.liiga.models.NotificationChannelDescriptor
import onboarding.OnBoardingScreen

/**
 * A club's settings: the app is built around one of these.
 */
interface AppConfig {
    val backgroundModes: Map<String, String>
    val notificationChannels: List<NotificationChannelDescriptor>
    val isShowAds: Boolean
    val projectKey: String
    val competitionId: String
    val appId: String
    val ticketDomain: String
    val tabs: List<TabConfig>
    val pushTopic: String
    val isNotificationsEnabled: Boolean
    /**
     * Its keys are resource ids; StartTest checks that each names a resource.
     */
    val navigationItems: Map<Int, Int>
    val isDebugMode: Boolean
    val isWidgetsEnabled: Boolean
    val isLiveEnabled: Boolean
    val homeBackground: Int?
    val defaultTab: Int
    val defaultLabel: Pair<Int, String>?
    val onBoardingScreens: List<OnBoardingScreen>

    /**
     * A content tab: its title string, its content type and the source that the type reads.
     */
    data class TabConfig(val title: Int, val type: String, val source: String)
}
