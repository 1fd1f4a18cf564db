/*
 * Offers a video URL either as a download or as a stream on behalf of an activity.
 * showDownloadDialog builds a three-button dialog whose listeners call back into downloadVideo,
 * streamVideo, or just dismiss. downloadVideo enqueues a DownloadManager request that writes an
 * .mp4 into the app's folder on external storage, and streamVideo opens StreamVideo with the URL
 * as the "video_url" extra. Both catch any exception and report it with a toast.
 */
package com.galbevex.facebookvideodownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.smartapps.facebookvideodownloader.R;

import java.io.File;

public class VideoActions {

    Activity activity;

    VideoActions(Activity activity) {
        this.activity = activity;
    }

    public void streamVideo(String videoUrl) {
        try {
            Intent intent = new Intent(activity.getApplicationContext(), StreamVideo.class);
            intent.putExtra("video_url", videoUrl);
            activity.startActivity(intent);
            // The toast only confirms the screen was launched; buffering and playback errors are
            // handled inside StreamVideo.
            Toast.makeText(activity, "Streaming Started", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Streaming Failed", Toast.LENGTH_SHORT).show();
        }
    }

    public void downloadVideo(String videoUrl, String fileName) {
        try {
            String rootDirectory = Environment.getExternalStorageDirectory() + File.separator
                    + activity.getString(R.string.directory) + File.separator;
            // The folder is created here too, so a download works even if the home screen never
            // created it.
            if (!(new File(rootDirectory).exists())) {
                new File(rootDirectory).mkdir();
            }

            String destination = "file://" + rootDirectory + "/" + fileName + ".mp4";
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
            request.setDestinationUri(Uri.parse(destination));
            request.setTitle(fileName + ".mp4");
            // The notification shows while downloading and stays after completion until the user
            // dismisses it.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            // This only confirms the request was queued; the transfer itself runs in the system
            // download service.
            Toast.makeText(activity, "Download Started", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Download Failed", Toast.LENGTH_SHORT).show();
        }
    }

    public void showDownloadDialog(String videoUrl, final String fileName) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(activity.getString(R.string.downloadalert));
        // Positive button downloads, negative button watches, neutral button cancels.
        alertDialogBuilder.setPositiveButton(
                activity.getString(R.string.download),
                new DownloadClickListener(this, videoUrl, fileName)
        );
        alertDialogBuilder.setNegativeButton(
                activity.getString(R.string.watch),
                new WatchClickListener(this, videoUrl)
        );
        alertDialogBuilder.setNeutralButton(
                activity.getString(R.string.cancel),
                new CancelClickListener(this)
        );
        alertDialogBuilder.create().show();
    }
}
