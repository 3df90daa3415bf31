// Stand-in for VasDolly's channel reader (com.tencent.vasdolly:reader), which no registry serves: it
// reads the distribution channel that VasDolly writes into an APK, from the APK Signing Block (V2) or
// from the zip comment (V1). Only the members this app calls.
package com.tencent.vasdolly.reader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ChannelReader {
    /** The id of VasDolly's channel entry in the APK Signing Block. */
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final byte[] SIGNING_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);
    /** Ends a V1 channel comment: channel bytes, their length (2 bytes), this magic. */
    private static final byte[] V1_MAGIC = "ltlovezh".getBytes(StandardCharsets.UTF_8);
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;

    private ChannelReader() {
    }

    /** The channel in the APK Signing Block of {@code apk}, or null. */
    public static String getChannelByV2(File apk) {
        if (apk == null || !apk.isFile()) return null;
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long eocd = findEocd(file);
            if (eocd < 0) return null;
            long cdOffset = readInt(file, eocd + 16) & 0xffffffffL;
            if (cdOffset < 24 + SIGNING_BLOCK_MAGIC.length) return null;
            byte[] magic = read(file, cdOffset - 16, 16);
            if (!Arrays.equals(magic, SIGNING_BLOCK_MAGIC)) return null;
            long blockSize = readLong(file, cdOffset - 24);
            long blockStart = cdOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0) return null;
            long pos = blockStart + 8;
            long pairsEnd = cdOffset - 24;
            while (pos + 12 <= pairsEnd) {
                long length = readLong(file, pos);
                if (length < 4 || pos + 8 + length > pairsEnd) return null;
                int id = readInt(file, pos + 8);
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(read(file, pos + 12, (int) (length - 4)), StandardCharsets.UTF_8);
                }
                pos += 8 + length;
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The channel in the zip comment of {@code apk}, or null. */
    public static String getChannelByV1(File apk) {
        if (apk == null || !apk.isFile()) return null;
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long eocd = findEocd(file);
            if (eocd < 0) return null;
            int commentLength = readShort(file, eocd + 20);
            if (commentLength < V1_MAGIC.length + 2) return null;
            byte[] comment = read(file, eocd + EOCD_SIZE, commentLength);
            byte[] tail = Arrays.copyOfRange(comment, commentLength - V1_MAGIC.length, commentLength);
            if (!Arrays.equals(tail, V1_MAGIC)) return null;
            int lengthAt = commentLength - V1_MAGIC.length - 2;
            int channelLength = ByteBuffer.wrap(comment, lengthAt, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
            if (channelLength > lengthAt) return null;
            return new String(comment, lengthAt - channelLength, channelLength, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The offset of the End of Central Directory record: searched from the end, past a comment of up to 64 KiB. */
    private static long findEocd(RandomAccessFile file) throws IOException {
        long size = file.length();
        if (size < EOCD_SIZE) return -1;
        long lowest = Math.max(0, size - EOCD_SIZE - 0xffff);
        for (long pos = size - EOCD_SIZE; pos >= lowest; pos--) {
            if (readInt(file, pos) == EOCD_SIGNATURE && readShort(file, pos + 20) == size - pos - EOCD_SIZE) {
                return pos;
            }
        }
        return -1;
    }

    private static byte[] read(RandomAccessFile file, long pos, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(pos);
        file.readFully(bytes);
        return bytes;
    }

    private static int readShort(RandomAccessFile file, long pos) throws IOException {
        return ByteBuffer.wrap(read(file, pos, 2)).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
    }

    private static int readInt(RandomAccessFile file, long pos) throws IOException {
        return ByteBuffer.wrap(read(file, pos, 4)).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static long readLong(RandomAccessFile file, long pos) throws IOException {
        return ByteBuffer.wrap(read(file, pos, 8)).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }
}
