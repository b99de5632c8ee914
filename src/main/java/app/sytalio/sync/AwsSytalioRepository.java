/*
 * Keeps a profile's cached sytalio list in step with the server. addSytalio, updateSytalio and
 * deleteSytalio each set their in-progress flag, rewrite the cache through updateSytalioQueryList,
 * then send the mutation. The flag is cleared by a Reset task on the main handler 5000 ms after
 * the answer, at once when offline, or by the next subscription event. The create and update
 * subscription callbacks from subscribeToSytalio call applySytalioChange only when their flag is
 * clear. fetchSytalioData and syncSytalioData page through the same list query, and all share
 * appSyncClient, which clear() drops.
 */
package app.sytalio.sync;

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
import app.norlera.input.EpochProfileInput;
import app.norlera.input.SytalioInput;
import app.norlera.input.OptionalSytalioInput;
import app.norlera.sytalio.SytalioData;
import app.data.repository.ImageRepository;
import app.sytalio.AddSytalioMutation;
import app.sytalio.DeleteSytalioMutation;
import app.sytalio.GetNappiesByProfileQuery;
import app.sytalio.OnCreateSytalioSubscription;
import app.sytalio.OnDeleteSytalioSubscription;
import app.sytalio.OnUpdateSytalioSubscription;
import app.sytalio.UpdateSytalioMutation;
import app.storage.PrefsStore;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.norlera.sytalio.SytalioDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import k.a.j_2;
import k.a.k_2;
import k.a.l_2;

/**
 * Repository for sytalio entries backed by an AppSync client. Each add, update and delete sends a
 * mutation and also rewrites the cached list query for the profile, so the list shows the change
 * before the server answers.
 */
public class AwsSytalioRepository implements SytalioRepository {

    /**
     * Returned by getTag, which the subscription callbacks use as their log tag.
     */
    private static final String LOG_TAG = "b";

    /**
     * Null after clear(). The mutation, query and cache methods call initClient when they find it
     * null, and skip their work if it is still null afterwards.
     */
    public AWSAppSyncClient appSyncClient;

    @Inject
    public AwsSytalioRepository(Application application, ImageRepository imageRepository) {
        super();
        Log.d(LOG_TAG, "AWSSytalioTrackerRepository is initialized");
        // Built directly here, without the preference reset that initClient does first.
        appSyncClient = new AppSyncClientHolder().getOrCreateClient(application, AppSyncEndpoints.getTertiaryUrl());
        // Main-thread handler that runs the delayed flag resets and the delayed image fetch.
        mainHandler = new Handler(Looper.getMainLooper());
        imageLoader = imageRepository;
    }

    public static AwsSytalioRepository instance = null;

    /**
     * Lazily creates one shared instance, synchronized so that concurrent first calls build only
     * one. The constructor is public and injectable as well, so other instances can exist beside
     * it, and they all share the static subscription fields.
     */
    public static synchronized AwsSytalioRepository getInstance(Application application, ImageRepository imageRepository) {
        if (instance == null) {
            instance = new AwsSytalioRepository(application, imageRepository);
        }
        return instance;
    }
    public Handler mainHandler;
    public ImageRepository imageLoader;

    /**
     * Receives the results of cache rewrites triggered by subscription events in applySytalioChange.
     * Each rewrite is added here as a new source.
     */
    public MediatorLiveData<Boolean> syncStatus = new MediatorLiveData<>();

    /**
     * Each flag is set true when its mutation starts. It is cleared by its Reset task 5000 ms
     * after the mutation answers or fails, right away when the device is offline, or by a
     * subscription callback. The add and update callbacks skip an event while their flag is set.
     */
    public boolean addInProgress = false,
            updateInProgress = false,
            deleteInProgress = false;

    /**
     * These are static, so a later subscribeToSytalio call replaces the calls held here for every
     * instance.
     */
    public static AppSyncSubscriptionCall<OnCreateSytalioSubscription.CreateData> addSubscription;

    public static AppSyncSubscriptionCall<OnUpdateSytalioSubscription.OnUpdateSytalioData> updateSubscription;

    public static AppSyncSubscriptionCall<OnDeleteSytalioSubscription.DeleteData> deleteSubscription;

    /**
     * Next-page token from the last fetchSytalioData response. Each response overwrites it,
     * including with null.
     */
    public String nextToken;

    @Override
    public LiveData<Boolean> getSyncStatus() {
        return syncStatus;
    }

    @Override
    public LiveData<Boolean> addSytalio(final SytalioEntry sytalioEntry) {
        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }

        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        if (appSyncClient != null) {
            // Set before the cache write and the mutation, so AddSubscriptionCallback skips a
            // create event that arrives while the mutation is pending or within 5000 ms of its
            // answer.
            addInProgress = true;
            SytalioInput.SytalioInputBuilder inputBuilder = new SytalioInput.SytalioInputBuilder();
            inputBuilder.setProfileId(sytalioEntry.profileId)
                    .setEpochValue(sytalioEntry.epochTime)
                    .setType(sytalioEntry.type);
            // Optional fields are set only when they are non-null. updateSytalio instead passes
            // every field.
            if (sytalioEntry.texture != null)
                inputBuilder.setTexture(sytalioEntry.texture);
            if (sytalioEntry.colour != null)
                inputBuilder.setColour(sytalioEntry.colour);
            if (sytalioEntry.notes != null)
                inputBuilder.setNotes(sytalioEntry.notes);

            // The same entry in list-item shape. It goes into the cache before the server answers.
            SytalioData sytalioData = new SytalioData("NorleRaSytalio", sytalioEntry.epochTime,
                    sytalioEntry.profileId, sytalioEntry.type, sytalioEntry.colour, sytalioEntry.texture,
                    sytalioEntry.notes);
            GetNappiesByProfileQuery.GetNappiesItem createData = new GetNappiesByProfileQuery.GetNappiesItem("NorleRaSytalio", new GetNappiesByProfileQuery.GetNappiesItem.GetNappiesItemFragments(sytalioData));
            // epochToDelete is 0 because the ADD branch itself replaces any cached item with the
            // same epoch. The returned LiveData is only observed in the offline case below.
            LiveData<Boolean> dbUpdateLiveData = updateSytalioQueryList(sytalioEntry.profileId, createData, 0, TrackerUtil.OfflineOp.ADD, null);
            AddSytalioMutation addSytalioMutation = AddSytalioMutation.builder().setInput(inputBuilder.build()).build();

            // After the mutation, the newest-first list for this profile is fetched again from the
            // server.
            appSyncClient.mutate(addSytalioMutation)
                    .refetchQueries(GetNappiesByProfileQuery.builder()
                            .setProfileId(sytalioEntry.profileId)
                            .setScanIndexForward(false)
                            .build())
                    .enqueue(new GraphQLCall.Callback<AddSytalioMutation.Data>() {
                        @Override
                        public void onResponse(@Nonnull Response<AddSytalioMutation.Data> response) {
                            if (response.hasErrors()) {

                                Log.e(getTag(), "Error while adding sytalio data" + response.toString());
                                for (Error error : response.errors()) {
                                    Log.e("b.a.b.f.c.b", "Error: " + error.message());
                                }
                                // postValue can be called from any thread. The caller sees false
                                // when the response carries GraphQL errors, and true otherwise.
                                result.postValue(false);
                            } else {
                                Log.d(getTag(), "Sytalio data added successfully:" + response.toString());
                                result.postValue(true);
                            }

                            // The flag stays set for 5000 ms after the answer, so a create event
                            // arriving in that window is still skipped. A subscription event can
                            // clear it sooner.
                            mainHandler.postDelayed(new ResetAddFlagTask(AwsSytalioRepository.this), 5000);
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            // The client is rebuilt before failure is reported, and the flag is
                            // still reset after 5000 ms.
                            reinitialize(AwsSytalioRepository.this, AppContext.appContext);
                            Log.e("b.a.b.f.c.b", "Error while adding sytalio data:" + e.getMessage());
                            result.postValue(false);
                            mainHandler.postDelayed(new ResetAddFlagTask(AwsSytalioRepository.this), 5000);

                        }
                    });

            // This check runs after the mutation is enqueued. When offline, the caller's result
            // follows the cache write instead, and the flag is cleared at once, so a later create
            // event for this entry is applied.
            if (!TrackerUtil.isNetworkAvailable()) {
                result.addSource(dbUpdateLiveData, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        result.postValue(aBoolean);
                    }
                });
                addInProgress = false;
            }
        } else {
            result.postValue(false);
        }
        return result;
    }

    /**
     * Static wrapper that the callbacks use to rebuild this repository's client.
     */
    public static void reinitialize(AwsSytalioRepository repository, Context context) {
        repository.initClient(context);
    }

    /**
     * Writes 0 to the appsync_cognito_init_time preference, then asks AppSyncClientHolder for a
     * client on the tertiary endpoint. reinitialize and every null-client check go through this
     * method.
     */
    public final void initClient(Context context) {
        PrefsStore prefs = PrefsStore.getInstance();
        prefs.putLong("appsync_cognito_init_time", 0);
        appSyncClient = new AppSyncClientHolder().getOrCreateClient(context, AppSyncEndpoints.getTertiaryUrl());
    }

    /**
     * Opens create, update and delete subscriptions for one profile. userId is carried through to
     * applySytalioChange for the image lookup. appSyncClient is used here without a null check.
     */
    public void subscribeToSytalio(String profileId, String userId) {
        OnCreateSytalioSubscription addSubscription1 = OnCreateSytalioSubscription.builder().profileId(profileId).build();
        // Each subscribe call replaces the static field. The callback holds this instance and
        // userId.
        addSubscription = appSyncClient.subscribe(addSubscription1);
        addSubscription.execute(new AddSubscriptionCallback(this, userId));

        OnUpdateSytalioSubscription updateSubscription1 = OnUpdateSytalioSubscription.builder().profileId(profileId).build();
        updateSubscription = appSyncClient.subscribe(updateSubscription1);
        updateSubscription.execute(new UpdateSubscriptionCallback(this, userId));

        OnDeleteSytalioSubscription onDeleteSytalioSubscription = OnDeleteSytalioSubscription.builder().profileId(profileId).build();
        deleteSubscription = appSyncClient.subscribe(onDeleteSytalioSubscription);
        deleteSubscription.execute(new DeleteSubscriptionCallback(this, userId));
        Log.d("b.a.b.f.c.b", "AWSSytalioTrackerRepository subscription is added " + profileId);
    }

    /**
     * Applies one subscription event to the cache. For DELETE, the event's own epoch is passed as
     * epochToDelete, so a delete event with epoch 1500 removes the cached item whose epochValue is
     * 1500. ADD and UPDATE pass 0 and match on the item's epoch instead.
     */
    public final void applySytalioChange(final SytalioData sytalioData, final TrackerUtil.OfflineOp dbOp, final String userId) {
        if (sytalioData != null) {
            int epochId = 0;
            if (dbOp == TrackerUtil.OfflineOp.DELETE)
                epochId = sytalioData.epochValue;
            else {
                Log.d(LOG_TAG, "fetch image data");
                // For ADD and UPDATE, the tagged images for this user, profile and epoch are
                // requested 10000 ms later on the main thread.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageLoader.getTaggedImages(userId, sytalioData.profileId, "hubble_baby_diaper_tracker",
                                String.valueOf(sytalioData.epochValue));
                    }
                }, 10000);
            }

            // The item is passed for DELETE as well, although that branch does not read it.
            final LiveData<Boolean> dbUpdateLiveData = updateSytalioQueryList(sytalioData.profileId, new GetNappiesByProfileQuery.GetNappiesItem("NorleRaSytalio",
                    new GetNappiesByProfileQuery.GetNappiesItem.GetNappiesItemFragments(sytalioData)),
                    epochId, dbOp, null);

            // MediatorLiveData.addSource has to run on the main thread, so the call is posted
            // there. Every event adds one more source, and none is removed here.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    syncStatus.addSource(dbUpdateLiveData,
                            sytalioUpdateStatus -> {
                                Log.d(getTag(), "Add sytalio data offline" + sytalioUpdateStatus);
                                // Forwards each page-write result from updateSytalioQueryList to
                                // observers of syncStatus.
                                syncStatus.postValue(sytalioUpdateStatus);
                            });
                }
            });
        }
    }



    /**
     * Walks every page of the list for one profile, with eventsCallback requesting each following
     * page. Nothing is returned to the caller.
     */
    public void syncSytalioData(String profileId, boolean sortOrder, int pageSize, String token, TrackerUtil.ResponseType responseType) {
        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }
        if (appSyncClient != null) {
            GetNappiesByProfileQuery.GetNappiesBuilder query = GetNappiesByProfileQuery.builder();
            query.setProfileId(profileId);
            query.setScanIndexForward(sortOrder);
            // A pageSize of 0 leaves the limit out of the query.
            if (pageSize != 0) {
                query.setLimit(pageSize);
            }
            // A null or empty token requests the first page.
            if (!TextUtils.isEmpty(token)) {
                query.setNextToken(token);
            }
            Log.d("CognitoTest", "Sync sytalio data for profile " + profileId);
            appSyncClient.query(query.build())
                    .responseFetcher(TrackerUtil.getResponseFetcher(responseType))
                    .enqueue(eventsCallback);
        }
    }

    /**
     * Shared by all syncSytalioData calls. It reads only the page's nextToken and the profileId of
     * the first item, to request the next page. The items themselves are not read here.
     */
    public GraphQLCall.Callback<GetNappiesByProfileQuery.GetNappiesData> eventsCallback = new GraphQLCall.Callback<GetNappiesByProfileQuery.GetNappiesData>() {
        @Override
        public void onResponse(@Nonnull Response<GetNappiesByProfileQuery.GetNappiesData> response) {

            if (response != null && response.data() != null) {
                if (response.data().listNorleRaNappies != null) {
                    if (response.data().listNorleRaNappies.nextToken != null) {
                        String nextToken = response.data().listNorleRaNappies.nextToken;
                        String profileId = response.data().listNorleRaNappies.items.get(0).fragments.sytalioData.profileId;
                        Log.d("CognitoTest", "Sync next set sytalio data for profile " + profileId);
                        // Later pages are always newest first, 100 per page and network only,
                        // whatever the first call asked for. Example: a first call with sortOrder
                        // true and pageSize 20 returns 20 items; if a token comes back, the next
                        // page holds up to 100 items in descending order.
                        syncSytalioData(profileId, false, 100, nextToken, TrackerUtil.ResponseType.NETWORK_ONLY);
                    } else {
                        // A null token ends the chain of requests.
                        Log.d("CognitoTest", "Sync sytalio data for profile is completed ");
                    }
                }
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            // A failure only prints the stack trace, and no further page is requested.
            e.printStackTrace();
        }
    };

    /**
     * Same flow as addSytalio, but every field is sent through OptionalSytalioInput, including null
     * ones.
     */
    @Override
    public LiveData<Boolean> updateSytalio(SytalioEntry sytalioEntry) {
        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }
        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        if (appSyncClient != null) {
            // Set before the cache write, so UpdateSubscriptionCallback skips events while it is
            // true.
            updateInProgress = true;
            OptionalSytalioInput.OptionalSytalioInputBuilder inputBuilder = new OptionalSytalioInput.OptionalSytalioInputBuilder();
            // Unlike addSytalio, null texture, colour and notes values are passed to the builder
            // as well.
            inputBuilder.setProfileId(sytalioEntry.profileId)
                    .setEpochValue(sytalioEntry.epochTime)
                    .setType(sytalioEntry.type)
                    .setTexture(sytalioEntry.texture)
                    .setColour(sytalioEntry.colour)
                    .setNotes(sytalioEntry.notes);

            SytalioData sytalioData = new SytalioData("NorleRaSytalio", sytalioEntry.epochTime,
                    sytalioEntry.profileId, sytalioEntry.type, sytalioEntry.colour, sytalioEntry.texture,
                    sytalioEntry.notes);
            GetNappiesByProfileQuery.GetNappiesItem updateData = new GetNappiesByProfileQuery.GetNappiesItem("NorleRaSytalio", new GetNappiesByProfileQuery.GetNappiesItem.GetNappiesItemFragments(sytalioData));
            // Epoch 0 here means the fall-through from UPDATE into DELETE in updateSytalioQueryList
            // removes nothing.
            LiveData<Boolean> dbUpdateLiveData = updateSytalioQueryList(sytalioEntry.profileId, updateData, 0, TrackerUtil.OfflineOp.UPDATE, null);
            UpdateSytalioMutation updateSytalioMutation = UpdateSytalioMutation.builder().input(inputBuilder.build()).build();


            appSyncClient.mutate(updateSytalioMutation)
                    .refetchQueries(GetNappiesByProfileQuery.builder()
                            .setProfileId(sytalioEntry.profileId)
                            .setScanIndexForward(false).
                                    build())
                    .enqueue(new GraphQLCall.Callback<UpdateSytalioMutation.UpdateSytalioData>() {
                        @Override
                        public void onResponse(@Nonnull Response<UpdateSytalioMutation.UpdateSytalioData> response) {
                            if (response.hasErrors()) {

                                Log.e(getTag(), "Error while updating sytalio data" + response.toString());
                                for (Error error : response.errors()) {
                                    Log.e("b.a.b.f.c.b", "Error: " + error.message());
                                }
                                result.postValue(false);
                            } else {
                                Log.d(getTag(), "Sytalio data updated successfully:" + response.toString());
                                result.postValue(true);
                            }

                            // The flag is cleared 5000 ms after the answer, as in addSytalio.
                            mainHandler.postDelayed(new ResetUpdateFlagTask(AwsSytalioRepository.this), 5000);
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            reinitialize(AwsSytalioRepository.this, AppContext.appContext);
                            Log.e("b.a.b.f.c.b", "Error while updating sytalio data:" + e.getMessage());
                            result.postValue(false);
                            mainHandler.postDelayed(new ResetUpdateFlagTask(AwsSytalioRepository.this), 5000);

                        }
                    });
            // When offline, the result follows the cache write and the flag is cleared at once.
            if (!TrackerUtil.isNetworkAvailable()) {
                result.addSource(dbUpdateLiveData, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        result.postValue(aBoolean);
                    }
                });
                updateInProgress = false;
            }
        } else {
            result.postValue(false);
        }
        return result;
    }


    @Override
    public LiveData<Boolean> deleteSytalio(String profileId, int epochValue) {
        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }

        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        if (appSyncClient != null) {
            // Set while the delete is pending, and followed by the same 5000 ms reset.
            deleteInProgress = true;
            EpochProfileInput input = new EpochProfileInput.EpochProfileInputBuilder()
                    .setProfileId(profileId)
                    .setEpochValue(epochValue).build();

            // No item is needed here. The DELETE branch removes the first cached item whose
            // epochValue equals epochValue, and an epochValue of 0 removes nothing.
            LiveData<Boolean> dbUpdateLiveData = updateSytalioQueryList(profileId, null, epochValue, TrackerUtil.OfflineOp.DELETE, null);
            DeleteSytalioMutation deleteSytalioMutation = DeleteSytalioMutation.builder().setInput(input).build();

            appSyncClient.mutate(deleteSytalioMutation)
                    .refetchQueries(GetNappiesByProfileQuery.builder().setProfileId(profileId)
                            .setScanIndexForward(false).build())
                    .enqueue(new GraphQLCall.Callback<DeleteSytalioMutation.DeleteSytalioData>() {
                        @Override
                        public void onResponse(@Nonnull Response<DeleteSytalioMutation.DeleteSytalioData> response) {
                            if (response.hasErrors()) {

                                Log.e(getTag(), "Error while deleting sytalio data" + response.toString());
                                for (Error error : response.errors()) {
                                    Log.e("b.a.b.f.c.b", "Error: " + error.message());
                                }
                                result.postValue(false);
                            } else {
                                Log.d(getTag(), "Sytalio data deleted successfully:" + response.toString());
                                result.postValue(true);
                            }

                            mainHandler.postDelayed(new ResetDeleteFlagTask(AwsSytalioRepository.this), 5000);
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            reinitialize(AwsSytalioRepository.this, AppContext.appContext);
                            Log.e("b.a.b.f.c.b", "Error while updating sytalio data:" + e.getMessage());
                            result.postValue(false);
                            mainHandler.postDelayed(new ResetDeleteFlagTask(AwsSytalioRepository.this), 5000);

                        }
                    });

            if (!TrackerUtil.isNetworkAvailable()) {
                result.addSource(dbUpdateLiveData, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        result.postValue(aBoolean);
                    }
                });
                deleteInProgress = false;
            }
        } else {
            result.postValue(false);
        }
        return result;
    }

    @Override
    public j_2<SytalioDataList> fetchSytalioData(String profileId, boolean sortOrder, int pageSize, String token, TrackerUtil.ResponseType responseType) {
        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }
        if (appSyncClient != null) {
            GetNappiesByProfileQuery.GetNappiesBuilder query = GetNappiesByProfileQuery.builder();
            query.setProfileId(profileId);
            query.setScanIndexForward(sortOrder);
            if (pageSize != 0) {
                query.setLimit(pageSize);
            }
            if (!TextUtils.isEmpty(token)) {
                query.setNextToken(token);
            }
            return j_2.a(new l_2<SytalioDataList>() {
                @Override
                public void subscribe(k_2<SytalioDataList> emitter) {

                    GraphQLCall.Callback<GetNappiesByProfileQuery.GetNappiesData> callback = new GraphQLCall.Callback<GetNappiesByProfileQuery.GetNappiesData>() {
                        @Override
                        public void onResponse(@Nonnull Response<GetNappiesByProfileQuery.GetNappiesData> response) {
                            // A response with null data still yields an empty list with a null
                            // token.
                            List<SytalioEntry> sytalioDataList = new ArrayList<>();
                            if (response.data() != null) {
                                Log.d(getTag(), "Get sytalio data for profile is present");
                                for (int i = 0; i < response.data().listNorleRaNappies.items.size(); i++) {
                                    SytalioData sytalioData = response.data().listNorleRaNappies.items.get(i).fragments.sytalioData;
                                    // The SytalioEntry constructor takes texture before colour,
                                    // while SytalioData takes colour before texture.
                                    sytalioDataList.add(new SytalioEntry(sytalioData.profileId, sytalioData.epochValue,
                                            sytalioData.type, sytalioData.texture, sytalioData.colour, sytalioData.notes));
                                }
                                nextToken = response.data().listNorleRaNappies.nextToken;
                            } else {
                                nextToken = null;
                                Log.d("b.a.b.f.c.b", "Get sytalio data for profile : Empty list");
                            }
                            SytalioDataList sytalioDataListObj = new SytalioDataList();
                            sytalioDataListObj.setSytalioDataList(sytalioDataList);
                            sytalioDataListObj.setNextToken(nextToken);
                            // The page is passed to emitter.a. onFailure below passes nothing to
                            // the emitter.
                            emitter.a(sytalioDataListObj);
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            // A failed query rebuilds the client and logs the error, and nothing
                            // is emitted.
                            reinitialize(AwsSytalioRepository.this, AppContext.appContext);
                            Log.e("b.a.b.f.c.b", "Failed to make events api call", e);
                            Log.e("b.a.b.f.c.b", e.getMessage());
                        }
                    };

                    appSyncClient.query(query.build()).responseFetcher(TrackerUtil.getResponseFetcher(responseType))
                            .enqueue(callback);
                }
            });
        }
        // Reached only when appSyncClient is still null after initClient.
        return null;
    }

    /**
     * Rewrites the cached result for one profile, 100 items per page, newest first, applying one
     * op. It then repeats for the next page while the cache reports a nextToken. sytalioItem may be
     * null only for DELETE, and epochToDelete 0 removes nothing. The returned LiveData gets a
     * value per page written, so it can change more than once.
     */
    public final LiveData<Boolean> updateSytalioQueryList(final String profileId, final GetNappiesByProfileQuery.GetNappiesItem sytalioItem, final int epochToDelete,
                                                   final TrackerUtil.OfflineOp offlineOp, final String nextToken) {
        if (appSyncClient == null) {
            initClient(AppContext.appContext);
        }
        // Receives a value only from this page's write. The recursive call below creates its own
        // LiveData, and that one is discarded.
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        if (appSyncClient != null) {
            // Reads 100 items per page, newest first, and a null nextToken reads the first page.
            // The same query object is used for the write, so the rewritten page replaces exactly
            // the entry that was read.
            final GetNappiesByProfileQuery query = GetNappiesByProfileQuery.builder()
                    .setProfileId(profileId)
                    .setScanIndexForward(false)
                    .setLimit(100)
                    .setNextToken(nextToken)
                    .build();

            // CACHE_ONLY reads the local store and never the network, so this works offline.
            appSyncClient.query(query).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                    .enqueue(new GraphQLCall.Callback<GetNappiesByProfileQuery.GetNappiesData>() {
                        @Override
                        public void onResponse(@Nonnull Response<GetNappiesByProfileQuery.GetNappiesData> nappiesData) {
                            // Edits are made on a new list, which is then written back.
                            List<GetNappiesByProfileQuery.GetNappiesItem> items = new ArrayList<>();
                            if (nappiesData.data() != null && nappiesData.data().listNorleRaNappies != null
                                    && nappiesData.data().listNorleRaNappies.items != null) {
                                items.addAll(nappiesData.data().listNorleRaNappies.items);
                                // Saved to the shared field before the write. It decides below
                                // whether another page follows.
                                cachedNextToken = nappiesData.data().listNorleRaNappies.nextToken;
                            } else {
                                cachedNextToken = null;
                            }
                            switch (offlineOp) {
                                case ADD:
                                    // ADD removes the first item with the same epoch, appends the
                                    // new item and sorts newest first. Example: cached epochs 300
                                    // and 100 plus a new 200 give 300, 200, 100; adding 300 again
                                    // replaces the old 300. The loop breaks right after the
                                    // remove, so the iterator is not used again.
                                    for (GetNappiesByProfileQuery.GetNappiesItem item : items) {
                                        if (item.fragments.sytalioData.epochValue == sytalioItem.fragments.sytalioData.epochValue) {
                                            items.remove(item);
                                            break;
                                        }
                                    }
                                    items.add(sytalioItem);
                                    Collections.sort(items, new SytalioIdComparator());
                                    break;
                                case UPDATE:
                                    // UPDATE replaces the first item with a matching epoch in
                                    // place. If none matches, nothing is added.
                                    if (items.size() > 0) {
                                        for (int i = 0; i < items.size(); i++) {
                                            if (items.get(i).fragments.sytalioData.epochValue == sytalioItem.fragments.sytalioData.epochValue) {
                                                items.set(i, sytalioItem);
                                                break;
                                            }
                                        }
                                    }
                                    // falls through to the removal by epoch
                                case DELETE:
                                    // Only the first match is removed, and an epochToDelete of 0
                                    // skips the removal.
                                    if (epochToDelete != 0 && items.size() > 0) {
                                        // Inside this loop, sytalioItem names the list element and
                                        // hides the method parameter of the same name.
                                        for (GetNappiesByProfileQuery.GetNappiesItem sytalioItem : items) {
                                            if (sytalioItem.fragments.sytalioData.epochValue == epochToDelete) {
                                                items.remove(sytalioItem);
                                                break;
                                            }
                                        }
                                    }
                            }
                            // The page is written back with a null nextToken. The token read above
                            // is kept in cachedNextToken.
                            GetNappiesByProfileQuery.GetNappiesData data = new
                                    GetNappiesByProfileQuery.GetNappiesData(new GetNappiesByProfileQuery.ListNorleRaNappies(
                                    "NorleRaSytalioConnection", items, null));
                            if (appSyncClient == null) {
                                initClient(AppContext.appContext);
                            }
                            if (appSyncClient != null) {
                                try {
                                    // The write to the store is synchronous, and true is posted
                                    // once it succeeds.
                                    appSyncClient.getStore().write(query, data).execute();
                                    result.postValue(true);
                                } catch (ApolloException e) {
                                    Log.e("b.a.b.f.c.b", "Failed to make update sytalioData api call offline", e);
                                    result.postValue(false);
                                }
                                // Recurses with the same op and item for the next page, reading
                                // cachedNextToken after the write. Example: three cached pages
                                // lead to three reads and three writes.
                                if (cachedNextToken != null) {
                                    updateSytalioQueryList(profileId, sytalioItem, epochToDelete, offlineOp, cachedNextToken);
                                }
                            }
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            // A failed read rebuilds the client, posts false and stops paging.
                            reinitialize(AwsSytalioRepository.this, AppContext.appContext);
                            Log.e("b.a.b.f.c.b", "Failed to update sytalio query list.", e);
                            result.postValue(false);
                        }
                    });
        }
        return result;
    }


    /**
     * Orders items by epochValue, largest first, after casting each argument to GetNappiesItem.
     * Example: epochs 100 and 200 give compare = 1, so 200 sorts ahead; equal epochs give 0.
     */
    public class SytalioIdComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            int result = 0;
            GetNappiesByProfileQuery.GetNappiesItem sytalioData1 = (GetNappiesByProfileQuery.GetNappiesItem) o1;
            GetNappiesByProfileQuery.GetNappiesItem sytalioData2 = (GetNappiesByProfileQuery.GetNappiesItem) o2;
            if (sytalioData1.fragments.sytalioData.epochValue < sytalioData2.fragments.sytalioData.epochValue) {
                result = 1;
            } else if (sytalioData1.fragments.sytalioData.epochValue > sytalioData2.fragments.sytalioData.epochValue) {
                result = -1;
            }
            return result;
        }
    }

    @Override
    public void clear() {
        appSyncClient = null;
    }

    public static String getTag() {
        return LOG_TAG;
    }

    /**
     * nextToken of the last page read by updateSytalioQueryList. It drives that method's recursion.
     */
    public String cachedNextToken;
}
