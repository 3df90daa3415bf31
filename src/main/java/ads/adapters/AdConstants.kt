/*
 * Holds only an empty nested Placeholder class inside AdConstants.
 */
package ads.adapters

class AdConstants {
    class Placeholder
}
