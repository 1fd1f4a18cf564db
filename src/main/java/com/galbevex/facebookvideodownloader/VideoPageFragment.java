/*
 * Shows one saved file as a pager page with a Glide thumbnail and a play button that appears only
 * for video types. The file path travels in the fragment arguments. The options menu lets the user
 * share the file through a FileProvider URI or delete it. After a successful delete, the hosting
 * DownloadActivity is told to refresh.
 */
package com.galbevex.facebookvideodownloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.smartapps.facebookvideodownloader.R;

import java.io.File;
import java.net.URLConnection;

public class VideoPageFragment extends Fragment {

    /**
     * A local file path, despite the name. It is read from the arguments in onCreate.
     */
    String videoUrl;

    /**
     * Create pages through this factory, because onCreate reads the path back from the "resource"
     * argument.
     */
    public static VideoPageFragment newInstance(String videoUrl) {
        VideoPageFragment videoPageFragment = new VideoPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resource", videoUrl);
        videoPageFragment.setArguments(bundle);
        return videoPageFragment;
    }


    void openStreamVideo(Context context, String url) {
        Intent intent = new Intent(context, StreamVideo.class);
        intent.putExtra("video_url", url);
        context.startActivity(intent);
    }

    /**
     * Guesses the type from the file name alone. A name that maps to "video/mp4" gives true, while
     * "image/jpeg" or an unknown extension (null) gives false.
     */
    public static boolean isVideo(String name) {
        String contentType = URLConnection.guessContentTypeFromName(name);
        return contentType != null && contentType.startsWith("video");
    }


    public void shareVideo(String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        // The authority must match a FileProvider declared for this package with that suffix, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(path));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the receiving app temporary read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share to..."));
    }

    /**
     * Deletes the media store row whose stored path equals the file's, then deletes the file
     * itself. It returns true whenever the file is gone afterwards, including when it never
     * existed.
     */
    public boolean deleteFile(Context context, File file) {
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?",
                new String[]{file.getAbsolutePath()});
        if (file.exists()) {
            file.delete();
        }
        return !file.exists();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        // Throws if the fragment was created without arguments.
        videoUrl = getArguments().getString("resource");
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.saved_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_page, viewGroup, false);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != R.id.delete) {
            if (itemId == R.id.share) {
                // The MIME type is guessed from the name and may be null for unknown extensions.
                shareVideo(videoUrl, URLConnection.guessContentTypeFromName(videoUrl));
            }
        } else {
            try {
                File file = new File(videoUrl);
                // This cast assumes the host activity is a DownloadActivity.
                if (deleteFile(getActivity(), file)) {
                    ((DownloadActivity) getActivity()).refresh();
                }

            } catch (Exception e) {
                onResume();
            }
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ImageView thumbnail = view.findViewById(R.id.image);
        ImageView playButton = view.findViewById(R.id.play);
        Glide.with(this).load(videoUrl).into(thumbnail);
        // INVISIBLE keeps the button's layout space even for non-video files.
        playButton.setVisibility(isVideo(videoUrl) ? View.VISIBLE : View.INVISIBLE);
        playButton.setOnClickListener(new PlayClickListener(this));
    }
}
