/*
 * Declares one callback that is handed a TrustedDevicesInfo value.
 */
package app.account.login;

import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;

public  interface TrustedDevicesCallback {
    public   void onTrustedDevicesReceived (TrustedDevicesInfo trustedDevices);

}
