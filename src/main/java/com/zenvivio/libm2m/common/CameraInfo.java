package com.zenvivio.libm2m.common;

import java.util.ArrayList;
import java.util.List;

/** What a P2P connection needs to know of a camera, set through chained setters. */
public class CameraInfo {
	public String sid;
	public String name;
	public String account;
	public String password;
	public List<Integer> remotePorts;
	public int rtspPort;
	public String rtspUser;
	public String rtspPassword;
	/** 0 while connecting, the tunnel type once connected, -1 when not connected. */
	public int p2pType = 0;
	public int errorCode = 0;

	public CameraInfo setSID(String sid) {
		this.sid = sid;
		return this;
	}

	public CameraInfo setName(String name) {
		this.name = name;
		return this;
	}

	public CameraInfo setIDPassword(String account, String password) {
		this.account = account;
		this.password = password;
		return this;
	}

	public CameraInfo setPort(int[] ports) {
		remotePorts = new ArrayList<>();
		for (int port : ports) {
			remotePorts.add(port);
		}
		return this;
	}

	public CameraInfo setRTSPPort(int rtspPort) {
		this.rtspPort = rtspPort;
		return this;
	}

	public CameraInfo setRTSPUser(String user, String password) {
		this.rtspUser = user;
		this.rtspPassword = password;
		return this;
	}
}
