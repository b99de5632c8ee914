/*
 * Loads sytalio, feeding and growth records page by page and exposes each accumulated result
 * through LiveData. A load call subscribes a per-type callback to the view model's fetch. The
 * callback gets each page on the main thread and runs a load task for it on the diskIO executor.
 * The task adds in-window, unseen records to the shared list and key map, then calls the same load
 * method with the page's nextToken or posts the finished list.
 */
package app.norlera.shortcuts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.norlera.growth.GrowthViewModel
import app.databinding.library.AppExecutors
import app.feeding.FeedingViewModel
import app.sytalio.dashboard.SytalioViewModel
import app.sytalio.sync.SytalioEntry
import com.jalbebex.sdk.norlera.feeding.FeedingData
import com.jalbebex.sdk.norlera.feeding.FeedingDataList
import com.jalbebex.sdk.norlera.growth.GrowthData
import com.jalbebex.sdk.norlera.growth.GrowthDataList
import com.jalbebex.sdk.norlera.sytalio.SytalioDataList
import com.jalbebex.sdk.norlera.sleeptracker.SleepData
import com.jalbebex.sdk.utils.TrackerUtil.ResponseType
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class TrackerDataRepository(private val appExecutors: AppExecutors) {

    /**
     * Collects the subscription of every callback, added in each onSubscribe.
     */
    private val disposables = CompositeDisposable()

    /**
     * Load tasks append to these lists on diskIO threads, and the same list instance is posted to
     * LiveData. A copy-on-write list lets readers iterate a stable snapshot while appends
     * continue.
     */
    val sytalioList = CopyOnWriteArrayList<SytalioEntry>()
    val feedingList = CopyOnWriteArrayList<FeedingData>()
    val growthList = CopyOnWriteArrayList<GrowthData>()

    /**
     * Each holds null until a load's last page posts its list.
     */
    val sytalioLiveData = MutableLiveData<List<SytalioEntry>?>()
    val feedingLiveData = MutableLiveData<List<FeedingData>?>()
    val growthLiveData = MutableLiveData<List<GrowthData>?>()
    val rawLiveData = MutableLiveData<ByteArray?>()
    val sleepLiveData = MutableLiveData<List<SleepData>?>()


    /**
     * Keeps the arguments of one request, so SytalioLoadTask can ask for the next page with the
     * same baby name, window and response type.
     */
    class SytalioLoadCallback constructor(
        val repository: TrackerDataRepository,
        val viewModel: SytalioViewModel,
        val babyName: String?,
        val startTime: Int,
        val endTime: Int,
        val responseType: ResponseType?
    ) : Observer<SytalioDataList> {

        override fun onSubscribe(d: Disposable) {
            repository.disposables.add(d)
        }

        override fun onNext(sytalioDataList: SytalioDataList) {
            // Pages arrive on the main thread because of observeOn; the filtering and any
            // follow-up request run on diskIO instead.
            repository.appExecutors.diskIO().execute(SytalioLoadTask(this, sytalioDataList))
        }

        // Only logs, so nothing is posted: sytalioLiveData keeps its previous value and the page
        // chain stops.
        override fun onError(e: Throwable) {
            e.printStackTrace()

        }

        // Left empty; the finished list is posted by SytalioLoadTask once a page has no nextToken.
        override fun onComplete() {
        }

    }

    /**
     * Same role as SytalioLoadCallback for feeding pages, handled by FeedingLoadTask.
     */
    class FeedingLoadCallback constructor(
        val repository: TrackerDataRepository,
        val viewModel: FeedingViewModel,
        val babyName: String?,
        val startTime: Int,
        val endTime: Int,
        val responseType: ResponseType?
    ) : Observer<FeedingDataList> {

        override fun onSubscribe(d: Disposable) {
            repository.disposables.add(d)
        }

        override fun onNext(feedingDataList: FeedingDataList) {
            val dataList: FeedingDataList = feedingDataList
            repository.appExecutors.diskIO().execute(FeedingLoadTask(this, dataList))
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onComplete() {
        }

    }

    /**
     * Same role as SytalioLoadCallback for growth pages, handled by GrowthLoadTask.
     */
    class GrowthLoadCallback constructor(
        val repository: TrackerDataRepository,
        val viewModel: GrowthViewModel,
        val babyName: String?,
        val startTime: Int,
        val endTime: Int,
        val responseType: ResponseType?
    ) : Observer<GrowthDataList> {

        override fun onSubscribe(d: Disposable) {
            repository.disposables.add(d)
        }

        override fun onNext(growthDataList: GrowthDataList) {

            repository.appExecutors.diskIO().execute(GrowthLoadTask(this, growthDataList))
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()

        }

        override fun onComplete() {
        }

    }

    /**
     * Used as seen-key sets, so only the keys matter and values are always 0. They are keyed by id
     * (sytalio), feedingType (feeding) and timestamp (growth).
     */
    val sytalioIds = HashMap<Int, Int>()
    val feedingIds = HashMap<Int, Int>()
    val growthIds = HashMap<Int, Int>()


    /**
     * postValue applies null on the main thread later, so the constructor may run on any thread;
     * observers see null as the no-data state.
     */
    init {
        sytalioList.clear()
        feedingList.clear()
        growthList.clear()
        sytalioIds.clear()
        feedingIds.clear()
        growthIds.clear()

        sytalioLiveData.postValue(null)
        feedingLiveData.postValue(null)
        growthLiveData.postValue(null)
        rawLiveData.postValue(null)
        sleepLiveData.postValue(null)
    }

    /**
     * Returns sytalioLiveData at once; it fills later. For three pages, a call with null clears
     * the data, the tasks for pages one and two call again with their tokens, and page three,
     * which has no nextToken, posts the list.
     */
    fun loadSytalioData(
        sytalioViewModel: SytalioViewModel,
        nextToken: String?,
        babyName: String?,
        startTime: Int,
        endTime: Int,
        analytics: ResponseType?
    ): LiveData<List<SytalioEntry>?> {
        // A null token marks the first page, so the previous run's records and seen keys are
        // dropped.
        if (nextToken == null) {
            sytalioList.clear()
            sytalioIds.clear()
        }
        // If the fetch returns null, nothing subscribes and sytalioLiveData is returned unchanged.
        return sytalioViewModel.fetchSytalioData(babyName, false, 100, nextToken, analytics)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                SytalioLoadCallback(
                    this,
                    sytalioViewModel,
                    babyName,
                    startTime,
                    endTime,
                    analytics
                )
            )
            .let {
                // let runs even when the chain gave null, so the caller always gets the same
                // LiveData instance.
                sytalioLiveData
            }
    }

    /**
     * Feeding counterpart of loadSytalioData; unlike the other two, it returns the MutableLiveData
     * type.
     */
    fun loadFeedingData(
        feedingViewModel: FeedingViewModel,
        nextToken: String?,
        babyName: String?,
        startTime: Int,
        endTime: Int,
        analytics: ResponseType?
    ): MutableLiveData<List<FeedingData>?> {
        // Same first-page reset as loadSytalioData; later pages keep the accumulation.
        if (nextToken == null) {
            feedingList.clear()
            feedingIds.clear()
        }

        // subscribeOn moves the fetch onto the io scheduler, and observeOn delivers pages to
        // FeedingLoadCallback on the main thread.
        return feedingViewModel.fetchFeedingData(babyName, false, 100, nextToken, analytics)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                FeedingLoadCallback(
                    this,
                    feedingViewModel,
                    babyName,
                    startTime,
                    endTime,
                    analytics
                )
            ).let {
                feedingLiveData
            }
    }

    fun loadGrowthData(
        growthViewModel: GrowthViewModel,
        nextToken: String?,
        babyName: String?,
        startTime: Int,
        endTime: Int,
        analytics: ResponseType?
    ): LiveData<List<GrowthData>?> {
        // Same first-page reset as loadSytalioData; later pages keep the accumulation.
        if (nextToken == null) {
            growthIds.clear()
            growthList.clear()
        }

        return growthViewModel.fetchGrowthData(
            babyName,
            false,
            100,
            nextToken,
            analytics
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                GrowthLoadCallback(
                    this,
                    growthViewModel,
                    babyName,
                    startTime,
                    endTime,
                    analytics
                )
            ).let {
                growthLiveData
            }
    }

}
