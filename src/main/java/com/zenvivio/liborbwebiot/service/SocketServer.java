/*
 * Listens on one TCP port and turns each accepted client into a SocketConnection. That connection
 * reads packets and passes them, with itself as the socket argument, to the shared DataListener.
 * The constructor starts a thread that binds the ServerSocket and then starts a separate accept
 * thread. If binding fails, the error is logged and no connections are accepted. A listener
 * replies by passing that same object back to sendTo.
 */
package com.zenvivio.liborbwebiot.service;

import android.util.Log;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;

public class SocketServer {

    private int port;
    private SocketServer.DataListener listener;
    private ServerSocket serverSocket = null;
    private Thread acceptThread = null;
    private ArrayList<SocketConnection> connections = new ArrayList<SocketConnection>();

    private boolean debug = false;
    private String tag;


    public SocketServer(int port, DataListener dataListener) {
        listener = dataListener;
        this.port = port;

        tag = "Server " + this.port;
        startServer();
    }

    private void startServer() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    serverSocket = new ServerSocket(port);
                    serverSocket.setReuseAddress(true);
                    if (debug)
                        Log.i(tag, "Start server ");

                    acceptConnections();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(tag, "Socket server error " + e.getMessage());
                }

            }
        }).start();
    }

    private void acceptConnections() {

        acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // A SocketException, as thrown when the server socket is closed, ends accepting.
                // Other IOExceptions are printed, and the loop continues after the 10 ms pause.
                while (true) {
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    try {
                        Socket socket = serverSocket.accept();
                        connections.add(new SocketConnection(listener, socket));
                    } catch (SocketException e) {
                        break;
                    } catch (IOException e) {

                        e.printStackTrace();
                    }

                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        });
        acceptThread.start();
    }


    /**
     * SocketConnection calls only the Packet overload, on its own reader thread.
     */
    public interface DataListener {
        void onReceiveData(Object socket, SocketConnection.Packet packet);

        void onReceiveData(Object socket, byte[] bytes, int nv_index);
    }

    /**
     * The socket argument must be the SocketConnection handed to onReceiveData; null is ignored.
     */
    public void sendTo(Object socket, byte[] data) {

        if (socket == null) {
            return;
        }
        ((SocketConnection) socket).send(data);

    }
}
