/*
 * Reverses the compress function: it decodes Base64 text from Lua, gunzips it and returns the
 * text. It returns no result when the data is not valid gzip.
 */
package com.zendabex.base;

import android.util.Base64;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GZipDecompressLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		try {
			String inputStr = L.checkString(1);
			byte[] compressed = Base64.decode(inputStr,Base64.DEFAULT);   
			
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ByteArrayInputStream in = new ByteArrayInputStream(compressed);
			GZIPInputStream gunzip = new GZIPInputStream(in);
			byte[] buffer = new byte[1024];
			int n;
			// read returns -1 at the end of the stream, so the loop copies chunks of up to 1024
			// bytes until then.
			while ((n = gunzip.read(buffer)) >= 0) {
				out.write(buffer, 0, n);
			}
			
			// Uses the platform default charset, matching getBytes in the compress function.
			String outputStr = out.toString();
			L.pushString(outputStr);
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	    return 1;  /* number of results */
	}

	@Override
	public String getName() {
		return "gzipDecompress";
	}

}
