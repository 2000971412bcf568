/*
 * Builds a four-entry string table once in the static initializer and provides one method, a,
 * which updates the integer field i of an a_2 reader. For an h reader, the work is handed to its o
 * method. For any other reader, a zero in i is first replaced by the value from access$3200, and
 * then 13, 12 and 14 are rewritten to 9, 8 and 10. Any other value throws an IllegalStateException
 * whose message interleaves entries of z with details read from the reader.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u;

final class b_2 extends u {
    private static final String[] z;

    // Decodes the XOR-obfuscated string table.
    static {
        // values and result begin as the same array, and each stage points values back at result,
        // so all four entries end up in the array published as z.
        String[] values = new String[4];
        String encoded = "";
        int stage = -1;
        String[] result = values;
        int slot = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index;
            int skipDecode;
            if (length <= 1) {
                index = 0;
                skipDecode = 0;
            } else {
                index = 0;
                skipDecode = 1;
            }
            while (true) {
                if (skipDecode == 0) {
                    int keyIndex = index;
                    char[] buffer = chars;
                    while (true) {
                        char c = buffer[index];
                        int key;
                        // The key is chosen by position modulo five, so positions 0 and 5 share a
                        // key, as do 1 and 6.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 27;
                                break;
                            case 1:
                                key = 32;
                                break;
                            case 2:
                                key = 76;
                                break;
                            case 3:
                                key = 35;
                                break;
                            default:
                                key = 44;
                                break;
                        }
                        // XOR with the key replaces each char in place, so chars holds the
                        // processed text when the length check below passes.
                        buffer[index] = (char) (key ^ c);
                        index = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyIndex = index;
                        index = length;
                    }
                    skipDecode = 1;
                    continue;
                }
                if (length <= index) {
                    String value = new String(chars).intern();
                    // stage runs -1, 0, 1, 2 and fills slots 0, 1, 2, 3 in that order; only stage
                    // 2 leaves the outer loop.
                    switch (stage) {
                        case 0:
                            values[slot] = value;
                            encoded = "";
                            slot = 2;
                            values = result;
                            stage = 1;
                            continue outer;
                        case 1:
                            values[slot] = value;
                            slot = 3;
                            values = result;
                            encoded = "";
                            stage = 2;
                            continue outer;
                        case 2:
                            values[slot] = value;
                            // z is final, so it is assigned exactly once, here, after the last
                            // slot has been written.
                            z = result;
                            break outer;
                        default:
                            values[slot] = value;
                            encoded = "";
                            slot = 1;
                            values = result;
                            stage = 0;
                            continue outer;
                    }
                }
                skipDecode = 0;
            }
        }
    }

    @Override
    public final void a(a_2 reader) {
        // An h reader skips every state check below.
        if (reader instanceof h) {
            ((h) reader).o();
        } else {
            int peeked = reader.i;
            // A zero in i means no value is cached yet; the value returned by access$3200 is the
            // one the checks below test.
            if (peeked == 0) {
                peeked = a_2.access$3200(reader);
            }

            // Example: a reader holding 13 ends with i set to 9, and one holding 12 ends with 8.
            if (peeked == 13) {
                reader.i = 9;
            } else if (peeked == 12) {
                reader.i = 8;
            } else {
                // Any value other than 12, 13 or 14 reaches the throw, and i is left unchanged.
                if (peeked != 14) {
                    throw new IllegalStateException(new StringBuilder(z[2]).append(reader.f()).append(z[0])
                            .append(a_2.access$3300(reader)).append(z[1]).append(reader.u()).append(z[3])
                            .append(reader.q()).toString());
                }

                reader.i = 10;
            }
        }
    }

}
