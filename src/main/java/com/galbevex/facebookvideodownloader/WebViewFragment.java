package com.galbevex.facebookvideodownloader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.smartapps.facebookvideodownloader.R;

/**
 * Scan screen: the site's mobile pages in a WebView. A video that the page opens goes to the
 * VideoActions dialog instead of the WebView.
 */
public class WebViewFragment extends Fragment {

    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new VideoLinkClient());
        webView.loadUrl(getString(R.string.site_url));
        return webView;
    }

    /**
     * Goes back in the page history; false when there is none, so the activity may close.
     */
    boolean handleBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    class VideoLinkClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The query of a video address (e.g. its signature) is not part of its file name.
            if (VideoPageFragment.isVideo(url.split("\\?")[0])) {
                new VideoActions(getActivity()).showDownloadDialog(url, "video_" + System.currentTimeMillis());
                return true;
            }
            return false;
        }
    }
}
