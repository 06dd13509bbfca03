/*
 * Checks that each API call carries a JSON content type and a newly minted JWT signed with the
 * app's key. It starts a MockWebServer, points ApiModule at it through a system property and
 * builds the web API with the generated Dagger factory. It makes two group calls more than a
 * second apart, then takes both recorded requests in order. It verifies their Authorization tokens
 * against the Base64-decoded value of InspirasoftApplication.getSign() and compares the header
 * fields, the "iis" claim, the 600-second lifetime and the issue times.
 */
package com.ralvano.inspirasoft.api;

import android.util.Base64;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.dagger.module.ApiModule;
import com.ralvano.inspirasoft.dagger.module.ApiModule_ProvidesWebApiFactory;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwts;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestInterceptorTest {

    @Test
    public void everyRequestCarriesJsonContentTypeAndAFreshTokenSignedWithTheAppKey() throws Exception {
        MockWebServer server = new MockWebServer();
        String group = "{\"name\":\"Sports\",\"eventListings\":[],\"categories\":[]}";
        // One queued response for each of the two calls below; MockWebServer hands out queued
        // responses in order.
        server.enqueue(new MockResponse().setBody(group));
        server.enqueue(new MockResponse().setBody(group));
        server.start();
        // Set before the factory call, so the API built on the next line targets the mock server's
        // base URL.
        System.setProperty(ApiModule.API_URL_PROPERTY, server.url("/").toString());
        InspirasoftWebApi api = ApiModule_ProvidesWebApiFactory.create(new ApiModule()).get();

        assertEquals("Sports", api.getCategoriesForGroup(1001).toBlocking().first().getName());
        Thread.sleep(1100);
        api.getCategoriesForGroup(1001).toBlocking().first();

        // takeRequest returns requests in arrival order, so first belongs to the first call and
        // second to the second.
        Jws<Claims> first = verify(server.takeRequest());
        Jws<Claims> second = verify(server.takeRequest());
        server.shutdown();
        assertEquals("HS256", first.getHeader().get("alg"));
        assertEquals("JWT", first.getHeader().get("typ"));
        assertEquals("shop.example", first.getBody().get("iis"));
        int issued = (Integer) first.getBody().get("iat");
        // exp must be exactly iat plus 600, e.g. iat 1000 gives exp 1600; the Integer cast above
        // matches how the parsed claims come back.
        assertEquals(issued + 600, first.getBody().get("exp"));
        // An iat within 10 seconds of the test clock shows the token was minted at request time.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - issued) < 10);
        assertNotEquals(issued, second.getBody().get("iat"));
    }

    /**
     * Fails the test on the wrong path or content type; parseClaimsJws throws when the signature
     * does not match the decoded key, and it gets the bare compact token, so the header must carry
     * no scheme prefix.
     */
    private static Jws<Claims> verify(RecordedRequest request) {
        assertEquals("/group/1001", request.getPath());
        assertEquals("application/json", request.getHeader("Content-Type"));
        return Jwts.parser().setSigningKey(Base64.decode(InspirasoftApplication.getSign(), Base64.NO_WRAP))
                .parseClaimsJws(request.getHeader("Authorization"));
    }
}
