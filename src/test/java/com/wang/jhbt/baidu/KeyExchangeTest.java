/*
 * Plays the server side of the P-256 ECDH exchange in plain Java and checks that liblua.pubKey and
 * liblua.shareKey give the key and secret the server expects, and nil for a key that cannot be
 * parsed.
 */
package com.wang.jhbt.baidu;

import static org.junit.Assert.assertEquals;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.KeyAgreement;

import org.junit.Test;

public class KeyExchangeTest extends LuaTestBase {

	@Test
	public void serverAndAppAgreeOnTheSharedKey() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
		generator.initialize(new ECGenParameterSpec("secp256r1"));
		KeyPair server = generator.generateKeyPair();
		String appKey = lua("return liblua.pubKey()");
		// A second call must give the same key, so the app's key pair lasts across calls.
		assertEquals(appKey, lua("return liblua.pubKey()"));

		KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
		agreement.init(server.getPrivate());
		agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(appKey))), true);
		String serverKey = Base64.getEncoder().encodeToString(server.getPublic().getEncoded());
		assertEquals(Base64.getEncoder().encodeToString(agreement.generateSecret()),
				lua("return liblua.shareKey('" + serverKey + "')"));
	}

	@Test
	public void malformedServerKeyGivesNoKey() {
		// The extra parentheses keep only the first result, so tostring sees nil and not any value
		// that may follow it.
		assertEquals("nil", lua("return tostring((liblua.shareKey('not a key')))"));
	}
}
