/*
 * Receives Firebase Cloud Messaging messages, logs each sender under the tag "Firebase
 * Notification", then passes the message on to the parent service.
 */
package com.ralvano.inspirasoft.notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessageService extends FirebaseMessagingService 
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        Log.d("Firebase Notification", remoteMessage.getFrom());
        super.onMessageReceived(remoteMessage);
    }
}
