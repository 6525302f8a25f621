package com.zendabex.base;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

/**
 * The key exchange with the server: elliptic-curve Diffie-Hellman on P-256. The key pair is made
 * once a process. Keys and the secret are Base64 text, the public keys in their X.509 encoding.
 */
public class OpenSSL {

	private static KeyPair keyPair;

	private static synchronized KeyPair keyPair() throws GeneralSecurityException {
		if (keyPair == null) {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
			generator.initialize(new ECGenParameterSpec("secp256r1"));
			keyPair = generator.generateKeyPair();
		}
		return keyPair;
	}

	public static String getPublicKey() throws Exception {
		return Base64.encodeToString(keyPair().getPublic().getEncoded(), Base64.NO_WRAP);
	}

	public static String getSharedKey(String serverPubKey) throws Exception {
		byte[] encoded = Base64.decode(serverPubKey, Base64.NO_WRAP);
		PublicKey serverKey = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded));
		KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
		agreement.init(keyPair().getPrivate());
		agreement.doPhase(serverKey, true);
		return Base64.encodeToString(agreement.generateSecret(), Base64.NO_WRAP);
	}
}
