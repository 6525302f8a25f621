/*
 * Gzips a Lua string and returns it as Base64 text, which is the form GZipDecompressLuaFunction
 * reads back.
 */
package com.zendabex.base;

import android.util.Base64;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GZipCompressLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		try {
			String inputStr = L.checkString(1);
			
			ByteArrayOutputStream byteout=new ByteArrayOutputStream();
			GZIPOutputStream gzipout=new GZIPOutputStream(byteout);
			gzipout.write(inputStr.getBytes());   
			// Closing writes the gzip trailer, so the bytes are complete only after this line.
			// Base64.DEFAULT also wraps long output into lines.
			gzipout.close();

			String outputStr = Base64.encodeToString(byteout.toByteArray(), Base64.DEFAULT);
			L.pushString(outputStr);
		} catch (IOException e) {
			e.printStackTrace();
		}
	    return 1;
	}

	@Override
	public String getName() {
		return "gzipCompress";
	}

}
