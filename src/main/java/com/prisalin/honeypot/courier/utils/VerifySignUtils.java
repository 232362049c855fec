/*
 * Reads the signing certificates of the app's own package through PackageManager and reduces them
 * to one comparable value. getSignature gives a String hash over all signatures, and sHA1 gives a
 * colon-separated SHA-1 fingerprint of the first one. The two methods are independent and share no
 * state.
 */
package com.prisalin.honeypot.courier.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class VerifySignUtils {

    public static int getSignature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            // Each signature's character form is appended in array order, so the hash covers all
            // signers. If the package lookup fails, the builder stays empty and its hash is
            // returned anyway.
            for (Signature sig : signs) {
                sb.append(sig.toCharsString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sb.toString().hashCode();
    }

    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is fingerprinted.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (byte aPublicKey : publicKey) {
                // Masking with 0xFF stops sign extension, so byte -1 becomes "FF" rather than
                // "FFFFFFFF"; Locale.US keeps the upper-casing independent of the device language.
                String appendString = Integer.toHexString(0xFF & aPublicKey)
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon, so a 20-byte digest gives 20 hex pairs joined by 19
            // colons, 59 characters in all.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returned when the package or the SHA1 digest cannot be found.
        return null;
    }
}
