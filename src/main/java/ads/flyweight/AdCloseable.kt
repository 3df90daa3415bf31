package ads.flyweight

/**
 * Interface for closing an ad.
 */
interface AdCloseable {
    /**
     * Triggers ad to close
     */
    fun close()
}
