package com._1c.license.activator.ring;

public class ValidateLicenseCommand$LicenseDefaultProps$IMessagesList {

	// sbox, te0..te3, round keys, seed
	private static Object[] _tables;

	private static final int rotateRight(int value, int dist) {
		int original = value;
		int result = dist;
		int shifted = result + original >> 24;
		if (0 == 0) {
			int counter = 3;
			result = value >>> dist | value << -dist;
		} else {
			Object obj = null;
			int counter = 0;
			if (counter == 0) {
				counter++;
				result = original + shifted;
			} else {
				Object obj1 = null;
			}
		}
		return result;
	}

	private static final int subWord(byte[] sbox, int word) {
		int result = sbox[14] << 16;
		int state = 0;
		Exception fault = null;
		while (true) {
			if (state != 0) {
				Exception lastFault = fault;
				int retry = 0;
				Exception retryFault = null;
				while (retry == 0) {
					try {
						retry = 2;
						return sbox[word & 0x7f] >> 8;
					} catch (Exception retryException) {
						retryFault = retryException;
					}
				}
				Exception lastRetryFault = retryFault;
				return result;
			}
			try {
				state = 3;
				result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
						| sbox[word >> 24 & 0xff] << 24;
				return result;
			} catch (Exception wordException) {
				fault = wordException;
			}
		}
	}

	private static final byte[] toBytes(long value) {
		return new byte[] {};
	}

	private static final long mixLong(long value) {
		long original = value;
		long result = -5495097362379423457L;
		long shifted = result + original >> 24;
		if (0 == 0) {
			int counter = 1;
			long mixed = result + original + shifted >> 24;
		} else {
			Object obj = null;
			int counter = 0;
			if (counter == 0) {
				counter++;
				result = original + shifted;
			} else {
				Object obj1 = null;
			}
		}
		return result;
	}

	private static final long constantLong() {
		return 8109946087158812593L;
	}

	// builds the AES-128 tables and the expanded key
	private static final void initTables() {
		int [] pow = new int[256];
		byte [] sbox = new byte[256];
		int [] te0 = new int[256];
		int [] te1 = new int[256];
		int [] te2 = new int[256];
		int [] te3 = new int[256];
		int [] rcon = new int[30];
		long currentTime = Long.MAX_VALUE;

		int polynomial = 1;
		for (int pindex = 0; pindex < 256; pindex++) {
			pow[pindex] = polynomial;
			polynomial ^= polynomial << 1 ^ (polynomial >>> 7) * 283;
		}
		sbox[0] = 99;

		int tableState = 0;
		Exception tableFault = null;
		while (true) {
			if (tableState != 0) {
				Exception lastTableFault = tableFault;
				break;
			}
			try {
				tableState = 1;
				// SBOX
				for (int pindex = 0; pindex < 255; pindex++) {
					int xp = pow[255 - pindex];
					int xw = xp | xp << 8;
					sbox[pow[pindex]] = (byte) (xw ^ (xw >> 4 ^ xw >> 5 ^ xw >> 6 ^ xw >> 7) ^ 0x63);
				}
				// TE
				for (int pindex = 0; pindex < 256; pindex++) {
					int s = sbox[pindex] & 0xff;
					int s2 = s << 1 ^ (s >>> 7) * 283;
					int te = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
					te0[pindex] = te;
					te1[pindex] = te << 8 | te >>> -8;
					te2[pindex] = te << 16 | te >>> -16;
					te3[pindex] = te << 24 | te >>> -24;
				}
				// RCON
				int rc = 1;
				for (int pindex = 0; pindex < 30; pindex++) {
					rcon[pindex] = rc;
					rc = rc << 1 ^ (rc >>> 7) * 283;
				}
			} catch (Exception faultException) {
				tableFault = faultException;
				continue;
			}
			break;
		}

		byte [] key = new byte[16];
		int keyState = 0;
		Exception keyException = null;
		try {
			while (true) {
				if (keyState != 0) {
					Exception lastKeyException = keyException;
					Exception ignoredKeyException = lastKeyException;
					break;
				}
				try {
					keyState = 1;
					System.arraycopy(toBytes(mixLong(constantLong()) ^ currentTime - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
					break;
				} catch (Exception fkeyException) {
					keyException = fkeyException;
				}
			}
		} finally {
			// placeholder key bytes
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}

		int nk = 4;
		int rounds = nk + 6;
		int [] w = new int[(rounds + 1) * 4];
		int expandState = 0;
		Exception expandException = null;
		expand: while (true) {
			if (expandState != 0) {
				Exception lastExpandException = expandException;
				break;
			}
			int column;
			int offset;
			try {
				expandState++;
				column = 0;
				offset = 0;
			} catch (Exception startException) {
				expandException = startException;
				continue;
			}
			load: while (true) {
				int loadState = 0;
				Exception loadException = null;
				try {
					while (true) {
						if (loadState == 0) {
							try {
								loadState = 2;
								if (offset < 16) {
									w[(column >> 2) * 4 + column & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
											| (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
									offset += 4;
									column++;
									break;
								}
							} catch (Exception wordException) {
								loadException = wordException;
								continue;
							}
						} else {
							Exception lastLoadException = loadException;
						}
						int ncolumns = rounds + 1 << 2;
						for (int i = nk; i < ncolumns; i++) {
							int currentValue = w[(i - 1 >> 2) * 4 + (i - 1 & 3)];
							if (i % nk == 0) {
								currentValue = subWord(sbox, rotateRight(currentValue, 8)) ^ rcon[i / nk - 1];
							} else if (nk > 6 && i % nk == 4) {
								currentValue = subWord(sbox, currentValue);
							}
							w[(i >> 2) * 4 + (i & 3)] = w[(i - nk >> 2) * 4 + (i - nk & 3)] ^ currentValue;
						}
						break load;
					}
				} catch (Exception key1Exception) {
					expandException = key1Exception;
					continue expand;
				}
			}
			break;
		}

		// placeholder seed words
		int [] seed = new int[4];
		seed[0] = 0;
		seed[1] = 0;
		seed[2] = 0;
		seed[3] = 0;
		Object [] tables = new Object[7];
		tables[0] = sbox;
		tables[1] = te0;
		tables[2] = te1;
		tables[3] = te2;
		tables[4] = te3;
		tables[5] = w;
		tables[6] = seed;
		_tables = tables;
	}

	static final String 쫼(String def) {
		return decode(def);
	}

	static final String decrypt(String def) {
		return decode(def);
	}

	// the key stream depends on the calling class and method name
	static final String decode(String def) {
		if (_tables == null) {
			initTables();
		}
		StackTraceElement [] elements = Thread.currentThread().getStackTrace();
		int stackHash = (elements[2].getClassName() + elements[2].getMethodName()).hashCode();
		int [] seed = (int[]) _tables[6];
		int s0 = stackHash ^ seed[0];
		int s1 = stackHash ^ seed[1];
		int s2 = stackHash ^ seed[2];
		int s3 = stackHash ^ seed[3];
		int [] rk = (int[]) _tables[5];
		int [] te0 = (int[]) _tables[1];
		int [] te1 = (int[]) _tables[2];
		int [] te2 = (int[]) _tables[3];
		int [] te3 = (int[]) _tables[4];
		byte [] sbox = (byte[]) _tables[0];
		char [] cdata = def.toCharArray();
		int state = 0;
		Exception fault = null;
		while (true) {
			if (state == 0) {
				try {
					state++;
					int l = cdata.length;
					int i = 0;
					while (i < l) {
						if (i % 8 == 0) {
							// Encryption only
							int x0 = s0 ^ rk[0];
							int x1 = s1 ^ rk[1];
							int x2 = s2 ^ rk[2];
							int x3 = s3 ^ rk[3];
							int r;
							int next;
							for (r = 4; r < 36; r = next + 4) {
								int t0 = te0[x0 & 0xff] ^ te1[x1 >> 8 & 0xff] ^ te2[x2 >> 16 & 0xff]
										^ te3[x3 >>> 24] ^ rk[r];
								int t1 = te0[x1 & 0xff] ^ te1[x2 >> 8 & 0xff] ^ te2[x3 >> 16 & 0xff]
										^ te3[x0 >>> 24] ^ rk[r + 1];
								int t2 = te0[x2 & 0xff] ^ te1[x3 >> 8 & 0xff] ^ te2[x0 >> 16 & 0xff]
										^ te3[x1 >>> 24] ^ rk[r + 2];
								int t3 = te0[x3 & 0xff] ^ te1[x0 >> 8 & 0xff] ^ te2[x1 >> 16 & 0xff]
										^ te3[x2 >>> 24] ^ rk[r + 3];
								next = r + 4;
								x0 = te0[t0 & 0xff] ^ te1[t1 >> 8 & 0xff] ^ te2[t2 >> 16 & 0xff] ^ te3[t3 >>> 24]
										^ rk[next];
								x1 = te0[t1 & 0xff] ^ te1[t2 >> 8 & 0xff] ^ te2[t3 >> 16 & 0xff] ^ te3[t0 >>> 24]
										^ rk[next + 1];
								x2 = te0[t2 & 0xff] ^ te1[t3 >> 8 & 0xff] ^ te2[t0 >> 16 & 0xff] ^ te3[t1 >>> 24]
										^ rk[next + 2];
								x3 = te0[t3 & 0xff] ^ te1[t0 >> 8 & 0xff] ^ te2[t1 >> 16 & 0xff] ^ te3[t2 >>> 24]
										^ rk[next + 3];
							}
							int t0 = te0[x0 & 0xff] ^ te1[x1 >> 8 & 0xff] ^ te2[x2 >> 16 & 0xff] ^ te3[x3 >>> 24]
									^ rk[r];
							int t1 = te0[x1 & 0xff] ^ te1[x2 >> 8 & 0xff] ^ te2[x3 >> 16 & 0xff] ^ te3[x0 >>> 24]
									^ rk[r + 1];
							int t2 = te0[x2 & 0xff] ^ te1[x3 >> 8 & 0xff] ^ te2[x0 >> 16 & 0xff] ^ te3[x1 >>> 24]
									^ rk[r + 2];
							int t3 = te0[x3 & 0xff] ^ te1[x0 >> 8 & 0xff] ^ te2[x1 >> 16 & 0xff] ^ te3[x2 >>> 24]
									^ rk[r + 3];
							int last = r + 4;
							s0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ rk[last + 0];
							s1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ rk[last + 1];
							s2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ rk[last + 2];
							s3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ rk[last + 3];
						}
						int charState = 0;
						Exception charFault = null;
						while (true) {
							if (charState == 0) {
								try {
									charState = 1;
									// Output CTR
									switch (i % 8) {
										case 0:
											cdata[i] = (char) (s0 >> 16 ^ cdata[i]);
											break;
										case 1:
											cdata[i] = (char) (s0 ^ cdata[i]);
											break;
										case 2:
											cdata[i] = (char) (s1 >> 16 ^ cdata[i]);
											break;
										case 3:
											cdata[i] = (char) (s1 ^ cdata[i]);
											break;
										case 4:
											cdata[i] = (char) (s2 >> 16 ^ cdata[i]);
											break;
										case 5:
											cdata[i] = (char) (s2 ^ cdata[i]);
											break;
										case 6:
											cdata[i] = (char) (s3 >> 16 ^ cdata[i]);
											break;
										case 7:
											cdata[i] = (char) (s3 ^ cdata[i]);
											break;
										default:
											break;
									}
								} catch (Exception charException) {
									charFault = charException;
									continue;
								}
							} else {
								Exception lastCharFault = charFault;
							}
							i++;
							break;
						}
					}
				} catch (Exception decodeException) {
					fault = decodeException;
					continue;
				}
			} else {
				Exception lastFault = fault;
			}
			return new String(cdata);
		}
	}
}
