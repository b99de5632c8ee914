/*
 * Processes one page of feeding records on the repository's diskIO executor and drives the paged
 * load. Records that pass the callback's window test and whose feedingType key is new are appended
 * to the repository's feedingList. A page with a nextToken requests the next page with the same
 * arguments, and the last page posts the accumulated list.
 */
package app.norlera.shortcuts

import com.jalbebex.sdk.norlera.feeding.FeedingDataList

class FeedingLoadTask constructor(
        private val callback: TrackerDataRepository.FeedingLoadCallback,
        private val feedingDataList: FeedingDataList
    ) : Runnable {

    override fun run() {
        for (i in 0 until feedingDataList.feedingDataList.size) {
            val feedingData = feedingDataList.feedingDataList[i]
            val endTime = callback.endTime
            val startTime = callback.startTime
            if (startTime <= feedingData.feedingType && endTime >= feedingData.feedingType) {
                // The key map holds each feedingType once, so any later record with the same
                // feedingType is dropped for the rest of this load.
                if (callback.repository.feedingIds[feedingData.feedingType] == null) {
                    callback.repository.feedingList.add(feedingData)
                    callback.repository.feedingIds[feedingData.feedingType] = 0
                }
            }

        }
        // Calling the repository again with a non-null token keeps feedingList, so pages
        // accumulate across requests.
        if (feedingDataList.nextToken != null) {
            callback.repository.loadFeedingData(
                callback.viewModel,
                feedingDataList.nextToken,
                callback.babyName,
                callback.startTime,
                callback.endTime,
                callback.responseType
            )
        } else {
            callback.repository.feedingLiveData.postValue(callback.repository.feedingList)
            return
        }

    }
}
