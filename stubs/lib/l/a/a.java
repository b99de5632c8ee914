package l.a;

import java.io.IOException;
import java.net.InetAddress;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/** Replaces jmDNS's JmDNS under its shortened name: {@code a(address)} create, {@code c(type)} list. */
public final class a {
    private final JmDNS jmdns;

    private a(JmDNS jmdns) {
        this.jmdns = jmdns;
    }

    public static a a(InetAddress address) throws IOException {
        return new a(JmDNS.create(address));
    }

    public ServiceInfo[] c(String type) {
        return jmdns.list(type);
    }
}
