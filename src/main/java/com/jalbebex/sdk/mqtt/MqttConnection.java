/*
 * Runs one MQTT client session, by default over TLS. downloadMqttCertificates loads the broker
 * setup stored in the account DAO, downloads and MD5-checks the CA and client P12 files into the
 * cache directory, then connects on the main thread. A bad checksum, an expired link, a socket
 * factory error or repeated retryable connect failures wipe the stored setup and both files and
 * call fetchMqttDetails, whose stored result restarts the download. setUser must come first, since
 * its values are the client id, the password and the setup request argument. Each subscribed topic
 * gets a MutableLiveData, and messageArrived hands payloads to a per-topic IBaseMqttResponse
 * loaded by reflection.
 */
package com.jalbebex.sdk.mqtt;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import app.api.StreamUtils;
import app.subscription.dao.AccountDao;
import app.data.repository.AccountRepository;
import app.data.repository.DeviceRepository;

import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MqttConnection implements MqttCallbackExtended {

    /**
     * Number of retryable connect failures after which the certificates are deleted and a new
     * setup is fetched; the counter then restarts at zero, so the fifth, tenth and so on each
     * trigger a refresh.
     */
    public static final int MAX_MQTT_RETRY_COUNT = 5;

    public MqttAndroidClient mqttAndroidClient;

    /**
     * User name for the broker, also used as the client id; set through setUser.
     */
    public String usr;
    /**
     * Sent as the connection password and as the argument of the setup request in
     * fetchMqttDetails.
     */
    public String val; // mqtt key

    /**
     * Filled from the stored setup's password field and handed to SslUtil when the socket factory
     * is built.
     */
    public String valP12;// p12 key
    public String brokerUrl;
    public String clientId = null;
    /**
     * Created on the first connect and reused afterwards, so the socket factory is built again
     * only while it is still null; disConnect turns automatic reconnect off on it and connect
     * turns it back on.
     */
    public MqttConnectOptions conOpt = null;
    public MutableLiveData<MqttStatus> isMqttConnected = new MutableLiveData<>();
    /**
     * Maps each topic to the LiveData that receives its events; subscribe adds entries, and they
     * survive connection loss, so observers keep the same LiveData across reconnects.
     */
    public ConcurrentHashMap<String, MutableLiveData<Event<MqttResponse>>> mqttResponseMap = new ConcurrentHashMap<>();

    /**
     * Keyed by topic, holding the resource key passed to subscribe; messageArrived reads it to
     * find the handler class the first time a topic delivers.
     */
    public ConcurrentHashMap<String, String> keyTopicMap = new ConcurrentHashMap<>();
    /**
     * Cache of handler instances by topic, filled by messageArrived so reflection runs once per
     * topic; clearMaps does not clear it.
     */
    public ConcurrentHashMap<String, IBaseMqttResponse> topicKeyMap = new ConcurrentHashMap<>();
    /**
     * Maps a logical key to a topic string; it comes from the stored setup and is read by
     * getTopic, and stays null until downloadMqttCertificates loads a setup or setAppServerTopics
     * is called.
     */
    public HashMap<String, String> appServerTopics;
    /**
     * Topics the broker has confirmed; entries are added only in the subscribe success callback
     * and cleared on connection loss, which lets subscribe skip duplicate broker requests while
     * connected.
     */
    public ArrayList<String> subscribedTopics = new ArrayList<>();
    public AppExecutors appExecutors;
    /**
     * Read from the mqtt.ssl system property; any value other than "true", ignoring case, turns
     * off the socket factory.
     */
    public boolean isSSL = Boolean.parseBoolean(System.getProperty("mqtt.ssl", "true"));
    public DeviceRepository deviceRepository;
    public AccountRepository accountRepository;

    /**
     * Running count of retryable connect failures; see MAX_MQTT_RETRY_COUNT.
     */
    public int retryCount = 0;

    /**
     * True while a setup fetch is pending; fetchMqttDetails sets it, a stored response with a body
     * clears it, and downloadMqttCertificates checks it to avoid starting a second fetch.
     */
    public boolean isFetchMqttDetails = false;

    public Application application;

    public MqttConnection(Application application, DeviceRepository deviceRepository,
                          AppExecutors appExecutors, AccountRepository accountRepository) {
        this.deviceRepository = deviceRepository;
        this.appExecutors = appExecutors;
        this.application = application;

        this.accountRepository = accountRepository;
    }


    /**
     * To Create socket factory for paho client
     */
    @SuppressLint("LogNotTimber")
    private void setSSLFactory() {
        try {
            conOpt.setSocketFactory(SslUtil.getSocketFactory(application, valP12));
        } catch (Exception e) {
            Log.i("Hubble - MQTT", "Exception while creating SSL - " + e.getMessage());
            e.printStackTrace();
            // A certificate that cannot be turned into a socket factory is treated as bad, along
            // with the stored setup: all are removed and a fresh setup is requested, which
            // restarts the download chain.
            deleteMqttLocalDetails();
            clearCertificates();
            fetchMqttDetails();
        }
    }


    /**
     * Deletes both cached certificate files so that the next download run sees them as missing and
     * fetches them again; a file that is not there is skipped.
     */
    public void clearCertificates() {
        File fileCA = new File(application.getCacheDir(), "ca.cer");
        if (fileCA.exists()) {
            fileCA.delete();
        }

        File fileP12 = new File(application.getCacheDir(), "client_p12.p12");
        if (fileP12.exists()) {
            fileP12.delete();
        }

        Timber.d("Mqtt certificates deleted");
    }


    /**
     * Clear subscribed data.
     * @param topic topic to clear the subscribe data
     */
    public void clearData(String topic) {

        // Setting null, rather than removing the entry, keeps observers attached while dropping
        // the last event; LiveData.setValue must be called on the main thread.
        if (mqttResponseMap.containsKey(topic))
            mqttResponseMap.get(topic).setValue(null);
    }


    /**
     * Drops the topic LiveData and the confirmed-subscription list, so the next subscribe creates
     * new LiveData and subscribes again; the handler caches in keyTopicMap and topicKeyMap are
     * kept.
     */
    public void clearMaps() {
        mqttResponseMap.clear();
        subscribedTopics.clear();
    }


    /**
     * Connection to mqtt broker
     */
    @SuppressLint("LogNotTimber")
    public void connect() {

        // A client that is already connected is left alone; an IllegalArgumentException from the
        // connectivity check is only logged, and the method goes on to build a new client.
        try {
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                return;
            }
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();
        }


        // Returns early only when both the user name and the password are null.
        if (usr == null && val == null)
            return;


        clientId = usr;
        // Each attempt that gets this far makes a new client, with in-memory persistence, so no
        // session state is written to disk.
        mqttAndroidClient = new MqttAndroidClient(application, brokerUrl,
                clientId, new MemoryPersistence());


        // On the first call the options are clean session, a 60-second keep-alive, a 45-second
        // connect timeout, automatic reconnect and MQTT version 4, which Paho defines as 3.1.1.
        if (conOpt == null) {
            conOpt = new MqttConnectOptions();
            conOpt.setCleanSession(true);
            conOpt.setKeepAliveInterval(60);
            conOpt.setAutomaticReconnect(true);
            conOpt.setConnectionTimeout(45);
            conOpt.setUserName(usr);
            conOpt.setPassword(val.toCharArray());
            conOpt.setMqttVersion(4);
            if (isSSL)
                setSSLFactory();
        } else {
            // Later calls reuse the options but turn automatic reconnect back on after disConnect
            // turned it off, and they retry the socket factory only if an earlier attempt left it
            // unset.
            conOpt.setAutomaticReconnect(true);
            if (isSSL && conOpt.getSocketFactory() == null)
                setSSLFactory();
        }


        Timber.d("Connecting to MQTT server: %s", brokerUrl);

        try {
            // The status moves to IN_PROGRESS here; the listener below later sets CONNECTED or
            // DISCONNECTED, or leaves it unchanged for the retryable and in-progress codes.
            isMqttConnected.postValue(MqttStatus.IN_PROGRESS);
            mqttAndroidClient.connect(conOpt, MqttConnection.this.application, new IMqttActionListener() {

                @SuppressLint("LogNotTimber")
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.d("Connect to mqtt server ok");

                    // The callback is set only after a successful connect, so from then on
                    // messageArrived, connectionLost and connectComplete reach this object.
                    mqttAndroidClient.setCallback(MqttConnection.this);

                    isMqttConnected.setValue(MqttStatus.CONNECTED);
                }

                @SuppressLint("LogNotTimber")
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // A failure reported while the client is in fact connected is treated as
                    // success.
                    if (asyncActionToken.getClient() != null && asyncActionToken.getClient().isConnected()) {
                        Timber.d("Connection to mqtt server is already present");
                        isMqttConnected.setValue(MqttStatus.CONNECTED);
                    } else {
                        Log.i("Hubble - MQTT-1", "Connect to MQTT server failed : " + asyncActionToken.getException().getCause());
                        // These reason codes count toward the retry limit and leave the status as
                        // IN_PROGRESS; for example, the fifth such failure since the last reset
                        // clears the certificates, fetches a new setup and sets the count back to
                        // 0.
                        if (asyncActionToken.getException().getReasonCode() == 32105 ||
                                asyncActionToken.getException().getReasonCode() == 32106 ||
                                asyncActionToken.getException().getReasonCode() == 32000 ||
                                asyncActionToken.getException().getReasonCode() == 3 ||
                                asyncActionToken.getException().getReasonCode() == 32002 ||
                                asyncActionToken.getException().getReasonCode() == 32103 ||
                                asyncActionToken.getException().getReasonCode() == 32109) {

                            retryCount += 1;
                            if (retryCount == MAX_MQTT_RETRY_COUNT) {
                                Log.i("Hubble - MQTT", "Retrying count " + retryCount);
                                clearCertificates();
                                fetchMqttDetails();
                                retryCount = 0;
                            }

                        } else if (asyncActionToken.getException().getReasonCode() == 32110) {
                            // This code is only logged, and the status stays IN_PROGRESS.
                            Log.i("Hubble - MQTT", "Connect to MQTT server in Progress : " + asyncActionToken.getException().getCause());
                        } else {
                            Log.i("Hubble - MQTT-2", "Connect to MQTT server failed : " + asyncActionToken.getException().getCause());
                            // Any other code ends the attempt and reports DISCONNECTED without a
                            // retry here.
                            isMqttConnected.setValue(MqttStatus.DISCONNECTED);
                        }

                    }
                }
            });
        } catch (MqttException e) {
            // A failure to even start the connect is reported as DISCONNECTED.
            Log.i("Hubble - MQTT-e", "Connect to MQTT server failed : " + e.getMessage());
            e.printStackTrace();
            isMqttConnected.setValue(MqttStatus.DISCONNECTED);
        }

    }


    private void connectOnMainThread() {

        // getMqttP12Certificate can reach this from the disk I/O thread, so connect is posted to
        // the main thread, where the setValue calls in its listeners are allowed.
        appExecutors.mainThread().execute(this::connect);
    }


    /**
     * Copies in 1 KB chunks until the end of the stream and closes both streams whether or not the
     * copy failed; an IOException is logged and not rethrown.
     */
    private void copyFiles(InputStream in, OutputStream out) {
        byte[] buffer = new byte[1024];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
                out.flush();
                out.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }

    /**
     * Clears the stored setup on the disk I/O thread, so downloadMqttCertificates finds nothing
     * and has to wait for fetchMqttDetails.
     */
    private void deleteMqttLocalDetails() {
        appExecutors.diskIO().execute(() -> {
            ((AccountDao) accountRepository.getDao()).clearMqttSetup();
        });
    }

    /**
     * Paho calls this after the first connect and after each automatic reconnect; it sets
     * CONNECTED but does not resubscribe, so topics have to be subscribed again after
     * connectionLost has cleared subscribedTopics.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        Timber.d("Mqtt connection complete reconnect: reconnect : %s", reconnect);
        isMqttConnected.setValue(MqttStatus.CONNECTED);
    }

    /**
     * Clearing subscribedTopics, while mqttResponseMap keeps its LiveData, lets the next subscribe
     * call for each topic reach the broker again.
     */
    @Override
    public void connectionLost(Throwable cause) {
        Timber.d("Mqtt connection connectionLost");
        isMqttConnected.setValue(MqttStatus.DISCONNECTED);
        subscribedTopics.clear();
    }

    /**
     * Publish results are handled by the listener in publish instead.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    /**
     * Disconnect to mqtt broker
     */
    public void disConnect() {
        try {

            // Only an existing, connected client is disconnected; a quiesce time of 0 means
            // in-flight work is not waited for, and clientId is passed as the user context.
            if (mqttAndroidClient == null || !mqttAndroidClient.isConnected()) {
                return;
            }

            mqttAndroidClient.disconnect(0L, clientId, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {

                    // Turning automatic reconnect off in the shared options keeps Paho from
                    // reconnecting after a deliberate disconnect; connect turns it back on.
                    if (conOpt != null)
                        conOpt.setAutomaticReconnect(false);

                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                }
            });


        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point of the setup chain: it returns if already connected, and otherwise reads the
     * stored setup on the disk I/O thread.
     */
    public void downloadMqttCertificates() {
        try {
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected())
                return;
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();
        }


        appExecutors.diskIO().execute(() -> {
            MqttSetupDetails mqttSetupDetails = ((AccountDao) accountRepository.getDao()).getMqttSetupNow();
            // With a stored setup, the broker URL, the P12 password and the topic map are loaded
            // before the certificates are checked; without one, a fetch starts unless one is
            // already pending, and that fetch calls back here once its result is stored.
            if (mqttSetupDetails != null) {

                brokerUrl = mqttSetupDetails.getMqttServerUri();
                valP12 = (mqttSetupDetails.getPassword());

                appServerTopics = mqttSetupDetails.getSubscribeTopics();
                getClientCertificate(mqttSetupDetails);
            } else {
                if (!isFetchMqttDetails) {
                    fetchMqttDetails();
                }
            }
        });

    }

    private void getClientCertificate(MqttSetupDetails mqttSetupDetails) {


        File fileCA = new File(application.getCacheDir(), "ca.cer");

        // The CA file is downloaded first when it is missing or empty, and its success path goes
        // on to the P12 step; otherwise the chain goes straight to the P12 step.
        if (!fileCA.exists() || fileCA.length() == 0) {
            getMqttCACertificates(mqttSetupDetails);
        } else {
            getMqttP12Certificate(mqttSetupDetails);
        }

    }

    private void getMqttCACertificates(MqttSetupDetails mqttSetupDetails) {


        // The CA URL from the setup is fetched through the account repository; a network failure
        // is only logged, and the chain stops until downloadMqttCertificates runs again.
        accountRepository.getAccountResponse(mqttSetupDetails.getCaCrt()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                throwable.printStackTrace();
            }

            @SuppressLint("LogNotTimber")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The output file is opened before the response is checked, so ca.cer is created
                // even if nothing is written to it; getClientCertificate treats an empty file as
                // missing.
                try (FileOutputStream fos = new FileOutputStream
                        (application.getCacheDir() + File.separator + "ca.cer")) {

                    if (response.body() != null) {
                        // Without the checksum header the body is not saved and no further step
                        // runs.
                        if (response.raw().header("x-amz-meta-md5chksum") != null) {
                            String signature = response.raw().header("x-amz-meta-md5chksum");

                            // The body is buffered in memory so it can be hashed and then written
                            // from the same bytes.
                            byte[] bytes = StreamUtils.readAllBytes(response.body().byteStream());
                            InputStream inputStream = new ByteArrayInputStream(bytes);
                            // On a ByteArrayInputStream, mark(0) followed by reset() goes back to
                            // the start regardless of the read limit, so copyFiles writes from
                            // byte 0 after md5CheckSum has consumed the stream.
                            inputStream.mark(0);

                            String fileSignature = md5CheckSum(inputStream);
                            inputStream.reset();

                            // The hex digest must equal the header value exactly, including letter
                            // case, for the file to be kept.
                            if (fileSignature != null && fileSignature.equals(signature)) {
                                copyFiles(inputStream, fos);
                                Log.i("Hubble - MQTT", "CA Certificate download success");
                                getMqttP12Certificate(mqttSetupDetails);
                            } else {
                                Log.i("Hubble - MQTT", "MD5 Validation is failed for CA Certificate");
                                // A checksum mismatch is handled like an expired link: the stored
                                // setup and both certificates are wiped and a new setup is
                                // fetched.
                                deleteMqttLocalDetails();
                                clearCertificates();
                                fetchMqttDetails();
                            }
                        }


                    } else {
                        // Retrofit leaves the body null for error responses; only 403 is treated
                        // as an expired link that triggers a refresh, and other codes are ignored.
                        if (response.raw().code() == 403) {
                            Log.i("Hubble - MQTT", "CA Certificate link expired");
                            deleteMqttLocalDetails();
                            clearCertificates();
                            fetchMqttDetails();
                        }

                    }

                } catch (IOException io) {
                    io.printStackTrace();
                }
            }
        });
    }


    private void getMqttP12Certificate(MqttSetupDetails mqttSetupDetails) {

        File fileP12 = new File(application.getCacheDir(), "client_p12.p12");

        // An existing non-empty P12 file skips the download and goes straight to connecting.
        if (fileP12.exists() && fileP12.length() > 0) {
            connectOnMainThread();
            return;
        }
        // Same checksum and 403 handling as the CA download, but success leads to connect instead
        // of another download.
        accountRepository.getAccountResponse(mqttSetupDetails.getClientP12()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                throwable.printStackTrace();
            }

            @SuppressLint("LogNotTimber")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try (FileOutputStream fos = new FileOutputStream
                        (application.getCacheDir() + File.separator + "client_p12.p12")) {

                    if (response.body() != null) {
                        if (response.raw().header("x-amz-meta-md5chksum") != null) {
                            String signature = response.raw().header("x-amz-meta-md5chksum");

                            byte[] bytes = StreamUtils.readAllBytes(response.body().byteStream());
                            InputStream inputStream = new ByteArrayInputStream(bytes);
                            inputStream.mark(0);

                            String fileSignature = md5CheckSum(inputStream);
                            inputStream.reset();

                            if (fileSignature != null && fileSignature.equals(signature)) {
                                copyFiles(inputStream, fos);
                                Log.i("Hubble - MQTT", "Client p12 Certificate download success");
                                // Last step of the chain: both certificates are in place, so
                                // connect runs on the main thread.
                                connectOnMainThread();
                            } else {
                                Log.i("Hubble - MQTT", "MD5 Validation is failed for P12 Certificate");
                                deleteMqttLocalDetails();
                                clearCertificates();
                                fetchMqttDetails();
                            }
                        }


                    } else {
                        if (response.raw().code() == 403) {
                            Log.i("Hubble - MQTT", "p12 Certificate link expired");
                            deleteMqttLocalDetails();
                            clearCertificates();
                            fetchMqttDetails();
                        }

                    }

                } catch (IOException io) {
                    io.printStackTrace();
                }

            }
        });

    }


    /**
     * Requests a new setup using the stored password val, so setUser must have been called first.
     */
    private void fetchMqttDetails() {
        isFetchMqttDetails = true;
        accountRepository.getMqttSetup(val).enqueue(new Callback<MqttSetupDetails>() {

            @Override
            public void onResponse(Call<MqttSetupDetails> call, Response<MqttSetupDetails> response) {

                // Only a response with a body is stored; the DAO insert, the flag reset and the
                // restarted download all run on the disk I/O thread.
                if (response != null && response.body() != null) {
                    Timber.d("Fetch mqtt details success");
                    appExecutors.diskIO().execute(() -> {
                        isFetchMqttDetails = false;
                        AccountDao accountDao = (AccountDao) accountRepository.getDao();
                        accountDao.insertMqttSetup(response.body());
                        // Running the download after the insert means the stored setup is found
                        // and the chain starts again at the CA check.
                        downloadMqttCertificates();
                    });

                }
            }

            @Override
            public void onFailure(Call<MqttSetupDetails> call, Throwable throwable) {
                // A failed request is only logged, and isFetchMqttDetails stays true.
                Timber.d("Fetch mqtt details Failed %s", throwable.getMessage());

            }
        });

    }


    /**
     * MD5 hash of a stream
     *
     * @param updateFile stream to hash
     * @return hex string of the MD5 digest, or null on failure
     */
    private String md5CheckSum(InputStream updateFile) {

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            byte[] mdbytes;
            int len;
            byte[] buffer = new byte[8192];
            // Reads up to 8192 bytes per pass; for a 20000-byte body the digest is updated with
            // 8192, 8192 and 3616 bytes before read returns -1.
            while ((len = updateFile.read(buffer)) > 0) {
                md.update(buffer, 0, len);
            }
            mdbytes = md.digest();
            return SslUtil.bytesToHex(mdbytes);
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException or a missing MD5 algorithm; callers treat null as a
        // checksum mismatch.
        return null;
    }

    public HashMap<String, String> getAppServerTopics() {
        return appServerTopics;
    }


    /**
     * Keyed by topic, as filled by subscribe; returns null for a topic that was never subscribed
     * or after clearMaps.
     */
    public LiveData<Event<MqttResponse>> getMqttResponse(final String key) {
        return mqttResponseMap.get(key);
    }


    /**
     * Requires appServerTopics to be set; returns null for an unknown key.
     */
    public String getTopic(final String key) {
        if (appServerTopics.containsKey(key)) {
            return appServerTopics.get(key);
        }
        return null;
    }

    /**
     * Is connected to the mqtt broker
     *
     * @return true if connected false otherwise
     */
    public boolean isConnected() {
        try {
            return mqttAndroidClient != null && mqttAndroidClient.isConnected();
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();
            return false;
        }
    }

    /**
     * Is connection object exist , it is used to know connect call is called or not
     *
     * @return true if call is made false otherwise
     */

    public boolean isConnectionExist() {

        // True as soon as any connect attempt has created a client, even if it never connected or
        // has since disconnected.
        return mqttAndroidClient != null;
    }


    /**
     * Connection status LiveData
     *
     * @return the connection status wrapped in {@link LiveData}
     */
    public LiveData<MqttStatus> isMQTTConnected() {
        return isMqttConnected;
    }

    /**
     * The current status, or null before any status has been set.
     */
    public MqttStatus isMqttConnected() {
        return isMqttConnected.getValue();
    }

    /**
     * Checks whether the given topic is already subscribed
     * @param topic topic to check the subscription
     * @return true if subscribed , false otherwise
     */
    public boolean isSubscribed(String topic) {
        // Counts a topic as subscribed once subscribe has registered its LiveData, even if the
        // broker request failed or the connection has been lost since.
        return mqttResponseMap != null && mqttResponseMap.containsKey(topic);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        Timber.d("Mqtt message received %s", topic);
        IBaseMqttResponse iBaseMqttResponse = null;

        // The handler comes from the per-topic cache first; on a miss, the key stored by subscribe
        // names a string resource whose value is the handler's fully qualified class name, which
        // is created with its no-argument constructor and cached.
        if (topic != null && topicKeyMap.get(topic) != null) {
            iBaseMqttResponse = topicKeyMap.get(topic);
        } else {
            String key = keyTopicMap.get(topic);

            int resId = application.getResources().getIdentifier(key,
                    "string", application.getPackageName());

            String subscribeClass = application.getString(resId);

            try {
                iBaseMqttResponse = (IBaseMqttResponse) Class
                        .forName(subscribeClass).newInstance();
                topicKeyMap.put(topic, iBaseMqttResponse);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }

        // If the class could not be loaded there is no handler, and the message is dropped.
        if (iBaseMqttResponse == null)
            return;

        // Messages for topics without LiveData, for example after clearMaps, are dropped; the
        // executors and repository are set again before every delivery on the cached handler.
        if (mqttResponseMap.get(topic) != null) {
            iBaseMqttResponse.setAppExecuters(appExecutors);
            iBaseMqttResponse.setDeviceRepository(deviceRepository);
            iBaseMqttResponse.getMqttResponse(topic, message, mqttResponseMap.get(topic));
        }
    }

    /** Publish a message to mqtt broker
     * @param topic topic to where the message has to publish
     * @param packet message to publish
     */

    public void publish(final String topic, final IotPacket.Packet packet) {
        try {
            // Publishing happens only on a connected client; otherwise the packet is logged and
            // dropped, not queued.
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {

                // The packet's protobuf bytes become the payload, sent at QoS 1, which in MQTT
                // means at-least-once delivery.
                MqttMessage message = new MqttMessage(packet.toByteArray());
                message.setId(3);

                message.setQos(1);

                // The listener only logs the command taken from the packet header.
                mqttAndroidClient.publish(topic, message).setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Timber.d("publish topic: %s - message: %s  %s", topic, packet.getHeader().getCommand(), " ok");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Timber.d("publish topic: %s  message: %s %s", topic, packet.getHeader().getCommand(), " failed");

                    }
                });
            } else {
                Timber.d("MQTT client is null or not connected");
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void setAppServerTopics(HashMap<String, String> appServerTopics) {
        this.appServerTopics = appServerTopics;
    }

    /**
     * Sets the user name and password
     *
     * @param usr - User name
     * @param val - password
     */
    public void setUser(String usr, String val) {
        // Also resets clientId; an existing conOpt keeps the old user name and password, so new
        // credentials reach the broker only once the options are created again.
        this.usr = usr;
        this.clientId = usr;
        this.val = val;
    }

    /**
     * Subscribing to mqtt topic
     * @param key key against the topic is stored in xml
     * @param topic topic to subscribe
     */
    public void subscribe(final String key, final String topic) {


        // Requires a connected client; otherwise nothing is registered, so callers have to
        // subscribe again after connecting.
        if (mqttAndroidClient == null || !mqttAndroidClient.isConnected()) {
            Timber.d("MQTT client is null or not connected");
            return;
        }

        // LiveData and the resource key are registered before the duplicate check, so an existing
        // LiveData and key are kept when resubscribing after connection loss; the first key given
        // for a topic is the one kept.
        if (!mqttResponseMap.containsKey(topic)) {
            mqttResponseMap.put(topic, new MutableLiveData<>());
        }
        if (!keyTopicMap.containsKey(topic)) {
            keyTopicMap.put(topic, key);
        }
        // Skips the broker request only for topics already confirmed on this connection.
        if (subscribedTopics.contains(topic))
            return;

        try {

            // Subscribes at QoS 1; the topic is marked as confirmed only in onSuccess, so after a
            // failure a later call can try again.
            mqttAndroidClient.subscribe(topic, 1).setActionCallback(new IMqttActionListener() {

                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.d("subscribed topic Success: %s", topic);
                    subscribedTopics.add(topic);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.d("subscribe topic failed: %s", topic);
                    if (exception != null)
                        exception.printStackTrace();
                    if (asyncActionToken != null) {
                        if (asyncActionToken.getException() != null)
                            asyncActionToken.getException().printStackTrace();
                    }
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

}
