/*
 * Source-retained annotation whose companion holds seven Int constants, KIND_0 through KIND_6,
 * valued 0 to 6; it has no members and is dropped after compilation.
 */
package ads.flyweight

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class AdAnnotations {
    companion object {
        const val KIND_0 = 0

        const val KIND_1 = 1

        const val KIND_2 = 2

        const val KIND_3 = 3

        const val KIND_4 = 4

        const val KIND_5 = 5

        const val KIND_6 = 6
    }
}
