/**
 * Entry point that prints a fixed name; calculateSum adds an IntArray's elements and gives 0 for
 * an empty array.
 */
object Test {
    @JvmStatic
    fun main(args: Array<String>) {
        print("Jordan")
    }

    private fun calculateSum(numbers: IntArray): Int {
        var sum = 0
        for (number in numbers) {
            sum += number
        }
        return sum
    }
}
