// Stands in for the YouTube player library (com.google.android.youtube.player): the activity base class.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
