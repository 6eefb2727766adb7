package com.torletix;

/**
 * The encryption key size
 */
public enum EncryptionKeySize {
	EncryptKey128Bit,
	EncryptKey256Bit
}
