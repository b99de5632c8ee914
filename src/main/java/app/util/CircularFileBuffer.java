/*
 * Writes bytes into one file used as a ring of maxSizeKb kilobytes: once the end is reached,
 * writing goes on from the start and overwrites the oldest bytes. open is meant to come before
 * write. write, open and close all take the write lock of one lock shared by every instance, so
 * writes from different buffers never run at the same time.
 */
package app.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CircularFileBuffer {
    /**
     * Capacity in kilobytes; the byte limit is maxSizeKb*1024, which is 3,145,728 bytes by
     * default.
     */
    public long maxSizeKb;

    public String filePath;
    public long writePosition;
    /**
     * Static and fair, so all buffers wait on the same lock in arrival order.
     */
    public final static ReentrantReadWriteLock fileLock = new ReentrantReadWriteLock(true);


    public RandomAccessFile randomAccessFile;

    public CircularFileBuffer(File file){
        maxSizeKb = 3 *1024;
        if(file!=null){
            filePath = file.getAbsolutePath();
        }
        randomAccessFile = null;
        writePosition = 0;
    }

    public void open() throws FileNotFoundException {
        try {
            fileLock.writeLock().lock();
            randomAccessFile = new RandomAccessFile(filePath, "rw");
            // Resumes at the last write offset, so a reopened buffer continues the ring rather
            // than starting over.
            if(writePosition>0) {
                try {
                    randomAccessFile.seek(writePosition);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } finally{
            fileLock.writeLock().unlock();
        }
    }

    public void write(byte b[], int start, int len) throws FileNotFoundException {
        try {
            fileLock.writeLock().lock();
            // With no open file, the file is opened and the offset reset to 0, but this call's
            // bytes are not written; the next call writes from the start.
            if(randomAccessFile==null) {
                //Not sure if file got closed or deleted
                randomAccessFile = new RandomAccessFile(filePath, "rw");
                writePosition = 0;
                return;
            }
            try {
                long filePointer = randomAccessFile.getFilePointer();

                //Writing at the end of the buffer.
                if(filePointer + len <= maxSizeKb*1024){
                    randomAccessFile.write(b, start, len);
                }else{
                    //Writing at the end and then the remaining at the begining.
                    int bytesRemaining = (int) (maxSizeKb*1024 - filePointer);
                    // Example with the default 3,145,728-byte limit: pointer 3,145,700 and len 50
                    // give bytesRemaining 28, which are written at the end, and then the other 22
                    // are written from offset 0.
                    randomAccessFile.write(b, start, bytesRemaining);
                    randomAccessFile.seek(0);
                    randomAccessFile.write(b, start+bytesRemaining, len-bytesRemaining);
                }
                // writePosition is kept alongside the file pointer so that open and the error path
                // can seek back to it. The same example gives (3,145,700 + 50) % 3,145,728 = 22.
                writePosition = (writePosition +len) % (maxSizeKb*1024);

            } catch (IOException e) {
                e.printStackTrace();
                //Reopen the file.
                randomAccessFile = new RandomAccessFile(filePath, "rw");
                if(writePosition>0) {
                    try {
                        randomAccessFile.seek(writePosition);
                    } catch (IOException err) {
                        e.printStackTrace();
                    }
                }
            }
        } finally{
            fileLock.writeLock().unlock();
        }
    }

    /**
     * Nulls the handle, so a later write takes the reopen branch above.
     */
    public void close(){
        try {
            fileLock.writeLock().lock();
            if(randomAccessFile!=null){
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                randomAccessFile = null;
            }
        } finally{
            fileLock.writeLock().unlock();
        }
    }


}
