package com.zenvivio.libm2m.manager;

/** One camera's P2P connection, as M2MDeviceManager gives it to the app. */
public interface DeviceApi {

	interface RTSPPointCallback {
		void onResult(boolean success, String rtspPoint);
	}

	void RestartConnect();

	void release();

	void CloseConnect();

	Object getCameraInfo();

	String getServerID();

	String getSID();

	String getRTSPPoint();

	void getRTSPPoint(RTSPPointCallback callback);

	int getErrorCode();

	int getP2PType();

	int getNetworkType();

	/** The local port mapped to the camera's port, or -1 / -2 while there is none. */
	int getLocalPort(int port);

	int getLocalPort(int port, int profile);

	void onNetworkChange(int type);
}
