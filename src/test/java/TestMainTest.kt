/*
 * Redirects System.out to a buffer while Test.main runs, then checks the exact captured text. The
 * finally block puts the console back even if main throws.
 */
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals

/** The default-package Test object's main prints its line. */
class TestMainTest {
    @org.junit.Test
    fun mainPrintsItsLine() {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out))
        try {
            Test.main(emptyArray())
        } finally {
            System.setOut(console)
        }
        assertEquals("Jordan", out.toString())
    }
}
