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

    public static String getLogTag() {
        return "";
    }

    public static FeedingRepository instance;
    public static AppSyncSubscriptionCall<OnCreateFeedingSubscription.Data> onCreateSubscription;
    public static AppSyncSubscriptionCall<OnUpdateFeedingSubscription.Data> onUpdateSubscription;
    public static AppSyncSubscriptionCall<OnDeleteFeedingSubscription.Data> onDeleteSubscription;
    public AWSAppSyncClient appSyncClient;
    public Handler mainHandler;
    public ImageRepository imageUploader;
    public String syncToken;
    public String nextPageToken;
    /**
     * MediatorLiveData can observe other LiveData objects and react on these emissions.
     */
    public final MediatorLiveData<Boolean> feedingStatus;
    public boolean adding = false, updating= false, deleting = false;


    @Override
    public LiveData<Boolean> getResult() {
        return feedingStatus;
    }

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

    public static synchronized FeedingRepository getInstance(Application application,
                                                     ImageRepository imageRepository) {

        if (instance == null) {
            instance = new FeedingRepository(application,
                    imageRepository);
        }
        return instance;
    }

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


    @Override
    public LiveData<Boolean> updateFeeding(FeedingData data){
        if(appSyncClient == null){
            initClient(AppContext.appContext);
        }

        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();

        if(appSyncClient != null){
            updating = true;
            GrowthInputAlt.GrowthInputAltBuilder builder = new GrowthInputAlt.GrowthInputAltBuilder();
            builder.setProfileId(data.profileId);
            builder.setEpochValue(data.epochValue);
            builder.setType(data.type);
            String subType = data.subType;
            String quantity = String.valueOf(data.quantity);
            String note = data.notes;
            if(TextUtils.isEmpty(subType)){
                subType = "null" ;
            }
            builder.setSubType(subType);
            if(data.quantity == 0){
                quantity = "";
            }
            builder.setQuantity(quantity);
            if(data.totalTime != 0){
                builder.setTotalTime(data.totalTime);
            } else {
                builder.setTotalTime(0);
            }
            if(data.totalTimeLeft != 0){
                builder.setTotalTimeLeft(data.totalTimeLeft);
            } else {
                builder.setTotalTimeLeft(0);
            }
            if(data.totalTimeRight != 0){
                builder.setTotalTimeRight(data.totalTimeRight);
            } else {
                builder.setTotalTimeRight(0);
            }
            if(!TextUtils.isEmpty(data.response)){
                builder.setResponse(data.response);
            }else{
                builder.setResponse("null");
            }

            if(TextUtils.isEmpty(note)){
                note = "null" ;
            }
            builder.setNotes(note);


            FeedingData2 offlineFeedingEvent = new FeedingData2(
                    "NorleRaFeeding",
                    data.epochValue,
                    data.profileId,
                    note,
                    quantity,
                    data.response,
                    data.type,
                    subType,
                    data.totalTime,
                    data.totalTimeLeft,
                    data.totalTimeRight
            );
            LiveData<Boolean> localUpdateStatus = updateEventQueue(data.profileId, new GetFeedingForProfileQuery.Item("NorleRaFeeding",
                    new GetFeedingForProfileQuery.Item.Fragments(offlineFeedingEvent)), 0, TrackerUtil.OfflineOp.UPDATE,
                    null);


            GrowthInputAlt input = builder.build();
            UpdateFeedingMutation mutation = UpdateFeedingMutation.builder()
                    .input(input)
                    .build();
            appSyncClient
                    .mutate(mutation)
                    .refetchQueries(GetFeedingForProfileQuery.builder().profileId(data.profileId).scanIndexForward(false).build())
                    .enqueue(
                            new GraphQLCall.Callback<UpdateFeedingMutation.Data>(){
                                @Override
                                public void onResponse(Response<UpdateFeedingMutation.Data> response) {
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
                                    initClient(AppContext.appContext);
                                    Log.e("", "Failed to make Add feedingData api call", e);
                                    Log.e("", e.getMessage());
                                    result.postValue(false);
                                    mainHandler.postDelayed(new UpdatingResetTask(FeedingRepository.this), 5000);
                                }
                            }
                    );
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
            builder.setEpochValue(feedingData.epochValue);
            builder.setType(feedingData.type);
            if (!TextUtils.isEmpty(feedingData.subType)) {
                builder.setSubType(feedingData.subType);
            }
            if (feedingData.quantity != 0) {
                builder.setQuantity(String.valueOf(feedingData.quantity));
            } else {
                builder.setQuantity("0");
            }
            if (feedingData.totalTime != 0) {
                builder.setTotalTime(feedingData.totalTime);
            } else {
                builder.setTotalTime(0);
            }
            if (feedingData.totalTimeLeft != 0) {
                builder.setTotalTimeLeft(feedingData.totalTimeLeft);
            } else {
                builder.setTotalTimeLeft(0);
            }
            if (feedingData.totalTimeRight != 0) {
                builder.setTotalTimeRight(feedingData.totalTimeRight);
            } else {
                builder.setTotalTimeRight(0);
            }
            if (!TextUtils.isEmpty(feedingData.response)) {
                builder.setResponse(feedingData.response);
            }
            if (!TextUtils.isEmpty(feedingData.notes)) {
                builder.setNotes(feedingData.notes);
            }

            FeedingData2 offlineFeedingEvent = new FeedingData2(
                    "NorleRaFeeding",
                    feedingData.epochValue,
                    feedingData.profileId,
                    feedingData.notes,
                    String.valueOf(feedingData.quantity),
                    feedingData.response,
                    feedingData.type,
                    feedingData.subType,
                    feedingData.totalTime,
                    feedingData.totalTimeLeft,
                    feedingData.totalTimeRight
            );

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
                                    initClient(AppContext.appContext);
                                    Log.e("", "Failed to make events api call", e);
                                    Log.e("", e.getMessage());
                                }

                                @Override
                                public void onResponse(Response<GetFeedingForProfileQuery.Data> response) {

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
                                                feedingData.subType = offlineFeedingEvent.subType;
                                            }

                                            if(!TextUtils.isEmpty(offlineFeedingEvent.quantity)){
                                                feedingData.quantity = TrackerUtil.toFloat(offlineFeedingEvent.quantity);
                                            }
                                            if(offlineFeedingEvent.totalTime != null && offlineFeedingEvent.totalTime > 0){
                                                feedingData.totalTime = offlineFeedingEvent.totalTime;
                                            }
                                            if(offlineFeedingEvent.totalTimeLeft != null && offlineFeedingEvent.totalTimeLeft > 0){
                                                feedingData.totalTimeLeft = offlineFeedingEvent.totalTimeLeft;
                                            }
                                            if(offlineFeedingEvent.totalTimeRight != null && offlineFeedingEvent.totalTimeRight > 0){
                                                feedingData.totalTimeRight = offlineFeedingEvent.totalTimeRight;
                                            }
                                            if(!TextUtils.isEmpty(offlineFeedingEvent.response)){
                                                feedingData.response = offlineFeedingEvent.response;
                                            }
                                            if(!TextUtils.isEmpty(offlineFeedingEvent.notes)){
                                                feedingData.notes = offlineFeedingEvent.notes;
                                            }

                                            feedingDataList.add(feedingData);
                                        }
                                        syncToken = response.data().listNorleRaFeedings.nextToken;
                                    }else{
                                        syncToken = null;
                                        Log.d("", "Get feeding data for profile : Empty list" );
                                    }
                                    FeedingDataList feedingData = new FeedingDataList();
                                    feedingData.setFeedingDataList(feedingDataList);
                                    feedingData.setNextToken(syncToken);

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
                            initClient(AppContext.appContext);
                            Log.e("", "Failed to update event query list.", e);
                            operationSuccessful.postValue(false);
                        }
                        @Override
                        public void onResponse(Response<GetFeedingForProfileQuery.Data> response) {
                            List<GetFeedingForProfileQuery.Item> feedingFeedsList =
                                    new ArrayList<>();

                            if (response.data() != null && response.data().listNorleRaFeedings != null
                                    && response.data().listNorleRaFeedings.items != null) {
                                feedingFeedsList.addAll(response.data().listNorleRaFeedings.items);
                                nextPageToken = response.data().listNorleRaFeedings.nextToken;
                            }else{
                                nextPageToken = null;
                            }

                            switch (op){
                                case ADD :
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
                            final GetFeedingForProfileQuery.Data data = new GetFeedingForProfileQuery.Data(
                                    new GetFeedingForProfileQuery.ListNorleRaFeedings("NorleRaFeedingConnection", feedingFeedsList,null));

                            if(appSyncClient == null){
                                initClient(AppContext.appContext);
                            }
                            if(appSyncClient != null) {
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


    @Override
    public void reset() {
        instance = null;
    }
}
