package app.sorting

import com.zennoto.rentalcars.dataprovider.AdsData

/**
 * Orders ads by rank, lowest first; an ad without a rank counts as rank 1. kind names the sort
 * site (3 the ad screen, 4 the booking pop-up, 5 the results); every site sorts the same way.
 */
class SortByFieldComparator(val kind: Int) : Comparator<AdsData> {
    override fun compare(a: AdsData, b: AdsData): Int = (a.rank ?: 1).compareTo(b.rank ?: 1)
}
