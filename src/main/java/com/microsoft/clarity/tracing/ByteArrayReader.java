/*
 * Decodes integers from raw byte arrays.
 */
package com.microsoft.clarity.tracing;

import kotlin.UByte;
import kotlin.UInt;

public abstract class ByteArrayReader {
    // Reads a big-endian 32-bit integer starting at the given offset
    public static int readInt(byte[] bArr, int i) {
        byte first = bArr[i];
        UByte.Companion byteCompanion = UByte.Companion;
        UInt.Companion intCompanion = UInt.Companion;
        // Masking each byte with 0xff stops sign extension, so byte 0xFF adds 255. The bytes 01 02
        // 03 04 give 0x01020304. The offset plus three must fall inside the array.
        int high = ((bArr[i + 1] & 0xff) << 16) + ((first & 0xff) << 24);
        int upper = ((bArr[i + 2] & 0xff) << 8) + high;
        return (bArr[i + 3] & 0xff) + upper;
    }
}
