// Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.listener.OnItemClickListener
// (library not served by any registry): a tap on a page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
