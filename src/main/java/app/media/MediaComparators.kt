/*
 * Groups ascending comparators: three compare folders by media count, total size or modification
 * date, and three compare files by duration, size or modification date. Each one casts both
 * arguments, so the type parameter is not checked and a wrong element type throws
 * ClassCastException. Wrap one with reversed to sort in descending order.
 */
package app.media

import java.util.Comparator

/**
 * @suppress
 */
object MediaComparators {

    class MediaCountComparator<T> : Comparator<T> {
        /**
         * Compares the sizes of the two mediaList collections, so an empty folder sorts before any
         * non-empty one.
         */
        override fun compare(o1: T, o2: T) = ((o1 as MediaFolder).mediaList.size).compareTo(((o2 as MediaFolder).mediaList.size))
    }
    class MediaSizeComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T) = ((o1 as MediaFolder).mediaSize).compareTo(((o2 as MediaFolder).mediaSize))
    }
    class MediaDateModifiedComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T) = ((o1 as MediaFolder).dateModified).compareTo(((o2 as MediaFolder).dateModified))
    }
    class DurationComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T) = ((o1 as MediaFile).duration).compareTo(((o2 as MediaFile).duration))
    }
    class FileSizeComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T) = ((o1 as MediaFile).size).compareTo(((o2 as MediaFile).size))
    }
    class FileDateModifiedComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T) = ((o1 as MediaFile).dateModified).compareTo(((o2 as MediaFile).dateModified))
    }
}
