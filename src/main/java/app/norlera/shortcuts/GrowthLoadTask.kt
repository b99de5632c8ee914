/*
 * Processes one page of growth records on the repository's diskIO executor and continues the paged
 * load. A record is kept when its timestamp falls inside the callback's window, both ends
 * included, and no earlier record in this load had the same timestamp. A nextToken requests the
 * following page; without one the accumulated growthList is posted.
 */
package app.norlera.shortcuts

import com.jalbebex.sdk.norlera.growth.GrowthDataList

class GrowthLoadTask constructor(
        private val callback: TrackerDataRepository.GrowthLoadCallback,
        private val growthDataList: GrowthDataList
    ) : Runnable {

    override fun run() {
        for (i in 0 until growthDataList.growthDataList.size) {
            val growthData = growthDataList.growthDataList[i]
            val endTime = callback.endTime
            val startTime = callback.startTime
            // Example: start 100 and end 200 keep timestamps 100 and 200 and drop 201.
            if (startTime <= growthData.timestamp && endTime >= growthData.timestamp) {
                if (callback.repository.growthIds[growthData.timestamp] == null) {
                    callback.repository.growthList.add(growthData)
                    callback.repository.growthIds[growthData.timestamp] = 0
                }
            }

        }
        if (growthDataList.nextToken != null) {
            callback.repository.loadGrowthData(
                callback.viewModel,
                growthDataList.nextToken,
                callback.babyName,
                callback.startTime,
                callback.endTime,
                callback.responseType
            )
        } else {
            callback.repository.growthLiveData.postValue(callback.repository.growthList)
            return
        }

    }
}
