package app.account.settings

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.norlera.profile.BabyProfileMapper
import app.databinding.BaseHubbleFragment
import app.databinding.library.AppExecutors
import app.databinding2.DevicesFragmentBinding
import app.feeding.FeedingViewModel
import app.norlera.growth.GrowthViewModel
import app.sytalio.dashboard.SytalioViewModel
import app.prefs.AppPreferences
import app.util.AppSettings
import com.jalbebex.android.app.ui.norlera.shortcuts.NorleRaShortcuts
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.sdk.model.entity.BabyProfile
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import com.jalbebex.sdk.utils.TrackerUtil
import com.hubbleconnected.hubbleready.R
import javax.inject.Inject

class NorleRaHomeFragment : BaseHubbleFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var appSharedPrefUtil: AppPreferences

    @Inject
    lateinit var mUserProperty: AppSettings

    private var norleRaShortcuts: NorleRaShortcuts? = null

    lateinit var profileViewModel: HubbleProfileViewModel

    lateinit var profilesLiveData: LiveData<Resource<List<ProfileRegistrationResponse>>>

    private var trackerBinding: DevicesFragmentBinding? = null

    lateinit var sytalioViewModel: SytalioViewModel

    lateinit var feedingViewModel: FeedingViewModel

    lateinit var growthViewModel: GrowthViewModel

    lateinit var responseType: TrackerUtil.ResponseType

    private var shortcutsStateLiveData: LiveData<NorleRaShortcuts.TRACKER_SHORTCUTS_STATE>? = null

    private var cachedValues: java.util.HashMap<Any, Any>? = null

    val profilesObserver: Observer<Resource<List<ProfileRegistrationResponse>>?> =
        object : Observer<Resource<List<ProfileRegistrationResponse>>?> {
            override fun onChanged(resource: Resource<List<ProfileRegistrationResponse>>?) {
                // LOADING emissions are ignored so the view does not switch to the tracker before
                // data arrives.
                if (resource?.status !== Status.LOADING) {
                    if (resource?.data != null) {
                        if (resource.data!!.isNotEmpty()) {
                            if (resource.data!!.size > 1) {
                                trackerBinding?.hasDevices = true
                                trackerBinding?.editMode = true
                                // With several profiles this observer detaches, so later emissions
                                // do not rebuild the picker. The single, empty and null branches
                                // stay attached and rebind the shortcuts on each emission.
                                profilesLiveData.removeObserver(this)
                                showBabyProfiles(resource.data!!)

                            } else {
                                //Open Tracker Directly
                                trackerBinding?.hasDevices = true
                                trackerBinding?.editMode = false
                                trackerBinding?.messageText?.visibility = View.GONE
                                NorleRaHomeFragment.updateNorleRaShortcuts(this@NorleRaHomeFragment,
                                    null)
                            }
                        } else {
                            trackerBinding?.hasDevices = true
                            trackerBinding?.editMode = false
                            trackerBinding?.messageText?.visibility = View.GONE
                            NorleRaHomeFragment.updateNorleRaShortcuts(this@NorleRaHomeFragment,
                                null)
                        }

                    } else {
                        trackerBinding?.hasDevices = true
                        trackerBinding?.editMode = false
                        trackerBinding?.messageText?.visibility = View.GONE
                        NorleRaHomeFragment.updateNorleRaShortcuts(this@NorleRaHomeFragment,
                            null)
                    }
                }
            }
        }

    val shortcutsStateObserver: Observer<NorleRaShortcuts.TRACKER_SHORTCUTS_STATE?> =
        object : Observer<NorleRaShortcuts.TRACKER_SHORTCUTS_STATE?> {
            override fun onChanged(value: NorleRaShortcuts.TRACKER_SHORTCUTS_STATE?) {
                when (value) {
                    NorleRaShortcuts.TRACKER_SHORTCUTS_STATE.EMPTY_STATE -> {
                        trackerBinding?.messageText?.visibility = View.GONE
                    }
                    NorleRaShortcuts.TRACKER_SHORTCUTS_STATE.SAVE_TRACKER_STATE -> {
                        trackerBinding?.messageText?.visibility = View.VISIBLE
                    }
                    NorleRaShortcuts.TRACKER_SHORTCUTS_STATE.TRACKER_STATE -> {
                        // The label is set only for TRACKER_STATE. SAVE_TRACKER_STATE shows
                        // whatever text was set last.
                        trackerBinding?.messageText?.text = getString(R.string.close)
                        trackerBinding?.messageText?.visibility = View.VISIBLE
                    }
                    else -> {
                        trackerBinding?.messageText?.visibility = View.GONE
                    }
                }
            }
        }

    /**
     * The mapper's result is observed on the view lifecycle, so it stops when the view is
     * destroyed.
     */
    fun showBabyProfiles(profiles: List<ProfileRegistrationResponse?>) {
        val babyProfileMapper = BabyProfileMapper()
        babyProfileMapper.loadBabyProfiles(profiles, true, appExecutors)
            .observe(viewLifecycleOwner, object : Observer<List<BabyProfile>?> {
                override fun onChanged(it: List<BabyProfile>?) {
                    // An empty or null list leaves the selection and shortcuts unchanged.
                    if (!it.isNullOrEmpty()) {
                        // A stored selection is kept only if it matches a loaded profile.
                        // Otherwise the first profile becomes the selection. For example, stored
                        // "7" with ids [3, 5] saves and shows "3".
                        var selectedProfile = appSharedPrefUtil.getString("selected_profile", null)
                        if (null == selectedProfile) {
                            var currentProfileId = it[0].id.toString()
                            appSharedPrefUtil.saveString("selected_profile", currentProfileId)
                            NorleRaHomeFragment.updateNorleRaShortcuts(this@NorleRaHomeFragment,currentProfileId)
                        } else {
                            var isProfileSelected = false
                            for(profile in it){
                                if (profile.id?.toString().equals(selectedProfile)){
                                    isProfileSelected = true
                                    appSharedPrefUtil.saveString("selected_profile", selectedProfile)
                                }
                            }
                            if (!isProfileSelected){
                                selectedProfile = it.get(0).id.toString()
                                appSharedPrefUtil.saveString("selected_profile", selectedProfile)
                            }
                            NorleRaHomeFragment.updateNorleRaShortcuts(this@NorleRaHomeFragment,selectedProfile)
                        }

                    }
                }
            })
    }

    fun refreshShortcuts(shouldRefreshData: Boolean) {
        norleRaShortcuts?.let { norleRaShortcuts ->
            val _responseType = responseType
            norleRaShortcuts.refreshData(shouldRefreshData)
            if (shouldRefreshData) {
                norleRaShortcuts.observeData(_responseType)
            }
            // Capture the type before resetting it, so only the first refresh after setupBinding
            // can use NETWORK_FIRST. Every later refresh reads from cache until setupBinding runs
            // again. If no shortcuts exist yet, the type is left unchanged.
            responseType = TrackerUtil.ResponseType.CACHE_ONLY
        }
    }

    fun observeShortcutsState() {
        norleRaShortcuts?.let { norleRaShortcuts ->
            shortcutsStateLiveData?.removeObserver(shortcutsStateObserver)
            shortcutsStateLiveData = norleRaShortcuts.stateLiveData
            shortcutsStateLiveData?.observe(viewLifecycleOwner, shortcutsStateObserver)
        }
    }

    fun setupBinding(binding: DevicesFragmentBinding?, shouldCallApi: Boolean) {
        trackerBinding = binding
        // shouldCallApi chooses both the shortcut response type and whether profiles are fetched
        // from the network.
        val responseType = if (shouldCallApi) {
            TrackerUtil.ResponseType.NETWORK_FIRST
        } else {
            TrackerUtil.ResponseType.CACHE_ONLY
        }
        this@NorleRaHomeFragment.responseType = responseType
        // This must run after the view is created, because viewLifecycleOwner is read here.
        // Without an activity, no profiles are fetched.
        activity?.let {
            profileViewModel =
                ViewModelProvider(it, viewModelFactory).get(HubbleProfileViewModel::class.java)
            profilesLiveData =
                profileViewModel.fetchProfiles(mUserProperty.sessionToken, shouldCallApi)
            profilesLiveData.observe(viewLifecycleOwner, profilesObserver)
        }
    }

    fun clearCache() {
        cachedValues?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared with each view, while the shortcuts object itself is kept for the
        // next view.
        this@NorleRaHomeFragment.clearCache()
    }

    companion object {

        // Creates the shortcuts for the given profile, or rebinds the existing ones to the current view
        fun updateNorleRaShortcuts(norleRaHomeFragment: NorleRaHomeFragment, profileId: String?
        ) {
            val eventList = norleRaHomeFragment?.trackerBinding?.eventList
            // Without a binding or its event list, nothing is created or rebound.
            eventList?.let {
                val trackerRecyclerView = it

                val responseType = norleRaHomeFragment.responseType
                // Activity scope lets these view models be shared with other fragments of the same
                // activity. When the fragment is detached, nothing here is assigned.
                norleRaHomeFragment.activity?.let { activity ->
                    norleRaHomeFragment.sytalioViewModel =
                        ViewModelProvider(activity, norleRaHomeFragment.viewModelFactory)
                            .get(SytalioViewModel::class.java)

                    norleRaHomeFragment.feedingViewModel =
                        ViewModelProvider(activity, norleRaHomeFragment.viewModelFactory)
                            .get(FeedingViewModel::class.java)

                    norleRaHomeFragment.growthViewModel =
                        ViewModelProvider(activity, norleRaHomeFragment.viewModelFactory)
                            .get(GrowthViewModel::class.java)
                }
                // The shortcuts object outlives the view. The first call creates it, and later
                // calls point it at the new RecyclerView and view lifecycle, because the old ones
                // belong to a destroyed view.
                if (norleRaHomeFragment.norleRaShortcuts == null) {
                    norleRaHomeFragment.norleRaShortcuts =
                        NorleRaShortcuts(norleRaHomeFragment.context,
                            norleRaHomeFragment.appExecutors,
                            norleRaHomeFragment.appSharedPrefUtil,
                            norleRaHomeFragment.sytalioViewModel,
                            norleRaHomeFragment.growthViewModel,
                            norleRaHomeFragment.feedingViewModel,
                            norleRaHomeFragment.viewLifecycleOwner,
                            trackerRecyclerView, profileId)
                } else {
                    norleRaHomeFragment.norleRaShortcuts?.let {
                        val norleRaShortcuts = it
                        // postValue delivers on the main thread later, so observers see
                        // UPDATE_TRACKER_STATE after the rebinding below has already run. The
                        // state observer treats it like an empty state and hides the message.
                        norleRaHomeFragment.norleRaShortcuts?.stateLiveData?.postValue(
                            NorleRaShortcuts.TRACKER_SHORTCUTS_STATE.UPDATE_TRACKER_STATE)
                        norleRaShortcuts.recyclerView = trackerRecyclerView
                        norleRaShortcuts.lifecycleOwner = norleRaHomeFragment.viewLifecycleOwner
                        norleRaShortcuts.profileId = profileId
                        norleRaShortcuts.setupRecyclerView(responseType)
                        // Without a profile id, existing data is redisplayed without a refresh.
                        if (profileId == null){
                            norleRaShortcuts.refreshData(false)
                        }
                    }
                }
                norleRaHomeFragment.observeShortcutsState()

            }
        }
    }

}
