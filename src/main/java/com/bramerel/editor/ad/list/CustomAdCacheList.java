/*
 * An ArrayList of ad beans that re-sorts itself by ascending sortIndex after each overridden add,
 * addAll and remove, so the lowest sortIndex sits at index 0; mutators not overridden here, such
 * as set, do not re-sort.
 */
package com.bramerel.editor.ad.list;

import com.bramerel.editor.ad.bean.AdCacheBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class CustomAdCacheList extends ArrayList<AdCacheBean> {

    @Override
    public boolean addAll(Collection<? extends AdCacheBean> c) {
        boolean result = super.addAll(c);
        Collections.sort(this);
        return result;
    }

    @Override
    public boolean remove(Object o) {
        boolean result = super.remove(o);
        Collections.sort(this);
        return result;
    }


    @Override
    public boolean add(AdCacheBean adCacheBean) {
        boolean result = super.add(adCacheBean);
        Collections.sort(this);
        return result;

    }

    @Override
    public boolean addAll(int index, Collection<? extends AdCacheBean> c) {
        boolean result = super.addAll(index, c);
        Collections.sort(this);
        return result;
    }

    @Override
    public void add(int index, AdCacheBean element) {
        // The given index matters only until the sort runs; an out-of-range index throws inside
        // the try, and the exception is printed and swallowed, leaving the list unchanged.
        try {
            super.add(index, element);
            Collections.sort(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
