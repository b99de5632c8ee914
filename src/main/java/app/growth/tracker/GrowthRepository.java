/*
 * Keeps growth records for a profile in step between the server and AppSync's local store, as a
 * singleton from getInstance. Each create, update or delete first rewrites the cached list through
 * queueGrowthUpdate, then sends the mutation. The returned MediatorLiveData follows the server
 * result; when the device is offline it also takes the cache result and drops the server source
 * once that result arrives. subscribe2 attaches create, update and delete subscriptions for a
 * profile, and applyRemoteChange applies a pushed record through the same cache rewrite, reporting
 * into resultLiveData. Reads go through fetchGrowthData as a j_2 stream or through syncGrowth,
 * whose callback keeps paging while a next token comes back.
 */
package app.growth.tracker;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.AppContext;
import app.appsync.AppSyncClientHolder;
import app.appsync.AppSyncEndpoints;
import app.data.repository.ImageRepository;
import app.growth.AddGrowthMutation;
import app.growth.DeleteGrowthMutation;
import app.growth.GetGrowthForProfileQuery;
import app.growth.OnCreateGrowthSubscription;
import app.growth.OnDeleteGrowthSubscription;
import app.growth.OnUpdateGrowthSubscription;
import app.growth.UpdateGrowthMutation;
import app.growth.mutation.fragment.GrowthData2;
import app.growth.mutation.input.GrowthInput;
import app.growth.mutation.input.GrowthKeyInput;
import app.growth.mutation.input.GrowthUpdateInput;
import app.storage.PrefsStore;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.jalbebex.sdk.norlera.growth.GrowthData;
import com.jalbebex.sdk.norlera.growth.GrowthDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import k.a.j_2;
import k.a.k_2;
import k.a.l_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class GrowthRepository
      implements
      GrowthTracker
{
   /**
    * Shared status stream returned by observeStatus; applyRemoteChange adds each cache-write
    * result to it as a new source.
    */
   public MediatorLiveData<Boolean> resultLiveData = new MediatorLiveData<>();
   /**
    * Assigned once by getInstance, under the class lock.
    */
   public static GrowthRepository instance;

   /**
    * createGrowthData and deleteGrowthData set their flag to true when they start; the methods in
    * this class reset these flags only on the offline path.
    */
   public boolean addInProgress = false;
   public boolean updateInProgress = false;
   public boolean deleteInProgress = false;
   /**
    * Set to null by release. The create, update, delete, fetch, sync and cache-write methods
    * rebuild it through initAppSyncClient when it is null.
    */
   public AWSAppSyncClient appSyncClient;
   /**
    * The three subscription handles are static, so a later subscribe2 call overwrites the handles
    * stored by an earlier one, whatever the instance.
    */
   public static AppSyncSubscriptionCall<OnCreateGrowthSubscription.OnCreateGrowthData> profileSubscription;
   public static AppSyncSubscriptionCall<OnUpdateGrowthSubscription.Data> growthSubscription;
   public static AppSyncSubscriptionCall<OnDeleteGrowthSubscription.OnDeleteGrowthData> feedingSubscription;
   /**
    * nextToken holds the page token from the last fetchGrowthData response. lastNextToken holds
    * the token from the last cache read in queueGrowthUpdate, and it drives that method's
    * page-by-page recursion.
    */
   public String nextToken;
   public String lastNextToken;
   /**
    * Bound to the main looper, so the delayed image fetches and the flag-clearing task posted by
    * GrowthAddCallback run on the UI thread.
    */
   public Handler handler;
   public ImageRepository cacheManager;

   @Inject
   public GrowthRepository(Application application, ImageRepository imageRepository)
   {
      // The client is built right away against the secondary endpoint.
      AppSyncClientHolder appSyncClientHolder = new AppSyncClientHolder();
      appSyncClient = appSyncClientHolder.getOrCreateClient(application, AppSyncEndpoints.getSecondaryUrl());
      handler = new Handler(Looper.getMainLooper());
      cacheManager = imageRepository;
   }

   /**
    * Log tag shared with GrowthAddCallback.
    */
   public static String getTag()
   {
      return "f";
   }

   /**
    * Shared callback for syncGrowth. Whenever a response carries a next token, it requests the
    * following page, 100 records and network only, for the profile of the first item. The records
    * themselves are not read here.
    */
   public GraphQLCall.Callback<GetGrowthForProfileQuery.GetGrowthForProfileData> syncCallback = new GraphQLCall.Callback<GetGrowthForProfileQuery.GetGrowthForProfileData>()
   {
      @Override
      public void onResponse(Response<GetGrowthForProfileQuery.GetGrowthForProfileData> response)
      {
         // Locks on this anonymous callback object, not on the repository, so only responses to
         // this callback are serialized.
         synchronized (this)
         {
            if ((response != null) && (response.data() != null) && (response.data().listNorleRaGrowths != null))
            {
               if (response.data().listNorleRaGrowths.nextToken != null)
               {
                  String token = response.data().listNorleRaGrowths.nextToken;

                  // The profile id comes from the first item, so a page that carries a next token
                  // must hold at least one item.
                  String profileId = response.data().listNorleRaGrowths.items.get(
                        0).fragments.growthData.profileId;
                  Log.d("CognitoTest", "Sync nextset growth data for profile " + profileId);
                  // Example: a first page with token T leads to syncGrowth(profile, false, 100, T,
                  // NETWORK_ONLY), whose response comes back into this callback until a page
                  // arrives without a token.
                  GrowthRepository.this.syncGrowth(profileId, false, 100, token, TrackerUtil.ResponseType.NETWORK_ONLY);
               }
               else
               {
                  Log.d("CognitoTest",
                        "Sync growth data for profile is complete ");
               }
            }
         }
      }

      @Override
      public void onFailure(ApolloException e)
      {
         e.printStackTrace();
      }
   };

   public final void initAppSyncClient(Context context)
   {
      AppSyncClientHolder appSyncClientHolder = new AppSyncClientHolder();
      // The stored preference is reset to 0 before the holder is asked for a client, and the
      // result then replaces appSyncClient.
      PrefsStore.getInstance().putLong("appsync_cognito_init_time", 0);
      appSyncClient = appSyncClientHolder.getOrCreateClient(context, AppSyncEndpoints.getSecondaryUrl());
   }

   /**
    * Static entry point so that failure callbacks can rebuild the client of a given repository.
    */
   public static void reinitClient(GrowthRepository repository, Context context)
   {
      repository.initAppSyncClient(context);
   }

   @Override
   public void release()
   {
      // After release, the next operation that checks for a null client builds a new one.
      appSyncClient = null;
   }

   @Override
   public LiveData<Boolean> observeStatus()
   {
      return resultLiveData;
   }

   /**
    * Synchronized on the class, so concurrent first calls create a single instance; once it
    * exists, both arguments are ignored.
    */
   public static synchronized GrowthRepository getInstance(Application app, ImageRepository imageRepository)
   {
      if (instance == null)
      {
         instance = new GrowthRepository(app, imageRepository);
      }
      return instance;
   }

   /**
    * Subscribes to create, update and delete events filtered by depId, with one callback per kind,
    * each given this repository, depId and profileId; profileId takes no part in the filter.
    * appSyncClient must already be non-null, because this method uses it without the rebuild the
    * other operations perform.
    */
   public void subscribe2(String depId, String profileId)
   {
      OnCreateGrowthSubscription subscription = OnCreateGrowthSubscription.builder().setProfileId(depId).build();
      profileSubscription = appSyncClient.subscribe(subscription);
      profileSubscription.execute(new OnCreateGrowthCallback(this, depId, profileId));

      OnUpdateGrowthSubscription subscription2 = OnUpdateGrowthSubscription.builder().setProfileId(depId).build();
      growthSubscription = appSyncClient.subscribe(subscription2);
      growthSubscription.execute(new OnUpdateGrowthCallback(this, depId, profileId));

      OnDeleteGrowthSubscription subscription3 = OnDeleteGrowthSubscription.builder().setProfileId(depId).build();
      feedingSubscription = appSyncClient.subscribe(subscription3);
      feedingSubscription.execute(new OnDeleteGrowthCallback(this, depId, profileId));

      Log.d("b.a.b.f.b.f", "AWSGrowthTrackerRepository subscription is added " + depId);
   }

   // Applies a growth change to the locally cached list; on add or update the images are fetched later
   public final void applyRemoteChange(final String profileId, GrowthData2 growthData, TrackerUtil.OfflineOp op, final String key)
   {
      // A null growthData is ignored. For DELETE, the record's epochValue becomes noEpoch so the
      // cache rewrite drops that entry. For any other op, noEpoch stays 0, which removes nothing,
      // and the record's tagged images are requested ten seconds later on the main handler using
      // key.
      if (growthData != null)
      {
         int noEpoch = 0;
         if (op == TrackerUtil.OfflineOp.DELETE)
            noEpoch = growthData.epochValue;
         else
         {
            Log.d(getTag(), "fetch image data");
            handler.postDelayed(new Runnable()
            {
               @Override
               public void run()
               {
                  cacheManager.getTaggedImages(key, growthData.profileId, "hubble_baby_growth_tracker",
                        String.valueOf(growthData.epochValue));
               }
            }, 10 * 1000);
         }
         // The record is wrapped as a list Item typed NorleRaGrowth so queueGrowthUpdate can merge
         // it into the cached page.
         LiveData<Boolean> status = queueGrowthUpdate(profileId, new GetGrowthForProfileQuery.Item(
               "NorleRaGrowth",
               new GetGrowthForProfileQuery.Item.Fragments(
                     growthData)),
               noEpoch, op, null);

         // Each call adds a fresh source to the shared resultLiveData, so observers of
         // observeStatus see the cache-write result of every remote change.
         resultLiveData.addSource(status, aBoolean ->
         {
            Log.d(getTag(), "Add Growth data offline" + aBoolean);
            resultLiveData.postValue(aBoolean);
         });
      }
   }

   @Override
   public LiveData<Boolean> createGrowthData(final String dependentId, int epochValue, double height, double weight, double headCircumference,
         String notes)
   {
      Log.d(getTag(), "Add growth data for " + dependentId + " at" + epochValue);
      // If the client is still null after the rebuild, the returned status posts true and nothing
      // is sent or cached.
      if (appSyncClient == null)
      {
         Log.d(getTag(), "App sync client is null-> refresh");
         Context context = AppContext.appContext;
         initAppSyncClient(context);
      }
      MediatorLiveData<Boolean> status = new MediatorLiveData<>();
      if (appSyncClient != null)
      {
         addInProgress = true;
         Log.d(getTag(), "Add Growth data");
         GrowthInput.Builder insertGrowthDataBuilder = new GrowthInput.Builder();
         insertGrowthDataBuilder.setProfileId(dependentId);
         insertGrowthDataBuilder.setEpochValue(epochValue);
         insertGrowthDataBuilder.setHeight(height);
         insertGrowthDataBuilder.setWeight(weight);
         insertGrowthDataBuilder.setHeadSize(headCircumference);
         // Notes go to the server only when non-empty, but the cached record below keeps notes
         // exactly as passed, including null or empty.
         if (!TextUtils.isEmpty(notes))
         {
            insertGrowthDataBuilder.setNotes(notes);
         }

         GrowthData2 data = new GrowthData2("NorleRaGrowth", epochValue, dependentId, height, weight, headCircumference, notes);
         // The cache is rewritten before the mutation is sent, with op ADD and noEpoch 0: a cached
         // entry with the same epochValue is replaced, and the list is sorted newest first.
         final LiveData<Boolean> status2 = queueGrowthUpdate(dependentId, new GetGrowthForProfileQuery.Item("NorleRaGrowth",
               new GetGrowthForProfileQuery.Item.Fragments(data)), 0, TrackerUtil.OfflineOp.ADD, null);

         GrowthInput growthInput = insertGrowthDataBuilder.build();
         AddGrowthMutation addGrowthMutation = AddGrowthMutation.builder().setInput(growthInput).build();
         MutableLiveData<Boolean> response = new MutableLiveData<>();
         final LiveData<Boolean> status1 = response;
         // refetchQueries runs the profile's growth query again after the mutation completes.
         GraphQLCall mCall = appSyncClient.mutate(addGrowthMutation).refetchQueries(
               GetGrowthForProfileQuery.builder().setProfileId(dependentId).build());
         mCall.enqueue(new GrowthAddCallback(this, response));

         // When offline, the cache-write result is wired in as well: once it is delivered it is
         // posted, the server source is removed, and addInProgress is cleared at once. When
         // online, only the server result reaches the caller.
         if (!TrackerUtil.isOnline())
         {
            status.addSource(status2, aBoolean ->
            {
               Log.d(getTag(), "Add Growth data offline" + aBoolean);
               status.postValue(aBoolean);
               status.removeSource(status1);
            });
            addInProgress = false;
         }
         status.addSource(response,
               aBoolean12 ->
               {
                  Log.d(getTag(), "Add Growth data to server" + aBoolean12);
                  status.postValue(aBoolean12);
               });
      }
      else
      {
         status.postValue(true);
      }

      return status;
   }

   /**
    * Synchronized on the repository. numberOfDays is passed as the query limit, and 0 leaves the
    * limit unset. A null or empty pageInfo starts from the first page. Responses go to
    * syncCallback, which requests the following pages.
    */
   public synchronized void syncGrowth(String profileId, boolean orderByCreationTime, int numberOfDays, String pageInfo,
         TrackerUtil.ResponseType responseType)
   {
      if (appSyncClient == null)
      {
         Context context = AppContext.appContext;
         initAppSyncClient(context);
      }
      if (appSyncClient != null)
      {
         GetGrowthForProfileQuery.GetGrowthForProfileBuilder growthBuilder = GetGrowthForProfileQuery.builder();
         growthBuilder.setProfileId(profileId);
         growthBuilder.setScanIndexForward(orderByCreationTime);

         if (numberOfDays != 0)
         {
            growthBuilder.setLimit(numberOfDays);
         }
         if (!TextUtils.isEmpty(pageInfo))
         {
            growthBuilder.setNextToken(pageInfo);
         }
         Log.d("CognitoTest", "Sync growth data for profile " + profileId);
         GraphQLCall mCall = appSyncClient.query(growthBuilder.build()).responseFetcher(
               TrackerUtil.getResponseFetcher(responseType));
         mCall.enqueue(syncCallback);
      }
   }

   @Override
   public LiveData<Boolean> updateGrowthData(String dependentId, int epochValue, double height, double weight, double headSize, String notes)
   {
      Log.d(getTag(), "Update growth data for " + dependentId + " at" + epochValue);
      if (appSyncClient == null)
      {
         Log.d(getTag(), "App sync client is null-> refresh");

         Context context = AppContext.appContext;
         initAppSyncClient(context);
      }
      MediatorLiveData<Boolean> status = new MediatorLiveData<>();
      if (appSyncClient != null)
      {
         Log.d(getTag(), "Update Growth data");
         GrowthUpdateInput.Builder updateGrowthBuilder = new GrowthUpdateInput.Builder();
         updateGrowthBuilder.setProfileId(dependentId);
         updateGrowthBuilder.setEpochValue(epochValue);
         updateGrowthBuilder.setHeight(height);
         updateGrowthBuilder.setWeight(weight);
         updateGrowthBuilder.setHeadSize(headSize);
         if (!TextUtils.isEmpty(notes))
         {
            updateGrowthBuilder.setNotes(notes);
         }

         GrowthData2 data = new GrowthData2("NorleRaGrowth", epochValue, dependentId, height, weight, headSize, notes);
         // The cache rewrite uses op ADD, not UPDATE, so a cached entry with the same epochValue
         // is removed and the new one is appended and sorted; the list ends up as if the entry had
         // been replaced.
         final LiveData<Boolean> status2 = queueGrowthUpdate(dependentId, new GetGrowthForProfileQuery.Item("NorleRaGrowth",
               new GetGrowthForProfileQuery.Item.Fragments(data)), 0, TrackerUtil.OfflineOp.ADD, null);

         GrowthUpdateInput updateGrowthInput = updateGrowthBuilder.build();
         UpdateGrowthMutation updateGrowthMutation = UpdateGrowthMutation.builder().setInput(updateGrowthInput).build();
         MutableLiveData<Boolean> response = new MutableLiveData<>();
         final LiveData<Boolean> result = response;
         GraphQLCall mCall = appSyncClient.mutate(updateGrowthMutation).refetchQueries(
               GetGrowthForProfileQuery.builder().setProfileId(dependentId).build());
         mCall.enqueue(new UpdateGrowthCallback(this, response));

         if (!TrackerUtil.isOnline())
         {
            status.addSource(status2, aBoolean ->
            {
               Log.d(getTag(), "Update Growth data offline" + aBoolean);
               status.postValue(aBoolean);
               status.removeSource(result);
            });
            updateInProgress = false;
         }
         status.addSource(response,
               aBoolean1 ->
               {
                  Log.d(getTag(), "Add Growth data to server" + aBoolean1);
                  status.postValue(aBoolean1);
               });
      }
      else
      {
         // Unlike createGrowthData, this reports false when no client can be built.
         status.postValue(false);
      }
      return status;
   }

   @Override
   public LiveData<Boolean> deleteGrowthData(String dependentId, int epochValue)
   {
      Log.d(getTag(), "Delete growth data for " + dependentId + " at" + epochValue);
      if (appSyncClient == null)
      {
         Log.d(getTag(), "App sync client is null-> refresh");

         Context context = AppContext.appContext;
         initAppSyncClient(context);
      }
      MediatorLiveData<Boolean> status = new MediatorLiveData<>();
      if (appSyncClient != null)
      {
         deleteInProgress = true;
         Log.d(getTag(), "Delete Growth data");
         GrowthKeyInput.Builder deleteGrowthBuilder = new GrowthKeyInput.Builder();
         deleteGrowthBuilder.setProfileId(dependentId);
         // An epochValue of 0 leaves the key's epoch unset, and the cache rewrite with noEpoch 0
         // then removes nothing from the list.
         if (epochValue != 0)
         {
            deleteGrowthBuilder.setEpochValue(epochValue);
         }

         // The item is null for DELETE, because that branch reads only noEpoch.
         final LiveData<Boolean> status2 = queueGrowthUpdate(dependentId, null, epochValue, TrackerUtil.OfflineOp.DELETE, null);

         GrowthKeyInput deleteGrowthInput = deleteGrowthBuilder.build();
         DeleteGrowthMutation deleteGrowthMutation = DeleteGrowthMutation.builder().setInput(deleteGrowthInput).build();
         MutableLiveData<Boolean> response = new MutableLiveData<>();
         final LiveData<Boolean> result = response;
         GraphQLCall mCall = appSyncClient.mutate(deleteGrowthMutation).refetchQueries(
               GetGrowthForProfileQuery.builder().setProfileId(dependentId).build());
         mCall.enqueue(new DeleteGrowthCallback(this, response));

         if (!TrackerUtil.isOnline())
         {
            status.addSource(status2, aBoolean ->
            {
               Log.d(getTag(), "Delete growth data offline " + aBoolean);
               status.postValue(aBoolean);
               status.removeSource(result);
            });
            deleteInProgress = false;
         }
         status.addSource(response, aBoolean -> {
            Log.d(getTag(), "Delete growth data online " + aBoolean);
            status.postValue(aBoolean);
         });
      }
      else
      {
         status.postValue(false);
      }
      return status;
   }

   @Override
   public j_2<GrowthDataList> fetchGrowthData(String dependentId, boolean orderByCreationTime, int numberOfDays, String pageInfo, TrackerUtil.ResponseType responseType)
   {
      Log.d("b.a.b.f.b.f", "Get all growth data for " + dependentId);
      if (appSyncClient == null)
      {
         Log.d("b.a.b.f.b.f", "App sync client is null-> refresh");
         AppContext context = null;
         // appContext is a static field, so reading it through a null local needs no instance and
         // does not throw.
         initAppSyncClient(context.appContext);
      }
      if (appSyncClient != null)
      {
         GetGrowthForProfileQuery.GetGrowthForProfileBuilder growthBuilder = GetGrowthForProfileQuery.builder();
         growthBuilder.setProfileId(dependentId);
         growthBuilder.setScanIndexForward(orderByCreationTime);

         if (numberOfDays != 0)
         {
            growthBuilder.setLimit(numberOfDays);
         }
         if (!TextUtils.isEmpty(pageInfo))
         {
            growthBuilder.setNextToken(pageInfo);
         }
         // The query is enqueued inside l_2.subscribe, and a successful response is passed to
         // emitter.a as one GrowthDataList.
         return j_2.a(new l_2<GrowthDataList>()
         {
            @Override
            public void subscribe(k_2<GrowthDataList> emitter)
            {
               GraphQLCall.Callback<GetGrowthForProfileQuery.GetGrowthForProfileData> callback = new GraphQLCall.Callback<GetGrowthForProfileQuery.GetGrowthForProfileData>()
               {
                  @Override
                  public void onResponse(Response<GetGrowthForProfileQuery.GetGrowthForProfileData> response)
                  {
                     List<GrowthData> growthList = new ArrayList<>();

                     // A response without a list yields an empty GrowthDataList with a null token,
                     // not an error.
                     if ((response.data() != null) && (response.data().listNorleRaGrowths != null) && (response.data().listNorleRaGrowths.items != null))
                     {
                        Log.d(GrowthRepository.getTag(), "Get growth data for profile is present");
                        int no = response.data().listNorleRaGrowths.items.size();
                        String profileId;
                        int epochValue;
                        double height;
                        double weight;
                        String unit;
                        double headSize;
                        String notes;

                        for (int i = 0; i < no; i++)
                        {
                           GrowthData2 growthData2 = response.data().listNorleRaGrowths.items.get(i).fragments.growthData;

                           profileId = growthData2.profileId;
                           epochValue = growthData2.epochValue;
                           // Height and head size go through TrackerUtil.roundOff. Weight is not
                           // rounded, and it is converted only when the unit_pref preference is
                           // metric; the default is standard. The preference is read again for
                           // every item.
                           height = TrackerUtil.roundOff(growthData2.height);
                           weight = growthData2.weight;
                           unit = PrefsStore.getInstance().getString("unit_pref", "standard");
                           if (unit.equalsIgnoreCase("metric"))
                              weight = TrackerUtil.convertWeightToMetric(weight);
                           headSize = TrackerUtil.roundOff(growthData2.headSize);
                           notes = growthData2.notes;
                           growthList.add(new GrowthData(profileId, epochValue, height, weight, headSize, notes));
                        }
                        // The token is stored on the repository and then copied into the emitted
                        // list, so the caller can pass it back as pageInfo to get the next page.
                        GrowthRepository.this.nextToken = response.data().listNorleRaGrowths.nextToken;
                     }
                     else
                     {
                        GrowthRepository.this.nextToken = null;
                        Log.d("b.a.b.f.b.f",
                              "Get growth data for profile : Empty list");
                     }

                     GrowthDataList growthDataList = new GrowthDataList();
                     growthDataList.setGrowthDataList(growthList);
                     growthDataList.setNextToken(GrowthRepository.this.nextToken);
                     emitter.a(growthDataList);
                  }

                  @Override
                  public void onFailure(ApolloException e)
                  {
                     // On failure nothing is emitted: the client is rebuilt and the error is only
                     // logged.
                     Context context = AppContext.appContext;
                     GrowthRepository.reinitClient(GrowthRepository.this, context);
                     Log.e("b.a.b.f.b.f", "Failed to make events api call", e);
                     Log.e("b.a.b.f.b.f", e.getMessage());
                  }
               };
               GraphQLCall mCall = appSyncClient.query(growthBuilder.build()).responseFetcher(
                     TrackerUtil.getResponseFetcher(responseType));
               mCall.enqueue(callback);
            }
         });
      }

      return null;
   }

   // Sorts growth items by epoch value, newest first
   public class GrowthDateComparator
         implements Comparator
   {
      /**
       * The argument is ignored; queueGrowthUpdate passes null.
       */
      public GrowthDateComparator(OnCreateGrowthCallback onCreateGrowthCallback)
      {
      }

      @Override
      public int compare(Object paramObject1, Object paramObject2)
      {
         GetGrowthForProfileQuery.Item item1 = (GetGrowthForProfileQuery.Item)paramObject1;
         GetGrowthForProfileQuery.Item item2 = (GetGrowthForProfileQuery.Item)paramObject2;
         // Example: epochs 100 and 200 compare to 1, so 200 sorts ahead of 100 and the newest
         // comes first. Comparing with < and > rather than subtracting keeps far-apart int values
         // from overflowing.
         int i = item1.fragments.growthData.epochValue;
         int j = item2.fragments.growthData.epochValue;
         if (i < j) {
            return 1;
         }
         if (i > j) {
            return -1;
         }
         return 0;
      }
   }

   // Writes the changed growth list into the local store, following the next tokens page by page
   public final LiveData<Boolean> queueGrowthUpdate(String depId, GetGrowthForProfileQuery.Item growthListItem, int noEpoch, TrackerUtil.OfflineOp signal, String token)
   {
      // Reads one page from the local store only (CACHE_ONLY), edits it according to signal,
      // writes it back under the same query, and posts that write's outcome to the returned
      // LiveData. Later pages are edited by recursive calls whose status objects are dropped, so
      // only the first page's result reaches the caller.
      if (appSyncClient == null)
      {
         AppContext context = null;
         initAppSyncClient(context.appContext);
      }
      MutableLiveData<Boolean> status = new MutableLiveData<>();

      if (appSyncClient != null)
      {
         // The same query object serves for both the read and the write, so the edited list
         // replaces exactly the cached entry it came from: descending order, limit 100, and the
         // given token.
         final GetGrowthForProfileQuery query = GetGrowthForProfileQuery.builder()
               .setProfileId(depId).setScanIndexForward(false).setLimit(100)
               .setNextToken(token).build();
         GraphQLCall<GetGrowthForProfileQuery.GetGrowthForProfileData> growthQueryCall = appSyncClient.query(query);
         growthQueryCall.responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetGrowthForProfileQuery.GetGrowthForProfileData>()
         {
            @Override
            public void onResponse(Response<GetGrowthForProfileQuery.GetGrowthForProfileData> response)
            {
               final List<GetGrowthForProfileQuery.Item> growthItems = new ArrayList<>();
               if ((response.data() != null) && (response.data().listNorleRaGrowths != null) && (response.data().listNorleRaGrowths.items != null))
               {
                  growthItems.addAll(response.data().listNorleRaGrowths.items);

                  GrowthRepository.this.lastNextToken = response.data().listNorleRaGrowths.nextToken;
               }
               else
               {
                  GrowthRepository.this.lastNextToken = null;
               }
               switch (signal)
               {
                  case ADD:

                     // The loop breaks right after its removal, so the for-each never goes on over
                     // the changed list. Example: cached [300, 100] plus a new 200 becomes [300,
                     // 100, 200] and then sorts to [300, 200, 100]; adding 100 again swaps out the
                     // old 100.
                     for (GetGrowthForProfileQuery.Item item : growthItems)
                     {
                        if (item.fragments.growthData.epochValue
                              == growthListItem.fragments.growthData.epochValue)
                        {
                           growthItems.remove(item);
                           break;
                        }
                     }
                     growthItems.add(growthListItem);
                     Collections.sort(growthItems, new GrowthDateComparator(null));

                     break;

                  case UPDATE:
                     // UPDATE replaces the first item whose epochValue matches, in place; when
                     // nothing matches, nothing is added.
                     if (growthItems.size() > 0)
                     {
                        for (int i = 0; i < growthItems.size(); i++)
                        {
                           if (growthItems.get(i).fragments.growthData.epochValue == growthListItem.fragments.growthData.epochValue)
                           {
                              growthItems.set(i, growthListItem);
                              break;
                           }
                        }
                     }
                     // falls through: the entry given by noEpoch is removed as on delete

                  case DELETE:
                     // A noEpoch of 0 means no removal. Otherwise the first item with that
                     // epochValue is removed, and the loop stops at once.
                     if (noEpoch != 0 && growthItems.size() > 0)
                     {
                        Iterator<GetGrowthForProfileQuery.Item> iterator3 = growthItems.iterator();
                        while (iterator3.hasNext())
                        {
                           GetGrowthForProfileQuery.Item item = iterator3.next();
                           if (item.fragments.growthData.epochValue == noEpoch)
                           {
                              growthItems.remove(item);
                              break;
                           }
                        }
                     }
                     break;

                  default:
                     break;
               }

               // The rewritten list is stored with a null next token, whatever token the read
               // returned.
               GetGrowthForProfileQuery.ListNorleRaGrowths listNorleRaGrowths = new GetGrowthForProfileQuery.ListNorleRaGrowths("NorleRaGrowthConnection", growthItems, null);

               GetGrowthForProfileQuery.GetGrowthForProfileData data = new GetGrowthForProfileQuery.GetGrowthForProfileData(listNorleRaGrowths);

               if (appSyncClient == null)
               {
                  AppContext context = null;
                  initAppSyncClient(context.appContext);
               }

               if (appSyncClient != null)
               {
                  try
                  {
                     // The store write is executed synchronously, so a failure surfaces here as
                     // ApolloException and is posted as false.
                     appSyncClient.getStore().write(query, data).execute();
                     status.postValue(true);
                  }
                  catch (ApolloException e)
                  {
                     status.postValue(false);
                     Log.e("b.a.b.f.b.f", "Failed to make update growthData api call offline", e);
                  }

                  // lastNextToken was set by this page's read a moment earlier, so the recursion
                  // keeps applying the same edit until a cached page has no token. Example: page A
                  // with token t1 and page B with none lead to two rewrites, and only A's result
                  // reaches the caller.
                  if (GrowthRepository.this.lastNextToken != null)
                  {
                     queueGrowthUpdate(depId, growthListItem, noEpoch, signal,
                           GrowthRepository.this.lastNextToken);
                  }
               }
            }

            @Override
            public void onFailure(ApolloException e)
            {
               // When the cache read fails, nothing is written, false is posted, and the client is
               // rebuilt.
               status.postValue(false);
               AppContext context = null;
               GrowthRepository.reinitClient(GrowthRepository.this, context.appContext);
               Log.e("b.a.b.f.b.f", "Failed to update event query list.", e);
            }
         });
      }
      return status;
   }
}
