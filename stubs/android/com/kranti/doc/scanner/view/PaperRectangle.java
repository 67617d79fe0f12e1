package com.kranti.doc.scanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the page outline view of an outside document-scanner library, which no registry
 * serves: the app names it only as the view type of paper_rect in the activity_scan and
 * activity_crop layouts, so a plain view that inflates there is all it needs.
 */
public class PaperRectangle extends View {
  public PaperRectangle(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
