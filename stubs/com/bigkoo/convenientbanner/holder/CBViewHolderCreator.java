// Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.holder.CBViewHolderCreator (library
// not served by any registry): makes one page holder.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<VH> {
    VH createHolder();
}
