import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Exit ends the MIDlet, so it runs in a JVM of its own.
 */
public class ExitTest
{
	@Test
	public void exitTellsTheHostTheMidletIsDestroyed( ) throws Exception
	{
		// ExitTest does not extend GameTest, so its @BeforeClass start has to be called by hand.
		GameTest.start( );
		GameTest.choose( 5 );
		// Entry 5 is Exit.
		GameTest.until( ( ) -> MIDletBridge.getCurrentMIDlet( ) != FW.fw );
	}
}
