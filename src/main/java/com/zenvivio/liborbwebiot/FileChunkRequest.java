/*
 * Wraps one block of raw file bytes in the same eight-byte little-endian header used for JSON
 * requests, with part value 2 and the exact byte count, for CgiRequestTask's upload loop.
 */
package com.zenvivio.liborbwebiot;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileChunkRequest {
    public static final int FILE_CHUNK_SIZE = 960;
    public ByteBuffer byteBuffer;
    public FileChunkRequest(byte[] file, int bytesNums) {
        // Only the first bytesNums bytes are copied, with no terminator added.
        byte[] bodyBin = new byte[bytesNums];
        byte[] databuf = new byte[bytesNums + 8];

        System.arraycopy(file, 0, bodyBin, 0, bytesNums);
        byteBuffer = ByteBuffer.wrap(databuf);

        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(2);
        byteBuffer.putInt(bodyBin.length);
        byteBuffer.put(bodyBin, 0, bodyBin.length);
    }

    public byte[] getData() {
        byteBuffer.rewind();
        byte[] buf = new byte[byteBuffer.remaining()];
        byteBuffer.get(buf);
        return buf;
    }
}
