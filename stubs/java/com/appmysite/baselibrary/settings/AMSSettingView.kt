// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.settings

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener
import com.appmysite.baselibrary.utils.AMSViewUtils

/**
 * A title bar ("Settings", BACK by default) over the rows the app enables: notifications (with a
 * switch showing whether they are on), store, chat, language and terms. Row taps go to the
 * AMSSettingsListener.
 */
class AMSSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var listener: AMSSettingsListener? = null
    private val titleBar = AMSTitleBar(context)
    private val notificationSwitch = Switch(context)
    private val notification = row("Notifications") { listener?.onPushNotificationClicked() }
    private val multisite = row("Change store") { listener?.onMultiSiteClicked() }
    private val chat = row("Chat with us") { listener?.onChatClicked() }
    private val language = row("Language") { listener?.onLanguageClicked() }
    private val terms = row("Terms & Conditions") { listener?.onTermsConditionsClicked() }
    private val storeName = TextView(context)

    init {
        orientation = VERTICAL
        titleBar.setTitleBarHeading("Settings")
        titleBar.setTitleBarListener(object : AMSTitleBarListener {
            override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
                listener?.onLeftButtonClicked(leftButton)
            }
        })
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // display only: the row's tap opens the system's notification settings
        notificationSwitch.isClickable = false
        notificationSwitch.isFocusable = false
        notification.addView(notificationSwitch)
        storeName.setTextColor(Color.GRAY)
        multisite.addView(storeName)
        listOf(notification, multisite, chat, language, terms).forEach {
            it.visibility = View.GONE
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun row(label: String, action: () -> Unit) = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(0, 0, AMSViewUtils.dp(context, 16f), 0)
        addView(AMSViewUtils.rowText(context, label, 0xFF212121.toInt()), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        setOnClickListener { action() }
    }

    private fun LinearLayout.show(enable: Boolean) {
        visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setSettingListener(listener: AMSSettingsListener) {
        this.listener = listener
    }

    fun setLeftButton(leftButton: AMSTitleBar.LeftButtonType) = titleBar.setLeftButton(leftButton)

    fun setTitleHeading(heading: String) = titleBar.setTitleBarHeading(heading)

    fun setNotificationSwitch(isOn: Boolean) {
        notificationSwitch.isChecked = isOn
    }

    /** The current store's name, shown on the store row. */
    fun setMergeAppName(name: String) {
        storeName.text = name
    }

    fun enableNotification(enable: Boolean) = notification.show(enable)

    fun enableMultisite(enable: Boolean) = multisite.show(enable)

    fun enableChat(enable: Boolean) = chat.show(enable)

    fun enableLanguage(enable: Boolean) = language.show(enable)

    fun enableTerms(enable: Boolean) = terms.show(enable)
}
