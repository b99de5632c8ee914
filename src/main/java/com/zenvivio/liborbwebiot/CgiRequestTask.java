package com.zenvivio.liborbwebiot;

import android.os.AsyncTask;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CgiRequestTask extends AsyncTask<String, Integer, Boolean> {
    /**
     * Set by doInBackground from the reply body and passed to the listener in onPostExecute.
     */
    public String response;
    /**
     * Supplies port, requestType, filePath and listener; the constructor dereferences it, so it
     * must not be null.
     */
    public RequestConfig config;

    static {
        // Formatter is created and not kept
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    /**
     * Called on the main thread from onPostExecute with the result of doInBackground and the
     * collected response.
     */
    public interface ReqCompleteListener {
        void onReqComplete(boolean result, String response);
    }

    /**
     * Copied from config in the constructor and set to null by onCancelled, so a cancelled task
     * reports to no one.
     */
    public ReqCompleteListener listener = null;

    /**
     * Frames a caller-supplied body as a little-endian int 1, then a little-endian int holding the
     * body length plus one, then the body bytes and one trailing zero byte that ends the text. The
     * other request classes below build the same frame around fixed or formatted JSON.
     */
    public class CustomRequest {
        public ByteBuffer byteBuffer;

        public CustomRequest(String body) {

            Log.i("WL", "cust_req : " + body);
            // The extra byte is never written, so it stays zero and ends the body on the wire.
            byte[] bodyBin = new byte[body.length() + 1];
            // Eight header bytes, two 4-byte ints, precede the body.
            byte[] databuf = new byte[bodyBin.length + 8];
            byte[] temp = null;
            try {
                // ISO-8859-1 maps each char to one byte, so temp.length equals body.length() and
                // fits in bodyBin; chars outside that set become a replacement byte rather than
                // extra bytes.
                temp = body.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            System.arraycopy(temp, 0, bodyBin, 0, temp.length);
            byteBuffer = ByteBuffer.wrap(databuf);

            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(1);
            byteBuffer.putInt(bodyBin.length);
            byteBuffer.put(bodyBin, 0, bodyBin.length);
        }

        /**
         * rewind moves the position back to 0 without touching the limit, which is still the
         * capacity, so each call returns a fresh copy of the whole frame and may be repeated.
         */
        public byte[] getData() {
            byteBuffer.rewind();
            int bufSize = byteBuffer.remaining();
            byte[] buf = new byte[bufSize];
            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "getData " + bufSize);
            byteBuffer.get(buf);
            return buf;
        }
    }

    /**
     * Builds a fixed TEST_CMD_ALIVE frame, sent for requestType 1100.
     */
    public class TestAliveRequest {
        public ByteBuffer byteBuffer;

        public TestAliveRequest() {
            String body = "{ \"CMD_ID\":\"TEST_CMD_ALIVE\"}";
            byte[] bodyBin = new byte[body.length() + 1];
            byte[] databuf = new byte[bodyBin.length + 8];
            byte[] temp = null;
            try {
                temp = body.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            System.arraycopy(temp, 0, bodyBin, 0, temp.length);
            byteBuffer = ByteBuffer.wrap(databuf);

            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(1);
            byteBuffer.putInt(bodyBin.length);
            byteBuffer.put(bodyBin, 0, bodyBin.length);
        }

        public byte[] getData() {
            byteBuffer.rewind();
            int bufSize = byteBuffer.remaining();
            byte[] buf = new byte[bufSize];
            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "getData " + bufSize);
            byteBuffer.get(buf);
            return buf;
        }
    }

    public class DeviceInfoRequest {
        public ByteBuffer byteBuffer;

        public DeviceInfoRequest() {
            // This 28-char body gives a length field of 29 and a 37-byte frame.
            String body = "{\"CMD_ID\":\"DEVICE_INFO_REQ\"}";
            byte[] bodyBin = new byte[body.length() + 1];
            byte[] databuf = new byte[bodyBin.length + 8];
            byte[] temp = null;
            try {
                temp = body.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            System.arraycopy(temp, 0, bodyBin, 0, temp.length);
            byteBuffer = ByteBuffer.wrap(databuf);

            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(1);
            byteBuffer.putInt(bodyBin.length);
            byteBuffer.put(bodyBin, 0, bodyBin.length);
        }

        public byte[] getData() {
            byteBuffer.rewind();
            int bufSize = byteBuffer.remaining();
            byte[] buf = new byte[bufSize];
            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "getData " + bufSize);
            byteBuffer.get(buf);
            return buf;
        }
    }

    /**
     * Frame for requestType 1001, taking the account and pair key from reqs[0] and reqs[1].
     */
    public class DevicePairRequest {
        public ByteBuffer byteBuffer;

        public DevicePairRequest(String account, String pairKey) {
            // Both values pass through escapeJson, so quotes or backslashes in them cannot end the
            // JSON string early; a null value is printed as the text null.
            String body = String.format("{\"CMD_ID\":\"DEVICE_PAIR_REQ\", \"ACCOUNT\" : \"%1$s\",\"PAIR_KEY\" : \"%2$s\"}", escapeJson(account), escapeJson(pairKey));
            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "zenvivio_device_pair_req " + body);
            byte[] bodyBin = new byte[body.length() + 1];
            byte[] databuf = new byte[bodyBin.length + 8];
            byte[] temp = null;
            try {
                temp = body.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            System.arraycopy(temp, 0, bodyBin, 0, temp.length);
            byteBuffer = ByteBuffer.wrap(databuf);

            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(1);
            byteBuffer.putInt(bodyBin.length);
            byteBuffer.put(bodyBin, 0, bodyBin.length);
        }

        public byte[] getData() {
            byteBuffer.rewind();
            int bufSize = byteBuffer.remaining();
            byte[] buf = new byte[bufSize];
            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "getData " + bufSize);
            byteBuffer.get(buf);
            return buf;
        }
    }

    /**
     * Fixed DEVICE_CGIQUERY_REQ frame for requestType 1002.
     */
    public class DeviceCgiQueryRequest {
        public ByteBuffer byteBuffer;

        public DeviceCgiQueryRequest() {
            String body = "{\"CMD_ID\":\"DEVICE_CGIQUERY_REQ\"}";
            byte[] bodyBin = new byte[body.length() + 1];
            byte[] databuf = new byte[bodyBin.length + 8];
            byte[] temp = null;
            try {
                temp = body.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            System.arraycopy(temp, 0, bodyBin, 0, temp.length);
            byteBuffer = ByteBuffer.wrap(databuf);

            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(1);
            byteBuffer.putInt(bodyBin.length);
            byteBuffer.put(bodyBin, 0, bodyBin.length);
        }

        public byte[] getData() {
            byteBuffer.rewind();
            int bufSize = byteBuffer.remaining();
            byte[] buf = new byte[bufSize];
            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "getData " + bufSize);
            byteBuffer.get(buf);
            return buf;
        }
    }

    public class DeviceRtspInfoRequest {
        public ByteBuffer byteBuffer;

        public DeviceRtspInfoRequest(String account, String pwd) {
            // The embedded newline is part of the body and counts toward the length field.
            String body = String.format("{\"ACCOUNT\":\"%s\",\n\"PWD\":\"%s\",\"CMD_ID\":\"DEVICE_RTSPINFO_QUERY_REQ\"}", escapeJson(account), escapeJson(pwd));
            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "zenvivio_DeviceRTSPInfoReq_req " + body);
            byte[] bodyBin = new byte[body.length() + 1];
            byte[] databuf = new byte[bodyBin.length + 8];
            byte[] temp = null;
            try {
                temp = body.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            System.arraycopy(temp, 0, bodyBin, 0, temp.length);
            byteBuffer = ByteBuffer.wrap(databuf);

            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(1);
            byteBuffer.putInt(bodyBin.length);
            byteBuffer.put(bodyBin, 0, bodyBin.length);
        }

        public byte[] getData() {
            byteBuffer.rewind();
            int bufSize = byteBuffer.remaining();
            byte[] buf = new byte[bufSize];
            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "getData " + bufSize);
            byteBuffer.get(buf);
            return buf;
        }
    }

    /**
     * Frame for requestType 1005, built from three escaped strings, reqs[0] to reqs[2].
     */
    public class P2PAuthRequest {
        public ByteBuffer byteBuffer;

        public P2PAuthRequest(String svrid, String name, String password) {
            String body = String.format("{\"CMD_ID\":\"P2P_USER_PASSWORD_REQ\",\"P2PSERVERID\":\"%s\",\"NAME\":\"%s\",\"PASSWORD\":\"%s\"}", escapeJson(svrid), escapeJson(name), escapeJson(password));
            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "p2pAuth_req " + body);
            byte[] bodyBin = new byte[body.length() + 1];
            byte[] databuf = new byte[bodyBin.length + 8];
            byte[] temp = null;
            try {
                temp = body.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            System.arraycopy(temp, 0, bodyBin, 0, temp.length);
            byteBuffer = ByteBuffer.wrap(databuf);

            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(1);
            byteBuffer.putInt(bodyBin.length);
            byteBuffer.put(bodyBin, 0, bodyBin.length);
        }

        public byte[] getData() {
            byteBuffer.rewind();
            int bufSize = byteBuffer.remaining();
            byte[] buf = new byte[bufSize];
            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "getData " + bufSize);
            byteBuffer.get(buf);
            return buf;
        }
    }

    public CgiRequestTask(RequestConfig config) {
        this.config = config;
        listener = config.listener;
    }

    @Override
    public Boolean doInBackground(String... reqs) {
        ZenvivioP2PManager.olog("M2M_CGI_REQTask", "Connect to " + config.port);
        /* Connect to Server */
        Socket s = null;
        OutputStream out = null;
        DataInputStream in = null;
        try {
            // Connects over loopback, so the server must be listening on this device at
            // config.port.
            s = new Socket("127.0.0.1", config.port);
            // Each read below waits at most 10 s; a timeout throws, is caught and yields false.
            s.setSoTimeout(10000);
            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "Connected: preparing data " + config.requestType);

            out = s.getOutputStream();
            in = new DataInputStream(s.getInputStream());

            // One 2048-byte buffer serves the first read and every later read of the reply.
            byte[] sndPayload, rcvPayload = new byte[2048];

            // requestType selects the frame; each branch reads only the reqs entries it needs, and
            // a missing entry throws an index exception that is caught, returning false.
            if (config.requestType == 100) {
                CustomRequest request = new CustomRequest(reqs[0]);
                sndPayload = request.getData();
                ZenvivioP2PManager.olog("M2M_CGI_REQTask", "send:  \n" + reqs[0]);
            } else if (config.requestType == 1000) {
                DeviceInfoRequest request = new DeviceInfoRequest();
                sndPayload = request.getData();
            } else if (config.requestType == 1001) {
                DevicePairRequest request = new DevicePairRequest(reqs[0], reqs[1]);
                sndPayload = request.getData();
            } else if (config.requestType == 1002) {
                DeviceCgiQueryRequest request = new DeviceCgiQueryRequest();
                sndPayload = request.getData();
            } else if (config.requestType == 1003) {
                // A file upload sends the file itself, in frames marked 2, instead of one JSON
                // frame, and writes each chunk as soon as it is read; the reply is read only after
                // the last chunk. A 2000-byte file read in full chunks goes out as frames of 968,
                // 968 and 88 bytes.
                File file = new File(config.filePath);
                InputStream fileInputStream = new FileInputStream(file);

                byte[] buf = new byte[FileChunkRequest.FILE_CHUNK_SIZE];
                int bytesNums;
                while ((bytesNums = fileInputStream.read(buf)) != -1) {
                    /* Send: chunk */
                    sndPayload = new FileChunkRequest(buf, bytesNums).getData();
                    out.write(sndPayload, 0, sndPayload.length);
                }
                // Null marks that nothing is left to send, which matches the skipped single write
                // below.
                sndPayload = null;
            } else if (config.requestType == 1004) {
                DeviceRtspInfoRequest request = new DeviceRtspInfoRequest(reqs[0], reqs[1]);
                sndPayload = request.getData();
            } else if (config.requestType == 1005) {
                P2PAuthRequest request = new P2PAuthRequest(reqs[0], reqs[1], reqs[2]);
                sndPayload = request.getData();
            } else if (config.requestType == 1100) {
                TestAliveRequest request = new TestAliveRequest();
                sndPayload = request.getData();
            } else {
                // Unknown types return before writing anything; the finally block still closes the
                // connected socket.
                return false;
            }

            if (config.requestType != 1003) {
                /* Send: header, body*/
                out.write(sndPayload, 0, sndPayload.length);
            }
            out.flush();

            /* Receive: response */
            int rcvBytesNums = in.read(rcvPayload);
            // A count below eight, including -1 when the peer closes at once, means the first read
            // did not hold both the part and size fields.
            if (rcvBytesNums < 8) {
                Log.v("M2M_CGI_REQTask", "Invalid response length " + rcvBytesNums);
                return false;
            }

            ByteBuffer buf = ByteBuffer.wrap(rcvPayload);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            int part = buf.getInt();
            int bodySize = buf.getInt();

            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "recv: " + rcvBytesNums + "/" + bodySize);
            int remaining = bodySize;
            // Body bytes from the first read are decoded with the platform default charset and cut
            // at the first NUL, which drops the terminator and anything after it.
            if (rcvBytesNums > 8) {
                byte[] body = new byte[rcvBytesNums - 8];
                buf.get(body);

                String tempString = new String(body);
                String[] tempList = tempString.split("\0");
                response = tempList[0];

                // remaining tracks body bytes still expected: a bodySize of 3000 with a full
                // 2048-byte first read leaves 3000 - 2040 = 960.
                remaining -= (rcvBytesNums - 8);
            }

            if (remaining > 0) {
                ZenvivioP2PManager.olog("M2M_CGI_REQTask", "reminding:  " + remaining + ": " + bodySize + "\n" + response);

                /* Read until the peer closes the stream */
                while ((rcvBytesNums = in.read(rcvPayload)) > 0) {
                    response += new String(rcvPayload, 0, rcvBytesNums);
                }
            }

            ZenvivioP2PManager.olog("M2M_CGI_REQTask", "Rep:  " + part + ": " + bodySize + "\n" + response);
            // A body that begins with NUL leaves an empty response and counts as a failure.
            if (response.length() <= 0) {
                Log.v("M2M_CGI_REQTask", "Invalid json length");
                return false;
            }

            return true;
        } catch (Exception e) {
            Log.i("M2M_CGI_REQTask", "Exception: " + e.toString());
            return false;
        } finally {
            /* Close the socket and streams */
            if (s != null) {
                try {
                    ZenvivioP2PManager.olog("M2M_CGI_REQTask", "closing the socket");
                    s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPostExecute(Boolean success) {
        // AsyncTask calls this on the main thread only when the task was not cancelled.
        if (listener != null) {
            listener.onReqComplete(success, response);
        }
        super.onPostExecute(success);
    }

    @Override
    public void onCancelled() {
        // With the listener cleared, no callback from this task reaches it after cancellation.
        listener = null;
        super.onCancelled();
    }

    @Override
    public void onCancelled(Boolean aBoolean) {
        super.onCancelled(aBoolean);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    /* Escapes backslashes and quotes so a value stays inside its JSON string */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again; a"b\ becomes a\"b\\.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
