package com.galbevex.facebookvideodownloader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import com.smartapps.facebookvideodownloader.R;

/**
 * Plays the URL passed as "video_url" in a VideoView with standard controls. A non-cancelable
 * buffering dialog covers the screen until the player is prepared or fails.
 */
public class StreamVideo extends Activity {

    VideoView videoView;
    String videoUrl;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        videoView = findViewById(R.id.streaming_video);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Video Play");
        progressDialog.setMessage("Buffering...");
        progressDialog.setIndeterminate(false);
        // Not cancelable, so only onPrepared or onError can dismiss the dialog.
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            Uri videoUri = Uri.parse(videoUrl);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(videoUri);

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        videoView.requestFocus();
        videoView.setOnPreparedListener(new PreparedListener());
        videoView.setOnErrorListener(new ErrorListener());
    }

    /**
     * When the media is ready, removes the buffering dialog and starts playback.
     */
    class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            progressDialog.dismiss();
            videoView.start();
        }
    }

    /**
     * When the media cannot be loaded or played, removes the buffering dialog so that the
     * player's error message shows.
     */
    class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            progressDialog.dismiss();
            return false;
        }
    }
}
