package com.zenvivio.liborbwebiot;

/** One request of CgiRequestTask: its type, the local tunnel port, and where the answer goes. */
public class RequestConfig {
    public int requestType;
    public int port;
    public String filePath;
    public CgiRequestTask.ReqCompleteListener listener;
}
