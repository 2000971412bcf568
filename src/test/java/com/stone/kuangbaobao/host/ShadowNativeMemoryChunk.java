/*
 * Keeps a sorted map from each made-up start address to its array. Every native call turns an
 * address into its chunk with floorEntry plus an offset, then copies with System.arraycopy.
 */
package com.stone.kuangbaobao.host;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.TreeMap;

/**
 * Host configuration: Fresco keeps downloaded bytes in native memory through its native library,
 * which the host doesn't have. Here each chunk is a Java array at a made-up address, and the six
 * native calls read, write and copy it as the device's library does with real memory.
 */
@Implements(NativeMemoryChunk.class)
public class ShadowNativeMemoryChunk {

    private static final TreeMap<Long, byte[]> MEMORY = new TreeMap<>();
    private static long nextAddress = 1 << 20;

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = nextAddress;
        // Each allocation leaves a 4096-byte gap: size 100 at 1048576 puts the next chunk at
        // 1048576 + 100 + 4096 = 1052772, so a short overrun lands in the gap and throws instead
        // of reaching a neighbour.
        nextAddress += size + 4096L;
        MEMORY.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        MEMORY.remove(address);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long from, byte[] to, int offset, int count) {
        Map.Entry<Long, byte[]> source = block(from);
        // The offset is the address minus the chunk's start; arraycopy throws if count runs past
        // either array.
        System.arraycopy(source.getValue(), (int) (from - source.getKey()), to, offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long to, byte[] from, int offset, int count) {
        Map.Entry<Long, byte[]> target = block(to);
        System.arraycopy(from, offset, target.getValue(), (int) (to - target.getKey()), count);
    }

    @Implementation
    protected static void nativeMemcpy(long to, long from, int count) {
        Map.Entry<Long, byte[]> source = block(from);
        Map.Entry<Long, byte[]> target = block(to);
        System.arraycopy(source.getValue(), (int) (from - source.getKey()),
                target.getValue(), (int) (to - target.getKey()), count);
    }

    @Implementation
    protected static byte nativeReadByte(long from) {
        Map.Entry<Long, byte[]> source = block(from);
        return source.getValue()[(int) (from - source.getKey())];
    }

    /** The allocation that holds an address. */
    private static synchronized Map.Entry<Long, byte[]> block(long address) {
        // Gives the chunk that starts at or below the address, or null below every chunk, and
        // callers then fail with NullPointerException. Only this lookup holds the class lock; the
        // copies run outside it.
        return MEMORY.floorEntry(address);
    }
}
