/*
 * Reads, changes and live-syncs feeding records through an AWSAppSyncClient, and keeps the
 * client's local cache in step by rewriting cached GetFeedingForProfileQuery pages itself.
 * addFeeding, updateFeeding and deleteFeeding map their arguments onto GrowthInput, GrowthInputAlt
 * or EpochInput. Each applies the change to the cache through updateEventQueue, then enqueues the
 * mutation and reports through a fresh MediatorLiveData. The adding, updating and deleting flags
 * go up for each mutation and come down through reset tasks posted on the main thread five seconds
 * after the reply, or at once when offline; OnCreateSubscriptionCallback reads adding to decide
 * whether a create event is applied. Subscription events reach the cache through
 * handleOfflineOperation and report on feedingStatus, and initClient rebuilds the client whenever
 * it is null and after failed mutations, fetches and cache reads.
 */
package app.feeding2;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.api.AppContext;
import app.appsync.AppSyncClientHolder;
import app.appsync.AppSyncEndpoints;
import app.data.repository.ImageRepository;
import app.feeding.fragment.FeedingData2;
import app.feeding3.AddFeedingMutation;
import app.feeding3.DeleteFeedingMutation;
import app.feeding3.GetFeedingForProfileQuery;
import app.feeding3.OnCreateFeedingSubscription;
import app.feeding3.OnDeleteFeedingSubscription;
import app.feeding3.OnUpdateFeedingSubscription;
import app.feeding3.UpdateFeedingMutation;
import app.growth.input.EpochInput;
import app.growth.input.GrowthInput;
import app.growth.input.GrowthInputAlt;
import app.storage.PrefsStore;
import com.apollographql.apollo.api.Response;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.norlera.feeding.FeedingData;
import com.jalbebex.sdk.norlera.feeding.FeedingDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Repository handling the baby tracker feeding data.
 */
public class FeedingRepository implements FeedingTracker {

    /**
     * Log tag for this class and for OnCreateSubscriptionCallback, which calls it statically.
     */
    public static String getLogTag() {
        return "";
    }

    /**
     * Singleton slot filled by getInstance and emptied by reset; the three subscription calls
     * below are static too, so each subscribeToFeedingChanges call replaces the stored references
     * shared by every instance.
     */
    public static FeedingRepository instance;
    public static AppSyncSubscriptionCall<OnCreateFeedingSubscription.Data> onCreateSubscription;
    public static AppSyncSubscriptionCall<OnUpdateFeedingSubscription.OnUpdateData> onUpdateSubscription;
    public static AppSyncSubscriptionCall<OnDeleteFeedingSubscription.OnDeleteData> onDeleteSubscription;
    /**
     * May be null; each entry point calls initClient when it is, and most onFailure handlers call
     * initClient again to replace it.
     */
    public AWSAppSyncClient appSyncClient;
    /**
     * Bound to the main looper; runs the delayed flag-reset tasks and the delayed image lookup in
     * handleOfflineOperation.
     */
    public Handler mainHandler;
    public ImageRepository imageUploader;
    /**
     * Next-page token from the latest fetchFeedings response, or null when that response had no
     * list; it is copied into the emitted FeedingDataList.
     */
    public String syncToken;
    /**
     * Next-page token of the cache page most recently read by updateEventQueue; it drives that
     * method's walk on to the following page.
     */
    public String nextPageToken;
    /**
     * MediatorLiveData can observe other LiveData objects and react on these emissions.
     */
    public final MediatorLiveData<Boolean> feedingStatus;
    /**
     * Each flag is raised while its mutation is in flight and cleared by AddingResetTask,
     * UpdatingResetTask or DeletingResetTask five seconds after the reply, or right away when the
     * device is offline; OnCreateSubscriptionCallback also clears adding.
     */
    public boolean adding = false, updating= false, deleting = false;


    /**
     * Returns feedingStatus, to which handleOfflineOperation attaches the result of each
     * subscription-driven cache edit.
     */
    @Override
    public LiveData<Boolean> getResult() {
        return feedingStatus;
    }

    /**
     * Builds the client for the primary endpoint up front and binds mainHandler to the main
     * looper; the injected ImageRepository is kept for the image lookup in handleOfflineOperation.
     */
    @Inject
    public FeedingRepository(final Application application,
                             final ImageRepository imageRepository) {

        super();
        this.feedingStatus = new MediatorLiveData();
        appSyncClient = new AppSyncClientHolder().getOrCreateClient(application,
                AppSyncEndpoints.getPrimaryUrl());
        mainHandler = new Handler(Looper.getMainLooper());
        imageUploader = imageRepository;
    }

    /**
     * Synchronized lazy singleton: only the first call's arguments are used, and later calls
     * return the same object until reset clears it.
     */
    public static synchronized FeedingRepository getInstance(Application application,
                                                     ImageRepository imageRepository) {

        if (instance == null) {
            instance = new FeedingRepository(application,
                    imageRepository);
        }
        return instance;
    }

    /**
     * Starts a full sync of a profile's records into the client cache. The first page uses the
     * caller's order, limit and fetch policy, and syncCallback then requests each further page. A
     * limit of 0 or an empty nextToken leaves that field off the query, and if the client still
     * cannot be built nothing is sent.
     */
    public void syncFeedingData(String profileId, boolean orderBy, int limit, String nextToken, TrackerUtil.ResponseType responseType){
        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }
        if(appSyncClient != null){
            GetFeedingForProfileQuery.Builder getFeedingForProfileQuery= GetFeedingForProfileQuery.builder();
            getFeedingForProfileQuery.profileId(profileId);
            getFeedingForProfileQuery.scanIndexForward(orderBy);
            if (limit != 0) {
                getFeedingForProfileQuery.limit(limit);
            }
            if (!TextUtils.isEmpty(nextToken)){
                getFeedingForProfileQuery.nextToken(nextToken);
            }
            Log.d("CognitoTest", "Sync feeding data for profile "+profileId);
            appSyncClient
                    .query(getFeedingForProfileQuery.build())
                    .responseFetcher(TrackerUtil.getResponseFetcher(responseType))
                    .enqueue(syncCallback);
        }
    }

    /**
     * Replaces appSyncClient with what AppSyncClientHolder returns for this context and the
     * primary URL, after zeroing the stored init time in PrefsStore.
     */
    public final void initClient(Context context) {
        PrefsStore.getInstance().putLong("appsync_cognito_init_time",
                0L); // reset the stored Cognito init time
        appSyncClient =
                new AppSyncClientHolder().getOrCreateClient(context,
                        AppSyncEndpoints.getPrimaryUrl());
    }

    /**
     * Subscribe for changes to the feeding
     */
    public void subscribeToFeedingChanges(String profileId, String ownerId) {
        // Opens create, update and delete subscriptions for profileId and hands ownerId to each
        // callback. Unlike the other entry points it never calls initClient, so appSyncClient must
        // already be set.
        OnCreateFeedingSubscription onCreateFeedingSubscription = OnCreateFeedingSubscription.builder()
                .profileId(profileId)
                .build();
        onCreateSubscription = appSyncClient
                .subscribe(onCreateFeedingSubscription);
        onCreateSubscription.execute(
                new OnCreateSubscriptionCallback(this, ownerId));

        OnUpdateFeedingSubscription onUpdateFeedingSubscription = OnUpdateFeedingSubscription.builder()
                .profileId(profileId)
                .build();
        onUpdateSubscription = appSyncClient
                .subscribe(onUpdateFeedingSubscription);
        onUpdateSubscription.execute(
                new FeedingCreateCallback(this, ownerId));

        OnDeleteFeedingSubscription onDeleteFeedingSubscription = OnDeleteFeedingSubscription.builder()
                .profileId(profileId)
                .build();
        onDeleteSubscription = appSyncClient
                .subscribe(onDeleteFeedingSubscription);
        onDeleteSubscription.execute(
                new FeedingDeleteCallback(this, ownerId));
        Log.d(getLogTag(), "AWSFeedingTrackerRepository subscription is added "+profileId);
    }


    /**
     * Updates one record; data.feedingType is sent as epochValue, and the cache edit matches items
     * by epochValue.
     */
    @Override
    public LiveData<Boolean> updateFeeding(FeedingData data){
        if(appSyncClient == null){
            initClient(AppContext.appContext);
        }

        // Returned at once. It gets false right away when no client exists, otherwise the
        // mutation's outcome, and when offline also the cache edit's outcome.
        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();

        if(appSyncClient != null){
            updating = true;
            // Field mapping shared with addFeeding and reversed in fetchFeedings: feedingType to
            // epochValue, feedingDetail to type, recordDate to subType, amount to quantity,
            // startTime to totalTime, endTime to totalTimeLeft, durationMinutes to totalTimeRight,
            // comments to response, feedingSource to notes.
            GrowthInputAlt.GrowthInputAltBuilder builder = new GrowthInputAlt.GrowthInputAltBuilder();
            builder.setProfileId(data.profileId);
            builder.setEpochValue(data.feedingType);
            builder.setType(data.feedingDetail);
            String subType = data.recordDate;
            String quantity = String.valueOf(data.amount);
            String note = data.feedingSource;
            // Unlike addFeeding, empty text fields are sent as the literal string null rather than
            // left out; for example an empty recordDate goes out as subType null.
            if(TextUtils.isEmpty(subType)){
                subType = "null" ;
            }
            builder.setSubType(subType);
            // A zero amount is sent as an empty quantity, where addFeeding sends 0; any other
            // amount is sent as its String.valueOf text.
            if(data.amount == 0){
                quantity = "";
            }
            builder.setQuantity(quantity);
            // Each if/else in this group passes the field itself, because the else branch runs
            // only when the field already is 0.
            if(data.startTime != 0){
                builder.setTotalTime(data.startTime);
            } else {
                builder.setTotalTime(0);
            }
            if(data.endTime != 0){
                builder.setTotalTimeLeft(data.endTime);
            } else {
                builder.setTotalTimeLeft(0);
            }
            if(data.durationMinutes != 0){
                builder.setTotalTimeRight(data.durationMinutes);
            } else {
                builder.setTotalTimeRight(0);
            }
            // comments is normalized straight into the builder, so the cache copy below gets the
            // raw comments while note, quantity and subType are the normalized values.
            if(!TextUtils.isEmpty(data.comments)){
                builder.setResponse(data.comments);
            }else{
                builder.setResponse("null");
            }

            if(TextUtils.isEmpty(note)){
                note = "null" ;
            }
            builder.setNotes(note);


            // Cache-side copy of the record in the fragment shape the list query returns, so
            // updateEventQueue can swap it into cached pages.
            FeedingData2 offlineFeedingEvent = new FeedingData2(
                    "NorleRaFeeding",
                    data.feedingType,
                    data.profileId,
                    note,
                    quantity,
                    data.comments,
                    data.feedingDetail,
                    subType,
                    data.startTime,
                    data.endTime,
                    data.durationMinutes
            );
            // The cache is edited before the mutation is enqueued, and nothing here reverts it if
            // the call fails. eventId 0 makes the UPDATE case's fall-through removal a no-op,
            // leaving only the in-place replacement.
            LiveData<Boolean> localUpdateStatus = updateEventQueue(data.profileId, new GetFeedingForProfileQuery.Item("NorleRaFeeding",
                    new GetFeedingForProfileQuery.Item.Fragments(offlineFeedingEvent)), 0, TrackerUtil.OfflineOp.UPDATE,
                    null);


            GrowthInputAlt input = builder.build();
            UpdateFeedingMutation mutation = UpdateFeedingMutation.builder()
                    .input(input)
                    .build();
            // Refetches the profile's list with scanIndexForward false once the mutation
            // completes; addFeeding and deleteFeeding refetch without setting scanIndexForward.
            appSyncClient
                    .mutate(mutation)
                    .refetchQueries(GetFeedingForProfileQuery.builder().profileId(data.profileId).scanIndexForward(false).build())
                    .enqueue(
                            new GraphQLCall.Callback<UpdateFeedingMutation.Data>(){
                                @Override
                                public void onResponse(Response<UpdateFeedingMutation.Data> response) {
                                    // Both kinds of reply post a result and schedule
                                    // UpdatingResetTask, so updating stays true for five seconds
                                    // after the server answers.
                                    if (response.hasErrors()) {
                                        Log.e(getLogTag(), "Error while adding feeding data: " + response.toString());
                                        result.postValue(false);
                                    } else {
                                        Log.d(getLogTag(), "Add feeding data succeeded");
                                        result.postValue(true);
                                    }
                                    mainHandler.postDelayed(new UpdatingResetTask(FeedingRepository.this), 5000);
                                }

                                @Override
                                public void onFailure(ApolloException e) {
                                    // A failed call rebuilds the client before reporting false.
                                    initClient(AppContext.appContext);
                                    Log.e("", "Failed to make Add feedingData api call", e);
                                    Log.e("", e.getMessage());
                                    result.postValue(false);
                                    mainHandler.postDelayed(new UpdatingResetTask(FeedingRepository.this), 5000);
                                }
                            }
                    );
            // Offline, result also follows the cache edit's LiveData and updating is cleared at
            // once, though the mutation callback can still post later. Online, only the mutation's
            // outcome reaches result.
            if(!TrackerUtil.isNetworkConnected()){
                result.addSource(localUpdateStatus, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean o) {
                        result.setValue(o);
                    }
                });
                updating = false;
            }

        }else{
            result.postValue(false);
        }
        return result;
    }


    /**
     * Applies a record received from a subscription to the cached pages. For DELETE the record's
     * epochValue picks the item to remove. For other ops, an image lookup for ownerId, the
     * record's profile and its epochValue as text is scheduled ten seconds later. Each non-null
     * record attaches one more source to feedingStatus, so every edit's result is re-posted there;
     * a null record does nothing.
     */
    public final void handleOfflineOperation(FeedingData2 offlineFeeding, TrackerUtil.OfflineOp offlineOp, String ownerId) {
        if(offlineFeeding != null) {
            LiveData<Boolean> offlineAddStatus;
            int eventId = 0;
            if (offlineOp == TrackerUtil.OfflineOp.DELETE) {
                eventId = offlineFeeding.epochValue;
            } else {
                //fetch image
                Log.d("", "fetch image data");
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageUploader.getTaggedImages(ownerId, offlineFeeding.profileId, "hubble_baby_feeding_tracker",
                                String.valueOf(offlineFeeding.epochValue));
                    }
                },10000);

            }
            offlineAddStatus = updateEventQueue(offlineFeeding.profileId, new GetFeedingForProfileQuery.Item("NorleRaFeeding",
                    new GetFeedingForProfileQuery.Item.Fragments(offlineFeeding)), eventId, offlineOp,
                    null);
            feedingStatus.addSource(offlineAddStatus, b -> {
                Log.d("", "Add Feeding data offline"+String.valueOf(b));
                feedingStatus.postValue(b);
            });
        }
    }

    /**
     * Creates a record: the cache gets the new item before the mutation is sent, and adding is
     * raised so OnCreateSubscriptionCallback does not re-apply a create event that arrives while
     * it is set.
     */
    @Override
    public LiveData<Boolean> addFeeding(FeedingData feedingData) {
        if(appSyncClient == null){
            initClient(AppContext.appContext);
        }
        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();

        if (appSyncClient != null) {
            adding = true;
            GrowthInput.GrowthInputBuilder builder = new GrowthInput.GrowthInputBuilder();
            builder.setProfileId(feedingData.profileId);
            builder.setEpochValue(feedingData.feedingType);
            builder.setType(feedingData.feedingDetail);
            // Empty recordDate, comments and feedingSource are left off the input, and a zero
            // amount is sent as 0; updateFeeding instead sends placeholder strings.
            if (!TextUtils.isEmpty(feedingData.recordDate)) {
                builder.setSubType(feedingData.recordDate);
            }
            if (feedingData.amount != 0) {
                builder.setQuantity(String.valueOf(feedingData.amount));
            } else {
                builder.setQuantity("0");
            }
            if (feedingData.startTime != 0) {
                builder.setTotalTime(feedingData.startTime);
            } else {
                builder.setTotalTime(0);
            }
            if (feedingData.endTime != 0) {
                builder.setTotalTimeLeft(feedingData.endTime);
            } else {
                builder.setTotalTimeLeft(0);
            }
            if (feedingData.durationMinutes != 0) {
                builder.setTotalTimeRight(feedingData.durationMinutes);
            } else {
                builder.setTotalTimeRight(0);
            }
            if (!TextUtils.isEmpty(feedingData.comments)) {
                builder.setResponse(feedingData.comments);
            }
            if (!TextUtils.isEmpty(feedingData.feedingSource)) {
                builder.setNotes(feedingData.feedingSource);
            }

            // Cache copy built from the raw values, so here quantity is String.valueOf(amount)
            // even for zero, and empty text fields stay as given.
            FeedingData2 offlineFeedingEvent = new FeedingData2(
                    "NorleRaFeeding",
                    feedingData.feedingType,
                    feedingData.profileId,
                    feedingData.feedingSource,
                    String.valueOf(feedingData.amount),
                    feedingData.comments,
                    feedingData.feedingDetail,
                    feedingData.recordDate,
                    feedingData.startTime,
                    feedingData.endTime,
                    feedingData.durationMinutes
            );

            // In the ADD case any cached item with the same epochValue is dropped first, so
            // re-adding a known record replaces it instead of duplicating it; the page is then
            // re-sorted by FeedingDataComparator.
            LiveData<Boolean> localUpdateStatus = updateEventQueue(feedingData.profileId, new GetFeedingForProfileQuery.Item("NorleRaFeeding",
                    new GetFeedingForProfileQuery.Item.Fragments(offlineFeedingEvent)), 0, TrackerUtil.OfflineOp.ADD,
                    null);

            GrowthInput input = builder.build();
            AddFeedingMutation mutation = AddFeedingMutation.builder()
                    .setInput(input)
                    .build();
            appSyncClient
                    .mutate(mutation)
                    .refetchQueries(GetFeedingForProfileQuery.builder().profileId(feedingData.profileId).build())
                    .enqueue(
                            new GraphQLCall.Callback<AddFeedingMutation.AddFeedingData>() {
                                @Override
                                public void onResponse(
                                        Response<AddFeedingMutation.AddFeedingData> response) {
                                    if (response.hasErrors()) {
                                        Log.e(getLogTag(),
                                                "Error while adding feeding data: " + response.toString());
                                        result.postValue(false);
                                    } else {
                                        Log.d(getLogTag(), "Add feeding data succeeded");
                                        result.postValue(true);
                                    }
                                    // adding stays true until this task runs five seconds later or
                                    // OnCreateSubscriptionCallback clears it on the next create
                                    // event, whichever comes first.
                                    mainHandler.postDelayed(new AddingResetTask(FeedingRepository.this), 5000);
                                }

                                @Override
                                public void onFailure(ApolloException e) {
                                    initClient(AppContext.appContext);
                                    Log.e("", "Failed to make Add feedingData api call", e);
                                    Log.e("", e.getMessage());
                                    result.postValue(false);
                                    mainHandler.postDelayed(new AddingResetTask(FeedingRepository.this), 5000);
                                }
                            }
                    );
            // Same offline handling as updateFeeding: the cache edit's result reaches result and
            // adding drops at once.
            if(!TrackerUtil.isNetworkConnected()){
                result.addSource(localUpdateStatus, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean o) {
                        result.setValue(o);
                    }
                });
                adding = false;
            }

        } else {
            result.postValue(false);
        }
        return result;
    }

    /**
     * Deletes the record whose epochValue equals id. With id 0 the input carries no epochValue and
     * the cache edit removes nothing, because the DELETE case acts only on a non-zero eventId.
     */
    @Override
    public LiveData<Boolean> deleteFeeding(String profileId, int id){
        if(appSyncClient == null){
            initClient(AppContext.appContext);
        }
        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        if(appSyncClient != null){
            deleting = true;
            EpochInput.EpochInputBuilder builder = new EpochInput.EpochInputBuilder();
            builder.setProfileId(profileId);
            if(id != 0){
                builder.setEpochValue(id);
            }
            // No item is passed: the DELETE case matches on eventId alone and never reads the
            // item.
            LiveData<Boolean> offlineDeleteStatus = updateEventQueue(profileId, null, id, TrackerUtil.OfflineOp.DELETE,
                    null);
            DeleteFeedingMutation mutation = DeleteFeedingMutation.builder().setInput(builder.build()).build();
            appSyncClient
                    .mutate(mutation)
                    .refetchQueries(GetFeedingForProfileQuery.builder().profileId(profileId).build())
                    .enqueue(
                            new GraphQLCall.Callback<DeleteFeedingMutation.DeleteFeedingData>() {
                                @Override
                                public void onResponse(
                                        Response<DeleteFeedingMutation.DeleteFeedingData> response) {
                                    if (response.hasErrors()) {
                                        Log.e(getLogTag(),
                                                "Error while deleting feeding data: " + response.toString());
                                        result.postValue(false);
                                    } else {
                                        Log.d(getLogTag(), "Delete feeding data succeeded");
                                        result.postValue(true);
                                    }
                                    mainHandler.postDelayed(new DeletingResetTask(FeedingRepository.this), 5000);
                                }

                                @Override
                                public void onFailure(ApolloException e) {
                                    initClient(AppContext.appContext);
                                    Log.e("", "Failed to delete feedingData api call", e);
                                    Log.e("", e.getMessage());
                                    result.postValue(false);
                                    mainHandler.postDelayed(new DeletingResetTask(FeedingRepository.this), 5000);
                                }
                            }
                    );
            // Offline, the cache removal's result reaches result and deleting is cleared without
            // waiting for the reset task.
            if(!TrackerUtil.isNetworkConnected()){
                result.addSource(offlineDeleteStatus, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean o) {
                        result.setValue(o);
                    }
                });
                deleting = false;
            }

        }else{
            result.postValue(false);
        }
        return result;
    }

    /**
     * Builds the same list query as syncFeedingData and returns a k.a.j_2 whose k.a.l_2 enqueues
     * that query each time its subscribe method runs, passing the converted page to emitter.a.
     * fetchNewest goes straight to scanIndexForward, and null is returned when no client can be
     * built.
     */
    @Override
    public k.a.j_2<FeedingDataList> fetchFeedings(String profileId, boolean fetchNewest, int limit, String nextToken,
                                                     TrackerUtil.ResponseType responseType) {
        if(appSyncClient == null){
            initClient(AppContext.appContext);
        }

        if (appSyncClient != null) {
            GetFeedingForProfileQuery.Builder getFeedingForProfileQuery= GetFeedingForProfileQuery.builder();
            getFeedingForProfileQuery.profileId(profileId);
            getFeedingForProfileQuery.scanIndexForward(fetchNewest);
            if (limit != 0) {
                getFeedingForProfileQuery.limit(limit);
            }
            if (!TextUtils.isEmpty(nextToken)){
                getFeedingForProfileQuery.nextToken(nextToken);
            }

            return k.a.j_2

                    .a(new k.a.l_2<FeedingDataList>() {
                        @Override
                        public void subscribe(k.a.k_2<FeedingDataList> emitter) {
                            GraphQLCall.Callback<GetFeedingForProfileQuery.Data> getEventForProfileQueryResponse = new GraphQLCall.Callback<GetFeedingForProfileQuery.Data>() {
                                @Override
                                public void onFailure(ApolloException e) {
                                    // On failure the client is rebuilt and the error logged, but
                                    // emitter.a is not called.
                                    initClient(AppContext.appContext);
                                    Log.e("", "Failed to make events api call", e);
                                    Log.e("", e.getMessage());
                                }

                                @Override
                                public void onResponse(Response<GetFeedingForProfileQuery.Data> response) {

                                    // Converts each fragment back to FeedingData by reversing the
                                    // addFeeding mapping. Empty strings and null or non-positive
                                    // times are skipped, leaving those FeedingData fields as the
                                    // constructor set them.
                                    List<FeedingData> feedingDataList = new ArrayList<>();
                                    if (response.data() != null&&
                                            response.data().listNorleRaFeedings != null && response.data().listNorleRaFeedings.items != null) {
                                        Log.d(getLogTag(), "Get feeding data for profile is present" );
                                        int feedingDataListSize = response.data().listNorleRaFeedings.items.size();
                                        for (int event = 0; event < feedingDataListSize; event++) {
                                            FeedingData2 offlineFeedingEvent = response.data().listNorleRaFeedings
                                                    .items.get(event).fragments.feedingData;

                                            FeedingData feedingData = new FeedingData(offlineFeedingEvent.epochValue, offlineFeedingEvent.profileId, offlineFeedingEvent.type
                                            );
                                            if(!TextUtils.isEmpty(offlineFeedingEvent.subType)){
                                                feedingData.recordDate = offlineFeedingEvent.subType;
                                            }

                                            if(!TextUtils.isEmpty(offlineFeedingEvent.quantity)){
                                                feedingData.amount = TrackerUtil.toFloat(offlineFeedingEvent.quantity);
                                            }
                                            if(offlineFeedingEvent.totalTime != null && offlineFeedingEvent.totalTime > 0){
                                                feedingData.startTime = offlineFeedingEvent.totalTime;
                                            }
                                            if(offlineFeedingEvent.totalTimeLeft != null && offlineFeedingEvent.totalTimeLeft > 0){
                                                feedingData.endTime = offlineFeedingEvent.totalTimeLeft;
                                            }
                                            if(offlineFeedingEvent.totalTimeRight != null && offlineFeedingEvent.totalTimeRight > 0){
                                                feedingData.durationMinutes = offlineFeedingEvent.totalTimeRight;
                                            }
                                            if(!TextUtils.isEmpty(offlineFeedingEvent.response)){
                                                feedingData.comments = offlineFeedingEvent.response;
                                            }
                                            if(!TextUtils.isEmpty(offlineFeedingEvent.notes)){
                                                feedingData.feedingSource = offlineFeedingEvent.notes;
                                            }

                                            feedingDataList.add(feedingData);
                                        }
                                        // The page's token is stored in the shared syncToken
                                        // before being copied into the result; a missing list sets
                                        // it to null, so the result carries no token.
                                        syncToken = response.data().listNorleRaFeedings.nextToken;
                                    }else{
                                        syncToken = null;
                                        Log.d("", "Get feeding data for profile : Empty list" );
                                    }
                                    FeedingDataList feedingData = new FeedingDataList();
                                    feedingData.setFeedingDataList(feedingDataList);
                                    feedingData.setNextToken(syncToken);

                                    // Called once per response, with an empty list when the
                                    // response had none.
                                    emitter.a(feedingData);
                                }
                            };
                            appSyncClient.query(getFeedingForProfileQuery.build())
                                    .responseFetcher(TrackerUtil.getResponseFetcher(responseType))
                                    .enqueue(getEventForProfileQueryResponse);
                        }
                    });

        }
        return null;
    }

    /**
     * Callback for syncFeedingData pages. While a page carries a nextToken, it requests the next
     * page for the profile of that page's first item, always with limit 100, scanIndexForward
     * false and NETWORK_ONLY, whatever the first call used. A null token ends the sync, and
     * failures are only printed.
     */
    public GraphQLCall.Callback<GetFeedingForProfileQuery.Data>
            syncCallback = new GraphQLCall.Callback<GetFeedingForProfileQuery.Data>() {
        @Override
        public void onFailure(ApolloException e) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(Response<GetFeedingForProfileQuery.Data> response) {
            if (response != null && response.data() != null && response.data().listNorleRaFeedings != null) {
                String nextToken ;
                nextToken = response.data().listNorleRaFeedings.nextToken;
                if (nextToken != null){
                    String profileId = response.data().listNorleRaFeedings.items
                            .get(0).fragments.feedingData.profileId;
                    Log.d("CognitoTest", "Sync next set feeding data for profile "+profileId);
                    syncFeedingData(profileId, false, 100,
                            nextToken, TrackerUtil.ResponseType.NETWORK_ONLY
                    );
                } else {
                    Log.d("CognitoTest", "Sync feeding data for profile is complete");
                }
            }
        }
    };

    /**
     * Applies one add, update or delete to the profile's cached list pages without touching the
     * network. It reads a page with CACHE_ONLY (limit 100, scanIndexForward false, the given
     * nextToken), edits the item list for op, and writes it back under the same query. It then
     * recurses with the page's token so later pages get the same edit. The returned LiveData
     * reports only the first page's write, since the recursive calls' results are dropped.
     */
    public final LiveData<Boolean> updateEventQueue(String profileId,
                                               GetFeedingForProfileQuery.Item feeding,
                                               int eventId,
                                                TrackerUtil.OfflineOp op,
                                                String nextToken) {
        if(appSyncClient == null){
            initClient(AppContext.appContext);
        }
        final MutableLiveData<Boolean> operationSuccessful = new MutableLiveData<>();
        if(appSyncClient != null){
            GetFeedingForProfileQuery events =
                    GetFeedingForProfileQuery.builder().profileId(profileId).scanIndexForward(false).limit(100).nextToken(nextToken).build();
            appSyncClient.query(events)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                    .enqueue(new GraphQLCall.Callback<GetFeedingForProfileQuery.Data>(){
                        @Override
                        public void onFailure(ApolloException e) {
                            // A cache read failure rebuilds the client and reports false; no page
                            // is written and no later page is visited.
                            initClient(AppContext.appContext);
                            Log.e("", "Failed to update event query list.", e);
                            operationSuccessful.postValue(false);
                        }
                        @Override
                        public void onResponse(Response<GetFeedingForProfileQuery.Data> response) {
                            List<GetFeedingForProfileQuery.Item> feedingFeedsList =
                                    new ArrayList<>();

                            // A page missing from the cache is treated as empty and nextPageToken
                            // is cleared, so the walk stops after this page is written; for ADD
                            // that page then holds just the new item.
                            if (response.data() != null && response.data().listNorleRaFeedings != null
                                    && response.data().listNorleRaFeedings.items != null) {
                                feedingFeedsList.addAll(response.data().listNorleRaFeedings.items);
                                nextPageToken = response.data().listNorleRaFeedings.nextToken;
                            }else{
                                nextPageToken = null;
                            }

                            switch (op){
                                case ADD :
                                    // Each removal inside the for-each is followed at once by
                                    // break, so the iterator is never advanced past the change.
                                    // Example: cached epochValues 30, 20, 10 and a new item with
                                    // 20 give 30, 10 after the removal, then 30, 20, 10 after the
                                    // add and the descending sort.
                                    for(GetFeedingForProfileQuery.Item feedingJson : feedingFeedsList){
                                        if(feedingJson.fragments.feedingData.epochValue == feeding.fragments.feedingData.epochValue){
                                            feedingFeedsList.remove(feedingJson);
                                            break;
                                        }
                                    }
                                    feedingFeedsList.add(feeding);
                                    Collections.sort(feedingFeedsList, new FeedingRepository.FeedingDataComparator());
                                    break;
                                case UPDATE :
                                    // Replaces the first item whose epochValue matches; when none
                                    // matches, nothing is inserted. Execution then falls into the
                                    // DELETE case.
                                    if(feedingFeedsList.size() > 0){
                                        for(int feedingJsonIndex = 0; feedingJsonIndex < feedingFeedsList.size(); feedingJsonIndex++){
                                            if(feedingFeedsList.get(feedingJsonIndex).fragments.feedingData.epochValue == feeding.
                                                    fragments.feedingData.epochValue){
                                                feedingFeedsList.set(feedingJsonIndex, feeding);
                                                break;
                                            }
                                        }
                                    }
                                    // falls through to the removal by event id
                                case DELETE :
                                    // Removes the first item whose epochValue equals eventId.
                                    // eventId 0 skips this, which is why an UPDATE from
                                    // updateFeeding removes nothing.
                                    if(eventId != 0 && feedingFeedsList.size() > 0){
                                        for(GetFeedingForProfileQuery.Item feedingJson : feedingFeedsList){
                                            if(feedingJson.fragments.feedingData.epochValue == eventId){
                                                feedingFeedsList.remove(feedingJson);
                                                break;
                                            }
                                        }
                                    }
                                    break;
                            }
                            // The rebuilt connection carries a null nextToken; the walk to the
                            // next page uses nextPageToken, captured before this write.
                            final GetFeedingForProfileQuery.Data data = new GetFeedingForProfileQuery.Data(
                                    new GetFeedingForProfileQuery.ListNorleRaFeedings("NorleRaFeedingConnection", feedingFeedsList,null));

                            if(appSyncClient == null){
                                initClient(AppContext.appContext);
                            }
                            if(appSyncClient != null) {
                                // A failed store write throws ApolloException and is reported as
                                // false, but the check for a next page below still runs.
                                try {
                                    appSyncClient
                                            .getStore()
                                            .write(events, data)
                                            .execute();
                                    operationSuccessful.postValue(true);
                                } catch (ApolloException e) {
                                    Log.e("", "Failed to make update feedData api call offline", e);
                                    operationSuccessful.postValue(false);
                                }

                                if(nextPageToken != null) {
                                    updateEventQueue(profileId, feeding, eventId, op, nextPageToken);
                                }
                            }

                        }
                    });
        }
        return operationSuccessful;
    }


    /**
     * Orders items by epochValue, highest first: 30 against 20 returns -1, so 30 is placed ahead.
     * Equal values return 0 and keep their relative order, since Collections.sort is stable.
     */
    public class FeedingDataComparator implements Comparator<GetFeedingForProfileQuery.Item> {

        @Override
        public int compare(GetFeedingForProfileQuery.Item eventData1,
                           GetFeedingForProfileQuery.Item eventData2) {
            int eventTime1 = eventData1.fragments.feedingData.epochValue;
            int eventTime2 = eventData2.fragments.feedingData.epochValue;
            int compare;
            if (eventTime1 < eventTime2) {
                compare = 1;
            } else if (eventTime1 > eventTime2) {
                compare = -1;
            } else {
                compare = 0;
            }
            return compare;
        }
    }


    /**
     * Clears only the singleton reference; the next getInstance call builds a new repository with
     * its own client, while the static subscription references are left as they are.
     */
    @Override
    public void reset() {
        instance = null;
    }
}
