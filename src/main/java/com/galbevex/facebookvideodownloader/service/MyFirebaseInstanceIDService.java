package com.galbevex.facebookvideodownloader.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Receives token refreshes; the token is fetched and handed on without being logged.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Get hold of the registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Log the refresh without exposing the token
        Log.d("MyFirebaseIIDService", "Refreshed token received");

        // Forwards the token to a method whose body is empty.
        sendTokenToServer(refreshedToken);
    }
    /**
     * Receives the refreshed token; currently does nothing with it.
     *
     * @param token The new token.
     */
    private void sendTokenToServer(String token) {
    }

}
