/*
 * Drives device setup by sending text commands to remoteDevice's address and turning each reply
 * into LiveData updates. sendCommand picks the transport. It sends an HTTP request through
 * commandClient when the device has no TLS support or no TLS session could be opened. Otherwise it
 * uses a LocalDevice session that is opened once and reused until reset(). Every reply goes to
 * handleResponse, which sets the matching LiveData and chains follow-up commands, such as timezone
 * and date after server auth and a restart after saving Wi-Fi details. setRemoteDevice must be
 * called before any command, and setSelectedDevice before sendWirelessSave.
 */
package app.device.discovery;

import android.app.Application;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import app.network.connect.NetworkUtils;
import remote.api.MainApi;

import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.tls.KeyStoreUtils;
import com.jalbebex.tls.LocalDevice;
import com.jalbebex.tls.TLSResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DeviceSetupBase {

  public AppExecutors executors;
  public Application application;
  public MutableLiveData<String> serverAuthStatus = new MutableLiveData<>();
  public MainApi commandClient;
  public MutableLiveData<String> wifiListError = new MutableLiveData<>();
  /**
   * The Wi-Fi network chosen for the device; sendWirelessSave reads its SSID and model.
   */
  public RemoteDevice selectedDevice;

  /**
   * TLS session state cached between commands. sendCommand builds localDevice only while it is
   * null, and localConnected records whether a test exchange returned code 0. reset() clears both,
   * along with remoteDevice.
   */
  public LocalDevice localDevice;
  /**
   * Target of every command: its address goes into each request, and isTlsSupported chooses the
   * transport.
   */
  public RemoteDevice remoteDevice;
  public boolean localConnected;

  public MutableLiveData<List<RemoteDevice>> wifiList = new MutableLiveData<>();
  public MutableLiveData<String> restartStatus = new MutableLiveData<>();
  public MutableLiveData<String> bootstrapStatus = new MutableLiveData<>();

  public MutableLiveData<String> udidResult = new MutableLiveData<>();
  public MutableLiveData<String> versionResult = new MutableLiveData<>();

  public DeviceSetupBase(final Application application,
      final AppExecutors appExecutors, final MainApi mainApi) {
    this.executors = appExecutors;
    this.application = application;
    this.commandClient = mainApi;
  }

  public void setSelectedDevice(RemoteDevice device) {
    this.selectedDevice = device;
  }

  public LiveData<String> getRestartStatus() {
    return restartStatus;
  }

  public LiveData<String> getServerAuthStatus() {
    return serverAuthStatus;
  }

  /**
   * Each call queues a fresh command on the network executor and returns udidResult at once. The
   * value arrives later, when handleResponse sees a get_udid reply. sendCommand parses the "60000"
   * string back to an int and uses it only as the TLS send timeout.
   */
  public LiveData<String> getUdid() {
    executors.networkIO()
        .execute(() -> sendCommand(remoteDevice.getAddress(), KeyStoreUtils.getUdid(), String.valueOf(60000)));
    return udidResult;
  }

  public LiveData<List<RemoteDevice>> getWifiList() {
    return wifiList;
  }

  public void reset() {
    localDevice = null;
    remoteDevice = null;
    localConnected = false;
  }

  /**
   * The reply "restart_system: 0" is published to restartStatus. handleResponse also calls this
   * after a successful Wi-Fi save.
   */
  public void restartSystem() {
    executors.networkIO()
        .execute(() -> sendCommand(remoteDevice.getAddress(), KeyStoreUtils.getRestartSystem(), String.valueOf(60000)));
  }

  /**
   * handleResponse turns a reply that starts with an XML declaration into wifiList.
   */
  public void requestWifiList() {
    executors.networkIO()
        .execute(() -> sendCommand(remoteDevice.getAddress(), KeyStoreUtils.getWiFiList(), String.valueOf(60000)));
  }

  public void sendBootstrapInfo(BootStrapURLResponse info) {
    executors.networkIO().execute(() -> {
      String command = KeyStoreUtils.getBootStrap();
      StringBuilder builder = new StringBuilder();
      if (info != null) {
        if (info.getStunURL() != null) {
          builder.append("&stunUrl=").append(info.getStunURL().replaceAll("https://", ""));
        }
        if (info.getApiURL() != null) {
          builder.append("&apiUrl=").append(info.getApiURL().replaceAll("https://", ""));
        }
        if (info.getTalkBackURL() != null) {
          builder.append("&talkbackUrl=").append(info.getTalkBackURL().replaceAll("https://", ""));
        }
        if (info.getCSURL() != null) {
          builder.append("&csUrl=").append(info.getCSURL().replaceAll("https://", ""));
        }
        if (info.getIdentityURL() != null) {
          builder.append("&identityUrl=")
              .append(info.getIdentityURL().replaceAll("https://", ""));
        }
        if (info.getUploadURL() != null) {
          builder.append("&uploadUrl=").append(info.getUploadURL().replaceAll("https://", ""));
        }
        if (info.getPingURL() != null) {
          builder.append("&pingUrl=").append(info.getPingURL().replaceAll("https://", ""));
        }
        if (info.getBootStrapURL() != null) {
          builder.append("&bootstrapUrl=").append(info.getBootStrapURL().replaceAll("https://", ""));
        }
        if (info.getMqttURL() != null) {
          builder.append("").append(info.getMqttURL().replaceAll("https://", ""));
        }
        if (info.getWowzaURL() != null) {
          builder.append("").append(info.getWowzaURL().replaceAll("https://", ""));
        }
        if (info.getNtpURL() != null) {
          builder.append("").append(info.getNtpURL().replaceAll("https://", ""));
        }
        if (info.getOtaURL() != null) {
          builder.append("").append(info.getOtaURL().replaceAll("https://", ""));
        }
        if (info.getDiscriminator() != null) {
          builder.append("&discriminator=").append(info.getDiscriminator());
        }
      }

      command = String.format(Locale.ENGLISH, command, builder.toString());
      sendCommand(remoteDevice.getAddress(), command, String.valueOf(60000));
    });
  }

  /**
   * Routes one device reply by exact text first, then by prefix in the default branch. Status
   * replies go to their LiveData unchanged; for example, "set_bootstrap_info: -1" reaches
   * bootstrapStatus just as the 0 case does. Uses setValue, so it must run on the main thread. A
   * null reply is only written to serverAuthStatus.
   */
  public final void handleResponse(String response) {
    if (response == null) {
      serverAuthStatus.setValue(response);
      return;
    }
    switch (response) {
      case "set_bootstrap_info: 0":
      case "set_bootstrap_info: -1":
        bootstrapStatus.setValue(response);
        break;

      case "restart_system: 0":
        t.a.a.c.a("Device restart success");
        restartStatus.setValue(response);
        break;

      case "set_server_auth: 0":
        t.a.a.c.a("Sending token to device success");
        serverAuthStatus.setValue(response);
        // Once the device accepts the server auth, the phone's timezone and current time are sent
        // as two separate network tasks, each through sendCommand.
        executors.networkIO().execute(() -> {
          String command =
              String.format(Locale.US, KeyStoreUtils.getCityTimeZone(), TimeZone.getDefault().getID());
          sendCommand(remoteDevice.getAddress(), command, String.valueOf(60000));
        });
        executors.networkIO().execute(() -> {
          DateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());
          Calendar calendar = Calendar.getInstance();
          String timeNow = dateFormat.format(calendar.getTime());
          String command = String.format(Locale.US, KeyStoreUtils.getDateTime(), timeNow);
          sendCommand(remoteDevice.getAddress(), command, String.valueOf(60000));
        });
        break;

      case "set_city_timezone: 0":
        t.a.a.c.a("Sending city timezone to device success");
        break;

      case "set_date_time: 0":
        t.a.a.c.a("Sending city time to device success");
        break;

      // Saving Wi-Fi details is followed right away by a restart command.
      case "setup_wireless_save: 0":
        t.a.a.c.a("Saving wifi details in device success");
        restartSystem();
        break;

      default: {
        // A reply starting with an XML declaration is taken as the Wi-Fi list. A parse or I/O
        // failure sets wifiListError to null instead of touching wifiList.
        if (response.startsWith("<?xml version=\"1.0\"")) {
          t.a.a.c.a("Getting wifi list success");
          ByteArrayInputStream body = null;
          try {
            body = new ByteArrayInputStream(response.getBytes("UTF-8"));
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }

          if (body == null) {
            wifiListError.setValue(null);
          } else {
            try {
              wifiList.setValue(NetworkUtils.parseWifiList(body));
            } catch (XmlPullParserException | IOException e) {
              e.printStackTrace();
              wifiListError.setValue(null);
            }
          }
        } else if (response.startsWith("get_udid")) {
          // Keeps the text after the first colon with all spaces removed, so "get_udid: A B" gives
          // "AB". Text after a second colon is dropped, and the reply needs at least one colon or
          // split(":")[1] throws.
          udidResult.setValue(response.split(":")[1].replace(" ", ""));
        } else if (response.startsWith("get_version")) {
          versionResult.setValue(response.split(":")[1].replace(" ", ""));
        }
        break;
      }
    }
  }

  /**
   * Appends server_uid and a timezone parameter from NetworkUtils to the server-auth prefix
   * without encoding. A "set_server_auth: 0" reply then triggers the timezone and date commands.
   */
  public void sendServerAuth(String server_uid) {
    executors.networkIO().execute(() -> {
      String serverAuthCommand = KeyStoreUtils.getServerAuth()
          + server_uid
          + "&"
          + "timezone="
          + NetworkUtils.getTimeZone();
      sendCommand(remoteDevice.getAddress(), serverAuthCommand, String.valueOf(60000));
    });
  }

  /**
   * Unlike the other senders, this runs sendCommand on the calling thread and blocks it through
   * any handshake and retry sleeps.
   */
  public void sendWirelessSave(String password) {
    StringBuilder builder = new StringBuilder();
    builder.append(KeyStoreUtils.getWirelessSave());
    // The SSID length is its byte count in the platform default charset, while the key length
    // counts the password's chars.
    String ssid_length =
        String.format(Locale.ENGLISH, "", selectedDevice.getSsid().getBytes().length);
    String key_length = String.format(Locale.ENGLISH, "", password.length());
    String security = String.format(Locale.ENGLISH, "", 6);
    String security_6 = String.format(Locale.ENGLISH, "", 6);
    String encryption;
    if (selectedDevice.getModel().equals("")) {
      encryption = "";
    } else if (selectedDevice.getModel().equals("OPEN")) {
      encryption = "";
    } else {
      encryption = "";
    }
    // Lengths and fixed fields come first, then the SSID and password; only this part is URL-encoded
    String command = new StringBuilder()
        .append("")
        .append("")
        .append(encryption)
        .append("")
        .append("")
        .append(ssid_length)
        .append(key_length)
        .append("00")
        .append("00")
        .append("00")
        .append("0")
        .append(security)
        .append(security_6)
        .append(selectedDevice.getSsid())
        .append(password)
        .append("camera")
        .append("000000")
        .toString();
    try {
      command = URLEncoder.encode(command, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // The wireless-save prefix goes unencoded in front of the encoded part. If encoding throws,
    // the unencoded string is used.
    command = builder.append(command).toString();
    sendCommand(remoteDevice.getAddress(), command, String.valueOf(60000));
  }

  public void setRemoteDevice(RemoteDevice remoteDevice) {
    this.remoteDevice = remoteDevice;
  }

  public LiveData<String> getBootstrapStatusLive() {
    return bootstrapStatus;
  }

  public LiveData<String> getVersion() {
    executors.networkIO()
        .execute(() -> sendCommand(remoteDevice.getAddress(), KeyStoreUtils.getVersion(), String.valueOf(60000)));
    return versionResult;
  }

  /**
   * Builds the URL as protocol + address + ":" + port + "/?" + command, so the command forms the
   * whole query string. The reply body goes to handleResponse. onFailure does nothing, so a failed
   * request changes no LiveData.
   */
  public final void postCommand(String address, String command) {
    String creds = String.format("", KeyStoreUtils.getHttpUserConf(),
            KeyStoreUtils.getHttpUserMessage());
    final String url = KeyStoreUtils.getTransferProtocol() + address +
            ":" +
            KeyStoreUtils.getGlobalPort() + "/?" + command;
    Map<String, String> headers = new HashMap<>();
    // NO_WRAP keeps the Base64 credentials on one line, because a line break inside a header value
    // would split the header.
    headers.put("Authorization", "Basic " +
            Base64.encodeToString(creds.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    headers.put("Content-Type", "text/plain");
    headers.put("Connection", "close");

    commandClient.fetchUrlAsString(url, headers).enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
        final String content = response.body();
        handleResponse(content);
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
      }
    });
  }

  /**
   * Expects the address, the command and a timeout string, in that order. A failed handshake is
   * not repeated on later calls. localDevice stays non-null with localConnected false, so those
   * calls use postCommand until reset() clears it.
   */
  public final void sendCommand(String... strings) {
    String address = strings[0];
    String command = strings[1];
    int timeout = Integer.valueOf(strings[2]);
    if (!remoteDevice.isTlsSupported()) {
      postCommand(address, command);
      return;
    }

    if (localDevice == null) {
      // PSK handshake first; a device that answers with an error code is retried with a plain LocalDevice
      localDevice = new LocalDevice(application, address, null, KeyStoreUtils.getTlsPort(), "",
          KeyStoreUtils.getSetupPskIdentity(), KeyStoreUtils.getSetupPskMessage(), true);
      TLSResponse tlsResponse = localDevice.performTestBlock();
      if (tlsResponse != null && tlsResponse.getCode() == 0) {
        localConnected = true;
      } else {
        // Two more PSK attempts follow, each after a 2 s pause, so the PSK phase makes at most
        // three tests with about 4 s of sleep.
        int retryCount = 0;
        while ((tlsResponse == null || tlsResponse.getCode() != 0) && retryCount < 2) {
          try {
            Thread.sleep(2000);
          } catch (InterruptedException e) {
            e.printStackTrace();
            continue;
          }

          if (localDevice != null) {
            tlsResponse = localDevice.performTestBlock();
            retryCount++;
          } else {
            break;
          }
        }

        if (tlsResponse != null && tlsResponse.getCode() == 0) {
          localConnected = true;
        } else {
          // A null response after all PSK attempts skips the fallback, so the command goes over
          // HTTP.
          if (tlsResponse != null && remoteDevice.isTlsSupported()) {
            localDevice = new LocalDevice(application, address, null, null);
            tlsResponse = localDevice.performTestBlock();
            retryCount = 0;
            // Up to two retries with 1.5 s pauses, mirroring the PSK loop.
            while ((tlsResponse == null || tlsResponse.getCode() != 0) && retryCount < 2) {
              try {
                Thread.sleep(1500);
              } catch (InterruptedException e) {
                e.printStackTrace();
                continue;
              }

              if (localDevice != null) {
                tlsResponse = localDevice.performTestBlock();
                retryCount++;
              } else {
                break;
              }
            }

            if (tlsResponse != null && tlsResponse.getCode() == 0) {
              localConnected = true;
            }
          }
        }
      }

    }

    if (localConnected && localDevice != null) {
      String response = localDevice.sendCommandAndGetResponse(command, timeout);
      t.a.a.c.a("Response : %s", response);
      int retryCount = 0;
      // A null reply is resent up to twice, 1.5 s apart. Whatever remains, possibly null, is
      // handed to handleResponse on the main thread.
      while (response == null && retryCount < 2) {
        try {
          Thread.sleep(1500);
          if (localDevice == null) {
            break;
          }
          response = localDevice.sendCommandAndGetResponse(command, timeout);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        retryCount++;
      }
      WeakReference<String> finalResponse = new WeakReference<>(response);
      executors.mainThread().execute(() -> {
        handleResponse(finalResponse.get());
      });
    } else {
      // No usable TLS session, so the command falls back to the HTTP path.
      postCommand(address, command);
    }
  }
}
