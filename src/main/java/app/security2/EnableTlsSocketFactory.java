/*
 * Wraps another SSLSocketFactory so that each socket made through its overriding createSocket
 * methods has its enabled protocols limited to TlsConfig.TLS_PROTOCOLS. Each override forwards to
 * the delegate, casts the result to SSLSocket and sets the protocols before returning. Cipher
 * suite queries go straight to the delegate unchanged.
 */
package app.security2;

import app.api.TlsConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class EnableTlsSocketFactory extends SSLSocketFactory {
    public SSLSocketFactory delegate;

    public EnableTlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The cast requires the delegate to return an SSLSocket, else ClassCastException.
        // setEnabledProtocols throws IllegalArgumentException if a listed protocol is not
        // supported by that socket.
        SSLSocket sock = (SSLSocket) delegate.createSocket(s, host, port, autoClose);
        // Set before the socket is returned, so the later handshake can only negotiate a protocol
        // from this list.
        sock.setEnabledProtocols(TlsConfig.TLS_PROTOCOLS);
        return sock;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        SSLSocket s = (SSLSocket) delegate.createSocket(host, port);
        s.setEnabledProtocols(TlsConfig.TLS_PROTOCOLS);
        return s;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        SSLSocket s = (SSLSocket) delegate.createSocket(host, port, localHost, localPort);
        s.setEnabledProtocols(TlsConfig.TLS_PROTOCOLS);
        return s;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        SSLSocket s = (SSLSocket) delegate.createSocket(host, port);
        s.setEnabledProtocols(TlsConfig.TLS_PROTOCOLS);
        return s;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        SSLSocket s = (SSLSocket) delegate.createSocket(address, port, localAddress, localPort);
        s.setEnabledProtocols(TlsConfig.TLS_PROTOCOLS);
        return s;
    }
}
