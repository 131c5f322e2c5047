package com.solsatra.glads.vast.util;

import com.solsatra.glads.vast.model.MediaSize;

import java.util.Comparator;

/**
 * Orders MediaSize objects by how close their area is to the picker's target area
 * @category Utils
 *
 */
final class AreaComparator implements Comparator {

    final DefaultMediaPicker picker;

    /**
     * Class constructor
     @param picker Media Picker instance
     */
    AreaComparator(DefaultMediaPicker picker) {
        // The picker's targetArea is read on every comparison, so changing it after creation
        // changes later orderings.
        this.picker = picker;
    }

    /**
     * Compares the distance of each size's area (width * height)
     * to the target area of the picker
     */
    private int compareArea(MediaSize size1, MediaSize size2) {
        // Example: with target 1000, 40x20 (800) is 200 away and 30x30 (900) is 100 away, so 30x30
        // sorts first.
        int area1 = size1.getWidth().intValue() * size1.getHeight().intValue();
        int area2 = size2.getWidth().intValue() * size2.getHeight().intValue();
        int diff1 = Math.abs(area1 - picker.targetArea);
        int diff2 = Math.abs(area2 - picker.targetArea);
        VASTLog.v("DefaultMediaPicker", "AreaComparator: obj1:" + diff1 + " obj2:" + diff2);

        // Equal distances return 0, whether the area is above or below the target.
        if (diff1 < diff2)
            return -1;
        if (diff1 > diff2)
            return 1;
        else
            return 0;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Any element that is not a MediaSize throws ClassCastException here.
        return compareArea((MediaSize) obj1, (MediaSize) obj2);
    }
}
