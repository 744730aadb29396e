/*
 * Decides where the app goes at launch, and loads the server settings before anything else is
 * shown. onViewCreated reads the stored client credentials. In demo mode, if both are "0", it
 * opens AuthActivity; otherwise it hands off to startNormalApp. That method copies the credentials
 * and master token into API, clears cached settings, then requests settings with the stored token
 * or fetches a new token first. Two LiveData observers chain the calls: a token success saves the
 * token and requests settings, and a settings success caches them and replaces the splash with
 * LaunchScreen.
 */
package app.fenvodor.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fenvodor.android.R
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.base.utils.ViewUtils.showSnackBar
import app.fenvodor.android.databinding.FragmentSplashBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.Resource
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.AuthActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson

class SplashFragment : BaseFragment<SplashViewModel, FragmentSplashBinding, SplashRepository>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clientId =
            CMSSharePreferences.getStringSharedPreferences("client_id", requireContext())
        val clientSecret = CMSSharePreferences.getStringSharedPreferences(
            "client_secret",
            requireContext()
        )

        if(API.IS_DEMO){
            // Only when both values are "0" does the user go to AuthActivity; a single "0" still
            // continues with the stored values. Finishing the activity closes the splash so back
            // cannot return to it.
            if (clientId == "0"&&clientSecret == "0"){
                val intent = Intent(requireContext(), AuthActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }else{
                // These values are copied without any check; startNormalApp reads the preferences
                // again and copies only values that are non-empty and not "0".
                API.AMS_CLIENT_ID=clientId
                API.AMS_CLIENT_SECRET=clientSecret
                startNormalApp()
            }
        }else{
            startNormalApp()
        }
    }

    private fun startNormalApp() {
        val masterToken = CMSSharePreferences.getStringSharedPreferences(
            "masterToken",
            requireContext()
        )

        val clientId =CMSSharePreferences.getStringSharedPreferences("client_id", requireContext())


        val clientSecretId =CMSSharePreferences.getStringSharedPreferences("client_secret", requireContext())


        // Outside demo mode, API keeps its existing credentials unless both stored values are
        // non-empty and not "0".
        if(!clientId.isNullOrEmpty()&&clientId!="0"&&!clientSecretId.isNullOrEmpty()&&clientSecretId!="0"){
            API.AMS_CLIENT_ID=clientId
            API.AMS_CLIENT_SECRET=clientSecretId
        }

        if(API.isPushNotificationEnable==1){
            // Subscribe to the app's own push topic
            try{
                val initializedTopic = requireActivity().applicationContext.packageName
                // For a package named com.example.app the topic becomes com.example.app-android.
                val topicName  = "$initializedTopic-android"
                // subscribeToTopic returns a Task whose failure is not observed here, so the catch
                // below only covers exceptions thrown while making the call.
                Firebase.messaging.subscribeToTopic(topicName)
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }

        API.amsMasterToken = masterToken
        // Clearing the cached settings, both in preferences and in APIData, forces a fresh fetch
        // on every launch and keeps later screens from reading old values before the new ones
        // arrive.
        CMSSharePreferences.removeSharedPreferences("settingsData", requireContext())
        APIData.getInstance().settingsData = null
        // A token that is null, empty or "0" counts as absent, so a new token is requested first
        // and getTokenResponse then passes it to getSettings.
        if (!masterToken.isNullOrEmpty() &&masterToken!="0") {
            viewModel.getSettings(masterToken)
        } else {
            viewModel.getToken()
        }


        // The observers are attached after the requests start, but LiveData delivers its latest
        // value to a newly active observer, so an early response is not lost. Binding them to
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.getTokenResponse.observe(viewLifecycleOwner) {

            when (it) {
                is Resource.Success -> {
                    // The saved token is the one the masterToken check above reads on the next
                    // launch.
                    CMSSharePreferences.saveStringSharedPreferences(
                        it.value.access_token,
                        "masterToken",
                        requireContext()
                    )
                    API.amsMasterToken = it.value.access_token
                    viewModel.getSettings(it.value.access_token)
                }
                is Resource.Failure -> {
                    showSnackBar("Please try again later!")
                }
                else -> {
                    showSnackBar("Please try again later!")
                }
            }
        }

        viewModel.getSetting.observe(viewLifecycleOwner) {

            when (it) {
                is Resource.Success -> {
                    // The settings are stored as Gson JSON under settingsData, the same key
                    // cleared before the request.
                    val json = Gson().toJson(it.value)
                    CMSSharePreferences.saveStringSharedPreferences(
                        json,
                        "settingsData",
                        requireContext()
                    )
                    val transaction = requireActivity().supportFragmentManager.beginTransaction()
                    // The splash is replaced by LaunchScreen and not kept on the back stack: coming
                    // back to it would load the settings and go forward again, so back leaves.
                    transaction.replace(R.id.container, LaunchScreen())
                    transaction.commit()
                }
                is Resource.Failure -> {
                    // A 419 whose message matches, ignoring case, means the stored master token
                    // was rejected. A new token is fetched, and its success path calls getSettings
                    // again, so the token-then-settings chain runs once more.
                    if (it.errorCode == 419 && it.errorBody?.message.toString().equals("Unauthenticated. Invalid Master token.", true)) {
                        viewModel.getToken()
                    } else {
                        showSnackBar("Please try again later!")
                    }
                }
                else -> {
                    showSnackBar("Please try again later!")
                }
            }

        }
    }

    override fun getViewModel(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSplashBinding = FragmentSplashBinding.inflate(inflater, container, false)

    override fun getFragmentRepository(): SplashRepository =
        SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

}
