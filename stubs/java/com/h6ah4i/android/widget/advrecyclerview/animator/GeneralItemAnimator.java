// Stand-in for the Advanced RecyclerView library (com.h6ah4i.android.widget.advrecyclerview), written for this project from its callers.
package com.h6ah4i.android.widget.advrecyclerview.animator;

import android.support.v7.widget.DefaultItemAnimator;

public class GeneralItemAnimator extends DefaultItemAnimator {
}
