package app.norlera.shortcuts

import com.jalbebex.sdk.norlera.sytalio.SytalioDataList

/**
 * Runs on diskIO for one sytalio page, keyed and filtered by id.
 */
class SytalioLoadTask constructor(
        private val callback: TrackerDataRepository.SytalioLoadCallback,
        private val sytalioDataList: SytalioDataList
    ) : Runnable {

    override fun run() {
        for (i in 0 until sytalioDataList.sytalioDataList.size) {
            val sytalioData = sytalioDataList.sytalioDataList[i]
            val endTime = callback.endTime
            val startTime = callback.startTime
            // epochTime is tested against the window, both ends included. Example: start 5, end 9
            // keeps times 5 through 9.
            if (startTime <= sytalioData.epochTime && endTime >= sytalioData.epochTime) {
                // Times already seen in this load are skipped.
                if (callback.repository.sytalioIds[sytalioData.epochTime] == null) {
                    callback.repository.sytalioList.add(sytalioData)
                    callback.repository.sytalioIds[sytalioData.epochTime] = 0
                }
            }

        }
        if (sytalioDataList.nextToken != null) {
            callback.repository.loadSytalioData(
                callback.viewModel,
                sytalioDataList.nextToken,
                callback.babyName,
                callback.startTime,
                callback.endTime,
                callback.responseType
            )
        } else {
            // Posted once, after the last page, from this background thread.
            callback.repository.sytalioLiveData.postValue(callback.repository.sytalioList)
        }
    }


}
