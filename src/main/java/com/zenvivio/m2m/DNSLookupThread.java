/*
 * Resolves a host name on its own thread and keeps only the IPv4 addresses, as strings. When done,
 * it passes that list to an optional callback on the same thread. getIP returns the first address
 * or fallbackIp.
 */
package com.zenvivio.m2m;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class DNSLookupThread extends Thread {
    public String host;
    public String fallbackIp = null;
    public List<String> ips = null;
    public quaryCB callback = null;

    public DNSLookupThread(String host) {
        this.host = host;
    }

    public DNSLookupThread(String host, quaryCB callback) {
        this.host = host;
        this.callback = callback;
    }

    /**
     * Replaces ips with a new list, so an empty list means the name resolved but had no IPv4
     * address.
     */
    private synchronized void storeAddresses(InetAddress[] addresses) {
        ips = new ArrayList<>();
        if (addresses == null)
            return;

        for (InetAddress addr : addresses) {
            if (addr instanceof Inet4Address)
                ips.add(addr.getHostAddress());
        }
    }

    /**
     * Returns fallbackIp, which is null unless set, both before the lookup finishes and when no
     * IPv4 address was found.
     */
    public synchronized String getIP() {
        if (ips != null && ips.size() > 0)
            return ips.get(0);
        return fallbackIp;
    }

    public synchronized List<String> getIPs() {
        return ips;
    }

    @Override
    public void run() {
        // resolve then store array
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            storeAddresses(addresses);
        } catch (UnknownHostException ignore) {
        }

        // On UnknownHostException ips stays null, so the callback receives null rather than an
        // empty list.
        if (callback != null)
            callback.onDone(ips);
    }


    public interface quaryCB {
        void onDone(List<String> ips);
    }
}
