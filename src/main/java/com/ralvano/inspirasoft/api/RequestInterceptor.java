package com.ralvano.inspirasoft.api;

import android.util.Base64;

import com.ralvano.inspirasoft.InspirasoftApplication;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Class put the JWT authorization header in all calls to the API
 */
public class RequestInterceptor implements Interceptor {

    private static final SignatureAlgorithm signatureAlgorithm = SignatureAlgorithm.HS256;

    private static final String CONTENT_TYPE = "Content-Type";
    private static final String BASE_AUTH_HEADER = "Authorization";
    /**
     * Token lifetime in seconds, added to the issue time. For example, iat 1,700,000,000 gives exp
     * 1,700,000,600.
     */
    private static final int TEN_MINUTES = 600;

    private String jwtToken;

    private int currentTime;
    private int expiredTime;

    public RequestInterceptor() {
        jwtToken = generateJWTToken();
    }


    /**
     * A new token is signed for every request, so its ten-minute window always starts when the
     * request is sent.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        // get the original Request
        Request originalRequest = chain.request();

        // refresh the JWT token
        refreshToken();

        //add the corresponding headers to the request
        Request.Builder newRequestBuilder = originalRequest
                .newBuilder()
                .header(CONTENT_TYPE, "application/json")
                .header(BASE_AUTH_HEADER, jwtToken)
                .method(originalRequest.method(), originalRequest.body());

        // builds the request
        Request newRequest = newRequestBuilder.build();

        return chain.proceed(newRequest);
    }

    /**
     * Refresh the token
     */
    public void refreshToken() {
        jwtToken = generateJWTToken();
    }

    /**
     * Generates the JWT token, signed with the application's signing key.
     *
     * @return JWT string
     */
    private String generateJWTToken() {

        // The alg value in this map must match signatureAlgorithm. The key from getSign() is
        // Base64-decoded with NO_WRAP before signing.
        HashMap<String, Object> headerClaims = createJWTHeader();
        HashMap<String, Object> payloadClaims = createJWTClaim();

        // create the token builder
        JwtBuilder builder = Jwts.builder()
                .setHeader(headerClaims)
                .setClaims(payloadClaims)
                .signWith(signatureAlgorithm, Base64.decode(InspirasoftApplication.getSign(), Base64.NO_WRAP));


        // build the new compact token
        String jws = builder.compact();

        return jws;
    }


    /**
     * Creates the header for the JWT token:
     * {"alg":"HS256","typ":"JWT"}
     *
     * @return HashMap <String, Object>
     */
    private HashMap<String, Object> createJWTHeader() {
        HashMap<String, Object> headerClaims = new HashMap<>();
        //set the header values
        headerClaims.put("alg", "HS256");
        headerClaims.put("typ", "JWT");
        return headerClaims;
    }

    /**
     * Creates the claims (body) for the JWT token:
     * {"iis":"shop.example","iat":seconds,"exp":seconds}
     *
     * @return HashMap <String, Object>
     */
    private HashMap<String, Object> createJWTClaim() {
        HashMap<String, Object> payloadClaims = new HashMap<>();
        // This must run before the puts below, because it sets currentTime and expiredTime, which
        // the claims read.
        setCurrentTime();

        //set the body values
        payloadClaims.put("iis", "shop.example");
        payloadClaims.put("iat", currentTime);
        payloadClaims.put("exp", expiredTime);

        return payloadClaims;
    }

    /**
     * Sets the current time for the JWT token
     */
    private void setCurrentTime(){

        // Whole seconds since the epoch. For example, 1,700,000,123,456 ms becomes 1,700,000,123.
        currentTime = safeConvertToSeconds(System.currentTimeMillis());
        expiredTime = currentTime + TEN_MINUTES;
    }

    /**
     * Converts millis to whole seconds, throwing if the result doesn't fit in an int.
     *
     * @param timeMillis millis
     * @return the seconds as an INT
     */
    private int safeConvertToSeconds(long timeMillis) {
        long seconds = timeMillis / 1000;
        // intValueExact throws ArithmeticException instead of wrapping once seconds pass
        // 2,147,483,647. That exception escapes from token generation.
        return new BigDecimal(seconds).intValueExact();
    }
}
