/*
 * Hashes each signing certificate of an installed package with the named digest algorithm. It
 * returns the hex strings in the order the package manager lists the certificates.
 */
package com.alsania.base.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;

public class SignatureUtils {

    /**
     * Digest (lower-case hex, by the given algorithm such as "MD5") of each signing certificate of
     * packageName; empty when none can be read.
     */
    public static ArrayList<String> getSignatures(Context context, String packageName, String algorithm) {
        ArrayList<String> list = new ArrayList<>();
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // A null signature array returns the empty list.
            if (signatures == null) {
                return list;
            }
            for (Signature signature : signatures) {
                StringBuilder hex = new StringBuilder();
                // A new MessageDigest is made for each certificate, so no state carries over. An
                // unknown algorithm name throws here, on the first certificate.
                for (byte b : MessageDigest.getInstance(algorithm).digest(signature.toByteArray())) {
                    hex.append(String.format("%02x", b));
                }
                list.add(hex.toString());
            }
        } catch (Exception e) {
            // Any failure, such as a package that is not installed or an unknown algorithm,
            // returns the digests gathered before it, which is the empty list when it fails at
            // once.
            return list;
        }
        return list;
    }
}
