/*
 * View binding for the place search screen, built without the data binding runtime. inflate
 * creates the LinearLayout tree, and the private constructor resolves the seven child views by id
 * once, keeping them in final fields. Callers then work through the fields and getRoot.
 */
package com.example.liveearthmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liveearthmap.R;

/**
 * View binding of R.layout.activity_search: the views of the place search screen, looked up once
 * by id when the layout is inflated.
 */
public final class SearchActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View rvBottom;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLink;

  /**
   * Each child view is looked up here once, so later access is a field read instead of a tree
   * search.
   */
  private SearchActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.btnBack = rootView.findViewById(R.id.btnBack);
    this.etSearch = rootView.findViewById(R.id.etSearch);
    this.progress = rootView.findViewById(R.id.progress);
    this.rvBottom = rootView.findViewById(R.id.rvBottom);
    this.rvResults = rootView.findViewById(R.id.rvResults);
    this.tvError = rootView.findViewById(R.id.tvError);
    this.tvLink = rootView.findViewById(R.id.tvLink);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the caller attaches getRoot. The cast
    // requires the root of activity_search to be a LinearLayout; any other root throws
    // ClassCastException.
    return new SearchActivityBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_search, null, false));
  }
}
