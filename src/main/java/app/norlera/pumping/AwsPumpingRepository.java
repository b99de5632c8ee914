/*
 * Keeps one user's pumping records in step between the AppSync service and the client's local
 * cache. addPumping, savePumping and deletePumping each start a cache edit through
 * updatePumpQueryList and send the matching mutation with a refetch of the user's list. Each also
 * raises an in-progress flag that the subscription callbacks read to skip the server's echo of
 * that change, and delayed flag-clearing tasks on the main looper lower the flag again. subscribe
 * opens the create, update and delete subscriptions; create and update events reach the cache
 * through addPumpingDataOffline and are reported by observeSyncState. fetchPumpingData reads one
 * page for callers, while syncPumpingData and syncCallback walk through every page.
 */
package app.norlera.pumping;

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
import app.norlera.pumping2.AddPumpingMutation;
import app.norlera.pumping2.DeletePumpingMutation;
import app.norlera.pumping2.GetPumpingForUserQuery;
import app.norlera.pumping2.OnCreatePumpingSubscription;
import app.norlera.pumping2.OnDeletePumpingSubscription;
import app.norlera.pumping2.OnUpdatePumpingSubscription;
import app.norlera.pumping2.UpdatePumpingMutation;
import app.pumping.input.BasicPumpingInput;
import app.pumping.input.PumpingDataInput;
import app.pumping.input.PumpingDataOptionalInput;
import app.pumping.model.PumpingData2;
import app.storage.PrefsStore;

import com.apollographql.apollo.api.Response;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.norlera.pumping.PumpingData;
import com.jalbebex.sdk.norlera.pumping.PumpingDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import k.a.k_2;

public class AwsPumpingRepository implements PumpingTracker {

    /**
     * Returned by getLogTag so the subscription callbacks log under the same tag as the
     * repository.
     */
    private static final String LOG_TAG = "b";
    /**
     * Page size syncCallback asks for when it requests the next page; updatePumpQueryList uses its
     * own literal 100.
     */
    private static final int MAX_DATA_LIMIT = 100;

    /**
     * Set lazily by getInstance and dropped by clearPumpingData; the injected constructor does not
     * assign it.
     */
    public static AwsPumpingRepository instance;
    /**
     * Rebuilt by initClient when a call finds it null and after failed requests; the methods below
     * check it again before each use.
     */
    public AWSAppSyncClient appSyncClient;
    /**
     * Next-page token from the latest fetchPumpingData response, null when that response had no
     * list; it is also copied into the returned PumpingDataList.
     */
    public String listToken;
    public Handler mainHandler;
    /**
     * Next-page token from the latest cached page read by updatePumpQueryList; shared by all its
     * calls and read right after each write to decide whether to go on to another page.
     */
    public String nextToken;
    /**
     * Merges the cache-write results of each non-null addPumpingDataOffline call, with each call
     * adding one more source; observeSyncState hands out this same instance.
     */
    public MediatorLiveData<Boolean> offlineResult = new MediatorLiveData<>();
    /**
     * Raised by addPumping while its mutation is pending so AddSubscriptionCallback skips the
     * server's echo of that add. It is lowered by that callback, by ClearAddFlagTask five seconds
     * after the mutation returns, or at once when offline.
     */
    public boolean addInProgress = false;
    /**
     * Same protocol as addInProgress for savePumping, read by UpdateSubscriptionCallback and
     * lowered by ClearUpdateFlagTask.
     */
    public boolean updateInProgress = false;
    /**
     * Same protocol for deletePumping, lowered by ClearDeleteFlagTask or at once when offline.
     */
    public boolean deleteInProgress = false;

    /**
     * Static handles to the three subscriptions opened by subscribe; a later subscribe call
     * overwrites them.
     */
    public static AppSyncSubscriptionCall<OnCreatePumpingSubscription.Data> addSubscription = null;
    public static AppSyncSubscriptionCall<OnUpdatePumpingSubscription.OnUpdateData>
            updateSubscription = null;
    public static AppSyncSubscriptionCall<OnDeletePumpingSubscription.Data>
            deleteSubscription = null;

    /**
     * Drives a full paged sync. Each response that carries a next token requests the following
     * page for the same user: descending order, MAX_DATA_LIMIT items, NETWORK_ONLY fetch. That
     * request is enqueued with this same callback, so the loop ends at the first page without a
     * token.
     */
    public GraphQLCall.Callback<GetPumpingForUserQuery.Data> syncCallback = new GraphQLCall.Callback<GetPumpingForUserQuery.Data>() {
        @Override
        public void onResponse(Response<GetPumpingForUserQuery.Data> response) {
            // A null response, data or list ends the sync without logging anything.
            if (response != null && response.data() != null && response.data().listNorleRaPumpings != null) {
                String nextToken = response.data().listNorleRaPumpings.nextToken;
                if (nextToken != null) {
                    // The user id for the next request is read from the first item of the current
                    // page.
                    String userId = response.data().listNorleRaPumpings.items.get(0).fragments.pumpingData.userId;
                    Log.d("CognitoTest", "Sync nextset pumping data for user " + userId);
                    syncPumpingData(userId, false, MAX_DATA_LIMIT, nextToken, TrackerUtil.ResponseType.NETWORK_ONLY);
                } else {
                    Log.d("CognitoTest", "Sync pumping data for user is complete ");
                }
            }
        }

        @Override
        public void onFailure(ApolloException e) {
            e.printStackTrace();
        }

    };

    /**
     * Builds the AppSync client for the quaternary endpoint and a handler on the main looper,
     * which the delayed flag-clearing tasks run on.
     */
    @Inject
    public AwsPumpingRepository(Application application) {
        Log.d(LOG_TAG, "AWSPumpingTrackerRepository is initialized");
        AppSyncClientHolder appSyncClientHolder = new AppSyncClientHolder();
        appSyncClient = appSyncClientHolder.getOrCreateClient(application,
                AppSyncEndpoints.getQuaternaryUrl());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazy singleton guarded by the class lock; after clearPumpingData, the next call builds a
     * fresh repository with its own client.
     */
    public static synchronized AwsPumpingRepository getInstance(Application application) {
        if (instance == null) {
            instance = new AwsPumpingRepository(application);
        }
        return instance;
    }

    /**
     * Sends a new record and returns a LiveData that receives TRUE on success and FALSE on a
     * failed call or error response. The cache edit is started before the mutation, so the cached
     * list changes even when online; only offline does the result also follow that cache write.
     * When no client can be built, FALSE is posted at once.
     */
    @Override
    public LiveData<Boolean> addPumping(PumpingData pumpingData) {
        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }

        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();

        if (appSyncClient != null) {
            // Raised before the mutation is enqueued, so an echo arriving at any point afterwards
            // finds it set.
            addInProgress = true;

            PumpingDataInput.Builder builder = new PumpingDataInput.Builder();
            builder.setUserId(pumpingData.userId);
            builder.setEpochValue(pumpingData.epochValue);
            builder.setTotalTime(pumpingData.totalTime);
            builder.setRightQuantity(pumpingData.rightQuantity);
            builder.setLeftQuantity(pumpingData.leftQuantity);

            // Empty or null notes are sent as the literal text "null"; the cached copy below keeps
            // the original value.
            if (!TextUtils.isEmpty(pumpingData.notes)) {
                builder.setNotes(pumpingData.notes);
            } else {
                builder.setNotes("null");
            }

            // Cache copy of the record, in the shape the user list query returns, built from the
            // same fields as the mutation input.
            PumpingData2 data2 = new PumpingData2("NorleRaPumping", pumpingData.epochValue,
                    pumpingData.userId, pumpingData.notes, pumpingData.rightQuantity,
                    pumpingData.leftQuantity, pumpingData.totalTime);

            // ADD matches on the item's own epoch, so the epoch argument is unused and passed as
            // 0; the cache read is enqueued now and finishes on its own.
            LiveData<Boolean> updateCacheLiveData =
                    updatePumpQueryList(pumpingData.userId, new GetPumpingForUserQuery.Item(
                            "NorleRaPumping",
                            new GetPumpingForUserQuery.Item.Fragments(data2)), 0,
                            TrackerUtil.OfflineOp.ADD, null);

            PumpingDataInput input = builder.build();

            AddPumpingMutation mutation = AddPumpingMutation.builder().input(input).build();

            // refetchQueries asks AppSync to rerun this user's list query once the mutation
            // completes, so the cache picks up the server's copy.
            appSyncClient.mutate(mutation).refetchQueries(GetPumpingForUserQuery.builder().setUserId(pumpingData.userId).build())
                    .enqueue(new GraphQLCall.Callback<AddPumpingMutation.AddPumpingData>() {
                        @Override
                        public void onFailure(ApolloException e) {
                            // Recreate the AppSync client after a failed call
                            initClient(AppContext.appContext);
                            Log.e("b.a.b.f.e.b", "Failed to make Add pumpingData api call", e);
                            Log.e("b.a.b.f.e.b", e.getMessage());
                            result.postValue(Boolean.FALSE);
                            // The flag is lowered after five seconds on failure too, so a failed
                            // add does not keep hiding later create events.
                            mainHandler.postDelayed(new ClearAddFlagTask(AwsPumpingRepository.this),
                                    5000);
                        }

                        @Override
                        public void onResponse(Response<AddPumpingMutation.AddPumpingData> response) {
                            if (response.hasErrors()) {
                                Log.e(getLogTag(), "Error while adding pumping data: "
                                        + response.toString());
                                result.postValue(Boolean.FALSE);
                            } else {
                                Log.d(getLogTag(), "Add pumping data succeeded");
                                result.postValue(Boolean.TRUE);
                            }
                            // The flag is lowered with a delay rather than at once, so an echo
                            // arriving shortly after still finds it set; AddSubscriptionCallback
                            // may lower it sooner.
                            mainHandler.postDelayed(new ClearAddFlagTask(AwsPumpingRepository.this), 5000);
                        }
                    });

            // Offline, the caller also gets the outcome of the local cache write, and the flag is
            // lowered at once so subscription events are not skipped.
            if (!TrackerUtil.isOnline()) {
                result.addSource(updateCacheLiveData, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        result.postValue((Boolean) o);
                    }
                });
                addInProgress = false;
            }
        } else {
            // Reached when the client is still null after initClient.
            result.postValue(Boolean.FALSE);
        }
        return result;
    }

    /**
     * Resets the stored appsync_cognito_init_time preference to 0, then takes the
     * quaternary-endpoint client from a new AppSyncClientHolder. Called whenever a method finds
     * the client null, and from the mutation, fetch and cache-read failure callbacks.
     */
    public final void initClient(Context context) {
        PrefsStore.getInstance().putLong("appsync_cognito_init_time", 0L);
        AppSyncClientHolder appSyncClientHolder = new AppSyncClientHolder();
        appSyncClient = appSyncClientHolder.getOrCreateClient(context,
                AppSyncEndpoints.getQuaternaryUrl());
    }

    @Override
    public LiveData<Boolean> observeSyncState() {
        return offlineResult;
    }

    /**
     * Opens create, update and delete subscriptions filtered by user id, each bound to a callback
     * that holds this repository. appSyncClient must already be non-null, because it is used here
     * without a check.
     */
    public void subscribe(String userId) {
        OnCreatePumpingSubscription addQuery = OnCreatePumpingSubscription.builder().userId(userId)
                .build();
        addSubscription = appSyncClient.subscribe(addQuery);
        addSubscription.execute(new AddSubscriptionCallback(AwsPumpingRepository.this));

        OnUpdatePumpingSubscription updateQuery = OnUpdatePumpingSubscription.builder()
                .userId(userId).build();
        updateSubscription = appSyncClient.subscribe(updateQuery);
        updateSubscription.execute(new UpdateSubscriptionCallback(AwsPumpingRepository.this));

        OnDeletePumpingSubscription deleteQuery = OnDeletePumpingSubscription.builder()
                .userId(userId).build();
        deleteSubscription = appSyncClient.subscribe(deleteQuery);
        deleteSubscription.execute(new DeleteSubscriptionCallback(AwsPumpingRepository.this));

        Log.d(LOG_TAG, "AWSPumpingTrackerRepository subscription is removed");
    }

    /**
     * Applies a record pushed by a subscription to the cached list and routes the write's outcome
     * into offlineResult; a null record is ignored.
     */
    public final void addPumpingDataOffline(PumpingData2 pumpingData,
            TrackerUtil.OfflineOp operation) {
        if (pumpingData == null) {
            return;
        } else {
            // Only DELETE matches on this epoch. The other operations match on the item's own
            // epoch and pass 0, which the DELETE branch treats as nothing to remove. Example: a
            // DELETE of epoch 1700 passes 1700, while an ADDUPDATE passes 0.
            int epochOfPumpingData =
                    (operation == TrackerUtil.OfflineOp.DELETE) ? pumpingData.epochValue : 0;
            Log.d(LOG_TAG, "Add Pumping data offline");

            LiveData<Boolean> offlineLiveData = updatePumpQueryList(pumpingData.userId,
                    new GetPumpingForUserQuery.Item("NorleRaPumping",
                            new GetPumpingForUserQuery.Item.Fragments(pumpingData)),
                    epochOfPumpingData, operation, null);
            // Each call attaches one more source that stays attached, so observers of
            // observeSyncState see the outcome of every subscription-driven write.
            offlineResult.addSource(offlineLiveData, result -> {
                Log.d(LOG_TAG, "Add Pumping data offline" + result);
                offlineResult.postValue(result);
            });
        }
    }

    /**
     * Sends an update for an existing record with the same flow as addPumping: an UPDATE cache
     * edit started first, a mutation with a refetch of the user's list, and TRUE or FALSE posted
     * on the result. updateInProgress is raised here and lowered by ClearUpdateFlagTask five
     * seconds after the call returns.
     */
    @Override
    public LiveData<Boolean> savePumping(PumpingData pumpingData) {
        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }
        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        if (appSyncClient != null) {
            updateInProgress = true;
            PumpingDataOptionalInput.Builder builder = new PumpingDataOptionalInput.Builder();
            builder.setUserId(pumpingData.userId);
            builder.setEpochValue(pumpingData.epochValue);
            builder.setTotalTime(pumpingData.totalTime);
            builder.setRightQuantity(pumpingData.rightQuantity);
            builder.setLeftQuantity(pumpingData.leftQuantity);

            // Unlike addPumping, the substituted "null" text is also what goes into the cached
            // copy below.
            String notes = pumpingData.notes;
            if (TextUtils.isEmpty(notes)) {
                notes = "null";
            }
            builder.setNotes(notes);

            PumpingData2 data2 = new PumpingData2("NorleRaPumping", pumpingData.epochValue,
                    pumpingData.userId, notes, pumpingData.rightQuantity, pumpingData.leftQuantity,
                    pumpingData.totalTime);

            // UPDATE replaces the cached item with the same epoch value and leaves the list as it
            // is when none matches.
            LiveData<Boolean> updateCacheLiveData =
                    updatePumpQueryList(pumpingData.userId, new GetPumpingForUserQuery.Item(
                            "NorleRaPumping",
                            new GetPumpingForUserQuery.Item.Fragments(data2)), 0,
                            TrackerUtil.OfflineOp.UPDATE, null);

            PumpingDataOptionalInput input = builder.build();

            UpdatePumpingMutation mutation = UpdatePumpingMutation.builder().input(input).build();

            appSyncClient.mutate(mutation).refetchQueries(GetPumpingForUserQuery.builder().setUserId(pumpingData.userId).build())
                    .enqueue(new GraphQLCall.Callback<UpdatePumpingMutation.UpdatePumpingData>() {
                        @Override
                        public void onFailure(ApolloException e) {
                            // Recreate the AppSync client after a failed call
                            initClient(AppContext.appContext);
                            Log.e("b.a.b.f.e.b", "Failed to make Add pumpingData api call", e);
                            Log.e("b.a.b.f.e.b", e.getMessage());
                            result.postValue(Boolean.FALSE);
                            // Lowered after five seconds on failure too, as in addPumping.
                            mainHandler.postDelayed(new ClearUpdateFlagTask(AwsPumpingRepository.this),
                                    5000);
                        }

                        @Override
                        public void onResponse(Response<UpdatePumpingMutation.UpdatePumpingData> response) {
                            if (response.hasErrors()) {
                                Log.e(getLogTag(), "Error while adding pumping data: "
                                        + response.toString());
                                result.postValue(Boolean.FALSE);
                            } else {
                                Log.d(getLogTag(), "Add pumping data succeeded");
                                result.postValue(Boolean.TRUE);
                            }
                            mainHandler.postDelayed(new ClearUpdateFlagTask(AwsPumpingRepository.this), 5000);
                        }
                    });

            // Offline, the caller also receives the cache write's outcome, and the flag drops at
            // once.
            if (!TrackerUtil.isOnline()) {
                result.addSource(updateCacheLiveData, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        result.postValue((Boolean) o);
                    }
                });
                updateInProgress = false;
            }
        } else {
            result.postValue(Boolean.FALSE);
        }
        return result;
    }

    /**
     * Enqueues one page of the user's list with syncCallback, which keeps asking for pages until
     * no next token remains. A limit of 0 or an empty token leaves that field unset on the query,
     * and responseType picks the fetcher through TrackerUtil. Nothing is sent when no client can
     * be built.
     */
    public void syncPumpingData(String userId, boolean scanIndexForward, int limit,
            String nextToken, TrackerUtil.ResponseType responseType) {
        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }
        if (appSyncClient != null) {
            GetPumpingForUserQuery.Builder builder = GetPumpingForUserQuery.builder();
            builder.setUserId(userId);
            builder.setScanIndexForward(scanIndexForward);

            if (limit != 0) {
                builder.setLimit(limit);
            }

            if (!TextUtils.isEmpty(nextToken)) {
                builder.setNextToken(nextToken);
            }

            Log.d("CognitoTest", "Sync pumping data for user " + userId);
            appSyncClient.query(builder.build()).responseFetcher(TrackerUtil.getResponseFetcher(responseType)).enqueue(syncCallback);
        }
    }

    /**
     * Deletes the record with the given epoch value. The record is first removed from the cached
     * list, then the mutation is sent with a refetch of the user's list. An epochValue of 0 leaves
     * the epoch out of the input and removes nothing from the cache.
     */
    @Override
    public LiveData<Boolean> deletePumping(String userId, int epochValue) {

        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }
        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        if (appSyncClient != null) {
            deleteInProgress = true;
            BasicPumpingInput.Builder builder = new BasicPumpingInput.Builder();
            builder.setUserId(userId);

            if (epochValue != 0) {
                builder.setEpochValue(epochValue);
            }

            // The DELETE branch reads only epochValue, so no item is built and null is passed.
            LiveData<Boolean> updateCacheLiveData =
                    updatePumpQueryList(userId, null, epochValue, TrackerUtil.OfflineOp.DELETE, null);

            DeletePumpingMutation deletePumpingMutation =
                    DeletePumpingMutation.builder()
                            .setInput(builder.build()).build();
            appSyncClient.mutate(deletePumpingMutation).refetchQueries(GetPumpingForUserQuery.builder().setUserId(userId).build())
                    .enqueue(new GraphQLCall.Callback<DeletePumpingMutation.Data>() {
                        @Override
                        public void onFailure(ApolloException e) {
                            // Recreate the AppSync client after a failed call
                            initClient(AppContext.appContext);
                            Log.e("b.a.b.f.e.b", "Failed to delete pumpingData api call", e);
                            Log.e("b.a.b.f.e.b", e.getMessage());
                            mainHandler.postDelayed(new ClearDeleteFlagTask(AwsPumpingRepository.this),
                                    5000);
                        }

                        @Override
                        public void onResponse(Response<DeletePumpingMutation.Data> response) {
                            if (response.hasErrors()) {
                                Log.e(getLogTag(), "Error while deleting pumping data: "
                                        + response.toString());
                                result.postValue(Boolean.FALSE);
                            } else {
                                Log.d(getLogTag(), "Delete pumping data succeeded");
                                result.postValue(Boolean.TRUE);
                            }
                            // As in addPumping, the flag is lowered five seconds after the
                            // response rather than at once.
                            mainHandler.postDelayed(new ClearDeleteFlagTask(AwsPumpingRepository.this), 5000);
                        }
                    });

            // Offline, the caller also receives the cache removal's outcome, and deleteInProgress
            // is lowered at once.
            if (!TrackerUtil.isOnline()) {
                result.addSource(updateCacheLiveData, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        result.postValue((Boolean) o);
                    }
                });
                deleteInProgress = false;
            }
        } else {
            result.postValue(Boolean.FALSE);
        }
        return result;
    }

    /**
     * Builds a query for one page and returns it wrapped through k.a.j_2.a. The query is enqueued
     * inside the subscribe method of the object passed there, not here. Returns null when no
     * client can be built.
     */
    @Override
    public k.a.j_2<PumpingDataList> fetchPumpingData(String userId, boolean scanIndexForward,
            int limit, String nextToken, TrackerUtil.ResponseType responseType) {
        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }
        if (appSyncClient != null) {
            final GetPumpingForUserQuery.Builder builder = GetPumpingForUserQuery.builder();
            builder.setUserId(userId);
            builder.setScanIndexForward(scanIndexForward);

            // As in syncPumpingData, a limit of 0 and an empty token leave those fields unset.
            if (limit != 0) {
                builder.setLimit(limit);
            }

            if (!TextUtils.isEmpty(nextToken)) {
                builder.setNextToken(nextToken);
            }

            return k.a.j_2.a(new k.a.l_2<PumpingDataList>() {
                @Override
                public void subscribe(k_2<PumpingDataList> emitter) {

                    GraphQLCall.Callback<GetPumpingForUserQuery.Data> getPumpingCallback =
                            new GraphQLCall.Callback<GetPumpingForUserQuery.Data>() {
                                @Override
                                public void onFailure(ApolloException e) {
                                    // Recreate the AppSync client after a failed call
                                    initClient(AppContext.appContext);
                                    Log.e("b.a.b.f.e.b", "Failed to make events api call", e);
                                    Log.e("b.a.b.f.e.b", e.getMessage());
                                }

                                @Override
                                public void onResponse(Response<GetPumpingForUserQuery.Data> response) {
                                    List<PumpingData> pumpingDataList = new ArrayList<>();
                                    // A missing data, list or items value yields an empty list and
                                    // a null token.
                                    if (response.data() == null
                                            || response.data().listNorleRaPumpings == null
                                            || response.data().listNorleRaPumpings.items == null) {
                                        Log.d(getLogTag(), "Get pumping data for profile : Empty list");
                                        listToken = null;
                                    } else {
                                        Log.d(getLogTag(), "Get pumping data for profile is present");

                                        int pumpingDataCount = response.data().listNorleRaPumpings.items.size();
                                        for (int i = 0; i < pumpingDataCount; i++) {
                                            PumpingData2 pumpingData =
                                                    response.data().listNorleRaPumpings.items.get(i).fragments.pumpingData;
                                            // Each record is converted to the SDK's PumpingData,
                                            // with both quantities parsed from their string form
                                            // by TrackerUtil.parseQuantity.
                                            PumpingData data =
                                                    new PumpingData(pumpingData.epochValue,
                                                            pumpingData.userId,
                                                            pumpingData.totalTime,
                                                            TrackerUtil.parseQuantity(
                                                                    pumpingData.rightQuantity
                                                                            .toString()),
                                                            TrackerUtil.parseQuantity(
                                                                    pumpingData.leftQuantity
                                                                            .toString()));
                                            // Notes are copied only when non-empty; otherwise the
                                            // converted record keeps whatever the PumpingData
                                            // constructor gave it.
                                            if (!TextUtils.isEmpty(pumpingData.notes)) {
                                                data.notes = pumpingData.notes;
                                            }
                                            pumpingDataList.add(data);
                                        }

                                        // Stored in the shared listToken field before going into
                                        // the result, so the result's token is the one from this
                                        // response.
                                        listToken = response.data().listNorleRaPumpings.nextToken;
                                    }

                                    PumpingDataList pumpingDataList1 = new PumpingDataList();
                                    pumpingDataList1.setPumpingDataList(pumpingDataList);
                                    pumpingDataList1.setNextToken(listToken);
                                    // The page and its token go to the emitter once per successful
                                    // response.
                                    emitter.a(pumpingDataList1);
                                }
                            };

                    appSyncClient.query(builder.build()).responseFetcher(TrackerUtil.getResponseFetcher(responseType))
                            .enqueue(getPumpingCallback);
                }
            });
        }
        // Reached only when the client is still null after initClient.
        return null;
    }

    // Applies the operation to the cached list, writes it back to the local store
    // and continues with the next page while a next token is present.
    public final LiveData<Boolean> updatePumpQueryList(String userId,
            GetPumpingForUserQuery.Item item, final int epochValue,
            final TrackerUtil.OfflineOp operation, String nextToken) {

        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }

        // Receives one value for this page: true when the store write succeeded, false when the
        // write or the cache read failed.
        final MutableLiveData<Boolean> result = new MutableLiveData<>();

        if (appSyncClient != null) {
            // Reads the user's cached list newest first, 100 items per page, at the given page
            // token (null for the first page). The same query object is the key the edited list is
            // written back under.
            final GetPumpingForUserQuery query = GetPumpingForUserQuery.builder()
                    .setUserId(userId)
                    .setScanIndexForward(false)
                    .setLimit(100)
                    .setNextToken(nextToken)
                    .build();

            // CACHE_ONLY reads the local store without a network call, so the edit can run
            // offline.
            appSyncClient.query(query).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                    .enqueue(new GraphQLCall.Callback<GetPumpingForUserQuery.Data>() {
                        @Override
                        public void onResponse(Response<GetPumpingForUserQuery.Data> response) {
                            final List<GetPumpingForUserQuery.Item> itemList = new ArrayList<>();
                            // With no cached page, paging ends and the list starts empty; ADD and
                            // ADDUPDATE then write a one-item list.
                            if (response.data() == null
                                    || response.data().listNorleRaPumpings == null
                                    || response.data().listNorleRaPumpings.items == null) {
                                AwsPumpingRepository.this.nextToken = null;
                            } else {
                                itemList.addAll(response.data().listNorleRaPumpings.items);
                                AwsPumpingRepository.this.nextToken = response.data().listNorleRaPumpings.nextToken;
                            }

                            // Example with cached epochs [300, 100]: ADD of 200 gives [300, 200,
                            // 100]; ADD or ADDUPDATE of 300 puts the new item in place of the old
                            // one; DELETE with epochValue 100 gives [300].
                            switch (operation) {
                                case ADD:
                                    // Breaking right after the remove is needed, because
                                    // continuing the for-each over the changed list would throw
                                    // ConcurrentModificationException.
                                    for (GetPumpingForUserQuery.Item dataItem : itemList) {
                                        if (dataItem.fragments.pumpingData.epochValue
                                                == item.fragments.pumpingData.epochValue) {
                                            itemList.remove(dataItem);
                                            break;
                                        }
                                    }

                                    // Appended and then sorted newest first, so the list keeps the
                                    // query's descending epoch order.
                                    itemList.add(item);

                                    Collections.sort(itemList, new PumpingDataComparator());
                                    break;

                                case ADDUPDATE:
                                    boolean isExists = false;
                                    if (itemList.size() > 0) {
                                        for (int i = 0; i < itemList.size(); i++) {
                                            int epoch =
                                                    itemList.get(i).fragments.pumpingData.epochValue;
                                            if (epoch == item.fragments.pumpingData.epochValue) {
                                                // Replaced in place, which keeps its position, since
                                                // its epoch and therefore its sort key are
                                                // unchanged.
                                                itemList.set(i, item);
                                                isExists = true;
                                                break;
                                            }
                                        }
                                    }

                                    // Only a new record needs the sort: ADDUPDATE of 200 into
                                    // [300, 100] appends to [300, 100, 200], which sorts to [300,
                                    // 200, 100].
                                    if (!isExists) {
                                        itemList.add(item);
                                        Collections.sort(itemList, new PumpingDataComparator());
                                    }
                                    break;

                                case UPDATE:
                                    if (itemList.size() > 0) {
                                        for (int i = 0; i < itemList.size(); i++) {
                                            int epoch =
                                                    itemList.get(i).fragments.pumpingData.epochValue;
                                            // A record that is not on this page is matched when
                                            // the follow-up call processes the next page.
                                            if (epoch == item.fragments.pumpingData.epochValue) {
                                                itemList.set(i, item);
                                                break;
                                            }
                                        }
                                    }
                                case DELETE:
                                    // An epochValue of 0 means no target, so nothing is removed;
                                    // the loop breaks after the first match for the same iterator
                                    // reason as in ADD.
                                    if (epochValue != 0 && itemList.size() > 0) {
                                        for (GetPumpingForUserQuery.Item dataItem : itemList) {
                                            if (dataItem.fragments.pumpingData.epochValue
                                                    == epochValue) {
                                                itemList.remove(dataItem);
                                                break;
                                            }
                                        }
                                    }
                                    break;
                            }

                            // The edited list is wrapped as a fresh query result that replaces the
                            // cached one for this page.
                            GetPumpingForUserQuery.Data data = new GetPumpingForUserQuery.Data(
                                    new GetPumpingForUserQuery.PumpingList(
                                            "NorleRaPumpingConnection", itemList,
                                            null));

                            // Checked again because this callback runs later than the check above
                            // and initClient may have run in between.
                            if (appSyncClient == null) {
                                initClient(AppContext.appContext);
                            }
                            AWSAppSyncClient client = appSyncClient;

                            if (client != null) {
                                try {
                                    // A failed store write is reported as false, but does not stop
                                    // the move to the next page.
                                    client.getStore().write(query, data).execute();
                                    result.postValue(true);
                                } catch (ApolloException e) {
                                    Log.e("b.a.b.f.e.b", "Failed to make update pumpingData api call offline",
                                            e);
                                    result.postValue(false);
                                }

                                // The token saved from this page's response decides whether the
                                // same operation is applied to the next cached page; paging ends
                                // at the first page without one.
                                String pageToken = AwsPumpingRepository.this.nextToken;
                                if (pageToken != null) {
                                    updatePumpQueryList(userId, item, epochValue, operation,
                                            pageToken);
                                }
                            }
                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            // A failed cache read rebuilds the client and reports false, and no
                            // further pages are visited.
                            initClient(AppContext.appContext);
                            Log.e("b.a.b.f.e.b", "Failed to update pump query list.", e);
                            result.postValue(false);
                        }
                    });
        }

        return result;
    }

    /**
     * Drops only the static singleton reference; this object's client and flags, and the static
     * subscription handles, are left as they are.
     */
    @Override
    public void clearPumpingData() {
        instance = null;
    }


    public static String getLogTag() {
        return LOG_TAG;
    }

    // Orders items by epoch value, newest first.
    public class PumpingDataComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            // Raw Comparator, so each argument is cast to the query item type; the lists sorted
            // here hold only those items.
            GetPumpingForUserQuery.Item item1 = (GetPumpingForUserQuery.Item) o1;
            GetPumpingForUserQuery.Item item2 = (GetPumpingForUserQuery.Item) o2;

            int epochValue1 = item1.fragments.pumpingData.epochValue;
            int epochValue2 = item2.fragments.pumpingData.epochValue;
            // Example: epochs 200 and 100 give -1, so 200 sorts before 100. Equal epochs give 0
            // and keep their order, since Collections.sort is stable.
            return (epochValue1 < epochValue2) ? 1 : (epochValue1 > epochValue2) ? -1 : 0;
        }
    }
}
