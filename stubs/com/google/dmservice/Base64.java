// Stand-in for an outside SDK's Base64 decoder, which can't be had here: hands on to Android's.
package com.google.dmservice;

public class Base64 {
    public static byte[] a(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
