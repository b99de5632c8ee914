/*
 * Keeps tracker images in step between a remote API and a local DAO, and starts background
 * downloads of image files into a local cache. A paged sync begins in syncImagePages, which
 * collects server records per tracker in imageRecordsByTracker and notes the current page in
 * pageNumbers. When paging stops, it passes the collected list to syncSince through syncTracker.
 * syncSince either stores everything or merges new, changed and deleted records into the DAO.
 * storeImages and storeSyncedImages turn server records into ImageTrackerEntity rows and queue at
 * most 20 downloads through saveImageLocally. The upload, tag-update, delete and fetch methods
 * call the API, write what comes back to the DAO, and hand the handle from their request chain to
 * the shared disposables field.
 */
package app.data.repository;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.ImageTrackerDao;
import app.storage.model.ImageTrackerEntity;
import app.network.NetworkConfig;
import app.storage.PrefsStore;
import app.storage.TrackerImageCache;
import app.tracker.cache.TrackerImageDetail;
import p.a0;
import okhttp3.ResponseBody;
import p.v;
import p.w;
import s.d_2;
import s.u;
import t.a.a.c;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.response.image.ImageData;
import com.jalbebex.sdk.model.vo.response.image.ImageRecord;
import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;
import com.jalbebex.sdk.model.vo.response.image.ImageTag;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public class ImageRepository {

    private static final String TAG = "b.a.b.k.d.q1";
    /**
     * Per-tracker buffer of server records collected across pages by syncImagePages; syncSince
     * reads it and replaces the entry with an empty list once the records are stored. Only the
     * four keys seeded in the constructor, or keys put later by syncImagePages or syncSince, have
     * a list here.
     */
    public Map<String, List<ImageRecord>> imageRecordsByTracker;
    /**
     * Last page requested for each tracker; syncImagePages writes the page it fetches and reads it
     * back to work out the next page number.
     */
    public Map<String, Integer> pageNumbers;
    public MainApi apiService;
    public ImageTrackerDao imageDao;
    public AppExecutors appConfig;
    /**
     * updateImageTag, deleteImage, getCachedImages, syncSince, getImagesByIds and getTaggedImages
     * each pass the handle from their request chain to this field's b method.
     */
    public k.a.u.a disposables = new k.a.u.a();
    public Application application;

    /**
     * Built by dependency injection; ImageRepositoryFactory calls this constructor with the same
     * five arguments.
     */
    @Inject
    public ImageRepository(MainApi apiService, ImageTrackerDao imageDao, AppExecutors appConfig, HubbleDb db,
                           Application application) {
        this.apiService = apiService;
        this.imageDao = imageDao;
        this.appConfig = appConfig;
        this.application = application;
        // Each of the four tracker keys gets its own empty LinkedList, so syncImagePages can
        // append to the list for those trackers on the first page; pageNumbers starts empty and is
        // filled per request.
        imageRecordsByTracker = new HashMap<>();
        imageRecordsByTracker.put("hubble_baby_sleep_tracker", new LinkedList<>());
        imageRecordsByTracker.put("hubble_baby_growth_tracker", new LinkedList<>());
        imageRecordsByTracker.put("hubble_baby_feeding_tracker", new LinkedList<>());
        imageRecordsByTracker.put("hubble_baby_diaper_tracker", new LinkedList<>());
        pageNumbers = new HashMap<>();
    }

    /**
     * Builds one ImageTrackerEntity per usable server record, writes the batch to the DAO and
     * returns it. A record is used only when its value splits on ':' into at least two parts and
     * it has at least one ImageData. The first part becomes the profile UUID, the second the epoch
     * id, and only the first ImageData supplies id, timestamps and links. For example "<uuid>:42"
     * gives profileId <uuid> and imageEpochId "42". A first part that is not a UUID makes
     * UUID.fromString throw, which ends the whole batch before any DAO write. Because the method
     * is synchronized, calls on one instance from different threads run one after another.
     */
    public final synchronized List<ImageTrackerEntity> storeImages(List<ImageRecord> imageDataList, String trackerId, boolean replace, boolean cacheLocal) {
        c.a("testPic addAllDataToDb %s", trackerId);
        List<ImageTrackerEntity> listImages = new ArrayList<>();
        for (ImageRecord imageRecord : imageDataList) {
            String[] keyItems = imageRecord.getValue().split(":");
            if (keyItems != null && keyItems.length > 1) {
                ImageData[] tagData = imageRecord.getImageDataList();
                if (tagData != null && tagData.length > 0) {
                    ImageData imageData = tagData[0];
                    // The stored-at field is the current wall-clock millis as a string, and the
                    // last constructor argument is always an empty string here.
                    listImages.add(new ImageTrackerEntity(imageData.getId(), trackerId, keyItems[1], UUID.fromString(keyItems[0])
                            , imageData.getUpdatedAt(), imageData.getFileLink(), imageData.getThumbnailLink(),
                            String.valueOf(System.currentTimeMillis()), ""));
                }
            }
        }
        c.a("testPic addAllDataToDb list size %d ", listImages.size());
        if (cacheLocal) {
            // Caps eager downloads at 20. A batch of 35 entities queues downloads for indexes 0 to
            // 19 only, and the other 15 are saved as rows with their links but no local file.
            int maxElement = listImages.size() < 20 ? listImages.size() : 20;
            c.a("testPic saveToLocalCache  %d", maxElement);
            for (int i = 0; i < maxElement; i++) {
                c.a("testPic saveDataToLocal for loop %d", i);
                saveImageLocally(listImages.get(i));
            }
        }

        // getImagesByIds passes replace=true, so its rows go through insertAll; syncSince passes
        // false, so first-sync rows go through insertAllTrackers.
        if (replace) {
            imageDao.insertAll(listImages);
        } else {
            imageDao.insertAllTrackers(listImages);
        }

        return listImages;

    }

    /**
     * Parses records exactly as storeImages does, but first removes any cached file for each
     * entity, so a stale local copy is dropped before its fresh download is queued. It always
     * queues downloads for the first 20 entities and always writes through insertAll.
     * getTaggedImages is the caller shown here.
     */
    public final synchronized List<ImageTrackerEntity> storeSyncedImages(List<ImageRecord> imageDataList, String trackerId) {
        c.a("testPic addSyncDataToDb %s ", trackerId);
        List<ImageTrackerEntity> listImages = new ArrayList<>();
        for (ImageRecord imageRecord : imageDataList) {
            String[] keyItems = imageRecord.getValue().split(":");
            if (keyItems != null && keyItems.length > 1) {
                ImageData[] tagData = imageRecord.getImageDataList();
                if (tagData != null && tagData.length > 0) {
                    ImageData imageData = tagData[0];
                    ImageTrackerEntity imageTrackerEntity = new ImageTrackerEntity(imageData.getId(), trackerId, keyItems[1], UUID.fromString(keyItems[0])
                            , imageData.getUpdatedAt(), imageData.getFileLink(), imageData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), "");
                    listImages.add(imageTrackerEntity);
                    // The cache file name is built from profile id, epoch id and tracker type.
                    // Integer.valueOf throws NumberFormatException when the epoch part is not a
                    // decimal int, which ends the loop before any DAO write.
                    TrackerImageCache.deleteCachedImage(application.getApplicationContext(), TrackerImageCache.buildFileName(imageTrackerEntity.profileId.toString(), Integer.valueOf(imageTrackerEntity.imageEpochId), TrackerImageCache.trackerTypeId(trackerId)), TrackerImageDetail.getInstance().getFeedingImages());
                }
            }
        }
        c.a("testPic" + "addAllDataToDb list size %d ", listImages.size());

        // Same cap of 20 as in storeImages: for 8 entities all 8 are queued, and for 50 only the
        // first 20 are.
        int maxElement = listImages.size() < 20 ? listImages.size() : 20;
        c.a("testPic saveToLocalCache %d", maxElement);
        for (int i = 0; i < maxElement; i++) {
            c.a("testPic" + "saveDataToLocal for loop %d ", i);
            saveImageLocally(listImages.get(i));
        }
        imageDao.insertAll(listImages);

        return listImages;

    }

    /**
     * Runnable that saveImageLocally puts on the network executor. It holds the repository and
     * entity so that ImageDownloadCallback can reach the application context and the entity once
     * the download of fileLink answers.
     */
    private static final class ImageDownloadTask implements Runnable {
        final ImageRepository repository;
        final ImageTrackerEntity imageEntity;

        ImageDownloadTask(ImageRepository repository, ImageTrackerEntity imageEntity) {
            this.repository = repository;
            this.imageEntity = imageEntity;
        }

        @Override
        public void run() {
            // apiService.downloadFile is given the entity's fileLink, and the result is wrapped in
            // s.b_2, whose a method receives the callback.
            s.b_2<ResponseBody> call = new s.b_2<>(repository.apiService.downloadFile(imageEntity.fileLink));
            call.a(new ImageDownloadCallback(this));
        }
    }

    /**
     * Turns the downloaded body into a Bitmap and passes it with the entity to
     * TrackerImageCache.cacheImage. When response.b is null, nothing is cached.
     */
    private static final class ImageDownloadCallback implements d_2<ResponseBody> {
        final ImageDownloadTask task;
        ImageDownloadCallback(ImageDownloadTask task) {
            this.task = task;
        }

        @Override
        public void onResponse(s.b_2<ResponseBody> call, u<ResponseBody> response) {
            if (response.b != null) {
                // BitmapFactory.decodeStream returns null for bytes it cannot decode, and that
                // null is passed on to cacheImage as is.
                Bitmap bitmap = BitmapFactory.decodeStream(response.b.byteStream());
                TrackerImageCache.cacheImage(task.repository.application, task.imageEntity, bitmap);

            }
        }

        @Override
        public void onFailure(s.b_2<ResponseBody> call, Throwable t) {

        }
    }

    /**
     * Only queues the work on appConfig.networkIO() and returns at once. This lets storeImages,
     * storeSyncedImages and syncSince call it inside their loops, even while holding this object's
     * lock, without waiting on the network.
     */
    public final void saveImageLocally(ImageTrackerEntity imageEntity) {
        c.a("testPic saveDataToLocal before ProfileManagerService  ");
        Runnable imageTask = new ImageDownloadTask(this, imageEntity);
        appConfig.networkIO().execute(imageTask);

    }

    /**
     * Uploads the file at path as a multipart "file" part together with a "tag_type" part. When
     * the server answers, it deletes the local file and stores the first returned image record as
     * a single DAO row. profileId must be a UUID string, or UUID.fromString throws before any
     * request is made.
     */
    public void uploadImage(String token, String profileId, int trackerId, String path, String tagType) {
        okhttp3.MultipartBody.Part filePart = w.b_2.a("file", path
                , a0.a(v.b("image/*"), new File(path)));
        okhttp3.MultipartBody.Part tagTypePart = w.b_2.a("tag_type", tagType);
        c.a("testBug uploadImage imagepath %s tagType %s trackerId %d", path, tagType, trackerId);
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        // With Content-Type removed from the shared headers, the multipart request body supplies
        // its own content type, including its boundary.
        headers.remove("Content-Type");
        s.b_2<ImageServerResponse> response = new s.b_2<>(apiService.uploadTrackerImage(headers, UUID.fromString(profileId), trackerId, filePart, tagTypePart));
        response.a(new d_2<ImageServerResponse>() {
            @Override
            public void onFailure(s.b_2<ImageServerResponse> call, Throwable t) {
                c.a("upload failed %s", t.getMessage());
            }

            @Override
            public void onResponse(s.b_2<ImageServerResponse> call, u<ImageServerResponse> response) {

                // Response handling runs on AsyncTask's executor instead of the callback thread,
                // because it deletes a file and writes to the DAO.
                Runnable imageTask = () -> {
                    c.a("upload response:" + response.a.e);
                    ImageServerResponse serverResponse = response.b;
                    // The local file is deleted on any response, whether or not the body is null
                    // or contains a record. A failure callback leaves the file in place.
                    File file = new File(path);
                    if (file.exists()) {
                        if (file.delete()) {
                            c.a("testBug file deleted");
                        }

                    }
                    if (serverResponse != null) {
                        Map<String, ImageTag> imageTags = serverResponse.getTag();
                        // The server's tag map is keyed by tagType here, and only the first record
                        // and its first ImageData are used. Any further records in the response
                        // are ignored.
                        if (imageTags != null && imageTags.containsKey(tagType)) {
                            ImageTag imageTag = imageTags.get(tagType);
                            ImageRecord[] imageRecords = imageTag.getImageRecords();
                            if (imageRecords != null && imageRecords.length > 0) {
                                ImageRecord imageRecord = imageRecords[0];
                                ImageData[] tagData = imageRecord.getImageDataList();
                                if (tagData != null && tagData.length > 0) {
                                    ImageData imageData = tagData[0];
                                    String[] keyItems = imageRecord.getValue().split(":");
                                    if (keyItems != null && keyItems.length > 1) {
                                        // In this entity the tracker field is filled with tagType,
                                        // the same key used for the lookup in the tag map.
                                        ImageTrackerEntity entity = new ImageTrackerEntity(imageData.getId(), tagType, keyItems[1], UUID.fromString(keyItems[0])
                                                , imageData.getUpdatedAt(), imageData.getFileLink(), imageData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), "");
                                        imageDao.insert(entity);
                                    }
                                }
                            }
                        }
                    }

                };

                AsyncTask.execute(imageTask);

            }
        });

    }

    /**
     * Sends the file again with a new tag value and the image id, then inserts the first record
     * the server returns under tagType as one DAO row. Unlike uploadImage, the local file is not
     * deleted here.
     */
    public void updateImageTag(String token, String path, String tagType, String updateTagValue, String imageId) {
        okhttp3.MultipartBody.Part filePart = w.b_2.a("file", path
                , a0.a(v.b("image/*"), new File(path)));
        okhttp3.MultipartBody.Part tagTypePart = w.b_2.a("tag_type", tagType);
        okhttp3.MultipartBody.Part tagValuePart = w.b_2.a("value", updateTagValue);
        okhttp3.MultipartBody.Part imageIdPart = w.b_2.a("imageId", imageId);
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        k.a.u.b_2 responseDisposable = apiService.uploadUpdatedImage(headers, filePart, tagTypePart, tagValuePart, imageIdPart)
                .b(k.a.a0.b_2.a())
                .a(k.a.a0.b_2.a())
                .a(response -> {
                            if (response != null) {
                                Map<String, ImageTag> imageTags = response.getTag();
                                if (imageTags != null && imageTags.containsKey(tagType)) {
                                    ImageTag imageTag = imageTags.get(tagType);
                                    ImageRecord[] imageRecords = imageTag.getImageRecords();
                                    if (imageRecords != null && imageRecords.length > 0) {
                                        ImageRecord imageRecord = imageRecords[0];
                                        ImageData[] tagData = imageRecord.getImageDataList();
                                        if (tagData != null && tagData.length > 0) {
                                            ImageData imageData = tagData[0];
                                            String[] keyItems = imageRecord.getValue().split(":");
                                            if (keyItems != null && keyItems.length > 1) {
                                                ImageTrackerEntity entity = new ImageTrackerEntity(imageData.getId(), tagType, keyItems[1], UUID.fromString(keyItems[0])
                                                        , imageData.getUpdatedAt(), imageData.getFileLink(), imageData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), "");
                                                imageDao.insert(entity);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        , throwable -> {
                            // Errors are only logged, so a failed update leaves the DAO unchanged
                            // and the caller gets no signal.
                            c.a(TAG, "Error:" + throwable.getMessage());
                        }
                );
        disposables.b(responseDisposable);

    }

    /**
     * Asks the server to delete the image and removes the local row by the same id only after the
     * response arrives. On error the row stays, so local and server can differ until the next
     * sync.
     */
    public void deleteImage(String token, UUID imageId) {

        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        k.a.u.b_2 responseDisposable = apiService.deleteUserContentImage(headers, imageId)
                .b(k.a.a0.b_2.a())
                .a(k.a.a0.b_2.a())
                .a(response -> {
                            imageDao.deleteByImageId(imageId);
                        }
                        , throwable -> {
                            c.a(TAG, "Error:" + throwable.getMessage());
                        }
                );
        disposables.b(responseDisposable);

    }

    /**
     * Returns a LiveData that receives the DAO rows for this tracker and profile. A null or empty
     * result never sets a value, so observers see nothing rather than an empty list. Unlike the
     * fetch methods below, setValue is used here, which LiveData only allows on the main thread.
     */
    public LiveData<List<ImageTrackerEntity>> getCachedImages(String tracker, String profileId) {
        final MutableLiveData<List<ImageTrackerEntity>> deviceData = new MutableLiveData<>();

        k.a.u.b_2 responseDisposable = imageDao.getTrackers(tracker, profileId)
                .b(k.a.a0.b_2.a())
                .a(k.a.t.b.a.a())
                .a(cachedImages -> {
                    if (cachedImages != null && cachedImages.size() > 0) {
                        deviceData.setValue(cachedImages);
                    }
                }, throwable -> {
                    c.a(TAG, "Error: %s", throwable.getMessage());
                });
        disposables.b(responseDisposable);

        return deviceData;
    }

    /**
     * Fetches page pageNum, with at most 100 records, for trackerId and appends the records to
     * that tracker's buffer. It keeps asking for the next page while a page is full and its first
     * record is newer than sinceTimeStamp; otherwise it hands the buffer to syncSince. Example:
     * pages of 100, 100 and 37 records make three requests, for p, p+1 and p+2, before the merge.
     * A full page whose first record is not newer stops after one request.
     */
    public void syncImagePages(String token, String trackerId, int pageNum, long sinceTimeStamp) {
        c.a("testPic sync images for %s pagenum %d ", trackerId, pageNum);
        // The response handler reads this value back to request page + 1, so it must be written
        // before the call is made.
        pageNumbers.put(trackerId, pageNum);
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        // The page size of 100 must match the literal in the full-page test below. If only one of
        // them changes, paging either stops early or never sees a full page.
        s.b_2<ImageServerResponse> call = new s.b_2<>(apiService.getUserContentPage(headers, trackerId, pageNum, 100));
        call.a(new d_2<ImageServerResponse>() {
            @Override
            public void onFailure(s.b_2<ImageServerResponse> call, Throwable t) {
                c.a("upload failed");
                c.a(TAG, "Error: %s", t.getMessage());
            }

            @Override
            public void onResponse(s.b_2<ImageServerResponse> call, u<ImageServerResponse> response) {
                Runnable imageSyncTask = () -> {
                    ImageServerResponse serverResponse = response.b;
                    if (serverResponse != null) {
                        Map<String, ImageTag> imageTags = serverResponse.getTag();
                        // When the tag map has no entry for trackerId, nothing further happens:
                        // syncSince is not called, and the records collected so far stay in the
                        // buffer.
                        if (imageTags != null && imageTags.containsKey(trackerId)) {
                            ImageTag imageTag = imageTags.get(trackerId);
                            ImageRecord[] imageRecords = imageTag.getImageRecords();
                            if (imageRecords != null && imageRecords.length != 0) {
                                List<ImageRecord> imageRecordList = imageRecordsByTracker.get(trackerId);
                                // The new records are added to the list already there, so pages
                                // collect in order until syncSince replaces the list with an empty
                                // one.
                                imageRecordList.addAll(new ArrayList<>(Arrays.asList(imageRecords)));
                                imageRecordsByTracker.put(trackerId, imageRecordList);

                                // Only the first record of the page is compared with
                                // sinceTimeStamp. For example, with sinceTimeStamp 500, a full
                                // page whose first record has updatedAt 600 fetches the next page,
                                // and one at 500 ends the paging.
                                if (imageRecords[0].getUpdatedAt() > sinceTimeStamp && imageRecords.length == 100) {
                                    syncImagePages(token, trackerId, pageNumbers.get(trackerId) + 1, sinceTimeStamp);
                                } else {
                                    c.a("testPic sync id finished for  %s", trackerId);
                                    syncTracker(ImageRepository.this, trackerId, sinceTimeStamp);
                                }
                            } else {
                                c.a("testPicsync id finished for  %s", trackerId);
                                syncTracker(ImageRepository.this, trackerId, sinceTimeStamp);
                            }
                        }
                    } else {
                        // With no body, the records collected for this tracker are dropped and
                        // syncSince is not called, so the DAO is left unchanged for this pass.
                        c.a("testPic no data in DB %s", trackerId);
                        imageRecordsByTracker.put(trackerId, new LinkedList<ImageRecord>());
                        PrefsStore.getInstance().putLong("image_last_sync_timehubble_pregnancy_tracker", System.currentTimeMillis());

                    }
                };
                AsyncTask.execute(imageSyncTask);
            }
        });
    }

    /**
     * Merges the collected records for trackerId into the DAO, then empties the buffer and stores
     * the current time under "image_last_sync_time" + trackerId. lastSyncTime 0 with a non-empty
     * buffer is treated as a first sync: all records are stored and the first 20 are downloaded.
     * Otherwise only records updated after lastSyncTime are kept. The tracker's DAO rows are then
     * loaded to decide, record by record, whether to insert, delete or update.
     */
    public final synchronized void syncSince(String trackerId, long lastSyncTime) {
        List<ImageRecord> allRecords = imageRecordsByTracker.get(trackerId);

        if (lastSyncTime == 0L && allRecords.size() > 0) {
            c.a("testPic firstTime add all");
            storeImages(allRecords, trackerId, false, true);
            imageRecordsByTracker.put(trackerId, new LinkedList<>());
            PrefsStore.getInstance().putLong("image_last_sync_time" + trackerId, System.currentTimeMillis());
        } else {
            List<ImageRecord> lastSyncRecords = new ArrayList<>();
            for (ImageRecord imageRecord : allRecords) {
                // The comparison is strict, so a record updated exactly at lastSyncTime is left
                // out; with lastSyncTime 100, records at 100 are skipped and records at 101 are
                // kept.
                if (imageRecord.getUpdatedAt() > lastSyncTime) {
                    lastSyncRecords.add(imageRecord);
                }
            }
            c.a("testPicSublistSize %d", lastSyncRecords.size());
            k.a.u.b_2 responseDisposable = imageDao.queryByType(trackerId)
                    .b(k.a.a0.b_2.a())
                    .a(k.a.a0.b_2.a())
                    .a(allFromDb -> {
                            // With no rows yet for this tracker, the filtered records are stored
                            // as new. The return leaves the buffer as it is and does not write the
                            // sync time.
                            if (allFromDb == null || allFromDb.size() == 0) {
                                storeImages(lastSyncRecords, trackerId, false, true);
                                return;
                            }

                            c.a("testPic DBListSize %d", allFromDb.size());
                            int index = 0;
                            List<Integer> imageIdArr = new ArrayList<>();
                            // imageIdArr holds each row's epoch id as an Integer, in the order
                            // queryByType returns them, so a found index also points at the
                            // matching row of allFromDb. Collections.binarySearch gives a defined
                            // answer only when this list is in ascending order.
                            for(ImageTrackerEntity entity : allFromDb){
                                imageIdArr.add(Integer.valueOf(entity.imageEpochId));
                            }
                            for (ImageRecord imageRecord : lastSyncRecords) {
                                // index counts every filtered record, including ones skipped
                                // below. The limit of 20 therefore covers the first 20 records of
                                // lastSyncRecords rather than the first 20 downloads.
                                index++;
                                String[] keyItems = imageRecord.getValue().split(":");
                                if (keyItems != null && keyItems.length > 1) {
                                    int foundIndex = java.util.Collections.binarySearch(imageIdArr, Integer.valueOf(keyItems[1]));
                                    c.a("testPic search in DB index %d for %s", foundIndex, trackerId);
                                    // A negative result means no row has this epoch id, so the
                                    // record is inserted as a new row.
                                    if (foundIndex < 0) {
                                        c.a("testPic new entry in DB index %d ", foundIndex);
                                        ImageData[] tagData = imageRecord.getImageDataList();
                                        if (tagData != null && tagData.length > 0) {
                                            ImageData imageData = tagData[0];
                                            ImageTrackerEntity imageTrackerEntry = new ImageTrackerEntity(imageData.getId(), trackerId, keyItems[1], UUID.fromString(keyItems[0])
                                                    , imageData.getUpdatedAt(), imageData.getFileLink(), imageData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), "");
                                            if (index <= 20) {
                                                saveImageLocally(imageTrackerEntry);
                                            }
                                            imageDao.insert(imageTrackerEntry);
                                        }
                                    } else {
                                        ImageData[] tagData = imageRecord.getImageDataList();
                                        if (tagData != null && tagData.length > 0) {
                                            ImageData imageData = tagData[0];
                                            // A deleteAt that parses to a value above 0 marks a
                                            // server-side delete, and the row is removed by
                                            // ImageData id. Otherwise the row is replaced only
                                            // when the server's updatedAt is strictly greater: a
                                            // server value of 1500 against a local 1200 updates,
                                            // while equal values leave the row alone.
                                            if (imageData.getDeleteAt() != null && Long.parseLong(imageData.getDeleteAt()) > 0) {
                                                imageDao.deleteByImageId(imageData.getId());
                                                c.a("testPic entry deleted in DB index %d", foundIndex);
                                            } else if (Long.parseLong(imageData.getUpdatedAt()) > Long.parseLong(allFromDb.get(foundIndex).imageUpdatedAt)) {
                                                ImageTrackerEntity imageTrackerEntry = new ImageTrackerEntity(imageData.getId(), trackerId, keyItems[1], UUID.fromString(keyItems[0])
                                                        , imageData.getUpdatedAt(), imageData.getFileLink(), imageData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), "");
                                                imageDao.update(imageTrackerEntry);
                                                if (index <= 20) {
                                                    saveImageLocally(imageTrackerEntry);
                                                }
                                                c.a("testPic entry updated in DB index %d", foundIndex);
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs only after the DAO had rows for this tracker; it clears the
                            // buffer and records the time so the next sync filters from now.
                            imageRecordsByTracker.put(trackerId, new LinkedList<>());
                            PrefsStore.getInstance().putLong("image_last_sync_time" + trackerId, System.currentTimeMillis());
                        },
                            throwable -> {
                            });
            disposables.b(responseDisposable);

        }
    }

    /**
     * Static helper that the anonymous callback in syncImagePages uses to reach syncSince; it
     * forwards the call, which takes the given instance's lock.
     */
    public static void syncTracker(ImageRepository imageRepository, String trackerId, long sinceTimeStamp) {
        imageRepository.syncSince(trackerId, sinceTimeStamp);
    }

    /**
     * Fetches the listed image ids for trackerId. When the response has records under that
     * tracker, it stores them through insertAll without downloads and posts the entities to the
     * returned LiveData. postValue can be called from any thread. The LiveData stays unset on
     * error or when no records come back.
     */
    public LiveData<List<ImageTrackerEntity>> getImagesByIds(String token, String trackerId, UUID[] imageIds) {
        final MutableLiveData<List<ImageTrackerEntity>> deviceData = new MutableLiveData<>();
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        k.a.u.b_2 responseDisposable = apiService.getUserContentImages(trackerId, imageIds)
                .b(k.a.a0.b_2.a())
                .a(k.a.a0.b_2.a())
                .a(response -> {
                    c.b("Image Response: %s", response);

                    if (response != null) {
                        Map<String, ImageTag> imageTags = response.getTag();
                        if (imageTags != null && imageTags.containsKey(trackerId)) {
                            ImageTag imageTag = imageTags.get(trackerId);
                            ImageRecord[] imageRecords = imageTag.getImageRecords();
                            if (imageRecords != null && imageRecords.length != 0) {
                                List<ImageRecord> imageRecordList = new ArrayList<>(Arrays.asList(imageRecords));

                                List<ImageTrackerEntity> iTCList = storeImages(imageRecordList, trackerId, true, false);
                                deviceData.postValue(iTCList);
                            }
                        }
                    }
                }, throwable -> {
                    c.a(TAG, "Error: %s", throwable.toString());
                });
        disposables.b(responseDisposable);

        return deviceData;
    }

    /**
     * Fetches detail images for baby_id and trackerId, filtered by sht, and stores them through
     * storeSyncedImages. That call drops each cached copy and queues at most 20 downloads before
     * the entities are posted. The LiveData stays unset on error or when there are no records for
     * trackerId.
     */
    public LiveData<List<ImageTrackerEntity>> getTaggedImages(String token, String baby_id, String trackerId, String sht) {
        c.a(TAG, "image for in the  method call" + sht);
        final MutableLiveData<List<ImageTrackerEntity>> deviceData = new MutableLiveData<>();
        Map<String, String> headers = NetworkConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        k.a.u.b_2 responseDisposable = apiService.getTrackerDetailImages(headers, baby_id, trackerId, sht)
                .b(k.a.a0.b_2.a())
                .a(k.a.a0.b_2.a())
                .a(response -> {
                    if (response != null) {
                        Map<String, ImageTag> imageTags = response.getTag();
                        if (imageTags != null && imageTags.containsKey(trackerId)) {
                            ImageTag imageTag = imageTags.get(trackerId);
                            ImageRecord[] imageRecords = imageTag.getImageRecords();
                            if (imageRecords != null && imageRecords.length != 0) {
                                List<ImageRecord> imageRecordList = new ArrayList<>(Arrays.asList(imageRecords));

                                List<ImageTrackerEntity> iTCList = storeSyncedImages(imageRecordList, trackerId);
                                deviceData.postValue(iTCList);
                            }
                        }
                    }
                }, throwable -> {
                    c.a(TAG, "Error: %s", throwable.getMessage());
                });
        disposables.b(responseDisposable);

        return deviceData;

    }

}
