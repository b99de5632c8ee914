/*
 * Builds a list of tracker shortcuts (feeding, sytalio, growth) for one profile and runs it in a
 * RecyclerView where the user can reorder it. Today's entries from TrackerDataRepository fill
 * three copy-on-write lists. Each update calls refreshData, which rebuilds the items with
 * buildShortcutList on the disk executor and submits them to the adapter on the main thread. The
 * user's order and visibility are stored in AppPreferences as a JSON array of tracker ids, written
 * by persistOrder and read by loadSavedOrder. Screen state goes out through stateLiveData, posted
 * from the background build.
 */
package com.jalbebex.android.app.ui.norlera.shortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.feeding.FeedingViewModel
import app.norlera.growth.GrowthViewModel
import app.sytalio.dashboard.SytalioViewModel
import app.norlera.shortcuts.ReadyState
import app.norlera.shortcuts.Dismissible
import app.norlera.shortcuts.ShortcutsAdapter
import app.norlera.shortcuts.BabyShortcutsDataItem as ShortcutsDataItem
import app.norlera.shortcuts.SwipeCallback
import app.norlera.shortcuts.TrackerDataRepository
import app.prefs.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity
import com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity
import com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity
import com.jalbebex.android.app.ui.babytracker.sytalio.SytalioTrackerActivity
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil
import com.jalbebex.sdk.norlera.feeding.FeedingData
import com.jalbebex.sdk.norlera.growth.GrowthData
import com.jalbebex.sdk.utils.TrackerUtil
import com.hubbleconnected.hubbleready.R
import app.databinding.library.AppExecutors
import app.sytalio.sync.SytalioEntry
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Acts as the adapter's click, ready-state and dismiss listener; the adapter receives this
 * instance three times.
 */
class NorleRaShortcuts(
    private val context: Context?,
    private val appExecutors: AppExecutors,
    private val sharedPrefUtil: AppPreferences,
    private val sytalioViewModel: SytalioViewModel,
    private val growthViewModel: GrowthViewModel,
    private val feedingViewModel: FeedingViewModel,
    var lifecycleOwner: LifecycleOwner,
    var recyclerView: RecyclerView,
    var profileId: String?,
) : ReadyState, Dismissible, ShortcutsAdapter.ShortcutsClickListener {
    private var adapter: ShortcutsAdapter
    private val touchCallback: ItemTouchHelper.Callback
    private var itemTouchHelper: ItemTouchHelper
    /**
     * Tracker ids are the values stored in the saved order and matched by openTracker and
     * buildShortcutList; changing one breaks orders already saved.
     */
    private val sytalioTrackerId = 2
    private val feedingTrackerId = 1
    private val growthTrackerId = 3

    /**
     * Preference key holding the saved order as a JSON array of visible tracker ids, for example
     * "[3,1]".
     */
    private val listIdPrefKey = "baby_shortcuts_list_id"

    /**
     * Observers replace these lists on the main thread while buildShortcutList reads them on the
     * disk thread; copy-on-write lists give the reader a consistent snapshot.
     */
    private var sytalioList: MutableList<SytalioEntry> = CopyOnWriteArrayList()
    private var feedingList: MutableList<FeedingData> = CopyOnWriteArrayList()
    private var growthList: MutableList<GrowthData> = CopyOnWriteArrayList()

    private val repository = TrackerDataRepository(appExecutors)

    /**
     * Posted with postValue because buildShortcutList runs off the main thread.
     */
    val stateLiveData = MutableLiveData<TRACKER_SHORTCUTS_STATE>()

    enum class TRACKER_SHORTCUTS_STATE {
        EMPTY_STATE,
        TRACKER_STATE,
        UPDATE_TRACKER_STATE,
        SAVE_TRACKER_STATE,
    }

    /**
     * Order matters: the swipe callback needs the adapter, and setupRecyclerView attaches the
     * touch helper, so both must exist first. The first refresh shows saved shortcuts at once, and
     * observeData then loads cached entries, each of which triggers another refresh.
     */
    init {
        adapter = ShortcutsAdapter(this, this, this)
        touchCallback = SwipeCallback(adapter)
        itemTouchHelper = ItemTouchHelper(touchCallback)
        setupRecyclerView(null)
        refreshData(true)
        observeData(TrackerUtil.ResponseType.CACHE_ONLY)
    }

    /**
     * Only the three tracker ids open an activity; placeholder items (id 0 or 99) and a null item
     * do nothing.
     */
    override fun openTracker(item: ShortcutsDataItem?) {
        when (item?.id) {
            feedingTrackerId -> {
                openActivity(FeedingTrackerActivity::class.java)
            }
            sytalioTrackerId -> {
                openActivity(SytalioTrackerActivity::class.java)
            }
            growthTrackerId -> {
                openActivity(GrowthTrackerActivity::class.java)
            }
        }
    }

    /**
     * The flag is passed unchanged to buildShortcutList as isDemo, so true shows only saved
     * shortcuts with today's counts and false appends the remaining trackers.
     */
    fun refreshData(isEditMode: Boolean) {
        adapter.setEditMode(!isEditMode)
        appExecutors.diskIO().execute(RefreshTask(this, isEditMode))
    }

    /**
     * With sync enabled, the placeholder action rebuilds the full list of all trackers; otherwise
     * it opens the launch screen.
     */
    override fun handleEmptyAction(isSyncEnabled: Boolean) {
        if (isSyncEnabled) {
            refreshData(false)
        } else {
            openActivity(NorleRaLaunchActivity::class.java)
        }
    }

    /**
     * Flips visibility and persists only this item's id; persistOrder then keeps the other saved
     * ids after it, so an item made visible moves to the front of the saved order.
     */
    override fun toggleSelection(item: ShortcutsDataItem?) {
        item?.isVisible = !item?.isVisible!!

        val list = CopyOnWriteArrayList<ShortcutsDataItem>()
        if (item != null) {
            list.add(item)

            persistOrder(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Called with the adapter's current list after a drag, so the saved order follows the
     * on-screen order.
     */
    override fun onOrderChanged(list: List<ShortcutsDataItem>?) {
        if (list != null) {
            persistOrder(list)
        }
    }

    override fun startDrag(holder: RecyclerView.ViewHolder?) {
        if (holder != null) {
            itemTouchHelper.startDrag(holder)
        }
    }

    /**
     * Init passes null, so only the touch helper, adapter and scroll listener are set up; a
     * non-null response type also starts observing data. Each call adds one more scroll listener.
     */
    fun setupRecyclerView(listWithState: TrackerUtil.ResponseType?) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
        listWithState?.let {
            observeData(it)
        }
        recyclerView.addOnScrollListener(RecyclerScrollListener())
    }

    /**
     * Example: saved order [3,1] with isDemo false gives growth and feeding (both made visible),
     * then sytalio from the leftover list, and no TRACKER_STATE is posted. With nothing saved, all
     * three come in the default order 1, 2, 3 and TRACKER_STATE is posted.
     */
    fun buildShortcutList(isDemo: Boolean): List<ShortcutsDataItem> {
        val list = CopyOnWriteArrayList<ShortcutsDataItem>()
        if (context == null) {
            return emptyList()
        }
        // Null when no order has been saved; the saved-order branch below is then skipped.
        val savedOrder = loadSavedOrder()
        val completeList = CopyOnWriteArrayList<ShortcutsDataItem>()
        val demoList = CopyOnWriteArrayList<ShortcutsDataItem>()
        var isUpdated = false

        demoList.add(
            ShortcutsDataItem(
                feedingTrackerId,
                context.getString(R.string.feeding_tracker_msg),
                null,
                null,
                1,
                ContextCompat.getDrawable(context, R.drawable.avd_feeding_tracker_icon),
                false,
            ),
        )

        demoList.add(
            ShortcutsDataItem(
                sytalioTrackerId,
                context.getString(R.string.sytalio_tracker_msg),
                null,
                null,
                1,
                ContextCompat.getDrawable(context, R.drawable.avd_diaper_tracker_icon),
                false,
            ),
        )

        demoList.add(
            ShortcutsDataItem(
                growthTrackerId,
                context.getString(R.string.growth_tracker_msg),
                null,
                null,
                1,
                ContextCompat.getDrawable(context, R.drawable.avd_growth_tracker_icon),
                false,
            ),
        )

        // completeList ends up holding only the trackers that are not in the saved order, because
        // each matched item is removed from it.
        completeList.addAll(demoList)

        // Saved shortcuts come first; today's counts are filled in when isDemo is set
        when {
            savedOrder != null && profileId != null -> {
                // Removing from completeList inside its own loop works because a
                // CopyOnWriteArrayList iterator reads a snapshot; continue@new moves to the next
                // saved id once a match is found.
                new@ for (y in savedOrder) {
                    for (x in completeList) {
                        when (x.id) {
                            y -> {
                                completeList.remove(x)
                                x.isVisible = true

                                when (y) {
                                    feedingTrackerId -> {
                                        if (isDemo && feedingList.size > 0) {
                                            val lastTiming = feedingList[0].feedingType
                                            // Three entries give "3 " plus the plural string and
                                            // one entry gives the singular string; the first list
                                            // entry supplies the time-ago text.
                                            x.totalCounts =
                                                if (feedingList.size > 1) {
                                                    "${feedingList.size} ${context.getString(R.string.times)}"
                                                } else {
                                                    "${feedingList.size} ${context.getString(R.string.time)}"
                                                }
                                            x.lastTiming =
                                                NorleRaUtil.getTimeAgo(lastTiming.toLong(), false)
                                            x.tag = 2
                                        }
                                    }
                                    sytalioTrackerId -> {
                                        if (isDemo && sytalioList.size > 0) {
                                            val lastTiming = sytalioList[0].epochTime
                                            x.totalCounts =
                                                if (sytalioList.size > 1) {
                                                    "${sytalioList.size} ${context.getString(R.string.times)}"
                                                } else {
                                                    "${sytalioList.size} ${context.getString(R.string.time)}"
                                                }
                                            x.lastTiming =
                                                NorleRaUtil.getTimeAgo(lastTiming.toLong(), false)
                                            x.tag = 2
                                        }
                                    }
                                    growthTrackerId -> {
                                        if (isDemo && growthList.size > 0) {
                                            // Growth always uses the singular string and shows
                                            // today's label instead of a time-ago text.
                                            x.totalCounts =
                                                "${growthList.size} ${context.getString(R.string.time)}"
                                            x.tag = 2
                                            x.lastTiming = context.getString(R.string.today)
                                        }
                                    }
                                }
                                list.add(x)
                                isUpdated = true
                                continue@new
                            }
                        }
                    }
                }
            }
        }

        // In full mode the unsaved trackers follow the saved ones; TRACKER_STATE is posted only
        // when nothing came from a saved order.
        if (!isDemo && completeList.isNotEmpty() && profileId != null) {
            if (!isUpdated) {
                stateLiveData.postValue(TRACKER_SHORTCUTS_STATE.TRACKER_STATE)
            }
            list.addAll(completeList)
        }

        // In this mode only saved ids are listed; if none were saved the list is empty, so the
        // placeholder below is added and EMPTY_STATE is posted after SAVE_TRACKER_STATE.
        if (isDemo) {
            stateLiveData.postValue(TRACKER_SHORTCUTS_STATE.SAVE_TRACKER_STATE)
        }

        // Placeholder item shown when there is no shortcut to display
        if (list.size == 0) {
            // Id 99 marks the placeholder when no profile is set and id 0 when one is; openTracker
            // ignores both.
            val id = if (profileId == null) {
                99
            } else {
                0
            }
            list.add(
                ShortcutsDataItem(
                    id,
                    context.getString(R.string.empty),
                    null,
                    null,
                    0,
                    ContextCompat.getDrawable(context, R.drawable.ic_baby_placeholder),
                    true,
                ),
            )
            stateLiveData.postValue(TRACKER_SHORTCUTS_STATE.EMPTY_STATE)
        }
        return list
    }

    /**
     * Does nothing without a profile. Each of the three loads calls refreshData(true) whenever its
     * LiveData emits a non-null list, so one fetch can cause up to three rebuilds.
     */
    fun observeData(listWithState: TrackerUtil.ResponseType){
        if (profileId != null) {
            // Epoch seconds cast to Int; the window runs from local midnight today to now.
            val endDate = (System.currentTimeMillis() / 1000L).toInt()
            val calendar = Calendar.getInstance().apply {
                add(Calendar.HOUR_OF_DAY, -24)
            }
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            val startDate = (cal.time.time / 1000L).toInt()

            repository.loadSytalioData(
                sytalioViewModel,
                null,
                profileId as String,
                startDate,
                endDate,
                listWithState,
            ).observe(
                lifecycleOwner,
                {
                    it?.let {
                        sytalioList.clear()
                        sytalioList.addAll(it)
                        refreshData(true)
                    }
                },
            )

            repository.loadFeedingData(
                feedingViewModel,
                null,
                profileId as String,
                startDate,
                endDate,
                listWithState,
            ).observe(
                lifecycleOwner,
                {
                    it?.let {
                        feedingList.clear()
                        feedingList.addAll(it)
                        refreshData(true)
                    }
                },
            )

            repository.loadGrowthData(
                growthViewModel,
                null,
                profileId as String,
                startDate,
                endDate,
                listWithState,
            ).observe(
                lifecycleOwner,
                {
                    it?.let {
                        growthList.clear()
                        growthList.addAll(it)
                        refreshData(true)
                    }
                },
            )
        }
    }

    /**
     * Example: saved [2,1,3] and list [item 1, hidden] gives [] from the list, leaves [2,3] after
     * removal, and saves "[2,3]". Making item 1 visible again then saves "[1,2,3]".
     */
    fun persistOrder(list: List<ShortcutsDataItem>) {
        val savedShortcutsList = ArrayList<Int>()
        val shortcutsList = ArrayList<Int>()

        loadSavedOrder()?.let {
            savedShortcutsList.addAll(it)
        }

        val size = list.size
        for (i in 0 until size) {
            if (list[i].isVisible) {
                shortcutsList.add(list[i].id)
            }
            // Removing each listed id, visible or not, drops it from the old order, so it is
            // neither kept in its old place nor stored twice.
            savedShortcutsList.remove(list[i].id)
        }

        if (savedShortcutsList.size > 0) {
            for (id in savedShortcutsList) {
                shortcutsList.add(id)
            }
        }

        val ids = Gson().toJson(shortcutsList)
        sharedPrefUtil.saveString(
            listIdPrefKey,
            ids,
        )
    }

    /**
     * Returns null when Gson yields no list; callers treat null as no saved order.
     */
    fun loadSavedOrder(): List<Int>? {
        val json = sharedPrefUtil.getString(
            listIdPrefKey,
            "",
        )
        val type = object : TypeToken<List<Int>>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * Stores the current profile under "selected_profile" before launching, and
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target on the back stack.
     */
    fun openActivity(c: Class<*>) {
        profileId?.let {
            sharedPrefUtil.saveString("selected_profile", it)
        }

        val intent = Intent(context, c)
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)

        context?.startActivity(intent)
    }

    /**
     * Once the list has measured taller than 80 pixels, its minimum height is set to that height
     * on each scroll-state change, so it does not shrink below that size.
     */
    class RecyclerScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int,
        ) {
            val height = recyclerView.measuredHeight

            if (height != 0) {
                if (80 < height) {
                    recyclerView.minimumHeight = height
                }
            }
        }
    }

    /**
     * Builds the list on the thread that runs it (the disk executor in refreshData) and hands the
     * result to SubmitListTask on the main thread, because the adapter must be updated there.
     */
    class RefreshTask(
        private val shortcuts: NorleRaShortcuts,
        private val isEditMode: Boolean,
    ) : Runnable {
        override fun run() {
            shortcuts.buildShortcutList(isEditMode).let { list ->
                if (list != null) {
                    shortcuts.appExecutors.mainThread().execute(SubmitListTask(list, this))
                }
            }
        }

        class SubmitListTask(
            private val list: List<ShortcutsDataItem>,
            private val refreshTask: RefreshTask,
        ) : Runnable {
            override fun run() {
                // Reaches the adapter through the outer instance held by the refresh task.
                refreshTask.shortcuts.adapter.submitList(list)
            }
        }
    }
}
