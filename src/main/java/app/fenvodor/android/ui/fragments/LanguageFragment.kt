/*
 * Shows a fixed list of languages sorted by English name and asks the user to confirm a tapped
 * entry in a bottom sheet. On confirmation it saves the part of the entry's code before the first
 * hyphen to shared preferences with "local", then starts EmptyActivity. The adapter's click
 * callback stores the tapped entry in languageData and opens the sheet. The sheet's continue
 * button reads that same field. Closing the sheet redraws the list, and the title bar's left
 * button is handed on to the hosting HomeActivity.
 */
package app.fenvodor.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.fenvodor.android.R
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.databinding.FragmentLanguageBinding
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.models.CustomerLanguageModel
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.EmptyActivity
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.adapters.LanguageAdapter
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * BaseFragment is given SplashViewModel, the view binding and SplashRepository through the
 * overrides below; the animation callbacks it implements do nothing.
 */
class LanguageFragment : BaseFragment<SplashViewModel, FragmentLanguageBinding, SplashRepository>(),
    Animation.AnimationListener, AMSTitleBarListener {

    /**
     * One dialog per view creation, reused for every tap; showBottomSheet swaps in fresh content
     * each time rather than building a new dialog.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Written only by the adapter callback, before showBottomSheet runs, so the continue button
     * always finds it set.
     */
    private lateinit var languageData: CustomerLanguageModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topLayout.setTitleBarListener(this)
        binding.topLayout.setTitleBarHeading(resources.getString(R.string.language))

        // Created before the adapter is wired so that the click callback can never reach an
        // uninitialised dialog.
        bottomSheetDialog = BottomSheetDialog(requireContext())

        var languageList = createList()
        // sortBy sorts the array in place by English name, so "Afrikaans" ends up before "Arabic"
        // even though createList adds Arabic first.
        if (languageList.size > 1) {
            languageList.sortBy { it.name }
        }
        // The lambda receives the tapped CustomerLanguageModel; it only records it and asks for
        // confirmation, and nothing is saved until continue is pressed.
        val langAdapter = LanguageAdapter(languageList, requireContext()) {
            languageData = it
            showBottomSheet()
        }
        binding.languageItemsRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.languageItemsRecycler.isNestedScrollingEnabled = true
        binding.languageItemsRecycler.adapter = langAdapter

        // Fires however the sheet closes, whether by the close button or by swiping or tapping
        // outside, and redraws every row of the list.
        bottomSheetDialog.setOnDismissListener {
            langAdapter.notifyDataSetChanged()
        }
    }

    private fun showBottomSheet() {
        // Inflating the layout again on each show gives new views, so the listeners below are
        // attached once per show and do not pile up.
        bottomSheetDialog.setContentView(R.layout.language_confirmation_dialog)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.img_close)
        val continueButton = bottomSheetDialog.findViewById<TextView>(R.id.btn_continue)

        // The !! throws if the layout lacks img_close or btn_continue.
        closeButton!!.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // The handler does not dismiss the sheet itself; it only calls setLanguage, which starts
        // another activity.
        continueButton!!.setOnClickListener {
            setLanguage(languageData)
        }
        bottomSheetDialog.show()
    }

    private fun setLanguage(language: CustomerLanguageModel) {
        // Only the text before the first hyphen is kept: "pt-br" gives "pt", and "ja", which has
        // no hyphen, gives "ja". Entries that share a prefix store the same value. For example,
        // "zh-cn", "zh-hk" and "zh-tw" all give "zh", and "ca-ca" and "ca-bal" both give "ca".
        CMSSharePreferences.saveStringSharedPreferences(language.code.split("-")[0],"local",requireContext())
        // The new activity is started on top; this fragment and its host are not finished here.
        startActivity(Intent(requireContext(), EmptyActivity::class.java))
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLanguageBinding = FragmentLanguageBinding.inflate(inflater, container, false)

    /**
     * remoteDataSource comes from BaseFragment; the built ApiInterface is wrapped in the
     * repository that BaseFragment uses to create the ViewModel.
     */
    override fun getFragmentRepository(): SplashRepository {
        val api = remoteDataSource.buildApi(ApiInterface::class.java)
        return SplashRepository(api)
    }

    /**
     * Builds 57 entries, each holding an English name (used for sorting), a native name and a
     * code. The insertion order does not matter because onViewCreated sorts the result.
     */
    private fun createList(): Array<CustomerLanguageModel> {
        val languages: ArrayList<CustomerLanguageModel> = ArrayList()
            languages.add(CustomerLanguageModel("Arabic", "عربي", "ar-ar"))
            languages.add(CustomerLanguageModel("Afrikaans", "Afrikaans", "af-af"))
            languages.add(CustomerLanguageModel("Amharic", "አማርኛ", "am-am"))
            languages.add(CustomerLanguageModel("Bulgarian", "Български", "bg-bg"))
            languages.add(CustomerLanguageModel("Czech", "Čeština", "cs-cs"))
            languages.add(CustomerLanguageModel("Finnish", "Suomi", "fi-fi"))
            languages.add(CustomerLanguageModel("Croatian", "Hrvatski", "hr-hr"))
            languages.add(CustomerLanguageModel("Indonesian", "Bahasa Indonesia", "in-in"))
            languages.add(CustomerLanguageModel("Malay", "Bahasa Melayu", "ms-ms"))
            languages.add(CustomerLanguageModel("Swahili", "Kiswahili", "sw-sw"))
            languages.add(CustomerLanguageModel("Zulu", "isiZulu", "zu-zu"))
            languages.add(CustomerLanguageModel("Catalan", "Català", "ca-ca"))
            languages.add(CustomerLanguageModel("Catalan (Balear)", "Català (Balear)", "ca-bal"))
            languages.add(CustomerLanguageModel("Chinese (China)", "简体中文", "zh-cn"))
            languages.add(CustomerLanguageModel("Chinese (Hong Kong)", "香港中文版", "zh-hk"))
            languages.add(CustomerLanguageModel("Chinese (Taiwan)", "繁體中文", "zh-tw"))
            languages.add(CustomerLanguageModel("Dutch", "Nederlands", "nl-nl"))
            languages.add(CustomerLanguageModel("Dutch (Belgium)", "Nederlands (België)", "nl-be"))
            languages.add(CustomerLanguageModel("Danish", "Dansk", "da-dk"))
            languages.add(CustomerLanguageModel("English (Australia)", "English (Australia)", "en-au"))
            languages.add(CustomerLanguageModel("English (Canada)", "English (Canada)", "en-ca"))
            languages.add(CustomerLanguageModel("English (New Zealand)", "English (New Zealand)", "en-nz"))
            languages.add(CustomerLanguageModel("English (South Africa)", "English (South Africa)", "en-sa"))
            languages.add(CustomerLanguageModel("English (UK)", "English (UK)", "en-gb"))
            languages.add(CustomerLanguageModel("English (United States)", "English (United States)", "en-us"))
            languages.add(CustomerLanguageModel("French (Belgium)", "Français de Belgique", "fr-be"))
            languages.add(CustomerLanguageModel("French (Canada)", "Français du Canada", "fr-ca"))
            languages.add(CustomerLanguageModel("French (France)", "Français", "fr-fr"))
            languages.add(CustomerLanguageModel("German", "Deutsch", "de-de"))
            languages.add(CustomerLanguageModel("German (Switzerland)", "Deutsch (Schweiz)", "de-ch"))
            languages.add(CustomerLanguageModel("Hebrew", "עִברִית", "iw-il"))
            languages.add(CustomerLanguageModel("Hindi", "हिन्दी", "hi-in"))
            languages.add(CustomerLanguageModel("Spanish (Argentina)", "Español de Argentina", "es-ar"))
            languages.add(CustomerLanguageModel("Italian", "Italiano", "it-it"))
            // One of the codes without a hyphen; the split in setLanguage then keeps the whole
            // code.
            languages.add(CustomerLanguageModel("Japanese", "日本語", "ja"))
            languages.add(CustomerLanguageModel("Korean", "한국어", "ko-kr"))
            languages.add(CustomerLanguageModel("Polish", "Polskie", "pl-jp"))
            languages.add(CustomerLanguageModel("Persian", "فارسی", "fa-ir"))
            languages.add(CustomerLanguageModel("Persian (Afghanistan)", "فارسی (افغانستان)", "fa-af"))
            languages.add(CustomerLanguageModel("Portuguese (Brazil)", "Português do Brasil", "pt-br"))
            languages.add(CustomerLanguageModel("Portuguese (Portugal)", "Português", "pt-pt"))
            languages.add(CustomerLanguageModel("Russian", "Русский", "ru-ru"))
            languages.add(CustomerLanguageModel("Spanish (Chile)", "Español de Chile", "es-cl"))
            languages.add(CustomerLanguageModel("Spanish (Colombia)", "Español de Colombia", "es-co"))
            languages.add(CustomerLanguageModel("Spanish (Costa Rica)", "Español de Costa Rica", "es-cr"))
            languages.add(CustomerLanguageModel("Spanish (Guatemala)", "Español de Guatemala", "es-gt"))
            languages.add(CustomerLanguageModel("Spanish (Mexico)", "Español de México", "es-mx"))
            languages.add(CustomerLanguageModel("Spanish (Peru)", "Español de Perú", "es-pe"))
            languages.add(CustomerLanguageModel("Spanish (Puerto Rico)", "Español de Puerto Rico", "es-pr"))
            languages.add(CustomerLanguageModel("Spanish (Spain)", "Español", "es"))
            languages.add(CustomerLanguageModel("Spanish (Uruguay)", "Español de Uruguay", "es-uy"))
            languages.add(CustomerLanguageModel("Spanish (Venezuela)", "Español de Venezuela", "es-ve"))
            languages.add(CustomerLanguageModel("Swedish", "Svenska", "sv-se"))
            // A three-letter code with no hyphen, stored unchanged by setLanguage.
            languages.add(CustomerLanguageModel("Swiss German", "Schwyzerdütsch", "gsw"))
            languages.add(CustomerLanguageModel("Thai", "ไทย", "th-th"))
            languages.add(CustomerLanguageModel("Turkish", "Türkçe", "tr-tr"))
            languages.add(CustomerLanguageModel("Vietnamese", "Tiếng Việt", "vi-vi"))


        // Returned as an array so that onViewCreated can sort it in place before handing it to the
        // adapter.
        return languages.toTypedArray()
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * HomeActivity.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton, this)
    }

    /**
     * Required by Animation.AnimationListener; this and the two callbacks below are left empty.
     */
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    /**
     * Tells BaseFragment which ViewModel class to create with the repository returned above.
     */
    override fun getViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }
}
