// Stands in for the YouTube player library (com.google.android.youtube.player): the result type of a failed
// initialization, which this stand-in never reports.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
