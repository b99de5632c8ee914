/*
 * Stores and syncs baby sleep records for a profile through an AWS AppSync GraphQL client, and
 * keeps the client's local cache in step with the server. Each add, update or delete first
 * rewrites the cached profile list through addUpdateDeleteOffline and then sends the matching
 * mutation. The caller's LiveData reports the mutation result, and when the network is down it
 * also follows the cache write. Three per-profile subscriptions pass remote changes through
 * setSubscriptionResult into the same cache path and out through mSleepDataFromSubscription, while
 * the mIsLocalData* flags mute the echo of this device's own mutations. Reads return paged lists
 * with a next token, and syncSleepDataForProfile walks every page; a null client is recreated on
 * demand by most entry points and after most failed calls.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.storage.PrefsStore;
import app.appsync.AppSyncClientHolder;
import app.appsync.AppSyncEndpoints;
import app.data.repository.ImageRepository;
import app.api.AppContext;
import app.sleep.AddSleepDataMutation;
import app.sleep.DeleteSleepDataMutation;
import app.sleep.DeleteSleepSubscription;
import app.sleep.GetSleepDataForProfileByDateQuery;
import app.sleep.GetSleepDataForProfileQuery;
import app.sleep.OnCreateSleepSubscription;
import app.sleep.UpdateSleepDataMutation;
import app.sleep.UpdateSleepSubscription;
import graphql.sleep.input.AddBabyTrackerSleepDataInput;
import graphql.sleep.input.DeleteBabyTrackerSleepDataInput;
import graphql.sleep.input.ListBabyTrackerSleepDataInputWithDate;
import graphql.sleep.input.UpdateBabyTrackerSleepDataInput;

import com.apollographql.apollo.api.Response;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.utils.TrackerUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import k.a.j_2;
import k.a.k_2;

/**
 * Implements SleepTrackerRepository over one AWSAppSyncClient held in mAWSAppSyncClient. Every
 * method and callback shares that field, and refreshAppSyncClient or clearSleepRepoInstance can
 * swap or clear it at any time, so the code checks it again right before each use instead of
 * keeping a local copy.
 */
public class AWSSleepTrackerRepository implements SleepTrackerRepository {
    public static String TAG = "AWSSleepTrackerRepository";
    public static AWSSleepTrackerRepository mSleepTrackerRepository;
    /**
     * The watchers are static, so all instances share them. Each registerSubscription call
     * replaces the stored reference, and unRegisterSubscription cancels only the watchers stored
     * at that moment.
     */
    public static AppSyncSubscriptionCall<OnCreateSleepSubscription.OnCreateData> onAddsubscriptionWatcher;
    public static AppSyncSubscriptionCall<UpdateSleepSubscription.UpdateData> onUpdatesubscriptionWatcher;
    public static AppSyncSubscriptionCall<DeleteSleepSubscription.DeleteData> onDeletesubscriptionWatcher;

    /**
     * Receives true or false each time a remote change from a subscription has been written, or
     * has failed to be written, to the local cache. Each change adds its own source, and each
     * source forwards its value here.
     */
    public MediatorLiveData<Boolean> mSleepDataFromSubscription = new MediatorLiveData<>();

    public AWSAppSyncClient mAWSAppSyncClient;
    public Handler mHandler;
    /**
     * mNextToken holds the page token of the latest getSleepDataForProfile response, and it is
     * null after the last page. mEditToken holds the token of the cached page that
     * addUpdateDeleteOffline has just edited, and it drives that method's recursion into the next
     * cached page.
     */
    public String mNextToken;
    public String mEditToken;

    /**
     * Set to true just before this device sends a mutation, so the subscription callback skips the
     * echo of its own change. The flag is cleared by the first subscription event or failure of
     * its kind, or 5 seconds after the mutation answers. When offline, the add and update flags
     * are cleared at once.
     */
    public boolean mIsLocalDataAdd = false;
    public boolean mIsLocalDataUpdate = false;
    public boolean mIsLocalDataDelete = false;

    public ImageRepository mImageTrackerRepository;

    /**
     * Builds the AppSync client for the configured endpoint and a Handler on the main looper. That
     * Handler runs the delayed flag resets and the delayed image fetch, so both always run on the
     * main thread.
     */
    @Inject
    public AWSSleepTrackerRepository(Application application, ImageRepository imageTrackerRepository) {
        Log.d(TAG, "AWSSleepTrackerRepository is initialized");
        mAWSAppSyncClient = new AppSyncClientHolder().getOrCreateClient(application, AppSyncEndpoints.getEndpoint());
        mHandler = new Handler(Looper.getMainLooper());
        mImageTrackerRepository = imageTrackerRepository;
    }

    /**
     * Lazy singleton guarded by the class lock. The first call's arguments build the instance, and
     * later calls ignore theirs. Instances built directly through the injected constructor are not
     * tracked here.
     */
    public static synchronized AWSSleepTrackerRepository getInstance(Application application, ImageRepository imageTrackerRepository) {
        if (null == mSleepTrackerRepository) {
            mSleepTrackerRepository = new AWSSleepTrackerRepository(application, imageTrackerRepository);
        }
        return mSleepTrackerRepository;
    }

    /**
     * Recreates the client. It is called when the client is null and from most failure callbacks,
     * so the next call works with a freshly built client instead of the one that just failed.
     */
    private void refreshAppSyncClient(Context context) {
        // Reset the stored AppSync init time before recreating the client
        PrefsStore.getInstance().putLong("appsync_cognito_init_time", 0L);
        mAWSAppSyncClient = new AppSyncClientHolder().getOrCreateClient(context, AppSyncEndpoints.getEndpoint());
    }

    /**
     * Listens for sleep records created for profileId. A response reaches the cache only while
     * mIsLocalDataAdd is false. When the flag is true, the event is taken to be this device's own
     * add: it is dropped and the flag is cleared, which lets the next remote add through.
     */
    private void registerOnAdd(String profileId, String authToken) {
        OnCreateSleepSubscription subscription = OnCreateSleepSubscription.newBuilder().profileId(profileId).build();
        onAddsubscriptionWatcher = mAWSAppSyncClient.subscribe(subscription);
        onAddsubscriptionWatcher.execute(new AppSyncSubscriptionCall.Callback<OnCreateSleepSubscription.OnCreateData>() {
            @Override
            public void onResponse(@androidx.annotation.NonNull Response<OnCreateSleepSubscription.OnCreateData> response) {
                Log.d(TAG, "subscription onCreate of sleep " + mIsLocalDataAdd);
                if (!mIsLocalDataAdd) {
                    if ((response.data() != null) && (response.data().onCreateItem.fragments != null)){
                        setSubscriptionResult(response.data().onCreateItem.fragments.sleepData, TrackerUtil.OfflineOp.ADD, authToken);
                    }
                }

                if (mIsLocalDataAdd) {
                    mIsLocalDataAdd = false;
                }
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull ApolloException e) {
                Log.d(TAG, "onFailure subscription onCreate of sleep");
                if (mIsLocalDataAdd) {
                    mIsLocalDataAdd = false;
                }
            }

            @Override
            public void onCompleted() {
                Log.d(TAG, "subscription onComplete of OnCreate sleep ");
            }
        });
    }

    /**
     * Same pattern as registerOnAdd, but for updates: it is gated by mIsLocalDataUpdate and
     * forwards the record as an UPDATE.
     */
    private void registerOnUpdate(String profileId, String authToken) {
        UpdateSleepSubscription subscription = UpdateSleepSubscription.builder().setProfileId(profileId).build();
        onUpdatesubscriptionWatcher = mAWSAppSyncClient.subscribe(subscription);
        onUpdatesubscriptionWatcher.execute(new AppSyncSubscriptionCall.Callback<UpdateSleepSubscription.UpdateData>() {
            @Override
            public void onResponse(@androidx.annotation.NonNull Response<UpdateSleepSubscription.UpdateData> response) {
                Log.d(TAG, "subscription onCreate of sleep " + mIsLocalDataUpdate);
                if (!mIsLocalDataUpdate) {
                    if ((response.data() != null) && (response.data().onUpdateData.fragments != null)) {
                        setSubscriptionResult(response.data().onUpdateData.fragments.sleepData, TrackerUtil.OfflineOp.UPDATE, authToken);
                    }
                }

                if (mIsLocalDataUpdate) {
                    mIsLocalDataUpdate = false;
                }
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull ApolloException e) {
                Log.d(TAG, "onFailure subscription onCreate of sleep");
                if (mIsLocalDataUpdate) {
                    mIsLocalDataUpdate = false;
                }
            }

            @Override
            public void onCompleted() {
                Log.d(TAG, "subscription onComplete of OnCreate sleep ");
            }
        });
    }

    /**
     * Same pattern for deletes, gated by mIsLocalDataDelete. The deleted record's sleepDate later
     * selects which cached entry to drop.
     */
    private void registerOnDelete(String profileId, String authToken) {
        DeleteSleepSubscription subscription = DeleteSleepSubscription.builder().setProfileId(profileId).build();
        onDeletesubscriptionWatcher = mAWSAppSyncClient.subscribe(subscription);
        onDeletesubscriptionWatcher.execute(new AppSyncSubscriptionCall.Callback<DeleteSleepSubscription.DeleteData>() {
            @Override
            public void onResponse(@androidx.annotation.NonNull Response<DeleteSleepSubscription.DeleteData> response) {
                Log.d(TAG, "subscription onDelete of sleep " + mIsLocalDataDelete);
                if (!mIsLocalDataDelete) {
                    if ((response.data() != null) && (response.data().onDeleteData.fragments != null)) {
                        setSubscriptionResult(response.data().onDeleteData.fragments.sleepData, TrackerUtil.OfflineOp.DELETE, authToken);
                    }
                }

                if (mIsLocalDataDelete) {
                    mIsLocalDataDelete = false;
                }
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull ApolloException e) {
                Log.d(TAG, "onFailure subscription onDelete of sleep");
                if (mIsLocalDataDelete) {
                    mIsLocalDataDelete = false;
                }
            }

            @Override
            public void onCompleted() {
                Log.d(TAG, "subscription onComplete of onDelete sleep ");
            }
        });
    }

    /**
     * Applies one remote change to the local cache and ignores a null record. For DELETE, the
     * record's sleepDate picks the entry to remove. For ADD and UPDATE, sleepDate stays 0, the
     * record is inserted or swapped in by its own date, and tagged images for its sessions are
     * fetched 10 seconds later.
     */
    private void setSubscriptionResult(app.sleep.fragment.SleepData sleepData2, TrackerUtil.OfflineOp op, String authToken) {
        if (null != sleepData2) {
            int sleepDate = 0;
            if (op == TrackerUtil.OfflineOp.DELETE) {
                sleepDate = sleepData2.sleepDate;
            }else {
                Log.d(TAG, "fetch image data");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Joins each session's start epoch with commas to build the id list for
                        // the image lookup. For example, start epochs 1700 and 1850 build
                        // "1700,1850,", and the substring drops the final comma to give
                        // "1700,1850". A null or empty list skips the fetch, so the substring
                        // never runs on an empty string.
                        List<SleepMetaData> list = SleepUtil.getSleepMetaDataFromString(sleepData2.sleepMetaData);
                        if (null != list && list.size() > 0) {
                            String sleepDateIds = "";
                            for (SleepMetaData sleepMetaData : list) {
                                sleepDateIds += (sleepMetaData.getStartEpochValue() + ",");
                            }
                            sleepDateIds = sleepDateIds.substring(0, sleepDateIds.length() - 1);
                            Log.d(TAG, "Sleep list " + sleepDateIds);

                            mImageTrackerRepository.getTaggedImages(authToken, sleepData2.profileId, "hubble_baby_sleep_tracker", sleepDateIds);
                        }
                    }
                }, 10000);
            }

            // The remote record is wrapped as a list item so local and remote changes share one
            // cache-edit path. A null nextToken starts the edit at the first cached page.
            LiveData<Boolean> isDataModified = addUpdateDeleteOffline(sleepData2.profileId, new GetSleepDataForProfileQuery.Item("NorleRaSleepData", new GetSleepDataForProfileQuery.Item.Fragments(sleepData2)), sleepDate, op, null);
            // Each remote change adds a new source, and each source relays its cache-write result
            // to getSleepSubscription observers with postValue.
            mSleepDataFromSubscription.addSource(isDataModified, aBoolean -> {
                Log.d(TAG, "Add sleep data offline" + String.valueOf(aBoolean));
                mSleepDataFromSubscription.postValue(aBoolean);
            });
        }
    }

    /**
     * Edits the cached GetSleepDataForProfileQuery page for profileId without going to the
     * network. It reads the page from cache only, applies op to the items and writes the result
     * back under the same query, reporting true or false through the returned LiveData. If the
     * page has a next token, the same edit repeats on the next cached page, but nobody observes
     * that call's LiveData, so the result covers only the page this call edited.
     */
    private LiveData<Boolean> addUpdateDeleteOffline(String profileId, GetSleepDataForProfileQuery.Item data, int sleepDate, TrackerUtil.OfflineOp op, String nextToken) {
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient(AppContext.appContext);
        }
        final MutableLiveData isDataModified = new MutableLiveData<>();
        if (mAWSAppSyncClient != null) {
            // The cache read and the write below both use these exact variables: descending order,
            // limit 100 and this nextToken. So only the page stored under them is edited.
            GetSleepDataForProfileQuery query = GetSleepDataForProfileQuery.newBuilder()
                    .profileId(profileId)
                    .scanIndexForward(false)
                    .limit(100)
                    .nextToken(nextToken)
                    .build();

            mAWSAppSyncClient.query(query).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetSleepDataForProfileQuery.Data>() {
                @Override
                public void onResponse(@NonNull Response<GetSleepDataForProfileQuery.Data> response) {
                    // A missing cached page counts as an empty list and ends the recursion by
                    // clearing mEditToken. In that case an ADD writes a page that holds only the
                    // new item.
                    List<GetSleepDataForProfileQuery.Item> list = new ArrayList<>();
                    if((response.data() != null)
                            && (response.data().listNorleRaSleepData != null)
                            && (response.data().listNorleRaSleepData.items != null)) {
                        list.addAll(response.data().listNorleRaSleepData.items);
                        // Kept so the edit moves on to the next cached page once this one has been
                        // written.
                        mEditToken = response.data().listNorleRaSleepData.nextToken;
                    } else {
                        mEditToken = null;
                    }

                    switch (op) {
                        case ADD:
                            // The new item is appended and the list is re-sorted newest first. For
                            // example, adding date 20 to cached dates [30, 10] gives [30, 20, 10].
                            list.add(data);
                            Collections.sort(list, new SortingHelper());
                            break;
                        case UPDATE:
                            // Replaces the first cached item whose sleepDate equals the new
                            // record's. If no item matches, nothing is added and the list stays as
                            // it is.
                            if (list.size() > 0) {

                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).fragments.sleepData.sleepDate == data.fragments.sleepData.sleepDate) {
                                        list.set(i, data);
                                        break;
                                    }
                                }
                            }
                            // An update also drops the entry for the given sleep date
                        case DELETE:
                            // A sleepDate of 0 removes nothing. Every UPDATE caller here passes 0,
                            // as does deleteAllSleepItemForProfile, so their lists are unchanged
                            // at this step. Any other value removes only the first item with that
                            // date, and breaking right after the remove keeps the for-each loop
                            // from going on over a modified list.
                            if (sleepDate != 0) {
                                if (list.size() > 0) {
                                    for(GetSleepDataForProfileQuery.Item item: list) {
                                        if(item.fragments.sleepData.sleepDate == sleepDate) {
                                            list.remove(item);
                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                    }

                    // The rebuilt page carries a null nextToken. The token read earlier lives only
                    // in mEditToken and is used for the recursion below.
                    GetSleepDataForProfileQuery.Data newData = new GetSleepDataForProfileQuery.Data(new GetSleepDataForProfileQuery.ListNorleRaSleepData("NorleRaSleepDataConnection", list, null));

                    // The client can be cleared while the cache read is pending, so it is checked
                    // again before the write.
                    if (mAWSAppSyncClient == null) {
                        refreshAppSyncClient(AppContext.appContext);
                    }
                    if (null != mAWSAppSyncClient) {
                        try {
                            // Runs the cache write synchronously. A failure is reported as false
                            // but does not stop the move to the next page.
                            mAWSAppSyncClient.getStore().write(query, newData).execute();
                            isDataModified.postValue(true);
                        } catch (ApolloException e) {
                            Log.e(TAG, "Failed to make update sleepData api call offline", e);
                            isDataModified.postValue(false);
                        }

                        if (mEditToken != null) {
                            addUpdateDeleteOffline(profileId, data, sleepDate, op, mEditToken);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull ApolloException e) {
                    // A failed cache read recreates the client and reports false, and no further
                    // pages are visited.
                    refreshAppSyncClient(AppContext.appContext);
                    Log.e(TAG, "Failed to update event query list.", e);
                    isDataModified.postValue(false);
                }
            });
        }

        return isDataModified;
    }

    @Override
    public void clearSleepRepoInstance() {
        mAWSAppSyncClient = null;
    }

    @Override
    public LiveData<Boolean> addSleepItem(SleepData sleepData) {
        Log.d(TAG, "Add sleep data for " + sleepData.getProfileId() + " on " + sleepData.getSleepDate());
        if (mAWSAppSyncClient == null) {
            Log.d(TAG, "App sync client is null-> refresh");
            refreshAppSyncClient(AppContext.appContext);
        }
        final MediatorLiveData<Boolean> isDataAdded = new MediatorLiveData<>();
        if (mAWSAppSyncClient != null) {
            // Raised before the cache edit and the mutation, so the subscription echo of this add
            // is skipped.
            mIsLocalDataAdd = true;

            AddBabyTrackerSleepDataInput.Builder builder = new AddBabyTrackerSleepDataInput.Builder();
            builder.profileId(sleepData.getProfileId());
            builder.sleepDate(sleepData.getSleepDate());

            // The raw sleep bytes go to the server as a UTF-8 string, and getSleepDataForProfile
            // turns that string back into bytes with the same charset.
            String sleepDataString = new String(sleepData.getSleepData(), StandardCharsets.UTF_8);
            builder.sleepData(sleepDataString);

            String breathRateString = null;
            if (sleepData.getBreathRate() != null) {
                // Arrays.toString gives the bracketed, comma-separated form, so {12, 14} becomes
                // "[12, 14]". A null array leaves the input field unset and stores null in the
                // cached copy.
                breathRateString = Arrays.toString(sleepData.getBreathRate());
                builder.avgBreathRate(breathRateString);
            }

            String heartRateString = null;
            if (sleepData.getHeartRate() != null) {
                heartRateString = Arrays.toString(sleepData.getHeartRate());
                builder.avgHeartRate(heartRateString);
            }

            String sleepMetaData = sleepData.getSleepMetaDataString();
            if (!TextUtils.isEmpty(sleepMetaData)) {
                builder.sleepMetaData(sleepMetaData);
            }

            // The cached copy mirrors the mutation input field for field, so the list shows the
            // new record before the server answers.
            app.sleep.fragment.SleepData SleepData2 = new app.sleep.fragment.SleepData("NorleRaSleepData", sleepData.getProfileId(), sleepData.getSleepDate(),
                    sleepMetaData, breathRateString, heartRateString, sleepDataString);
            LiveData<Boolean> isDataModified = addUpdateDeleteOffline(sleepData.getProfileId(), new GetSleepDataForProfileQuery.Item("NorleRaSleepData", new GetSleepDataForProfileQuery.Item.Fragments(SleepData2)), 0, TrackerUtil.OfflineOp.ADD, null);

            AddBabyTrackerSleepDataInput input = builder.build();
            AddSleepDataMutation addSleepDataMutation = AddSleepDataMutation.builder().input(input).build();
            mAWSAppSyncClient.mutate(addSleepDataMutation).refetchQueries(GetSleepDataForProfileQuery.newBuilder().profileId(sleepData.getProfileId()).build()).enqueue(new GraphQLCall.Callback<AddSleepDataMutation.Data>() {
                @Override
                public void onFailure(ApolloException e) {
                    refreshAppSyncClient(AppContext.appContext);
                    Log.e(TAG, "Failed to make Add sleepTrackerData api call", e);
                    Log.e(TAG, e.getMessage());
                    isDataAdded.postValue(false);

                    // The flag reset waits 5 seconds, so a subscription echo that arrives just
                    // after the mutation answer is still skipped.
                    setLocalDataAdd();
                }

                @Override
                public void onResponse(@javax.annotation.Nonnull Response<AddSleepDataMutation.Data> response) {
                    if (response.hasErrors()) {
                        String string = "Error while adding sleep data: " + response.toString();
                        Log.e(TAG, string);
                        isDataAdded.postValue(false);
                    } else {
                        Log.d(TAG, "Add sleep data succeeded");
                        isDataAdded.postValue(true);
                    }

                    setLocalDataAdd();
                }
            });

            // With no network, the caller's LiveData also follows the cache-write result. The add
            // flag is dropped immediately instead of after the 5-second delay.
            if (!TrackerUtil.isNetworkAvailable()) {
                isDataAdded.addSource(isDataModified, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isUpdated) {
                        // onChanged runs on the main thread, so setValue can be used here instead
                        // of postValue.
                        isDataAdded.setValue(isUpdated);
                    }
                });

                mIsLocalDataAdd = false;
            }
        } else {
            isDataAdded.postValue(false);
        }

        return isDataAdded;
    }

    /**
     * Each of these helpers clears its flag 5 seconds later on the main thread. Any subscription
     * event of that kind that arrives before then is treated as this device's own change.
     */
    private void setLocalDataAdd() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsLocalDataAdd = false;
            }
        }, 5000);
    }

    private void setLocalDataUpdate() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsLocalDataUpdate = false;
            }
        }, 5000);
    }

    private void setLocalDataDelete() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsLocalDataDelete = false;
            }
        }, 5000);
    }

    @Override
    public LiveData<Boolean> updateSleepItem(SleepData sleepData) {
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient(AppContext.appContext);
        }
        final MediatorLiveData<Boolean> isDataUpdated = new MediatorLiveData<>();
        if (mAWSAppSyncClient != null) {
            mIsLocalDataUpdate = true;

            UpdateBabyTrackerSleepDataInput.Builder builder = new UpdateBabyTrackerSleepDataInput.Builder();
            builder.profileId(sleepData.getProfileId());
            builder.sleepDate(sleepData.getSleepDate());

            String sleepDataString = new String(sleepData.getSleepData(), StandardCharsets.UTF_8);
            builder.sleepData(sleepDataString);

            String breathRateString = null;
            if (sleepData.getBreathRate() != null) {
                breathRateString = Arrays.toString(sleepData.getBreathRate());
                builder.avgBreathRate(breathRateString);
            }

            String heartRateString = null;
            if (sleepData.getHeartRate() != null) {
                heartRateString = Arrays.toString(sleepData.getHeartRate());
                builder.avgHeartRate(heartRateString);
            }

            String sleepMetaData = sleepData.getSleepMetaDataString();
            if (!TextUtils.isEmpty(sleepMetaData)) {
                builder.sleepMetaData(sleepMetaData);
            }

            app.sleep.fragment.SleepData SleepData2 = new app.sleep.fragment.SleepData("NorleRaSleepData", sleepData.getProfileId(), sleepData.getSleepDate(),
                    sleepMetaData, breathRateString, heartRateString, sleepDataString);
            LiveData<Boolean> isDataModified = addUpdateDeleteOffline(sleepData.getProfileId(), new GetSleepDataForProfileQuery.Item("NorleRaSleepData", new GetSleepDataForProfileQuery.Item.Fragments(SleepData2)), 0, TrackerUtil.OfflineOp.UPDATE, null);

            UpdateBabyTrackerSleepDataInput input = builder.build();
            UpdateSleepDataMutation updateSleepDataMutation = UpdateSleepDataMutation.builder().input(input).build();
            // This refetch asks for newest first, while the add and delete refetches set only the
            // profile.
            GetSleepDataForProfileQuery query = GetSleepDataForProfileQuery.newBuilder().profileId(sleepData.getProfileId()).scanIndexForward(false).build();
            mAWSAppSyncClient.mutate(updateSleepDataMutation).refetchQueries(query).enqueue(new GraphQLCall.Callback<UpdateSleepDataMutation.Data>() {
                @Override
                public void onFailure(@NonNull ApolloException e) {
                    refreshAppSyncClient(AppContext.appContext);
                    Log.e(TAG, "Failed to make Add sleepTrackerData api call", e);
                    Log.e(TAG, e.getMessage());
                    isDataUpdated.postValue(false);

                    setLocalDataUpdate();
                }

                @Override
                public void onResponse(@NonNull Response<UpdateSleepDataMutation.Data> response) {
                    if (response.hasErrors()) {
                        String string = "Error while adding sleep data: " + response.toString();
                        Log.e(TAG, string);
                        isDataUpdated.postValue(false);
                    } else {
                        Log.d(TAG, "Add sleep data succeeded");
                        isDataUpdated.postValue(true);
                    }

                    setLocalDataUpdate();
                }
            });

            if (!TrackerUtil.isNetworkAvailable()) {
                isDataUpdated.addSource(isDataModified, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isUpdated) {
                        isDataUpdated.setValue(isUpdated);
                    }
                });

                mIsLocalDataUpdate = false;
            }
        } else {
            isDataUpdated.postValue(false);
        }

        return isDataUpdated;
    }

    /**
     * Orders items by sleepDate, newest first. For example, compare(date 10, date 30) returns 1,
     * which puts 30 ahead of 10. Equal dates return 0, and because Collections.sort is stable they
     * keep their order.
     */
    public class SortingHelper implements Comparator<GetSleepDataForProfileQuery.Item> {
        private SortingHelper() {}

        @Override
        public int compare(GetSleepDataForProfileQuery.Item o1, GetSleepDataForProfileQuery.Item o2) {

            if (o1.fragments.sleepData.sleepDate < o2.fragments.sleepData.sleepDate) {
                return 1;
            }
            if (o1.fragments.sleepData.sleepDate > o2.fragments.sleepData.sleepDate) {
                return -1;
            }
            return 0;
        }
    }

    @Override
    public void deleteAllSleepItemForProfile(String profileId) {
        deleteSleepItem(profileId, 0);
    }

    @Override
    public LiveData<Boolean> deleteSleepItem(String profileId, int sleepDate) {
        final MediatorLiveData<Boolean> isDataDeleted = new MediatorLiveData<>();
        if (mAWSAppSyncClient != null) {
            mIsLocalDataDelete = true;

            DeleteBabyTrackerSleepDataInput.Builder builder = new DeleteBabyTrackerSleepDataInput.Builder();
            builder.profileId(profileId);
            // Zero means no date, so the input carries only the profile id.
            if (sleepDate != 0) {
                builder.sleepDate(sleepDate);
            }

            // No item is passed, because a delete uses only sleepDate.
            LiveData<Boolean> isDataModified = addUpdateDeleteOffline(profileId, null, sleepDate, TrackerUtil.OfflineOp.DELETE, null);

            DeleteBabyTrackerSleepDataInput input = builder.build();
            DeleteSleepDataMutation deleteSleepDataMutation = DeleteSleepDataMutation.builder().input(input).build();
            mAWSAppSyncClient.mutate(deleteSleepDataMutation).refetchQueries(GetSleepDataForProfileQuery.newBuilder().profileId(profileId).build()).enqueue(new GraphQLCall.Callback<DeleteSleepDataMutation.Data>() {
                @Override
                public void onFailure(@NonNull ApolloException e) {
                    refreshAppSyncClient(AppContext.appContext);
                    Log.e(TAG, "Failed to delete sleep api call", e);
                    Log.e(TAG, e.getMessage());
                    isDataDeleted.postValue(false);

                    setLocalDataDelete();
                }

                @Override
                public void onResponse(@NonNull Response<DeleteSleepDataMutation.Data> response) {
                    if (response.hasErrors()) {
                        String string = "Error while deleting sleep data: " + response.toString();
                        Log.e(TAG, string);
                        isDataDeleted.postValue(false);
                    } else {
                        Log.d(TAG, "Delete sleep data succeeded");
                        isDataDeleted.postValue(true);
                    }
                    setLocalDataDelete();
                }
            });

            if (!TrackerUtil.isNetworkAvailable()) {
                isDataDeleted.addSource(isDataModified, isDeleted -> {
                    isDataDeleted.setValue(isDeleted);
                });

                // Unlike add and update, the delete flag is cleared after the 5-second delay even
                // when offline.
                setLocalDataDelete();
            }
        } else {
            isDataDeleted.postValue(false);
        }

        return isDataDeleted;
    }

    @Override
    public j_2<SleepDataList> getSleepDataForProfile(String profileId, boolean isForward, int limit, String nextToken, TrackerUtil.ResponseType type) {
        Log.d(TAG, "Get all sleep data for " + profileId);
        if (mAWSAppSyncClient == null) {
            Log.d(TAG, "App sync client is null-> refresh");
            refreshAppSyncClient(AppContext.appContext);
        }

        if (mAWSAppSyncClient != null) {
            final GetSleepDataForProfileQuery.Builder queryBuilder = GetSleepDataForProfileQuery.newBuilder();
            queryBuilder.profileId(profileId);
            queryBuilder.scanIndexForward(isForward);
            if (limit != 0) {
                queryBuilder.limit(limit);
            }
            if (!TextUtils.isEmpty(nextToken)) {
                queryBuilder.nextToken(nextToken);
            }

            // The query is enqueued only when subscribe runs, not when this method returns.
            return j_2.a(new k.a.l_2<SleepDataList>() {
                @Override
                public void subscribe(k_2<SleepDataList> emitter) {
                    GraphQLCall.Callback callback = new GraphQLCall.Callback<GetSleepDataForProfileQuery.Data>() {

                        @Override
                        public void onFailure(@NonNull ApolloException e) {
                            refreshAppSyncClient(AppContext.appContext);
                            Log.e(TAG, "Failed to make events api call", e);
                            Log.e(TAG, e.getMessage());
                        }

                        @Override
                        public void onResponse(@NonNull Response<GetSleepDataForProfileQuery.Data> response) {
                            SleepData sleepData;
                            List<SleepData> sleepDataList = new ArrayList<>();
                            if ((response.data() != null) && (response.data().listNorleRaSleepData != null) && (response.data().listNorleRaSleepData.items != null)) {
                                Log.d(TAG, "Get sleep data for profile is present");
                                int size = response.data().listNorleRaSleepData.items.size();
                                for (int i = 0; i < size; i++) {
                                    GetSleepDataForProfileQuery.Item item = response.data().listNorleRaSleepData.items.get(i);
                                    app.sleep.fragment.SleepData SleepData2 = item.fragments.sleepData;
                                    sleepData = new SleepData(SleepData2.profileId, SleepData2.sleepDate);
                                    if (!TextUtils.isEmpty(SleepData2.sleepData)) {
                                        sleepData.setSleepData(SleepData2.sleepData.getBytes(StandardCharsets.UTF_8));
                                    }

                                    // Rate strings equal to "null" in any letter case are skipped
                                    // along with empty ones, so no array is parsed from that text.
                                    if ((!TextUtils.isEmpty(SleepData2.avgBreathRate))
                                            && (SleepData2.avgBreathRate.compareToIgnoreCase("null") != 0)) {
                                        sleepData.setBreatRate(SleepUtil.toIntArray(SleepData2.avgBreathRate));
                                    }

                                    if ((!TextUtils.isEmpty(SleepData2.avgHeartRate))
                                            && (SleepData2.avgHeartRate.compareToIgnoreCase("null") != 0)) {
                                        sleepData.setHeartRate(SleepUtil.toIntArray(SleepData2.avgHeartRate));
                                    }

                                    if (!TextUtils.isEmpty(SleepData2.sleepMetaData)) {
                                        sleepData.setSleepMetaDataString(SleepData2.sleepMetaData);
                                    }
                                    sleepDataList.add(sleepData);
                                }

                                // Saved on the shared field and copied into the result, so callers
                                // can pass it back as nextToken for the next page. Null marks the
                                // last page or an empty response.
                                mNextToken = response.data().listNorleRaSleepData.nextToken;
                            } else {
                                mNextToken = null;
                                Log.d(TAG, "Get sleep data for profile : Empty list");
                            }

                            SleepDataList sleepDataDataList = new SleepDataList();
                            sleepDataDataList.setSleepTrackerDataList(sleepDataList);
                            sleepDataDataList.setNextToken(mNextToken);

                            emitter.a(sleepDataDataList);
                        }

                    };
                    // TrackerUtil.getResponseFetcher maps type to a response fetcher, so the
                    // caller decides whether the page comes from cache or from the network.
                    mAWSAppSyncClient.query(queryBuilder.build()).responseFetcher(TrackerUtil.getResponseFetcher(type)).enqueue(callback);
                }
            });

        }

        return null;
    }

    @Override
    public LiveData<SleepData> getSleepData(String profileId, int sleepDate, TrackerUtil.ResponseType type) {

        return null;
    }

    @Override
    public LiveData<List<SleepData>> getSleepDataForProfileByDate(String profileId, boolean isForward, int sleepDateFrom, int sleepDateTo, int limit, String nextToken, TrackerUtil.ResponseType type) {
        final MutableLiveData<List<SleepData>> sleepDataList = new MutableLiveData<>();
        if (mAWSAppSyncClient != null) {
            final ListBabyTrackerSleepDataInputWithDate.Builder dateBuilder = new ListBabyTrackerSleepDataInputWithDate.Builder();
            dateBuilder.sleepDateFrom(sleepDateFrom);
            dateBuilder.sleepDateTo(sleepDateTo);
            dateBuilder.profileId(profileId);
            dateBuilder.scanIndexForward(isForward);

            final ListBabyTrackerSleepDataInputWithDate input = dateBuilder.build();

            GetSleepDataForProfileByDateQuery.Builder builder = GetSleepDataForProfileByDateQuery.builder();
            builder.setInput(input);
            if (limit != 0) {
                builder.setLimit(limit);
            }
            if (!TextUtils.isEmpty(nextToken)) {
                builder.setNextToken(nextToken);
            }

            GetSleepDataForProfileByDateQuery queryGetAll = builder.build();
            mAWSAppSyncClient.query(queryGetAll).responseFetcher(TrackerUtil.getResponseFetcher(type))
                    .enqueue(new GraphQLCall.Callback<GetSleepDataForProfileByDateQuery.Data>() {

                        @Override
                        public void onFailure(@NonNull ApolloException e) {
                            refreshAppSyncClient(AppContext.appContext);
                            sleepDataList.postValue(null);
                            Log.e(TAG, "Failed to make events api call", e);
                            Log.e(TAG, e.getMessage());
                        }

                        @Override
                        public void onResponse(@NonNull Response<GetSleepDataForProfileByDateQuery.Data> response) {
                            SleepData sleepData;
                            List<SleepData> list = new ArrayList<>();
                            if ((response.data() != null) && (response.data().listNorleRaSleepDataWithDate != null) && (response.data().listNorleRaSleepDataWithDate.items != null)) {
                                Log.d(TAG, "Get sleep data for profile is present");
                                int size = response.data().listNorleRaSleepDataWithDate.items.size();
                                for (int i = 0; i < size; i++) {
                                    app.sleep.fragment.SleepData SleepData2 = response.data().listNorleRaSleepDataWithDate.items.get(i).fragments.sleepData;
                                    sleepData = new SleepData(SleepData2.profileId, SleepData2.sleepDate);

                                    if (!TextUtils.isEmpty(SleepData2.sleepData)) {
                                        sleepData.setSleepData(SleepData2.sleepData.getBytes(StandardCharsets.UTF_8));
                                    }

                                    if (!TextUtils.isEmpty(SleepData2.avgBreathRate)) {
                                        sleepData.setBreatRate(SleepUtil.toIntArray(SleepData2.avgBreathRate));
                                    }

                                    if (!TextUtils.isEmpty(SleepData2.avgHeartRate)) {
                                        sleepData.setHeartRate(SleepUtil.toIntArray(SleepData2.avgHeartRate));
                                    }

                                    if (!TextUtils.isEmpty(SleepData2.sleepMetaData)) {
                                        sleepData.setSleepMetaDataString(SleepData2.sleepMetaData);
                                    }
                                    list.add(sleepData);
                                }
                            } else {
                                Log.d(TAG, "Get sleep data for profile by date : Empty list");
                            }

                            sleepDataList.postValue(list);
                        }

                    });
        } else {
            sleepDataList.postValue(null);
        }

        return sleepDataList;
    }

    @Override
    public LiveData<Boolean> getSleepSubscription() {
        return mSleepDataFromSubscription;
    }

    @Override
    public void registerSubscription(String profileId, String authToken) {
        registerOnAdd(profileId, authToken);
        registerOnUpdate(profileId, authToken);
        registerOnDelete(profileId, authToken);
        Log.d(TAG, "AWSSleepTrackerRepository subscription is added " + profileId);
    }

    @Override
    public void syncSleepDataForProfile(String profileId, boolean isForward, int limit, String nextToken, TrackerUtil.ResponseType type) {
        if (mAWSAppSyncClient == null) {
            refreshAppSyncClient(AppContext.appContext);
        }

        if (mAWSAppSyncClient != null) {
            GetSleepDataForProfileQuery.Builder builder = GetSleepDataForProfileQuery.newBuilder();
            builder.profileId(profileId);
            builder.scanIndexForward(isForward);
            if (limit != 0) {
                builder.limit(limit);
            }
            if (!TextUtils.isEmpty(nextToken)) {
                builder.nextToken(nextToken);
            }

            Log.d("CognitoTest", "Sync sleep data for profile " + profileId);
            mAWSAppSyncClient.query(builder.build()).responseFetcher(TrackerUtil.getResponseFetcher(type)).enqueue(syncDataQuery);
        }
    }

    /**
     * One callback shared by every sync call. Follow-up pages always use descending order, limit
     * 100 and NETWORK_ONLY, whatever the first call asked for; a first call with limit 20 reads 20
     * items and then 100 per page. The profile id comes from the first item of the page, and a
     * failure only prints the stack trace.
     */
    public GraphQLCall.Callback<GetSleepDataForProfileQuery.Data> syncDataQuery = new GraphQLCall.Callback<GetSleepDataForProfileQuery.Data>() {

        @Override
        public void onFailure(@NonNull ApolloException e) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(@NonNull Response<GetSleepDataForProfileQuery.Data> response) {
            // A response with no data or no list ends the sync without logging.
            if (response != null && response.data() != null) {
                if (response.data().listNorleRaSleepData != null) {
                    String nextToken = response.data().listNorleRaSleepData.nextToken;
                    if(nextToken != null) {
                        String profileId = response.data().listNorleRaSleepData.items.get(0).fragments.sleepData.profileId;
                        Log.d("CognitoTest", "Sync next set sleep data for profile " + profileId);
                        syncSleepDataForProfile(profileId, false, 100, nextToken, TrackerUtil.ResponseType.NETWORK_ONLY);
                    } else {
                        Log.d("CognitoTest", "Sync sleep data for profile is complete");
                    }
                }
            }
        }
    };

    @Override
    public void unRegisterSubscription() {
        if (null != onAddsubscriptionWatcher) {
            onAddsubscriptionWatcher.cancel();
        }

        if (null != onUpdatesubscriptionWatcher) {
            onUpdatesubscriptionWatcher.cancel();
        }

        if (null != onDeletesubscriptionWatcher) {
            onDeletesubscriptionWatcher.cancel();
        }
        Log.d(TAG, "AWSSleepTrackerRepository subscription is removed");
    }
}
