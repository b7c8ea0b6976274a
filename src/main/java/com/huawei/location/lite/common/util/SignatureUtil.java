/*
 * Builds the value of an HMAC-SHA256 Authorization header for an HTTP request described by a
 * SignMessageReq. getAuthorization makes sure the shared static credential is usable. On the first
 * call it restores the credential from the "location_credential" preferences; if that is empty,
 * expired or close to expiry, it calls refreshCredential. refreshCredential fetches a new
 * credential and writes it back to preferences. sign then builds a canonical string from the
 * request, signs it with the credential and formats the header. sign returns an empty string when
 * it has no valid credential or cannot parse the URL.
 */
package com.huawei.location.lite.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.location.lite.common.grs.LocationNlpGrsHelper;
import com.huawei.location.lite.common.log.LogConsole;
import com.huawei.wisesecurity.kfs.exception.ParamException;
import com.huawei.wisesecurity.kfs.util.ByteUtil;
import com.huawei.wisesecurity.kfs.validator.KfsValidator;
import com.huawei.wisesecurity.ucs.common.exception.UcsCryptoException;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.common.exception.UcsParamException;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.crypto.signer.CredentialSignAlg;
import com.huawei.wisesecurity.ucs.credential.crypto.signer.CredentialSignHandler;
import com.huawei.wisesecurity.ucs.credential.crypto.signer.CredentialSignText;
import com.huawei.wisesecurity.ucs.credential.crypto.signer.CredentialSigner;
import com.huawei.wisesecurity.ucs.credential.entity.Credential;
import com.huawei.wisesecurity.ucs.credential.nativelib.UcsLib;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class SignatureUtil {
    /**
     * Shared by every caller and thread. It is null until the first load, is assigned by
     * getAuthorization and refreshCredential, and is read by sign.
     */
    public static volatile Credential credential = null;

    /**
     * Returns "" instead of throwing when the credential is missing, expires within an hour, or
     * the URL cannot be parsed. Signing failures are thrown as exceptions.
     */
    public static String sign(SignMessageReq signMessageReq) throws UcsCryptoException, UcsException {
        if (credential == null || isExpired(credential.getExpireTime())) {
            LogConsole.error("SignatureUtil", "credential is not ready");
            return "";
        }
        // Takes a local copy so that a concurrent refresh cannot swap the credential between
        // reading the access key and signing.
        final Credential currentCredential = credential;
        URL url;
        try {
            url = new URL(signMessageReq.url);
        } catch (MalformedURLException e) {
            LogConsole.error("SignatureUtil", "MalformedURLException");
            return "";
        }
        // Only the path and query of the URL go into the signed string; scheme, host and port do
        // not.
        String path = url.getPath();
        String query = new CanonicalQueryString(url.getQuery()).toString();
        Locale locale = Locale.ENGLISH;
        String requestMethod = signMessageReq.method;
        String requestBody = signMessageReq.payload;
        String ak = currentCredential.getAccessKey();
        // This one timestamp is written both into the signed string and into the header, so the
        // receiver can rebuild the exact string.
        long timestamp = System.currentTimeMillis();
        // Format is method&path&query&body&ak=AK&timestamp=TS, for example
        // "GET&/v1/a&x=1&null&ak=K&timestamp=1000". A null payload is written as "null".
        StringBuilder stringBuilder = new StringBuilder()
                .append(requestMethod).append("&")
                .append(path).append("&")
                .append(query).append("&")
                .append(requestBody).append("&")
                .append("ak=")
                .append(ak).append("&")
                .append("timestamp=")
                .append(timestamp);

        String dataString = stringBuilder.toString();
        final CredentialSignAlg signAlg = CredentialSignAlg.HMAC_SHA256;
        final CredentialSigner.Builder signerBuilder = new CredentialSigner.Builder();
        signerBuilder.b = currentCredential;
        signerBuilder.a = signAlg;
        Credential signCredential;
        CredentialSignText signText;
        try {
            // A ParamException from this check is rethrown as UcsParamException, keeping its
            // message.
            KfsValidator.a(signerBuilder);
            UcsLib.a();
            CredentialSignAlg builderAlg = signerBuilder.a;
            signCredential = signerBuilder.b;
            signText = new CredentialSignText();
            signText.setAlgId(builderAlg);
        } catch (ParamException e) {
            throw new UcsParamException("CredentialCipher check param error : " + e.getMessage());
        }
        CredentialSignHandler signHandler = new CredentialSignHandler();
        signHandler.a = signCredential;
        signHandler.b = signText;
        if (TextUtils.isEmpty(dataString)) {
            throw new UcsCryptoException("dataString cannot empty..");
        }
        signText.setDataBytes(ByteUtil.a(dataString.getBytes(StandardCharsets.UTF_8)));
        signHandler.a();
        byte[] temp = signText.getSignature();
        // NO_WRAP keeps the Base64 signature on a single line, as a header value needs.
        String base64return = Base64.encodeToString(temp, Base64.NO_WRAP);
        LogConsole.info("SignatureUtil", "sign successful");
        // The fields are separated by commas with no spaces, and the timestamp matches the one
        // that was signed.
        String sign = "EXT-AUTH-CLOUDSOA-HMAC-SHA256 appid=APP_ID_PLACEHOLDER,"
                + "timestamp=" + timestamp
                + ",signature=" + base64return
                + ",ak=" + ak;
        return sign;
    }

    /**
     * A credential counts as expired once fewer than 3600000 ms (one hour) remain. For example,
     * with an expiry 30 minutes from now, the difference is 1800000 < 3600000, so this returns
     * true.
     */
    public static boolean isExpired(Long expireTime) {
        return ((System.currentTimeMillis() > expireTime) || ((expireTime - System.currentTimeMillis()) < 3600000));
    }

    /**
     * Authorization Header
     * EXT-AUTH-CLOUDSOA-HMAC-SHA256 appId=${appId},timestamp=${timestamp},signature=${signature},ak=${accessKey}
     */
    public static String getAuthorization(Context context, SignMessageReq signMessageReq) throws UcsCryptoException, UcsException {
        PreferencesHelper sharedPreferencesHelperIns = new PreferencesHelper("location_credential");
        if (credential == null) {
            LogConsole.info("SignatureUtil", "first invoke");
            String result = sharedPreferencesHelperIns.getString("credentialCache");
            if (TextUtils.isEmpty(result)) {
                LogConsole.info("SignatureUtil", "credentialCache is empty");
            } else {
                // The cache is read only while the field is null, that is, once per process unless
                // a load leaves it null. A cached credential near expiry falls through to a
                // refresh.
                credential = Credential.fromString(context, result);
                if (!isExpired(credential.getExpireTime())) {
                    return sign(signMessageReq);
                }
                LogConsole.info("SignatureUtil", "update credential");
            }
        } else {
            if (!isExpired(credential.getExpireTime())) {
                return sign(signMessageReq);
            }
            LogConsole.info("SignatureUtil", "update credential");
        }
        // Reached when the cache is empty or the credential is within an hour of expiry. If the
        // new credential is also that close to expiry, sign returns "".
        refreshCredential(context, sharedPreferencesHelperIns, signMessageReq);
        return sign(signMessageReq);
    }

    /**
     * synchronized lets only one refresh run at a time. The callers are not synchronized, so
     * threads that each see an expiring credential refresh one after another.
     */
    public synchronized static void refreshCredential(Context context, PreferencesHelper sharedPreferencesHelperIns,
                                                      SignMessageReq signMessageReq)
            throws UcsException {
        String grsUrl = LocationNlpGrsHelper.getGrsUrl();
        CredentialClient.Builder clientBuilder = new CredentialClient.Builder();
        clientBuilder.a = context;
        clientBuilder.b = grsUrl;
        clientBuilder.d = 1;
        clientBuilder.c = 10000;
        CredentialClient credentialClient = clientBuilder.a();
        // The field changes only if the fetch returns; an exception leaves the previous credential
        // in place. The new one is saved under the key that getAuthorization reads on its first
        // call.
        credential = credentialClient.a();
        sharedPreferencesHelperIns.putString("credentialCache", credential.toString());
    }
}
