/*
 * Builds FirebaseMessageService under Robolectric from a messaging-event intent whose "from" extra
 * names a topic, runs one start command, and expects the sender to be logged.
 */
package com.ralvano.inspirasoft.notification;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageServiceTest {

    @Test
    public void deliveredMessageLogsItsSender() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "/topics/deals");

        Robolectric.buildService(FirebaseMessageService.class, message).create().startCommand(0, 1);

        // get(0) requires the sender to be the first message logged under this tag.
        assertEquals("/topics/deals", ShadowLog.getLogsForTag("Firebase Notification").get(0).msg);
    }
}
