/*
 * A callback that receives the position of a clicked item.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

public interface OnItemClickListener {
    void onItemClick(int position);

}
