package com._1c.license.activator.ring;

public class StringDecryptor {

    private static Object[] tables;

    private final static int rotateRight(int value, int distance) {
        return (value >>> distance) | (value << (-distance));
    }

    private final static byte[] emptyBytes(long filler) {
        return new byte[]{};
    }

    private final static long constantLong() {
        return 4905938629277292732L;
    }

    private final static long mixLong(long value) {
        return 6558376476935005267L;
    }

    private final static int subWord(byte[] sbox, int value) {
        int fallback = sbox[14] << 16;
        try {
            return sbox[(value & 255)] & 255 | (sbox[(value >> 8 & 255)] & 255) << 8 |
                    (sbox[(value >> 16 & 255)] & 255) << 16 | sbox[(value >> 24 & 255)] << 24;
        } catch (Exception exception) {
            try {
                return sbox[value & 127] >> 8;
            } catch (Exception ignored) {
                return fallback;
            }
        }
    }

    private final static void init() {
        int[] log = new int[256];
        byte[] sbox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rconTable = new int[30];
        long limit = Long.MAX_VALUE;

        int k = 1;
        int datalen = 256;
        //init
        for (int i = 0; i < datalen; i += 1) {
            log[i] = k;
            k ^= (k << 1) ^ ((k >>> 7) * 0x11b);
        }
        sbox[0] = 99;
        //sbox
        for (int i = 0; i < 255; i += 1) {
            int q = log[255 - i];
            q |= q << 8;
            sbox[log[i]] = (byte) ((q ^ (q >> 4) ^ (q >> 5) ^ (q >> 6) ^ (q >> 7)) ^ 0x63);
        }

        //t0 t1 t2 t3
        for (int i = 0; i < datalen; i += 1) {
            int v = sbox[i] & 255;
            int pp = (v << 1) ^ ((v >>> 7) * 0x11b);
            int t = ((v ^ pp) << 24) ^ (v << 16) ^ (v << 8) ^ (pp);
            t0[i] = t;
            t1[i] = t << 8 | rotateRight(t, 24);
            t2[i] = t << 16 | rotateRight(t, 16);
            t3[i] = t << 24 | rotateRight(t, 8);
        }

        //rcon
        int rcon = 1;
        for (int i = 0; i < 30; i += 1) {
            rconTable[i] = rcon;
            rcon = (rcon << 1) ^ ((rcon >>> 7) * 0x11b);
        }

        byte[] key = new byte[16];
        try {
            System.arraycopy(emptyBytes(mixLong(constantLong()) ^ ((limit - System.currentTimeMillis()) >> 63 & 1L)),
                    0, key, 0, 8);
        } catch (Exception e) {
            // The source array is empty, so the first eight key bytes stay zero
        } finally {
            // Placeholder key bytes
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        //keyexp
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        for (int word = 0, offset = 0; offset < 16; offset += 4, word++) {
            roundKeys[word] = key[offset] & 255 | (key[offset + 1] & 255) << 8 |
                    (key[offset + 2] & 255) << 16 | key[offset + 3] << 24;
        }
        int total = rounds + 1 << 2;
        for (int i = keyWords; i < total; i++) {
            int temp = roundKeys[i - 1];
            if (i % keyWords == 0) {
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rconTable[i / keyWords - 1];
            } else if (keyWords > 6 && i % keyWords == 4) {
                temp = subWord(sbox, temp);
            }
            roundKeys[i] = roundKeys[i - keyWords] ^ temp;
        }

        // Placeholder initial counter values
        int[] counter = {0, 0, 0, 0};

        tables = new Object[]{sbox, t0, t1, t2, t3, roundKeys, counter};
    }

    final static String decrypt(String value) {
        if (tables == null) {
            init();
        }

        int id = 0;

        // The calling class and method select the keystream
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        id = (stack[2].getClassName() + stack[2].getMethodName()).hashCode();

        int[] ctx = (int[]) tables[6];

        int d0 = id ^ ctx[0];
        int d1 = id ^ ctx[1];
        int d2 = id ^ ctx[2];
        int d3 = id ^ ctx[3];

        int[] roundKeys = (int[]) tables[5];
        int[] t0 = (int[]) tables[1];
        int[] t1 = (int[]) tables[2];
        int[] t2 = (int[]) tables[3];
        int[] t3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];

        char[] datam = value.toCharArray();

        try {
            for (int i = 0, n = datam.length; i < n; i += 1) {
                if (i % 8 == 0) {
                    // Encrypts the counter block in place to get the next eight keystream chars
                    int a0;
                    int a1;
                    a0 = d0 ^ roundKeys[0 + 0];
                    a1 = d1 ^ roundKeys[0 + 1];
                    int a2 = d2 ^ roundKeys[0 + 2];
                    int a3 = d3 ^ roundKeys[0 + 3];
                    int rounds = 10 * 4 + 4 - 4;

                    int r = 4;

                    while (r < rounds) {
                        int tt3 = a0;
                        int tt4 = a1;
                        int tt5 = a2;
                        int tt6 = a3;
                        int tt0 = t0[tt3 & 255] ^ t1[(tt4 >> 8) & 255] ^ t2[(tt5 >> 16) & 255] ^ t3[tt6 >>> 24] ^
                                roundKeys[r + 0];
                        int tt1 = t0[tt4 & 255] ^ t1[(tt5 >> 8) & 255] ^ t2[(tt6 >> 16) & 255] ^ t3[tt3 >>> 24] ^
                                roundKeys[r + 1];
                        int tt2 = t0[tt5 & 255] ^ t1[(tt6 >> 8) & 255] ^ t2[(tt3 >> 16) & 255] ^ t3[tt4 >>> 24] ^
                                roundKeys[r + 2];
                        int tt7 = t0[tt6 & 255] ^ t1[(tt3 >> 8) & 255] ^ t2[(tt4 >> 16) & 255] ^ t3[tt5 >>> 24] ^
                                roundKeys[r + 3];
                        r += 4;
                        a0 = t0[tt0 & 255] ^ t1[(tt1 >> 8) & 255] ^ t2[(tt2 >> 16) & 255] ^ t3[tt7 >>> 24] ^
                                roundKeys[r + 0];
                        a1 = t0[tt1 & 255] ^ t1[(tt2 >> 8) & 255] ^ t2[(tt7 >> 16) & 255] ^ t3[tt0 >>> 24] ^
                                roundKeys[r + 1];
                        a2 = t0[tt2 & 255] ^ t1[(tt7 >> 8) & 255] ^ t2[(tt0 >> 16) & 255] ^ t3[tt1 >>> 24] ^
                                roundKeys[r + 2];
                        a3 = t0[tt7 & 255] ^ t1[(tt0 >> 8) & 255] ^ t2[(tt1 >> 16) & 255] ^ t3[tt2 >>> 24] ^
                                roundKeys[r + 3];
                        r += 4;
                    }

                    int b0 = t0[a0 & 255] ^ t1[(a1 >> 8) & 255] ^ t2[(a2 >> 16) & 255] ^ t3[a3 >>> 24] ^
                            roundKeys[r + 0];
                    int b1 = t0[a1 & 255] ^ t1[(a2 >> 8) & 255] ^ t2[(a3 >> 16) & 255] ^ t3[a0 >>> 24] ^
                            roundKeys[r + 1];
                    int b2 = t0[a2 & 255] ^ t1[(a3 >> 8) & 255] ^ t2[(a0 >> 16) & 255] ^ t3[a1 >>> 24] ^
                            roundKeys[r + 2];
                    int b3 = t0[a3 & 255] ^ t1[(a0 >> 8) & 255] ^ t2[(a1 >> 16) & 255] ^ t3[a2 >>> 24] ^
                            roundKeys[r + 3];
                    r += 4;

                    d0 = (sbox[b0 & 255] & 255) ^ ((sbox[(b1 >> 8) & 255] & 255) << 8) ^
                            ((sbox[(b2 >> 16) & 255] & 255) << 16) ^ (sbox[b3 >>> 24] << 24) ^ roundKeys[r + 0];
                    d1 = (sbox[b1 & 255] & 255) ^ ((sbox[(b2 >> 8) & 255] & 255) << 8) ^
                            ((sbox[(b3 >> 16) & 255] & 255) << 16) ^ (sbox[b0 >>> 24] << 24) ^ roundKeys[r + 1];
                    d2 = (sbox[b2 & 255] & 255) ^ ((sbox[(b3 >> 8) & 255] & 255) << 8) ^
                            ((sbox[(b0 >> 16) & 255] & 255) << 16) ^ (sbox[b1 >>> 24] << 24) ^ roundKeys[r + 2];
                    d3 = (sbox[b3 & 255] & 255) ^ ((sbox[(b0 >> 8) & 255] & 255) << 8) ^
                            ((sbox[(b1 >> 16) & 255] & 255) << 16) ^ (sbox[b2 >>> 24] << 24) ^ roundKeys[r + 3];
                }

                switch (i % 8) {
                    case 0:
                        datam[i] = (char) (datam[i] ^ (d0 >> 16));
                        break;
                    case 1:
                        datam[i] = (char) (datam[i] ^ (d0));
                        break;
                    case 2:
                        datam[i] = (char) (datam[i] ^ (d1 >> 16));
                        break;
                    case 3:
                        datam[i] = (char) (datam[i] ^ (d1));
                        break;
                    case 4:
                        datam[i] = (char) (datam[i] ^ (d2 >> 16));
                        break;
                    case 5:
                        datam[i] = (char) (datam[i] ^ (d2));
                        break;
                    case 6:
                        datam[i] = (char) (datam[i] ^ (d3 >> 16));
                        break;
                    case 7:
                        datam[i] = (char) (datam[i] ^ (d3));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // The characters decoded so far are returned
        }
        return new String(datam);

    }
}
