/*
 * Builds the app's home screen from stored settings. It applies the saved language and reads the
 * settings, then turns each enabled bottom-menu item into a fragment through loadScreen. Each
 * fragment is registered in bottomAdapter under its slot in the bar, and the bar's colours and
 * text options are set. initBottomBar stores the settings in data before calling loadScreen, and
 * the main-menu and chat checks read that field. Bar clicks return through AMSBottomEventListener,
 * and the clicked view's id is used as the page index. Other screens push sub-fragments through
 * addFragment, removeSubFragment and leftButtonHandle.
 */
package app.fenvodor.android.ui.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.fenvodor.android.R
import app.fenvodor.android.base.BaseActivity
import app.fenvodor.android.base.utils.AMSCustomColorUtils
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.response.settingsResponse.BottomMenuItem
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse
import app.fenvodor.android.ui.fragments.CustomChatFragment
import app.fenvodor.android.ui.fragments.CustomWebFragment
import app.fenvodor.android.ui.fragments.MenuFragment
import app.fenvodor.android.ui.fragments.PageDetailFragment
import app.fenvodor.android.ui.fragments.PageListFragment
import app.fenvodor.android.ui.fragments.PostBlogListFragment
import app.fenvodor.android.ui.fragments.PostCategoryFragment
import app.fenvodor.android.ui.fragments.PostTagsFragment
import app.fenvodor.android.ui.fragments.SettingsFragment
import com.appmysite.baselibrary.bottombar.AMSBottomBar
import com.appmysite.baselibrary.bottombar.AMSBottomEventListener
import com.appmysite.baselibrary.composeview.AmsComposeView
import com.appmysite.baselibrary.model.AMSBottomBarValue
import com.appmysite.baselibrary.model.AMSBottomMenuList
import com.appmysite.baselibrary.model.AMSColorItem
import com.appmysite.baselibrary.model.AMSColorModel
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.utils.CommonUtils
import com.appmysite.baselibrary.viewFragment.AMSNavigationView
import com.appmysite.baselibrary.viewFragment.AMSViewFragmentAdapter
import com.google.android.gms.ads.MobileAds
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Registers itself as the bottom bar's event listener in initBottomBar, so taps, double taps and
 * bar errors arrive in the overrides below.
 */
class HomeActivity : BaseActivity(), AMSBottomEventListener {
    private lateinit var bottomBar: AMSBottomBar
    private lateinit var viewFragment: AMSNavigationView
    /**
     * Pages are added under keys 0, 1, 2… in the order the bar shows them, so a key is also the
     * item's index in the bar.
     */
    private val bottomAdapter = AMSViewFragmentAdapter(supportFragmentManager)
    /**
     * Stays 0 when no shown item is marked default, so the first page in the bar opens.
     */
    private var defaultSelection: Int? = 0
    /**
     * Stays null until initBottomBar runs. While it is null, isMenuEnabled returns false and a
     * main_menu item is dropped.
     */
    private var data: SettingsResponse? = null
    private var ad: LinearLayout? = null
    private lateinit var allAps: ImageView
    private lateinit var titlecomp: AmsComposeView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before setContentView so the layout is inflated with the chosen locale's resources.
        val lang = CMSSharePreferences.getStringSharedPreferences("local", this)
        setLanguage(lang)

        setContentView(R.layout.activity_home)
        MobileAds.initialize(this)
        allAps = findViewById(R.id.img_all_apps)
        // The all-apps button is shown only in demo builds.
        if (API.IS_DEMO) {
            allAps.visibility = View.VISIBLE
        } else allAps.visibility = View.GONE

        // Opens the auth screen with FromStartUp set to false.
        allAps.setOnClickListener {
            val intent = Intent(this, AuthActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("FromStartUp", false)
            intent.putExtras(bundle)
            startActivity(intent)

        }

        bottomBar = findViewById(R.id.bottomNav)
        viewFragment = findViewById(R.id.home_container)
        titlecomp = findViewById(R.id.statuscompose)

        // Must return stored settings. The !! on the next call throws if none are saved.
        val settingsData = APIData.getInstance().getSettingsData(this)


        initBottomBar(settingsData!!)

        // Asks for notification permission only when the push flag equals 1. Any exception is
        // printed and startup goes on.
        if (API.isPushNotificationEnable == 1){
            try {
                getNotificationPermission()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
    /**
     * Applied again on every resume, so the status bar setup holds after returning from other
     * activities.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarColor()
    }

    /**
     * Both portrait and landscape redo the status bar setup. Other orientation values leave it
     * unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setStatusBarColor()
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setStatusBarColor()
        }
    }
    /**
     * Lets content draw behind a transparent status bar and sizes titlecomp to the bar's height,
     * so titlecomp acts as the visible status bar background.
     */
    private fun setStatusBarColor() {


        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT


        WindowCompat.setDecorFitsSystemWindows(window, false)

        // First estimate: the content view's top minus the visible frame's top. For example, a
        // frame top of 24 and a content top of 80 give 56. The insets listener below replaces this
        // value once insets arrive.
        val statusBarHeight = run {
            val windowRect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(windowRect)
            val actionBarHeight = windowRect.top
            val contentViewTop =
                window.findViewById<View>(Window.ID_ANDROID_CONTENT).top
            val titleBarHeight = contentViewTop - actionBarHeight
            titleBarHeight
        }
        titlecomp.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight
        )

        // A null title-bar colour leaves titlecomp's background as it was.
        val titleBarColor = AMSCustomColorUtils.getTitleBarColor()
        if (titleBarColor != null) {
            titlecomp.createBackgroundColor(titleBarColor)
        }

        // Pads the root view on the left, right and bottom but not the top, so content runs under
        // the status bar and titlecomp fills that strip. Returning CONSUMED stops the insets from
        // reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<ConstraintLayout>(R.id.rootMain)) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusBarheight = inset.top

            v.setPadding(inset.left, 0, inset.right, inset.bottom)

            titlecomp.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                statusBarheight
            )
            WindowInsetsCompat.CONSUMED
        }
    }


    private fun initBottomBar(data: SettingsResponse) {
        // Must be stored before loadScreen runs below, because the main_menu and chat cases read
        // this field.
        this.data = data
        val bottomItems = ArrayList<AMSBottomMenuList>()

        // Each shared icon base URL is aws_url, "/", the style directory and a trailing "/".
        AMSUtils.AWSLightUrl = data.aws_url + "/" + data.aws_directory.icons.light + "/"
        AMSUtils.AWSBoldUrl = data.aws_url + "/" + data.aws_directory.icons.bold + "/"
        AMSUtils.AWSRegularUrl = data.aws_url + "/" + data.aws_directory.icons.regular + "/"

        // Items are keyed by item_position. If two items share a position, the later one replaces
        // the earlier.
        val bottomLayoutModified = HashMap<Int, BottomMenuItem>()
        val bottomLayoutCount: Int =
            data.appearance.bottom_menu.bottom_menu_items.size
        for (i in 0 until bottomLayoutCount) {
            val menuItem: BottomMenuItem =
                data.appearance.bottom_menu.bottom_menu_items[i]
            bottomLayoutModified[menuItem.item_position] = menuItem
        }
        // Positions must run from 0 to size-1. For positions 0, 1 and 3 the size is 3, so the loop
        // asks for key 2, gets null, and menuItem!! throws.
        val spannedItemsCount = bottomLayoutModified.size
        var pageIndex = 0
        for (i in 0 until spannedItemsCount) {
            val menuItem = bottomLayoutModified[i]
            // Only items whose status equals 1 can reach the bar. Others are skipped without using
            // a page index.
            if (menuItem!!.status == 1) {
                val ambsBottomItem = AMSBottomMenuList()
                var icon: String? = null
                // Flat icons are loaded from the user and app icon folder rather than from a style
                // directory.
                if (checkFlatIcon(menuItem)){
                    icon =
                        data.aws_url + "/" + data.user_id + "/" + data.app_id + "/icons/" + menuItem.item_icon
                    ambsBottomItem.isFlatIcon = true
                } else {
                    ambsBottomItem.isFlatIcon = false
                    // The icon type picks the style directory. A type other than bold, regular or
                    // light leaves icon null.
                    if (menuItem.item_icon_type == "bold") {
                        icon =
                            data.aws_url + "/" + data.aws_directory.icons.bold + "/" + menuItem.item_icon
                    }
                    if (menuItem.item_icon_type == "regular") icon =
                        data.aws_url + "/" + data.aws_directory.icons.regular + "/" + menuItem.item_icon
                    if (menuItem.item_icon_type == "light") icon =
                        data.aws_url + "/" + data.aws_directory.icons.light + "/" + menuItem.item_icon
                }
                ambsBottomItem.imageUrl = icon
                ambsBottomItem.textValue = menuItem.item_name
                ambsBottomItem.isDefault = menuItem.is_default
                // A null screen leaves the item out of the bar, and pageIndex counts only the items
                // shown, so each page key matches its place in the bar.
                val fragment = loadScreen(true, menuItem)
                if (fragment != null) {
                    bottomItems.add(ambsBottomItem)
                    bottomAdapter.addFragment(pageIndex, fragment)
                    // If several shown items are marked default, the last one wins. For enabled
                    // items at positions 0, 1 and 2 where item 1's screen is null, item 2 gets
                    // page 1.
                    if (menuItem.is_default == 1) {
                        defaultSelection = pageIndex
                    }
                    pageIndex++
                }
            }
        }
        // The adapter must be attached before loadFragment, which shows a page by its key.
        viewFragment.setViewAdapter(bottomAdapter)
        loadFragment(defaultSelection!!)

        var normalTextHex: String? = null
        var selectedTextHex: String? = null
        var normalIconHex: String? = null
        var selectedIconHex: String? = null
        var border: String? = null
        var shadowOpacity: Float? = null
        // Each colour takes the first entry of its colors list. An empty list throws, and the
        // catch keeps whatever was read before.
        try {
            normalTextHex =
                if (data.appearance.bottom_menu.bottom_menu_style.bottom_menu_text_colour_object?.app_data != null) data.appearance.bottom_menu.bottom_menu_style.bottom_menu_text_colour_object?.app_data?.colors!![0].hex else null
            selectedTextHex =
                if (data.appearance.bottom_menu.bottom_menu_style.bottom_menu_selected_text_colour_object?.app_data != null) data.appearance.bottom_menu.bottom_menu_style.bottom_menu_selected_text_colour_object?.app_data?.colors!![0].hex else null
            normalIconHex =
                if (data.appearance.bottom_menu.bottom_menu_style.bottom_menu_icon_colour_object?.app_data != null) data.appearance.bottom_menu.bottom_menu_style.bottom_menu_icon_colour_object?.app_data?.colors!![0].hex else null
            selectedIconHex =
                if (data.appearance.bottom_menu.bottom_menu_style.bottom_menu_selected_icon_colour_object?.app_data != null) data.appearance.bottom_menu.bottom_menu_style.bottom_menu_selected_icon_colour_object?.app_data?.colors!![0].hex else null
            border =
                if (data.appearance.bottom_menu.bottom_menu_style.bottom_menu_border_colour_object?.app_data != null) data.appearance.bottom_menu.bottom_menu_style.bottom_menu_border_colour_object?.app_data?.colors!![0].hex else null

            // The shadow opacity is taken from the border colour's alpha, not from a separate
            // setting.
            shadowOpacity =
                if (data.appearance.bottom_menu.bottom_menu_style.bottom_menu_border_colour_object?.app_data != null) data.appearance.bottom_menu.bottom_menu_style.bottom_menu_border_colour_object?.app_data?.colors!![0].alpha else null
        } catch (e: Exception) {
            // Colours read before the failure are kept, the rest stay null
            CommonUtils.showException(e)
        }
        // Text labels show only when bottom_menu_show_text equals 1.
        val showText =
            data.appearance.bottom_menu.bottom_menu_style.bottom_menu_show_text == 1 || false
        val normalColor =
            AMSColorItem()
        normalColor.hex = normalTextHex
        val selectedColor =
            AMSColorItem()
        selectedColor.hex = selectedTextHex
        val imageNormalColor =
            AMSColorItem()
        imageNormalColor.hex = normalIconHex
        val imageSelectedColor =
            AMSColorItem()
        imageSelectedColor.hex = selectedIconHex
        val borderColor =
            AMSColorItem()
        // The border colour also carries the alpha read above. The other colour items set only
        // hex.
        borderColor.hex = border
        borderColor.alpha = shadowOpacity



        val bottomBarIconMenuConfig =
            AMSBottomBarValue.Builder
                .setBottomMenuList(bottomItems)
                .setTextNormalColor(normalColor)
                .setTextSelectedColor(selectedColor)
                .setImageNormalColor(imageNormalColor)
                .setImageSelectedColor(imageSelectedColor)
                .setBorderColor(borderColor)
                .setShowText(showText)
                .build()




        val bgColor: AMSColorModel = AMSCustomColorUtils.getBottomBarBackgroundColor()

        // The listener, menu config and background are set before createBottomBar builds the bar.
        // Any exception is printed and not rethrown.
        try {
            bottomBar.setBottomBarEvent(this)
            bottomBar.setBottomMenuConfig(bottomBarIconMenuConfig)
            bottomBar.setBottomBackgroundColor(bgColor)
            bottomBar.createBottomBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the page registered under this key in bottomAdapter and logs the position at error
     * level.
     */
    private fun loadFragment(position: Int) {
        Log.e("ViewPager position ", position.toString())
        viewFragment.showViewFragment(position)
    }

    /**
     * Returns null to drop an item from the bar. An item_type with no case below gets a plain
     * Fragment that carries only the bundle.
     */
    fun loadScreen(isBottomBar: Boolean, menuItem: BottomMenuItem): Fragment? {
        var fragment: Fragment? = Fragment()
        val bundle = Bundle()
        bundle.putBoolean(API.FROM_BOTTOM, isBottomBar)
        bundle.putString(API.POST_TITLE, menuItem.item_name)
        var invidualSelectedItemId = ""

        // Bottom-bar items take their id from invidual_selected_item_id, other callers from
        // individual_selected_item_id. An empty id means "show the list" in the cms cases below.
        if (isBottomBar) invidualSelectedItemId =
            menuItem.invidual_selected_item_id else invidualSelectedItemId =
            menuItem.individual_selected_item_id

        when (menuItem.item_type) {
            "main_menu" -> try {
                var hasMainMenu = false
                val settings = data
                // Same rule as isMenuEnabled: the side menu exists and either customer information
                // is enabled (1) or menu_type is non-empty.
                if (settings != null && settings.appearance != null && settings.appearance.side_menu != null) {
                    val hasMenuType = settings.appearance.side_menu.menu_type.isNotEmpty()
                    hasMainMenu =
                        settings.appearance.customer_information?.enable_customer_information_bool == 1 || hasMenuType
                }
                if (hasMainMenu) {
                    fragment = MenuFragment()
                } else {
                    return null
                }
            } catch (ex: java.lang.Exception) {
                AMSUtils.showException(ex)
            }
            "chat" -> try {
                var isEnabled = false
                // When billing or its add-ons are null, this block is skipped, the plain Fragment
                // is kept, and the item stays in the bar.
                if (data?.billing != null && data!!.billing.subscription_add_ons != null) {
                    val customer_support_modules =
                        data?.billing?.subscription_add_ons?.customer_support_modules

                    val isModuleOn =
                        data?.billing?.subscription_add_ons?.customer_support_modules?.status == 1

                    // Chat is shown only when at least one support module is active
                    if (isModuleOn && customer_support_modules?.data != null && customer_support_modules.data.size > 0) {
                        val modulesList = customer_support_modules.data
                        var hasActiveModule = false
                        for (i in modulesList.indices) {
                            // One module with module_status equal to 1 is enough to enable chat.
                            if (modulesList[i].module_status != null && modulesList[i].module_status == 1) hasActiveModule =
                                true
                        }
                        isEnabled = hasActiveModule
                    }

                    if (isEnabled) {
                        fragment = CustomChatFragment()
                    } else {
                        return null
                    }
                }
            } catch (ex: Exception) {
                AMSUtils.showException(ex)
            }
            "web_view" -> {
                fragment = CustomWebFragment()
                bundle.putString("url", menuItem.web_view_url)
            }
            "cms_category" -> if (invidualSelectedItemId.isEmpty()) {
                fragment = PostCategoryFragment()
            } else {
                val categoryIds = ArrayList<String>()
                categoryIds.add(invidualSelectedItemId)
                fragment = PostBlogListFragment()
                bundle.putStringArrayList(API.CATEGORY_ID, categoryIds)
                bundle.putBoolean("fromPost", true)
            }
            "cms_tag" -> if (invidualSelectedItemId.isEmpty()) {
                fragment = PostTagsFragment()
                bundle.putBoolean(API.ALL_POSTS, true)
            } else {
                val tagIds = ArrayList<String>()
                tagIds.add(invidualSelectedItemId)
                fragment = PostBlogListFragment()
                bundle.putStringArrayList(API.TAG_ID, tagIds)
                bundle.putBoolean("fromPost", true)
            }
            "cms_post" -> if (invidualSelectedItemId.isEmpty()) {
                fragment = PostBlogListFragment()
                bundle.putBoolean(API.ALL_POSTS, true)
            } else {
                fragment = PageDetailFragment()
                bundle.putString(API.POST_ID, invidualSelectedItemId)
                bundle.putBoolean(API.FROM_POST, true)

            }
            "cms_page" -> if (invidualSelectedItemId.isEmpty()) {
                fragment = PageListFragment()
            } else {
                fragment = PageDetailFragment()
                bundle.putString(API.PAGE_ID, invidualSelectedItemId)
            }
            "settings" -> fragment = SettingsFragment()
        }
        // Fragment is not null here, because the cases that find nothing return null before this
        // point.
        fragment!!.arguments = bundle
        return fragment
    }

    /**
     * The clicked view's id is passed straight through as the page key, so it must equal the
     * item's index in the bar.
     */
    override fun onBottomBarClick(view: View) {
        loadFragment(view.id)
    }

    /**
     * Shows the page, removes the sub-fragments stacked on it, and reloads it if it is a web page.
     * It always returns false.
     */
    override fun onBottomBarDoubleClick(view: View): Boolean {
        try {
            AMSUtils.showLogs("On Double Click")
            loadFragment(view.id) //Double Click Reload the screens
            viewFragment.removeAllSubViewFragment(view.id) //Remove Sub Fragment
            val fragment = viewFragment.getCurrentFragment(view.id)
            if (fragment != null) {
                if (fragment is CustomWebFragment) {
                    fragment.onRefreshClicked()
                }
            }
        } catch (e: Exception) {
            CommonUtils.showException(e)
        }
        return false
    }

    override fun onErrorReceived(message: String) {
        Log.e("Bottom", message)
    }

    /**
     * Pushes a visible sub-fragment at level 1 on the current page.
     */
    fun addFragment(fragment: Fragment) {
        viewFragment.addSubFragment(fragment, 1, true)
    }

    fun addFragment(fragment: Fragment, isVisible: Boolean) {
        viewFragment.addSubFragment(fragment, 1, isVisible)
    }

    /**
     * Removal errors are shown, not thrown, so callers such as leftButtonHandle go on.
     */
    fun removeSubFragment(fragment: Fragment) {
        try {
            viewFragment.removeSubFragment(fragment)
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    fun hideBottomBar() {
    }

    fun showBottomBar() {
    }


    /**
     * An empty value or "0" keeps the device locale. Otherwise it sets the default locale, the
     * layout direction and the resource configuration, so "ar", for example, switches the layout
     * to right-to-left.
     */
    private fun setLanguage(language: String) {
        if (language.isNotEmpty()) {
            if (language != "0") {
                val locale = Locale(language)
                val resources = resources
                val displayMetrics = resources.displayMetrics
                Locale.setDefault(locale)
                val configuration = resources.configuration
                configuration.setLayoutDirection(locale)
                configuration.setLocale(locale)
                resources.updateConfiguration(configuration, displayMetrics)
            }
        }
    }

    fun showCustomView() {
    }

	  /**
	   * BACK removes the given sub-fragment and MENU opens the menu. Other button types do
	   * nothing, and errors are shown rather than thrown.
	   */
	  fun leftButtonHandle(
        leftButton: AMSTitleBar.LeftButtonType,
        fragment: Fragment
    ) {
        try {
            if (leftButton === AMSTitleBar.LeftButtonType.BACK) {
                removeSubFragment(fragment)
            } else if (leftButton === AMSTitleBar.LeftButtonType.MENU) {
                menuHandler()
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }
    /**
     * The menu is pushed as a sub-fragment with isVisible set to false.
     */
    private fun menuHandler() {
        val menuFragment = MenuFragment()
        addFragment(menuFragment, false)
    }

    /**
     * If permission is already granted, the push flag is set at once. Otherwise the answer comes
     * back through onRequestPermissionsResult with request code 111.
     */
    private fun getNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf("android.permission.POST_NOTIFICATIONS"),
                111
            )

        } else {
            API.isPushNotificationActivated = true

        }

    }

    /**
     * The flag follows the first result only. An empty result array sets it to false. The request
     * code is not checked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        API.isPushNotificationActivated =
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns false until initBottomBar has stored the settings.
     */
    fun isMenuEnabled() : Boolean{
        var hasMainMenu = false
        val settings = data
        if (settings != null && settings.appearance != null && settings.appearance.side_menu != null) {
            val hasMenuType = settings.appearance.side_menu.menu_type.isNotEmpty()
            hasMainMenu =
                settings.appearance.customer_information?.enable_customer_information_bool == 1 || hasMenuType
        }

        return hasMainMenu
    }

    /**
     * True only when item_icon_newtype is "flaticon" and the colour is "black". For example,
     * "flaticon" with "white" gives false, and so do missing values.
     */
    fun checkFlatIcon(bottomMenu: BottomMenuItem) : Boolean{
        var flatIcon = false
        try {
            if (!bottomMenu.item_icon_newtype.isNullOrEmpty() || !bottomMenu.item_icon_flaticon_color.isNullOrEmpty()) {
                if (bottomMenu.item_icon_newtype == "flaticon" && bottomMenu.item_icon_flaticon_color == "black") {
                    flatIcon = true
                }
            }
        }catch (e:Exception){
            AMSUtils.showException(e)
        }
        return flatIcon
    }
}
