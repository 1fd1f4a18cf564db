/*
 * Orders files newest first by lastModified, for listing saved downloads.
 */
package com.galbevex.facebookvideodownloader;

import java.io.File;
import java.util.Comparator;

class FileDateComparator implements Comparator<File> {

    final DownloadActivity downloadActivity;

    FileDateComparator(DownloadActivity downloadActivity) {
        this.downloadActivity = downloadActivity;
    }

    /**
     * A later timestamp sorts earlier: 2000 against 1000 returns -1, 1000 against 2000 returns 1,
     * and equal times return 0.
     */
    public int compare(File o1, File o2) {
        if (o1.lastModified() > o2.lastModified()) {
            return -1;
        } else if (o1.lastModified() < o2.lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }
}
